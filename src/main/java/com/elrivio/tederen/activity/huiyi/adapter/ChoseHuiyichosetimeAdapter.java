/*
 * Binds each MyChoseDaysModle to an item_time row. Start and end time are shown as given. The day
 * label joins the month value, reformatted from yyyy-MM-dd to MM月dd日, with the weekday that
 * WeekUtils returns for the same date.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.MyChoseDaysModle;
import com.elrivio.tederen.utils.WeekUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChoseHuiyichosetimeAdapter extends BaseQuickAdapter<MyChoseDaysModle, BaseViewHolder> {
    public ChoseHuiyichosetimeAdapter(@Nullable List<MyChoseDaysModle> data) {
        super(R.layout.item_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyChoseDaysModle item) {
        try {
            // Start and end times are set before the date is parsed, so a month value that fails
            // to parse still updates them while day_week keeps its earlier text; the exception is
            // only printed.
            helper.setText(R.id.s_time, item.getStartTime())
                    .setText(R.id.e_time, item.getEndTime())
                    .setText(R.id.day_week, StringToDate(item.getMonth()) +
                            WeekUtils.DateToWeek(new SimpleDateFormat("yyyy-MM-dd").parse(item.getMonth())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses yyyy-MM-dd and formats month and day as two digits each, so month 3, day 5 becomes
     * 03月05日; the year is dropped.
     */
    private String StringToDate(String time) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
        return sf.format(date);
    }
}
