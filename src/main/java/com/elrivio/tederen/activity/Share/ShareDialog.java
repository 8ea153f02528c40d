/*
 * A bottom sheet that lets the user forward one item, described by the id, type, title,
 * description, URL and file values given to a constructor, to one of several destinations. Four of
 * the rows start another in-app screen, passing those values as Intent extras. The fifth row
 * shares to WeChat through the Umeng ShareAction: types 300 and 301 send a local file, and every
 * other type sends a web card built from getUrl and getpic. The four constructors differ only in
 * which optional field they set before init runs. Outcomes of a WeChat share are reported as
 * toasts by shareListener.
 */
package com.elrivio.tederen.activity.Share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareDialog extends Dialog {

    /**
     * Kept as an Activity rather than a plain Context because ShareAction is constructed from it
     * and startActivity is called on it from the row listeners.
     */
    private Activity context;
    TextView tvShareCancel;
    LinearLayout zhuanfatoxiaoxi, zhuanfatobiji,zhuanfatowx,zhuanfatoxiaozu,zhuanfatohuati;
    int zfid;
    int zftype;
    String zftitle;
    String zfmiaoshu;
    String zfminurl;
    String zffile;
    /**
     * Read only by the WeChat branches for types 300 and 301. It is set only by the constructor
     * that takes a String last; the other constructors leave it empty.
     */
    String bendilujin = "";
    /**
     * Stays 0 unless the int-taking constructor is used. It is sent as the zfuserid extra and
     * placed in the folder links for types 12 and 13.
     */
    int zfuserid = 0;
    /**
     * Read once, inside init, to show or hide the WeChat row. Changing it after construction has
     * no effect on the row.
     */
    boolean haswx = true;
    /**
     * Every constructor assigns its fields before calling init, because init reads haswx and
     * installs listeners that read the other fields when a row is tapped.
     */
    public ShareDialog(@NonNull Activity context, int zfid, int zftype, String zftitle, String zfmiaoshu, String zfminurl, String zffile) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.zfid=zfid;
        this.zftype=zftype;
        this.zftitle= zftitle;
        this.zfmiaoshu= zfmiaoshu;
        this.zfminurl= zfminurl;
        this.zffile= zffile;
        init();
    }
    public ShareDialog(@NonNull Activity context, int zfid, int zftype, String zftitle, String zfmiaoshu, String zfminurl, String zffile,int zfuserid) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.zfid=zfid;
        this.zftype=zftype;
        this.zftitle= zftitle;
        this.zfmiaoshu= zfmiaoshu;
        this.zfminurl= zfminurl;
        this.zffile= zffile;
        this.zfuserid=zfuserid;
        init();
    }

    public ShareDialog(@NonNull Activity context, int zfid, int zftype, String zftitle, String zfmiaoshu, String zfminurl, String zffile,String bendilujin) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.zfid=zfid;
        this.zftype=zftype;
        this.zftitle= zftitle;
        this.zfmiaoshu= zfmiaoshu;
        this.zfminurl= zfminurl;
        this.zffile= zffile;
        this.bendilujin=bendilujin;
        init();
    }
    public ShareDialog(@NonNull Activity context, int zfid, int zftype, String zftitle, String zfmiaoshu, String zfminurl, String zffile,boolean haswx) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.zfid=zfid;
        this.zftype=zftype;
        this.zftitle= zftitle;
        this.zfmiaoshu= zfmiaoshu;
        this.zfminurl= zfminurl;
        this.zffile= zffile;
        this.haswx=haswx;
        init();
    }
    /**
     * setContentView must come first, because each findViewById call below would otherwise return
     * null. The window is then stretched to the screen width and anchored at the bottom, with the
     * dialog's own animation style.
     */
    private void init() {
        setContentView(R.layout.share_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Uses the full display width in pixels, so a 1080-pixel-wide screen gives a
        // 1080-pixel-wide dialog.
        layoutParams.width = getDensity(context).widthPixels;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        this.setCanceledOnTouchOutside(true);
        tvShareCancel = (TextView) findViewById(R.id.tv_share_cancel);
        tvShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        zhuanfatoxiaoxi = (LinearLayout) findViewById(R.id.zhuanfatoxiaoxi);
        // Each forwarding row dismisses the dialog first and then sends the same extras, with iszf
        // true and type "add". Only edittype and the target screen vary between rows.
        zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
                Intent intent = new Intent();
                intent.putExtra("zfid", zfid);
                intent.putExtra("zftype", zftype);
                intent.putExtra("zftitle", zftitle);
                intent.putExtra("zfmiaoshu", zfmiaoshu);
                intent.putExtra("zfminurl", zfminurl);
                intent.putExtra("zffile", zffile);
                intent.putExtra("iszf",true);
                intent.putExtra("type","add");
                intent.putExtra("edittype",2);
                intent.putExtra("zfuserid",zfuserid);
                intent.setClass(context, ShareToMessageChosePersionActivity.class);
                context.startActivity(intent);


            }
        });
        zhuanfatoxiaozu= (LinearLayout) findViewById(R.id.zhuanfatoxiaozu);
        // Same extras and edittype 2 as the row above; only the target screen differs.
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent();
                intent.putExtra("zfid", zfid);
                intent.putExtra("zftype", zftype);
                intent.putExtra("zftitle", zftitle);
                intent.putExtra("zfmiaoshu", zfmiaoshu);
                intent.putExtra("zfminurl", zfminurl);
                intent.putExtra("zffile", zffile);
                intent.putExtra("iszf",true);
                intent.putExtra("type","add");
                intent.putExtra("edittype",2);
                intent.putExtra("zfuserid",zfuserid);
                intent.setClass(context, ZhuanfaToXiaozuActivity.class);
                context.startActivity(intent);

            }
        });
        zhuanfatobiji = (LinearLayout) findViewById(R.id.zhuanfatobiji);
        // This row and the next both open AddHuiyijiyaoActivity. They differ only in edittype,
        // which is 4 here and 21 in the next row.
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent();
                intent.putExtra("zfid", zfid);
                intent.putExtra("zftype", zftype);
                intent.putExtra("zftitle", zftitle);
                intent.putExtra("zfmiaoshu", zfmiaoshu);
                intent.putExtra("zfminurl", zfminurl);
                intent.putExtra("zffile", zffile);
                intent.putExtra("iszf",true);
                intent.putExtra("type","add");
                intent.putExtra("edittype",4);
                intent.putExtra("zfuserid",zfuserid);
                intent.setClass(context, AddHuiyijiyaoActivity.class);
                context.startActivity(intent);
            }
        });
        zhuanfatohuati = (LinearLayout) findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent();
                intent.putExtra("zfid", zfid);
                intent.putExtra("zftype", zftype);
                intent.putExtra("zftitle", zftitle);
                intent.putExtra("zfmiaoshu", zfmiaoshu);
                intent.putExtra("zfminurl", zfminurl);
                intent.putExtra("zffile", zffile);
                intent.putExtra("iszf",true);
                intent.putExtra("type","add");
                intent.putExtra("edittype",21);
                intent.putExtra("zfuserid",zfuserid);
                intent.setClass(context, AddHuiyijiyaoActivity.class);
                context.startActivity(intent);
            }
        });
        zhuanfatowx= (LinearLayout) findViewById(R.id.zhuanfatowx);
        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        zhuanfatowx.setVisibility(haswx ? View.VISIBLE : View.GONE);
        zhuanfatowx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // File shares require a regular file at bendilujin. A missing path or a directory
                // shows a toast and stops before the size check.
                if (zftype == 300) {
                    Log.e("bendilujin0==", bendilujin);
                    File docFile = new File(bendilujin);
                    if(!docFile.isFile()){
                        ToastUtils.show("文件错误");
                        return;
                    }
                    Log.e("docFile.length()==", docFile.length()+"");
                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, and only larger files are
                    // refused. Missing files are refused by the check above.
                    if(docFile.length() > 10* 1024*1024){
                        Toast.makeText(context,"文件超过10M",Toast.LENGTH_LONG).show();
                        return;
                    }

                    new ShareAction(context)
                            .withFile(docFile)
                            .withSubject(zffile)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                }else if(zftype==301){
                    // Same checks and same ShareAction as the type 300 branch above.
                    Log.e("bendilujin1==", bendilujin);
                    File docFile = new File(bendilujin);
                    if(!docFile.isFile()){
                        ToastUtils.show("文件错误");
                        return;
                    }
                    if(docFile.length() > 10* 1024*1024){
                        Toast.makeText(context,"文件超过10M",Toast.LENGTH_LONG).show();
                        return;
                    }
                    new ShareAction(context)
                            .withFile(docFile)
                            .withSubject(zffile)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                }else {
                    // For all other types the card uses getUrl, so types that map to an empty
                    // string still go through this path with an empty link.
                    UMWeb web = new UMWeb(getUrl());
                    // The replacement is written back to the field, so later taps and the folder
                    // links built in getUrl both see the placeholder title.
                    if (zftitle == null || "".equals(zftitle)) {
                        zftitle = "无标题";
                    }
                    web.setTitle(zftitle);
                    // The thumbnail is a bundled drawable chosen by type, not an image taken from
                    // the shared item.
                    web.setThumb(new UMImage(context, getpic()));
                    web.setDescription(zfmiaoshu);
                    new ShareAction(context).withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener).share();
                }
            }
        });

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });


    }

    /**
     * Picks a link by zftype. Most types append zfid directly after "?" with no parameter name, so
     * zftype 5 with zfid 42 ends in "noticeDetailsWx?42". Types 4 and 21 share a path. Types 7,
     * 601 to 603, and any type not listed return an empty string.
     */
    private String getUrl() {

        Log.e("zftype",zftype+"---------");
        Log.e("zfid",zfid+"---------");
        if (zftype == 100) {
            Log.e("url=", "https://share.example/admin/mobile/mainText?" + zfid);
            return "https://share.example/admin/mobile/mainText?" + zfid;
        } else if (zftype == 21) {
            return "https://share.example/admin/mobile/noteDetailsWx?" + zfid;
        } else if (zftype == 2) {
            return "https://share.example/admin/mobile/topicDetailsWx?" + zfid;
        } else if (zftype == 4) {
            return "https://share.example/admin/mobile/noteDetailsWx?" + zfid;
        } else if (zftype == 5) {
            return "https://share.example/admin/mobile/noticeDetailsWx?" + zfid;
        } else if (zftype == 6) {
            return "https://share.example/admin/mobile/mailWx?" + zfid;
        } else if (zftype == 14) {
            return "https://share.example/admin/mobile/approvalWx?"+zfid;
        } else if (zftype == 7){
            return "";
        }else if (zftype == 12) {
            // Folder links (types 12 and 13) use named parameters. userId is 0 unless the int
            // constructor was used, so zfid 8 gives "...folderWx?id=8&type=12&userId=0&name=...".
            // Title and description are appended URL-encoded.
            return "https://share.example/admin/mobile/folderWx?id="+zfid+"&type=12&userId="+zfuserid+"&name="+enc(zftitle)+"&describe="+enc(zfmiaoshu);
        }else if (zftype == 13) {
            return "https://share.example/admin/mobile/folderWx?id="+zfid+"&type=13&userId="+zfuserid+"&name="+enc(zftitle)+"&describe="+enc(zfmiaoshu);
        }else if (zftype == 400) {
            return "https://share.example/admin/mobile/minutesMeetingWx?" + zfid;
        }else if (zftype == 500) {
            return "https://share.example/admin/mobile/meetingWx?"+zfid;
        }
        else if (zftype==601||zftype==602||zftype==603){
            return  "";
        }
        return "";
    }

    /**
     * URLEncoder follows form encoding, which turns a space into "+"; replacing it gives "%20", so
     * "a b" becomes "a%20b". A null argument is encoded as the text "null" because of
     * String.valueOf. The catch returns the unencoded text, although UTF-8 is a charset every Java
     * platform must support.
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    /**
     * Maps zftype to the card thumbnail. Types 2 and 21 share one image, as do 12 and 13, and 601
     * to 603. Any other type, such as 999, falls back to share_weizhi_new.
     */
    private int getpic() {
        if (zftype == 100) {
            return R.mipmap.share_wenzhang_new;
        } else if (zftype == 2 || zftype == 21) {
            return R.mipmap.share_huati_new;
        } else if (zftype == 4) {
            return R.mipmap.share_biji_new;
        } else if (zftype == 5) {
            return R.mipmap.share_tongzhi_new;
        }else if (zftype == 6) {
            return R.mipmap.share_zhangneixing_new;
        }else if (zftype == 7){
            return R.mipmap.share_xiaozu_new;
        }else if (zftype == 12) {
            return R.mipmap.share_shouchangjia_new;
        }else if (zftype == 13) {
            return R.mipmap.share_shouchangjia_new;
        }else if (zftype == 14) {
            return R.mipmap.icon_shenpi;
        }else if (zftype == 400) {
            return R.mipmap.huiyijiyao_new;
        }else if (zftype == 500) {
            return R.mipmap.share_huiyi_new;
        }else if (zftype==601||zftype==602||zftype==603){
            return  R.mipmap.share_baobiao_new;
        }
        return R.mipmap.share_weizhi_new;
    }


    /**
     * One listener serves every WeChat share from this dialog. Success, error and cancel each show
     * a long toast, and onStart does nothing.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享成功",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(context, "暂不支持",Toast.LENGTH_LONG).show();
            // String.valueOf keeps the log call from receiving null when the Throwable has no
            // message.
            Log.e("分享失败", String.valueOf(throwable.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享取消",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Returns the metrics of the given context's resources. Here it is used only to read the
     * screen width in init.
     */
    public DisplayMetrics getDensity(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
