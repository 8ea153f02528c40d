/*
 * Binds person models to selectable rows, each with a check icon, a name and a rounded avatar, and
 * reports taps on the check area and the name row through the adapter's child-click listener.
 * getPositionForSection lets an index bar jump to the first row for a letter.
 */
package com.elrivio.tederen.activity.group.adapter;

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

public class DeleteUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {

    /**
     * Set in the constructor to the same list handed to the base adapter, so section lookups scan
     * that list.
     */
    List<PersionModle> data = new ArrayList<>();

    public DeleteUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_chose_more, data);
        this.data=data;
    }


    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        ImageView view=helper.getView(R.id.type);
        // The icon follows only the model's checked flag, so toggling a selection means changing
        // that flag and refreshing the row.
        view.setImageResource(item.isIscheck() ? R.mipmap.circle_select: R.mipmap.circle_unselect);
        TextView name=helper.getView(R.id.name);
        TextView catalog=helper.getView(R.id.catalog);
        String firstLetter = item.getFirstLetter();
        //即使这里填充了，也会被隐藏的,但是这里要用GONE而不是用INVISIBLE !!!
        catalog.setVisibility(View.GONE);
        name.setText(item.getName());
        ImageView ivHead = helper.getView(R.id.head_pic);
        // A radius of 8 with all four corners enabled rounds every corner of the avatar, and the
        // white placeholder shows until the bitmap arrives.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext,8);
        transform.setNeedCorner(true,true,true,true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transform);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatarUrl())
                .apply(options)
                .into(ivHead);
        // Both areas count as child views, so a click comes back with the row position rather than
        // as a plain item click.
        helper.addOnClickListener(R.id.type_rl)
                .addOnClickListener(R.id.name_lay);
    }



    /**
     * Scans from the top and returns the first index whose first letter matches, ignoring case, so
     * "b" finds an item starting "B"; it returns -1 if none match, and callers must check for that
     * before scrolling.
     */
    public int getPositionForSection(String letter) {
        for (int i = 0; i < data.size(); i++) {
            if (letter.equalsIgnoreCase(data.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

}
