/*
 * Binds group members found by a search. The name is built by ChangeTextColor.matcherSearchTitle
 * with the key, the time is blanked, and the admin and delete buttons are hidden on every bind.
 * Search rows therefore show at most the qunzhu or guanliyuan badge.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuDetailsPersionModle;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

public class SerchXiaozhuDetailsPersionAdapter extends BaseQuickAdapter<XiaozuDetailsPersionModle,BaseViewHolder> {
    String key;
    public SerchXiaozhuDetailsPersionAdapter( @Nullable List<XiaozuDetailsPersionModle> data,String key) {
        super(R.layout.item_xiaozu_details_persion, data);
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozuDetailsPersionModle item) {

        helper.setText(R.id.name,ChangeTextColor.matcherSearchTitle(Color.rgb(234,55,41),item.getName(),key));
        helper.setText(R.id.bumen,item.getDepartmentName());
        helper.setText(R.id.time,"");
        helper.addOnClickListener(R.id.shezhiguanliyuan)
                .addOnClickListener(R.id.btnDelete);
        SimpleDraweeView draweeView = helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getAvatarUrl());
        Button shezhiguanliyuan = helper.getView(R.id.shezhiguanliyuan);
        Button btnDelete = helper.getView(R.id.btnDelete);
        // The buttons stay hidden even though their child clicks are registered above, so these
        // rows offer no member management.
        shezhiguanliyuan.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        // Role 1 shows the qunzhu badge, 2 the guanliyuan badge, 3 neither; any other role id
        // leaves both badges as the recycled row last set them.
        switch (item.getGroupUserRoleId()){
            case 1:
            helper.getView(R.id.qunzhu).setVisibility(View.VISIBLE);
            helper.getView(R.id.guanliyuan).setVisibility(View.GONE);
            break;
            case 2:
                helper.getView(R.id.qunzhu).setVisibility(View.GONE);
                helper.getView(R.id.guanliyuan).setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.getView(R.id.qunzhu).setVisibility(View.GONE);
                helper.getView(R.id.guanliyuan).setVisibility(View.GONE);
                break;
        }
    }
}
