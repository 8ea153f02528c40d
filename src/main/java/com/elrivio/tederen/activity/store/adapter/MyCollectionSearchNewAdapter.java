/*
 * Binds the rows of a collection search result list, with the same types and layouts as the
 * collection list. Titles and folder names are highlighted in red wherever they match the search
 * key stored at construction. The pinned badge is always hidden here. After the switch, convert
 * turns off the swipe menu for every row, so taps go only through the registered child click
 * targets. Selection mode still shows the select and drag handles.
 */
package com.elrivio.tederen.activity.store.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

/**
 * The base multi-item adapter maps the types registered in the constructor to their layouts and
 * reads each item's getItemType to choose one.
 */
public class MyCollectionSearchNewAdapter extends BaseMultiItemQuickAdapter<MyStoreBean.ItemsBean, BaseViewHolder> {
    /**
     * 高亮
     */
    public String key;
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
     * Shares the folder layout and the folder/document branch with TYPE_FILE and TYPE_SCWJJ.
     */
    public static final int TYPE_BJWJJ = 13;
    /**
     * 会议纪要
     */
    public static final int TYPE_HYJY = 400;

    /**
     * Bound in its own branch, which shows the size and a thumbnail or an icon. Its title is not
     * highlighted.
     */
    public static final int TYPE_F = 300;

    /**
     * Registers the same 14 type-to-layout pairs as the collection adapter.
     */
    public MyCollectionSearchNewAdapter(List<MyStoreBean.ItemsBean> data, String key) {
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
        // The key is read each time a row is bound, so changing it later affects only rows bound
        // after the change.
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStoreBean.ItemsBean item) {
        // Types not listed below bind nothing in the switch. The swipe-menu call after the switch
        // still runs for them, as it does for every row, and overrides any setSwipeEnable made
        // inside a branch.
        switch (helper.getItemViewType()) {
            case TYPE_WZ:
            case TYPE_HY:
            case TYPE_BJ:
            case TYPE_TZ:
            case TYPE_ZNX:
            case TYPE_XZ:
            case TYPE_HT:
            case TYPE_HT_NEW:
            case TYPE_HYJY:
            case TYPE_SC:
                // The title is passed with the key and the color rgb(234,55,41) to
                // ChangeTextColor.matcherSearchTitle, and the result is shown as the highlighted
                // title.
                helper.setText(R.id.name, ChangeTextColor.matcherSearchTitle(Color.rgb(234,55,41), item.getTitle(), key));
                // The source prefix is always shown. A null author leaves only the prefix.
                helper.setText(R.id.miaoshu, "来源:" + (item.getData().getAuthor() != null ? (item.getData().getAuthor() + "") : ""));
                //是否显示选中
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // Both branches hide the badge, so search results never show the pinned badge.
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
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
            case TYPE_FILE:
            case TYPE_BJWJJ:
            case TYPE_SCWJJ:
                // An attributeValue of 2 marks a folder, and its folder name is highlighted. Any
                // other value is a document, and its title is highlighted instead.
                if (item.getAttributeValue() == 2) {
                    //文件夹
                    helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234,55,41), item.getFolderName(), key));
                    // The count is shown even when it is zero, e.g. 0 gives "0".
                    helper.setText(R.id.number, item.getFileCount() + "");
                    ImageView imageView = helper.getView(R.id.image);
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
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    }
                } else {
                    //文档
                    helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234,55,41), item.getTitle(), key));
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
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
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
                // empty path falls back to getPic's icon for the title.
                if (!item.getData().getMinFile().equals("")) {
                    //加载图片
                    Glide.with(mContext).load(item.getData().getMinFile()).into(((ImageView) helper.getView(R.id.pic)));
                } else {
                    helper.setImageResource(R.id.pic, getPic(item.getTitle()));
                }
                //是否显示选中
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // Every path through this block hides the pinned badge.
                if (!item.isShowSelecte()) {
                    if (item.isIsTop()) {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    }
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
        ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(false);
    }

    /**
     * Matches case-sensitive substrings in order, and this version checks "xlsx" rather than "xls"
     * and has no text-file case. So "a.xls" and "a.txt" both get the unknown-file icon, while
     * "a.xlsx" gets the spreadsheet icon.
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
        } else if (name.contains("xlsx")) {
            return R.mipmap.xlsx_pic;
        } else {
            return R.mipmap.icon_weizhiwenjian;
        }
    }

}
