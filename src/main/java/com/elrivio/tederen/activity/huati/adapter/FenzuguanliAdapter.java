/*
 * Binds the rows of a drag-sortable group list, each showing a name and an item count. A choose
 * flag per item flips the row between selection, with a check circle and drag handle, and normal
 * mode with count, rename and delete; taps go to the host as child clicks.
 */
package com.elrivio.tederen.activity.huati.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huati.modle.FenzuguanliModle;

import java.util.List;

public class FenzuguanliAdapter extends BaseItemDraggableAdapter<FenzuguanliModle, BaseViewHolder> {
    public FenzuguanliAdapter(@Nullable List<FenzuguanliModle> data) {
        super(R.layout.item_fenzu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenzuguanliModle item) {
        helper.getView(R.id.xuanzhong).setVisibility(item.isShowChose() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tuodong).setVisibility(item.isShowChose() ? View.VISIBLE : View.GONE);
        // Count, rename and delete are the exact inverse of the selection views above, so the two
        // modes' controls never show together.
        helper.getView(R.id.number).setVisibility(item.isShowChose() ? View.GONE:View.VISIBLE );
        helper.getView(R.id.chongmingming).setVisibility(item.isShowChose() ? View.GONE:View.VISIBLE );
        helper.getView(R.id.shanchu).setVisibility(item.isShowChose() ? View.GONE:View.VISIBLE );
        ImageView imageView = helper.getView(R.id.xuanzhong_pic);
        imageView.setImageResource(item.isChose() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        helper.setText(R.id.title, item.getName())
                .setText(R.id.number,item.getIncludeCount()+"");
        helper.addOnClickListener(R.id.xuanzhong)
                .addOnClickListener(R.id.chongmingming)
                .addOnClickListener(R.id.shanchu)
                .addOnClickListener(R.id.content_lay);
    }
}
