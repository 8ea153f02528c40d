/*
 * Binds the user's meetings into item_myhuiyi with name, address and user name. The pending marker
 * shows only for status 0, and each meeting time is rendered as a view_riqi row: date in riqi,
 * weekday plus whole-hour range in qita.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;

import java.util.List;

public class WodehuiyiAdapter extends BaseQuickAdapter<MyHuiyiModle, BaseViewHolder> {
    public WodehuiyiAdapter(@Nullable List<MyHuiyiModle> data) {
        super(R.layout.item_myhuiyi, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyHuiyiModle item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.hydd, item.getAddress())
                .setText(R.id.hyr, item.getUserName())
                .setGone(R.id.daikaihui, item.getStatus()==0?true:false)
        ;
        LinearLayout view = (LinearLayout) helper.getView(R.id.hysj);
        // The recycled container must be emptied, or times from an earlier item stay on screen.
        view.removeAllViews();
        for (int i = 0; i < item.getMeetingTimes().size(); i++) {
            // One row per time entry, inflated without a parent before being appended to the
            // container.
            View views = LayoutInflater.from(mContext).inflate(R.layout.view_riqi, null);
            TextView riqi=(TextView)views.findViewById(R.id.riqi);
            TextView qita=(TextView)views.findViewById(R.id.qita);
            riqi.setText(item.getMeetingTimes().get(i).getDateValue());
            // Hours are whole numbers with ":00" appended, so begin 8 and end 10 read
            // "8:00~10:00".
            qita.setText(item.getMeetingTimes().get(i).getWeekValue()+"  "+item.getMeetingTimes().get(i).getBeginHour()+":00~"+item.getMeetingTimes().get(i).getEndHour()+":00");
            view.addView(views);
        }
    }
}
