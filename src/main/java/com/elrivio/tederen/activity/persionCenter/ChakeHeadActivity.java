/*
 * Full-screen viewer for one avatar URL passed in the headUrl extra. initWidget blackens the
 * window, the content view and the image's parent, makes the ImageView a square as wide as the
 * screen, and installs the long-press handler. initData then loads the URL with Glide, or shows a
 * toast and leaves the image empty when the extra is null or empty. Saving needs a bitmap that is
 * already on screen, so a long press before Glide finishes only shows a toast.
 */
package com.elrivio.tederen.activity.persionCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

/**
 * <p>描述：查看头像</p>
 * Shows an avatar ("headUrl") at screen width on black. A tap on the picture or iv_back closes it;
 * a long press saves the shown picture to the gallery.
 */
public class ChakeHeadActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    public static void tothis(Context context, String headUrl) {
        Intent intent = new Intent(context, ChakeHeadActivity.class);
        intent.putExtra("headUrl", headUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chake_head;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        // Black goes on the decor, the content view and the parent so that no theme background
        // shows around the square picture.
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(Color.BLACK);
        }
        ((View) ivHead.getParent()).setBackgroundColor(Color.BLACK);
        // A square as wide as the screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = ivHead.getLayoutParams();
        params.width = width;
        params.height = width;
        ivHead.setLayoutParams(params);
        ivHead.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivHead.setBackgroundColor(Color.BLACK);
        ivHead.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Drawable drawable = ivHead.getDrawable();
                // Only a BitmapDrawable holding a bitmap can be saved; any other drawable type, or
                // no drawable at all, falls through to the toast.
                if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                    FileUtils.saveImageToGallery(ChakeHeadActivity.this, ((BitmapDrawable) drawable).getBitmap());
                } else {
                    showToast("图片尚未加载");
                }
                // Returning true consumes the long press, so the click handler that would close
                // the screen does not also fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String headUrl = getIntent().getStringExtra("headUrl");
        // Both null and empty count as no avatar; the screen stays open on black with nothing
        // loaded.
        if (headUrl == null || headUrl.equals("")) {
            showToast("暂无头像");
            return;
        }
        Glide.with(this).load(headUrl).into(ivHead);
    }

    @OnClick({R.id.iv_back, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_head:
                finish();
                break;
        }
    }
}
