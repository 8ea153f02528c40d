/*
 * Binds each chosen person to a row with a name, an avatar and a delete control, and loads the
 * avatar URL through a Fresco drawee view.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.SPPersionModle;

import java.util.List;

public class SprListAdapter extends BaseQuickAdapter<SPPersionModle, BaseViewHolder> {
    public SprListAdapter(@Nullable List<SPPersionModle> data) {
        super(R.layout.item_chose_sp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPPersionModle item) {
        // Makes delete taps reach the adapter's item child click listener, where the caller
        // handles them.
        helper.addOnClickListener(R.id.delete);
        SimpleDraweeView draweeView = helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getHeadpic());
        helper.setText(R.id.name,item.getName());
    }
}
