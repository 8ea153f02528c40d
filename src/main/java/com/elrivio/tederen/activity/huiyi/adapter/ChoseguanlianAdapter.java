/*
 * Binds MyHuiyiModle items into item_choseguanlian rows. Each row shows name, address and user
 * name, wires the chakan view for child clicks, and adds one text line per meeting time into the
 * hysj container.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;

import java.util.List;

public class ChoseguanlianAdapter extends BaseQuickAdapter<MyHuiyiModle, BaseViewHolder> {
    /**
     * Id compared with each item's getUserId(); only rows whose user matches show the faqi view.
     */
    int userid;

    public ChoseguanlianAdapter(@Nullable List<MyHuiyiModle> data, int userid) {
        super(R.layout.item_choseguanlian, data);
        this.userid = userid;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHuiyiModle item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.hydd, item.getAddress())
                .setText(R.id.hyr, item.getUserName())
                .addOnClickListener(R.id.chakan);
        helper.setGone(R.id.daikaihui, false);
        LinearLayout lin = helper.getView(R.id.hysj);
        // Recycled rows still hold the time lines of their last item, so the container is emptied
        // before new lines are added.
        lin.removeAllViews();
        if (item.getUserId() == userid) {
            helper.setGone(R.id.faqi, true);
        } else {
            helper.setGone(R.id.faqi, false);
        }
        for (int i = 0; i < item.getMeetingTimes().size(); i++) {
            TextView text = new TextView(mContext);
            // Hours are whole numbers with :00 appended, so beginHour 9 and endHour 11 give
            // 9:00~11:00 after the date and week values, each part separated by two spaces.
            text.setText(item.getMeetingTimes().get(i).getDateValue() + "  " + item.getMeetingTimes().get(i).getWeekValue() +
                    "  " + item.getMeetingTimes().get(i).getBeginHour() + ":00~" + item.getMeetingTimes().get(i).getEndHour() + ":00");
            lin.addView(text);
        }

    }

}
