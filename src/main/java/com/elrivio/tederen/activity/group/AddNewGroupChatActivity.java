/*
 * Screen for creating a group chat. The user enters a name and introduction, picks an avatar by
 * camera or gallery, and picks members on a separate chooser screen. Both pickers report back
 * through onActivityResult, which stores the image path in gRoupImg and appends member ids to
 * modleList and mId. Confirming checks these values, then chains two requests: upload the image,
 * and only after a good upload post the group with the returned URL. The confirm view stays
 * disabled while the requests run and is re-enabled on every failure path.
 */
package com.elrivio.tederen.activity.group;

import android.app.Dialog;
import android.content.Context;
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

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNewGroupChatActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.group_chat_name)
    EditText groupChatName;
    @BindView(R.id.group_chat_introduce)
    EditText groupChatIntroduce;
    @BindView(R.id.group_chat_head_introcal)
    TextView groupChatHeadIntrocal;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    /**
     * Built on the first avatar tap and reused on later taps.
     */
    Dialog enclosureDialog;
    /**
     * IM ids of the chosen members. Filled in the same loop as mId, so both lists grow together,
     * and appended on every return from the chooser, never cleared.
     */
    List<String> modleList = new ArrayList<>();
    /**
     * Local path of the chosen avatar image. It is null until a picture is picked, which the
     * confirm check relies on.
     */
    String gRoupImg;
    List<Integer> mId = new ArrayList<>();

    public static void tothis(Context mContext){
        mContext.startActivity(new Intent(mContext,AddNewGroupChatActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_new_group_chat_;
    }

    @OnClick({R.id.add, R.id.group_chat_head_introcal, R.id.iv_back, R.id.iv_menu, R.id.sure_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Request code 10002 is matched by the second branch of onActivityResult.
                startActivityForResult(new Intent(this, WorkChoseCopyPersionActivity.class),10002);
                break;
            case R.id.group_chat_head_introcal:
                if (enclosureDialog != null) {
                    enclosureDialog.show();
                } else {
                    enclosureDialog = new Dialog(AddNewGroupChatActivity.this, R.style.BottomDialog);
                    View inflate = LayoutInflater.from(AddNewGroupChatActivity.this).inflate(R.layout.alert_set_head, null);
                    TextView takephoto = inflate.findViewById(R.id.take_photo);
                    // Camera and gallery both use PictureConfig.CHOOSE_REQUEST, so either result
                    // lands in the same onActivityResult branch.
                    takephoto.setOnClickListener(view1 -> {
                        enclosureDialog.dismiss();
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    });
                    TextView fromalbum = inflate.findViewById(R.id.from_album);
                    fromalbum.setOnClickListener(view1 -> {
                        enclosureDialog.dismiss();
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .minSelectNum(1)// 最小选择数量
                                .maxSelectNum(1)// 最大图片选择数量
                                .cropCompressQuality(90)// 裁剪压缩质量
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    });
                    TextView cancal = inflate.findViewById(R.id.cancal);
                    cancal.setOnClickListener(view1 -> {
                        enclosureDialog.dismiss();
                    });
                    enclosureDialog.setContentView(inflate);
                    // This must follow setContentView, because the dialog gives the inflated view
                    // its layout params there. The width is then widened to the full screen so the
                    // sheet spans the bottom edge.
                    ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    inflate.setLayoutParams(layoutParams);
                    enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                    enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                    enclosureDialog.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.sure_number:
                // Nothing in this branch runs unless CommonUtils.isFastClick returns true.
                if (CommonUtils.isFastClick()){
                    if(groupChatName.getText().toString().length()==0){
                        showToast("请输入群名称");
                        return;
                    }
                    if(groupChatIntroduce.getText().toString().length()==0){
                        showToast("请输入群介绍");
                        return;
                    }
                    if(gRoupImg==null){
                        showToast("请选择头像");
                        return;
                    }
                    // The limit is checked against the number of chosen members, so 201 or more
                    // are rejected while exactly 200 is allowed.
                    if(modleList.size()>200){
                        showToast("人数超限");
                        return;
                    }
                    // Blocks a second submission until a callback re-enables it or the screen
                    // finishes.
                    sureNumber.setEnabled(false);
                    showToast("正在创建");
                    showLoading();
                    File file = new File(gRoupImg);
                    ContactGroup contactGroup = new ContactGroup();
                    contactGroup.setName(groupChatName.getText().toString());
                    contactGroup.setIntroduce(groupChatIntroduce.getText().toString().trim());
                    // Member ids are set before the upload starts; the avatar URL is added to the
                    // same object later, inside the upload callback.
                    contactGroup.setUserIds(mId);
                    // Upload the avatar first, then create the group with its URL
                    OkGo.<String>post("https://app.example/api/app/file/upload")
                            .headers("Authorization",token)
                            .params("file" ,file)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Gson gson = new Gson();
                                    ImageModel imageModel = gson.fromJson(response.body(), ImageModel.class);
                                    // An upload counts only if the HTTP code is 200 and an
                                    // absolute path came back. Anything else takes the same
                                    // failure path as a network error.
                                    if(response.code() == 200 && imageModel.getAbsolutePath()!=null){
                                        contactGroup.setAvatarUrl(imageModel.getAbsolutePath());
                                        // Started only from inside the upload callback, so the
                                        // serialised group already carries the uploaded avatar
                                        // URL.
                                        OkGo.<String>post("https://app.example/api/app/group-chat/add")//常规请求
                                                .headers("Authorization",token)
                                                .upJson(gson.toJson(contactGroup))
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        // On success the view is never re-enabled, because
                                                        // the activity finishes.
                                                        if(response.code() == 200){
                                                            showToast("创建成功");
                                                            dismissLoading();
                                                            finish();
                                                        }else {
                                                            // The error body is parsed with the same Gson
                                                            // instance, and its message is shown only when
                                                            // parsing gives an object.
                                                            ErrorResponse errorResponse =gson.fromJson(response.body(), ErrorResponse.class);
                                                            if(errorResponse!=null){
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
                                    }else{
                                        sureNumber.setEnabled(true);
                                        dismissLoading();
                                        showToast("上传失败");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    sureNumber.setEnabled(true);
                                    dismissLoading();
                                    showToast("上传失败");
                                }
                            });



                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves earlier selections in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; the gallery picker is also limited to
                    // one.
                    gRoupImg = selectList.get(0).getPath();
                    // Shows the last ten characters of the path; for a 30-character path that is
                    // characters 20 to 29.
                    groupChatHeadIntrocal.setText(gRoupImg.substring(gRoupImg.length()-10));
                    break;
                case 10002:
                    if (data != null) {
                        // The chooser returns its selection as a serialisable list under the key
                        // "list".
                        List<PersionModle> list = (List<PersionModle>) data.getExtras().getSerializable("list");
                        for(int x = 0;x<list.size();x++){
                            // Members without an IM id go into neither list. Each kept member's
                            // string id is parsed to an int for the create request.
                            if(list.get(x).getImId()!=null){
                                modleList.add(list.get(x).getImId());
                                mId.add(Integer.parseInt(list.get(x).getId()));
                            }
                        }
                        // The label counts every entry appended so far, including earlier returns
                        // from the chooser.
                        tvTotalMember.setText("已选"+modleList.size()+"人");
                    }
                    break;
            }
        }
    }
}
