/*
 * Binds past meetings into item_myhuiyihistory, showing name, address and user name. The pending
 * marker is always hidden, and the faqi marker appears only when the meeting's user id equals the
 * id given to the constructor. Each meeting time becomes an inflated view_riqi row, with the date
 * in one text view and the weekday and hour range in another.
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

public class LishihuiyiAdapter extends BaseQuickAdapter<MyHuiyiModle, BaseViewHolder> {

    /**
     * Viewer's id, matched against each item's user id for the faqi marker.
     */
    int userid;
    public LishihuiyiAdapter(@Nullable List<MyHuiyiModle> data,int userid) {
        super(R.layout.item_myhuiyihistory, data);
        this.userid=userid;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyHuiyiModle item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.hydd, item.getAddress())
                .setText(R.id.hyr, item.getUserName())
                .setGone(R.id.daikaihui, false);
                // setGone(id, true) shows the view, so faqi is visible only on the viewer's own
                // meetings.
                if (item.getUserId()==userid){
                    helper.setGone(R.id.faqi,true);
                }else {
                    helper.setGone(R.id.faqi,false);
                }

        LinearLayout view = (LinearLayout) helper.getView(R.id.hysj);
        // Clears rows from the item this recycled holder showed before; without it, times would
        // accumulate.
        view.removeAllViews();
        // Assumes getMeetingTimes() returns a list; an empty list adds no rows.
        for (int i = 0; i < item.getMeetingTimes().size(); i++) {
            // Inflated without a parent, so the row's root layout params are not applied before
            // addView.
            View views = LayoutInflater.from(mContext).inflate(R.layout.view_riqi, null);
            TextView riqi=(TextView)views.findViewById(R.id.riqi);
            TextView qita=(TextView)views.findViewById(R.id.qita);
            riqi.setText(item.getMeetingTimes().get(i).getDateValue());
            // Example: weekday value followed by begin 14 and end 16 gives "<weekday>
            // 14:00~16:00".
            qita.setText(item.getMeetingTimes().get(i).getWeekValue()+"  "+item.getMeetingTimes().get(i).getBeginHour()+":00~"+item.getMeetingTimes().get(i).getEndHour()+":00");
            view.addView(views);
        }
    }
}
