/*
 * Lets the user edit a group chat's name, introduction and avatar, then submit them to the server.
 * The screen is prefilled from intent extras. The avatar button opens a bottom-sheet dialog that
 * launches the picture selector; the picked image is previewed and uploaded, and a successful
 * upload stores the returned URL and marks it as new. Saving checks all three values, posts them
 * as JSON with the group id, and on a 200 response hands the new name and picture back to the
 * caller before finishing.
 */
package com.elrivio.tederen.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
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
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.CleanEditText;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageGroupNameGuanliActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.jianjie)
    EditText jianjie;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.biangengtubiao)
    TextView biangengtubiao;

    @BindView(R.id.ll_xiugaiqunliao)
    LinearLayout llXiugaiqunliao;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * A new dialog is created on every avatar-button click, and the option lambdas dismiss it
     * through this field.
     */
    Dialog enclosureDialog;
    private String groupId;
    /**
     * Current avatar URL. It starts as the "pic" extra, which is null when absent and then blocks
     * saving, and it is replaced by the server URL after a successful upload.
     */
    String gRoupImg;
    /**
     * Set only by a successful upload. It decides whether the save request includes AvatarUrl, so
     * a prefilled avatar that was never changed is not resent.
     */
    private boolean isnew = false;

    /**
     * Starts the screen with only the "groupId" extra. Callers that want the fields prefilled must
     * also supply "name", "jiesao" and "pic".
     */
    public static void tothis(Context context, String groupId) {
        Intent intent = new Intent(context, MessageGroupNameGuanliActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));

        // A missing extra yields null, which shows as an empty field.
        etSearch.setText(getIntent().getStringExtra("name"));
        jianjie.setText(getIntent().getStringExtra("jiesao"));

        // Kept as the fallback avatar, so a save can succeed without a new upload.
        gRoupImg = getIntent().getStringExtra("pic");
        headPic.setImageURI(gRoupImg);

    }

    @Override
    protected void initData() {
        super.initData();
        // Sent as "Id" in the update request.
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_group_name_guanli;
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_menu})
    public void OnClickView(View view) {
        // Handling continues only when isFastClick returns true; otherwise the click is dropped.
        boolean f = CommonUtils.isFastClick();
        if (!f) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.tv_save:
                // The checks run in order: name, then introduction, then avatar. The first failure
                // shows its prompt and stops, so an empty name is reported even when the avatar is
                // also missing.
                if (etSearch.getText().toString().trim().length() == 0) {
                    showToast("请输入群昵称");
                    return;
                } else if (jianjie.getText().toString().trim().length() == 0) {
                    showToast("请输入群简介");
                    return;
                } else if (gRoupImg == null) {
                    showToast("请选择群聊头像");
                    return;
                }
                try {
                    JSONObject body = new JSONObject();
                    body.put("Name", etSearch.getText().toString().trim());
                    body.put("Introduce", jianjie.getText().toString().trim());
                    // only send the avatar when a new one has been uploaded
                    if (isnew)
                        body.put("AvatarUrl", gRoupImg);
                    body.put("Id", groupId);

                    // Sends the base-class token as the Authorization header and the body as JSON.
                    OkGo.<String>post("https://api.example/api/app/group-chat/update")
                            .headers("Authorization", token)
                            .upJson(body)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only a 200 status counts as saved; any other code shows the
                                    // failure prompt.
                                    if (response.code() == 200) {
                                        ToastUtils.show("修改成功！");
                                        // Returns the trimmed name and the current avatar URL to
                                        // the starting activity as RESULT_OK. The introduction is
                                        // not included.
                                        Intent intent =new Intent();
                                        intent.putExtra("name",etSearch.getText().toString().trim());
                                        intent.putExtra("pic",gRoupImg);
                                        setResult(RESULT_OK,intent);
                                        finish();
                                    } else {
                                        showToast("修改失败");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    showToast("修改失败");
                                }
                            });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    @OnClick(R.id.biangengtubiao)
    public void onViewClicked() {
        enclosureDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
        TextView take_photo = inflate.findViewById(R.id.take_photo);
        // Both options dismiss the dialog first. Both then launch the selector with the same
        // CHOOSE_REQUEST code, a square crop and compression, so onActivityResult handles them the
        // same way.
        take_photo.setOnClickListener(v -> {

            enclosureDialog.dismiss();
            PictureSelector.create(MessageGroupNameGuanliActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .compress(true)//是否压缩
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        TextView from_album = inflate.findViewById(R.id.from_album);
        from_album.setOnClickListener(v -> {

            enclosureDialog.dismiss();
            PictureSelector.create(MessageGroupNameGuanliActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .minSelectNum(1)// 最小选择数量
                    .maxSelectNum(1)// 最大图片选择数量
                    .compress(true)//是否压缩
                    .enableCrop(true)// 是否裁剪 true or false
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        TextView cancal = inflate.findViewById(R.id.cancal);
        cancal.setOnClickListener(v -> enclosureDialog.dismiss());
        enclosureDialog.setContentView(inflate);

        // Stretches the sheet to the full screen width. The inflated view gets layout params only
        // once setContentView has attached it, so this must follow that call.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);

        Window window = enclosureDialog.getWindow();
        // Anchors the sheet to the bottom of the screen and applies the slide animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        enclosureDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The gallery allows at most one image, so index 0 is the pick.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    // Prefers the compressed file, then the cropped one, then the original. For
                    // example, a cropped and compressed image resolves to its compressed path.
                    String picked = media.isCompressed() ? media.getCompressPath()
                            : media.isCut() ? media.getCutPath() : media.getPath();
                    headPic.setImageURI("file://" + picked);
                    upfile(picked);
                    break;
            }
        }

    }

    public void upfile(String path) {
        // The loading indicator is dismissed in every callback branch.
        showLoading();
        final File file = new File(path);
        OkGo.<String>post("https://api.example/api/app/file/upload")
                .headers("Authorization", token)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        ImageModel im = new Gson().fromJson(response.body(), ImageModel.class);
                        // Success needs both a 200 status and a non-null absolute path. The URL
                        // then replaces gRoupImg, and isnew makes the next save send it.
                        if (response.code() == 200&&im.getAbsolutePath()!=null) {
                            gRoupImg=im.getAbsolutePath();
                            isnew =true;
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
                });
    }

}
