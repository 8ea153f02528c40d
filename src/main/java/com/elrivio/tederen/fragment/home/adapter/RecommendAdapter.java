/*
 * Renders article rows in three layouts: text only, one image, or three images. The layout is
 * picked per item by its type value, using the map the constructor builds. convert fills the same
 * text fields in each case. A row with the top flag shows the 置顶 label and gets a padded title.
 * The source and author views are hidden when empty. A click on iv_close in any layout is
 * forwarded to the adapter's child-click listener.
 */
package com.elrivio.tederen.fragment.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.ArticleList;

import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<ArticleList.ItemsBean, BaseViewHolder> {

    /**
     * These type values must match what ArticleList.ItemsBean reports from its item type, so that
     * each row finds its layout.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_LEFT = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Each addItemType call ties a type value to its layout. A row's type must be registered here
     * to get a layout.
     */
    public RecommendAdapter(List<ArticleList.ItemsBean> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_top);
        addItemType(TYPE_THREE, R.layout.item_three);
        addItemType(TYPE_LEFT, R.layout.item_left);

    }


    @Override
    protected void convert(BaseViewHolder helper, ArticleList.ItemsBean item) {
        // The switch reads the view type of the holder, so every view id used in a branch must
        // exist in that type's layout.
        switch (helper.getItemViewType()) {
            case TYPE_TOP:
                // setGone here shows a view when the condition is true and hides it otherwise. The
                // label shows only for top items, and the title gets leading spaces only in that
                // case.
                helper
                        .setText(R.id.tv_top, "置顶")
                        .setGone(R.id.tv_top, item.isIsTop())
                        .setText(R.id.tv_title, item.isIsTop() ? "         " + item.getTitle() : item.getTitle())
                        .setText(R.id.tv_result, item.getSource())
                        .setGone(R.id.tv_result, item.getSource() != null && !item.getSource().equals(""))
                        .setGone(R.id.tv_author, item.getAuthor() != null && !item.getAuthor().equals(""))
                        .setText(R.id.tv_author, item.getAuthor() != null ? item.getAuthor() : "")
                        .setText(R.id.tv_see_count, "" + item.getReadCount())
                        .addOnClickListener(R.id.iv_close);
                break;
            case TYPE_THREE:
                // Images are scaled with FIT_XY, so they stretch to each view's bounds without
                // keeping their aspect ratio.
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView)helper.itemView.findViewById(R.id.iv_view1);
                simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                // This layout needs at least three image URLs: get(0) to get(2) throw
                // IndexOutOfBoundsException on a shorter list.
                simpleDraweeView.setImageURI(item.getImageUrls().get(0));
                SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView)helper.itemView.findViewById(R.id.iv_view2);
                simpleDraweeView2.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView2.setImageURI(item.getImageUrls().get(1));
                SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView)helper.itemView.findViewById(R.id.iv_view3);
                simpleDraweeView3.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView3.setImageURI(item.getImageUrls().get(2));
                // The text binding is the same as in the TYPE_TOP branch, so a change to one
                // should be made in both.
                helper.setText(R.id.tv_top, "置顶")
                        .setGone(R.id.tv_top, item.isIsTop())
                        .setText(R.id.tv_title, item.isIsTop() ? "         " + item.getTitle() : item.getTitle())
                        .setText(R.id.tv_result, item.getSource())
                        .setGone(R.id.tv_result, item.getSource() != null && !item.getSource().equals(""))
                        .setGone(R.id.tv_author, item.getAuthor() != null && !item.getAuthor().equals(""))
                        .setText(R.id.tv_author, item.getAuthor() != null ? item.getAuthor() : "")
                        .setText(R.id.tv_see_count, "" + item.getReadCount())
                        .addOnClickListener(R.id.iv_close);
                break;
            case TYPE_LEFT:
                // The single-image layout needs a non-empty image URL list, because get(0) throws
                // on an empty one.
                SimpleDraweeView simpleDraweeView1 = (SimpleDraweeView)helper.itemView.findViewById(R.id.iv_view1);
                simpleDraweeView1.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView1.setImageURI(item.getImageUrls().get(0));
                // Unlike the other two branches, this one sets the author text but never toggles
                // the author view's visibility.
                helper.setText(R.id.tv_top, "置顶")
                        .setGone(R.id.tv_top, item.isIsTop())
                        .setText(R.id.tv_title, item.isIsTop() ? "         " + item.getTitle() : item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor() != null ? item.getAuthor() : "")
                        .setText(R.id.tv_result, item.getSource())
                        .setGone(R.id.tv_result, item.getSource() != null && !item.getSource().equals(""))
                        .setText(R.id.tv_see_count,"" + item.getReadCount())
                        .addOnClickListener(R.id.iv_close);
                break;
        }
    }

}
