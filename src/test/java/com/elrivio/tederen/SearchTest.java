/*
 * Exercises the search screens through AppHost commands. The search page under test is the home
 * tab's, with hot words and history; the others are the global search, a group's and a person's
 * chat history, and the article body screen with its comments. Tests either start from signIn's
 * main screen or open an activity directly with an Intent from screen(), after signIn so a session
 * is kept. chatHistoryByWordDateAndKind depends on order: a message is first sent as the second
 * user, and only then does the first user sign back in to search for it. Results are checked in
 * the tree dump, in toasts and, for article actions, in the server store.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.elrivio.tederen.activity.SelectCalendarActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.likes.ListOfPointsActivity;
import com.elrivio.tederen.activity.search.MainBodyTextActivity;
import com.elrivio.tederen.activity.search.MessageHistorySearchActivity;
import com.elrivio.tederen.activity.search.MessageSearchVideoActivity;
import com.elrivio.tederen.activity.search.SearchXingyuanActivity;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search: the home tab's article search, the global search, a group's chat history and the article body. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    /**
     * Builds an explicit Intent for an activity in the test application. Callers add extras to it
     * before AppHost.open.
     */
    static Intent screen(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void articleSearchWithHotWordsAndHistory() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click fl_search");
        String page = host.run("tree");
        // The first batch of hot words holds 工作会议 and 出版 but not 培训, which only the next batch
        // brings.
        assertTrue(page.contains("工作会议") && page.contains("出版") && !page.contains("培训"));
        host.run("click tv_hot_change");
        assertTrue(host.run("tree").contains("培训"));
        host.run("click tv_hot_change");
        // A second change finds no further batch and is refused with a toast.
        assertEquals("toast: 暂无其他内容", host.run("toast"));
        host.run("type et_search 放假");
        // The ime command sends the keyboard action, and that is what runs the search.
        host.run("ime et_search");
        host.run("item rvSearch 0");
        assertTrue(host.top() instanceof ArticleDetailsActivity);
        assertTrue(host.run("tree").contains("关于春节放假安排的通知"));
        host.run("back");
        // Cancel leaves the results and returns to the search page, where the term now shows.
        host.run("click tv_cancel");
        // the term is kept in the history; a tap on it searches again, and clearing empties it
        host.run("item labels 0");
        assertTrue(host.run("tree").contains("关于春节放假安排的通知"));
        host.run("click tv_cancel");
        host.run("click tv_clear");
        // Clearing asks for confirmation first. Submit confirms it, and once the list is empty its
        // 搜索历史 heading is gone as well.
        host.run("click submit");
        assertEquals("toast: 删除成功！", host.run("toast"));
        assertFalse(host.run("tree").contains("搜索历史"));
    }

    @Test
    public void globalSearchFindsPeopleArticlesAndChats() throws Exception {
        StartTest.signIn();
        // The global search is opened directly. The session from the signIn just before is what
        // lets it load results.
        AppHost host = AppHost.open(screen(SearchXingyuanActivity.class));
        host.run("type et_search 选题");
        host.run("ime et_search");
        String hits = host.run("tree");
        // 选题 matches a group chat message, so the hits include a 群聊 section. The tree is passed as
        // the message so a failure shows it.
        assertTrue(hits, hits.contains("群聊") && hits.contains("明天上午九点开选题会"));
        host.run("type et_search 没有这个词");
        host.run("ime et_search");
        assertEquals("toast: 暂无内容", host.run("toast"));
        // A word with no hits gives 暂无内容, and the earlier 群聊 section is cleared rather than left
        // from the last search.
        assertFalse(host.run("tree").contains("群聊"));
        host.run("type et_search 李娜");
        host.run("ime et_search");
        // A person search puts the contact at row 0, and the tap opens the contact's info screen.
        host.run("item rvResult 0");
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(host.run("tree").contains("编辑部主任"));
    }

    @Test
    public void chatHistoryByWordDateAndKind() throws Exception {
        // 李娜 answers 张伟 in the chat screen
        AppHost host = ChatTest.signIn(AppHost.launch(), "13800000002");
        host.run("click tab_message");
        // The message sent from this chat is what the person search finds at the end of the test.
        host.run("item rv_msg_group 0 ll_title");
        host.run("type ease_edit_message 校对完了，胶装样品明早送到");
        host.run("click ease_btn_send");
        host.run("back");
        // The same host signs out and back in as the first user, so the message sent above has
        // already reached the server.
        ChatTest.signOut(host);
        ChatTest.signIn(host, "13800000001");
        // the search of 编辑部群 (in the folder 项目组), from the group chat's details
        host.run("click tab_message");
        host.run("item rv_msg_group 1 ll_title");
        // Row 1 of the message tab opens the folder, and row 2 of the folder's list is the group
        // chat.
        host.run("item rv_msg_group 2 ll_title");
        host.run("click ease_title_right");
        // The title bar's right button opens the group details. Their ll_chazhaoliaotianjilu row
        // leads to the history search.
        host.run("click ll_chazhaoliaotianjilu");
        host.run("type et_search 选题");
        host.run("ime et_search");
        String found = host.run("tree");
        // Only messages containing 选题 are listed, and the group's 稿件 messages are filtered out.
        assertTrue(found.contains("选题会改到下午") && found.contains("明天上午九点开选题会") && !found.contains("稿件"));
        host.run("click cancal");
        host.run("click serch_time");
        assertTrue(host.top() instanceof SelectCalendarActivity);
        // The date search opens SelectCalendarActivity, where an image message is listed as [图片].
        assertTrue(host.run("tree").contains("[图片]"));
        host.run("back");
        host.run("click serch_file");
        assertTrue(host.top() instanceof MessageSearchVideoActivity);
        String files = host.run("tree");
        // The file search lists attachments together with the name of the person who sent them.
        assertTrue(files.contains("附件") && files.contains("李娜"));
        // a person's chat: what she sent is found beside what was sent to her
        host = AppHost.open(screen(MessageHistorySearchActivity.class).putExtra("groupImId", "tederen_u2"));
        host.run("type et_search 胶装");
        // The person is chosen by the IM id in the groupImId extra. 胶装 finds the message sent to
        // the first user earlier in this test.
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("校对完了，胶装样品明早送到"));
    }

    @Test
    public void chatHistoryOfNoChatIsRefused() throws Exception {
        StartTest.signIn();
        AppHost host = AppHost.open(screen(MessageSearchVideoActivity.class).putExtra("type", "PIC"));
        // With only a type extra and no ReceiveUserId, the screen names the missing parameter in a
        // toast.
        assertEquals("toast: 缺少参数 ReceiveUserId", host.run("toast"));
    }

    @Test
    public void articleBodyTakesCommentsAndShowsTheCommenters() throws Exception {
        StartTest.signIn();
        AppHost host = AppHost.open(body(1));
        host.run("type et_comments 写得好");
        host.run("ime et_comments");
        // Sending from the keyboard posts the comment. The toast and the new list line both
        // confirm it.
        assertEquals("toast: 评论成功", host.run("toast"));
        assertTrue(host.run("tree").contains("写得好"));
        host.run("click iv_zan");
        // After iv_zan, exactly one Analyzes row has AnalyzeType 1.
        assertEquals(1, TestApp.server.store().t("Analyzes").count(a -> a.get("AnalyzeType").getAsInt() == 1));
        host.run("type et_comments 再补一句");
        host.run("ime et_comments");
        // The second comment is sent, and then iv_close leaves the screen, so the reopen below has
        // to load both comments from the server.
        host.run("click iv_close");
        // opened again, the two comments are listed and their commenters named, and the row above the comments leads to the list of the people
        host = AppHost.open(body(1));
        String comments = host.run("tree");
        // Both comments come from the same user, so the commenters line repeats that name joined
        // by 、, and the empty-list text is absent.
        assertTrue(comments, comments.contains("写得好") && comments.contains("张伟、张伟") && !comments.contains("无评论内容"));
        host.run("item rv_main_body_text 5");
        assertTrue(host.top() instanceof ListOfPointsActivity);
        host.run("back");
        host.run("click iv_save");
        // iv_save opens a choice of where to store the article. genmulu stores it and confirms
        // with 收藏成功.
        host.run("click genmulu");
        assertEquals("toast: 收藏成功", host.run("toast"));
    }

    /** The article body screen for a stored article, as MyStoreActivity opens it from the article's detail. */
    static Intent body(int articleId) {
        // Gson maps the stored JSON row onto ArticleList.ItemsBean by field name. Article 1 must
        // exist in the Articles table for this to give a bean.
        ArticleList.ItemsBean bean = new Gson().fromJson(TestApp.server.store().t("Articles").get(articleId), ArticleList.ItemsBean.class);
        Bundle extras = new Bundle();
        // The bean travels as a Serializable extra under the key itemsBean.
        extras.putSerializable("itemsBean", bean);
        return screen(MainBodyTextActivity.class).putExtras(extras);
    }
}
