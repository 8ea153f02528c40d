/*
 * Binds letter-box search results into the shared row, first resetting the swipe menu and
 * selection views and then filling either the folder block or the letter block by attribute value.
 * The key held by the adapter feeds the colouring of each title. The folder constant and the date
 * format come from ZhanneixinListAdapter, so both lists read rows the same way. Only four child
 * views get click listeners here, so the menu buttons this adapter hides are never registered.
 */
package com.elrivio.tederen.activity.zhanneixin.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinModle;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

/**
 * Search results of the letter box (SearchZhanneixinActivity), on the same row layout as
 * ZhanneixinListAdapter. Titles and folder names have the search key coloured. The only swipe
 * actions are restore (huifu) for deleted rows and edit (bianji) for drafts; rows with neither
 * cannot be swiped.
 */
public class ZhanneixinSearchListAdapter extends BaseQuickAdapter<ZhanneixinModle.ItemsBean, BaseViewHolder> {

    /**
     * key is read at every bind; the search screen builds a new adapter for each new key.
     */
    public String key;

    public ZhanneixinSearchListAdapter(@Nullable List<ZhanneixinModle.ItemsBean> data, String key) {
        super(R.layout.item_zhanneixin_list, data);
        // A null key becomes the empty string, so the colouring calls never receive a null key
        // from this constructor.
        this.key = key == null ? "" : key;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhanneixinModle.ItemsBean item) {
        LinearLayout contentLay = helper.getView(R.id.content_lay);
        LinearLayout fzContentLay = helper.getView(R.id.fz_content_lay);
        // A draft is a letter with MissiveStatus 2; a folder never counts as one, whatever its
        // status field holds. Example: a letter with status 2 that is not deleted gets the edit
        // button and can be swiped.
        boolean draft = item.getAttributeValue() != ZhanneixinListAdapter.FIODER && item.getMissiveStatus() == 2;
        // Results offer no delete, move, pin or rename.
        helper.setGone(R.id.shanchu, false)
                .setGone(R.id.yidong, false)
                .setGone(R.id.zhiding, false)
                .setGone(R.id.chongmingming, false)
                .setGone(R.id.xuanzhong, false)
                .setGone(R.id.huifu, item.isIsDelete())
                .setGone(R.id.bianji, draft && !item.isIsDelete());
        ImageView xuanzhongPic = helper.getView(R.id.xuanzhong_pic);
        xuanzhongPic.setVisibility(View.GONE);
        SwipeMenuLayout cehuaLay = helper.getView(R.id.cehua_lay);
        // Swiping is on exactly when one of the two buttons set above is shown. A deleted draft
        // can be swiped for restore only, since edit also needs the row not to be deleted.
        cehuaLay.setSwipeEnable(item.isIsDelete() || draft);

        if (item.getAttributeValue() == ZhanneixinListAdapter.FIODER) {
            contentLay.setVisibility(View.GONE);
            fzContentLay.setVisibility(View.VISIBLE);
            // Matches of key in the folder name are coloured with this red; letter titles below
            // use the same colour.
            helper.setText(R.id.fz_content_title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getFolderName(), key));
            helper.setText(R.id.fz_content_number, item.getFileCount() > 0 ? item.getFileCount() + "" : "");
            // Unlike the main list, the count is never hidden here, because no selection circle is
            // shown in results.
            helper.setGone(R.id.fz_content_number, true);
            helper.setText(R.id.fz_content_zd, "置顶")
                    .setGone(R.id.fz_content_zd, false);
        } else {
            contentLay.setVisibility(View.VISIBLE);
            fzContentLay.setVisibility(View.GONE);
            // Unlike the main list, an empty title is not replaced with a no-subject label; the
            // raw title goes straight to the colouring call.
            helper.setText(R.id.content_title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getTitle(), key));
            helper.setText(R.id.content_niming, "匿名")
                    .setGone(R.id.content_niming, item.getMissiveType() == 2);
            // The name line has the main list's three cases. Drafts show recipients or the draft
            // label. Letters the user sent show recipients and the read count, so 3 read of 10
            // renders "  已读：3/10". Other letters show the sender, or the anonymous label.
            if (draft) {
                helper.setText(R.id.content_name, item.getEnjoyUser() == null || item.getEnjoyUser().equals("") ? "草稿" : "收件人：" + item.getEnjoyUser());
                helper.setText(R.id.content_yidu, "");
            } else if (item.isIsAdmin()) {
                helper.setText(R.id.content_name, "收件人：" + (item.getEnjoyUser() == null ? "" : item.getEnjoyUser()));
                helper.setText(R.id.content_yidu, "  已读：" + item.getReadCount() + "/" + item.getAllCount());
            } else {
                helper.setText(R.id.content_name, "发件人：" + (item.getMissiveType() == 2 ? "匿名" : (item.getSendName() == null ? "" : item.getSendName())));
                helper.setText(R.id.content_yidu, "");
            }
            // Only drafts hide the time; unlike the main list, deleted letters still show it.
            helper.setText(R.id.content_time, ZhanneixinListAdapter.shortDate(item.getCreatedDate()))
                    .setGone(R.id.content_time, !draft);
            // The unread dot shows for any unread letter that is not a draft, deleted or not.
            helper.setText(R.id.content_isrd, "●")
                    .setGone(R.id.content_isrd, !draft && !item.isIsRead());
            // Results never show the pin badge.
            helper.setText(R.id.content_zd, "置顶")
                    .setGone(R.id.content_zd, false);
        }
        helper.addOnClickListener(R.id.content_lay)
                .addOnClickListener(R.id.fz_content_lay)
                .addOnClickListener(R.id.huifu)
                .addOnClickListener(R.id.bianji);
    }
}
