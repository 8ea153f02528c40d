/*
 * Renders a note's detail as a mixed list of text blocks, images, a praise summary and a linked
 * note card, picking the layout from each item's type. Only the praise summary and the note card
 * register child clicks; the owner's listener handles those taps.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.NoteDetailBean;
import com.elrivio.tederen.utils.CommonUtils;

import java.util.List;

public class NoteDetailAdapter extends BaseMultiItemQuickAdapter<NoteDetailBean.DataBean, BaseViewHolder> {

    public static final int TYPE_TXT = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_TOTAL = 3;
    public static final int TYPE_NOTE = 4;
    SimpleDraweeView view;

    public NoteDetailAdapter(List<NoteDetailBean.DataBean> list) {
        super(list);
        addItemType(TYPE_TXT, R.layout.item_txt);
        addItemType(TYPE_IMG, R.layout.item_img);
        addItemType(TYPE_TOTAL, R.layout.item_tv_love_total);
        addItemType(TYPE_NOTE, R.layout.view_note_biji);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteDetailBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_TOTAL:
                // With a nonzero count, the names and a suffix go to CommonUtils.setTextColor; a
                // count of 5 gives the suffix 等5人点赞. A zero count shows a fixed placeholder
                // instead.
                if (item.getCount() != 0) {
                    TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_love_list);
                    CommonUtils.setTextColor(textView, item.getNames(), "等" + item.getCount() + "人点赞");
                } else {
                    helper.setText(R.id.tv_love_list, "暂无其它人员点赞");
                }
                helper.addOnClickListener(R.id.tv_love_list);
                break;
            case TYPE_TXT:
                // Only null content hides the text view. An empty string still shows it, with no
                // text.
                if (item.getContent() != null) {
                    helper.setText(R.id.tv_txt, item.getContent())
                            .setGone(R.id.tv_txt, true);
                } else {
                    helper.setGone(R.id.tv_txt, false);
                }
                break;
            case TYPE_IMG:
                // This field holds the image view of whichever image row was bound last.
                view = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_img);
                view.setImageURI(item.getFile());
                break;
            case TYPE_NOTE:
                helper.setText(R.id.file_title, item.getTitle())
                        .addOnClickListener(R.id.m_view);
                TextView timeView = (TextView) helper.itemView.findViewById(R.id.file_time);
                // The author fills the format slot of the note string resource. The result is then
                // parsed as HTML, so markup in the resource renders as styled text.
                timeView.setText(Html.fromHtml(String.format(mContext.getResources().getString(R.string.note), item.getAuthor())));

                break;
        }
    }
}
