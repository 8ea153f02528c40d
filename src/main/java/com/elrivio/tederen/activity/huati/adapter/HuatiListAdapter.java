/*
 * Binds feed posts: author avatar and name, a shortened creation time, read count, folder name,
 * title and body, a like button, and comment and like counts. Each post then shows one optional
 * attachment area chosen by its data type: a grid of pictures backed by a nested picture adapter
 * for type 2, or a single file card whose icon comes from the attached item's type for type 3. The
 * screen width given at construction sizes the picture cells, and the current year, read once at
 * construction, decides how much of each time string to show.
 */
package com.elrivio.tederen.activity.huati.adapter;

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
import com.elrivio.tederen.activity.xiaoZhu.adapter.HuatiPicAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuHuatiModle;
import com.elrivio.tederen.utils.PixelTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HuatiListAdapter extends BaseQuickAdapter<XiaozhuHuatiModle.ItemsBean, BaseViewHolder> {

    /**
     * Width in pixels, split into equal cells for the picture grid.
     */
    int w;
    Date date;
    /**
     * Four-digit year taken when the adapter is built; it stays fixed for the adapter's lifetime.
     */
    String yearText;


    public HuatiListAdapter(@Nullable List<XiaozhuHuatiModle.ItemsBean> data, int width) {
        super(R.layout.item_xiaozu_huati, data);
        w = width;
        date = new Date(System.currentTimeMillis());
        yearText = new SimpleDateFormat("yyyy").format(date);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final XiaozhuHuatiModle.ItemsBean item) {
        SimpleDraweeView headPic = helper.getView(R.id.head_pic);
        headPic.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.name, item.getUserName());
        // For a value shaped like yyyy-MM-dd HH:mm:ss the last three characters (the seconds) are
        // dropped, and when it contains the current year the first five (year and dash) are
        // dropped too, giving MM-dd HH:mm; other years keep yyyy-MM-dd HH:mm.
        helper.setText(R.id.time, item.getCreatedDate().contains(yearText) ? item.getCreatedDate().substring(5, item.getCreatedDate().length() - 3) : item.getCreatedDate().substring(0, item.getCreatedDate().length() - 3));
        helper.setText(R.id.yuedushu, "阅读：" + item.getReadCount());
        helper.setText(R.id.fenzu, item.getFolderResult().getFolderName());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.context, item.getContent());
        // setGone here means visible when true, so title and body hide only when empty.
        helper.setGone(R.id.title, !item.getTitle().equals(""));
        helper.setGone(R.id.context, !item.getContent().equals(""));
        TextView zanTv = helper.getView(R.id.zan);
        // Liked posts get the blue text and filled icon, others the grey ones; both branches set
        // color and icon, so a recycled view never keeps the other state.
        if (item.isPraise()) {
            zanTv.setTextColor(Color.parseColor("#009AFF"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.yidianzhan);
            zanTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            zanTv.setTextColor(Color.parseColor("#515151"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dianzhang);
            zanTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }


        // A zero comment or like count shows the word label instead of the number.
        helper.addOnClickListener(R.id.pinglun)
                .addOnClickListener(R.id.zan)
                .addOnClickListener(R.id.fenzu)
                .addOnClickListener(R.id.zhuanfa)
                .addOnClickListener(R.id.file_lay)
                .addOnClickListener(R.id.name)
                .addOnClickListener(R.id.head_pic)
                .setText(R.id.pinglun, item.getCommentCount() > 0 ? "" + item.getCommentCount() : "评论")
                .setText(R.id.zan, item.getPraiseCount() > 0 ? "" + item.getPraiseCount() : "赞");

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Both attachment areas are hidden first because views are recycled; the switch below
        // turns on only the one this post needs, and any other data type leaves both hidden.
        recyclerView.setVisibility(View.GONE);

        LinearLayout fileLay  = helper.getView(R.id.file_lay);
        fileLay.setVisibility(View.GONE);

        switch (item.getDataType()) {
            case 2:
                recyclerView.setVisibility(View.VISIBLE);
                HuatiPicAdapter adapter;
                // More than two pictures use three columns, else two; e.g. with w = 1080 px at
                // density 3, three columns get (1080 - 126) / 3 = 318 px per cell and two get
                // (1080 - 108) / 2 = 486 px.
                if (item.getData().size() > 2) {
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new HuatiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 42)) / 3);
                } else {
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new HuatiPicAdapter(R.layout.item_huati_oic_pl, item.getData(), (w - PixelTool.dpToPx(mContext, 36)) / 2);
                }
                // The nested adapter and layout manager are rebuilt on every bind, and load-more
                // paging is turned off for this fixed list.
                adapter.setEnableLoadMore(false);
                // 图片区域的触摸交给整个条目处理
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // The result of main_lay's own handling tells the nested list whether the
                        // event was consumed.
                        return helper.getView(R.id.main_lay).onTouchEvent(motionEvent);
                    }
                });

                recyclerView.setAdapter(adapter);
                break;
            case 3:
                fileLay.setVisibility(View.VISIBLE);
                // Requires a non-empty getData list, since only element 0 is read for the file
                // card.
                helper.setText(R.id.item_name, item.getData().get(0).getTitle());
                // The description line shows only for a non-null, non-empty author.
                if(item.getData().get(0).getAuthor()!=null &&!"".equals(item.getData().get(0).getAuthor()) ){
                    helper.setGone(R.id.item_miaoshu,true);
                    helper.setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());
                }else {
                    helper.setGone(R.id.item_miaoshu,false);
                    helper.setText(R.id.item_miaoshu, item.getData().get(0).getAuthor());

                }
                // Types not listed here show the unknown-file icon.
                switch (item.getData().get(0).getType()) {
                    case 2:
                    case 21:
                        helper.setImageResource(R.id.item_pic, R.mipmap.p_huati);
                        break;
                    case 100:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_wenzhang);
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
                    case 14:
                        helper.setImageResource(R.id.item_pic, R.mipmap.p_shenpi);
                        break;
                    case 601:
                    case 602:
                    case 603:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_baobiao);
                        break;
                    case 300:
                        // Substrings are tested in order and the first hit wins, so a title
                        // containing both "xls" and "pdf" gets the spreadsheet icon.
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
                    case 500:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyi);
                        break;
                    case 12:
                    case 13:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_bijiandshouchang_filder);
                        break;
                    case 7:
                        //小组
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_xiaozu);
                        break;
                    case 400:
                        //会议纪要
                        helper.setImageResource(R.id.item_pic, R.mipmap.huiyijiyao_new_gx);
                        break;
                    default:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                        break;
                }
                break;
        }

    }

    /**
     * Replaces any listener set before; one callback is held at a time.
     */
    public void setonitemlisner(onitemlisner l) {
        this.onitemlisne = l;
    }

    private onitemlisner onitemlisne;

    public interface onitemlisner {
        void toDetails(int postiion, ImageView wenjian, int dataId);
    }
}
