/*
 * Renders each reply under a topic comment as one text line, built by CommonUtils.setTextColor
 * from ordered segments, and chooses per item between a plain reply and a reply addressed to
 * someone.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuHuatiPinglunListModle;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class HuatiPinglunPinglunAdapter extends BaseQuickAdapter<XiaozuHuatiPinglunListModle.ItemsBean.TopicCommentReplyResultsBean,BaseViewHolder> {


    public HuatiPinglunPinglunAdapter(@Nullable List<XiaozuHuatiPinglunListModle.ItemsBean.TopicCommentReplyResultsBean> data) {
        super(R.layout.item_comment_pinglun_pinglun, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, XiaozuHuatiPinglunListModle.ItemsBean.TopicCommentReplyResultsBean item) {
        // When isIsUnderstand is false, the segments are the name with a colon, the content, and a
        // formatted time. When it is true, the reply name, a fixed connecting word and the
        // addressed name come first, so the line reads as one user answering another.
        if (!item.isIsUnderstand()){
            helper.setText(R.id.tv_for_me, CommonUtils.setTextColor(item.getName()+"：",item.getContent()+" "," "+DateFormat.formatDate(item.getCreatedTime())));
        }else {
            helper.setText(R.id.tv_for_me,
                    CommonUtils.setTextColor(item.getReplyName(), " 回复 ",item.getName()+"：",
                            item.getContent(),
                            " "+DateFormat.formatDate(item.getCreatedTime())));
        }
    }
}
