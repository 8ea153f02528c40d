/*
 * Binds the replies under one comment; each row shows a styled line built by
 * CommonUtils.setTextColornew plus separate name views. Clicks on the name views and on that line
 * are registered as child clicks, which CommentpinglunAdapter turns into listener calls.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.CommemtPlModle;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class CommentPinglunPinglunAdapter extends BaseQuickAdapter<CommemtPlModle.ItemsBean.CommentReplyResultsBean, BaseViewHolder> {

    public CommentPinglunPinglunAdapter(@Nullable List<CommemtPlModle.ItemsBean.CommentReplyResultsBean> data) {
        super(R.layout.item_comment_pinglun_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommemtPlModle.ItemsBean.CommentReplyResultsBean item) {

        helper.addOnClickListener(R.id.name).addOnClickListener(R.id.name1).addOnClickListener(R.id.name2).addOnClickListener(R.id.tv_for_me);

        // When isIsUnderstand is false, the row is a plain reply: the name view shows, hflay is
        // hidden, and the line reads name, content, then time. When it is true, hflay shows both
        // the replier and target names, and the line adds a reply marker and the target's name.
        if (!item.isIsUnderstand()) {
            helper.setGone(R.id.name, true);
            helper.setGone(R.id.hflay, false);
            helper.setText(R.id.name, item.getName() + "：");
            helper.setText(R.id.tv_for_me, CommonUtils.setTextColornew(item.getName() + "：",item.getContent() + " ", (" "+DateFormat.formatDate(item.getCreatedTime()))));
        } else {
            helper.setGone(R.id.name, false);
            helper.setGone(R.id.hflay, true);
            helper.setText(R.id.name1, "" + item.getName()).setText(R.id.name2, item.getReplyName() + "：");
            helper.setText(R.id.tv_for_me,  CommonUtils.setTextColornew(item.getName()," 回复 ",item.getReplyName() + "：",item.getContent(),(" "+DateFormat.formatDate(item.getCreatedTime()))) );
        }

    }
}
