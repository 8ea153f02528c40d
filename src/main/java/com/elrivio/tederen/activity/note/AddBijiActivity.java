/*
 * Runs one screen that both creates a note and edits an existing one; the "type" intent extra
 * equal to "updata" selects edit mode. A note is a title plus an ordered list of typed blocks. The
 * screen keeps each block in `mainLay` as an inflated view holding its own JSON copy in a hidden
 * `content_jsontext` TextView and a caption in `edit_text`. Picker results from
 * `onActivityResult`, uploads in `upFile` and the edit-mode rebuild in `initView` all add block
 * views. `send` later reads those views back into one JSON list for the save request.
 */
package com.elrivio.tederen.activity.note;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.BijiDetailsModle;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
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
 * Activity that assembles block views from pickers and uploads, then serialises them for the
 * server. The fields `tag`, `filesize`, `fanweiID`, `isAddShow` and `isZtShow` hold its mutable
 * state between callbacks.
 */
public class AddBijiActivity extends MyNochActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    /**
     * First free-text body field. In create and edit mode alike, `send` emits its trimmed text as
     * the leading type 1 entry, before any block.
     */
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Container for block views. `send` reads children from index 1 onward, so every view appended
     * here must carry `content_jsontext` and `edit_text` children.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.title_updata)
    TextView titleUpdata;
    @BindView(R.id.ziti)
    ImageView ziti;
    /**
     * Panel of insert buttons (camera, gallery, file, note, collection), shown and hidden by the
     * `image_add` and `jianpan` clicks.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Font panel toggled by the `ziti` click. It is mutually exclusive with `llAdd`: opening
     * either hides the other.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    Dialog backDialog;

    /**
     * Starts the screen without a "type" extra, so `initData` skips `initView` and the screen
     * opens empty in create mode.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, AddBijiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_biji;
    }

    /**
     * Folder id sent as FolderId when a new note is created. It stays 0 unless request 10003
     * returns one, and that result's "id" extra also defaults to 0.
     */
    int fanweiID = 0;//所选文件夹ID

    /**
     * Base setup runs first, so the bound views exist before `initView` fills them.
     */
    @Override
    protected void initData() {
        super.initData();
        // Only edit mode pre-fills the screen. Any other or missing "type" value leaves an empty
        // note to create.
        if ("updata".equals(getIntent().getStringExtra("type"))) {
            initView();
        }
    }

    /**
     * Rebuilds an existing note from the `BijiDetailsModle` passed under key "data" inside the
     * bundle extra "data". Each entry in its data list is handled by type: 1 is text, and 2 to 14
     * each inflate a block layout. For every block, the entry is re-serialised into the view's
     * `content_jsontext` so `send` can read it back unchanged. A directly following type 1 entry
     * becomes the block's caption.
     */
    private void initView() {
        // Edit mode shows `titleUpdata` instead of the clickable `title`, so the folder chooser
        // behind the `title` click cannot be reached while editing.
        titleUpdata.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);
        // Kept in a field because `send` needs its Id for the update request.
        xiaozuHuatiDetailsModle = (BijiDetailsModle) getIntent().getBundleExtra("data").get("data");
        etBiaoti.setText(xiaozuHuatiDetailsModle.getTitle());
        // Walks the saved entries in order, so blocks are appended to `mainLay` in their saved
        // order. An empty list leaves only the title filled.
        for (int i = 0; i < xiaozuHuatiDetailsModle.getData().size(); i++) {

            // Type codes match what `send` and the pickers write. A type not listed (such as 0 or
            // 15) falls through the switch and the entry is skipped silently.
            switch (xiaozuHuatiDetailsModle.getData().get(i).getType()) {
                // A text entry is placed only when it comes first, into `etContext`. Later text
                // entries reach the screen only as captions via the i + 1 look-ahead in the
                // preceding block's case. For example, [1 "a", 2 img, 1 "b"] puts "a" in the body
                // and "b" under the image.
                case 1:
                    if (i == 0) {
                        etContext.setText(xiaozuHuatiDetailsModle.getData().get(i).getText());
                    }
                    break;
                // Image block: keeps file and title in the JSON copy, and Glide loads the stored
                // file value straight into the preview.
                case 2:
//                    图片
                    View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_pic, null);
                    // Inflated with a null parent, so the view gets its layout params from
                    // `mainLay` when it is added below.
                    ImageView imageView = inflate.findViewById(R.id.pic);
                    TextView jsontext = inflate.findViewById(R.id.content_jsontext);
                    // A fresh model carries only type, file and title. Other fields of the saved
                    // entry are not copied into the JSON that `send` will read back.
                    AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                    addhuatiDetailsModle.setType(2);
                    addhuatiDetailsModle.setFile(xiaozuHuatiDetailsModle.getData().get(i).getFile());
                    addhuatiDetailsModle.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                    // Glide loads the stored file value (whatever URL or path the server returned)
                    // asynchronously; the view is added before the image arrives.
                    Glide.with(this).load(xiaozuHuatiDetailsModle.getData().get(i).getFile()).into(imageView);
                    EditText editText = inflate.findViewById(R.id.edit_text);
                    // The bounds check guards the i + 1 look-ahead. For the last entry (i == size
                    // - 1) the caption stays empty instead of reading past the list.
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            editText.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    // Every block view gets the next value of the shared `tag` counter; `upFile`
                    // and the picker results advance the same counter.
                    inflate.setTag(tag);
                    tag++;
                    ImageView delet = inflate.findViewById(R.id.delet);
                    // Removing the view also drops its entry from the next `send`, because `send`
                    // reads only the views still in `mainLay`.
                    delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate);
                        }
                    });
                    mainLay.addView(inflate);
                    break;
                // File block: the JSON keeps file and title, while the author value is shown in
                // the `file_time` label.
                case 3:
//                    文件
                    View inflate3 = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjian, null);
                    // This hidden text holds the block's model as JSON, and `send` parses it with
                    // Gson. It must stay valid JSON for `AddhuatiDetailsModle`.
                    TextView jsontextswj = inflate3.findViewById(R.id.content_jsontext);

                    AddhuatiDetailsModle addhuatiDetailsModle3 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle3.setType(3);
                    addhuatiDetailsModle3.setFile(xiaozuHuatiDetailsModle.getData().get(i).getFile());
                    addhuatiDetailsModle3.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    jsontextswj.setText(new Gson().toJson(addhuatiDetailsModle3));
                    TextView title3 = inflate3.findViewById(R.id.file_title);
                    title3.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time3 = inflate3.findViewById(R.id.file_time);
                    // The `file_time` view is filled with the author value here, while `upFile`
                    // fills the same view with a byte count for newly uploaded files.
                    time3.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText editText3 = inflate3.findViewById(R.id.edit_text);
                    // Same caption look-ahead as the image case: only a directly following type 1
                    // entry is used.
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            editText3.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate3.setTag(tag);
                    tag++;
                    ImageView delet3 = inflate3.findViewById(R.id.delet);
                    delet3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate3);
                        }
                    });
                    mainLay.addView(inflate3);
                    break;
                // Cases 4 to 14 share one shape. They store type, title, author and id (no file)
                // in the JSON, and show title plus author on the card.
                case 4:
//                   文章
                    View inflate4 = LayoutInflater.from(this).inflate(R.layout.view_notice_wenzhang, null);
                    // A block loses its data if this view is absent from the layout, since `send`
                    // reads the JSON from it.
                    TextView jsontextswz = inflate4.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle4 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle4.setType(4);
                    addhuatiDetailsModle4.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle4.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle4.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    // The id written here is what the server receives again on save, so it must be
                    // the same id the entry was loaded with.
                    jsontextswz.setText(new Gson().toJson(addhuatiDetailsModle4));
                    TextView title4 = inflate4.findViewById(R.id.file_title);
                    title4.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time4 = inflate4.findViewById(R.id.file_time);
                    time4.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText editText4 = inflate4.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            editText4.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate4.setTag(tag);
                    tag++;
                    ImageView delet4 = inflate4.findViewById(R.id.delet);
                    delet4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate4);
                        }
                    });
                    mainLay.addView(inflate4);
                    break;
                // Type 5 block, same data as type 4 but with the `view_notice_tongzhi` layout.
                case 5:
//                    通知
                    View inflate5 = LayoutInflater.from(this).inflate(R.layout.view_notice_tongzhi, null);
                    // Like every block, its JSON text is the only source `send` uses. The title
                    // and author labels are display only.
                    TextView jsontextstz = inflate5.findViewById(R.id.content_jsontext);

                    AddhuatiDetailsModle addhuatiDetailsModle5 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle5.setType(5);
                    addhuatiDetailsModle5.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle5.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle5.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextstz.setText(new Gson().toJson(addhuatiDetailsModle5));
                    TextView title5 = inflate5.findViewById(R.id.file_title);
                    title5.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time5 = inflate5.findViewById(R.id.file_time);
                    time5.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText editText5 = inflate5.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            editText5.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate5.setTag(tag);
                    tag++;
                    ImageView delet5 = inflate5.findViewById(R.id.delet);
                    delet5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate5);
                        }
                    });
                    mainLay.addView(inflate5);
                    break;
                // Type 6 block, rebuilt with the `view_notice_huati` layout.
                case 6:
//                    话题
                    View inflate6 = LayoutInflater.from(this).inflate(R.layout.view_notice_huati, null);
                    // Keeps type 6 with its id so the saved reference survives an edit round-trip.
                    TextView jsontextsht = inflate6.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle6 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle6.setType(6);
                    addhuatiDetailsModle6.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle6.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle6.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextsht.setText(new Gson().toJson(addhuatiDetailsModle6));
                    TextView title6 = inflate6.findViewById(R.id.file_title);
                    title6.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time6 = inflate6.findViewById(R.id.file_time);
                    time6.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText editText6 = inflate6.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            editText6.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate6.setTag(tag);
                    tag++;
                    ImageView delet6 = inflate6.findViewById(R.id.delet);
                    delet6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate6);
                        }
                    });
                    mainLay.addView(inflate6);
                    break;
                // Type 7 block. Unlike the other cases, its delete button is looked up as
                // `R.id.delete`, the same id used by the type 7 blocks that the note picker
                // (request 10004) creates.
                case 7:
//                  笔记
                    View inflate7 = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                    // Same JSON layout as a note picked fresh under request 10004, so old and new
                    // note blocks are saved alike.
                    TextView jsontextsbj = inflate7.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle7 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle7.setType(7);
                    addhuatiDetailsModle7.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle7.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle7.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextsbj.setText(new Gson().toJson(addhuatiDetailsModle7));
                    TextView title7 = inflate7.findViewById(R.id.file_title);
                    title7.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time7 = inflate7.findViewById(R.id.file_time);
                    time7.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText editText7 = inflate7.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            editText7.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate7.setTag(tag);
                    tag++;
                    // Layout id `delete`, not `delet`, so a rename in `view_notice_biji` must keep
                    // this lookup in step.
                    ImageView delet7 = inflate7.findViewById(R.id.delete);
                    delet7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate7);
                        }
                    });
                    mainLay.addView(inflate7);
                    break;
                // Type 8 block, the same type the collection picker (request 10005) writes for
                // non-folder items.
                case 8:
//                    收藏
                    View inflate8 = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                    // Author is stored here from the saved entry; a fresh collection pick takes it
                    // from the item's data author instead.
                    TextView jsontextssc = inflate8.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle8 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle8.setType(8);
                    addhuatiDetailsModle8.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle8.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle8.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextssc.setText(new Gson().toJson(addhuatiDetailsModle8));
                    TextView tssctitle = inflate8.findViewById(R.id.file_title);
                    tssctitle.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView sshtime = inflate8.findViewById(R.id.file_time);
                    sshtime.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit8 = inflate8.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit8.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }

                    inflate8.setTag(tag);
                    tag++;
                    ImageView delete8 = inflate8.findViewById(R.id.delet);
                    delete8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate8);
                        }
                    });
                    mainLay.addView(inflate8);
                    break;
                // Type 9 block, using the `view_notice_zhanneixin` layout with the shared
                // four-field JSON.
                case 9:
//                    站内信
                    View inflate9 = LayoutInflater.from(this).inflate(R.layout.view_notice_zhanneixin, null);
                    // Serialised the same way as the other reference blocks, so `send` needs no
                    // type-specific handling.
                    TextView jsontextssznx = inflate9.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle9 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle9.setType(9);
                    addhuatiDetailsModle9.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle9.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle9.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextssznx.setText(new Gson().toJson(addhuatiDetailsModle9));
                    TextView title9 = inflate9.findViewById(R.id.file_title);
                    title9.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time9 = inflate9.findViewById(R.id.file_time);
                    time9.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit9 = inflate9.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit9.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate9.setTag(tag);
                    tag++;
                    ImageView delete9 = inflate9.findViewById(R.id.delet);
                    delete9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate9);
                        }
                    });
                    mainLay.addView(inflate9);
                    break;
                // Type 10 block, using the `view_notice_xiaozu` layout.
                case 10:
//                    小组
                    View inflate10 = LayoutInflater.from(this).inflate(R.layout.view_notice_xiaozu, null);
                    // Holds type 10 with title, author and id for re-saving.
                    TextView jsontextssxz = inflate10.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle10 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle10.setType(10);
                    addhuatiDetailsModle10.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle10.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle10.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextssxz.setText(new Gson().toJson(addhuatiDetailsModle10));
                    TextView title10 = inflate10.findViewById(R.id.file_title);
                    title10.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time10 = inflate10.findViewById(R.id.file_time);
                    time10.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit10 = inflate10.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit10.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate10.setTag(tag);
                    tag++;
                    ImageView delete10 = inflate10.findViewById(R.id.delet);
                    delete10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate10);
                        }
                    });
                    mainLay.addView(inflate10);
                    break;
                // Type 11 block, using the `view_notice_huiyi` layout.
                case 11:
//                    会议
                    View inflate11 = LayoutInflater.from(this).inflate(R.layout.view_notice_huiyi, null);
                    // Same four fields as the other reference types; only the layout differs.
                    TextView jsontextsshy = inflate11.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle11 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle11.setType(11);
                    addhuatiDetailsModle11.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle11.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle11.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextsshy.setText(new Gson().toJson(addhuatiDetailsModle11));
                    TextView title11 = inflate11.findViewById(R.id.file_title);
                    title11.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time11 = inflate11.findViewById(R.id.file_time);
                    time11.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit11 = inflate11.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit11.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate11.setTag(tag);
                    tag++;
                    ImageView delete11 = inflate11.findViewById(R.id.delet);
                    delete11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate11);
                        }
                    });
                    mainLay.addView(inflate11);
                    break;
                // Type 12 block, rebuilt with `view_notice_shouchangwjj`. A freshly picked type 12
                // folder uses `view_notice_wenjianjia` instead.
                case 12:
//                    收藏文件夹
                    View inflate12 = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchangwjj, null);
                    // Author is copied here, although a freshly picked type 12 folder JSON holds
                    // only type, title and id.
                    TextView jsontextsscwjj = inflate12.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle12 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle12.setType(12);
                    addhuatiDetailsModle12.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle12.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle12.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextsscwjj.setText(new Gson().toJson(addhuatiDetailsModle12));
                    TextView title12 = inflate12.findViewById(R.id.file_title);
                    title12.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time12 = inflate12.findViewById(R.id.file_time);
                    time12.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit12 = inflate12.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit12.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate12.setTag(tag);
                    tag++;
                    ImageView delete12 = inflate12.findViewById(R.id.delet);
                    delete12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate12);
                        }
                    });
                    mainLay.addView(inflate12);
                    break;
                // Type 13 block, rebuilt with `view_notice_bijiwjj`. A freshly picked note folder
                // uses `view_notice_wenjianjia`.
                case 13:
//                    笔记文件夹
                    View inflate13 = LayoutInflater.from(this).inflate(R.layout.view_notice_bijiwjj, null);
                    // Same field set as case 12, so both folder kinds round-trip through `send`
                    // identically.
                    TextView jsontextsbjwjj = inflate13.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle13 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle13.setType(13);
                    addhuatiDetailsModle13.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle13.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle13.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextsbjwjj.setText(new Gson().toJson(addhuatiDetailsModle13));
                    TextView title13 = inflate13.findViewById(R.id.file_title);
                    title13.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time13 = inflate13.findViewById(R.id.file_time);
                    time13.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit13 = inflate13.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit13.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate13.setTag(tag);
                    tag++;
                    ImageView delete13 = inflate13.findViewById(R.id.delet);
                    delete13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate13);
                        }
                    });
                    mainLay.addView(inflate13);
                    break;
                // Type 14 block, the last handled type, using the `view_notice_shenpi` layout.
                case 14:
//审批
                    View inflate14 = LayoutInflater.from(this).inflate(R.layout.view_notice_shenpi, null);
                    // Saved with type, title, author and id like the other reference types.
                    TextView jsontextsshsp = inflate14.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle14 = new AddhuatiDetailsModle();
                    addhuatiDetailsModle14.setType(14);
                    addhuatiDetailsModle14.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModle14.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    addhuatiDetailsModle14.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    jsontextsshsp.setText(new Gson().toJson(addhuatiDetailsModle14));
                    TextView title14 = inflate14.findViewById(R.id.file_title);
                    title14.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView time14 = inflate14.findViewById(R.id.file_time);
                    time14.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit14 = inflate14.findViewById(R.id.edit_text);
                    if (!(i == xiaozuHuatiDetailsModle.getData().size() - 1)) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit14.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflate14.setTag(tag);
                    tag++;
                    ImageView delete14 = inflate14.findViewById(R.id.delet);
                    delete14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate14);
                        }
                    });
                    mainLay.addView(inflate14);
                    break;
            }
        }

    }

    /**
     * Set only by `initView` in edit mode. `send` reads its Id only on the edit-mode branch, so
     * create mode never touches it while null.
     */
    BijiDetailsModle xiaozuHuatiDetailsModle;

    /**
     * Tracks whether `llAdd` is open. It must change together with the panel visibility and the
     * `imageAdd` icon, or the next toggle inverts.
     */
    boolean isAddShow = false;
    /**
     * Tracks whether `llZt` is open, toggled by `ziti` and reset by `image_add`.
     */
    boolean isZtShow = false;

    /**
     * One handler for every bound click. Each branch either toggles the bottom panels, opens a
     * picker whose result returns through `onActivityResult` with its request code, saves, or
     * closes.
     */
    @OnClick({R.id.title, R.id.ziti, R.id.take_phone, R.id.pic, R.id.collection, R.id.note, R.id.file, R.id.jianpan, R.id.image_add, R.id.send, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the note chooser. Its selection comes back as request 10004 and is appended as
            // note or note-folder blocks.
            case R.id.note:
                Intent intent = new Intent(this, AddBijiChoseBianjiActivity.class);
                startActivityForResult(intent, 10004);
                break;
            // Opens the folder chooser. The chosen folder name replaces the title text, and its id
            // becomes `fanweiID` through request 10003.
            case R.id.title:
                // An empty array serialises to "[]", so FolderIds carries no preselected folders.
                JSONArray jsonArray = new JSONArray();
                Intent mintent1 = new Intent();
                mintent1.putExtra("ParentId", 0);
                mintent1.putExtra("FolderIds", jsonArray.toString());
                // These fixed extras (TypeId 4, the title string and Type "xz") configure what the
                // chooser lists; their meaning is decided by `ChoseCollectionActivity`.
                mintent1.putExtra("TypeId", 4);
                mintent1.putExtra("title", "我的笔记");
                mintent1.putExtra("Type", "xz");
                mintent1.setClass(this, ChoseCollectionActivity.class);
                startActivityForResult(mintent1, 10003);
                break;
            // Always closes the font panel first, then toggles the insert panel, so the two panels
            // are never open together.
            case R.id.image_add:
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                if (!isAddShow) {
                    // Hides the keyboard before showing the panel, so the panel is not covered by
                    // the soft input.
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
            // Returns from the insert panel to typing: closes the panel, resets its icon and flag,
            // then opens the keyboard.
            case R.id.jianpan:
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            // Closes without saving; nothing typed or added is kept.
            case R.id.iv_back:
                finish();
                break;
            // Gallery pick of 1 to 9 images. The result comes back as request 10002 and is
            // uploaded by `upFile` before any block appears.
            case R.id.pic:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            // Camera capture shares request code 10002 with the gallery, so both go through the
            // same upload path.
            case R.id.take_phone:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage()).cropCompressQuality(90).forResult(10002);
                break;
            // Saves through `send`. Loading stays shown until the request callback returns.
            case R.id.send:
                send();
                break;
            // Single-file picker starting at shared storage. It returns request 10020 with a
            // "paths" list that `upFile` uploads.
            case R.id.file:
                // The size filter uses 2097152000 bytes (2000 × 1048576), the same limit that
                // `upFile` checks again after picking.
                new LFilePicker()
                        .withActivity(AddBijiActivity.this)
                        .withRequestCode(10020)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                        .withFileSize(2097152000L)//指定文件大小为2000M
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")
                        .withTitle("选择文件")
                        .start();
                break;
            // Toggles the font panel. It always clears `isAddShow` and hides `llAdd`, so the two
            // panels stay exclusive.
            case R.id.ziti:
                isAddShow = false;
                if (!isZtShow) {
                    isZtShow = true;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi_blue));
                } else {
                    // Closing the font panel still sets the add icon to `wrate_add`, not `wadd` as
                    // the `image_add` and `jianpan` branches do.
                    isZtShow = false;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                }
                break;
            // Opens the collection chooser, whose selection comes back as request 10005.
            case R.id.collection:
                Intent mintent = new Intent(this, AddCollectionChoseBianjiActivity.class);
                startActivityForResult(mintent, 10005);
                break;
        }
    }

    /**
     * Builds the note content from the screen and saves it. The body text goes first, then for
     * each block view its stored JSON model followed by its caption as a type 1 entry. The whole
     * list is sent as one JSON string in Content, through the update endpoint in edit mode or the
     * add endpoint otherwise.
     */
    private void send() {
        // Every branch of both callbacks, and the catch path that never reaches them, must pair
        // with this loading call or the loading indicator stays up.
        showLoading();
        // Order in this list is the order the note is saved in and later rebuilt by `initView`, so
        // text and blocks must be appended in screen order.
        List<AddhuatiDetailsModle> sendmodle = new ArrayList<>();
        // A blank or whitespace-only body adds no entry, so the list may begin directly with a
        // block.
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
            addhuatiDetailsModle.setType(1);
            addhuatiDetailsModle.setText(etContext.getText().toString().trim());
            sendmodle.add(addhuatiDetailsModle);
        }

        // Starts at index 1, so the first child of `mainLay` is never parsed as a block. Blocks
        // added at runtime are appended after it.
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            // Example: body "Hi", one image block captioned "cap" and one file block with no
            // caption gives [type 1 "Hi", type 2 image, type 1 "cap", type 3 file].
            View view = mainLay.getChildAt(i);
            TextView jsontext = view.findViewById(R.id.content_jsontext);
            EditText editText = view.findViewById(R.id.edit_text);
            // The block's model comes only from its hidden JSON text, so edits to its visible
            // labels never reach the server.
            AddhuatiDetailsModle addhuatiDetailsModle = new Gson().fromJson(jsontext.getText().toString(), AddhuatiDetailsModle.class);
            sendmodle.add(addhuatiDetailsModle);
            // A caption is added right after its block only when non-blank. `initView` relies on
            // this adjacency to put it back under the same block.
            if (!editText.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle addhuatiDetailsModle1 = new AddhuatiDetailsModle();
                addhuatiDetailsModle1.setType(1);
                addhuatiDetailsModle1.setText(editText.getText().toString().trim());
                sendmodle.add(addhuatiDetailsModle1);
            }

        }
        // The same "type" check as `initData` decides update versus create, so a screen opened in
        // edit mode always saves through the update request.
        if ("updata".equals(getIntent().getStringExtra("type"))) {
            try {
                // Update request body: the note's Id, the trimmed title and the serialised block
                // list. The token header comes from the base activity.
                OkGo.<String>put("https://notes.example/api/app/note/update")
                        .tag(this)
                        .upJson(new JSONObject()
                                .put("Id", xiaozuHuatiDetailsModle.getId())
                                .put("Title", etBiaoti.getText().toString().trim())
                                .put("Content", new Gson().toJson(sendmodle)))
                        .headers("Authorization", token)
                        .execute(new StringCallback() {
                            // Like the create branch, only HTTP 200 counts as saved.
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Loading is dismissed before the status check, so both the
                                // success and the error toast appear without the indicator.
                                dismissLoading();
                                // The raw HTTP status is checked. Any other 2xx status is treated
                                // as a failure and shows the body as an error.
                                if (response.getRawResponse().code() == 200) {
                                    showToast("提交成功");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    // The server body is handed to `showErrorToast` as-is and the
                                    // screen stays open, so the user can retry.
                                    showErrorToast(response.body());
                                }
                            }

                            // Transport or parse failures end here with a fixed server-error
                            // toast; the screen stays open.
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

        } else {
            // `JSONObject.put` throws `JSONException` only for a null key or a non-finite number,
            // neither of which these fixed keys and values produce.
            try {
                // Create request: identical to the update body except FolderId replaces Id. It
                // carries `fanweiID`, which is 0 when no folder was chosen.
                OkGo.<String>put("https://notes.example/api/app/note/add")
                        .tag(this)
                        .upJson(new JSONObject()
                                .put("FolderId", fanweiID)
                                .put("Title", etBiaoti.getText().toString().trim())
                                .put("Content", new Gson().toJson(sendmodle)))
                        .headers("Authorization", token)
                        .execute(new StringCallback() {
                            // Same success rule as the update branch: only status 200 closes the
                            // screen.
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                // On 200, `setResult(RESULT_OK)` before `finish` so an activity
                                // that started this one for a result is told the note was saved.
                                if (response.getRawResponse().code() == 200) {
                                    showToast("提交成功");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    // A second dismiss after the one above; dismissing twice has
                                    // no further effect on what the user sees.
                                    dismissLoading();
                                    showErrorToast(response.body());
                                }

                            }

                            // Network failure during create also leaves the screen open with its
                            // content intact.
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
    }

    /**
     * Builds a system chooser for any file type under request code 10020, the same code the file
     * picker result uses.
     */
    private void requestGallery() {
        // Below KITKAT a pick intent is used; later versions use `GET_CONTENT` restricted to
        // openable items.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // `startActivityForResult` throws `ActivityNotFoundException` when no app can handle
            // the chooser; the catch turns that into a toast.
            try {
                startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10020);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Focuses the given field and asks the window to show the soft keyboard.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        // Applies to the whole window. When several blocks are added in one upload, the last call
        // decides which field has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Receives every picker result by request code: 10003 folder, 10004 notes, 10005 collections,
     * 10002 images and 10020 files. Cancelled results are ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results (for example a back press in a picker) change nothing.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // Folder chosen: shows its name and stores its id for the create request. A
                // missing "id" extra resets `fanweiID` to 0.
                case 10003:
                    if (data != null) {
                        title.setText(data.getStringExtra("folder_name"));
                        // Only the add request reads this id; the update request sends the note Id
                        // instead.
                        fanweiID = data.getIntExtra("id", 0);
                    }

                    break;
                // Collection items: the attribute value decides between a single collected item
                // (type 8) and a collection folder (type 12).
                case 10005:
                    if (data != null) {
                        // The "list" extra must be present and non-null once data is non-null,
                        // because `size()` is called on it directly.
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            // Any attribute value other than 2 is treated as an item, so only
                            // exactly 2 yields a folder block.
                            if (list.get(i).getAttributeValue() != 2) {
                                // The item card stores MiddleId as the block id, not the item's
                                // own id; the folder branch below uses `getId` instead.
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                                TextView jsontext = inflate.findViewById(R.id.content_jsontext);
                                // These blocks get no caption pre-filled. Anything typed into
                                // their `edit_text` later is saved by `send` after the block.
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(8);
                                addhuatiDetailsModle.setTitle(list.get(i).getTitle());
                                // The item's data object must be non-null here, since both the
                                // author and the label read from it.
                                addhuatiDetailsModle.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(list.get(i).getData().getAuthor());
                                jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView title = inflate.findViewById(R.id.file_title);
                                title.setText(list.get(i).getTitle());
                                TextView time = inflate.findViewById(R.id.file_time);
                                // The card label combines the source name into a fixed prefix and
                                // suffix instead of showing the author value used elsewhere.
                                time.setText("来自-" + list.get(i).getData().getName() + "的收藏");
                                inflate.setTag(tag);
                                tag++;
                                ImageView delet = inflate.findViewById(R.id.delet);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            } else {
                                // Folder card for attribute value 2: stores only type 12, the
                                // folder name as title, and the folder id.
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(12);
                                // Folder name, not item title, is used both for the stored title
                                // and the label.
                                addhuatiDetailsModle.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle.setId(list.get(i).getId());
                                jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView title = inflate.findViewById(R.id.file_title);
                                title.setText(list.get(i).getFolderName());
                                inflate.setTag(tag);
                                tag++;
                                // The folder layout's delete button has id `delete`.
                                ImageView delet = inflate.findViewById(R.id.delete);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            }
                        }
                    }
                    break;

                // Notes chosen: mirrors the collection case, producing type 7 for single notes and
                // type 13 for note folders.
                case 10004:
                    if (data != null) {
                        // Same precondition as 10005: a non-null "list" extra whenever data is
                        // non-null.
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            // Again only attribute value 2 is a folder; everything else becomes a
                            // note block.
                            if (list.get(i).getAttributeValue() != 2) {
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                                TextView jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                // Type 7 with MiddleId as id and the note's name as author, the
                                // same fields `initView` rebuilds for type 7.
                                addhuatiDetailsModle.setType(7);
                                addhuatiDetailsModle.setTitle(list.get(i).getTitle());
                                addhuatiDetailsModle.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(list.get(i).getName());
                                jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView title = inflate.findViewById(R.id.file_title);
                                title.setText(list.get(i).getTitle());
                                TextView time = inflate.findViewById(R.id.file_time);
                                time.setText("来自-" + list.get(i).getName() + "的笔记");
                                inflate.setTag(tag);
                                tag++;
                                // The note layout's delete button is `delete`, matching the lookup
                                // in `initView` case 7.
                                ImageView delet = inflate.findViewById(R.id.delete);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            } else {
                                // Note folder card, sharing the `view_notice_wenjianjia` layout
                                // with collection folders; only the type number (13) differs.
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                // Type 13 lets the server and `initView` tell a note folder from a
                                // collection folder (12), since both share this layout here.
                                addhuatiDetailsModle.setType(13);
                                addhuatiDetailsModle.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle.setId(list.get(i).getId());
                                jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView title = inflate.findViewById(R.id.file_title);
                                title.setText(list.get(i).getFolderName());
                                inflate.setTag(tag);
                                tag++;
                                ImageView delet = inflate.findViewById(R.id.delete);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            }
                        }
                    }
                    break;
                // Images from gallery or camera arrive as local paths and are uploaded first.
                // Blocks are added only after the server answers.
                case 10002:
                    // The library reads the selection list from the result intent; data is not
                    // null-checked on this branch.
                    List<LocalMedia> mSelectList22 = PictureSelector.obtainMultipleResult(data);
                    List<String> paths2 = new ArrayList<>();
                    for (int ii = 0; ii < mSelectList22.size(); ii++) {
                        paths2.add(mSelectList22.get(ii).getPath());
                    }
                    // An empty selection skips the upload, which keeps `upFile`'s first-file
                    // lookup from running on an empty list.
                    if (paths2.size() > 0) {
                        upFile(paths2);
                    }
                    break;
                // File picker result: the "paths" list goes straight to `upFile`. It must be
                // non-null and non-empty for `upFile` to read its first entry.
                case 10020:// 选择文件返回
                    if (data != null) {
                        // This branch has no break and is the last case, so control simply leaves
                        // the switch.
                        upFile(data.getStringArrayListExtra("paths"));
                    }

            }

    }

    /**
     * Size in bytes of the first file of the latest upload, shown on every file block that upload
     * creates.
     */
    long filesize = 0L;
    /**
     * Running counter shared by every block view's tag. It only increases, also across deletions,
     * so tags stay distinct within one screen session.
     */
    int tag = 0;
/**
 * Uploads local files in one multipart request after a size check, then appends one block per
 * entry in the server's JSON array answer. "image" entries become picture blocks with captions;
 * anything else becomes a file block. Each new block's caption field receives focus with the
 * keyboard shown.
 */
public void upFile(List<String> paths){
    // Loading is shown before the size check, so each early return below must dismiss it.
    showLoading();
    List<File> values = new ArrayList<>();
    // One file over the limit aborts the whole batch before any request is made. Files checked
    // earlier in the loop are not uploaded either.
    for(int i=0;i<paths.size();i++){
        // `File.length` returns 0 for a missing path, so a path that does not exist passes this
        // check.
        if(new File(paths.get(i)).length()>2097152000L){
            ToastUtils.show("暂时只支持2G以内的文件");
            dismissLoading();
            return;
        }
        values.add(new File(paths.get(i)));
    }
    // Only the first file's size is recorded. With two files of 100 and 500 bytes, every file
    // block from this upload shows "100b".
    filesize=values.get(0).length();

    // All files go under the same part name "file" in one POST with the authorization token.
    PostRequest<String> request = OkGo.<String>post("https://notes.example/api/app/file/uploads")
            .headers("Authorization",token)
            .addFileParams("file", values);
    // OkGo delivers these callbacks on the main thread, so they can add views to `mainLay`
    // directly.
    request.execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            dismissLoading();
            // Any status other than 200 shows the body as an error and adds no blocks.
            if (response.code() == 200) {
                try {
                    // The body must be a JSON array; an object or plain text throws
                    // `JSONException`, is only logged, and adds no blocks.
                    JSONArray json = new JSONArray(response.body());
                    for (int i = 0; i < json.length(); i++) {
                        // Each array element is mapped to `FjModle`; the returned absolute path
                        // becomes the block's file and the file name its title.
                        FjModle fjModle = new Gson().fromJson(json.get(i).toString(), FjModle.class);
                        // A null file type would throw here; the comparison is exact, so "IMAGE"
                        // or "image/png" fall to the file branch.
                        if (fjModle.getFileType().equals("image")) {
                            View inflate2 = LayoutInflater.from(AddBijiActivity.this).inflate(R.layout.view_notice_pic, null);
                            ImageView imageView = inflate2.findViewById(R.id.pic);
                            TextView jsontext = inflate2.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                            addhuatiDetailsModle.setType(2);
                            // The JSON keeps the server path, so `send` saves the uploaded
                            // location, not the local one.
                            addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                            addhuatiDetailsModle.setTitle(fjModle.getFileName());
                            jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                            // The preview loads the local path at the same index as the server
                            // entry, which assumes the server answers in upload order and with the
                            // same count.
                            Glide.with(AddBijiActivity.this).load(paths.get(i)).into(imageView);
                            EditText editText = inflate2.findViewById(R.id.edit_text);
                            // Focuses this block's caption and shows the keyboard.
                            showSoftInputFromWindow(editText);
                            inflate2.setTag(tag);
                            tag++;
                            ImageView delet = inflate2.findViewById(R.id.delet);
                            delet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mainLay.removeView(inflate2);
                                }
                            });
                            mainLay.addView(inflate2);
                        } else {
                            // Non-image uploads become file cards with name and size.
                            View inflate3 = LayoutInflater.from(AddBijiActivity.this).inflate(R.layout.view_notice_wenjian, null);
                            TextView jsontext3 = inflate3.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle addhuatiDetailsModle3 = new AddhuatiDetailsModle();
                            addhuatiDetailsModle3.setType(3);
                            // Server absolute path stored as the file, mirroring the image branch.
                            addhuatiDetailsModle3.setFile(fjModle.getAbsolutePath());
                            addhuatiDetailsModle3.setTitle(fjModle.getFileName());
                            jsontext3.setText(new Gson().toJson(addhuatiDetailsModle3));
                            TextView title = inflate3.findViewById(R.id.file_title);
                            title.setText(fjModle.getFileName());
                            TextView file_time = inflate3.findViewById(R.id.file_time);
                            // The label is the raw byte count plus "b", e.g. 2048 bytes shows
                            // "2048b".
                            file_time.setText(filesize + "b");
                            // Focuses the new file block's caption, like the image branch.
                            showSoftInputFromWindow((EditText) inflate3.findViewById(R.id.edit_text));
                            inflate3.setTag(tag);
                            tag++;
                            ImageView delet3 = inflate3.findViewById(R.id.delet);
                            delet3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mainLay.removeView(inflate3);
                                }
                            });
                            mainLay.addView(inflate3);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Loading was already dismissed at the start of `onSuccess`; the server body is
                // shown as the error.
                dismissLoading();
                showErrorToast(response.body());
            }
        }

        // Logs the upload fraction, which runs from 0 to 1, at error level for each progress
        // event; nothing on screen changes.
        @Override
        public void uploadProgress(Progress progress) {
            super.uploadProgress(progress);
            Log.e("progress", progress.fraction + "");
        }

        // Transport failure: loading is dismissed without a toast, and no blocks are added.
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            dismissLoading();
        }
    });

}


}
