package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrivio.tederen.activity.ApprovalResultActivity;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work tab's approvals: launching, the lists, a flow's detail and its actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    static JsonObject flow(int id) {
        return TestApp.server.store().t("Flows").get(id);
    }

    /** Shows page n of the screen's ViewPager and taps row pos of that page's list, as a swipe and a tap would. */
    static void row(AppHost host, int page, int pos) throws Exception {
        ViewPager pager = (ViewPager) host.view("view_pager");
        pager.setCurrentItem(page);
        host.settle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        host.settle();
    }

    @Test
    public void approverAgreesFromTheListWithAnOpinion() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_sp");
        assertTrue(host.run("tree").contains("待审批（1）"));
        host.run("item recyclerView 0");
        String detail = host.run("tree");
        assertTrue(detail.contains("李娜的请假申请") && detail.contains("家中有事") && detail.contains("审批中"));
        host.run("click rl_agree");
        host.run("type et_opinion 同意请假");
        host.run("click tv_submit");
        assertEquals("toast: 审批成功", host.run("toast"));
        assertTrue(host.top() instanceof ApprovalResultActivity);
        assertTrue(host.run("tree").contains("已审批（2）"));
        assertEquals("Checked", Json.str(flow(1), "State"));
        // the approved flow now shows under 已审批, with the opinion in its chain
        row(host, 1, 0);
        String done = host.run("tree");
        assertTrue(done.contains("审批意见") && done.contains("同意请假"));
    }

    @Test
    public void aRejectionNeedsAReason() throws Exception {
        AppHost host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_sp");
        host.run("item recyclerView 0");
        host.run("click rl_reject");
        host.run("click tv_submit");
        assertEquals("toast: 请输入驳回理由", host.run("toast"));
        host.run("type et_opinion 时间冲突");
        host.run("click tv_submit");
        assertEquals("toast: 已驳回", host.run("toast"));
        assertEquals("Denied", Json.str(flow(1), "State"));
    }
}
