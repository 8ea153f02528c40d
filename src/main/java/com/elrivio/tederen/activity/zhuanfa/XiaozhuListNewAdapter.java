/*
 * Binds a mixed list of folder rows and group rows, both built from XiaozhuModle.ItemsBean, into
 * two layouts chosen by each item's getItemType. While the item's choose mode is on, each row
 * shows a selection circle and hides its count. Each row also registers child view ids so the
 * list's item-child click callback can react to them, and labels the zhiding button from the
 * item's top flag.
 */
package com.elrivio.tederen.activity.zhuanfa;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;

import java.util.List;

public class XiaozhuListNewAdapter extends BaseMultiItemQuickAdapter<XiaozhuModle.ItemsBean, BaseViewHolder> {
    /**
     * Type keys matched against getItemType. The constructor ties 1 to the folder layout and 2 to
     * the group layout.
     */
    public static final int FIODER = 1;
    public static final int CONTENT = 2;
    public XiaozhuListNewAdapter(@Nullable List<XiaozhuModle.ItemsBean> data) {
        super(data);
        // Links each type key to the layout inflated for rows of that type.
        addItemType(FIODER, R.layout.item_xiaozhu_folder);
        addItemType(CONTENT, R.layout.item_xiaozhu_list);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final XiaozhuModle.ItemsBean item) {
        // An item whose type is neither value binds nothing, so its row keeps whatever the
        // inflated or recycled views already show.
        switch (item.getItemType()) {
            case FIODER:

                helper.setText(R.id.fz_title, item.getFolderName())
                        .setText(R.id.number, item.getFileCount() + "");

                // Choose mode swaps the count for the selection circle, so exactly one of the two
                // is visible.
                helper.getView(R.id.xuanzhong).setVisibility(item.isChoseType() ?  VISIBLE:GONE);
                helper.getView(R.id.number).setVisibility(item.isChoseType() ?  GONE:VISIBLE);
                // Registered ids are reported through the adapter's child-click callback and are
                // not handled here. Folder rows register chongmingming, where group rows register
                // yidong.
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.fz_content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.chongmingming)
                        .addOnClickListener(R.id.shanchu);

                ImageView xuanzhongPic = helper.getView(R.id.xuanzhong_pic);
                // The circle image follows isIschose whatever the mode, but it is only seen while
                // xuanzhong is visible.
                xuanzhongPic.setImageResource(item.isIschose() ?
                        R.mipmap.circle_select : R.mipmap.circle_unselect);

                SwipeMenuLayout cehuaLay = helper.getView(R.id.cehua_lay);
                cehuaLay.setSwipeEnable(!item.isChoseType());
                helper.setText(R.id.zhiding, item.isIsTop()?"取消置顶":"置顶");
                // The top marker shows only outside choose mode and only when isIsTop is set. In
                // choose mode it is always hidden.
                if (!item.isChoseType()){
                    helper.getView(R.id.fz_zd_tt).setVisibility(item.isIsTop() ?  VISIBLE : GONE);
                }else{
                    helper.getView(R.id.fz_zd_tt).setVisibility(GONE);
                }


                cehuaLay.setSwipeEnable(false);

                break;
            case CONTENT:
                // Example: a TopicSharingCount of 3 and a UReadTopicCount of 5 give "共享给3人" and
                // "[5条新话题]". An unread count of 0 or less gives an empty xinhuati text.
                helper.setText(R.id.title, item.getGroupName())
                        .setText(R.id.gongxian, "共享给" + item.getTopicSharingCount() + "人")
                        .setText(R.id.xinhuati, item.getUReadTopicCount() > 0 ? "[" + item.getUReadTopicCount() + "条新话题]":"")
                        .setText(R.id.number, item.getTopicAllCount() + "");
                helper.getView(R.id.number).setVisibility(item.isChoseType() ?  GONE:VISIBLE);

                SimpleDraweeView photo = helper.getView(R.id.head_pic);
                // The Fresco view loads the avatar from the URL string returned by getAvatarUrl.
                photo.setImageURI(item.getAvatarUrl());

                helper.getView(R.id.xuanzhong).setVisibility(item.isChoseType() ?  VISIBLE:GONE);
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.yidong)
                        .addOnClickListener(R.id.shanchu);

                ImageView xuanzhongPic1 = helper.getView(R.id.xuanzhong_pic);
                xuanzhongPic1.setImageResource(item.isIschose() ?
                        R.mipmap.circle_select : R.mipmap.circle_unselect);

                SwipeMenuLayout cehuaLay1 = helper.getView(R.id.cehua_lay);
                cehuaLay1.setSwipeEnable(!item.isChoseType());
                helper.setText(R.id.zhiding, item.isIsTop()?"取消置顶":"置顶");
                if (!item.isChoseType()){
                    helper.getView(R.id.fz_zd_tt).setVisibility(item.isIsTop() ?  VISIBLE : GONE);
                }else{
                    helper.getView(R.id.fz_zd_tt).setVisibility(GONE);
                }


                cehuaLay1.setSwipeEnable(false);
                break;

        }
    }
}
