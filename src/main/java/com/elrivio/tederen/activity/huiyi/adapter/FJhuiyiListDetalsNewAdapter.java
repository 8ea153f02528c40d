/*
 * Binds attachment entries of a HuiyiDetalsModle into item_huiyi_fj rows, setting the title and
 * choosing the head_pic image from getSoureTypeId(). Fixed codes map to bundled icons. Code 300
 * treats the entry as a file whose icon or preview follows from substrings of its title. Any other
 * code leaves the image untouched. A listener of type onitemlisner can be stored through
 * setonitemlisner.
 */
package com.elrivio.tederen.activity.huiyi.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.HuiyiDetalsModle;
import com.elrivio.tederen.utils.FileUtils;

import java.util.List;

public class FJhuiyiListDetalsNewAdapter extends BaseQuickAdapter<HuiyiDetalsModle.FlowAttachmentsBean, BaseViewHolder> {
    /**
     * Listener stored by setonitemlisner; null until that is called.
     */
    private onitemlisner onitemlisne;

    public FJhuiyiListDetalsNewAdapter(@Nullable List<HuiyiDetalsModle.FlowAttachmentsBean> data) {
        super(R.layout.item_huiyi_fj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiyiDetalsModle.FlowAttachmentsBean item) {
        helper.setText(R.id.name, item.getTitle());
        ImageView head = helper.getView(R.id.head_pic);
        RelativeLayout rl = helper.getView(R.id.lay);
        // Only case 300 sets the size text, and the default case loads no image. A recycled row
        // bound with an unlisted code keeps its previous image, and any row other than 300 keeps
        // its previous size text.
        switch (item.getSoureTypeId()) {
            case 1:
                Glide.with(mContext).load(R.mipmap.wenzhang_pic).into(head);///文章资源
                break;
            case 2:
                //话题
                Glide.with(mContext).load(R.mipmap.huati_pic).into(head);
                break;
            case 3:
                //收藏
                Glide.with(mContext).load(R.mipmap.shouchang_pic).into(head);
                break;
            case 4:
                //笔记
                Glide.with(mContext).load(R.mipmap.biji_ic).into(head);
                break;
            case 5:
                //通知
                Glide.with(mContext).load(R.mipmap.tongzhi_pic).into(head);
                break;
            case 6:
                //站内信
                Glide.with(mContext).load(R.mipmap.zhanneixin_pic).into(head);
                break;
            case 7:
                //移动小组
                Glide.with(mContext).load(R.mipmap.p_xiaozu).into(head);
                break;
            case 8:
                //移动会议
                Glide.with(mContext).load(R.mipmap.p_huiyi).into(head);
                break;
            case 14:
                Glide.with(mContext).load(R.mipmap.p_shenpi).into(head);
                break;
            case 300:
                // Size is divided by 1000 with integer division, so 2500 shows as 2kb and anything
                // under 1000 as 0kb.
                helper.setText(R.id.size, (item.getSize() / 1000) + "kb");
                // Checks are case-sensitive substring tests anywhere in the title. mp4 is tested
                // first, so a title containing both mp4 and png gets a video frame rather than the
                // image itself.
                if (item.getTitle().contains("mp4")) {
                    FileUtils.loadVideoScreenshot(mContext, item.getUrl(), head, 1);//视频资源
                } else if (!item.getTitle().contains("bmp") && !item.getTitle().contains("jpg") && !item.getTitle().contains("png")
                        && !item.getTitle().contains("jpeg") && !item.getTitle().contains("JPEG") && !item.getTitle().contains("JPG") && !item.getTitle().contains("PNG")) {
                    // The first matching substring wins, so xls also catches xlsx, ppt catches
                    // pptx and doc catches docx; a title matching none gets the unknown-file icon.
                    if (item.getTitle().contains("xls")) {
                        Glide.with(mContext).load(R.mipmap.icon_excel_new).into(head);
                    } else if (item.getTitle().contains("mp3")) {
                        Glide.with(mContext).load(R.mipmap.icon_yinle).into(head);
                    } else if (item.getTitle().contains("txt")) {
                        Glide.with(mContext).load(R.mipmap.icon_txt).into(head);
                    } else if (item.getTitle().contains("pdf")) {
                        Glide.with(mContext).load(R.mipmap.icon_pdf_new).into(head);
                    } else if (item.getTitle().contains("ppt")) {
                        Glide.with(mContext).load(R.mipmap.icon_ppt_new).into(head);
                    } else if (item.getTitle().contains("psd")) {
                        Glide.with(mContext).load(R.mipmap.icon_psd).into(head);
                    } else if (item.getTitle().contains("zip")) {
                        Glide.with(mContext).load(R.mipmap.icon_yasuowenjian_new).into(head);
                    } else if (item.getTitle().contains("word")) {
                        Glide.with(mContext).load(R.mipmap.icon_word_new).into(head);
                    } else if (item.getTitle().contains("doc")) {
                        Glide.with(mContext).load(R.mipmap.icon_word_new).into(head);
                    } else if (item.getTitle().contains("docx")) {
                        Glide.with(mContext).load(R.mipmap.icon_word_new).into(head);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_weizhiwenjian).into(head);
                    }
                } else {
                    // Titles with one of the listed image extensions, in the lower- or upper-case
                    // forms checked above, load the file from its URL into head_pic.
                    Glide.with(mContext).load(item.getUrl()).into(head);///图片资源
                }
                break;
            case 400:
                //会议纪要
                Glide.with(mContext).load(R.mipmap.p_hyjy).into(head);
                break;
            default:
                break;
        }
    }

    /**
     * Callback taking a row position, an image view and a file type value.
     */
    public interface onitemlisner {
        void toDetails(int postion, ImageView view, int fileType);
    }

    /**
     * Replaces any listener stored earlier; passing null clears it.
     */
    public void setonitemlisner(onitemlisner onitem) {
        this.onitemlisne = onitem;
    }
}
