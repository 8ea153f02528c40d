/*
 * Binds each chosen person to a row with name and avatar, and registers the delete control as a
 * child click so the owning screen can react through the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;

import java.util.List;

public class AddnewXiaozuPersionAdapter extends BaseQuickAdapter<PersionModle,BaseViewHolder> {

    public AddnewXiaozuPersionAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_addnewxiaozu_persion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        helper.addOnClickListener(R.id.delete);
        helper.setText(R.id.name,item.getName());
        SimpleDraweeView imageView = helper.getView(R.id.head_pic);
        // The avatar URL string goes to Fresco as is, on every bind.
        imageView.setImageURI(item.getAvatarUrl());
    }
}
