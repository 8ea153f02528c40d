/*
 * Shows a screen of three line charts and their summary figures, each filled from the same chart
 * endpoint and told apart by a data-type code: 1 for the first chart (chart), 2 for entries
 * (chartZc) and 3 for departures (chartLr). Each chart has four tabs for day, week, month and
 * year, whose codes 1 to 4 are kept in SRTYPE, ZCTYPE and LRTYPE. initWidget sets up the title
 * bar, the date and the charts. initData then sends one request per chart. Each reply's handler
 * refills that chart's two lists, updates its text views and redraws it through the matching
 * updata method. A tab tap changes the stored code, recolours the tabs and requests again.
 */
package com.elrivio.tederen.activity.work;

import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.RenshitubiaoModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class RenShishujuActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.daochu)
    ImageView daochu;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.zonrenshu)
    TextView zonrenshu;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.gongzizone)
    TextView gongzizone;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.lizhixiangqing)
    LinearLayout lizhixiangqing;
    @BindView(R.id.d2_t1_tt1)
    TextView d2T1Tt1;
    @BindView(R.id.d2_t1_tt2)
    TextView d2T1Tt2;
    @BindView(R.id.d2_t1_tt3)
    TextView d2T1Tt3;
    @BindView(R.id.d3_t1_tt1)
    TextView d3T1Tt1;
    @BindView(R.id.d3_t1_tt2)
    TextView d3T1Tt2;
    @BindView(R.id.d3_t1_tt3)
    TextView d3T1Tt3;
    @BindView(R.id.byrzrs)
    TextView byrzrs;
    @BindView(R.id.rzrygz)
    TextView rzrygz;
    @BindView(R.id.byrzrs_title)
    TextView byrzrsTitle;
    @BindView(R.id.bylzrs)
    TextView bylzrs;
    @BindView(R.id.lzrygz)
    TextView lzrygz;
    @BindView(R.id.bylzrs_title)
    TextView bylzrsTitle;
    @BindView(R.id.sr_t1_tt1)
    TextView srT1Tt1;
    @BindView(R.id.sr_t1_tt2)
    TextView srT1Tt2;
    @BindView(R.id.sr_t1_tt3)
    TextView srT1Tt3;
    @BindView(R.id.sr_tt3)
    TextView srTt3;
    @BindView(R.id.mainview)
    LinearLayout mainview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Supplies the layout that the base activity inflates before the bound views can be used.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_renshishuju;
    }
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.chart_zc)
    LineChart chartZc;
    @BindView(R.id.chart_lr)
    LineChart chartLr;
    @BindView(R.id.sr_y)
    TextView srY;
    @BindView(R.id.sr_m)
    TextView srM;
    @BindView(R.id.sr_w)
    TextView srW;
    @BindView(R.id.sr_d)
    TextView srD;
    @BindView(R.id.zc_y)
    TextView zcY;
    @BindView(R.id.zc_m)
    TextView zcM;
    @BindView(R.id.zc_w)
    TextView zcW;
    @BindView(R.id.zc_d)
    TextView zcD;
    @BindView(R.id.lr_y)
    TextView lrY;
    @BindView(R.id.lr_m)
    TextView lrM;
    @BindView(R.id.lr_w)
    TextView lrW;
    @BindView(R.id.lr_d)
    TextView lrD;

    /**
     * The three pairs of lists are filled in getData and read by updataSR, updataZC and updataLR.
     * values and lists belong to chart, valuez and listz to chartZc, and valuel and listl to
     * chartLr; each values list holds the plotted points and each plain list holds the raw y
     * numbers used to size the y axis.
     */
    List<Entry> values = new ArrayList<>();
    List<Integer> lists = new ArrayList<>();
    List<Entry> valuez = new ArrayList<>();
    List<Integer> listz = new ArrayList<>();
    List<Entry> valuel = new ArrayList<>();
    List<Integer> listl = new ArrayList<>();

    /**
     * The selected period for each chart, using the same codes as DateType in getData (1 day, 2
     * week, 3 month, 4 year). All start at 1, so the first load asks for daily data, and the click
     * handler compares against these to skip taps on the tab already selected.
     */
    int SRTYPE = 1;
    int ZCTYPE = 1;
    int LRTYPE = 1;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Applies the translucent status bar treatment using llTittle as the title bar view.
        TranslucentStatusUtil.initState(this, llTittle);
        // Shows today's date in a year, month, day pattern with Chinese unit characters, taken
        // from the device clock at the moment the screen is built.
        time.setText(new SimpleDateFormat("yyyy年MM月dd日").format(Calendar.getInstance().getTime()));
        // Chart options are set here once; the data, axes and legend are set later, each time a
        // reply arrives.
        initChart();

    }

    @Override
    protected void initData() {
        super.initData();
        // Requests all three charts with their current period codes, each defaulting to day. The
        // three replies can come back in any order; each one updates only its own chart, so the
        // order does not matter.
        getSR(1, SRTYPE);
        getZC(2, ZCTYPE);
        getLR(3, LRTYPE);
    }


    /**
     * Turns off borders, touch, dragging and every kind of scaling on all three charts, so they
     * act as fixed pictures that never respond to gestures. The three blocks are identical apart
     * from the chart they touch.
     */
    private void initChart() {
        chart.setDrawBorders(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setNoDataText("");

        chartZc.setDrawBorders(false);
        chartZc.setTouchEnabled(false);
        chartZc.setDragEnabled(false);
        chartZc.setScaleYEnabled(false);
        chartZc.setScaleXEnabled(false);
        chartZc.setScaleEnabled(false);
        chartZc.setPinchZoom(false);
        chartZc.setNoDataText("");

        chartLr.setDrawBorders(false);
        chartLr.setTouchEnabled(false);
        chartLr.setDragEnabled(false);
        chartLr.setScaleYEnabled(false);
        chartLr.setScaleXEnabled(false);
        chartLr.setScaleEnabled(false);
        chartLr.setPinchZoom(false);
        chartLr.setNoDataText("");

    }

    /**
     * getLR, getZC and getSR only pass their arguments on to getData; the chart they affect is set
     * by the dataType that initData passes in (3, 2 and 1).
     */
    private void getLR(int dataType, int dateType) {
        getData(dataType, dateType);
    }

    private void getZC(int dataType, int dateType) {
        getData(dataType, dateType);
    }

    private void getSR(int dataType, int dateType) {
        getData(dataType, dateType);

    }

    /**
     * DateType/时间类型 1日2周3月4年
     * DataType/ 2入职人员3离职人员
     */
    public void getData(int DataType, int DateType) {

        // The try is there because JSONObject.put declares the checked JSONException; if it is
        // thrown, the loading indicator shown on the next line stays up and no request is sent.
        try {
            // The indicator is hidden in onSuccess or onError, whichever runs; initData starts
            // three requests in a row, so each reply hides it, even while other requests are still
            // pending.
            showLoading();
            // Posts a JSON body with DataType and DateType and sends the token field as the
            // Authorization header. tag(this) labels the request with this activity so OkGo can
            // find it by that tag.
            OkGo.<String>post("https://api.example/api/app/human-affairs/chart")
                    .tag(this)
                    .upJson(
                            new JSONObject()
                                    .put("DataType", DataType)
                                    .put("DateType", DateType)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        // The same callback serves all three charts; DataType and DateType are
                        // captured from the enclosing call, so a reply always updates the chart
                        // and labels that were current when its request was sent, even if a tab
                        // changed in the meantime.
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed with Gson into the model before the status code
                            // is checked.
                            RenshitubiaoModle modle = new Gson().fromJson(response.body(),RenshitubiaoModle.class);
                            // A 200 status routes the data to a chart; any other code shows the
                            // raw body as an error toast and leaves the charts unchanged.
                            if (response.getRawResponse().code() == 200) {
                                // Each case fills only its own list pair and text views, then
                                // redraws only its own chart, so a reply for one chart never
                                // touches the other two.
                                switch (DataType) {
                                    case 1:
                                        // Both lists are cleared first, because the same list
                                        // objects are reused for every request; without this, a
                                        // new period's points would be added after the old ones.
                                        lists.clear();
                                        values.clear();
                                        // Each point takes its x from item i's navigation number
                                        // but its y from item 6 - i, so the y values are placed in
                                        // reverse order. With seven items, the point at item 0's x
                                        // gets item 6's y, and the point at item 6's x gets item
                                        // 0's y. lists, in contrast, keeps the y values in their
                                        // original order, which is fine because it is only used
                                        // for its maximum.
                                        for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                            lists.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                            values.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(),
                                                    modle.getHumanAffairsChartDataResult().get(6 - i).getResultParameter()));
                                        }
                                        // Numbers are turned into text by adding an empty string,
                                        // so a value shows exactly as its toString gives it.
                                        zonrenshu.setText(modle.getPersonCount() + "");
                                        gongzizone.setText(modle.getSalary() + "");
                                        srT1Tt2.setText(modle.getComparedMonthCount() + "");
                                        srT1Tt3.setText(modle.getComparedMonthAmount() + "");
                                        // Only the comparison label changes with the period, for
                                        // example 同 比 上 周 for week; any DateType outside 1 to 4
                                        // leaves the label from the previous request.
                                        switch (DateType) {
                                            case 1:
                                                srT1Tt1.setText("同 比 昨 天：");
                                                break;
                                            case 2:
                                                srT1Tt1.setText("同 比 上 周：");
                                                break;
                                            case 3:
                                                srT1Tt1.setText("同 比 上 月：");
                                                break;
                                            case 4:
                                                srT1Tt1.setText("同 比 上 年：");
                                                break;
                                        }
                                        // The redraw must come after the loop, because updataSR
                                        // builds its data set from values and sets the y axis
                                        // ceiling from lists.
                                        updataSR();
                                        break;
                                    // The entry chart uses the same steps as case 1, plus a
                                    // headline label that names the period, for example 本周入职人数 for
                                    // week.
                                    case 2:
                                        listz.clear();
                                        valuez.clear();
                                        for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                            listz.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                            valuez.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(),
                                                    modle.getHumanAffairsChartDataResult().get(6 - i).getResultParameter()));
                                        }
                                        byrzrs.setText(modle.getPersonCount() + "");
                                        rzrygz.setText(modle.getSalary() + "");
                                        d2T1Tt2.setText(modle.getComparedMonthCount() + "");
                                        d2T1Tt3.setText(modle.getComparedMonthAmount() + "");
                                        switch (DateType) {
                                            case 1:
                                                byrzrsTitle.setText("今日入职人数：");
                                                d2T1Tt1.setText("同 比 昨 天：");
                                                break;
                                            case 2:
                                                byrzrsTitle.setText("本周入职人数：");
                                                d2T1Tt1.setText("同 比 上 周：");
                                                break;
                                            case 3:
                                                byrzrsTitle.setText("本月入职人数：");
                                                d2T1Tt1.setText("同 比 上 月：");
                                                break;
                                            case 4:
                                                byrzrsTitle.setText("今年入职人数：");
                                                d2T1Tt1.setText("同 比 上 年：");
                                                break;
                                        }
                                        updataZC();
                                        break;
                                    // The departure chart mirrors case 2 with its own lists and
                                    // views, and its label names departures instead of entries.
                                    case 3:
                                        listl.clear();
                                        valuel.clear();
                                        for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                            listl.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                            valuel.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(),
                                                    modle.getHumanAffairsChartDataResult().get(6 - i).getResultParameter()));
                                        }
                                        bylzrs.setText(modle.getPersonCount() + "");
                                        lzrygz.setText(modle.getSalary() + "");
                                        d3T1Tt2.setText(modle.getComparedMonthCount() + "");
                                        d3T1Tt3.setText(modle.getComparedMonthAmount() + "");
                                        switch (DateType) {
                                            case 1:
                                                bylzrsTitle.setText("今日离职人数：");
                                                d3T1Tt1.setText("同 比 昨 天：");
                                                break;
                                            case 2:
                                                bylzrsTitle.setText("本周离职人数：");
                                                d3T1Tt1.setText("同 比 上 周：");
                                                break;
                                            case 3:
                                                bylzrsTitle.setText("本月离职人数：");
                                                d3T1Tt1.setText("同 比 上 月：");
                                                break;
                                            case 4:
                                                bylzrsTitle.setText("今年离职人数：");
                                                d3T1Tt1.setText("同 比 上 年：");
                                                break;
                                        }
                                        updataLR();
                                        break;


                                }

                            } else {
                                // A reply that reaches onSuccess with a code other than 200 shows
                                // the server's raw body as an error toast.
                                showErrorToast(response.body());
                            }

                        }

                        // Runs when the request fails or the library reports an error; it hides
                        // the indicator and shows a generic server error toast.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e) {
            // Only the stack trace is printed here; the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * One handler for the back and menu icons and the twelve period tabs; daochu is in the list
     * but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.daochu,
            R.id.sr_d, R.id.sr_w, R.id.sr_m, R.id.sr_y,
            R.id.zc_d, R.id.zc_w, R.id.zc_m, R.id.zc_y,
            R.id.lr_d, R.id.lr_w, R.id.lr_m, R.id.lr_y

    })
    public void onViewClicked(View view) {
        // Every tab case follows the same pattern: change the stored period only if it differs,
        // then recolour the tabs and request again. A second tap on the tab already selected
        // therefore sends no request.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // Opens the side drawer through the base activity; navigationView is the bound
                // menu view.
                OpenDrawerLayout();
                break;
            case R.id.sr_y:
                if (SRTYPE != 4) {
                    // The field has to be set before initViewSR runs, because that method requests
                    // with SRTYPE rather than with its own argument.
                    SRTYPE = 4;
                    initViewSR(4);
                }
                break;
            case R.id.sr_m:
                if (SRTYPE != 3) {
                    SRTYPE = 3;
                    initViewSR(3);
                }
                break;
            case R.id.sr_w:
                if (SRTYPE != 2) {
                    SRTYPE = 2;
                    initViewSR(2);
                }
                break;
            case R.id.sr_d:
                if (SRTYPE != 1) {
                    SRTYPE = 1;
                    initViewSR(1);
                }
                break;
            // The ZC tabs drive chartZc through initViewZC and ZCTYPE, in the same way as the SR
            // tabs.
            case R.id.zc_y:
                if (ZCTYPE != 4) {
                    ZCTYPE = 4;
                    initViewZC(4);
                }
                break;
            case R.id.zc_m:
                if (ZCTYPE != 3) {
                    ZCTYPE = 3;
                    initViewZC(3);
                }
                break;
            case R.id.zc_w:
                if (ZCTYPE != 2) {
                    ZCTYPE = 2;
                    initViewZC(2);
                }
                break;
            case R.id.zc_d:
                if (ZCTYPE != 1) {
                    ZCTYPE = 1;
                    initViewZC(1);
                }
                break;
            // The LR tabs drive chartLr through initViewLR and LRTYPE.
            case R.id.lr_y:
                if (LRTYPE != 4) {
                    LRTYPE = 4;
                    initViewLR(4);
                }
                break;
            case R.id.lr_m:
                if (LRTYPE != 3) {
                    LRTYPE = 3;
                    initViewLR(3);
                }
                break;
            case R.id.lr_w:
                if (LRTYPE != 2) {
                    LRTYPE = 2;
                    initViewLR(2);
                }
                break;
            case R.id.lr_d:
                if (LRTYPE != 1) {
                    LRTYPE = 1;
                    initViewLR(1);
                }
                break;
        }
    }

    /**
     * Sets all four SR tabs to text_color3, then turns the chosen one white, so exactly one tab is
     * highlighted for any num from 1 to 4. If num is outside that range, none of them is
     * highlighted.
     */
    void initViewSR(int num) {
        srD.setTextColor(getResources().getColor(R.color.text_color3));
        srW.setTextColor(getResources().getColor(R.color.text_color3));
        srM.setTextColor(getResources().getColor(R.color.text_color3));
        srY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (num) {
            case 1:
                srD.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                srW.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                srM.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                srY.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // Requests with SRTYPE, not num; the two match only because every caller sets SRTYPE to
        // num first.
        getData(1, SRTYPE);
    }

    /**
     * Same steps as initViewSR for the ZC tabs, ending with a request for data type 2 using
     * ZCTYPE.
     */
    void initViewZC(int num) {
        zcD.setTextColor(getResources().getColor(R.color.text_color3));
        zcW.setTextColor(getResources().getColor(R.color.text_color3));
        zcM.setTextColor(getResources().getColor(R.color.text_color3));
        zcY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (num) {
            case 1:
                zcD.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                zcW.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                zcM.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                zcY.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        getData(2, ZCTYPE);
    }

    /**
     * Same steps for the LR tabs, ending with a request for data type 3 using LRTYPE.
     */
    void initViewLR(int num) {
        lrD.setTextColor(getResources().getColor(R.color.text_color3));
        lrW.setTextColor(getResources().getColor(R.color.text_color3));
        lrM.setTextColor(getResources().getColor(R.color.text_color3));
        lrY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (num) {
            case 1:
                lrD.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                lrW.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                lrM.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                lrY.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        getData(3, LRTYPE);
    }

    /**
     * Builds a fresh data set from values on each call and replaces the chart's data, so earlier
     * points are not kept. Line style, axis limits, the hidden legend and the hidden description
     * are applied again each time.
     */
    public void updataSR() {
        LineDataSet vaDataSet = new LineDataSet(values, "");
        //设置线条颜色
        vaDataSet.setColor(Color.parseColor("#5780b9"));
        //设置线条宽度
        vaDataSet.setLineWidth(1.6f);
        // Draws only the line, with no point markers and no value labels, and joins points with
        // straight segments.
        vaDataSet.setDrawCircles(false);
        vaDataSet.setMode(LineDataSet.Mode.LINEAR);
        LineData vlineData = new LineData(vaDataSet);
        vlineData.setDrawValues(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x坐标轴显示在底部。默认在顶部
        // The x axis is fixed to the range 0.5 to 7.95 whatever the data holds, so points whose x
        // falls outside that range are not visible. The granularity of 1 keeps the labels on whole
        // steps.
        xAxis.setGranularity(1f); // 1f 最小间距1，
        xAxis.setLabelCount(8, false); // 设置x轴显示的个数,false不平均分布
        xAxis.setAxisMinimum(.50f);
        xAxis.setAxisMaximum(7.95f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);
        YAxis yl = chart.getAxisLeft();
        YAxis yr = chart.getAxisRight();
        // Only the left y axis is shown; the right one is turned off so the chart has a single
        // scale.
        yr.setEnabled(false);
        yl.setDrawGridLines(true);
        yl.setAxisLineColor(Color.parseColor("#999999"));
        yl.setTextColor(Color.parseColor("#666666"));
        yl.setGranularity(1f);
        yl.setDrawAxisLine(false);
        yl.setLabelCount(10, false);
        // The y axis always starts at zero, so bars of different periods are measured from the
        // same base.
        yl.setAxisMinimum(0f);
        // The ceiling is one more than the largest raw value, leaving space above the top point;
        // for example, a maximum of 12 gives a top of 13. lists must not be empty, because
        // Collections.max throws on an empty collection.
        int max = Collections.max(lists) + 1;
        yl.setAxisMaximum(max);
        Legend mLegend = chart.getLegend();
        mLegend.setEnabled(false);// 隐藏图例
        Description d = new Description();
        d.setEnabled(false);
        chart.setDescription(d);
        // Setting the data does not redraw the chart; invalidate makes it draw the new data.
        chart.setData(vlineData);
        chart.invalidate();// 相当于刷新
    }

    /**
     * Same steps as updataSR, applied to chartZc using valuez for the points and listz for the y
     * ceiling.
     */
    public void updataZC() {
        LineDataSet vaDataSet = new LineDataSet(valuez, "");
        //设置线条颜色
        vaDataSet.setColor(Color.parseColor("#5780b9"));
        //设置线条宽度
        vaDataSet.setLineWidth(1.6f);
        vaDataSet.setDrawCircles(false);
        vaDataSet.setMode(LineDataSet.Mode.LINEAR);
        LineData vlineData = new LineData(vaDataSet);
        vlineData.setDrawValues(false);
        XAxis xAxis = chartZc.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x坐标轴显示在底部。默认在顶部
        xAxis.setGranularity(1f); // 1f 最小间距1，
        xAxis.setLabelCount(8, false); // 设置x轴显示的个数,false不平均分布
        xAxis.setAxisMinimum(.50f);
        xAxis.setAxisMaximum(7.95f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);
        YAxis yl = chartZc.getAxisLeft();
        YAxis yr = chartZc.getAxisRight();
        yr.setEnabled(false);
        yl.setDrawGridLines(true);
        yl.setAxisLineColor(Color.parseColor("#999999"));
        yl.setTextColor(Color.parseColor("#666666"));
        yl.setGranularity(1f);
        yl.setDrawAxisLine(false);
        yl.setLabelCount(10, false);
        yl.setAxisMinimum(0f);
        int max = Collections.max(listz) + 1;
        yl.setAxisMaximum(max);
        Legend mLegend = chartZc.getLegend();
        mLegend.setEnabled(false);// 隐藏图例
        Description d = new Description();
        d.setEnabled(false);
        chartZc.setDescription(d);
        chartZc.setData(vlineData);
        chartZc.invalidate();// 相当于刷新
    }

    /**
     * Same steps as updataSR, applied to chartLr using valuel for the points and listl for the y
     * ceiling.
     */
    public void updataLR() {
        LineDataSet vaDataSet = new LineDataSet(valuel, "");
        //设置线条颜色
        vaDataSet.setColor(Color.parseColor("#5780b9"));
        //设置线条宽度
        vaDataSet.setLineWidth(1.6f);
        vaDataSet.setDrawCircles(false);
        vaDataSet.setMode(LineDataSet.Mode.LINEAR);
        LineData vlineData = new LineData(vaDataSet);
        vlineData.setDrawValues(false);
        XAxis xAxis = chartLr.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x坐标轴显示在底部。默认在顶部
        xAxis.setGranularity(1f); // 1f 最小间距1，
        xAxis.setLabelCount(8, false); // 设置x轴显示的个数,false不平均分布
        xAxis.setAxisMinimum(.50f);
        xAxis.setAxisMaximum(7.95f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);
        YAxis yl = chartLr.getAxisLeft();
        YAxis yr = chartLr.getAxisRight();
        yr.setEnabled(false);
        yl.setDrawGridLines(true);
        yl.setAxisLineColor(Color.parseColor("#999999"));
        yl.setTextColor(Color.parseColor("#666666"));
        yl.setGranularity(1f);
        yl.setDrawAxisLine(false);
        yl.setLabelCount(10, false);
        yl.setAxisMinimum(0f);
        // The same non-empty rule holds here: an empty listl makes Collections.max throw before
        // the chart is updated.
        int max = Collections.max(listl) + 1;
        yl.setAxisMaximum(max);
        Legend mLegend = chartLr.getLegend();
        mLegend.setEnabled(false);// 隐藏图例
        Description d = new Description();
        d.setEnabled(false);
        chartLr.setDescription(d);
        chartLr.setData(vlineData);
        chartLr.invalidate();// 相当于刷新
    }

    /**
     * Butter Knife allows a click method with no parameter; this one is bound only to
     * lizhixiangqing, and its body is empty, so a tap there has no effect.
     */
    @OnClick({R.id.lizhixiangqing})
    public void onViewClicked() {
    }
}
