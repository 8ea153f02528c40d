/*
 * Binds search results for group topics. Each row shows author, time, read count, a title built
 * with the search key, content, like and comment state, and, by data type, either a nested image
 * grid or a single attachment card. For image posts a new HuatiPicAdapter is created on each bind,
 * with cell sizes derived from the width w the owning screen passes in. Child clicks on name,
 * avatar, comment, like, attachment and forward controls are registered so the screen handles them
 * through the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.elrivio.tederen.utils.ChangeTextColor;
import com.elrivio.tederen.utils.PixelTool;

import java.util.List;

public class SearchXiaozhuHuatiListAdapter extends BaseQuickAdapter<XiaozhuHuatiModle.ItemsBean,BaseViewHolder> {
   /**
    * Width in pixels from which nested image cell sides are derived.
    */
   int w;
    /**
     * Search text passed with every title to ChangeTextColor.matcherSearchTitle.
     */
    String key;
    public SearchXiaozhuHuatiListAdapter( @Nullable List<XiaozhuHuatiModle.ItemsBean> data, int w,String key) {
        super(R.layout.item_xiaozu_huati, data);
        this.w = w;
        this.key = key;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, XiaozhuHuatiModle.ItemsBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.name,item.getUserName())
                .addOnClickListener(R.id.name)
                .addOnClickListener(R.id.head_pic);
        helper.setText(R.id.time,item.getCreatedDate());
        helper.setText(R.id.yuedushu,"阅读："+item.getReadCount());
        helper.setText(R.id.fenzu,item.getDepartmentName());
        // Department and the top image are hidden in every search row, whatever the layout
        // declares.
        helper.getView(R.id.fenzu).setVisibility(View.GONE);
        helper.getView(R.id.img).setVisibility(View.GONE);
        // The title view gets whatever matcherSearchTitle returns for the RGB colour 234,55,41 and
        // the key.
        helper.setText(R.id.title, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41),item.getTitle(),key));
        helper.setText(R.id.context,item.getContent());
        // setGone shows the view only when the flag is true, so an empty title or content
        // collapses its view; a null title or content throws on equals.
        helper.setGone(R.id.title,!item.getTitle().equals(""));
        helper.setGone(R.id.context,!item.getContent().equals(""));
        // Rows are recycled, so both the image grid and the attachment card are hidden first and
        // only the branch for this data type turns one back on; otherwise a reused row could keep
        // another item's images or card.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        LinearLayout fileLay = helper.getView(R.id.file_lay);
        fileLay.setVisibility(View.GONE);
        // Data type 2 shows images, 3 shows an attachment card, and any other type shows neither.
        switch (item.getDataType()){
            case  2:
                recyclerView.setVisibility(View.VISIBLE);
                HuatiPicAdapter picAdapter;
                // More than two images get three columns, otherwise two. For example, with w at
                // 1080 and dpToPx(42) returning 126, each cell side is (1080-126)/3 = 318; two
                // images with dpToPx(36) at 108 give (1080-108)/2 = 486.
                if (item.getData().size()>2){
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    picAdapter = new HuatiPicAdapter(R.layout.item_huati_oic_pl,item.getData(),(w- PixelTool.dpToPx(mContext,42))/3);

                }else {
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    picAdapter = new HuatiPicAdapter(R.layout.item_huati_oic_pl,item.getData(),(w- PixelTool.dpToPx(mContext,36))/2);

                }
                // Load-more is turned off on the nested adapter so the image grid does not trigger
                // paging.
                picAdapter.setEnableLoadMore(false);
                // Touches on the image grid are passed to main_lay's onTouchEvent and its result
                // returned, so the row layout's own touch handling runs for touches that land on
                // images.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return helper.getView(R.id.main_lay).onTouchEvent(event);
                    }
                });
                recyclerView.setAdapter(picAdapter);
                break;
            case 3:
                fileLay.setVisibility(View.VISIBLE);
                // The card reads only the first data entry, so a type 3 item needs a non-empty
                // data list or get(0) throws.
                helper.setText(R.id.item_name,item.getData().get(0).getTitle());
                helper.setText(R.id.item_miaoshu,item.getData().get(0).getAuthor());
                // Picks the attachment icon from the entry type; a type not listed shows the
                // unknown icon.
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
                    case 100:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_wenzhang);
                        break;
                    case 400:
                    case 500:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_huiyi);
                        break;
                    case 300:
                        // File kinds are told apart by substrings of the title, checked in this
                        // order and case-sensitively, and the first match wins. A title containing
                        // both xls and pdf gets the Excel icon; a title with no match gets the
                        // unknown icon.
                        if (item.getData().get(0).getTitle().contains("xls")) {
                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_excel);
                        }else
                            if (item.getData().get(0).getTitle().contains("pdf")) {
                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_pdf);
                            }else
                                if (item.getData().get(0).getTitle().contains("ppt")) {
                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_ppt);
                                }else
                                    if (item.getData().get(0).getTitle().contains("zip")) {
                                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_zip);
                                    }else
                                        if (item.getData().get(0).getTitle().contains("word")) {
                                            helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                                        }else
                                            if (item.getData().get(0).getTitle().contains("doc")) {
                                                helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                                            }else
                                                if (item.getData().get(0).getTitle().contains("docx")) {
                                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_word);
                                                }else {
                                                    helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                                                }
                        break;
                    case 21:
                    case 2:
                        helper.setImageResource(R.id.item_pic, R.mipmap.p_huati);
                        break;
                    default:
                        helper.setImageResource(R.id.item_pic, R.mipmap.icon_new_weizhi);
                        break;
                }
                break;
            default:
                break;
        }
        // A liked item shows its praise count in blue with the liked icon, otherwise a fixed label
        // in grey with the plain icon; both branches set text, colour and icon because the view is
        // recycled.
        TextView zan = helper.getView(R.id.zan);
         if (item.isPraise()){
             zan.setText(""+item.getPraiseCount());
             zan.setTextColor(Color.parseColor("#009AFF"));
             zan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yidianzhan),null,null,null);
         }else {
             zan.setText("赞");
             zan.setTextColor(Color.parseColor("#515151"));
             zan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.dianzhang),null,null,null);
         }


        // The comment control shows the count only when it is above zero, and a fixed label
        // otherwise.
        helper.addOnClickListener(R.id.pinglun)
                .addOnClickListener(R.id.zan)
                .addOnClickListener(R.id.file_lay)
                .addOnClickListener(R.id.zhuanfa)
                .setText(R.id.pinglun,item.getCommentCount()>0?""+item.getCommentCount():"评论");

    }
    public void setonitemlisner(SearchXiaozhuHuatiListAdapter.onitemlisner onitemlisne){
        this.onitemlisne = onitemlisne;
    }
    private SearchXiaozhuHuatiListAdapter.onitemlisner onitemlisne;
    public interface onitemlisner{
        void toDetails(int xiaozuId, ImageView imageView, int position);
    }
}
