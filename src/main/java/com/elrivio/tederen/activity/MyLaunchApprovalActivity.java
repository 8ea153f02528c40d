package com.elrivio.tederen.activity;

import android.support.v4.app.Fragment;

import com.elrivio.tederen.activity.work.model.ReshEvent;
import com.elrivio.tederen.activity.work.model.WorkNumberModle;
import com.elrivio.tederen.fragment.MyLaunchApprovalAllreadyFragment;
import com.elrivio.tederen.fragment.MyLaunchApprovalFragment;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * "我发起的": two tabs over a ViewPager, 审批中 (MyLaunchApprovalFragment, "SubmittedChecking") and
 * 已审批 (MyLaunchApprovalAllreadyFragment, "SubmittedChecked"). Started by WorkFragment with the
 * extras type "fq", DSP and YSP (the submitted counts, already wrapped as "（n）" or ""). The pages
 * call refashNumber after they reload the counts; a ReshEvent (posted by the 已审批 page and by
 * WorkSearchActivity after a change) reloads the counts here too.
 */
public class MyLaunchApprovalActivity extends ApprovalResultActivity {

    public MyLaunchApprovalActivity() {
        tabNames = new String[]{"审批中", "已审批"};
        title = "我发起的";
    }

    @Override
    protected List<Fragment> pages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyLaunchApprovalFragment());
        fragments.add(new MyLaunchApprovalAllreadyFragment());
        return fragments;
    }

    @Override
    protected void showCounts(WorkNumberModle numberModle) {
        refashNumber(numberModle.getSubmittedCheckingCount(), numberModle.getSubmittedCheckedCount());
    }

    @Subscriber
    public void Event(ReshEvent event) {
        getNumber();
    }
}
