/*
 * Shows each filter option as a tab-like label whose text colour and background follow its checked
 * flag.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.SaixuanModle;

import java.util.List;

public class SaixuanAdapter extends BaseQuickAdapter<SaixuanModle, BaseViewHolder> {
    public SaixuanAdapter(@Nullable List<SaixuanModle> data) {
        super(R.layout.item_screen_bt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaixuanModle item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getLabel());
        // Both states are set on every bind, so a recycled view never keeps the look of an option
        // that was checked before.
        textView.setTextColor(Color.parseColor(item.isCheck()?"#3979D3":"#999999"));
        textView.setBackgroundResource(item.isCheck()?R.drawable.blue_tab_r5:R.drawable.gray_tab_r5);
    }
}
