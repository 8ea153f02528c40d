/*
 * Renders a mixed list of note folders and note entries from MyNoteBean.ItemsBean, with
 * drag-to-reorder support from BaseItemDraggableAdapter. Each view type is mapped to a layout in a
 * SparseArray filled by the constructor. getDefItemViewType reads the type from each item,
 * onCreateDefViewHolder inflates the mapped layout, and convert binds the row's fields for that
 * type. Each item's isShowSelecte flag switches a row between selection mode (selection circle and
 * drag handle shown, swipe menu disabled) and normal mode. Note rows also show either a nested
 * picture grid or a single attachment card, depending on their data type.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.utils.DateFormat;
import com.elrivio.tederen.utils.PixelTool;

import java.util.List;

/**
 * K is the holder type produced by createBaseViewHolder; rows are bound from MyNoteBean.ItemsBean.
 */
public class MyBijiAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseItemDraggableAdapter<MyNoteBean.ItemsBean, K> {
    /**
     * View type values must equal what items return from getItemType, since getDefItemViewType
     * passes that value straight through.
     */
    public static final int TYPE_FOILDER = 0;
    public static final int TYPE_WB = 1;
    /**
     * Maps each view type to a layout resource id; it has no initializer, so addItemType creates
     * it on first use.
     */
    private SparseArray<Integer> layouts;
    /**
     * Fallback layout id that getLayoutId returns when a view type has no registered layout.
     */
    public static final int TYPE_NOT_FOUND = -404;
    /**
     * View type given to items that are not MultiItemEntity; it only gets a layout through
     * setDefaultViewTypeLayout.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    /**
     * Available width in pixels, used to size picture grid cells; the dp margins are converted to
     * pixels before being subtracted from it.
     */
    int w;

    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisner) {
        onitemlisne = onitemlisner;
    }

    /**
     * Callback that receives a position, an image view and a type; it is stored by
     * setonitemlisner.
     */
    public interface onitemlisner {

        void toDetails(int position, ImageView view, int type);

    }

    /**
     * Both types are registered here, so their layouts exist before the first holder is created.
     */
    public MyBijiAdapter(List<MyNoteBean.ItemsBean> data, int w) {
        super(data);

        addItemType(TYPE_FOILDER, R.layout.item_bj_wjj);
        addItemType(TYPE_WB, R.layout.item_biji_huati);
        Log.e("w", w + "");
        this.w = w;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean.ItemsBean item) {
        // Branches on the type that getDefItemViewType returned for this position.
        switch (helper.getItemViewType()) {
            case TYPE_FOILDER:
                // On folder rows the shared swipe-menu button reads "rename"; on note rows the
                // same id reads "edit".
                helper.setText(R.id.chongmingming, "重命名");
                helper.setText(R.id.title, item.getFolderName());
                // The count text is left empty when it is zero or less, e.g. 0 shows nothing and 5
                // shows "5".
                helper.setText(R.id.number, item.getFileCount() > 0 ? item.getFileCount() + "" : "");
                ImageView imgolock = helper.getView(R.id.image);
                // Role 1 shows an open lock and "public", role 2 a closed lock and "private"; any
                // other role shows an open lock and the users it is shared with.
                if (item.getRoleId() == 1) {
                    imgolock.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "公开");
                } else if (item.getRoleId() == 2) {
                    imgolock.setImageResource(R.mipmap.note_lock);
                    helper.setText(R.id.issy_text, "私有");
                } else {
                    imgolock.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "共享给：" + item.getEnjoyUser());
                }
                // In selection mode the selection circle and drag handle appear and the file count
                // is hidden; in normal mode it is the reverse.
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte()?View.VISIBLE:View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.number).setVisibility(item.isShowSelecte() ? View.GONE : View.VISIBLE);
                // These child ids are reported through the base adapter's child-click listener,
                // not through the whole-row click.
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding).addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                // The pin button toggles its label between "unpin" and "pin" from the item's top
                // flag.
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");

                // The pinned badge shows only outside selection mode, so a pinned item in
                // selection mode has no badge.
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }



                break;
            case TYPE_WB:
                helper.setText(R.id.chongmingming, "编辑");
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte()?View.VISIBLE:View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // Same badge rule as folder rows: hidden in selection mode even when the item is
                // pinned.
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                ((SimpleDraweeView) helper.getView(R.id.head_pic)).setImageURI(item.getAvatarUrl());
                // setGone shows a view when the flag is true, so title and content appear only
                // when they are non-empty; zero comment and like counts are replaced by the words
                // "comment" and "like".
                helper.setText(R.id.name, item.getName()).addOnClickListener(R.id.name).addOnClickListener(R.id.head_pic)
                        .setText(R.id.time, DateFormat.switchTimeYearOrMonth(item.getCreatedDate()))
                        .setText(R.id.yuedushu, "阅读：" + item.getReadCount())
                        .setText(R.id.title, item.getTitle())
                        .setText(R.id.context, item.getContent())
                        .setGone(R.id.title, !item.getTitle().equals(""))
                        .setGone(R.id.context, !item.getContent().equals(""))
                        .setText(R.id.pinglun, item.getCommentCount() > 0 ? item.getCommentCount() + "" : "评论")
                        .setText(R.id.zan, item.getPraiseCount() > 0 ? item.getPraiseCount() + "" : "赞")
                        .addOnClickListener(R.id.pinglun).addOnClickListener(R.id.zan).addOnClickListener(R.id.zhuanfa).addOnClickListener(R.id.file_lay);
                TextView zan = helper.getView(R.id.zan);
                // A liked note gets blue text and the filled like icon, otherwise grey text and
                // the outline icon.
                if (item.isPraise()) {
                    zan.setTextColor(Color.parseColor("#009AFF"));
                    zan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yidianzhan), null, null, null);
                } else {
                    zan.setTextColor(Color.parseColor("#515151"));
                    zan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.dianzhang), null, null, null);
                }
                // Both attachment areas are hidden first because holders are recycled; a row that
                // showed pictures earlier would otherwise keep showing them.
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                recyclerView.setVisibility(View.GONE);
                LinearLayout file_lay = (LinearLayout) helper.getView(R.id.file_lay);
                file_lay.setVisibility(View.GONE);
                // Data type 2 shows a picture grid and 3 a single attachment card; any other value
                // leaves both hidden.
                switch (item.getDataType()) {
                    case 2:
                        recyclerView.setVisibility(View.VISIBLE);
                        BijiPicAdapter bijiPicAdapter;
                        // More than two pictures use three columns with cell width (w - 42dp) / 3;
                        // at density 3 and w = 1080, 42dp is 126px, giving 318px cells.
                        if (item.getData().size() > 2) {
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            bijiPicAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 14 * 3)) / 3);
                        } else {
                            // One or two pictures use two columns with cell width (w - 36dp) / 2;
                            // at density 3 and w = 1080, 36dp is 108px, giving 486px cells.
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            bijiPicAdapter = new BijiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 14 * 2 + 8)) / 2);

                        }
                        // The nested grid shows its whole list at once, so paging is turned off.
                        bijiPicAdapter.setEnableLoadMore(false);
                        // Forward touches on the picture grid to the item content so the whole item stays clickable
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // The grid's touch result is whatever content_lay returns, so taps
                                // on the pictures behave like taps on the note body.
                                return helper.getView(R.id.content_lay).onTouchEvent(event);
                            }
                        });
                        // A new picture adapter is built on every bind, so a recycled row never
                        // keeps the previous note's pictures.
                        recyclerView.setAdapter(bijiPicAdapter);
                        break;
                    case 3:
                        file_lay.setVisibility(View.VISIBLE);
                        // The card reads only the first data element, so type 3 needs a non-empty
                        // data list.
                        helper.setText(R.id.item_name, item.getData().get(0).getTitle());
                        // The author line shows only when the author is neither null nor empty.
                        if (item.getData().get(0).getAuthor() != null && !"".equals(item.getData().get(0).getAuthor())) {
                            helper.setGone(R.id.item_miaoshu, true);
                            helper.setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                        } else {
                            helper.setGone(R.id.item_miaoshu, false);
                            helper.setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                        }

                        // The icon is chosen from the attachment's type code; any code not listed
                        // here gets the unknown-file icon.
                        switch (item.getData().get(0).getType()) {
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
                            case 400:
                                helper.setImageResource(R.id.item_pic, R.mipmap.huiyijiyao_new_gx);
                                break;
                            case 500:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyi);
                                break;
                            case 21:
                                helper.setImageResource(R.id.item_pic, R.mipmap.p_huati);
                                break;
                            case 2:
                                helper.setImageResource(R.id.item_pic, R.mipmap.p_huati);
                                break;
                            case 100:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_wenzhang);
                                break;
                            case 300:
                                // File icons come from the first matching substring of the title,
                                // checked in this order, e.g. "plan.xls.pdf" gets the Excel icon;
                                // matching is case-sensitive, so "REPORT.PDF" gets the
                                // unknown-file icon.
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
                            // Codes 601 to 603 share the report icon.
                            case 601:
                            case 602:
                            case 603:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_baobiao);
                                break;
                            // Codes 12 and 13 share one folder icon.
                            case 12:
                            case 13:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_bijiandshouchang_filder);
                                break;
                            case 14:
                                helper.setImageResource(R.id.item_pic, R.mipmap.p_shenpi);
                                break;
                            default:
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                                break;
                        }
                        break;

                }


                break;
        }

    }


    @Override
    protected int getDefItemViewType(int position) {
        // The view type comes from the item itself, so any item that is not a MultiItemEntity
        // falls back to DEFAULT_VIEW_TYPE.
        Object item = mData.get(position);
        if (item instanceof MultiItemEntity)
            return ((MultiItemEntity) item).getItemType();

        return DEFAULT_VIEW_TYPE;
    }

    /**
     * Gives items that are not MultiItemEntity a layout; without this call their holders get
     * TYPE_NOT_FOUND as the layout id.
     */
    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout registered for the view type through the base class's holder
        // factory.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // Returns TYPE_NOT_FOUND rather than null when the type was never registered.
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * Registering a type again replaces its earlier layout.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseArray<>();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions are adjusted by the base class; -1 means the holder no longer maps to a data
        // index.
        int fromPosition = getViewHolderPosition(source);
        int toPosition = getViewHolderPosition(target);
        // The move is skipped when either end is invalid, so the base class never swaps data at
        // index -1.
        if (fromPosition == -1 || toPosition == -1) {
            return;
        }
        super.onItemDragMoving(source, target);
    }


}
