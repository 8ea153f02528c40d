/*
 * Binds comment rows: the praise icon, name, text, floor number with formatted time, avatar, and a
 * nested vertical list of replies. Every bind builds a new reply adapter from the item's reply
 * list. Tapping a reply passes that reply's name and id to the registered listener if one is set.
 * Avatar, name, praise icon and comment text are registered as child clicks for the host.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuHuatiPinglunListModle;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class XiaozhuHuatipinglunAdapter
        extends BaseQuickAdapter<XiaozuHuatiPinglunListModle.ItemsBean, BaseViewHolder> {
    public interface onitemlisner{
        void toDetails(String name,int id);
    }
    /**
     * Stays null until setonitemlisner is called; while null, reply taps do nothing.
     */
    private XiaozhuHuatipinglunAdapter.onitemlisner onitemlisne;

    public void setonitemlisner(XiaozhuHuatipinglunAdapter.onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }
    public XiaozhuHuatipinglunAdapter(@Nullable List<XiaozuHuatiPinglunListModle.ItemsBean> data) {
        super(R.layout.item_comment_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozuHuatiPinglunListModle.ItemsBean data) {
        // The icon is set on every bind, so a recycled row never keeps the previous comment's
        // praise state.
        if(data.isIsLaud()){
            helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_blue));
        }else {
            helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_white));
        }
        helper.setText(R.id.tv_top_name, data.getName())
                .setText(R.id.tv_comment, data.getContent() == null ? "随便说说~" : data.getContent())
                .setText(R.id.tv_comment_top_time, data.getFloorCount() + "  " + DateFormat.formatDate(data.getCreatedTime()))
                .addOnClickListener(R.id.iv_comment_head)
                .addOnClickListener(R.id.tv_top_name)
                .addOnClickListener(R.id.iv_comment_zan)
                .addOnClickListener(R.id.tv_comment);
        SimpleDraweeView mSimpleView = helper.itemView.findViewById(R.id.iv_comment_head);
        mSimpleView.setImageURI(data.getAvatarUrl());
        //为评论列表的评论列表设置一个适配器
        RecyclerView mRecyclerView2 = helper.getView(R.id.recyclerView);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
       HuatiPinglunPinglunAdapter mAdapter2 = new HuatiPinglunPinglunAdapter(data.getTopicCommentReplyResults());
        mAdapter2.setEnableLoadMore(false);
        // The listener reads the reply list at tap time and uses the nested adapter's position i
        // as the index into it.
        mAdapter2.setOnItemClickListener((adapter, view1, i) -> {
            if(onitemlisne!=null){
                onitemlisne.toDetails(data.getTopicCommentReplyResults().get(i).getName(),data.getTopicCommentReplyResults().get(i).getId());
            }
        });
        mRecyclerView2.setAdapter(mAdapter2);
    }
}
