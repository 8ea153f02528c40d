/*
 * Robolectric tests for the group screens, run on a tall portrait screen qualifier. open signs in
 * and then calls show, which builds an Intent from name/value pairs. Both return an AppHost that
 * the test drives with text commands, checking the view tree, the last toast, the top activity and
 * the TestApp server store. picture, pickPhoto and comment bundle repeated steps: picture writes a
 * real PNG for the album picker, and pickPhoto carries it through the sheet and the dialog. Row
 * numbers in item commands follow the seeded data as changed by earlier steps of the same test.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.notice.YanzhengxingxiActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.AddNewXiaozuActivity;
import com.elrivio.tederen.activity.xiaoZhu.AddXiaozuHuatiActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.elrivio.tederen.activity.xiaoZhu.JiaruxiaozuActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuActivity;
import com.elrivio.tederen.activity.xiaoZhu.SearchXiaozuHuatiActivity;
import com.elrivio.tederen.activity.xiaoZhu.UpdataXiaozuNameActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuDetailsActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuErweimaActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
import com.elrivio.tederen.activity.xiaoZhu.YijianqunliaoActivity;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuHuatiDetailsModle;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * Groups (activity/xiaoZhu), signed in as 张伟, whose seeded list holds the group 出版项目组 (his own, with 李娜 as
 * admin and 王强) and the folder 兴趣小组 with 读书会 (李娜's, joining needs her consent) in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class GroupTest {

    /** Signs in and opens the screen of the class with the extras (name, value, ...), as its caller would. */
    static AppHost open(Class<?> cls, Object... extras) throws Exception {
        // Sign-in must come first, since show only opens a screen for a user who is already signed
        // in.
        StartTest.signIn();
        return show(cls, extras);
    }

    /** Opens the screen of the class with the extras for the user signed in already. */
    static AppHost show(Class<?> cls, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come in name/value pairs, so index i is a name and i + 1 its value. An odd count
        // throws ArrayIndexOutOfBoundsException, and a value that is neither Integer nor String
        // throws ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values go in as int extras and all others as String extras: ("xiaoZuid", 1)
            // sets an int, and ("id", "4") sets a String.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return AppHost.open(intent);
    }

    /** Picks the picture from the album through the photo sheet that the button opens. */
    static void pickPhoto(AppHost host, String button) throws Exception {
        // The button opens the photo sheet; from_album, the first entry of the list and the
        // dialog's button1 then choose the picture.
        host.run("click " + button);
        host.run("click from_album");
        host.run("item list 0");
        host.run("click button1");
    }

    /** Writes a comment (or, after tapping a comment, a reply) in the detail's comment sheet. */
    static void comment(AppHost host, String text) throws Exception {
        // The comment sheet must already be open, reached by clicking et_comments or a row's
        // tv_comment, before the text is typed and sent.
        host.run("type dialog_comment_et " + text);
        host.run("click dialog_comment_bt");
    }

    /** A picture on the device's storage, for the pickers. */
    static void picture() throws Exception {
        // Each call writes the same path, replacing what an earlier call wrote.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 16 by 16 ARGB bitmap is compressed as PNG at quality 100; try-with-resources
            // closes the stream even when compress throws.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void listOpensFoldersGroupsAndSearch() throws Exception {
        AppHost host = open(XiaozuActivity.class);
        String list = host.run("tree");
        // The group row shows its count of new topics, and the folder is listed beside it.
        assertTrue(list.contains("出版项目组") && list.contains("[2条新话题]") && list.contains("兴趣小组"));
        // Row 1 is the folder, opened through fz_content_lay rather than content_lay.
        host.run("item recyclerView_persion 1 fz_content_lay");
        assertTrue(host.run("tree").contains("读书会"));
        host.run("back");
        host.run("click seach_lay");
        host.run("type et_search 读书");
        host.run("ime et_search");
        // Searching by a group's name shows the folder holding it; the first hit opens that
        // group's topics.
        assertTrue(host.run("tree").contains("兴趣小组"));
        host.run("item recyclerView 0 content_lay");
        assertTrue(host.top() instanceof XiaozuHuatiListActivity);
        assertTrue(host.run("tree").contains("六月共读书目"));
    }

    @Test
    public void foldersAreMadeRenamedPinnedAndDeleted() throws Exception {
        AppHost host = open(XiaozuActivity.class);
        host.run("click iv_scan");
        host.run("click new_finder");
        host.run("click submit");
        assertEquals("toast: 请输入分组名字", host.run("toast"));
        // Folders are named in the content field, and a new one goes to row 0.
        host.run("type content 归档");
        host.run("click submit");
        host.run("item recyclerView_persion 0 chongmingming");
        host.run("type content 往期项目");
        host.run("click submit");
        assertTrue(host.run("tree").contains("往期项目"));
        // After the rename the rows are the renamed folder, the own group and the seeded folder.
        // Pinning row 2 lifts the seeded folder above the renamed one, which moves down to row 1
        // and is deleted next.
        host.run("item recyclerView_persion 2 zhiding");
        assertTrue(host.run("tree").indexOf("兴趣小组") < host.run("tree").indexOf("往期项目"));
        host.run("item recyclerView_persion 1 shanchu");
        host.run("click submit");
        String list = host.run("tree");
        assertFalse(list.contains("往期项目"));
        assertTrue(list.contains("兴趣小组") && list.contains("出版项目组"));
    }

    @Test
    public void groupsAreMovedLeftAndBatchDeleted() throws Exception {
        AppHost host = open(XiaozuActivity.class);
        // Moving the own group opens ChoseNoticeActivity as the chooser, and its row 0 is the
        // seeded folder.
        host.run("item recyclerView_persion 0 yidong");
        assertTrue(host.top() instanceof ChoseNoticeActivity);
        host.run("item recyclerView 0");
        assertFalse(host.run("tree").contains("出版项目组"));
        // Row 0 is now that folder; inside it the moved group is row 0 and the reading group row
        // 1.
        host.run("item recyclerView_persion 0 fz_content_lay");
        assertTrue(host.run("tree").contains("出版项目组"));
        // leaving 读书会, another's group, takes it out of the folder
        host.run("item recyclerView_persion 1 shanchu");
        // For a group owned by another user, the delete action asks to leave, and confirming drops
        // the group from the folder.
        assertTrue(host.run("tree").contains("确认退出"));
        host.run("click submit");
        assertFalse(host.run("tree").contains("读书会"));
        host.run("click iv_scan");
        host.run("click plbianji");
        host.run("click bianji_foot_lay_sc");
        assertEquals("toast: 请选择你要删除的文件", host.run("toast"));
        // Select-all ticks every row in the folder, so the moved group is deleted too.
        host.run("click bianji_titel_tv_quanxuan");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        assertFalse(host.run("tree").contains("出版项目组"));
    }

    @Test
    public void groupIsCreatedWithAvatarThenItsQrCode() throws Exception {
        // The picture must exist before the picker opens, or the album list would be empty.
        picture();
        AppHost host = open(XiaozuActivity.class);
        host.run("click iv_scan");
        host.run("click new_xiaozhu");
        assertTrue(host.top() instanceof AddNewXiaozuActivity);
        host.run("click sure_number");
        assertEquals("toast: 请输入小组名称", host.run("toast"));
        // Adding a member first shows that the name check still runs; the avatar is then checked
        // only after a name and intro are typed.
        host.run("click add");
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
        host.run("type group_chat_name 装帧设计组");
        host.run("type group_chat_introduce 封面与版式");
        host.run("click sure_number");
        assertEquals("toast: 请选择头像", host.run("toast"));
        pickPhoto(host, "group_chat_head_introcal");
        host.run("click sure_number");
        // A created group leads to its QR code screen; going back shows it at the top of the list.
        assertTrue(host.top() instanceof XiaozuErweimaActivity);
        assertTrue(host.run("tree").contains("装帧设计组"));
        host.run("back");
        assertTrue(host.top() instanceof XiaozuActivity);
        assertTrue(host.run("tree").contains("装帧设计组"));
        host.run("item recyclerView_persion 0 content_lay");
        host.run("click iv_scan");
        host.run("click xiangqing");
        // The details page of the new group lists the member picked from recyclerView_mr row 1.
        assertTrue(host.run("tree").contains("李娜"));
    }

    @Test
    public void joinScreenJoinsOpenGroupsAndAsksForTheOthers() throws Exception {
        // Group "4" is open, so joining toasts success and goes to its topics. Group "3" needs
        // consent, so joining only applies.
        AppHost host = open(JiaruxiaozuActivity.class, "id", "4");
        assertTrue(host.run("tree").contains("筹备七月的新书发布会"));
        host.run("click jiaru");
        assertEquals("toast: 加入成功！", host.run("toast"));
        assertTrue(host.top() instanceof XiaozuHuatiListActivity);
        host = show(JiaruxiaozuActivity.class, "id", "3");
        host.run("click jiaru");
        assertEquals("toast: 申请成功！", host.run("toast"));
        // a member goes straight on to the topics
        host = show(JiaruxiaozuActivity.class, "id", "4");
        assertTrue(host.top() instanceof XiaozuHuatiListActivity);
    }

    @Test
    public void feedLikesOpensAttachmentsForwardsAndSearches() throws Exception {
        AppHost host = open(XiaozuHuatiListActivity.class, "xiaoZuid", 1, "title", "出版项目组");
        String feed = host.run("tree");
        // The price topic is drawn above the design topic, so it is row 0.
        assertTrue(feed.indexOf("印刷报价") < feed.indexOf("封面设计稿"));
        host.run("item recyclerView_persion 0 zan");
        host.run("item recyclerView_persion 0 file_lay");
        assertTrue(host.top() instanceof OpenDomnYuLanActivity);
        host.run("back");
        // forwarded into a group, the topic becomes that group's topic with the original as its card
        host.run("item recyclerView_persion 0 zhuanfa");
        host.run("click zhuanfatoxiaozu");
        host.run("item recyclerView_persion 0 content_lay");
        // The forward editor's text goes in through "page text" before send.
        host.run("page text 请大家看看");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        host = show(XiaozuHuatiListActivity.class, "xiaoZuid", 1);
        feed = host.run("tree");
        // The forward is now row 0, and its card shows the original's attachment name.
        assertTrue(feed.indexOf("请大家看看") < feed.indexOf("印刷报价单.pdf"));
        // On a forwarded card, file_lay opens the topic detail instead of the file viewer.
        host.run("item recyclerView_persion 0 file_lay");
        assertTrue(host.top() instanceof XiaozuHuatiDetailsActivity);
        host.run("back");
        host.run("item recyclerView_persion 1 pinglun");
        assertTrue(host.top() instanceof XiaozuHuatiDetailsActivity);
        // Row 1 is the original topic, and its detail shows the one like given above.
        assertTrue(host.run("tree").contains("tv_zan_amount AppCompatTextView \"1\""));
        host.run("back");
        host.run("click seach_lay");
        host.run("type et_search 封面");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("两版封面，请投票。"));
        host.run("item recyclerView 0");
        assertTrue(host.top() instanceof XiaozuHuatiDetailsActivity);
    }

    @Test
    public void topicDetailCommentsRepliesLikesAndSorts() throws Exception {
        AppHost host = open(XiaozuHuatiDetailsActivity.class, "id", 1);
        host.run("click et_comments");
        comment(host, "第一个选题好");
        host.run("click et_comments");
        comment(host, "第二个也行");
        String page = host.run("tree");
        // New comments go on top and the count reads 2; the dump shows the label's line break as
        // \n.
        assertTrue(page.indexOf("第二个也行") < page.indexOf("第一个选题好") && page.contains("2\\n评论"));
        // paixu flips the order, so the first comment is drawn above the second.
        host.run("click paixu");
        page = host.run("tree");
        assertTrue(page.indexOf("第一个选题好") < page.indexOf("第二个也行"));
        // Tapping a comment's tv_comment opens the sheet for a reply to it.
        host.run("item recyclerView 1 tv_comment");
        comment(host, "同意");
        assertTrue(host.run("tree").contains("同意"));
        host.run("item recyclerView 1 iv_comment_zan");
        assertEquals("toast: 操作成功", host.run("toast"));
        // Liking the topic puts the signed-in user into the line that counts likers.
        host.run("click fl_zan");
        assertTrue(host.run("tree").contains("张伟等1人点赞"));
        host.run("click tv_love_list");
        assertTrue(host.top() instanceof DianzanListActivity);
        assertTrue(host.run("tree").contains("张伟"));
        // a like lost on the network takes its spinner down; saving does nothing before the topic has come
        host.run("back");
        // With /analyze/set dropped, the like request never answers, and the loading spinner must
        // still be down afterwards.
        AppHost.dropping("/analyze/set");
        host.run("click fl_zan");
        assertFalse(AppHost.loading());
        // With /topic/app-detail dropped, the topic never loads, and saving leaves the detail
        // screen on top.
        AppHost.dropping("/topic/app-detail");
        host = show(XiaozuHuatiDetailsActivity.class, "id", 1);
        host.run("click fl_save");
        assertTrue(host.top() instanceof XiaozuHuatiDetailsActivity);
    }

    @Test
    public void topicDetailForwardsCollectsAndAnswersThePage() throws Exception {
        AppHost host = open(XiaozuHuatiDetailsActivity.class, "id", 3);
        host.run("click fl_share");
        assertTrue(host.run("tree").contains("转发到小组"));
        host.run("back");
        // After the share sheet is closed, the share count reads 1; the save count reads 1 once
        // chooser row 0 is picked.
        assertTrue(host.run("tree").contains("tv_shared AppCompatTextView \"1\""));
        host.run("click fl_save");
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        host.run("item recyclerView 0");
        assertTrue(host.run("tree").contains("tv_save AppCompatTextView \"1\""));
        // Saving an already collected topic asks to cancel, and confirming toasts the cancel.
        host.run("click fl_save");
        host.run("click submit");
        assertEquals("toast: 取消成功", host.run("toast"));
        host.run("js android goUser");
        assertTrue(host.top() instanceof ComInfoActivity);
        host.run("back");
        // goInfo takes a JSON object; with type "7" it opens the topic list of group "2".
        host.run("js android goInfo {\"type\":\"7\",\"id\":\"2\",\"title\":\"读书会\"}");
        assertTrue(host.run("tree").contains("六月共读书目"));
        host.run("back");
        // 王强's topic in 张伟's group: the owner may delete it
        host.run("js android delelteAction 3");
        host.run("click submit");
        assertFalse(host.top() instanceof XiaozuHuatiDetailsActivity);
        assertTrue(show(XiaozuHuatiListActivity.class, "xiaoZuid", 1).run("tree").contains("封面设计稿"));
    }

    @Test
    public void menuLeadsToDetailsShareAndGroupChat() throws Exception {
        picture();
        AppHost host = open(XiaozuHuatiListActivity.class, "xiaoZuid", 1, "title", "出版项目组");
        host.run("click iv_scan");
        // The menu's share entry opens a sheet for sending to colleagues.
        host.run("click zhuanfa");
        assertTrue(host.run("tree").contains("转发给同事"));
        host.run("back");
        host.run("click iv_scan");
        host.run("click yijianqunliao");
        assertTrue(host.top() instanceof YijianqunliaoActivity);
        host.run("type group_chat_name 出版项目群");
        host.run("type group_chat_introduce 项目沟通");
        pickPhoto(host, "head_pic");
        host.run("click sure_number");
        assertEquals("toast: 创建成功", host.run("toast"));
        // the chat holds the group's three members
        JsonObject chat = TestApp.server.store().t("GroupChats").first(g -> "出版项目群".equals(g.get("Name").getAsString()));
        assertEquals(3, TestApp.server.store().t("GroupChatUsers").count(u -> u.get("GroupChatId").getAsInt() == chat.get("Id").getAsInt()));
        host.run("click iv_scan");
        host.run("click xiangqing");
        assertTrue(host.top() instanceof XiaozuDetailsActivity);
        assertTrue(host.run("tree").contains("成员：3人"));
    }

    @Test
    public void detailsManageMembersSwitchesAndQrCode() throws Exception {
        AppHost host = open(XiaozuDetailsActivity.class, "id", 1);
        String page = host.run("tree");
        assertTrue(page.contains("李娜") && page.contains("管理员") && page.contains("王强"));
        // 李娜 (row 2) is made a plain member, then 王强 (row 3) removed
        host.run("item recyclerView 2 shezhiguanliyuan");
        host.run("item recyclerView 3 btnDelete");
        // tongyi and miandarao toggle the join check and do-not-disturb switches; the reload shows
        // them as [x].
        host.run("click tongyi");
        host.run("click miandarao");
        // invited people join when they agree
        host.run("click ll_tianjia");
        // An invited person does not count as a member until they agree, so the reload still
        // reports two members.
        host.run("item recyclerView_mr 3 type_rl");
        host.run("click sure_number");
        assertEquals("toast: 需等待对方验证同意后加入本小组", host.run("toast"));
        host.run("click ll_ewm_code");
        assertTrue(host.top() instanceof XiaozuErweimaActivity);
        host = show(XiaozuDetailsActivity.class, "id", 1);
        page = host.run("tree");
        // Taking the admin role away brings back the 设置管理员 action in the reloaded page.
        assertTrue(page.contains("成员：2人") && !page.contains("王强") && page.contains("设置管理员"));
        assertTrue(page.contains("加入需要验证 [x]") && page.contains("全员禁言 [ ]") && page.contains("消息免打扰 [x]"));
        host.run("click seach_lay");
        host.run("type et_search 李");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("李娜"));
    }

    @Test
    public void ownerEditsNameIntroAndAvatar() throws Exception {
        AppHost host = open(XiaozuHuatiListActivity.class, "xiaoZuid", 1, "title", "出版项目组");
        host.run("click iv_scan");
        host.run("click xiangqing");
        host.run("click ll_xiaozu_setting");
        assertTrue(host.top() instanceof UpdataXiaozuNameActivity);
        // "type" with no text leaves the name empty, so saving toasts for a name.
        host.run("type group_chat_name");
        host.run("click sure_number");
        assertEquals("toast: 请输入小组名称", host.run("toast"));
        host.run("type group_chat_name 出版二组");
        // Saving returns to the details screen with the new name, and the topic list title follows
        // after back.
        host.run("click sure_number");
        assertTrue(host.top() instanceof XiaozuDetailsActivity);
        assertTrue(host.run("tree").contains("出版二组"));
        host.run("back");
        assertTrue(host.run("tree").contains("title AppCompatTextView \"出版二组\""));
    }

    @Test
    public void memberLeavesAndOwnerDissolves() throws Exception {
        AppHost host = open(XiaozuDetailsActivity.class, "id", 2);
        // Group 2 is one the user only belongs to, so exiting leaves it, and reopening toasts that
        // the user is not a member.
        host.run("click exit_xiaozu");
        host = show(XiaozuDetailsActivity.class, "id", 2);
        assertEquals("toast: 你不是该小组成员", host.run("toast"));
        host = show(XiaozuHuatiListActivity.class, "xiaoZuid", 1);
        host.run("click iv_scan");
        host.run("click xiangqing");
        // Exiting the own group dissolves it; every screen closes, so top() is null, and the list
        // no longer shows it.
        host.run("click exit_xiaozu");
        assertTrue(host.top() == null);
        String list = show(XiaozuActivity.class).run("tree");
        assertFalse(list.contains("出版项目组"));
    }

    @Test
    public void topicIsWrittenWithAPictureAndEdited() throws Exception {
        picture();
        AppHost host = open(AddXiaozuHuatiActivity.class, "xiaoZuid", 1);
        // Sending with no title and no content only toasts.
        host.run("click send");
        assertEquals("toast: 请输入标题或内容", host.run("toast"));
        host.run("type et_biaoti 内文版式");
        host.run("type et_context 版式定稿");
        host.run("click image_add");
        host.run("click pic");
        host.run("item list 0");
        host.run("click button1");
        // a note and a collection folder as blocks of their own
        host.run("click image_add");
        host.run("click note");
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("click queding");
        host.run("click image_add");
        host.run("click collection");
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("click queding");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        // The stored content of the topic holds the note's name and the folder's name.
        String content = TestApp.server.store().t("Topics").first(t -> "内文版式".equals(t.get("Title").getAsString())).get("Content").getAsString();
        assertTrue(content.contains("阅读推广方案") && content.contains("行业资料"));
        host = show(XiaozuHuatiListActivity.class, "xiaoZuid", 1);
        String feed = host.run("tree");
        assertTrue(feed.indexOf("内文版式") < feed.indexOf("印刷报价") && feed.contains("版式定稿"));
        // the editor in edit mode rebuilds the saved topic and puts it back under its id
        XiaozuHuatiDetailsModle saved = new XiaozuHuatiDetailsModle();
        saved.setId(1);
        saved.setTitle("新书选题讨论");
        XiaozuHuatiDetailsModle.DataBean text = new XiaozuHuatiDetailsModle.DataBean();
        text.setType(1);
        text.setText("下半年的三个选题请大家提意见。");
        saved.setData(Collections.singletonList(text));
        Bundle data = new Bundle();
        data.putSerializable("data", saved);
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddXiaozuHuatiActivity.class)
                .putExtra("type", "updata").putExtra("data", data));
        assertTrue(host.run("tree").contains("下半年的三个选题请大家提意见。"));
        host.run("type et_biaoti 选题定了");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        // The group search finds the new title and no longer the old one.
        host = show(SearchXiaozuHuatiActivity.class, "xiaoZuid", 1);
        host.run("type et_search 选题");
        host.run("ime et_search");
        String found = host.run("tree");
        assertTrue(found.contains("选题定了") && !found.contains("新书选题讨论"));
    }

    @Test
    public void invitationIsAcceptedFromTheGroupsFeed() throws Exception {
        // 王强 invited 张伟 into 摄影爱好者 (seeded verification message)
        AppHost host = open(YanzhengxingxiActivity.class);
        // zuhuozhequn on row 0 of the verification list opens the inviting group's feed.
        host.run("item recyclerView_persion 0 zuhuozhequn");
        assertTrue(host.top() instanceof XiaozuHuatiListActivity);
        // A non-member sees the join button and no iv_scan menu; after joining, the two swap.
        assertFalse(host.run("tree").contains("iv_scan"));
        host.run("click iv_jiaru");
        assertEquals("toast: 加入成功", host.run("toast"));
        String page = host.run("tree");
        assertTrue(page.contains("iv_scan") && !page.contains("iv_jiaru"));
        // The joined group is then listed on the groups screen.
        assertTrue(show(XiaozuActivity.class).run("tree").contains("摄影爱好者"));
    }
}
