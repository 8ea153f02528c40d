/*
 * Binds each meeting room into item_huiyi as a grid cell with its name, address, capacity and
 * picture.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.HuiyishiModle;

import java.util.List;

public class HuiyishiAdapter extends BaseQuickAdapter<HuiyishiModle.RoomsBean, BaseViewHolder> {
    public HuiyishiAdapter(@Nullable List<HuiyishiModle.RoomsBean> data) {
        super(R.layout.item_huiyi, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HuiyishiModle.RoomsBean item) {
        // Address and capacity get fixed label prefixes; a capacity of 12 renders as "人数:12人".
        helper.setText(R.id.name,item.getName())
                .setText(R.id.weizhi,"地点:"+item.getAddress())
                .setText(R.id.renshu,"人数:"+item.getCapacity()+"人")
        ;
        SimpleDraweeView draweeView=(SimpleDraweeView)helper.getView(R.id.pic);
        // The Fresco view loads the picture asynchronously from the room's image URL string.
        draweeView.setImageURI(item.getImageUrl());
    }
}
