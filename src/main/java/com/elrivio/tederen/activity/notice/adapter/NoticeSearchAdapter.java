/*
 * Lists notice search results in the item_notice_persion layout, showing only its content_lay
 * section. Swiping is turned off, so only a tap on content_lay is reported.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.NoticePersionListModleNew;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

public class NoticeSearchAdapter extends BaseQuickAdapter<NoticePersionListModleNew.ItemsBean, BaseViewHolder> {


    public NoticeSearchAdapter(@Nullable List<NoticePersionListModleNew.ItemsBean> data) {
        super(R.layout.item_notice_persion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticePersionListModleNew.ItemsBean item) {
        // Each section of the shared layout is set on every bind because rows are recycled; the
        // folder and application sections are always hidden here.
        helper.getView(R.id.content_lay).setVisibility(View.VISIBLE);
        helper.getView(R.id.fz_content_lay).setVisibility(View.GONE);
        helper.getView(R.id.yz_content_lay).setVisibility(View.GONE);
        // The title, the item's search key and the color rgb(234, 55, 41) go to
        // ChangeTextColor.matcherSearchTitle, which supplies the displayed text.
        helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getTitle(), item.getKey()));
        // Shows the characters at indexes 5 to 15 of getCreatedDate, so that string must be
        // non-null and at least 16 characters long.
        helper.setText(R.id.time,item.getCreatedDate().substring(5,16));
        // Admins get recipients plus a separate ratio such as "  已读:3/10"; others get the user
        // name and ratio in nameandyidu.
        if (item.isIsAdmin()){
            helper.setText(R.id.nameandyidu,"收件人："+item.getEnjoyUser());
            helper.setText(R.id.gongxianpersion, "  已读:"+item.getReadCount()+"/"+item.getAllCount());

        }else {
            helper.setText(R.id.gongxianpersion, "");
            helper.setText(R.id.nameandyidu,item.getUserName()+ "  已读:"+item.getReadCount()+"/"+item.getAllCount());
        }
        // The top marker is hidden in results whatever isIsTop says.
        helper.getView(R.id.zd_tt).setVisibility(View.GONE);
        SimpleDraweeView imagehead = helper.getView(R.id.head_pic);
        imagehead.setImageURI(item.getAvatarUrl());
        SwipeMenuLayout cehuaLay= helper.getView(R.id.cehua_lay);
        cehuaLay.setSwipeEnable(false);
        helper.addOnClickListener(R.id.content_lay);
    }
}
