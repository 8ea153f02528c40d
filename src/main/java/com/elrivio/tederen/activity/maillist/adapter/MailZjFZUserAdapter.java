/*
 * Shows people in an alphabetic list where a letter header appears above the first person with
 * each initial. convert finds that first person by scanning the adapter's own data list through
 * getPositionForSection. It then switches each row between a check-circle mode and a two-button
 * mode according to the item's isIsshowchose flag.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;

import java.util.ArrayList;
import java.util.List;

public class MailZjFZUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {
    public MailZjFZUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_mail_chose_more_new, data);
        // This assignment runs after the field initializer below, so data ends up as the same list
        // reference handed to the constructor.
        this.data = data;
    }

    List<PersionModle> data = new ArrayList<>();
    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        helper.addOnClickListener(R.id.name_lay_new)
                .addOnClickListener(R.id.name_lay)
                .addOnClickListener(R.id.yidong)
                .addOnClickListener(R.id.shanchu);
        ImageView imageView =helper.getView(R.id.type);
        imageView.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        TextView name = helper.getView(R.id.name);
        TextView catalog = helper.getView(R.id.catalog);
        // 根据position获取首字母作为目录catalog
        String catalogStr = item.getFirstLetter();
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (helper.getPosition() == getPositionForSection(catalogStr)) {
            // Example: for initials a, a, b at positions 0, 1, 2, the lookup returns 0 and 2, so
            // headers A and B appear and position 1 hides its header.
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getFirstLetter().toUpperCase());
        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        SimpleDraweeView userHeadPic;
        userHeadPic = helper.getView(R.id.head_pic);
        userHeadPic.setImageURI(item.getAvatarUrl());
        // setGone shows a view when given true, so a true isIsshowchose reveals the check circle
        // and hides yidong and shanchu, while false does the reverse.
        helper.setGone(R.id.type_rl,item.isIsshowchose());
        helper.setGone(R.id.yidong,!item.isIsshowchose());
        helper.setGone(R.id.shanchu,!item.isIsshowchose());
    }

    /**
     * 根据分类的首字母获取其第一次出现该首字母的位置（忽略大小写）
     */
    public int getPositionForSection(String catalog) {
        // The scan runs from the start, so the first matching index wins; no match, including an
        // empty list, returns -1, which no row position equals.
        for (int i = 0; i < data.size(); i++) {
            if (catalog.equalsIgnoreCase(data.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
}
