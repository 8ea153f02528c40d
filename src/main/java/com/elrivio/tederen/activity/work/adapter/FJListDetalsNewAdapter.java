/*
 * Binds the attachment rows of a launched item's details and chooses each icon from a numeric
 * source type id. Ids 1 to 8, 14 and 400 get fixed icons. Id 300 gets a thumbnail picked by
 * substrings found in the title. Rows reuse the chosen-item layout with its delete control hidden.
 * A tap on the icon goes to the listener set through setonitemlisner, with flag 0, the image view
 * and the row's current layout position.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.MyLauchDetailsModle;
import com.elrivio.tederen.utils.FileUtils;

import java.util.List;

public class FJListDetalsNewAdapter extends BaseQuickAdapter<MyLauchDetailsModle.FlowAttachmentsBean, BaseViewHolder> {
    /**
     * Null until setonitemlisner is called and checked at tap time, so taps are ignored until it
     * is set.
     */
    private  onitemlisner onitemlisne;

    public FJListDetalsNewAdapter(@Nullable List<MyLauchDetailsModle.FlowAttachmentsBean> data) {
        super(R.layout.item_chose_cs, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyLauchDetailsModle.FlowAttachmentsBean item) {
        helper.addOnClickListener(R.id.delete);
        // In this library setGone with false hides the view, so the delete click stays registered
        // but there is no visible control to tap.
        helper.setGone(R.id.delete,false);
        // The title is both the text shown and, for id 300, the only input to the file-type tests
        // below.
        helper.setText(R.id.name,item.getTitle());
        ImageView imageView = helper.getView(R.id.head_pic);
        // Ids not listed here clear the icon for this row.
        switch (item.getSoureTypeId()){
            case 1:
                Glide.with(mContext).load(R.mipmap.wenzhang_pic).into(imageView);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.huati_pic).into(imageView);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.shouchang_pic).into(imageView);
                break;
            case 14:
                Glide.with(mContext).load(R.mipmap.p_shenpi).into(imageView);
                break;
            case 300:
                // Substring tests run in order and match anywhere in the title, so the first hit
                // decides. For example, "clip.mp4" takes the video frame before any image test is
                // tried.
                if(item.getTitle().contains("mp4")){
                    FileUtils.loadVideoScreenshot(mContext,item.getUrl(),imageView,1l);
                }else if(item.getTitle().contains("bmp")||item.getTitle().contains("jpg")||
                        item.getTitle().contains("png")||item.getTitle().contains("jpeg")||
                        item.getTitle().contains("JPEG")||item.getTitle().contains("JPG")||
                        item.getTitle().contains("PNG")
                        ){
                    // Video and image titles load from the item's URL; every other branch loads a
                    // bundled icon.
                    Glide.with(mContext).load(item.getUrl()).into(imageView);
                }else if(item.getTitle().contains("xls")){
                    // Because this test comes first among the documents, "sheet.xlsx" also gets
                    // the Excel icon through its contained "xls".
                    Glide.with(mContext).load(R.mipmap.icon_excel_new).into(imageView);
                }
                else if(item.getTitle().contains("mp3")){
                    Glide.with(mContext).load(R.mipmap.icon_yinle).into(imageView);
                }else if(item.getTitle().contains("txt")){
                    Glide.with(mContext).load(R.mipmap.icon_txt).into(imageView);
                }else if(item.getTitle().contains("pdf")){
                    Glide.with(mContext).load(R.mipmap.icon_pdf_new).into(imageView);
                }else if(item.getTitle().contains("ppt")){
                    Glide.with(mContext).load(R.mipmap.icon_ppt_new).into(imageView);
                }else if(item.getTitle().contains("psd")){
                    Glide.with(mContext).load(R.mipmap.icon_psd).into(imageView);
                }else if(item.getTitle().contains("zip")){
                    Glide.with(mContext).load(R.mipmap.icon_yasuowenjian_new).into(imageView);
                }else if(item.getTitle().contains("word")){
                    Glide.with(mContext).load(R.mipmap.icon_word_new).into(imageView);
                }else if(item.getTitle().contains("doc")) {
                    Glide.with(mContext).load(R.mipmap.icon_word_new).into(imageView);
                }else if(item.getTitle().contains("docx")){
                    Glide.with(mContext).load(R.mipmap.icon_word_new).into(imageView);
                }else{
                    // Titles that contain none of the listed substrings get the unknown-file icon.
                    Glide.with(mContext).load(R.mipmap.icon_weizhiwenjian).into(imageView);
                }
                break;
            case 4:
                Glide.with(mContext).load(R.mipmap.biji_ic).into(imageView);
                break;
            case 5:
                Glide.with(mContext).load(R.mipmap.tongzhi_pic).into(imageView);
                break;
            case 6:
                Glide.with(mContext).load(R.mipmap.zhanneixin_pic).into(imageView);
                break;
            case 7:
                Glide.with(mContext).load(R.mipmap.p_xiaozu).into(imageView);
                break;
            case 400:
                Glide.with(mContext).load(R.mipmap.p_hyjy).into(imageView);
                break;
            case 8:
                Glide.with(mContext).load(R.mipmap.p_huiyi).into(imageView);
                break;
            default:
                // The cast picks Glide's load(String) overload; a bare null would be ambiguous
                // among the load overloads.
                Glide.with(mContext).load((String) null).into(imageView);
                break;

        }

        // A new listener is set on each bind, and it reads getLayoutPosition at tap time so the
        // position matches the row's current place.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onitemlisne!=null){
                    onitemlisne.toDetails(0, (ImageView) view,helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * Replaces any earlier listener; null disables tap handling.
     */
    public  void setonitemlisner( onitemlisner onitemlisne){
        this.onitemlisne=onitemlisne;
    }
    /**
     * Callback for icon taps; this adapter always passes 0 as flag.
     */
    public  interface  onitemlisner{
        void toDetails(int flag, ImageView imageView, int position);
    }
}
