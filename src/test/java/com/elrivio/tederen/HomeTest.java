package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab (issue 14): banner, channels, article lists, the to-do channel and the article detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    @Test
    public void articleDetailTakesCommentsRepliesAndLikes() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("item rv_recommend 0");
        assertTrue(host.top() instanceof ArticleDetailsActivity);
        String page = host.run("tree");
        assertTrue(page.contains("会议总结了上一年度工作") && page.contains("阅读:58"));
        host.run("click et_comments");
        host.run("click dialog_comment_bt");
        assertEquals("toast: 评论内容不能为空", host.run("toast"));
        host.run("type dialog_comment_et 第一条评论");
        host.run("click dialog_comment_bt");
        host.run("item recyclerView 1 tv_comment");
        host.run("type dialog_comment_et 回复一下");
        host.run("click dialog_comment_bt");
        host.run("item recyclerView 1 iv_comment_zan");
        ((RecyclerView) host.view("recyclerView")).scrollBy(0, 2000);
        page = host.run("tree");
        ((RecyclerView) host.view("recyclerView")).scrollBy(0, -2000);
        assertTrue(page.contains("第一条评论") && page.contains("1楼") && page.contains("张伟：回复一下") && page.contains("2\\n评论"));
        host.run("click fl_zan");
        assertTrue(host.run("tree").contains("张伟等1人点赞"));
        host.run("click tv_love_list");
        assertTrue(host.top() instanceof DianzanListActivity);
        assertTrue(host.run("tree").contains("张伟"));
        host.run("back");
        // a long press on one's own comment offers to delete it, with its reply
        RecyclerView comments = (RecyclerView) host.view("recyclerView");
        comments.scrollBy(0, 2000);
        comments.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        host.run("click shanchu");
        assertEquals(0, TestApp.server.store().t("Comments").size());
        assertFalse(host.run("tree").contains("第一条评论"));
    }
}
