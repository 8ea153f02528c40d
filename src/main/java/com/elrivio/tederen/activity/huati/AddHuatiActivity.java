/*
 * Composes and publishes a topic made of a title, a body text and an ordered list of attachment
 * blocks. Camera, gallery, file-picker, note and collection picks return through onActivityResult;
 * uploads go through upFile and each result becomes a card appended to mainLay. Every card keeps
 * its block as Gson JSON in a hidden content_jsontext view. send later walks mainLay's children in
 * order and rebuilds the list from those strings. A publish scope id must first arrive from
 * FabufanweiActivity (result code 100), or send is refused. The panel flags isAddShow and isZtShow
 * are toggled together by the toolbar clicks.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyNochActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for writing a new topic, built on MyNochActivity, whose getContentLayoutId supplies the
 * layout and which provides the loading, toast, keyboard and token members used here.
 */
public class AddHuatiActivity extends MyNochActivity {
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ziti)
    ImageView ziti;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Publish scope id; -1 means none chosen yet, and the send click refuses to post while it
     * holds -1. A scope result with no "id" extra stores 0, which passes that check.
     */
    int fanweiID = -1;
    /**
     * Whether the attachment panel llAdd is open; the image_add click flips it, and the ziti and
     * jianpan clicks force it to false.
     */
    boolean isAddShow = false;
    /**
     * Whether the text-style panel llZt is open; the ziti click flips it and the image_add click
     * forces it to false.
     */
    boolean isZtShow = false;
     /**
      * Counter giving each appended card a distinct, increasing view tag; it grows by one per card
      * and is never reset or decremented when a card is removed.
      */
     int tag=0;
    /**
     * Kept in a field so the click listeners created inside the back-button branch can dismiss the
     * same dialog instance.
     */
    Dialog backDialog;
    /**
     * Starts this screen with startActivity rather than startActivityForResult, so a caller using
     * this helper never receives the RESULT_OK that a successful send sets.
     */
    public static void tothis(Context context){
        Intent intent=new Intent(context,AddHuatiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_huati;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Single ButterKnife handler for every toolbar and header button. Pickers are started with
     * request codes that onActivityResult maps back: 10002 for camera or gallery, 10020 for files,
     * 10004 for notes, 10005 for collections and 10010 for the scope screen.
     */
    @OnClick({R.id.take_phone, R.id.pic, R.id.file, R.id.note, R.id.collection, R.id.image_add, R.id.iv_back, R.id.send, R.id.jianpan,R.id.title,R.id.ziti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_phone:
                // Camera and gallery share request code 10002, so both results reach the same
                // PictureSelector branch in onActivityResult and then go through upFile.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片或者视频
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .forResult(10002);
                break;
            case R.id.pic:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1) // 最小选择数量
                        .maxSelectNum(1)// 最大图片选择数量
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .forResult(10002);
                break;
            case R.id.file:
                // Single-file pick with request code 10020; onActivityResult reads the chosen file
                // from the "paths" extra. The size argument 2000 * 1024 * 1024 is 2,097,152,000,
                // which still fits in an int.
                new LFilePicker()
                        .withActivity(this)
                        .withRequestCode(10020)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                        .withFileSize(2000 * 1024 * 1024)//指定文件大小为2000M
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")
                        .withTitle("选择文件")
                        .start();
                break;
            case R.id.note:
                // Note chooser; its result must carry a Serializable "list" of
                // MyNoteBean.ItemsBean, which becomes note or note-folder cards.
                Intent intent5 = new Intent(AddHuatiActivity.this, AddBijiChoseBianjiActivity.class);
                startActivityForResult(intent5, 10004);
                break;
            case R.id.collection:
                // Collection chooser; its result must carry a Serializable "list" of
                // MyStoreBean.ItemsBean, which becomes collection or collection-folder cards.
                Intent intent6 = new Intent(AddHuatiActivity.this, AddCollectionChoseBianjiActivity.class);
                startActivityForResult(intent6, 10005);
                break;
            case R.id.image_add:
                // Opening the attachment panel always closes the style panel first, so at most one
                // of llAdd and llZt is shown. The keyboard is hidden only when the panel is being
                // opened.
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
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
                // Leaves at once when either the title or the body is blank after trimming. The
                // confirm dialog appears only when both hold text. Attachment cards alone never
                // trigger it.
                if (etBiaoti.getText().toString().trim().equals("") || etContext.getText().toString().trim().equals("")) {
                    finish();
                } else {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    Window window = backDialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    View view1 = inflater.inflate(R.layout.dialog_isbaocun, null);
                    TextView cancal = view1.findViewById(R.id.cancal);
                    TextView submit = view1.findViewById(R.id.submit);
                    // The cancal button both dismisses the dialog and finishes the screen, so the
                    // draft is discarded.
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    // The submit button only dismisses the dialog, which keeps the user on the
                    // screen with the draft intact.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    ImageView close = view1.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    backDialog.setContentView(view1);
                    // With outside touches ignored, the dialog closes only through its three
                    // buttons.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
            case R.id.send:
                // Refuses to publish until a scope id has arrived from the scope screen; the toast
                // is shown and nothing is sent.
                if (fanweiID == -1) {
                    ToastUtils.show("请选择发布范围");
                    return;
                }
                send();
                break;
            case R.id.jianpan:
                // Closes the attachment panel and resets its icon before showing the keyboard, so
                // the panel and the keyboard are not both open.
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            case R.id.title:
                // The header title opens the scope chooser with code 10010. Its reply is
                // recognised by result code 100 rather than by this request code.
                Intent intent7 = new Intent(this, FabufanweiActivity.class);
                startActivityForResult(intent7, 10010);
                break;
            case R.id.ziti:
                // Toggles the style panel. Both branches hide llAdd and clear isAddShow, and the
                // add icon is set to wrate_add in either case.
                isAddShow=false;
                if(!isZtShow){
                    isZtShow=!isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi_blue));
                }else{
                    isZtShow=!isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                }
                break;
        }
    }

    /**
     * Builds the topic content and posts it. The order of the blocks follows mainLay's child
     * order.
     */
    private void send() {
        showLoading();
        List<AddhuatiDetailsModle> list = new ArrayList<>();
        // The body becomes a leading type 1 block only when it is non-blank after trimming.
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
            addhuatiDetailsModle.setType(1);
            addhuatiDetailsModle.setText(etContext.getText().toString().trim());
            list.add(addhuatiDetailsModle);
        }
        // Starts at index 1, so mainLay's first child is never read. Every later child must
        // contain both a content_jsontext and an edit_text view. Example: body "hi" plus one image
        // card captioned "cap" yields [type 1 "hi", type 2 image, type 1 "cap"].
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            TextView textView=mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
            EditText editText=mainLay.getChildAt(i).findViewById(R.id.edit_text);
            // Rebuilds the card's block from the JSON string written when the card was created, so
            // what is sent matches what was stored.
            AddhuatiDetailsModle addhuatiDetailsModle=new Gson().fromJson(textView.getText().toString(),AddhuatiDetailsModle.class);
            list.add(addhuatiDetailsModle);
            // A card's own caption follows its block as a separate type 1 entry, and only when
            // non-blank.
            if(!editText.getText().toString().trim().equals("")){
                AddhuatiDetailsModle addhuatiDetailsModle1 = new AddhuatiDetailsModle();
                addhuatiDetailsModle1.setType(1);
                addhuatiDetailsModle1.setText(editText.getText().toString().trim());
                list.add(addhuatiDetailsModle1);
            }
        }


        JSONObject jsonObject = null;
        try {
            // Content is the block list serialized by Gson to a string and stored as a string
            // value, so it travels as escaped JSON text inside the request body.
            jsonObject = new JSONObject()
                    .put("FolderId",fanweiID)
                    .put("Title",etBiaoti.getText().toString().trim())
                    .put("Content", new Gson().toJson(list));
            // Tagged with this activity, which lets requests be cancelled by tag through OkGo.
            OkGo.<String>post("https://api.example/api/app/topic/add")
                    .tag(this)
                    .upJson(jsonObject)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Success is judged by the raw HTTP status alone. Only 200 counts; on
                            // it the result is set to RESULT_OK and the screen closes.
                            int code = response.getRawResponse().code();
                            if (code == 200) {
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
        // Below KitKat it uses ACTION_PICK; from KitKat on it uses ACTION_GET_CONTENT limited to
        // openable items. Both share request code 10020 with the file picker.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_PICK);
            /* 选择后返回本画面 */
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // If no activity can handle the chooser intent, the ActivityNotFoundException is
                // caught and a toast is shown instead of crashing.
                startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10020);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gives the field focus and asks the window to show the soft keyboard.
     */
    private void showSoftInputFromWindow(EditText et) {
        et.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Byte length of the first file passed to the latest upFile call. Every file card built from
     * that upload shows it, e.g. 2048 for a 2 KB file, shown as "2048b".
     */
    long filesize=0;

    /**
     * Cancelled results are ignored, except those with result code 100, which deliver the publish
     * scope.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Collects the local path of every selected media item. The upload runs only when
                // at least one path was returned.
                case 10002:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        paths.add(list.get(i).getPath());
                    }
                    if (paths.size() > 0) {
                        upFile(paths);
                    }
                    break;
                // The file picker's result is read from its "paths" string-list extra and passed
                // to upFile unchanged.
                case 10020:
                    if (data != null) {
                        List<String> list1 = data.getStringArrayListExtra("paths");
                        upFile(list1);
                    }
                    break;
                // Each picked item becomes a card appended to mainLay in pick order.
                case 10004:
                    if (data != null) {
                        ArrayList<MyNoteBean.ItemsBean> stringList = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < stringList.size(); i++) {

                            // An attribute value of 2 selects a folder card (type 13) using the
                            // folder name and getId. Any other value gives a note card (type 7)
                            // using the title, getMiddleId and getName.
                            if (stringList.get(i).getAttributeValue() != 2) {
                                View note_view = LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_biji, null);
                                TextView textView=note_view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle=new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(7);
                                addhuatiDetailsModle.setTitle(stringList.get(i).getTitle());
                                addhuatiDetailsModle.setId(stringList.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(stringList.get(i).getName());
                                // Serializes the block into the hidden text view, which send later
                                // parses back.
                                textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                ((TextView) note_view.findViewById(R.id.file_title)).setText(stringList.get(i).getTitle());
                                ((TextView) note_view.findViewById(R.id.file_time)).setText("来自-" + stringList.get(i).getName() + "的笔记");
                                // Tags the card with the current counter and then advances it, so
                                // later cards get higher tags.
                                note_view.setTag(tag);
                                tag++;
                                ImageView delet = note_view.findViewById(R.id.delete);
                                // The listener captures this card's view, so deleting removes
                                // exactly this card, and send no longer includes it.
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(note_view);
                                    }
                                });
                                mainLay.addView(note_view);
                            } else {
                                // Folder cards use the wenjianjia layout and carry no author.
                                View note_view=LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_wenjianjia,null);
                                TextView textView=note_view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle=new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(13);
                                addhuatiDetailsModle.setTitle(stringList.get(i).getFolderName());
                                addhuatiDetailsModle.setId(stringList.get(i).getId());
                                textView.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) note_view.findViewById(R.id.file_title)).setText(stringList.get(i).getFolderName());
                                note_view.setTag(tag);
                                tag++;
                                ImageView delet = note_view.findViewById(R.id.delete);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(note_view);
                                    }
                                });
                                mainLay.addView(note_view);
                            }
                        }
                    }

                    break;
                // Same pattern as the note branch, but with type 8 for items and type 12 for
                // folders; item cards read author and name from getData().
                case 10005:
                    if (data != null) {
                        ArrayList<MyStoreBean.ItemsBean> stringList = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < stringList.size(); i++) {

                            if (stringList.get(i).getAttributeValue() != 2) {
                                View store_view = LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_shouchang, null);
                                TextView textView=store_view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle=new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(8);
                                addhuatiDetailsModle.setTitle(stringList.get(i).getTitle());
                                addhuatiDetailsModle.setId(stringList.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(stringList.get(i).getData().getAuthor());
                                textView.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) store_view.findViewById(R.id.file_title)).setText(stringList.get(i).getTitle());
                                ((TextView) store_view.findViewById(R.id.file_time)).setText("来自-" + stringList.get(i).getData().getName() + "的收藏");
                                store_view.setTag(tag);
                                tag++;
                                // This layout's remove button is found by the id delet, while the
                                // note and folder cards use delete.
                                ImageView delet = store_view.findViewById(R.id.delet);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(store_view);
                                    }
                                });
                                mainLay.addView(store_view);
                            } else {
                                View note_view=LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_wenjianjia,null);
                                TextView textView=note_view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle=new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(12);
                                addhuatiDetailsModle.setTitle(stringList.get(i).getFolderName());
                                addhuatiDetailsModle.setId(stringList.get(i).getId());
                                textView.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) note_view.findViewById(R.id.file_title)).setText(stringList.get(i).getFolderName());
                                note_view.setTag(tag);
                                tag++;
                                ImageView delet = note_view.findViewById(R.id.delete);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(note_view);
                                    }
                                });
                                mainLay.addView(note_view);
                            }
                        }
                    }

                    break;

            }

        } else if (resultCode == 100) {
            // Scope result: the title view shows the chosen name and fanweiID takes the "id"
            // extra, which falls back to 0 when absent.
            if (data != null) {
                title.setText(data.getStringExtra("title"));
                fanweiID = data.getIntExtra("id", 0);
            }
        }
    }

    /**
     * Uploads the given local paths as one multipart request and turns each returned entry into a
     * card. Entry i of the response is previewed with paths.get(i), so the response order must
     * match the request order.
     */
    public void upFile(List<String> paths) {
        showLoading();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            // 2000L * 1024 * 1024 is computed in long, giving 2,097,152,000 bytes. One oversized
            // file cancels the whole upload, and nothing is sent.
            if (file.length() > 2000L * 1024 * 1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(file);
        }
        // Reads the first file after the size loop, so for multi-file uploads every file card
        // shows this single size.
        filesize=files.get(0).length();
        // Every file goes under the same form field name "file".
        OkGo.<String>post("https://api.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The body is expected to be a JSON array of FjModle objects; a
                                // body that does not parse is only logged, and no cards are added.
                                JSONArray array = new JSONArray(response.body());
                                for (int i = 0; i < array.length(); i++) {
                                    FjModle fjModle = new Gson().fromJson(array.get(i).toString(), FjModle.class);
                                    // A fileType of "image" gives a picture card (type 2); any
                                    // other value gives a file card (type 3). Both store the
                                    // server path and file name.
                                    if (fjModle.getFileType().equals("image")) {
                                        View pic_view = LayoutInflater.from(AddHuatiActivity.this)
                                                .inflate(R.layout.view_notice_pic, null);
                                        final ImageView imageView = pic_view.findViewById(R.id.pic);
                                        TextView textView=pic_view.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle addhuatiDetailsModle=new AddhuatiDetailsModle();
                                        addhuatiDetailsModle.setType(2);
                                        addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                        addhuatiDetailsModle.setTitle(fjModle.getFileName());
                                        textView.setText(new Gson().toJson(addhuatiDetailsModle));

                                        // The preview loads from the local path rather than the
                                        // uploaded copy.
                                        Glide.with(AddHuatiActivity.this)
                                                .load(paths.get(i))
                                                .into(imageView);
                                        EditText editText = pic_view.findViewById(R.id.edit_text);
                                        // Focuses the card's caption field and asks for the
                                        // keyboard, so the caption can be typed right after the
                                        // upload.
                                        showSoftInputFromWindow(editText);
                                        pic_view.setTag(tag);
                                        tag++;
                                        ImageView delet = pic_view.findViewById(R.id.delet);
                                        delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(pic_view);
                                            }
                                        });
                                        mainLay.addView(pic_view);
                                    } else {
                                        View file_view = LayoutInflater.from(AddHuatiActivity.this)
                                                .inflate(R.layout.view_notice_wenjian, null);
                                        TextView textView=file_view.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle addhuatiDetailsModle=new AddhuatiDetailsModle();
                                        // File cards show the file name and the byte count from
                                        // filesize instead of a preview image.
                                        addhuatiDetailsModle.setType(3);
                                        addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                        addhuatiDetailsModle.setTitle(fjModle.getFileName());
                                        textView.setText(new Gson().toJson(addhuatiDetailsModle));
                                        ((TextView) file_view.findViewById(R.id.file_title)).setText(fjModle.getFileName());
                                        ((TextView) file_view.findViewById(R.id.file_time)).setText(filesize+"b");
                                        EditText editText = file_view.findViewById(R.id.edit_text);
                                        showSoftInputFromWindow(editText);
                                        file_view.setTag(tag);
                                        tag++;
                                        ImageView delet = file_view.findViewById(R.id.delet);
                                        delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(file_view);
                                            }
                                        });
                                        mainLay.addView(file_view);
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
                        Log.e("progress", "" + progress.fraction);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
}
