/*
 * Binds top-level comments, each with a like icon, name, content, floor number and time, plus a
 * nested list of its replies. Every bind creates a new CommentPinglunPinglunAdapter for that
 * comment's reply list. Its child clicks are mapped onto the onitemlisner set through
 * setonitemlisner. Clicks on the comment row's own views are registered as child clicks and reach
 * the host through the library's callback instead.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.CommemtPlModle;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class CommentpinglunAdapter extends BaseQuickAdapter<CommemtPlModle.ItemsBean, BaseViewHolder> {
    /**
     * Null until setonitemlisner is called; reply clicks are dropped while it is null.
     */
    private onitemlisner onitemlisne;
    public CommentpinglunAdapter(@Nullable List<CommemtPlModle.ItemsBean> data) {
        super(R.layout.item_comment_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommemtPlModle.ItemsBean item) {
        // The icon is set in both branches, so a recycled row always follows the current isIsLaud
        // value.
        if(item.isIsLaud()){
            helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_blue));
        }else{
            helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_white));
        }
        // The like count view is always blanked, and a null content shows a fixed placeholder text
        // instead.
        helper.setText(R.id.tv_top_name, item.getName())
                .setText(R.id.dianzan_number, "")
                .setText(R.id.tv_comment, (item.getContent()==null?"随便说说~":item.getContent()))
                .setText(R.id.tv_comment_top_time, item.getFloorCount()+"  "+DateFormat.formatDate(item.getCreatedTime()))
                .addOnClickListener(R.id.iv_comment_head)
                .addOnClickListener(R.id.tv_top_name)
                .addOnClickListener(R.id.tv_comment_top_time)
                .addOnClickListener(R.id.iv_comment_zan)
                .addOnClickListener(R.id.tv_comment);
        SimpleDraweeView human_head = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_comment_head);
        human_head.setImageURI(item.getAvatarUrl());
        RecyclerView rv = (RecyclerView) helper.getView(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter gets this item's reply list, so the position in its click callback
        // indexes that same list.
        CommentPinglunPinglunAdapter commentPinglunPinglunAdapter = new CommentPinglunPinglunAdapter(item.getCommentReplyResults());
        commentPinglunPinglunAdapter.setEnableLoadMore(false);
        commentPinglunPinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the reply text calls toDetails with the replier's name and the reply
                    // id. name and name1 open the replier's profile by userId, while name2 opens
                    // the target's profile by replyUserId.
                    case R.id.tv_for_me:
                        if (onitemlisne != null)
                            onitemlisne.toDetails(item.getCommentReplyResults().get(position).getName(), item.getCommentReplyResults().get(position).getId());
                        break;
                    case R.id.name1:
                    case R.id.name:
                        if (onitemlisne != null)
                            onitemlisne.toPersion(item.getCommentReplyResults().get(position).getUserId());
                        break;
                    case R.id.name2:
                        if (onitemlisne != null)
                            onitemlisne.toPersion(item.getCommentReplyResults().get(position).getReplyUserId());
                        break;
                }
            }
        });
        rv.setAdapter(commentPinglunPinglunAdapter);
    }

    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }

    public interface onitemlisner {
        void toPersion(int id);

        void toDetails(String name, int id);

    }
}
