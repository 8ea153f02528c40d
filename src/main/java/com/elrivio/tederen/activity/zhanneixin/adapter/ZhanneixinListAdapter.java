package com.elrivio.tederen.activity.zhanneixin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinModle;

import java.util.List;

/**
 * Rows of the letter box (ZhanneixinActivity). One row layout holds a letter block (content_lay)
 * and a folder block (fz_content_lay); getAttributeValue (1 letter, 2 folder) picks which one
 * shows, as in the notice list. The swipe menu offers restore (huifu), delete (shanchu), edit
 * (bianji, drafts), pin (zhiding), move (yidong, letters only) and rename (chongmingming, folders
 * only). In batch edit mode (isChoseType) the selection circle (xuanzhong) shows and swiping is off.
 */
public class ZhanneixinListAdapter extends BaseQuickAdapter<ZhanneixinModle.ItemsBean, BaseViewHolder> {

    /** AttributeValue of a letter row. */
    public static final int CONTENT = 1;
    /** AttributeValue of a folder row. */
    public static final int FIODER = 2;

    public ZhanneixinListAdapter(@Nullable List<ZhanneixinModle.ItemsBean> data) {
        super(R.layout.item_zhanneixin_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhanneixinModle.ItemsBean item) {
        SwipeMenuLayout cehuaLay = helper.getView(R.id.cehua_lay);
        // Swiping is off while the selection circles show.
        cehuaLay.setSwipeEnable(!item.isChoseType());
        LinearLayout contentLay = helper.getView(R.id.content_lay);
        LinearLayout fzContentLay = helper.getView(R.id.fz_content_lay);
        // Reset what the cases below hide or rename, so a recycled row does not keep another
        // row's state.
        helper.setText(R.id.shanchu, "删除")
                .setGone(R.id.shanchu, true)
                .setGone(R.id.huifu, false)
                .setGone(R.id.bianji, false)
                .setGone(R.id.yidong, false)
                .setGone(R.id.zhiding, true)
                .setGone(R.id.chongmingming, false);

        if (item.getAttributeValue() == FIODER) {
            contentLay.setVisibility(View.GONE);
            fzContentLay.setVisibility(View.VISIBLE);
            helper.setText(R.id.fz_content_title, item.getFolderName());
            helper.setText(R.id.fz_content_number, item.getFileCount() > 0 ? item.getFileCount() + "" : "");
            // The count gives way to the selection circle in edit mode.
            helper.setGone(R.id.fz_content_number, !item.isChoseType());
            helper.setText(R.id.fz_content_zd, "置顶")
                    .setGone(R.id.fz_content_zd, item.isIsTop() && !item.isChoseType());
            if (item.isIsDelete()) {
                // A deleted folder can only be restored or deleted for good.
                helper.setGone(R.id.huifu, true)
                        .setGone(R.id.zhiding, false)
                        .setText(R.id.shanchu, "彻底删除");
            } else {
                helper.setGone(R.id.chongmingming, true);
            }
        } else {
            contentLay.setVisibility(View.VISIBLE);
            fzContentLay.setVisibility(View.GONE);
            helper.setText(R.id.content_title, item.getTitle() == null || item.getTitle().equals("") ? "(无主题)" : item.getTitle());
            // Anonymous letters (MissiveType 2) carry a badge.
            helper.setText(R.id.content_niming, "匿名")
                    .setGone(R.id.content_niming, item.getMissiveType() == 2);
            helper.setText(R.id.content_isrd, "●");
            if (item.getMissiveStatus() == 2) {
                // A draft: recipients so far, no time, no unread dot; the swipe menu offers edit.
                helper.setText(R.id.content_name, item.getEnjoyUser() == null || item.getEnjoyUser().equals("") ? "草稿" : "收件人：" + item.getEnjoyUser());
                helper.setText(R.id.content_yidu, "");
                helper.setGone(R.id.content_time, false);
                helper.setGone(R.id.content_isrd, false);
                helper.setGone(R.id.bianji, !item.isIsDelete());
            } else {
                if (item.isIsAdmin()) {
                    // Sent by me: recipients and how many have read it.
                    helper.setText(R.id.content_name, "收件人：" + (item.getEnjoyUser() == null ? "" : item.getEnjoyUser()));
                    helper.setText(R.id.content_yidu, "  已读：" + item.getReadCount() + "/" + item.getAllCount());
                } else {
                    helper.setText(R.id.content_name, "发件人：" + (item.getMissiveType() == 2 ? "匿名" : (item.getSendName() == null ? "" : item.getSendName())));
                    helper.setText(R.id.content_yidu, "");
                }
                helper.setGone(R.id.content_time, !item.isIsDelete());
                helper.setText(R.id.content_time, shortDate(item.getCreatedDate()));
                // The red dot marks a letter not read yet.
                helper.setGone(R.id.content_isrd, !item.isIsRead());
            }
            helper.setText(R.id.content_zd, "置顶")
                    .setGone(R.id.content_zd, item.isIsTop() && !item.isChoseType() && !item.isIsDelete());
            if (item.isIsDelete()) {
                // A deleted letter can only be restored or deleted for good.
                helper.setGone(R.id.huifu, true)
                        .setGone(R.id.bianji, false)
                        .setGone(R.id.zhiding, false)
                        .setText(R.id.shanchu, "彻底删除");
            } else {
                helper.setGone(R.id.yidong, true);
            }
        }
        // The pin button label follows the current pin state.
        helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
        helper.setGone(R.id.xuanzhong, item.isChoseType());
        ImageView xuanzhongPic = helper.getView(R.id.xuanzhong_pic);
        xuanzhongPic.setVisibility(item.isChoseType() ? View.VISIBLE : View.GONE);
        xuanzhongPic.setImageResource(item.isIschose() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        // Every button is registered whatever its visibility; the activity tells them apart by id.
        helper.addOnClickListener(R.id.content_lay)
                .addOnClickListener(R.id.fz_content_lay)
                .addOnClickListener(R.id.huifu)
                .addOnClickListener(R.id.shanchu)
                .addOnClickListener(R.id.bianji)
                .addOnClickListener(R.id.zhiding)
                .addOnClickListener(R.id.xuanzhong)
                .addOnClickListener(R.id.yidong)
                .addOnClickListener(R.id.chongmingming);
    }

    /**
     * "yyyy-MM-ddTHH:mm:ss" (or with a space) becomes "MM-dd HH:mm"; anything shorter is shown
     * as it is, and null as "".
     */
    static String shortDate(String date) {
        if (date == null) {
            return "";
        }
        return date.length() >= 16 ? date.substring(5, 16).replace('T', ' ') : date;
    }
}
