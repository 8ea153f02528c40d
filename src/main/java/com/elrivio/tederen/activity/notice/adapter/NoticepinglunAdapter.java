/*
 * Lists notice comments in item_comment_pinglun rows with author, content, floor count, time and a
 * like icon. Each row holds a nested list driven by NoticePinglunPinglunAdapter for that comment's
 * replies. Taps on the head, name, like icon and text go to the child-click listener. Taps inside
 * the reply list go to the optional onitemlisner set through setonitemlisner.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.NoticePinglunModle;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class NoticepinglunAdapter extends BaseQuickAdapter<NoticePinglunModle.ItemsBean, BaseViewHolder> {

    /**
     * Null until setonitemlisner is called; while null, taps in the reply lists are ignored.
     */
    private onitemlisner onitemlisne;

    public NoticepinglunAdapter(@Nullable List<NoticePinglunModle.ItemsBean> data) {
        super(R.layout.item_comment_pinglun, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, NoticePinglunModle.ItemsBean item) {
        // Both branches set the icon, so a recycled row never keeps the previous like state.
        if (item.isIsLaud()) {
            helper.setImageDrawable(R.id.iv_comment_zan,
                    MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_blue));
        }
        else {
            helper.setImageDrawable(R.id.iv_comment_zan,
                    MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_white));
        }
        // A null content shows 随便说说~; the time line is the floor count, two spaces, then the
        // formatted time.
        helper.setText(R.id.tv_top_name,item.getName())
                .setText(R.id.tv_comment,item.getContent()==null?"随便说说~":item.getContent())
                .setText(R.id.tv_comment_top_time,item.getFloorCount()+"  "+ DateFormat.formatDate(item.getCreatedTime()))
                .addOnClickListener(R.id.iv_comment_head)
                .addOnClickListener(R.id.tv_top_name)
                .addOnClickListener(R.id.iv_comment_zan)
                .addOnClickListener(R.id.tv_comment);
        SimpleDraweeView picHead = helper.itemView.findViewById(R.id.iv_comment_head);
        picHead.setImageURI(item.getAvatarUrl());


       // A new layout manager and reply adapter are built on every bind, so the nested list always
       // matches this item's getNoticeCommentReplyResults.
       final RecyclerView commentPinglun = helper.getView(R.id.recyclerView);
        commentPinglun.setLayoutManager(new LinearLayoutManager(mContext));
        NoticePinglunPinglunAdapter nospa=   new NoticePinglunPinglunAdapter(item.getNoticeCommentReplyResults());
        nospa.setEnableLoadMore(false);
        // The lambda captures this bind's item, so position indexes that item's replies and
        // reports the tapped reply's name and id.
        nospa.setOnItemClickListener((adapter, view, position) -> {
            if (onitemlisne!=null){
               onitemlisne.toDetails(item.getNoticeCommentReplyResults().get(position).getName(),item.getNoticeCommentReplyResults().get(position).getId());
            }

        });
        // A child click on any reply reports the user id of the outer comment, not of the reply.
        nospa.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onitemlisne!=null){
                    onitemlisne.toPersion(item.getUserId());
                }
            }
        });
        commentPinglun.setAdapter(nospa);

    }

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    /**
     * toDetails receives a reply's name and id; toPersion receives a user id.
     */
    public interface  onitemlisner{
        void toDetails(String replyName, int replyid);
        void toPersion(int persionid);
    }
}
