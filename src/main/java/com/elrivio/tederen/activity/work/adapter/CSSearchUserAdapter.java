/*
 * Binds search-result person rows in the same item layout as the grouped picker. Each row shows a
 * check circle from the item's check flag, the name and a rounded Glide avatar. Taps on the check
 * and name areas go to the adapter's child-click listener. Unlike the grouped picker, every row
 * hides the letter header.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.utils.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class CSSearchUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {
/**
 * Kept alongside the base adapter's list for the scan in getPositionForSection.
 */
List<PersionModle> data = new ArrayList<>();
    String key;
    public CSSearchUserAdapter(@Nullable List<PersionModle> data,String key) {
        super(R.layout.item_chose_more, data);
        this.data=data;
        this.key=key;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        ImageView tylx = helper.getView(R.id.type);
        tylx.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        TextView textView = helper.getView(R.id.name);
        TextView catalogView = helper.getView(R.id.catalog);//每个开头第一个
        // The layout carries a header view, so it is set to GONE on each bind and search rows
        // never show letter headers.
        catalogView.setVisibility(View.GONE);
        textView.setText(item.getName());

        ImageView head_pic =helper.getView(R.id.head_pic);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8);
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(mContext).asBitmap().load(item.getAvatarUrl()).apply(options).into(head_pic);
        helper.addOnClickListener(R.id.type_rl).addOnClickListener(R.id.name_lay);
    }

    /**
     * Linear scan that returns the first index whose first letter matches section, ignoring case,
     * or -1 when no item matches.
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
