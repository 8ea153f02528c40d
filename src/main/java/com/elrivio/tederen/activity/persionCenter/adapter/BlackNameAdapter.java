/*
 * Fills one row of the item_blackname layout for each blacklist entry: a Fresco view loads the
 * avatar URL, and two text views show the created date and the blocked user's name. Taps on the
 * yichu view go to the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.persionCenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.persionCenter.model.BlackPersionModle;

import java.util.List;

public class BlackNameAdapter  extends BaseQuickAdapter<BlackPersionModle, BaseViewHolder> {


    public BlackNameAdapter(@Nullable List<BlackPersionModle> data) {
        super(R.layout.item_blackname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackPersionModle item) {

        //设置头像
        SimpleDraweeView imageViewHead= helper.getView(R.id.head_pic);
        imageViewHead.setImageURI(item.getAvatarUrl());

        helper.setText(R.id.time,item.getCreatedDate());
        // addOnClickListener only registers yichu for the child-click callback, so tapping it does
        // nothing until the host sets an OnItemChildClickListener.
        helper.setText(R.id.name,item.getBlackUserName()).addOnClickListener(R.id.yichu);

    }
}
