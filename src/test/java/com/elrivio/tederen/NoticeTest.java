/*
 * Robolectric tests that drive the notice screens through text commands sent to an AppHost, such
 * as "click", "item", "type", "tree", "toast", "js" and "page". They then check the dumped view
 * tree, the top activity, toasts and rows in the in-memory store behind TestApp.server. Every test
 * signs in first, and most reach the list through notices(). List positions come from row(), which
 * scans the current dump, so taps follow the order on screen after pins, moves and deletes. Tests
 * that seed extra rows write straight into the store tables before the screen loads or before a
 * refresh.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrivio.tederen.activity.NoticeActivity;
import com.elrivio.tederen.activity.NoticeWeiduActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.server.Json;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Notices from the drawer: the list and its views, folders, the recycle bin, batch edit, verification messages,
 * search, the detail with its readers, likes and comments, recall, and writing a notice.
 * Seed: 张伟 (the signed-in user) has the verification row, folder 行政通知 (with 印刷厂参观安排), 关于国庆节放假安排的通知
 * (from 李娜, unread), 第三季度工作总结会议 (sent to 李娜 and 陈静, copy to 王强) and the draft 年终总结提交要求.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class NoticeTest {

    /**
     * Signs in, opens the drawer with iv_menu and taps ll_tz, so the host it returns stands on the
     * notice list in its whole view.
     */
    private static AppHost notices() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        host.run("click ll_tz");
        return host;
    }

    private static JsonObject addressee(int notice, int user) {
        // Returns the first NoticeAddressees row matching both notice and user. The recall test
        // expects null when no row matches, and other tests use a non-null result as proof that a
        // user became a recipient.
        return TestApp.server.store().t("NoticeAddressees").first(a -> Json.integer(a, "NoticeId") == notice
                && Json.integer(a, "UserId") == user);
    }

    /** The row of the list whose text is shown first, counted from 0. */
    static int row(AppHost host, String title) throws Exception {
        // Main list rows each begin with a swipe layout in the dump, and that text marks where a
        // row starts.
        return row(host, title, "cehua_lay SwipeMenuLayout");
    }

    /** The same for rows that start with another view (the folder picker's rows start with their title). */
    static int row(AppHost host, String title, String rowStart) throws Exception {
        // Reads the whole dump one line at a time, top to bottom.
        String[] lines = host.run("tree").split("\n");
        // Starts at -1 so that the first row-start line raises it to 0. A title found before any
        // row start yields -1.
        int row = -1;
        for (String l : lines) {
            // The counter moves before the title check, so a title on the row's own first line
            // still counts for that row.
            if (l.contains(rowStart)) row++;
            // The title is matched with its quotes, so only a view whose whole text equals it
            // counts. "会议" alone would not match "第三季度工作总结会议".
            if (l.contains("\"" + title + "\"")) return row;
        }
        // Failing here stops the test at the lookup instead of tapping some other row.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listShowsFoldersViewsAndRefreshes() throws Exception {
        AppHost host = notices();
        String all = host.run("tree");
        // Checks that the seed shows up in the whole view: the verification row, the folder, the
        // received notice, the sent notice's recipient line and the draft.
        assertTrue(all.contains("验证消息") && all.contains("行政通知") && all.contains("关于国庆节放假安排的通知")
                && all.contains("收件人：李娜、陈静") && all.contains("年终总结提交要求"));
        // Tapping fz_content_lay inside the folder's row opens it, and the folder's notice 印刷厂参观安排
        // appears. back then returns to the list.
        host.run("item recyclerView_persion " + row(host, "行政通知") + " fz_content_lay");
        assertTrue(host.run("tree").contains("印刷厂参观安排"));
        host.run("back");
        // chose_type opens the view picker, and my_chose keeps only notices 张伟 sent. Both the
        // received notice and the draft drop out.
        host.run("click chose_type");
        host.run("click my_chose");
        String sent = host.run("tree");
        assertTrue(sent.contains("第三季度工作总结会议") && !sent.contains("关于国庆节放假安排的通知") && !sent.contains("年终总结提交要求"));
        host.run("click chose_type");
        // The draft view shows the draft but not the sent notice.
        host.run("click draft_chose");
        String drafts = host.run("tree");
        assertTrue(drafts.contains("年终总结提交要求") && !drafts.contains("第三季度工作总结会议"));
        host.run("click chose_type");
        host.run("click all_chose");
        // back in the whole list, only the draft's row offers 编辑, and none 恢复
        String again = host.run("tree");
        // indexOf equal to lastIndexOf means 编辑 appears at most once in the dump.
        assertTrue(again.indexOf("\"编辑\"") == again.lastIndexOf("\"编辑\"") && !again.contains("\"恢复\""));
        // a notice reaches 张伟 while the list is open; pulling down shows it
        JsonObject n = new JsonObject();
        // The new notice comes from user 4 with status 1. insert returns the stored row, and its
        // assigned Id links the next two rows.
        n.addProperty("UserId", 4);
        n.addProperty("Title", "报销单据提交提醒");
        n.addProperty("NoticeStatus", 1);
        int id = Json.integer(TestApp.server.store().t("Notices").insert(n), "Id");
        JsonObject a = new JsonObject();
        a.addProperty("NoticeId", id);
        a.addProperty("UserId", 1);
        a.addProperty("IsRead", false);
        // The addressee row makes 张伟 (user 1) an unread recipient.
        TestApp.server.store().t("NoticeAddressees").insert(a);
        JsonObject m = new JsonObject();
        m.addProperty("FolderType", 1);
        m.addProperty("AttributeValue", 1);
        m.addProperty("UserId", 1);
        m.addProperty("MiddleId", id);
        m.addProperty("Sort", 99);
        // The Middles row places the notice in user 1's list, with the same FolderType and
        // AttributeValue that searchLoadsFurtherPages uses.
        TestApp.server.store().t("Middles").insert(m);
        ((SmartRefreshLayout) host.view("subRefresh")).autoRefresh();
        // settle lets the refresh that autoRefresh started finish before the tree is read.
        host.settle();
        assertTrue(host.run("tree").contains("报销单据提交提醒"));
    }

    @Test
    public void foldersAreMadeRenamedAndFilled() throws Exception {
        AppHost host = notices();
        host.run("click iv_scan");
        host.run("click new_finder");
        // Submitting an empty name is refused with a toast, and the dialog stays open for the name
        // typed next.
        host.run("click submit");
        assertEquals("toast: 请输入分组名字", host.run("toast"));
        host.run("type content 会议通知");
        host.run("click submit");
        // chongmingming renames the new folder, and the same content field and submit button take
        // the new name.
        host.run("item recyclerView_persion " + row(host, "会议通知") + " chongmingming");
        host.run("type content 会议安排");
        host.run("click submit");
        assertTrue(host.run("tree").contains("会议安排"));
        // zhiding pins the draft, and row() then finds it at position 0 even though the
        // verification row and the folder were above it.
        host.run("item recyclerView_persion " + row(host, "年终总结提交要求") + " zhiding");
        assertEquals(0, row(host, "年终总结提交要求"));
        host.run("item recyclerView_persion " + row(host, "关于国庆节放假安排的通知") + " yidong");
        // yidong opens the folder picker, whose rows start with their title view. So the
        // three-argument row() counts rows by that marker.
        host.run("item recyclerView " + row(host, "会议安排", "title AppCompatTextView"));
        String tree = host.run("tree");
        // Picking the folder closes the picker back onto NoticeActivity, and the moved notice no
        // longer shows at the top level.
        assertTrue(host.top() instanceof NoticeActivity && !tree.contains("关于国庆节放假安排的通知"));
        host.run("item recyclerView_persion " + row(host, "会议安排") + " fz_content_lay");
        assertTrue(host.run("tree").contains("关于国庆节放假安排的通知"));
    }

    @Test
    public void recycleBinRestoresAndEmpties() throws Exception {
        AppHost host = notices();
        // shanchu asks for confirmation, and submit confirms it. The draft and then the sent
        // notice go to the recycle bin.
        host.run("item recyclerView_persion " + row(host, "年终总结提交要求") + " shanchu");
        host.run("click submit");
        host.run("item recyclerView_persion " + row(host, "第三季度工作总结会议") + " shanchu");
        host.run("click submit");
        assertFalse(host.run("tree").contains("第三季度工作总结会议"));
        host.run("click chose_type");
        // delete_chose switches to the recycle bin view. It lists both deleted notices and offers
        // 全部恢复.
        host.run("click delete_chose");
        String bin = host.run("tree");
        assertTrue(bin.contains("第三季度工作总结会议") && bin.contains("年终总结提交要求") && bin.contains("全部恢复"));
        // huifu restores only the draft, which leaves the bin view.
        host.run("item recyclerView_persion " + row(host, "年终总结提交要求") + " huifu");
        assertFalse(host.run("tree").contains("年终总结提交要求"));
        // duoxuan_foot_lay_sc empties the whole bin after the confirmation, leaving the bin empty
        // with 暂无通知.
        host.run("click duoxuan_foot_lay_sc");
        host.run("click submit");
        assertEquals("toast: 操作成功！", host.run("toast"));
        assertTrue(host.run("tree").contains("暂无通知"));
        // Emptying the bin removes user 1's Middles row for notice 2 with FolderType 1. The search
        // test shows 2 is the id of 第三季度工作总结会议.
        assertEquals(0, TestApp.server.store().t("Middles").count(m -> Json.integer(m, "FolderType") == 1
                && Json.integer(m, "MiddleId") == 2 && Json.integer(m, "UserId") == 1));
        host.run("click chose_type");
        host.run("click all_chose");
        // The restored draft is back in the whole view.
        assertTrue(host.run("tree").contains("年终总结提交要求"));
    }

    @Test
    public void batchEditKeepsVerificationAndFoldersInPlace() throws Exception {
        AppHost host = notices();
        host.run("click iv_scan");
        // iv_scan opens the menu, and plbianji turns on batch selection. xuanzhong toggles a row,
        // so each case taps its row a second time to clear it before the next case.
        host.run("click plbianji");
        host.run("item recyclerView_persion " + row(host, "验证消息") + " xuanzhong");
        host.run("click bianji_foot_lay_sc");
        // Deleting with the verification row selected is refused with a toast.
        assertEquals("toast: 验证信息不能删除", host.run("toast"));
        host.run("item recyclerView_persion " + row(host, "验证消息") + " xuanzhong");
        host.run("item recyclerView_persion " + row(host, "行政通知") + " xuanzhong");
        host.run("click bianji_foot_lay_yd");
        // Moving with a folder selected is refused with a toast.
        assertEquals("toast: 文件夹不能移动", host.run("toast"));
        host.run("item recyclerView_persion " + row(host, "行政通知") + " xuanzhong");
        host.run("item recyclerView_persion " + row(host, "关于国庆节放假安排的通知") + " xuanzhong");
        host.run("item recyclerView_persion " + row(host, "第三季度工作总结会议") + " xuanzhong");
        host.run("click bianji_foot_lay_yd");
        // With only the two notices selected, the move opens the picker, and its first row takes
        // both notices.
        host.run("item recyclerView 0");
        String tree = host.run("tree");
        assertTrue(tree.contains("行政通知") && !tree.contains("第三季度工作总结会议") && !tree.contains("关于国庆节放假安排的通知"));
        host.run("item recyclerView_persion " + row(host, "行政通知") + " fz_content_lay");
        tree = host.run("tree");
        // Both notices now sit inside 行政通知 next to the seeded 印刷厂参观安排.
        assertTrue(tree.contains("第三季度工作总结会议") && tree.contains("关于国庆节放假安排的通知") && tree.contains("印刷厂参观安排"));
    }

    @Test
    public void verificationMessagesAreAnsweredAndCleared() throws Exception {
        AppHost host = notices();
        // yz_content_lay opens the verification messages. Row 1 is accepted and row 0 refused.
        host.run("item recyclerView_persion " + row(host, "验证消息") + " yz_content_lay");
        host.run("item recyclerView_persion 1 tongyi");
        host.run("item recyclerView_persion 0 jujue");
        String tree = host.run("tree");
        assertTrue(tree.contains("已同意") && tree.contains("已拒绝"));
        // Accepting adds user 4 to group 1 in GroupUsers. Refusing leaves user 1 out of group 3.
        assertEquals(1, TestApp.server.store().t("GroupUsers").count(u -> Json.integer(u, "GroupId") == 1 && Json.integer(u, "UserId") == 4));
        assertEquals(0, TestApp.server.store().t("GroupUsers").count(u -> Json.integer(u, "GroupId") == 3 && Json.integer(u, "UserId") == 1));
        // iv_edit with a confirming submit clears the messages, and 陈静 no longer shows.
        host.run("click iv_edit");
        host.run("click submit");
        assertFalse(host.run("tree").contains("陈静"));
    }

    @Test
    public void searchFindsNoticesByTitle() throws Exception {
        AppHost host = notices();
        host.run("click seach_lay");
        host.run("type et_search 会议");
        // enter on et_search runs the search, which matches titles containing 会议.
        host.run("enter et_search");
        String found = host.run("tree");
        assertTrue(found.contains("第三季度工作总结会议") && !found.contains("关于国庆节放假安排的通知"));
        host.run("item recyclerView 0 content_lay");
        assertTrue(host.top() instanceof NoticeDetailsActivity);
        // The first result opens NoticeDetailsActivity with id extra 2.
        assertEquals(2, host.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void detailMarksReadAndShowsReadersLikesAndComments() throws Exception {
        AppHost host = notices();
        // The addressee row for notice 1 and user 1 starts unread. Opening the detail marks it
        // read in the store.
        assertFalse(Json.bool(addressee(1, 1), "IsRead"));
        host.run("item recyclerView_persion " + row(host, "关于国庆节放假安排的通知") + " content_lay");
        assertTrue(Json.bool(addressee(1, 1), "IsRead"));
        // The WebPage shadow of the detail's WebView records each JavaScript call. The first one
        // loads notice 1 by calling getData with '1'.
        WebPage page = org.robolectric.shadow.api.Shadow.extract(AppHost.firstOf(host.front(), android.webkit.WebView.class));
        assertTrue(page.calls.get(0).startsWith("getData('1',"));
        // fl_zan likes the notice, and the like count in tv_zan_amount goes from nothing to "1".
        host.run("click fl_zan");
        assertTrue(host.run("tree").contains("tv_zan_amount AppCompatTextView \"1\""));
        host.run("click et_comments");
        // The comment is typed into the dialog that et_comments opens, and dialog_comment_bt posts
        // it.
        host.run("type dialog_comment_et 收到，按时安排");
        host.run("click dialog_comment_bt");
        assertTrue(host.run("tree").contains("收到，按时安排"));
        // Calls alreadyRead with 1 through the page's android bridge. This opens
        // NoticeWeiduActivity, whose read tab lists two readers: 张伟 and 王强.
        host.run("js android alreadyRead 1");
        assertTrue(host.top() instanceof NoticeWeiduActivity);
        String read = host.run("tree");
        assertTrue(read.contains("已读(2)") && read.contains("张伟") && read.contains("王强"));
        host.run("click tv_weidu");
        // The unread tab shows 全部已读, because none are left.
        assertTrue(host.run("tree").contains("全部已读"));
        host.run("click tv_yidu");
        host.run("click seach_lay");
        host.run("type et_search 王");
        // The IME action runs the reader search. "王" keeps 王强 and drops 张伟.
        host.run("ime et_search");
        String found = host.run("tree");
        assertTrue(found.contains("王强") && !found.contains("张伟"));
    }

    @Test
    public void senderRecallsANoticeToTheDrafts() throws Exception {
        AppHost host = notices();
        host.run("item recyclerView_persion " + row(host, "第三季度工作总结会议") + " content_lay");
        // delelteAction, named as the bridge has it, recalls notice 2 after confirmation and
        // returns to the list.
        host.run("js android delelteAction 2");
        host.run("click submit");
        assertTrue(host.top() instanceof NoticeActivity);
        // Recalling deletes the addressee row of user 4, and the notice reappears in the draft
        // view.
        assertEquals(null, addressee(2, 4));
        host.run("click chose_type");
        host.run("click draft_chose");
        assertTrue(host.run("tree").contains("第三季度工作总结会议"));
    }

    @Test
    public void writtenNoticeIsKeptAsADraftOnClose() throws Exception {
        AppHost host = notices();
        host.run("click iv_edit");
        // "page" fills the web editor's title and body. send without recipients is refused with a
        // toast.
        host.run("page title 周五大扫除");
        host.run("page text 请各部门整理办公区");
        host.run("click send");
        assertEquals("toast: 请选择收件人", host.run("toast"));
        host.run("click iv_close");
        // Closing with iv_close and confirming saves the text as a draft and returns to
        // NoticeActivity.
        host.run("click submit");
        assertTrue(host.top() instanceof NoticeActivity);
        host.run("click chose_type");
        host.run("click draft_chose");
        assertTrue(host.run("tree").contains("周五大扫除"));
    }

    /** A picture in the device's storage, for the picture pickers. */
    static void photo(String name) throws Exception {
        // Writes an 8x8 ARGB PNG of the given name into external storage. mkdirs comes first so
        // that the directory exists before the file is written.
        java.io.File dir = android.os.Environment.getExternalStorageDirectory();
        dir.mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream once compress has written the image.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name))) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void noticeWrittenInTheEditorReachesItsRecipients() throws Exception {
        photo("floor.png");
        AppHost host = notices();
        host.run("click iv_edit");
        host.run("page title 周五大扫除");
        host.run("page text 请各部门整理办公区");
        // chosePic through the bridge opens a picker. "item list 0" takes the first choice, and
        // button1 is the dialog's positive button.
        host.run("js android chosePic");
        host.run("item list 0");
        host.run("click button1");
        host.run("js android approverCheckUsers");
        // approverCheckUsers opens the recipient picker, and recyclerView_zj row 0 selects the
        // first group, which the list then shows as 项目组.
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        host.run("click send");
        assertEquals("toast: 操作成功", host.run("toast"));
        assertTrue(host.run("tree").contains("收件人：项目组"));
        JsonObject n = TestApp.server.store().t("Notices").first(x -> "周五大扫除".equals(Json.str(x, "Title")));
        int id = Json.integer(n, "Id");
        // The group adds users 2 and 3 as addressees, but not the sender, user 1.
        assertTrue(addressee(id, 2) != null && addressee(id, 3) != null && addressee(id, 1) == null);
        // the notice opens with its picture block
        assertTrue(Json.str(n, "Content").contains("floor.png"));
        host.run("item recyclerView_persion " + row(host, "周五大扫除") + " content_lay");
        WebPage page = org.robolectric.shadow.api.Shadow.extract(AppHost.firstOf(host.front(), android.webkit.WebView.class));
        // The whole call list is searched, because getData for the new id need not be the first
        // call.
        assertTrue(page.calls.toString().contains("getData('" + id + "',"));
    }

    @Test
    public void draftIsSentFromTheEditor() throws Exception {
        AppHost host = notices();
        // Opening a draft goes to the editor, not the detail. The title is set again before a
        // recipient group is chosen.
        host.run("item recyclerView_persion " + row(host, "年终总结提交要求") + " content_lay");
        host.run("page title 年终总结提交要求");
        host.run("js android approverCheckUsers");
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        host.run("click send");
        // After send, the Notices row returned by get(3) has NoticeStatus 1, the value the seeded
        // received notice also carries.
        assertEquals(1, Json.integer(TestApp.server.store().t("Notices").get(3), "NoticeStatus"));
        assertTrue(host.run("tree").contains("收件人：项目组"));
    }

    @Test
    public void noticeWithAPictureIsSentFromTheCollections() throws Exception {
        photo("poster.png");
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        // The collections entry ll_sc leads to a plain editor with et_biaoti and et_context fields
        // instead of the web page.
        host.run("click ll_sc");
        host.run("click iv_edit");
        host.run("type et_biaoti 图书馆开放通知");
        host.run("type et_context 本周六正常开放");
        host.run("click send");
        // Sending before add_sjr is refused, just as in the web editor.
        assertEquals("toast: 请选择收件人", host.run("toast"));
        host.run("click add_sjr");
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        // image_add then pic opens the same picker as chosePic. The first entry is poster.png,
        // written by photo().
        host.run("click image_add");
        host.run("click pic");
        host.run("item list 0");
        host.run("click button1");
        host.run("click send");
        assertEquals("toast: 操作成功", host.run("toast"));
        JsonObject n = TestApp.server.store().t("Notices").first(x -> "图书馆开放通知".equals(Json.str(x, "Title")));
        String content = Json.str(n, "Content");
        // The saved Content keeps the text, the file name and a block with "Type":2.
        assertTrue(content.contains("本周六正常开放") && content.contains("poster.png") && content.contains("\"Type\":2"));
    }

    @Test
    public void oldScreensOpenTheEditorReadersAndPictures() throws Exception {
        StartTest.signIn();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Each of these screens is opened straight from an Intent after signing in.
        AppHost host = AppHost.open(new android.content.Intent(app, com.elrivio.tederen.activity.ZhanneixinDetailsActivity.class));
        host.run("click huifu");
        // huifu on ZhanneixinDetailsActivity opens the editor titled 写通知. iv_back returns, and
        // yidu opens the readers list, which shows 暂无数据.
        assertEquals("写通知", ((android.widget.TextView) host.view("title")).getText().toString());
        host.run("click iv_back");
        host.run("click yidu");
        assertTrue(host.top() instanceof NoticeWeiduActivity && host.run("tree").contains("暂无数据"));
        host = AppHost.open(new android.content.Intent(app, com.elrivio.tederen.activity.MyNoteActivity.class));
        host.run("click iv_close");
        // iv_close on MyNoteActivity finishes it, leaving no top activity.
        assertTrue(host.top() == null);
        photo("web.png");
        host = AppHost.open(new android.content.Intent(app, com.elrivio.tederen.activity.TestActivity.class));
        host.run("js android chosePic");
        host.run("item list 0");
        host.run("click button1");
        WebPage page = org.robolectric.shadow.api.Shadow.extract(AppHost.firstOf(host.front(), android.webkit.WebView.class));
        // Picking a picture in TestActivity makes it call getAndroidImg on its page.
        assertTrue(page.calls.toString().contains("getAndroidImg("));
    }

    @Test
    public void pickerSearchFindsTheFolderToMoveInto() throws Exception {
        AppHost host = notices();
        // yidong opens the picker. Its search with the IME action finds 行政 at row 0, and picking
        // it moves the notice with a success toast.
        host.run("item recyclerView_persion " + row(host, "第三季度工作总结会议") + " yidong");
        host.run("click seach_lay");
        host.run("type et_search 行政");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertEquals("toast: 操作成功", host.run("toast"));
        assertTrue(host.top() instanceof NoticeActivity && !host.run("tree").contains("第三季度工作总结会议"));
        // The Middles row fetched with get(104) now has ParentId 102.
        assertEquals(102, Json.integer(TestApp.server.store().t("Middles").get(104), "ParentId"));
    }

    @Test
    public void detailCollectsSharesOpensLinksAndIsEdited() throws Exception {
        AppHost host = notices();
        host.run("item recyclerView_persion " + row(host, "第三季度工作总结会议") + " content_lay");
        host.run("click fl_save");
        // fl_save opens a collection picker, and row 0 collects the notice. fl_share then back
        // counts one share, so both counters read "1".
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        host.run("click fl_share");
        host.run("back");
        String tree = host.run("tree");
        assertTrue(tree.contains("tv_save AppCompatTextView \"1\"") && tree.contains("tv_shared AppCompatTextView \"1\""));
        // goInfo takes a JSON argument and opens a screen with intent extra id 1, taken from the
        // "id" field.
        host.run("js android goInfo {\"type\":\"5\",\"id\":\"1\"}");
        assertEquals(1, host.top().getIntent().getIntExtra("id", 0));
        host.run("back");
        // editAction 2 reopens notice 2 in the editor. After send the host is back on the detail.
        host.run("js android editAction 2");
        host.run("page title 第三季度工作总结会议（改期）");
        host.run("js android approverCheckUsers");
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        host.run("click send");
        assertTrue(host.top() instanceof NoticeDetailsActivity);
        // The edit rewrites the title of the Notices row from get(2) and adds users 2 and 3 as
        // addressees.
        assertEquals("第三季度工作总结会议（改期）", Json.str(TestApp.server.store().t("Notices").get(2), "Title"));
        assertTrue(addressee(2, 2) != null && addressee(2, 3) != null);
    }

    @Test
    public void searchLoadsFurtherPages() throws Exception {
        // Seeds 12 sent notices (status 2) by user 1, each with a Middles row in user 1's list, so
        // the search has more than one page.
        for (int i = 1; i <= 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("UserId", 1);
            n.addProperty("Title", "周例会纪要" + i);
            n.addProperty("NoticeStatus", 2);
            JsonObject m = new JsonObject();
            m.addProperty("FolderType", 1);
            m.addProperty("AttributeValue", 1);
            m.addProperty("UserId", 1);
            m.addProperty("MiddleId", Json.integer(TestApp.server.store().t("Notices").insert(n), "Id"));
            TestApp.server.store().t("Middles").insert(m);
        }
        AppHost host = notices();
        host.run("click seach_lay");
        host.run("type et_search 周例会");
        host.run("ime et_search");
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) host.view("recyclerView");
        // The first page of results holds 10 of the 12.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        // Going to position 10, one past the loaded items, fetches the rest, which brings the
        // adapter to 12.
        host.run("item recyclerView 10");
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void commentsNeedTextAndAreRepliedToAndDeleted() throws Exception {
        AppHost host = notices();
        host.run("item recyclerView_persion " + row(host, "第三季度工作总结会议") + " content_lay");
        host.run("click et_comments");
        // Posting an empty comment is refused with a toast.
        host.run("click dialog_comment_bt");
        assertEquals("toast: 评论内容不能为空", host.run("toast"));
        host.run("type dialog_comment_et 第一条评论");
        host.run("click dialog_comment_bt");
        // tv_comment on row 1 opens the dialog as a reply to 第一条评论. The reply shows with the
        // replier's name, as "张伟：回复一下".
        host.run("item recyclerView 1 tv_comment");
        host.run("type dialog_comment_et 回复一下");
        host.run("click dialog_comment_bt");
        assertTrue(host.run("tree").contains("张伟：回复一下"));
        // A long press on row 1 offers shanchu, which deletes the comment.
        host.run("hold recyclerView 1");
        host.run("click shanchu");
        assertFalse(host.run("tree").contains("第一条评论"));
        // No top-level comment (Pid 0) with TypeValue 2 remains on article 2.
        assertEquals(0, TestApp.server.store().t("Comments").count(c -> Json.integer(c, "TypeValue") == 2
                && Json.integer(c, "ArticleId") == 2 && Json.integer(c, "Pid") == 0));
    }
}
