package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.BijiyueduActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notes (issue 12): the note list and its folders, another user's notes, the note detail, the note choosers and editors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteTest {

    /** Signs in and opens 我的笔记 from the drawer: the forwarded note, then the folders 工作笔记 and 个人随笔. */
    static AppHost myNotes() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        host.run("click ll_bj");
        assertTrue(host.top() instanceof MyBijiActivity);
        return host;
    }

    @Test
    public void myNotesOpenFoldersNotesAndLinkedItems() throws Exception {
        AppHost host = myNotes();
        String list = host.run("tree");
        assertTrue(list.contains("转发：阅读推广方案") && list.contains("工作笔记") && list.contains("公开") && list.contains("个人随笔"));
        // a folder opens as a further list of its notes
        host.run("item recyclerView_persion 1 content_lay");
        list = host.run("tree");
        assertTrue(list.contains("\"工作笔记\"") && list.contains("出版流程要点") && list.contains("周例会纪要"));
        host.run("item recyclerView_persion 1 content_lay");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        host.run("back");
        host.run("back");
        // the forwarded attachment opens the note it links to, by its type
        host.run("item recyclerView_persion 0 file_lay");
        assertTrue(host.top() instanceof BijiDetailsActivity);
        assertEquals(1, TestApp.server.store().t("Analyzes").count(a -> a.get("SourceId").getAsInt() == 5));
    }

    @Test
    public void pinDragAndDeleteRows() throws Exception {
        AppHost host = myNotes();
        host.run("item recyclerView_persion 2 zhiding");
        String list = host.run("tree");
        assertTrue(list.indexOf("个人随笔") < list.indexOf("转发：阅读推广方案") && list.contains("\"置顶\""));
        // in batch edit a row is dragged by its handle; a pinned row stays among the pinned
        host.run("click iv_scan");
        host.run("click plbianji");
        host.run("drag recyclerView_persion 1 2 tuodong");
        host.run("click bianji_titel_iv_back");
        host.run("item recyclerView_persion 0 zhiding");
        list = host.run("tree");
        assertTrue(list.indexOf("工作笔记") < list.indexOf("转发：阅读推广方案") && list.indexOf("转发：阅读推广方案") < list.indexOf("个人随笔"));
        host.run("item recyclerView_persion 1 shanchu");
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

    @Test
    public void noteDetailTakesLikesCommentsRepliesAndShowsReaders() throws Exception {
        AppHost host = myNotes();
        host.run("item recyclerView_persion 1 content_lay");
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
        assertTrue(page.contains("第一条评论") && page.contains("张伟：回复一下") && page.contains("2\\n评论") && page.contains("张伟等1人点赞"));
        // a long press on one's own comment deletes it with its reply
        host.run("hold recyclerView 1");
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
        host.run("click submit");
        assertTrue(host.top() instanceof MyBijiActivity);
        assertFalse(host.run("tree").contains("周例会纪要"));
    }
}
