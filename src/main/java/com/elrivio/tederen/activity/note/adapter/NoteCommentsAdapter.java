/*
 * Shows comments, one fixed layout per comment, each with a nested list of its replies. Each bind
 * fills the header, the text and the praise icon. It then builds a new NoteReplayAdapter over that
 * comment's replies and puts it in the row's own RecyclerView. Tapping a reply passes that reply's
 * name and id to the listener set through setOnItemListener.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.NoteComments;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.utils.DateFormat;

public class NoteCommentsAdapter extends BaseQuickAdapter<NoteComments.ItemsBean, BaseViewHolder> {
    private onItemListener onItemListener;

    public static final int TYPE_SINGLE_REPLAY = 1;
    public static final int TYPE_TWO_REPLAY = 2;
    /**
     * Holds the reply list of whichever row was bound last; each convert overwrites it.
     */
    RecyclerView recyclerView;//回复列表

    public NoteCommentsAdapter() {
        super(R.layout.item_note_comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteComments.ItemsBean item) {
        SimpleDraweeView headPic = helper.itemView.findViewById(R.id.iv_comment_head);
        headPic.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.tv_top_name, item.getName())
                .setText(R.id.tv_comment_top_time, item.getFloorCount() + "：" + DateFormat.formatDate(item.getCreatedTime()))
                .setText(R.id.tv_comment, item.getContent())
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.iv_comment_zan);
        // The praise icon is set in both cases, so a recycled row never keeps the previous
        // comment's icon.
        if (item.isIsLaud()) {
            helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_blue));
        } else {
            helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_white));
        }
        recyclerView = (RecyclerView) helper.itemView.findViewById(R.id.rv_comments_replay);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        NoteReplayAdapter mAdapter = new NoteReplayAdapter(item.getNoteCommentReplyResults());
        recyclerView.setLayoutManager(layoutManager);
        // position indexes the same reply list given to the nested adapter. onItemListener must be
        // set before any reply is tapped, because it is called without a check.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemListener.toReplay(item.getNoteCommentReplyResults().get(position).getName(),
                        item.getNoteCommentReplyResults().get(position).getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void setOnItemListener(NoteCommentsAdapter.onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface onItemListener {
        void toReplay(String name, int replyId);
    }

}
