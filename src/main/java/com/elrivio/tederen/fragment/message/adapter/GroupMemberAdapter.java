/*
 * Builds a group-details screen as one flat list of mixed rows: member avatars, group name,
 * QR-code switch and image, pin switch, and a clear-history row. Each AccessToGroupBean.ItemBean's
 * item type selects a layout registered in the constructor, and convert binds only the types that
 * carry data or controls. Taps on avatars and the clear row go through the base adapter's
 * child-click callback. Switch changes go to the single setSwitchListener, so setListener must be
 * called before the user can toggle a switch.
 */
package com.elrivio.tederen.fragment.message.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;

import java.util.List;

public class GroupMemberAdapter extends BaseMultiItemQuickAdapter<AccessToGroupBean.ItemBean, BaseViewHolder> {
    public static final int TYPE_0 = 0;//空布局
    public static final int TYPE_1 = 1;//单个群成员
    public static final int TYPE_2 = 2;//群名称
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;//查看群管理
    public static final int TYPE_6 = 6;//查看历史纪录
    public static final int TYPE_7 = 7;//你没有开启禁言
    public static final int TYPE_8 = 8;//消息置顶
    public static final int TYPE_9 = 9;
    public static final int TYPE_11 = 11;//更多群成员
    /**
     * Reassigned on every member row bind, so it only refers to the view that was bound last.
     */
    SimpleDraweeView headImage;
    /**
     * Read only inside the switch callbacks, so a toggle made before setListener dereferences
     * null.
     */
    private setSwitchListener listener;

    public GroupMemberAdapter(List<AccessToGroupBean.ItemBean> data) {
        super(data);
        addItemType(TYPE_0, R.layout.item_none);
        addItemType(TYPE_1, R.layout.item_group_member);
        addItemType(TYPE_11, R.layout.item_more_members);
        addItemType(TYPE_2, R.layout.item_group_name);
        addItemType(TYPE_3, R.layout.item_tv_code);
        addItemType(TYPE_4, R.layout.item_tv_code1);
        addItemType(TYPE_5, R.layout.item_group_gl);
        addItemType(TYPE_6, R.layout.item_history);
        addItemType(TYPE_7, R.layout.item_no_speak);
        addItemType(TYPE_8, R.layout.item_message_top);
        addItemType(TYPE_9, R.layout.item_clear);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccessToGroupBean.ItemBean item) {
        switch (holder.getItemViewType()) {
            case TYPE_1:
                headImage = holder.itemView.findViewById(R.id.iv_head);
                if (item.getImgRes() != 0) {
                    headImage.setImageURI("res://mipmap/" + item.getImgRes());
                } else {
                    headImage.setImageURI(item.getAvatarUrl());
                }
                // The avatar is registered for the item child-click callback, so the host screen
                // decides what tapping a member does.
                holder.setText(R.id.tv_name, item.getUserName()).addOnClickListener(R.id.iv_head);
                break;
            case TYPE_2:
                holder.setText(R.id.name, item.getObj());
                break;
            case TYPE_3:
                Switch sw_code = holder.itemView.findViewById(R.id.sw_code);
                // The old listener is removed before setChecked so that restoring state on a
                // recycled view does not fire the previous item's callback with a change the user
                // never made.
                sw_code.setOnCheckedChangeListener(null);
                // The switch state arrives as a string in obj: only exactly "true" checks it, and
                // a null obj would throw here.
                if (item.getObj().equals("true")) {
                    sw_code.setChecked(true);
                } else {
                    sw_code.setChecked(false);
                }
                SimpleDraweeView qr_code = holder.itemView.findViewById(R.id.iv_qr_code);
                // On this row obj2 carries the QR image URI, whereas TYPE_4 rows carry it in obj.
                qr_code.setImageURI(item.getObj2());
                sw_code.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The row type is passed along with the state and item id, so one listener
                        // can tell the QR switch from the pin switch.
                        listener.setSwitchListener(isChecked, TYPE_3, item.getId());
                    }
                });
                break;
            case TYPE_4:
                SimpleDraweeView qr_code1 = holder.itemView.findViewById(R.id.iv_qr_code);
                qr_code1.setImageURI(item.getObj());
                break;
            case TYPE_8:
                Switch zd = holder.itemView.findViewById(R.id.zd);
                // Same detach, restore and reattach order as the QR switch, with the state taken
                // from isIsTop.
                zd.setOnCheckedChangeListener(null);
                if (item.isIsTop()) {
                    zd.setChecked(true);
                } else {
                    zd.setChecked(false);
                }
                zd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.setSwitchListener(isChecked, TYPE_8, item.getId());
                    }
                });
                break;
            case TYPE_9:
                // Both buttons of the clear row report through the child-click callback; the
                // adapter itself does not clear anything.
                holder.addOnClickListener(R.id.clear_history).addOnClickListener(R.id.cancel);
                break;
        }

    }

    public void setListener(setSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * A single callback for every switch row; type is TYPE_3 or TYPE_8 and id is the bound item's
     * id.
     */
    public interface setSwitchListener {
        void setSwitchListener(boolean isChecked, int type, int id);
    }
}
