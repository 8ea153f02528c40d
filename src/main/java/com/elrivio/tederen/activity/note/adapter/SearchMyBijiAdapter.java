/*
 * Binds note search results to a RecyclerView with two row layouts, one for folders and one for
 * notes. BaseMultiItemQuickAdapter picks the layout from each item's type and then calls convert,
 * which fills the row through the BaseViewHolder. Both row kinds build their title from the search
 * key. Child views are registered as click targets, so the owning screen handles the row's buttons
 * through the library's child-click callback. Note rows may also build a nested picture grid sized
 * from the width given to the constructor.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.utils.ChangeTextColor;
import com.elrivio.tederen.utils.DateFormat;
import com.elrivio.tederen.utils.PixelTool;

import java.util.List;

public class SearchMyBijiAdapter extends BaseMultiItemQuickAdapter<MyNoteBean.ItemsBean, BaseViewHolder> {
    /**
     * Item type values. Each bean's type must equal one of these for addItemType to supply a
     * layout, and convert switches on the same values.
     */
    public static final int TYPE_FOILDER = 0;
    public static final int TYPE_WB = 1;
    /**
     * Search text passed to the title matcher for both row kinds. It is public and not final, so
     * it can be replaced, but rows already bound keep their old title until they are bound again.
     */
    public String key;
    /**
     * Width used to size picture cells in note rows. Results of dpToPx are subtracted from it, so
     * it is in pixels.
     */
    int itemWidth;

    public SearchMyBijiAdapter(List<MyNoteBean.ItemsBean> data, String key, int itemWidth) {
        super(data);
        //将多布局添加
        addItemType(TYPE_FOILDER, R.layout.item_bj_wjj);
        addItemType(TYPE_WB, R.layout.item_biji_huati);
        this.key = key;
        this.itemWidth = itemWidth;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean.ItemsBean item) {
        // View holders are reused across items, so each branch sets every visibility it touches in
        // both directions, clearing anything left over from the previous item.
        switch (helper.getItemViewType()) {
            case TYPE_FOILDER:
                SpannableString matcherSearchTitle;
                // The folder title is a SpannableString built by
                // ChangeTextColor.matcherSearchTitle from the folder name, the search key and the
                // colour rgb(234, 55, 41).
                matcherSearchTitle = ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getFolderName(), key);

                helper.setText(R.id.chongmingming, "重命名");
                helper.setText(R.id.title, matcherSearchTitle);
                helper.setText(R.id.number, item.getFileCount() + "");
                ImageView image = helper.getView(R.id.image);
                // roleId 1 gives the unlocked icon and the public label, and 2 gives the locked
                // icon and the private label. Any other value, including 0, falls to the unlocked
                // icon and the shared label followed by getEnjoyUser().
                if (item.getRoleId() == 1) {
                    image.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "公开");
                } else if (item.getRoleId() == 2) {
                    image.setImageResource(R.mipmap.note_lock);
                    helper.setText(R.id.issy_text, "私有");
                } else {
                    image.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "共享给：" + item.getEnjoyUser());
                }
                // In select mode (isShowSelecte true) the select box and drag handle appear and
                // the count is hidden; outside select mode it is the reverse.
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);//是否显示选中框
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);//是否显示拖动按钮
                helper.getView(R.id.number).setVisibility((!item.isShowSelecte()) ? View.VISIBLE : View.GONE);
                // Registering these ids routes their clicks to the adapter's child-click listener,
                // where the owner tells the buttons apart by view id.
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.chongmingming)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(false);//收拾侧滑功能
                // The zhiding label flips between two texts with isIsTop. The yz_zd_tt tag appears
                // only when the item is topped and select mode is off.
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                if (!item.isShowSelecte()) {//非多选状态才显示
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);//已置顶标签
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);//已置顶标签
                }
                break;
            case TYPE_WB:
                // Note rows reuse the folder rows' button ids but give chongmingming a different
                // label. Folder rows always have swiping turned off, while here swiping is enabled
                // only outside select mode.
                helper.setText(R.id.chongmingming, "编辑");
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);//是否显示选中框
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);//是否显示拖动按钮
                if (!item.isShowSelecte()) {//非多选状态才显示
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);//已置顶标签
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);//已置顶标签
                }
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.chongmingming)
                        .addOnClickListener(R.id.yidong);

                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());//收拾侧滑功能
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                ((SimpleDraweeView) helper.getView(R.id.head_pic)).setImageURI(item.getAvatarUrl());
                // setGone shows the title and context views only when their text is non-empty.
                // Counts above zero are shown as numbers; zero or below falls back to a fixed
                // label.
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.time, DateFormat.switchTimeYearOrMonth(item.getCreatedDate()))
                        .setText(R.id.yuedushu, "阅读：" + item.getReadCount())
                        .setText(R.id.context, item.getContent())
                        .setGone(R.id.title, !item.getTitle().equals(""))
                        .setGone(R.id.context, !item.getContent().equals(""))
                        .setText(R.id.pinglun, item.getCommentCount() > 0 ? item.getCommentCount() + "" : "评论")
                        .setText(R.id.zan, item.getPraiseCount() > 0 ? item.getPraiseCount() + "" : "赞")
                        .addOnClickListener(R.id.pinglun)
                        .addOnClickListener(R.id.name)
                        .addOnClickListener(R.id.head_pic)
                        .addOnClickListener(R.id.zan)
                        .addOnClickListener(R.id.zhuanfa)
                        .addOnClickListener(R.id.file_lay);
                // Both branches set the like view's colour and left drawable, so a reused row
                // never keeps the liked look of an earlier item.
                TextView textView = helper.getView(R.id.zan);
                if (item.isPraise()) {
                    textView.setTextColor(Color.parseColor("#009AFF"));
                    textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yidianzhan), null, null, null);
                } else {
                    textView.setTextColor(Color.parseColor("#515151"));
                    textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.dianzhang), null, null, null);
                }
                // Both attachment areas start hidden, and only the branch for the item's data type
                // shows one. Data type 0 and unlisted types leave both hidden.
                final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setVisibility(View.GONE);
                LinearLayout file_lay = helper.getView(R.id.file_lay);
                file_lay.setVisibility(View.GONE);
                switch (item.getDataType()) {
                    case 3://文件
                        file_lay.setVisibility(View.VISIBLE);
                        // File notes show only the first element of getData(), so that list must
                        // hold at least one element here.
                        helper.setText(R.id.item_name, item.getData().get(0).getTitle())
                                .setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                        // The element type picks the icon. Values that share a case share an icon,
                        // and unlisted values get the icon_new_weizhi fallback.
                        switch (item.getData().get(0).getType()) {
                            case 100:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_wenzhang);
                                break;
                            case 2:
                            case 21:
                                helper.setImageResource(R.id.item_pic, R.mipmap.p_huati);
                                break;
                            case 300:
                                // For type 300 the icon is chosen by substring checks on the
                                // title, made in order, so the first match wins. A title
                                // containing both xls and pdf gets the Excel icon. The checks are
                                // case-sensitive, so "PDF" alone falls through to the fallback
                                // icon.
                                if (item.getData().get(0).getTitle().contains("xls")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_excel);
                                } else if (item.getData().get(0).getTitle().contains("pdf")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_pdf);
                                } else if (item.getData().get(0).getTitle().contains("ppt")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_ppt);
                                } else if (item.getData().get(0).getTitle().contains("zip")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_zip);
                                } else if (item.getData().get(0).getTitle().contains("word")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                                } else if (item.getData().get(0).getTitle().contains("doc")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                                } else if (item.getData().get(0).getTitle().contains("docx")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                                } else {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                                }
                                break;
                            case 4:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_biji);
                                break;
                            case 5:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_tongzhi);
                                break;
                            case 6:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_zhanneixin);
                                break;
                            case 7:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_xiaozu);
                                break;
                            case 500:
                            case 400:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyi);
                                break;
                            case 12:
                            case 13:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_bijiandshouchang_filder);
                                break;
                            case 601:
                            case 602:
                            case 603:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_baobiao);
                                break;
                            case 14:
                                helper.setImageResource(R.id.item_pic, R.mipmap.p_shenpi);
                                break;
                            default:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                                break;

                        }
                        break;
                    case 2://图片
                        recyclerView.setVisibility(View.VISIBLE);
                        BijiPicAdapter adpater;
                        // More than two pictures use three columns, and one or two pictures use
                        // two. Cell width is itemWidth minus a dp margin, divided by the column
                        // count.
                        if (item.getData().size() > 2) {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            // For example, if itemWidth is 1080 and dpToPx returns 126 for 42 dp,
                            // each cell is (1080 - 126) / 3 = 318 pixels; integer division drops
                            // any remainder.
                            adpater = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (itemWidth - PixelTool.dpToPx(mContext, 42)) / 3);
                        } else {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            adpater = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (itemWidth - PixelTool.dpToPx(mContext, 36)) / 2);
                        }

                        // A new picture adapter and layout manager are created on every bind, so
                        // the nested grid carries no state from the item this holder showed
                        // before.
                        adpater.setEnableLoadMore(false);
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Touches on the grid are forwarded to content_lay's onTouchEvent
                                // and its result is returned. A press on the pictures therefore
                                // acts as a press on the row body instead of being taken by the
                                // nested list.
                                return helper.getView(R.id.content_lay).onTouchEvent(event);
                            }
                        });
                        recyclerView.setAdapter(adpater);
                        break;
                    case 0://文字
                    default:
                        break;
                }
                SpannableString matcherSearchTitle2;
                // The note title is set after the attachment switch, using the same matcher,
                // colour and key as folder titles.
                matcherSearchTitle2 = ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getTitle(), key);
                helper.setText(R.id.title, matcherSearchTitle2);
                break;
        }
    }
}
