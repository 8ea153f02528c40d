/*
 * Shows a dashboard screen with three line charts and their summary figures, loaded from three
 * POST endpoints: print, sell and storehouse. Each fetch method sends a period code (1 day, 2
 * week, 3 month, 4 year) with the stored token. On success it refills one pair of shared lists,
 * writes totals and period labels into the text views, then calls the matching redraw method,
 * which builds the chart from those lists. The period buttons keep a selected code per chart in
 * SRTYPE, ZCTYPE or LRTYPE. A tap on a new code recolours the button row and refetches only that
 * chart.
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChubanModle;
import com.elrivio.tederen.activity.work.model.FaxingModle;
import com.elrivio.tederen.activity.work.model.KucunModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ChubanshujuActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.mainview)
    LinearLayout mainview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.ll00)
    LinearLayout ll00;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bnljcb1)
    TextView bnljcb1;
    @BindView(R.id.bnljcb2)
    TextView bnljcb2;
    @BindView(R.id.bnljyf)
    TextView bnljyf;
    @BindView(R.id.bycb_t1)
    TextView bycbT1;
    @BindView(R.id.bycb_t2)
    TextView bycbT2;
    @BindView(R.id.bycb_t3)
    TextView bycbT3;
    @BindView(R.id.jryf_t1)
    TextView jryfT1;
    @BindView(R.id.jryf_t2)
    TextView jryfT2;
    @BindView(R.id.sr_t1_tt1)
    TextView srT1Tt1;
    @BindView(R.id.sr_t1_tt2)
    TextView srT1Tt2;
    @BindView(R.id.sr_t1_tt3)
    TextView srT1Tt3;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.byfxsl)
    TextView byfxsl;
    @BindView(R.id.byfxe)
    TextView byfxe;
    @BindView(R.id.d2_t1_tt1)
    TextView d2T1Tt1;
    @BindView(R.id.d2_t1_tt2)
    TextView d2T1Tt2;
    @BindView(R.id.d2_t1_tt3)
    TextView d2T1Tt3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.kczl)
    TextView kczl;
    @BindView(R.id.d3_t1_tt1)
    TextView d3T1Tt1;
    @BindView(R.id.d3_t1_tt2)
    TextView d3T1Tt2;
    @BindView(R.id.d3_t1_tt3)
    TextView d3T1Tt3;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.daochu)
    ImageView daochu;
    @BindView(R.id.sr_d)
    TextView srD;
    @BindView(R.id.sr_w)
    TextView srW;
    @BindView(R.id.sr_m)
    TextView srM;
    @BindView(R.id.sr_y)
    TextView srY;
    @BindView(R.id.zc_d)
    TextView zcD;
    @BindView(R.id.zc_w)
    TextView zcW;
    @BindView(R.id.zc_m)
    TextView zcM;
    @BindView(R.id.zc_y)
    TextView zcY;
    @BindView(R.id.lr_d)
    TextView lrD;
    @BindView(R.id.lr_w)
    TextView lrW;
    @BindView(R.id.lr_m)
    TextView lrM;
    @BindView(R.id.lr_y)
    TextView lrY;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.chart_zc)
    LineChart chartZc;
    @BindView(R.id.chart_lr)
    LineChart chartLr;
    @BindView(R.id.byfxsl_title)
    TextView byfxslTitle;
    @BindView(R.id.byfxe_title)
    TextView byfxeTitle;
    /**
     * Chart points for the print chart (chart). getDataCB fills this list and updataSR reads it,
     * so the two must run in that order.
     */
    List<Entry> values = new ArrayList<>();
    /**
     * Raw y values of the print series, kept only so updataSR can take their maximum for the top
     * of the left axis.
     */
    List<Integer> lists = new ArrayList<>();
    /**
     * Chart points for the sell chart (chartZc), filled by getDataFX and drawn by updataZC.
     */
    List<Entry> valuez = new ArrayList<>();
    /**
     * Raw y values of the sell series, used by updataZC for the axis maximum.
     */
    List<Integer> listz = new ArrayList<>();
    /**
     * Chart points for the storehouse chart (chartLr), filled by getDataKC and drawn by updataLR.
     */
    List<Entry> valuel = new ArrayList<>();
    /**
     * Raw y values of the storehouse series, used by updataLR for the axis maximum.
     */
    List<Integer> listl = new ArrayList<>();
    /**
     * Selected period code per chart, each 1 to 4 (day, week, month, year). They start at 1 so the
     * first load asks for daily data. The click handler compares against them so that tapping the
     * already-selected period sends no request.
     */
    int SRTYPE = 1;
    int ZCTYPE = 1;
    int LRTYPE = 1;

    /**
     * Sets up the header padding, the date line and the chart styling; none of this depends on
     * server data.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // The pattern puts Chinese year, month and day characters after the four-digit year,
        // two-digit month and two-digit day, and uses the device's current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        time.setText(sdf.format(Calendar.getInstance().getTime()));
        // Charts are styled here once. The per-request redraw methods only set data, axes, legend
        // and description.
        initChart();
    }

    /**
     * Starts all three requests at once, each with the period code its field holds (1 on first
     * load).
     */
    @Override
    protected void initData() {
        super.initData();
        // getSR forwards to getDataKC, getZC to getDataFX and getLR to getDataCB. The first
        // argument of each is not passed on. So this initial load fills chartLr, chartZc and chart
        // respectively.
        getSR(1, SRTYPE);
        getZC(2, ZCTYPE);
        getLR(3, LRTYPE);
    }

    /**
     * Turns off every touch, drag and zoom gesture on all three charts, so they are display-only.
     */
    private void initChart() {
        chart.setDrawBorders(false);     //是否在折线图上添加边框
        chart.setTouchEnabled(false);// 设置是否可以触摸
        chart.setDragEnabled(false);// 是否可以拖拽
        chart.setScaleYEnabled(false);// 是否可以缩放 x和y轴
        chart.setScaleXEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // An empty no-data text keeps each chart blank, rather than showing the library's
        // placeholder message, until its first response arrives.
        chart.setNoDataText("");
        chartZc.setDrawBorders(false);     //是否在折线图上添加边框
        chartZc.setTouchEnabled(false);// 设置是否可以触摸
        chartZc.setDragEnabled(false);// 是否可以拖拽
        chartZc.setScaleYEnabled(false);// 是否可以缩放 x和y轴
        chartZc.setScaleXEnabled(false);
        chartZc.setScaleEnabled(false);
        chartZc.setPinchZoom(false);
        chartZc.setNoDataText("");
        chartLr.setDrawBorders(false);     //是否在折线图上添加边框
        chartLr.setTouchEnabled(false);// 设置是否可以触摸
        chartLr.setDragEnabled(false);// 是否可以拖拽
        chartLr.setScaleYEnabled(false);// 是否可以缩放 x和y轴
        chartLr.setScaleXEnabled(false);
        chartLr.setScaleEnabled(false);
        chartLr.setPinchZoom(false);
        chartLr.setNoDataText("");
    }

    /**
     * Only the period code reaches the request; dataType is ignored. This one loads the print
     * data.
     */
    private void getLR(int dataType, int dateType) {
        getDataCB(dateType);
    }

    /**
     * Only the period code reaches the request; this one loads the sell data.
     */
    private void getZC(int dataType, int dateType) {
        getDataFX(dateType);
    }

    /**
     * Only the period code reaches the request; this one loads the storehouse data.
     */
    private void getSR(int dataType, int dateType) {
        getDataKC(dateType);
    }

    /**
     * 出版数据
     * @param DateType 1日
     *         2周
     *         3月
     *         4年
     */
    public void getDataCB(int DateType){
        // A JSONException from building the body is caught below and only printed, which means no
        // request is sent and the loading indicator shown first stays up.
        try {
            showLoading();
            // The body is a JSON object holding only the period code, for example {"DateType":2}
            // for week. The Authorization header carries the inherited token. The tag ties the
            // request to this screen.
            OkGo.<String>post("https://publisher.example/api/app/print/chart")
                    .tag(this)
                    .upJson(new JSONObject().put("DateType",DateType))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the HTTP status is checked, so an error
                            // body is still run through Gson into a ChubanModle before falling to
                            // the else branch.
                            ChubanModle modle = new Gson().fromJson(response.body(), ChubanModle.class);
                            // Only status 200 updates the screen. Any other status shows the raw
                            // body through showErrorToast, and the previous chart and figures stay
                            // as they were.
                            if (response.getRawResponse().code() == 200) {
                                // Both lists are cleared first so a period switch replaces the old
                                // series instead of appending to it.
                                lists.clear();
                                values.clear();
                                // The loop runs once per item in the chart result. The y lookup at
                                // index 6-i reads item 6 for i=0, item 5 for i=1, and so on. With
                                // exactly seven items, the x values keep their order and the y
                                // values are taken back to front.
                                for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                    lists.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                    // The x value is the item's navigation number and the y value
                                    // is another item's result parameter. So point i pairs the x
                                    // of item i with the y of item 6-i: with seven items, point 0
                                    // gets the x of item 0 and the y of item 6.
                                    values.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(), modle.getHumanAffairsChartDataResult().get(6-i).getResultParameter()));
                                }
                                // The year-to-date and period figures are shown as returned,
                                // turned to text by string concatenation.
                                bnljcb1.setText(modle.getYearPrintAmount() + "");
                                bnljcb2.setText(modle.getYearPrintCount() + "");
                                bnljyf.setText(modle.getYearPressAmount() + "");
                                bycbT2.setText(modle.getMonthPrintAmount() + "");
                                bycbT3.setText(modle.getMonthPrintCount() + "");
                                jryfT2.setText(modle.getMonthPressAmount() + "");
                                srT1Tt2.setText(modle.getComparedMonthCount() + "");
                                srT1Tt3.setText(modle.getComparedMonthAmount() + "");
                                // Only the three caption views depend on the period code. A code
                                // outside 1 to 4 leaves them showing their previous text.
                                switch (DateType){
                                    case 1:
                                        bycbT1.setText("今 日 出 版：");
                                        jryfT1.setText("今 日 印 费：");
                                        srT1Tt1.setText("同 比 昨 天：");
                                        break;
                                    case 2:
                                        bycbT1.setText("本 周 出 版：");
                                        jryfT1.setText("本 周 印 费：");
                                        srT1Tt1.setText("同 比 上 周：");
                                        break;
                                    case 3:
                                        bycbT1.setText("本 月 出 版：");
                                        jryfT1.setText("本 月 印 费：");
                                        srT1Tt1.setText("同 比 上 月：");
                                        break;
                                    case 4:
                                        bycbT1.setText("今 年 出 版：");
                                        jryfT1.setText("今 年 印 费：");
                                        srT1Tt1.setText("同 比 上 年：");
                                        break;
                                }
                                // Redraws the print chart from the lists just filled, so it must
                                // come after the loop above.
                                updataSR();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Covers transport failures and exceptions thrown inside onSuccess.
                            // The spinner is dismissed and a generic server-error toast is shown,
                            // with no change to the chart.
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same flow as getDataCB, against the sell endpoint. It writes the sell count, sell amount and
     * comparison figures and fills listz and valuez for updataZC.
     */
    public void getDataFX(int DateType){
        try {
            showLoading();
            OkGo.<String>post("https://publisher.example/api/app/sell/chart")
                    .tag(this)
                    .upJson(new JSONObject().put("DateType",DateType))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Parsed as a FaxingModle before the status check, as in the print
                            // request.
                            FaxingModle modle = new Gson().fromJson(response.body(), FaxingModle.class);
                            if (response.getRawResponse().code() == 200) {
                                listz.clear();
                                valuez.clear();
                                // Builds the sell points with the same pairing as the print loop:
                                // x from item i, y from item 6-i.
                                for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                    listz.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                    valuez.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(), modle.getHumanAffairsChartDataResult().get(6-i).getResultParameter()));
                                }
                                byfxsl.setText(modle.getMonthSellCount() + "");
                                byfxe.setText(modle.getMonthSellAmount() + "");
                                d2T1Tt2.setText(modle.getComparedMonthCount() + "");
                                d2T1Tt3.setText(modle.getComparedMonthAmount() + "");
                                // Sets the two figure captions and the comparison caption for the
                                // chosen period; codes outside 1 to 4 change none of them.
                                switch (DateType){
                                    case 1:
                                        byfxslTitle.setText("今日发行数量：");
                                        byfxeTitle.setText("今日发行额：");
                                        d2T1Tt1.setText("同 比 昨 天：");
                                        break;
                                    case 2:
                                        byfxslTitle.setText("本周发行数量：");
                                        byfxeTitle.setText("本周发行额：");
                                        d2T1Tt1.setText("同 比 上 周：");
                                        break;
                                    case 3:
                                        byfxslTitle.setText("本月发行数量：");
                                        byfxeTitle.setText("本月发行额：");
                                        d2T1Tt1.setText("同 比 上 月：");
                                        break;
                                    case 4:
                                        byfxslTitle.setText("今年发行数量：");
                                        byfxeTitle.setText("今年发行额：");
                                        d2T1Tt1.setText("同 比 上 年：");
                                        break;
                                }
                                // Redraws chartZc only after the lists and figures are set.
                                updataZC();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getDataCB, against the storehouse endpoint. It writes the stock total and two
     * comparison figures, and fills listl and valuel for updataLR.
     */
    public void getDataKC(int DateType){
        try {
            showLoading();
            OkGo.<String>post("https://publisher.example/api/app/storehouse/chart")
                    .tag(this)
                    .upJson(new JSONObject().put("DateType",DateType))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            KucunModle modle = new Gson().fromJson(response.body(), KucunModle.class);
                            if (response.getRawResponse().code() == 200) {
                                listl.clear();
                                valuel.clear();
                                // Builds the storehouse points with the same x-from-i, y-from-6-i
                                // pairing as the other two requests.
                                for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                    listl.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                    valuel.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(), modle.getHumanAffairsChartDataResult().get(6-i).getResultParameter()));
                                }
                                // Only the comparison caption depends on the period here; the
                                // stock total caption is not changed per period.
                                kczl.setText(modle.getStorehouseAllCount() + "");
                                d3T1Tt2.setText(modle.getComparedMonthCount() + "");
                                d3T1Tt3.setText(modle.getMonthcount() + "");
                                // Codes outside 1 to 4 leave the comparison caption unchanged.
                                switch (DateType){
                                    case 1:
                                        d3T1Tt1.setText("同 比 昨 天：");
                                        break;
                                    case 2:
                                        d3T1Tt1.setText("同 比 上 周：");
                                        break;
                                    case 3:
                                        d3T1Tt1.setText("同 比 上 月：");
                                        break;
                                    case 4:
                                        d3T1Tt1.setText("同 比 上 年：");
                                        break;
                                }
                                // Redraws chartLr from the storehouse lists just filled.
                                updataLR();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the print chart's data set and axes on each call from values and lists. A new
     * LineDataSet is created every time, so earlier series are dropped rather than layered.
     */
    public void updataSR() {
        // The empty label is not shown, since the legend is disabled below.
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setColor(Color.parseColor("#5780b9"));
        set1.setLineWidth(1.6f);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        // Value labels on points are turned off, so only the line and the axes show numbers.
        LineData data = new LineData(set1);
        data.setDrawValues(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 with up to eight labels keeps x-axis labels on whole numbers.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        // Together with the maximum below, the x range runs from 0.5 to 7.95. Points with x from 1
        // to 7 therefore fit with a margin on both sides.
        xAxis.setAxisMinimum(0.5f); // 设置坐标轴最小值
        xAxis.setAxisMaximum(7.95f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);// 去掉网格中竖线
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#999999"));
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setGranularity(1f); // 如果设置过大，不显示小数位
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(10, false);
        leftAxis.setAxisMinimum(0); // 设置坐标轴最小值，从0开始，就是从X轴开始
        // The top of the left axis is one above the largest y value. For example, if lists peaks
        // at 42, the axis runs from 0 to 43. Collections.max throws on an empty list, so this
        // needs at least one item in the response.
        leftAxis.setAxisMaximum(Collections.max(lists) + 1);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
        // setData followed by invalidate redraws the chart with the new series and axis settings.
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * 发行数据
     */
    public void updataZC() {
        // Same construction as updataSR, applied to chartZc with valuez and listz.
        LineDataSet set2 = new LineDataSet(valuez, "");
        set2.setColor(Color.parseColor("#5780b9"));
        set2.setLineWidth(1.6f);
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.LINEAR);
        LineData data = new LineData(set2);
        data.setDrawValues(false);
        XAxis xAxis = chartZc.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        xAxis.setAxisMinimum(0.5f); // 设置坐标轴最小值
        xAxis.setAxisMaximum(7.95f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);// 去掉网格中竖线
        YAxis leftAxis = chartZc.getAxisLeft();
        YAxis rightAxis = chartZc.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#999999"));
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setGranularity(1f); // 如果设置过大，不显示小数位
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(10, false);
        leftAxis.setAxisMinimum(0); // 设置坐标轴最小值，从0开始，就是从X轴开始
        // Axis top is the largest sell value plus one, taken from listz; it needs at least one
        // value.
        leftAxis.setAxisMaximum(Collections.max(listz) + 1);
        Legend legend = chartZc.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        chartZc.setDescription(description);
        chartZc.setData(data);
        chartZc.invalidate();
    }

    /**
     * 库存数据
     */
    public void updataLR() {
        // Same construction as updataSR, applied to chartLr with valuel and listl.
        LineDataSet set3 = new LineDataSet(valuel, "");
        set3.setColor(Color.parseColor("#5780b9"));
        set3.setLineWidth(1.6f);
        set3.setDrawCircles(false);
        set3.setMode(LineDataSet.Mode.LINEAR);
        LineData data = new LineData(set3);
        data.setDrawValues(false);
        XAxis xAxis = chartLr.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        xAxis.setAxisMinimum(0.5f); // 设置坐标轴最小值
        xAxis.setAxisMaximum(7.95f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);// 去掉网格中竖线
        YAxis leftAxis = chartLr.getAxisLeft();
        YAxis rightAxis = chartLr.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#999999"));
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setGranularity(1f); // 如果设置过大，不显示小数位
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(10, false);
        leftAxis.setAxisMinimum(0); // 设置坐标轴最小值，从0开始，就是从X轴开始
        // Axis top is the largest storehouse value plus one, taken from listl; it needs at least
        // one value.
        leftAxis.setAxisMaximum(Collections.max(listl) + 1);
        Legend legend = chartLr.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        chartLr.setDescription(description);
        chartLr.setData(data);
        chartLr.invalidate();
    }

    /**
     * Layout inflated for this screen, which holds all the views bound above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_chubanshuju;
    }

    /**
     * One handler serves back, menu, export and the twelve period buttons. The export button is
     * bound but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.daochu, R.id.sr_d, R.id.zc_d, R.id.lr_d,R.id.sr_w, R.id.zc_w, R.id.lr_w,R.id.sr_m, R.id.zc_m, R.id.lr_m,R.id.sr_y, R.id.zc_y, R.id.lr_y})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.sr_d:
                // The guard means a tap on the period already in use changes nothing and sends no
                // request. A new period is stored before initViewSR runs, because that method
                // reads the field rather than its argument for the request.
                if (SRTYPE != 1) {
                    SRTYPE = 1;
                    initViewSR(1);
                }
                break;
            case R.id.sr_w:
                if (SRTYPE != 2) {
                    SRTYPE = 2;
                    initViewSR(2);
                }
                break;
            case R.id.sr_m:
                if (SRTYPE != 3) {
                    SRTYPE = 3;
                    initViewSR(3);
                }
                break;
            case R.id.sr_y:
                if (SRTYPE != 4) {
                    SRTYPE = 4;
                    initViewSR(4);
                }
                break;
            case R.id.zc_d:
                if (ZCTYPE != 1) {
                    ZCTYPE = 1;
                    initViewZC(1);
                }
                break;
            case R.id.zc_w:
                if (ZCTYPE != 2) {
                    ZCTYPE = 2;
                    initViewZC(2);
                }
                break;
            case R.id.zc_m:
                if (ZCTYPE != 3) {
                    ZCTYPE = 3;
                    initViewZC(3);
                }
                break;
            case R.id.zc_y:
                if (ZCTYPE != 4) {
                    ZCTYPE = 4;
                    initViewZC(4);
                }
                break;
            case R.id.lr_d:
                if (LRTYPE != 1) {
                    LRTYPE = 1;
                    initViewLR(1);
                }
                break;
            case R.id.lr_w:
                if (LRTYPE != 2) {
                    LRTYPE = 2;
                    initViewLR(2);
                }
                break;
            case R.id.lr_m:
                if (LRTYPE != 3) {
                    LRTYPE = 3;
                    initViewLR(3);
                }
                break;
            case R.id.lr_y:
                if (LRTYPE != 4) {
                    LRTYPE = 4;
                    initViewLR(4);
                }
                break;
        }
    }

    /**
     * Resets the four sr period buttons to the unselected colour, then paints the chosen one
     * white. It then reloads the print data for the chart above them.
     */
    void initViewSR(int lines) {
        // All four are reset first, so exactly one button is white after a code from 1 to 4, and
        // none is white for any other code.
        srD.setTextColor(getResources().getColor(R.color.text_color3));
        srW.setTextColor(getResources().getColor(R.color.text_color3));
        srM.setTextColor(getResources().getColor(R.color.text_color3));
        srY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (lines) {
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
        // Requests with SRTYPE, which the click handler has already set equal to lines.
        getDataCB(SRTYPE);
    }


    /**
     * Same recolouring for the zc period buttons, followed by a reload of the sell chart.
     */
    void initViewZC(int lines) {
        zcD.setTextColor(getResources().getColor(R.color.text_color3));
        zcW.setTextColor(getResources().getColor(R.color.text_color3));
        zcM.setTextColor(getResources().getColor(R.color.text_color3));
        zcY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (lines) {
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
        // ZCTYPE was set by the click handler before this call, so it matches lines.
        getDataFX(ZCTYPE);
    }

    /**
     * Same recolouring for the lr period buttons, followed by a reload of the storehouse chart.
     */
    void initViewLR(int lines) {
        lrD.setTextColor(getResources().getColor(R.color.text_color3));
        lrW.setTextColor(getResources().getColor(R.color.text_color3));
        lrM.setTextColor(getResources().getColor(R.color.text_color3));
        lrY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (lines) {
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
        // LRTYPE was set by the click handler before this call, so it matches lines.
        getDataKC(LRTYPE);
    }
}
