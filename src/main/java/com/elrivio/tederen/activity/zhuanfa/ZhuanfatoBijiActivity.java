/*
 * Builds a note from a forwarded item plus any text, pictures, files, notes and collection entries
 * the user adds, then saves it to the server. Every added item becomes a card view in mainLay, and
 * each card carries its own JSON description in a content_jsontext TextView. That means the view
 * tree itself is the note's data. initData reads the launch extras and builds the forwarded card.
 * The click handler and onActivityResult add more cards or set the target folder. upFile uploads
 * local files and turns the server's reply into cards. send() walks mainLay's children in order,
 * turns each card's JSON back into a model, and PUTs the whole list as the note's Content.
 */
package com.elrivio.tederen.activity.zhuanfa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * 转发添加笔记
 */

public class ZhuanfatoBijiActivity extends MyNochActivity {
    /**
     * Read only by the update branch of send(), which sends its getId() as the note Id.
     */
    BijiDetailsModle xiaozuHuatiDetailsModle;
    /**
     * Folder the new note is saved into, sent as FolderId by send(). It stays 0 until the folder
     * picker (request 10003) returns an id.
     */
    int fanweiID = 0;//范围ID
    /**
     * Selects the card that initView builds. Each value from 4 to 14 has its own layout. Any other
     * value, including the default 0 when the extra is missing, adds no card.
     */
    int zhuanfatype = 0;//转发分享的内容类型
    /**
     * Id of the forwarded item, stored in its card's JSON so the server can resolve it.
     */
    int zhuanfatyId = 0;//转发分享的id
    /**
     * getStringExtra returns null when the extra is absent, which replaces this "" default. The
     * card title is then empty and the JSON title is null.
     */
    String titletext = "";
    /**
     * Shown as the card's second line and stored in the card JSON as its author, for every
     * forwarded type.
     */
    String miaoshutext = "";

    /**
     * Layout that all BindView fields below are bound against. It must contain mainLay and the
     * other ids, or binding fails.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_biji;
    }

    /**
     * Starts the screen with no extras, so zhuanfatype stays 0 and no forwarded card is built.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, ZhuanfatoBijiActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tapping this opens the folder picker. Its text is then replaced with the chosen folder name.
     */
    @BindView(R.id.title)
    TextView title;//范围
    /**
     * Holds the note's blocks in display order. send() reads children from index 1 onward, so each
     * card added here must come after the layout's own first child.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.title_updata)
    TextView titleUpdata;
    /**
     * Trimmed and sent as the note Title in both the add and the update request.
     */
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    /**
     * Main body text. If it is not blank after trimming, send() makes it the first list entry,
     * with type 1.
     */
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.ziti)
    ImageView ziti;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.send)
    TextView send;

    /**
     * Icon of this button shows whether the attachment panel llAdd is open.
     */
    @BindView(R.id.image_add)
    ImageView imageAdd;
    /**
     * Font panel, toggled by the ziti button.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    /**
     * Attachment panel, toggled by image_add and closed by jianpan and ziti.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * True while llAdd is open. image_add flips it, and the other panel buttons reset it to false.
     */
    boolean isAddShow = false;
    /**
     * True while llZt is open. ziti flips it and image_add resets it.
     */
    boolean isZtShow = false;
    /**
     * Counter stamped onto each new card as its view tag. It only grows, starting at 0, so tags
     * follow creation order.
     */
    int tag = 0;

    @Override
    protected void initData() {
        super.initData();
        // The forwarded content type and id arrive as int extras and default to 0 when missing.
        zhuanfatype = getIntent().getIntExtra("type", 0);
        zhuanfatyId = getIntent().getIntExtra("id", 0);
        titletext = getIntent().getStringExtra("name");
        miaoshutext = getIntent().getStringExtra("miaoshu");
        // Must run after the extras above are read, because initView switches on zhuanfatype and
        // copies titletext and miaoshutext into the card.
        initView();
    }

    /**
     * Builds at most one card for the forwarded item. Every case follows the same steps with a
     * different layout and type number: fill the title and subtitle, serialise an
     * AddhuatiDetailsModle into content_jsontext, stamp the tag, wire the delete button, then
     * append the card to mainLay.
     */
    private void initView() {
        switch (zhuanfatype) {
            case 4://文章
                // Inflated with no parent, so the card is attached only by the addView at the end
                // of the case.
                View inflatewz = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_wenzhang, null);
                TextView wztitle = inflatewz.findViewById(R.id.file_title);
                TextView wzContent = inflatewz.findViewById(R.id.file_time);
                wztitle.setText(titletext);
                wzContent.setText(miaoshutext);
                TextView wzcontent_jsontext = inflatewz.findViewById(R.id.content_jsontext);
                // Example: type 4, id 57, name "A", description "B" gives a model with type 4, id
                // 57, title "A" and author "B". Gson turns it into the JSON text that send()
                // parses back later.
                AddhuatiDetailsModle modle1 = new AddhuatiDetailsModle();
                modle1.setType(4);
                modle1.setId(zhuanfatyId);
                modle1.setTitle(titletext);
                modle1.setAuthor(miaoshutext);
                wzcontent_jsontext.setText(new Gson().toJson(modle1));
                // The card's comment box. send() reads it by id from the card, not through this
                // local variable.
                EditText wzeditText = inflatewz.findViewById(R.id.edit_text);
                // Stamp the current counter value, then advance it so the next card gets the next
                // number.
                inflatewz.setTag(tag);
                tag++;
                ImageView wzdelet = inflatewz.findViewById(R.id.delet);
                // Removing the card from mainLay is enough to drop it from the note, because
                // send() reads only the children present at send time.
                wzdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatewz);
                    }
                });
                // Appended after the children already in mainLay, so send() includes it.
                mainLay.addView(inflatewz);
                break;
            case 5://通知
                // Same as case 4, but with the notice layout and type 5 in the JSON.
                View inflatetz = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_notice, null);
                TextView tztitle = inflatetz.findViewById(R.id.file_title);
                TextView tzContent = inflatetz.findViewById(R.id.file_time);
                tztitle.setText(titletext);
                tzContent.setText(miaoshutext);
                TextView tzcontent_jsontext = inflatetz.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle2 = new AddhuatiDetailsModle();
                modle2.setType(5);
                modle2.setId(zhuanfatyId);
                modle2.setTitle(titletext);
                modle2.setAuthor(miaoshutext);
                tzcontent_jsontext.setText(new Gson().toJson(modle2));
                EditText tzeditText = inflatetz.findViewById(R.id.edit_text);
                inflatetz.setTag(tag);
                tag++;
                ImageView tzdelet = inflatetz.findViewById(R.id.delet);
                tzdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatetz);
                    }
                });
                mainLay.addView(inflatetz);
                break;
            case 6://话题
                // Same steps with the topic layout and type 6.
                View inflate = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_huati, null);
                TextView htitle = inflate.findViewById(R.id.file_title);
                TextView hContent = inflate.findViewById(R.id.file_time);
                htitle.setText(titletext);
                hContent.setText(miaoshutext);
                TextView hcontent_jsontext = inflate.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle3 = new AddhuatiDetailsModle();
                modle3.setType(6);
                modle3.setId(zhuanfatyId);
                modle3.setTitle(titletext);
                modle3.setAuthor(miaoshutext);
                hcontent_jsontext.setText(new Gson().toJson(modle3));
                EditText heditText = inflate.findViewById(R.id.edit_text);
                inflate.setTag(tag);
                tag++;
                ImageView hdelet = inflate.findViewById(R.id.delet);
                hdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflate);
                    }
                });
                mainLay.addView(inflate);
                break;
            case 7://笔记
                // Same steps with the note layout and type 7, the same type that onActivityResult
                // uses for picked notes.
                View inflatebj = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_biji, null);
                TextView bjtitle = inflatebj.findViewById(R.id.file_title);
                TextView bjContent = inflatebj.findViewById(R.id.file_time);
                bjtitle.setText(titletext);
                bjContent.setText(miaoshutext);
                TextView bjcontent_jsontext = inflatebj.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle7 = new AddhuatiDetailsModle();
                modle7.setType(7);
                modle7.setId(zhuanfatyId);
                modle7.setTitle(titletext);
                modle7.setAuthor(miaoshutext);
                bjcontent_jsontext.setText(new Gson().toJson(modle7));
                EditText bjeditText = inflatebj.findViewById(R.id.edit_text);
                inflatebj.setTag(tag);
                tag++;
                ImageView bjdelet = inflatebj.findViewById(R.id.delet);
                bjdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatebj);
                    }
                });
                mainLay.addView(inflatebj);
                break;
            case 8://收藏
                // Same steps with the collection layout and type 8, matching the type given to
                // picked collection items.
                View inflatesc = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_shouchang, null);
                TextView sctitle = inflatesc.findViewById(R.id.file_title);
                TextView scContent = inflatesc.findViewById(R.id.file_time);
                sctitle.setText(titletext);
                scContent.setText(miaoshutext);
                TextView sccontent_jsontext = inflatesc.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle8 = new AddhuatiDetailsModle();
                modle8.setType(8);
                modle8.setId(zhuanfatyId);
                modle8.setTitle(titletext);
                modle8.setAuthor(miaoshutext);
                sccontent_jsontext.setText(new Gson().toJson(modle8));
                EditText sceditText = inflatesc.findViewById(R.id.edit_text);
                inflatesc.setTag(tag);
                tag++;
                ImageView scdelet = inflatesc.findViewById(R.id.delet);
                scdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatesc);
                    }
                });
                mainLay.addView(inflatesc);
                break;
            case 9://站内信
                // Same steps with the in-site message layout and type 9.
                View inflateznx = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_zhanneixin, null);
                TextView znxtitle = inflateznx.findViewById(R.id.file_title);
                TextView znxContent = inflateznx.findViewById(R.id.file_time);
                znxtitle.setText(titletext);
                znxContent.setText(miaoshutext);
                TextView znxcontent_jsontext = inflateznx.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle9 = new AddhuatiDetailsModle();
                modle9.setType(9);
                modle9.setId(zhuanfatyId);
                modle9.setTitle(titletext);
                modle9.setAuthor(miaoshutext);
                znxcontent_jsontext.setText(new Gson().toJson(modle9));
                EditText znxeditText = inflateznx.findViewById(R.id.edit_text);
                inflateznx.setTag(tag);
                tag++;
                ImageView znxdelet = inflateznx.findViewById(R.id.delet);
                znxdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflateznx);
                    }
                });
                mainLay.addView(inflateznx);
                break;
            case 10://小组
                // Same steps with the group layout and type 10.
                View inflatexz = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_xiaozu, null);
                TextView xztitle = inflatexz.findViewById(R.id.file_title);
                TextView xzContent = inflatexz.findViewById(R.id.file_time);
                xztitle.setText(titletext);
                xzContent.setText(miaoshutext);
                TextView xzcontent_jsontext = inflatexz.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle10 = new AddhuatiDetailsModle();
                modle10.setType(10);
                modle10.setId(zhuanfatyId);
                modle10.setTitle(titletext);
                modle10.setAuthor(miaoshutext);
                xzcontent_jsontext.setText(new Gson().toJson(modle10));
                EditText xzeditText = inflatexz.findViewById(R.id.edit_text);
                inflatexz.setTag(tag);
                tag++;
                ImageView xzdelet = inflatexz.findViewById(R.id.delet);
                xzdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatexz);
                    }
                });
                mainLay.addView(inflatexz);
                break;
            case 11://会议
                // Same steps with the meeting layout and type 11.
                View inflateschy = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_huiyi, null);
                TextView schytitle = inflateschy.findViewById(R.id.file_title);
                TextView schyContent = inflateschy.findViewById(R.id.file_time);
                schytitle.setText(titletext);
                schyContent.setText(miaoshutext);
                TextView schycontent_jsontext = inflateschy.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle11 = new AddhuatiDetailsModle();
                modle11.setType(11);
                modle11.setId(zhuanfatyId);
                modle11.setTitle(titletext);
                modle11.setAuthor(miaoshutext);
                schycontent_jsontext.setText(new Gson().toJson(modle11));
                EditText schyeditText = inflateschy.findViewById(R.id.edit_text);
                inflateschy.setTag(tag);
                tag++;
                ImageView schydelet = inflateschy.findViewById(R.id.delet);
                schydelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflateschy);
                    }
                });
                mainLay.addView(inflateschy);
                break;

            case 12://收藏文件夹
                // Same steps with the collection-folder layout and type 12, matching picked
                // collection folders.
                View inflatescwjj = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_shouchang_weijianjia, null);
                TextView scwjjtitle = inflatescwjj.findViewById(R.id.file_title);
                TextView scwjjContent = inflatescwjj.findViewById(R.id.file_time);
                scwjjtitle.setText(titletext);
                scwjjContent.setText(miaoshutext);
                TextView scwjjcontent_jsontext = inflatescwjj.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle12 = new AddhuatiDetailsModle();
                modle12.setType(12);
                modle12.setId(zhuanfatyId);
                modle12.setTitle(titletext);
                modle12.setAuthor(miaoshutext);
                scwjjcontent_jsontext.setText(new Gson().toJson(modle12));
                EditText scwjjeditText = inflatescwjj.findViewById(R.id.edit_text);
                inflatescwjj.setTag(tag);
                tag++;
                ImageView scwjjdelet = inflatescwjj.findViewById(R.id.delet);
                scwjjdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatescwjj);
                    }
                });
                mainLay.addView(inflatescwjj);
                break;
            case 13://笔记文件夹
                // Same steps with the note-folder layout and type 13, matching picked note
                // folders.
                View inflatebjwjj = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_biji_weijianjia, null);
                TextView bjwjjtitle = inflatebjwjj.findViewById(R.id.file_title);
                TextView bjwjjContent = inflatebjwjj.findViewById(R.id.file_time);
                bjwjjtitle.setText(titletext);
                bjwjjContent.setText(miaoshutext);
                TextView bjwjjcontent_jsontext = inflatebjwjj.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle13 = new AddhuatiDetailsModle();
                modle13.setType(13);
                modle13.setId(zhuanfatyId);
                modle13.setTitle(titletext);
                modle13.setAuthor(miaoshutext);
                bjwjjcontent_jsontext.setText(new Gson().toJson(modle13));
                EditText bjwjjeditText = inflatebjwjj.findViewById(R.id.edit_text);
                inflatebjwjj.setTag(tag);
                tag++;
                ImageView bjwjjdelet = inflatebjwjj.findViewById(R.id.delet);
                bjwjjdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatebjwjj);
                    }
                });
                mainLay.addView(inflatebjwjj);
                break;
            case 14://审批
                // Same steps with the approval layout and type 14, the highest forwarded type
                // handled.
                View inflatescsp = LayoutInflater.from(this).inflate(R.layout.view_zhuanfa_shenpi, null);
                TextView scsptitle = inflatescsp.findViewById(R.id.file_title);
                TextView scspContent = inflatescsp.findViewById(R.id.file_time);
                scsptitle.setText(titletext);
                scspContent.setText(miaoshutext);
                TextView scspcontent_jsontext = inflatescsp.findViewById(R.id.content_jsontext);
                AddhuatiDetailsModle modle14 = new AddhuatiDetailsModle();
                modle14.setType(14);
                modle14.setId(zhuanfatyId);
                modle14.setTitle(titletext);
                modle14.setAuthor(miaoshutext);
                scspcontent_jsontext.setText(new Gson().toJson(modle14));
                EditText scspeditText = inflatescsp.findViewById(R.id.edit_text);
                inflatescsp.setTag(tag);
                tag++;
                ImageView scspdelet = inflatescsp.findViewById(R.id.delet);
                scspdelet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLay.removeView(inflatescsp);
                    }
                });
                mainLay.addView(inflatescsp);
                break;
        }
    }

    /**
     * ButterKnife wires every listed id to this method, including ids that have no bound field
     * such as file, note and pic. iv_menu is listed but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.ziti, R.id.file, R.id.image_add, R.id.collection, R.id.take_phone, R.id.note, R.id.pic,
            R.id.jianpan, R.id.iv_back, R.id.iv_menu, R.id.send, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                // An empty array, so the picker receives "[]" as FolderIds.
                JSONArray fenwei_array = new JSONArray();
                Intent i = new Intent();
                i.putExtra("ParentId", 0);
                i.putExtra("FolderIds", fenwei_array.toString());
                i.putExtra("TypeId", 4);
                i.putExtra("title", "我的笔记");
                i.putExtra("Type", "xz");
                i.setClass(ZhuanfatoBijiActivity.this, ChoseCollectionActivity.class);
                // The chosen folder returns through onActivityResult with request 10003, which
                // sets both the title text and fanweiID.
                startActivityForResult(i, 10003);
                break;

            // Closes the attachment panel and resets its icon before reopening the keyboard, so
            // the panel and keyboard are not shown together.
            case R.id.jianpan:
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            // Always closes the font panel first. The keyboard is hidden only when the attachment
            // panel opens, so the panel is not covered.
            case R.id.image_add:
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
            // Opening or closing the font panel always hides the attachment panel and clears
            // isAddShow. The add icon is set to the same drawable in both branches.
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.send:
                send();
                break;
            // Gallery pick of 1 to 9 images. It shares request code 10002 with the camera, so both
            // land in the same result branch.
            case R.id.pic://从相册选取图片
                PictureSelector.create(ZhuanfatoBijiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.take_phone://拍照
                PictureSelector.create(ZhuanfatoBijiActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;

            // Single-file picker with request 10020. It filters with the same 2000 MiB figure that
            // upFile enforces, and it returns the chosen path under the key "paths".
            case R.id.file://文件
                new LFilePicker()
                        .withActivity(ZhuanfatoBijiActivity.this)
                        .withRequestCode(10020)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withIsGreater(false)//过滤文件大小 大于指定大小的文件
                        .withFileSize(2000L * 1024 * 1024)//指定文件大小为2000M
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")//没有数据的时候显示的文本
                        .withTitle("选择文件")
                        .start();
                break;
            // Note picker. Its result (request 10004) adds note or note-folder cards.
            case R.id.note:
                startActivityForResult(new Intent(ZhuanfatoBijiActivity.this, AddBijiChoseBianjiActivity.class), 10004);
                break;
            // Collection picker. Its result (request 10005) adds collection or collection-folder
            // cards.
            case R.id.collection:
                startActivityForResult(new Intent(ZhuanfatoBijiActivity.this, AddCollectionChoseBianjiActivity.class), 10005);
                break;
        }
    }

    //确定
    private void send() {
        // The loading indicator is dismissed in the success and error callbacks.
        showLoading();
        // Entries are kept in screen order. Example: body "hi", then one image card with the
        // comment "look", gives [type 1 "hi", type 2 image, type 1 "look"].
        List<AddhuatiDetailsModle> list = new ArrayList<>();
        // Whitespace-only text counts as empty and adds no entry.
        if (!etContext.getText().toString().trim().equals("")) {//第一文字评论
            AddhuatiDetailsModle detailsModle1 = new AddhuatiDetailsModle();
            detailsModle1.setType(1);
            detailsModle1.setText(etContext.getText().toString().trim());
            list.add(detailsModle1);
        }
        // Starts at 1, so mainLay's first child is never read as a card.
        for (int i = 1; i < mainLay.getChildCount(); i++) {
            // Every child from index 1 must contain content_jsontext and edit_text, because both
            // are dereferenced without a check.
            TextView contentjson = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
            EditText editText = mainLay.getChildAt(i).findViewById(R.id.edit_text);
            // Rebuilds the model that the card stored when it was created, so what is sent is
            // exactly what was serialised, not what the card currently displays.
            AddhuatiDetailsModle detailsModle = new Gson().fromJson(contentjson.getText()
                    .toString(), AddhuatiDetailsModle.class);
            list.add(detailsModle);
            // A card's comment, if not blank, follows the card as a separate text entry of type 1.
            if (!editText.getText().toString().trim().equals("")) {//文件附带评论
                AddhuatiDetailsModle detailsModle1 = new AddhuatiDetailsModle();
                detailsModle1.setType(1);
                detailsModle1.setText(editText.getText().toString().trim());
                list.add(detailsModle1);
            }
        }
        // Updates an existing note only when the launching Intent carries a String extra "type"
        // equal to "updata". In every other case a new note is added.
        if ("updata".equals(getIntent().getStringExtra("type"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", xiaozuHuatiDetailsModle.getId());
                jsonObject.put("Title", etBiaoti.getText().toString().trim());
                // The block list goes in as one JSON string inside the object, not as a nested
                // array.
                jsonObject.put("Content", new Gson().toJson(list));
                // Sends the saved token as the Authorization header. Tagging the request with this
                // activity lets OkGo find or cancel it by that tag.
                OkGo.<String>put("https://api.notes.example/api/app/note/update")
                        .headers("Authorization", token)
                        .tag(this)
                        .upJson(jsonObject)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                showToast("提交成功");
                                setResult(RESULT_OK);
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
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                // 0 when no folder has been picked.
                jsonObject.put("FolderId", fanweiID);
                jsonObject.put("Title", etBiaoti.getText().toString().trim());
                jsonObject.put("Content", new Gson().toJson(list));
                OkGo.<String>put("https://api.notes.example/api/app/note/add")
                        .headers("Authorization", token)
                        .tag(this)
                        .upJson(jsonObject)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                // The HTTP status is checked here. A non-200 success response
                                // shows the server's body as the error and keeps the screen open.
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
    }

    //弹出输入法
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();  //  获取焦点
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 10020://添加附件
                if (data != null) {
                    // LFilePicker returns the chosen paths as a string list. The whole list goes
                    // to upFile as one upload.
                    List<String> paths = data.getStringArrayListExtra("paths");
                    upFile(paths);
                }
                break;
            case 10003:
                if (data != null) {
                    // The folder picker reports the chosen folder's name and id. The id becomes
                    // FolderId for the add request.
                    title.setText(data.getStringExtra("folder_name"));
                    fanweiID = data.getIntExtra("id", 0);
                }
                break;
            case 10002:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> picstringList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    picstringList.add(selectList.get(i).getPath());
                }
                if (picstringList.size() > 0) upFile(picstringList);
                break;
            // Each picked entry becomes a card. Entries whose attribute value is 2 become folder
            // cards (type 13, folder name and id); all others become note cards (type 7, middle
            // id, title and author name).
            case 10004://笔记
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    ArrayList<MyNoteBean.ItemsBean> list = (ArrayList) bundle.getSerializable("list");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAttributeValue() != 2) {//笔记
                            View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                            TextView cj = inflate.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle detailsModle = new AddhuatiDetailsModle();
                            detailsModle.setType(7);
                            detailsModle.setTitle(list.get(i).getTitle());
                            detailsModle.setId(list.get(i).getMiddleId());
                            detailsModle.setAuthor(list.get(i).getName());
                            cj.setText(new Gson().toJson(detailsModle));
                            TextView wztitle = inflate.findViewById(R.id.file_title);
                            TextView wzContent = inflate.findViewById(R.id.file_time);
                            wztitle.setText(list.get(i).getTitle());
                            // Subtitle reads as "from <name>'s note".
                            wzContent.setText("来自-" + list.get(i).getName() + "的笔记");
                            inflate.setTag(tag);
                            tag++;
                            // These cards look up their delete button by R.id.delete, not
                            // R.id.delet.
                            ImageView wzdelet = inflate.findViewById(R.id.delete);
                            wzdelet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mainLay.removeView(inflate);
                                }
                            });
                            mainLay.addView(inflate);
                        } else {
                            View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                            TextView cj = inflate.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle detailsModle = new AddhuatiDetailsModle();
                            detailsModle.setType(13);
                            detailsModle.setTitle(list.get(i).getFolderName());
                            detailsModle.setId(list.get(i).getId());
                            cj.setText(new Gson().toJson(detailsModle));
                            TextView wztitle = inflate.findViewById(R.id.file_title);
                            wztitle.setText(list.get(i).getFolderName());
                            inflate.setTag(tag);
                            tag++;
                            ImageView wzdelet = inflate.findViewById(R.id.delete);
                            wzdelet.setOnClickListener(new View.OnClickListener() {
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
            // Same split as the note branch. Attribute value 2 gives a collection-folder card
            // (type 12); any other value gives a collection card (type 8), whose author and source
            // name come from the item's nested data.
            case 10005://收藏
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    ArrayList<MyStoreBean.ItemsBean> list = (ArrayList) bundle.getSerializable("list");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAttributeValue() != 2) {//收藏
                            View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                            TextView cj = inflate.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle detailsModle = new AddhuatiDetailsModle();
                            detailsModle.setType(8);
                            detailsModle.setTitle(list.get(i).getTitle());
                            detailsModle.setId(list.get(i).getMiddleId());
                            detailsModle.setAuthor(list.get(i).getData().getAuthor());
                            cj.setText(new Gson().toJson(detailsModle));

                            TextView wztitle = inflate.findViewById(R.id.file_title);
                            TextView wzContent = inflate.findViewById(R.id.file_time);
                            wztitle.setText(list.get(i).getTitle());
                            wzContent.setText("来自-" + list.get(i).getData().getName() + "的收藏");
                            inflate.setTag(tag);
                            tag++;
                            // This collection card uses R.id.delet for its delete button, unlike
                            // the folder card below.
                            ImageView wzdelet = inflate.findViewById(R.id.delet);
                            wzdelet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mainLay.removeView(inflate);
                                }
                            });
                            mainLay.addView(inflate);
                        } else {
                            View inflate = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                            TextView cj = inflate.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle detailsModle = new AddhuatiDetailsModle();
                            detailsModle.setType(12);
                            detailsModle.setTitle(list.get(i).getFolderName());
                            detailsModle.setId(list.get(i).getId());
                            cj.setText(new Gson().toJson(detailsModle));
                            TextView wztitle = inflate.findViewById(R.id.file_title);
                            wztitle.setText(list.get(i).getFolderName());
                            inflate.setTag(tag);
                            tag++;
                            ImageView wzdelet = inflate.findViewById(R.id.delete);
                            wzdelet.setOnClickListener(new View.OnClickListener() {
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
        }
    }

    /**
     * Checks sizes first, then sends all files in one multipart POST under the field "file". Each
     * element of the JSON array in the reply becomes a card: type 2 for images and type 3 for
     * other files.
     */
    public void upFile(List<String> pathStringList) {
        showLoading();
        List<File> filePathList = new ArrayList<>();
        for (int i = 0; i < pathStringList.size(); i++) {
            // 2000L * 1024 * 1024 = 2,097,152,000 bytes. The long literal keeps the product from
            // overflowing int. One oversized file rejects the whole batch before any upload.
            // File.length() is 0 for a missing path, so such a path passes this check.
            if (new File(pathStringList.get(i)).length() > 2000L * 1024 * 1024) {
                //显示Toast
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            File file = new File(pathStringList.get(i));
            filePathList.add(file);
        }
        // Taken from the first file only, and shown on every file card in this batch. Example: a 3
        // MiB file gives 3145728, displayed as "3145728b".
        filesize = filePathList.get(0).length();
        OkGo.<String>post("https://api.notes.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", filePathList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only a 200 reply is parsed into cards. Any other code shows the body as
                        // an error.
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FjModle fjModle =
                                            new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                                    // Only the exact fileType "image" gets a picture card. Every
                                    // other value is treated as a plain file.
                                    if (fjModle.getFileType().equals("image")) {//图片
                                        View inflate = LayoutInflater.from(ZhuanfatoBijiActivity.this).inflate(R.layout.view_notice_pic, null);
                                        ImageView pic = inflate.findViewById(R.id.pic);
                                        TextView cj = inflate.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle detailsModle = new AddhuatiDetailsModle();
                                        detailsModle.setType(2);
                                        detailsModle.setFile(fjModle.getAbsolutePath());
                                        detailsModle.setTitle(fjModle.getFileName());
                                        cj.setText(new Gson().toJson(detailsModle));
                                        // The preview loads the local path at the same index as
                                        // the reply entry. This assumes the server returns entries
                                        // in upload order.
                                        Glide.with(ZhuanfatoBijiActivity.this).load(pathStringList.get(i)).into(pic);
                                        EditText editText = inflate.findViewById(R.id.edit_text);
                                        // Puts the cursor in the new card's caption box so the
                                        // user can type a comment straight away.
                                        showSoftInputFromWindow(editText);
                                        inflate.setTag(tag);
                                        tag++;
                                        ImageView delet = inflate.findViewById(R.id.delet);
                                        delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(inflate);
                                            }
                                        });
                                        mainLay.addView(inflate);
                                    } else {//文件
                                        View inflateswj = LayoutInflater.from(ZhuanfatoBijiActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                        TextView cj = inflateswj.findViewById(R.id.content_jsontext);
                                        AddhuatiDetailsModle detailsModle = new AddhuatiDetailsModle();
                                        detailsModle.setType(3);
                                        detailsModle.setFile(fjModle.getAbsolutePath());
                                        detailsModle.setTitle(fjModle.getFileName());
                                        cj.setText(new Gson().toJson(detailsModle));
                                        TextView wztitle = inflateswj.findViewById(R.id.file_title);
                                        TextView wzContent = inflateswj.findViewById(R.id.file_time);
                                        wztitle.setText(fjModle.getFileName());
                                        wzContent.setText(filesize + "b");
                                        EditText editText = inflateswj.findViewById(R.id.edit_text);
                                        showSoftInputFromWindow(editText);
                                        inflateswj.setTag(tag);
                                        tag++;
                                        ImageView wzdelet = inflateswj.findViewById(R.id.delet);
                                        wzdelet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mainLay.removeView(inflateswj);
                                            }
                                        });
                                        mainLay.addView(inflateswj);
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
                        // Logs the fraction uploaded so far, from 0 to 1, for each progress
                        // update.
                        Log.e("progress", progress.fraction + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed upload only hides the loading indicator. No card is added and
                        // no message is shown.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * Set in upFile before the request and read in its success callback for the file card's size
     * line.
     */
    long filesize = 0;
    Dialog backDialog;
}
