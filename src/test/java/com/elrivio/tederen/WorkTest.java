package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.tederen.activity.ApprovalResultActivity;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.server.Json;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work tab's approvals: launching, the lists, a flow's detail and its actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * The session the running test drives. A test that opens several screens reassigns it, and
     * only the last one is left for close.
     */
    AppHost host;

    @After
    public void close() {
        // host stays null when a test fails before its first screen opens.
        if (host != null) host.close();
    }

    /**
     * Returns the Flows row with this id from the store, or null once the row is deleted, as after
     * a withdrawal.
     */
    static JsonObject flow(int id) {
        return TestApp.server.store().t("Flows").get(id);
    }

    /** Shows page n of the screen's ViewPager and taps row pos of that page's list, as a swipe and a tap would. */
    static void row(AppHost host, int page, int pos) throws Exception {
        // setCurrentItem plays the swipe, and settle lets the page's fragment create its view and
        // load its list.
        ViewPager pager = (ViewPager) host.view("view_pager");
        pager.setCurrentItem(page);
        host.settle();
        // The page's fragment is taken from the pager's adapter, and its view must already exist,
        // so the page has to have been shown first.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // Rows are bound only after a measure and a layout. Width is fixed at 720 px and height
        // may grow to 1280 px, so pos must be a row that fits in that height; otherwise
        // findViewHolderForAdapterPosition returns null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        // performClick on the row's view runs the list's item click as a tap would, and settle
        // lets the opened screen come up.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        host.settle();
    }

    @Test
    public void approverAgreesFromTheListWithAnOpinion() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        // fl_sp opens the approvals list, whose pending tab counts 1: 李娜's leave request, flow 1.
        host.run("click fl_sp");
        assertTrue(host.run("tree").contains("待审批（1）"));
        host.run("item recyclerView 0");
        String detail = host.run("tree");
        assertTrue(detail.contains("李娜的请假申请") && detail.contains("家中有事") && detail.contains("审批中"));
        // rl_agree asks for an opinion, and tv_submit sends it with the decision.
        host.run("click rl_agree");
        host.run("type et_opinion 同意请假");
        host.run("click tv_submit");
        assertEquals("toast: 审批成功", host.run("toast"));
        // The answer leads to ApprovalResultActivity. There the approved tab's count goes from the
        // seeded 1 to 2, and flow 1's State is Checked.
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
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_sp");
        host.run("item recyclerView 0");
        host.run("click rl_reject");
        // Unlike an agreement, a rejection with an empty opinion is refused with 请输入驳回理由.
        host.run("click tv_submit");
        assertEquals("toast: 请输入驳回理由", host.run("toast"));
        host.run("type et_opinion 时间冲突");
        host.run("click tv_submit");
        assertEquals("toast: 已驳回", host.run("toast"));
        assertEquals("Denied", Json.str(flow(1), "State"));
    }

    /** Twelve more flows of 李娜 waiting for 张伟's approval (one more page than the lists show at once). */
    static void moreToApprove() {
        // Each copy of flow 1 loses Id and Guid, so the store's insert gives it new ones. With 'A'
        // + i for i from 0 to 11, the titles end in the letters A to L.
        for (int i = 0; i < 12; i++) {
            JsonObject f = flow(1).deepCopy();
            f.remove("Id");
            f.remove("Guid");
            f.addProperty("Title", "李娜的请假申请" + (char) ('A' + i));
            int id = TestApp.server.store().t("Flows").insert(f).get("Id").getAsInt();
            JsonObject t = TestApp.server.store().t("Todos").get(1).deepCopy();
            t.remove("Id");
            t.remove("Guid");
            t.addProperty("FlowId", id);
            TestApp.server.store().t("Todos").insert(t);
        }
    }

    @Test
    public void listsPageFilterSearchAndCountInTheirTitles() throws Exception {
        host = StartTest.signIn();
        // moreToApprove runs after sign-in but before the list opens, so the first load already
        // sees 13.
        moreToApprove();
        host.run("click tab_work");
        host.run("click fl_sp");
        assertTrue(host.run("tree").contains("待审批（13）"));
        // ten rows a page: the row after the tenth brings the next page
        host.run("item recyclerView 10");
        host.run("item recyclerView 12");
        assertTrue(host.top() instanceof WorkMyMyLauchDetailsActivity);
        host.run("back");
        // the filter: 报销申请 only leaves nothing to approve, 全部 brings them back
        host.run("click screen_lay");
        host.run("item recyclerView 2");
        host.run("click bt_submit");
        String filtered = host.run("tree");
        assertTrue(filtered, filtered.contains("tt_saixuan AppCompatTextView \"报销申请\"") && filtered.contains("暂无数据"));
        host.run("click screen_lay");
        host.run("item recyclerView 0");
        host.run("click bt_submit");
        assertTrue(!host.run("tree").contains("暂无数据"));
        // search by the title's letter, then approve the one found: the titles' counts follow
        host.run("click seach_lay");
        host.run("type et_search 请假申请K");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertTrue(host.run("tree").contains("李娜的请假申请K"));
        host.run("click rl_agree");
        host.run("click tv_submit");
        assertTrue(host.run("tree").contains("没有找到相关审批"));
        host.run("back");
        // Back on the lists, the titles follow: 13 − 1 = 12 pending and 1 + 1 = 2 approved.
        String titles = host.run("tree");
        assertTrue(titles, titles.contains("待审批（12）") && titles.contains("已审批（2）"));
        // one approved from the list itself: the list is loaded again from its first page, not appended to itself
        row(host, 0, 0);
        host.run("click rl_agree");
        host.run("click tv_submit");
        assertTrue(host.run("tree").contains("待审批（11）"));
        // After this second approval, 11 are pending. The pending list must hold 10 rows, its
        // first page only; appending the reload to the rows already shown would give more.
        Fragment pending = ((FragmentPagerAdapter) ((ViewPager) host.view("view_pager")).getAdapter()).getItem(0);
        assertEquals(10, ((BaseQuickAdapter) ((RecyclerView) pending.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void copiedToMeOpensWithoutActionsAndIsThenRead() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        // cswd_number on the work tab counts the unread copies, here 1.
        assertTrue(host.run("tree").contains("cswd_number AppCompatTextView \"1\""));
        host.run("click fl_cs");
        // The copied list's title counts 2 copies, 1 of them unread.
        assertTrue(host.run("tree").contains("全部（2） 未读（1）"));
        host.run("item recyclerView 0");
        String detail = host.run("tree");
        // The copy's detail shows 王强's expense of 860元 but offers no rl_agree.
        assertTrue(detail.contains("王强的报销申请") && detail.contains("860元") && !detail.contains("rl_agree"));
        host.run("back");
        // The quote right after 全部（2） means the title text ends there: opening the copy marked it
        // read, and 未读 is no longer shown.
        assertTrue(host.run("tree").contains("全部（2）\""));
    }

    @Test
    public void launcherResubmitsADeniedFlowThenRemindsAndWithdrawsIt() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_fq");
        // Page 1 of the launched lists holds the denied flow 3 with its reason 合同还未定稿. It offers
        // resubmission (cxtj) but no reminder (cb).
        host.run("page view_pager 1");
        host.run("item recyclerView 0");
        String denied = host.run("tree");
        assertTrue(denied.contains("合同还未定稿") && denied.contains("my_launch_approval_reject_cxtj") && !denied.contains("my_launch_approval_cb"));
        // Resubmission asks for confirmation, then brings the form back filled with the flow's
        // values.
        host.run("click my_launch_approval_reject_cxtj");
        host.run("click submit");
        // the form comes back filled in; an emptied required field stops the submit
        host.run("type et_content");
        host.run("click bt_submit");
        assertEquals("toast: 用印事由为必填项", host.run("toast"));
        host.run("type et_content 合同盖章（定稿）");
        host.run("click bt_submit");
        assertEquals("toast: 提交成功", host.run("toast"));
        // The resubmitted flow keeps id 3, goes back to Checking and keeps contract-3.png from its
        // earlier fields.
        assertEquals("Checking", Json.str(flow(3), "State"));
        assertTrue(flow(3).get("Fields").toString().contains("contract-3.png"));
        host.run("page view_pager 0");
        assertTrue(host.run("tree").contains("用印事由：合同盖章（定稿）"));
        host.run("item recyclerView 0");
        // my_launch_approval_cb reminds the approver, and a second reminder a little later is
        // answered with 已催办过 instead of 已催办.
        host.run("click my_launch_approval_cb");
        assertTrue(host.run("tree").contains("已催办"));
        host.run("wait 1000");
        host.run("click my_launch_approval_cb");
        String again = host.run("tree");
        assertTrue(again, again.contains("已催办过"));
        host.run("wait 1000");
        // Withdrawing with cx and a confirmation deletes flow 3 from the store, so flow(3) is null
        // and the list is empty.
        host.run("click my_launch_approval_cx");
        host.run("click submit");
        assertEquals("toast: 撤销成功", host.run("toast"));
        assertEquals(null, flow(3));
        assertTrue(host.run("tree").contains("暂无数据"));
    }

    @Test
    public void approverTakesAFlowToAMeetingPutsItOnHoldAndAgreesThere() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_sp");
        host.run("item recyclerView 0");
        // rl_upcan takes the flow to a meeting. 已上会 is shown first, and after the wait the result
        // screen is on top with State Meeting.
        host.run("click rl_upcan");
        assertTrue(host.run("tree").contains("已上会"));
        host.run("wait 1000");
        assertTrue(host.top() instanceof ApprovalResultActivity);
        assertEquals("Meeting", Json.str(flow(1), "State"));
        // at the meeting: cancel it, and the flow waits for a decision again
        host.run("page view_pager 1");
        host.run("item recyclerView 0");
        String meeting = host.run("tree");
        assertTrue(meeting, meeting.contains("rl_xcjl_dd") && meeting.contains("rl_cxsh") && !meeting.contains("rl_agree"));
        // rl_cxsh with a confirmation cancels the meeting and puts State back to Checking, so the
        // flow is found again on page 0.
        host.run("click rl_cxsh");
        host.run("click submit");
        assertEquals("toast: 撤销成功", host.run("toast"));
        assertEquals("Checking", Json.str(flow(1), "State"));
        // to the meeting again, then on hold (待定), then agreed
        host.run("page view_pager 0");
        host.run("item recyclerView 0");
        host.run("click rl_upcan");
        host.run("wait 1000");
        host.run("page view_pager 1");
        host.run("item recyclerView 0");
        // rl_xcjl_dd puts the flow on hold with State Wait. Its detail then shows 待定 and no longer
        // offers rl_xcjl_dd.
        host.run("click rl_xcjl_dd");
        assertEquals("toast: 操作成功", host.run("toast"));
        assertEquals("Wait", Json.str(flow(1), "State"));
        host.run("item recyclerView 0");
        String onHold = host.run("tree");
        assertTrue(onHold, onHold.contains("待定") && !onHold.contains("rl_xcjl_dd"));
        // rl_xcjl decides at the meeting, and submitting it without an opinion gives State
        // Checked.
        host.run("click rl_xcjl");
        host.run("click tv_submit");
        assertEquals("Checked", Json.str(flow(1), "State"));
    }

    @Test
    public void aDecidedToDoCannotBeDecidedAgain() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_sp");
        host.run("item recyclerView 0");
        // meanwhile the flow is withdrawn by its submitter
        TestApp.server.store().t("Flows").get(1).addProperty("State", "Denied");
        // The store is changed behind the open detail, so the app can learn of it only from the
        // server's answer to the submit.
        host.run("click rl_agree");
        host.run("click tv_submit");
        assertEquals("toast: 该审批已处理", host.run("toast"));
        // The opinion sheet stays open after the refusal, since tv_submit is still in the tree.
        assertTrue(host.run("tree").contains("tv_submit"));
    }

    /** A file kept on the device's storage, where the pickers look. */
    static void deviceFile(String name, byte[] bytes) throws Exception {
        // The file goes under Environment.getExternalStorageDirectory(). mkdirs creates any
        // folders that name contains, and Files.write replaces a file already there.
        java.io.File f = new java.io.File(android.os.Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), bytes);
    }

    @Test
    public void launchAnExpenseWithAPictureAFileAnApproverAndCopies() throws Exception {
        // The receipt's bytes are given as base64 and decoded with flag 0, Base64.DEFAULT.
        deviceFile("receipt.png", android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0));
        deviceFile("plan.pdf", "%PDF-1.4 出差计划".getBytes("UTF-8"));
        host = StartTest.signIn();
        host.run("click tab_work");
        // Row 1 of the work tab's forms is the expense form. An amount alone is not enough to
        // submit it, as 费用说明 is required.
        host.run("item recyclerView 1");
        host.run("type ev_number 860");
        host.run("click bt_submit");
        assertEquals("toast: 费用说明为必填项", host.run("toast"));
        host.run("type et_content 出差北京的交通和住宿");
        // the receipt photo, then a file from the device as an attachment
        host.run("click iv_document_enclosure");
        // list row 0 picks the picture and button1 confirms it. For attachments, chose_fj offers
        // local_file, from_note and from_collection.
        host.run("item list 0");
        host.run("click button1");
        host.run("click chose_fj");
        host.run("click local_file");
        host.run("item list 0");
        // and a note of the user's
        host.run("click chose_fj");
        host.run("click from_note");
        // In the note and collection choosers, xuanzhong ticks a row and queding confirms; row 0
        // of the notes and row 2 of the collections are used.
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("click queding");
        // and an article from the collections
        host.run("click chose_fj");
        host.run("click from_collection");
        host.run("item recyclerView_persion 2 xuanzhong");
        host.run("click queding");
        String attached = host.run("tree");
        assertTrue(attached, attached.contains("plan.pdf") && attached.contains("转发：阅读推广方案") && attached.contains("公司召开2019年度工作会议"));
        // 李娜 of 编辑部 approves; the 项目组 members get a copy
        host.run("click chose_sp");
        // recyclerView_mr row 1 is the department 编辑部, and recyclerView_zj row 0 picks 李娜 as
        // approver. chose_sp#2 is the copy row's button, where type_rl ticks a member of 项目组.
        host.run("item recyclerView_mr 1");
        host.run("item recyclerView_zj 0");
        host.run("click chose_sp#2");
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        String form = host.run("tree");
        assertTrue(form, form.contains("李娜") && form.contains("王强"));
        host.run("click bt_submit");
        assertEquals("toast: 提交成功", host.run("toast"));
        // The flow is found by the title the app gives it, 张伟的报销申请.
        JsonObject flow = TestApp.server.store().t("Flows").first(f -> "张伟的报销申请".equals(Json.str(f, "Title")));
        // The approver list must be exactly [2], 李娜's id, and the copy list must hold both ids 2
        // and 3.
        assertEquals("[2]", flow.get("ApproverCheckUserIds").toString());
        assertTrue(Json.ints(flow, "CarbonCopyUserIds").containsAll(java.util.Arrays.asList(2, 3)));
        // A /files/ path in Fields shows the picture was uploaded before the flow was sent, and
        // the PDF is kept in FlowAttachments.
        assertTrue(flow.get("Fields").toString(), flow.get("Fields").toString().contains("/files/"));
        assertTrue(flow.get("FlowAttachments").toString().contains("plan.pdf"));
        // it shows under 我发起的, and its attachment opens in the preview
        host.run("click fl_fq");
        // fl_fq shows the launched lists, where the new flow makes 审批中（1）.
        assertTrue(host.run("tree").contains("审批中（1）"));
        host.run("item recyclerView 0");
        // The detail lists the attachments in the order they were added. Row 0, the PDF, opens
        // OpenDomnYuLanActivity; row 1, the note, opens BijiDetailsActivity; row 2, the article,
        // opens ArticleDetailsActivity.
        host.run("item recyclerView 0 head_pic");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.work.OpenDomnYuLanActivity);
        assertTrue(host.run("tree").contains("plan.pdf"));
        host.run("back");
        host.run("item recyclerView 1 head_pic");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.note.BijiDetailsActivity);
        host.run("back");
        host.run("item recyclerView 2 head_pic");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.article.ArticleDetailsActivity);
    }

    @Test
    public void aLaunchWithoutApproverIsRefused() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        // Row 0 is the leave form. chose_time#1 to #3 are its three time fields, each confirmed
        // with button1.
        host.run("item recyclerView 0");
        host.run("click chose_time#1");
        host.run("click button1");
        host.run("click chose_time#2");
        host.run("click button1");
        host.run("click chose_time#3");
        host.run("click button1");
        host.run("type ev_number 2");
        host.run("type et_content 回老家");
        host.run("click bt_submit");
        assertEquals("toast: 请选择审批人", host.run("toast"));
        // The store still has its 4 seeded flows, so nothing was created; the next flow created
        // gets id 5, as the older-form test expects.
        assertEquals(4, TestApp.server.store().t("Flows").size());
    }

    /** The chips of a launch form's approver (1) or copy (2) row. */
    static String chips(AppHost host, int row) throws Exception {
        StringBuilder sb = new StringBuilder();
        // The row's RecyclerView is found through the parent of its chose_sp#row button, so the
        // chips read belong to that button's row.
        RecyclerView rv = (RecyclerView) ((View) host.view("chose_sp#" + row).getParent()).findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each item is either a PersionModle or an SPPersionModle and is read for getName();
            // any other type fails the cast. Names are joined by single spaces in list order, and
            // an empty row gives "".
            sb.append(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(i) instanceof com.elrivio.tederen.activity.work.model.PersionModle
                    ? ((com.elrivio.tederen.activity.work.model.PersionModle) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(i)).getName()
                    : ((com.elrivio.tederen.activity.work.model.SPPersionModle) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(i)).getName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void approversArePickedFromAGroupAndBySearchOnceEach() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("item recyclerView 1");
        host.run("click chose_sp");
        // recyclerView_zj row 0 opens a group whose members include 赵敏, and its row 1 is picked.
        host.run("item recyclerView_zj 0");
        String members = host.run("tree");
        assertTrue(members, members.contains("赵敏"));
        host.run("item recyclerView_zj 1");
        host.run("click chose_sp");
        // A second approver is found by searching 李 and taking the first hit. The chips keep the
        // picking order: 王强, then 李娜.
        host.run("click seach_lay");
        host.run("type et_search 李");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertEquals("王强 李娜", chips(host, 1));
        // the people already chosen are not offered again
        host.run("click chose_sp");
        host.run("click seach_lay");
        host.run("type et_search 王");
        host.run("ime et_search");
        // The absence of 出版部 from the new results is read as 王强, already chosen, no longer being
        // offered.
        String again = host.run("tree");
        assertTrue(again, !again.contains("出版部"));
    }

    @Test
    public void copiesArePickedByDepartmentByGroupMemberAndBySearch() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("item recyclerView 1");
        // all of 编辑部, its sub-departments' people included
        host.run("click chose_sp#2");
        // all_chose on department row 1, 编辑部, also takes the people of its sub-departments, which
        // gives 赵敏 and 李娜.
        host.run("item recyclerView_mr 1");
        host.run("click all_chose");
        host.run("click sure_number");
        assertEquals("赵敏 李娜", chips(host, 2));
        // one member of 项目组, found with the A-Z bar at W
        host.run("click chose_sp#2");
        host.run("item recyclerView_zj 0");
        View bar = host.view("side_bar");
        // The side bar is split into 27 equal bands, A to Z and then #. W is at index 22, so y =
        // height × 22.5 / 27 falls in the middle of its band.
        float y = bar.getHeight() * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf('W') + 0.5f) / 27f;
        // A down and an up at x 5 and that y play the tap, with downTime and eventTime both 0.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        // The bar scrolls the member list to W, where row 1 is 王强.
        host.run("item recyclerView 1 type_rl");
        host.run("click sure_number");
        assertEquals("赵敏 李娜 王强", chips(host, 2));
        // and 陈静 by search; 李娜 again changes nothing
        host.run("click chose_sp#2");
        host.run("click seach_lay");
        host.run("type et_search 陈");
        host.run("ime et_search");
        host.run("item recyclerView 0 type_rl");
        // Chips are added to the row, so 陈静 comes last, after the three already there.
        host.run("click queding");
        assertEquals("赵敏 李娜 王强 陈静", chips(host, 2));
    }

    @Test
    public void theOlderFormLaunchesWithItsFilesAsTheAttachmentValue() throws Exception {
        deviceFile("plan.pdf", "%PDF-1.4 出差计划".getBytes("UTF-8"));
        // Sign-in is needed only for the session. Its host is closed at once, and the old form,
        // BianjiworkActivity, is opened directly with id "2" as a string extra.
        StartTest.signIn().close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.BianjiworkActivity.class).putExtra("id", "2"));
        host.run("type ev_number 300");
        host.run("type et_content 办公用品");
        host.run("click chose_fj");
        host.run("click local_file");
        host.run("item list 0");
        host.run("click chose_sp");
        // recyclerView_mr row 3 with its first member gives 陈静, user id 4, the same pick the
        // transfer test makes.
        host.run("item recyclerView_mr 3");
        host.run("item recyclerView_zj 0");
        host.run("click bt_submit");
        assertEquals("toast: 提交成功", host.run("toast"));
        // After the store's 4 seeded flows, this one is flow 5.
        JsonObject flow = TestApp.server.store().t("Flows").get(5);
        assertEquals("[4]", flow.get("ApproverCheckUserIds").toString());
        assertTrue(flow.get("FlowAttachments").toString().contains("plan.pdf"));
    }

    @Test
    public void approverTransfersTheFlowToAColleague() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_sp");
        host.run("item recyclerView 0");
        host.run("click sh_transfer");
        // Submitting a transfer with no one picked is refused with 请选择转审人.
        host.run("click tv_submit");
        assertEquals("toast: 请选择转审人", host.run("toast"));
        host.run("click ll_chose_persion");
        host.run("item recyclerView_mr 3");
        host.run("item recyclerView_zj 0");
        assertTrue(host.run("tree").contains("陈静"));
        host.run("type et_opinion 请财务把关");
        host.run("click tv_submit");
        assertEquals("toast: 已转审给陈静", host.run("toast"));
        assertTrue(host.top() instanceof ApprovalResultActivity);
        JsonObject todo = TestApp.server.store().t("Todos").first(t -> Json.integer(t, "FlowId") == 1 && Json.integer(t, "UserId") == 4);
        assertEquals("Checking", Json.str(todo, "State"));
        assertEquals("Transferred", Json.str(TestApp.server.store().t("Todos").get(1), "State"));
    }

    @Test
    public void aDecidedFlowIsDownloadedAndShared() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_fq");
        host.run("page view_pager 1");
        host.run("item recyclerView 0");
        // my_launch_approval_xz downloads the flow: the server writes flow-3.txt with its fields
        // and the rejection, and the preview opens.
        host.run("click my_launch_approval_xz");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.work.OpenDomnYuLanActivity);
        String text = new String(TestApp.server.store().file("flow-3.txt").bytes, "UTF-8");
        assertTrue(text, text.contains("用印事由：合同盖章") && text.contains("驳回 合同还未定稿"));
        host.run("back");
        host.run("click iv_share");
        host.run("click zhuanfatoxiaozu");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity);
        // Sharing the flow to a group passes zftype 14 to ZhuanfaToXiaozuActivity.
        assertEquals(14, host.top().getIntent().getIntExtra("zftype", 0));
    }

    @Test
    public void theApprovalDetailScreenSharesToAGroupANoteAndATopic() throws Exception {
        StartTest.signIn().close();
        // No extras are given to this detail screen, yet each of its three shares still goes
        // through.
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.WorkMyApprovalDetailsActivity.class));
        host.run("click iv_share");
        host.run("click share_to_group");
        // share_to_group picks group row 0; content adds a message and submit posts it.
        host.run("item recyclerView_persion 0 content_lay");
        host.run("type content 一起看看");
        host.run("click submit");
        assertEquals("toast: 分享成功", host.run("toast"));
        host.run("click iv_share");
        host.run("click share_to_huati");
        host.run("click send");
        assertEquals("toast: 请选择发布范围", host.run("toast"));
        host.run("click title");
        host.run("item recyclerView_persion 0 fz_content_lay");
        host.run("type et_biaoti 审批流程");
        host.run("type et_context 大家看看");
        host.run("click send");
        assertEquals("toast: 分享成功", host.run("toast"));
        host.run("click iv_share");
        // The note share is refused with 请输入笔记内容 until a title is typed.
        host.run("click share_to_note");
        host.run("click send");
        assertEquals("toast: 请输入笔记内容", host.run("toast"));
        host.run("type et_biaoti 审批要点");
        host.run("click send");
        assertEquals("toast: 分享成功", host.run("toast"));
        // Each share is stored once. The note 审批要点 and the topic titled 审批流程 both land in Notes,
        // and the group post with 一起看看 lands in Topics.
        assertEquals(1, TestApp.server.store().t("Notes").count(t -> "审批要点".equals(Json.str(t, "Title"))));
        assertEquals(1, TestApp.server.store().t("Topics").count(t -> Json.matches(Json.str(t, "Content"), "一起看看")));
        assertEquals(1, TestApp.server.store().t("Notes").count(t -> "审批流程".equals(Json.str(t, "Title"))));
        // this screen has no flow of its own to decide
        host.run("click rl_agree");
        host.run("click tv_submit");
        assertEquals("toast: 缺少审批信息", host.run("toast"));
    }

    @Test
    public void theNoteChooserSearchesTheNotes() throws Exception {
        StartTest.signIn().close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.WorkChoseNoteActivity.class));
        host.run("click seach_lay");
        host.run("type et_search 笔记");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("工作笔记"));
        // Tapping a note in this chooser leaves the chooser on top, unlike the collection chooser
        // below.
        host.run("item recyclerView 0 content_lay");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.WorkChoseNoteActivity);
    }

    @Test
    public void theCollectionChooserAnswersWithTheCollectionFoundBySearch() throws Exception {
        StartTest.signIn().close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.WorkChoseCollectionActivity.class));
        android.app.Activity chooser = host.top();
        host.run("click seach_lay");
        host.run("type et_search 手册");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("员工手册"));
        // Tapping the found collection finishes the chooser with RESULT_OK and a "list" extra of
        // MyStoreBean.ItemsBean, whose first title is 员工手册.png.
        host.run("item recyclerView 0 content_lay");
        assertTrue(chooser.isFinishing());
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(chooser);
        assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("员工手册.png", ((java.util.List<com.elrivio.tederen.activity.store.bean.MyStoreBean.ItemsBean>) shadow.getResultIntent().getSerializableExtra("list")).get(0).getTitle());
    }

    @Test
    public void theDocumentPurchaseAndTravelFormsAsFarAsTheirCodeGoes() throws Exception {
        StartTest.signIn().close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.DocumentActivity.class));
        // Each picker is confirmed with button1 as soon as it opens, and the type and degree
        // fields take 公告 and 非常紧急.
        host.run("click tv_document_chose_type");
        host.run("click button1");
        host.run("click tv_document_chose_degree");
        host.run("click button1");
        host.run("click tv_document_chose_time");
        host.run("click button1");
        host.run("click tv_document_chose_end_time");
        host.run("click button1");
        String form = host.run("tree");
        assertTrue(form, form.contains("tv_document_chose_type AppCompatTextView \"公告\"") && form.contains("tv_document_chose_degree AppCompatTextView \"非常紧急\""));
        // the picked time and end date are written into their fields
        assertTrue(form, java.util.regex.Pattern.compile("tv_document_chose_time AppCompatTextView \"\\d{4}-\\d+-\\d+ \\d+:\\d+\"").matcher(form).find()
                && java.util.regex.Pattern.compile("tv_document_chose_end_time AppCompatTextView \"\\d{4}-\\d+-\\d+\"").matcher(form).find());
        // The approver and copy icons open WorkChoseApprovalPersionActivity and
        // WorkChoseCopyPersionActivity.
        host.run("click iv_document_approver");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.WorkChoseApprovalPersionActivity);
        host.run("back");
        host.run("click iv_document_copy");
        assertTrue(host.top() instanceof com.elrivio.tederen.activity.WorkChoseCopyPersionActivity);
        host.run("back");
        // Submitting the document form closes it, so no activity is left on top.
        host.run("click bt_submit");
        assertTrue(host.top() == null);
        // The purchase and travel forms stay open on submit and close only through iv_back.
        for (Class<?> c : new Class<?>[]{com.elrivio.tederen.activity.PurchaseActivity.class, com.elrivio.tederen.activity.TravelActivity.class}) {
            host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), c));
            host.run("click bt_submit");
            assertTrue(c.isInstance(host.top()));
            host.run("click iv_back");
            assertTrue(host.top() == null);
        }
    }

    /**
     * Sums field over the ReportRecords rows of this Kind whose DaysAgo is below days. Days 1
     * takes only rows with DaysAgo 0, 7 takes a week, 365 a year, and 9999 is used for all rows;
     * no match gives 0.
     */
    static long reports(String kind, int days, String field) {
        long n = 0;
        for (JsonObject r : TestApp.server.store().t("ReportRecords").where(r -> kind.equals(Json.str(r, "Kind")) && Json.integer(r, "DaysAgo") < days)) {
            n += Json.integer(r, field);
        }
        return n;
    }

    @Test
    public void financePublishingAndStaffChartsByDayWeekMonthAndYear() throws Exception {
        StartTest.signIn().close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.CaiwushujuActivity.class));
        // CaiwushujuActivity opens on the day view, where sr_tt2 shows today's income total.
        String today = host.run("tree");
        assertTrue(today, today.contains("今 日 收 入：") && today.contains("sr_tt2 AppCompatTextView \"" + reports("income", 1, "Amount") + "\""));
        // sr_w switches the income figure to 7 days, and lr_y switches the profit to a year:
        // income minus expense over 365 days.
        host.run("click sr_w");
        host.run("click lr_y");
        String periods = host.run("tree");
        assertTrue(periods, periods.contains("sr_tt2 AppCompatTextView \"" + reports("income", 7, "Amount") + "\"")
                && periods.contains("今 年 利 润：") && periods.contains("lr_tt2 AppCompatTextView \"" + (reports("income", 365, "Amount") - reports("expense", 365, "Amount")) + "\""));
        host.close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.ChubanshujuActivity.class));
        // On ChubanshujuActivity, after zc_m, bnljcb1 still shows the 365-day print amount while
        // byfxsl shows the 30-day sell count.
        host.run("click zc_m");
        String publishing = host.run("tree");
        assertTrue(publishing, publishing.contains("bnljcb1 AppCompatTextView \"" + reports("print", 365, "Amount") + "\"")
                && publishing.contains("本月发行数量：") && publishing.contains("byfxsl AppCompatTextView \"" + reports("sell", 30, "Count") + "\""));
        host.close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.RenShishujuActivity.class));
        // On RenShishujuActivity, after zc_y, zonrenshu is all hires minus all leaves and byrzrs
        // is the hires within 365 days.
        host.run("click zc_y");
        String staff = host.run("tree");
        assertTrue(staff, staff.contains("zonrenshu AppCompatTextView \"" + (reports("hire", 9999, "Count") - reports("leave", 9999, "Count")) + "\"")
                && staff.contains("byrzrs AppCompatTextView \"" + reports("hire", 365, "Count") + "\""));
    }

    @Test
    public void theReportPageTheFileCardAndThePreview() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        assertTrue(host.run("tree").contains("财务数据"));
        host.run("click fl_cwsj");
        // fl_cwsj opens a web page, and WebPage's summary puts its path, /province, in the tree.
        assertTrue(host.run("tree").contains("page /province"));
        host.close();
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.BaobiaoActivity.class).putExtra("type", 1).putExtra("typev", "601"));
        assertTrue(host.run("tree").contains("财务统计"));
        // The WebView's shadow is WebPage, whose calls list records each function the app called
        // on the page; here that includes getTotal with the typev extra, 601.
        WebPage page = org.robolectric.shadow.api.Shadow.extract(host.top().findViewById(R.id.web));
        assertTrue(page.calls.toString(), page.calls.contains("getTotal('601')"));
        // daochu opens the share sheet with zhuanfatoxiaozu, and back closes it.
        host.run("click daochu");
        assertTrue(host.run("tree").contains("zhuanfatoxiaozu"));
        host.run("back");
        host.close();
        // OpenfileActivity shows the file's card under its title extra.
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.OpenfileActivity.class).putExtra("title", "预算.xls").putExtra("url", TestApp.server.baseUrl() + "/files/x.xls"));
        String card = host.run("tree");
        assertTrue(card, card.contains("预算.xls"));
        host.close();
        // OpenDomnYuLanActivity loads the url into its WebView, which the tree shows as page
        // /files/plan.pdf, and shows the file name.
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.OpenDomnYuLanActivity.class).putExtra("url", TestApp.server.baseUrl() + "/files/plan.pdf").putExtra("type", 0));
        String preview = host.run("tree");
        assertTrue(preview, preview.contains("plan.pdf") && preview.contains("page /files/plan.pdf"));
        host.close();
        // With no url extra, the preview only shows the toast 文件路径有误.
        host = AppHost.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elrivio.tederen.activity.work.OpenDomnYuLanActivity.class));
        assertEquals("toast: 文件路径有误", host.run("toast"));
    }

    @Test
    public void aPullClearsTheLaunchedListsFilterWithItsLabel() throws Exception {
        host = StartTest.signIn();
        host.run("click tab_work");
        host.run("click fl_fq");
        host.run("page view_pager 1");
        // On page 1, filter row 1 leaves no launched flow shown.
        host.run("click screen_lay");
        host.run("item recyclerView 1");
        host.run("click bt_submit");
        assertTrue(host.run("tree").contains("暂无数据"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) host.view("subRefresh")).autoRefresh();
        // autoRefresh plays a pull on subRefresh. After settle, the full list is back and the
        // filter label reads 筛选 again.
        host.settle();
        String all = host.run("tree");
        assertTrue(all, all.contains("张伟的用印申请") && all.contains("tt_saixuan AppCompatTextView \"筛选\""));
    }
}
