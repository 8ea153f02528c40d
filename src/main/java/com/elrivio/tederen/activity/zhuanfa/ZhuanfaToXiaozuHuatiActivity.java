/*
 * A compose screen that builds a group topic post from the body text plus a list of cards stacked
 * in mainLay, and then submits it. Intent extras can place one forwarded card on screen at start.
 * The user can add more cards from uploaded images and files, chosen notes and chosen collection
 * items. Each card keeps its own item model as JSON in a hidden content_jsontext view, with an
 * optional caption in edit_text. send() reads the cards back in screen order and posts the list to
 * the topic add or update endpoint. The shared state is the mainLay child order, the running tag
 * counter and the two panel flags.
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
 * Builds on MyNochActivity. That base class takes the layout from getContentLayoutId and calls
 * initData, and it also supplies token, showLoading, dismissLoading and the toast helpers used
 * here.
 */
public class ZhuanfaToXiaozuHuatiActivity extends MyNochActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_context)
    EditText etContext;
    /**
     * The container for the composed items, kept in display order. send() reads every child after
     * the first, so the child order here becomes the order of the submitted content list.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.ziti)
    ImageView ziti;
    /**
     * The attachment panel that holds the pic, file, take_phone, note and collection buttons. It
     * is shown or hidden by the image_add and jianpan handlers.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * The font panel, which only the ziti handler toggles; image_add always hides it.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    /**
     * ivMenu is listed in the OnClick annotation but has no case in the switch, so a tap on it
     * does nothing.
     */
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * The group id read from the "xiaoZuid" extra, defaulting to 0. It is sent as GroupId when a
     * new topic is added.
     */
    int xiaoZuid = 0;
    /**
     * Read from the int extra "type". Only the values 4 through 14 add a card in initView; any
     * other value, including the default 0, leaves mainLay as the layout built it.
     */
    int zhuanfatype = 0;
    /**
     * The id of the forwarded item. initView copies it into the card model's Id.
     */
    int zhuanfatyId = 0;
    /**
     * getStringExtra overwrites this initial empty string, so it becomes null when the "name"
     * extra is absent.
     */
    String titletext = "";
    /**
     * Shown in the card's file_time view and stored as the card model's Author. Like titletext, it
     * is null when its extra is absent.
     */
    String miaoshutext = "";
    /**
     * Panel toggle flags. image_add clears isZtShow, and ziti and jianpan clear isAddShow, so
     * after any of those handlers the two flags are never both true.
     */
    boolean isAddShow = false;
    boolean isZtShow = false;
    /**
     * A running counter that gives each appended card a distinct integer view tag. It starts at 0
     * and is shared by every path that adds a card.
     */
    int tag = 0;
    /**
     * Set in upFile to the byte length of the first file in the batch. Each non-image card built
     * from that upload's response displays this value.
     */
    long filesize = 0;
    Dialog backDialog;
    /**
     * send() reads this model's Id as the topic Id for the update request.
     */
    XiaozuHuatiDetailsModle xiaozuHuatiDetailsModle;

    /**
     * Starts the screen with no extras, so the int extras fall back to 0, the string extras to
     * null, and initView adds no forwarded card.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ZhuanfaToXiaozuHuatiActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_xiaozu_huati;
    }

    /**
     * The extras must be read before initView runs, because initView builds the forwarded card
     * from these fields.
     */
    @Override
    protected void initData() {
        super.initData();
        xiaoZuid = getIntent().getIntExtra("xiaoZuid", 0);
        zhuanfatype = getIntent().getIntExtra("type", 0);
        zhuanfatyId = getIntent().getIntExtra("id", 0);
        titletext = getIntent().getStringExtra("name");
        miaoshutext = getIntent().getStringExtra("miaoshu");
        initView();
    }

    /**
     * Adds at most one forwarded card, chosen by zhuanfatype. The card shows titletext and
     * miaoshutext, and its hidden text holds the item model that send() later parses back into the
     * content list.
     */
    private void initView() {
        // Every case builds the same kind of card; only the inflated layout and the type code
        // stored in the model change.
        switch (zhuanfatype) {
            case 4:
                // Inflated with a null parent, so the card gets no layout params from mainLay
                // until addView attaches it.
                View v = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_wenzhang, null);
                ((TextView) v.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext = v.findViewById(R.id.content_jsontext);
                // Builds the model send() will submit for this card, with Type equal to
                // zhuanfatype, Id from the "id" extra, Title from "name" and Author from
                // "miaoshu".
                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                addhuatiDetailsModle.setType(4);
                addhuatiDetailsModle.setId(zhuanfatyId);
                addhuatiDetailsModle.setTitle(titletext);
                addhuatiDetailsModle.setAuthor(miaoshutext);
                // The JSON is stored in the view itself rather than in a field, so the card can be
                // removed or reordered without any separate list to keep in sync.
                jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                EditText editText = v.findViewById(R.id.edit_text);
                // The tag records the card's creation order, and then the counter moves on so the
                // next card gets the next number.
                v.setTag(tag);
                tag++;
                ((ImageView) v.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener closes over this card's own view, so removing it affects
                        // only this card and not the others in mainLay.
                        mainLay.removeView(v);
                    }
                });
                // Appended after whatever mainLay already holds, so the forwarded card follows the
                // layout's own first child and precedes any later additions.
                mainLay.addView(v);
                break;
            // Same steps as case 4, with the notice card layout and type code 5.
            case 5:
                View v5 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_notice, null);
                ((TextView) v5.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v5.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext5 = v5.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle5 = new AddhuatiDetailsModle();
                addhuatiDetailsModle5.setType(5);
                addhuatiDetailsModle5.setId(zhuanfatyId);
                addhuatiDetailsModle5.setTitle(titletext);
                addhuatiDetailsModle5.setAuthor(miaoshutext);
                jsontext5.setText(new Gson().toJson(addhuatiDetailsModle5));
                EditText editText5 = v5.findViewById(R.id.edit_text);
                v5.setTag(tag);
                tag++;
                ((ImageView) v5.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v5);
                    }
                });
                mainLay.addView(v5);
                break;
            // Same steps as case 4, with the topic card layout and type code 6.
            case 6:
                View v6 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_huati, null);
                ((TextView) v6.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v6.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext6 = v6.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle6 = new AddhuatiDetailsModle();
                addhuatiDetailsModle6.setType(6);
                addhuatiDetailsModle6.setId(zhuanfatyId);
                addhuatiDetailsModle6.setTitle(titletext);
                addhuatiDetailsModle6.setAuthor(miaoshutext);
                jsontext6.setText(new Gson().toJson(addhuatiDetailsModle6));
                EditText editText6 = v6.findViewById(R.id.edit_text);
                v6.setTag(tag);
                tag++;
                ((ImageView) v6.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v6);
                    }
                });
                mainLay.addView(v6);
                break;
            // Same steps as case 4, with the note card layout and type code 7.
            case 7:
                View noteview = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_biji, null);
                ((TextView) noteview.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) noteview.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext7 = noteview.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle7 = new AddhuatiDetailsModle();
                addhuatiDetailsModle7.setType(7);
                addhuatiDetailsModle7.setId(zhuanfatyId);
                addhuatiDetailsModle7.setTitle(titletext);
                addhuatiDetailsModle7.setAuthor(miaoshutext);
                jsontext7.setText(new Gson().toJson(addhuatiDetailsModle7));
                EditText editText7 = noteview.findViewById(R.id.edit_text);
                noteview.setTag(tag);
                tag++;
                ((ImageView) noteview.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(noteview);
                    }
                });
                mainLay.addView(noteview);
                break;
            // Same steps as case 4, with the collection card layout and type code 8.
            case 8:
                View v8 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_shouchang, null);
                ((TextView) v8.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v8.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext8 = v8.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle8 = new AddhuatiDetailsModle();
                addhuatiDetailsModle8.setType(8);
                addhuatiDetailsModle8.setId(zhuanfatyId);
                addhuatiDetailsModle8.setTitle(titletext);
                addhuatiDetailsModle8.setAuthor(miaoshutext);
                jsontext8.setText(new Gson().toJson(addhuatiDetailsModle8));
                EditText editText8 = v8.findViewById(R.id.edit_text);
                v8.setTag(tag);
                tag++;
                ((ImageView) v8.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v8);
                    }
                });
                mainLay.addView(v8);
                break;
            // Same steps as case 4, with the in-site message card layout and type code 9.
            case 9:
                View v9 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_zhanneixin, null);
                ((TextView) v9.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v9.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext9 = v9.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle9 = new AddhuatiDetailsModle();
                addhuatiDetailsModle9.setType(9);
                addhuatiDetailsModle9.setId(zhuanfatyId);
                addhuatiDetailsModle9.setTitle(titletext);
                addhuatiDetailsModle9.setAuthor(miaoshutext);
                jsontext9.setText(new Gson().toJson(addhuatiDetailsModle9));
                EditText editText9 = v9.findViewById(R.id.edit_text);
                v9.setTag(tag);
                tag++;
                ((ImageView) v9.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v9);
                    }
                });
                mainLay.addView(v9);
                break;
            // Same steps as case 4, with the group card layout and type code 10.
            case 10:
                View v10 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_xiaozu, null);
                ((TextView) v10.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v10.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext10 = v10.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle10 = new AddhuatiDetailsModle();
                addhuatiDetailsModle10.setType(10);
                addhuatiDetailsModle10.setId(zhuanfatyId);
                addhuatiDetailsModle10.setTitle(titletext);
                addhuatiDetailsModle10.setAuthor(miaoshutext);
                jsontext10.setText(new Gson().toJson(addhuatiDetailsModle10));
                EditText editText10 = v10.findViewById(R.id.edit_text);
                v10.setTag(tag);
                tag++;
                ((ImageView) v10.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v10);
                    }
                });
                mainLay.addView(v10);
                break;
            // Same steps as case 4, with the meeting card layout and type code 11.
            case 11:
                View v11 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_huiyi, null);
                ((TextView) v11.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v11.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext11 = v11.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle11 = new AddhuatiDetailsModle();
                addhuatiDetailsModle11.setType(11);
                addhuatiDetailsModle11.setId(zhuanfatyId);
                addhuatiDetailsModle11.setTitle(titletext);
                addhuatiDetailsModle11.setAuthor(miaoshutext);
                jsontext11.setText(new Gson().toJson(addhuatiDetailsModle11));
                EditText editText11 = v11.findViewById(R.id.edit_text);
                v11.setTag(tag);
                tag++;
                ((ImageView) v11.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v11);
                    }
                });
                mainLay.addView(v11);
                break;
            // Same steps as case 4, with the collection folder card layout and type code 12. The
            // note and collection pickers in onActivityResult also use 12 and 13 for folder
            // entries.
            case 12:
                View v12 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_shouchang_weijianjia, null);
                ((TextView) v12.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v12.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext12 = v12.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle12 = new AddhuatiDetailsModle();
                addhuatiDetailsModle12.setType(12);
                addhuatiDetailsModle12.setId(zhuanfatyId);
                addhuatiDetailsModle12.setTitle(titletext);
                addhuatiDetailsModle12.setAuthor(miaoshutext);
                jsontext12.setText(new Gson().toJson(addhuatiDetailsModle12));
                EditText editText12 = v12.findViewById(R.id.edit_text);
                v12.setTag(tag);
                tag++;
                ((ImageView) v12.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v12);
                    }
                });
                mainLay.addView(v12);
                break;
            // Same steps as case 4, with the note folder card layout and type code 13.
            case 13:
                View v13 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_biji_weijianjia, null);
                ((TextView) v13.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v13.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext13 = v13.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle13 = new AddhuatiDetailsModle();
                addhuatiDetailsModle13.setType(13);
                addhuatiDetailsModle13.setId(zhuanfatyId);
                addhuatiDetailsModle13.setTitle(titletext);
                addhuatiDetailsModle13.setAuthor(miaoshutext);
                jsontext13.setText(new Gson().toJson(addhuatiDetailsModle13));
                EditText editText13 = v13.findViewById(R.id.edit_text);
                v13.setTag(tag);
                tag++;
                ((ImageView) v13.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v13);
                    }
                });
                mainLay.addView(v13);
                break;
            // Same steps as case 4, with the approval card layout and type code 14.
            case 14:
                View v14 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_zhuanfa_shenpi, null);
                ((TextView) v14.findViewById(R.id.file_title)).setText(titletext);
                ((TextView) v14.findViewById(R.id.file_time)).setText(miaoshutext);
                TextView jsontext14 = v14.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle addhuatiDetailsModle14 = new AddhuatiDetailsModle();
                addhuatiDetailsModle14.setType(14);
                addhuatiDetailsModle14.setId(zhuanfatyId);
                addhuatiDetailsModle14.setTitle(titletext);
                addhuatiDetailsModle14.setAuthor(miaoshutext);
                jsontext14.setText(new Gson().toJson(addhuatiDetailsModle14));
                EditText editText14 = v14.findViewById(R.id.edit_text);
                v14.setTag(tag);
                tag++;
                ((ImageView) v14.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(v14);
                    }
                });
                mainLay.addView(v14);
                break;
        }
    }

    /**
     * A single click handler for the toolbar and the attachment panel. Picker buttons launch other
     * screens with request codes that onActivityResult matches; send starts the submit.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.send, R.id.image_add, R.id.file, R.id.ziti, R.id.pic, R.id.take_phone,
            R.id.note, R.id.collection, R.id.jianpan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the screen without submitting and without setting a result.
            case R.id.iv_back:
                finish();
                break;
            // Always closes the font panel first. It then toggles the attachment panel, hiding the
            // keyboard only when the panel opens.
            case R.id.image_add:
                isZtShow = false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                if (!isAddShow) {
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
            // Opening the font panel always hides the attachment panel. The add icon is set to the
            // same drawable in both branches, so only the ziti icon tells the two states apart.
            case R.id.ziti:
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
            // Closes the attachment panel and brings up the keyboard. It leaves isZtShow and the
            // font panel as they are.
            case R.id.jianpan:
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            // Gallery pick of one to nine images. Its result comes back under request 10002, the
            // same code the camera uses, so onActivityResult treats both alike.
            case R.id.pic:
                PictureSelector.create(ZhuanfaToXiaozuHuatiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            // A single-file picker. It reports through request 10020 with a "paths" string list
            // extra, which onActivityResult passes to upFile.
            case R.id.file:
                new LFilePicker()
                        .withActivity(ZhuanfaToXiaozuHuatiActivity.this)
                        .withRequestCode(10020)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                        .withFileSize(1024L * 1024L * 1000L * 2L)//指定文件大小为2000M
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")
                        .withTitle("选择文件")
                        .start();
                break;
            // The camera shares request code 10002, so a taken photo goes through the same upload
            // path as gallery picks.
            case R.id.take_phone:
                PictureSelector.create(ZhuanfaToXiaozuHuatiActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            // The note chooser returns its selection under 10004 as a Serializable "list" extra of
            // MyNoteBean.ItemsBean.
            case R.id.note:
                startActivityForResult(new Intent(ZhuanfaToXiaozuHuatiActivity.this, AddBijiChoseBianjiActivity.class), 10004);
                break;
            // The collection chooser returns its selection under 10005 as a Serializable "list"
            // extra of MyStoreBean.ItemsBean.
            case R.id.collection:
                startActivityForResult(new Intent(ZhuanfaToXiaozuHuatiActivity.this, AddCollectionChoseBianjiActivity.class), 10005);
                break;
            case R.id.send:
                send();
                break;
        }
    }

    /**
     * Builds the ordered content list and sends it to the update or add endpoint. The loading
     * indicator shown here is dismissed in the request callbacks.
     */
    private void send() {
        showLoading();
        List<AddhuatiDetailsModle> addhuatiDetailsModleList = new ArrayList<>();
        // The body text goes first as a type 1 text entry, trimmed, and only when it is not blank
        // after trimming.
        if (!etContext.getText().toString().trim().equals("")) {
            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
            addhuatiDetailsModle.setType(1);
            addhuatiDetailsModle.setText(etContext.getText().toString().trim());
            addhuatiDetailsModleList.add(addhuatiDetailsModle);
        }

        // 每个附加视图的 content_jsontext 中保存着该项内容序列化后的 JSON
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            // The loop starts at index 1, so the first view in mainLay is never read as a card.
            // Every child after it must contain both a content_jsontext view and an edit_text
            // view.
            TextView textView = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
            EditText editText = mainLay.getChildAt(i).findViewById(R.id.edit_text);
            // The card's own item is added before its caption. For example, body "hi" plus one
            // forwarded card with caption "look" yields [type 1 "hi", the card's model, type 1
            // "look"].
            addhuatiDetailsModleList.add(new Gson().fromJson(textView.getText().toString(), AddhuatiDetailsModle.class));
            // A blank caption adds nothing, so a card without a caption contributes exactly one
            // entry.
            if (!editText.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                addhuatiDetailsModle.setType(1);
                addhuatiDetailsModle.setText(editText.getText().toString().trim());
                addhuatiDetailsModleList.add(addhuatiDetailsModle);
            }

        }


        // Compares against the String extra "type" to pick the mode. A value of "updata" selects
        // the PUT update; anything else, including absence, selects the add.
        if ("updata".equals(getIntent().getStringExtra("type"))) {
            try {
                // The request is tagged with this activity, so it can be matched or cancelled by
                // tag through OkGo.
                OkGo.<String>put("https://app-server.example/api/app/topic/update")
                        .tag(this)
                        .upJson(new JSONObject()
                                .put("Id", xiaozuHuatiDetailsModle.getId())
                                .put("Title", etBiaoti.getText().toString().trim())
                                .put("Content", new Gson().toJson(addhuatiDetailsModleList))
                        )
                        .headers("Authorization", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                showToast("提交成功");
                                // RESULT_OK tells the screen that started this one that the topic
                                // changed before it closes.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Any request failure clears the loading indicator and shows a
                                // generic server error toast; the screen stays open so the user
                                // can retry.
                                super.onError(response);
                                dismissLoading();
                                showToast("服务器错误");
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // A new topic is posted with SourceType and SourceId fixed at 0 and GroupId taken
                // from the "xiaoZuid" extra.
                OkGo.<String>post("https://app-server.example/api/app/topic/add")
                        .tag(this)
                        .upJson(new JSONObject()
                                .put("SourceType",0)
                                .put("SourceId", 0)
                                .put("GroupId", xiaoZuid)
                                .put("Title", etBiaoti.getText().toString().trim())
                                .put("Content", new Gson().toJson(addhuatiDetailsModleList))
                        )
                        .headers("Authorization", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                // Unlike the update branch, the add branch checks that the raw
                                // HTTP status is 200 before treating the post as done. Any other
                                // status leaves the screen open and shows the response body as an
                                // error.
                                if (response.getRawResponse().code()==200){
                                    showToast("提交成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }else {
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
     * Opens a system file chooser for any MIME type. Below KitKat it uses ACTION_PICK; from KitKat
     * on it uses ACTION_GET_CONTENT limited to openable content. Its result arrives under 10020,
     * the code the file picker uses, and that branch reads a "paths" extra.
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
                // The toast is shown when no installed app can handle the chooser intent.
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gives focus to the given caption field and asks the window to show the soft keyboard, so the
     * user can type a caption for a newly added card right away.
     */
    private void showSoftInputFromWindow(EditText editText) {

        editText.requestFocus();
        // 显示键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * Results are handled only when resultCode is RESULT_OK; a cancelled picker adds nothing. Each
     * request code either uploads files or appends cards to mainLay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Images from the gallery and the camera arrive together here. Their local
                    // paths are gathered in pick order and uploaded only when at least one was
                    // returned.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> images1 = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        images1.add(selectList.get(i).getPath());
                    }
                    if (images1.size() > 0) {
                        upFile(images1);
                    }
                    break;
                // Each chosen note becomes one card. An entry whose AttributeValue is 2 becomes a
                // folder card of type 13 carrying FolderName and Id. Any other entry becomes a
                // note card of type 7 carrying Title, MiddleId and Name as Author.
                case 10004:
                    if (data != null) {
                        // The list extra is cast without a check and walked in order, so cards are
                        // appended in the order the chooser returned them.
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {
                                View noteview = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_notice_biji, null);
                                TextView jsontext = noteview.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle7 = new AddhuatiDetailsModle();
                                addhuatiDetailsModle7.setType(7);
                                addhuatiDetailsModle7.setTitle(list.get(i).getTitle());
                                addhuatiDetailsModle7.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle7.setAuthor(list.get(i).getName());
                                jsontext.setText(new Gson().toJson(addhuatiDetailsModle7));
                                ((TextView) noteview.findViewById(R.id.file_title)).setText(list.get(i).getTitle());
                                ((TextView) noteview.findViewById(R.id.file_time)).setText("来自-" + list.get(i).getName() + "的笔记");
                                noteview.setTag(tag);
                                tag++;
                                ((ImageView) noteview.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(noteview);
                                    }
                                });
                                mainLay.addView(noteview);
                            } else {
                                // A folder card sets only file_title and stores no Author, so its
                                // serialized model carries just type 13, the folder name and the
                                // folder Id.
                                View v13 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView jsontext13 = v13.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle13 = new AddhuatiDetailsModle();
                                addhuatiDetailsModle13.setType(13);
                                addhuatiDetailsModle13.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle13.setId(list.get(i).getId());
                                jsontext13.setText(new Gson().toJson(addhuatiDetailsModle13));
                                ((TextView) v13.findViewById(R.id.file_title)).setText(list.get(i).getFolderName());
                                v13.setTag(tag);
                                tag++;
                                ((ImageView) v13.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(v13);
                                    }
                                });
                                mainLay.addView(v13);
                            }
                        }
                    }
                    break;
                // Same split as for notes. AttributeValue 2 becomes a folder card of type 12;
                // other entries become collection cards of type 8 with MiddleId as Id, Author
                // taken from the item's data, and the data name shown as the source.
                case 10005:
                    if (data != null) {
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {
                                View noteview = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_notice_shouchang, null);
                                TextView jsontext = noteview.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle8 = new AddhuatiDetailsModle();
                                addhuatiDetailsModle8.setType(8);
                                addhuatiDetailsModle8.setTitle(list.get(i).getTitle());
                                addhuatiDetailsModle8.setId(list.get(i).getMiddleId());
                                addhuatiDetailsModle8.setAuthor(list.get(i).getData().getAuthor());
                                jsontext.setText(new Gson().toJson(addhuatiDetailsModle8));
                                ((TextView) noteview.findViewById(R.id.file_title)).setText(list.get(i).getTitle());
                                ((TextView) noteview.findViewById(R.id.file_time)).setText("来自-" + list.get(i).getData().getName() + "的收藏");
                                noteview.setTag(tag);
                                tag++;
                                ((ImageView) noteview.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(noteview);
                                    }
                                });
                                mainLay.addView(noteview);
                            } else {
                                // The folder layout is reused from the note branch; only the type
                                // code, 12, differs.
                                View v13 = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView jsontext12 = v13.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle12 = new AddhuatiDetailsModle();
                                addhuatiDetailsModle12.setType(12);
                                addhuatiDetailsModle12.setTitle(list.get(i).getFolderName());
                                addhuatiDetailsModle12.setId(list.get(i).getId());
                                jsontext12.setText(new Gson().toJson(addhuatiDetailsModle12));
                                ((TextView) v13.findViewById(R.id.file_title)).setText(list.get(i).getFolderName());
                                v13.setTag(tag);
                                tag++;
                                ((ImageView) v13.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mainLay.removeView(v13);
                                    }
                                });
                                mainLay.addView(v13);
                            }
                        }
                    }
                    break;
                case 10020:
                    if (data != null) {
                        // Both the file picker and requestGallery's chooser report under 10020,
                        // and this branch uploads whatever is under the "paths" extra.
                        List<String> paths = data.getStringArrayListExtra("paths");
                        upFile(paths);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads all the given local files in one multipart request. It turns each returned entry
     * into an image card of type 2 or a file card of type 3. A single oversized file rejects the
     * whole batch before any network call.
     */
    public void upFile(List<String> urls) {
        showLoading();
        List<File> files = new ArrayList<>();
        for (int j = 0; j < urls.size(); j++) {
            // Each path is checked against 2,097,152,000 bytes. The first file over the limit
            // shows a toast, clears the loading indicator and returns, so no file in the batch is
            // sent.
            if (new File(urls.get(j)).length() > 1024L * 1024L * 1000L * 2L) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(new File(urls.get(j)));
        }
        // Only the first file's length is kept. With a 500-byte file and a 900-byte file, both
        // non-image cards from this upload would show "500b".
        filesize = files.get(0).length();
        // Every file goes under the same form field name "file", in the order of urls.
        OkGo.<String>post("https://app-server.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // On status 200 the body is parsed as a JSON array with one object per
                        // uploaded file. A parse failure is only printed, so no cards are added.
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FjModle file = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                                    // The server's fileType decides the card: "image" gives a
                                    // picture card, and any other value gives a file card with
                                    // name and size.
                                    if (file.getFileType().equals("image")) {
                                        View v = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_notice_pic, null);
                                        ImageView imageView = v.findViewById(R.id.pic);
                                        TextView jsontext = v.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                        // An image card stores the server's absolute path as File
                                        // and the server file name as Title. The local file is not
                                        // referenced in what gets submitted.
                                        addhuatiDetailsModle.setType(2);
                                        addhuatiDetailsModle.setFile(file.getAbsolutePath());
                                        addhuatiDetailsModle.setTitle(file.getFileName());
                                        jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                        // The preview loads the local path at the same index as
                                        // the server entry. This expects the response array to
                                        // list files in the same order and count as urls.
                                        Glide.with(ZhuanfaToXiaozuHuatiActivity.this).load(urls.get(i)).into(imageView);
                                        EditText editText = v.findViewById(R.id.edit_text);
                                        // The caption field of each new card is focused in turn,
                                        // so after a batch the last added card holds focus with
                                        // the keyboard shown.
                                        showSoftInputFromWindow(editText);
                                        v.setTag(tag);
                                        tag++;
                                        ((ImageView) v.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(v);
                                            }
                                        });
                                        mainLay.addView(v);
                                    } else {
                                        View wenjian = LayoutInflater.from(ZhuanfaToXiaozuHuatiActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                        TextView jsontext = wenjian.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                        // A non-image upload becomes a type 3 card whose title
                                        // view shows the server file name. The size view shows the
                                        // batch's first file length followed by "b".
                                        addhuatiDetailsModle.setType(3);
                                        addhuatiDetailsModle.setFile(file.getAbsolutePath());
                                        addhuatiDetailsModle.setTitle(file.getFileName());
                                        jsontext.setText(new Gson().toJson(addhuatiDetailsModle));
                                        ((TextView) wenjian.findViewById(R.id.file_title)).setText(file.getFileName());
                                        ((TextView) wenjian.findViewById(R.id.file_time)).setText(filesize + "b");
                                        EditText editText = wenjian.findViewById(R.id.edit_text);
                                        showSoftInputFromWindow(editText);
                                        wenjian.setTag(tag);
                                        tag++;
                                        ((ImageView) wenjian.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(wenjian);
                                            }
                                        });
                                        mainLay.addView(wenjian);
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
                        // Logs the upload fraction, from 0 to 1, for each progress callback;
                        // nothing on screen reflects it.
                        Log.e("progress", "" + progress.fraction);
                    }

                    // A failed upload only clears the loading indicator. It shows no message and
                    // adds no card.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

}
