/*
 * Shows collection entries in one list, picking a layout and filling rules from each item's type.
 * The constructor maps fourteen type constants onto nine layouts, several types sharing one.
 * convert sets names, descriptions, icons, the selection marker, the pin badge and the swipe menu
 * from the item's flags, and registers child click ids for the host to handle. Selection mode
 * (isShowSelecte) shows the checkbox, hides the pin badge and turns swiping off. getPic picks a
 * file-type icon from a name when a file has no thumbnail.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;

import java.util.List;

/**
 * Item view types come from each MyStoreBean.ItemsBean's item type and are resolved to layouts
 * through addItemType.
 */
public class ChoseCollectionAdapter extends BaseMultiItemQuickAdapter<MyStoreBean.ItemsBean, BaseViewHolder> {
    /**
     * TYPE_FILE, TYPE_SCWJJ and TYPE_BJWJJ share item_sc_wjj and are filled by the same branch in
     * convert.
     */
    public static final int TYPE_FILE = 0;
    public static final int TYPE_SCWJJ = 12;
    public static final int TYPE_BJWJJ = 13;
    public static final int TYPE_WZ = 1;
    public static final int TYPE_HT = 2;
    public static final int TYPE_HT_NEW = 21;
    public static final int TYPE_SC = 3;
    public static final int TYPE_BJ = 4;
    public static final int TYPE_TZ = 5;
    public static final int TYPE_ZNX = 6;
    public static final int TYPE_XZ = 7;
    public static final int TYPE_HY = 8;
    /**
     * TYPE_F uses the same layout as TYPE_WZ but is filled by its own branch with file size and
     * thumbnail.
     */
    public static final int TYPE_F = 300;
    public static final int TYPE_HYJY=400;

    public ChoseCollectionAdapter(List<MyStoreBean.ItemsBean> data) {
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

    /**
     * Branches on the holder's view type; a type outside the cases below gets only the first step.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyStoreBean.ItemsBean item) {
        // setGone with false hides the drag handle for every row; only the TYPE_F branch shows it
        // again, and only outside selection mode.
        helper.setGone(R.id.tuodong,false);
        switch (helper.getItemViewType()) {
            case TYPE_F:
                helper.setText(R.id.name, item.getTitle());
                // The description is the file size divided by 1024, followed by kb.
                helper.setText(R.id.miaoshu, item.getData().getFileSize()/1024 + "kb");
                // A non-empty thumbnail path is loaded with Glide; otherwise getPic picks an icon
                // from the title.
                if (!item.getData().getMinFile().equals("")) {
                    Glide.with(mContext).load(item.getData().getMinFile()).into((ImageView) helper.getView(R.id.pic));
                }else {
                    helper.setImageResource(R.id.pic,getPic(item.getTitle()));
                }
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // The drag handle and the selection checkbox are never visible together.
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.GONE : View.VISIBLE);
                // The pin badge shows only for pinned items outside selection mode.
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                // These ids are sent to the adapter's child-click listener, so the host tells the
                // actions apart by view id.
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                // The pin action reads as "unpin" when the item is already pinned and as "pin"
                // when it is not.
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                break;

            case TYPE_WZ:
            case TYPE_HT:
            case TYPE_HT_NEW:
            case TYPE_SC:
            case TYPE_BJ:
            case TYPE_TZ:
            case TYPE_ZNX:
            case TYPE_XZ:
            case TYPE_HY:
            case TYPE_HYJY:  //会议纪要
                helper.setText(R.id.name, item.getTitle());
                // A null author leaves only the source label with nothing after it.
                helper.setText(R.id.miaoshu, "来源:" + (item.getData().getAuthor() != null ? "" + item.getData().getAuthor() : ""));
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                // Unlike the folder branch, no rename id is registered here.
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                break;
            case TYPE_FILE:
            case TYPE_SCWJJ:
            case TYPE_BJWJJ:
                // An attribute value of 2 marks a folder row; any other value shows the row as
                // collected data.
                if (item.getAttributeValue()==2){
                //收藏文件夹
                helper.setText(R.id.title, item.getFolderName());
                helper.setText(R.id.number, "" + item.getFileCount());
                ImageView bm = helper.getView(R.id.image);
                // Role 1 shows an unlocked icon marked public, role 2 a locked icon marked
                // private, and any other role an unlocked icon with the shared-with users.
                if (item.getRoleId() == 1) {
                    bm.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "公开");
                } else if (item.getRoleId() == 2) {
                    bm.setImageResource(R.mipmap.note_lock);
                    helper.setText(R.id.issy_text, "私有");
                } else {
                    bm.setImageResource(R.mipmap.note_unlock);
                    helper.setText(R.id.issy_text, "共享给：" + item.getEnjoyUser());
                }
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // setGone with true makes the file count visible for folders; the data branch
                // hides it.
                helper.setGone(R.id.number,true);
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
            }else {
                //收藏数据
                helper.setText(R.id.title, item.getTitle());
                // The subtitle reads as the collection of the item's author.
                helper.setText(R.id.issy_text, "来自-"+ item.getData().getAuthor() + "的收藏");
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                // The drag handle is hidden here whatever the selection state.
                helper.getView(R.id.tuodong).setVisibility(View.GONE);
                helper.getView(R.id.number).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay).addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.chongmingming).addOnClickListener(R.id.shanchu).addOnClickListener(R.id.yidong);
                ((ImageView) helper.getView(R.id.xuanzhong_pic)).setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                ((SwipeMenuLayout) helper.getView(R.id.cehua_lay)).setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
            }
                break;


        }


    }

    /**
     * Matches by substring in a fixed order and returns the first hit, so "report.docx" gives the
     * Word icon, and a name such as "doc.pdf" also gives Word because "doc" is tested before
     * "pdf".
     */
    public int getPic(String filePath) {
        int index = 0;
        // "docx" and "xlsx" are covered by the "doc" and "xls" tests.
        if (filePath.contains("doc")) {
            index = R.mipmap.word_pic;
        } else if (filePath.contains("zip") || filePath.contains("rar") || filePath.contains("7z")) {
            index = R.mipmap.zip_pic;
        } else if (filePath.contains("ppt")) {
            index = R.mipmap.ppt_pic;
        } else if (filePath.contains("pdf")) {
            index = R.mipmap.pdf_pic;
        } else if (filePath.contains("xls")) {
            index = R.mipmap.xlsx_pic;
        } else if (filePath.contains("txt")) {
            index = R.mipmap.icon_txt;
        } else {
            // Names that match none of the tests get the unknown-file icon, so the initial 0 is
            // never returned.
            index = R.mipmap.icon_weizhiwenjian;
        }
        return index;
    }
}
