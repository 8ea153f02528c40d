/*
 * Checks sign-in from the launcher and the main screen's tabs and drawer. It also holds signIn,
 * the helper that the other test classes call to start from a signed-in main screen. Sign-in pairs
 * a phone with the code the server recorded for it, read back with lastSmsCode, so no test
 * hard-codes a code. A kept session lets a later launch, or a directly opened activity, go past
 * the login screen.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrivio.tederen.activity.MainActivity;
import com.elrivio.tederen.activity.MessageWorkGroupActivity;
import com.elrivio.tederen.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: sign-in from the launcher, then MainActivity's tabs and drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The seeded user's phone, used both by signIn and by the refusal tests.
     */
    static final String PHONE = "13800000001";

    /** Signs in from the launcher as the seeded user 张伟 with the code that the stand-in sent. */
    static AppHost signIn() throws Exception {
        // The launch starts at the launcher activity, which with no kept session shows the login
        // fields used below.
        AppHost host = AppHost.launch();
        host.run("type et_phone " + PHONE);
        host.run("click tv_get_code");
        // The code has to be requested first, since lastSmsCode returns what the last request for
        // this phone sent.
        host.run("type et_code " + TestApp.server.lastSmsCode(PHONE));
        host.run("click btn_login");
        return host;
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() throws Exception {
        AppHost host = AppHost.launch();
        host.run("click tv_get_code");
        // Asking for a code with no phone is refused.
        assertEquals("toast: 请输入手机号", host.run("toast"));
        host.run("type et_phone " + PHONE);
        host.run("click btn_login");
        assertEquals("toast: 请输入验证码", host.run("toast"));
        // A login with a phone but no code is refused too, and the login screen stays on top.
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        AppHost host = AppHost.launch();
        host.run("type et_phone " + PHONE);
        host.run("click tv_get_code");
        assertEquals("toast: 短信发送成功", host.run("toast"));
        // The same wrong-code rule as elsewhere: 000000 unless that is the real code, then 111111.
        String wrong = TestApp.server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000";
        host.run("type et_code " + wrong);
        host.run("click btn_login");
        assertTrue(host.top() instanceof LoginActivity);
        // Only 验证码 is looked for, so any toast wording about the code passes.
        assertTrue(host.run("toast").contains("验证码"));
    }

    @Test
    public void rightCodeReachesMainAndTheSessionIsKept() throws Exception {
        AppHost host = signIn();
        assertTrue(host.top() instanceof MainActivity);
        // The home tab loads the seeded work-meeting article after sign-in.
        assertTrue(host.run("tree").contains("公司召开2019年度工作会议"));
        // a second start goes straight on with the kept session
        assertTrue(AppHost.launch().top() instanceof MainActivity);
    }

    @Test
    public void eachTabShowsItsData() throws Exception {
        AppHost host = signIn();
        host.run("click tab_work");
        // Each tab is checked by one seeded text: a request type for work, and the profile
        // description for mine.
        assertTrue(host.run("tree").contains("请假申请"));
        host.run("click tab_mine");
        assertTrue(host.run("tree").contains("负责公司整体运营"));
        host.run("click tab_message");
        String messages = host.run("tree");
        // The message tab lists both a contact and the folder 项目组.
        assertTrue(messages.contains("李娜") && messages.contains("项目组"));
        // the folder row opens that folder, which lists its own contacts
        host.run("item rv_msg_group 1 ll_title");
        // The folder opens as its own activity and lists the contacts inside it.
        assertTrue(host.top() instanceof MessageWorkGroupActivity);
        assertTrue(host.run("tree").contains("王强"));
    }

    @Test
    public void drawerShowsTheUserAndPicksTheTab() throws Exception {
        AppHost host = signIn();
        host.run("click iv_menu");
        // The drawer header greets the signed-in user by name.
        assertTrue(host.run("tree").contains("张伟，您好"));
        host.run("click ll_work");
        // ll_work switches the tab inside the same MainActivity and closes the drawer back to it.
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.run("tree").contains("请假申请"));
    }

    @Test
    public void aRecreatedMainShowsTheHomeTabAlone() throws Exception {
        AppHost host = signIn();
        host.run("click tab_mine");
        // Recreate rebuilds the activity with the mine tab selected. Only the home tab's content
        // comes back, and the mine tab's does not.
        host.recreate();
        String tree = host.run("tree");
        assertTrue(tree, tree.contains("公司召开2019年度工作会议") && !tree.contains("负责公司整体运营"));
    }

    @Test
    public void tabExtraPicksTheTab() throws Exception {
        signIn();
        // A tab extra with the value mine opens MainActivity on the mine tab; the session kept by
        // signIn lets it load.
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", "mine"));
        assertTrue(host.run("tree").contains("负责公司整体运营"));
    }
}
