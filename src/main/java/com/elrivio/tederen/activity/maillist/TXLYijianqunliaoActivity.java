/*
 * Builds a new group chat from the members of an address-book group. initData loads those members
 * into persionDatas and their ids into mId; the add button merges more picked people into both,
 * and tapping an item child removes that person. The header dialog opens the camera or the gallery
 * through PictureSelector, and onActivityResult stores the chosen local file path in gRoupImg and
 * shows it. Confirming checks the name, introduction, picture and head count, uploads the picture,
 * and only when that upload succeeds posts the group with the returned absolute path as its
 * avatar. mId is rebuilt from persionDatas after every removal or addition, so the ids sent follow
 * the list on screen.
 */
package com.elrivio.tederen.activity.maillist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.elrivio.tederen.activity.group.ContactGroup;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupZJFZModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.adapter.AddnewXiaozuPersionAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TXLYijianqunliaoActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    /**
     * Bottom sheet for choosing a group picture; a new Dialog is created each time the header is
     * tapped, and its three buttons all dismiss it first.
     */
    Dialog enclosureDialog;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    /**
     * Local file path of the chosen picture. It is null until onActivityResult handles a
     * CHOOSE_REQUEST, and the confirm step stops with a toast while it is still null.
     */
    String gRoupImg;
    @BindView(R.id.group_chat_name)
    EditText groupChatName;
    @BindView(R.id.group_chat_introduce)
    EditText groupChatIntroduce;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    /**
     * Members shown in the list. The adapter is built on this same list object, so
     * adapter.remove() shrinks it too, and the mId rebuild after a removal relies on that.
     */
    List<PersionModle> persionDatas;
    AddnewXiaozuPersionAdapter addnewXiaozuPersionAdapter;

    /**
     * User ids sent as userIds when the group is created; the confirm step refuses more than 200
     * of them.
     */
    List<Integer> mId = new ArrayList<>();
    /**
     * Starts the screen without any extras, so getStringExtra("AddressBookGroupId") in getPersion
     * yields null for screens opened this way.
     */
    public static void tothis(Context context){
        context.startActivity(new Intent(context,TXLYijianqunliaoActivity.class));
    }
    /**
     * One handler for all six bound click targets; the header picture and the header row share the
     * same picture-dialog branch.
     */
    @OnClick({R.id.add, R.id.group_chat_head_introcal, R.id.iv_back, R.id.iv_menu, R.id.sure_number, R.id.head_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_pic:
            case R.id.group_chat_head_introcal:
                //点击头像
                enclosureDialog = new Dialog(this, R.style.BottomDialog);
                // Inflated with a null parent, so the view gets layout params only once
                // setContentView attaches it; getLayoutParams must therefore come after
                // setContentView or it returns null.
                View view1 = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
                //从相机获取
                view1.findViewById(R.id.take_photo).setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    //单独拍照
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())//全部:ofAll() 图片:ofImage() 视频:ofVideo() 音频:ofAudio()
                            .enableCrop(true)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                //从相册获取
                view1.findViewById(R.id.from_album).setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    // Gallery selection is capped at exactly one image, which is why
                    // onActivityResult can read just element 0.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .minSelectNum(1)// 最小选择数量
                            .maxSelectNum(1)// 最大图片选择数量
                            .compress(true)// 是否压缩 true or false
                            .enableCrop(true)
                            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                //取消
                view1.findViewById(R.id.cancal).setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                });
                //将布局设置给Dialog
                enclosureDialog.setContentView(view1);
                //获得布局的属性
                ViewGroup.LayoutParams lp = view1.getLayoutParams();
                // Stretches the sheet to the full screen width before it is shown at the bottom.
                lp.width = getResources().getDisplayMetrics().widthPixels;
                //将属性设置给布局
                view1.setLayoutParams(lp);
                //获取Dialog所在的窗体
                Window dialogWindow = enclosureDialog.getWindow();
                //设置Dialog从窗体底部弹出
                dialogWindow.setGravity(Gravity.BOTTOM);
                //将样式设置给Dialog
                dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                //显示弹框
                enclosureDialog.show();
                break;
            case R.id.add:
                // Request code 10002 is matched in onActivityResult, which merges the returned
                // people into the list.
                startActivityForResult(new Intent(this, WorkChoseCopyPersionActivity.class),10002);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.sure_number:
                // The whole create flow runs only when isFastClick returns true; otherwise the tap
                // does nothing.
                if (CommonUtils.isFastClick()) {
                    if (groupChatName.getText().toString().length() == 0) {
                        showToast("请输入群聊名称");
                        return;
                    }
                    if (groupChatIntroduce.getText().toString().length() == 0) {
                        showToast("请输入群聊介绍");
                        return;
                    }
                    if (gRoupImg == null) {
                        showToast("请选择群聊头像");
                        return;
                    }
                    // Only counts above 200 are rejected, e.g. 200 ids pass and 201 show the limit
                    // toast.
                    if (mId.size()>200){
                        showToast("人数超限");
                        return;
                    }

                    showToast("正在创建");
                    showLoading();
                    File file = new File(gRoupImg);
                    ContactGroup contactGroup = new ContactGroup();
                    contactGroup.setName(groupChatName.getText().toString());
                    // The name is sent as typed, while the introduction is trimmed before sending.
                    contactGroup.setIntroduce(groupChatIntroduce.getText().toString().trim());
                    contactGroup.setUserIds(mId);
                    showLoading();
                    // 首先上传头像文件
                    OkGo.<String>post("https://api.example/api/app/file/upload")
                            .headers("Authorization", token)
                            .params("file", file).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            ImageModel imageModel = new Gson().fromJson(response.body(), ImageModel.class);
                            // Both an HTTP 200 and a non-null absolute path are needed before the
                            // group request is built; either failing shows the upload-failed
                            // toast.
                            if (response.code() == 200 && imageModel.getAbsolutePath() != null) {
                                contactGroup.setAvatarUrl(imageModel.getAbsolutePath());
                                // Step two: the group object, now holding name, introduction, ids
                                // and avatar URL, is sent as a JSON body.
                                OkGo.<String>post("https://api.example/api/app/group-chat/add")
                                        .headers("Authorization", token)
                                        .upJson(new Gson().toJson(contactGroup))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                // A 200 closes the screen; any other code is parsed
                                                // as ErrorResponse and its message is shown if
                                                // parsing yields an object.
                                                if (response.code() == 200) {
                                                    showToast("创建成功");
                                                    dismissLoading();
                                                    finish();
                                                } else {
                                                    ErrorResponse attendancePlaceResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                    if (attendancePlaceResponse != null) {
                                                        showToast(attendancePlaceResponse.getMessage());
                                                    }
                                                    dismissLoading();
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                dismissLoading();
                                                showToast("创建失败");
                                            }
                                        });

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
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yijianquanliao;
    }
    @Override
    protected void initData() {
        super.initData();
        TranslucentStatusUtil.initState(this, llTittle);
        persionDatas = new ArrayList<>();
        getPersion();
    }

    /**
     * 获取接收人
     */
    private void getPersion() {
        try {
            showLoading();
            // The group id is sent in a JSON body under "AddressBookGroupId"; building that body
            // can throw JSONException, caught at the bottom.
            OkGo.<String>post("https://api.example/api/app/address-book-group-user/list")
                    .upJson(new JSONObject().put("AddressBookGroupId", getIntent().getStringExtra("AddressBookGroupId")))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            ChoseSpPersionGroupZJFZModle contactGroupResponse = new Gson().fromJson(response.body(), ChoseSpPersionGroupZJFZModle.class);
                            if (response.code() == 200) {
                                if (contactGroupResponse != null) {
                                    // mId is emptied before refilling, so it holds only this
                                    // response's user ids.
                                    mId.clear();
                                    for (int i = 0; i < contactGroupResponse.getAddressBookGroupUsers().size(); i++) {
                                        // Each member row is built from name, userId, avatar URL
                                        // and entry id, in that argument order.
                                        persionDatas.add(new PersionModle(contactGroupResponse.getAddressBookGroupUsers().get(i).getUserName(),
                                                contactGroupResponse.getAddressBookGroupUsers().get(i).getUserId() + "",
                                                contactGroupResponse.getAddressBookGroupUsers().get(i).getAvatarUrl(),
                                                contactGroupResponse.getAddressBookGroupUsers().get(i).getId() + ""));
                                        mId.add(contactGroupResponse.getAddressBookGroupUsers().get(i).getUserId());
                                    }
                                    // The adapter is created only here, once members arrive, so
                                    // until then it is null and onActivityResult checks for that.
                                    recyclerView.setFocusable(false);
                                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(TXLYijianqunliaoActivity.this, RecyclerView.VERTICAL, false));
                                    addnewXiaozuPersionAdapter = new AddnewXiaozuPersionAdapter(persionDatas);
                                    addnewXiaozuPersionAdapter.openLoadAnimation();
                                    addnewXiaozuPersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Removing through the adapter also removes from
                                            // persionDatas; mId is then rebuilt, e.g. three rows
                                            // with position 1 removed leave two ids.
                                            addnewXiaozuPersionAdapter.remove(position);
                                            mId.clear();
                                            for (int i = 0; i < persionDatas.size(); i++) {
                                                // parseInt throws NumberFormatException if an id
                                                // string is not numeric.
                                                mId.add(Integer.parseInt(persionDatas.get(i).getId()));
                                            }
                                        }
                                    });
                                    recyclerView.setAdapter(addnewXiaozuPersionAdapter);
                                }

                            } else {
                                dismissLoading();
                                ErrorResponse attendancePlaceResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (attendancePlaceResponse != null) {
                                    showToast(attendancePlaceResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or selection leaves the picture
        // and the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    // Prefers the compressed file, then the cropped one, then the original, e.g. a
                    // cropped and compressed picture yields its compress path.
                    gRoupImg = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                    headText.setVisibility(View.GONE);
                    headPic.setVisibility(View.VISIBLE);
                    headPic.setImageURI("file://" + gRoupImg);
                    break;
                case 10002:
                    if (data != null) {
                        // The selection screen returns its people as a serializable ArrayList
                        // under "list".
                        ArrayList<PersionModle> arrayList = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        // Only people whose id is not already listed are appended, e.g. existing
                        // ids 5 and 7 plus picked 7 and 9 add just 9.
                        for (int a = 0; a < arrayList.size(); a++) {
                            boolean isExit=false;
                            for (int i = 0; i < persionDatas.size(); i++) {
                                if (persionDatas.get(i).getId().equals(arrayList.get(a).getId())){
                                    isExit=true;
                                    break;
                                }
                            }
                            if (!isExit){
                                persionDatas.add(arrayList.get(a));
                            }
                        }
                        // mId is rebuilt from the merged list so it matches what is shown.
                        mId.clear();
                        for (int i = 0; i < persionDatas.size(); i++) {
                            mId.add(Integer.parseInt(persionDatas.get(i).getId()));
                        }
                        // The adapter is null if the member request has not succeeded yet; the
                        // merged list is then only shown once it does.
                        if (addnewXiaozuPersionAdapter != null) {
                            addnewXiaozuPersionAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }
}
