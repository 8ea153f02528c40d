/*
 * Lets the user create a to-do or edit an existing one, then sends it to the server with a PUT
 * request. initWidget first makes today's date the default alarm. When the launching Intent
 * carries a nonzero "id", it then loads that item's title, content, alarm, reminder, label and
 * priority from the extras. Three dialogs built on first use (calendar with time and reminder,
 * priority, reminder offsets) and a label screen opened for result all write into the shared
 * fields AlarmTime, timestr, tx, Level and LabelId. postDate reads those fields into a JSON body,
 * and a successful save or finish call returns RESULT_OK and closes the screen.
 */
package com.elrivio.tederen.activity.schedule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.TimePicker;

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
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyNochActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.utils.WeekUtils;
import com.elrivio.tederen.widget.CustomNoDayTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen holding the to-do form; Butter Knife binds the annotated views and routes the listed
 * clicks to onViewClicked.
 */
public class AddScheduleActivity extends MyNochActivity {
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.jiesu)
    TextView jiesu;
    @BindView(R.id.biaoti)
    EditText biaoti;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.neirong)
    EditText neirong;
    @BindView(R.id.dengji)
    TextView dengji;
    @BindView(R.id.biaoqian)
    TextView biaoqian;
    /**
     * Month pager inside the calendar dialog; it is found when that dialog is first built and is
     * used by initMonthPager and onSelectOtherMonth.
     */
    MonthPager monthPager;
    /**
     * Priority sent as "Level": 3 high, 2 medium, 1 low. It stays 3 unless the edit extras or the
     * priority dialog change it.
     */
    int Level=3;
    /**
     * Alarm timestamp sent to the server in yyyy-MM-dd HH:mm:ss form. initCurrentDate sets it to
     * today at 00:00:00, and the calendar dialog's confirm button replaces it.
     */
    String AlarmTime="";
    /**
     * Holds "HH:mm" from the time picker or from an edited item's alarm. Empty means no time was
     * chosen, which makes confirm use midnight and blocks the reminder dialog.
     */
    String timestr="";//设置时间
    private OnSelectDateListener onSelectDateListener;
    /**
     * Position of the month page last selected; it starts at the pager's current-day index.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private Context context;
    private CalendarViewAdapter calendarAdapter;
    TextView yearAndmonth;
    /**
     * Date picked in the calendar and read by the confirm button; it starts as the same object as
     * today.
     */
    private CalendarDate currentDate;
    /**
     * Month pages taken from the adapter, refreshed on each page change and indexed modulo their
     * count.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * Calendar dialog, built on first use and reused, so the time and reminder picked in it stay
     * in place between openings.
     */
    Dialog choseTimeDialog;
    CalendarDate chosedata;
    /**
     * refreshClickDate reassigns currentDate rather than changing the object, so today keeps the
     * start date and stays the lower bound for calendar picks.
     */
    CalendarDate today;
    int tx = -1;//提前提醒的分钟数，-1表示不提醒，0表示准时提醒
    /**
     * The edited to-do's label (0 for a new one) until a label comes back from BiaoqianActivity.
     */
    int LabelId = 0;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_addschedule;
    }
    /**
     * Reminder and priority dialogs, each built on first use and only shown again afterwards.
     */
    Dialog tixingdialog,youxianjiDialog;
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this,llTittle);
        // Defaults the alarm and the date label to today; for an edit the block below overwrites
        // them from the extras.
        initCurrentDate();

        // A nonzero "id" extra means an existing to-do is being edited. With zero or no extra, the
        // finish button keeps the visibility its layout gives it.
        if (getIntent().getIntExtra("id",0)!=0){
            jiesu.setVisibility(View.VISIBLE);
            //是否完成显示
            jiesu.setBackgroundResource(getIntent().getBooleanExtra("IsFinish",true)?R.drawable.gray_circle:R.drawable.blue_circle);
            biaoti.setText(getIntent().getStringExtra("Title"));
            neirong.setText(getIntent().getStringExtra("Content"));
            AlarmTime=getIntent().getStringExtra("AlarmTime");
            // Reminder minutes; without the extra this is -1, meaning no reminder.
            tx = getIntent().getIntExtra("Minute",-1);
            // With a reminder set, the clock part is kept as timestr: characters 11 to 16 of
            // "yyyy-MM-dd HH:mm:ss" are "HH:mm", e.g. "14:30" from a time of 14:30:00.
            if (tx != -1)
                timestr = AlarmTime.substring(11, 16);
            try {
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                // Without a reminder the label shows the date and weekday; with one it also
                // appends HH:mm. The first ten characters are the yyyy-MM-dd part, parsed only to
                // find the weekday.
                if (tx == -1)
                    time.setText(StringToDate(AlarmTime) + "  " + WeekUtils.DateToWeek(sd.parse(AlarmTime.substring(0, 10))));
                else
                    time.setText(StringToDate(AlarmTime) + "  " + WeekUtils.DateToWeek(sd.parse(AlarmTime.substring(0, 10))) + " " + AlarmTime.substring(11, 16));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            biaoqian.setText(getIntent().getStringExtra("Labelname"));
            // Keeps the item's current label id, so saving without opening the label screen
            // resends it.
            LabelId = getIntent().getIntExtra("LabelId", 0);
            // Maps the Level extra (default 3) to the same text and color the priority dialog
            // uses. A value outside 1 to 3 leaves Level at 3 and the label as the layout sets it.
            if (getIntent().getIntExtra("Level",3)==3){
                Level=3;
                dengji.setText("高 !!!");
                dengji.setTextColor(Color.parseColor("#FD3538"));
            }else if (getIntent().getIntExtra("Level",3)==2){
                Level=2;
                dengji.setText("中 !!");
                dengji.setTextColor(Color.parseColor("#FD8C30"));

            }else if (getIntent().getIntExtra("Level",3)==1){
                Level=1;
                dengji.setText("低 !");
                dengji.setTextColor(Color.parseColor("#009AFF"));
            }
        }
    }

    /**
     * The back button finishes without setting a result, while save and finish-item set RESULT_OK
     * only from their success callbacks.
     */
    @OnClick({R.id.queding,R.id.iv_back,R.id.time_lay,R.id.biaqian_lay,R.id.dengji_lay,R.id.jiesu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding:
                postDate();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_lay:
                showchoseFJPop();
                break;
            case R.id.biaqian_lay:
                // Request code 10002 is matched in onActivityResult to take the chosen label's
                // name and id.
                startActivityForResult(new Intent(AddScheduleActivity.this,BiaoqianActivity.class),10002);
                break;
            case R.id.dengji_lay:
                showYXJ();
                break;
            case R.id.jiesu:
                //结束待办
                jieshu(getIntent().getIntExtra("id",0));
                break;
        }
    }
    //待办结束接口
    private void jieshu(int id){
        // Puts the item id in the path and the inherited token in the Authorization header.
        // onSuccess sets RESULT_OK and closes the screen; onError shows a network-failure toast
        // and keeps the screen open.
        OkGo.<String>put("https://schedule.example/api/app/wait-handle/set/"+id)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络请求失败");
                    }
                });
    }
    /**
     * Builds the save body from the form fields and PUTs it as JSON. The loading indicator shown
     * first is dismissed in both callbacks.
     */
    private void postDate() {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            // "Id" is added only for an edit, so a new to-do is sent without it.
            if (getIntent().getIntExtra("id",0)!=0)
                jsonObject.put("Id",getIntent().getIntExtra("id",0));
            jsonObject.put("Title", biaoti.getText().toString().trim());
            jsonObject.put("Content", neirong.getText().toString().trim());
            // IsExecute is true exactly when a reminder offset is chosen (tx not -1); Minute still
            // carries -1 when none is.
            jsonObject.put("IsExecute", tx == -1 ? false : true);
            jsonObject.put("AlarmTime", AlarmTime);
            jsonObject.put("Minute", tx);
            jsonObject.put("Level", Level);
            jsonObject.put("LabelId",LabelId);
            OkGo.<String>put("https://schedule.example/api/app/wait-handle/add-update")
                    .headers("Authorization", token)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only HTTP 200 counts as saved. Any other code reaching onSuccess has
                            // its body read as an ErrorResponse, and that message is shown unless
                            // Gson yields null.
                            if (response.code() == 200) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("网络请求失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the calendar dialog, wires its buttons, shows it and then sets up the
     * month pager; later calls only show it again.
     */
    private void showchoseFJPop() {//日历
        if (choseTimeDialog == null) {
            choseTimeDialog = new Dialog(AddScheduleActivity.this);
            View view = LayoutInflater.from(AddScheduleActivity.this).inflate(R.layout.dialog_chose_calender, null);
            // A transparent window background lets the inflated layout's own background be the
            // only one drawn.
            choseTimeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView cancal = view.findViewById(R.id.cancal);
            TextView submit = view.findViewById(R.id.submit);
            TextView setting_tixing = view.findViewById(R.id.setting_tixing);
            TextView setting_time = view.findViewById(R.id.setting_time);
            TextView cancalall = view.findViewById(R.id.cancalall);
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
                        // With no time chosen, the alarm is the picked day at 00:00:00; otherwise
                        // it is the picked day at timestr with zero seconds. StringToDatenew
                        // reparses and reformats either string, so an unpadded month 3 and day 7
                        // in the second branch still come out as 03 and 07.
                        if (timestr.equals("")) {
                            AlarmTime = StringToDatenew(currentDate.getYear() + "-" + (currentDate.getMonth() < 10 ? "0" + currentDate.getMonth() : currentDate.getMonth()) + "-" + (currentDate.getDay() < 10 ? "0" + currentDate.getDay() : currentDate.getDay()) + " 00:00:00");
                            // The label uses the unpadded month and day, e.g. "3月7日", then the
                            // weekday.
                            time.setText(currentDate.getMonth() + "月" + currentDate.getDay() + "日" + "  " + WeekUtils.DateToWeek(sdf.parse(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay())));
                        } else {
                            AlarmTime = StringToDatenew(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay() + " " + timestr + ":00");
                            time.setText(currentDate.getMonth() + "月" + currentDate.getDay() + "日" + "  " + WeekUtils.DateToWeek(sdf.parse(currentDate.getYear() + "-" + (currentDate.getMonth() < 10 ? "0" + currentDate.getMonth() : currentDate.getMonth()) + "-" + (currentDate.getDay() < 10 ? "0" + currentDate.getDay() : currentDate.getDay()))) + "  " + timestr);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Closes even when parsing fails, leaving AlarmTime as it was.
                    choseTimeDialog.dismiss();
                }
            });
            setting_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatatime(setting_time);
                }
            });
            setting_tixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reminder is counted back from a time, so the reminder dialog opens only
                    // after a time has been picked.
                    if (timestr.equals(""))
                        ToastUtils.show("请先选择时间");
                    else
                        showTX(setting_tixing);
                }
            });
            // Returns time and reminder to their unset values and labels; AlarmTime and the main
            // label change only at the next confirm.
            cancalall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setting_time.setText("设置时间");
                    timestr = "";
                    setting_tixing.setText("设置提醒");
                    tx = -1;
                }
            });
            monthPager = (MonthPager) view.findViewById(R.id.calendar_view);
            yearAndmonth = (TextView) view.findViewById(R.id.yearAndmonth);
            // Header shows the year and month of currentDate; onPageSelected updates it as the
            // user swipes.
            yearAndmonth.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
            choseTimeDialog.setContentView(view);
            Window window = choseTimeDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            choseTimeDialog.show();
            // Runs after the content view is set and the dialog shown, and only on this first
            // build, so the adapter and listeners are attached once.
            initMonthPager();
        } else {
            choseTimeDialog.show();
        }
    }

    /**
     * Opens a new 24-hour time wheel on each call. The picked time goes to timestr and the
     * dialog's time label, and reaches AlarmTime only when confirm is pressed.
     */
    public void showDatatime(TextView setting_time) {//时间
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
        picker.setActionButtonTop(true);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        picker.setCanLinkage(false);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.view_color));
        config.setAlpha(120);
        config.setVisible(true);
        picker.setLineConfig(config);//线config
        picker.setLabel("时", "分");
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // E.g. hour "14" and minute "30" give timestr "14:30" and the label "下午  14:30";
                // hour "09" gives "上午  09:30".
                timestr = hour + ":" + minute;
                // Hour 12 and later hours get the 下午 prefix. Earlier hours get 上午.
                if (Integer.parseInt(hour) >= 12)
                    setting_time.setText("下午  " + timestr);
                else
                    setting_time.setText("上午  " + timestr);


            }
        });
        picker.show();
    }

    /**
     * 初始化滚动月份的viewpager
     */
    private void initMonthPager() {
        context = this;
        // The listener must exist before the adapter is made, since the adapter takes
        // onSelectDateListener at construction; before initListener the field is still null.
        this.initListener();
        CustomNoDayTextView myCalendarView = new CustomNoDayTextView(context, R.layout.custom_day);
        // Weeks start on Sunday, and each day cell is drawn by CustomNoDayTextView from
        // R.layout.custom_day.
        calendarAdapter = new CalendarViewAdapter(context, onSelectDateListener, CalendarAttr.WeekArrayType.Sunday, myCalendarView);
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from the center: position 0 gives alpha 1, 0.5 gives
                // about 0.71, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The absolute page position is reduced modulo the number of page views the
                // adapter holds. For example, with 3 views, position 1001 maps to index 2 (1001 %
                // 3 = 2).
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    // The seed date gives the month that page shows.
                    yearAndmonth.setText(date.getYear() + "年" + date.getMonth() + "月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets the starting picked date and today, makes today at 00:00:00 the default AlarmTime, and
     * writes the date and weekday label.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        today = currentDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Logs the same padded string handed to StringToDatenew below.
            Log.e("data:",currentDate.getYear() + "-" + (currentDate.getMonth()<10?"0"+currentDate.getMonth():currentDate.getMonth()) + "-" + (currentDate.getDay()<10?"0"+currentDate.getDay():currentDate.getDay()) + " 00:00:00");
            AlarmTime = StringToDatenew(currentDate.getYear() + "-" + (currentDate.getMonth()<10?"0"+currentDate.getMonth():currentDate.getMonth()) + "-" + (currentDate.getDay()<10?"0"+currentDate.getDay():currentDate.getDay()) + " 00:00:00");
            // SimpleDateFormat parses single-digit months and days here as well, so the unpadded
            // string still yields the weekday.
            time.setText(currentDate.getMonth() + "月" + currentDate.getDay() + "日" + "  " + WeekUtils.DateToWeek(sdf.parse(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the calendar callback handed to the adapter. Day taps are checked against today, and
     * taps on another month's days scroll the pager.
     */
    private void initListener() {
        this.onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Both dates are parsed at day precision, so the time of day plays no part,
                    // and today itself passes because the check uses <=.
                    Date date1 = sdf.parse(today.getYear() + "-" + today.getMonth() + "-" + today.getDay());
                    Date date2 = sdf.parse(date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
                    if (date1.getTime() <= date2.getTime()) {
                        refreshClickDate(date);
                    } else {
                        // Earlier days are refused with a toast and currentDate is left as it was.
                        ToastUtils.show("不能选择今天之前的时间");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);//滚动到 offset 对应的月份
            }
        };
    }

    /**
     * Only records the choice; AlarmTime and the label are rebuilt from currentDate when confirm
     * is pressed.
     */
    private void refreshClickDate(CalendarDate cDate) {
        currentDate = cDate;

    }

    //重要级别dialog
    private void showYXJ() {
        // The first call builds, shows and wires the dialog; later calls show it again. Each
        // option sets Level, marks only its own circle, closes the dialog and gives the label the
        // same text and color initWidget uses for that level.
        if (youxianjiDialog==null){
            youxianjiDialog = new Dialog(AddScheduleActivity.this);
            View view = LayoutInflater.from(AddScheduleActivity.this).inflate(R.layout.dialog_youxinji, null);
            LinearLayout g_lay = view.findViewById(R.id.g_lay);
            ImageView g_img = view.findViewById(R.id.g_img);
            LinearLayout z_lay = view.findViewById(R.id.z_lay);
            ImageView z_img = view.findViewById(R.id.z_img);
            LinearLayout d_lay = view.findViewById(R.id.d_lay);
            ImageView d_img = view.findViewById(R.id.d_img);
            youxianjiDialog.setContentView(view);
            youxianjiDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            youxianjiDialog.show();
            g_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Level=3;
                    g_img.setImageResource(R.mipmap.circle_select);
                    z_img.setImageResource(R.mipmap.circle_unselect);
                    d_img.setImageResource(R.mipmap.circle_unselect);
                    youxianjiDialog.dismiss();
                    dengji.setText("高 !!!");
                    dengji.setTextColor(Color.parseColor("#FD3538"));
                }
            });
            z_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Level=2;
                    g_img.setImageResource(R.mipmap.circle_unselect);
                    z_img.setImageResource(R.mipmap.circle_select);
                    d_img.setImageResource(R.mipmap.circle_unselect);
                    youxianjiDialog.dismiss();
                    dengji.setText("中 !!");
                    dengji.setTextColor(Color.parseColor("#FD8C30"));
                }
            });
            d_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Level=1;
                    g_img.setImageResource(R.mipmap.circle_unselect);
                    z_img.setImageResource(R.mipmap.circle_unselect);
                    d_img.setImageResource(R.mipmap.circle_select);
                    youxianjiDialog.dismiss();
                    dengji.setText("低 !");
                    dengji.setTextColor(Color.parseColor("#009AFF"));
                }
            });
        }else
            youxianjiDialog.show();

    }

    /**
     * setting_tixing is captured when the dialog is first built. Because the calendar dialog is
     * also built once, it is the same label on every later call.
     */
    private void showTX(TextView setting_tixing) {
        if (tixingdialog == null) {
            tixingdialog = new Dialog(AddScheduleActivity.this);
            View view = LayoutInflater.from(AddScheduleActivity.this).inflate(R.layout.dialog_tixing, null);
            LinearLayout no_lay = view.findViewById(R.id.no_lay);
            LinearLayout t0_lay = view.findViewById(R.id.t0_lay);
            LinearLayout t5_lay = view.findViewById(R.id.t5_lay);
            LinearLayout t30_lay = view.findViewById(R.id.t30_lay);
            LinearLayout t1h_lay = view.findViewById(R.id.t1h_lay);
            LinearLayout t1d_lay = view.findViewById(R.id.t1d_lay);
            LinearLayout t2d_lay = view.findViewById(R.id.t2d_lay);
            ImageView no_img = view.findViewById(R.id.no_img);
            ImageView t0_img = view.findViewById(R.id.t0_img);
            ImageView t5_img = view.findViewById(R.id.t5_img);
            ImageView t30_img = view.findViewById(R.id.t30_img);
            ImageView t1h_img = view.findViewById(R.id.t1h_img);
            ImageView t1d_img = view.findViewById(R.id.t1d_img);
            ImageView t2d_img = view.findViewById(R.id.t2d_img);
            TextView quxiao = view.findViewById(R.id.quxiao);
            tixingdialog.setContentView(view);
            tixingdialog.show();
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without changing tx or the label.
                    tixingdialog.dismiss();
                }
            });
            no_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tx holds minutes before the alarm; -1 turns the reminder off and makes
                    // postDate send IsExecute false.
                    tx = -1;
                    no_img.setImageResource(R.mipmap.circle_select);
                    t0_img.setImageResource(R.mipmap.circle_unselect);
                    t5_img.setImageResource(R.mipmap.circle_unselect);
                    t30_img.setImageResource(R.mipmap.circle_unselect);
                    t1h_img.setImageResource(R.mipmap.circle_unselect);
                    t1d_img.setImageResource(R.mipmap.circle_unselect);
                    t2d_img.setImageResource(R.mipmap.circle_unselect);
                    tixingdialog.dismiss();
                    setting_tixing.setText("无");
                }
            });
            t0_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 means the reminder fires at the alarm time itself.
                    tx = 0;
                    no_img.setImageResource(R.mipmap.circle_unselect);
                    t0_img.setImageResource(R.mipmap.circle_select);
                    t5_img.setImageResource(R.mipmap.circle_unselect);
                    t30_img.setImageResource(R.mipmap.circle_unselect);
                    t1h_img.setImageResource(R.mipmap.circle_unselect);
                    t1d_img.setImageResource(R.mipmap.circle_unselect);
                    t2d_img.setImageResource(R.mipmap.circle_unselect);
                    tixingdialog.dismiss();
                    setting_tixing.setText("准时");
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
                    setting_tixing.setText("提前5分钟提醒");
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
                    setting_tixing.setText("提前30分钟提醒");
                }
            });
            t1h_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 60 minutes is one hour.
                    tx = 60;
                    no_img.setImageResource(R.mipmap.circle_unselect);
                    t0_img.setImageResource(R.mipmap.circle_unselect);
                    t5_img.setImageResource(R.mipmap.circle_unselect);
                    t30_img.setImageResource(R.mipmap.circle_unselect);
                    t1h_img.setImageResource(R.mipmap.circle_select);
                    t1d_img.setImageResource(R.mipmap.circle_unselect);
                    t2d_img.setImageResource(R.mipmap.circle_unselect);
                    tixingdialog.dismiss();
                    setting_tixing.setText("提前1小时提醒");

                }
            });
            t1d_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1440 = 24 × 60 minutes, one day.
                    tx = 1440;
                    no_img.setImageResource(R.mipmap.circle_unselect);
                    t0_img.setImageResource(R.mipmap.circle_unselect);
                    t5_img.setImageResource(R.mipmap.circle_unselect);
                    t30_img.setImageResource(R.mipmap.circle_unselect);
                    t1h_img.setImageResource(R.mipmap.circle_unselect);
                    t1d_img.setImageResource(R.mipmap.circle_select);
                    t2d_img.setImageResource(R.mipmap.circle_unselect);
                    tixingdialog.dismiss();
                    setting_tixing.setText("提前1天提醒");
                }
            });
            t2d_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 2880 = 2 × 1440 minutes, two days.
                    tx = 2880;
                    no_img.setImageResource(R.mipmap.circle_unselect);
                    t0_img.setImageResource(R.mipmap.circle_unselect);
                    t5_img.setImageResource(R.mipmap.circle_unselect);
                    t30_img.setImageResource(R.mipmap.circle_unselect);
                    t1h_img.setImageResource(R.mipmap.circle_unselect);
                    t1d_img.setImageResource(R.mipmap.circle_unselect);
                    t2d_img.setImageResource(R.mipmap.circle_select);
                    tixingdialog.dismiss();
                    setting_tixing.setText("提前2天提醒");
                }
            });
        } else {
            tixingdialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 10002 result with data updates the label, so backing out of
        // BiaoqianActivity keeps the current label and LabelId. A missing "id" extra sets LabelId
        // to 0.
        if (resultCode==RESULT_OK){
            if (requestCode==10002){
                if (data!=null){
                    biaoqian.setText(data.getStringExtra("name"));
                    LabelId=data.getIntExtra("id",0);
                }
            }
        }
    }

    /**
     * Round-trips through one pattern to normalize the text, e.g. a month of 3 and day of 7 come
     * back as "03" and "07". Input that does not match the pattern throws ParseException to the
     * caller.
     */
    private String StringToDatenew(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date2 = sdf.format(sdf.parse(date));
        return date2;
    }

    /**
     * Turns a full timestamp into a zero-padded "MM月dd日" label, e.g. month 3 day 7 becomes
     * "03月07日"; input that does not match the pattern throws ParseException.
     */
    private String StringToDate(String str) throws ParseException {//yyyy-MM-dd HH:mm:ss格式
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = mFormat.parse(str);
        SimpleDateFormat mFormat2 = new SimpleDateFormat("MM月dd日");
        String string = mFormat2.format(date);
        return string;
    }
}
