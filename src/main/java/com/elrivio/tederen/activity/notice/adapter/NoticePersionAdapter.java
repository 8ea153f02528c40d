/*
 * Shows NoticePersionListModleNew.ItemsBean entries in item_notice_persion rows, where
 * getAttributeValue picks one section: content_lay for a notice, fz_content_lay for a folder or
 * yz_content_lay for an application. Rows are recycled, so convert first puts the swipe-menu
 * buttons back to a default. The chosen branch then shows its section and adjusts the menu, and
 * for notices getNoticeStatus also sets the time, huifu, bianji and the shanchu label. Every
 * button and section reports taps through the child-click listener, and isShowChose puts rows into
 * selection mode.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.NoticePersionListModleNew;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class NoticePersionAdapter extends BaseItemDraggableAdapter<NoticePersionListModleNew.ItemsBean, BaseViewHolder> {


    public NoticePersionAdapter(@Nullable List<NoticePersionListModleNew.ItemsBean> data) {
        super(R.layout.item_notice_persion, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticePersionListModleNew.ItemsBean item) {
        // The second call decides: a row can't be swiped open while the selection column is shown.
        SwipeMenuLayout cehuaLay= holder.getView(R.id.cehua_lay);
        cehuaLay.setSwipeEnable(true);
        cehuaLay.setSwipeEnable(!item.isShowChose());
        /**
         * 通知样式
         * 1是通知 2是分组 3 是验证
         */
        holder.getView(R.id.zd_cg).setVisibility(View.GONE);//复用的条目先重置
        // Branches below hide or relabel these buttons; status 0, for example, renames shanchu to
        // 彻底删除 and hides zhiding. Without this reset, a recycled row would keep that menu for an
        // ordinary notice.
        holder.getView(R.id.shanchu).setVisibility(View.VISIBLE);
        holder.setText(R.id.shanchu,"删除");
        holder.getView(R.id.yidong).setVisibility(View.VISIBLE);
        holder.getView(R.id.zhiding).setVisibility(View.VISIBLE);
        holder.getView(R.id.huifu).setVisibility(View.GONE);
        holder.getView(R.id.bianji).setVisibility(View.GONE);
        // content_lay starts hidden and only the notice branch shows it again; an attributeValue
        // other than 1, 2 or 3 gets only these defaults.
        holder.setGone(R.id.content_lay, false);

        switch (item.getAttributeValue()){
             case 1:   //通知
                holder.getView(R.id.content_lay).setVisibility(View.VISIBLE);
                // isrd is shown only while the notice is unread.
                holder.setGone(R.id.isrd,!item.isIsRead());
                holder.getView(R.id.fz_content_lay).setVisibility(View.GONE);
                holder.getView(R.id.yz_content_lay).setVisibility(View.GONE);
                holder.getView(R.id.chongmingming).setVisibility(View.GONE);
                 holder.getView(R.id.yidong).setVisibility(View.VISIBLE);
                // An admin sees the recipients in nameandyidu and the read ratio in
                // gongxianpersion; readCount 3 of allCount 10 gives "  已读：3/10". Others see the
                // sender name and the ratio together in nameandyidu, with gongxianpersion cleared.
                if (item.isIsAdmin()) {
                    holder.setText(R.id.nameandyidu, "收件人：" + item.getEnjoyUser());
                    holder.setText(R.id.gongxianpersion, "  已读：" + item.getReadCount() + "/" + item.getAllCount());
                } else {
                    holder.setText(R.id.gongxianpersion, "");
                    holder.setText(R.id.nameandyidu, item.getUserName() + "  已读：" + item.getReadCount() + "/" + item.getAllCount());
                }
                switch (item.getNoticeStatus()){  //通知的状态
                    // Status 0 leaves only huifu and shanchu (relabeled 彻底删除) as actions and hides
                    // the time and both top markers.
                    case 0:  //表示删除
                        holder.getView(R.id.time).setVisibility(View.GONE);
                        holder.getView(R.id.huifu).setVisibility(View.VISIBLE);
                        holder.getView(R.id.bianji).setVisibility(View.GONE);
                        holder.setText(R.id.shanchu,"彻底删除");
                        holder.getView(R.id.yidong).setVisibility(View.GONE);
                        holder.getView(R.id.zd_cg).setVisibility(View.GONE);
                        holder.getView(R.id.zd_tt).setVisibility(View.GONE);
                        holder.getView(R.id.zhiding).setVisibility(View.GONE);
                        break;
                    case 1://表示发布
                        // Status 1 shows the time and uses zd_tt as the top marker.
                        holder.getView(R.id.time).setVisibility(View.VISIBLE);
                        holder.getView(R.id.zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                        holder.getView(R.id.huifu).setVisibility(View.GONE);
                        holder.getView(R.id.bianji).setVisibility(View.GONE);
                        break;
                    case 2://表示未发布
                        // Status 2 uses zd_cg as the top marker, shows bianji, and replaces
                        // nameandyidu with the recipients, or with an empty string when
                        // getEnjoyUser is null or "". It also clears gongxianpersion, so the read
                        // ratio set above is not shown.
                        holder.getView(R.id.time).setVisibility(View.GONE);
                        holder.getView(R.id.zd_cg).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                        holder.getView(R.id.zd_tt).setVisibility(View.GONE);
                        holder.getView(R.id.huifu).setVisibility(View.GONE);
                        holder.getView(R.id.bianji).setVisibility(View.VISIBLE);
                        if (item.getEnjoyUser()!=null) {
                            if (item.getEnjoyUser().equals("")){
                                holder.setText(R.id.nameandyidu, "");
                            }else
                                holder.setText(R.id.nameandyidu, "收件人：" + item.getEnjoyUser());
                        }else {
                            holder.setText(R.id.nameandyidu, "");
                        }

                        holder.setText(R.id.gongxianpersion, "");
                        break;
                    }

                holder.setText(R.id.title, item.getTitle());
                // A null created date shows an empty time instead of being passed to
                // DateFormat.formatDateNew.
                holder.setText(R.id.time, item.getCreatedDate()!=null?DateFormat.formatDateNew(item.getCreatedDate()):"");
                SimpleDraweeView imagehead = holder.getView(R.id.head_pic);
                imagehead.setImageURI(item.getAvatarUrl());
                break;
            case 2:  //文件夹
                // A folder row shows its name and file count, offers chongmingming and hides
                // yidong.
                holder.getView(R.id.content_lay).setVisibility(View.GONE);
                holder.getView(R.id.fz_content_lay).setVisibility(View.VISIBLE);
                holder.getView(R.id.yz_content_lay).setVisibility(View.GONE);
                holder.getView(R.id.fz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                holder.setText(R.id.fz_title,item.getFolderName());
                holder.setText(R.id.number,item.getFileCount()+"");
                holder.getView(R.id.chongmingming).setVisibility(View.VISIBLE);
                holder.getView(R.id.yidong).setVisibility(View.GONE);
                break;
            case 3:   //申请
               // yz_isrd shows the unread count only when it is above zero, so 2 shows "2" and 0
               // hides the view.
               holder.setGone(R.id.yz_isrd,item.getUReadCount()>0);
               holder.setText(R.id.yz_isrd,item.getUReadCount()+"");
               // shanchu is hidden for applications.
               holder.getView(R.id.shanchu).setVisibility(View.GONE);
                holder.getView(R.id.content_lay).setVisibility(View.GONE);
                holder.getView(R.id.fz_content_lay).setVisibility(View.GONE);
                holder.getView(R.id.yz_content_lay).setVisibility(View.VISIBLE);
                // yz_number holds the formatted created date here, or an empty string when the
                // date is null.
                holder.setText(R.id.yz_number,item.getCreatedDate()!=null?DateFormat.formatDateNew(item.getCreatedDate()):"");
                holder.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                holder.getView(R.id.chongmingming).setVisibility(View.GONE);
                holder.getView(R.id.yidong).setVisibility(View.VISIBLE);
                break;
        }
        // All ten ids are registered on every bind, whether or not the branch above made the view
        // visible.
        holder.addOnClickListener(R.id.zhiding)
        .addOnClickListener(R.id.yidong)
        .addOnClickListener(R.id.chongmingming)
                .addOnClickListener(R.id.content_lay)
                .addOnClickListener(R.id.fz_content_lay)
                .addOnClickListener(R.id.yz_content_lay)
                .addOnClickListener(R.id.shanchu)
                .addOnClickListener(R.id.xuanzhong)
                .addOnClickListener(R.id.huifu)
                .addOnClickListener(R.id.bianji);
        // The circle image follows isChose even while the xuanzhong column is hidden.
        holder.getView(R.id.xuanzhong).setVisibility(item.isShowChose()?View.VISIBLE:View.GONE);
        ((ImageView)holder.getView(R.id.xuanzhong_pic)).setImageResource( item.isChose()?R.mipmap.circle_select:R.mipmap.circle_unselect);
        // zhiding reads 取消置顶 for an item already on top and 置顶 otherwise.
        holder.setText(R.id.zhiding,item.isIsTop()?"取消置顶":"置顶");

    }
}
