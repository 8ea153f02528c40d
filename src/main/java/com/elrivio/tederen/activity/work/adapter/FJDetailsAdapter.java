/*
 * Shows attachment thumbnails in the chosen-item layout. Items whose type is "image" load from
 * their absolute path through Glide, and every other item shows a generic file icon. Taps on the
 * delete control go to the child-click listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.FjModle;

import java.util.List;

public class FJDetailsAdapter extends BaseQuickAdapter<FjModle, BaseViewHolder> {

    public FJDetailsAdapter(@Nullable List<FjModle> data) {
        super(R.layout.item_chose_cs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FjModle item) {
        helper.addOnClickListener(R.id.delete);
        ImageView imageView = helper.getView(R.id.head_pic);
        // The comparison is exact and case-sensitive, so a type of "Image" gets the file icon.
        if(item.getFileType().equals("image")){
            Glide.with(mContext).load(item.getAbsolutePath()).into(imageView);
        }else{
            Glide.with(mContext).load(R.mipmap.file).into(imageView);
        }
    }
}
