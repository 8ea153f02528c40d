/*
 * Binds each meeting-summary item into item_myhuiyijiyao, showing its title, address and user
 * name, and filling a container with one text row per meeting time. The user id passed to the
 * constructor is compared with each item's user id. Items belonging to that user show the edit
 * button and the faqi marker. Child clicks on lay and bianji are registered for the owning screen
 * to handle.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.HuiyijiyaoModle;

import java.util.List;

public class HuiyijiyaoAdapter extends BaseQuickAdapter<HuiyijiyaoModle, BaseViewHolder> {
    /**
     * Id of the viewing user. Compared with each item's user id to decide visibility of the
     * owner-only views.
     */
    int userid;
    public HuiyijiyaoAdapter(@Nullable List<HuiyijiyaoModle> data,int id) {
        super(R.layout.item_myhuiyijiyao, data);
        this.userid=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiyijiyaoModle item) {
        // setGone's second argument true makes the view visible and false makes it GONE. The edit
        // button therefore appears only for the viewer's own items.
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.hydd, item.getAddress())
                .setText(R.id.hyr, item.getUserName())
                .addOnClickListener(R.id.lay)
                .addOnClickListener(R.id.bianji)
                .setGone(R.id.bianji,userid==item.getUserId());
        helper.setGone(R.id.daikaihui,false);
        LinearLayout view = (LinearLayout) helper.getView(R.id.hysj);
        // Holders are recycled, so time rows left from the previously bound item must be cleared
        // before adding new ones.
        view.removeAllViews();
        if (item.getUserId()==userid){
            helper.setGone(R.id.faqi,true);
        }else {
            helper.setGone(R.id.faqi,false);
        }
        // A null list leaves the container empty rather than failing.
        if (item.getMeetingTimes()!=null){
            for (int i = 0; i < item.getMeetingTimes().size(); i++) {
                TextView textView=new TextView(mContext);
                // Example: begin hour 9 and end hour 11 give "9:00~11:00", after the date and
                // weekday separated by two spaces.
                textView.setText(item.getMeetingTimes().get(i).getDateValue()+"  "+item.getMeetingTimes().get(i).getWeekValue()+"  "+item.getMeetingTimes().get(i).getBeginHour()+":00~"+item.getMeetingTimes().get(i).getEndHour()+":00");
                view.addView(textView);
            }
        }

    }
}
