/*
 * Binds the home message list, where each HomeMsgBean is either a file entry or a contact chat,
 * chosen by its item type. Every row shares a swipe menu (pin, unread, delete) and a selection
 * checkbox whose visibility follows the adapter-wide isEditable flag. Clicks on the title and the
 * swipe buttons go to the base adapter's child-click callback. setIsEditable flips the mode and
 * rebinds all rows so the checkboxes and swipe state change together.
 */
package com.elrivio.tederen.fragment.message.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.message.bean.HomeMsgBean;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class MessageHomeAdapter extends BaseMultiItemQuickAdapter<HomeMsgBean, BaseViewHolder> {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_CONTACT = 1;

    //判断编辑模式
    public boolean isEditable = false;

    public MessageHomeAdapter(List<HomeMsgBean> data) {
        super(data);
        addItemType(TYPE_FILE, R.layout.item_wj);
        addItemType(TYPE_CONTACT, R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMsgBean item) {
        // Swiping is turned off in edit mode so the pin and delete menu cannot open while rows are
        // being selected.
        SwipeMenuLayout layout = (SwipeMenuLayout) helper.getView(R.id.item_message);
        layout.setSwipeEnable(!isEditable);
        CheckBox checkBox = helper.itemView.findViewById(R.id.isEditable);
        if (isEditable) {
            helper.setGone(R.id.isEditable, true);
        } else {
            helper.setGone(R.id.isEditable, false);

        }
        // The checkbox ignores taps, so its tick changes only when the bean's checked flag changes
        // and the row is rebound.
        checkBox.setClickable(false);
        checkBox.setEnabled(false);
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);

        }
        switch (helper.getItemViewType()) {
            case TYPE_FILE:
                // The pin marker shows for pinned items, and the swipe button toggles its label
                // between "unpin" (取消置顶) and "pin" (置顶).
                helper.setGone(R.id.zd_tt,item.isTop());
                if(item.isTop()){
                    helper.setText(R.id.btnTop,"取消置顶");
                }else {
                    helper.setText(R.id.btnTop,"置顶");
                }
                // A missing modified date shows as an empty time instead of being formatted.
                helper.setText(R.id.tv_file_name, item.getName())
                        .setText(R.id.tv_create_time, item.getLastModifiedDate() != null ? DateFormat.formatDateNew(item.getLastModifiedDate()) : "")
                        .addOnClickListener(R.id.ll_title)
                        .addOnClickListener(R.id.btnTop)
                        .addOnClickListener(R.id.btnUnRead)
                        .addOnClickListener(R.id.btnDelete);
                break;
            case TYPE_CONTACT:
                helper.setGone(R.id.zd_tt,item.isTop());
                if(item.isTop()){
                    helper.setText(R.id.btnTop,"取消置顶");
                }else {
                    helper.setText(R.id.btnTop,"置顶");
                }
                SimpleDraweeView simpleDraweeView = helper.itemView.findViewById(R.id.iv_msg_head);
                simpleDraweeView.setImageURI(item.getAvatarUrl());
                // The unread badge is hidden at zero; for example, a count of 7 shows "7".
                if (item.getMsgCount() == 0) {
                    helper.setGone(R.id.msg_count, false);
                } else {
                    helper.setGone(R.id.msg_count, true).setText(R.id.msg_count, item.getMsgCount() + "");
                }
                helper.setText(R.id.tv_msg_title, item.getName())
                        .setText(R.id.tv_mst_dis, item.getChatText())
                        .addOnClickListener(R.id.ll_title)
                        .addOnClickListener(R.id.btnTop)
                        .addOnClickListener(R.id.btnUnRead)
                        .addOnClickListener(R.id.btnDelete);
                if (item.getLastModifiedDate() != null) {
                    helper.setText(R.id.tv_msg_time, DateFormat.formatDateNew(item.getLastModifiedDate()));
                } else {
                    helper.setText(R.id.tv_msg_time, "");
                }
                break;
        }
    }


    /**
     * 设置是否可编辑模式
     *
     * @param editable
     */
    public void setIsEditable(boolean editable) {
        isEditable = editable;
        // Rebinds every row so each one picks up the new mode in convert.
        notifyDataSetChanged();
    }

}
