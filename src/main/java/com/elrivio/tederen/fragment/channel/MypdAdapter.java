package com.elrivio.tederen.fragment.channel;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.PDModle;

import java.util.List;

/**
 * The "my channels" grid of PingdaoFragment, one cell per chosen channel. Cells can be dragged
 * (PingdaoFragment attaches the ItemTouchHelper, whose callback keeps system channels in place).
 * A chosen channel shows a remove mark and reports a child click on its name or mark, which
 * moves it to the "all channels" grid; system default channels are shown greyed, without the mark
 * and without a click, since the server always keeps them.
 */
public class MypdAdapter extends BaseItemDraggableAdapter<PDModle, BaseViewHolder> {

    public MypdAdapter(List<PDModle> data) {
        super(R.layout.item_pd_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDModle item) {
        helper.setText(R.id.tv_pd_name, item.getArticleGroupName());
        TextView name = helper.getView(R.id.tv_pd_name);
        name.setTextColor(item.isIsSystemDefault() ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        // Visibility is set on every bind, because recycled cells keep the previous state.
        ImageView delete = helper.getView(R.id.iv_pd_delete);
        delete.setImageResource(R.mipmap.search_guanbi);
        helper.setGone(R.id.iv_pd_delete, !item.isIsSystemDefault());
        if (!item.isIsSystemDefault()) {
            helper.addOnClickListener(R.id.tv_pd_name).addOnClickListener(R.id.iv_pd_delete);
        } else {
            name.setOnClickListener(null);
            name.setClickable(false);
        }
    }

}
