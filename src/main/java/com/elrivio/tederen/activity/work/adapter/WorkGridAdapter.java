/*
 * Binds each grid entry to a cell that shows the entry's name as text and an icon loaded by Glide
 * from the entry's icon URL.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.WorkGridModel;

import java.util.List;

public class WorkGridAdapter extends BaseQuickAdapter<WorkGridModel, BaseViewHolder> {
    public WorkGridAdapter(@Nullable List<WorkGridModel> data) {
        super(R.layout.item_work_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkGridModel item) {
        helper.setText(R.id.context,item.getName());
        ImageView imageView = helper.getView(R.id.pic);
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle and
        // replaces any request still pending on a recycled view.
        Glide.with(mContext).load(item.getIconUrl()).into(imageView);
    }
}
