/*
 * Binds the rows of a draggable collection list, picking a layout for each item type and filling
 * it from MyStoreBean.ItemsBean data. The constructor fills the layouts map through addItemType.
 * getDefItemViewType reads each item's own type, onCreateDefViewHolder inflates the layout mapped
 * to that type, and convert fills the views for each group of types. In every branch the item's
 * selection-mode flag shows the select and drag handles, hides the pinned badge and turns off the
 * swipe menu. convert also registers child click targets, so the host screen receives taps on
 * select, open, pin, delete and move, plus rename on folder-group rows.
 */
package com.elrivio.tederen.activity.store.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;

import java.util.List;

/**
 * The type constants are the values each item's getItemType returns, and several share a layout.
 * For example, types 0, 12 and 13 all inflate item_sc_wjj, type 300 reuses the article layout, and
 * type 400 reuses the meeting layout.
 */
public class MyCollectionNewAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseItemDraggableAdapter<MyStoreBean.ItemsBean, K> {

    /**
     * 文件类型
     */
    public static final int TYPE_FILE = 0;
    /**
     * 文章
     */
    public static final int TYPE_WZ = 1;
    /**
     * 话题/消息
     */
    public static final int TYPE_HT = 2;
    /**
     * 话题/消息
     */
    public static final int TYPE_HT_NEW = 21;
    /**
     * 收藏
     */
    public static final int TYPE_SC = 3;
    /**
     * 笔记
     */
    public static final int TYPE_BJ = 4;
    /**
     * 通知
     */
    public static final int TYPE_TZ = 5;
    /**
     * 站内信
     */
    public static final int TYPE_ZNX = 6;
    /**
     * 小组
     */
    public static final int TYPE_XZ = 7;
    /**
     * 会议
     */
    public static final int TYPE_HY = 8;
    /**
     * 收藏文件夹
     */
    public static final int TYPE_SCWJJ = 12;
    /**
     * Bound in the same folder/document branch as TYPE_FILE and TYPE_SCWJJ.
     */
    public static final int TYPE_BJWJJ = 13;
    /**
     * 会议纪要
     */
    public static final int TYPE_HYJY = 400;

    /**
     * Bound in its own branch, which shows a file size and a thumbnail or file-type icon instead
     * of an author.
     */
    public static final int TYPE_F = 300;

    /**
     * Maps a view type to its layout resource. It is created by the first addItemType call, and
     * the constructor makes that call, so the map exists once construction finishes.
     */
    private SparseArray<Integer> layouts;

    /**
     * Returned by getDefItemViewType for an item that is not a MultiItemEntity. It has a layout
     * only after setDefaultViewTypeLayout is called.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    /**
     * Fallback value that getLayoutId returns when no layout was registered for a view type.
     */
    public static final int TYPE_NOT_FOUND = -404;

    /**
     * Registers 14 type-to-layout pairs. A type missing here gets TYPE_NOT_FOUND as its layout id
     * in onCreateDefViewHolder.
     */
    public MyCollectionNewAdapter(List<MyStoreBean.ItemsBean> data) {
        super(data);
        addItemType(TYPE_FILE, R.layout.item_sc_wjj);
        addItemType(TYPE_BJWJJ, R.layout.item_sc_wjj);
        addItemType(TYPE_SCWJJ, R.layout.item_sc_wjj);
        addItemType(TYPE_WZ, R.layout.item_sc_wenzhang);
        addItemType(TYPE_HT, R.layout.item_sc_huati);
        addItemType(TYPE_HT_NEW, R.layout.item_sc_huati);
        addItemType(TYPE_SC, R.layout.item_sc_sc);
        addItemType(TYPE_BJ, R.layout.item_sc_biji);
        addItemType(TYPE_TZ, R.layout.item_sc_tongzhi);
        addItemType(TYPE_ZNX, R.layout.item_sc_zhanneixin);
        addItemType(TYPE_XZ, R.layout.item_sc_xiaozu);
        addItemType(TYPE_HY, R.layout.item_sc_huiyi);
        addItemType(TYPE_F, R.layout.item_sc_wenzhang);
        addItemType(TYPE_HYJY, R.layout.item_sc_huiyi);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStoreBean.ItemsBean item) {
        // The view type equals the item's getItemType, so items of one type always share a branch
        // and a layout.
        switch (helper.getItemViewType()) {
            case TYPE_WZ:
            case TYPE_SC:
            case TYPE_HY:
            case TYPE_BJ:
            case TYPE_TZ:
            case TYPE_ZNX:
            case TYPE_XZ:
            case TYPE_HT:
            case TYPE_HT_NEW:
            case TYPE_HYJY:
                // The boolean passed to setGone is the visible flag, so a non-empty author shows
                // the description view and a null or empty author hides it.
                if (item.getData().getAuthor() != null && !"".equals(item.getData().getAuthor())) {
                    helper.setGone(R.id.miaoshu, true);
                    helper.setText(R.id.miaoshu, item.getData().getAuthor());
                } else {
                    helper.setGone(R.id.miaoshu, false);
                    helper.setText(R.id.miaoshu, item.getData().getAuthor());
                }
                helper.setText(R.id.name, item.getTitle());
                //是否显示选中
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte()? View.VISIBLE : View.GONE);
                // Selection mode shows both the select circle and the drag handle. Outside
                // selection mode both are GONE.
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte()? View.VISIBLE : View.GONE);
                // The pinned badge shows only for a pinned item outside selection mode. In
                // selection mode it is hidden even for pinned items.
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                //设置事件
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                //选中状态
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                // The swipe-menu pin button reads as unpin for a pinned item and as pin otherwise,
                // so one button toggles the state.
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                break;
            case TYPE_FILE:
            case TYPE_BJWJJ:
            case TYPE_SCWJJ:
                // An attributeValue of 2 marks a folder row. Any other value takes the document
                // branch below, which uses the title instead of the folder name.
                if (item.getAttributeValue() == 2) {
                    //文件夹
                    helper.setText(R.id.title, item.getFolderName());
                    // A positive count shows as its digits, e.g. 5 gives "5". A count of zero or
                    // less leaves the number blank.
                    helper.setText(R.id.number, item.getFileCount() > 0 ? item.getFileCount() + "" : "");
                    ImageView imageView = helper.getView(R.id.image);
                    // Role 1 shows the unlocked icon with the public label, and role 2 shows the
                    // locked icon with the private label. Any other role shows the unlocked icon
                    // and lists the users the folder is shared with.
                    if (item.getRoleId() == 1) {
                        imageView.setImageResource(R.mipmap.note_unlock);
                        helper.setText(R.id.issy_text, "公开");
                    } else if (item.getRoleId() == 2) {
                        imageView.setImageResource(R.mipmap.note_lock);
                        helper.setText(R.id.issy_text, "私有");
                    } else {
                        imageView.setImageResource(R.mipmap.note_unlock);
                        helper.setText(R.id.issy_text, "共享给：" + item.getEnjoyUser());
                    }
                    helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte()? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte()? View.VISIBLE : View.GONE);
                    //false时显示  true时隐藏
                    helper.getView(R.id.number).setVisibility(!item.isShowSelecte() ? View.VISIBLE : View.GONE);
                    helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding).addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                    //设置选中状态
                    ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                    ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                    //置顶或取消置顶
                    helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");

                    if (!item.isShowSelecte()) {
                        helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    }
                } else {
                    //文档
                    helper.setText(R.id.title, item.getTitle());
                    // The author is placed between a fixed prefix and suffix. Document rows hide
                    // the count view, whatever the selection state.
                    helper.setText(R.id.issy_text, "来自-" + item.getData().getAuthor() + "的收藏");
                    helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte()? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte()? View.VISIBLE : View.GONE);
                    helper.getView(R.id.number).setVisibility(View.GONE);
                    helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding).addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                    //设置选中状态
                    ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                    ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                    //置顶或取消置顶
                    helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                    if (!item.isShowSelecte()) {
                        helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_F:
                helper.setText(R.id.name, item.getTitle());
                // The size is divided by 1024 before the kb suffix is appended.
                helper.setText(R.id.miaoshu, item.getData().getFileSize() / 1024 + "kb");

                // A non-empty thumbnail path is loaded into the picture view through Glide. An
                // empty path falls back to an icon that getPic chooses from the title.
                if (!item.getData().getMinFile().equals("")) {
                    //加载图片
                    Glide.with(mContext).load(item.getData().getMinFile()).into(((ImageView) helper.getView(R.id.pic)));
                } else {
                    helper.setImageResource(R.id.pic, getPic(item.getTitle()));
                }
                //是否显示选中
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                //设置事件
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                //选中状态
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                break;
            // Covers any view type not named in the cases above. Concatenating with an empty
            // string turns the author into text before it is set.
            default:
                //其他类型：标题和作者
                helper.setText(R.id.name, item.getTitle());
                helper.setText(R.id.miaoshu, "" + item.getData().getAuthor());
                //是否显示选中
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                //设置事件
                helper.addOnClickListener(R.id.xuanzhong).addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                //选中状态
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                break;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Types come from the data itself, so each item picks its layout by its own getItemType
        // value.
        Object item = mData.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    /**
     * The default layout resource associated with
     * {@link #DEFAULT_VIEW_TYPE}
     */
    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        // Lets a subclass give a layout to items that are not MultiItemEntity, which otherwise
        // have no registered layout.
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout that addItemType registered for this view type.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }
    private int getLayoutId(int viewType) {
        // Looks the view type up in the layouts map and returns TYPE_NOT_FOUND when there is no
        // entry.
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * bind different layoutResId by type
     *
     * @param type the viewType of item in the list
     * @param layoutResId the layoutResId of item to bind;
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        // A repeated type overwrites its earlier layout, because the map holds one value per key.
        if (layouts == null) {
            layouts = new SparseArray<Integer>();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions come from the view holders. A move goes to the superclass only when both
        // positions are valid, so a holder at position -1 stops the swap.
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);

        if (from != -1 && to != -1) {
            super.onItemDragMoving(source, target);
        }
    }


    /**
     * Matches case-sensitive substrings of the name in a fixed order, so the first match wins. For
     * example, "report.docx" gives the Word icon, and "docs.zip" also gives the Word icon because
     * "doc" is checked before "zip". "a.PDF" falls through to the unknown-file icon.
     */
    public int getPic(String name) {
        if (name.contains("doc")) {
            return R.mipmap.word_pic;
        } else if (name.contains("zip") || name.contains("rar") || name.contains("7z")) {
            return R.mipmap.zip_pic;
        } else if (name.contains("ppt")) {
            return R.mipmap.ppt_pic;
        } else if (name.contains("pdf")) {
            return R.mipmap.pdf_pic;
        } else if (name.contains("xls")) {
            return R.mipmap.xlsx_pic;
        } else if (name.contains("txt")) {
            return R.mipmap.icon_txt;
        } else {
            return R.mipmap.icon_weizhiwenjian;
        }
    }

}
