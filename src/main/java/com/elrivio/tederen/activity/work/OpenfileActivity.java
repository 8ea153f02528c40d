/*
 * Shows one file described by the starting Intent. initWidget reads the "title" and "url" extras
 * once and puts the title in both the header and the name label. The title's text then picks the
 * preview. Video titles get a frame taken from the URL. Image titles load the URL into a large
 * image view and hide the file row. Every other title gets a fixed icon chosen by type. The back
 * button closes the screen, and the menu button opens the drawer through the base class.
 */
package com.elrivio.tederen.activity.work;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

/**
 * 文件打开
 */
public class OpenfileActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qtyydk)
    LinearLayout qtyydk;
    @BindView(R.id.zf)
    LinearLayout zf;


    @BindView(R.id.imagew)
    ImageView imagew;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.file_lay)
    RelativeLayout fileLay;

    /**
     * Filled from the Intent in initWidget. The type checks there call contains on it directly, so
     * the caller must supply a "title" extra.
     */
    String titlestr="";
    String urlstr="";


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiazai_open_file;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, ll_title);
        title.setText(getIntent().getStringExtra("title"));
        titlestr = getIntent().getStringExtra("title");
        urlstr = getIntent().getStringExtra("url");
        name.setText(titlestr);
        // Each test is a case-sensitive substring test on the whole title, tried in order, and the
        // first match wins. So "clip.mp4.zip" is treated as video, and "clip.MP4" falls through to
        // the unknown-file icon.
        if (titlestr.contains("mp4")){
            // The video frame is drawn into headPic, and imagew is left empty.
            FileUtils.loadVideoScreenshot(this, urlstr, headPic, 1L);
        }else if (titlestr.contains("bmp")||titlestr.contains("jpg")||titlestr.contains("png")||titlestr.contains("jpeg")||
                titlestr.contains("JPEG")||titlestr.contains("JPG")||titlestr.contains("PNG")){
            Glide.with(this)
                    .load(urlstr)
                    .into(imagew);
            // Image files are shown large in imagew, so the row holding the small icon and name is
            // hidden.
            fileLay.setVisibility(View.GONE);
        }else if (titlestr.contains("xls")){
            Glide.with(this)
                    .load(R.mipmap.icon_excel_new)
                    .into(headPic);
        }else if (titlestr.contains("mp3")){
            Glide.with(this)
                    .load(R.mipmap.icon_yinle)
                    .into(headPic);
        }else if (titlestr.contains("txt")){
            Glide.with(this)
                    .load(R.mipmap.icon_txt)
                    .into(headPic);
        }else if (titlestr.contains("pdf")){
            Glide.with(this)
                    .load(R.mipmap.icon_pdf_new)
                    .into(headPic);
        }else if (titlestr.contains("ppt")){
            Glide.with(this)
                    .load(R.mipmap.icon_ppt_new)
                    .into(headPic);
        }else if (titlestr.contains("psd")){
            Glide.with(this)
                    .load(R.mipmap.icon_psd)
                    .into(headPic);
        }else if (titlestr.contains("zip")){
            Glide.with(this)
                    .load(R.mipmap.icon_yasuowenjian_new)
                    .into(headPic);
        }else if (titlestr.contains("word")){
            // Titles containing "word" or "doc" both get the Word icon.
            Glide.with(this)
                    .load(R.mipmap.icon_word_new)
                    .into(headPic);
        }else if (titlestr.contains("doc")){
            Glide.with(this)
                    .load(R.mipmap.icon_word_new)
                    .into(headPic);
        }else if (titlestr.contains("docx")){
            Glide.with(this)
                    .load(R.mipmap.icon_word_new)
                    .into(headPic);
        }else {
            // Any title that matches none of the tests above, including an empty one, gets the
            // unknown-file icon.
            Glide.with(this)
                    .load(R.mipmap.icon_weizhiwenjian)
                    .into(headPic);
        }
    }

    /**
     * The binding class attaches a listener to each of these four views, and each listener calls
     * this method with the clicked view. The switch on its id then picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.qtyydk, R.id.zf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // Opening the drawer is handled by MyActivity.
                OpenDrawerLayout();
                break;
        }
    }
}
