package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrivio.tederen.activity.MessageWorkGroupActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuErweimaActivity;
import com.elrivio.tederen.fragment.message.XinyuanYijianqunliaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages and group chats from the message tab, against the backend stand-in and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Signs in as 张伟 and opens the folder 项目组 of the message tab. */
    static AppHost folder() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click tab_message");
        host.run("item rv_msg_group 1 ll_title");
        assertTrue(host.top() instanceof MessageWorkGroupActivity);
        return host;
    }

    @Test
    public void createGroupChatFromTheMessageFolder() throws Exception {
        AppHost host = folder();
        host.run("click iv_scan");
        host.run("click creat_group_chat");
        assertTrue(host.top() instanceof XinyuanYijianqunliaoActivity);
        host.run("click sure_number");
        assertEquals("toast: 请输入群聊名称", host.run("toast"));
        host.run("type group_chat_name 选题讨论群");
        host.run("type group_chat_introduce 下季度选题");
        host.run("wait 450");
        host.run("click sure_number");
        assertTrue(host.top() instanceof XiaozuErweimaActivity);
        assertTrue(host.run("tree").contains("选题讨论群"));
        // the new group is among the creator's contacts
        host.run("back");
        host.run("back");
        assertTrue(host.run("tree").contains("选题讨论群"));
    }
}
