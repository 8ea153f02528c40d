/*
 * Messaging tests that drive the app through AppHost text commands under Robolectric. The commands
 * are type, click, item, hold, tree, toast, back, wait, ime and page. After each flow the tests
 * check the screen, the records in the backend Store reached through TestApp.server, and, in
 * places, the IM client's local conversations via EMClient. Shared helpers sign in with the SMS
 * code the server recorded, sign out through the drawer, put small pictures in storage for the
 * pickers, look up a group membership row, and find a list row by the text it shows. Tests that
 * open a screen directly with AppHost.open first sign in on a launched host so that a session
 * exists.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.elrivio.tederen.activity.AccessToGroupActivity;
import com.elrivio.tederen.activity.MainActivity;
import com.elrivio.tederen.activity.MessageWorkGroupActivity;
import com.elrivio.tederen.activity.Share.ShareToMessageChosePersionActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.group.AddNewGroupChatActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.group.GroupMessageDetailsActivity;
import com.elrivio.tederen.activity.group.GroupMessageDetailsNewPersionsActivity;
import com.elrivio.tederen.activity.group.GroupMessageDetailsNewActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuErweimaActivity;
import com.elrivio.tederen.fragment.chat.ChatActivity;
import com.elrivio.tederen.fragment.choseapplication.ChoseApplicationChannel;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.fragment.message.ChatPersionDetailsNewActivity;
import com.elrivio.tederen.fragment.message.SearchNewPersionActivity;
import com.elrivio.tederen.fragment.message.SearchPersionActivity;
import com.elrivio.tederen.fragment.message.XinyuanYijianqunliaoActivity;
import com.elrivio.tederen.fragment.message.adapter.MessageChannelAdapter;
import com.elrivio.tederen.receiver.HeadsetReceiver;
import com.elrivio.tederen.server.Store;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Messages and group chats from the message tab, against the backend stand-in and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The code is requested before lastSmsCode is read, because the server only holds a code for
     * the phone after tv_get_code is clicked. The same host is returned so a call can be chained
     * onto AppHost.launch().
     */
    static AppHost signIn(AppHost host, String phone) throws Exception {
        host.run("type et_phone " + phone);
        host.run("click tv_get_code");
        host.run("type et_code " + TestApp.server.lastSmsCode(phone));
        host.run("click btn_login");
        return host;
    }

    /** Signs out through the drawer's settings. */
    static void signOut(AppHost host) throws Exception {
        // The four clicks must run in this order, since each one acts on the screen or dialog the
        // previous click opened.
        host.run("click iv_menu");
        host.run("click ll_sz");
        host.run("click tv_exit");
        host.run("click submit");
    }

    /** A small picture in the device's storage, for the pickers. */
    static void picture(String name) throws Exception {
        // The root is created first so the stream can open. Callers write the picture before a
        // picker opens, because the tests choose "item list 0" and need the file already in the
        // listing.
        File dir = android.os.Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Store store() {
        return TestApp.server.store();
    }

    /** The member row of a user in a group chat, or null. */
    static JsonObject member(int groupId, int userId) {
        // Returns the first GroupChatUsers row whose GroupChatId and UserId both match. The tests
        // treat null as "not a member".
        return store().t("GroupChatUsers").first(m -> m.get("GroupChatId").getAsInt() == groupId && m.get("UserId").getAsInt() == userId);
    }

    @Test
    public void createGroupChatFromTheMessageFolder() throws Exception {
        picture("avatar.png");
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        // Row 1 of the message list is a folder, and opening it leads to MessageWorkGroupActivity.
        host.run("item rv_msg_group 1 ll_title");
        assertTrue(host.top() instanceof MessageWorkGroupActivity);
        host.run("click iv_scan");
        host.run("click creat_group_chat");
        assertTrue(host.top() instanceof XinyuanYijianqunliaoActivity);
        // Submitting with an empty name must stop at the name check before any group is made.
        host.run("click sure_number");
        assertEquals("toast: 请输入群聊名称", host.run("toast"));
        host.run("type group_chat_name 选题讨论群");
        host.run("type group_chat_introduce 下季度选题");
        // an avatar and the people of 财务部
        host.run("click head_pic");
        host.run("click from_album");
        host.run("item list 0");
        host.run("click button1");
        // The add picker's position 3 chooses a department's people. The later member(id, 4) check
        // confirms that user 4 was added.
        host.run("click add");
        host.run("item recyclerView_mr 3 type_rl");
        host.run("click sure_number");
        // The first sure_number only confirms the picked people and returns to the form with a
        // count; the second one creates the group.
        assertTrue(host.run("tree").contains("已选1人"));
        host.run("click sure_number");
        assertTrue(host.top() instanceof XiaozuErweimaActivity);
        assertTrue(host.run("tree").contains("选题讨论群"));
        JsonObject group = store().t("GroupChats").first(g -> g.get("Name").getAsString().equals("选题讨论群"));
        // The avatar must have gone through the server's upload, whose URLs contain /files/, and
        // user 4 must have a membership row.
        assertTrue(group.get("AvatarUrl").getAsString().contains("/files/") && member(group.get("Id").getAsInt(), 4) != null);
        // the new group is among the creator's contacts
        host.run("back");
        host.run("back");
        assertTrue(host.run("tree").contains("选题讨论群"));
    }

    @Test
    public void messageFolderShowsUnreadMessagesAndEditsItsRows() throws Exception {
        // 王强 writes to 张伟, whose contact 王强 is in his folder 项目组
        AppHost host = signIn(AppHost.launch(), "13800000003");
        host.run("click tab_message");
        host.run("item rv_msg_group 0 ll_title");
        assertTrue(host.run("tree").contains("张伟"));
        host.run("type ease_edit_message 样书已到");
        host.run("click ease_btn_send");
        host.run("back");
        // Signing out and back in as user 1 on the same host makes the message just sent arrive as
        // an unread one.
        signOut(host);
        signIn(host, "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 1 ll_title");
        String folder = host.run("tree");
        // The tree output includes view ids and class names, so this matches an unread badge that
        // shows exactly 1.
        assertTrue(folder, folder.contains("王强") && folder.contains("样书已到") && folder.contains("msg_count AppCompatTextView \"1\"")
                && folder.contains("编辑部群"));
        // reading the chat clears the count
        host.run("item rv_msg_group 0 ll_title");
        assertTrue(host.top() instanceof ChatActivity);
        host.run("back");
        assertFalse(host.run("tree").contains("msg_count"));
        // pin 编辑部群: it goes first (编辑部群, 王强, 陈静)
        host.run("item rv_msg_group 2 btnTop");
        assertTrue(host.run("tree").contains("取消置顶"));
        // delete 王强
        host.run("item rv_msg_group 1 btnDelete");
        host.run("click submit");
        assertFalse(host.run("tree").contains("王强"));
        // batch edit: nothing chosen, then 陈静 moved to the top level, then the rest deleted
        host.run("click iv_scan");
        host.run("click plbianji");
        // Deleting with nothing selected only warns. Selecting row 1 and moving it with
        // bianji_foot_lay_yd and genmulu takes that contact out of this folder.
        host.run("click bianji_foot_lay_sc");
        assertEquals("toast: 请选择你要删除的文件", host.run("toast"));
        host.run("item rv_msg_group 1 ll_title");
        host.run("click bianji_foot_lay_yd");
        host.run("click genmulu");
        assertTrue(host.top() instanceof MessageWorkGroupActivity);
        assertFalse(host.run("tree").contains("陈静"));
        // the batch edit's back arrow leaves it: a row opens its chat again
        host.run("click iv_scan");
        host.run("click plbianji");
        // Leaving batch edit by its back arrow must return rows to normal behaviour, so clicking
        // row 0 opens a chat again.
        host.run("click bianji_titel_iv_back");
        host.run("item rv_msg_group 0 ll_title");
        assertTrue(host.top() instanceof ChatActivity);
        host.run("back");
        host.run("click iv_scan");
        host.run("click plbianji");
        // Select all, delete, confirm. The store check then shows that no Middles row still has
        // ParentId 1.
        host.run("click bianji_titel_tv_quanxuan");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        assertFalse(host.run("tree").contains("编辑部群"));
        assertEquals(0, store().t("Middles").count(m -> m.get("ParentId").getAsInt() == 1));
        host.run("back");
        // Back at the top level, the contact moved out of the folder is listed.
        assertTrue(host.run("tree").contains("陈静"));
    }

    @Test
    public void groupChatSettingsAsItsAdmin() throws Exception {
        picture("new-avatar.png");
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 2 ll_title");
        assertTrue(host.run("tree").contains("项目协调群"));
        host.run("type ease_edit_message 周五开会");
        host.run("click ease_btn_send");
        host.run("click ease_title_right");
        assertTrue(host.top() instanceof GroupMessageDetailsNewActivity);
        // This object is read again after later actions, so those assertions depend on the backend
        // updating this same GroupChats entry.
        JsonObject group = store().t("GroupChats").get(2);
        // Each switch sets one flag. The QR switch writes to the group row, while do-not-disturb
        // and pin write to user 1's membership row, which member(2, 1) looks up fresh each time.
        host.run("click sw_code_qlewm");
        assertTrue(group.get("IsOpenQrCoder").getAsBoolean());
        host.run("click sw_code_xxmdr");
        assertTrue(member(2, 1).get("IsDisturb").getAsBoolean());
        host.run("click sw_code_zdlt");
        assertTrue(member(2, 1).get("IsTop").getAsBoolean());
        // add the people of 编辑部: the chat stays open
        host.run("item rvGroupMembers 3 iv_head");
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
        String added = host.run("tree");
        assertTrue(added, added.contains("李娜"));
        assertTrue(member(2, 2) != null);
        host.run("back");
        assertTrue(host.top() instanceof ChatActivity);
        host.run("click ease_title_right");
        // mute all
        host.run("click ll_qunguanli");
        host.run("click jingyan");
        assertTrue(group.get("IsWords").getAsBoolean());
        host.run("back");
        // rename: the name is required
        host.run("click ll_xiugaiqunliao");
        // The field is typed with no text, so the save fails the required-name check.
        host.run("type et_search");
        host.run("click tv_save");
        assertEquals("toast: 请输入群昵称", host.run("toast"));
        host.run("type et_search 项目推进群");
        host.run("click tv_save");
        assertTrue(host.run("tree").contains("项目推进群"));
        // a new avatar
        host.run("click ll_xiugaiqunliao");
        host.run("click biangengtubiao");
        host.run("click from_album");
        host.run("item list 0");
        host.run("click button1");
        // The new avatar is stored under an upload name, so its URL contains /files/up-.
        host.run("click tv_save");
        assertTrue(group.get("AvatarUrl").getAsString().contains("/files/up-"));
        // remove 王强: the remove tile comes last; with nobody ticked the removal is refused
        host.run("item rvGroupMembers " + (((android.support.v7.widget.RecyclerView) host.view("rvGroupMembers")).getAdapter().getItemCount() - 1) + " iv_head");
        host.run("click sure_number");
        assertEquals("toast: 请选择成员", host.run("toast"));
        // Ticking the first listed member and confirming removes that member and returns to the
        // details screen.
        host.run("item recyclerViewuser 0 type_rl");
        host.run("click sure_number");
        assertTrue(host.top() instanceof GroupMessageDetailsNewActivity);
        assertFalse(host.run("tree").contains("王强"));
        // remove 李娜, found by name
        host.run("item rvGroupMembers " + (((android.support.v7.widget.RecyclerView) host.view("rvGroupMembers")).getAdapter().getItemCount() - 1) + " iv_head");
        host.run("click seach_lay");
        host.run("type et_search 李");
        // ime fires the field's keyboard action, which runs the search; the first result is then
        // ticked and confirmed.
        host.run("ime et_search");
        host.run("item recyclerView 0 type_rl");
        host.run("click queding");
        assertTrue(host.top() instanceof GroupMessageDetailsNewActivity);
        assertEquals(null, member(2, 2));
        // clear the history of this device
        host.run("click clear_history");
        host.run("click submit");
        // Clearing history empties only the local IM conversation tederen_g2, which is checked
        // through EMClient rather than the store.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("tederen_g2").getAllMsgCount());
        // dissolve: the chat closes too and the group leaves the list
        host.run("click cancel");
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(host.run("tree").contains("项目推进群"));
        assertEquals(null, store().t("GroupChats").get(2));
    }

    @Test
    public void memberLeavesAGroupChat() throws Exception {
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 1 ll_title");
        // Inside the folder, row 2 is a group where user 1 is not the admin.
        host.run("item rv_msg_group 2 ll_title");
        host.run("click ease_title_right");
        // not the admin: no group management
        assertFalse(host.run("tree").contains("ll_qunguanli"));
        // For a plain member, cancel leaves the group and returns to the folder, and user 1's
        // membership row in group 1 is gone.
        host.run("click cancel");
        assertTrue(host.top() instanceof MessageWorkGroupActivity);
        assertFalse(host.run("tree").contains("编辑部群"));
        assertEquals(null, member(1, 1));
    }

    @Test
    public void personCardBlocksAndStartsAChat() throws Exception {
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 2 ll_title");
        host.run("click ease_title_right");
        // Position 2 of the member grid is user 4's head.
        host.run("item rvGroupMembers 2 iv_head");
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(host.run("tree").contains("陈静"));
        host.run("click lahei");
        assertEquals("toast: 已加入黑名单", host.run("toast"));
        // Exactly one blacklist row must exist for user 1 blocking user 4, which also rules out a
        // duplicate.
        assertEquals(1, store().t("Blacklists").count(b -> b.get("UserId").getAsInt() == 1 && b.get("BlackUserId").getAsInt() == 4));
        host.run("click faxiaoxi");
        assertTrue(host.top() instanceof ChatActivity);
        assertTrue(host.run("tree").contains("陈静"));
        // the chat's details: pin it
        host.run("click ease_title_right");
        assertTrue(host.top() instanceof ChatPersionDetailsNewActivity);
        host.run("click sw_code_zdlt");
        assertEquals("toast: 操作成功", host.run("toast"));
    }

    @Test
    public void personCardCallsAndOpensNotesCollectionsAndALetter() throws Exception {
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 0 ll_title");
        host.run("click ease_title_right");
        host.run("click head_pic");
        assertTrue(host.top() instanceof ComInfoActivity);
        host.run("click phone");
        // host.opened keeps the intents the app started. The last one must be a dial intent for
        // the contact's number.
        assertEquals("tel:13800000002", host.opened.get(host.opened.size() - 1).getDataString());
        host.run("click biji");
        String notes = host.run("tree");
        assertTrue(notes, notes.contains("李娜的笔记") && notes.contains("读书笔记"));
        host.run("back");
        host.run("click shouchang");
        String collections = host.run("tree");
        assertTrue(collections, collections.contains("李娜的收藏") && collections.contains("阅读推广"));
        host.run("back");
        // a letter to her: the editor comes with her as its receiver
        host.run("click zhangneixing");
        // page fills the letter editor's title and body fields.
        host.run("page title 样书寄送");
        host.run("page text 样书已寄出");
        host.run("click send");
        // The letter is found by its title, and then one of its MissiveReceivers rows must name
        // user 2.
        JsonObject letter = store().t("Missives").first(l -> "样书寄送".equals(l.get("Title").getAsString()));
        assertTrue(store().t("MissiveReceivers").first(r -> r.get("MissiveId").getAsInt() == letter.get("Id").getAsInt()
                && r.get("UserId").getAsInt() == 2) != null);
    }

    @Test
    public void chatSendsPictureVoiceAndTextThenRecallsDeletesAndForwards() throws Exception {
        picture("photo.png");
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 0 ll_title");
        host.run("click ease_btn_more");
        host.run("click ease_extend_album");
        host.run("item list 0");
        host.run("click button1");
        // Choosing a picture sends it at once and leaves the chat on top, where an image row
        // appears.
        assertTrue(host.top() instanceof ChatActivity);
        assertTrue(host.run("tree").contains("ease_row_image"));
        // a voice clip: press to speak for a second
        host.run("click ease_btn_voice");
        // The touches are sent straight to the view because recording needs a press and a release
        // with real time in between. wait 1100 lets that time pass, and settle runs the work the
        // release started.
        android.view.View speak = host.view("ease_btn_press_to_speak");
        long t = android.os.SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.run("wait 1100");
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1100, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        host.settle();
        // a second or a little more of wall-clock time, as the machine's load allows
        assertTrue(host.run("tree").matches("(?s).*语音 [12]\u2033.*"));
        host.run("click ease_btn_voice");
        // a text that is recalled, one that is deleted, and one that is copied and forwarded to 王强
        for (String text : new String[]{"发错了", "多余的一句", "会议改到三点"}) {
            host.run("type ease_edit_message " + text);
            host.run("click ease_btn_send");
        }
        // hold long-presses the message bubble on the found row. In this text menu, item2 recalls,
        // item3 deletes, item0 copies and item1 forwards.
        host.run("hold ease_list " + rowOf(host, "ease_list", "发错了") + " ease_row_bubble");
        host.run("click qq_tip_item2");
        // the recall runs on a thread of its own: wait until its placeholder shows
        String recalled = host.run("tree");
        // This polls up to 50 times at 100 ms, about five seconds, before the assertion below
        // reports the last tree.
        for (int i = 0; i < 50 && !recalled.contains("您撤回了一条消息"); i++) {
            host.run("wait 100");
            recalled = host.run("tree");
        }
        assertTrue(recalled, recalled.contains("您撤回了一条消息"));
        assertFalse(host.run("tree").contains("发错了"));
        host.run("hold ease_list " + rowOf(host, "ease_list", "多余的一句") + " ease_row_bubble");
        host.run("click qq_tip_item3");
        assertFalse(host.run("tree").contains("多余的一句"));
        // The same long-press is needed twice. The row is found once, because copying does not
        // change the list.
        String last = "hold ease_list " + rowOf(host, "ease_list", "会议改到三点") + " ease_row_bubble";
        host.run(last);
        host.run("click qq_tip_item0");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会议改到三点", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.run(last);
        host.run("click qq_tip_item1");
        host.run("click zhuanfatoxiaoxi");
        assertTrue(host.top() instanceof ShareToMessageChosePersionActivity);
        String choices = host.run("tree");
        assertTrue(choices, choices.contains("王强"));
        // Position 1 of the recent chats list is the contact the message is forwarded to, and that
        // chat then opens with the message in it.
        host.run("item recyclerView_zjlt 1");
        assertTrue(host.run("tree").contains("王强"));
        assertTrue(host.run("tree").contains("会议改到三点"));
        // and on to 陈静, picked from the address book (财务部)
        host.run("hold ease_list " + rowOf(host, "ease_list", "会议改到三点") + " ease_row_bubble");
        host.run("click qq_tip_item1");
        host.run("click zhuanfatoxiaoxi");
        host.run("click dw_list");
        host.run("item recyclerView_mr 3");
        host.run("item recyclerView_zj 0");
        String picked = host.run("tree");
        assertTrue(picked, picked.contains("陈静") && picked.contains("会议改到三点"));
    }

    /** Position of the row that shows this entry in a list (the file picker's files, the chat's messages). */
    static int rowOf(AppHost host, String list, String text) {
        // Scans from the last row toward the first, so the newest matching entry wins. For
        // example, a message forwarded twice is found at its latest copy. A chat message is
        // matched on its app_title attribute, or on its body text when that attribute is absent.
        // Any other item is matched on its String.valueOf text. If nothing matches, an
        // AssertionError fails the test with the text and the list id.
        android.widget.ListView lv = (android.widget.ListView) host.view(list);
        for (int i = lv.getCount() - 1; i >= 0; i--) {
            Object item = lv.getItemAtPosition(i);
            String shown = item instanceof com.hyphenate.chat.EMMessage ? ((com.hyphenate.chat.EMMessage) item).getStringAttribute("app_title", String.valueOf(((com.hyphenate.chat.EMMessage) item).getBody())) : String.valueOf(item);
            if (shown.contains(text)) return i;
        }
        throw new AssertionError(text + " is not in " + list);
    }

    @Test
    public void chatCardsFromACollectionANoteAndAFileOpenAndForwardToAGroup() throws Exception {
        // A small file with a PDF header is written so the file picker lists it. Its row is then
        // found by name, since other files may be in storage.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "季度报表.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 report".getBytes("UTF-8"));
        }
        AppHost host = signIn(AppHost.launch(), "13800000001");
        host.run("click tab_message");
        host.run("item rv_msg_group 0 ll_title");
        // a collected article
        host.run("click ease_btn_more");
        host.run("click ease_extend_collection");
        // xuanzhong toggles a row's selection, and queding sends the chosen items as cards. Here
        // position 2 is an article; below, two notes rows are picked together.
        host.run("item recyclerView_persion 2 xuanzhong");
        host.run("click queding");
        assertTrue(host.run("tree").contains("公司召开2019年度工作会议"));
        // a note and a note folder
        host.run("click ease_btn_more");
        host.run("click ease_extend_note");
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("item recyclerView_persion 1 xuanzhong");
        host.run("click queding");
        assertTrue(host.run("tree").contains("工作笔记"));
        // a file: uploaded, then sent as a card
        host.run("click ease_btn_more");
        host.run("click ease_extend_file");
        // Choosing a file uploads it and sends the card straight away, so the chat stays on top.
        host.run("item list " + rowOf(host, "list", "季度报表.pdf"));
        assertTrue(host.top() instanceof ChatActivity);
        assertTrue(host.run("tree").contains("季度报表.pdf"));
        // each card opens its own screen
        host.run("item ease_list " + rowOf(host, "ease_list", "季度报表.pdf") + " ease_row_bubble");
        assertTrue(host.top() instanceof OpenDomnYuLanActivity);
        host.run("back");
        host.run("item ease_list " + rowOf(host, "ease_list", "公司召开") + " ease_row_bubble");
        assertTrue(host.top() instanceof ArticleDetailsActivity);
        host.run("back");
        host.run("item ease_list " + rowOf(host, "ease_list", "工作笔记") + " ease_row_bubble");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.note.MyBijiActivity);
        host.run("back");
        // forward the article card to a group found by its name
        host.run("hold ease_list " + rowOf(host, "ease_list", "公司召开") + " ease_row_bubble");
        // For a card, item0 of the long-press menu leads to forwarding, unlike the text menu where
        // item0 copies.
        host.run("click qq_tip_item0");
        host.run("click zhuanfatoxiaoxi");
        // zj_list switches to the group list, and its name search finds the group, whose chat then
        // opens with the card.
        host.run("click zj_list");
        host.run("click seach_lay");
        host.run("type et_search 编辑");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertTrue(host.top() instanceof ChatActivity);
        String group = host.run("tree");
        assertTrue(group, group.contains("编辑部群") && group.contains("公司召开2019年度工作会议"));
    }

    @Test
    public void findPeopleOpensTheirCard() throws Exception {
        signIn(AppHost.launch(), "13800000001");
        // Signing in on a launched host sets up the session that this second host, opened on the
        // search screen, relies on.
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SearchNewPersionActivity.class));
        // An empty search must list nobody.
        host.run("ime et_search");
        assertFalse(host.run("tree").contains("陈静"));
        host.run("type et_search 陈");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("陈静"));
        host.run("item recyclerView 0");
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(host.run("tree").contains("财务部"));
        // the search is kept in the history until it is cleared
        host.run("back");
        host.run("click cancal");
        // The tree quotes view text, so a quoted single character matches the saved history entry
        // and not a longer name.
        assertTrue(host.run("tree").contains("\"陈\""));
        host.run("click tv_clear");
        host.run("click submit");
        assertFalse(host.run("tree").contains("\"陈\""));
        // the placeholder search only says what was asked
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SearchPersionActivity.class));
        host.run("type et_search 王强");
        host.run("ime et_search");
        assertEquals("toast: 搜索内容为王强", host.run("toast"));
        host.run("click tv_history");
        assertEquals("toast: 开发中...", host.run("toast"));
    }

    @Test
    public void allMembersOfAGroupChatAndTheOlderDetails() throws Exception {
        signIn(AppHost.launch(), "13800000001");
        // The imid extra selects group 1 by its IM id. The header counts three members, and typing
        // in the field filters the grid by name.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), GroupMessageDetailsNewPersionsActivity.class).putExtra("imid", "tederen_g1");
        AppHost host = AppHost.open(all);
        assertTrue(host.run("tree").contains("群成员(3)"));
        host.run("type et_search 王");
        String found = host.run("tree");
        assertTrue(found, found.contains("王强") && !found.contains("李娜"));
        host.run("item rvGroupMembers 0 iv_head");
        assertTrue(host.top() instanceof ComInfoActivity);
        // the older details screen, as a member who is not the admin: no rename, then leave
        AccessToGroupBean bean = new Gson().fromJson("{\"GroupChat\":{\"Id\":1,\"Name\":\"编辑部群\",\"Introduce\":\"编辑部日常沟通\","
                + "\"UserId\":2,\"GroupChatImId\":\"tederen_g1\"},\"IsAdmin\":false,\"IsUser\":true,"
                + "\"Item\":[{\"UserId\":2,\"UserName\":\"李娜\"},{\"UserId\":1,\"UserName\":\"张伟\"},{\"UserId\":3,\"UserName\":\"王强\"}]}",
                AccessToGroupBean.class);
        GroupMessageDetailsActivity.tothis(host.top(), bean);
        host.settle();
        String older = host.run("tree");
        assertTrue(older, older.contains("编辑部群"));
        // Position 5 of this grid is an admin-only action, which is refused with a toast.
        host.run("item rvGroupMembers 5");
        assertEquals("toast: 您不是管理员", host.run("toast"));
        // The grid's last item holds the leave control. Leaving removes user 1's membership row in
        // group 1.
        int cancel = ((android.support.v7.widget.RecyclerView) host.view("rvGroupMembers")).getAdapter().getItemCount() - 1;
        host.run("item rvGroupMembers " + cancel + " cancel");
        assertEquals("toast: 退群成功", host.run("toast"));
        assertEquals(null, member(1, 1));
    }

    @Test
    public void createAGroupChatWithAvatarAndMembers() throws Exception {
        picture("group.png");
        signIn(AppHost.launch(), "13800000001");
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddNewGroupChatActivity.class));
        host.run("type group_chat_name 出版协调群");
        host.run("type group_chat_introduce 排期与印制");
        host.run("click sure_number");
        assertEquals("toast: 请选择头像", host.run("toast"));
        host.run("click group_chat_head_introcal");
        host.run("click from_album");
        host.run("item list 0");
        host.run("click button1");
        host.run("click add");
        host.run("item recyclerView_mr 3 type_rl");
        host.run("click sure_number");
        assertTrue(host.run("tree").contains("已选1人"));
        // a name of a full-width space is refused by the server; the corrected one goes through
        host.run("type group_chat_name \u3000");
        host.run("click sure_number");
        assertEquals("toast: 请输入群聊名称", host.run("toast"));
        assertTrue(host.view("sure_number").isEnabled());
        host.run("type group_chat_name 出版协调群");
        host.run("click sure_number");
        assertEquals("toast: 创建成功", host.run("toast"));
        JsonObject group = store().t("GroupChats").first(g -> g.get("Name").getAsString().equals("出版协调群"));
        assertTrue(group.get("AvatarUrl").getAsString().contains("/files/"));
        int id = group.get("Id").getAsInt();
        assertTrue(member(id, 1) != null && member(id, 4) != null);
    }

    @Test
    public void callConferenceAndLiveRecordsHaveTheirOwnRows() throws Exception {
        AppHost host = signIn(AppHost.launch(), "13800000001");
        // records as the IM service delivers them from 李娜
        String[][] records = {{"is_voice_call", "通话时长 00:12"}, {"conferenceId", "邀请你加入会议"}, {"em_conference_op", "邀请你观看直播"}};
        for (String[] r : records) {
            com.hyphenate.chat.EMMessage m = com.hyphenate.chat.EMMessage.createReceiveMessage(com.hyphenate.chat.EMMessage.Type.TXT);
            m.addBody(new com.hyphenate.chat.EMTextMessageBody(r[1]));
            m.setFrom("tederen_u2");
            m.setTo("tederen_u1");
            if (r[0].equals("is_voice_call")) m.setAttribute(r[0], true);
            else m.setAttribute(r[0], r[0].equals("conferenceId") ? "c1" : "invite");
            EMClient.getInstance().chatManager().saveMessage(m);
        }
        host.run("click tab_message");
        host.run("item rv_msg_group 0 ll_title");
        String chat = host.run("tree");
        assertTrue(chat, chat.contains("[语音通话]") && chat.contains("[会议邀请]") && chat.contains("[直播邀请]") && chat.contains("通话时长 00:12"));
    }

    @Test
    public void headsetReceiverIsRegisteredWhenTheAppStarts() {
        // The receivers registered with the application for the headset-plug broadcast must
        // include a HeadsetReceiver.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_HEADSET_PLUG))
                .stream().anyMatch(r -> r instanceof HeadsetReceiver));
    }

    @Test
    public void joinAGroupChatFromItsPreview() throws Exception {
        signIn(AppHost.launch(), "13800000001");
        // A preview of group 3 with IsUser false and two members. Confirming joins the group,
        // opens its chat and creates user 1's membership row.
        AccessToGroupBean bean = new Gson().fromJson("{\"GroupChat\":{\"Id\":3,\"Name\":\"读书会\",\"Introduce\":\"每月共读一本书\","
                + "\"GroupChatImId\":\"tederen_g3\"},\"IsUser\":false,\"Item\":[{\"UserId\":4,\"UserName\":\"陈静\"},{\"UserId\":2,\"UserName\":\"李娜\"}]}",
                AccessToGroupBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessToGroupActivity.class).putExtra("accessToGroupBean", bean);
        AppHost host = AppHost.open(intent);
        assertTrue(host.run("tree").contains("(共2人)"));
        host.run("click tv_confirm");
        assertTrue(host.top() instanceof ChatActivity);
        assertTrue(host.run("tree").contains("读书会"));
        assertTrue(member(3, 1) != null);
        // a group that is gone is refused
        store().t("GroupChats").remove(3);
        host = AppHost.open(intent);
        host.run("click tv_confirm");
        assertTrue(host.top() instanceof AccessToGroupActivity);
        assertEquals("toast: 群聊不存在", host.run("toast"));
        // a preview without members closes
        bean.getItem().clear();
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AccessToGroupActivity.class).putExtra("accessToGroupBean", bean));
        assertEquals("toast: 该群不存在", host.run("toast"));
        assertEquals(null, host.top());
    }

    @Test
    public void channelListShowsItsChannels() {
        // The adapter's count follows the list it was last given. The same channel passed twice
        // counts as 2, so duplicates are not merged.
        ChoseApplicationChannel channel = new ChoseApplicationChannel();
        channel.setChannelName("通知");
        MessageChannelAdapter adapter = new MessageChannelAdapter(new ArrayList<>(Arrays.asList(channel)));
        assertEquals(1, adapter.getItemCount());
        adapter.updateChannel(new ArrayList<>(Arrays.asList(channel, channel)));
        assertEquals(2, adapter.getItemCount());
    }
}
