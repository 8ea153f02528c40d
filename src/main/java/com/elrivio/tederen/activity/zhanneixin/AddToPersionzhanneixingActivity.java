/*
 * Composes a letter with a title, body text, two people lists and a vertical column of attachment
 * views, then creates or updates it with an authorized JSON PUT. People come back from a picker
 * activity and are merged into sjrDatas or csrDatas, each shown in its own horizontal list. Notes,
 * collections, camera or gallery images and picked files become views appended to mainLay, each
 * holding its AddhuatiDetailsModle as JSON in a content_jsontext view; images and files are
 * uploaded first by upFile, and the server's reply decides the view. On send or save, updaDate
 * (type extra "add") or updaTwoDate reads those JSON strings back in view order to build the
 * Content field, so the column of views is the only store of attachments. The title dropdown sets
 * zhanneixintype, which is sent as MissiveType.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.adapter.SjrListAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinBianjiModle;
import com.elrivio.tederen.base.MyNochActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe：创建站内信
 * 修改
 */

public class AddToPersionzhanneixingActivity extends MyNochActivity {


    /**
     * Its first child (index 0) is never treated as an attachment: the request loops start at 1,
     * and the back check treats more than one child as unsaved content. Every later child must
     * contain a content_jsontext TextView with one block as JSON and an edit_text EditText.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;

    /**
     * Shows sjrDatas, whose entries are sent as AddresseeUserMiddles; at least one entry is
     * required before sending.
     */
    @BindView(R.id.recyclerView_sjr)
    RecyclerView recyclerViewSjr;

    /**
     * Shows csrDatas, sent as CcUserMiddles; this list may stay empty.
     */
    @BindView(R.id.recyclerView_csr)
    RecyclerView recyclerViewCsr;

    @BindView(R.id.title)
    TextView title;

    /**
     * Rebuilt on each title tap by showmemuPop and kept here so the option listeners can dismiss
     * it.
     */
    private PopupWindow memuPop;

    @BindView(R.id.et_context)
    EditText etContext;

    @BindView(R.id.et_biaoti)
    EditText etBiaoti;

    /**
     * Folder id read from the "fid" extra in initWidget, 0 when absent as with tothis; only
     * updaDate sends it, as FolderId.
     */
    int getFid = 0;

    /**
     * Starts the screen to write a new letter ("add"), with fid 0.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, AddToPersionzhanneixingActivity.class);
        // The "add" value is what later routes both send and save to the create request rather
        // than the update.
        intent.putExtra("type", "add");
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_zhanneixin;
    }


    /**
     * Code that adds to sjrDatas or csrDatas must call notifyDataSetChanged on the matching
     * adapter, as onActivityResult does after each batch.
     */
    SjrListAdapter sjrListAdapter;
    SjrListAdapter csrListAdapter;
    /**
     * Selected people in display order; onActivityResult merges new picks in without duplicate
     * ids, and the request builders read them in this order.
     */
    List<PersionModle> sjrDatas = new ArrayList<>();
    List<PersionModle> csrDatas = new ArrayList<>();

    /**
     * Reads the fid extra and wires both horizontal people lists; the two blocks are identical
     * apart from the list, manager and adapter they use.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        getFid = getIntent().getIntExtra("fid", 0);

        recyclerViewSjr.setFocusable(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSjr.setLayoutManager(linearLayoutManager);

        sjrListAdapter = new SjrListAdapter(sjrDatas);

        sjrListAdapter.openLoadAnimation();

        // Tapping any child view of an item removes the person at that position through the
        // adapter.
        sjrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sjrListAdapter.remove(position);
            }
        });

        recyclerViewSjr.setAdapter(sjrListAdapter);


        recyclerViewCsr.setFocusable(false);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCsr.setLayoutManager(linearLayoutManager2);

        csrListAdapter = new SjrListAdapter(csrDatas);

        csrListAdapter.openLoadAnimation();

        csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                csrListAdapter.remove(position);
            }
        });


        recyclerViewCsr.setAdapter(csrListAdapter);
    }

    /**
     * One handler for every clickable control; the request codes chosen here are the keys
     * onActivityResult switches on: 10005 and 10006 for the two people lists, 10004 notes, 10007
     * collections, 10002 images and 10020 files.
     */
    @OnClick({R.id.add_sjr, R.id.add_cs, R.id.ziti, R.id.jianpan, R.id.file, R.id.image_add, R.id.iv_back, R.id.send, R.id.note, R.id.collection, R.id.take_phone, R.id.pic, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_sjr:
                // Both people buttons open the same picker in "choseAll" mode; only the request
                // code decides which list the result joins.
                Intent intent = new Intent(this, WorkChoseCopyPersionActivity.class);
                intent.putExtra("type", "choseAll");
                startActivityForResult(intent, 10005);
                break;
            case R.id.add_cs:
                Intent intent1 = new Intent(this, WorkChoseCopyPersionActivity.class);
                intent1.putExtra("type", "choseAll");
                startActivityForResult(intent1, 10006);
                break;
            case R.id.file:
                // Single-file picker whose size cap evaluates to 2,097,152,000 bytes, the same
                // bound upFile checks again; its chosen path returns under 10020 as a "paths"
                // string list.
                new LFilePicker()
                        .withActivity(this)
                        .withRequestCode(10020)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                        .withFileSize(500 * 1024 * 1024 * 4L)//指定文件大小
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")
                        .withTitle("选择文件")
                        .start();
                break;
            case R.id.note:
                Intent intent2 = new Intent(this, AddBijiChoseBianjiActivity.class);
                startActivityForResult(intent2, 10004);
                break;
            case R.id.collection:
                Intent intent3 = new Intent(this, AddCollectionChoseBianjiActivity.class);
                startActivityForResult(intent3, 10007);
                break;
            case R.id.image_add:
                // The attachment and font panels are mutually exclusive: this button first closes
                // the font panel and resets its icon.
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                // isAddShow tracks the attachment panel; the keyboard is hidden before the panel
                // opens, and the icon switches between blue_add and wadd to mirror the state.
                if (!isAddShow) {
                    HideKeyboard(imageAdd);
                    isAddShow = !isAddShow;
                    llAdd.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.blue_add));
                } else {
                    isAddShow = !isAddShow;
                    llAdd.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                }
                break;
            case R.id.iv_back:
                // Leaves at once only when nothing was entered: trimmed title empty, no attachment
                // beyond the first child of mainLay, and body text empty without trimming, so
                // whitespace alone still counts as content and leads to the save prompt.
                if (etBiaoti.getText().toString().trim().equals("") && mainLay.getChildCount() <= 1 && etContext.getText().toString().equals("")) {
                    finish();
                }else {
                    // A new dialog is built on each such back press and stored in backDialog so
                    // the button listeners can dismiss it.
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View v = inflater.inflate(R.layout.dialog_isbaocun, null);
                    TextView cancal = v.findViewById(R.id.cancal);
                    TextView submit = v.findViewById(R.id.submit);
                    // cancal discards the draft: it closes the dialog and the screen without any
                    // request.
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    // submit saves instead of sending: it passes 2 as MissiveAttributeType, where
                    // the send button passes 1, and the type extra picks create or update.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            if (getIntent().getStringExtra("type").equals("add")) {
                                updaDate(2);
                            } else {
                                updaTwoDate(2);
                            }

                        }
                    });
                    // close only hides the dialog and keeps the user on the screen with the draft
                    // intact.
                    ImageView close = v.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    backDialog.setContentView(v);
                    // Outside taps cannot dismiss it, so one of the three buttons has to be used.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
            case R.id.send:
                // Sending needs at least one person in sjrDatas; when empty it toasts and returns
                // with nothing else changed.
                if (sjrDatas.size() == 0) {
                    ToastUtils.show("请选择收件人");

                    return;
                }
                // The type extra from the launching intent must be present here; "add" creates
                // through updaDate and any other value updates through updaTwoDate.
                if (getIntent().getStringExtra("type").equals("add")) {
                    updaDate(1);
                } else {
                    updaTwoDate(1);
                }
                break;
            // Camera and gallery both return under 10002 with crop compress quality 90; the
            // gallery allows exactly one image.
            case R.id.take_phone:
                //单独拍照
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.pic:
                //相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            // Toggles the font panel with isZtShow; either way the attachment panel is closed, its
            // flag cleared and its icon set to wrate_add.
            case R.id.ziti:
                isAddShow = false;
                if (!isZtShow) {
                    isZtShow = !isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi_blue));
                } else {
                    isZtShow = !isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));

                }
                break;
            // Closes the attachment panel and opens the keyboard; the font panel is left as it is.
            case R.id.jianpan:
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            // Shows the shangla arrow while the menu is open; the popup's dismiss listener puts
            // back xiala.
            case R.id.title:
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.shangla), null);
                showmemuPop();
                break;
        }
    }

    /**
     * File chooser for any MIME type: ACTION_PICK below KitKat, otherwise ACTION_GET_CONTENT
     * limited to openable content inside a chooser, with a toast when no app can handle it.
     * Results use request code 10020, the same as the LFilePicker path.
     */
    private void requestGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10020);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Focuses the field and asks the window to show the soft keyboard; used for each new image or
     * file view so the user can type a caption under it.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 新建
     *
     * @param i
     */
    private void updaDate(int i) {

        // Builds and sends the create request; i becomes MissiveAttributeType, 1 from the send
        // button and 2 from the save choice in the back dialog.
        try {
            showLoading();
            // Each person becomes {SourceType: imId, SourceId: id, SourceName: name}, kept in list
            // order.
            JSONArray SjrJsonArray = new JSONArray();
            for (int j = 0; j < sjrDatas.size(); j++) {
                JSONObject jsonObject = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(j).getName() + "" +
                        " type:" + sjrDatas.get(j).getImId() + "" +
                        " id:" + sjrDatas.get(j).getId());
                jsonObject.put("SourceType", sjrDatas.get(j).getImId());
                jsonObject.put("SourceId", sjrDatas.get(j).getId());
                jsonObject.put("SourceName", sjrDatas.get(j).getName());
                SjrJsonArray.put(jsonObject);
            }
            JSONArray csrJsonArray = new JSONArray();
            for (int j = 0; j < csrDatas.size(); j++) {
                JSONObject jsonObject = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(j).getName() + "" +
                        " type:" + csrDatas.get(j).getImId() + "" +
                        " id:" + csrDatas.get(j).getId());
                jsonObject.put("SourceType", csrDatas.get(j).getImId());
                jsonObject.put("SourceId", csrDatas.get(j).getId());
                jsonObject.put("SourceName", csrDatas.get(j).getName());
                csrJsonArray.put(jsonObject);
            }

            // Content is an ordered list of blocks: the body text first as a type 1 block when its
            // trimmed text is not empty, then each attachment in view order.
            List<AddhuatiDetailsModle> addhuatiDetailsModleList = new ArrayList<>();

            if (!etContext.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle contentModle = new AddhuatiDetailsModle();
                contentModle.setType(1);
                contentModle.setText(etContext.getText().toString().trim());
                addhuatiDetailsModleList.add(contentModle);
            }

            // Starts at 1 to skip the first child of mainLay. Each attachment's stored JSON
            // becomes a block, followed by its own caption as a type 1 block when not blank.
            // Example: body "hi" and one image captioned "look" give [type 1 "hi", type 2 image,
            // type 1 "look"].
            for (int j = 1; j < mainLay.getChildCount(); j++) {

                TextView textView = mainLay.getChildAt(j).findViewById(R.id.content_jsontext);
                EditText editText = mainLay.getChildAt(j).findViewById(R.id.edit_text);
                // The block is restored from the text written when the view was added, which is
                // why removing a view is enough to drop its attachment.
                addhuatiDetailsModleList.add(new Gson().fromJson(textView.getText().toString(), AddhuatiDetailsModle.class));

                if (!editText.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle textModle = new AddhuatiDetailsModle();
                    textModle.setType(1);
                    textModle.setText(editText.getText().toString().trim());
                    addhuatiDetailsModleList.add(textModle);
                }
            }


            // PUT with the token header; Content is the block list serialized to a JSON string
            // inside the JSON body, MissiveType comes from the dropdown and FolderId from the fid
            // extra. A JSONException from any put falls through to the catch below.
            OkGo.<String>put("https://lx.app.example/api/app/missive/add\n").upJson(new JSONObject()
                    .put("AddresseeUserMiddles", SjrJsonArray)
                    .put("CcUserMiddles", csrJsonArray).put("Title", etBiaoti.getText().toString())
                    .put("Content", new Gson().toJson(addhuatiDetailsModleList))
                    .put("MissiveAttributeType", i).put("MissiveType", zhanneixintype)
                    .put("FolderId", getFid)
            ).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Success needs status 200 and a body of exactly "true"; then the caller gets
                    // RESULT_OK and the screen closes. A 200 with any other body only hides the
                    // loading indicator.
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        dismissLoading();
                        // Other statuses are parsed as ErrorResponse, and its message is shown
                        // when the parse gives a non-null object.
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }


                @Override
                public void onError(Response<String> response) {
                    // Network failures only clear the loading indicator; the draft stays on screen
                    // for another try.
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            // Any exception while building the body is printed and no request is sent.
            e.printStackTrace();
        }

    }

    /**
     * Its getId() value is what updaTwoDate sends as Id.
     */
    ZhanneixinBianjiModle xiugaiNoticeModle;


    /**
     * 修改
     *
     * @param i
     */
    private void updaTwoDate(int i) {
        // Update variant of updaDate: the same people arrays, blocks and flags, sent by PUT to the
        // same endpoint, but with Id from xiugaiNoticeModle instead of FolderId.
        try {
            showLoading();
            JSONArray SjrJsonArray = new JSONArray();
            for (int j = 0; j < sjrDatas.size(); j++) {
                JSONObject jsonObject = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(j).getName() + "" +
                        " type:" + sjrDatas.get(j).getImId() + "" +
                        " id:" + sjrDatas.get(j).getId());
                jsonObject.put("SourceType", sjrDatas.get(j).getImId());
                jsonObject.put("SourceId", sjrDatas.get(j).getId());
                jsonObject.put("SourceName", sjrDatas.get(j).getName());
                SjrJsonArray.put(jsonObject);
            }
            JSONArray csrJsonArray = new JSONArray();
            for (int j = 0; j < csrDatas.size(); j++) {
                JSONObject jsonObject = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(j).getName() + "" +
                        " type:" + csrDatas.get(j).getImId() + "" +
                        " id:" + csrDatas.get(j).getId());
                jsonObject.put("SourceType", csrDatas.get(j).getImId());
                jsonObject.put("SourceId", csrDatas.get(j).getId());
                jsonObject.put("SourceName", csrDatas.get(j).getName());
                csrJsonArray.put(jsonObject);
            }

            List<AddhuatiDetailsModle> addhuatiDetailsModleList = new ArrayList<>();

            if (!etContext.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle contentModle = new AddhuatiDetailsModle();
                contentModle.setType(1);
                contentModle.setText(etContext.getText().toString().trim());
                addhuatiDetailsModleList.add(contentModle);
            }


            // Same walk as in updaDate: children after the first, each stored block followed by
            // its non-blank caption.
            for (int j = 1; j < mainLay.getChildCount(); j++) {

                TextView textView = mainLay.getChildAt(j).findViewById(R.id.content_jsontext);
                EditText editText = mainLay.getChildAt(j).findViewById(R.id.edit_text);
                addhuatiDetailsModleList.add(new Gson().fromJson(textView.getText().toString(), AddhuatiDetailsModle.class));

                if (!editText.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle textModle = new AddhuatiDetailsModle();
                    textModle.setType(1);
                    textModle.setText(editText.getText().toString().trim());
                    addhuatiDetailsModleList.add(textModle);
                }
            }

            OkGo.<String>put("https://lx.app.example/api/app/missive/add\n").upJson(new JSONObject()
                    .put("AddresseeUserMiddles", SjrJsonArray)
                    .put("CcUserMiddles", csrJsonArray).put("Title", etBiaoti.getText().toString())
                    .put("Content", new Gson().toJson(addhuatiDetailsModleList))
                    .put("MissiveAttributeType", i).put("MissiveType", zhanneixintype)
                    .put("Id", xiugaiNoticeModle.getId())
            ).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Same outcome rules as updaDate: only status 200 with body "true" closes the
                    // screen with RESULT_OK.
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                            finish();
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
     * Only RESULT_OK results are handled; each request code either merges people into a list or
     * appends attachment views to mainLay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 10004:
                    if (data != null) {
                        // Notes come back as a serializable list under "list". Items with
                        // attributeValue 2 become folder views (type 13, folder name and id); all
                        // others become note views (type 7, title, middleId and author name).
                        ArrayList<MyNoteBean.ItemsBean> dataList = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");

                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getAttributeValue() != 2) {
                                View view = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);

                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(7);
                                addhuatiDetailsModle.setTitle(dataList.get(j).getTitle());
                                addhuatiDetailsModle.setId(dataList.get(j).getMiddleId());
                                addhuatiDetailsModle.setAuthor(dataList.get(j).getName());

                                textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                TextView fileTitle = view.findViewById(R.id.file_title);
                                fileTitle.setText(dataList.get(j).getTitle());

                                TextView fileTime = view.findViewById(R.id.file_time);
                                fileTime.setText("来自-" + dataList.get(j).getName() + "的笔记");

                                // Each attachment view takes the next tag value; the counter only
                                // grows, so tags stay distinct even after views are removed.
                                view.setTag(tag);
                                tag++;

                                ImageView imageView = view.findViewById(R.id.delete);

                                // The delete icon removes exactly this view, which drops its block
                                // from the next request since blocks are read back from mainLay.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);

                                    }
                                });

                                mainLay.addView(view);
                            } else {
                                View viewBj = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);

                                TextView textView = viewBj.findViewById(R.id.content_jsontext);

                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(13);
                                addhuatiDetailsModle.setTitle(dataList.get(j).getFolderName());
                                addhuatiDetailsModle.setId(dataList.get(j).getId());

                                textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                TextView fileTitle = viewBj.findViewById(R.id.file_title);
                                fileTitle.setText(dataList.get(j).getFolderName());


                                viewBj.setTag(tag);
                                tag++;

                                ImageView imageView = viewBj.findViewById(R.id.delete);

                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(viewBj);
                                    }
                                });

                                mainLay.addView(viewBj);
                            }

                        }
                    }
                    break;
                case 10007:
                    if (data != null) {
                        // Collections split the same way: attributeValue 2 gives a folder view
                        // with a type 12 block, anything else a collection view with a type 8
                        // block whose author and source name come from getData().
                        ArrayList<MyStoreBean.ItemsBean> dataList = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getAttributeValue() != 2) {
                                View view = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);

                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(8);
                                addhuatiDetailsModle.setTitle(dataList.get(j).getTitle());
                                addhuatiDetailsModle.setId(dataList.get(j).getMiddleId());
                                addhuatiDetailsModle.setAuthor(dataList.get(j).getData().getAuthor());

                                textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                TextView fileTitle = view.findViewById(R.id.file_title);
                                fileTitle.setText(dataList.get(j).getTitle());

                                TextView fileTime = view.findViewById(R.id.file_time);
                                fileTime.setText("来自-" + dataList.get(j).getData().getName() + "的收藏");

                                view.setTag(tag);
                                tag++;

                                // The collection and upload layouts use the delete id delet, while
                                // the note and folder layouts use delete.
                                ImageView imageView = view.findViewById(R.id.delet);

                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);

                            } else {

                                View viewBj = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);

                                TextView textView = viewBj.findViewById(R.id.content_jsontext);

                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(12);
                                addhuatiDetailsModle.setTitle(dataList.get(j).getFolderName());
                                addhuatiDetailsModle.setId(dataList.get(j).getId());

                                textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                TextView fileTitle = viewBj.findViewById(R.id.file_title);
                                fileTitle.setText(dataList.get(j).getFolderName());


                                viewBj.setTag(tag);
                                tag++;

                                ImageView imageView = viewBj.findViewById(R.id.delete);

                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(viewBj);
                                    }
                                });

                                mainLay.addView(viewBj);

                            }
                        }
                    }
                    break;
                case 10005:
                    if (data != null) {
                        // Merges picks into sjrDatas. A new id is appended; a known id is skipped
                        // unless it is "0", where names decide and it is appended only if no entry
                        // has the same name. Example: with {"0", A} present, {"0", B} is added,
                        // {"0", A} is not, and {"7", C} is skipped when "7" exists.
                        ArrayList<PersionModle> dataList = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");


                        for (int j = 0; j < dataList.size(); j++) {
                            boolean decider = false;
                            // Linear search by id; because sjrDatas grows inside the outer loop,
                            // repeats within one pick are filtered too.
                            for (int i = 0; i < sjrDatas.size(); i++) {
                                if (sjrDatas.get(i).getId().equals(dataList.get(j).getId())) {
                                    decider = true;
                                    break;

                                }
                            }

                            if (decider) {

                                if (dataList.get(j).getId().equals("0")) {

                                    boolean isJieshou = false;
                                    for (int k = 0; k < sjrDatas.size(); k++) {
                                        if (sjrDatas.get(k).getName().equals(dataList.get(j).getName())) {
                                            isJieshou = true;
                                        }
                                    }
                                    if (!isJieshou) {
                                        sjrDatas.add(dataList.get(j));
                                    }
                                }
                            } else {
                                sjrDatas.add(dataList.get(j));
                            }
                        }
                        // The adapter learns of additions once, after the whole batch.
                        sjrListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10006:
                    if (data != null) {
                        // Same merge rules as 10005, applied to csrDatas and its adapter.
                        ArrayList<PersionModle> dataList = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int j = 0; j < dataList.size(); j++) {
                            Log.e("name=", dataList.get(j).getName());
                            boolean decider = false;
                            for (int i = 0; i < csrDatas.size(); i++) {
                                if (csrDatas.get(i).getId().equals(dataList.get(j).getId())) {
                                    decider = true;
                                    break;

                                }
                            }

                            if (decider) {

                                if (dataList.get(j).getId().equals("0")) {

                                    boolean isJieshou = false;
                                    for (int k = 0; k < csrDatas.size(); k++) {
                                        if (csrDatas.get(k).getName().equals(dataList.get(j).getName())) {
                                            isJieshou = true;
                                        }
                                    }
                                    if (!isJieshou) {
                                        csrDatas.add(dataList.get(j));
                                    }
                                }
                            } else {
                                csrDatas.add(dataList.get(j));
                            }
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10002:
                    // Collects the local paths of the chosen images and calls upFile only when
                    // there is at least one.
                    List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                    List<String> fileLsit = new ArrayList<>();
                    for (int i = 0; i < selectMedia.size(); i++) {

                        fileLsit.add(selectMedia.get(i).getPath());

                    }
                    if (fileLsit.size() > 0) {
                        upFile(fileLsit);
                    }
                    break;
                case 10020:
                    if (data != null) {
                        // The picker's chosen paths arrive as a string list under "paths" and go
                        // straight to upFile.
                        List<String> list = data.getStringArrayListExtra("paths");
                        upFile(list);
                    }
                    break;
            }
        }
    }


    /**
     * Counter for attachment view tags, shared by every path that adds to mainLay.
     */
    int tag = 0;
    /**
     * Length in bytes of the first file of the latest upload; every non-image view from that
     * upload shows this value followed by "b".
     */
    long filesize = 0;

    /**
     * 上传文件
     *
     * @param list
     */
    public void upFile(final List<String> list) {
        // The loading indicator stays up until a callback or the size check below hides it.
        showLoading();
        List<File> files = new ArrayList<>();
        // One file over 2,097,152,000 bytes rejects the whole batch with a toast and no request;
        // otherwise each path becomes a File in the same order.
        for (int j = 0; j < list.size(); j++) {
            if (new File(list.get(j)).length() > 500 * 1024 * 1024 * 4L) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            } else {
                files.add(new File(list.get(j)));
            }
        }
        filesize = files.get(0).length();


        // Multipart POST of all files under the field name "file" with the token header; the reply
        // is read as a JSON array with one FjModle per stored file.
        OkGo.<String>post("https://lx.app.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());


                                for (int j = 0; j < jsonArray.length(); j++) {


                                    // Each entry's fileType picks the view: "image" gives a
                                    // picture view with a type 2 block, anything else a file view
                                    // with a type 3 block; both keep the server's absolutePath and
                                    // fileName.
                                    final FjModle fjModle = new Gson().fromJson(jsonArray.get(j).toString(), FjModle.class);

                                    if (fjModle.getFileType().equals("image")) {
                                        View view = LayoutInflater.from(AddToPersionzhanneixingActivity.this).inflate(R.layout.view_notice_pic, null);
                                        ImageView pic = view.findViewById(R.id.pic);
                                        TextView textView = view.findViewById(R.id.content_jsontext);

                                        AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                        addhuatiDetailsModle.setType(2);
                                        addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                        addhuatiDetailsModle.setTitle(fjModle.getFileName());

                                        textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                        // The preview loads the local path at the same index j,
                                        // pairing reply entries with uploaded files by position.
                                        Glide.with(AddToPersionzhanneixingActivity.this).load(list.get(j)).into(pic);
                                        EditText editText = view.findViewById(R.id.edit_text);

                                        // Focus moves to the new view's caption field, whose text
                                        // the request builders add right after this block.
                                        showSoftInputFromWindow(editText);

                                        view.setTag(tag);
                                        tag++;
                                        ImageView imageView = view.findViewById(R.id.delet);
                                        imageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mainLay.removeView(view);
                                            }
                                        });
                                        mainLay.addView(view);
                                    } else {
                                        final View viewswj = LayoutInflater.from(AddToPersionzhanneixingActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                        TextView textView = viewswj.findViewById(R.id.content_jsontext);

                                        AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                        addhuatiDetailsModle.setType(3);
                                        addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                        addhuatiDetailsModle.setTitle(fjModle.getFileName());

                                        textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                        TextView fileTitle = viewswj.findViewById(R.id.file_title);
                                        fileTitle.setText(fjModle.getFileName());

                                        TextView fileTime = viewswj.findViewById(R.id.file_time);
                                        // Shows the byte count of the first uploaded file, for
                                        // example 2048b for a 2048-byte file.
                                        fileTime.setText(filesize + "b");


                                        EditText editText = viewswj.findViewById(R.id.edit_text);

                                        showSoftInputFromWindow(editText);

                                        viewswj.setTag(tag);
                                        tag++;

                                        ImageView imageView = viewswj.findViewById(R.id.delet);

                                        imageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mainLay.removeView(viewswj);
                                            }
                                        });


                                        mainLay.addView(viewswj);

                                    }

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 status passes the raw body to showErrorToast.
                            dismissLoading();
                            showErrorToast(response.body());

                        }
                    }


                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // Progress is only logged, as a fraction from 0 to 1.
                        Log.e("progress", progress.fraction + "");


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Failures clear the loading indicator and add nothing to mainLay.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds a fresh two-option dropdown each call: "站内信" sets zhanneixintype to 1 and "匿名信" to 2,
     * each also setting the title text and closing the popup; the chosen value is sent as
     * MissiveType.
     */
    public void showmemuPop() {
        View memuView = LayoutInflater.from(this).inflate(R.layout.alert_zhanneixing_lay, null);
        TextView newFinder = memuView.findViewById(R.id.new_finder);
        newFinder.setText("站内信");
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype = 1;
                title.setText("站内信");
                memuPop.dismiss();
            }
        });
        TextView bianji = memuView.findViewById(R.id.plbianji);
        bianji.setText("匿名信");
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //匿名信
                zhanneixintype = 2;
                title.setText("匿名信");
                memuPop.dismiss();
            }
        });

        memuPop = new PopupWindow(this);
        // The dismiss listener restores the xiala arrow for every way of closing, option taps and
        // outside taps alike.
        memuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiala), null);
            }
        });
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(memuView);
        // Height wraps the content; the popup is then anchored below the title and raised by 5 dp
        // through the negative y offset.
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //在控件下方显示
        memuPop.showAsDropDown(title, 0, -PixelTool.dpToPx(this, 5));
        memuPop.update();
    }


    /**
     * Attachment panel whose visibility is mirrored by isAddShow.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    /**
     * True while llAdd is open; toggled by image_add and cleared by ziti and jianpan.
     */
    boolean isAddShow = false;
    @BindView(R.id.ziti)
    ImageView ziti;
    /**
     * Font panel whose visibility is mirrored by isZtShow.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    /**
     * True while llZt is open; toggled by ziti and cleared by image_add.
     */
    boolean isZtShow = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.send)
    TextView send;


    /**
     * 1 by default or 2 after the second dropdown option, sent as MissiveType by both request
     * builders.
     */
    int zhanneixintype = 1;
    /**
     * Created on each back press that finds entered content, and dismissed by any of its three
     * buttons.
     */
    Dialog backDialog;
}
