/*
 * Renders each reply to a comment as one styled line in the nested reply list that
 * NoteCommentsAdapter builds.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.NoteComments;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class NoteReplayAdapter extends BaseQuickAdapter<NoteComments.ItemsBean.NoteCommentReplyResultsBean, BaseViewHolder> {

    public NoteReplayAdapter(@Nullable List<NoteComments.ItemsBean.NoteCommentReplyResultsBean> data) {
        super(R.layout.item_comment_pinglun_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteComments.ItemsBean.NoteCommentReplyResultsBean item) {
        //回复列表
        if (!item.isIsUnderstand()) {
            // When isIsUnderstand is false, the line reads name：content, then the formatted time,
            // passed to CommonUtils.setTextColor in that order.
            helper.setText(R.id.tv_for_me, CommonUtils.setTextColor(item.getName() + "：", item.getContent() + " ", " " + DateFormat.formatDate(item.getCreatedTime())));
        } else {
            // When true, the line reads replyName 回复 name：content, then the time, with the
            // segments passed in that order.
            helper.setText(R.id.tv_for_me, CommonUtils.setTextColor(item.getReplyName(), " 回复 ", item.getName() + "：", item.getContent(), " " + DateFormat.formatDate(item.getCreatedTime())));
        }
    }
}
