/*
 * Lets the user edit a group's name, introduction and avatar, sends the change to the server, and
 * returns the new name and avatar path to the caller. initWidget fills the form from the launching
 * Intent's extras. Tapping the avatar or its label opens a bottom dialog that starts
 * PictureSelector for the camera or the gallery, and onActivityResult stores the picked file path
 * in gRoupImg and sets choseImage. On submit, onViewClicked checks the fields. If a new image was
 * picked, it uploads the file first and then sends the group update with the path the server
 * returned; otherwise it sends the update with the avatar URL the activity was started with.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//修改小组名和头像
public class UpdataXiaozuNameActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.group_chat_name)
    EditText groupChatName;
    @BindView(R.id.group_chat_introduce)
    EditText groupChatIntroduce;
    @BindView(R.id.group_chat_head_introcal)
    TextView groupChatHeadIntrocal;
    /**
     * Avatar source: the server URL from the 'head_pic' extra at start, or a local file path after
     * a pick; choseImage tells which of the two it holds.
     */
    String gRoupImg;
    /**
     * Group id from the 'id' extra, sent as 'Id' in the update; it is 0 when the extra is absent.
     */
    int id;
    /**
     * The bottom avatar-source dialog, rebuilt on each tap and kept here so the three button
     * lambdas can dismiss it.
     */
    Dialog enclosureDialog;
    /**
     * Set only in onActivityResult after a pick; when true, submit uploads gRoupImg as a file
     * before updating the group, because it then holds a local path rather than a URL.
     */
    boolean choseImage=false;

    /**
     * Reads the extras by the exact keys 'id', 'head_pic', 'name' and 'Introduce'; if a caller
     * omits 'head_pic', gRoupImg stays null and submit stops at the avatar prompt until an image
     * is picked.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        id = getIntent().getIntExtra("id", 0);
        gRoupImg = getIntent().getStringExtra("head_pic");
        headPic.setImageURI(gRoupImg);
        groupChatName.setText(getIntent().getStringExtra("name"));
        groupChatIntroduce.setText(getIntent().getStringExtra("Introduce"));
    }

    /**
     * Layout whose views UpdataXiaozuNameActivity_ViewBinding looks up and binds to the fields
     * above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_updata_xiaozu_;
    }


    /**
     * One click handler for all five bound clickable views, dispatched on the view id; the avatar
     * image and its label share one case, so either one opens the picker dialog.
     */
    @OnClick({R.id.head_pic, R.id.iv_back, R.id.iv_menu, R.id.sure_number, R.id.group_chat_head_introcal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_pic:
            case R.id.group_chat_head_introcal:
                // A new Dialog is built on each tap and replaces the previous reference in the
                // field.
                enclosureDialog = new Dialog(this, R.style.BottomDialog);

                View root = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
                TextView takePhotes = root.findViewById(R.id.take_photo);
                TextView fromAlbums = root.findViewById(R.id.from_album);
                TextView caclas = root.findViewById(R.id.cancal);
                // Camera capture cropped to a 1:1 square and compressed; the result arrives in
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                takePhotes.setOnClickListener(view1 -> {
                    enclosureDialog.dismiss();
                    PictureSelector.create(UpdataXiaozuNameActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)
                            .compress(true)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                // Gallery pick limited to exactly one image (min and max both 1), with the same
                // square crop and compression, so onActivityResult can read just the first entry.
                fromAlbums.setOnClickListener(view1 -> {
                    enclosureDialog.dismiss();
                    PictureSelector.create(UpdataXiaozuNameActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .compress(true)
                            .enableCrop(true)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                caclas.setOnClickListener(view1 -> {
                    enclosureDialog.dismiss();
                });
                enclosureDialog.setContentView(root);
                // Inflating with a null parent leaves root without layout params, and
                // setContentView gives it some, so this read must come after that call; the width
                // is then set to the full screen width.
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                root.setLayoutParams(layoutParams);
                // Anchors the sheet to the bottom of the screen and applies the bottom-dialog
                // animation before it is shown.
                enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                enclosureDialog.show();


                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.sure_number:
                //防止连点击频
                if (CommonUtils.isFastClick()) {
                    // Checks run in the order name, introduction, avatar; the first one that fails
                    // shows its prompt and returns before the button is disabled or the loader is
                    // shown. The lengths are taken from the raw text, and only the introduction is
                    // trimmed when it is sent.
                    if (groupChatName.getText().toString().length()==0){
                        showToast("请输入小组名称");
                        return;
                    }
                    if (groupChatIntroduce.getText().toString().length()==0){
                        showToast("请输入小组介绍");
                        return;
                    }
                    if (gRoupImg==null){
                        showToast("请选择头像");
                        return;
                    }
                    // The button stays disabled while the requests are in flight; the non-200 and
                    // onError branches below enable it again, and success finishes the activity
                    // instead.
                    sureNumber.setEnabled(false);
                    showLoading();
                    // Two paths: a newly picked local file is uploaded and its returned absolute
                    // path becomes AvatarUrl; otherwise gRoupImg is still the URL from the Intent
                    // and is sent unchanged.
                    if (choseImage){
                        File file = new File(gRoupImg);
                        // Multipart upload of the picked file with the activity's auth token; on
                        // this path the update request is started only from this success callback,
                        // so it never begins before the upload has answered.
                        OkGo.<String>post("https://app.example/api/app/file/upload").headers("Authorization", token).params("file", file).execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                // The body is parsed before the status check, and the upload
                                // counts as successful only with status 200 and a non-null
                                // absolute path from the server.
                                ImageModel imageModel = new Gson().fromJson(response.body(), ImageModel.class);
                                if (response.code() == 200 && imageModel.getAbsolutePath() != null) {
                                        try {
                                            PostRequest postRequest = OkGo.post("https://app.example/api/app/group/update");
                                            postRequest.headers("Authorization", token);

                                            JSONObject jsonObject=new JSONObject();
                                            // Update payload keys are Id, Name, AvatarUrl and
                                            // Introduce; only the introduction is trimmed.
                                            jsonObject.put("Id",id);
                                            jsonObject.put("Name",groupChatName.getText().toString());
                                            jsonObject.put("AvatarUrl",imageModel.getAbsolutePath());
                                            jsonObject.put("Introduce",groupChatIntroduce.getText().toString().trim());
                                            postRequest.upJson(jsonObject).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // A response that reaches onSuccess with a status
                                                    // other than 200 is treated as a failure, and its
                                                    // message is read from an ErrorResponse body.
                                                    if (response.code() == 200) {
                                                        dismissLoading();
                                                        // Returns the avatar and name to the caller; on this
                                                        // path 'head_pic' carries gRoupImg, the local file
                                                        // path, not the path the upload returned.
                                                        Intent backIntent = new Intent();
                                                        backIntent.putExtra("head_pic", gRoupImg);
                                                        backIntent.putExtra("name", groupChatName.getText().toString());
                                                        setResult(RESULT_OK, backIntent);//处理结果并返回
                                                        finish();
                                                    } else {
                                                        // Gson returns null for an empty body, so the toast
                                                        // is guarded; the button and the loader are restored
                                                        // in either case.
                                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                        if (errorResponse != null) {
                                                            showToast(errorResponse.getMessage());
                                                        }
                                                        sureNumber.setEnabled(true);
                                                        dismissLoading();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    sureNumber.setEnabled(true);
                                                    dismissLoading();
                                                }
                                            });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                } else {
                                    // The upload answered without status 200 or without a path:
                                    // restore the button and the loader and show the upload-failed
                                    // toast.
                                    sureNumber.setEnabled(true);
                                    dismissLoading();
                                    showToast("上传失败");
                                }
                            }

                            // Transport or server error on the upload itself; nothing has been
                            // sent to the update endpoint yet.
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                sureNumber.setEnabled(true);
                                dismissLoading();
                                showToast("上传失败");
                            }
                        });
                    }else {
                        // Same update request as after an upload, but AvatarUrl is gRoupImg
                        // itself, the URL received through the Intent.
                        try {
                            PostRequest postRequest = OkGo.post("https://app.example/api/app/group/update");
                            postRequest.headers("Authorization", token);

                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("Id",id);
                            jsonObject.put("Name",groupChatName.getText().toString());
                            jsonObject.put("AvatarUrl",gRoupImg);
                            jsonObject.put("Introduce",groupChatIntroduce.getText().toString().trim());
                            postRequest.upJson(jsonObject).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.code() == 200) {
                                        dismissLoading();
                                        // On this path 'head_pic' returns the unchanged URL from
                                        // the Intent.
                                        Intent backIntent = new Intent();
                                        backIntent.putExtra("head_pic", gRoupImg);
                                        backIntent.putExtra("name", groupChatName.getText().toString());
                                        setResult(RESULT_OK, backIntent);//处理结果并返回
                                        finish();
                                    } else {
                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                        if (errorResponse != null) {
                                            showToast(errorResponse.getMessage());
                                        }
                                        sureNumber.setEnabled(true);
                                        dismissLoading();
                                    }
                                }

                                // Unlike the upload failure, this branch adds no toast of its own;
                                // it only restores the button and the loader.
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    sureNumber.setEnabled(true);
                                    dismissLoading();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
    /**
     * Acts only on RESULT_OK, so a cancelled capture or pick leaves gRoupImg and choseImage as
     * they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Both pickers allow one image, so only the first entry is read.
                    LocalMedia media = selectList.get(0);
                    // Prefers the compressed file, then the cropped one, then the original; both
                    // pickers enable crop and compression, so when the compressed flag is set,
                    // getCompressPath wins over the crop path.
                    gRoupImg = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                    choseImage=true;
                    headPic.setImageURI("file://" + gRoupImg);
                    break;
            }
        }
    }

}
