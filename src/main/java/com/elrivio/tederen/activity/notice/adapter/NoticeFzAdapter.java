/*
 * Shows NoticeFzModle folders as item_notice_fenzhu rows with the folder name and file count. The
 * item's isShowChose flag switches each row between swipe mode and selection mode.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.NoticeFzModle;

import java.util.List;

public class NoticeFzAdapter extends BaseItemDraggableAdapter<NoticeFzModle, BaseViewHolder> {


    public NoticeFzAdapter(@Nullable List<NoticeFzModle> data) {
        super(R.layout.item_notice_fenzhu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeFzModle item) {
        helper.setText(R.id.title,item.getFolderName());
        // Appending "" turns the count into text, so 7 shows as "7"; an int on its own would pick
        // setText's string-resource overload.
        helper.setText(R.id.number,item.getFileCount()+"");
        helper.addOnClickListener(R.id.zhiding)
                .addOnClickListener(R.id.chongmingming)
                .addOnClickListener(R.id.shanchu)
                .addOnClickListener(R.id.xuanzhong)
                .addOnClickListener(R.id.content_lay);
        // In selection mode the xuanzhong circle is shown and follows isChose, and the cehua_lay
        // swipe menu is turned off; otherwise swiping is turned back on.
        helper.getView(R.id.xuanzhong).setVisibility(item.isShowChose()?View.VISIBLE:View.GONE);
        ((ImageView)helper.getView(R.id.xuanzhong_pic)).setImageResource( item.isChose()?R.mipmap.circle_select:R.mipmap.circle_unselect);
        ((SwipeMenuLayout)helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowChose());


    }
}
