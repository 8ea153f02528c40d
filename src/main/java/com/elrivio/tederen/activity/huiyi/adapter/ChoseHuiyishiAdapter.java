/*
 * Renders one row of a grid of selectable slots: the row's title date as MM月dd日 and eleven cells,
 * time_1 to time_11, fed in order from the item's getDaylist() entries 0 to 10. Each bind first
 * resets every cell to blank white and registers it for child clicks. It then paints each cell
 * from its entry: red with the entry's name when the entry cannot be chosen, otherwise the nv
 * colour when checked and white when not. Clicks on a cell go to whatever child-click listener the
 * owning screen sets on the adapter.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.MyChosehuiyiModle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChoseHuiyishiAdapter extends BaseQuickAdapter<MyChosehuiyiModle, BaseViewHolder> {
    public ChoseHuiyishiAdapter(@Nullable List<MyChosehuiyiModle> data) {
        super(R.layout.item_huiyibiaoge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyChosehuiyiModle item) {
        try {
            // The title must be a yyyy-MM-dd date; if it fails to parse, the exception is printed
            // and the time cell keeps its earlier text, while the slot cells are still bound
            // below.
            helper.setText(R.id.time, StringToDate(item.getTitle()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rows are recycled, so every cell is cleared to empty text and white before the per-slot
        // rules run; without this, an occupied cell's red background and name would carry over
        // into a row where that slot is free.
        helper.setText(R.id.time_1, "").setText(R.id.time_2, "")
                .setText(R.id.time_3, "").
                setText(R.id.time_4, "").setText(R.id.time_5, "").
                setText(R.id.time_6, "").setText(R.id.time_7, "").
                setText(R.id.time_8, "").setText(R.id.time_9, "").
                setText(R.id.time_10, "").setText(R.id.time_11, "").
                setBackgroundRes(R.id.time_1, R.color.white)
                .setBackgroundRes(R.id.time_2, R.color.white)
                .setBackgroundRes(R.id.time_3, R.color.white)
                .setBackgroundRes(R.id.time_4, R.color.white)
                .setBackgroundRes(R.id.time_5, R.color.white)
                .setBackgroundRes(R.id.time_6, R.color.white)
                .setBackgroundRes(R.id.time_7, R.color.white)
                .setBackgroundRes(R.id.time_8, R.color.white)
                .setBackgroundRes(R.id.time_9, R.color.white)
                .setBackgroundRes(R.id.time_10, R.color.white)
                .setBackgroundRes(R.id.time_11, R.color.white)
                .addOnClickListener(R.id.time_1)
                .addOnClickListener(R.id.time_2)
                .addOnClickListener(R.id.time_3)
                .addOnClickListener(R.id.time_4)
                .addOnClickListener(R.id.time_5)
                .addOnClickListener(R.id.time_6)
                .addOnClickListener(R.id.time_7)
                .addOnClickListener(R.id.time_8)
                .addOnClickListener(R.id.time_9)
                .addOnClickListener(R.id.time_10)
                .addOnClickListener(R.id.time_11);
        // Entry 0 drives time_1 and so on up to entry 10 for time_11, so getDaylist() must hold at
        // least eleven entries or get throws IndexOutOfBoundsException; entries past index 10 are
        // never shown.
        if (!item.getDaylist().get(0).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_1, R.color.red);
            // An occupied cell shows the entry's name as its text; free cells keep the empty text
            // set above.
            helper.setText(R.id.time_1, item.getDaylist().get(0).getName());
        } else {
            // isIscheck is read only for choosable entries: an occupied entry stays red even if
            // its check flag is set.
            helper.setBackgroundRes(R.id.time_1, item.getDaylist().get(0).isIscheck() ? R.color.nv : R.color.white);
        }
        // Same rule as above for entry 1 and time_2; each following block moves both the index and
        // the cell on by one.
        if (!item.getDaylist().get(1).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_2, R.color.red);
            helper.setText(R.id.time_2, item.getDaylist().get(1).getName());
        } else {
            helper.setBackgroundRes(R.id.time_2, item.getDaylist().get(1).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(2).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_3, R.color.red);
            helper.setText(R.id.time_3, item.getDaylist().get(2).getName());
        } else {
            helper.setBackgroundRes(R.id.time_3, item.getDaylist().get(2).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(3).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_4, R.color.red);
            helper.setText(R.id.time_4, item.getDaylist().get(3).getName());
        } else {
            helper.setBackgroundRes(R.id.time_4, item.getDaylist().get(3).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(4).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_5, R.color.red);
            helper.setText(R.id.time_5, item.getDaylist().get(4).getName());
        } else {
            helper.setBackgroundRes(R.id.time_5, item.getDaylist().get(4).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(5).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_6, R.color.red);
            helper.setText(R.id.time_6, item.getDaylist().get(5).getName());
        } else {
            helper.setBackgroundRes(R.id.time_6, item.getDaylist().get(5).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(6).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_7, R.color.red);
            helper.setText(R.id.time_7, item.getDaylist().get(6).getName());
        } else {
            helper.setBackgroundRes(R.id.time_7, item.getDaylist().get(6).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(7).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_8, R.color.red);
            helper.setText(R.id.time_8, item.getDaylist().get(7).getName());
        } else {
            helper.setBackgroundRes(R.id.time_8, item.getDaylist().get(7).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(8).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_9, R.color.red);
            helper.setText(R.id.time_9, item.getDaylist().get(8).getName());
        } else {
            helper.setBackgroundRes(R.id.time_9, item.getDaylist().get(8).isIscheck() ? R.color.nv : R.color.white);
        }
        if (!item.getDaylist().get(9).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_10, R.color.red);
            helper.setText(R.id.time_10, item.getDaylist().get(9).getName());
        } else {
            helper.setBackgroundRes(R.id.time_10, item.getDaylist().get(9).isIscheck() ? R.color.nv : R.color.white);
        }
        // Last slot: entry 10 feeds time_11, the highest index read.
        if (!item.getDaylist().get(10).isCanChose()) {
            ///已占用
            helper.setBackgroundRes(R.id.time_11, R.color.red);
            helper.setText(R.id.time_11, item.getDaylist().get(10).getName());
        } else {
            helper.setBackgroundRes(R.id.time_11, item.getDaylist().get(10).isIscheck() ? R.color.nv : R.color.white);
        }
    }

    /**
     * Same conversion as in ChoseHuiyichosetimeAdapter: yyyy-MM-dd in, two-digit month and day
     * out, year dropped.
     */
    private String StringToDate(String time) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
        return sf.format(date);
    }
}
