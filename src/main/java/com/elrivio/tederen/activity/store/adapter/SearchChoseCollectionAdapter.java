/*
 * Binds folder search results (ChoseFzModle) to a single row layout. The title is built by
 * ChangeTextColor.matcherSearchTitle from the name, the key and a fixed color. Role codes pick the
 * lock icon and access label.
 */
package com.elrivio.tederen.activity.store.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

public class SearchChoseCollectionAdapter extends BaseQuickAdapter<ChoseFzModle,BaseViewHolder> {

    /**
     * key is read on each bind, so after changing it the rows must be rebound to show the new
     * value.
     */
    public String key;

    public SearchChoseCollectionAdapter(List<ChoseFzModle> data,String key) {

        super(R.layout.item_sc_chose_wjj, data);
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseFzModle item) {

        // The color passed is rgb(234, 55, 41), along with the item's name and the current key.
        helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getName(), key));
        helper.getView(R.id.jinru).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.jinru);
        ImageView image = helper.getView(R.id.image);
        // roleId 1 means "公开", 2 means "私有", and any other value lists enjoyUser after "共享给：".
        if (item.getRoleId() == 1) {
            image.setImageResource(R.mipmap.note_unlock);
            helper.setText(R.id.issy_text, "公开");
        } else if (item.getRoleId() == 2) {
            image.setImageResource(R.mipmap.note_lock);
            helper.setText(R.id.issy_text, "私有");
        } else {
            image.setImageResource(R.mipmap.note_unlock);
            helper.setText(R.id.issy_text, "共享给：" + item.getEnjoyUser());
        }
    }
}
