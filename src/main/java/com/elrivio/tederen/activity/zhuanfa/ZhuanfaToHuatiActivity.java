/*
 * Composes a new topic post from a title, body text and an ordered stack of attachment cards, then
 * submits it to the server. A forwarded item described by intent extras can become the first card.
 * The user can add more cards from gallery images, camera shots, files, notes and collections, and
 * each picker's result comes back through onActivityResult. Every card keeps its item as JSON in
 * its own content_jsontext view. send() walks the cards in order, parses that JSON back and puts
 * any caption text between the items. A publish range has to be chosen first: send() is refused
 * while fanweiID is still -1.
 */
package com.elrivio.tederen.activity.zhuanfa;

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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huati.FabufanweiActivity;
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
 * Editor screen in which the cards added to mainLay form the body of the post. Cards are only ever
 * appended, so their order in mainLay is the order in which they are sent.
 */
public class ZhuanfaToHuatiActivity extends MyNochActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.title)
    TextView title;
    /**
     * Chosen publish range id, sent as FolderId, where -1 means no range is chosen and sending is
     * blocked. It is set from a result with code 100, and becomes 0 if that result has no "id"
     * extra.
     */
    int fanweiID = -1;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    /**
     * Kind of forwarded item, read from the "type" extra. Only the values 4 through 14 produce a
     * card in initView; the default 0 produces none.
     */
    int zhuanfatype = 0;
    /**
     * Id of the forwarded item from the "id" extra, copied into the card's JSON payload.
     */
    int zhuanfatyId = 0;
    /**
     * Text shown as the forwarded card's title and stored as its title; it is null when the "name"
     * extra is absent.
     */
    String titletext = "";
    /**
     * Text shown on the forwarded card's second line and stored in its author field.
     */
    String miaoshutext = "";
    @BindView(R.id.image_add)
    ImageView imageAdd;

    /**
     * Back-confirmation dialog, built only when both title and body have text. It is kept in a
     * field so that its three button listeners can dismiss it.
     */
    Dialog backDialog;


    /**
     * Starts the screen without extras, so zhuanfatype stays 0 and no forwarded card is added. A
     * caller that forwards an item has to build its own intent with "type", "id", "name" and
     * "miaoshu".
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ZhuanfaToHuatiActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // All four extras must be read before initView runs, because the card's title, second line
        // and JSON all come from these fields.
        zhuanfatype = getIntent().getIntExtra("type", 0);
        zhuanfatyId = getIntent().getIntExtra("id", 0);
        titletext = getIntent().getStringExtra("name");
        miaoshutext = getIntent().getStringExtra("miaoshu");
        initView();
    }

    /**
     * Adds at most one forwarded card to mainLay, choosing the layout by zhuanfatype. Every branch
     * does the same steps with a different layout and type code. It fills file_title and file_time
     * and writes an AddhuatiDetailsModle with that type, the id, title and author into
     * content_jsontext. It then gives the view the next tag, wires its delet button to remove it
     * and appends it. Any type outside 4 to 14 adds nothing.
     */
    private void initView() {
        switch (zhuanfatype) {
            case 4:
                // Type 4 card. The stored type always equals the case value, so send() reports the
                // same code that this screen received.
                final View inflatewz = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_wenzhang, null);
                ((TextView) inflatewz.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatewz.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext1 = inflatewz.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle1 = new AddhuatiDetailsModle();
                addhuatiDetailsModle1.setType(4);
                addhuatiDetailsModle1.setId(zhuanfatyId);
                addhuatiDetailsModle1.setTitle(titletext);
                addhuatiDetailsModle1.setAuthor(miaoshutext);
                // The JSON text is the card's real payload, because send() reads it back with Gson
                // rather than reading the labels. Gson leaves out null fields by default, so a
                // missing "name" extra leaves no title in the payload.
                content_jsontext1.setText(new Gson().toJson(addhuatiDetailsModle1));

                EditText edit_text1 = inflatewz.findViewById(R.id.edit_text);
                // Each card takes the current tag and then advances it, so cards in one screen get
                // distinct tags. For example, the forwarded card gets 0 and the next card added
                // gets 1.
                inflatewz.setTag(tag);
                tag++;
                inflatewz.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing the view from mainLay is enough to drop the item from the post,
                        // since send() only reads the children present at send time.
                        mainLay.removeView(inflatewz);
                    }
                });
                // Appended at the end of mainLay; send() reads children from index 1 onward.
                mainLay.addView(inflatewz);
                break;

            case 5:
                // Type 5 card, built the same way with its own layout.
                final View inflatetz = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_notice, null);
                ((TextView) inflatetz.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatetz.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext2 = inflatetz.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle2 = new AddhuatiDetailsModle();
                addhuatiDetailsModle2.setType(5);
                addhuatiDetailsModle2.setId(zhuanfatyId);
                addhuatiDetailsModle2.setTitle(titletext);
                addhuatiDetailsModle2.setAuthor(miaoshutext);
                content_jsontext2.setText(new Gson().toJson(addhuatiDetailsModle2));
                EditText edit_text2 = inflatetz.findViewById(R.id.edit_text);
                inflatetz.setTag(tag);
                tag++;
                inflatetz.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatetz);
                    }
                });
                mainLay.addView(inflatetz);
                break;

            case 6:
                // Type 6 card, built the same way with its own layout.
                final View inflate = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_huati, null);
                ((TextView) inflate.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflate.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext = inflate.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                addhuatiDetailsModle.setType(6);
                addhuatiDetailsModle.setId(zhuanfatyId);
                addhuatiDetailsModle.setTitle(titletext);
                addhuatiDetailsModle.setAuthor(miaoshutext);
                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                EditText edit_text = inflate.findViewById(R.id.edit_text);
                inflate.setTag(tag);
                tag++;
                inflate.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflate);
                    }
                });
                mainLay.addView(inflate);
                break;

            case 7:
                // Type 7 card; onActivityResult gives the same code 7 to single notes picked from
                // the note picker.
                final View inflatebj = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_biji, null);
                ((TextView) inflatebj.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatebj.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext4 = inflatebj.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle4 = new AddhuatiDetailsModle();
                addhuatiDetailsModle4.setType(7);
                addhuatiDetailsModle4.setId(zhuanfatyId);
                addhuatiDetailsModle4.setTitle(titletext);
                addhuatiDetailsModle4.setAuthor(miaoshutext);
                content_jsontext4.setText(new Gson().toJson(addhuatiDetailsModle4));
                EditText edit_text4 = inflatebj.findViewById(R.id.edit_text);
                inflatebj.setTag(tag);
                tag++;
                inflatebj.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatebj);
                    }
                });
                mainLay.addView(inflatebj);
                break;

            case 8:
                // Type 8 card; onActivityResult gives the same code 8 to single items picked from
                // collections.
                final View inflatesc = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_shouchang, null);
                ((TextView) inflatesc.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatesc.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext5 = inflatesc.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle5 = new AddhuatiDetailsModle();
                addhuatiDetailsModle5.setType(8);
                addhuatiDetailsModle5.setId(zhuanfatyId);
                addhuatiDetailsModle5.setTitle(titletext);
                addhuatiDetailsModle5.setAuthor(miaoshutext);
                content_jsontext5.setText(new Gson().toJson(addhuatiDetailsModle5));
                EditText edit_text5 = inflatesc.findViewById(R.id.edit_text);
                inflatesc.setTag(tag);
                tag++;
                inflatesc.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatesc);
                    }
                });
                mainLay.addView(inflatesc);
                break;

            case 9:
                // Type 9 card, built the same way with its own layout.
                final View inflateznx = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_zhanneixin, null);
                ((TextView) inflateznx.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflateznx.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext6 = inflateznx.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle6 = new AddhuatiDetailsModle();
                addhuatiDetailsModle6.setType(9);
                addhuatiDetailsModle6.setId(zhuanfatyId);
                addhuatiDetailsModle6.setTitle(titletext);
                addhuatiDetailsModle6.setAuthor(miaoshutext);
                content_jsontext6.setText(new Gson().toJson(addhuatiDetailsModle6));
                EditText edit_text6 = inflateznx.findViewById(R.id.edit_text);
                inflateznx.setTag(tag);
                tag++;
                inflateznx.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflateznx);
                    }
                });
                mainLay.addView(inflateznx);
                break;

            case 10:
                // Type 10 card, built the same way with its own layout.
                final View inflatexz = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_xiaozu, null);
                ((TextView) inflatexz.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatexz.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext7 = inflatexz.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle7 = new AddhuatiDetailsModle();
                addhuatiDetailsModle7.setType(10);
                addhuatiDetailsModle7.setId(zhuanfatyId);
                addhuatiDetailsModle7.setTitle(titletext);
                addhuatiDetailsModle7.setAuthor(miaoshutext);
                content_jsontext7.setText(new Gson().toJson(addhuatiDetailsModle7));
                EditText edit_text7 = inflatexz.findViewById(R.id.edit_text);
                inflatexz.setTag(tag);
                tag++;
                inflatexz.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatexz);
                    }
                });
                mainLay.addView(inflatexz);
                break;

            case 11:
                // Type 11 card, built the same way with its own layout.
                final View inflateschy = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_huiyi, null);
                ((TextView) inflateschy.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflateschy.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext8 = inflateschy.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle8 = new AddhuatiDetailsModle();
                addhuatiDetailsModle8.setType(11);
                addhuatiDetailsModle8.setId(zhuanfatyId);
                addhuatiDetailsModle8.setTitle(titletext);
                addhuatiDetailsModle8.setAuthor(miaoshutext);
                content_jsontext8.setText(new Gson().toJson(addhuatiDetailsModle8));
                EditText edit_text8 = inflateschy.findViewById(R.id.edit_text);
                inflateschy.setTag(tag);
                tag++;
                inflateschy.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflateschy);
                    }
                });
                mainLay.addView(inflateschy);
                break;

            case 12:
                // Type 12 card; collection entries with AttributeValue 2 get the same code in
                // onActivityResult.
                final View inflatescwjj = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_shouchang_weijianjia, null);
                ((TextView) inflatescwjj.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatescwjj.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext9 = inflatescwjj.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle9 = new AddhuatiDetailsModle();
                addhuatiDetailsModle9.setType(12);
                addhuatiDetailsModle9.setId(zhuanfatyId);
                addhuatiDetailsModle9.setTitle(titletext);
                addhuatiDetailsModle9.setAuthor(miaoshutext);
                content_jsontext9.setText(new Gson().toJson(addhuatiDetailsModle9));
                EditText edit_text9 = inflatescwjj.findViewById(R.id.edit_text);
                inflatescwjj.setTag(tag);
                tag++;
                inflatescwjj.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatescwjj);
                    }
                });
                mainLay.addView(inflatescwjj);
                break;

            case 13:
                // Type 13 card; note entries with AttributeValue 2 get the same code in
                // onActivityResult.
                final View inflatebjwjj = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_biji_weijianjia, null);
                ((TextView) inflatebjwjj.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatebjwjj.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext10 = inflatebjwjj.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle10 = new AddhuatiDetailsModle();
                addhuatiDetailsModle10.setType(13);
                addhuatiDetailsModle10.setId(zhuanfatyId);
                addhuatiDetailsModle10.setTitle(titletext);
                addhuatiDetailsModle10.setAuthor(miaoshutext);

                content_jsontext10.setText(new Gson().toJson(addhuatiDetailsModle10));
                EditText edit_text10 = inflatebjwjj.findViewById(R.id.edit_text);
                inflatebjwjj.setTag(tag);
                tag++;
                inflatebjwjj.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatebjwjj);
                    }
                });
                mainLay.addView(inflatebjwjj);
                break;

            case 14:
                // Type 14 card, the last handled code; the local variable names do not matter,
                // only the setType value reaches the payload.
                final View inflatescsp = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_shenpi, null);
                ((TextView) inflatescsp.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) inflatescsp.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView content_jsontext11 = inflatescsp.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle12 = new AddhuatiDetailsModle();
                addhuatiDetailsModle12.setType(14);
                addhuatiDetailsModle12.setId(zhuanfatyId);
                addhuatiDetailsModle12.setTitle(titletext);
                addhuatiDetailsModle12.setAuthor(miaoshutext);

                content_jsontext11.setText(new Gson().toJson(addhuatiDetailsModle12));
                EditText edit_text11 = inflatescsp.findViewById(R.id.edit_text);
                inflatescsp.setTag(tag);
                tag++;
                inflatescsp.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatescsp);
                    }
                });
                mainLay.addView(inflatescsp);
                break;


        }
    }

    @Override
    protected int getContentLayoutId() {
        // Layout for this screen; every view bound with @BindView and listed in @OnClick has to
        // exist in it.
        return R.layout.activity_add_huati;
    }

    /**
     * Whether the ll_add attach panel is open. image_add toggles it, while ziti and jianpan always
     * close it.
     */
    boolean isAddShow = false;

    @OnClick({R.id.iv_back, R.id.title, R.id.iv_menu, R.id.send, R.id.image_add, R.id.file, R.id.ziti, R.id.pic,
            R.id.take_phone, R.id.note, R.id.collection, R.id.jianpan})
    public void onViewClicked(View view) {
        // Dispatches every bound click by view id. Picker buttons start child screens, and their
        // results return to onActivityResult under the request codes used here: 10002 images,
        // 10004 notes, 10005 collections, 10010 range and 10020 files.
        switch (view.getId()) {
            // The collection picker's selected list is handled under request code 10005.
            case R.id.collection:
                startActivityForResult(new Intent(this, AddCollectionChoseBianjiActivity.class), 10005);
                break;
            // The note picker's selected list is handled under request code 10004.
            case R.id.note:
                startActivityForResult(new Intent(this, AddBijiChoseBianjiActivity.class), 10004);
                break;
            // Toggles the font panel ll_zt. Both branches close ll_add and clear isAddShow, so the
            // font and attach panels are never open together.
            case R.id.ziti:
                isAddShow = false;
                if (isZtShow) {
                    isZtShow = !isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                } else {
                    isZtShow = !isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi_blue));
                }
                break;
            case R.id.iv_back:
                // Leaves at once when either the title or the body is blank after trimming, and
                // asks first only when both have text. For example, title "A" with an empty body
                // finishes straight away.
                if (etBiaoti.getText().toString().trim().equals("") || etContext.getText().toString().trim().equals("")) {
                    finish();
                } else {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater1 = LayoutInflater.from(this);
                    // A transparent window background means only the inflated layout's own drawing
                    // is visible.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View inflate1 = inflater1.inflate(R.layout.dialog_isbaocun, null);
                    TextView cancal = inflate1.findViewById(R.id.cancal);//取消
                    TextView submit = inflate1.findViewById(R.id.submit);
                    // cancal is the only control that both dismisses the dialog and leaves the
                    // screen. submit and close only dismiss it, and editing goes on.
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    ImageView imageView = inflate1.findViewById(R.id.close);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    backDialog.setContentView(inflate1);
                    // Touches outside the dialog do not close it, so the user has to use one of
                    // its three controls.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }

                break;
            case R.id.title:
                // Tapping the title opens the range picker. A result with code 100 later sets this
                // title text and fanweiID together.
                startActivityForResult(new Intent(this, FabufanweiActivity.class), 10010);
                break;
            case R.id.send:
                // Sending needs a chosen range. While fanweiID is still -1, only a toast is shown
                // and nothing is posted.
                if (fanweiID == -1) {
                    ToastUtils.show("请选择发布范围");
                    return;
                }
                send();
                break;
            case R.id.pic:
                // Gallery pick of exactly one image; the result arrives under 10002 and is passed
                // to upFile.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;

            case R.id.take_phone:
                // Camera capture shares request code 10002 with the gallery, so both feed the same
                // upload path.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;

            case R.id.image_add:
                // Always closes the font panel first, then toggles the attach panel ll_add.
                // Opening the panel hides the keyboard through imageAdd so that the panel is not
                // covered.
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                if (isAddShow) {
                    isAddShow = !isAddShow;
                    llAdd.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                } else {
                    HideKeyboard(imageAdd);
                    isAddShow = !isAddShow;
                    llAdd.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.blue_add));
                }
                break;
            case R.id.file:
                // Single-file picker with at most one file, starting at the shared storage root,
                // and its "paths" result is handled under 10020. The size passed is 2000*1024*1024
                // = 2,097,152,000 bytes, which still fits in an int.
                new LFilePicker()
                        .withActivity(this)
                        .withRequestCode(10020)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")
                        .withIsGreater(false)
                        .withFileSize(2000 * 1024 * 1024)
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")
                        .withTitle("选择文件")
                        .start();
                break;

            case R.id.jianpan:
                // Closes the attach panel and brings back the keyboard; the font panel state is
                // left as it is.
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
        }
    }

    /**
     * Builds the post content as an ordered list and posts it. The body text, if not blank, comes
     * first as a type 1 entry. Each card then adds its stored model, followed by a type 1 entry
     * for its caption when that caption is not blank. For example, body "hi" plus one note card
     * captioned "see" gives [type 1 "hi", type 7 note, type 1 "see"].
     */
    private void send() {
        // Both the success and the error callback hide this loading indicator.
        showLoading();
        List<AddhuatiDetailsModle> modle = new ArrayList<>();
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
            addhuatiDetailsModle.setType(1);
            addhuatiDetailsModle.setText(etContext.getText().toString().trim());
            modle.add(addhuatiDetailsModle);
        }
        // The loop starts at index 1, so the child at index 0 of mainLay is never read as a card.
        // Every child from index 1 on must contain both a content_jsontext view and an edit_text
        // view.
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            TextView content_jsontext = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
            EditText edit_text = mainLay.getChildAt(i).findViewById(R.id.edit_text);
            // Rebuilds the card's model from the JSON written when the card was added. The payload
            // therefore does not depend on what the card currently displays.
            AddhuatiDetailsModle addhuatiDetailsModle = new Gson().fromJson(content_jsontext.getText().toString(), AddhuatiDetailsModle.class);
            modle.add(addhuatiDetailsModle);
            if (!edit_text.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle addhuatiDetailsModle1 = new AddhuatiDetailsModle();
                addhuatiDetailsModle1.setType(1);
                addhuatiDetailsModle1.setText(edit_text.getText().toString().trim());
                modle.add(addhuatiDetailsModle1);
            }
        }
        try {
            // The list is serialized with Gson and sent as the Content value, so Content is a
            // string that holds JSON, not a nested array. FolderId carries the chosen range and
            // Title the trimmed title. The request is tagged with this activity, so OkGo can find
            // it by that tag.
            OkGo.<String>post("https://app.example/api/app/topic/add")
                    .tag(this)
                    .upJson(new JSONObject().
                            put("FolderId", fanweiID)
                            .put("Title", etBiaoti.getText().toString().trim())
                            .put("Content", new Gson().toJson(modle)))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Success is judged only by HTTP status 200. On 200 it returns
                            // RESULT_OK to the caller and closes; any other status shows the
                            // response body as an error toast.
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
                            // Network failures end here with a generic toast. The screen stays
                            // open, so the post can be sent again.
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, so the catch is required; when it
            // is thrown, nothing is posted.
            e.printStackTrace();
        }
    }


    //打开文件
    private void requestGallery() {
        // Opens a system chooser for any file type. Below KitKat it uses ACTION_PICK. From KitKat
        // on it uses ACTION_GET_CONTENT limited to openable content, and when no app can handle
        // it, a toast is shown instead of a crash. Both routes use request code 10020, the same
        // code as LFilePicker, so their result reaches the same branch of onActivityResult.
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
     * 弹出软键盘
     *
     * @param mEditText 输入框
     */
    private void showSoftInputFromWindow(EditText mEditText) {
        // Focus has to move to the editor first, so the keyboard that the next line forces open
        // types into this card's caption.
        mEditText.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the keyboard even where it would normally stay
        // hidden. The mode remains set on the window after this call.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles results from every picker. Only RESULT_OK results are read by request code. A
        // result code of 100 is handled separately, for any request code, and sets the publish
        // range. Each branch appends cards to the end of mainLay, so new items follow those
        // already there.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Collects the local paths of the selected media. With the one-image limit
                    // this is at most one path, and an empty selection uploads nothing.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < localMediaList.size(); i++) {
                        images.add(localMediaList.get(i).getPath());
                    }
                    if (images.size() > 0) {
                        upFile(images);
                    }
                    break;
                case 10005:
                    if (data != null) {
                        // The collection picker returns its selection as a serializable "list"
                        // extra of MyStoreBean items, which are turned into cards one by one in
                        // list order.
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {


                            // AttributeValue 2 takes the view_notice_wenjianjia layout with type
                            // 12, FolderName and Id. Any other value takes view_notice_shouchang
                            // with type 8, keyed by MiddleId rather than Id, with the author taken
                            // from the item's data.
                            if (list.get(i).getAttributeValue() != 2) {
                                final View inflate = LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_shouchang, null);
                                TextView content_jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(8);
                                addhuatiDetailsModle.setTitle(list.get(i).getTitle());
                                addhuatiDetailsModle.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(list.get(i).getData().getAuthor());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) inflate.findViewById(R.id.file_title)).setText(list.get(i).getTitle());
                                ((TextView) inflate.findViewById(R.id.file_time)).setText("来自-" + list.get(i).getData().getName() + "的收藏");
                                // The shouchang layout's remove button has the id delet, while the
                                // folder layout uses delete. Each lookup has to match the layout
                                // it was inflated from.
                                inflate.setTag(tag);
                                tag++;

                                ((ImageView) inflate.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            } else {

                                final View inflate = LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_wenjianjia, null);
                                TextView content_jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(12);
                                addhuatiDetailsModle.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle.setId(list.get(i).getId());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) inflate.findViewById(R.id.file_title)).setText(list.get(i).getFolderName());
                                inflate.setTag(tag);
                                tag++;

                                ((ImageView) inflate.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            }
                        }
                    }
                    break;
                case 10004:
                    if (data != null) {
                        // Notes use the same split as collections. AttributeValue 2 gives a folder
                        // card with type 13. Any other value gives a type 7 card keyed by
                        // MiddleId, whose author and second line both use the note's own Name.
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {


                            if (list.get(i).getAttributeValue() != 2) {
                                final View inflate = LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_biji, null);
                                TextView content_jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(7);
                                addhuatiDetailsModle.setTitle(list.get(i).getTitle());
                                addhuatiDetailsModle.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(list.get(i).getName());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) inflate.findViewById(R.id.file_title)).setText(list.get(i).getTitle());
                                ((TextView) inflate.findViewById(R.id.file_time)).setText("来自-" + list.get(i).getName() + "的笔记");
                                // Tags continue from the shared counter, so note cards never reuse
                                // a tag already given to a forwarded, collection or uploaded card.
                                inflate.setTag(tag);
                                tag++;

                                ((ImageView) inflate.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(inflate);
                                    }
                                });
                                mainLay.addView(inflate);
                            } else {
                                final View inflate = LayoutInflater.from(this)
                                        .inflate(R.layout.view_notice_wenjianjia, null);
                                TextView content_jsontext = inflate.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(13);
                                addhuatiDetailsModle.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle.setId(list.get(i).getId());
                                content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                ((TextView) inflate.findViewById(R.id.file_title)).setText(list.get(i).getFolderName());
                                inflate.setTag(tag);
                                tag++;

                                ((ImageView) inflate.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                        // The file picker returns its choice as the "paths" string list, which is
                        // passed to upFile as it is.
                        ArrayList<String> list = data.getStringArrayListExtra("paths");
                        upFile(list);
                    }
                    break;
            }
        } else if (resultCode == 100) {
            if (data != null) {
                // A missing "id" extra gives 0, which send() accepts, because only -1 is refused.
                title.setText(data.getStringExtra("title"));
                fanweiID = data.getIntExtra("id", 0);
            }
        }

    }

    /**
     * Title input; its trimmed text is sent as Title, and the back handler checks it for blank.
     */
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;

    /**
     * Body input; when it is not blank after trimming, it becomes the first content entry.
     */
    @BindView(R.id.et_context)
    EditText etContext;


    /**
     * Font button, whose icon changes with isZtShow.
     */
    @BindView(R.id.ziti)
    ImageView ziti;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * Whether the font panel is open. ziti toggles it and image_add always closes it.
     */
    boolean isZtShow = false;
    /**
     * Next tag to give to a new card. It is advanced once for each card added anywhere on this
     * screen.
     */
    int tag = 0;
    /**
     * Length in bytes of the first file in the latest upload, shown as the size text on non-image
     * cards.
     */
    long filesize = 0L;


    /**
     * Uploads local files in one multipart request and turns each returned entry into a card.
     * Every path is checked against the size limit before anything is sent. The server's JSON
     * array is then read entry by entry. Image entries become type 2 picture cards and all others
     * become type 3 file cards, each storing the server path and the file name.
     */
    public void upFile(List<String> images) {
        showLoading();
        List<File> file = new ArrayList<>();
        // The limit is 2000*1024*1024 = 2,097,152,000 bytes, and a single oversized file stops the
        // whole batch, so nothing is uploaded. A path that does not exist has a File.length() of 0
        // and passes this check.
        for (int i = 0; i < images.size(); i++) {
            //最大2G
            if (new File(images.get(i)).length() > 2000 * 1024 * 1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            file.add(new File(images.get(i)));
        }
        // Only the first file's length is kept. Every non-image card from this response shows that
        // number, for example "5120b".
        filesize = file.get(0).length();
        // Sends all files under the single part name "file", with the user's token in the
        // Authorization header.
        OkGo.<String>post("https://app.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only HTTP 200 bodies are parsed; any other status shows the body as an
                        // error toast.
                        if (response.code() == 200) {
                            try {
                                // The body must be a JSON array, and each element is mapped to
                                // FjModle by Gson.
                                JSONArray array = new JSONArray(response.body());
                                for (int i = 0; i < array.length(); i++) {
                                    FjModle fjModle = new Gson().fromJson(array.get(i).toString(), FjModle.class);
                                    // Only the exact string image picks the picture card; any
                                    // other value, including a different letter case, gives a file
                                    // card.
                                    if (fjModle.getFileType().equals("image")) {
                                        //图片
                                        final View inflate = LayoutInflater.from(ZhuanfaToHuatiActivity.this)
                                                .inflate(R.layout.view_notice_pic, null);
                                        ImageView picture = inflate.findViewById(R.id.pic);
                                        TextView content_jsontext = inflate.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                        addhuatiDetailsModle.setType(2);
                                        addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                        addhuatiDetailsModle.setFileName(fjModle.getFileName());
                                        content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                        // The preview is loaded from the server path rather than
                                        // the local file, so it shows what the server stored.
                                        Glide.with(ZhuanfaToHuatiActivity.this).load(fjModle.getAbsolutePath()).into(picture);
                                        EditText edit = inflate.findViewById(R.id.edit_text);
                                        // Focuses the new card's caption and opens the keyboard so
                                        // a caption can be typed at once. With several entries,
                                        // the last card added keeps the focus.
                                        showSoftInputFromWindow(edit);
                                        inflate.setTag(tag);
                                        tag++;
                                        ((ImageView) inflate.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(inflate);
                                            }
                                        });
                                        mainLay.addView(inflate);
                                    } else {
                                        final View inflateswj = LayoutInflater.from(ZhuanfaToHuatiActivity.this)
                                                .inflate(R.layout.view_notice_wenjian, null);
                                        TextView content_jsontext = inflateswj.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                        addhuatiDetailsModle.setType(3);
                                        addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                        addhuatiDetailsModle.setFileName(fjModle.getFileName());
                                        content_jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                        ((TextView) inflateswj.findViewById(R.id.file_title)).setText(fjModle.getFileName());
                                        ((TextView) inflateswj.findViewById(R.id.file_time)).setText(filesize + "b");
                                        // The size line shows filesize, the first file's byte
                                        // count, followed by a "b" suffix.
                                        EditText edit3 = inflateswj.findViewById(R.id.edit_text);
                                        showSoftInputFromWindow(edit3);
                                        inflateswj.setTag(tag);
                                        tag++;
                                        ((ImageView) inflateswj.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(inflateswj);
                                            }
                                        });
                                        mainLay.addView(inflateswj);
                                    }
                                }
                            } catch (JSONException e) {
                                // A body that is not a valid JSON array is only logged. Cards
                                // built from elements before the failing one stay in mainLay.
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
                        // Logs the upload fraction from 0 to 1 as it advances; nothing on screen
                        // shows it.
                        Log.e("progress", progress.fraction + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the loading indicator is hidden. No card is added and no
                        // message is shown.
                        dismissLoading();
                    }
                });

    }
}
