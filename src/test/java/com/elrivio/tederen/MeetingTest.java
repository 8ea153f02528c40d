/*
 * Robolectric tests that drive the meeting screens through AppHost's text commands ("click",
 * "item", "type", "page", "js", "ime") and then check two things: the rendered view tree from
 * "tree" and the rows kept in TestApp.server's store. Each test starts from StartTest.signIn,
 * usually through openMeetings. book is a helper that leaves a new booking behind for the tests
 * that call it. Several assertions rely on the seeded order of list rows, so row indices such as 0
 * or 1 name particular seeded items. AppHost.dropping makes requests to a path fail, so a test can
 * check that the spinner still comes down.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.ChoseHuiyiActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HyjyListActivity;
import com.elrivio.tederen.activity.huiyi.UpdataHuiyiActivity;
import com.google.gson.JsonObject;
import com.elrivio.tederen.activity.work.model.WorkGridModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

/** Meetings (activity/huiyi) from the work tab's 会议 entry, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    /** Signs in as 张伟 and opens the meetings home from the work tab's grid. */
    static AppHost openMeetings() throws Exception {
        // signIn returns the host on the signed-in home screen, and every later command runs on
        // it.
        AppHost host = StartTest.signIn();
        host.run("click tab_work");
        // The work grid's rows are read straight from the BaseQuickAdapter's data list, so the
        // test does not depend on where the meetings entry sits.
        List<?> grid = ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("recyclerView")).getAdapter()).getData();
        // Each row whose name is "会议" gets clicked, and nothing stops after a match. If no row
        // matches, nothing is clicked and the assertion below fails.
        for (int i = 0; i < grid.size(); i++) {
            if (((WorkGridModel) grid.get(i)).getName().equals("会议")) host.run("item recyclerView " + i);
        }
        assertTrue(host.top() instanceof HuiyiActivity);
        return host;
    }

    /**
     * Opens the summary editor directly from an Intent carrying a chat message and a forwarded
     * title. Then it checks that navigating to an outside URL adds no call into the page.
     */
    @Test
    public void editorTakesQuotedTextAndKeepsItsTokenToTheAppsPages() throws Exception {
        // The returned host is discarded; the sign-in is only there so the editor opened next has
        // a session.
        StartTest.signIn();
        // a chat message and a forwarded title with apostrophes reach the page whole
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddHuiyijiyaoActivity.class).putExtra("type", "add")
                .putExtra("edittype", 21).putExtra("message", "It's done").putExtra("iszf", true).putExtra("zftype", 7).putExtra("zftitle", "Jo's notes"));
        // The page shows the message followed by the forwarded title in brackets, with both
        // apostrophes intact.
        assertTrue(host.run("tree").contains("text=It's done [Jo's notes]"));
        // a link to another site opens outside the app, and the editor's token goes to no other site
        WebView web = (WebView) host.view("web");
        // Shadow.extract gives the WebPage shadow, whose calls list records what was sent into the
        // page.
        WebPage page = Shadow.extract(web);
        int calls = page.calls.size();
        page.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");
        // Running "tree" lets any pending work finish before the call count is compared.
        host.run("tree");
        assertEquals(calls, page.calls.size());
    }

    /**
     * Sending a summary is refused until both a related meeting and a send range are chosen, and a
     * refused send stores nothing.
     */
    @Test
    public void summaryNeedsItsMeetingAndRange() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_hyjy");
        host.run("click iv_edit");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("page title 选题会纪要");
        host.run("click send");
        // The title alone is not enough: the meeting check comes first.
        assertEquals("toast: 请选择关联会议", host.run("toast"));
        // the page's button for the related meeting opens the past meetings; a row goes back to the page
        host.run("js android approverCheckUsers");
        host.run("item recyclerView 0");
        assertTrue(host.run("tree").contains("to=年度工作会议"));
        host.run("click send");
        assertEquals("toast: 请选择发送范围", host.run("toast"));
        // The table still holds its two seeded summaries, so neither refused send wrote a row.
        assertEquals(2, TestApp.server.store().t("MeetingSummaries").size());
    }

    /**
     * Creates a summary for the first past meeting, then edits it from its list row. The edit must
     * update the stored row rather than add a new one.
     */
    @Test
    public void writeSummaryForAPastMeeting() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_hyjy");
        host.run("click iv_edit");
        host.run("js android approverCheckUsers");
        host.run("item recyclerView 0");
        // the send range: the department 编辑部 from the person picker
        host.run("js android carbonCopyUsers");
        // Row 1's type_rl child in the picker selects the department, and sure_number confirms the
        // choice.
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
        host.run("page title 年度会议纪要第二稿");
        host.run("page text 会议决定三件事");
        assertTrue(host.run("tree").contains("to=年度工作会议 cc=编辑部"));
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        // back on the summary tab, the list reloads with the new summary first
        assertTrue(host.top() instanceof HuiyiActivity);
        assertTrue(host.run("tree").contains("年度会议纪要第二稿"));
        // The two seeded summaries come before it, so id 3 is the one just sent. MeetingId 2 is
        // the meeting that was picked from row 0 of the chooser.
        com.google.gson.JsonObject saved = TestApp.server.store().t("MeetingSummaries").get(3);
        assertEquals(2, saved.get("MeetingId").getAsInt());
        assertTrue(saved.get("Content").getAsString().contains("会议决定三件事"));
        // edit it from its row: the page is filled again and sent as an update
        host.run("item recyclerView_persion 0 bianji");
        // The meeting and range are chosen again before sending, because sending requires both of
        // them.
        host.run("js android approverCheckUsers");
        host.run("item recyclerView 0");
        host.run("js android carbonCopyUsers");
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
        host.run("page title 年度会议纪要定稿");
        host.run("click send");
        assertEquals("toast: 提交成功", host.run("toast"));
        assertTrue(host.run("tree").contains("年度会议纪要定稿"));
        // Three rows, not four, shows the second send updated the summary in place.
        assertEquals(3, TestApp.server.store().t("MeetingSummaries").size());
    }

    /**
     * Walks the home tabs and filters: rooms by location, the user's own meetings, and the
     * summaries the user has sent.
     */
    @Test
    public void homeTabsShowRoomsMeetingsAndSummaries() throws Exception {
        AppHost host = openMeetings();
        String rooms = host.run("tree");
        assertTrue(rooms.contains("第一会议室") && rooms.contains("研发会议室"));
        // the location filter lists the places of the rooms
        host.run("click chose_type");
        // The third entry of the location filter leaves only the R&D room.
        host.run("item flow 2");
        rooms = host.run("tree");
        assertTrue(rooms.contains("研发会议室") && !rooms.contains("第一会议室"));
        host.run("click ll_wdhy");
        String mine = host.run("tree");
        // The past annual meeting does not appear among the user's current meetings.
        assertTrue(mine.contains("编辑部选题会") && !mine.contains("年度工作会议"));
        host.run("click ll_hyjy");
        host.run("click chose_type");
        // The wofaqide filter leaves the first summary and drops the other one.
        host.run("click wofaqide");
        String sent = host.run("tree");
        assertTrue(sent.contains("年度工作会议纪要") && !sent.contains("印制进度会纪要"));
    }

    /** Books tomorrow's 08:00-10:00 in the first room with 王强 (the 出版部 department) and the collected 员工手册.png. */
    static void book(AppHost host, String subject) throws Exception {
        // Starts from the rooms tab; row 0 is the first room, whose time chooser is
        // ChoseHuiyiActivity.
        host.run("click ll_hys");
        host.run("item recyclerView_persion 0");
        assertTrue(host.top() instanceof ChoseHuiyiActivity);
        // Row 1 is tomorrow. Its time_1 and time_2 slots together give the 08:00–10:00 range
        // checked below.
        host.run("item recyclerView 1 time_1");
        host.run("item recyclerView 1 time_2");
        host.run("click bt_submit");
        // Submitting with times but no subject is refused first, which proves the subject check.
        assertEquals("toast: 会议主题不能为空", host.run("toast"));
        host.run("type huiyizhuti " + subject);
        host.run("click chose_fj");
        host.run("click from_collection");
        // Row 3 of the collection list is the 员工手册.png item, and queding confirms the attachment.
        host.run("item recyclerView_persion 3 content_lay");
        host.run("click queding");
        host.run("click chose_sp");
        // Row 2 of the person picker is the department that brings in the participant checked
        // below.
        host.run("item recyclerView_mr 2 type_rl");
        host.run("click sure_number");
        String form = host.run("tree");
        assertTrue(form.contains("员工手册.png") && form.contains("王强") && form.contains("08:00") && form.contains("10:00"));
        host.run("click bt_submit");
        assertEquals("toast: 提交成功", host.run("toast"));
    }

    /**
     * A submit with no time is refused, and a slot already booked by someone else shows the
     * booker's name. After that, a new booking appears in the user's meetings with its details,
     * status and participants.
     */
    @Test
    public void bookARoomThenSeeItInMyMeetings() throws Exception {
        AppHost host = openMeetings();
        host.run("item recyclerView_persion 0");
        host.run("click bt_submit");
        assertEquals("toast: 请选择预约时间", host.run("toast"));
        // 李娜's booking of tomorrow 10:00-12:00 is red with her name and cannot be chosen
        host.run("item recyclerView 1 time_3");
        assertTrue(host.run("tree").contains("time_3 AppCompatTextView \"李娜\""));
        // Going back leaves the chooser without booking, so book can start again from the rooms
        // tab.
        host.run("back");
        book(host, "项目启动会");
        host.run("click ll_wdhy");
        assertTrue(host.run("tree").contains("项目启动会"));
        // Row 0 of the user's meetings is the booking just made.
        host.run("item recyclerView_persion 0");
        assertTrue(host.top() instanceof HuiyiDetailsActivity);
        String details = host.run("tree");
        // 待开会 marks the meeting as not yet held, and the cancel button shows because the signed-in
        // user is the booker.
        assertTrue(details.contains("项目启动会") && details.contains("待开会") && details.contains("员工手册.png") && details.contains("取消预约"));
        host.run("click canhuirenyuan_lay");
        assertTrue(host.run("tree").contains("参会人员(1)"));
        host.run("click seach_lay");
        host.run("type et_search 王");
        // The "ime" command fires the search field's editor action, which runs the search.
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("王强"));
    }

    /**
     * Edits a new booking, checking that participants are required, then cancels it through the
     * confirmation dialog.
     */
    @Test
    public void editThenCancelABooking() throws Exception {
        AppHost host = openMeetings();
        book(host, "项目启动会");
        host.run("click ll_wdhy");
        host.run("item recyclerView_persion 0");
        host.run("click bianji");
        assertTrue(host.top() instanceof UpdataHuiyiActivity);
        // its own hours are checked; the participants are required
        assertTrue(host.run("tree").contains("08:00"));
        // Deleting the only participant row empties the list, which makes the next submit fail.
        host.run("item recyclerViewry 0 delete");
        host.run("click bt_submit");
        assertEquals("toast: 请选择参会人员", host.run("toast"));
        host.run("click chose_sp");
        host.run("item recyclerView_mr 1 type_rl");
        host.run("click sure_number");
        host.run("type huiyizhuti 项目启动会（改期）");
        // Row 1's time_1 is clicked again and row 2's time_1 is added. The details then list both
        // 9:00~10:00 and 8:00~9:00.
        host.run("item recyclerView 1 time_1");
        host.run("item recyclerView 2 time_1");
        host.run("click bt_submit");
        assertEquals("toast: 提交成功", host.run("toast"));
        assertTrue(host.top() instanceof HuiyiDetailsActivity);
        String details = host.run("tree");
        assertTrue(details.contains("项目启动会（改期）") && details.contains("9:00~10:00") && details.contains("8:00~9:00"));
        host.run("click quxiaoyuyue");
        // submit confirms the cancel dialog. Once it succeeds the app returns to the home screen,
        // and the booking is gone from the list.
        host.run("click submit");
        assertEquals("toast: 操作成功", host.run("toast"));
        assertTrue(host.top() instanceof HuiyiActivity);
        assertFalse(host.run("tree").contains("项目启动会"));
    }

    /**
     * Without booking first, row 0 of the user's meetings belongs to another user. The edit screen
     * still opens, but the server refuses the submit and the editor stays open.
     */
    @Test
    public void onlyTheBookerMayChangeAMeeting() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_wdhy");
        host.run("item recyclerView_persion 0");
        // 李娜's meeting: no footer for 张伟, and the stand-in refuses an edit all the same
        assertFalse(host.run("tree").contains("取消预约"));
        host.run("click bianji");
        host.run("click bt_submit");
        assertEquals("toast: 只能修改自己待开的会议", host.run("toast"));
        assertTrue(host.top() instanceof UpdataHuiyiActivity);
    }

    /**
     * Past meetings and their search, a meeting's summaries and their search, then a search whose
     * request is lost.
     */
    @Test
    public void pastMeetingsTheirSearchAndSummaries() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_wdhy");
        host.run("click lishihuiyi");
        String past = host.run("tree");
        // The upcoming meeting is absent from the past list.
        assertTrue(past.contains("年度工作会议") && past.contains("印制进度会") && !past.contains("编辑部选题会"));
        host.run("click seach_lay");
        host.run("type et_search 年度");
        host.run("ime et_search");
        String found = host.run("tree");
        assertTrue(found.contains("年度工作会议") && !found.contains("印制进度会"));
        host.run("item recyclerView 0");
        // Inside the found meeting's details, huiyijiyao_lay opens that meeting's list of
        // summaries.
        host.run("click huiyijiyao_lay");
        assertTrue(host.top() instanceof HyjyListActivity);
        assertTrue(host.run("tree").contains("年度工作会议纪要"));
        host.run("click seach_lay");
        host.run("type et_search 纪要");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("年度工作会议纪要"));
        host.run("item recyclerView 0 lay");
        assertTrue(host.top() instanceof HuiyijiyaoDetailsActivity);
        // a search lost on the network takes its spinner down
        host.run("back");
        // After going back to the summary list, requests to the list path are dropped. The
        // repeated search then fails, and the spinner must not stay up.
        AppHost.dropping("/meeting/summary/list");
        host.run("ime et_search");
        assertFalse(AppHost.loading());
    }

    /**
     * On a summary's page, checks liking, commenting with a refused empty comment, replying,
     * liking a comment, collecting, uncollecting and sharing. Then two failure cases: a lost like,
     * and saving before the summary has loaded.
     */
    @Test
    public void summaryDetailsLikeCommentReplyCollectShare() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_hyjy");
        host.run("click chose_type");
        host.run("click wofaqide");
        host.run("item recyclerView_persion 0 lay");
        // The detail is a web page, shown in the tree with its path.
        assertTrue(host.run("tree").contains("page /admin/mobile/minutesMeeting"));
        host.run("click fl_zan");
        assertTrue(host.run("tree").contains("张伟等1人点赞"));
        host.run("click et_comments");
        host.run("click dialog_comment_bt");
        assertEquals("toast: 评论内容不能为空", host.run("toast"));
        host.run("type dialog_comment_et 同意纪要内容");
        host.run("click dialog_comment_bt");
        // tv_comment on row 1 answers the first comment, so the second send is stored as a reply.
        host.run("item recyclerView 1 tv_comment");
        host.run("type dialog_comment_et 补充一点");
        host.run("click dialog_comment_bt");
        String comments = host.run("tree");
        // The tree escapes line breaks, so the count label reads as "2\n" before 评论.
        assertTrue(comments.contains("同意纪要内容") && comments.contains("补充一点") && comments.contains("2\\n评论"));
        host.run("item recyclerView 1 iv_comment_zan");
        // Exactly one Analyzes row of type 2 exists after the comment's like.
        assertEquals(1, TestApp.server.store().t("Analyzes").count(a -> a.get("AnalyzeType").getAsInt() == 2));
        // collect into the root of my collections, then take it back
        host.run("click fl_save");
        // genmulu picks the root of the collections; the detail stays on top and its save count
        // becomes 1.
        host.run("click genmulu");
        assertTrue(host.top() instanceof HuiyijiyaoDetailsActivity);
        assertTrue(host.run("tree").contains("tv_save AppCompatTextView \"1\""));
        host.run("click fl_save");
        // A second press of save asks first, and submit confirms the removal.
        host.run("click submit");
        assertEquals("toast: 取消成功", host.run("toast"));
        host.run("click fl_share");
        assertTrue(host.run("tree").contains("zhuanfatobiji"));
        // a like lost on the network takes its spinner down
        host.run("back");
        AppHost.dropping("/analyze/set");
        host.run("click fl_zan");
        assertFalse(AppHost.loading());
        // saving does nothing before the summary has come
        AppHost.dropping("/meeting/summary/1");
        // The summary load is dropped, so the fresh detail has no data when save is pressed. Save
        // opens nothing and the detail stays on top.
        host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), HuiyijiyaoDetailsActivity.class).putExtra("id", 1));
        host.run("click fl_save");
        assertTrue(host.top() instanceof HuiyijiyaoDetailsActivity);
    }

    /**
     * Checks the summary page's bridge callbacks: going to a meeting, opening a linked item, and
     * deleting someone else's summary, which is refused. Then editing and deleting the user's own
     * summary.
     */
    @Test
    public void summaryPageCallbacks() throws Exception {
        AppHost host = openMeetings();
        host.run("click ll_hyjy");
        host.run("item recyclerView_persion 0 lay");
        // 王强's summary of 印制进度会: its meeting, a linked summary, then a refused delete
        host.run("js android goMeeting 3");
        assertTrue(host.run("tree").contains("印制进度会"));
        host.run("back");
        // goInfo takes a JSON string; this one opens summary 1's detail.
        host.run("js android goInfo {\"type\":\"400\",\"id\":\"1\"}");
        assertTrue(host.top() instanceof HuiyijiyaoDetailsActivity);
        host.run("back");
        host.run("js android delelteAction 2");
        // The delete is confirmed and the server refuses it, because summary 2 is not the user's.
        host.run("click submit");
        assertEquals("toast: 只能修改自己的会议纪要", host.run("toast"));
        // 张伟's own summary: edit opens the editor on it, delete removes it
        host.run("back");
        host.run("click chose_type");
        // With wofaqide chosen, row 0 is the user's own summary 1.
        host.run("click wofaqide");
        host.run("item recyclerView_persion 0 lay");
        host.run("js android editAction 1");
        assertTrue(host.top() instanceof AddHuiyijiyaoActivity);
        host.run("back");
        host.run("js android delelteAction 1");
        host.run("click submit");
        assertTrue(host.top() instanceof HuiyiActivity);
        assertFalse(host.run("tree").contains("年度工作会议纪要"));
        // get(1) returns null once the summary is deleted from the store.
        assertEquals(null, TestApp.server.store().t("MeetingSummaries").get(1));
    }

    /**
     * Chooses the related meeting by searching in the chooser, then attaches a file picked from
     * device storage.
     */
    @Test
    public void relatedMeetingBySearchAndAnUploadedFile() throws Exception {
        // A UTF-8 text file is written to external storage first so the file picker has an entry
        // to show.
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "议程.txt");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "议程".getBytes("UTF-8"));
        AppHost host = openMeetings();
        host.run("click ll_hyjy");
        host.run("click iv_edit");
        host.run("js android approverCheckUsers");
        host.run("click seach_lay");
        host.run("type et_search 印制");
        host.run("ime et_search");
        host.run("item recyclerView 0");
        assertTrue(host.run("tree").contains("to=印制进度会"));
        host.run("js android toWJ");
        // Row 0 of the picker's list is that file, and the page then shows its name in brackets.
        host.run("item list 0");
        assertTrue(host.run("tree").contains("[议程.txt]"));
    }
}
