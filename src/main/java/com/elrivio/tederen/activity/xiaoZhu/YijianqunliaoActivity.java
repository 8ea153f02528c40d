/*
 * Builds a group chat from an existing group's members. On start it loads the detail of the group
 * named by the "id" extra into a member list. The user can add people through a picker screen,
 * remove rows from the list, and choose a square avatar from the camera or the gallery. Confirming
 * checks the name, introduction, avatar and member count. It then uploads the avatar file and,
 * only once that upload returns an absolute path, posts the chat with that path. persionDatas
 * feeds the adapter while mId mirrors it as the integer ids sent to the server, so each add or
 * remove rebuilds mId.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.adapter.AddnewXiaozuPersionAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YijianqunliaoActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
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
     * Bottom sheet offering camera, album or cancel; a new Dialog replaces it each time the avatar
     * area is tapped.
     */
    Dialog enclosureDialog;
    /**
     * Local file path of the chosen avatar; it stays null until a picture comes back, and while
     * null the creation step stops with a toast.
     */
    String gRoupImg;
    AddnewXiaozuPersionAdapter addnewXiaozuPersionAdapter;
    /**
     * Member rows shown in the list; the adapter is built on this same list, so appending here and
     * then calling notifyDataSetChanged updates the screen.
     */
    List<PersionModle> persionDatas;
    /**
     * Group whose members seed the chat, read from the "id" extra; 0 when the extra is absent.
     */
    int xiaozuId = 0;
    /**
     * Ids sent as the chat's user list; the creation step checks its size, and it is rebuilt from
     * persionDatas after each add or remove so the two stay in step.
     */
    List<Integer> mId = new ArrayList<>();//员工id

    /**
     * Starts the screen without an "id" extra, so the detail request goes out with GroupId 0.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, YijianqunliaoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        TranslucentStatusUtil.initState(this, llTittle);
        // The member list is created before getPersion, because that request's callback appends to
        // it.
        xiaozuId = getIntent().getIntExtra("id", 0);
        persionDatas = new ArrayList<>();
        getPersion();
    }

    @OnClick({R.id.sure_number, R.id.group_chat_head_introcal, R.id.head_pic, R.id.iv_back, R.id.iv_menu, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.sure_number:
                // Creation goes ahead only when CommonUtils.isFastClick() returns true; otherwise
                // the tap is dropped.
                if (!CommonUtils.isFastClick()) {
                    return;
                }
                if (groupChatName.getText().toString().length() == 0) {
                    showToast("请输入群聊名称");
                } else if (groupChatIntroduce.getText().toString().length() == 0) {
                    showToast("请输入群聊介绍");
                } else if (gRoupImg == null) {
                    showToast("请选择群聊头像");
                } else if (mId.size() > 200) {
                    showToast("人数超限");
                } else {
                    showToast("正在创建");
                    showLoading();
                    File file = new File(gRoupImg);//创建群聊 传入群聊图片
                    ContactGroup contactGroup = new ContactGroup();
                    contactGroup.setName(groupChatName.getText().toString());
                    contactGroup.setIntroduce(groupChatIntroduce.getText().toString().trim());
                    contactGroup.setUserIds(mId);
                    // Two chained requests: the avatar upload must succeed before the add call is
                    // made, and the loading indicator is dismissed on every success and error
                    // branch of both.
                    OkGo.<String>post("https://app.example/api/app/file/upload")
                            .headers("Authorization", token)
                            .params("file", file).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ImageModel imageModel = new Gson().fromJson(response.body(), ImageModel.class);
                            // A 200 reply with no absolute path is treated the same as a failed
                            // upload.
                            if (response.code() == 200 && imageModel.getAbsolutePath() != null) {
                                contactGroup.setAvatarUrl(imageModel.getAbsolutePath());
                                OkGo.<String>post("https://app.example/api/app/group-chat/add")
                                        .headers("Authorization", token)
                                        .upJson(new Gson().toJson(contactGroup)).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.code() == 200) {
                                            showToast("创建成功");
                                            dismissLoading();
                                            finish();
                                        } else {
                                            // A non-200 reply body is parsed as ErrorResponse, and
                                            // its message is shown only when parsing yields an
                                            // object.
                                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if (errorResponse != null) {
                                                showToast(errorResponse.getMessage());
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
            case R.id.group_chat_head_introcal://群聊头像
                setGroupChatHeadDialog();
                break;
            case R.id.head_pic://群聊头像
                setGroupChatHeadDialog();
                break;
            case R.id.add://群聊成员
                Intent intent = new Intent(this, WorkChoseCopyPersionActivity.class);
                // Request code 10002 is matched in onActivityResult, where the picked people are
                // merged into the list.
                startActivityForResult(intent, 10002);
                break;
        }
    }

    /**
     * Posts {"GroupId": xiaozuId}. On a 200 reply with a parsed body, it copies each group user
     * into persionDatas (name, user id, avatar and row id as strings) and the user id into mId,
     * then creates the adapter. The adapter exists only after this succeeds. An exception while
     * building the JSON is only printed, and no request is sent.
     */
    private void getPersion() {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject().put("GroupId", xiaozuId);
            OkGo.<String>post("https://app.example/api/app/group/detail")
                    .upJson(jsonObject)
                    .headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    XiaozuDetailsModle xiaozuDetailsModle = new Gson().fromJson(response.body(), XiaozuDetailsModle.class);
                    if (response.code() == 200) {
                        if (xiaozuDetailsModle != null) {
                            for (int i = 0; i < xiaozuDetailsModle.getGroupUserListResult().size(); i++) {
                                persionDatas.add(new PersionModle(
                                        xiaozuDetailsModle.getGroupUserListResult().get(i).getName(),
                                        "" + xiaozuDetailsModle.getGroupUserListResult().get(i).getUserId(),
                                        xiaozuDetailsModle.getGroupUserListResult().get(i).getAvatarUrl(),
                                        "" + xiaozuDetailsModle.getGroupUserListResult().get(i).getId()));
                                mId.add(xiaozuDetailsModle.getGroupUserListResult().get(i).getUserId());
                            }
                            // The RecyclerView gets its layout manager and adapter only here, so
                            // until this reply arrives the list shows nothing.
                            recyclerView.setFocusable(false);
                            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(YijianqunliaoActivity.this, LinearLayoutManager.VERTICAL, false));
                            addnewXiaozuPersionAdapter = new AddnewXiaozuPersionAdapter(persionDatas);
                            addnewXiaozuPersionAdapter.openLoadAnimation();
                            addnewXiaozuPersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!CommonUtils.isFastClick()) {
                                        return;
                                    }
                                    // The adapter was built on persionDatas, so mId is rebuilt
                                    // from that list after the row is removed.
                                    addnewXiaozuPersionAdapter.remove(position);
                                    mId.clear();
                                    for (int i = 0; i < persionDatas.size(); i++) {
                                        mId.add(Integer.parseInt(persionDatas.get(i).getId()));
                                    }
                                }
                            });
                            recyclerView.setAdapter(addnewXiaozuPersionAdapter);
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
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

    /**
     * Only RESULT_OK results are handled; a cancelled picker leaves the avatar and the members
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 图片选择
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                    // Only the first result is used, and the gallery is limited to one image
                    // anyway. The path prefers the compressed file, then the cropped one, then the
                    // original; a photo that is both cropped and compressed yields its compress
                    // path.
                    LocalMedia media = result.get(0);
                    gRoupImg = media.isCompressed() ? media.getCompressPath()
                            : media.isCut() ? media.getCutPath() : media.getPath();
                    headText.setVisibility(View.GONE);
                    headPic.setVisibility(View.VISIBLE);
                    headPic.setImageURI("file://" + gRoupImg);

                    break;
                case 10002:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        ArrayList<PersionModle> datas = (ArrayList<PersionModle>) bundle.getSerializable("list");//传递的参数
                        boolean b = false;
                        // Each picked person is appended only if no current row has an equal
                        // getId(), so re-picking someone already listed adds nothing; rows with
                        // ids 3 and 5 plus picks 5 and 7 give 3, 5, 7.
                        for (int i = 0; i < datas.size(); i++) {
                            b = false;
                            for (int j = 0; j < persionDatas.size(); j++) {
                                if (persionDatas.get(j).getId().equals(datas.get(i).getId())) {//如果数据已经存在  判断下一个
                                    b = true;
                                    break;
                                }
                            }
                            if (!b) {
                                persionDatas.add(datas.get(i));
                            }
                        }
                        // mId is rebuilt from the merged list so it matches persionDatas.
                        mId.clear();
                        for (int i = 0; i < persionDatas.size(); i++) {
                            mId.add(Integer.parseInt(persionDatas.get(i).getId()));
                        }
                        // The adapter is null while the detail request has not succeeded. The
                        // merged rows then stay in persionDatas and appear when the adapter is
                        // later created on that list.
                        if (addnewXiaozuPersionAdapter != null) {
                            addnewXiaozuPersionAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The camera and album options both close the sheet and open PictureSelector with a 1:1 crop
     * and compression. Either way the result returns through CHOOSE_REQUEST to onActivityResult.
     */
    private void setGroupChatHeadDialog() {
        enclosureDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
        TextView takePhoto = contentView.findViewById(R.id.take_photo);
        takePhoto.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            PictureSelector.create(YijianqunliaoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        TextView fromAlbum = contentView.findViewById(R.id.from_album);
        fromAlbum.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            PictureSelector.create(YijianqunliaoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .compress(true)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        TextView cancal = contentView.findViewById(R.id.cancal);
        cancal.setOnClickListener(v -> {
            enclosureDialog.dismiss();
        });
        enclosureDialog.setContentView(contentView);
        // The width is set after setContentView, which attaches the view and gives it layout
        // params; it spans the screen, and the window sits at the bottom with the
        // BottomDialog_Animation style.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        enclosureDialog.show();
    }

    /**
     * Layout id this screen supplies; it must contain every id that the binding class looks up.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yijianquanliao;
    }
}
