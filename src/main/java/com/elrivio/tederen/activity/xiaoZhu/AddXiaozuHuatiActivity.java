/*
 * Lets the user compose a new group topic, or edit an existing one, as a title plus an ordered
 * list of content blocks: text, uploaded images and files, and linked items such as notes and
 * collections. Each attachment card inflated into mainLay keeps its block as Gson JSON in a
 * content_jsontext view and an optional caption in its edit_text. send() reads those back in child
 * order to rebuild the block list. Cards come from initView in edit mode, from onActivityResult
 * for note and collection pickers, and from upFile after an upload. The intent's type extra
 * decides whether send() updates a topic with PUT or adds one to the group in xiaoZuid with POST.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuHuatiDetailsModle;
import com.elrivio.tederen.base.MyNochActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends MyNochActivity. getContentLayoutId and initData override hooks from it, and token,
 * showLoading, dismissLoading, showToast, showErrorToast, openKeyboard and HideKeyboard are used
 * here without being declared in this class, so they come from that hierarchy. ButterKnife binds
 * the annotated views and routes the listed click ids to onViewClicked.
 */
public class AddXiaozuHuatiActivity extends MyNochActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Attachment panel holding the picture, camera, file, note and collection buttons. It is shown
     * and hidden by the image_add and jianpan clicks, and the ziti toggle keeps it hidden.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    /**
     * First text block of the topic. In edit mode it is filled only from a type 1 block at index
     * 0. send() puts it first in the block list when its trimmed text is not blank.
     */
    @BindView(R.id.et_context)
    EditText etContext;
    /**
     * Container of the attachment cards. send() reads its children from index 1 onward, and each
     * card's delete button removes itself from here, so the container's child order is the order
     * of blocks that will be sent.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    /**
     * Formatting panel, toggled by the ziti button. It is always hidden when the attachment panel
     * is opened, so at most one of the two panels shows at a time.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.ziti)
    ImageView ziti;
    /**
     * Group id sent as GroupId when adding a topic. It is read from the intent's xiaoZuid extra
     * and stays 0 when that extra is absent.
     */
    int xiaoZuid = 0;

    Dialog backDialog;

    /**
     * Starts the screen with no extras, so the type check in initData fails and the screen opens
     * in add mode with group id 0.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, AddXiaozuHuatiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_xiaozu_huati;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the exact string "updata" turns on edit mode. equals is called on the literal, so a
        // missing type extra simply compares false and the screen starts empty.
        if ("updata".equals(getIntent().getStringExtra("type"))) {
            initView();
        }
        // Read after initView. In edit mode the group id is not used by send(), which sends the
        // topic Id instead.
        xiaoZuid = getIntent().getIntExtra("xiaoZuid", 00);
    }

    /**
     * These two flags record whether the attachment panel (isAddShow) and the formatting panel
     * (isZtShow) are open, and the click handlers flip them together with the panel visibility.
     */
    boolean isAddShow = false;
    boolean isZtShow = false;
    /**
     * Topic being edited, set only by initView. send() reads its Id in edit mode, so it must be
     * non-null whenever the type extra is "updata".
     */
    XiaozuHuatiDetailsModle xiaozuHuatiDetailsModle;

    /**
     * Turns the edited topic's block list back into editor state so that send() can rebuild the
     * same list. Example: blocks [text "a", image, text "b", file] give etContext "a", an image
     * card whose caption is "b", and a file card with an empty caption. send() then produces text,
     * image, text, file again.
     */
    private void initView() {
        // The topic arrives inside a Bundle extra named "data", under the key "data" of that
        // Bundle, and is cast straight to XiaozuHuatiDetailsModle.
        xiaozuHuatiDetailsModle = (XiaozuHuatiDetailsModle) getIntent().getBundleExtra("data").get("data");
        etBiaoti.setText(xiaozuHuatiDetailsModle.getTitle());
        for (int i = 0; i < xiaozuHuatiDetailsModle.getData().size(); i++) {
            switch (xiaozuHuatiDetailsModle.getData().get(i).getType()) {
                // A type 1 block sets etContext only at index 0. A type 1 block elsewhere appears
                // only through the look-ahead of the card just before it, so text that follows
                // another text block or starts after index 0 without a preceding card is not put
                // on screen.
                case 1:
                    if (i == 0) {
                        etContext.setText(xiaozuHuatiDetailsModle.getData().get(i).getText());
                    }
                    break;
                // Image card. Its stored JSON keeps type 2, the file path and the title, but no id
                // or author. The preview is loaded by Glide from the same stored file path.
                case 2:
                    View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_pic, null);
                    ImageView pic = (ImageView) inflate.findViewById(R.id.pic);
                    TextView content_jsontext = (TextView) inflate.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                    addhuatiDetailsModle.setType(2);
                    addhuatiDetailsModle.setFile(xiaozuHuatiDetailsModle.getData().get(i).getFile());
                    addhuatiDetailsModle.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                    Glide.with(this).load(xiaozuHuatiDetailsModle.getData().get(i).getFile()).into(pic);
                    EditText edit_text = (EditText) inflate.findViewById(R.id.edit_text);
                    // Look-ahead: if another block follows and it is text, that text becomes this
                    // card's caption. Checking against size() - 1 keeps get(i + 1) inside the
                    // list. On the last block the caption stays empty.
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_text.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    // Each card gets the next value of the tag counter as its view tag, so the
                    // cards carry increasing numbers in the order they were added.
                    inflate.setTag(tag);
                    tag++;
                    ImageView delet = (ImageView) inflate.findViewById(R.id.delet);
                    // Removing the card from mainLay is enough to drop it, together with its
                    // caption, from the next send(), because send() reads only the current
                    // children.
                    delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflate);
                        }
                    });
                    mainLay.addView(inflate);
                    break;
                // File card. Its JSON holds type 3, the file path and the title. The second text
                // line shows the block's author value here, while a freshly uploaded file shows
                // its byte size there instead.
                case 3:
                    View inflateswj = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjian, null);
                    TextView swjcontentjsontext = (TextView) inflateswj.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModleswj = new AddhuatiDetailsModle();
                    addhuatiDetailsModleswj.setType(3);
                    addhuatiDetailsModleswj.setFile(xiaozuHuatiDetailsModle.getData().get(i).getFile());
                    addhuatiDetailsModleswj.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    swjcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModleswj));
                    TextView textView = (TextView) inflateswj.findViewById(R.id.file_title);
                    textView.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_time = (TextView) inflateswj.findViewById(R.id.file_time);
                    file_time.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textswj = (EditText) inflateswj.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textswj.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflateswj.setTag(tag);
                    tag++;
                    ImageView deletswj = (ImageView) inflateswj.findViewById(R.id.delet);
                    deletswj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflateswj);
                        }
                    });
                    mainLay.addView(inflateswj);
                    break;
                // For blocks of types 4 to 14, the stored JSON holds type, id, title and author.
                // Both visible lines show the title and the author.
                case 4:
                    View inflateswz = LayoutInflater.from(this).inflate(R.layout.view_notice_wenzhang, null);
                    TextView swzcontentjsontext = (TextView) inflateswz.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModleswz = new AddhuatiDetailsModle();
                    addhuatiDetailsModleswz.setType(4);
                    addhuatiDetailsModleswz.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModleswz.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModleswz.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    swzcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModleswz));
                    TextView textViewclassswz = (TextView) inflateswz.findViewById(R.id.file_title);
                    textViewclassswz.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timeswz = (TextView) inflateswz.findViewById(R.id.file_time);
                    file_timeswz.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textswz = (EditText) inflateswz.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textswz.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflateswz.setTag(tag);
                    tag++;
                    ImageView deletswz = (ImageView) inflateswz.findViewById(R.id.delet);
                    deletswz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflateswz);
                        }
                    });
                    mainLay.addView(inflateswz);
                    break;
                // Type 5 uses the tongzhi layout; otherwise it is built exactly like type 4.
                case 5:
                    View inflatestz = LayoutInflater.from(this).inflate(R.layout.view_notice_tongzhi, null);
                    TextView stztcontentjsontext = (TextView) inflatestz.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlestz = new AddhuatiDetailsModle();
                    addhuatiDetailsModlestz.setType(5);
                    addhuatiDetailsModlestz.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlestz.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlestz.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    stztcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlestz));
                    TextView textViewclasstz = (TextView) inflatestz.findViewById(R.id.file_title);
                    textViewclasstz.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timestz = (TextView) inflatestz.findViewById(R.id.file_time);
                    file_timestz.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_texttwz = (EditText) inflatestz.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_texttwz.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatestz.setTag(tag);
                    tag++;
                    ImageView deletetwz = (ImageView) inflatestz.findViewById(R.id.delet);
                    deletetwz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatestz);
                        }
                    });
                    mainLay.addView(inflatestz);
                    break;
                case 6:
                    // Type 6 uses the huati layout with the same id, title, author and caption
                    // handling as types 4 and 5.
                    View inflatesht = LayoutInflater.from(this).inflate(R.layout.view_notice_huati, null);
                    TextView shtcontentjsontext = (TextView) inflatesht.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlesht = new AddhuatiDetailsModle();
                    addhuatiDetailsModlesht.setType(6);
                    addhuatiDetailsModlesht.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlesht.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlesht.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    shtcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlesht));
                    TextView textViewclasssht = (TextView) inflatesht.findViewById(R.id.file_title);
                    textViewclasssht.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timesht = (TextView) inflatesht.findViewById(R.id.file_time);
                    file_timesht.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textshtv = (EditText) inflatesht.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textshtv.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatesht.setTag(tag);
                    tag++;
                    ImageView deletes = (ImageView) inflatesht.findViewById(R.id.delet);
                    deletes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatesht);
                        }
                    });
                    mainLay.addView(inflatesht);
                    break;
                case 7:
                    // Type 7 note card. Its remove button is looked up under R.id.delete, the same
                    // id the note card built in onActivityResult uses, while most other card
                    // layouts here use R.id.delet.
                    View inflatesbj = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                    TextView sbjcontentjsontext = (TextView) inflatesbj.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlesbj = new AddhuatiDetailsModle();
                    addhuatiDetailsModlesbj.setType(7);
                    addhuatiDetailsModlesbj.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlesbj.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlesbj.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    sbjcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlesbj));
                    TextView textViewclasssbj = (TextView) inflatesbj.findViewById(R.id.file_title);
                    textViewclasssbj.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timesbj = (TextView) inflatesbj.findViewById(R.id.file_time);
                    file_timesbj.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textbj = (EditText) inflatesbj.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textbj.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatesbj.setTag(tag);
                    tag++;
                    ImageView deletesbj = (ImageView) inflatesbj.findViewById(R.id.delete);
                    deletesbj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatesbj);
                        }
                    });
                    mainLay.addView(inflatesbj);
                    break;
                case 8:
                    // Type 8 collection card, using the same shouchang layout as collections
                    // picked in onActivityResult.
                    View inflatessc = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                    TextView ssccontentjsontext = (TextView) inflatessc.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlessc = new AddhuatiDetailsModle();
                    addhuatiDetailsModlessc.setType(8);
                    addhuatiDetailsModlessc.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlessc.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlessc.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    ssccontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlessc));
                    TextView textViewclassssc = (TextView) inflatessc.findViewById(R.id.file_title);
                    textViewclassssc.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timessc = (TextView) inflatessc.findViewById(R.id.file_time);
                    file_timessc.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textssc = (EditText) inflatessc.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textssc.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatessc.setTag(tag);
                    tag++;
                    ImageView deletessc = (ImageView) inflatessc.findViewById(R.id.delet);
                    deletessc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatessc);
                        }
                    });
                    mainLay.addView(inflatessc);
                    break;
                case 9:
                    // Types 9, 10 and 11 use the zhanneixin, xiaozu and huiyi layouts. None of
                    // them can be created on this screen, so they reach the editor only from an
                    // existing topic.
                    View inflatesznx = LayoutInflater.from(this).inflate(R.layout.view_notice_zhanneixin, null);
                    TextView sznxcontentjsontext = (TextView) inflatesznx.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlesznx = new AddhuatiDetailsModle();
                    addhuatiDetailsModlesznx.setType(9);
                    addhuatiDetailsModlesznx.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlesznx.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlesznx.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    sznxcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlesznx));
                    TextView textViewclasssznx = (TextView) inflatesznx.findViewById(R.id.file_title);
                    textViewclasssznx.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timeszn = (TextView) inflatesznx.findViewById(R.id.file_time);
                    file_timeszn.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textsznx = (EditText) inflatesznx.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textsznx.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatesznx.setTag(tag);
                    tag++;
                    ImageView deletesznx = (ImageView) inflatesznx.findViewById(R.id.delet);
                    deletesznx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatesznx);
                        }
                    });
                    mainLay.addView(inflatesznx);
                    break;
                case 10:
                    View inflatesxz = LayoutInflater.from(this).inflate(R.layout.view_notice_xiaozu, null);
                    TextView sxzcontentjsontext = (TextView) inflatesxz.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlesxz = new AddhuatiDetailsModle();
                    addhuatiDetailsModlesxz.setType(10);
                    addhuatiDetailsModlesxz.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlesxz.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlesxz.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    sxzcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlesxz));
                    TextView textViewclasssxz = (TextView) inflatesxz.findViewById(R.id.file_title);
                    textViewclasssxz.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timesxz = (TextView) inflatesxz.findViewById(R.id.file_time);
                    file_timesxz.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textsxz = (EditText) inflatesxz.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textsxz.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatesxz.setTag(tag);
                    tag++;
                    ImageView deletesxz = (ImageView) inflatesxz.findViewById(R.id.delet);
                    deletesxz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatesxz);
                        }
                    });
                    mainLay.addView(inflatesxz);
                    break;
                case 11:
                    View inflateshy = LayoutInflater.from(this).inflate(R.layout.view_notice_huiyi, null);
                    TextView shycontentjsontext = (TextView) inflateshy.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModleshy = new AddhuatiDetailsModle();
                    addhuatiDetailsModleshy.setType(11);
                    addhuatiDetailsModleshy.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModleshy.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModleshy.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    shycontentjsontext.setText(new Gson().toJson(addhuatiDetailsModleshy));
                    TextView textViewclasshhy = (TextView) inflateshy.findViewById(R.id.file_title);
                    textViewclasshhy.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timeshy = (TextView) inflateshy.findViewById(R.id.file_time);
                    file_timeshy.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textshy = (EditText) inflateshy.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textshy.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflateshy.setTag(tag);
                    tag++;
                    ImageView deleteshy = (ImageView) inflateshy.findViewById(R.id.delet);
                    deleteshy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflateshy);
                        }
                    });
                    mainLay.addView(inflateshy);
                    break;
                case 12:
                    // Type 12 blocks are created in onActivityResult with the shared wenjianjia
                    // folder layout. Here they are rebuilt with the shouchangwjj layout and,
                    // unlike there, also carry an author.
                    View inflatesscwjj = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchangwjj, null);
                    TextView sscwjjcontentjsontext = (TextView) inflatesscwjj.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlesscwjj = new AddhuatiDetailsModle();
                    addhuatiDetailsModlesscwjj.setType(12);
                    addhuatiDetailsModlesscwjj.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlesscwjj.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlesscwjj.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    sscwjjcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlesscwjj));
                    TextView textViewclasssscwjj = (TextView) inflatesscwjj.findViewById(R.id.file_title);
                    textViewclasssscwjj.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timesscwjj = (TextView) inflatesscwjj.findViewById(R.id.file_time);
                    file_timesscwjj.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textsscwjj = (EditText) inflatesscwjj.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textsscwjj.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatesscwjj.setTag(tag);
                    tag++;
                    ImageView deletessh = (ImageView) inflatesscwjj.findViewById(R.id.delet);
                    deletessh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatesscwjj);
                        }
                    });
                    mainLay.addView(inflatesscwjj);
                    break;
                case 13:
                    // Type 13 mirrors type 12 for note folders, rebuilt with the bijiwjj layout
                    // rather than the wenjianjia layout used when it was picked.
                    View inflatesbjwjj = LayoutInflater.from(this).inflate(R.layout.view_notice_bijiwjj, null);
                    TextView sbjwjjcontentjsontext = (TextView) inflatesbjwjj.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlesbjwjj = new AddhuatiDetailsModle();
                    addhuatiDetailsModlesbjwjj.setType(13);
                    addhuatiDetailsModlesbjwjj.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlesbjwjj.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlesbjwjj.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    sbjwjjcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlesbjwjj));
                    TextView textViewclasssbjwjj = (TextView) inflatesbjwjj.findViewById(R.id.file_title);
                    textViewclasssbjwjj.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timesbjwjj = (TextView) inflatesbjwjj.findViewById(R.id.file_time);
                    file_timesbjwjj.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textsbjwjj = (EditText) inflatesbjwjj.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textsbjwjj.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatesbjwjj.setTag(tag);
                    tag++;
                    ImageView deletesbjwjj = (ImageView) inflatesbjwjj.findViewById(R.id.delet);
                    deletesbjwjj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatesbjwjj);
                        }
                    });
                    mainLay.addView(inflatesbjwjj);
                    break;
                case 14:
                    // Type 14 uses the shenpi layout. Like types 9 to 11 it only comes in from an
                    // existing topic. Any type outside 1 to 14 matches no case and is skipped.
                    View inflatessp = LayoutInflater.from(this).inflate(R.layout.view_notice_shenpi, null);
                    TextView ssspcontentjsontext = (TextView) inflatessp.findViewById(R.id.content_jsontext);
                    AddhuatiDetailsModle addhuatiDetailsModlessp = new AddhuatiDetailsModle();
                    addhuatiDetailsModlessp.setType(14);
                    addhuatiDetailsModlessp.setId(xiaozuHuatiDetailsModle.getData().get(i).getId());
                    addhuatiDetailsModlessp.setTitle(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    addhuatiDetailsModlessp.setAuthor(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    ssspcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModlessp));
                    TextView textViewclasssssp = (TextView) inflatessp.findViewById(R.id.file_title);
                    textViewclasssssp.setText(xiaozuHuatiDetailsModle.getData().get(i).getTitle());
                    TextView file_timesssp = (TextView) inflatessp.findViewById(R.id.file_time);
                    file_timesssp.setText(xiaozuHuatiDetailsModle.getData().get(i).getAuthor());
                    EditText edit_textssscwjj = (EditText) inflatessp.findViewById(R.id.edit_text);
                    if (i != xiaozuHuatiDetailsModle.getData().size() - 1) {
                        if (xiaozuHuatiDetailsModle.getData().get(i + 1).getType() == 1) {
                            edit_textssscwjj.setText(xiaozuHuatiDetailsModle.getData().get(i + 1).getText());
                        }
                    }
                    inflatessp.setTag(tag);
                    tag++;
                    ImageView dssp = (ImageView) inflatessp.findViewById(R.id.delet);
                    dssp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mainLay.removeView(inflatessp);
                        }
                    });
                    mainLay.addView(inflatessp);
                    break;

            }
        }
    }

    /**
     * Handles every bound click. Pickers are started with request codes that onActivityResult
     * switches on: 10002 for images from camera or gallery, 10004 for notes, 10005 for
     * collections, and 10020 for a file.
     */
    @OnClick({R.id.pic, R.id.take_phone, R.id.file, R.id.image_add, R.id.iv_back, R.id.jianpan, R.id.ziti, R.id.send, R.id.note, R.id.collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collection:
                // The collection and note pickers return their selection as a serializable "list"
                // extra, which onActivityResult turns into cards.
                startActivityForResult(new Intent(this, AddCollectionChoseBianjiActivity.class), 10005);
                break;
            case R.id.note:
                startActivityForResult(new Intent(this, AddBijiChoseBianjiActivity.class), 10004);
                break;
            case R.id.send:
                send();
                break;
            // Toggles the formatting panel. Opening it also hides the attachment panel and resets
            // isAddShow, and closing it hides both panels, so the two panels are never shown
            // together.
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
            // Closes the attachment panel and opens the keyboard, clearing isAddShow so that the
            // next image_add click opens the panel again.
            case R.id.jianpan:
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            // Finishes without calling setResult, so the caller receives RESULT_CANCELED and can
            // tell that nothing was saved.
            case R.id.iv_back:
                finish();
                break;
            // Toggles the attachment panel after forcing the formatting panel closed. The keyboard
            // is hidden only when the panel opens. Both branches set the same wadd icon.
            case R.id.image_add:
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                if (!isAddShow) {
                    HideKeyboard(imageAdd);
                    isAddShow = !isAddShow;
                    llAdd.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                } else {
                    isAddShow = !isAddShow;
                    llAdd.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                }
                break;
            case R.id.file:
                // Single-file picker. It allows at most one file of up to 2097152000 bytes, the
                // same cap that upFile checks, and returns the path list under request code 10020.
                new LFilePicker().withActivity(AddXiaozuHuatiActivity.this).withRequestCode(10020).withMutilyMode(false).withStartPath("/storage/emulated/0").withIsGreater(false).withFileSize(2097152000).withMaxNum(1).withNotFoundBooks("请选择文件").withTitle("选择文件").start();
                break;
            case R.id.take_phone:
                // Camera capture and gallery selection both report under 10002, so
                // onActivityResult uploads them the same way. The gallery allows 1 to 9 images.
                PictureSelector.create(AddXiaozuHuatiActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.pic:
                PictureSelector.create(AddXiaozuHuatiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;

        }
    }

    /**
     * Builds the ordered block list and submits it. Example: etContext "Hi", then an image card
     * captioned "look", then a file card with a blank caption, gives [text "Hi", image, text
     * "look", file]. The whole list is turned into one JSON string by Gson and sent as the Content
     * field. The title is not checked, so an empty title is sent as an empty string.
     */
    private void send() {
        showLoading();
        List<AddhuatiDetailsModle> list = new ArrayList<>();
        // The leading text is added only when its trimmed value is not empty, so a blank field
        // adds no type 1 block.
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle tv = new AddhuatiDetailsModle();
            tv.setType(1);
            tv.setText(etContext.getText().toString().trim());
            list.add(tv);
        }
        // each attachment view keeps its item as JSON, followed by an optional text block
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            // Child 0 is skipped. Only children from index 1 are read, and each of them must
            // contain both a content_jsontext and an edit_text view, because both results are
            // dereferenced.
            TextView content_jsontext = (TextView) mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
            EditText edit_text = (EditText) mainLay.getChildAt(i).findViewById(R.id.edit_text);
            // The card's stored JSON is parsed back into a block, so the fields set when the card
            // was built are what gets sent.
            list.add(new Gson().fromJson(content_jsontext.getText().toString(), AddhuatiDetailsModle.class));
            // A caption is sent as its own type 1 block straight after its card, and only when its
            // trimmed text is not blank.
            if (!edit_text.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle tv = new AddhuatiDetailsModle();
                tv.setType(1);
                tv.setText(edit_text.getText().toString().trim());
                list.add(tv);
            }
        }
        // The same type check as in initData picks the request. Edit mode sends PUT with Id, Title
        // and Content, while add mode sends POST with the group id and fixed source values.
        if ("updata".equals(getIntent().getStringExtra("type"))) {
            try {
                // Tagged with this activity. The Authorization header carries the inherited token.
                // Content is the block list already serialized to a JSON string, nested as a
                // string value.
                OkGo.<String>put("https://app.example/api/app/topic/update").tag(this).headers("Authorization", token).upJson(new JSONObject().put("Id", xiaozuHuatiDetailsModle.getId()).put("Title", etBiaoti.getText().toString().trim()).put("Content", new Gson().toJson(list))).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The update path treats any call reaching onSuccess as saved, sets
                        // RESULT_OK and closes, without checking the status code as the add path
                        // does.
                        dismissLoading();
                        showToast("提交成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("服务器错误");
                    }
                });
            } catch (JSONException e) {
                // A JSONException from building the body is only printed, and no request is sent.
                e.printStackTrace();
            }
        } else {
            try {
                // SourceType and SourceId are always 0 here. GroupId comes from the intent, so a
                // screen started with tothis sends GroupId 0.
                OkGo.<String>post("https://app.example/api/app/topic/add").tag(this).headers("Authorization", token).upJson(new JSONObject().put("SourceType", 0).put("SourceId", 0).put("GroupId", xiaoZuid).put("Title", etBiaoti.getText().toString().trim()).put("Content", new Gson().toJson(list))).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only a raw HTTP 200 counts as success. Any other code that reaches
                        // onSuccess shows the response body through showErrorToast and keeps the
                        // screen open.
                        if (response.getRawResponse().code() == 200) {
                            showToast("提交成功");
                            setResult(Activity.RESULT_OK);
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

    }

    /**
     * Counter that supplies the view tag for every card added by initView, onActivityResult and
     * upFile. It starts at 0 and only increases, including after cards are removed.
     */
    int tag = 0;

    /**
     * Focuses the new card's caption and asks the window to show the soft keyboard. It is called
     * once per uploaded card, so focus ends on the last card added.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Byte length of the first file in the latest upFile call. It is used as the size label on
     * uploaded file cards.
     */
    long filesize = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // The chosen media paths are collected in order, and upFile runs only when at
                    // least one path exists.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        urls.add(selectList.get(i).getPath());
                    }
                    if (urls.size() > 0) {
                        upFile(urls);
                    }
                    break;
                case 10004:
                    if (data != null) {
                        // Each selected note becomes a card appended to mainLay in the order the
                        // picker returned it. The list is read from the result's extras, so a
                        // result without extras is not expected.
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            // An AttributeValue of 2 marks a folder entry, which becomes a type 13
                            // folder card. Any other value becomes a type 7 note card.
                            if (list.get(i).getAttributeValue() != 2) {
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                                TextView content_jsontext = (TextView) inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(7);
                                addhuatiDetailsModle.setTitle(list.get(i).getTitle());
                                // A note card stores the item's MiddleId as its id, whereas a
                                // folder card stores the item's own Id.
                                addhuatiDetailsModle.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(list.get(i).getName());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView textViewclass = (TextView) inflate.findViewById(R.id.file_title);
                                textViewclass.setText(list.get(i).getTitle());
                                TextView file_time = (TextView) inflate.findViewById(R.id.file_time);
                                // The second line is built around the note owner's name, unlike
                                // edit mode, where it shows the stored author value.
                                file_time.setText("来自-" + list.get(i).getName() + "的笔记");
                                inflate.setTag(tag);
                                tag++;
                                ImageView iv_deltet = (ImageView) inflate.findViewById(R.id.delete);
                                iv_deltet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            } else {
                                // Folder cards share the wenjianjia layout, show only the folder
                                // name, and store type, folder name and id without an author.
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView content_jsontext = (TextView) inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(13);
                                addhuatiDetailsModle.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle.setId(list.get(i).getId());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView textViewclass = (TextView) inflate.findViewById(R.id.file_title);
                                textViewclass.setText(list.get(i).getFolderName());
                                inflate.setTag(tag);
                                tag++;
                                ImageView iv_deltet = (ImageView) inflate.findViewById(R.id.delete);
                                iv_deltet.setOnClickListener(new View.OnClickListener() {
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
                case 10005:
                    if (data != null) {
                        // Collections follow the same rule as notes: AttributeValue 2 gives a type
                        // 12 folder card, and any other value gives a type 8 collection card.
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                                TextView content_jsontext = (TextView) inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(8);
                                addhuatiDetailsModle.setTitle(list.get(i).getTitle());
                                addhuatiDetailsModle.setId(list.get(i).getMiddleId());
                                // For a collection, the author and the display name both come from
                                // the item's nested data object rather than from the item itself.
                                addhuatiDetailsModle.setAuthor(list.get(i).getData().getAuthor());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView textViewclass = (TextView) inflate.findViewById(R.id.file_title);
                                textViewclass.setText(list.get(i).getTitle());
                                TextView file_time = (TextView) inflate.findViewById(R.id.file_time);
                                file_time.setText("来自-" + list.get(i).getData().getName() + "的收藏");
                                inflate.setTag(tag);
                                tag++;
                                ImageView iv_deltet = (ImageView) inflate.findViewById(R.id.delet);
                                iv_deltet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            } else {
                                View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView content_jsontext = (TextView) inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(12);
                                addhuatiDetailsModle.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle.setId(list.get(i).getId());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView textViewclass = (TextView) inflate.findViewById(R.id.file_title);
                                textViewclass.setText(list.get(i).getFolderName());
                                inflate.setTag(tag);
                                tag++;
                                ImageView iv_deltet = (ImageView) inflate.findViewById(R.id.delete);
                                iv_deltet.setOnClickListener(new View.OnClickListener() {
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
                case 10020:
                    if (data != null) {
                        // The file picker returns its chosen paths under "paths". With single mode
                        // and a maximum of one, the list normally holds one path.
                        List<String> list = data.getStringArrayListExtra("paths");
                        upFile(list);
                    }
                    break;
            }
        }
    }

    /**
     * Checks sizes, uploads every file in one multipart request under the "file" field, then turns
     * each returned entry into an image card or a file card. The loading indicator is shown here
     * and dismissed on every outcome handled below.
     */
    public void upFile(List<String> list) {
        showLoading();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // If any path is over 2097152000 bytes, a toast is shown and the method returns before
            // any request, so none of the files is uploaded.
            if (new File(list.get(i)).length() > 2097152000L) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            File file = new File(list.get(i));
            files.add(file);
        }
        // Only the first file's length is recorded. If several images are uploaded, every
        // non-image card from this upload would show that same first size.
        filesize = files.get(0).length();
        // The request sends all files at once. Its response body is expected to be a JSON array
        // with one entry per uploaded file.
        OkGo.<String>post("https://app.example/api/app/file/uploads").headers("Authorization", token).addFileParams("file", files).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                // For a code other than 200, the body is shown through showErrorToast and no card
                // is added.
                if (response.code() == 200) {
                    try {
                        // Each array entry is parsed into FjModle. Its server path becomes the
                        // block's file and its file name becomes the title.
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FjModle fjModle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                            // A fileType of exactly "image" gives a type 2 picture card. Every
                            // other type gives a type 3 file card.
                            if (fjModle.getFileType().equals("image")) {
                                View inflate = LayoutInflater.from(AddXiaozuHuatiActivity.this).inflate(R.layout.view_notice_pic, null);
                                ImageView pic = (ImageView) inflate.findViewById(R.id.pic);
                                TextView content_jsontext = (TextView) inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(2);
                                addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                addhuatiDetailsModle.setTitle(fjModle.getFileName());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                // The preview is loaded from the local path at the same index, so
                                // the response array is taken to be in the same order as the
                                // uploaded files.
                                Glide.with(AddXiaozuHuatiActivity.this).load(list.get(i)).into(pic);
                                EditText edit_text = (EditText) inflate.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(edit_text);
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
                                View inflateswj = LayoutInflater.from(AddXiaozuHuatiActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                TextView swjcontentjsontext = (TextView) inflateswj.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModleswj = new AddhuatiDetailsModle();
                                addhuatiDetailsModleswj.setType(3);
                                addhuatiDetailsModleswj.setFile(fjModle.getAbsolutePath());
                                addhuatiDetailsModleswj.setTitle(fjModle.getFileName());
                                swjcontentjsontext.setText(new Gson().toJson(addhuatiDetailsModleswj));
                                TextView textView = (TextView) inflateswj.findViewById(R.id.file_title);
                                textView.setText(fjModle.getFileName());
                                TextView file_time = (TextView) inflateswj.findViewById(R.id.file_time);
                                // The size label is the raw byte count with "b" appended. For
                                // example, a 5120-byte file shows "5120b".
                                file_time.setText(filesize + "b");
                                EditText edit_textswj = (EditText) inflateswj.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(edit_textswj);
                                inflateswj.setTag(tag);
                                tag++;
                                ImageView deletswj = (ImageView) inflateswj.findViewById(R.id.delet);
                                deletswj.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(inflateswj);
                                    }
                                });
                                mainLay.addView(inflateswj);
                            }

                        }
                    } catch (JSONException e) {
                        // A body that is not a valid JSON array is only printed. Cards parsed
                        // before the failure stay in mainLay.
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
                Log.e("progress", progress.fraction + "");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();

            }
        });
    }
}
