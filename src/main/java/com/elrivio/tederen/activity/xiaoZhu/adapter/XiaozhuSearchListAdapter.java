/*
 * Renders search results as folder rows or group rows using the same multi-type layouts as the
 * plain list, keyed on getItemType. Folder rows are bound exactly as in the plain list. Group rows
 * highlight the search key inside the group name and use the count view to show where the group
 * sits. The key given to the constructor is read on each bind.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

public class XiaozhuSearchListAdapter extends BaseMultiItemQuickAdapter<XiaozhuModle.ItemsBean, BaseViewHolder> {

    public static final int FIODER = 1;

    public static final int CONTENT = 2;
    /**
     * Read on every bind of a group row, so changing it only affects rows bound afterwards.
     */
    public String key;

    public XiaozhuSearchListAdapter(@Nullable List<XiaozhuModle.ItemsBean> data, String key) {
        super(data);
        addItemType(FIODER, R.layout.item_xiaozhu_folder);
        // Group rows use a search-specific layout, while folder rows reuse the plain folder
        // layout.
        addItemType(CONTENT, R.layout.item_xiaozhu_search_list);
        this.key = key;

    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozhuModle.ItemsBean item) {
        switch (item.getItemType()) {
            case FIODER:
                helper.setText(R.id.fz_title, item.getFolderName());
                // Same folder binding as the plain list: the count is hidden in selection mode,
                // swiping is disabled, and the top marker shows only outside selection mode.
                helper.setText(R.id.number, item.getFileCount()>0?item.getFileCount()+"":"");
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
                swipeMenuLayout1.setSwipeEnable(!item.isChoseType());
                helper.setText(R.id.zhiding,item.isIsTop()?"取消置顶":"置顶");
                if(!item.isChoseType()){
                    helper.getView(R.id.fz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                }else {
                    helper.getView(R.id.fz_zd_tt).setVisibility(View.GONE);
                }
                break;
            case CONTENT:
                // Marks matches of key in the group name with the color rgb(234, 55, 41); the
                // matching itself is done by ChangeTextColor.
                SpannableString spannableString = ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getGroupName(), key);
                TextView textView = helper.getView(R.id.number);
                // A parentId of 0 shows "根目录" in grey #999999. Any other value shows the category
                // name in blue #1F87DB, so the number view holds a location label here rather than
                // a count.
                if (item.getParentId() == 0) {
                    textView.setText("根目录");
                    textView.setTextColor(Color.parseColor("#999999"));
                } else {
                    textView.setText(item.getCategoryName());
                    textView.setTextColor(Color.parseColor("#1F87DB"));
                }

                // Group search rows register clicks only on the location label and the content
                // area; no selection circle, swipe menu or top marker is bound for them.
                helper.setText(R.id.title, spannableString)
                        .addOnClickListener(R.id.number)
                        .addOnClickListener(R.id.content_lay);
                helper.setText(R.id.gongxian, "共享给" + item.getTopicSharingCount() + "人");
                SimpleDraweeView headPic = helper.getView(R.id.head_pic);
                headPic.setImageURI(item.getAvatarUrl());
                break;


        }
    }

}
