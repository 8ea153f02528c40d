/*
 * Binds each thesaurus word's name into the item_hot layout's text view and registers it for child
 * clicks, so the host handles the tap through the adapter's listener.
 */
package com.elrivio.tederen.activity.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.bean.HotCoolWord;

public class HotWordAdapter extends BaseQuickAdapter<HotCoolWord,BaseViewHolder> {

    public HotWordAdapter(int layoutResId) {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCoolWord item) {
          helper.setText(R.id.tv_hot,item.getThesaurusName()).addOnClickListener(R.id.tv_hot);
    }
}
