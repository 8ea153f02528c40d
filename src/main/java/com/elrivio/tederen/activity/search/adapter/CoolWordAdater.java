/*
 * Binds each thesaurus word's name into the item_cool layout and makes that text view a child
 * click target, so taps reach the host through the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.bean.HotCoolWord;

public class CoolWordAdater extends BaseQuickAdapter<HotCoolWord,BaseViewHolder> {
    public CoolWordAdater(int layoutResId) {
        super(R.layout.item_cool);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCoolWord item) {
        helper.setText(R.id.tv_cool,item.getThesaurusName()).
                addOnClickListener(R.id.tv_cool);
    }
}
