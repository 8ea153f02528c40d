/*
 * Binds each MyStoreBean.ItemsBean to the row layout registered for its item type and fills that
 * row's views from the bean. Every bind starts the same way: the row's CheckBox is shown or hidden
 * from the adapter-wide isEdited flag and checked from the item's own selected state. After that,
 * a switch on the view type fills the type-specific views. setEdited changes the shared flag and
 * rebinds every row. Buttons are only registered as child click targets here, so their clicks
 * reach whatever child-click listener the host sets on the adapter.
 */
package com.elrivio.tederen.activity.store.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class MyStoreAdapter extends BaseMultiItemQuickAdapter<MyStoreBean.ItemsBean, BaseViewHolder> {

    /**
     * Each addItemType call links one type code to a layout, so an item whose getItemType returns
     * that code is inflated with that layout.
     */
    public MyStoreAdapter(List<MyStoreBean.ItemsBean> data) {
        super(data);
        addItemType(TYPE_PUBLIC_FILE, R.layout.item_public_file);
        addItemType(TYPE_PRIVATE_FILE, R.layout.item_private_file);
        addItemType(TYPE_SHARE_ARTICLE, R.layout.item_send_note_list);
        addItemType(TYPE_SHARE_THREE_ARTICLE, R.layout.item_share_three_article);
        addItemType(TYPE_MY_HEART, R.layout.item_my_heart);
        addItemType(TYPE_NORMAL, R.layout.item_normal);
        addItemType(TYPE_NORMAL_MESSAGE,R.layout.item_normal_message) ;
    }

    /**
     * These values must equal what ItemsBean.getItemType returns, because that value picks both
     * the layout and the switch branch in convert.
     */
    public final static int TYPE_PUBLIC_FILE = 0;
    public final static int TYPE_PRIVATE_FILE = 1;
    public final static int TYPE_SHARE_ARTICLE = 2;
    public final static int TYPE_SHARE_THREE_ARTICLE = 3;
    public final static int TYPE_MY_HEART = 4;
    public final static int TYPE_NORMAL = 5;
    public final static int TYPE_NORMAL_MESSAGE = 6;
    public final static int TYPE_NOTE = 7;
    /**
     * One flag for the whole adapter rather than per item; it changes only through setEdited,
     * which also rebinds the rows.
     */
    boolean isEdited;

    @Override
    protected void convert(final BaseViewHolder helper, MyStoreBean.ItemsBean item) {
        /*根据编辑状态初始化CheckBox*/
        if (isEdited) {
            // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the CheckBox
            // appears only in edit mode.
            helper.setGone(R.id.isEditable1, true);
        } else {
            helper.setGone(R.id.isEditable1, false);
        }
        // The checked state is reset on every bind because row views are recycled, and a reused
        // row would otherwise keep the previous item's tick.
        if (item.isSelected()) {
            ((CheckBox) helper.itemView.findViewById(R.id.isEditable1)).setChecked(true);
        } else {
            ((CheckBox) helper.itemView.findViewById(R.id.isEditable1)).setChecked(false);
        }
        switch (helper.getItemViewType()) {
            /**
             * 公共文件和私有文件
             */
            case TYPE_PUBLIC_FILE:
            // Public and private folders fall through to one binding, since both show a folder
            // name and a file count. The count becomes text by appending an empty string.
            case TYPE_PRIVATE_FILE:
                // Each button is registered as a child click target so the host can tell row taps
                // from top, move, rename and delete taps.
                helper.setText(R.id.tv_title, item.getFolderName())
                        .setText(R.id.tv_total, item.getFileCount() + "")
                        .addOnClickListener(R.id.ll_item)
                        .addOnClickListener(R.id.btnTop)
                        .addOnClickListener(R.id.btnMove)
                        .addOnClickListener(R.id.btnReName)
                        .addOnClickListener(R.id.btnDelete);
                //判断是否置顶
                setItemTop(item, helper);
                break;
            case TYPE_SHARE_ARTICLE:
                // Passing false hides ll_common (GONE), so the common block takes no space in
                // shared-article rows.
                helper.setGone(R.id.ll_common, false);
                    ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_head)).setImageURI(Uri.parse(item.getData().getAvatarUrl()));
                // The read count is shown with the "阅读:" label before it. The creation time is
                // passed through DateFormat.switchTime before display.
                helper.setText(R.id.name, item.getData().getName())
                        .setText(R.id.time, DateFormat.switchTime(item.getData().getCreatedData()))
                        .setText(R.id.tv_read_count, "阅读:" + item.getData().getReadCount())
                        .setText(R.id.tv_title, item.getData().getTitle());
                // The image list for this type sits one level deeper, under data.data. initImg
                // only runs when the list is non-null and non-empty; otherwise the slots are hidden.
                if (item.getData().getData().getArticleImgUrl() != null && !item.getData().getData().getArticleImgUrl().isEmpty()) {
                    initImg(helper, item.getData().getData().getArticleImgUrl());

                } else {
                    // INVISIBLE rather than GONE keeps the three image slots' space in the layout
                    // when the article has no pictures.
                    helper.itemView.findViewById(R.id.iv_view1).setVisibility(View.INVISIBLE);
                    helper.itemView.findViewById(R.id.iv_view2).setVisibility(View.INVISIBLE);
                    helper.itemView.findViewById(R.id.iv_view3).setVisibility(View.INVISIBLE);
                }
                break;
            case TYPE_SHARE_THREE_ARTICLE:
                // For this type the image list comes straight from data, not from data.data. An
                // empty list reaches initImg, which sets nothing, and the strip is then hidden
                // below.
                if (item.getData().getArticleImgUrl() != null) {
                    initImg(helper, item.getData().getArticleImgUrl());
                }
                //判断img个数
                if (item.getData().getArticleImgUrl() == null || item.getData().getArticleImgUrl().size() == 0) {
                    // With no images, the whole ll_img strip is set to GONE, so images bound to a
                    // recycled row earlier are not left showing.
                    helper.setGone(R.id.ll_img, false);
                } else {
                    helper.setGone(R.id.ll_img, true);
                }
                // The title comes from the item itself, while author and read count come from its
                // data object.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_result, item.getData().getAuthor())
                        .setText(R.id.tv_see_count, item.getData().getReadCount() + "")
                        .addOnClickListener(R.id.ll_item)
                        .addOnClickListener(R.id.btnTop)
                        .addOnClickListener(R.id.btnDelete);
                break;
            // These types bind nothing beyond the shared CheckBox setup at the top of convert.
            case TYPE_MY_HEART:

                break;
            case TYPE_NORMAL:

                break;
        }
    }

    /**
     * Fills up to three image slots from the URL list and hides the unused ones. URLs past the
     * third are ignored. For example, two URLs fill slots 1 and 2, and slot 3 becomes INVISIBLE.
     * An empty list matches no branch, so the slots keep whatever state they had.
     */
    private void initImg(BaseViewHolder helper, List<String> data) {
        if (data.size() >= 3) {
            ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_view1)).setImageURI(Uri.parse(data.get(0)));
            ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_view2)).setImageURI(Uri.parse(data.get(1)));
            ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_view3)).setImageURI(Uri.parse(data.get(2)));
            helper.itemView.findViewById(R.id.iv_view1).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_view2).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_view3).setVisibility(View.VISIBLE);
        } else if (data.size() == 2) {
            ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_view1)).setImageURI(Uri.parse(data.get(0)));
            ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_view2)).setImageURI(Uri.parse(data.get(1)));
            helper.itemView.findViewById(R.id.iv_view1).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_view2).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_view3).setVisibility(View.INVISIBLE);
        } else if (data.size() == 1) {
            ((SimpleDraweeView) helper.itemView.findViewById(R.id.iv_view1)).setImageURI(Uri.parse(data.get(0)));
            helper.itemView.findViewById(R.id.iv_view1).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_view2).setVisibility(View.INVISIBLE);
            helper.itemView.findViewById(R.id.iv_view3).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * notifyDataSetChanged rebinds every row so each CheckBox picks up the new flag at once.
     */
    public void setEdited(boolean edited) {
        this.isEdited = edited;
        notifyDataSetChanged();
    }

    /**
     * Shows the tv_top marker when the item is pinned (isIsTop) and hides it otherwise. It must
     * run on every bind because rows are recycled.
     */
    public void setItemTop(MyStoreBean.ItemsBean item, BaseViewHolder helper) {
        if (item.isIsTop()) {
            helper.setGone(R.id.tv_top, true);
        } else {
            helper.setGone(R.id.tv_top, false);
        }
    }
}
