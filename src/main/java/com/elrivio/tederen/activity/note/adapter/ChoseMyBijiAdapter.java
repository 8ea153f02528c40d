/*
 * Renders a mixed list of MyNoteBean.ItemsBean as folder rows or note rows. The library picks each
 * row's layout from the item's type, using the mapping registered in the constructor. convert
 * first hides five swipe-menu views, then fills the row for its type. A note row can hold a nested
 * picture grid sized from the width w, or a single-attachment panel whose icon comes from the
 * first data entry's type and title. The item's isShowSelecte flag drives selection mode, and
 * clicks on child views reach the host through the library's child-click callback.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class ChoseMyBijiAdapter extends BaseMultiItemQuickAdapter<MyNoteBean.ItemsBean, BaseViewHolder> {


    /**
     * Item type keys. BaseMultiItemQuickAdapter matches each item's reported type against these to
     * pick the layout registered in the constructor.
     */
    public static final int TYPE_FOILDER = 0;
    public static final int TYPE_WB = 1;
    private onitemlisner onitemlisne;
    /**
     * Row width used to size picture cells. It is treated as pixels, since dp values converted by
     * PixelTool are subtracted from it.
     */
    int w;

    public ChoseMyBijiAdapter(List<MyNoteBean.ItemsBean> data, int w) {
        super(data);
        addItemType(TYPE_FOILDER, R.layout.item_bj_wjj);
        addItemType(TYPE_WB, R.layout.item_biji_huati);
        this.w = w;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean.ItemsBean item) {
        // Recycled rows keep their earlier visibility, so these five views are hidden on every
        // bind. Of them, only tuodong is shown again, for note rows in selection mode.
        helper.setGone(R.id.zhiding,false);
        helper.setGone(R.id.yidong,false);
        helper.setGone(R.id.chongmingming,false);
        helper.setGone(R.id.shanchu,false);
        helper.setGone(R.id.tuodong,false);
        switch (helper.getItemViewType()) {
            case TYPE_WB:
                helper.setText(R.id.chongmingming,"编辑");
                // In selection mode the selection circle and drag handle show, and the pin marker
                // is hidden whatever isIsTop says. Outside selection mode the marker follows
                // isIsTop.
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                // Child clicks reach the host's OnItemChildClickListener with the clicked view,
                // whose id tells the actions apart.
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding).
                        addOnClickListener(R.id.shanchu).addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                // The pin action label switches between two fixed texts according to isIsTop.
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                ((SimpleDraweeView) helper.getView(R.id.head_pic)).setImageURI(item.getAvatarUrl());
                // The title and content views show only when their text is not empty. Because
                // equals is called on both, getTitle and getContent must not return null. Counts
                // above zero show as numbers, so 3 comments shows "3"; a zero count shows a fixed
                // word instead.
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.time, DateFormat.switchTimeYearOrMonth(item.getCreatedDate()))
                        .setText(R.id.yuedushu, "阅读：" + item.getReadCount())
                        .setText(R.id.title, item.getTitle())
                        .setText(R.id.context, item.getContent())
                        .setGone(R.id.title, !item.getTitle().equals(""))
                        .setGone(R.id.context, !item.getContent().equals(""))
                        .setText(R.id.pinglun, item.getCommentCount() > 0 ? item.getCommentCount() + "" : "评论")
                        .setText(R.id.zan, item.getPraiseCount() > 0 ? item.getPraiseCount() + "" : "赞")
                        .addOnClickListener(R.id.pinglun)
                        .addOnClickListener(R.id.zan)
                        .addOnClickListener(R.id.zhuanfa).
                        addOnClickListener(R.id.file_lay);
                // Liked notes get blue text and the filled icon, others grey text and the plain
                // icon. Both branches set the icon, so a recycled row never keeps the previous
                // item's icon.
                TextView tv = (TextView) helper.getView(R.id.zan);
                if (item.isPraise()) {
                    tv.setTextColor(Color.parseColor("#009AFF"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.yidianzhan);
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    tv.setTextColor(Color.parseColor("#515151"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dianzhang);
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // Both media areas are hidden first. dataType 2 then shows the picture grid, 3
                // shows the file panel, and any other value leaves both hidden.
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                recyclerView.setVisibility(View.GONE);
                LinearLayout file_lay= (LinearLayout) helper.getView(R.id.file_lay);
                file_lay.setVisibility(View.GONE);
                switch (item.getDataType()) {
                    //pic
                    case 2:
                        recyclerView.setVisibility(View.VISIBLE);
                        BijiPicAdapter bijiPicAdapter;
                        // More than two pictures use three columns, otherwise two; the cell width
                        // subtracts margins and then uses integer division. Example: w of 1080 px
                        // with 42dp converting to 126 px gives (1080 - 126) / 3 = 318 px per cell.
                        // In the two-column case, with 36dp as 108 px, it gives (1080 - 108) / 2 =
                        // 486 px.
                        if(item.getData().size()>2){
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            bijiPicAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 42)) / 3);
                        }else{
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            bijiPicAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 36)) / 2);
                        }
                        // The nested picture list never shows a load-more footer.
                        bijiPicAdapter.setEnableLoadMore(false);
                        // Touches over the grid are passed to content_lay's onTouchEvent and its
                        // result is returned. When content_lay consumes the event, the grid does
                        // not handle it itself, so the row body reacts to touches made over the
                        // pictures.
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return helper.getView(R.id.content_lay).onTouchEvent(event);
                            }
                        });
                        // A new adapter and layout manager are built on every bind, so nothing
                        // from the row's previous item carries over.
                        recyclerView.setAdapter(bijiPicAdapter);
                        break;
                    //file
                    case 3:
                        file_lay .setVisibility(View.VISIBLE);
                        // Only the first entry of getData() is read here and below, so the list
                        // must hold at least one element when dataType is 3.
                        helper.setText(R.id.item_name, item.getData().get(0).getTitle())
                                .setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                        // Type values not listed here show the unknown icon.
                        switch (item.getData().get(0).getType()) {
                            case 2:
                            case 21:
                                helper.setImageResource(R.id.item_pic,R.mipmap.p_huati);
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
                            case 300:
                                // Type 300 picks the icon by substring of the title, checked in
                                // order with the first match winning, so "a.xls.pdf" gets the
                                // spreadsheet icon. contains is case-sensitive, so "A.PDF" falls
                                // through to the unknown icon.
                                if(item.getData().get(0).getTitle().contains("xls")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_excel);
                                }else if(item.getData().get(0).getTitle().contains("pdf")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_pdf);
                                }else if(item.getData().get(0).getTitle().contains("ppt")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_ppt);
                                }else if(item.getData().get(0).getTitle().contains("zip")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_zip);
                                }else if(item.getData().get(0).getTitle().contains("word")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_word);
                                }else if(item.getData().get(0).getTitle().contains("doc")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_word);
                                }else if(item.getData().get(0).getTitle().contains("docx")) {
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_word);
                                }else{
                                    helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_weizhi);
                                }
                                break;
                            case 100:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_wenzhang);
                                break;
                            case 400:
                            case 500:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_huiyi);
                                break;
                            case 14:
                                helper.setImageResource(R.id.item_pic,R.mipmap.p_shenpi);
                                break;
                            case 12:
                            case 13:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_bijiandshouchang_filder);
                                break;
                            case 601:
                            case 602:
                            case 603:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_baobiao);
                                break;
                            default:
                                helper.setImageResource(R.id.item_pic,R.mipmap.icon_new_weizhi);
                                break;
                        }
                        break;
                }
                break;
            case TYPE_FOILDER:
                // roleId 1 and 2 get fixed labels with the unlocked and locked icons. Any other
                // value shows the unlocked icon and a label followed by getEnjoyUser().
                helper.setText(R.id.title, item.getFolderName());
                helper.setText(R.id.number, item.getFileCount() + "");
                ImageView imageView = helper.getView(R.id.image);
                if (item.getRoleId() == 1) {
                    imageView.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "公开");
                } else if(item.getRoleId() == 2) {
                    imageView.setImageResource(R.mipmap.note_lock);
                    helper.setText(R.id.issy_text, "私有");
                }else{
                    imageView.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "共享给："+item.getEnjoyUser());
                }
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // The file count is written to this view above, but the view is then hidden.
                helper.getView(R.id.number).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                // Unlike note rows, the folder pin marker follows isIsTop even in selection mode.
                helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }

    public interface onitemlisner {
        void toDetails(int beanid, ImageView iv, int category);


    }
}
