/*
 * Renders a mixed list of folder rows and group rows through the library's multi-type adapter.
 * Each item's getItemType selects a layout registered in the constructor, and convert fills that
 * row. Both row kinds follow the item's isChoseType selection flag: when it is set, the selection
 * circle shows, the count hides, swiping is disabled and the top marker is hidden. Row taps and
 * swipe-menu actions are registered as child clicks for the host.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;

import java.util.List;

public class XiaozhuListAdapter extends BaseMultiItemQuickAdapter<XiaozhuModle.ItemsBean, BaseViewHolder> {

    /**
     * getItemType value that selects the folder layout and the folder branch in convert.
     */
    public static final int FIODER = 1;

    /**
     * getItemType value that selects the group layout and the group branch in convert.
     */
    public static final int CONTENT = 2;



    /**
     * Registers one layout per item type; the library inflates the layout that matches each item's
     * getItemType.
     */
    public XiaozhuListAdapter(@Nullable List<XiaozhuModle.ItemsBean> data) {
        super(data);
       addItemType(FIODER, R.layout.item_xiaozhu_folder);
        addItemType(CONTENT, R.layout.item_xiaozhu_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozhuModle.ItemsBean item) {
        switch (item.getItemType()) {
            case FIODER:
                helper.setText(R.id.fz_title, item.getFolderName());
                // A count of zero or less leaves the text empty rather than showing 0.
                helper.setText(R.id.number, item.getFileCount()>0?item.getFileCount()+"":"");
                // The selection circle and the count are never visible together: isChoseType shows
                // one and hides the other.
                helper.getView(R.id.xuanzhong).setVisibility(item.isChoseType()?View.VISIBLE:View.GONE);
                helper.getView(R.id.number).setVisibility(item.isChoseType()?View.GONE:View.VISIBLE);
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.fz_content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.chongmingming)
                        .addOnClickListener(R.id.shanchu);
                ImageView imageView1=helper.getView(R.id.xuanzhong_pic);
                imageView1.setImageResource(item.isIschose()?R.mipmap.circle_select:R.mipmap.circle_unselect );
                SwipeMenuLayout swipeMenuLayout1=helper.getView(R.id.cehua_lay);
                // Swiping is disabled in selection mode, so the swipe menu cannot open while items
                // are being picked.
                swipeMenuLayout1.setSwipeEnable(!item.isChoseType());
                // The label switches on isIsTop; the top marker below shows only outside selection
                // mode and only for items with isIsTop set.
                helper.setText(R.id.zhiding,item.isIsTop()?"取消置顶":"置顶");
                if(!item.isChoseType()){
                    helper.getView(R.id.fz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                }else {
                    helper.getView(R.id.fz_zd_tt).setVisibility(View.GONE);
                }
                break;
            case CONTENT:
                helper.setText(R.id.title, item.getGroupName());
                helper.setText(R.id.gongxian, "共享给" + item.getTopicSharingCount() + "人");
                // A bracketed new-topic count appears only when the count is above zero; otherwise
                // the text is cleared so a recycled row drops old text.
                if(item.getUReadTopicCount()>0){
                    helper.setText(R.id.xinhuati, "[" + item.getUReadTopicCount() + "条新话题]");
                }else {
                    helper.setText(R.id.xinhuati, "" );
                }

                helper.setText(R.id.number, item.getTopicAllCount()>0?item.getTopicAllCount()+"":"");
                helper.getView(R.id.number).setVisibility(item.isChoseType()?View.GONE:View.VISIBLE);
                SimpleDraweeView headPic = helper.getView(R.id.head_pic);
                headPic.setImageURI(item.getAvatarUrl());
                helper.getView(R.id.xuanzhong).setVisibility(item.isChoseType()?View.VISIBLE:View.GONE);
                    // Group rows register yidong where folder rows register chongmingming; the
                    // other actions are shared.
                    helper.addOnClickListener(R.id.xuanzhong)
                            .addOnClickListener(R.id.content_lay)
                            .addOnClickListener(R.id.zhiding)
                            .addOnClickListener(R.id.yidong)
                            .addOnClickListener(R.id.shanchu);
                ImageView imageView=helper.getView(R.id.xuanzhong_pic);
                imageView.setImageResource(item.isIschose()?R.mipmap.circle_select:R.mipmap.circle_unselect );
                SwipeMenuLayout swipeMenuLayout=helper.getView(R.id.cehua_lay);
                swipeMenuLayout.setSwipeEnable(!item.isChoseType());
                helper.setText(R.id.zhiding,item.isIsTop()?"取消置顶":"置顶");
                if(!item.isChoseType()){
                    helper.getView(R.id.fz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                }else {
                    helper.getView(R.id.fz_zd_tt).setVisibility(View.GONE);
                }
                break;


        }
    }

}
