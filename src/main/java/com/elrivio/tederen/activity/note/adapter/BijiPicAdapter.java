/*
 * Shows note images as square cells whose side is the pixel size w given to the constructor,
 * loading each DataBean's file into the pic view through Glide.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;

import java.util.List;

public class BijiPicAdapter extends BaseQuickAdapter<MyNoteBean.ItemsBean.DataBean,BaseViewHolder> {
    /**
     * Used as both height and width, so w = 200 gives a 200 by 200 cell.
     */
    int w;
    public BijiPicAdapter(int layoutResId, @Nullable List<MyNoteBean.ItemsBean.DataBean> data, int w) {
        super(layoutResId, data);
        this.w=w;
        Log.e("w", w + "");
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean.ItemsBean.DataBean item) {

        ImageView pic=helper.getView(R.id.pic);
        // The existing params are changed and set back, so the size is applied again each time a
        // recycled holder is rebound.
        ViewGroup.LayoutParams layoutParams=pic.getLayoutParams();
        layoutParams.height=w;
        layoutParams.width=w;
        pic.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getFile()).into(pic);
    }
}
