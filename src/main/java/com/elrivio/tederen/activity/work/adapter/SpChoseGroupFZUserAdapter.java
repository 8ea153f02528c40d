/*
 * Binds people to rows showing a name and an avatar. A letter header appears above a row only when
 * that row is the first in the list with its first letter.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;

import java.util.ArrayList;
import java.util.List;

public class SpChoseGroupFZUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {
    /**
     * The constructor replaces this with the list it receives, and getPositionForSection scans it.
     * It must be non-null and must stay the same list the adapter shows, or the header positions
     * will not match the rows.
     */
    List<PersionModle> data = new ArrayList<>();
    public SpChoseGroupFZUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        TextView name = helper.getView(R.id.name);
        TextView catalog = helper.getView(R.id.catalog);
        int selection = getPositionForSection(item.getFirstLetter());
        //如果当前位置等于该分类首字母的索引，则认为是第一次出现
        if (helper.getPosition() == selection) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getFirstLetter().toUpperCase());

        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        SimpleDraweeView draweeView = helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getAvatarUrl());
    }

    /**
     * Returns the index of the first item whose first letter equals section, ignoring case, or -1
     * if there is none. For example, letters a, A, b give 0 for A and 2 for b, so only rows 0 and
     * 2 get headers.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }
        return -1;
    }
}
