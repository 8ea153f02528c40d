/*
 * Binds PersionModle entries into item_mail_chose_more_new rows as a flat list: avatar, name and a
 * selection circle reflecting isIscheck, with the letter header always hidden.
 * getPositionForSection finds the first row with a given first letter.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;

import java.util.ArrayList;
import java.util.List;

public class HuiyiSearchUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {

    /**
     * Replaced by the constructor argument; getPositionForSection reads it, so that argument must
     * not be null.
     */
    List<PersionModle> data = new ArrayList<>();

    public HuiyiSearchUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_mail_chose_more_new, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        // Four child views report clicks to the adapter's child-click listener; yidong and shanchu
        // are hidden below in every row.
        helper
                .addOnClickListener(R.id.name_lay_new)
                .addOnClickListener(R.id.name_lay)
                .addOnClickListener(R.id.yidong)
                .addOnClickListener(R.id.shanchu);
        ImageView typeImag = helper.getView(R.id.type);
        typeImag.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        TextView name = helper.getView(R.id.name);
        TextView catalog = helper.getView(R.id.catalog);
        item.getFirstLetter();
        catalog.setVisibility(View.GONE);
        name.setText(item.getName());
        SimpleDraweeView head = helper.getView(R.id.head_pic);
        head.setImageURI(item.getAvatarUrl());   ///设置头像
        // type_rl is visible only when the item's isIsshowchose is true.
        helper.setGone(R.id.type_rl, item.isIsshowchose());
        helper.setGone(R.id.yidong, false);
        helper.setGone(R.id.shanchu, false);
    }

    /**
     * Linear scan returning the first index whose first letter matches case-insensitively, or -1
     * if none does; letters A, A, B with section b give 2.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < data.size(); i++) {
            String currentName = data.get(i).getFirstLetter();
            if (section.equalsIgnoreCase(currentName)) {
                return i;
            }
        }
        return -1;
    }


}
