/*
 * Shows open reminder items in the item_handle_wait_high layout. Each row gets the content text
 * and the alarm time cut down to month and day. naoz is shown while the item is executing, and
 * isred while it is not finished. A level icon is chosen from the item's level. tixing, shanchu,
 * dengji_img and lay_view are registered for the adapter's child-click listener, so the host
 * handles those taps by view id.
 */
package com.elrivio.tederen.activity.schedule.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.schedule.bean.DaibanModleNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HandleWaiteAdapter extends BaseQuickAdapter<DaibanModleNew.WaitHandlesBean, BaseViewHolder> {


    public HandleWaiteAdapter(List<DaibanModleNew.WaitHandlesBean> data) {
        super(R.layout.item_handle_wait_high, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaibanModleNew.WaitHandlesBean item) {
        // The time is formatted in the middle of the chain. If parsing fails, the chain stops
        // after the content text, so that row's visibility, tixing label and click registrations
        // are skipped, and only the stack trace is printed.
        try {
            //alarmtime 时间转换

            helper.setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_time, StringToDate(item.getAlarmTime()))
                    .setGone(R.id.naoz, item.isIsExecute())
                    .setGone(R.id.isred, !item.isIsFinish())
                    .setText(R.id.tixing, item.isIsExecute() ? "取消提醒" : "提醒")
                    .addOnClickListener(R.id.tixing)
                    .addOnClickListener(R.id.shanchu)
                    .addOnClickListener(R.id.dengji_img)
                    .addOnClickListener(R.id.lay_view);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Levels 1, 2 and 3 select lank, huangk and hongk. Any other value, including 0, leaves
        // dengji_img as it was.
        switch (item.getLevel()) {
            case 1:
                helper.setImageResource(R.id.dengji_img, R.mipmap.lank);
                break;
            case 2:
                helper.setImageResource(R.id.dengji_img, R.mipmap.huangk);
                break;
            case 3:
                helper.setImageResource(R.id.dengji_img, R.mipmap.hongk);
                break;

        }
    }


    /**
     * Parses the year-month-day hours:minutes:seconds form and prints back only the two-digit
     * month and day, each followed by the literal 月 or 日. Both formatters use the default time
     * zone, so the day does not shift. A string in any other shape throws ParseException up to
     * convert.
     */
    private String StringToDate(String dateTime) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = dateFormat.parse(dateTime);

        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }


    /**
     * Parses and reprints with the same pattern. A matching input comes back in that pattern with
     * fixed-width fields; a non-matching input throws ParseException.
     */
    private String StringToDatenew(String dateTime) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return dateFormat.format(dateFormat.parse(dateTime));
    }
}
