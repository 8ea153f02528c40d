/*
 * Binds a group's member list. For each row it decides, from the member's role id and the level
 * TYPE passed at construction, which badge shows and whether the admin-toggle and delete buttons
 * appear. Child clicks on both buttons are registered on every bind so the owning screen handles
 * them through the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuDetailsModle;

import java.util.List;

public class XiaozhuDetailsAdapter extends BaseQuickAdapter<XiaozuDetailsModle.GroupUserListResultBean,BaseViewHolder> {
    /**
     * Level 1 lets both role 2 and role 3 rows be managed, 2 allows deleting role 3 rows only, and
     * any other value hides both buttons on every row.
     */
    public int TYPE = 0;
    public XiaozhuDetailsAdapter( @Nullable List<XiaozuDetailsModle.GroupUserListResultBean> data,int type) {
        super(R.layout.item_xiaozu_details_persion, data);
        TYPE = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozuDetailsModle.GroupUserListResultBean item) {

        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.bumen,item.getDepartmentName());
        // Shows characters 5 through 15 of the created date, so the string must be at least 16
        // characters long or substring throws.
        helper.setText(R.id.time,item.getCreatedDate().substring(5,16));
        helper.addOnClickListener(R.id.shezhiguanliyuan)
        .addOnClickListener(R.id.btnDelete);
        SimpleDraweeView draweeView = helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getAvatarUrl());
        Button shezhiguanliyuan =helper.getView(R.id.shezhiguanliyuan);
        Button btnDelete =helper.getView(R.id.btnDelete);
        switch (item.getGroupUserRoleId()){
            /*1群主；2管理员；3普通*/
            case 1:
                helper.getView(R.id.qunzhu).setVisibility(View.VISIBLE);
                helper.getView(R.id.guanliyuan).setVisibility(View.GONE);
                shezhiguanliyuan.setVisibility(View.GONE);
                // Hidden buttons still get the default set label so a recycled row cannot keep the
                // cancel label from an earlier role 2 row.
                shezhiguanliyuan.setText("设置管理员");
                btnDelete.setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.qunzhu).setVisibility(View.GONE);
                helper.getView(R.id.guanliyuan).setVisibility(View.VISIBLE);
                // With TYPE 1 a role 2 row offers cancelling admin and deletion; any other level
                // leaves it without buttons.
                if(TYPE == 1){
                    shezhiguanliyuan.setVisibility(View.VISIBLE);
                    shezhiguanliyuan.setText("取消管理员");
                    btnDelete.setVisibility(View.VISIBLE);
                }else {
                    shezhiguanliyuan.setVisibility(View.GONE);
                    shezhiguanliyuan.setText("设置管理员");
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 3:
                helper.getView(R.id.qunzhu).setVisibility(View.GONE);
                helper.getView(R.id.guanliyuan).setVisibility(View.GONE);
                // A role 3 row gets set-admin and delete with TYPE 1, delete only with TYPE 2, and
                // nothing otherwise.
                if(TYPE == 1){
                    shezhiguanliyuan.setVisibility(View.VISIBLE);
                    shezhiguanliyuan.setText("设置管理员");
                    btnDelete.setVisibility(View.VISIBLE);
                }else if(TYPE == 2){
                    shezhiguanliyuan.setVisibility(View.GONE);
                    shezhiguanliyuan.setText("设置管理员");
                    btnDelete.setVisibility(View.VISIBLE);
                }else {
                    shezhiguanliyuan.setVisibility(View.GONE);
                    shezhiguanliyuan.setText("设置管理员");
                    btnDelete.setVisibility(View.GONE);
                }
                break;
        }
    }
}
