/*
 * Binds one mixed list of note folders and note entries to rows, choosing a layout for each item
 * from its item type (values 0 to 7, registered in the constructor). convert first applies the
 * shared edit-checkbox state. It then fills the author, time, title and praise block for
 * non-folder rows. Finally a switch on the view type fills what each layout adds: folder name,
 * count and action buttons, or the first data entry's image URLs. setEdited flips a flag that
 * every bind reads, then rebinds the whole list.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

/**
 * Each item's item type must equal one of the constants below, so that the base class finds the
 * layout registered for it.
 */
public class MyNoteAdapter extends BaseMultiItemQuickAdapter<MyNoteBean.ItemsBean, BaseViewHolder> {
    public static final int TYPE_PUBLIC_FILE = 0;                             //公开文件夹
    public static final int TYPE_PRIVATE_FILE = 1;                           //私密文件夹
    public static final int TYPE_ONE_PIC = 2;                                //单张图笔记列表
    public static final int TYPE_TWO_PIC = 3;                                //两张图笔记列表
    public static final int TYPE_THREE_PIC = 4;                              //三张图笔记列表
    public static final int TYPE_FOUR_PIC = 5;                               //四张图文笔记列表
    public static final int TYPE_SIX_PIC = 6;                               //六张图文笔记列表
    public static final int TYPE_FILE = 7;                                   //无图笔记列表

    private boolean isEdited;

    public MyNoteAdapter(List<MyNoteBean.ItemsBean> dataBeans) {
        super(dataBeans);
        addItemType(TYPE_PUBLIC_FILE, R.layout.item_public_file);
        addItemType(TYPE_PRIVATE_FILE, R.layout.item_private_file);
        addItemType(TYPE_ONE_PIC, R.layout.item_note_one_pic);
        addItemType(TYPE_TWO_PIC, R.layout.item_note_two_pic);
        addItemType(TYPE_THREE_PIC, R.layout.item_note_three_pic);
        addItemType(TYPE_FOUR_PIC, R.layout.item_note_four_pic);
        addItemType(TYPE_SIX_PIC, R.layout.item_note_six_pic);
        addItemType(TYPE_FILE, R.layout.item_send_note_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean.ItemsBean item) {
        // isEdited changes only through setEdited. setGone(id, true) makes the checkbox visible
        // and false removes it from layout, so in edit mode every row shows a checkbox.
        if (isEdited) {
            helper.setGone(R.id.isEditable1, true);
        } else {
            helper.setGone(R.id.isEditable1, false);
        }
        // The checked state is written on every bind, in both branches, because row views are
        // recycled. Dropping the false case would leave a reused row showing the previous item's
        // tick.
        if (item.isSelected()) {
            ((CheckBox) helper.itemView.findViewById(R.id.isEditable1)).setChecked(true);
        } else {
            ((CheckBox) helper.itemView.findViewById(R.id.isEditable1)).setChecked(false);
        }
        // Taps on the row body and on the checkbox go to whatever child-click listener the
        // adapter's owner sets; nothing handles them here.
        helper.addOnClickListener(R.id.ll_item).addOnClickListener(R.id.isEditable1);

        // Folder rows (types 0 and 1) skip this block. Every note type, with or without pictures,
        // gets an avatar, name, time, read count and title, plus the comment, praise and forward
        // click targets.
        if (helper.getItemViewType() != TYPE_PRIVATE_FILE && helper.getItemViewType() != TYPE_PUBLIC_FILE) {
            SimpleDraweeView mHead = helper.itemView.findViewById(R.id.head_pic);
            mHead.setImageURI(Uri.parse(item.getAvatarUrl()));
            // The read count set here is the item's own count; every picture type sets the same
            // value again below, so only TYPE_FILE relies on this line.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_time, DateFormat.switchTime(item.getCreatedDate()))
                    .setText(R.id.tv_read_count, "阅读:" + item.getReadCount())
                    .setText(R.id.tv_title, item.getTitle())
                    .addOnClickListener(R.id.pinglun)
                    .addOnClickListener(R.id.zan)
                    .addOnClickListener(R.id.zhuanfa);
            TextView zan = helper.getView(R.id.zan);
            // When isPraise is true, the praise count becomes the label, with one drawable.
            // Otherwise the label is the fixed word 赞 with the other drawable, so the count stays
            // hidden.
            if (item.isPraise()) {
                zan.setText(item.getPraiseCount() + "");
                zan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yidianzhan), null, null, null);
            } else {
                zan.setText("赞");
                zan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.dianzhang), null, null, null);
            }
        }

        switch (helper.getItemViewType()) {
            case TYPE_PRIVATE_FILE:
            case TYPE_PUBLIC_FILE:
                // The folder name uses the same tv_title id as the note layouts. The file count
                // becomes text by concatenation, so 12 shows as "12". The top, move, rename and
                // delete buttons are registered as child clicks.
                helper.setText(R.id.tv_title, item.getFolderName())
                        .setText(R.id.tv_total, item.getFileCount() + "")
                        .addOnClickListener(R.id.btnTop)
                        .addOnClickListener(R.id.btnMove)
                        .addOnClickListener(R.id.btnReName)
                        .addOnClickListener(R.id.btnDelete);

                setItemTop(item, helper);
                break;
            case TYPE_ONE_PIC:
                //单张文章列表
                SimpleDraweeView pic = helper.itemView.findViewById(R.id.iv_img1);
                // Picture types read only the first entry of getData() and take its image URLs by
                // fixed position. A layout with N pictures needs at least N URLs there, or get
                // throws IndexOutOfBoundsException.
                pic.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(0)));
                helper.setText(R.id.tv_read_count, "阅读:" + item.getReadCount());
                break;
            case TYPE_TWO_PIC:
                //两张文章列表
                SimpleDraweeView two_pic1 = helper.itemView.findViewById(R.id.iv_img1);
                SimpleDraweeView two_pic2 = helper.itemView.findViewById(R.id.iv_img2);
                two_pic1.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(0)));
                two_pic2.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(1)));
                helper.setText(R.id.tv_read_count, "阅读:" + item.getReadCount());
                break;
            case TYPE_THREE_PIC:
                SimpleDraweeView three_pic1 = helper.itemView.findViewById(R.id.iv_img1);
                SimpleDraweeView three_pic2 = helper.itemView.findViewById(R.id.iv_img2);
                SimpleDraweeView three_pic3 = helper.itemView.findViewById(R.id.iv_img3);
                three_pic1.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(0)));
                three_pic2.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(1)));
                three_pic3.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(2)));
                helper.setText(R.id.tv_read_count, "阅读:" + item.getReadCount());

                break;
            case TYPE_FOUR_PIC:
                SimpleDraweeView four_pic1 = helper.itemView.findViewById(R.id.iv_img1);
                SimpleDraweeView four_pic2 = helper.itemView.findViewById(R.id.iv_img2);
                SimpleDraweeView four_pic3 = helper.itemView.findViewById(R.id.iv_img3);
                SimpleDraweeView four_pic4 = helper.itemView.findViewById(R.id.iv_img4);
                four_pic1.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(0)));
                four_pic2.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(1)));
                four_pic3.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(2)));
                four_pic4.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(3)));
                helper.setText(R.id.tv_read_count, "阅读:" + item.getReadCount());
                break;
            // The six-picture layout reads positions 0 through 5 of that same URL list.
            case TYPE_SIX_PIC:
                SimpleDraweeView six_pic1 = helper.itemView.findViewById(R.id.iv_img1);
                SimpleDraweeView six_pic2 = helper.itemView.findViewById(R.id.iv_img2);
                SimpleDraweeView six_pic3 = helper.itemView.findViewById(R.id.iv_img3);
                SimpleDraweeView six_pic4 = helper.itemView.findViewById(R.id.iv_img4);
                SimpleDraweeView six_pic5 = helper.itemView.findViewById(R.id.iv_img5);
                SimpleDraweeView six_pic6 = helper.itemView.findViewById(R.id.iv_img6);
                six_pic1.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(0)));
                six_pic2.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(1)));
                six_pic3.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(2)));
                six_pic4.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(3)));
                six_pic5.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(4)));
                six_pic6.setImageURI(Uri.parse(item.getData().get(0).getArticleImgUrl().get(5)));
                helper.setText(R.id.tv_read_count, "阅读:" + item.getReadCount());

                break;
            case TYPE_FILE:
                // Items without pictures hide the image container, so no empty picture strip takes
                // up space.
                helper.setGone(R.id.ll_img, false);
                break;
        }
    }


    /**
     * notifyDataSetChanged makes every visible row rebind, so convert reapplies the checkbox
     * visibility from the new flag.
     */
    public void setEdited(boolean edited) {
        isEdited = edited;
        notifyDataSetChanged();
    }

    /**
     * The top marker shows for items flagged as top and is removed otherwise. The else branch
     * matters for the same recycling reason as the checkbox.
     */
    public void setItemTop(MyNoteBean.ItemsBean item, BaseViewHolder helper) {
        if (item.isIsTop()) {
            helper.setGone(R.id.tv_top, true);
        } else {
            helper.setGone(R.id.tv_top, false);
        }
    }

}
