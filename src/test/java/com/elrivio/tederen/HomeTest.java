/*
 * Drives the home tab under Robolectric with text commands sent to an AppHost, then checks the
 * activity on top, the "tree" dump, the "toast" command and the rows in TestApp.server.store().
 * Each test starts with its own StartTest.signIn(), so each test depends on the seeded articles,
 * channels and users and not on the other tests. The commands come as strings: "item list n
 * [child]" taps row n or a child view in that row, "type id text" fills a field, "hold", "drag"
 * and "page" press, move and flip, and "back" leaves the top screen. The last test subscribes an
 * EventBus listener around a single tap and so records only the events that tap posts.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.search.SearchActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.elrivio.tederen.fragment.choseapplication.ChoseApplicationChannel;
import com.elrivio.tederen.fragment.choseapplication.ChoseApplicationDialogFragment;
import com.elrivio.tederen.http.event.MessageChannelEvent;
import com.elrivio.tederen.http.event.SelectChannelEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: banner, channels, article lists, the to-do channel and the article detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    @Test
    public void articleDetailTakesCommentsRepliesAndLikes() throws Exception {
        AppHost host = StartTest.signIn();
        // Row 0 of the recommended list is the article whose body and read count of 58 the next
        // assertion expects.
        host.run("item rv_recommend 0");
        assertTrue(host.top() instanceof ArticleDetailsActivity);
        String page = host.run("tree");
        assertTrue(page.contains("会议总结了上一年度工作") && page.contains("阅读:58"));
        host.run("click et_comments");
        // Sending with the box still empty must show the validation toast before any real comment
        // goes out.
        host.run("click dialog_comment_bt");
        assertEquals("toast: 评论内容不能为空", host.run("toast"));
        host.run("type dialog_comment_et 第一条评论");
        host.run("click dialog_comment_bt");
        // The comment just posted is row 1 of the detail's list, so tapping its tv_comment opens
        // the reply box for that comment and not for the article.
        host.run("item recyclerView 1 tv_comment");
        host.run("type dialog_comment_et 回复一下");
        host.run("click dialog_comment_bt");
        host.run("item recyclerView 1 iv_comment_zan");
        ((RecyclerView) host.view("recyclerView")).scrollBy(0, 2000);
        page = host.run("tree");
        ((RecyclerView) host.view("recyclerView")).scrollBy(0, -2000);
        // The Java text "2\\n评论" holds a literal backslash and n, which is how the tree prints the
        // line break in the footer label, so it matches the count 2 (one comment plus one reply)
        // followed by the label.
        assertTrue(page.contains("第一条评论") && page.contains("1楼") && page.contains("张伟：回复一下") && page.contains("2\\n评论"));
        host.run("click fl_zan");
        // After the user's own like, the liker summary reads 张伟等1人点赞 (one person, the signed-in
        // user).
        assertTrue(host.run("tree").contains("张伟等1人点赞"));
        host.run("click tv_love_list");
        assertTrue(host.top() instanceof DianzanListActivity);
        assertTrue(host.run("tree").contains("张伟"));
        host.run("back");
        host.run("item recyclerView 1 iv_comment_head");
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(host.run("tree").contains("zhangwei@elrivio.example"));
        host.run("back");
        // a long press on one's own comment offers to delete it, with its reply
        host.run("hold recyclerView 1");
        host.run("click shanchu");
        // Deleting the comment also removes its reply, so the Comments table goes from two rows to
        // zero.
        assertEquals(0, TestApp.server.store().t("Comments").size());
        assertFalse(host.run("tree").contains("第一条评论"));
    }

    @Test
    public void homeShowsChannelsAndTheBannerOpensItsArticle() throws Exception {
        AppHost host = StartTest.signIn();
        String page = host.run("tree");
        // Quoting each name matches a whole label and not a substring. 行业资讯 is absent from the
        // default channels and is added later in channelsAreChosenOrderedAndSaved.
        assertTrue(page.contains("\"推荐\"") && page.contains("\"待办工作\"") && page.contains("\"新闻动态\"")
                && page.contains("\"通知公告\"") && !page.contains("行业资讯"));
        host.run("click banner");
        assertTrue(host.top() instanceof ArticleDetailsActivity);
        int id = host.top().getIntent().getIntExtra("id", 0);
        // The banner may land on any of its slides, so the test accepts the id of any of the three
        // articles it shows.
        assertTrue(Arrays.asList(1, 2, 10).contains(id));
        assertTrue(host.run("tree").contains(TestApp.server.store().t("Articles").get(id).get("Title").getAsString()));
        host.run("back");
        host.run("click fl_search");
        assertTrue(host.top() instanceof SearchActivity);
    }

    @Test
    public void channelListPagesHidesAndRefreshes() throws Exception {
        AppHost host = StartTest.signIn();
        // the load-more row asks for the second page
        host.run("item rv_recommend 10");
        host.run("item rv_recommend 11");
        assertTrue(host.top() instanceof ArticleDetailsActivity);
        assertTrue(host.run("tree").contains("学习贯彻会议精神"));
        host.run("back");
        host.run("item rv_recommend 1 iv_close");
        // On the close menu, the cancal button hides just this article, so only its title leaves
        // the list.
        host.run("click cancal");
        assertEquals("toast: 操作成功", host.run("toast"));
        assertFalse(host.run("tree").contains("新版办公系统正式上线"));
        // 关于春节放假安排的通知 comes from 本站: hiding its source hides every article of 本站 once the list is pulled again
        host.run("item rv_recommend 1 iv_close");
        host.run("click submit");
        ((SmartRefreshLayout) host.view("subRefresh")).autoRefresh();
        host.settle();
        String page = host.run("tree");
        assertTrue(page.contains("出版行业数字化转型观察") && page.contains("全民阅读活动启动"));
        assertFalse(page.contains("关于春节放假安排的通知") || page.contains("编辑部荣获年度优秀团队"));
    }

    @Test
    public void toDoChannelOpensTheFlow() throws Exception {
        AppHost host = StartTest.signIn();
        // Page 1 of the sub-home pager is the to-do channel, whose list shows the pending leave
        // request.
        host.run("page vp_sub_home 1");
        String page = host.run("tree");
        assertTrue(page.contains("李娜的请假申请") && page.contains("待审核"));
        host.run("item recyclerView 0");
        assertTrue(host.top() instanceof WorkMyMyLauchDetailsActivity);
        assertTrue(host.run("tree").contains("家中有事"));
    }

    @Test
    public void channelsAreChosenOrderedAndSaved() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click iv_add");
        // Tapping row 0 of the all-channels list adds that channel to my channels, and tapping the
        // name in row 2 of my list removes 新闻动态, as the later assertion checks.
        host.run("item recyclerViewall 0");
        host.run("item recyclerViewmy 2 tv_pd_name");
        // Moves row 3 of my list to position 2, which puts 行业资讯 before 通知公告 in the tab order.
        host.run("drag recyclerViewmy 3 2");
        host.run("click icon_collapse");
        String page = host.run("tree");
        assertTrue(page.indexOf("\"待办工作\"") < page.indexOf("\"行业资讯\"") && page.indexOf("\"行业资讯\"") < page.indexOf("\"通知公告\""));
        assertFalse(page.contains("新闻动态"));
        // The saved ids are compared as JSON text, so both their set and their order must match.
        // first(c -> true) takes the first choice row.
        assertEquals("[5,4]", TestApp.server.store().t("ArticleGroupChoices").first(c -> true).get("ArticleGroupIds").toString());
    }

    @Test
    public void articleIsCollectedUncollectedAndShared() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("item rv_recommend 1");
        assertTrue(host.run("tree").contains("新系统的首页"));
        host.run("click fl_save");
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        // Choosing collection folder 0 collects the article, and the counter next to fl_save goes
        // to 1.
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        assertTrue(host.run("tree").contains("tv_save AppCompatTextView \"1\""));
        host.run("click fl_save");
        // A second tap on fl_save, confirmed with submit, uncollects, and the counter loses its
        // value of 1.
        host.run("click submit");
        assertEquals("toast: 取消成功", host.run("toast"));
        assertFalse(host.run("tree").contains("tv_save AppCompatTextView \"1\""));
        host.run("click fl_share");
        assertTrue(host.run("tree").contains("zhuanfatoxiaoxi"));
        host.run("back");
        // Coming back from the forwarding screen counts one share.
        assertTrue(host.run("tree").contains("tv_shared AppCompatTextView \"1\""));
    }

    @Test
    public void missingArticleIsRefused() throws Exception {
        StartTest.signIn();
        // Id 99 is not among the seeded articles, and the detail is opened straight from an Intent
        // rather than from a list.
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class).putExtra("id", 99));
        assertEquals("toast: 文章不存在", host.run("toast"));
        // No top activity means the detail closed itself after the toast.
        assertNull(host.top());
    }

    /** The applications dialog is shown by nothing in the app: it is shown here from the home screen with two lists. */
    @Test
    public void applicationsDialogAddsAndOpensAnApplication() throws Exception {
        AppHost host = StartTest.signIn();
        // The first list fills the common-apps section and the second fills the more-apps section.
        ChoseApplicationDialogFragment.newInstance(new ArrayList<>(Arrays.asList(app("推荐"), app("审批"))),
                new ArrayList<>(Arrays.asList(app("通知"), app("会议"))))
                .show(((AppCompatActivity) host.top()).getSupportFragmentManager(), "apps");
        host.settle();
        String page = host.run("tree");
        // 推荐 is left out of these index checks because the home tab behind the dialog also shows
        // 推荐, so indexOf could find that one instead.
        assertTrue(page.indexOf("常用应用") < page.indexOf("审批") && page.indexOf("审批") < page.indexOf("更多应用")
                && page.indexOf("更多应用") < page.indexOf("通知"));
        // Tapping row 4 of the more-apps section moves 通知 into the common apps, ahead of the 更多应用
        // heading, and leaves 会议 after it.
        host.run("item recyclerView 4");
        page = host.run("tree");
        assertTrue(page.indexOf("通知") < page.indexOf("更多应用") && page.indexOf("更多应用") < page.indexOf("会议"));
        List<Object> events = new ArrayList<>();
        Object listener = new Object() {
            @Subscriber
            public void chosen(SelectChannelEvent e) {
                events.add(e.getTitle());
            }

            @Subscriber
            public void changed(MessageChannelEvent e) {
                events.add(e.getFirstAddChannelName());
            }
        };
        // The listener is registered only around the one tap and removed straight after, so events
        // from other taps cannot reach the list.
        EventBus.getDefault().register(listener);
        host.run("item recyclerView 2");
        EventBus.getDefault().unregister(listener);
        // A tap on 审批 posts the chosen title first, then the changed-channel event whose first
        // added name is 通知, the app added by the earlier tap.
        assertEquals(Arrays.asList("审批", "通知"), events);
        // After a choice the dialog closes, so its heading is gone from the tree.
        assertFalse(host.run("tree").contains("常用应用"));
    }

    /**
     * Builds a channel that has only a name, which is all the dialog shows.
     */
    private static ChoseApplicationChannel app(String name) {
        ChoseApplicationChannel c = new ChoseApplicationChannel();
        c.setChannelName(name);
        return c;
    }
}
