/*
 * Binds one row of a message detail list: the title, sender visibility, a joined recipient line, a
 * shortened timestamp, read and total counts, and a vertical stack of content blocks built from
 * item.getData(). convert runs each time the RecyclerView binds a holder, so each view it touches
 * is set from the current item. Every toggle sets both states, which keeps recycled holders from
 * carrying an earlier row's state. Taps on delete, bianji, yidushu and weidushu are only
 * registered here; whoever installs the adapter's child-click listener handles them.
 */
package com.elrivio.tederen.activity.zhanneixin.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinDetailsModle;

import java.util.List;

public class HuifuZhanneixinDetailsAdapter extends BaseQuickAdapter<ZhanneixinDetailsModle.ItemsBean, BaseViewHolder> {
    /**
     * Only the row layout id is fixed here; each row's content comes from the list handed to
     * BaseQuickAdapter.
     */
    public HuifuZhanneixinDetailsAdapter(@Nullable List<ZhanneixinDetailsModle.ItemsBean> data) {
        super(R.layout.item_zhanneixin_details_huifu, data);
    }

    /**
     * Precondition: getAddresseeUserMiddles(), getData() and getCreatedDate() must be non-null,
     * since each is dereferenced without a check.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZhanneixinDetailsModle.ItemsBean item) {
        // Registering delete and bianji as child-click ids sends taps on them to the adapter's
        // item-child click listener with this row's position, separate from the whole-row item
        // click.
        helper.setText(R.id.tv_title, item.getTitle()).
                addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.bianji);
        // BaseViewHolder.setGone(id, flag) shows the view when flag is true and sets it GONE when
        // false. So missiveType 1 shows noniming with the sender name and hides niming, and any
        // other value does the reverse. In that other case tv_author keeps whatever text it
        // already had.
        if (item.getMissiveType() == 1) {
            helper.setGone(R.id.noniming, true);
            helper.setText(R.id.tv_author, item.getSendName());
            helper.setGone(R.id.niming, false);
        } else {
            helper.setGone(R.id.noniming, false);
            helper.setGone(R.id.niming, true);
        }
        // The recipient line is built by appending each source name followed by the 、 separator.
        String usered="";
        for (int i = 0; i < item.getAddresseeUserMiddles().size(); i++) {
            usered +=(item.getAddresseeUserMiddles().get(i).getSourceName()+"、");
        }
        // Cuts the one trailing separator: names A and B give "A、B、" and then "A、B". An empty
        // recipient list leaves the string empty, so the label shows only its fixed prefix.
        if (usered.length()>0){
            usered = usered.substring(0, usered.length()-1);
        }
        // last_v is hidden only on the item that reports islast. It is shown again otherwise, so a
        // holder that once showed the last row gets it back.
        if(item.isIslast()){
            helper.getView(R.id.last_v).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.last_v).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.shoujianren,"收件人："+usered);
        // Keeps characters 5 to 15 of the creation date; for a value shaped yyyy-MM-dd HH:mm:ss
        // that is MM-dd HH:mm. A string shorter than 16 characters makes substring throw.
        helper.setText(R.id.tv_time, item.getCreatedDate().substring(5, 16));
        // readCount goes into yidushu and allCount into weidushu with a leading slash, so the two
        // neighbouring views read like 3/10 for readCount 3 and allCount 10.
        helper.setText(R.id.yidushu,  item.getReadCount() + "");
        helper.setText(R.id.weidushu, "/"+item.getAllCount());
        helper.addOnClickListener(R.id.yidushu).
                addOnClickListener(R.id.weidushu);
        // ll_main is emptied first because the holder is reused. Without removeAllViews, blocks
        // from the previously bound item would stay above this item's blocks.
        LinearLayout ll_main = (LinearLayout) helper.getView(R.id.ll_main);
        ll_main.removeAllViews();
        View view;
        // One child is inflated and appended per entry of getData(), in list order, so the
        // on-screen order follows the data order.
        for (int i = 0; i < item.getData().size(); i++) {
            TextView tv_title;
            // Only types 1 and 2 bind differently. Types 3 through 14 all put getTitle() in
            // file_title and getAuthor() in file_time, and differ only in the inflated layout. A
            // type outside 1 to 14 matches no case and adds no block.
            switch (item.getData().get(i).getType()) {
                case 1:
                    // Inflating with a null parent drops the layout_* attributes on the inflated
                    // root, so addView gives the child LinearLayout's default layout params.
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_text, null);
                    tv_title=view.findViewById(R.id.text);
                    tv_title.setText(item.getData().get(i).getText());
                    ll_main.addView(view);
                    break;
                case 2:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_pic, null);
                    ImageView imageView=view.findViewById(R.id.pic);
                    // Glide loads getFile() into pic asynchronously, so the image can appear after
                    // the row is already on screen.
                    Glide.with(mContext).load(item.getData().get(i).getFile()).into(imageView);
                    ll_main.addView(view);
                    break;
                case 3:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_file, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    // For every type from 3 to 14, file_time receives the author string rather
                    // than a time value.
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 4:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_wenzhang, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 5:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_tongzhi, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 6:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_huati, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 7:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_biji, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 8:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_shouchang, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 9:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_zhanneixin, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 10:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_xiaozu, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 11:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_huiyi, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 12:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_shouchangwjj, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 13:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_bijiwjj, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
                case 14:
                    view = LayoutInflater.from(mContext).inflate(R.layout.view_huati_details_head_shenpi, null);
                    tv_title=view.findViewById(R.id.file_title);
                    tv_title.setText(item.getData().get(i).getTitle());
                    tv_title=view.findViewById(R.id.file_time);
                    tv_title.setText(item.getData().get(i).getAuthor());
                    ll_main.addView(view);
                    break;
            }
        }

    }

}
