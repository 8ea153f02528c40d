package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrivio.tederen.activity.schedule.ScheduleActivity;
import com.elrivio.tederen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * To-dos (ScheduleActivity, which nothing in the app starts: opened from its intent): the open and finished lists in
 * their orders, done, delete, the reminder switched off and on, writing and editing a to-do with its priority and
 * label, and the labels. Seed: 张伟 has 预约年度体检 (today 9:00, low, 生活), 审阅《城市史》第三章 (today 15:00, high,
 * 工作, reminder 30 minutes before) and the finished 提交九月差旅报销; labels 工作 and 生活.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ScheduleTest {

    /**
     * Sign-in runs first so a session exists before the screen opens. The returned host wraps the
     * schedule screen, not the main screen that signIn reached.
     */
    private static AppHost todos() throws Exception {
        StartTest.signIn();
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class));
    }

    private static JsonObject todo(int id) {
        // Looks a row up by its id in WaitHandles. After a delete, the id gives null, and
        // listIsOrderedDoneAndDeleted checks exactly that.
        return TestApp.server.store().t("WaitHandles").get(id);
    }

    private static JsonObject todo(String content) {
        // The given content is the receiver of equals, so a row whose Json.str result is null
        // simply fails to match.
        return TestApp.server.store().t("WaitHandles").first(w -> content.equals(Json.str(w, "Content")));
    }

    @Test
    public void listIsOrderedDoneAndDeleted() throws Exception {
        AppHost host = todos();
        String tree = host.run("tree");
        // In the default order the open list is by time, so the 9:00 item sits above the 15:00
        // one.
        assertTrue(tree.indexOf("预约年度体检") < tree.indexOf("审阅《城市史》第三章"));
        assertTrue(tree.indexOf("已完成") < tree.indexOf("提交九月差旅报销"));
        host.run("click type");
        // After my_chose is picked from the type menu, the high-priority item leads, so row 0 of
        // rv_schedule becomes id 1.
        host.run("click my_chose");
        tree = host.run("tree");
        assertTrue(tree.indexOf("审阅《城市史》第三章") < tree.indexOf("预约年度体检"));
        host.run("item rv_schedule 0 dengji_img");
        // Because of the reorder, the dengji_img tap on row 0 finishes id 1, not the 9:00 item.
        assertTrue(Json.bool(todo(1), "IsFinish"));
        tree = host.run("tree");
        assertTrue(tree.indexOf("已完成") < tree.indexOf("审阅《城市史》第三章"));
        // Row 0 of the finished list is now id 1, and the same tap on it reopens the item.
        host.run("item rv_schedule_over 0 dengji_img");
        assertFalse(Json.bool(todo(1), "IsFinish"));
        // With id 1 back in the open list, finished row 0 is id 3. Deleting it empties the list,
        // and the 已完成 heading goes with it.
        host.run("item rv_schedule_over 0 shanchu");
        tree = host.run("tree");
        assertFalse(tree.contains("提交九月差旅报销") || tree.contains("已完成"));
        assertEquals(null, todo(3));
    }

    @Test
    public void reminderIsSwitchedOffAndOn() throws Exception {
        AppHost host = todos();
        // In time order, row 1 is id 1, the item seeded with a reminder. Tapping its tixing turns
        // IsExecute off at once.
        host.run("item rv_schedule 1 tixing");
        assertFalse(Json.bool(todo(1), "IsExecute"));
        host.run("item rv_schedule 0 tixing");
        // Row 0 is id 2, which has no reminder. Submitting its reminder form untouched is refused.
        host.run("click submit");
        assertEquals("toast: 未设置提醒", host.run("toast"));
        host.run("item rv_schedule 0 tixing");
        // Asking for a lead time before any time is set is refused. So the time dialog has to be
        // confirmed with button1 before setting_tixing is tapped again.
        host.run("click setting_tixing");
        assertEquals("toast: 请先选择时间", host.run("toast"));
        host.run("click setting_time");
        host.run("click button1");
        host.run("click setting_tixing");
        host.run("click t5_lay");
        host.run("click submit");
        JsonObject w = todo(2);
        assertTrue(Json.bool(w, "IsExecute"));
        // The t5_lay choice is stored as Minute 5 on id 2.
        assertEquals(5, Json.integer(w, "Minute"));
        assertTrue(host.run("tree").contains("取消提醒"));
    }

    @Test
    public void todoIsWrittenWithALabelAndEditedKeepingIt() throws Exception {
        AppHost host = todos();
        host.run("click iv_add");
        host.run("click queding");
        assertEquals("toast: 请输入待办内容", host.run("toast"));
        host.run("type neirong 给印刷厂回电话");
        // The z_lay choice in the priority picker is what ends up as Level 2 on the saved row.
        host.run("click dengji_lay");
        host.run("click z_lay");
        host.run("click biaqian_lay");
        host.run("click add");
        host.run("type content 出版");
        host.run("click submit");
        // Row 2 is first renamed to 家庭 and then deleted. Afterwards both 家庭 and 生活 are gone while
        // 出版 stays, so the renamed row was the seeded 生活.
        host.run("item recyclerView_persion 2 xiugai");
        host.run("type content 家庭");
        host.run("click submit");
        host.run("item recyclerView_persion 2 shanchu");
        host.run("click submit");
        String labels = host.run("tree");
        assertTrue(labels.contains("出版") && !labels.contains("家庭") && !labels.contains("生活"));
        // After that delete, 出版 sits at row 2. Picking it fills the form's biaoqian field.
        host.run("item recyclerView_persion 2 first_lay");
        assertTrue(host.run("tree").contains("biaoqian AppCompatTextView \"出版\""));
        host.run("click queding");
        assertTrue(host.top() instanceof ScheduleActivity && host.run("tree").contains("给印刷厂回电话"));
        JsonObject w = todo("给印刷厂回电话");
        int label = Json.integer(w, "LabelId");
        // LabelId joins to a WaitHandleLabels row, whose Title must be the label made above.
        assertEquals("出版", Json.str(TestApp.server.store().t("WaitHandleLabels").get(label), "Title"));
        assertEquals(2, Json.integer(w, "Level"));
        // Deleting the 生活 label left id 2, which carried it, with LabelId 0.
        assertEquals(0, Json.integer(todo(2), "LabelId"));
        host.run("click type");
        host.run("click draft_chose");
        // With the draft_chose view, row 0 is the new item. Tapping lay_view reopens it in the
        // edit form.
        host.run("item rv_schedule 0 lay_view");
        host.run("type neirong 给印刷厂回电话确认交期");
        host.run("click queding");
        w = todo(Json.integer(w, "Id"));
        assertEquals("给印刷厂回电话确认交期", Json.str(w, "Content"));
        // The edit did not touch the label, so the saved LabelId stays the same.
        assertEquals(label, Json.integer(w, "LabelId"));
        host.run("item rv_schedule 0 lay_view");
        host.run("click jiesu");
        // w is not fetched again, so this check reads the row object that the store returned
        // before jiesu was tapped.
        assertTrue(Json.bool(w, "IsFinish"));
    }
}
