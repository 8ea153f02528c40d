/*
 * Binds person rows for a multi-select list. Each row shows a check circle drawn from the item's
 * check flag, the name, a rounded avatar loaded with Glide, and a letter header. The header shows
 * only on the first row whose first letter matches the row's own, which is found by a linear scan
 * of the list held in data. If rows sharing a letter are not next to each other, later runs of
 * that letter get no header. Taps on the check area and the name area go to the adapter's
 * child-click listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.utils.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class CSChoseGroupFZUserAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {
    /**
     * Holds the same list the base adapter displays, so that getPositionForSection can scan it.
     * The empty list it starts with is replaced in the constructor.
     */
    List<PersionModle> data = new ArrayList<>();

    public CSChoseGroupFZUserAdapter(@Nullable List<PersionModle> data) {
        super(R.layout.item_chose_more, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        ImageView tylx = helper.getView(R.id.type);
        tylx.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        TextView textView = helper.getView(R.id.name);
        TextView catalogView = helper.getView(R.id.catalog);//每个开头第一个
        //获取分类的首字母，只在该字母的第一项显示
        String catalog = item.getFirstLetter();
        // Example: for first letters A, A, B, row 1 scans back to index 0 and hides its header,
        // while row 2 finds B at index 2 and shows "B".
        if (helper.getPosition() == getPositionForSection(catalog)) {
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(item.getFirstLetter().toUpperCase());
        } else {
            catalogView.setVisibility(View.GONE);
        }
        textView.setText(item.getName());


        ImageView head_pic = helper.getView(R.id.head_pic);
        // A new transform rounding all four corners with radius 8 is built on each bind, and white
        // shows until the avatar arrives.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8);
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(mContext).asBitmap().load(item.getAvatarUrl()).apply(options).into(head_pic);
        helper.addOnClickListener(R.id.type_rl).addOnClickListener(R.id.name_lay);
    }

    /**
     * Returns the index of the first item whose first letter equals section, ignoring case, or -1
     * when none matches, as on an empty list.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }

        return -1;
    }
}
