/*
 * Binds topic items into list rows. Each row gets the author's avatar and name, a shortened
 * creation time, read, comment and praise counts, a title and text, and a body chosen by data
 * type: an image grid for type 2 or a single file card for type 3. The constructor records the
 * current year and the width w once. convert uses the year to drop the year from dates in the
 * current year, and uses w to size the grid cells. Comment, praise, forward and file-card taps are
 * registered as child clicks for the host screen to handle.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuHuatiModle;
import com.elrivio.tederen.utils.PixelTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiaozhuHuatiListAdapter extends BaseQuickAdapter<XiaozhuHuatiModle.ItemsBean, BaseViewHolder> {
        /**
         * Four-digit year string, set once in the constructor and compared against each item's
         * creation date in convert.
         */
        String currentYear;
        /**
         * Pixel width the image grid divides among its columns when cell sizes are computed.
         */
        int w;
        Date date;
        public XiaozhuHuatiListAdapter(@Nullable List<XiaozhuHuatiModle.ItemsBean> data,int w) {
            super(R.layout.item_xiaozu_huati, data);
            this.w=w;
            date=new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            currentYear = simpleDateFormat.format(date);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void convert(BaseViewHolder helper, XiaozhuHuatiModle.ItemsBean data) {
            SimpleDraweeView headPic=helper.getView(R.id.head_pic);
            headPic.setImageURI(data.getAvatarUrl());
                // The time text always loses its last three characters, and also loses its first
                // five when the string contains the current year anywhere. A 19-character value
                // becomes 11 characters in the current year and 16 otherwise. setGone(id, false)
                // always hides fenzu and img, while title and context are hidden only when their
                // text is empty. Comment and praise show their count when it is above zero,
                // otherwise the placeholder label.
                helper.setText(R.id.name,data.getUserName())
                        .setText(R.id.time,data.getCreatedDate().contains(currentYear)?data.getCreatedDate().substring(5,data.getCreatedDate().length()-3):data.getCreatedDate().substring(0,data.getCreatedDate().length()-3))
                        .setText(R.id.yuedushu,"阅读："+data.getReadCount())
                        .setText(R.id.fenzu,data.getDepartmentName())
                        .setText(R.id.title,data.getTitle())
                        .setText(R.id.context,data.getContent())
                        .setGone(R.id.fenzu,false)
                        .setGone(R.id.img,false)
                        .setGone(R.id.title,!data.getTitle().equals(""))
                        .setGone(R.id.context,!data.getContent().equals(""))
                        .setText(R.id.pinglun,data.getCommentCount()>0?data.getCommentCount()+"":"评论")
                        .setText(R.id.zan,data.getPraiseCount()>0?data.getPraiseCount()+"":"赞")
                        .addOnClickListener(R.id.pinglun)
                        .addOnClickListener(R.id.zan)
                        .addOnClickListener(R.id.zhuanfa)
                        .addOnClickListener(R.id.file_lay);
        // This overrides the praise text set in the chain above. A praised item shows its count
        // even when it is zero, in the blue color with the yidianzhan icon. An unpraised item
        // always shows "赞", even when its count is above zero.
        TextView zan=helper.getView(R.id.zan);
        if(data.isPraise()) {
            zan.setText(data.getPraiseCount()+ "");
            zan.setTextColor(Color.parseColor("#009AFF"));
            Drawable img_off = mContext.getResources().getDrawable(R.mipmap.yidianzhan);
            zan.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
        } else {
            zan.setText("赞");
            zan.setTextColor(Color.parseColor("#515151"));
            Drawable img_off = mContext.getResources().getDrawable(R.mipmap.dianzhang);
            zan.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
        }
        // The grid and the file card are hidden first because rows are recycled. Each case below
        // shows only the view it needs, and the default case leaves both hidden.
        RecyclerView recyclerView=helper.getView(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
       LinearLayout file_lay=helper.getView(R.id.file_lay);
       file_lay.setVisibility(View.GONE);
        switch (data.getDataType()){
                //多个图片
            case 2:
                recyclerView.setVisibility(View.VISIBLE);

                HuatiPicAdapter huatiPicAdapter;
                // More than two images use three columns of width (w - 42dp) / 3, otherwise two
                // columns of width (w - 36dp) / 2. If 42dp converts to 126px, then w = 1080 gives
                // cells of 318px. A new layout manager and adapter are built on every bind.
                if(data.getData().size()>2){
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    huatiPicAdapter=new HuatiPicAdapter(R.layout.item_huati_oic_pl,data.getData(),(w-PixelTool.dpToPx(mContext,42))/3);
                }else {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    huatiPicAdapter=new HuatiPicAdapter(R.layout.item_huati_oic_pl,data.getData(),(w-PixelTool.dpToPx(mContext,36))/2);
                }
                // Turns off the library's load-more footer for the nested image list.
                huatiPicAdapter.setEnableLoadMore(false);

                // pass touches on the image grid through to the item's main layout
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true when the main layout handles the event stops the grid's
                        // own onTouchEvent from running for that event.
                        return helper.getView(R.id.main_lay).onTouchEvent(event);
                    }
                });
                recyclerView.setAdapter(huatiPicAdapter);
                break;
                //files文件
            case 3:
                file_lay.setVisibility(View.VISIBLE);
             // Only the first element of getData() is used, so a type-3 item needs a non-empty
             // data list. The icon is picked from that element's type.
             helper.setText(R.id.item_name,data.getData().get(0).getTitle());
                helper.setText(R.id.item_miaoshu,data.getData().get(0).getAuthor());
                int type = data.getData().get(0).getType();
                String fileTitle = data.getData().get(0).getTitle();
                switch (type) {
                    case 2:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huati);
                        break;
                    case 100:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_wenzhang);
                        break;
                    case 300:
                        // choose the icon from the file extension in the title
                        if (fileTitle.contains("xls")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_excel);
                        } else if (fileTitle.contains("pdf")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_pdf);
                        } else if (fileTitle.contains("ppt")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_ppt);
                        } else if (fileTitle.contains("zip")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_zip);
                        } else if (fileTitle.contains("word")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                        } else if (fileTitle.contains("doc")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                        } else if (fileTitle.contains("docx")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                        } else {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                        }
                        break;
                    // Types 400 and 500 share one icon, as do 12 and 13 and 601 to 603.
                    case 400:
                    case 500:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyi);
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
                    case 12:
                    case 13:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_bijiandshouchang_filder);
                        break;
                    case 14:
                        helper.setImageResource(R.id.item_pic, R.mipmap.p_shenpi);
                        break;
                    case 601:
                    case 602:
                    case 603:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_baobiao);
                        break;
                    // Unknown types show the unknown icon, so a recycled row does not keep the
                    // previous item's icon.
                    default:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                        break;
                }

                break;
            default:
                break;

        }
        }
    /**
     * Callback contract taking an item position, an image view and a first position; the adapter
     * only stores the instance set through setonitemlisner.
     */
    public interface onitemlisner{
        void toDetails(int position, ImageView view, int first_position);
    }
    private onitemlisner onitemlisne;

    /**
     * Replaces any earlier listener.
     */
    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }
}
