/*
 * Binds a mixed list of note items into RecyclerView rows of two kinds: folder rows and note rows,
 * each with the layout registered for its item type in the constructor. The base adapter calls
 * convert once per bound row. It fills the row from the item and switches the checkbox, drag
 * handle and top badge on or off from the item's selection-mode flag. It also registers child view
 * ids so the hosting screen gets clicks through the base adapter's child-click callback. Note rows
 * also show either a nested image grid, sized from the width passed to the constructor, or one
 * attachment card whose icon follows the first data entry's type code.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.annotation.SuppressLint;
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
import com.elrivio.tederen.utils.DateFormat;
import com.elrivio.tederen.utils.PixelTool;

import java.util.List;

/**
 * Each item's item type must equal one of the two type constants, because the base adapter uses
 * that value to pick the row layout and the branch taken in convert.
 */
public class OtherBijiAdapter extends BaseMultiItemQuickAdapter<MyNoteBean.ItemsBean, BaseViewHolder> {

    /**
     * Callback kept by setonitemlisner; the bind code here reports clicks through registered child
     * ids instead.
     */
    private onitemlisner onitemlisne;
    public static final int TYPE_FOILDER = 0;
    public static final int TYPE_WB = 1;
    /**
     * Available row width in pixels, used only to size the cells of the nested image grid.
     */
    int w;


    /**
     * Registers the folder layout under type 0 and the note layout under type 1 before any row is
     * bound; w should be the width the rows are laid out in.
     */
    public OtherBijiAdapter(List<MyNoteBean.ItemsBean> data,int w) {
        super(data);
        addItemType(TYPE_FOILDER, R.layout.item_bj_wjj);
        addItemType(TYPE_WB, R.layout.item_biji_huati);
        this.w=w;
    }


    /**
     * Rows are recycled, so every view whose state depends on the item is set again on each call,
     * in both branches, rather than only when it differs from a default.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, MyNoteBean.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_FOILDER://文件夹

                helper.setText(R.id.chongmingming, "重命名");
                helper.setText(R.id.title, item.getFolderName());
                helper.setText(R.id.number, item.getFileCount() + "");

                ImageView imageView = helper.getView(R.id.image);
                // Role 1 shows the open lock with the public label and role 2 the closed lock with
                // the private label. Any other role shows the open lock and a shared-with label
                // followed by getEnjoyUser.
                if (item.getRoleId() == 1) {
                    imageView.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "公开");
                } else if (item.getRoleId() == 2) {
                    imageView.setImageResource(R.mipmap.note_lock);
                    helper.setText(R.id.issy_text, "私有");
                } else {
                    helper.setText(R.id.issy_text, "共享给：" + item.getEnjoyUser());
                    imageView.setImageResource(R.mipmap.note_unlock);

                }
                // In selection mode the checkbox and drag handle appear and the file count is
                // hidden; outside it the reverse holds.
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.number).setVisibility(item.isShowSelecte() ? View.GONE : View.VISIBLE);

                // These ids reach the host's child-click handler, which must tell rows apart by
                // position, since both row types register the same ids.
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.chongmingming)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.yidong);
                ImageView imageView1 = helper.getView(R.id.xuanzhong_pic);
                imageView1.setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.cehua_lay);
                swipeMenuLayout.setSwipeEnable(item.isShowSelecte() ? false : true);
                helper.setText(R.id.zhiding,item.isIsTop()?"取消置顶":"置顶");

                // The pinned badge shows only for pinned items and never while selection mode is
                // on.
                if (!item.isShowSelecte()){
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                }else{
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);

                }

                // Folder rows end with swiping turned off whatever the selection-mode flag was.
                swipeMenuLayout.setSwipeEnable(false);
                break;
            case TYPE_WB:
                // The same button id reads as edit on note rows and as rename on folder rows.
                helper.setText(R.id.chongmingming, "编辑");
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()){
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
                }else{
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);

                }
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.chongmingming)
                        .addOnClickListener(R.id.yidong);
                ImageView imageView3 = helper.getView(R.id.xuanzhong_pic);
                imageView3.setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                SwipeMenuLayout swipeMenuLayout3 = helper.getView(R.id.cehua_lay);
                swipeMenuLayout3.setSwipeEnable(item.isShowSelecte() ? false : true);
                helper.setText(R.id.zhiding,item.isIsTop()?"取消置顶":"置顶");

                SimpleDraweeView head = helper.getView(R.id.head_pic);
                head.setImageURI(item.getAvatarUrl());
                // setGone shows a view when its flag is true, so title and body appear only when
                // non-empty; getTitle and getContent must not return null. Counts above zero are
                // shown as numbers, so zero comments shows the comment label instead of 0.
                helper.setText(R.id.name, item.getName())
                        .addOnClickListener(R.id.name)
                        .addOnClickListener(R.id.head_pic)
                        .setText(R.id.time, DateFormat.switchTimeYearOrMonth(item.getCreatedDate()))
                        .setText(R.id.yuedushu, "阅读：" + item.getReadCount())
                        .setText(R.id.title, item.getTitle())
                        .setText(R.id.context, item.getContent())
                        .setGone(R.id.title, !item.getTitle().equals(""))
                        .setGone(R.id.context, !(item.getContent()).equals(""))
                        .setText(R.id.pinglun, item.getCommentCount() > 0 ? (item.getCommentCount() + "") : "评论")
                        .setText(R.id.zan, item.getPraiseCount() > 0 ? (item.getPraiseCount() + "") : "赞")
                        .addOnClickListener(R.id.pinglun)
                        .addOnClickListener(R.id.zan)
                        .addOnClickListener(R.id.zhuanfa)
                        .addOnClickListener(R.id.file_lay);
                TextView textView = helper.getView(R.id.zan);
                // Liked notes get the blue text and filled icon; otherwise grey text and the
                // outline icon, set every time so a recycled row does not keep the old state.
                if (item.isPraise()) {
                    textView.setTextColor(Color.parseColor("#009AFF"));
                    textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yidianzhan), null, null, null);
                } else {
                    textView.setTextColor(Color.parseColor("#515151"));
                    textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.dianzhang), null, null, null);

                }
                // Both the image grid and the attachment card are hidden first, so a recycled row
                // never keeps the one its previous item used.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                BijiPicAdapter wbPlAdapter;
                recyclerView.setVisibility(View.GONE);
                LinearLayout linearLayout = helper.getView(R.id.file_lay);
                linearLayout.setVisibility(View.GONE);
                // Data type 2 shows images and 3 shows an attachment; any other value leaves both
                // hidden.
                switch (item.getDataType()) {
                    case 2://图片
                        recyclerView.setVisibility(View.VISIBLE);
                        // More than two images use three columns, two or fewer use two. For
                        // example, with w at 1080 and 42 dp giving 126 px, each cell is (1080 -
                        // 126) / 3 = 318 px. With two images and 36 dp giving 108 px, each is
                        // (1080 - 108) / 2 = 486 px. A fresh layout manager and adapter are built
                        // on every bind.
                        if (item.getData().size() > 2) {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            wbPlAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(),(w - PixelTool.dpToPx(mContext, 42)) / 3);
                        } else {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            wbPlAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 36)) / 2);
                        }
                        // The nested grid shows the whole list at once, so the base adapter's
                        // paging footer is turned off.
                        wbPlAdapter.setEnableLoadMore(false);
                        // Touches on the image grid are passed to content_lay, so the row reacts as
                        // if the row itself was touched. The return value of content_lay's handler
                        // decides whether the event is consumed.
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return helper.getView(R.id.content_lay).onTouchEvent(event);
                            }
                        });
                        recyclerView.setAdapter(wbPlAdapter);
                        break;
                    case 3://文件

                        linearLayout.setVisibility(View.VISIBLE);
                        // The attachment card reads only the first data entry, so a type 3 item
                        // must carry at least one entry, or get(0) throws.
                        helper.setText(R.id.item_name, item.getData().get(0).getTitle());
                        helper.setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                        ((ImageView) helper.getView(R.id.item_pic)).setImageDrawable(null);
                        // The icon was cleared just above, so type 1 and any code not listed leave
                        // the card without an image.
                        switch (item.getData().get(0).getType()) {
                            case 1:
                                break;
                            case 2://话题
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huati);

                                break;
                            case 4://笔记
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_biji);

                                break;
                            case 5://通知
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_tongzhi);
                                break;
                            case 6://站内信
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_zhanneixin);

                                break;
                            case 7://小组
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_xiaozu);

                                break;
                            case 12:
                            case 13://文件夹
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_bijiandshouchang_filder);

                                break;
                            case 14://会议纪要
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyijiyao);

                                break;
                            case 100:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_wenzhang);

                                break;
                            case 300://按文件名选择图标
                                // Matching is a case-sensitive substring test on the title,
                                // checked in this order. For example, "report.xlsx" contains "xls"
                                // and takes the spreadsheet icon. A title matching none of these
                                // gets the unknown-file icon.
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
                            // Codes 400 and 500 share the meeting icon.
                            case 400:
                            case 500://会议
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyi);

                                break;
                            // Codes 601, 602 and 603 share the report icon.
                            case 601:
                            case 602:
                            case 603://报表
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_baobiao);
                                break;
                        }
                        break;
                }
                // Note rows likewise end with swiping turned off.
                swipeMenuLayout3.setSwipeEnable(false);
                break;
        }
    }

    /**
     * Callback for opening an item's details, given the row position, an image view and a code for
     * where the request came from.
     */
    public interface onitemlisner {
        public void toDetails(int position, ImageView imageView, int fromwhere);
    }


    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }
}
