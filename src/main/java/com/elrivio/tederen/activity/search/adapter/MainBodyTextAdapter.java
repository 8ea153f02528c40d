/*
 * Builds an article detail screen from a flat list of MainBodyBean rows, where each row's item
 * type picks one of eight registered layouts. convert switches on the view type and wraps the
 * whole switch in one try block. Any exception, such as one from a null field, is logged, and the
 * row is left partly bound. Comment rows register the avatar and like icon as child click targets
 * for the host.
 */
package com.elrivio.tederen.activity.search.adapter;

import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.fragment.home.bean.MainBodyBean;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class MainBodyTextAdapter extends BaseMultiItemQuickAdapter<MainBodyBean, BaseViewHolder> {
    public static final int TYPE_BODY = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_AUTHOR = 2;
    public static final int TYPE_PARAGRAPH = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_TOTAL = 5;
    public static final int TYPE_COMMENT_HEADER = 6;
    public static final int TYPE_COMMENT_REPLY = 7;
    /**
     * Text shown in the like summary row when the comment count is exactly the string "0".
     */
    public static final String NOT_COMMENT = "暂无评论内容";

    public MainBodyTextAdapter(List<MainBodyBean> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_article_title);
        addItemType(TYPE_BODY, R.layout.item_article_header);
        addItemType(TYPE_AUTHOR, R.layout.item_article_author);
        addItemType(TYPE_PARAGRAPH, R.layout.item_article_paragrap);
        addItemType(TYPE_IMAGE, R.layout.item_article_image);
        addItemType(TYPE_TOTAL, R.layout.item_tv_love_total);
        addItemType(TYPE_COMMENT_HEADER, R.layout.item_comment_top);
        addItemType(TYPE_COMMENT_REPLY, R.layout.item_comment_me);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBodyBean item) {
        try {
            switch (helper.getItemViewType()) {
                case TYPE_HEADER:
                    helper.setText(R.id.tv_title, item.getTitle());
                    break;
                case TYPE_BODY:
                    //文字
                    helper.setText(R.id.tv_header, Html.fromHtml(item.getParagraph()));
                    break;
                case TYPE_AUTHOR:
                    //作者
                    helper.setText(R.id.tv_author, item.getAuthor().length() > 6 ? item.getAuthor().substring(0, 6) : item.getAuthor())
                            .setText(R.id.tv_source, item.getPublish().length() > 6 ? item.getPublish().substring(0, 6) : item.getPublish())
                            .setText(R.id.tv_time, item.getArticle_time().split(" ")[0])
                            .setText(R.id.tv_read_count, "阅读:" + item.getReadCount());
                    break;

                case TYPE_IMAGE:
                    //图片
                    if (item.getImageDiscription() == null || item.getImageDiscription().equals(""))
                        helper.setGone(R.id.tv_image_dis, false);
                    else
                        helper.setGone(R.id.tv_image_dis, true).setText(R.id.tv_image_dis, item.getImageDiscription());
                    SimpleDraweeView draweeView = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_image);
                    draweeView.setImageURI(item.getImage());
                    break;
                case TYPE_PARAGRAPH:
                    //段落
                    helper.setText(R.id.tv_paragraph, item.getParagraph());
                    break;
                case TYPE_TOTAL:
                    //总赞数 评论列表
                    TextView tv_list = (TextView) helper.getView(R.id.tv_love_list);
                    // The count is compared as a string, so only the exact text "0" shows the
                    // empty message and clears the compound drawables. Otherwise
                    // CommonUtils.setTextColor gets the view, the content and a suffix such as
                    // "等3人点赞" for a count of "3".
                    if (item.getCommentCount().equals("0")) {
                        tv_list.setText(NOT_COMMENT);
                        tv_list.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else
                        CommonUtils.setTextColor(tv_list, item.getContent(), "等" + item.getCommentCount() + "人点赞");
                    break;
                case TYPE_COMMENT_HEADER:
                    // The icon is chosen from the liked flag on every bind, so a recycled row
                    // never keeps the previous comment's state.
                    if (item.getIsLiked()) {
                        helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_blue));
                    } else {
                        helper.setImageDrawable(R.id.iv_comment_zan, MyApplication.getInstance().getResources().getDrawable(R.mipmap.zan_white));
                    }
                    // A null comment falls back to a default text. The time line is the floor, a
                    // colon, then the formatted comment time.
                    helper.setText(R.id.tv_top_name, item.getCommentName())
                            .setText(R.id.tv_comment, item.getCommentContent() == null ? "随便说说~" : item.getCommentContent())
                            .setText(R.id.tv_comment_top_time, item.getFloor() + "：" + DateFormat.formatDate(item.getCommentTime()))
                            .addOnClickListener(R.id.iv_comment_head)
                            .addOnClickListener(R.id.iv_comment_zan);
                    SimpleDraweeView head = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_comment_head);
                    head.setImageURI(item.getHeadImage());
                    break;
                case TYPE_COMMENT_REPLY:
                    // A false item-line flag shows the reply text and hides the divider; a true
                    // flag does the reverse.
                    if (!item.getItemLine()) {
                        helper.setGone(R.id.tv_for_me, true);
                        helper.setGone(R.id.tv_line, false);
                    } else {
                        helper.setGone(R.id.tv_for_me, false);
                        helper.setGone(R.id.tv_line, true);
                    }
                    // Without the understand flag the text is name, content and time via
                    // setTextColorAlpha. With the flag it is name, the reply word, reply name,
                    // content and time via setTextColor.
                    if (!item.isUnderstand()) {
                        helper.setText(R.id.tv_for_me, CommonUtils.setTextColorAlpha(item.getName() + "：", item.getContent() + " ", " " + DateFormat.formatDate(item.getCreatedTime())));
                    } else {
                        helper.setText(R.id.tv_for_me, CommonUtils.setTextColor(item.getName(), " 回复 ", item.getReplyName() + "：", item.getContent(), " " + DateFormat.formatDate(item.getCreatedTime())));
                    }
                    break;
            }
        } catch (Exception e) {
            Log.d("Exception", "convert: " + e);
        }
    }


}
