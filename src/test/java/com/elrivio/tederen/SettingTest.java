/*
 * Covers the settings and profile screens. It drives them with AppHost commands, then checks the
 * tree dump, toasts, the links the app started, and the user and list rows in the server store.
 * Most tests go through open(), which signs in and taps one row of the mine tab.
 * switchIsSavedAndShownAgain reaches settings from the drawer instead and reads them back from the
 * mine tab, so the saved value has to show on the other path too. Code checks read the sent code
 * with lastSmsCode and build a wrong one that is sure to differ from it.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.elrivio.tederen.activity.BindPhoneActivity;
import com.elrivio.tederen.activity.PersonInfoActivity;
import com.elrivio.tederen.activity.SettingNickNameActivity;
import com.elrivio.tederen.activity.persionCenter.ChakeHeadActivity;
import com.elrivio.tederen.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (the switches, about, display, black list, feedback) and the profile, from the drawer and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Signs in and opens a row of the mine tab (ll_head: the profile, ll_setting: the settings). */
    private static AppHost open(String row) throws Exception {
        // Clicks go by view id, so row must be the id of a view shown on the mine tab.
        AppHost host = StartTest.signIn();
        host.run("click tab_mine");
        host.run("click " + row);
        return host;
    }

    @Test
    public void switchIsSavedAndShownAgain() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        host.run("click ll_sz");
        // Opened from the drawer, the notice switch starts on; the tree dump shows a checked
        // switch as [x].
        assertTrue(host.run("tree").contains("通知提醒 [x]"));
        // Toggling sends the change at once, and the toast confirms the save.
        host.run("click sw_notice");
        assertEquals("toast: 设置成功", host.run("toast"));
        host.run("back");
        host.run("click tab_mine");
        host.run("click ll_setting");
        String tree = host.run("tree");
        // Opened from the mine tab, notices now show off while vibrate stays on, so only the
        // toggled setting changed.
        assertTrue(tree.contains("通知提醒 [ ]") && tree.contains("振动 [x]"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        AppHost host = open("ll_setting");
        host.run("click ll_about");
        // The about page shows the version in its new_banben view.
        assertTrue(host.run("tree").contains("new_banben AppCompatTextView \"1.0.0\""));
        host.run("click tv_xieyi");
        host.run("click tv_update");
        // Neither link is shown in the app. Each tap starts an Intent whose data URL host.opened
        // records in tap order.
        assertEquals(2, host.opened.size());
        assertTrue(host.opened.get(0).getDataString().endsWith("/admin/mobile/about"));
        assertTrue(host.opened.get(1).getDataString().endsWith("/admin/mobile/download"));
        // with a lapsed session the links wait for an answer that has them
        SPUtils.put(host.top(), "token", "lapsed");
        host.run("back");
        host.run("click ll_about");
        host.run("click tv_xieyi");
        // The count staying at 2 shows that no third link was started with the lapsed token.
        assertEquals(2, host.opened.size());
    }

    @Test
    public void displaySettingsAreKept() throws Exception {
        AppHost host = open("ll_setting");
        host.run("click ll_display");
        host.run("click zs");
        host.run("back");
        host.run("click ll_display");
        String tree = host.run("tree");
        // Only zs was toggled. After reopening, tp is still off and zs is on, so the choice
        // outlived the screen.
        assertTrue(tree.contains("tp Switch \" [ ]\"") && tree.contains("zs Switch \" [x]\""));
    }

    @Test
    public void feedbackNeedsContentAndIsStored() throws Exception {
        AppHost host = open("ll_setting");
        host.run("click ll_feedback");
        host.run("click tv_submit");
        // An empty feedback is refused before anything is sent.
        assertEquals("toast: 请输入反馈内容", host.run("toast"));
        host.run("type et_content 希望增加夜间模式");
        host.run("click tv_submit");
        // One submit has to store exactly one row with this content.
        assertEquals(1, TestApp.server.store().t("Feedbacks").count(f -> "希望增加夜间模式".equals(f.get("Content").getAsString())));
    }

    @Test
    public void blackListShowsAndRemovesAPerson() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("UserId", 1);
        row.addProperty("BlackUserId", 3);
        // The row is inserted before sign-in so the list loads it on open: user 1 has blocked user
        // 3.
        TestApp.server.store().t("Blacklists").insert(row);
        AppHost host = open("ll_setting");
        host.run("click ll_black_list");
        assertTrue(host.run("tree").contains("王强"));
        host.run("item recyclerView 0 yichu");
        host.run("click submit");
        assertEquals("toast: 已移出黑名单", host.run("toast"));
        assertFalse(host.run("tree").contains("王强"));
        // Removing from the list also deletes the store row, which leaves Blacklists empty.
        assertEquals(0, TestApp.server.store().t("Blacklists").size());
    }

    @Test
    public void profileEditsReachTheMineTab() throws Exception {
        AppHost host = open("ll_head");
        host.run("click ll_nick_name");
        host.run("type et_nick_name 小张");
        // Each field page saves with tv_save and returns to the profile, which the next row click
        // needs.
        host.run("click tv_save");
        host.run("click ll_description");
        host.run("type et_content 分管出版与发行");
        host.run("click tv_save");
        host.run("click ll_sign");
        host.run("type et_content 务实");
        host.run("click tv_save");
        host.run("click ll_sex");
        // The sex dialog's NumberPicker is found by type in the front window and set directly.
        // Value 1 is then shown as 女 and stored as Female.
        NumberPicker wheel = (NumberPicker) AppHost.firstOf(host.front(), NumberPicker.class);
        wheel.setValue(1);
        host.run("click button1");
        assertTrue(host.run("tree").contains("tv_sex AppCompatTextView \"女\""));
        host.run("back");
        // Back on the mine tab, the new nickname and description show without a reopen.
        String mine = host.run("tree");
        assertTrue(mine.contains("小张") && mine.contains("分管出版与发行"));
        JsonObject me = TestApp.server.store().user(1);
        assertEquals("务实", me.get("Signature").getAsString());
        assertEquals("Female", me.get("Gender").getAsString());
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        AppHost host = open("ll_head");
        host.run("click ll_nick_name");
        // The typed nickname is whitespace only. The save is refused, and the screen stays open.
        host.run("type et_nick_name  ");
        host.run("click tv_save");
        assertEquals("toast: 昵称不能为空", host.run("toast"));
        assertTrue(host.top() instanceof SettingNickNameActivity);
    }

    @Test
    public void newPhoneNeedsItsSmsCode() throws Exception {
        AppHost host = open("ll_head");
        host.run("click ll_phone");
        host.run("type et_phone 13900000009");
        host.run("click tv_get_code");
        assertEquals("toast: 验证码已发送", host.run("toast"));
        String code = TestApp.server.lastSmsCode("13900000009");
        // The wrong code is built from the real one, so the two can never match: it is 000000
        // unless the real code is 000000, in which case it is 111111.
        host.run("type et_code " + (code.equals("000000") ? "111111" : "000000"));
        host.run("click tv_submit");
        assertEquals("toast: 验证码错误或已过期", host.run("toast"));
        assertTrue(host.top() instanceof BindPhoneActivity);
        host.run("type et_code " + code);
        // The real code binds the phone. It returns to the profile, and user 1 in the store
        // carries the new number.
        host.run("click tv_submit");
        assertTrue(host.top() instanceof PersonInfoActivity);
        assertEquals("13900000009", TestApp.server.store().user(1).get("Phone").getAsString());
    }

    @Test
    public void emailIsChangedWithTheMailedCode() throws Exception {
        AppHost host = open("ll_head");
        host.run("click ll_email");
        // The email page first shows the seeded user's current address.
        assertTrue(host.run("tree").contains("zhangwei@elrivio.example"));
        host.run("click tv_change");
        host.run("type et_email zw@elrivio.example");
        host.run("click tv_get_code");
        // The mailed code is read with lastSmsCode keyed by the address, the same call that
        // returns phone codes.
        host.run("type et_code " + TestApp.server.lastSmsCode("zw@elrivio.example"));
        host.run("click tv_submit");
        assertTrue(host.top() instanceof PersonInfoActivity);
        assertEquals("zw@elrivio.example", TestApp.server.store().user(1).get("Email").getAsString());
    }

    @Test
    public void qrCodeAndAvatarShow() throws Exception {
        AppHost host = open("ll_head");
        host.run("click ll_ewm_code");
        assertTrue(host.run("tree").contains("qr_code"));
        host.run("back");
        host.run("click portrait");
        assertTrue(host.top() instanceof ChakeHeadActivity);
        // The avatar viewer gets the image URL in its headUrl extra, and the seeded path ends in
        // avatar-1.png.
        assertTrue(host.top().getIntent().getStringExtra("headUrl").endsWith("/files/avatar-1.png"));
    }

    @Test
    public void avatarIsUploadedAndShown() throws Exception {
        // NoticeTest.photo is called with me.png before the profile opens, so the album has a
        // photo to list at row 0.
        NoticeTest.photo("me.png");
        AppHost host = open("ll_head");
        host.run("click ll_head_image");
        host.run("click from_album");
        host.run("item list 0");
        host.run("click button1");
        assertEquals("toast: 修改成功", host.run("toast"));
        String avatar = TestApp.server.store().user(1).get("AvatarUrl").getAsString();
        // The upload is stored under a server name of up- plus digits, so the check matches a
        // pattern rather than the local file name.
        assertTrue(avatar.matches(".*/files/up-\\d+\\.png"));
        host.run("click portrait");
        // The viewer is handed exactly the URL the store now holds.
        assertEquals(avatar, host.top().getIntent().getStringExtra("headUrl"));
    }
}
