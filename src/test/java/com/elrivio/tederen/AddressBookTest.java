/*
 * Robolectric tests that drive the address book through AppHost's text commands and check the
 * printed view tree, the latest toast, the screen on top, and for group chats the test server's
 * store. Each run call settles the main looper and pending requests before returning, so every
 * assertion sees the screen after its requests finish. Tests do not share a host. Each one signs
 * in and opens its first screen itself. The expected names, ids and mail addresses are the people,
 * departments and groups the test server holds.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.elrivio.tederen.activity.Share.MailShareListActivity;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.maillist.ChoseZjfzActivity;
import com.elrivio.tederen.activity.maillist.MailListActivity;
import com.elrivio.tederen.activity.maillist.MainlPersionZJFZPersionlistActivity;
import com.elrivio.tederen.activity.maillist.SearchMailListActivity;
import com.elrivio.tederen.activity.maillist.TXLYijianqunliaoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The address book: departments, own groups and their members, people search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressBookTest {

    /** MailListActivity is started by nothing in the app: it is opened from its intent, as the manifest allows. */
    static AppHost openAddressBook() throws Exception {
        // Sign-in comes first. AppHost.open then starts and settles the screen, so its first lists
        // have loaded when this returns.
        StartTest.signIn();
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MailListActivity.class));
    }

    @Test
    public void homeListsDepartmentsAndGroupsAndEditsGroups() throws Exception {
        AppHost host = openAddressBook();
        String page = host.run("tree");
        // tree prints only shown views that have an id or text, so these contains checks see only
        // what is on screen.
        assertTrue(page.contains("编辑部") && page.contains("项目组") && page.contains("读书会"));
        host.run("click addfile");
        host.run("click submit");
        assertEquals("toast: 请输入新建分组的名字", host.run("toast"));
        host.run("type content 同学");
        host.run("click submit");
        assertEquals("toast: 添加成功", host.run("toast"));
        host.run("item recyclerView_zj 2 btnUnRead");
        host.run("type content 老同学");
        host.run("click submit");
        assertEquals("toast: 修改成功", host.run("toast"));
        // Deleting row 1 asks for confirmation through the same submit button before the server
        // call.
        host.run("item recyclerView_zj 1 btnDelete");
        host.run("click submit");
        assertEquals("toast: 删除成功", host.run("toast"));
        page = host.run("tree");
        // The quotes match a label whose whole text is 同学, because tree wraps each text in quotes;
        // a bare 同学 would also match 老同学.
        assertTrue(page.contains("老同学") && !page.contains("读书会") && !page.contains("\"同学\""));
    }

    @Test
    public void departmentsOpenSubDepartmentsAndPeople() throws Exception {
        AppHost host = openAddressBook();
        // Row 1 of the departments list opens a department page that shows its sub-departments and
        // its own people together.
        host.run("item recyclerView_mr 1");
        String page = host.run("tree");
        assertTrue(page.contains("编辑一室") && page.contains("编辑二室") && page.contains("李娜"));
        host.run("item recyclerView_mr 0");
        page = host.run("tree");
        // The quoted name must be a whole label, and 李娜 must be gone, so the page really is the
        // sub-department and not its parent.
        assertTrue(page.contains("\"编辑一室\"") && page.contains("赵敏") && !page.contains("李娜"));
        host.run("item recyclerView_zj 0");
        // Tapping a person row opens the card screen, which shows that person's mail address.
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(host.run("tree").contains("zhaomin@elrivio.example"));
    }

    @Test
    public void groupMembersAreRemovedAndMoved() throws Exception {
        AppHost host = openAddressBook();
        // ll_line4 in a group row opens that group's member list rather than the rename or delete
        // buttons.
        host.run("item recyclerView_zj 0 ll_line4");
        String page = host.run("tree");
        assertTrue(page.contains("李娜") && page.contains("王强") && page.contains("\"L\""));
        // shanchu removes the member at once, with no confirm step, as the next tree shows.
        host.run("item recyclerView 0 shanchu");
        assertFalse(host.run("tree").contains("李娜"));
        // batch edit: nothing ticked is refused, then the ticked one is removed
        host.run("click addfile");
        host.run("click plbianji");
        host.run("click bianji_foot_lay_sc");
        assertEquals("toast: 请选择你要删除的人", host.run("toast"));
        // After 李娜 is removed, row 1 holds 赵敏. name_lay ticks the row for the batch delete that
        // follows.
        host.run("item recyclerView 1 name_lay");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        page = host.run("tree");
        assertTrue(page.contains("王强") && !page.contains("赵敏"));
        // move the last one to 读书会
        host.run("item recyclerView 0 yidong");
        assertTrue(host.top() instanceof ChoseZjfzActivity);
        // Picking row 1 in the group chooser moves the member and brings the member list back on
        // top without him.
        host.run("item recyclerView 1 ll_line4");
        assertTrue(host.top() instanceof MainlPersionZJFZPersionlistActivity);
        assertFalse(host.run("tree").contains("王强"));
        host.run("back");
        // Back on the address book, row 1 is the target group; it now lists the moved member
        // beside its own.
        host.run("item recyclerView_zj 1 ll_line4");
        page = host.run("tree");
        assertTrue(page.contains("读书会") && page.contains("王强") && page.contains("陈静"));
    }

    @Test
    public void peopleSearchKeepsItsHistoryAndOpensTheCard() throws Exception {
        AppHost host = openAddressBook();
        host.run("click seach_lay");
        // The keyboard action on et_search is what leaves the home screen for the search screen.
        host.run("ime et_search");
        assertTrue(host.top() instanceof SearchMailListActivity);
        host.run("type et_search 王");
        host.run("ime et_search");
        String page = host.run("tree");
        // A match shows the person with the department name, and a person without the typed
        // character does not appear.
        assertTrue(page.contains("王强") && page.contains("出版部") && !page.contains("李娜"));
        host.run("item recyclerView 0");
        assertTrue(host.top() instanceof ComInfoActivity);
        assertTrue(host.run("tree").contains("wangqiang@elrivio.example"));
        host.run("back");
        // cancal clears the query and shows the history, whose row 0 runs the earlier search
        // again.
        host.run("click cancal");
        host.run("item recyclerView_history 0");
        assertTrue(host.run("tree").contains("王强"));
        host.run("click cancal");
        host.run("click clear_history");
        host.run("click submit");
        assertEquals("toast: 删除成功！", host.run("toast"));
        // Once the history is cleared, no label reads just the earlier query.
        assertFalse(host.run("tree").contains("\"王\""));
    }

    @Test
    public void pickerHandsThePickedPersonBack() throws Exception {
        StartTest.signIn();
        // The iszf extra opens the address book as a picker that finishes with a result instead of
        // opening the card.
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MailShareListActivity.class).putExtra("iszf", true));
        Activity picker = host.top();
        host.run("item recyclerView_mr 1");
        host.run("click seach_lay");
        host.run("type et_search 赵");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertTrue(picker.isFinishing());
        // The result intent carries the picked person's name and both ids as strings.
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("赵敏", picked.getStringExtra("username"));
        assertEquals("5", picked.getStringExtra("id"));
        assertEquals("tederen_u5", picked.getStringExtra("userId"));
    }

    @Test
    public void groupTakesPeopleFromThePicker() throws Exception {
        AppHost host = openAddressBook();
        host.run("item recyclerView_zj 1 ll_line4");
        host.run("click addfile");
        host.run("click new_finder");
        assertTrue(host.top() instanceof WorkChoseCopyPersionActivity);
        // Confirming with nobody ticked is refused with a toast before any request.
        host.run("click sure_number");
        assertEquals("toast: 请选择要添加的人", host.run("toast"));
        host.run("click addfile");
        host.run("click new_finder");
        host.run("item recyclerView_mr 2");
        // type_rl on row 0 of the department's people ticks that person for adding.
        host.run("item recyclerViewuser 0 type_rl");
        host.run("click sure_number");
        assertEquals("toast: 添加成功", host.run("toast"));
        String page = host.run("tree");
        assertTrue(page.contains("陈静") && page.contains("王强"));
    }

    @Test
    public void groupChatIsCreatedFromTheGroup() throws Exception {
        // The album picker needs a picture on external storage, so an 8×8 PNG is written to DCIM
        // before the screen opens.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost host = openAddressBook();
        host.run("item recyclerView_zj 0 ll_line4");
        host.run("click addfile");
        host.run("click creat_group_chat");
        assertTrue(host.top() instanceof TXLYijianqunliaoActivity);
        String page = host.run("tree");
        assertTrue(page.contains("李娜") && page.contains("王强") && page.contains("赵敏"));
        // One listed member is removed from the new chat before it is created.
        host.run("item recyclerView 0 delete");
        host.run("type group_chat_name 项目组群");
        host.run("type group_chat_introduce 项目组的群聊");
        host.run("click sure_number");
        // The avatar is required, and a name and introduction alone are refused.
        assertEquals("toast: 请选择群聊头像", host.run("toast"));
        host.run("click head_pic");
        host.run("click from_album");
        host.run("item list 0");
        // button1 resolves to the platform's dialog button id, because AppHost.view looks in the
        // android package when the app has no such id.
        host.run("click button1");
        host.run("click sure_number");
        assertEquals("toast: 创建成功", host.run("toast"));
        assertTrue(host.top() instanceof MainlPersionZJFZPersionlistActivity);
        // The chat is found in the server's store by its name, as no id comes back to the screen
        // under test.
        JsonObject chat = TestApp.server.store().t("GroupChats").first(c -> "项目组群".equals(c.get("Name").getAsString()));
        List<Integer> members = new ArrayList<>();
        for (JsonObject m : TestApp.server.store().t("GroupChatUsers").where(m -> m.get("GroupChatId").equals(chat.get("Id")))) {
            members.add(m.get("UserId").getAsInt());
        }
        // Sorting makes the comparison independent of the order the server stored the members in.
        Collections.sort(members);
        assertEquals(Arrays.asList(1, 3, 5), members);
    }
}
