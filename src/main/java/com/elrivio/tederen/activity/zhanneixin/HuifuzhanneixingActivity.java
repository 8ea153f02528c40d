/*
 * Builds and sends a reply to an in-app message, starting from the original message passed in the
 * launching intent. initWidget reads that message and wires three lists: the quoted history, the
 * recipients and the copy recipients. initDate then fills the recipients and the history, so it
 * depends on the model and adapters that initWidget creates. Pickers for people, images, files,
 * notes and collections return through onActivityResult. Chosen files first go through upFile, and
 * every attachment becomes a row in mainLay that stores its own JSON. updaDate reads those rows
 * back in screen order and PUTs the whole message with the chosen letter type.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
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
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.notice.adapter.SjrListAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.activity.zhanneixin.adapter.HuifuZhanneixinDetailsAdapter;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinDetailsModle;
import com.elrivio.tederen.base.MyNochActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.utils.PixelTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复站内信
 *
 */
public class HuifuzhanneixingActivity extends MyNochActivity {
    /**
     * The message being answered, deserialized from the intent. Its items fill the history list,
     * and its addressee or addressees seed the recipient list.
     */
    ZhanneixinDetailsModle zhanneixinDetailsModle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.last_v)
    LinearLayout lastV;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.recyclerView_sjr)
    RecyclerView recyclerViewSjr;
    @BindView(R.id.recyclerView_csr)
    RecyclerView recyclerViewCsr;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.ziti)
    ImageView ziti;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;

    /**
     * Both of these adapters are SjrListAdapter instances. They draw sjrDatas and csrDatas as
     * horizontal rows, and the onActivityResult merges refresh them with notifyDataSetChanged.
     */
    SjrListAdapter sjrListAdapter;
    SjrListAdapter csrListAdapter;
    /**
     * Recipients and copy recipients. updaDate turns each entry into a
     * SourceType/SourceId/SourceName object, and at least one recipient is required before
     * sending.
     */
    List<PersionModle> sjrDatas = new ArrayList<>();
    List<PersionModle> csrDatas = new ArrayList<>();
    /**
     * Backs the history adapter. It holds the original message's items, and only the last one
     * carries the islast flag.
     */
    List<ZhanneixinDetailsModle.ItemsBean> datas;
    HuifuZhanneixinDetailsAdapter zhanneixinDetailsAdapter;
    private PopupWindow memuPop;
    /**
     * Letter kind sent as MissiveType. It starts at 1, and the title popup sets it to 1 or 2.
     */
    int zhanneixintype = 1;
    /**
     * Read from the intent. A value of 1 takes the single getMissiveAddressee as recipient, and
     * any other value copies every entry of getMissiveAddressees.
     */
    int type =1;
    /**
     * The attachment panel and the font panel are meant to be open one at a time. These two flags
     * record which one the toggle handlers last opened.
     */
    boolean isAddShow = false;
    boolean isZtShow = false;
    /**
     * Counter stamped as the view tag on each attachment row and increased after each use, so rows
     * added in one session get increasing tags.
     */
    int tag = 0;


    @Override
    protected void initWidget() {
        super.initWidget();
        lastV.setVisibility(View.VISIBLE);
        // Defaults to 1 when the caller sends no "type" extra, which takes the single-addressee
        // path in initDate.
        type = getIntent().getIntExtra("type",1);
        // The caller must put a bundle under "data" that holds a serializable
        // ZhanneixinDetailsModle with at least one item. The next line reads item 0 for the "Re:"
        // title, so a missing bundle or an empty item list throws here.
        zhanneixinDetailsModle = (ZhanneixinDetailsModle) getIntent().getBundleExtra("data").getSerializable("data");
        etBiaoti.setText("Re:"+zhanneixinDetailsModle.getItems().get(0).getTitle());
        datas = new ArrayList<>();

        // Disabling change animations stops a cross-fade from playing on items that are redrawn
        // after notifyDataSetChanged.
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        zhanneixinDetailsAdapter = new HuifuZhanneixinDetailsAdapter(datas);
        zhanneixinDetailsAdapter.openLoadAnimation();
        recyclerView.setAdapter(zhanneixinDetailsAdapter);

        //收件人
        recyclerViewSjr.setFocusable(false);
        // Recipients show as a horizontal strip, and the copy list below uses a second manager
        // with the same setup. A RecyclerView cannot share one layout manager between two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSjr.setLayoutManager(layoutManager);
        sjrListAdapter = new SjrListAdapter(sjrDatas);
        sjrListAdapter.openLoadAnimation();
        recyclerViewSjr.setAdapter(sjrListAdapter);
        //抄送人
        recyclerViewCsr.setFocusable(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCsr.setLayoutManager(layoutManager2);
        csrListAdapter = new SjrListAdapter(csrDatas);
        csrListAdapter.openLoadAnimation();
        recyclerViewCsr.setAdapter(csrListAdapter);
        showSoftInputFromWindow(this, etBiaoti);
    }


    @Override
    protected void initData() {
        super.initData();
        initDate();
    }

    /**
     * Runs after initWidget. Every id is turned into a String with ""+, because the merge code in
     * onActivityResult compares ids with String.equals.
     */
    private void initDate() {
        if(zhanneixinDetailsModle!=null){
            if(type==1){
                PersionModle persionModle = new PersionModle(zhanneixinDetailsModle.getMissiveAddressee().getName(),""+zhanneixinDetailsModle.getMissiveAddressee().getId(),zhanneixinDetailsModle.getMissiveAddressee().getAvatarUrl(),"0");
                sjrDatas.add(persionModle);
            }else {
                for(int i = 0 ;i<zhanneixinDetailsModle.getMissiveAddressees().size();i++){
                    PersionModle persionModle = new PersionModle(zhanneixinDetailsModle.getMissiveAddressees().get(i).getName(),""+zhanneixinDetailsModle.getMissiveAddressees().get(i).getId(),zhanneixinDetailsModle.getMissiveAddressees().get(i).getAvatarUrl(),"0");
                    sjrDatas.add(persionModle);
                }
            }
            sjrListAdapter.notifyDataSetChanged();
            datas.addAll(zhanneixinDetailsModle.getItems());
            Log.e("persionDatassiz", "" + datas.size());
            // Only the final history entry gets the islast flag. The size check avoids reading
            // index -1 when the original message has no items.
            if (datas.size() > 0) {
                datas.get(datas.size() - 1).setIslast(true);
            }
            zhanneixinDetailsAdapter.notifyDataSetChanged();
        }
    }

    Dialog backDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_zhanneixin;
    }

    /**
     * One handler serves every bound button and tells them apart by view id. Each picker is
     * started with its own request code, which onActivityResult matches.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.send, R.id.note, R.id.collection,R.id.add_sjr, R.id.add_cs, R.id.title, R.id.file, R.id.pic, R.id.take_phone, R.id.image_add, R.id.ziti, R.id.jianpan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title:
                // Swaps in the up-arrow icon while the popup is open. The popup's dismiss listener
                // puts back the down arrow.
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.shangla), null);
                showmemuPop();
                break;
            case R.id.add_sjr:
                // Recipients and copy recipients open the same person picker in "choseAll" mode.
                // Only the request code, 10005 or 10006, decides which list the result is merged
                // into.
                intent = new Intent(this, WorkChoseCopyPersionActivity.class);
                intent.putExtra("type", "choseAll");
                startActivityForResult(intent, 10005);
                break;
            case R.id.add_cs:
                intent = new Intent(this, WorkChoseCopyPersionActivity.class);
                intent.putExtra("type", "choseAll");
                startActivityForResult(intent, 10006);
                break;
            case R.id.pic:
                // Gallery and camera both use request code 10002, so a picked or captured image
                // goes through the same upload branch in onActivityResult.
                PictureSelector.create(HuifuzhanneixingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.file:
                requestGallery();
                break;
            case R.id.take_phone:
                PictureSelector.create(HuifuzhanneixingActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            // Closes the font panel first, then toggles the attachment panel. Opening it hides the
            // keyboard, and each state sets its own add icon.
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
            // Toggles the font panel. isAddShow is cleared and the attachment panel is hidden in
            // both branches, so the two panels are never visible together.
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
            // Closes the attachment panel and brings up the keyboard. The font panel is left as it
            // is.
            case R.id.jianpan:
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                //弹出键盘
                openKeyboard();
                break;
            case R.id.note:
                startActivityForResult(new Intent(this, AddBijiChoseBianjiActivity.class), 10004);
                break;
            case R.id.collection:
                startActivityForResult(new Intent(this, AddCollectionChoseBianjiActivity.class), 10007);
                break;
            // Only a non-blank title and at least one recipient are required. Body text,
            // attachments and copy recipients may be empty. The 1 passed here is sent as
            // MissiveAttributeType.
            case R.id.send:
                if (etBiaoti.getText().toString().trim().equals("")) {
                    ToastUtils.show("请输入站内信标题");
                    return;
                }
                if (sjrDatas.size() == 0) {
                    ToastUtils.show("请选择收件人");
                    return;
                }
                updaDate(1);
                break;
            case R.id.iv_back:
                // The screen closes without asking only when the trimmed title is empty, mainLay
                // has no rows past its first child, and the body is exactly empty. The body is not
                // trimmed, so a body of spaces still brings up the save dialog.
                if (etBiaoti.getText().toString().trim().equals("") && (mainLay.getChildCount() <= 1) && etContext.getText().toString().equals("")) {
                    finish();
                } else {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View v = inflater.inflate(R.layout.dialog_isbaocun, null);
                    TextView cancall = v.findViewById(R.id.cancal);
                    TextView submit = v.findViewById(R.id.submit);
                    // This button discards the draft: the dialog closes and the screen finishes
                    // without any request.
                    cancall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            finish();

                        }
                    });
                    // This button saves with attribute type 2. The screen closes only later,
                    // inside updaDate's success callback, so a failed save leaves the draft open.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            updaDate(2);
                        }
                    });
                    // The close icon only dismisses the dialog and keeps the user on the compose
                    // screen.
                    ImageView close = v.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    backDialog.setContentView(v);
                    // Outside touches cannot dismiss the dialog, so the user has to pick one of
                    // its three controls.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
        }
    }

    /**
     * Both branches use request code 10020 for any MIME type. Below KitKat it uses ACTION_PICK.
     * Otherwise it uses ACTION_GET_CONTENT limited to openable content, and only that branch
     * catches the case where no app can handle the intent.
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
     * Focuses the given field and asks the window to show the soft keyboard. Upload results use it
     * to put the cursor in a new row's caption field.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 保存、发送
     *
     * @param type
     */
    private void updaDate(int type) {
        // Recipients and copy recipients become two JSON arrays of SourceType/SourceId/SourceName
        // objects. SourceType comes from each person's getImId.
        try {
            showLoading();
            JSONArray array = new JSONArray();
            for (int i = 0; i < sjrDatas.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(i).getName() + " type:" + sjrDatas.get(i).getImId() + " id:" + sjrDatas.get(i).getId());
                jsonObject.put("SourceType", sjrDatas.get(i).getImId());
                jsonObject.put("SourceId", sjrDatas.get(i).getId());
                jsonObject.put("SourceName", sjrDatas.get(i).getName());
                array.put(jsonObject);
            }
            JSONArray array2 = new JSONArray();
            for (int i = 0; i < csrDatas.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(i).getName() + " type:" + csrDatas.get(i).getImId() + " id:" + csrDatas.get(i).getId());
                jsonObject.put("SourceType", csrDatas.get(i).getImId());
                jsonObject.put("SourceId", csrDatas.get(i).getId());
                jsonObject.put("SourceName", csrDatas.get(i).getName());
                array2.put(jsonObject);
            }
            // Content is an ordered list. The first part is the etContext text as type 1 when it
            // is non-blank. Then, for each mainLay child from index 1, comes its stored JSON
            // followed by its edit_text caption as type 1 when non-blank. Example: body "hi" plus
            // one image row captioned "see" gives [text "hi", image JSON, text "see"].
            List<AddhuatiDetailsModle> list = new ArrayList<>();
            if (!etContext.getText().toString().trim().equals("")) {
                //第一个文本输入框
                AddhuatiDetailsModle detailsModle1 = new AddhuatiDetailsModle();
                detailsModle1.setType(1);
                detailsModle1.setText(etContext.getText().toString().trim());
                list.add(detailsModle1);
            }
            // Child 0 is skipped because the first text block is read from etContext above. Each
            // later child must hold a content_jsontext view with a valid AddhuatiDetailsModle JSON
            // and an edit_text view.
            for (int i = 1; i < mainLay.getChildCount(); i++) {
                TextView textView = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
                EditText editText = mainLay.getChildAt(i).findViewById(R.id.edit_text);
                AddhuatiDetailsModle addhuatiDetailsModle = new Gson().fromJson(textView.getText().toString(), AddhuatiDetailsModle.class);
                list.add(addhuatiDetailsModle);
                if (!editText.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle detailsModle2 = new AddhuatiDetailsModle();
                    detailsModle2.setType(1);
                    detailsModle2.setText(editText.getText().toString().trim());
                    list.add(detailsModle2);
                }
            }
            // The content list is sent as a JSON string, not as a nested array. ParentId comes
            // from the "userId" intent extra and is 0 when it is absent.
            PutRequest putRequest = OkGo.put("https://api.sample.example/api/app/missive/add\n")
                    .upJson(new JSONObject()
                            .put("AddresseeUserMiddles", array)
                            .put("CcUserMiddles", array2)
                            .put("Title", etBiaoti.getText().toString())
                            .put("Content", new Gson().toJson(list))
                            .put("MissiveAttributeType", type)
                            .put("MissiveType", zhanneixintype)
                            .put("ParentId", getIntent().getIntExtra("userId",0)));
            putRequest.headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The draft counts as saved or sent only on HTTP 200 with a body of
                            // exactly "true". Then the screen returns RESULT_OK and closes. A 200
                            // with any other body only hides the loading indicator.
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    ToastUtils.show("操作成功");
                                    setResult(Activity.RESULT_OK);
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

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return no result code of RESULT_OK, so nothing below runs for them.
        if (resultCode == RESULT_OK) {
            // Gallery and camera both land here. Every returned path is uploaded in one batch, and
            // nothing is uploaded when the list is empty.
            if (requestCode == 10002) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    strings.add(selectList.get(i).getPath());
                }
                if (strings.size() > 0) {
                    upFile(strings);
                }
            } else if (requestCode == 10020) {
                // A single picked file arrives as a content URI. FileUtils.getPath turns it into a
                // file path, and upFile uploads it.
                if (data != null) {
                    Uri uri = data.getData();
                    List<String> strings = new ArrayList<>();
                    strings.add((FileUtils.getPath(this, uri)));
                    upFile(strings);
                }
            } else if (requestCode == 10004) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    ArrayList<MyNoteBean.ItemsBean> itemsBeanList = (ArrayList<MyNoteBean.ItemsBean>) b.getSerializable("list");
                    //笔记
                    for (int j = 0; j < itemsBeanList.size(); j++) {
                        // Notes with attribute value 2 become folder rows of type 13, built from
                        // the folder name and id. All other notes become note rows of type 7,
                        // built from the title, middle id and author name. Each row keeps its JSON
                        // in content_jsontext, which updaDate reads back.
                        if (itemsBeanList.get(j).getAttributeValue() != 2) {
                            View view = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                            TextView textView = view.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                            addhuatiDetailsModle.setType(7);
                            addhuatiDetailsModle.setTitle(itemsBeanList.get(j).getTitle());
                            addhuatiDetailsModle.setId(itemsBeanList.get(j).getMiddleId());
                            addhuatiDetailsModle.setAuthor(itemsBeanList.get(j).getName());
                            textView.setText(new Gson().toJson(addhuatiDetailsModle));
                            TextView title = view.findViewById(R.id.file_title);
                            title.setText(itemsBeanList.get(j).getTitle());
                            TextView file_time = view.findViewById(R.id.file_time);
                            file_time.setText("来自-" + itemsBeanList.get(j).getName() + "的笔记");
                            view.setTag(tag);
                            tag++;
                            ImageView delete = view.findViewById(R.id.delete);
                            // Removing the row from mainLay also drops it from what updaDate
                            // sends, because updaDate rebuilds content from mainLay's current
                            // children.
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mainLay.removeView(view);
                                }
                            });
                            mainLay.addView(view);
                        } else {
                            View view = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                            TextView textView = view.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                            addhuatiDetailsModle.setType(13);
                            addhuatiDetailsModle.setTitle(itemsBeanList.get(j).getFolderName());
                            addhuatiDetailsModle.setId(itemsBeanList.get(j).getId());
                            textView.setText(new Gson().toJson(addhuatiDetailsModle));
                            TextView title = view.findViewById(R.id.file_title);
                            title.setText(itemsBeanList.get(j).getFolderName());
                            view.setTag(tag);
                            tag++;
                            ImageView delete = view.findViewById(R.id.delete);
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mainLay.removeView(view);
                                }
                            });
                            mainLay.addView(view);
                        }
                    }
                }
            } else if (requestCode == 10005) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    ArrayList<PersionModle> persionModleList = (ArrayList<PersionModle>) b.getSerializable("list");
                    // Merges picked people into the recipients without duplicate ids, except id
                    // "0". A person with id "0" is still added unless someone with the same name
                    // is already listed. Example: with {id "5"} and {id "0", name "B"} present,
                    // incoming {id "5"} is skipped, incoming {id "0", name "A"} is added, and
                    // incoming {id "0", name "B"} is skipped.
                    for (int i = 0; i < persionModleList.size(); i++) {
                        boolean ispipiei = false;
                        for (int j = 0; j < sjrDatas.size(); j++) {
                            if (sjrDatas.get(j).getId().equals(persionModleList.get(i).getId())) {
                                ispipiei = true;
                                break;
                            }
                        }
                        if (ispipiei) {
                            if (persionModleList.get(i).getId().equals("0")) {
                                boolean isx = false;
                                for (int j = 0; j < sjrDatas.size(); j++) {
                                    if (sjrDatas.get(j).getName().equals(persionModleList.get(i).getName())) {
                                        isx = true;
                                    }
                                }
                                if (!isx) {
                                    sjrDatas.add(persionModleList.get(i));
                                }
                            }
                        } else {
                            sjrDatas.add(persionModleList.get(i));
                        }

                    }
                    sjrListAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10006) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    ArrayList<PersionModle> persionModleList = (ArrayList<PersionModle>) b.getSerializable("list");
                    // Same merge as the recipient branch, applied to copy recipients: duplicate
                    // ids are skipped, except id "0", which is checked by name instead.
                    for (int k = 0; k < persionModleList.size(); k++) {
                        Log.e("name=", persionModleList.get(k).getName());
                        boolean ispipiei = false;
                        for (int j = 0; j < csrDatas.size(); j++) {
                            if (csrDatas.get(j).getId().equals(persionModleList.get(k).getId())) {
                                ispipiei = true;
                                break;
                            }
                        }
                        if (ispipiei) {
                            if (persionModleList.get(k).getId().equals("0")) {
                                boolean isx = false;
                                for (int j = 0; j < csrDatas.size(); j++) {
                                    if (csrDatas.get(j).getName().equals(persionModleList.get(k).getName())) {
                                        isx = true;
                                    }
                                }
                                if (!isx) {
                                    csrDatas.add(persionModleList.get(k));
                                }
                            }
                        } else {
                            csrDatas.add(persionModleList.get(k));
                        }
                    }
                    csrListAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10007) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    ArrayList<MyStoreBean.ItemsBean> itemsBeanList = (ArrayList<MyStoreBean.ItemsBean>) b.getSerializable("list");
                    //收藏
                    for (int j = 0; j < itemsBeanList.size(); j++) {
                        // Collections follow the same pattern as notes. Attribute value 2 gives a
                        // folder row of type 12, and anything else gives a collection row of type
                        // 8 whose author and source name come from getData. The delete control's
                        // view id differs between these two layouts.
                        if (itemsBeanList.get(j).getAttributeValue() != 2) {
                            View view = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                            TextView textView = view.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                            addhuatiDetailsModle.setType(8);
                            addhuatiDetailsModle.setTitle(itemsBeanList.get(j).getTitle());
                            addhuatiDetailsModle.setId(itemsBeanList.get(j).getMiddleId());
                            addhuatiDetailsModle.setAuthor(itemsBeanList.get(j).getData().getAuthor());
                            textView.setText(new Gson().toJson(addhuatiDetailsModle));
                            TextView title = view.findViewById(R.id.file_title);
                            title.setText(itemsBeanList.get(j).getTitle());
                            TextView file_time = view.findViewById(R.id.file_time);
                            file_time.setText("来自-" + itemsBeanList.get(j).getData().getName() + "的收藏");
                            view.setTag(tag);
                            tag++;
                            ImageView delete = view.findViewById(R.id.delet);
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mainLay.removeView(view);
                                }
                            });
                            mainLay.addView(view);
                        } else {
                            View view = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                            TextView textView = view.findViewById(R.id.content_jsontext);
                            AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                            addhuatiDetailsModle.setType(12);
                            addhuatiDetailsModle.setTitle(itemsBeanList.get(j).getFolderName());
                            addhuatiDetailsModle.setId(itemsBeanList.get(j).getId());
                            textView.setText(new Gson().toJson(addhuatiDetailsModle));
                            TextView title = view.findViewById(R.id.file_title);
                            title.setText(itemsBeanList.get(j).getFolderName());
                            view.setTag(tag);
                            tag++;
                            ImageView delete = view.findViewById(R.id.delete);
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mainLay.removeView(view);
                                }
                            });
                            mainLay.addView(view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Length of the first file in the latest upload batch. Every non-image row built from that
     * batch shows this one value in bytes.
     */
    long filesize = 0;

    /**
     * Callers pass at least one path, since fileList.get(0) is read below. One file over the limit
     * cancels the whole batch before any request is made.
     */
    public void upFile(final List<String> strings) {
        showLoading();
        final List<File> fileList = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // The limit is 2000 * 1024 * 1024 = 2,097,152,000 bytes. That product still fits in an
            // int, so the comparison with the long length is correct.
            if (new File(strings.get(i)).length() > 2000 * 1024 * 1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            fileList.add(new File(strings.get(i)));
        }
        File file = fileList.get(0);
        filesize = file.length();
        PostRequest postRequest = OkGo.post("https://api.sample.example/api/app/file/uploads")
                .headers("Authorization", token);
        // Every file goes in one multipart request under the single part name "file", along with
        // the same Authorization token used for sending.
        postRequest.addFileParams("file", fileList);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                if (response.code() == 200) {
                    try {
                        // The reply is a JSON array with one FjModle per uploaded file. Entry i is
                        // paired with local path i for the image preview, so the server's order is
                        // taken to match the upload order.
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FjModle fjModle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                            // Images become type 2 rows with a preview loaded from the local path.
                            // All other files become type 3 rows that show the server file name
                            // and filesize. Both kinds store the server path and name as JSON and
                            // focus their caption field.
                            if (fjModle.getFileType().equals("image")) {
                                View view = LayoutInflater.from(HuifuzhanneixingActivity.this).inflate(R.layout.view_notice_pic, null);
                                ImageView imageView = view.findViewById(R.id.pic);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(2);
                                addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                addhuatiDetailsModle.setFileName(fjModle.getFileName());
                                textView.setText(new Gson().toJson(addhuatiDetailsModle));
                                Glide.with(HuifuzhanneixingActivity.this).load(strings.get(i)).into(imageView);
                                EditText editText = view.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(editText);
                                view.setTag(tag);
                                tag++;
                                ImageView delet = view.findViewById(R.id.delet);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);
                            } else {
                                View view = LayoutInflater.from(HuifuzhanneixingActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(3);
                                addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                                addhuatiDetailsModle.setFileName(fjModle.getFileName());
                                textView.setText(new Gson().toJson(addhuatiDetailsModle));
                                TextView title = view.findViewById(R.id.file_title);
                                title.setText(fjModle.getFileName());
                                TextView time = view.findViewById(R.id.file_time);
                                time.setText(filesize + "b");
                                EditText editText = view.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(editText);
                                view.setTag(tag);
                                tag++;
                                ImageView delet = view.findViewById(R.id.delet);
                                delet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);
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

    /**
     * A new popup is built on every title tap. Its two options set zhanneixintype to 1 or 2 and
     * change the title text to match.
     */
    public void showmemuPop() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.alert_zhanneixing_lay, null);
        TextView newFinder = (TextView) convertView.findViewById(R.id.new_finder);
        newFinder.setText("站内信");
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype = 1;
                title.setText("站内信");
                memuPop.dismiss();
            }
        });
        TextView plbianji = (TextView) convertView.findViewById(R.id.plbianji);
        plbianji.setText("匿名信");
        plbianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype = 2;
                title.setText("匿名信");
                memuPop.dismiss();
            }
        });
        memuPop = new PopupWindow(this);
        // Puts back the down-arrow icon that the title tap replaced, whether the popup closed
        // through an option or an outside touch.
        memuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiala), null);
            }
        });
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(convertView);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored under the title and moved up by 5 dp, converted to pixels for the current
        // screen density.
        memuPop.showAsDropDown(title, 0, -PixelTool.dpToPx(this, 5));
        memuPop.update();
    }
}
