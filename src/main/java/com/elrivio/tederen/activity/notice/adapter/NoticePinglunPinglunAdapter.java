/*
 * Shows each reply under a notice comment as one line in tv_for_me. The line is built by
 * CommonUtils.setTextColor from text pieces plus a time from DateFormat.formatDate.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.NoticePinglunModle;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class NoticePinglunPinglunAdapter extends BaseQuickAdapter<NoticePinglunModle.ItemsBean.NoticeCommentReplyResultsBean, BaseViewHolder> {

    public NoticePinglunPinglunAdapter(@Nullable List<NoticePinglunModle.ItemsBean.NoticeCommentReplyResultsBean> data) {
        super(R.layout.item_comment_pinglun_pinglun, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NoticePinglunModle.ItemsBean.NoticeCommentReplyResultsBean item) {
        // When isIsUnderstand is false the line has three pieces. With name A and content hi they
        // are "A：", "hi " and " " followed by the time.
        if (!item.isIsUnderstand()){
                helper.setText(R.id.tv_for_me, CommonUtils.setTextColor(item.getName()+"：",
                                                                        item.getContent()+" ",
                                                                        " "+ DateFormat.formatDate(item.getCreatedTime())));

        }else {

                // Otherwise the line has five pieces: the reply name, " 回复 ", the name with "：",
                // the content and the time with a leading space.
                helper.setText(R.id.tv_for_me, CommonUtils.setTextColor(item.getReplyName(),
                        " 回复 ",
                        item.getName() + "：",
                        item.getContent(),
                        " "+ DateFormat.formatDate(item.getCreatedTime())));

        }
    }
}
