/*
 * Displays the user's pending and finished to-do items from a remote service, and lets the user
 * finish, delete or edit an item and switch a reminder on or off. getHandlePage posts the active
 * search type, parses a 200 reply into handleBean and rebuilds both list adapters, whose click
 * handlers look items up in handleBean by position. A successful finish, delete or reminder
 * request, a change of filter in the popup, or a RESULT_OK return from AddScheduleActivity under
 * request code 10002 leads back to getHandlePage. The reminder dialog gathers a calendar day in
 * currentDate, a time in timestr and a lead time in tx, and its submit handler merges them into
 * AlarmTime before sending the update.
 */
package com.elrivio.tederen.activity.schedule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.TimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.schedule.adpter.HandleWaiteAdapter;
import com.elrivio.tederen.activity.schedule.adpter.HandleWaiteOverAdapter;
import com.elrivio.tederen.activity.schedule.bean.DaibanModleNew;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.CustomNoDayTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the to-do lists. The token field, showLoading, dismissLoading and showToast are not
 * declared here, so they come from MyActivity or its ancestors.
 */
public class ScheduleActivity extends MyActivity {
    public static final String TAG = "ScheduleActivity";
    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;

    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Heading above the finished list; getHandlePage makes it visible only while that list has
     * entries.
     */
    @BindView(R.id.lab_ywc)
    TextView labYwc;
    @BindView(R.id.rv_schedule_over)
    RecyclerView rvScheduleOver;
    /**
     * Label that opens the filter popup; its right-hand arrow icon shows whether the popup is
     * open.
     */
    @BindView(R.id.type)
    TextView types;
    /**
     * Filter dropdown, built once in initPhotoPop and shown under the title layout when the type
     * label is tapped.
     */
    PopupWindow mSetPhotoPop;
    /**
     * Adapter for pending items; a new instance replaces it on every successful list load.
     */
    HandleWaiteAdapter waiteAdapter;
    HandleWaiteOverAdapter waiteAdapterOver;
    /**
     * Last parsed list reply. Both adapters' click handlers read items from it by adapter
     * position, so it has to be replaced together with the adapters, as getHandlePage does on each
     * 200 reply.
     */
    DaibanModleNew handleBean;
    /**
     * Filter code picked in the popup, 1 to 4; initView copies it to type only when it differs
     * from the active filter.
     */
    int newtype =1;
    /**
     * Active filter sent as SearchType in the list request; it starts at 1, the code of the first
     * popup option.
     */
    int type =1;
    //弹窗
    MonthPager monthPager;
    private Context context;
    /**
     * Created by initListener and passed to the calendar adapter when initMonthPager builds it.
     */
    private OnSelectDateListener onSelectDateListener;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Date and time dialog; a new one is built on every opening, and the submit callback dismisses
     * it after a 200 reply.
     */
    Dialog choseTimeDialog;
    TextView yearAndmonth;
    /**
     * Lead-time dialog created by showTX, a new one per call.
     */
    Dialog tixingdialog;//提醒
    /**
     * Time of day from the TimePicker as hour:minute. Empty means no time has been chosen yet,
     * which blocks the lead-time dialog from opening.
     */
    String timestr = "";
    /**
     * Holds the yyyy-MM-dd HH:mm:ss string returned by StringToDatenew; it is sent as AlarmTime
     * when a reminder is switched on.
     */
    String AlarmTime = "";//提醒时间
    /**
     * -1 means no reminder. showTX can also set 0, 5, 30, 60, 1440 or 2880 minutes.
     */
    int tx = -1;//提醒几分钟之前
    /**
     * Day chosen in the calendar; initCurrentDate sets it to a new CalendarDate, and
     * refreshClickDate replaces it when a day is tapped.
     */
    private CalendarDate currentDate;
    /**
     * Last page index reported by the month pager, written in onPageSelected.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Calendar pages read from the adapter on each page change, used to find the month that is
     * shown.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();


    /**
     * Starts this screen from the given context with no extras.
     */
    public static void tothis(Context context){
        Intent intent = new Intent(context,ScheduleActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_schedule;
    }

    /**
     * Applies the translucent status bar to the title row and builds the filter popup once, so
     * that OnclickView can later show it without rebuilding it.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        initPhotoPop();
    }

    /**
     * Requests the first list with the default filter type 1 when the base class initialises data.
     */
    @Override
    protected void initData() {
        super.initData();
        getHandlePage();
    }
    /**
     * Fetches both lists for the active filter and rebuilds the two RecyclerViews from scratch.
     * The request body is {"SearchType": type}. A JSONException can only come from building that
     * body; it is caught and printed.
     */
    private  void getHandlePage(){
        try {
            showLoading();
            ((PostRequest)OkGo.post("https://schedule.example/api/app/wait-handle/list")
                    .headers("Authorization", token)
            .upJson(new JSONObject()
            .put("SearchType",type))
            )
                    .execute(new StringCallback() {
                        // A transport failure clears the spinner and shows a generic network-error
                        // toast; handleBean and both lists keep their previous contents.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("网络错误");
                        }
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only HTTP 200 is read as list data. Any other code goes to the else
                            // branch, which tries to read an error message from the body.
                            if (response.code()==200){
                                handleBean = new Gson().fromJson(response.body(),DaibanModleNew.class);
                                // A new adapter is created over the pending list on each load
                                // instead of updating the old one, so the old click handlers are
                                // dropped together with it.
                                waiteAdapter = new HandleWaiteAdapter(handleBean.getWaitHandles());
                                rvSchedule.setLayoutManager(new LinearLayoutManager(ScheduleActivity.this));
                                // Child clicks are routed by view id: the level image finishes the
                                // item, the row opens the editor, the reminder view switches the
                                // reminder, and the delete view removes the item.
                                waiteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()){
                                            case R.id.dengji_img:
                                                jieshu(handleBean.getWaitHandles().get(position).getId());
                                                break;
                                            // The editor receives every editable field as an
                                            // extra. Request code 10002 makes onActivityResult
                                            // reload the lists when the editor returns RESULT_OK.
                                            case R.id.lay_view:
                                                Intent intent1 = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                                                intent1.putExtra("id",handleBean.getWaitHandles().get(position).getId());
                                                intent1.putExtra("Title",handleBean.getWaitHandles().get(position).getTitle());
                                                intent1.putExtra("Content",handleBean.getWaitHandles().get(position).getContent());
                                                intent1.putExtra("IsExecute",handleBean.getWaitHandles().get(position).isIsExecute());
                                                intent1.putExtra("IsFinish",handleBean.getWaitHandles().get(position).isIsFinish());
                                                intent1.putExtra("AlarmTime",handleBean.getWaitHandles().get(position).getAlarmTime());
                                                intent1.putExtra("Minute",handleBean.getWaitHandles().get(position).getMinute());
                                                intent1.putExtra("Level",handleBean.getWaitHandles().get(position).getLevel());
                                                intent1.putExtra("LabelId",	handleBean.getWaitHandles().get(position).getLabelId());
                                                intent1.putExtra("Labelname",	handleBean.getWaitHandles().get(position).getLabelName());
                                                startActivityForResult(intent1,10002);
                                                break;
                                            case R.id.tixing:
                                                // An item whose reminder is active is switched off
                                                // at once by sending it again with IsExecute false,
                                                // keeping its stored AlarmTime and Minute. An item
                                                // without an active reminder opens the date and time
                                                // dialog instead.
                                                if (handleBean.getWaitHandles().get(position).isIsExecute()){
                                                    try {
                                                        showLoading();
                                                        JSONObject object = new JSONObject();
                                                        object.put("Id",handleBean.getWaitHandles().get(position).getId());
                                                        object.put("Title", handleBean.getWaitHandles().get(position).getTitle());
                                                        object.put("Content", handleBean.getWaitHandles().get(position).getContent());
                                                        object.put("IsExecute", false);
                                                        object.put("AlarmTime", handleBean.getWaitHandles().get(position).getAlarmTime());
                                                        object.put("Minute", handleBean.getWaitHandles().get(position).getMinute());
                                                        object.put("Level", handleBean.getWaitHandles().get(position).getLevel());
                                                        object.put("LabelId", handleBean.getWaitHandles().get(position).getLabelId());
                                                        ((PutRequest)OkGo.put("https://schedule.example/api/app/wait-handle/add-update")
                                                                .headers("Authorization",token)
                                                                .upJson(object)

                                                        ).execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(Response<String> response) {
                                                                dismissLoading();
                                                                if (response.code()==200){
                                                                    // On success the whole list is fetched again, so the
                                                                    // row shows the server's new state.
                                                                    getHandlePage();
                                                                }
                                                                else {
                                                                    // Non-200 replies are parsed as ErrorResponse. Gson
                                                                    // returns null for an empty body, in which case no
                                                                    // toast is shown.
                                                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                                                                    if (errorResponse!=null){
                                                                        showToast(errorResponse.getMessage());
                                                                    }
                                                                }
                                                            }
                                                        });

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                else {
                                                    // Must run before the dialog is built. It sets
                                                    // currentDate, which the header text below and the
                                                    // submit handler both read, and it resets AlarmTime
                                                    // to midnight of that day.
                                                    initCurrentDate();
                                                    // Clearing timestr and tx makes each opening start
                                                    // with no time and no reminder, whatever an earlier
                                                    // dialog held.
                                                    timestr = "";
                                                    tx = -1;
                                                    choseTimeDialog = new Dialog(ScheduleActivity.this);
                                                    View viewhead = LayoutInflater.from(ScheduleActivity.this).inflate(R.layout.dialog_chose_calender, null);
                                                    // Transparent window background, so only the
                                                    // inflated layout's own background shows.
                                                    choseTimeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                    TextView cancal = viewhead.findViewById(R.id.cancal);
                                                    TextView submit = viewhead.findViewById(R.id.submit);
                                                    TextView shezhitixing= viewhead.findViewById(R.id.setting_tixing);
                                                    TextView shezhishijian = viewhead.findViewById(R.id.setting_time);
                                                    TextView quxiao = viewhead.findViewById(R.id.cancalall);
                                                    cancal.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            choseTimeDialog.dismiss();
                                                        }
                                                    });
                                                    submit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            try {
                                                                // tx can leave -1 only through showTX, and showTX
                                                                // opens only once a time is picked. Clearing the
                                                                // time resets tx as well, so whenever tx is set,
                                                                // timestr is non-empty and the alarm string below
                                                                // can be parsed.
                                                                if (tx==-1){
                                                                    ToastUtils.show("未设置提醒");
                                                                    choseTimeDialog.dismiss();
                                                                }else {
                                                                    // Month and day are not zero-padded here.
                                                                    // StringToDatenew parses one-digit fields and its
                                                                    // formatter pads them, so a month of 3, a day of 5
                                                                    // and a timestr of 9:05 come out as -03-05 09:05:00
                                                                    // after the year.
                                                                    AlarmTime = StringToDatenew(currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay()+" "+timestr+":00");
                                                                    try {
                                                                        showLoading();
                                                                        JSONObject object = new JSONObject();
                                                                        object.put("Id",handleBean.getWaitHandles().get(position).getId());
                                                                        object.put("Title", handleBean.getWaitHandles().get(position).getTitle());
                                                                        object.put("Content", handleBean.getWaitHandles().get(position).getContent());
                                                                        object.put("IsExecute", true);
                                                                        object.put("AlarmTime", AlarmTime);
                                                                        // Minute carries the lead time chosen in showTX, and
                                                                        // IsExecute true marks the reminder as active.
                                                                        object.put("Minute", tx);
                                                                        object.put("Level", handleBean.getWaitHandles().get(position).getLevel());
                                                                        object.put("LabelId", handleBean.getWaitHandles().get(position).getLabelId());
                                                                        ((PutRequest)OkGo.put("https://schedule.example/api/app/wait-handle/add-update")
                                                                                .headers("Authorization",token)
                                                                                .upJson(object)

                                                                        ).execute(new StringCallback() {
                                                                            @Override
                                                                            public void onSuccess(Response<String> response) {
                                                                                dismissLoading();
                                                                                if (response.code()==200){
                                                                                    // The dialog closes only on a 200 reply, so a
                                                                                    // rejected update leaves it open with the chosen
                                                                                    // values still set.
                                                                                    choseTimeDialog.dismiss();
                                                                                    getHandlePage();
                                                                                }
                                                                                else {
                                                                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                                                                                    if (errorResponse!=null){
                                                                                        showToast(errorResponse.getMessage());
                                                                                    }
                                                                                }
                                                                            }
                                                                        });

                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                    // Opens the time picker, which writes timestr and
                                                    // this view's label.
                                                    shezhishijian.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            showDatatime(shezhishijian);
                                                        }
                                                    });
                                                    shezhitixing.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // A lead time is counted from a chosen time, so the
                                                            // lead-time dialog stays closed until timestr is
                                                            // set.
                                                            if (timestr.equals("")){
                                                                ToastUtils.show("请先选择时间");
                                                            }else {
                                                                showTX(shezhitixing);
                                                            }
                                                        }
                                                    });
                                                    // Clears both choices and restores the default
                                                    // labels without closing the dialog. currentDate
                                                    // keeps the day that was tapped.
                                                    quxiao.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            shezhishijian.setText("设置时间");
                                                            timestr = "";
                                                            shezhitixing.setText("设置提醒");
                                                            tx = -1;
                                                        }
                                                    });
                                                    // The pager and header belong to the newly inflated
                                                    // layout, so the fields are bound again to these
                                                    // views each time the dialog opens.
                                                    monthPager = viewhead.findViewById(R.id.calendar_view);
                                                    yearAndmonth = viewhead.findViewById(R.id.yearAndmonth);
                                                    yearAndmonth.setText(currentDate.getYear()+"年"+currentDate.getMonth()+"月");
                                                    choseTimeDialog.setContentView(viewhead);
                                                    choseTimeDialog.getWindow().setGravity(Gravity.CENTER);
                                                    choseTimeDialog.show();
                                                    // The calendar adapter is attached after show().
                                                    // initMonthPager also creates a new date listener
                                                    // that writes currentDate.
                                                    initMonthPager();
                                                }

                                                break;
                                            case R.id.shanchu:
                                                shanchu(handleBean.getWaitHandles().get(position).getId());
                                                break;
                                        }

                                    }
                                });
                                rvSchedule.setAdapter(waiteAdapter);
                                // The finished-items heading is shown only when that list has
                                // entries.
                                if (handleBean.getFinishWaitHandles().size()>0){
                                    labYwc.setVisibility(View.VISIBLE);
                                }
                                else {
                                    labYwc.setVisibility(View.GONE);
                                }
                                // The finished list gets its own adapter, with the same row,
                                // delete and level-image actions but no reminder switch.
                                waiteAdapterOver = new HandleWaiteOverAdapter(handleBean.getFinishWaitHandles());
                                rvScheduleOver.setLayoutManager(new LinearLayoutManager(ScheduleActivity.this));
                                waiteAdapterOver.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()){
                                            case R.id.lay_view:
                                                Intent intent1 = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                                                intent1.putExtra("id",handleBean.getFinishWaitHandles().get(position).getId());
                                                intent1.putExtra("Title",handleBean.getFinishWaitHandles().get(position).getTitle());
                                                intent1.putExtra("Content",handleBean.getFinishWaitHandles().get(position).getContent());
                                                intent1.putExtra("IsExecute",handleBean.getFinishWaitHandles().get(position).isIsExecute());
                                                intent1.putExtra("IsFinish",handleBean.getFinishWaitHandles().get(position).isIsFinish());
                                                intent1.putExtra("AlarmTime",handleBean.getFinishWaitHandles().get(position).getAlarmTime());
                                                 intent1.putExtra("Minute",handleBean.getFinishWaitHandles().get(position).getMinute());
                                                intent1.putExtra("Level",handleBean.getFinishWaitHandles().get(position).getLevel());
                                                 intent1.putExtra("LabelId",	handleBean.getFinishWaitHandles().get(position).getLabelId());
                                                intent1.putExtra("Labelname",	handleBean.getFinishWaitHandles().get(position).getLabelName());
                                                startActivityForResult(intent1,10002);
                                                break;
                                            case R.id.shanchu:
                                                shanchu(handleBean.getFinishWaitHandles().get(position).getId());
                                                break;
                                            case R.id.dengji_img:
                                                jieshu(handleBean.getFinishWaitHandles().get(position).getId());
                                                break;
                                        }

                                    }
                                });
                                rvScheduleOver.setAdapter(waiteAdapterOver);
                            }
                            else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                                if (errorResponse!=null){
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 结束完成
     */
    private void  jieshu(int id){
        ((PutRequest)OkGo.put("https://schedule.example/api/app/wait-handle/set/"+id)
                .headers("Authorization",token)
        ).execute(new StringCallback() {
            // Sends a PUT with the id in the path and no body, then reloads the lists on success.
            // No loading indicator is shown for this call.
            @Override
            public void onSuccess(Response<String> response) {
                getHandlePage();
            }
        });
    }
    /**删除单个**/
    private  void shanchu(int id){
        // Sends the id as a one-element Ids array in a DELETE body, for example id 42 gives
        // {"Ids":[42]}, then reloads the lists on success. A JSONException can only come from
        // building that body.
        try {
            ((DeleteRequest)OkGo.delete("https://schedule.example/api/app/wait-handle/delete")
            .upJson(new JSONObject().put("Ids",new JSONArray().put(id)))
            .headers("Authorization",token)
            ).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    getHandlePage();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Title bar actions: back closes the screen, the type label opens the filter popup, and the
     * add button opens an empty editor under request code 10002.
     */
    @OnClick({R.id.iv_back, R.id.iv_add, R.id.type})
    public void OnclickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.type:
                // Swaps to the up arrow while the popup is open; the popup's dismiss listener
                // swaps it back.
                types.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.shangla),null);
                // Anchored below the whole title layout, with a 1dp gap converted to pixels for
                // this screen's density.
                mSetPhotoPop.showAsDropDown(titleLay,0, PixelTool.dpToPx(this,1));
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, AddScheduleActivity.class);
                startActivityForResult(intent,10002);
                break;
        }
    }
    /**
     * Builds the filter popup once. Each of the four options stores its code, 1 to 4, in newtype,
     * colours itself blue and the other three near-black, and passes the code to initView, which
     * decides whether a reload is needed.
     */
    public void initPhotoPop() {

        View view = LayoutInflater.from(this).inflate(
                R.layout.alert_daibab_chose, null);
        TextView alltext = view.findViewById(R.id.all_chose);
        TextView mytext = view.findViewById(R.id.my_chose);
        TextView draftstext = view.findViewById(R.id.draft_chose);
        TextView deletetext = view.findViewById(R.id.delete_chose);
        alltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 1;
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#3979d3"));
                initView(newtype);
            }
        });
        mytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 2;
                mytext.setTextColor(Color.parseColor("#3979d3"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        draftstext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 3;
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#3979d3"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 4;
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#3979d3"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        // The dismiss listener restores the down arrow however the popup closes, whether by a
        // choice in initView or by an outside tap.
        mSetPhotoPop = new PopupWindow(this);
        mSetPhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                types.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.xiala),null);
            }
        });
        // A non-null background together with outside touch lets a tap outside the popup close it,
        // and focusable lets it take key events such as back.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        //点屏幕，popwindow消失(第三方点击)
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(view);
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.update();
    }
    /**
     * Applies a filter choice. Picking the active filter returns at once and leaves the popup
     * open. Otherwise the new code becomes type, the arrow resets, the popup closes and the list
     * is requested with the new SearchType. type is read from newtype rather than the parameter;
     * all four callers in initPhotoPop pass newtype, so both hold the same value.
     */
    private void initView( int type_)
    {
        if(type_==type) return;//相同不能点击
        type = newtype;
        types.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.xiala),null);
        mSetPhotoPop.dismiss();
        getHandlePage();
    }

    /**
     * Form of the date and time dialog that only computes AlarmTime locally and sends no request.
     * It reads currentDate without setting it, so currentDate must already be non-null, for
     * example after initCurrentDate.
     */
    private void showchoseFJPop() {
        timestr = "";
        tx = -1;
        choseTimeDialog = new Dialog(this);
        View viewhead = LayoutInflater.from(this).inflate(R.layout.dialog_chose_calender, null);
        choseTimeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancal = viewhead.findViewById(R.id.cancal);
        TextView submit = viewhead.findViewById(R.id.submit);
        TextView shezhitixing= viewhead.findViewById(R.id.setting_tixing);
        TextView shezhishijian = viewhead.findViewById(R.id.setting_time);
        TextView quxiao = viewhead.findViewById(R.id.cancalall);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTimeDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Without a lead time, AlarmTime keeps its previous value; in both cases the
                    // dialog closes.
                    if (tx!=-1){
                        AlarmTime = StringToDatenew(currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay()+" "+timestr+":00");
                    }
                    choseTimeDialog.dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        shezhishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatatime(shezhishijian);
            }
        });
        shezhitixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timestr.equals("")){
                    ToastUtils.show("请先选择时间");
                }else {
                    showTX(shezhitixing);
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shezhishijian.setText("设置时间");
                timestr = "";
                shezhitixing.setText("设置提醒");
                tx = -1;
            }
        });
        monthPager = viewhead.findViewById(R.id.calendar_view);
        yearAndmonth = viewhead.findViewById(R.id.yearAndmonth);
        yearAndmonth.setText(currentDate.getYear()+"年"+currentDate.getMonth()+"月");
        choseTimeDialog.setContentView(viewhead);
        choseTimeDialog.getWindow().setGravity(Gravity.CENTER);
        choseTimeDialog.show();
        initMonthPager();
    }
    /**
     * Opens a 24-hour hour and minute wheel. On a pick it stores hour:minute in timestr and shows
     * it on the given view with a 上午 or 下午 prefix, so 14 and 30 show as 下午  14:30.
     */
    public void showDatatime(TextView shezhishijian){
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
        picker.setActionButtonTop(true);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        // The hour and minute wheels move independently of each other.
        picker.setCanLinkage(false);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.rgb(0x66, 0x66, 0x66));
        picker.setUnSelectedTextColor(Color.rgb(0xc8, 0xc8, 0xc8));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.view_color));//线颜色
        config.setAlpha(0x78);//线透明度
        config.setVisible(true);//设置是否显示分割线，默认显示分割线
        picker.setLineConfig(config);
        picker.setLabel("时","分");

        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                timestr = hour+":"+minute;
                // Hour 12 and later hours are labelled 下午. Earlier hours get 上午.
                if (Integer.parseInt(hour)>=12){
                    shezhishijian.setText("下午  "+timestr);
                }else {
                    shezhishijian.setText("上午  "+timestr);
                }
            }
        });
        picker.show();
    }
    /**
     * 初始化月视图
     */
    private void initMonthPager() {
        // Order matters here: initListener has to run before the adapter is built, because the
        // adapter constructor takes the onSelectDateListener field as it is at that moment.
        context = this;
        initListener();
        CustomNoDayTextView customBigBGNoDayTextView = new CustomNoDayTextView(context, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                context,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                customBigBGNoDayTextView);
        monthPager.setAdapter(calendarAdapter);
        // Starts on the page the library marks as the current day.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades pages by their distance from the centre with alpha = sqrt(1 - |position|), so 0
        // gives 1, 0.5 gives about 0.71 and a page at 1 gives 0.
        monthPager.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The page index is reduced modulo the number of Calendar views the adapter
                // returns; with three views, page 1000 maps to index 1. The seed date of that view
                // gives the month shown in the header.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    yearAndmonth.setText(date.getYear()+"年"+date.getMonth()+"月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets currentDate to a new CalendarDate and AlarmTime to 00:00:00 of that day. Month and day
     * are zero-padded, so 7 becomes 07 while 11 stays 11. A parse failure is printed and leaves
     * AlarmTime unchanged.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        try {
            AlarmTime = StringToDatenew(currentDate.getYear()+"-"+
                    (currentDate.getMonth()<10?("0"+currentDate.getMonth()):currentDate.getMonth())
                    +"-"+(currentDate.getDay()<10?"0"+currentDate.getDay():currentDate.getDay())+" 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Normalises a date-time string by parsing it and formatting it again with yyyy-MM-dd
     * HH:mm:ss. Parsing accepts one-digit fields, and SimpleDateFormat is lenient by default, so
     * an out-of-range part rolls over: month 13 becomes January of the next year. Text that cannot
     * be parsed, such as a missing time, throws ParseException to the caller.
     */
    private String StringToDatenew(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(time);
        String format = sdf.format(date);
        return format;
    }

    /**
     * Creates the listener handed to the calendar adapter. Tapping a day stores it as currentDate;
     * tapping a day that belongs to another month moves the pager by the given offset.
     */
    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * Only records the tapped day. The header changes on page selection, and AlarmTime is computed
     * on submit.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate= date;
    }
    /**
     * Shows the lead-time choices for a reminder. Each option writes its minutes to tx, marks its
     * own radio image and clears the rest, closes the dialog and shows its label on txtext. The
     * dialog is inflated again on every call, so the radio images start from the layout's state
     * rather than from the current tx.
     */
    private void showTX(TextView txtext) {
        tixingdialog = new Dialog(this);
        View viewtixing = LayoutInflater.from(this).inflate(R.layout.dialog_tixing, null);
        LinearLayout no_lay = viewtixing.findViewById(R.id.no_lay);
        LinearLayout t0_lay = viewtixing.findViewById(R.id.t0_lay);
        LinearLayout t5_lay = viewtixing.findViewById(R.id.t5_lay);
        LinearLayout t30_lay = viewtixing.findViewById(R.id.t30_lay);
        LinearLayout t1h_lay = viewtixing.findViewById(R.id.t1h_lay);
        LinearLayout t1d_lay = viewtixing.findViewById(R.id.t1d_lay);
        LinearLayout t2d_lay = viewtixing.findViewById(R.id.t2d_lay);
        ImageView no_img =viewtixing.findViewById(R.id.no_img);
        ImageView t0_img =viewtixing.findViewById(R.id.t0_img);
        ImageView t5_img =viewtixing.findViewById(R.id.t5_img);
        ImageView t30_img =viewtixing.findViewById(R.id.t30_img);
        ImageView t1h_img =viewtixing.findViewById(R.id.t1h_img);
        ImageView t1d_img =viewtixing.findViewById(R.id.t1d_img);
        ImageView t2d_img =viewtixing.findViewById(R.id.t2d_img);
        TextView quxiao = viewtixing.findViewById(R.id.quxiao);
        tixingdialog.setContentView(viewtixing);
        tixingdialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tixingdialog.dismiss();
            }
        });
        no_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reminder sets tx back to -1, which the submit handlers treat as not set.
                tx = -1;
                no_img.setImageResource(R.mipmap.circle_select);
                t0_img.setImageResource(R.mipmap.circle_unselect);
                t5_img.setImageResource(R.mipmap.circle_unselect);
                t30_img.setImageResource(R.mipmap.circle_unselect);
                t1h_img.setImageResource(R.mipmap.circle_unselect);
                t1d_img.setImageResource(R.mipmap.circle_unselect);
                t2d_img.setImageResource(R.mipmap.circle_unselect);
                tixingdialog.dismiss();
                txtext.setText("无");
            }
        });
        t0_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 minutes means the reminder fires at the alarm time itself.
                tx = 0;
                no_img.setImageResource(R.mipmap.circle_unselect);
                t0_img.setImageResource(R.mipmap.circle_select);
                t5_img.setImageResource(R.mipmap.circle_unselect);
                t30_img.setImageResource(R.mipmap.circle_unselect);
                t1h_img.setImageResource(R.mipmap.circle_unselect);
                t1d_img.setImageResource(R.mipmap.circle_unselect);
                t2d_img.setImageResource(R.mipmap.circle_unselect);
                tixingdialog.dismiss();
                txtext.setText("准时");
            }
        });
        t5_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tx = 5;
                no_img.setImageResource(R.mipmap.circle_unselect);
                t0_img.setImageResource(R.mipmap.circle_unselect);
                t5_img.setImageResource(R.mipmap.circle_select);
                t30_img.setImageResource(R.mipmap.circle_unselect);
                t1h_img.setImageResource(R.mipmap.circle_unselect);
                t1d_img.setImageResource(R.mipmap.circle_unselect);
                t2d_img.setImageResource(R.mipmap.circle_unselect);
                tixingdialog.dismiss();
                txtext.setText("提前5分钟提醒");
            }
        });
        t30_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tx = 30;
                no_img.setImageResource(R.mipmap.circle_unselect);
                t0_img.setImageResource(R.mipmap.circle_unselect);
                t5_img.setImageResource(R.mipmap.circle_unselect);
                t30_img.setImageResource(R.mipmap.circle_select);
                t1h_img.setImageResource(R.mipmap.circle_unselect);
                t1d_img.setImageResource(R.mipmap.circle_unselect);
                t2d_img.setImageResource(R.mipmap.circle_unselect);
                tixingdialog.dismiss();
                txtext.setText("提前30分钟提醒");
            }
        });
        t1h_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One hour is 60 minutes.
                tx = 60;
                no_img.setImageResource(R.mipmap.circle_unselect);
                t0_img.setImageResource(R.mipmap.circle_unselect);
                t5_img.setImageResource(R.mipmap.circle_unselect);
                t30_img.setImageResource(R.mipmap.circle_unselect);
                t1h_img.setImageResource(R.mipmap.circle_select);
                t1d_img.setImageResource(R.mipmap.circle_unselect);
                t2d_img.setImageResource(R.mipmap.circle_unselect);
                tixingdialog.dismiss();
                txtext.setText("提前1小时提醒");
            }
        });
        t1d_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One day in minutes: 24 × 60 = 1440.
                tx = 1440;
                no_img.setImageResource(R.mipmap.circle_unselect);
                t0_img.setImageResource(R.mipmap.circle_unselect);
                t5_img.setImageResource(R.mipmap.circle_unselect);
                t30_img.setImageResource(R.mipmap.circle_unselect);
                t1h_img.setImageResource(R.mipmap.circle_unselect);
                t1d_img.setImageResource(R.mipmap.circle_select);
                t2d_img.setImageResource(R.mipmap.circle_unselect);
                tixingdialog.dismiss();
                txtext.setText("提前1天提醒");
            }
        });
        t2d_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two days in minutes: 2 × 1440 = 2880.
                tx = 2880;
                no_img.setImageResource(R.mipmap.circle_unselect);
                t0_img.setImageResource(R.mipmap.circle_unselect);
                t5_img.setImageResource(R.mipmap.circle_unselect);
                t30_img.setImageResource(R.mipmap.circle_unselect);
                t1h_img.setImageResource(R.mipmap.circle_unselect);
                t1d_img.setImageResource(R.mipmap.circle_unselect);
                t2d_img.setImageResource(R.mipmap.circle_select);
                tixingdialog.dismiss();
                txtext.setText("提前2天提醒");
            }
        });
    }
    /**
     * Reloads both lists when the editor opened with request code 10002 returns RESULT_OK. Any
     * other result leaves the lists as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&&requestCode ==10002){
            getHandlePage();
        }
    }

}
