/*
 * Shows a screen with three line charts for the three finance sections the code comments call
 * income, expense and profit. getData requests each one with DataType 1, 2 or 3, which picks the
 * section, and DateType 1 to 4, the period. initWidget makes the charts read-only and shows
 * today's date. initData then sends one request per section. Each successful reply refills that
 * section's list pair, sets its captions and calls its updata method to redraw the chart. Taps on
 * a period tab recolor that section's four tabs and request again with the new period stored in
 * SRTYPE, ZCTYPE or LRTYPE.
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
import com.elrivio.tederen.activity.work.model.CaiwutubiaoModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 财务数据
 */
public class CaiwushujuActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.daochu)
    ImageView daochu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.sr_tb_im)
    ImageView srTbIm;
    @BindView(R.id.sr_tb_tt1)
    TextView srTbTt1;
    @BindView(R.id.sr_tb_tt2)
    TextView srTbTt2;
    @BindView(R.id.sr_tb_tt3)
    TextView srTbTt3;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.chart_zc)
    LineChart chartZc;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.chart_lr)
    LineChart chartLr;
    @BindView(R.id.mainview)
    LinearLayout mainview;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sr_d)
    TextView srD;
    @BindView(R.id.sr_w)
    TextView srW;
    @BindView(R.id.sr_m)
    TextView srM;
    @BindView(R.id.sr_y)
    TextView srY;
    @BindView(R.id.sr_tt1)
    TextView srTt1;
    @BindView(R.id.sr_tt2)
    TextView srTt2;
    @BindView(R.id.sr_tt3)
    TextView srTt3;
    @BindView(R.id.zc_d)
    TextView zcD;
    @BindView(R.id.zc_w)
    TextView zcW;
    @BindView(R.id.zc_m)
    TextView zcM;
    @BindView(R.id.zc_y)
    TextView zcY;
    @BindView(R.id.zc_tt1)
    TextView zcTt1;
    @BindView(R.id.zc_tt2)
    TextView zcTt2;
    @BindView(R.id.zc_tt3)
    TextView zcTt3;
    @BindView(R.id.zc_tb_im)
    ImageView zcTbIm;
    @BindView(R.id.zc_tb_tt1)
    TextView zcTbTt1;
    @BindView(R.id.zc_tb_tt2)
    TextView zcTbTt2;
    @BindView(R.id.zc_tb_tt3)
    TextView zcTbTt3;
    @BindView(R.id.lr_d)
    TextView lrD;
    @BindView(R.id.lr_w)
    TextView lrW;
    @BindView(R.id.lr_m)
    TextView lrM;
    @BindView(R.id.lr_y)
    TextView lrY;
    @BindView(R.id.lr_tt1)
    TextView lrTt1;
    @BindView(R.id.lr_tt2)
    TextView lrTt2;
    @BindView(R.id.lr_tt3)
    TextView lrTt3;
    @BindView(R.id.lr_tb_im)
    ImageView lrTbIm;
    @BindView(R.id.lr_tb_tt1)
    TextView lrTbTt1;
    @BindView(R.id.lr_tb_tt2)
    TextView lrTbTt2;
    @BindView(R.id.lr_tb_tt3)
    TextView lrTbTt3;
    /**
     * Chart points for section 1. getData clears this list and rebuilds it on each reply, and
     * updataSR wraps it in a new data set, so the chart shows only the latest reply.
     */
    List<Entry> values = new ArrayList<>();
    /**
     * Raw y values for section 1, kept only so updataSR can size the Y axis. Their order does not
     * matter because only the maximum is read.
     */
    List<Integer> lists = new ArrayList<>();
    /**
     * Points and raw y values for section 2, filled by getData and read by updataZC in the same
     * way as the section 1 pair.
     */
    List<Entry> valuez = new ArrayList<>();
    List<Integer> listz = new ArrayList<>();
    /**
     * Points and raw y values for section 3, filled by getData and read by updataLR in the same
     * way as the section 1 pair.
     */
    List<Entry> valuel = new ArrayList<>();
    List<Integer> listl = new ArrayList<>();
    /**
     * Currently selected period for each section: 1 day, 2 week, 3 month, 4 year, going by the
     * captions getData sets. All three start at 1, so the first load asks for daily data, and
     * onViewClicked compares against them to ignore taps on the tab that is already selected.
     */
    int SRTYPE = 1;
    int ZCTYPE = 1;
    int LRTYPE = 1;

    /**
     * Runs setup that needs the bound views: status bar handling for the title bar, the date text
     * and one-time chart configuration. Data is loaded later by initData.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // Formats the current date as year 年, month 月, day 日, with the month and day zero-padded
        // to two digits, using the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String str = formatter.format(Calendar.getInstance().getTime());
        time.setText(str);
       initChart();
    }

    /**
     * Sends three independent requests, one per section, each with that section's current period.
     * Replies may come back in any order, and each one only touches its own section's lists,
     * labels and chart.
     */
    @Override
    protected void initData() {
        super.initData();
        getSR(1, SRTYPE);
        getZC(2, ZCTYPE);
        getLR(3, LRTYPE);
    }

    /**
     * Settings that do not depend on the data. Each chart gets no border, no touch, drag or zoom,
     * and an empty no-data text, so it stays blank until the first reply arrives. Axis and style
     * settings are reapplied in each updata method instead.
     */
    private void initChart() {
        //收入
        //不绘制边框
        chart.setDrawBorders(false);
        //禁止触摸
        chart.setTouchEnabled(false);
        //是一个手指拖动
        chart.setDragEnabled(false);
        //是不是Y轴放大
        chart.setScaleYEnabled(false);
        //是不是X轴放大
        chart.setScaleXEnabled(false);
        //X,Y轴一起放大
        chart.setScaleEnabled(false);
        //两手指捏合放大
        chart.setPinchZoom(false);
        //设置数据为null时展示
        chart.setNoDataText("");
        //支出
        //不绘制边框
        chartZc.setDrawBorders(false);
        //禁止触摸
        chartZc.setTouchEnabled(false);
        //是一个手指拖动
        chartZc.setDragEnabled(false);
        //是不是Y轴放大
        chartZc.setScaleYEnabled(false);
        //是不是X轴放大
        chartZc.setScaleXEnabled(false);
        //X,Y轴一起放大
        chartZc.setScaleEnabled(false);
        //两手指捏合放大
        chartZc.setPinchZoom(false);
        //设置数据为null时展示
        chartZc.setNoDataText("");
        //利润
        //不绘制边框
        chartLr.setDrawBorders(false);
        //禁止触摸
        chartLr.setTouchEnabled(false);
        //是一个手指拖动
        chartLr.setDragEnabled(false);
        //是不是Y轴放大
        chartLr.setScaleYEnabled(false);
        //是不是X轴放大
        chartLr.setScaleXEnabled(false);
        //X,Y轴一起放大
        chartLr.setScaleEnabled(false);
        //两手指捏合放大
        chartLr.setPinchZoom(false);
        //设置数据为null时展示
        chartLr.setNoDataText("");
    }


    /**
     * 利润
     */
    private void getLR(int DataType, int DateType) {
        // Passes straight through to getData. The DataType that picks the section comes from the
        // caller, initData, not from this wrapper.
        getData(DataType, DateType);
    }

    /**
     * 支出
     */
    private void getZC(int DataType, int DateType) {
        getData(DataType, DateType);
    }

    /**
     * 收入
     */
    private void getSR(int DataType, int DateType) {
        getData(DataType, DateType);
    }

    /**
     * Posts a JSON body holding DataType and DateType to the chart endpoint, with the token as the
     * Authorization header, and handles the reply asynchronously. DataType picks which list pair,
     * labels and chart are updated: 1, 2 or 3. DateType picks only the caption text: 1 to 4. Any
     * other DataType leaves everything unchanged apart from hiding the loading indicator.
     */
    public void getData(int DataType, int DateType) {
        // The catch is needed because JSONObject.put declares the checked JSONException. It only
        // covers building and sending the request, not the callback code that runs later.
        try {
            showLoading();
            // tag(this) links the request to this activity so OkGo can cancel it by that tag.
            OkGo.<String>post("https://api.example/api/app/finance/chart")
                    .tag(this)
                    .upJson(new JSONObject().put("DataType", DataType).put("DateType", DateType))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        // Parses the body before checking the status. The same model fields fill
                        // every section: the result list gives the chart points, getToDayIncome
                        // the amount text and getComparedMonthAmount the comparison text.
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            Gson gson = new Gson();
                            CaiwutubiaoModle modle = gson.fromJson(response.body(), CaiwutubiaoModle.class);
                            // Only an HTTP 200 reply updates the screen. For any other status, the
                            // raw body is passed to showErrorToast.
                            if (response.getRawResponse().code() == 200) {
                                switch (DataType) {
                                    case 1://收入
                                        lists.clear();
                                        values.clear();
                                        // Each result item i adds its own value to lists. The
                                        // point it creates takes its x from item i's
                                        // NavigationNumber but its y from item 6 − i. For a
                                        // seven-item result, the y values are therefore placed in
                                        // reverse order: item 0 gets item 6's value, and item 6
                                        // gets item 0's value.
                                        for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                            lists.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                            values.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(), modle.getHumanAffairsChartDataResult().get(6 - i).getResultParameter()));
                                        }
                                        // Converted with + "" so a number becomes text. The amount
                                        // and comparison values are shown as received, and only
                                        // the captions below vary with the period.
                                        srTt2.setText(modle.getToDayIncome() + "");
                                        srTbTt2.setText(modle.getComparedMonthAmount() + "");
                                        // Captions for day, week, month and year, matching the
                                        // values set by the sr_d, sr_w, sr_m and sr_y taps. A
                                        // DateType outside 1 to 4 leaves the previous captions in
                                        // place.
                                        switch (DateType) {
                                            case 1:
                                                srTt1.setText("今 日 收 入：");
                                                srTbTt1.setText("同 比 昨 天：");
                                                break;
                                            case 2:
                                                srTt1.setText("本 周 收 入：");
                                                srTbTt1.setText("同 比 上 周：");
                                                break;
                                            case 3:
                                                srTt1.setText("本 月 收 入：");
                                                srTbTt1.setText("同 比 上 月：");
                                                break;
                                            case 4:
                                                srTt1.setText("今 年 收 入：");
                                                srTbTt1.setText("同 比 上 年：");
                                                break;
                                        }
                                        // Called only after lists and values are fully rebuilt,
                                        // because updataSR reads both.
                                        updataSR();
                                        break;
                                    case 2://支出
                                        // Same steps as section 1, but using the listz and valuez
                                        // pair, the zc text views and chartZc.
                                        listz.clear();
                                        valuez.clear();
                                        for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                            listz.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                            // Same reversed pairing as section 1: the x comes from
                                            // item i and the y from item 6 − i.
                                            valuez.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(), modle.getHumanAffairsChartDataResult().get(6 - i).getResultParameter()));
                                        }
                                        zcTt2.setText(modle.getToDayIncome() + "");
                                        zcTbTt2.setText(modle.getComparedMonthAmount() + "");
                                        // Expense captions for each period, chosen the same way as
                                        // for the income section.
                                        switch (DateType) {
                                            case 1:
                                                zcTt1.setText("今 日 支 出：");
                                                zcTbTt1.setText("同 比 昨 天：");
                                                break;
                                            case 2:
                                                zcTt1.setText("本 周 支 出：");
                                                zcTbTt1.setText("同 比 上 周：");
                                                break;
                                            case 3:
                                                zcTt1.setText("本 月 支 出：");
                                                zcTbTt1.setText("同 比 上 月：");
                                                break;
                                            case 4:
                                                zcTt1.setText("今 年 支 出：");
                                                zcTbTt1.setText("同 比 上 年：");
                                                break;
                                        }
                                        // Redraws chartZc from the freshly rebuilt listz and
                                        // valuez.
                                        updataZC();
                                        break;
                                    case 3://利润
                                        // Same steps as section 1, but using the listl and valuel
                                        // pair, the lr text views and chartLr.
                                        listl.clear();
                                        valuel.clear();
                                        for (int i = 0; i < modle.getHumanAffairsChartDataResult().size(); i++) {
                                            listl.add(modle.getHumanAffairsChartDataResult().get(i).getResultParameter());
                                            // Same reversed pairing as section 1: the x comes from
                                            // item i and the y from item 6 − i.
                                            valuel.add(new Entry(modle.getHumanAffairsChartDataResult().get(i).getNavigationNumber(), modle.getHumanAffairsChartDataResult().get(6 - i).getResultParameter()));
                                        }
                                        lrTt2.setText(modle.getToDayIncome() + "");
                                        lrTbTt2.setText(modle.getComparedMonthAmount() + "");
                                        switch (DateType) {
                                            case 1:
                                                lrTt1.setText("今 日 利 润：");
                                                lrTbTt1.setText("同 比 昨 天：");
                                                break;
                                            case 2:
                                                lrTt1.setText("本 周 利 润：");
                                                lrTbTt1.setText("同 比 上 周：");
                                                break;
                                            case 3:
                                                lrTt1.setText("本 月 利 润：");
                                                lrTbTt1.setText("同 比 上 月：");
                                                break;
                                            case 4:
                                                lrTt1.setText("今 年 利 润：");
                                                lrTbTt1.setText("同 比 上 年：");
                                                break;
                                        }
                                        // Redraws chartLr from the freshly rebuilt listl and
                                        // valuel.
                                        updataLR();
                                        break;

                                }
                            } else {
                                // Shows the raw response body in the error toast, so whatever text
                                // the server returned is what the user sees.
                                showErrorToast(response.body());
                            }
                        }

                        // Called when the request fails. The loading indicator is hidden and a
                        // generic server error toast is shown. The section's lists and chart keep
                        // their previous contents.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e) {
            // Only failures while building or sending the request reach this point. They are
            // logged, and the loading indicator shown just before stays visible.
            e.printStackTrace();
        }
    }

    /**
     * 更新收入
     */
    public void updataSR() {
        // Builds a new single-line data set from values on every call. All axis settings are
        // applied again each time because setData replaces the chart's data.
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setColor(Color.parseColor("#5780b9"));
        lineDataSet.setLineWidth(1.6f);//设置线宽
        lineDataSet.setDrawCircles(false);//不绘制圆点
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置线条为折线
        // Point values are not drawn, so the line, the left grid and the axis labels carry the
        // reading.
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);//是否显示数值
        // The X range 0.5 to 7.95 with a step of 1 leaves a margin around whole-number x values 1
        // to 7. Points are placed by their NavigationNumber, not by their position in the list.
        XAxis xAxis = chart.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        //设置X轴的刻度数量，第二个参数为true,将会画出明确数量（带有小数点），但是可能值导致不均匀
        xAxis.setLabelCount(8, false);
        //设置X轴最小值
        xAxis.setAxisMinimum(0.5f);
        //设置X轴最大值
        xAxis.setAxisMaximum(7.95f);
        //设置X轴文字颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        // Only the left Y axis is shown. The right axis is turned off so the plot uses that width.
        YAxis AxisLeft = chart.getAxisLeft();
        YAxis AxisRight = chart.getAxisRight();
        //关掉右边Y轴
        AxisRight.setEnabled(false);
        //画出左边轴网格线
        AxisLeft.setDrawGridLines(true);
        //设置Y轴轴线颜色
        AxisLeft.setAxisLineColor(Color.parseColor("#999999"));
        //设置Y轴文字颜色
        AxisLeft.setTextColor(Color.parseColor("#666666"));
        //设置Y轴坐标之间的最小间隔
        AxisLeft.setGranularity(1f);
        // Hides the left axis line itself while its horizontal grid lines and labels stay visible.
        AxisLeft.setDrawAxisLine(false);
        //设置Y轴的刻度数量，第二个参数为true,将会画出明确数量（带有小数点），但是可能值导致不均匀
        AxisLeft.setLabelCount(10, false);
        //设置Y轴最小值
        AxisLeft.setAxisMinimum(0);
        // The Y axis runs from 0 to the largest raw value plus 1. For example, lists of 3, 8 and 5
        // give an axis from 0 to 9. lists must not be empty here, because Collections.max throws
        // NoSuchElementException on an empty collection.
        AxisLeft.setAxisMaximum(Collections.max(lists) + 1);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //隐藏右下角描述
        Description description = new Description();
        description.setEnabled(false);
        // Uses a new disabled Description so no description text is drawn in the corner.
        chart.setDescription(description);

        // invalidate is needed after setData so the chart redraws right away with the new points
        // and axis limits.
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * 更新支出
     */
    public void updataZC() {
        // Same construction as updataSR, but it reads valuez and draws on chartZc.
        LineDataSet lineDataSet = new LineDataSet(valuez, "");
        lineDataSet.setColor(Color.parseColor("#5780b9"));
        lineDataSet.setLineWidth(1.6f);//设置线宽
        lineDataSet.setDrawCircles(false);//不绘制圆点
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置线条为折线
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);//是否显示数值
        XAxis xAxis = chartZc.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        //设置X轴的刻度数量，第二个参数为true,将会画出明确数量（带有小数点），但是可能值导致不均匀
        xAxis.setLabelCount(8, false);
        //设置X轴最小值
        xAxis.setAxisMinimum(0.5f);
        //设置X轴最大值
        xAxis.setAxisMaximum(7.95f);
        //设置X轴文字颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        YAxis AxisLeft = chartZc.getAxisLeft();
        YAxis AxisRight = chartZc.getAxisRight();
        //关掉右边Y轴
        AxisRight.setEnabled(false);
        //画出左边轴网格线
        AxisLeft.setDrawGridLines(true);
        //设置Y轴轴线颜色
        AxisLeft.setAxisLineColor(Color.parseColor("#999999"));
        //设置Y轴文字颜色
        AxisLeft.setTextColor(Color.parseColor("#666666"));
        //设置Y轴坐标之间的最小间隔
        AxisLeft.setGranularity(1f);
        AxisLeft.setDrawAxisLine(false);
        //设置Y轴的刻度数量，第二个参数为true,将会画出明确数量（带有小数点），但是可能值导致不均匀
        AxisLeft.setLabelCount(10, false);
        //设置Y轴最小值
        AxisLeft.setAxisMinimum(0);
        // The Y maximum is the largest raw expense value plus 1. listz must not be empty, because
        // Collections.max throws on an empty collection.
        AxisLeft.setAxisMaximum(Collections.max(listz) + 1);

        //不显示图例
        Legend legend = chartZc.getLegend();
        legend.setEnabled(false);

        //隐藏右下角描述
        Description description = new Description();
        description.setEnabled(false);
        chartZc.setDescription(description);

        // Replaces the expense chart's data and redraws it.
        chartZc.setData(lineData);
        chartZc.invalidate();
    }

    /**
     * 更新利润
     */
    public void updataLR() {
        // Same construction as updataSR, but it reads valuel and draws on chartLr.
        LineDataSet lineDataSet = new LineDataSet(valuel, "");
        lineDataSet.setColor(Color.parseColor("#5780b9"));
        lineDataSet.setLineWidth(1.6f);//设置线宽
        lineDataSet.setDrawCircles(false);//不绘制圆点
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置线条为折线
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);//是否显示数值
        XAxis xAxis = chartLr.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        //设置X轴的刻度数量，第二个参数为true,将会画出明确数量（带有小数点），但是可能值导致不均匀
        xAxis.setLabelCount(8, false);
        //设置X轴最小值
        xAxis.setAxisMinimum(0.5f);
        //设置X轴最大值
        xAxis.setAxisMaximum(7.95f);
        //设置X轴文字颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        YAxis AxisLeft = chartLr.getAxisLeft();
        YAxis AxisRight = chartLr.getAxisRight();
        //关掉右边Y轴
        AxisRight.setEnabled(false);
        //画出左边轴网格线
        AxisLeft.setDrawGridLines(true);
        //设置Y轴轴线颜色
        AxisLeft.setAxisLineColor(Color.parseColor("#999999"));
        //设置Y轴文字颜色
        AxisLeft.setTextColor(Color.parseColor("#666666"));
        //设置Y轴坐标之间的最小间隔
        AxisLeft.setGranularity(1f);
        AxisLeft.setDrawAxisLine(false);
        //设置Y轴的刻度数量，第二个参数为true,将会画出明确数量（带有小数点），但是可能值导致不均匀
        AxisLeft.setLabelCount(10, false);
        //设置Y轴最小值
        AxisLeft.setAxisMinimum(0);
        // The Y maximum is the largest raw profit value plus 1, with the minimum fixed at 0. listl
        // must not be empty, because Collections.max throws on an empty collection.
        AxisLeft.setAxisMaximum(Collections.max(listl)+1);

        //不显示图例
        Legend legend = chartLr.getLegend();
        legend.setEnabled(false);

        //隐藏右下角描述
        Description description = new Description();
        description.setEnabled(false);
        chartLr.setDescription(description);

        // Replaces the profit chart's data and redraws it.
        chartLr.setData(lineData);
        chartLr.invalidate();
    }

    @Override
    protected int getContentLayoutId() {
        // Layout inflated by the base activity. The bound views above must all exist in it.
        return R.layout.activity_work_caiwushuju;
    }


    /**
     * One handler for back, the menu, export and the twelve period tabs: four per section. The
     * export view is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.sr_d, R.id.sr_m, R.id.daochu, R.id.sr_w, R.id.sr_y, R.id.zc_d, R.id.zc_m, R.id.zc_w, R.id.zc_y, R.id.lr_d, R.id.lr_m, R.id.lr_w, R.id.lr_y})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // Opens the navigation drawer through the base activity's method.
                OpenDrawerLayout();
                break;
            case R.id.sr_d:
                // Each tab sets its period only when it differs from the stored one, so repeat
                // taps send no request. The mapping is d to 1, w to 2, m to 3 and y to 4, matching
                // the caption order in getData.
                if (SRTYPE != 1) {
                    SRTYPE = 1;
                    initViewSR(SRTYPE);

                }
                break;
            case R.id.sr_m:
                if (SRTYPE != 3) {
                    SRTYPE = 3;
                    initViewSR(SRTYPE);
                }
                break;
            case R.id.sr_w:
                if (SRTYPE != 2) {
                    SRTYPE = 2;
                    initViewSR(SRTYPE);
                }
                break;
            case R.id.sr_y:
                if (SRTYPE != 4) {
                    SRTYPE = 4;
                    initViewSR(SRTYPE);
                }
                break;


            // Expense tabs use the same mapping and guard, stored in ZCTYPE.
            case R.id.zc_d:
                if (ZCTYPE != 1) {
                    ZCTYPE = 1;
                    initViewZC(ZCTYPE);

                }
                break;
            case R.id.zc_m:
                if (ZCTYPE != 3) {
                    ZCTYPE = 3;
                    initViewZC(ZCTYPE);
                }
                break;
            case R.id.zc_w:
                if (ZCTYPE != 2) {
                    ZCTYPE = 2;
                    initViewZC(ZCTYPE);
                }
                break;
            case R.id.zc_y:
                if (ZCTYPE != 4) {
                    ZCTYPE = 4;
                    initViewZC(ZCTYPE);
                }
                break;


            // Profit tabs use the same mapping and guard, stored in LRTYPE.
            case R.id.lr_d:
                if (LRTYPE != 1) {
                    LRTYPE = 1;
                    initViewLR(LRTYPE);

                }
                break;
            case R.id.lr_m:
                if (LRTYPE != 3) {
                    LRTYPE = 3;
                    initViewLR(LRTYPE);
                }
                break;
            case R.id.lr_w:
                if (LRTYPE != 2) {
                    LRTYPE = 2;
                    initViewLR(LRTYPE);
                }
                break;
            case R.id.lr_y:
                if (LRTYPE != 4) {
                    LRTYPE = 4;
                    initViewLR(LRTYPE);
                }
                break;
        }
    }

    /**
     * Marks the chosen income tab and reloads that section. The tab colors start from the layout,
     * because this method is not called during the first load.
     */
    void initViewSR(int type) {
        // Resets all four tabs to the unselected color before marking one. Without the reset, an
        // earlier selection would stay white.
        srD.setTextColor(getResources().getColor(R.color.text_color3));
        srW.setTextColor(getResources().getColor(R.color.text_color3));
        srM.setTextColor(getResources().getColor(R.color.text_color3));
        srY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (type) {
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
        // Requests with the SRTYPE field rather than the type parameter. Both hold the same value
        // because every caller sets the field first.
        getData(1, SRTYPE);

    }

    /**
     * Marks the chosen expense tab white after resetting all four, then requests section 2 for
     * ZCTYPE.
     */
    void initViewZC(int type) {
        zcD.setTextColor(getResources().getColor(R.color.text_color3));
        zcW.setTextColor(getResources().getColor(R.color.text_color3));
        zcM.setTextColor(getResources().getColor(R.color.text_color3));
        zcY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (type) {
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
     * Marks the chosen profit tab white after resetting all four, then requests section 3 for
     * LRTYPE.
     */
    void initViewLR(int type) {
        lrD.setTextColor(getResources().getColor(R.color.text_color3));
        lrW.setTextColor(getResources().getColor(R.color.text_color3));
        lrM.setTextColor(getResources().getColor(R.color.text_color3));
        lrY.setTextColor(getResources().getColor(R.color.text_color3));
        switch (type) {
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
        // Sends a fresh profit request. The reply rebuilds listl and valuel and redraws chartLr.
        getData(3, LRTYPE);

    }


}
