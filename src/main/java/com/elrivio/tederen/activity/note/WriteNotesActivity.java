/*
 * Lets the user compose a note from a title, body text and an ordered run of attached blocks, then
 * saves it with one PUT request. Images, files and quoted notes come back from other activities
 * through onActivityResult. Images and files are first uploaded; each result is inflated into
 * mainLay as a block that keeps its model as JSON in a hidden text view, plus a caption field of
 * its own. send walks mainLay's children in order, decoding those JSON strings and inserting
 * non-empty captions after them, so the on-screen order of blocks is the order of the saved
 * content.
 */
package com.elrivio.tederen.activity.note;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyNochActivity;
import com.elrivio.tederen.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写笔记界面
 */

public class WriteNotesActivity extends MyNochActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.image_add)
    ImageView imageAdd;

    /**
     * llAdd and llZt are panels toggled by image_add and ziti. Opening either one hides the other.
     */
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.chose_type)
    TextView choseType;
    /**
     * Holds the note's blocks. send reads its children only from index 1 onward, so child 0 is
     * never decoded as a block.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.ziti)
    ImageView ziti;

    /**
     * Sent as FolderId. It stays 0 until a folder is picked, and becomes -1 if the picker returns
     * without an "id" extra.
     */
    int folder_id = 0;
    String folder_name;
    /**
     * Request codes matched in onActivityResult; images use 10002 and files use 10020 instead.
     */
    public static final int GET_FOLD_NAME = 101;
    public static final int GET_MY_NOTE_RESULT = 102;
    /**
     * Track whether llAdd and llZt are open, kept in step with their visibility and toolbar icons.
     */
    boolean isAddShow = false;
    boolean isZtShow = false;
    /**
     * Byte length of the first file in the latest upload, printed as the size on file blocks from
     * that upload.
     */
    long filesize = 0;
    /**
     * Shared counter giving each inflated block a distinct view tag. It only grows, even when
     * blocks are removed.
     */
    int tag = 0;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WriteNotesActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_write_notes;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * One handler serves every toolbar and header control, switching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_done, R.id.take_phone, R.id.chose_type, R.id.ll_note, R.id.pic, R.id.image_add, R.id.jianpan, R.id.file, R.id.ziti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //退出
                finish();
                break;
            case R.id.tv_done:
                //完成
                if (etBiaoti.getText().toString().trim().equals("")) {
                    ToastUtils.show("请输入通知标题");
                    return;
                }
                send();
                break;
            case R.id.chose_type:
                //选择文件夹
                Intent intent = new Intent(this, ChoseNoticeActivity.class);
                // Opens the folder chooser at parent 0 with type 4 and an empty JSON array "[]" of
                // folder ids. The choice returns under GET_FOLD_NAME.
                intent.putExtra("ParentId", 0);
                intent.putExtra("TypeId", 4);
                JSONArray jsonArray = new JSONArray();
                intent.putExtra("FolderIds", jsonArray.toString());
                startActivityForResult(intent, GET_FOLD_NAME);
                break;
            case R.id.ll_note:
                //笔记列表
                Intent intent1 = new Intent(this, MyNoteActivity.class);
                // The notes picked in MyNoteActivity return as the "itemsBeans" extra and are
                // appended by upNotes.
                intent1.putExtra("selectNote", true);
                startActivityForResult(intent1, GET_MY_NOTE_RESULT);
                break;
            case R.id.image_add:
                //添加
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                if (!isAddShow) {
                    // Hides the keyboard so the panel is not covered by it.
                    HideKeyboard(imageAdd);
                    isAddShow = true;
                    llAdd.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.blue_add));
                } else {
                    isAddShow = false;
                    llAdd.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                }
                break;
            case R.id.jianpan:
                // Closes only the add panel; llZt and its flag are left as they are.
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            case R.id.ziti:
                //文字
                isAddShow = false;
                if (!isZtShow) {
                    isZtShow = true;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi_blue));
                } else {
                    isZtShow = false;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                }
                break;
            case R.id.file:
                //文件
                requestGallery();
                break;
            case R.id.pic:
                //添加图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.take_phone:
                //拍照
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            default:
                break;
        }
    }

    //提交笔记
    private void send() {
        // Builds the content list in screen order. The trimmed body text comes first as a type 1
        // entry, then each block's stored JSON model, each followed by its caption as another type
        // 1 entry when that caption is non-empty.
        showLoading();
        List<AddhuatiDetailsModle> modles = new ArrayList<>();
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
            modle.setType(1);
            modle.setText(etContext.getText().toString().trim());
            modles.add(modle);
        }
        //循环获取其子控件
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            TextView contentTv = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
            EditText editText = mainLay.getChildAt(i).findViewById(R.id.edit_text);
            // Each block's model is recovered from the JSON written into content_jsontext when the
            // block was created.
            AddhuatiDetailsModle data1 = new Gson().fromJson(contentTv.getText().toString(), AddhuatiDetailsModle.class);
            modles.add(data1);
            if (!editText.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle modle2 = new AddhuatiDetailsModle();
                modle2.setType(1);
                modle2.setText(editText.getText().toString().trim());
                modles.add(modle2);
            }
        }
        try {
            // Content is sent as a JSON string holding the serialized list, not as a nested array.
            // The title is trimmed, and FolderId is whatever onActivityResult last stored.
            OkGo.<String>put("https://notes.example/api/app/note/add")
                    .headers("Authorization", token)
                    .upJson(new JSONObject()
                            .put("SourceType", 0)
                            .put("Title", etBiaoti.getText().toString().trim())
                            .put("Content", new Gson().toJson(modles))
                            .put("FolderId", folder_id)
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Success requires HTTP 200 on the raw response. Any other code shows
                            // the response body as an error and leaves the screen open.
                            if (response.getRawResponse().code() == 200) {
                                showToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                dismissLoading();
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
            e.printStackTrace();
        }

    }

    private void requestGallery() {
        // Before KitKat a chooser over ACTION_PICK is used. Later versions use ACTION_GET_CONTENT
        // limited to openable content, and a toast replaces the chooser if no app can handle it.
        // Both routes return under 10020.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 创建Intent对象
            Intent intent = new Intent();
            // 设置Intent显示类型为文件类型
            intent.setType("*/*");
            // 设置Intent动作
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(
                        Intent.createChooser(intent, "请选择一个要上传的文件"),
                        10020);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 设置软键盘出现状态
    private void showSoftInputFromWindow(EditText editText) {
        // Focuses the given field and sets the window to show the soft keyboard.
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_FOLD_NAME:
                    //获取到文件夹
                    folder_id = data.getIntExtra("id", -1);
                    folder_name = data.getStringExtra("folder_name");
                    choseType.setText(folder_name);
                    break;
                case GET_MY_NOTE_RESULT:
                    //获取到笔记
                    List<MyNoteBean.ItemsBean> itemsBeans = (List<MyNoteBean.ItemsBean>) data.getSerializableExtra("itemsBeans");
                    upNotes(itemsBeans);
                    break;
                case 10002:
                    //获取图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> aa = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        aa.add(selectList.get(i).getPath());
                    }
                    if (aa.size() > 0) {
                        //上传到后台服务器
                        upFile(aa);
                    }
                    break;
                case 10020:
                    //文件
                    if (data != null) {
                        Uri uri = data.getData();
                        List<String> file = new ArrayList<>();
                        // The returned content Uri is turned into a file path by FileUtils.getPath
                        // before upload.
                        file.add(FileUtils.getPath(WriteNotesActivity.this, uri));
                        upFile(file);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //获取笔记数据
    private void upNotes(List<MyNoteBean.ItemsBean> itemsBeans) {
        // Each chosen note becomes a type 7 block that carries the note's id, author, title, date
        // and content. Its avatar, title and "from" line are shown in the block.
        for (int i = 0; i < itemsBeans.size(); i++) {
            AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
            SimpleDraweeView img = (SimpleDraweeView) inflate.findViewById(R.id.img);
            TextView fileTitle = (TextView) inflate.findViewById(R.id.file_title);
            TextView fileTime = (TextView) inflate.findViewById(R.id.file_time);
            ImageView delete = (ImageView) inflate.findViewById(R.id.delete);
            EditText editText = (EditText) inflate.findViewById(R.id.edit_text);
            TextView contentTv = (TextView) inflate.findViewById(R.id.content_jsontext);
            modle.setType(7);
            modle.setId(itemsBeans.get(i).getMiddleId());
            modle.setAuthor(itemsBeans.get(i).getName());
            modle.setTitle(itemsBeans.get(i).getTitle());
            modle.setCreatedData(itemsBeans.get(i).getCreatedDate());
            modle.setContent(itemsBeans.get(i).getContent());
            img.setImageURI(itemsBeans.get(i).getAvatarUrl());
            fileTitle.setText(itemsBeans.get(i).getTitle());
            fileTime.setText("来自-" + itemsBeans.get(i).getName() + "的笔记");
            inflate.setTag(tag);
            tag++;
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing the block from mainLay is enough to drop it from the note, because
                    // send reads only mainLay's current children.
                    mainLay.removeView(inflate);
                }
            });
            // The hidden JSON text is what send later decodes, so the block's model must be
            // written here.
            contentTv.setText(new Gson().toJson(modle));
            mainLay.addView(inflate);
        }
    }

    //上传
    public void upFile(List<String> aa) {
        // Files are checked before any request. One file over the limit aborts the whole upload
        // and dismisses loading.
        showLoading();
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < aa.size(); i++) {
            // The limit is 1024 * 1024 * 2000 = 2,097,152,000 bytes, which still fits in an int,
            // compared against the long file length.
            if (new File(aa.get(i)).length() > 1024 * 1024 * 2000) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            } else {
                files.add(new File(aa.get(i)));
            }
        }
        // Only the first file's length is recorded, and it is shown on every non-image block built
        // from this response.
        filesize = files.get(0).length();
        OkGo.<String>post("https://notes.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The body is read as a JSON array of uploaded-file records, each
                                // decoded into FjModle and turned into one block.
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Object o = jsonArray.get(i);
                                    Gson gson = new Gson();
                                    FjModle fj = gson.fromJson(o.toString(), FjModle.class);
                                    // A file type of "image" yields a type 2 block with a Glide
                                    // preview. Any other type yields a type 3 block showing the
                                    // file name and size.
                                    if (fj.getFileType().equals("image")) {
                                        View inflate = LayoutInflater.from(WriteNotesActivity.this).inflate(R.layout.view_notice_pic, null);
                                        ImageView image = (ImageView) inflate.findViewById(R.id.pic);
                                        TextView contentTv = (TextView) inflate.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
                                        modle.setType(2);
                                        modle.setFile(fj.getAbsolutePath());
                                        modle.setFileName(fj.getFileName());
                                        contentTv.setText(new Gson().toJson(modle));
                                        Glide.with(WriteNotesActivity.this)
                                                .load(fj.getAbsolutePath())
                                                .into(image);
                                        EditText editText = (EditText) inflate.findViewById(R.id.edit_text);
                                        // Focuses the new block's caption field and shows the
                                        // keyboard, so typing continues under the attachment.
                                        showSoftInputFromWindow(editText);
                                        inflate.setTag(tag);
                                        tag++;
                                        ImageView delet = (ImageView) inflate.findViewById(R.id.delet);
                                        delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mainLay.removeView(inflate);
                                            }
                                        });
                                        mainLay.addView(inflate);
                                    } else {
                                        View inflate = LayoutInflater.from(WriteNotesActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                        TextView contentTv = (TextView) inflate.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
                                        modle.setType(3);
                                        modle.setFile(fj.getAbsolutePath());
                                        modle.setFileName(fj.getFileName());
                                        contentTv.setText(new Gson().toJson(modle));
                                        TextView fileTitle = (TextView) inflate.findViewById(R.id.file_title);
                                        fileTitle.setText(fj.getFileName());
                                        TextView fileTime = (TextView) inflate.findViewById(R.id.file_time);
                                        // Shows the raw byte count with a "b" suffix; a 2048-byte
                                        // file shows "2048b".
                                        fileTime.setText(filesize + "b");
                                        EditText editText = (EditText) inflate.findViewById(R.id.edit_text);
                                        showSoftInputFromWindow(editText);
                                        inflate.setTag(tag);
                                        tag++;
                                        ImageView delet = (ImageView) inflate.findViewById(R.id.delet);
                                        delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mainLay.removeView(inflate);
                                            }
                                        });
                                        mainLay.addView(inflate);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // fraction runs from 0 to 1 as the upload progresses.
                        Log.e("progress", progress.fraction + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed upload only hides the loading indicator; no block is added.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
}
