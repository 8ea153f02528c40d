/*
 * Adapter that shows one row per ChosePersionfirstModle, with the item's name as text and its
 * avatar URL loaded into a Fresco image view.
 */
package com.elrivio.tederen.activity.Share;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;

import java.util.List;

public class SMChosePersionFirstAdapter extends BaseQuickAdapter<ChosePersionfirstModle, BaseViewHolder> {

        public SMChosePersionFirstAdapter(@Nullable List<ChosePersionfirstModle> data) {
            // Every row uses item_sm_persion; BaseQuickAdapter treats a null list as empty.
            super(R.layout.item_sm_persion, data);
        }
    @Override
    protected void convert(BaseViewHolder helper, ChosePersionfirstModle item) {
        helper.setText(R.id.name, item.getName());
        SimpleDraweeView simp=helper.getView(R.id.head_pic);
        simp.setImageURI(item.getAvatarUrl());
    }
}
