/*
 * Tests in-site letters end to end. Each test enters the letter box through letters(), then drives
 * native views with AppHost commands and the web-based detail and editor pages with "js android …"
 * bridge calls and "page title/text" input. letter() and receiver() read back the Missives and
 * MissiveReceivers rows, so a test can check what reached the server, and pickEditors() closes
 * every person picker with the same department. Seeded users appear by id: 1 is 张伟, 2 is 李娜, 3 is
 * 王强 and 4 is 陈静, matching the SourceId and SourceName pairs checked at the end. Box rows are
 * found by their text through NoticeTest.row, since pinning, moving and deleting shift the row
 * positions.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.AddToPersionzhanneixingActivity;
import com.elrivio.tederen.activity.zhanneixin.AddzhanneixingActivity;
import com.elrivio.tederen.activity.zhanneixin.HuifuzhanneixingActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinWeiduActivity;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinDetailsModle;
import com.elrivio.tederen.server.Json;
import com.elrivio.tederen.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * In-site letters from the drawer: the box and its views, folders, the recycle bin, batch edit, search, the detail with
 * its readers, likes, collection and share, replies, edit and recall through the page, writing a letter in the
 * editor page (from the box and from a profile) and in the old composers.
 * Seed: 张伟 (signed in) has folder 财务往来 (with 印刷费用报销单 from 陈静), 关于新书封面设计的意见 (from 李娜, unread),
 * 下周编辑部例会安排 (his, to 李娜 and 陈静, copy to 王强; 李娜 and 王强 have read it), the draft 年度选题计划 and the
 * anonymous 对食堂的建议 (from 王强).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class LetterTest {

    /**
     * Signs in, then opens the drawer and its letter entry, leaving the letter box on top for the
     * caller.
     */
    private static AppHost letters() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        host.run("click ll_zl");
        return host;
    }

    private static JsonObject letter(String title) {
        // Calls equals on the given title rather than on the stored one, so a row with no Title is
        // skipped instead of failing.
        return TestApp.server.store().t("Missives").first(l -> title.equals(Json.str(l, "Title")));
    }

    private static JsonObject receiver(int letter, int user) {
        // Finds a letter's receiver row. Tests use a null result to show that a user was never, or
        // is no longer, a recipient.
        return TestApp.server.store().t("MissiveReceivers").first(a -> Json.integer(a, "MissiveId") == letter
                && Json.integer(a, "UserId") == user);
    }

    /** Picks the department 编辑部 (李娜) in the person picker the screen opened. */
    private static void pickEditors(AppHost host) throws Exception {
        // Row 1 of the picker is the department, and sure_number closes the picker, so each sender
        // checks receiver(id, 2) for 李娜.
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
    }

    @Test
    public void boxShowsItsViewsAndFolders() throws Exception {
        AppHost host = letters();
        String all = host.run("tree");
        // 已读：2/3 follows from the seed: the meeting letter has three receivers, and two of them
        // (李娜 and 王强) have read it.
        assertTrue(all.contains("财务往来") && all.contains("发件人：李娜") && all.contains("收件人：李娜、陈静")
                && all.contains("已读：2/3") && all.contains("年度选题计划") && all.contains("发件人：匿名"));
        host.run("click chose_type");
        host.run("click my_chose");
        String sent = host.run("tree");
        assertTrue(sent.contains("下周编辑部例会安排") && !sent.contains("关于新书封面设计的意见") && !sent.contains("年度选题计划"));
        host.run("click chose_type");
        host.run("click draft_chose");
        String drafts = host.run("tree");
        assertTrue(drafts.contains("年度选题计划") && !drafts.contains("下周编辑部例会安排"));
        host.run("click chose_type");
        host.run("click nimingxing");
        String anonymous = host.run("tree");
        assertTrue(anonymous.contains("对食堂的建议") && !anonymous.contains("关于新书封面设计的意见"));
        host.run("click chose_type");
        // The view is reset to all_chose before the folder is looked up, because the anonymous
        // view does not list the folder.
        host.run("click all_chose");
        // Tapping the folder's content area opens it, and then only the letters inside it are
        // listed.
        host.run("item recyclerView_persion " + NoticeTest.row(host, "财务往来") + " fz_content_lay");
        String folder = host.run("tree");
        assertTrue(folder.contains("印刷费用报销单") && !folder.contains("关于新书封面设计的意见"));
    }

    @Test
    public void foldersAreMadeRenamedAndFilled() throws Exception {
        AppHost host = letters();
        host.run("click iv_scan");
        host.run("click new_finder");
        // An empty folder name is refused with a toast, and the same dialog then takes the name.
        host.run("click submit");
        assertEquals("toast: 请输入分组名字", host.run("toast"));
        host.run("type content 选题讨论");
        host.run("click submit");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "选题讨论") + " chongmingming");
        host.run("type content 选题会");
        host.run("click submit");
        assertTrue(host.run("tree").contains("选题会"));
        // zhiding pins the draft, which moves it to row 0 of the box.
        host.run("item recyclerView_persion " + NoticeTest.row(host, "年度选题计划") + " zhiding");
        assertEquals(0, NoticeTest.row(host, "年度选题计划"));
        host.run("item recyclerView_persion " + NoticeTest.row(host, "关于新书封面设计的意见") + " yidong");
        // yidong opens a folder chooser. The three-argument row lookup matches only the title text
        // views there, so it finds the target folder's row.
        host.run("item recyclerView " + NoticeTest.row(host, "选题会", "title AppCompatTextView"));
        // After the move the app is back in the box, and the letter is no longer at the top level.
        assertTrue(host.top() instanceof ZhanneixinActivity && !host.run("tree").contains("关于新书封面设计的意见"));
        host.run("item recyclerView_persion " + NoticeTest.row(host, "选题会") + " fz_content_lay");
        assertTrue(host.run("tree").contains("关于新书封面设计的意见"));
    }

    @Test
    public void recycleBinRestoresAndEmpties() throws Exception {
        AppHost host = letters();
        host.run("item recyclerView_persion " + NoticeTest.row(host, "年度选题计划") + " shanchu");
        host.run("click submit");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "下周编辑部例会安排") + " shanchu");
        host.run("click submit");
        assertFalse(host.run("tree").contains("下周编辑部例会安排"));
        host.run("click chose_type");
        host.run("click delete_chose");
        String bin = host.run("tree");
        // Both deleted letters are listed in the bin, along with its permanent-delete action.
        assertTrue(bin.contains("年度选题计划") && bin.contains("下周编辑部例会安排") && bin.contains("彻底删除"));
        // huifu on a single row restores that letter, so it leaves the bin.
        host.run("item recyclerView_persion " + NoticeTest.row(host, "年度选题计划") + " huifu");
        assertFalse(host.run("tree").contains("年度选题计划"));
        // The restore-all footer, confirmed with submit, also takes the meeting letter out of the
        // bin.
        host.run("click duoxuan_lay_huifu");
        host.run("click submit");
        assertFalse(host.run("tree").contains("下周编辑部例会安排"));
        host.run("click chose_type");
        host.run("click all_chose");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "下周编辑部例会安排") + " shanchu");
        host.run("click submit");
        host.run("click chose_type");
        host.run("click delete_chose");
        // Emptying the bin removes entry 503 from the store, while an ordinary delete only sets
        // IsDelete on the entry, as batchEditMovesAndDeletes shows.
        host.run("click duoxuan_foot_lay_sc");
        host.run("click submit");
        assertEquals("toast: 操作成功！", host.run("toast"));
        assertFalse(host.run("tree").contains("下周编辑部例会安排"));
        assertNull(TestApp.server.store().t("Middles").get(503));
        // the letter is gone from the sender's list only: its receivers keep it
        assertTrue(TestApp.server.store().t("Middles").get(508) != null);
    }

    @Test
    public void batchEditMovesAndDeletes() throws Exception {
        AppHost host = letters();
        host.run("click iv_scan");
        host.run("click plbianji");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "财务往来") + " xuanzhong");
        host.run("click bianji_foot_lay_yd");
        // A folder in the selection blocks moving, and tapping the folder's checkbox again clears
        // it before the letters are chosen.
        assertEquals("toast: 文件夹不能移动", host.run("toast"));
        host.run("item recyclerView_persion " + NoticeTest.row(host, "财务往来") + " xuanzhong");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "关于新书封面设计的意见") + " xuanzhong");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "对食堂的建议") + " xuanzhong");
        host.run("click bianji_foot_lay_yd");
        // Row 0 of the chooser is 财务往来, which the letters are later found in.
        host.run("item recyclerView 0");
        String tree = host.run("tree");
        // With no 全选 left in the tree, batch mode has ended after the move.
        assertTrue(!tree.contains("关于新书封面设计的意见") && !tree.contains("对食堂的建议") && !tree.contains("全选"));
        host.run("click iv_scan");
        host.run("click plbianji");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "年度选题计划") + " xuanzhong");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        assertFalse(host.run("tree").contains("年度选题计划"));
        // A batch delete only flags entry 504 (the draft's box entry), which is why the bin can
        // later restore it.
        assertTrue(Json.bool(TestApp.server.store().t("Middles").get(504), "IsDelete"));
        host.run("click bianji_titel_iv_back");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "财务往来") + " fz_content_lay");
        tree = host.run("tree");
        assertTrue(tree.contains("关于新书封面设计的意见") && tree.contains("对食堂的建议") && tree.contains("印刷费用报销单"));
        // in the recycle bin the batch footer restores what is chosen
        host.run("click iv_back");
        host.run("click chose_type");
        host.run("click delete_chose");
        host.run("click duoxuan");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "年度选题计划") + " xuanzhong");
        // In the bin, the same footer slot that moves letters elsewhere restores the chosen ones,
        // and the restore clears IsDelete.
        host.run("click bianji_foot_lay_yd");
        assertFalse(Json.bool(TestApp.server.store().t("Middles").get(504), "IsDelete"));
    }

    @Test
    public void searchOpensLettersAndRestoresFromTheBin() throws Exception {
        AppHost host = letters();
        host.run("click seach_lay");
        host.run("type et_search 封面");
        // The search runs on the keyboard action, not while typing.
        host.run("ime et_search");
        String found = host.run("tree");
        assertTrue(found.contains("关于新书封面设计的意见") && !found.contains("下周编辑部例会安排"));
        host.run("item recyclerView 0 content_lay");
        assertTrue(host.top() instanceof ZhanneixinDetailsActivity);
        // Id 1 is 关于新书封面设计的意见, the same letter whose receiver row is checked in the detail test.
        assertEquals(1, host.top().getIntent().getIntExtra("id", 0));
        host.run("back");
        host.run("click iv_back");
        host.run("click iv_back");
        host.run("item recyclerView_persion " + NoticeTest.row(host, "年度选题计划") + " shanchu");
        host.run("click submit");
        host.run("click chose_type");
        host.run("click delete_chose");
        host.run("click seach_lay");
        host.run("type et_search 选题");
        host.run("ime et_search");
        // A bin search result has its own restore action, which clears the draft entry's IsDelete
        // flag again.
        host.run("item recyclerView 0 huifu");
        assertFalse(Json.bool(TestApp.server.store().t("Middles").get(504), "IsDelete"));
    }

    @Test
    public void detailIsReadLikedCollectedAndShared() throws Exception {
        AppHost host = letters();
        // 张伟 (user 1) starts with the letter unread, and opening the detail marks it read in the
        // store.
        assertFalse(Json.bool(receiver(1, 1), "IsRead"));
        host.run("item recyclerView_persion " + NoticeTest.row(host, "关于新书封面设计的意见") + " content_lay");
        assertTrue(Json.bool(receiver(1, 1), "IsRead"));
        // The WebView's shadow records the scripts the detail runs. The first call hands the page
        // the letter's id, '1'.
        WebPage page = org.robolectric.shadow.api.Shadow.extract(AppHost.firstOf(host.front(), android.webkit.WebView.class));
        assertTrue(page.calls.get(0).startsWith("getData('1',"));
        host.run("click fl_zan");
        assertTrue(host.run("tree").contains("tv_zan_amount AppCompatTextView \"1\""));
        host.run("click fl_save");
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        host.run("click fl_share");
        host.run("back");
        String tree = host.run("tree");
        assertTrue(tree.contains("tv_save AppCompatTextView \"1\"") && tree.contains("tv_shared AppCompatTextView \"1\""));
        host.run("click fl_save");
        host.run("click submit");
        assertEquals("toast: 取消成功", host.run("toast"));
        // Uncollecting leaves no Collections row of this type.
        assertEquals(0, TestApp.server.store().t("Collections").count(c -> Json.integer(c, "CollectionType") == 6));
        // goInfo with type 5 opens a notice detail from inside the letter page.
        host.run("js android goInfo {\"type\":\"5\",\"id\":\"1\"}");
        assertTrue(host.top() instanceof NoticeDetailsActivity);
        // a detail lost on the network leaves its footer and reply doing nothing
        AppHost.dropping("/missive/get/1");
        // With the detail request dropped, the page never gets its data, and the footer taps that
        // follow must leave the detail open.
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ZhanneixinDetailsActivity.class).putExtra("id", 1));
        host.run("click fl_zan");
        host.run("click fl_save");
        host.run("click huifu");
        assertTrue(host.top() instanceof ZhanneixinDetailsActivity);
    }

    @Test
    public void readersAreListedAndSearched() throws Exception {
        AppHost host = letters();
        host.run("item recyclerView_persion " + NoticeTest.row(host, "下周编辑部例会安排") + " content_lay");
        // The page's read-count link for letter 2 opens the reader list.
        host.run("js android alreadyRead 2");
        assertTrue(host.top() instanceof ZhanneixinWeiduActivity);
        String read = host.run("tree");
        // The counts follow the seed: two readers (李娜 and 王强) and one unread (陈静), so the read tab
        // must not show 陈静.
        assertTrue(read.contains("已读(2)") && read.contains("未读(1)") && read.contains("李娜") && read.contains("王强")
                && !read.contains("陈静"));
        host.run("click tv_weidu");
        assertTrue(host.run("tree").contains("陈静"));
        host.run("click tv_yidu");
        host.run("click seach_lay");
        // The search runs within the read tab, and 王 matches only 王强.
        host.run("type et_search 王");
        host.run("ime et_search");
        String found = host.run("tree");
        assertTrue(found.contains("王强") && !found.contains("李娜"));
        host.run("item recyclerView 0 name");
        assertTrue(host.top() instanceof ComInfoActivity);
        // The profile gets the user id as a String extra, "3" for 王强.
        assertEquals("3", host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void replyIsSentAndItsDraftStaysAReply() throws Exception {
        AppHost host = letters();
        host.run("item recyclerView_persion " + NoticeTest.row(host, "关于新书封面设计的意见") + " content_lay");
        host.run("click huifu");
        host.run("click take_photo");
        host.run("page text 稍后回复");
        host.run("click iv_close");
        // Closing the editor and confirming with submit keeps the reply as a draft that is linked
        // by ParentId to letter 1, and the original keeps its own status.
        host.run("click submit");
        assertTrue(host.top() instanceof ZhanneixinDetailsActivity);
        JsonObject draft = TestApp.server.store().t("Missives").first(l -> Json.integer(l, "ParentId") == 1);
        assertEquals(2, Json.integer(draft, "MissiveStatus"));
        // Reading the original again shows that saving a reply draft leaves the original's
        // MissiveStatus at 1.
        assertEquals(1, Json.integer(letter("关于新书封面设计的意见"), "MissiveStatus"));
        host.run("click huifu");
        host.run("click from_album");
        host.run("page title Re:关于新书封面设计的意见");
        host.run("page text 第二稿更好");
        // The page's recipient button opens the same person picker that pickEditors closes.
        host.run("js android approverCheckUsers");
        pickEditors(host);
        host.run("click send");
        assertEquals("toast: 操作成功", host.run("toast"));
        JsonObject reply = letter("Re:关于新书封面设计的意见");
        assertEquals(1, Json.integer(reply, "ParentId"));
        // The sent reply keeps ParentId 1, so it is still tied to the letter it answers, and 李娜
        // (user 2) receives it.
        assertTrue(receiver(Json.integer(reply, "Id"), 2) != null);
    }

    @Test
    public void senderEditsAndRecallsALetter() throws Exception {
        AppHost host = letters();
        host.run("item recyclerView_persion " + NoticeTest.row(host, "下周编辑部例会安排") + " content_lay");
        // editAction opens letter 2 in the editor, where the send button reads 完成 rather than a
        // plain send.
        host.run("js android editAction 2");
        assertTrue(host.run("tree").contains("send AppCompatTextView \"完成\""));
        host.run("page title 下周编辑部例会安排（改期）");
        host.run("js android approverCheckUsers");
        pickEditors(host);
        host.run("click send");
        assertTrue(host.top() instanceof ZhanneixinDetailsActivity);
        assertEquals("下周编辑部例会安排（改期）", Json.str(TestApp.server.store().t("Missives").get(2), "Title"));
        // Recalling with the bridge call, confirmed with submit, removes 陈静's receiver row and
        // turns the letter back into a draft.
        host.run("js android delelteAction 2");
        host.run("click submit");
        assertTrue(host.top() instanceof ZhanneixinActivity);
        assertNull(receiver(2, 4));
        host.run("click chose_type");
        host.run("click draft_chose");
        assertTrue(host.run("tree").contains("下周编辑部例会安排（改期）"));
        // a letter that is gone is refused: the detail says so and closes
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ZhanneixinDetailsActivity.class).putExtra("id", 99));
        assertEquals("toast: 站内信已被删除", host.run("toast"));
        assertNull(host.top());
    }

    @Test
    public void letterNeedsRecipientsAndIsKeptAsAnAnonymousDraftThenSent() throws Exception {
        AppHost host = letters();
        host.run("click iv_edit");
        host.run("page title 关于办公室绿植");
        host.run("page text 建议每层放几盆绿植");
        host.run("click send");
        // Sending without recipients is refused before anything is stored.
        assertEquals("toast: 请选择收件人", host.run("toast"));
        host.run("click znx_title");
        // The title menu's plbianji choice marks the letter anonymous, and closing the editor with
        // a submit stores it as a draft.
        host.run("click plbianji");
        host.run("click iv_close");
        host.run("click submit");
        assertTrue(host.top() instanceof ZhanneixinActivity);
        JsonObject l = letter("关于办公室绿植");
        // The test treats type 2 with status 2 as an anonymous draft, and status 1 after sending
        // as sent.
        assertEquals(2, Json.integer(l, "MissiveType"));
        assertEquals(2, Json.integer(l, "MissiveStatus"));
        host.run("item recyclerView_persion " + NoticeTest.row(host, "关于办公室绿植") + " content_lay");
        // A draft in the box opens again in the editor, not in the detail.
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page title 关于办公室绿植");
        // toSC opens the collection picker, and queding puts item 2's text into the letter, which
        // is why the content later holds that text.
        host.run("js android toSC");
        host.run("item recyclerView_persion 2 xuanzhong");
        host.run("click queding");
        host.run("js android approverCheckUsers");
        // Row 0 of recyclerView_zj is a group, which the box then shows as the recipient 项目组.
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        host.run("click send");
        // l was read before sending, so these checks depend on the store handing back the row that
        // the send itself updates.
        assertEquals(1, Json.integer(l, "MissiveStatus"));
        assertTrue(Json.str(l, "Content").contains("公司召开2019年度工作会议"));
        // 李娜 receives the letter through the group, but the sender 张伟 is not added as a receiver.
        assertTrue(receiver(Json.integer(l, "Id"), 2) != null && receiver(Json.integer(l, "Id"), 1) == null);
        assertTrue(host.run("tree").contains("收件人：项目组"));
    }

    @Test
    public void privateLetterFromAProfileGoesToThatPerson() throws Exception {
        AppHost host = letters();
        host.run("item recyclerView_persion " + NoticeTest.row(host, "关于新书封面设计的意见") + " content_lay");
        host.run("js android goUser");
        host.run("click zhangneixing");
        // The composer opened from a profile already addresses the letter to that person.
        assertTrue(host.run("tree").contains("to=李娜"));
        host.run("page title 封面意见");
        host.run("page text 第二稿颜色更好");
        host.run("click send");
        assertEquals("toast: 操作成功", host.run("toast"));
        // After sending, the app returns to the profile it came from.
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(receiver(Json.integer(letter("封面意见"), "Id"), 2) != null);
    }

    @Test
    public void oldComposerWritesWithABlockAndEditsALetter() throws Exception {
        AppHost host = letters();
        // Starts the old composer straight from the box, and settle lets it finish opening before
        // its fields are typed in.
        AddzhanneixingActivity.tothis(host.top());
        host.settle();
        host.run("type et_biaoti 样书寄送");
        host.run("type et_context 样书已寄出，请查收");
        host.run("click send");
        assertEquals("toast: 请选择收件人", host.run("toast"));
        host.run("click add_sjr");
        pickEditors(host);
        // image_add and collection insert a collected item as a block, and its text ends up in the
        // stored content after the typed body.
        host.run("click image_add");
        host.run("click collection");
        host.run("item recyclerView_persion 2 xuanzhong");
        host.run("click queding");
        host.run("click send");
        assertEquals("toast: 操作成功", host.run("toast"));
        JsonObject l = letter("样书寄送");
        assertTrue(Json.str(l, "Content").contains("样书已寄出") && Json.str(l, "Content").contains("公司召开2019年度工作会议"));
        assertTrue(receiver(Json.integer(l, "Id"), 2) != null);
        // the letter loads into the composer with its recipients, which are saved back as they were
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddzhanneixingActivity.class)
                .putExtra("type", "xiugai").putExtra("id", "2"));
        String tree = host.run("tree");
        assertTrue(tree.contains("李娜") && tree.contains("陈静") && tree.contains("王强"));
        host.run("type et_biaoti 下周编辑部例会安排（改期）");
        host.run("click send");
        JsonObject edited = TestApp.server.store().t("Missives").get(2);
        assertEquals("下周编辑部例会安排（改期）", Json.str(edited, "Title"));
        // The addressee list is saved back with its original row ids and order, so an edit that
        // only changes the title leaves the recipients as they were.
        assertEquals("[{\"Id\":1,\"SourceType\":0,\"SourceId\":2,\"SourceName\":\"李娜\"},{\"Id\":2,\"SourceType\":0,\"SourceId\":4,\"SourceName\":\"陈静\"}]",
                edited.get("AddresseeUserMiddles").toString());
        // The copy list keeps 王强 (SourceId 3).
        assertEquals(3, Json.integer(edited.getAsJsonArray("CcUserMiddles").get(0).getAsJsonObject(), "SourceId"));
    }

    @Test
    public void oldReplyAndPersonComposersSend() throws Exception {
        AppHost host = letters();
        // The old person composer sends with only a subject, and the recipient comes from the same
        // picker.
        AddToPersionzhanneixingActivity.tothis(host.top());
        host.settle();
        host.run("type et_biaoti 明天停电");
        host.run("click add_sjr");
        pickEditors(host);
        host.run("click send");
        assertEquals("toast: 操作成功", host.run("toast"));
        assertTrue(receiver(Json.integer(letter("明天停电"), "Id"), 2) != null);
        // the reply composer is given the letter's detail, as the detail screen holds it
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server.baseUrl() + "/api/app/missive/get/1").openConnection();
        c.setRequestProperty("Authorization", token);
        String json;
        try (InputStream in = c.getInputStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Bundle data = new Bundle();
        // The model goes inside a Bundle under "data", and that Bundle is itself put on the Intent
        // under "data".
        data.putSerializable("data", new Gson().fromJson(json, ZhanneixinDetailsModle.class));
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), HuifuzhanneixingActivity.class)
                .putExtra("data", data).putExtra("type", 1).putExtra("userId", 1));
        String tree = host.run("tree");
        // The composer builds the subject as Re: plus the original title, and it addresses the
        // reply to the original sender, 李娜.
        assertTrue(tree.contains("Re:关于新书封面设计的意见") && tree.contains("李娜"));
        host.run("type et_context 已收到");
        host.run("click send");
        JsonObject reply = letter("Re:关于新书封面设计的意见");
        // The reply is stored as a child of letter 1, and 李娜 (user 2) receives it.
        assertEquals(1, Json.integer(reply, "ParentId"));
        assertTrue(receiver(Json.integer(reply, "Id"), 2) != null);
    }
}
