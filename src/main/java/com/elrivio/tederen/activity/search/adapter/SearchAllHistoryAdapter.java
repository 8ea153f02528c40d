/*
 * Shows mixed search results in one layout, using searchType to pick the type label and which of
 * two name views carries text. Type 1 puts content in tvName and the name in the content line.
 * Type 2 uses tvName1, types 3 and 4 use tvName, and type 5 shows a title with the name and
 * switched time.
 */
package com.elrivio.tederen.activity.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.bean.SearchAllBean;
import com.elrivio.tederen.utils.DateFormat;

public class SearchAllHistoryAdapter extends BaseQuickAdapter<SearchAllBean.ItemsBean, BaseViewHolder> {
    SimpleDraweeView draweeView;

    public SearchAllHistoryAdapter(int layoutResId) {
        super(R.layout.item_msg_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean.ItemsBean item) {
        draweeView = (SimpleDraweeView) helper.itemView.findViewById(R.id.image);
        draweeView.setImageURI(item.getAvatarUrl());
        // Both name views are hidden up front so a recycled row starts clean. A searchType outside
        // 1 to 5 shows only the avatar, and the type label and content keep whatever the recycled
        // view held.
        helper.setGone(R.id.tvName1, false).setGone(R.id.tvName, false);
        if (item.getSearchType() == 1) {
            helper.setText(R.id.tv_msg_type, "通知")
                    .setText(R.id.tvName, item.getContent())
                    .setText(R.id.tv_content, item.getName())
                    .setGone(R.id.tvName1, false)
                    .setGone(R.id.tvName, true);
        } else if (item.getSearchType() == 2) {
            helper.setText(R.id.tv_msg_type, "通讯录")
                    .setText(R.id.tvName1, item.getName())
                    .setText(R.id.tv_content, item.getContent())
                    .setGone(R.id.tvName1, true)
                    .setGone(R.id.tvName, false);
        } else if (item.getSearchType() == 3) {
            helper.setText(R.id.tv_msg_type, "单聊")
                    .setText(R.id.tvName, item.getName())
                    .setText(R.id.tv_content, item.getContent())
                    .setGone(R.id.tvName1, false)
                    .setGone(R.id.tvName, true);
        } else if (item.getSearchType() == 4) {
            helper.setText(R.id.tv_msg_type, "群聊")
                    .setText(R.id.tvName, item.getName())
                    .setText(R.id.tv_content, item.getContent())
                    .setGone(R.id.tvName1, false)
                    .setGone(R.id.tvName, true);
        } else if (item.getSearchType() == 5) {
            // Exceptions here are swallowed. If one is thrown mid-chain, for example by
            // switchTime, the later setters are skipped and tvName stays hidden.
            try {
                helper.setText(R.id.tv_msg_type, "文章")
                        .setText(R.id.tvName, item.getTitle())
                        .setText(R.id.tv_content, item.getName() + " " + DateFormat.switchTime(item.getCreatedDate()))
                        .setGone(R.id.tvName, true);
                draweeView = (SimpleDraweeView) helper.itemView.findViewById(R.id.image);
                draweeView.setImageURI(item.getAvatarUrl());
            } catch (Exception e) {

            }
        }
    }
}
