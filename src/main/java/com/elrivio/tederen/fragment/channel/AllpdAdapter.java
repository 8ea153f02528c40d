package com.elrivio.tederen.fragment.channel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.PDModle;

import java.util.List;

/**
 * The "all channels" grid of PingdaoFragment: the channels not chosen yet, one cell each with a
 * leading "+". A tap on the cell (item click) adds the channel to the "my channels" grid.
 */
public class AllpdAdapter extends BaseQuickAdapter<PDModle, BaseViewHolder> {

    public AllpdAdapter(List<PDModle> data) {
        super(R.layout.item_pd_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDModle item) {
        helper.setText(R.id.tv_pd_all_name, "+ " + item.getArticleGroupName());
    }

}
