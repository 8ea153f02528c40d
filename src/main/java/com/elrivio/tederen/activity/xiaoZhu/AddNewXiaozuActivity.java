/*
 * Group-creation screen. The user picks a square avatar from the camera or the gallery, adds
 * members through a chooser screen, and enters a name and an introduction. Confirming first
 * uploads the avatar file. Only if the upload returns a path does it send a PUT carrying the name,
 * avatar path, introduction, member ids and the "pid" extra. Members live in persionDatas, which
 * the adapter shows, and mId is rebuilt from that list after every add or remove. gRoupImg holds
 * the chosen picture's local path. After creation the screen opens XiaozuErweimaActivity and
 * finishes with RESULT_OK once that screen returns.
 */
package com.elrivio.tederen.activity.xiaoZhu;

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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.adapter.AddnewXiaozuPersionAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.CreateXiaozu;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewXiaozuActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.group_chat_head_introcal)
    TextView groupChatHeadIntrocal;
    @BindView(R.id.group_chat_introduce)
    EditText groupChatIntroduce;
    @BindView(R.id.group_chat_name)
    EditText groupChatName;
    /**
     * Built over persionDatas; the removal handler rebuilds mId from persionDatas right after
     * remove(), so it relies on the adapter holding that same list.
     */
    AddnewXiaozuPersionAdapter addnewXiaozuPersionAdapter;
    /**
     * Selected members, in the order they were added; null until initData runs.
     */
    List<PersionModle> persionDatas;
    /**
     * Local file path of the chosen avatar; null until a picture result arrives, and confirm stops
     * with a toast while it is null.
     */
    String gRoupImg;
    /**
     * A new dialog is created on each tap of the avatar views; this field keeps the latest one so
     * its buttons can dismiss it.
     */
    Dialog enclosureDialog;
    List<String> modleList = new ArrayList<>();
    /**
     * Integer form of each member id, in list order, sent as UserIds; Integer.parseInt throws
     * NumberFormatException if an id string is not a decimal int.
     */
    List<Integer> mId = new ArrayList<>();

    /**
     * Starts the screen with no extras, so getIntExtra("pid", 0) later yields 0 and GroupFolderId
     * is sent as 0.
     */
    public static void tothis(Context mContext) {
        Intent intent = new Intent(mContext, AddNewXiaozuActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The list must exist before the adapter is constructed, because the adapter wraps that exact
     * list.
     */
    @Override
    protected void initData() {
        super.initData();
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        addnewXiaozuPersionAdapter = new AddnewXiaozuPersionAdapter(persionDatas);
        addnewXiaozuPersionAdapter.openLoadAnimation();
        // Any registered child view of a row removes that row. mId is then rebuilt from scratch so
        // its order and contents match the list, e.g. members 5, 7, 9 with 7 removed give mId [5,
        // 9].
        addnewXiaozuPersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addnewXiaozuPersionAdapter.remove(position);
                mId.clear();
                for (int d = 0; d < persionDatas.size(); d++) {
                    mId.add(Integer.parseInt(persionDatas.get(d).getId()));
                }
            }
        });
        recyclerView.setAdapter(addnewXiaozuPersionAdapter);
    }

    /**
     * One handler for all clickable views; both avatar views share the dialog branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.add, R.id.head_pic, R.id.sure_number, R.id.group_chat_head_introcal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.add:
                // Request code 10002 is matched in onActivityResult, where the returned members
                // are merged into the list.
                startActivityForResult(new Intent(this, WorkChoseCopyPersionActivity.class), 10002);
                break;
            case R.id.sure_number:
                // Nothing happens unless CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {
                    // The length checks use the untrimmed text, while the introduction is trimmed
                    // only when it is sent.
                    if (groupChatName.getText().toString().length() == 0) {
                        showToast("请输入小组名称");
                        return;
                    }
                    if (groupChatIntroduce.getText().toString().length() == 0) {
                        showToast("请输入小组介绍");
                        return;
                    }
                    if (gRoupImg==null){
                        showToast("请选择头像");
                        return;
                    }

                    // The button is disabled before any request starts so a second tap cannot
                    // begin another upload; the failure branches below turn it back on.
                    sureNumber.setEnabled(false);
                    showToast("正在创建");
                    showLoading();
                    File file = new File(gRoupImg);
                    // The avatar goes as a multipart "file" parameter with the inherited token in
                    // the Authorization header; the group request is sent only from this callback,
                    // so the two requests never overlap.
                    OkGo.<String>post("https://api.example/api/app/file/upload")//
                            .headers("Authorization", token)
                            .params("file", file)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The body is parsed before the status check because the
                                    // returned absolute path is part of the success condition.
                                    ImageModel model = new Gson().fromJson(response.body(), ImageModel.class);
                                    // Needs both a 200 status and a non-null path; a 200 response
                                    // without a path is reported as an upload failure.
                                    if (response.code() == 200 && model.getAbsolutePath() != null) {
                                        try {
                                            // JSONObject.put declares the checked JSONException,
                                            // hence the try. GroupFolderId comes from the "pid"
                                            // extra and falls back to 0 when that extra is absent.
                                            OkGo.<String>put("https://api.example/api/app/group/insert")
                                                    .headers("Authorization", token)
                                                    .upJson(new JSONObject().put("Name", groupChatName.getText().toString()).put("AvatarUrl", model.getAbsolutePath()).put("Introduce", groupChatIntroduce.getText().toString().trim()).put("UserIds", new JSONArray(mId)).put("GroupFolderId", getIntent().getIntExtra("pid", 0)))
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            // On 200 the created group is parsed and its avatar,
                                                            // user name, name and QR data are passed on with
                                                            // type "add"; request 10001 makes this screen close
                                                            // when that one returns.
                                                            if (response.code() == 200) {
                                                                showToast("创建成功");
                                                                dismissLoading();
                                                                CreateXiaozu creatXiaozu = new Gson().fromJson(response.body(), CreateXiaozu.class);
                                                                Intent intent = new Intent();
                                                                intent.setClass(AddNewXiaozuActivity.this, XiaozuErweimaActivity.class);
                                                                intent.putExtra("head_pic", creatXiaozu.getAvatarUrl());
                                                                intent.putExtra("username", creatXiaozu.getUserName());
                                                                intent.putExtra("name", creatXiaozu.getName());
                                                                intent.putExtra("erweima", creatXiaozu.getQRCoder());
                                                                intent.putExtra("type", "add");
                                                                startActivityForResult(intent, 10001);
                                                            } else {
                                                                // The error body is parsed for a message; if the
                                                                // parse yields null, no toast is shown, but the
                                                                // button and loading state are still restored.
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
                                                            // On a failed group request the button is re-enabled
                                                            // and loading is hidden, with no toast of its own.
                                                            super.onError(response);
                                                            sureNumber.setEnabled(true);
                                                            dismissLoading();
                                                        }
                                                    });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        sureNumber.setEnabled(true);
                                        dismissLoading();
                                        showToast("上传失败");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A failed upload restores the button and loading state
                                    // exactly as the non-200 branch above does.
                                    super.onError(response);
                                    sureNumber.setEnabled(true);
                                    dismissLoading();
                                    showToast("上传失败");
                                }
                            });

                }
                break;
            case R.id.group_chat_head_introcal:
            case R.id.head_pic:
                // Camera and gallery both crop to 1:1 and compress, and both use CHOOSE_REQUEST,
                // so one onActivityResult branch handles either source.
                enclosureDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
                TextView take_photo = contentView.findViewById(R.id.take_photo);
                take_photo.setOnClickListener(view1 -> {
                    enclosureDialog.dismiss();
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                //相机拍照
                TextView from_album = contentView.findViewById(R.id.from_album);
                from_album.setOnClickListener(view12 -> {
                    enclosureDialog.dismiss();
                    // Minimum and maximum selection are both 1, so the result list has exactly one
                    // entry and index 0 is read.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .compress(true)// 是否压缩 true or false
                            .enableCrop(true)// 是否裁剪 true or false
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });//本地相册
                // Cancel only closes the dialog; gRoupImg and the shown avatar stay as they were.
                TextView cancal = contentView.findViewById(R.id.cancal);
                cancal.setOnClickListener(view13 -> enclosureDialog.dismiss());//取消
                //将布局设置给Dialog
                enclosureDialog.setContentView(contentView);
                // The params are read after setContentView because the view was inflated with a
                // null parent and gets layout params only once the dialog adds it.
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                //设置Dialog宽度为屏幕宽度
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                // Width is set to the full screen width in pixels so the bottom sheet spans the
                // screen.
                contentView.setLayoutParams(layoutParams);
                //设置对话框显示的位置
                enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                //设置弹出动画
                enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                //让对话框显示
                enclosureDialog.show();
                break;
        }
    }

    /**
     * Picture and member results are handled only when resultCode is RESULT_OK; request 10001 is
     * handled whatever its result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // A compressed path wins, then a cropped path, then the original. With crop
                    // and compress both on, as requested above, a compressed and cropped image
                    // yields its compress path.
                    gRoupImg = localMedia.get(0).isCompressed() ? localMedia.get(0).getCompressPath()
                            : localMedia.get(0).isCut() ? localMedia.get(0).getCutPath() : localMedia.get(0).getPath();
                    // The placeholder text and the hint view are hidden and the image view is
                    // shown, so the avatar replaces the prompt.
                    headText.setVisibility(View.GONE);
                    headPic.setVisibility(View.VISIBLE);
                    // The path is prefixed with the file scheme so the string is read as a local
                    // file URI.
                    headPic.setImageURI("file://" + gRoupImg);
                    groupChatHeadIntrocal.setVisibility(View.GONE);
                    break;
                case 10002:
                    if (data != null) {
                        // Each returned member is added only if no current member has an equal id
                        // string. Because the list grows during the loop, repeats within the
                        // result are skipped too: existing [2] plus returned [1, 2, 1] gives [2,
                        // 1].
                        ArrayList<PersionModle> result = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < result.size(); i++) {
                            boolean add = false;
                            for (int d = 0; d < persionDatas.size(); d++) {
                                if (persionDatas.get(d).getId().equals(result.get(i).getId())) {
                                    add = true;
                                }
                            }
                            if (!add) {
                                persionDatas.add(result.get(i));
                            }
                        }
                        // mId is rebuilt from the whole merged list rather than appended to,
                        // keeping it in step with persionDatas.
                        mId.clear();
                        for (int d = 0; d < persionDatas.size(); d++) {
                            mId.add(Integer.parseInt(persionDatas.get(d).getId()));
                        }
                        // Items were added straight to the shared list, not through the adapter,
                        // so the adapter must be told to redraw.
                        addnewXiaozuPersionAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        // When the QR screen returns, even by back press with RESULT_CANCELED, this screen reports
        // RESULT_OK and closes, so its caller learns that a group was created.
        if (requestCode == 10001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Supplies the layout that the base class inflates for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_new_xiaozu_;
    }
}
