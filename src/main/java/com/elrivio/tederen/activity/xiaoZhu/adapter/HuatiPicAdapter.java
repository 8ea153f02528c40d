/*
 * Shows topic images in square cells: the caller supplies the item layout and a side length in
 * pixels, and each bind resizes the pic view to that side before Glide loads the entry's file into
 * it.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuHuatiModle;

import java.util.List;

public class HuatiPicAdapter  extends BaseQuickAdapter<XiaozhuHuatiModle.ItemsBean.DataBean ,BaseViewHolder> {
    int w;

    public HuatiPicAdapter( @LayoutRes int layoutResId, @Nullable List<XiaozhuHuatiModle.ItemsBean.DataBean> data, int w) {
        super(layoutResId, data);
        this.w = w;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozhuHuatiModle.ItemsBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.pic);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Setting both height and width to w keeps every cell square; the list adapter derives w
        // from the row width and the column count.
        params.height = w;
        params.width = w;
        imageView.setLayoutParams(params);
        Glide.with(mContext).load(item.getFile()).into(imageView);
    }
}
