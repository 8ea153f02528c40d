/*
 * Binds chosen-person rows that show the avatar in a Fresco SimpleDraweeView and the name. Taps on
 * the delete control are reported through the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;

import java.util.List;

public class CSrListAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {

    public CSrListAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_chose_cs_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        helper.addOnClickListener(R.id.delete);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.head_pic);
        // Fresco loads the avatar directly from the URL string; no Glide request is made in this
        // adapter.
        simpleDraweeView.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.name,item.getName());
    }
}
