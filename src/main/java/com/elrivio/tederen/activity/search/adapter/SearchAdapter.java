/*
 * Lists search results of two kinds, selected by each item's type: articles and pending work
 * items. Article titles and summaries, and work-item titles, pass through
 * ChangeTextColor.matcherSearchTitle with one fixed color and the item's group name. The year
 * captured at construction shortens work-item dates.
 */
package com.elrivio.tederen.activity.search.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<ArticleList.ItemsBean, BaseViewHolder> {
    public static final int ART = 0;
    public static final int DAIB = 1;

    String currentYear;
    Date date;

    public SearchAdapter(@Nullable List<ArticleList.ItemsBean> data) {
        super(data);
        addItemType(ART, R.layout.item_search_result);// 文章
        addItemType(DAIB, R.layout.item_work_search); // 代办
        date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // Taken once, so an adapter that lives across a year change keeps comparing against the
        // old year.
        currentYear = format.format(date);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleList.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case ART:
                SpannableString content = ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getSummary(), item.getGroupName());
                helper.setText(R.id.tv_title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getTitle(), item.getGroupName()))
                        .setText(R.id.tvContent, content)
                        .setText(R.id.tv_source, item.getSource())
                        .setText(R.id.tv_read_count, item.getReadCount() + "");
                break;
            case DAIB:
                // Both lines are cleared first because holders are recycled. A work item with one
                // summary would otherwise keep the previous item's second line.
                helper.setText(R.id.content_lin1, "");
                helper.setText(R.id.content_lin2, "");
                if (item.getSummaries().size() > 0) {
                    helper.setText(R.id.content_lin1, (CharSequence) item.getSummaries().get(0));
                }
                if (item.getSummaries().size() > 1) {
                    helper.setText(R.id.content_lin2, (CharSequence) item.getSummaries().get(1));
                }
                helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getTitle(), item.getGroupName()));

                // If the date string contains the current year anywhere, its first five and last
                // three characters are dropped; otherwise only the last three are. A 16-character
                // value keeps characters 5 to 12 in the first case and 0 to 12 in the second.
                helper.setText(R.id.time, item.getCreatedDate().contains(currentYear) ? item.getCreatedDate().substring(5, item.getCreatedDate().length() - 3) : item.getCreatedDate().substring(0, item.getCreatedDate().length() - 3));


                TextView tvType = (TextView) helper.getView(R.id.type);
                // Three known states get their own label and color. Any other state, including
                // null, gets the fallback label and color.
                if ("Meeting".equals(item.getState())) {
                    tvType.setTextColor(Color.parseColor("#3395F6"));
                    tvType.setText("上会");
                } else if ("Checked".equals(item.getState())) {
                    tvType.setTextColor(Color.parseColor("#60BE36"));
                    tvType.setText("审批通过");
                } else if ("Denied".equals(item.getState())) {
                    tvType.setTextColor(Color.parseColor("#FF0000"));
                    tvType.setText("已拒绝");
                } else {
                    tvType.setTextColor(Color.parseColor("#FFB20C"));
                    tvType.setText("待审核");
                }
                break;
        }
    }
}
