/*
 * Shows a user profile screen and edits it in place or through other screens. initData fills the
 * fields and views from the launching intent's extras. onViewClicked sends each row either to
 * another screen through startActivityForResult, or to an in-place picker or dialog.
 * onActivityResult copies each returned value into the matching field by request code (10002 to
 * 10007, plus the picture selector's CHOOSE_REQUEST), so those codes must match the ones used in
 * onViewClicked. Gender changes and avatar uploads go straight to the server through OkGo with the
 * inherited token as the Authorization header; the avatar path chains an upload call and then a
 * profile update call, with the loading state shown across both.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.persionCenter.ChakeHeadActivity;
import com.elrivio.tederen.activity.persionCenter.PersionCenterModel;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.PortraitView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_head_image)
    LinearLayout llHeadImage;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_ewm_code)
    LinearLayout llEwmCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.danwei)
    TextView danwei;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.portrait)
    PortraitView portrait;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Rebuilt on every tap of the gender row, so it only ever holds the most recent picker.
     */
    SinglePicker<String> picker;
    /**
     * Screen width in pixels, read once in initData and used only to size the gender picker's
     * items.
     */
    int widthPixels;
    /**
     * Starts the screen with a bare intent; initData reads the profile from extras named
     * description, signature, nick, email, phone, avatarUrl, position and gender, and showQrCode
     * reads QRCoder, and this method sets none of them.
     */
    public static void tothis(Context context){
        context.startActivity(new Intent(context,PersonInfoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initData() {
        super.initData();
        TranslucentStatusUtil.initState(PersonInfoActivity.this,llTitle);
        // Reads the full display width through WindowManager. On a 1080-pixel-wide screen
        // widthPixels becomes 1080.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        // These extras seed the fields that are later passed out as "data" to the edit screens and
        // overwritten by onActivityResult.
        description = getIntent().getStringExtra("description");
        signature = getIntent().getStringExtra("signature");
        nick = getIntent().getStringExtra("nick");
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        headUrl = getIntent().getStringExtra("avatarUrl");
        tvName.setText(nick);
        danwei.setText(getIntent().getStringExtra("position"));
        // Only the exact value "Male" shows the first label; any other string shows the second.
        tvSex.setText(getIntent().getStringExtra("gender").equals("Male")?"男":"女");
        // The same setup call is repeated after a successful avatar update, with the new headUrl.
        portrait.setup(Glide.with(PersonInfoActivity.this),headUrl);
    }

    /**
     * A single handler for every clickable id, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.ll_head_image, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_company, R.id.ll_description, R.id.ll_sign, R.id.ll_ewm_code, R.id.ll_phone, R.id.ll_email,R.id.portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.ll_head_image:
                // The bottom sheet is built on the first tap and kept in enclosureDialog; later
                // taps only show it again, so its three listeners always refer to that one dialog.
                if (enclosureDialog!=null){
                    enclosureDialog.show();
                }else {
                    enclosureDialog = new Dialog(this, R.style.BottomDialog);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
                    TextView camera = contentView.findViewById(R.id.take_photo);
                    camera.setOnClickListener(v -> {
                        enclosureDialog.dismiss();
                        // Camera and gallery both use PictureConfig.CHOOSE_REQUEST with a fixed
                        // 1:1 crop, so either result lands in the CHOOSE_REQUEST case of
                        // onActivityResult.
                        PictureSelector.create(PersonInfoActivity.this).openCamera(PictureMimeType.ofImage()).enableCrop(true).withAspectRatio(1,1).showCropGrid(true).showCropFrame(true).rotateEnabled(true).scaleEnabled(true).freeStyleCropEnabled(false).forResult(PictureConfig.CHOOSE_REQUEST);
                    });
                    TextView form_galiay = contentView.findViewById(R.id.from_album);
                    form_galiay.setOnClickListener(v -> {
                        enclosureDialog.dismiss();
                        // The gallery allows exactly one image (min and max both 1), which is why
                        // onActivityResult reads only the first item.
                        PictureSelector.create(PersonInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .minSelectNum(1)
                                .maxSelectNum(1)
                                .cropCompressQuality(90)
                                .enableCrop(true)
                                .withAspectRatio(1,1)
                                .rotateEnabled(true)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(false)
                                .showCropGrid(true)
                                .showCropFrame(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    });
                    TextView cancel = contentView.findViewById(R.id.cancal);
                    cancel.setOnClickListener(v -> {
                        enclosureDialog.dismiss();
                    });
                    enclosureDialog.setContentView(contentView);
                    // Widens the sheet to the full display width. It is then pinned to the bottom
                    // with the BottomDialog slide animation.
                    ViewGroup.LayoutParams params = contentView.getLayoutParams();
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    contentView.setLayoutParams(params);
                    enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                    enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                    enclosureDialog.show();
                }
                break;
            case R.id.ll_nick_name:
                // The current nick goes out as "data", but the result comes back under the key
                // "name" in case 10002.
                Intent intent = new Intent();
                intent.putExtra("data",nick);
                intent.setClass(this,SettingNickNameActivity.class);
                startActivityForResult(intent,10002);
                break;
            case R.id.ll_sex:
                // Choosing an item passes its label to setGender. The row text changes only after
                // the server accepts the update.
                arrayList = new ArrayList<>();
                arrayList.add("男");
                arrayList.add("女");
                picker = new SinglePicker<>(this, arrayList);
                picker.setWeightEnable(true);
                picker.setWeightWidth(1);
                picker.setCanLoop(false);
                picker.setLineVisible(false);
                picker.setTextSize(23);
                // The picker item width is the screen width converted from px to dp, so a 1080 px
                // screen at density 3 gives 360.
                picker.setItemWidth(PixelTool.pxToDp(this,widthPixels));
                picker.setSelectedTextColor(Color.rgb(102,102,102));
                picker.setUnSelectedTextColor(Color.rgb(200,200,200));
                picker.setOnItemPickListener((index, item) -> setGender(item));
                picker.show();
                break;
            case R.id.ll_company:
                break;
            case R.id.ll_description:
                // Description and signature both open IntroductionActivity; the "type" extra (1 or
                // 2) and the separate request codes 10003 and 10004 keep the two results apart.
                Intent intent1 = new Intent();
                intent1.putExtra("data",description);
                intent1.putExtra("type","1");
                intent1.setClass(PersonInfoActivity.this,IntroductionActivity.class);
                startActivityForResult(intent1,10003);
                break;
            case R.id.ll_sign:
                Intent intent2 = new Intent();
                intent2.putExtra("data",signature);
                intent2.putExtra("type","2");
                intent2.setClass(PersonInfoActivity.this,IntroductionActivity.class);
                startActivityForResult(intent2,10004);
                break;
            case R.id.ll_ewm_code:
                showQrCode();
                break;
            case R.id.ll_phone:
                // Opens BindPhoneActivity with the current phone; the new number returns as "data"
                // under 10005.
                Intent intent3 = new Intent();
               intent3.putExtra("data",phone);
               intent3.setClass(PersonInfoActivity.this,BindPhoneActivity.class);
               startActivityForResult(intent3,10005);
                break;
            case R.id.ll_email:
                // A non-empty address opens BindEmailActivity with it (10006). An empty string
                // opens ChangeEmailActivity with no extra (10007). Null shows a toast and starts
                // nothing. Both request codes write into the same email field.
                if (email!=null) {
                    if (!email.equals("")) {
                        Intent intent4 = new Intent();
                        intent4.putExtra("data", email);
                        intent4.setClass(PersonInfoActivity.this, BindEmailActivity.class);
                        startActivityForResult(intent4, 10006);
                    }else {
                        Intent intent4 = new Intent();
                        intent4.setClass(PersonInfoActivity.this,ChangeEmailActivity.class);
                        startActivityForResult(intent4,10007);
                    }
                }else {

                    ToastUtils.show("请联系管理员添加邮箱");
                }
                break;
            case R.id.portrait:
                // Passes the current headUrl, which already points at a newly uploaded avatar once
                // an upload has succeeded.
                ChakeHeadActivity.tothis(this,headUrl);
                break;
        }
    }

    /**
     * Profile values seeded in initData and replaced in onActivityResult; each goes back out as
     * the "data" extra the next time its row is opened.
     */
    String nick;
    String description;
    String signature;
    String phone;
    String email;
    String headUrl;
    /**
     * Created lazily on the first avatar-row tap and reused after that.
     */
    Dialog enclosureDialog;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 10002:
                    // This result uses the key "name", while the other edit screens return "data".
                    nick = data.getStringExtra("name");
                    tvName.setText(nick);
                    break;
                case 10003:
                    description = data.getStringExtra("data");
                    tvName.setText(nick);
                    break;
                case 10004:
                    signature = data.getStringExtra("data");
                    break;
                case 10005:
                    phone = data.getStringExtra("data");
                    break;
                case 10006:
                case 10007:
                    email = data.getStringExtra("data");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Takes the first selected item and uploads the cropped file when isCut is
                    // true, otherwise the original path.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    Log.e("onActivityResult", "onActivityResult: " + localMediaList.get(0).getPath());
                    sendHeadpic(localMediaList.get(0).isCut() ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getPath());
                    break;
            }
        }
    }

    Dialog dialog;
    /**
     * Builds a new Dialog on every call and shows it before the image is loaded, so Glide fills
     * the QR image after the dialog is already visible.
     */
    public void showQrCode() {
        View view = getLayoutInflater().inflate(R.layout.my_qrcode, null);
        ImageView iv_share = view.findViewById(R.id.iv_share);
        ImageView imageView = view.findViewById(R.id.qr_code);
        dialog = new Dialog(PersonInfoActivity.this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Glide loads asynchronously, which is why the long-press handler below checks the
        // drawable type before saving.
        Glide.with(this).load(getIntent().getStringExtra("QRCoder")).into(imageView);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press saves the displayed bitmap. It does nothing until Glide has set
                // a BitmapDrawable.
                if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();
                FileUtils.saveImageToGallery(PersonInfoActivity.this, bitmap);
                return true;
            }
        });
    }

    /**
     * Maps the picker label to "Male" or "Female", the same values initData reads. It then PUTs a
     * fresh PersionCenterModel on which only setGender was called, serialized with Gson.
     */
    public void setGender(String sGender){
        showLoading();
        PersionCenterModel personCenterModel = new PersionCenterModel();
        personCenterModel.setGender(sGender.equals("男")?"Male":"Female");
        Gson gson = new Gson();
        String json = gson.toJson(personCenterModel);
        // Tagged with the activity, so a cancelTag on the activity can cancel this request.
        OkGo.<String>put("https://server.example/api/app/user/update").tag(this)
                .headers("Authorization",token)
                .upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                // tvSex is set to the picked label only on HTTP 200; any other code in a success
                // callback dismisses the loading state and shows nothing.
                if (response.getRawResponse().code()==200){
                    showToast("修改成功");
                    tvSex.setText(sGender);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                showToast("修改失败");
            }
        });
    }

    /**
     * Holds the two gender labels; refilled each time the picker is opened.
     */
    ArrayList<String> arrayList;

    /**
     * Uploads the file as the multipart part "file" and parses the reply into an ImageModel. The
     * absolute path is kept in headUrl for display, and the relative path is sent in a second,
     * profile update call. The loading state stays up through both calls and is dismissed in each
     * of their end branches.
     */
    public void sendHeadpic(String path) {
        showLoading();
        File file = new File(path);
        OkGo.<String>post("https://server.example/api/app/file/upload").headers("Authorization", token).params("file", file).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();

                ImageModel myFile = gson.fromJson(response.body(),ImageModel.class);

                // Both an HTTP 200 and a non-null absolute path are required before the profile
                // update is attempted.
                if (response.code() == 200 && myFile.getAbsolutePath() != null) {
                    // headUrl changes here, before the profile update returns, so it holds the new
                    // URL even if that PUT later fails.
                    headUrl = myFile.getAbsolutePath();
                    updataHead(myFile.getRelativePath());
                } else {
                    dismissLoading();
                    showToast("上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                showToast("上传失败");
            }

            // Declared inside the upload callback, so `this` in tag(this) below is that callback,
            // not the activity.
            private void updataHead(String relativePath) {
                PersionCenterModel personCenterModel = new PersionCenterModel();
                personCenterModel.setAvatarUrl(relativePath);
                Gson gson = new Gson();
                String json = gson.toJson(personCenterModel);
                OkGo.<String>put("https://server.example/api/app/user/update").tag(this)
                        .headers("Authorization",token)
                        .upJson(json).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.getRawResponse().code()==200){
                            // The portrait is redrawn only after the server accepts the new avatar
                            // path.
                            portrait.setup(Glide.with(PersonInfoActivity.this),headUrl);
                            showToast("修改成功");
                        }else {
                            showToast("修改失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("修改失败");
                    }
                });
            }
        });
    }
}
