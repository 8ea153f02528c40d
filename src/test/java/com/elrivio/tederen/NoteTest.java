/*
 * Robolectric tests for the note screens, driven through the same AppHost commands and checked
 * against the view tree and the server store's Notes, Comments, Analyzes, Collections and Middles
 * tables. Most tests start from myNotes, whose list order is fixed by the seeded data: row 0 is
 * the forwarded note, row 1 is the 工作笔记 folder and row 2 is the 个人随笔 folder. Later row indices
 * depend on that order and on the moves each test makes. Detail pages are web pages whose bridge
 * methods are called with "js android". The AddHuiyijiyaoActivity editor is shared with meetings
 * and serves for writing and editing notes.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.note.AddBijiActivity;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.BijiyueduActivity;
import com.elrivio.tederen.activity.note.LoveListsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.MyNoteActivity;
import com.elrivio.tederen.activity.note.NoteDetailActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.note.SearchBijiActivity;
import com.elrivio.tederen.activity.note.WriteNotesActivity;
import com.elrivio.tederen.activity.note.bean.BijiDetailsModle;
import com.elrivio.tederen.activity.store.AddNewFolderActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Notes: the note list and its folders, another user's notes, the note detail, the note choosers and editors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteTest {

    /** Signs in and opens 我的笔记 from the drawer: the forwarded note, then the folders 工作笔记 and 个人随笔. */
    static AppHost myNotes() throws Exception {
        // The drawer route is the one most tests use; the mine tab leads to the same list.
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        host.run("click ll_bj");
        assertTrue(host.top() instanceof MyBijiActivity);
        return host;
    }

    @Test
    public void myNotesOpenFoldersNotesAndLinkedItems() throws Exception {
        // Opens the note list from the mine tab. It checks a folder, a note, the forwarded note's
        // link, a like, a comment and a forward, all starting from list rows.
        AppHost host = StartTest.signIn();
        host.run("click tab_mine");
        host.run("click ll_note");
        assertTrue(host.top() instanceof MyBijiActivity);
        String list = host.run("tree");
        assertTrue(list.contains("转发：阅读推广方案") && list.contains("工作笔记") && list.contains("公开") && list.contains("个人随笔"));
        // a folder opens as a further list of its notes
        host.run("item recyclerView_persion 1 content_lay");
        list = host.run("tree");
        // The quoted title matches the folder name as a whole text, which shows the list now has
        // the folder open.
        assertTrue(list.contains("\"工作笔记\"") && list.contains("出版流程要点") && list.contains("周例会纪要"));
        // Inside the folder, row 1 is a note, so content_lay opens its detail instead of another
        // list.
        host.run("item recyclerView_persion 1 content_lay");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        host.run("back");
        host.run("back");
        // the forwarded attachment opens the note it links to, by its type
        host.run("item recyclerView_persion 0 file_lay");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        // Exactly one Analyzes row with SourceId 5 exists after the linked note is opened.
        assertEquals(1, TestApp.server.store().t("Analyzes").count(a -> a.get("SourceId").getAsInt() == 5));
        host.run("back");
        // a row's like, comment and forward
        host.run("item recyclerView_persion 0 zan");
        assertTrue(host.run("tree").contains("zan AppCompatTextView \"1\""));
        host.run("item recyclerView_persion 0 pinglun");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        // The detail reached through the comment button shows the like given from the row.
        assertTrue(host.run("tree").contains("tv_zan_amount AppCompatTextView \"1\""));
        host.run("back");
        host.run("item recyclerView_persion 0 zhuanfa");
        host.run("click zhuanfatobiji");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("click send");
        // Sending the forward from the editor stores a note whose content carries the forwarded
        // title.
        assertTrue(TestApp.server.store().t("Notes").first(n -> n.get("Content").getAsString().contains("转发：阅读推广方案")) != null);
    }

    /**
     * Drags, pins and deletes list rows, and reopens the list from the drawer to show each change
     * persists.
     */
    @Test
    public void dragPinAndDeleteRows() throws Exception {
        AppHost host = myNotes();
        // in batch edit a row is dragged by its handle, and the new order is kept
        host.run("click iv_scan");
        host.run("click plbianji");
        // The row is moved from 1 to 2 by its tuodong handle, which puts the two folders in the
        // opposite order.
        host.run("drag recyclerView_persion 1 2 tuodong");
        host.run("click bianji_titel_iv_back");
        host.run("back");
        // Reopening from the drawer reloads the list, so the check reads the stored order and not
        // the adapter's.
        host.run("click iv_menu");
        host.run("click ll_bj");
        String list = host.run("tree");
        assertTrue(list.indexOf("个人随笔") < list.indexOf("工作笔记"));
        // a pinned row goes first and says so
        host.run("item recyclerView_persion 2 zhiding");
        list = host.run("tree");
        assertTrue(list.indexOf("工作笔记") < list.indexOf("转发：阅读推广方案") && list.contains("\"置顶\""));
        host.run("item recyclerView_persion 1 shanchu");
        // Cancelling the delete dialog leaves the row in place.
        host.run("click cancal");
        assertTrue(host.run("tree").contains("转发：阅读推广方案"));
        host.run("item recyclerView_persion 1 shanchu");
        host.run("click submit");
        assertFalse(host.run("tree").contains("转发：阅读推广方案"));
        host.run("back");
        host.run("click iv_menu");
        host.run("click ll_bj");
        assertFalse(host.run("tree").contains("转发：阅读推广方案"));
    }

    /**
     * On a note's detail page: refused and accepted comments, a reply, a like and the likers list.
     * Then a long-press delete, the readers page, and deleting the note.
     */
    @Test
    public void noteDetailTakesLikesCommentsRepliesAndShowsReaders() throws Exception {
        AppHost host = myNotes();
        host.run("item recyclerView_persion 1 content_lay");
        // Row 1 of the folder opens the 周例会纪要 note, which the final check expects to be gone.
        host.run("item recyclerView_persion 1 content_lay");
        host.run("click et_comments");
        host.run("click dialog_comment_bt");
        assertEquals("toast: 评论内容不能为空", host.run("toast"));
        host.run("type dialog_comment_et 第一条评论");
        host.run("click dialog_comment_bt");
        host.run("item recyclerView 1 tv_comment");
        host.run("type dialog_comment_et 回复一下");
        host.run("click dialog_comment_bt");
        host.run("click fl_zan");
        String page = host.run("tree");
        // A reply is shown as the replier's name, a full-width colon, then the text.
        assertTrue(page.contains("第一条评论") && page.contains("张伟：回复一下") && page.contains("2\\n评论") && page.contains("张伟等1人点赞"));
        host.run("click tv_love_list");
        assertTrue(host.top() instanceof DianzanListActivity && host.run("tree").contains("张伟"));
        host.run("back");
        // a long press on one's own comment deletes it with its reply
        host.run("hold recyclerView 1");
        // The long-pressed comment is deleted, and its reply goes with it. That is why the
        // Comments table is empty afterwards.
        host.run("click shanchu");
        assertFalse(host.run("tree").contains("第一条评论"));
        assertEquals(0, TestApp.server.store().t("Comments").size());
        // the page's callbacks: the readers, then deleting the note
        host.run("js android goRead 1");
        assertTrue(host.top() instanceof BijiyueduActivity);
        String readers = host.run("tree");
        assertTrue(readers.contains("阅读(1)") && readers.contains("张伟"));
        host.run("back");
        host.run("js android delelteAction 1");
        // After the delete is confirmed, the app returns to the list and the note no longer
        // appears.
        host.run("click submit");
        assertTrue(host.top() instanceof MyBijiActivity);
        assertFalse(host.run("tree").contains("周例会纪要"));
    }

    /**
     * Writes a note in a folder, edits it, moves it to the other folder through the chooser, and
     * renames that folder. The moved note is then found inside the renamed folder.
     */
    @Test
    public void writeEditMoveAndRenameFromTheList() throws Exception {
        AppHost host = myNotes();
        // a note written in a folder lands in it; one with neither title nor text is refused
        host.run("item recyclerView_persion 1 content_lay");
        host.run("click iv_edit");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("click send");
        // The shared editor refuses a send with neither title nor text.
        assertEquals("toast: 请输入标题或内容", host.run("toast"));
        host.run("page title 新笔记");
        host.run("page text 今天的内容");
        host.run("click send");
        String list = host.run("tree");
        assertTrue(host.top() instanceof MyBijiActivity && list.contains("新笔记") && list.contains("今天的内容"));
        // a note is edited in the same editor
        host.run("item recyclerView_persion 0 chongmingming");
        host.run("page title 改过的笔记");
        host.run("click send");
        assertTrue(host.run("tree").contains("改过的笔记"));
        // moved to the other folder through the folder chooser
        host.run("item recyclerView_persion 0 yidong");
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        // Row 1 of the chooser is the other folder, so the note leaves the folder that is open.
        host.run("item recyclerView 1");
        assertFalse(host.run("tree").contains("改过的笔记"));
        host.run("back");
        // a folder is renamed in the folder editor, which needs a name
        host.run("item recyclerView_persion 2 chongmingming");
        assertTrue(host.top() instanceof AddNewFolderActivity);
        // Only whitespace is typed, which the folder editor treats as an empty name.
        host.run("type et_folder_name  ");
        host.run("click tv_down");
        assertEquals("toast: 请输入文件夹名称", host.run("toast"));
        host.run("type et_folder_name 随笔");
        host.run("click tv_down");
        list = host.run("tree");
        assertTrue(list.contains("随笔") && !list.contains("个人随笔"));
        // The renamed folder holds the note moved into it earlier.
        host.run("item recyclerView_persion 2 content_lay");
        assertTrue(host.run("tree").contains("改过的笔记"));
    }

    /**
     * Tests the list menu: creating a folder, and batch delete with its selection rules. Then a
     * folder's sharing menu with a rename, and searching inside the folder with its history and an
     * empty result.
     */
    @Test
    public void batchEditMenuAndSearch() throws Exception {
        AppHost host = myNotes();
        // the menu: a new folder, then batch edit that needs a selection
        host.run("click iv_scan");
        host.run("click new_finder");
        host.run("type et_folder_name 新文件夹");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("新文件夹"));
        host.run("click iv_scan");
        host.run("click plbianji");
        host.run("click bianji_foot_lay_sc");
        // Deleting with nothing selected is refused.
        assertEquals("toast: 请选择你要删除的文件", host.run("toast"));
        host.run("click bianji_titel_tv_quanxuan");
        assertTrue(host.run("tree").contains("取消全选"));
        // The second press of select-all clears the selection again, so only the two rows picked
        // next are deleted.
        host.run("click bianji_titel_tv_quanxuan");
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("item recyclerView_persion 1 xuanzhong");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        String list = host.run("tree");
        // Rows 0 and 1 were the new folder and the forwarded note; both are gone and the folder
        // 工作笔记 remains.
        assertFalse(list.contains("新文件夹") || list.contains("转发：阅读推广方案"));
        assertTrue(list.contains("工作笔记"));
        host.run("click bianji_titel_iv_back");
        // in a top folder the menu sets the folder's sharing and renames it
        host.run("item recyclerView_persion 0 content_lay");
        host.run("click iv_scan");
        // gongxiangfanwei leads on to the folder editor, where the rename is saved.
        host.run("click gongxiangfanwei");
        host.run("type et_folder_name 工作笔记二");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("\"工作笔记二\""));
        // search in the folder, with its history
        host.run("click seach_lay_new");
        assertTrue(host.top() instanceof SearchBijiActivity);
        host.run("type et_search 流程");
        host.run("ime et_search");
        list = host.run("tree");
        assertTrue(list.contains("出版流程要点") && !list.contains("周例会纪要"));
        host.run("item recyclerView 0 content_lay");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        host.run("back");
        // Cancelling the search returns to its history, which holds the earlier query.
        host.run("click cancal");
        assertTrue(host.run("tree").contains("流程"));
        host.run("type et_search 没有这个");
        host.run("ime et_search");
        // A query with no match leaves no content_lay rows in the tree.
        assertFalse(host.run("tree").contains("content_lay"));
    }

    /**
     * Goes from the forwarded note to its author's card and then to the author's notes. It checks
     * that only shared folders show, that a folder can be collected and uncollected, and that
     * search works. Opening a private folder directly is refused.
     */
    @Test
    public void anotherUsersNotesShowWhatIsSharedAndCanBeCollected() throws Exception {
        AppHost host = myNotes();
        // from the forwarded note to its author's card, then the author's notes
        host.run("item recyclerView_persion 0 file_lay");
        // The page's goUser callback opens the author's card.
        host.run("js android goUser");
        assertTrue(host.top() instanceof ComInfoActivity);
        host.run("click biji");
        assertTrue(host.top() instanceof OtherBijiActivity);
        String list = host.run("tree");
        assertTrue(list.contains("李娜的笔记") && list.contains("读书笔记") && !list.contains("私人"));
        host.run("item recyclerView_persion 0 content_lay");
        assertTrue(host.run("tree").contains("阅读推广方案"));
        // collect the folder into a collection folder, then take it back
        host.run("click iv_sc");
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        // Collecting writes one Collections row of type 13, and taking it back removes it.
        assertEquals(1, TestApp.server.store().t("Collections").count(c -> c.get("CollectionType").getAsInt() == 13));
        host.run("click iv_sc");
        host.run("click submit");
        assertEquals("toast: 取消成功", host.run("toast"));
        assertEquals(0, TestApp.server.store().t("Collections").count(c -> c.get("CollectionType").getAsInt() == 13));
        // search among the notes the author shares
        host.run("click seach_lay");
        host.run("type et_search 读书会");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("阅读推广方案"));
        // the private folder stays closed to others
        Intent closed = new Intent(RuntimeEnvironment.getApplication(), OtherBijiActivity.class).putExtra("fid", 404).putExtra("uid", 2);
        AppHost.open(closed);
        assertEquals("toast: 没有权限查看该文件夹", host.run("toast"));
    }

    /**
     * Covers collecting and sharing from a note's detail, opening a linked folder of another user,
     * and editing the note from its page. Then two failure cases: a missing note, and saving
     * before the note has loaded.
     */
    @Test
    public void noteDetailCollectsSharesOpensLinksAndEdits() throws Exception {
        AppHost host = myNotes();
        host.run("item recyclerView_persion 1 content_lay");
        host.run("item recyclerView_persion 1 content_lay");
        host.run("click fl_save");
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        host.run("click fl_share");
        host.run("back");
        String page = host.run("tree");
        // Collecting and sharing each raise their counter on the page to 1.
        assertTrue(page.contains("tv_save AppCompatTextView \"1\"") && page.contains("tv_shared AppCompatTextView \"1\""));
        host.run("click fl_save");
        host.run("click submit");
        assertEquals("toast: 取消成功", host.run("toast"));
        // goInfo with Type 13 and a UserId opens that user's folder in OtherBijiActivity.
        host.run("js android goInfo {\"Type\":\"13\",\"Id\":\"403\",\"UserId\":\"2\",\"Title\":\"读书笔记\",\"Smallurl\":\"\"}");
        assertTrue(host.top() instanceof OtherBijiActivity);
        host.run("back");
        host.run("js android editAction 1");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page title 周会");
        host.run("page text 改了内容");
        host.run("click send");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        // The edited note keeps id 1, so the editor updated the stored row.
        JsonObject note = TestApp.server.store().t("Notes").get(1);
        assertEquals("周会", note.get("Title").getAsString());
        // a note that is gone closes its detail
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), BijiDetailsActivity.class).putExtra("id", 99));
        assertEquals("toast: 笔记不存在", host.run("toast"));
        // saving does nothing before the note has come
        AppHost.dropping("/note/1");
        // With the note's load dropped, pressing save opens no chooser and the detail stays on
        // top.
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), BijiDetailsActivity.class).putExtra("id", 1));
        host.run("click fl_save");
        assertTrue(host.top() instanceof BijiDetailsActivity);
    }

    /**
     * The shared editor picks notes from the chooser, either by folder or by search. The native
     * editor refuses an empty note and saves a titled one with a folder block into a chosen
     * folder. An edit keeps a linked block's item.
     */
    @Test
    public void choosersReturnNotesAndFoldersToTheEditors() throws Exception {
        AppHost host = myNotes();
        // the app-wide editor picks notes across folders, by search too
        host.run("click iv_edit");
        host.run("js android toBJ");
        assertTrue(host.top() instanceof AddBijiChoseBianjiActivity);
        host.run("item recyclerView_persion 1 content_lay");
        host.run("item recyclerView_persion 0 xuanzhong");
        // queding returns the selected note to the editor, which stays on top.
        host.run("click queding");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("js android toBJ");
        host.run("click seach_lay");
        host.run("type et_search 计划");
        host.run("ime et_search");
        host.run("item recyclerView 0 content_lay");
        // Both picked notes appear in the page as bracketed links, in the order they were chosen.
        assertTrue(host.run("tree").contains("[出版流程要点] [年度计划]"));
        host.run("page title 两条链接");
        host.run("click send");
        // The sent note is row 0 of the list, and its file_lay opens a linked note.
        host.run("item recyclerView_persion 0 file_lay");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        // the native editor: an empty note is refused; a titled one with a picked folder block is saved
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddBijiActivity.class));
        host.run("click send");
        assertEquals("toast: 请输入标题或内容", host.run("toast"));
        host.run("type et_biaoti 原生笔记");
        host.run("type et_context 正文");
        host.run("click image_add");
        host.run("click note");
        // Row 3 of the block chooser is the 个人随笔 folder, whose title ends up in the saved content.
        host.run("item recyclerView_persion 3 xuanzhong");
        host.run("click queding");
        // Pressing title and then row 0 picks the folder the note is saved into. Its Middles row
        // records ParentId 401.
        host.run("click title");
        host.run("item recyclerView 0");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        JsonObject made = TestApp.server.store().t("Notes").first(n -> n.get("Title").getAsString().equals("原生笔记"));
        assertTrue(made.get("Content").getAsString().contains("个人随笔"));
        // The Middles row with FolderType 4 whose MiddleId is the new note's Id is the one that
        // holds its folder.
        assertEquals(401, TestApp.server.store().t("Middles").first(m -> m.has("MiddleId") && m.get("FolderType").getAsInt() == 4
                && m.get("MiddleId").getAsInt() == made.get("Id").getAsInt()).get("ParentId").getAsInt());
        // edited again, a linked block keeps the item it links to
        Bundle data = new Bundle();
        // The model is parsed from JSON with the new note's Id and one block of Type 13, id 403.
        // It is passed in a Bundle under "data", the way the editor reads it for an "updata" edit.
        data.putSerializable("data", new Gson().fromJson("{\"Id\":" + made.get("Id") + ",\"Title\":\"原生笔记\","
                + "\"Data\":[{\"Type\":13,\"Id\":403,\"Title\":\"读书笔记\"}]}", BijiDetailsModle.class));
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddBijiActivity.class).putExtra("type", "updata").putExtra("data", data));
        host.run("click send");
        // Sending without changes keeps the block's "Id":403 in the stored content.
        assertTrue(TestApp.server.store().t("Notes").get(made.get("Id").getAsInt()).get("Content").getAsString().contains("\"Id\":403"));
    }

    /**
     * Checks the older note screens: the list and its editor, the detail by middleId with a
     * comment and a collect, and the likers list. The likers include the like given first.
     */
    @Test
    public void olderNoteScreensListWriteCommentAndCollect() throws Exception {
        // a like on the note in the current detail, for the older detail's likers
        AppHost host = myNotes();
        host.run("item recyclerView_persion 1 content_lay");
        // Row 0 inside the folder is the note whose likers the older detail shows at the end.
        host.run("item recyclerView_persion 0 content_lay");
        host.run("click fl_zan");
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyNoteActivity.class));
        String list = host.run("tree");
        assertTrue(list.contains("工作笔记"));
        host.run("click iv_edit");
        assertTrue(host.top() instanceof WriteNotesActivity);
        host.run("click tv_done");
        // The older editor requires a title, and its message says so.
        assertEquals("toast: 请输入通知标题", host.run("toast"));
        host.run("type et_biaoti 旧编辑器的笔记");
        host.run("type et_context 旧编辑器的正文");
        host.run("click tv_done");
        assertEquals("toast: 提交成功", host.run("toast"));
        assertTrue(TestApp.server.store().t("Notes").first(n -> n.get("Title").getAsString().equals("旧编辑器的笔记")) != null);
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class).putExtra("middleId", 2));
        assertTrue(host.run("tree").contains("三审三校，不可省略。"));
        host.run("type et_comments 旧评论");
        host.run("ime et_comments");
        // Firing the editor action on et_comments sends the comment, stored with ArticleId 2.
        assertEquals(1, TestApp.server.store().t("Comments").count(c -> c.get("ArticleId").getAsInt() == 2));
        host.run("click fl_save");
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        // Row 2 of the detail's list holds the likers link, which opens LoveListsActivity.
        host.run("item rv_note_detail 2 tv_love_list");
        assertTrue(host.top() instanceof LoveListsActivity);
        assertTrue(host.run("tree").contains("张伟"));
    }
}
