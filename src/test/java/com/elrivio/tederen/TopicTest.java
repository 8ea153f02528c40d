/*
 * Robolectric tests drive the app's public-topic screens (feed, search, detail, topic groups,
 * publish-scope folders, the topic composers) and its forwarding composers through AppHost's text
 * commands. A test opens its first screen with open and moves on by taps. When it must see what a
 * post left on the server, it opens a list again with GroupTest.show. Results are read from the
 * dumped view tree, the last toast, the activity on top, or rows of TestApp.server's store, such
 * as the Notes table, where the feed's topics are kept. Posts written in the web editor are filled
 * with the page command, which WebPage's shadow keeps as the page's title and text.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elrivio.tederen.activity.CreateNewHuaTIActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.AddHuatiActivity;
import com.elrivio.tederen.activity.huati.ChoseFenzuguanliActivity;
import com.elrivio.tederen.activity.huati.FabufanweiActivity;
import com.elrivio.tederen.activity.huati.FenzuguanliActivity;
import com.elrivio.tederen.activity.huati.FenzuguanliPersionlistActivity;
import com.elrivio.tederen.activity.huati.HuatiCreateNewBijiFolderActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huati.HuatiListActivity;
import com.elrivio.tederen.activity.huati.SearchHuatiActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.note.BijiyueduActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
import com.elrivio.tederen.activity.zhuanfa.SearchZhuanfaXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Public topics (activity/huati) and forwarding (activity/zhuanfa), signed in as 张伟. The seeded feed holds 陈静's
 * 下半年选题方向, 王强's 印刷工艺分享 with a picture and 李娜's 推荐一本好书; 张伟's topic groups are 编辑部同事 (李娜) and
 * 出版部同事 (王强, 陈静); his public note folder is 工作笔记.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TopicTest {

    /**
     * Hands the activity class and its intent extras, given as alternating key and value such as
     * "id", 8, to GroupTest.open, so these tests start their screens the same way GroupTest's do.
     */
    static AppHost open(Class<?> cls, Object... extras) throws Exception {
        return GroupTest.open(cls, extras);
    }

    @Test
    public void feedFiltersByTopicGroupAndWritesATopic() throws Exception {
        // The unfiltered feed shows all three seeded topics, one each by 陈静, 王强 and 李娜.
        AppHost host = open(HuatiListActivity.class);
        String feed = host.run("tree");
        assertTrue(feed.contains("下半年选题方向") && feed.contains("印刷工艺分享") && feed.contains("推荐一本好书"));
        host.run("click chose_type");
        // Label 2 of the chose_type picker is the 出版部同事 group, which holds 王强 and 陈静. Their two
        // topics stay, 李娜's 推荐一本好书 drops out, and the picker's text becomes the group's name.
        host.run("item labels 2");
        feed = host.run("tree");
        assertTrue(feed.contains("chose_type AppCompatTextView \"出版部同事\"") && feed.contains("印刷工艺分享") && feed.contains("下半年选题方向"));
        assertFalse(feed.contains("推荐一本好书"));
        host.run("click chose_type");
        host.run("item labels 0");
        // iv_edit opens the web editor, AddHuiyijiyaoActivity; the page commands set the title and
        // text that its getEditorText() answer carries back to the app.
        host.run("click iv_edit");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page title 新书发布会");
        host.run("page text 七月举行");
        host.run("click send");
        assertEquals("toast: 请选择发布范围", host.run("toast"));
        // ht_title opens the scope list, and fz_content_lay on its first row picks that scope,
        // after which the same send is accepted.
        host.run("click ht_title");
        host.run("item recyclerView_persion 0 fz_content_lay");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        feed = host.run("tree");
        // The new topic sits above 陈静's seeded one in the tree, and its text 七月举行 is shown in its
        // row.
        assertTrue(feed.indexOf("新书发布会") < feed.indexOf("下半年选题方向") && feed.contains("七月举行"));
        // fenzu on one's own topic opens MyBijiActivity, while on another author's row it opens
        // OtherBijiActivity, as the next test checks.
        host.run("item recyclerView_persion 0 fenzu");
        assertTrue(host.top() instanceof MyBijiActivity);
        host.run("back");
        // the author edits and deletes it from its page
        String id = TestApp.server.store().t("Notes").first(n -> "新书发布会".equals(n.get("Title").getAsString())).get("Id").getAsString();
        // Row 0 is the new topic. The js commands call the named method of the app's bridge object
        // "android" with that id, as the topic page's script would.
        host.run("item recyclerView_persion 0");
        host.run("js android editAction " + id);
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("back");
        // delelteAction asks for confirmation; submit confirms, and the app goes back to the feed,
        // which no longer lists the topic.
        host.run("js android delelteAction " + id);
        host.run("click submit");
        assertTrue(host.top() instanceof HuatiListActivity);
        assertFalse(host.run("tree").contains("新书发布会"));
        host.run("click chose_type");
        // Label 3 of the same picker does not filter the feed; it opens the topic-group manager,
        // FenzuguanliActivity.
        host.run("item labels 3");
        assertTrue(host.top() instanceof FenzuguanliActivity);
    }

    @Test
    public void feedRowsLikeCommentOpenAuthorsFoldersAndForward() throws Exception {
        AppHost host = open(HuatiListActivity.class);
        // Row 1 is 王强's 印刷工艺分享, and liking it sets its zan counter to 1.
        host.run("item recyclerView_persion 1 zan");
        assertTrue(host.run("tree").contains("zan AppCompatTextView \"1\""));
        // The author's name opens ComInfoActivity, fenzu opens OtherBijiActivity and pinglun opens
        // the topic's detail. Back returns to the feed each time, so the same row can be used
        // again.
        host.run("item recyclerView_persion 1 name");
        assertTrue(host.top() instanceof ComInfoActivity);
        host.run("back");
        host.run("item recyclerView_persion 1 fenzu");
        assertTrue(host.top() instanceof OtherBijiActivity);
        host.run("back");
        host.run("item recyclerView_persion 1 pinglun");
        assertTrue(host.top() instanceof HuatiDetailsActivity);
        host.run("back");
        // forwarded, 王强's topic becomes the card of a new topic, which opens it
        host.run("item recyclerView_persion 1 zhuanfa");
        // zhuanfatohuati picks the topic composer from the forward sheet. The forwarded topic
        // arrives in its page as a block, which WebPage's summary prints in brackets.
        host.run("click zhuanfatohuati");
        assertTrue(host.run("tree").contains("[印刷工艺分享]"));
        // The title is set and a scope is picked before send, since sending without a scope is
        // refused, as the first test shows.
        host.run("page title 值得一看");
        host.run("click ht_title");
        host.run("item recyclerView_persion 0 fz_content_lay");
        host.run("click send");
        // The feed is opened again with GroupTest.show, and host now drives that screen.
        host = GroupTest.show(HuatiListActivity.class);
        assertTrue(host.run("tree").contains("值得一看"));
        // file_lay is the forwarded card inside the new topic's row; tapping it opens the
        // forwarded topic's detail.
        host.run("item recyclerView_persion 0 file_lay");
        assertTrue(host.top() instanceof HuatiDetailsActivity);
    }

    @Test
    public void searchFindsTopicsAndActsOnThem() throws Exception {
        AppHost host = open(HuatiListActivity.class);
        // seach_lay opens SearchHuatiActivity. The query is typed, then ime plays the field's
        // keyboard action, which runs the search.
        host.run("click seach_lay");
        assertTrue(host.top() instanceof SearchHuatiActivity);
        host.run("type et_search 烫金");
        host.run("ime et_search");
        String found = host.run("tree");
        assertTrue(found.contains("印刷工艺分享") && !found.contains("推荐一本好书"));
        // Result rows take the same actions as the feed's: zan likes, head_pic opens the author,
        // zhuanfa shows the forward sheet and pinglun opens the detail.
        host.run("item recyclerView 0 zan");
        assertTrue(host.run("tree").contains("zan AppCompatTextView \"1\""));
        host.run("item recyclerView 0 head_pic");
        assertTrue(host.top() instanceof ComInfoActivity);
        host.run("back");
        host.run("item recyclerView 0 zhuanfa");
        // The forward sheet is recognised by its 转发到话题 option and closed with back, which leaves
        // the results on top.
        assertTrue(host.run("tree").contains("转发到话题"));
        host.run("back");
        host.run("item recyclerView 0 pinglun");
        assertTrue(host.top() instanceof HuatiDetailsActivity);
    }

    @Test
    public void detailCommentsLikesCollectsAndAnswersThePage() throws Exception {
        // Topic 8 is 王强's 印刷工艺分享, the same id the forward tests pass for it.
        AppHost host = open(HuatiDetailsActivity.class, "id", 8);
        host.run("click et_comments");
        // Each comment starts from a tap on et_comments; GroupTest.comment then writes and sends
        // it.
        GroupTest.comment(host, "很实用");
        host.run("click et_comments");
        GroupTest.comment(host, "学到了");
        String page = host.run("tree");
        // Comments come newest first, so 学到了, sent second, is above 很实用, and paixu turns the order
        // round.
        assertTrue(page.indexOf("学到了") < page.indexOf("很实用"));
        host.run("click paixu");
        page = host.run("tree");
        assertTrue(page.indexOf("很实用") < page.indexOf("学到了"));
        // tv_comment on a row answers that comment, and the answer 同感 shows on the page.
        host.run("item recyclerView 1 tv_comment");
        GroupTest.comment(host, "同感");
        assertTrue(host.run("tree").contains("同感"));
        host.run("item recyclerView 1 iv_comment_zan");
        // A long press on row 2 brings up the delete action shanchu, and the comment it removes is
        // 学到了.
        host.run("hold recyclerView 2");
        host.run("click shanchu");
        assertFalse(host.run("tree").contains("学到了"));
        host.run("click fl_zan");
        // After fl_zan the like line reads 张伟等1人点赞, and tv_love_list opens the full list of
        // likers.
        assertTrue(host.run("tree").contains("张伟等1人点赞"));
        host.run("click tv_love_list");
        assertTrue(host.top() instanceof DianzanListActivity);
        host.run("back");
        host.run("click fl_share");
        assertTrue(host.run("tree").contains("转发到笔记"));
        host.run("back");
        host.run("click fl_save");
        // fl_save opens ChoseCollectionActivity. Choosing collection 0 saves the topic and returns
        // to the detail, whose tv_save counter becomes 1.
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        host.run("item recyclerView 0");
        assertTrue(host.run("tree").contains("tv_save AppCompatTextView \"1\""));
        // goUser and goRead are methods of the bridge named android, called as the page's script
        // would call them. goRead with id 8 opens BijiyueduActivity, which lists 张伟.
        host.run("js android goUser");
        assertTrue(host.top() instanceof ComInfoActivity);
        host.run("back");
        host.run("js android goRead 8");
        assertTrue(host.top() instanceof BijiyueduActivity);
        assertTrue(host.run("tree").contains("张伟"));
        // a like lost on the network takes its spinner down; saving does nothing before the topic has come
        host.run("back");
        // AppHost.dropping makes requests to the given path fail. After the failed like, loading()
        // must be false, so the spinner shown for that request is taken down on failure too.
        AppHost.dropping("/analyze/set");
        host.run("click fl_zan");
        assertFalse(AppHost.loading());
        // With /note/8 dropped, the reopened detail never receives its topic. fl_save then leaves
        // the detail on top instead of opening the collection chooser.
        AppHost.dropping("/note/8");
        host = GroupTest.show(HuatiDetailsActivity.class, "id", 8);
        host.run("click fl_save");
        assertTrue(host.top() instanceof HuatiDetailsActivity);
    }


    @Test
    public void topicGroupsAreAddedRenamedSortedAndDeleted() throws Exception {
        AppHost host = open(FenzuguanliActivity.class);
        // iv_scan opens the manager's menu and new_finder asks for a name; submitting an empty
        // name is refused with a toast.
        host.run("click iv_scan");
        host.run("click new_finder");
        host.run("click submit");
        assertEquals("toast: 请输入分组名字", host.run("toast"));
        host.run("type content 作者");
        host.run("click submit");
        // The new group 作者 becomes row 2, after the seeded 编辑部同事 and 出版部同事, and chongmingming
        // renames it to 作者们.
        host.run("item recyclerView_persion 2 chongmingming");
        host.run("type content 作者们");
        host.run("click submit");
        host.run("click iv_scan");
        // plbianji switches to batch editing, where the tuodong handle drags row 2 up to position
        // 1, ahead of 出版部同事.
        host.run("click plbianji");
        host.run("drag recyclerView_persion 2 1 tuodong");
        // The manager is opened again, so the order checked next is the one the server kept, not
        // only the one on screen.
        host = GroupTest.show(FenzuguanliActivity.class);
        String groups = host.run("tree");
        assertTrue(groups.indexOf("作者们") < groups.indexOf("出版部同事"));
        // shanchu on row 0 deletes 编辑部同事 once submit confirms it.
        host.run("item recyclerView_persion 0 shanchu");
        host.run("click submit");
        host.run("click iv_scan");
        host.run("click plbianji");
        // In batch editing, xuanzhong ticks row 0, now 作者们, and bianji_foot_lay_sc deletes the
        // ticked groups, which leaves only 出版部同事.
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("click bianji_foot_lay_sc");
        groups = host.run("tree");
        assertFalse(groups.contains("编辑部同事") || groups.contains("作者们"));
        assertTrue(groups.contains("出版部同事"));
    }

    @Test
    public void topicGroupMembersAreAddedSearchedMovedAndRemoved() throws Exception {
        AppHost host = open(FenzuguanliActivity.class);
        // Row 1 is 出版部同事, and its member list opens with 陈静 and 王强.
        host.run("item recyclerView_persion 1 content_lay");
        assertTrue(host.top() instanceof FenzuguanliPersionlistActivity);
        assertTrue(host.run("tree").contains("陈静") && host.run("tree").contains("王强"));
        host.run("click iv_scan");
        // new_finder opens the people picker; ticking its row 0 and pressing sure_number adds 张伟
        // to the group.
        host.run("click new_finder");
        host.run("item recyclerView_mr 0 type_rl");
        host.run("click sure_number");
        assertEquals("toast: 添加成功", host.run("toast"));
        assertTrue(host.run("tree").contains("张伟"));
        // Searching 王 within the group finds 王强, and back leaves the search.
        host.run("click seach_lay");
        host.run("type et_search 王");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("王强"));
        host.run("back");
        host.run("click iv_scan");
        host.run("click plbianji");
        // bianji_foot_lay_yd moves the ticked members and is refused with 请选择成员 when none is
        // ticked.
        host.run("click bianji_foot_lay_yd");
        assertEquals("toast: 请选择成员", host.run("toast"));
        // Row 0 is 陈静. The move goes to the group picked on ChoseFenzuguanliActivity, whose row 0
        // is 编辑部同事, and she leaves this list.
        host.run("item recyclerView_persion 0 type_rl");
        host.run("click bianji_foot_lay_yd");
        assertTrue(host.top() instanceof ChoseFenzuguanliActivity);
        host.run("item recyclerView_persion 0 content_lay");
        assertFalse(host.run("tree").contains("陈静"));
        host.run("click iv_scan");
        host.run("click plbianji");
        // Removing the ticked row 0 needs the submit confirmation and is reported as 移出成功.
        host.run("item recyclerView_persion 0 type_rl");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        assertEquals("toast: 移出成功", host.run("toast"));
        host.run("back");
        assertTrue(host.run("tree").contains("编辑部同事"));
        String groups = host.run("tree");
        // 编辑部同事 has 李娜 plus the moved 陈静, so 2. 出版部同事 had 王强 and 陈静, gained 张伟 and lost one to the
        // move and one to the removal, which leaves 1.
        assertTrue(groups.contains("number AppCompatTextView \"2\"") && groups.contains("number AppCompatTextView \"1\""));
    }

    @Test
    public void publishScopeFoldersAreMadeEditedPinnedAndDeleted() throws Exception {
        AppHost host = open(FabufanweiActivity.class);
        host.run("click iv_scan");
        // new_finder opens HuatiCreateNewBijiFolderActivity, where tv_down saves and refuses an
        // empty name.
        host.run("click new_finder");
        assertTrue(host.top() instanceof HuatiCreateNewBijiFolderActivity);
        host.run("click tv_down");
        assertEquals("toast: 请输入文件夹名称", host.run("toast"));
        host.run("type et_folder_name 选题讨论");
        // ll_ck_share makes the folder shared, and add picks who shares it; row 1 of the picker is
        // 李娜, so the folder list then shows 共享范围：李娜.
        host.run("click ll_ck_share");
        host.run("click add");
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("共享范围：李娜"));
        // The new folder is row 0. Editing it to public drops its share line, and it takes the new
        // name 选题讨论组.
        host.run("item recyclerView_persion 0 chongmingming");
        host.run("type et_folder_name 选题讨论组");
        host.run("click ll_ck_public");
        host.run("click tv_down");
        String folders = host.run("tree");
        assertTrue(folders.contains("选题讨论组") && !folders.contains("共享范围：李娜"));
        // The rows now run 选题讨论组, 工作笔记, 个人随笔. zhiding pins row 1, putting 工作笔记 first, so the row 1
        // deleted next is 选题讨论组.
        host.run("item recyclerView_persion 1 zhiding");
        assertTrue(host.run("tree").indexOf("工作笔记") < host.run("tree").indexOf("选题讨论组"));
        host.run("item recyclerView_persion 1 shanchu");
        assertFalse(host.run("tree").contains("选题讨论组"));
    }

    @Test
    public void privateFolderStaysPrivateWhenRenamed() throws Exception {
        // 个人随笔 is private; the editor offers only public and shared, with neither ticked
        AppHost host = open(FabufanweiActivity.class);
        host.run("item recyclerView_persion 1 chongmingming");
        // No [x] in the tree means neither of the editor's two check boxes is ticked.
        assertFalse(host.run("tree").contains("[x]"));
        host.run("type et_folder_name 随笔");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("随笔"));
        // The stored folder, found in the Middles table by its new name, still has RoleId 2, which
        // the test takes as the private role.
        assertEquals(2, TestApp.server.store().t("Middles").first(m -> m.has("FolderName")
                && "随笔".equals(m.get("FolderName").getAsString())).get("RoleId").getAsInt());
    }

    @Test
    public void topicIsWrittenIntoTheChosenScope() throws Exception {
        // AddHuatiActivity is a native form rather than the web editor: et_biaoti and et_context
        // take the title and text.
        AppHost host = open(AddHuatiActivity.class);
        host.run("type et_biaoti 封面打样");
        host.run("click send");
        assertEquals("toast: 请选择发布范围", host.run("toast"));
        host.run("click title");
        host.run("item recyclerView_persion 0 fz_content_lay");
        // Picking a scope writes its name, 工作笔记, into the title view, so that view also shows the
        // choice.
        assertTrue(host.run("tree").contains("title AppCompatTextView \"工作笔记\""));
        host.run("type et_context 明天出样");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        String feed = GroupTest.show(HuatiListActivity.class).run("tree");
        // The new topic is listed above 陈静's seeded one, together with its text.
        assertTrue(feed.indexOf("封面打样") < feed.indexOf("下半年选题方向") && feed.contains("明天出样"));
    }

    @Test
    public void forwardComposersPostIntoTopicsGroupsAndNotes() throws Exception {
        // The extras describe the forwarded item (type, id, name and miaoshu), and the composer
        // shows its name on the card.
        AppHost host = open(ZhuanfaToHuatiActivity.class, "type", 6, "id", 2, "name", "封面设计稿", "miaoshu", "李娜");
        assertTrue(host.run("tree").contains("封面设计稿"));
        host.run("click send");
        assertEquals("toast: 请选择发布范围", host.run("toast"));
        host.run("click title");
        host.run("item recyclerView_persion 0 fz_content_lay");
        host.run("type et_biaoti 看看这个设计");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        assertTrue(GroupTest.show(HuatiListActivity.class).run("tree").contains("看看这个设计"));
        // Forwarding into the topics of group 1, passed as xiaoZuid, posts into that group's topic
        // list, which is checked afterwards.
        host = GroupTest.show(ZhuanfaToXiaozuHuatiActivity.class, "xiaoZuid", 1, "type", 7, "id", 1, "name", "周例会纪要", "miaoshu", "张伟");
        host.run("type et_context 会议纪要供参考");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        assertTrue(GroupTest.show(XiaozuHuatiListActivity.class, "xiaoZuid", 1).run("tree").contains("会议纪要供参考"));
        // The note composer posts into 张伟's own notes, which MyBijiActivity shows.
        host = GroupTest.show(ZhuanfatoBijiActivity.class, "type", 5, "id", 1, "name", "放假通知", "miaoshu", "行政部");
        host.run("type et_biaoti 通知备忘");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        assertTrue(GroupTest.show(MyBijiActivity.class).run("tree").contains("通知备忘"));
    }

    @Test
    public void forwardPicksTheGroupInAFolderOrBySearch() throws Exception {
        // The group picker receives the forwarded item as zfid, zftype, zftitle and zfmiaoshu,
        // here topic 8.
        AppHost host = open(ZhuanfaToXiaozuActivity.class, "zfid", 8, "zftype", 21, "zftitle", "印刷工艺分享", "zfmiaoshu", "王强");
        // Row 1 is a folder of groups. Opening it and picking its row 0 group leads to the web
        // editor, AddHuiyijiyaoActivity.
        host.run("item recyclerView_persion 1 fz_content_lay");
        host.run("item recyclerView_persion 0 content_lay");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page text 读书会也看看");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        // After the post, the group picker is no longer on top.
        assertFalse(host.top() instanceof ZhuanfaToXiaozuActivity);
        host = GroupTest.show(ZhuanfaToXiaozuActivity.class, "zfid", 8, "zftype", 21, "zftitle", "印刷工艺分享", "zfmiaoshu", "王强");
        host.run("click seach_lay");
        assertTrue(host.top() instanceof SearchZhuanfaXiaozuActivity);
        // The second route finds the group by searching 读书 and takes the first hit.
        host.run("type et_search 读书");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page text 推荐给读书会");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        // Both routes reach the same group, id 2, whose topic list holds both posts.
        String feed = GroupTest.show(XiaozuHuatiListActivity.class, "xiaoZuid", 2).run("tree");
        assertTrue(feed.contains("推荐给读书会") && feed.contains("读书会也看看"));
    }

    @Test
    public void newTopicLeftWhileItsPictureUploads() throws Exception {
        GroupTest.picture();
        AppHost host = open(CreateNewHuaTIActivity.class);
        Activity screen = host.top();
        // the person leaves the screen before the picture's upload has come back
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/file/uploads")) {
                new Handler(Looper.getMainLooper()).post(screen::finish);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    // An interceptor may throw only IOException, so the interruption is wrapped in
                    // one.
                    throw new java.io.IOException(e);
                }
            }
            // Every request, the upload included, continues unchanged once the check is done.
            return chain.proceed(chain.request());
        }).build());
        // image opens the picker; list row 0 is chosen and button1, the dialog's positive button,
        // confirms it, which starts the upload.
        host.run("click image");
        host.run("item list 0");
        host.run("click button1");
        // The screen must end up destroyed, and the test fails if the late answer to the upload
        // crashes the run.
        assertTrue(screen.isDestroyed());
    }
}
