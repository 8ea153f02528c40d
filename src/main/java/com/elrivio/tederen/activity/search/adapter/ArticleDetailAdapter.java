/*
 * Renders an article's blocks as a multi-type list. Each block's item type selects one of three
 * registered layouts. convert then fills that layout from the block's data: bold HTML-parsed text
 * for a header, a Fresco image loaded from the block file's URL, or plain text for a paragraph.
 */
package com.elrivio.tederen.activity.search.adapter;

import android.graphics.Typeface;
import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.ArticleList;

import java.util.List;

public class ArticleDetailAdapter extends BaseMultiItemQuickAdapter<ArticleList.ItemsBean.ArticleBlocksBean, BaseViewHolder> {
    final int TYPE_HEADER = 2;
    final int TYPE_IMAGE = 3;
    final int TYPE_PARAGRAPH = 4;

    public ArticleDetailAdapter(List<ArticleList.ItemsBean.ArticleBlocksBean> list) {
        super(list);
        // Each constant is tied to its layout here, and convert switches on the same constants. A
        // new block type therefore needs both an entry here and a case below.
        addItemType(TYPE_IMAGE, R.layout.item_article_image);
        addItemType(TYPE_PARAGRAPH, R.layout.item_article_paragrap);
        addItemType(TYPE_HEADER, R.layout.item_article_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.ItemsBean.ArticleBlocksBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                //文字
                helper.setText(R.id.tv_header, Html.fromHtml(item.getData().getText())).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_header);
                break;
            case TYPE_IMAGE:
                //图片
                SimpleDraweeView draweeView = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_image);
                draweeView.setImageURI(item.getData().getFile().getUrl());
                break;
            case TYPE_PARAGRAPH:
                //段落
                helper.setText(R.id.tv_paragraph, item.getData().getText());
                break;
        }

    }
}
