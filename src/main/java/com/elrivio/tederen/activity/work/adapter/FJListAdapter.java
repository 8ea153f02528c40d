/*
 * Picks a thumbnail for each local attachment row from its file type string. mp4 gets a video
 * frame, image gets the file itself, known document, audio and archive types get fixed icons, and
 * anything else gets an unknown-file icon. Each row also has a delete control whose taps go to the
 * adapter's child-click listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.utils.FileUtils;

import java.util.List;

public class FJListAdapter extends BaseQuickAdapter<FjModle, BaseViewHolder> {

    public FJListAdapter(@Nullable List<FjModle> data) {
        super(R.layout.item_chose_cs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FjModle item) {
        helper.addOnClickListener(R.id.delete);
        ImageView imageView = helper.getView(R.id.head_pic);
        // Types are tested in order with exact, case-sensitive matches, and the first match wins.
        // For example, "MP4" matches nothing and ends with the unknown-file icon.
        if(item.getFileType().equals("mp4")){
            // FileUtils draws a frame from the local video path into the row's image view.
            FileUtils.loadVideoScreenshot(mContext,item.getAbsolutePath(),imageView,1l);
        }else if(item.getFileType().equals("image")){
            Glide.with(mContext).load(item.getAbsolutePath()).into(imageView);
        }else if(item.getFileType().equals("mp3")){
            Glide.with(mContext).load(R.mipmap.icon_yinle).into(imageView);
        }else if(item.getFileType().equals("txt")){
            Glide.with(mContext).load(R.mipmap.icon_txt).into(imageView);
        }else if(item.getFileType().equals("pdf")){
            Glide.with(mContext).load(R.mipmap.icon_pdf).into(imageView);
        }else if(item.getFileType().equals("ppt")){
            Glide.with(mContext).load(R.mipmap.icon_ppt).into(imageView);
        }else if(item.getFileType().equals("psd")){
            Glide.with(mContext).load(R.mipmap.icon_psd).into(imageView);
        }else if(item.getFileType().equals("zip")){
            Glide.with(mContext).load(R.mipmap.icon_yasuowenjian).into(imageView);
        }else if(item.getFileType().equals("word")){
            // word, doc and docx all share the same word icon.
            Glide.with(mContext).load(R.mipmap.icon_word).into(imageView);
        }else if(item.getFileType().equals("doc")) {
            Glide.with(mContext).load(R.mipmap.icon_word).into(imageView);
        }else if(item.getFileType().equals("docx")){
            Glide.with(mContext).load(R.mipmap.icon_word).into(imageView);
        }else{
            // Any type not matched above, such as xls, lands here.
            Glide.with(mContext).load(R.mipmap.icon_weizhiwenjian).into(imageView);
        }

    }
}
