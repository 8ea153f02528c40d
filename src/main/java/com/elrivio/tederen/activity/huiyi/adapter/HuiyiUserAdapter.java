/*
 * Binds PersionModle entries into item_mail_chose_more_new rows the same way
 * HuiyiSearchUserAdapter does. It also shows an upper-cased letter header on the first row of each
 * first-letter group, found by comparing the row's position with getPositionForSection.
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

public class HuiyiUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {

    /**
     * Replaced by the constructor argument; it must not be null, since the header check scans it
     * on every bind.
     */
    List<PersionModle> data = new ArrayList<>();

    public HuiyiUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_mail_chose_more_new, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        helper
                .addOnClickListener(R.id.name_lay_new)
                .addOnClickListener(R.id.name_lay)
                .addOnClickListener(R.id.yidong)
                .addOnClickListener(R.id.shanchu);
        ImageView typeImag = helper.getView(R.id.type);
        typeImag.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        TextView name = helper.getView(R.id.name);
        TextView catalog = helper.getView(R.id.catalog);

        String currentName = item.getFirstLetter();
        // The header appears only where this row is the first with its letter: letters a, a, b
        // give header A on row 0, B on row 2 and none on row 1. The list must be grouped by
        // letter, since A, B, A would give the third row no header.
        int para = getPositionForSection(currentName);
        if (helper.getPosition() == para) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getFirstLetter().toUpperCase());
        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        SimpleDraweeView head = helper.getView(R.id.head_pic);
        head.setImageURI(item.getAvatarUrl());   ///设置头像

        // type_rl is visible only when isIsshowchose is true; yidong and shanchu are always
        // hidden.
        helper.setGone(R.id.type_rl, item.isIsshowchose());
        helper.setGone(R.id.yidong, false);
        helper.setGone(R.id.shanchu, false);
    }

    /**
     * Returns the first index whose first letter matches case-insensitively, or -1 when no entry
     * has that letter.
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
