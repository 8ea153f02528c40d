/*
 * Binds collection entries of many kinds to row layouts by item type. Several type codes share a
 * layout: 0, 12 and 13 use the folder row, TYPE_WZ and TYPE_F share the article row, and TYPE_HY
 * and TYPE_HYJY share the meeting row. convert handles three groups: folder types, attachments
 * (TYPE_F), and every other registered type. Each group applies the item's selection mode
 * (isShowSelecte) the same way. In that mode the select and drag handles show, swiping is
 * disabled, and the top marker is hidden. Buttons are only registered as child click targets, and
 * the host handles their clicks.
 */
package com.elrivio.tederen.activity.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;

import java.util.List;

public class OtherCollectionNewAdapter extends BaseMultiItemQuickAdapter<MyStoreBean.ItemsBean, BaseViewHolder> {

    /**
     * Type codes must match ItemsBean.getItemType values. They are not contiguous: 21 sits beside
     * 2, and attachments use 300 and 400.
     */
    public static final int TYPE_FILE = 0;
    public static final int TYPE_WZ = 1;
    public static final int TYPE_HT = 2;
    public static final int TYPE_HT_NEW = 21;
    public static final int TYPE_SC = 3;
    public static final int TYPE_BJ = 4;
    public static final int TYPE_TZ = 5;
    public static final int TYPE_ZNX = 6;
    public static final int TYPE_XZ = 7;
    public static final int TYPE_HY = 8;

    public static final int TYPE_SCWJJ = 12;
    public static final int TYPE_BJWJJ = 13;

    //附件
    public static final int TYPE_F = 300;
    //附件会议纪要
    public static final int TYPE_HYJY = 400;

    /**
     * Registers a layout for each type code. Codes that share a layout still bind through their
     * own switch case in convert.
     */
    public OtherCollectionNewAdapter(List<MyStoreBean.ItemsBean> data) {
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
        addItemType(TYPE_HYJY, R.layout.item_sc_huiyi);//附件类型
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStoreBean.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_FILE:
            case TYPE_BJWJJ:
            case TYPE_SCWJJ: {
                // attributeValue 2 binds the entry as a folder, with name, file count and access
                // label. Any other value in these types binds it as a titled entry with an author.
                if (item.getAttributeValue() == 2) {
                    helper.setText(R.id.title, item.getFolderName());
                    helper.setText(R.id.number, item.getFileCount()+"");
                    ImageView image = helper.getView(R.id.image);
                    // roleId 1 shows an open lock with "公开", and 2 shows a closed lock with "私有".
                    // Any other value shows an open lock and "共享给：" followed by enjoyUser.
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
                    // In selection mode the select and drag handles appear and the count is
                    // hidden. For example, isShowSelecte true gives xuanzhong VISIBLE, tuodong
                    // VISIBLE and number GONE.
                    helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.number).setVisibility(item.isShowSelecte() ? View.GONE : View.VISIBLE);
                    helper.addOnClickListener(R.id.xuanzhong)
                            .addOnClickListener(R.id.content_lay)
                            .addOnClickListener(R.id.zhiding)
                            .addOnClickListener(R.id.chongmingming)
                            .addOnClickListener(R.id.shanchu)
                            .addOnClickListener(R.id.yidong);
                    ImageView select = helper.getView(R.id.xuanzhong_pic);
                    select.setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                    SwipeMenuLayout content_lay = helper.getView(R.id.cehua_lay);
                    // Swiping is switched off while selecting, so the side menu cannot open during
                    // a multi-select.
                    content_lay.setSwipeEnable(!item.isShowSelecte());
                    // The top button's label toggles between "取消置顶" for pinned items and "置顶"
                    // otherwise.
                    helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                    // The pinned marker shows only outside selection mode; in selection mode it is
                    // always GONE.
                    if (!item.isShowSelecte()) {
                        helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    }

                    // These calls run after the visibility lines above, so in this branch
                    // xuanzhong and the four action buttons end up GONE whatever isShowSelecte
                    // says.
                    helper.setGone(R.id.xuanzhong, false)
                            .setGone(R.id.zhiding, false)
                            .setGone(R.id.chongmingming, false)
                            .setGone(R.id.shanchu, false)
                            .setGone(R.id.yidong, false);
                }else {
                    // The non-folder form shows the title and author, and always hides the count.
                    helper.setText(R.id.title, item.getTitle());
                    helper.setText(R.id.issy_text, item.getData().getAuthor());
                    helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.number).setVisibility(View.GONE);
                    helper.addOnClickListener(R.id.xuanzhong)
                            .addOnClickListener(R.id.content_lay)
                            .addOnClickListener(R.id.zhiding)
                            .addOnClickListener(R.id.chongmingming)
                            .addOnClickListener(R.id.shanchu)
                            .addOnClickListener(R.id.yidong);
                    ImageView select = helper.getView(R.id.xuanzhong_pic);
                    select.setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                    SwipeMenuLayout content_lay = helper.getView(R.id.cehua_lay);
                    content_lay.setSwipeEnable(!item.isShowSelecte());
                    helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                    if (!item.isShowSelecte()) {
                        helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                    }
                }


                break;

            }
            case TYPE_F: {
                helper.setText(R.id.name, item.getTitle());
                // The file size is shown in kilobytes, divided by 1024 and followed by "kb".
                helper.setText(R.id.miaoshu, item.getData().getFileSize() / 1024 + "kb");
                // 有缩略图时加载缩略图，否则按文件类型显示图标
                if (!item.getData().getMinFile().equals("")) {
                    Glide.with(mContext).load(item.getData().getMinFile()).into((ImageView) helper.getView(R.id.pic));
                } else {
                    // With no thumbnail, the icon is chosen from the title's extension text by
                    // getPic.
                    helper.setImageResource(R.id.pic, getPic(item.getTitle()));
                }
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }
                // Attachments register no rename target, unlike folders.
                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.yidong);
                ImageView select = helper.getView(R.id.xuanzhong_pic);
                select.setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                SwipeMenuLayout content_lay = helper.getView(R.id.cehua_lay);
                content_lay.setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");
                break;
            }
            // All remaining registered types share one binding: title, plus the author or an empty
            // string when the author is null.
            case TYPE_WZ:
            case TYPE_HT:
            case TYPE_HT_NEW:
            case TYPE_SC:
            case TYPE_BJ:
            case TYPE_TZ:
            case TYPE_ZNX:
            case TYPE_XZ:
            case TYPE_HY:
            case TYPE_HYJY: {
                helper.setText(R.id.name, item.getTitle());
                // The null check keeps a missing author from showing as the text "null".
                helper.setText(R.id.miaoshu, item.getData().getAuthor()!=null?""+item.getData().getAuthor():"");
                helper.getView(R.id.xuanzhong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tuodong).setVisibility(item.isShowSelecte() ? View.VISIBLE : View.GONE);
                if (!item.isShowSelecte()) {
                    helper.getView(R.id.yz_zd_tt).setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.yz_zd_tt).setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.xuanzhong)
                        .addOnClickListener(R.id.content_lay)
                        .addOnClickListener(R.id.zhiding)
                        .addOnClickListener(R.id.shanchu)
                        .addOnClickListener(R.id.yidong);
                ImageView select = helper.getView(R.id.xuanzhong_pic);
                select.setImageResource(item.isSelected() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
                SwipeMenuLayout content_lay = helper.getView(R.id.cehua_lay);
                content_lay.setSwipeEnable(!item.isShowSelecte());
                helper.setText(R.id.zhiding, item.isIsTop() ? "取消置顶" : "置顶");

                // As in the folder branch, this runs last and leaves xuanzhong and the action
                // buttons GONE.
                helper.setGone(R.id.xuanzhong, false)
                        .setGone(R.id.zhiding, false)
                        .setGone(R.id.shanchu, false)
                        .setGone(R.id.yidong, false);
                break;
            }

        }
    }


    /**
     * Picks an icon by case-sensitive substring tests in a fixed order, and the first match wins.
     * For example, "report.docx" matches "doc" and gets the Word icon. "doc_slides.ppt" also gets
     * the Word icon, because "doc" is tested before "ppt". "a.PDF" matches nothing and gets the
     * unknown-file icon. The title must not be null, since contains is called on it.
     */
    public int getPic(String title) {
        if (title.contains("doc")) {
            return R.mipmap.word_pic;
        } else if (title.contains("zip") || title.contains("rar")||title.contains("7z")) {
            return R.mipmap.zip_pic;
        } else if (title.contains("ppt")) {
            return R.mipmap.ppt_pic;
        } else if (title.contains("pdf")) {
            return R.mipmap.pdf_pic;
        } else if (title.contains("xls")) {
            return R.mipmap.xlsx_pic;
        } else if (title.contains("txt")) {
            return R.mipmap.icon_txt;
        }
        return R.mipmap.icon_weizhiwenjian;
    }
}
