package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiActivity;
import com.elrivio.tederen.activity.work.model.WorkGridModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Meetings (activity/huiyi) from the work tab's 会议 entry, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    /** Signs in as 张伟 and opens the meetings home from the work tab's grid. */
    static AppHost openMeetings() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click tab_work");
        List<?> grid = ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("recyclerView")).getAdapter()).getData();
        for (int i = 0; i < grid.size(); i++) {
            if (((WorkGridModel) grid.get(i)).getName().equals("会议")) host.run("item recyclerView " + i);
        }
        assertTrue(host.top() instanceof HuiyiActivity);
        return host;
    }

    @Test
    public void summaryNeedsItsMeetingAndRange() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_hyjy");
        host.run("click iv_edit");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page title 选题会纪要");
        host.run("click send");
        assertEquals("toast: 请选择关联会议", host.run("toast"));
        // the page's button for the related meeting opens the past meetings; a row goes back to the page
        host.run("js android approverCheckUsers");
        host.run("item recyclerView 0");
        assertTrue(host.run("tree").contains("to=年度工作会议"));
        host.run("click send");
        assertEquals("toast: 请选择发送范围", host.run("toast"));
        assertEquals(2, TestApp.server.store().t("MeetingSummaries").size());
    }
}
