/*
 * Binds search results over a note list into two kinds of row, folders and note posts, each with
 * its own layout registered in the constructor. For every bound row, convert first hides the
 * swipe-menu actions and then fills the row by its view type. The search key feeds each row's
 * title text, and the selection flags switch the row between its normal and multi-select look.
 * Note rows then add an image grid or an attached-file card, chosen by the item's data type, with
 * grid cell widths worked out from the width w passed in. Child clicks are only registered here,
 * so the hosting screen handles them through the base adapter's child-click callback.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

/**
 * BaseMultiItemQuickAdapter picks each row's layout from the bean's item type, so every bean must
 * report TYPE_FOILDER or TYPE_WB, the only two types the constructor registers.
 */
public class SearchMyChoseBijiAdapter extends BaseMultiItemQuickAdapter<MyNoteBean.ItemsBean, BaseViewHolder> {
    public static final int TYPE_FOILDER = 0;//我的笔记文件夹
    public static final int TYPE_WB = 1;//文本
    /**
     * The search term given to ChangeTextColor.matcherSearchTitle for both folder names and note
     * titles.
     */
    public String key;
    /**
     * Row width in the same unit that PixelTool.dpToPx returns, used only to size the picture
     * cells of note rows.
     */
    int w = 0;

    public SearchMyChoseBijiAdapter(List<MyNoteBean.ItemsBean> data, String key, int w) {
        super(data);
        addItemType(TYPE_FOILDER, R.layout.item_bj_wjj);
        addItemType(TYPE_WB, R.layout.item_biji_huati);
        this.key = key;
        this.w = w;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyNoteBean.ItemsBean item) {
        // setGone with false sets a view to GONE, so every row starts with these menu actions
        // hidden; only tuodong is shown again, for note rows in multi-select mode.
        helper.setGone(R.id.zhiding, false);//隐藏置顶
        helper.setGone(R.id.yidong,false );//隐藏移动
        helper.setGone(R.id.chongmingming,false );//隐藏重命名
        helper.setGone(R.id.shanchu,false );//隐藏删除
        helper.setGone(R.id.tuodong, false);
        switch (helper.getItemViewType()) {
            case TYPE_FOILDER:
                helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41), item.getFolderName(), key));
                helper.setText(R.id.number, "" + item.getFileCount());
                ImageView image = helper.getView(R.id.image);
                // Role 1 shows the unlock icon with the public label and role 2 the lock icon with
                // the private label; any other value, including 0, shows the unlock icon with the
                // shared label followed by getEnjoyUser.
                if (item.getRoleId() == 1) {//公开
                    image.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "公开");
                } else if (item.getRoleId() == 2) {//私有
                    image.setImageResource(R.mipmap.note_lock);
                    helper.setText(R.id.issy_text, "私有");
                } else {
                    image.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "共享给："+item.getEnjoyUser());
                }
                // In multi-select mode the selection circle replaces the file count, and outside
                // it the count shows.
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.number).setVisibility(item.isShowSelecte() ? View.GONE : View.VISIBLE);
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                break;
            case TYPE_WB:
                helper.setText(R.id.title,ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41),item.getTitle(),key));
                helper.setText(R.id.chongmingming, "编辑");
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // The pinned badge shows only outside multi-select mode and only for pinned notes;
                // in select mode it is hidden whatever isIsTop returns.
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());//显示多选时禁止侧滑
                // The same view acts as a toggle, so its label follows the current pinned state.
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                ((SimpleDraweeView) helper.getView(R.id.head_pic)).setImageURI(item.getAvatarUrl());
                // Counts fall back to a text label when zero: 0 comments shows the comment label,
                // while 5 shows "5". Title and body views are shown only when their text is
                // non-empty.
                helper.setText(R.id.name, item.getName()).setText(R.id.time, DateFormat.switchTimeYearOrMonth(item.getCreatedDate()))
                        .setText(R.id.yuedushu, "阅读：" + item.getReadCount()).setText(R.id.context, item.getContent())
                        .setGone(R.id.title, !item.getTitle().equals("")).setGone(R.id.context, !item.getContent().equals(""))
                        .setText(R.id.pinglun, item.getCommentCount() > 0 ? item.getCommentCount() + "" : "评论")
                        .setText(R.id.zan, item.getPraiseCount() > 0 ? item.getPraiseCount() + "" : "赞")
                        .addOnClickListener(R.id.pinglun).addOnClickListener(R.id.zan).addOnClickListener(R.id.zhuanfa).addOnClickListener(R.id.file_lay);
                TextView tx = helper.getView(R.id.zan);
                // Liked and not-liked states each set both a text colour and a left-hand drawable,
                // so a reused view never keeps the other state's look.
                if (item.isPraise()) {
                    tx.setTextColor(Color.parseColor("#009AFF"));
                    tx.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yidianzhan),
                            null, null, null);
                } else {
                    tx.setTextColor(Color.parseColor("#515151"));
                    tx.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.dianzhang),
                            null, null, null);
                }
                // Both attachment views are reset to GONE before the data-type switch, because
                // holders are reused and a row with neither type would otherwise keep a previous
                // row's grid or file card.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setVisibility(View.GONE);
                LinearLayout fileLay = helper.getView(R.id.file_lay);
                fileLay.setVisibility(View.GONE);
                switch (item.getDataType()) {
                    case 2:
                        recyclerView.setVisibility(View.VISIBLE);
                        BijiPicAdapter mAdapter;
                        // Three or more images use three columns and one or two images use two
                        // columns. For example, with w = 1080 and dpToPx(42) = 126, each cell gets
                        // (1080 − 126) / 3 = 318.
                        if (item.getData().size() > 2) {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            mAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 42)) / 3);
                        } else {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            mAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 36)) / 2);
                        }
                        mAdapter.setEnableLoadMore(false);
                        // Touches on the image grid are passed to content_lay's onTouchEvent, and
                        // its result is returned, so pressing on pictures behaves like pressing
                        // the note body.
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return helper.getView(R.id.content_lay).onTouchEvent(event);
                            }
                        });
                        recyclerView.setAdapter(mAdapter);
                        break;
                    case 3:
                        fileLay.setVisibility(View.VISIBLE);
                        // The file card reads only the first entry of getData(), so dataType 3
                        // needs that list to hold at least one element.
                        helper.setText(R.id.item_name, item.getData().get(0).getTitle());
                        helper.setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                        // The icon is picked from the first entry's type code. Codes sharing a
                        // case share an icon, and any code not listed gets the same fallback icon
                        // as an unmatched name under 300.
                        switch (item.getData().get(0).getType()) {
                            case 2:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_huati);
                                break;
                            case 4:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_biji);
                                break;
                            case 5:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_tongzhi);
                                break;
                            case 6:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_zhanneixin);
                                break;
                            case 7:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_xiaozu);
                                break;
                            case 13:
                            case 12:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_bijiandshouchang_filder);
                                break;
                            case 601:
                            case 602:
                            case 603:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_baobiao);
                                break;
                            case 14:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_huiyijiyao);
                                break;
                            case 400:
                            case 500:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_huiyi);
                                break;
                            case 100:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_wenzhang);
                                break;
                            case 300:
                                // Checks run in order and the first substring found wins, so a
                                // title such as "plan.xlsx" matches "xls" and gets the spreadsheet
                                // icon before any later test runs.
                                if( item.getData().get(0).getTitle().contains("xls")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_excel);
                                }else if( item.getData().get(0).getTitle().contains("pdf")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_pdf);
                                }else if( item.getData().get(0).getTitle().contains("ppt")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_ppt);
                                }else if( item.getData().get(0).getTitle().contains("zip")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_zip);
                                }else if( item.getData().get(0).getTitle().contains("word")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_word);
                                }else if( item.getData().get(0).getTitle().contains("doc")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_word);
                                }else if( item.getData().get(0).getTitle().contains("docx")){
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_word);
                                }else {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_weizhi);
                                }
                                break;
                            default:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_weizhi);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    private ChoseMyBijiAdapter.onitemlisner onitemlisne;

    public interface onitemlisner {
        void toDetails(int pos, ImageView img, int type);
    }

    /**
     * Replaces any earlier listener. It takes the onitemlisner type declared in
     * ChoseMyBijiAdapter, not the interface nested in this class.
     */
    public void setonitemlisner(ChoseMyBijiAdapter.onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

}
