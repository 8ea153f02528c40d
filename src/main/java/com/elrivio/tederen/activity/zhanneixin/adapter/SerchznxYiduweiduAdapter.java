/*
 * Binds one row of a person list: avatar, name passed through the search-key formatter,
 * department, and a time shown only when the entry's read flag is 1. Taps on the avatar and the
 * name are forwarded to the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.zhanneixin.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.zhanneixin.modle.ZnxTudyWeuduModle;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

public class SerchznxYiduweiduAdapter extends BaseQuickAdapter<ZnxTudyWeuduModle, BaseViewHolder> {
    public SerchznxYiduweiduAdapter(@Nullable List<ZnxTudyWeuduModle> data) {
        super(R.layout.item_yiduweidu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZnxTudyWeuduModle item) {
        SimpleDraweeView imageView = helper.itemView.findViewById(R.id.image3);
        imageView.setImageURI(item.getAvatarUrl());
        // The name text is whatever ChangeTextColor.matcherSearchTitle returns for the name, the
        // search key and the colour rgb(234, 55, 41).
        helper.setText(R.id.name, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getName(), item.getKey()));
        // The date is cut to characters 5 to 15 only when it has at least 16 characters, so a
        // shorter value is shown whole instead of making substring throw. A null date still fails
        // at length().
        helper.setText(R.id.zhiwei, item.getDepartmentName())
                .setText(R.id.time, item.getLastModifiedDate().length() >= 16 ?
                        item.getLastModifiedDate().substring(5, 16) : item.getLastModifiedDate())
                .addOnClickListener(R.id.image3)
                .addOnClickListener(R.id.name);
        // getRead() equal to 1 shows time; any other value hides it with GONE.
        if (item.getRead() == 1) {
            helper.setGone(R.id.time, true);
        } else {
            helper.setGone(R.id.time, false);
        }
    }
}
