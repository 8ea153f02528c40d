package com.elrivio.tederen.activity.xiaoZhu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码名片 of a group (小组) or a group chat (群聊). Everything shown comes from the extras:
 * "head_pic" avatar url, "name" the group's name, "username" its creator, "erweima" the group's
 * QRCoder string (drawn here as a QR code with ZXing; shown as text when it can't be drawn),
 * "type" "add" right after creating the group or "chakan" when viewing it, and "gotype" 1 when
 * the group is a group chat. In "add" mode 完成 and back both answer RESULT_OK, which the creating
 * screen waits for (request 10001) before it closes itself. A long press on the code saves it to
 * the gallery.
 */
public class XiaozuErweimaActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_erweima)
    TextView tvErweima;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    String type;
    Bitmap qrBitmap;

    public static void tothis(Context context, String headPic, String username, String name, String erweima) {
        Intent intent = new Intent(context, XiaozuErweimaActivity.class);
        intent.putExtra("head_pic", headPic);
        intent.putExtra("username", username);
        intent.putExtra("name", name);
        intent.putExtra("erweima", erweima);
        intent.putExtra("type", "chakan");
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiaozu_erweima;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        type = getIntent().getStringExtra("type");
        boolean qunliao = getIntent().getIntExtra("gotype", 0) == 1;
        String what = qunliao ? "群聊" : "小组";
        tvTitle.setText(what + "二维码");
        tvDone.setText("完成");
        tvDone.setVisibility("add".equals(type) ? View.VISIBLE : View.GONE);
        tvTip.setText("扫一扫上面的二维码，加入" + what);
    }

    @Override
    protected void initData() {
        super.initData();
        String head = getIntent().getStringExtra("head_pic");
        if (!TextUtils.isEmpty(head)) {
            headPic.setImageURI(head);
        }
        tvName.setText(getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name"));
        String username = getIntent().getStringExtra("username");
        tvUsername.setText(TextUtils.isEmpty(username) ? "" : "创建者：" + username);

        String erweima = getIntent().getStringExtra("erweima");
        qrBitmap = TextUtils.isEmpty(erweima) ? null : createQrCode(erweima, PixelTool.dpToPx(this, 220));
        if (qrBitmap != null) {
            ivErweima.setImageBitmap(qrBitmap);
            ivErweima.setVisibility(View.VISIBLE);
            tvErweima.setVisibility(View.GONE);
        } else {
            ivErweima.setVisibility(View.GONE);
            tvErweima.setVisibility(View.VISIBLE);
            tvErweima.setText(TextUtils.isEmpty(erweima) ? "暂无二维码" : erweima);
        }
        ivErweima.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                FileUtils.saveImageToGallery(XiaozuErweimaActivity.this, qrBitmap);
                return true;
            }
        });
    }

    /**
     * Encodes text as a black-on-white QR code of size × size pixels, or null if ZXing can't.
     */
    static Bitmap createQrCode(String text, int size) {
        if (size <= 0) {
            size = 440;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * In "add" mode the creating screen is still waiting; any answer lets it close.
     */
    private void close() {
        if ("add".equals(type)) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_done:
                close();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }
}
