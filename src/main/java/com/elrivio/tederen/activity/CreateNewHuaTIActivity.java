/*
 * Builds a topic from the two text fields and an already uploaded picture, then posts it to the
 * server with the chosen scope folder id. initWidget wires the scope picker, the gallery, the
 * publish button and one shared text watcher. onActivityResult routes the two results back: the
 * scope result sets fanweiID and its label, and the gallery result hands the chosen path to upPic.
 * upPic stores the uploaded file as picModle and reruns sureState, so the publish button depends
 * on both text fields and picModle together. send reads all three at click time, and onDestroy
 * cancels every request tagged with this activity.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huati.FabufanweiActivity;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建话题: a title, a text and one picture, published into a scope (a note folder picked with
 * FabufanweiActivity, result code 100 with "id"/"title"). The picture (image) is chosen with
 * PictureSelector and uploaded at once (file/uploads); sure_number is the publish button, live
 * only while there is something to send. A published topic closes the screen with RESULT_OK.
 * Nothing in the tree starts this screen; tothis(Context) is its starter.
 */
public class CreateNewHuaTIActivity extends MyActivity {

    /**
     * Uses startActivity rather than startActivityForResult, so the RESULT_OK set in send reaches
     * no caller when the screen is opened this way.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, CreateNewHuaTIActivity.class));
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.sure_number)
    TextView sureNumber;

    /**
     * These three views are found with findViewById in initWidget, so they stay null until
     * initWidget runs; sureState needs the two edit fields.
     */
    EditText etBiaoti;
    EditText etContext;
    TextView tvFanwei;

    /**
     * Scope folder; -1 until one is picked.
     */
    int fanweiID = -1;
    /**
     * The uploaded picture as a type 2 block; null while there is none.
     */
    AddhuatiDetailsModle picModle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_new_huati;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etBiaoti = (EditText) findViewById(R.id.et_biaoti);
        etContext = (EditText) findViewById(R.id.et_context);
        tvFanwei = (TextView) findViewById(R.id.tv_fanwei);
        tvFanwei.setText("请选择发布范围");
        tvFanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10010 pairs with the branch in onActivityResult that also requires
                // result code 100; any other result code leaves the scope unchanged.
                startActivityForResult(new Intent(CreateNewHuaTIActivity.this, FabufanweiActivity.class), 10010);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery for exactly one image, with the result coming back under
                // request code 10002. A new pick replaces picModle only after its upload succeeds.
                PictureSelector.create(CreateNewHuaTIActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .cropCompressQuality(90)
                        .forResult(10002);
            }
        });
        sureNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sureState can enable the button before any scope is picked, so the scope is
                // checked here, at click time.
                if (fanweiID == -1) {
                    showToast("请选择发布范围");
                    return;
                }
                send();
            }
        });
        // One watcher serves both fields, because sureState rereads every input whichever field
        // changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sureState();
            }
        };
        etBiaoti.addTextChangedListener(watcher);
        etContext.addTextChangedListener(watcher);
        // Sets the starting state before any typing: with empty fields and no picture, the button
        // starts grey and disabled.
        sureState();
    }

    /**
     * "发布" in blue and enabled when a title, a text or a picture is there; grey otherwise.
     */
    private void sureState() {
        // Whitespace-only input counts as empty. For example, a title of three spaces trims to ""
        // and leaves the button disabled unless there is a text or a picture.
        boolean has = !etBiaoti.getText().toString().trim().equals("")
                || !etContext.getText().toString().trim().equals("") || picModle != null;
        sureNumber.setText("发布");
        sureNumber.setTextColor(Color.parseColor(has ? "#3979d3" : "#999999"));
        sureNumber.setEnabled(has);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    /**
     * POST topic/add {FolderId, Title, Content}: the text (type 1) and the picture (type 2) as a
     * JSON string.
     */
    private void send() {
        // The content list keeps a fixed order: the text block first, then the picture, each left
        // out when absent. With only a title the list is empty, and Content is sent as the string
        // "[]".
        List<AddhuatiDetailsModle> list = new ArrayList<>();
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle textModle = new AddhuatiDetailsModle();
            textModle.setType(1);
            textModle.setText(etContext.getText().toString().trim());
            list.add(textModle);
        }
        if (picModle != null) {
            list.add(picModle);
        }
        // The loading view is shown before the JSONObject is built, so the catch below has to
        // dismiss it if a put throws.
        showLoading();
        try {
            // The request is tagged with this activity so onDestroy can cancel it. Content is a
            // JSON string nested inside the JSON body, not a JSON array.
            OkGo.<String>post(Api.ADDXIAOZUHUATI)
                    .tag(this)
                    .upJson(new JSONObject()
                            .put("FolderId", fanweiID)
                            .put("Title", etBiaoti.getText().toString().trim())
                            .put("Content", new Gson().toJson(list)))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only an exact 200 counts as published; any other code leaves the
                            // screen open with its input, so publishing can be tried again.
                            if (response.code() == 200) {
                                showToast("发布成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (JSONException e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * POST file/uploads (multipart "file"): a bare array of FjModle; the first entry becomes the
     * picture block and is shown in image.
     */
    private void upPic(String path) {
        // The multipart part is named "file" and carries a one-element list.
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        showLoading();
        OkGo.<String>post(Api.FILES_UPLOAD)
                .tag(this)
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // A non-200 reply keeps any earlier picture, because picModle is replaced
                        // only after a successful parse.
                        if (response.code() != 200) {
                            showErrorToast(response.body());
                            return;
                        }
                        try {
                            JSONArray array = new JSONArray(response.body());
                            // An empty array leaves picModle and the preview as they were and
                            // shows no message.
                            if (array.length() == 0) {
                                return;
                            }
                            // Only the first returned entry is used. Its absolute path is both
                            // stored in the block and loaded into the preview, so the preview
                            // shows the uploaded copy, not the local file.
                            FjModle fjModle = new Gson().fromJson(array.get(0).toString(), FjModle.class);
                            picModle = new AddhuatiDetailsModle();
                            picModle.setType(2);
                            picModle.setFile(fjModle.getAbsolutePath());
                            picModle.setFileName(fjModle.getFileName());
                            Glide.with(CreateNewHuaTIActivity.this).load(fjModle.getAbsolutePath()).into(image);
                            // Needed because a picture alone is enough to enable publishing.
                            sureState();
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null before the extras are read. An "id" missing from the result
        // becomes 0, not -1, so it still passes the scope check in the publish click handler.
        if (requestCode == 10010 && resultCode == 100 && data != null) {
            fanweiID = data.getIntExtra("id", 0);
            tvFanwei.setText(data.getStringExtra("title"));
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            // Only the first selected item is uploaded; a null or empty list does nothing.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                upPic(selectList.get(0).getPath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops the callbacks of send and upPic from running after the screen is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}
