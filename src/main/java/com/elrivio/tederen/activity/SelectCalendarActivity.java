package com.elrivio.tederen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.adapter.SearchHistoryAdapter;
import com.elrivio.tederen.activity.search.bean.SearchHistoryBean;
import com.elrivio.tederen.activity.search.parmas.HistorySearchParms;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.widget.CustomNoDayTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期查找 chat history: a month calendar (the schedule screen's MonthPager with the
 * CustomNoDayTextView day cell); the messages of the tapped day (today at first) are listed below
 * it, page by page (chat-record/history with BeginTime/EndTime of that day).
 * Extra "groupImId" (String): the chat whose history is searched. tothis copies it from the
 * starting screen (MessageHistorySearchActivity holds it as its own "groupImId" extra).
 * Each tapped day is also set as the result (RESULT_OK with "date" "yyyy-MM-dd", "BeginTime" and
 * "EndTime" "yyyy-MM-dd HH:mm:ss"), for a caller that starts this screen for a result.
 */
public class SelectCalendarActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.yearAndmonth)
    TextView yearAndmonth;
    @BindView(R.id.next_month)
    TextView nextMonth;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.tv_chose_day)
    TextView tvChoseDay;
    @BindView(R.id.rv_day_history)
    RecyclerView rvDayHistory;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    String groupImId;
    SearchHistoryAdapter adapter;
    List<SearchHistoryBean.ItemsBean> datas;
    CalendarViewAdapter calendarAdapter;
    /**
     * The day whose messages are listed; a page change of the calendar leaves it as it is.
     */
    CalendarDate currentDate;

    public static void tothis(Context context) {
        Intent intent = new Intent(context, SelectCalendarActivity.class);
        if (context instanceof Activity && ((Activity) context).getIntent() != null) {
            intent.putExtra("groupImId", ((Activity) context).getIntent().getStringExtra("groupImId"));
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_calendar;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        groupImId = getIntent().getStringExtra("groupImId");

        datas = new ArrayList<>();
        adapter = new SearchHistoryAdapter(R.layout.item_message_serch);
        rvDayHistory.setLayoutManager(new LinearLayoutManager(this));
        rvDayHistory.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDayHistory();
            }
        }, rvDayHistory);

        lastMonth.setText("上月");
        nextMonth.setText("下月");
        currentDate = new CalendarDate();
        yearAndmonth.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        initMonthPager();
    }

    @Override
    protected void initData() {
        super.initData();
        selectDay(currentDate);
    }

    /**
     * The month pager as the schedule screen builds it: weeks start on Sunday, the page of the
     * current month is shown first, and the title follows the month of the page shown.
     */
    private void initMonthPager() {
        OnSelectDateListener onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectDay(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // -1: a day of the month before was tapped, 1: of the month after.
                monthPager.selectOtherMonth(offset);
            }
        };
        CustomNoDayTextView dayView = new CustomNoDayTextView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(this, onSelectDateListener, CalendarAttr.WeekArrayType.Sunday, dayView);
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ArrayList<Calendar> calendars = calendarAdapter.getPagers();
                Calendar calendar = calendars.get(position % calendars.size());
                if (calendar != null && calendar.getSeedDate() != null) {
                    CalendarDate date = calendar.getSeedDate();
                    yearAndmonth.setText(date.getYear() + "年" + date.getMonth() + "月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Makes date the listed day: sets it as the result and loads its first page.
     */
    private void selectDay(CalendarDate date) {
        currentDate = date;
        tvChoseDay.setText(date.getYear() + "年" + date.getMonth() + "月" + date.getDay() + "日");
        Intent result = new Intent();
        result.putExtra("date", dayText(date));
        result.putExtra("BeginTime", beginTime(date));
        result.putExtra("EndTime", endTime(date));
        setResult(RESULT_OK, result);
        page = 1;
        getDayHistory();
    }

    /**
     * "yyyy-MM-dd" with month and day zero-padded, e.g. 2024-03-05.
     */
    private static String dayText(CalendarDate date) {
        return date.getYear() + "-" + (date.getMonth() < 10 ? "0" + date.getMonth() : "" + date.getMonth())
                + "-" + (date.getDay() < 10 ? "0" + date.getDay() : "" + date.getDay());
    }

    private static String beginTime(CalendarDate date) {
        return dayText(date) + " 00:00:00";
    }

    private static String endTime(CalendarDate date) {
        return dayText(date) + " 23:59:59";
    }

    /**
     * One page of the day's messages: POST chat-record/history with HistorySearchParms
     * {ReceiveUserId, BeginTime, EndTime, Page, PerPage} (no KeyWord, no MsgType) →
     * SearchHistoryBean {Total, Items}. Page 1 replaces the list, later pages append; page moves
     * on while fewer than Total messages are held. A reply for a day that is no longer the
     * selected one is dropped.
     */
    private void getDayHistory() {
        final CalendarDate day = currentDate;
        final int requestPage = page;
        if (page == 1) {
            showLoading();
        }
        HistorySearchParms parms = new HistorySearchParms();
        parms.setReceiveUserId(groupImId);
        parms.setBeginTime(beginTime(day));
        parms.setEndTime(endTime(day));
        parms.setPage(page);
        parms.setPerPage(pagenum);
        OkGo.<String>post("https://chat.example/api/app/chat-record/history")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(parms))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (!day.equals(currentDate)) {
                            return;
                        }
                        if (response.code() == 200) {
                            SearchHistoryBean bean = new Gson().fromJson(response.body(), SearchHistoryBean.class);
                            List<SearchHistoryBean.ItemsBean> items = bean != null && bean.getItems() != null
                                    ? bean.getItems() : new ArrayList<SearchHistoryBean.ItemsBean>();
                            if (requestPage == 1) {
                                adapter.replaceData(items);
                            } else {
                                adapter.addData(items);
                            }
                            boolean empty = adapter.getData().size() == 0;
                            nodataLay.setVisibility(empty ? View.VISIBLE : View.GONE);
                            rvDayHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
                            if (items.size() == 0 || adapter.getData().size() >= bean.getTotal()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                page = requestPage + 1;
                            }
                        } else {
                            adapter.loadMoreFail();
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        adapter.loadMoreFail();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.last_month, R.id.next_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.last_month:
                monthPager.selectOtherMonth(-1);
                break;
            case R.id.next_month:
                monthPager.selectOtherMonth(1);
                break;
        }
    }
}
