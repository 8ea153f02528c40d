/*
 * Binds attachment entries to list rows, each with a title, an icon and a delete control. The icon
 * is chosen from the entry's source type id. For type 300 it is chosen from text found in the
 * title instead, so an image title shows the file itself and a video title shows a frame from it.
 * Taps on the delete control go through the base adapter's child-click mechanism. Taps on the icon
 * go to the optional listener set through setonitemlisner.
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

public class FJListNewAdapter extends BaseQuickAdapter<MyLauchDetailsModle.FlowAttachmentsBean, BaseViewHolder> {
    public FJListNewAdapter(@Nullable List<MyLauchDetailsModle.FlowAttachmentsBean> data) {
        super(R.layout.item_chose_cs, data);
    }

    /**
     * Optional icon-tap listener. It stays null until setonitemlisner is called, and until then
     * icon taps do nothing.
     */
    private onitemlisner onitemlisne;
    @Override
    protected void convert(final BaseViewHolder helper, MyLauchDetailsModle.FlowAttachmentsBean item) {
        // Registers the delete view so that a tap on it reaches the adapter's item child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.delete);
        helper.setText(R.id.name,item.getTitle());
        ImageView imageView = helper.getView(R.id.head_pic);
        // Any type not listed here loads no icon and leaves the view empty.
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
            case 8:
                Glide.with(mContext).load(R.mipmap.p_huiyi).into(imageView);
                break;
            case 14:
                Glide.with(mContext).load(R.mipmap.p_shenpi).into(imageView);
                break;
            // Type 300 checks the title with case-sensitive contains calls in the order written,
            // and the first match wins. The text may appear anywhere in the title, so a title such
            // as report.pdf.zip gets the pdf icon.
            case 300:
                if (item.getTitle().contains("mp4")){
                    // A video title gets a frame taken from the file at the entry's URL instead of
                    // a fixed icon.
                    FileUtils.loadVideoScreenshot(mContext,item.getUrl(),imageView,1);
                }else if (item.getTitle().contains("bmp")||item.getTitle().contains("jpg")||item.getTitle().contains("png")||item.getTitle().contains("jpeg")||item.getTitle().contains("JPEG")||item.getTitle().contains("JPG")||item.getTitle().contains("PNG")){
                    // An image title loads the remote file itself as the icon. Only the spellings
                    // listed are matched, so a mixed-case extension such as Png falls through.
                    Glide.with(mContext).load(item.getUrl()).into(imageView);
                }else if (item.getTitle().contains("xls")){
                    Glide.with(mContext).load(R.mipmap.icon_excel_new).into(imageView);
                }else if (item.getTitle().contains("mp3")){
                    Glide.with(mContext).load(R.mipmap.icon_yinle).into(imageView);
                }else if (item.getTitle().contains("txt")){
                    Glide.with(mContext).load(R.mipmap.icon_txt).into(imageView);
                }else if (item.getTitle().contains("pdf")){
                    Glide.with(mContext).load(R.mipmap.icon_pdf_new).into(imageView);
                }else if (item.getTitle().contains("ppt")){
                    Glide.with(mContext).load(R.mipmap.icon_ppt_new).into(imageView);
                }else if (item.getTitle().contains("psd")){
                    Glide.with(mContext).load(R.mipmap.icon_psd).into(imageView);
                }else if (item.getTitle().contains("zip")){
                    Glide.with(mContext).load(R.mipmap.icon_yasuowenjian_new).into(imageView);
                }else if (item.getTitle().contains("word")){
                    Glide.with(mContext).load(R.mipmap.icon_word_new).into(imageView);
                }else if (item.getTitle().contains("doc")){
                    Glide.with(mContext).load(R.mipmap.icon_word_new).into(imageView);
                }else if (item.getTitle().contains("docx")){
                    Glide.with(mContext).load(R.mipmap.icon_word_new).into(imageView);
                }else {
                    // A title that matches none of the checks above gets the generic file icon.
                    Glide.with(mContext).load(R.mipmap.icon_weizhiwenjian).into(imageView);
                }
                break;
            case 400:
                Glide.with(mContext).load(R.mipmap.p_hyjy).into(imageView);
                break;
            default:
                Glide.with(mContext).load((String) null).into(imageView);
                break;
        }
        // A new listener is set on every bind, which replaces the one left from the row this
        // recycled view showed before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onitemlisne != null) {
                    // The type argument is always 0 here. The position is read from the holder
                    // when the tap happens, so it still matches the row if items moved after
                    // binding.
                    onitemlisne.toDetails(0, (ImageView) v,helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Sets the icon-tap listener, or clears it when passed null. Rows that are already bound also
     * use the new value, because their click handler reads this field when tapped.
     */
    public void setonitemlisner(onitemlisner onitemlisne){
        this.onitemlisne=onitemlisne;
    }


    /**
     * Callback for icon taps. It receives a type code, the tapped image view and the row's layout
     * position.
     */
    public interface onitemlisner{
        void toDetails(int Type, ImageView iv, int position);
    }
}
