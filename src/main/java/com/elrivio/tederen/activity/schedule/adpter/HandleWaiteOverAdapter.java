/*
 * Shows finished reminder items in the item_handle_wait_hui layout. Each row shows the content and
 * the alarm time reduced to month and day. Only shanchu, dengji_img and lay_view are registered
 * for child clicks. Unlike the open-item adapter, it sets no reminder label, visibility flags or
 * level icon.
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

public class HandleWaiteOverAdapter extends BaseQuickAdapter<DaibanModleNew.FinishWaitHandlesBean, BaseViewHolder> {


    public HandleWaiteOverAdapter(List<DaibanModleNew.FinishWaitHandlesBean> data) {
        super(R.layout.item_handle_wait_hui, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaibanModleNew.FinishWaitHandlesBean item) {
        // Content is set before the time is formatted. If AlarmTime fails to parse, the row keeps
        // its content but skips the time and all three click registrations.
        try {
            //alarmtime 时间转换
            helper.setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_time, StringToDate(item.getAlarmTime()))
                    .addOnClickListener(R.id.shanchu)
                    .addOnClickListener(R.id.dengji_img)
                    .addOnClickListener(R.id.lay_view);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Does the same conversion as in HandleWaiteAdapter. The input must match year-month-day
     * hours:minutes:seconds, otherwise ParseException reaches convert; the output is two-digit
     * month and day marked with 月 and 日.
     */
    private String StringToDate(String dateTime) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = dateFormat.parse(dateTime);

        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }
}
