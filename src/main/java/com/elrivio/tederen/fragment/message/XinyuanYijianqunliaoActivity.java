/*
 * Runs the screen for creating a group chat. The user types a name and an optional introduction,
 * picks an avatar image through a bottom dialog and the picture selector, and adds members from a
 * picker screen. persionDatas holds the members shown in the list, and mId mirrors it as integer
 * ids; every change to the members rebuilds mId from persionDatas, so the two stay in the same
 * order. On confirm, with no avatar the group is posted straight to the group-chat add endpoint
 * with an empty avatar URL; with an avatar the file is uploaded first and the returned absolute
 * path is sent in a second request. A successful creation opens the group QR-code screen and
 * closes this one.
 */
package com.elrivio.tederen.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuErweimaActivity;
import com.elrivio.tederen.activity.xiaoZhu.adapter.AddnewXiaozuPersionAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.message.bean.GreatqunliaoModle;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XinyuanYijianqunliaoActivity extends MyActivity {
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
    AddnewXiaozuPersionAdapter addnewXiaozuPersionAdapter;
    Dialog enclosureDialog;
    /**
     * Local path of the chosen avatar, set in onActivityResult. Null means no avatar was picked,
     * and confirm then skips the upload step.
     */
    String gRoupImg;
    /**
     * The list handed to the adapter. Code that adds to it here calls notifyDataSetChanged
     * afterwards.
     */
    List<PersionModle> persionDatas;
    /**
     * Integer user ids sent as the group's members. It is rebuilt from persionDatas after every
     * change, and its size is checked against the 200 limit on confirm.
     */
    List<Integer> mId = new ArrayList<>();


    /**
     * Starts the screen with no extras, so initData leaves the member list empty.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, XinyuanYijianqunliaoActivity.class);
        context.startActivity(intent);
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
        // When the caller passes type 1, the person given by the username, yourid, yourPic and
        // imid extras is preselected as the first member. Their id is also parsed into mId so both
        // lists start in step. Any other value, or no extra at all (which defaults to 0), starts
        // with an empty list.
        if (getIntent().getIntExtra("type", 0) == 1) {
            persionDatas.add(new PersionModle(getIntent().getStringExtra("username"),
                    getIntent().getStringExtra("yourid"),
                    getIntent().getStringExtra("yourPic"),
                    getIntent().getStringExtra("imid")));
            mId.add(Integer.parseInt(getIntent().getStringExtra("yourid")));
        }
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(XinyuanYijianqunliaoActivity.this, LinearLayoutManager.VERTICAL, false));
        addnewXiaozuPersionAdapter = new AddnewXiaozuPersionAdapter(persionDatas);
        addnewXiaozuPersionAdapter.openLoadAnimation();
        // A click on any child view that the adapter registers in a row removes that row's member.
        addnewXiaozuPersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens unless CommonUtils.isFastClick() returns true. The confirm
                // button uses the same gate.
                if (CommonUtils.isFastClick()) {
                    addnewXiaozuPersionAdapter.remove(position);
                    // mId is cleared and rebuilt from the remaining members instead of removing
                    // one entry, so it keeps persionDatas' order. For example, removing position 1
                    // from ids [5, 7, 9] leaves [5, 9], and the counter then shows 2.
                    mId.clear();
                    for (int j = 0; j < persionDatas.size(); j++) {
                        mId.add(Integer.parseInt(persionDatas.get(j).getId()));
                    }
                    tvTotalMember.setText("已选" + persionDatas.size() + "人");
                }

            }
        });
        recyclerView.setAdapter(addnewXiaozuPersionAdapter);
    }

    /**
     * One handler serves all six clickable views. The binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.sure_number, R.id.head_pic, R.id.add, R.id.group_chat_head_introcal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add:
                // Opens the member picker under request code 10002. onActivityResult merges the
                // list it returns.
                startActivityForResult(new Intent(XinyuanYijianqunliaoActivity.this, WorkChoseCopyPersionActivity.class), 10002);
                break;
            case R.id.sure_number:
                if (CommonUtils.isFastClick()) {
                    // The name is checked untrimmed, so a name of only spaces passes. The
                    // introduction, by contrast, is trimmed before it is sent.
                    if (groupChatName.getText().toString().length() == 0) {
                        showToast("请输入群聊名称");
                        return;
                    }

                    // The limit applies to mId's size, so 200 members are accepted and 201 are
                    // rejected.
                    if (mId.size() > 200) {
                        showToast("人数超限");
                        return;
                    }
                    showToast("正在创建");
                    // With no avatar path, a single request creates the group with an empty avatar
                    // URL.
                    if (gRoupImg == null) {
                        showLoading();
                        ContactGroup contactGroup = new ContactGroup();
                        contactGroup.setName(groupChatName.getText().toString());
                        contactGroup.setIntroduce(groupChatIntroduce.getText().toString().trim());
                        contactGroup.setUserIds(mId);
                        contactGroup.setAvatarUrl("");
                        String json = new Gson().toJson(contactGroup);
                        OkGo.<String>post("https://app.example/api/app/group-chat/add")
                                .headers("Authorization", token)
                                .upJson(json)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Only HTTP 200 counts as success. The body is parsed as
                                        // GreatqunliaoModle, and its avatar, user name, group name
                                        // and QR code go to the QR screen with type "add" and
                                        // gotype 1.
                                        if (response.code() == 200) {
                                            showToast("创建成功");
                                            dismissLoading();
                                            Gson gson = new Gson();
                                            GreatqunliaoModle greatqunliaoModle = gson.fromJson(response.body(), GreatqunliaoModle.class);
                                            Intent intent = new Intent();
                                            intent.setClass(XinyuanYijianqunliaoActivity.this, XiaozuErweimaActivity.class);
                                            intent.putExtra("head_pic", greatqunliaoModle.getAvatarUrl());
                                            intent.putExtra("username", greatqunliaoModle.getUserName());
                                            intent.putExtra("name", greatqunliaoModle.getName());
                                            intent.putExtra("erweima", greatqunliaoModle.getQRCoder());
                                            intent.putExtra("type", "add");
                                            intent.putExtra("gotype", 1);
                                            // Starts the QR screen under request code 10001, then
                                            // closes this screen.
                                            startActivityForResult(intent, 10001);
                                            finish();
                                        } else {
                                            // For any code other than 200, the body is parsed as
                                            // an ErrorResponse and its message is shown when
                                            // parsing yields an object. The loading indicator is
                                            // dismissed in both cases.
                                            Gson gson = new Gson();
                                            ErrorResponse errorResponse = gson.fromJson(response.body(), ErrorResponse.class);
                                            if (errorResponse != null) {
                                                showToast(errorResponse.getMessage());
                                            }
                                            dismissLoading();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // A failed request hides the loading indicator and shows
                                        // the creation-failure toast.
                                        dismissLoading();
                                        showToast("创建失败");
                                    }
                                });
                    } else {
                        // With an avatar, the file is uploaded first. The ContactGroup is built
                        // before the upload and captured by the callback, which adds only the
                        // avatar URL before posting it.
                        showLoading();
                        File file = new File(gRoupImg);
                        ContactGroup contactGroup = new ContactGroup();
                        contactGroup.setName(groupChatName.getText().toString());
                        contactGroup.setIntroduce(groupChatIntroduce.getText().toString().trim());
                        contactGroup.setUserIds(mId);
                        OkGo.<String>post("https://app.example/api/app/file/upload")
                                .headers("Authorization", token).params("file", file).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ImageModel imageModel = new Gson().fromJson(response.body(), ImageModel.class);
                                // The upload counts only when the code is 200 and an absolute path
                                // is returned. Otherwise the loading indicator is dismissed, the
                                // upload-failure toast is shown, and no group is created.
                                if (response.code() == 200 && imageModel.getAbsolutePath() != null) {
                                    contactGroup.setAvatarUrl(imageModel.getAbsolutePath());
                                    String json = new Gson().toJson(contactGroup);
                                    // The second request and its handling match the no-avatar
                                    // branch, except that the avatar URL is filled in.
                                    OkGo.<String>post("https://app.example/api/app/group-chat/add")
                                            .headers("Authorization", token)
                                            .upJson(json)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.code() == 200) {
                                                        showToast("创建成功");
                                                        dismissLoading();
                                                        Gson gson = new Gson();
                                                        GreatqunliaoModle greatqunliaoModle = gson.fromJson(response.body(), GreatqunliaoModle.class);
                                                        Intent intent = new Intent();
                                                        intent.setClass(XinyuanYijianqunliaoActivity.this, XiaozuErweimaActivity.class);
                                                        intent.putExtra("head_pic", greatqunliaoModle.getAvatarUrl());
                                                        intent.putExtra("username", greatqunliaoModle.getUserName());
                                                        intent.putExtra("name", greatqunliaoModle.getName());
                                                        intent.putExtra("erweima", greatqunliaoModle.getQRCoder());
                                                        intent.putExtra("type", "add");
                                                        intent.putExtra("gotype", 1);
                                                        startActivityForResult(intent, 10001);
                                                        finish();
                                                    } else {
                                                        Gson gson = new Gson();
                                                        ErrorResponse errorResponse = gson.fromJson(response.body(), ErrorResponse.class);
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
                                // A failed upload also ends the flow without creating a group.
                                super.onError(response);
                                dismissLoading();
                                showToast("上传失败");
                            }
                        });
                    }

                }
                break;
            case R.id.head_pic:
            case R.id.group_chat_head_introcal:
                // A new bottom dialog is built on every tap, offering take photo, choose from
                // album, and cancel. Each option dismisses the dialog first.
                enclosureDialog = new Dialog(XinyuanYijianqunliaoActivity.this, R.style.BottomDialog);
                View sets_view = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
                TextView fromCamera = sets_view.findViewById(R.id.take_photo);
                fromCamera.setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    // Camera capture is cropped to a 1:1 square and compressed. Its result returns
                    // under PictureConfig.CHOOSE_REQUEST, the same code the album uses.
                    PictureSelector.create(XinyuanYijianqunliaoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)
                            .compress(true)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                TextView fromAlbum = sets_view.findViewById(R.id.from_album);
                fromAlbum.setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    PictureSelector.create(XinyuanYijianqunliaoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)// 最小选择数量
                            .maxSelectNum(1)// 最大图片选择数量
                            .compress(true)
                            .enableCrop(true)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                TextView cancal = sets_view.findViewById(R.id.cancal);
                cancal.setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                });
                enclosureDialog.setContentView(sets_view);
                //获取dialog所在的窗体
                Window dialogWindow = enclosureDialog.getWindow();
                ViewGroup.LayoutParams layoutParams = sets_view.getLayoutParams();

                //调整dialog背景大小
                layoutParams.width = getResources().getDisplayMetrics()
                        .widthPixels;
                sets_view.setLayoutParams(layoutParams);
                //设置dialog的位置在底部
                dialogWindow.setGravity(Gravity.BOTTOM);
                // 设置dialog的动画
                dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                enclosureDialog.show();
                break;

            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when resultCode is RESULT_OK. The 10001 check below runs
        // whatever the result code is.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, which matches the single-image limit set on the
                    // gallery.
                    LocalMedia media = selectList.get(0);
                    // The path is chosen in order: compressed, then cropped, then original. For
                    // example, an image that was both cropped and compressed uses the compressed
                    // path.
                    gRoupImg = media.isCompressed() ? media.getCompressPath()
                            : media.isCut() ? media.getCutPath() : media.getPath();
                    headText.setVisibility(View.GONE);
                    headPic.setVisibility(View.VISIBLE);
                    headPic.setImageURI("file://" + gRoupImg);
                    break;
                case 10002:
                    if (data != null) {
                        // Returned people are merged by comparing id strings, so a member already
                        // present is not added twice. For example, current ids [5, 7] merged with
                        // returned [7, 8] give [5, 7, 8].
                        ArrayList<PersionModle> list = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            boolean isSame = false;
                            for (int j = 0; j < persionDatas.size(); j++) {
                                if (list.get(i).getId() != null) {
                                    if (persionDatas.get(j).getId().equals(list.get(i).getId())) {
                                        isSame = true;
                                        break;
                                    }
                                }
                            }
                            if (!isSame) {
                                persionDatas.add(list.get(i));
                            }
                        }
                        // mId is rebuilt from the merged list so it matches persionDatas before
                        // the adapter and counter refresh.
                        mId.clear();
                        for (int i = 0; i < persionDatas.size(); i++) {
                            mId.add(Integer.parseInt(persionDatas.get(i).getId()));
                        }
                        addnewXiaozuPersionAdapter.notifyDataSetChanged();
                        tvTotalMember.setText("已选" + persionDatas.size() + "人");
                    }
                    break;
            }

        }
        // A result for request 10001 is passed back to this screen's caller as RESULT_OK, and this
        // screen then finishes.
        if (requestCode == 10001) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
