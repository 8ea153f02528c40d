package com.elrivio.tederen.activity.store.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;

import java.util.List;

/**
 * Folder rows of the folder chooser (ChoseCollectionActivity): name, lock icon and visibility
 * text by RoleId, and the enter arrow (jinru) for folders that have sub-folders. A tap on the row
 * picks the folder; a tap on jinru opens it one level down. Folders the server marks disabled
 * (IsDisable, e.g. a folder being moved) are greyed.
 */
public class ChoseCollectionNewAdapter extends BaseQuickAdapter<ChoseFzModle, BaseViewHolder> {

    public ChoseCollectionNewAdapter(List<ChoseFzModle> data) {
        super(R.layout.item_sc_chose_wjj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseFzModle item) {
        helper.setText(R.id.title, item.getName());
        ((TextView) helper.getView(R.id.title)).setTextColor(item.isIsDisable() ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        // Visibility is set on every bind, because recycled rows keep the previous item's state.
        helper.getView(R.id.jinru).setVisibility(item.isFolder() ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.jinru);
        ImageView image = helper.getView(R.id.image);
        // RoleId 1 is public, 2 is private, anything else is shared to EnjoyUser.
        if (item.getRoleId() == 1) {
            image.setImageResource(R.mipmap.note_unlock);
            helper.setText(R.id.issy_text, "公开");
        } else if (item.getRoleId() == 2) {
            image.setImageResource(R.mipmap.note_lock);
            helper.setText(R.id.issy_text, "私有");
        } else {
            image.setImageResource(R.mipmap.note_unlock);
            helper.setText(R.id.issy_text, "共享给：" + (item.getEnjoyUser() == null ? "" : item.getEnjoyUser()));
        }
    }
}
