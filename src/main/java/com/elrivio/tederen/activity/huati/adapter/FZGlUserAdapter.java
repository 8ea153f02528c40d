/*
 * Binds person rows for a contact list where each row shows an avatar, a name, a selection circle
 * and, on the first row of each initial letter, a letter header. The header is placed by scanning
 * the list for the first index whose letter matches this row's, so rows should arrive grouped by
 * letter for each letter to get one header.
 */
package com.elrivio.tederen.activity.huati.adapter;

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

public class FZGlUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {


    /**
     * Holds the list passed to the constructor; the letter scan reads it.
     */
    List<PersionModle> data = new ArrayList<>();

    public FZGlUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_mail_chose_fzgl, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        ImageView imageView = helper.getView(R.id.type);
        imageView.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        // The selection circle's container is hidden outside choose mode and is registered for
        // child clicks below.
        helper.getView(R.id.type_rl).setVisibility(item.isIsshowchose() ? View.VISIBLE : View.GONE);

        TextView tvName = helper.getView(R.id.name);
        TextView tvLetter = helper.getView(R.id.catalog);
        // 获取首字母
        String catalog = item.getFirstLetter();
        // The header shows only on the first index with this letter; e.g. letters a, A, b give
        // headers at 0 ("A") and 2 ("B"), since the match ignores case.
        if (helper.getPosition() == getPositionForSection(catalog)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(item.getFirstLetter().toUpperCase());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(item.getName());
        SimpleDraweeView draweeView = helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getAvatarUrl());
        helper.addOnClickListener(R.id.type_rl);
    }


    public int getPositionForSection(String section) {
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }
        // -1 when no row matches, which never equals a bound position, so the header stays hidden.
        return -1;
    }


}
