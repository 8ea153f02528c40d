/*
 * Binds rows of a file list loaded from remote URLs. The thumbnail comes from the file type: a
 * video frame, the image itself, or a type icon. The name shows at most its last nine characters.
 * A tap on the thumbnail goes to the listener set through setonitemlisner, with flag 0, the tapped
 * image and the row's current layout position; with no listener set, the tap does nothing.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.FjdetailsModle;
import com.elrivio.tederen.utils.FileUtils;

import java.util.List;

public class FJListDetailsAdapter extends BaseQuickAdapter<FjdetailsModle, BaseViewHolder> {
    /**
     * Null until setonitemlisner is called. It is read at tap time, so it can be set after rows
     * are bound.
     */
    private  onitemlisner onitemlisne;

    public FJListDetailsAdapter(@Nullable List<FjdetailsModle> data) {
        super(R.layout.item_file_details, data);
    }

    @Override
    protected void convert( final  BaseViewHolder helper, FjdetailsModle item) {
        ImageView imageView = helper.getView(R.id.head_pic);
        // The tests are exact and case-sensitive. Unlike the local-file list, doc and docx are not
        // tested here and so get the unknown-file icon.
        if(item.getFileType().equals("mp4")){
            FileUtils.loadVideoScreenshot(mContext,item.getFileUrl(),imageView,1l);
        }else if(item.getFileType().equals("image")){
            Glide.with(mContext).load(item.getFileUrl()).into(imageView);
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
            Glide.with(mContext).load(R.mipmap.icon_word).into(imageView);
        }else{
            Glide.with(mContext).load(R.mipmap.icon_weizhiwenjian).into(imageView);
        }
        // Longer names are cut from the front to keep their end visible: "report_final.pdf", 16
        // characters, shows as "final.pdf".
        if (item.getFileName().length()>9){
            helper.setText(R.id.name,item.getFileName().substring(item.getFileName().length()-9));
        }else{
            helper.setText(R.id.name,item.getFileName());
        }
        // A new click listener is attached on every bind. It reads getLayoutPosition when tapped,
        // so the position it reports follows rows that have moved since binding.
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
     * Replaces any earlier listener; passing null turns tap handling off.
     */
    public void setonitemlisner( onitemlisner onitemlisne){
        this.onitemlisne=onitemlisne;
    }
    /**
     * Callback for thumbnail taps; this adapter always passes 0 as flag.
     */
    public  interface  onitemlisner{
        void toDetails(int flag, ImageView imageView, int position);
    }
}
