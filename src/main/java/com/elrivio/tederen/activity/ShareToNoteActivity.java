package com.elrivio.tederen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享到笔记: writes a new note that carries the shared item as a card. The item comes in the
 * same extras the ShareDialog forward buttons put (zfid, zftype, zftitle, zfmiaoshu, zfminurl,
 * zffile); started through tothis(Context) without them, the note holds only what is typed.
 * The folder is picked with ChoseCollectionActivity (TypeId 4), as ZhuanfatoBijiActivity does.
 * A saved note closes the screen with RESULT_OK.
 */
public class ShareToNoteActivity extends MyActivity {

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ShareToNoteActivity.class));
    }

    /**
     * Starts the screen with one item to share; zftype uses the ShareDialog numbers (14 approval,
     * 4 note, 5 notice, 21 topic, ...).
     */
    public static void tothis(Context context, int zfid, int zftype, String zftitle, String zfmiaoshu) {
        Intent intent = new Intent(context, ShareToNoteActivity.class);
        intent.putExtra("zfid", zfid);
        intent.putExtra("zftype", zftype);
        intent.putExtra("zftitle", zftitle);
        intent.putExtra("zfmiaoshu", zfmiaoshu);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;//笔记文件夹
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.share_card_lay)
    LinearLayout shareCardLay;
    @BindView(R.id.send)
    TextView send;

    /**
     * Ids inside every view_zhuanfa_* card (not in this screen's own layout).
     */
    static final int CARD_TITLE = R.id.file_title;
    static final int CARD_TEXT = R.id.file_time;
    static final int CARD_JSON = R.id.content_jsontext;
    static final int CARD_REMARK = R.id.edit_text;
    static final int CARD_DELETE = R.id.delet;

    /**
     * Folder of the new note; 0 (the root) until one is picked.
     */
    int folderId = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_to_note;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        title.setText("根目录");
        addShareCard(this, shareCardLay, getIntent());
    }

    @OnClick({R.id.iv_back, R.id.title, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.title:
                // Same start as ZhuanfatoBijiActivity: root level, nothing to move, note folders.
                Intent intent = new Intent();
                intent.putExtra("ParentId", 0);
                intent.putExtra("FolderIds", new JSONArray().toString());
                intent.putExtra("TypeId", 4);
                intent.putExtra("title", "我的笔记");
                intent.putExtra("Type", "xz");
                intent.setClass(ShareToNoteActivity.this, ChoseCollectionActivity.class);
                startActivityForResult(intent, 10003);
                break;
            case R.id.send:
                send();
                break;
        }
    }

    /**
     * PUT note/add {FolderId, Title, Content}; Content is the block list as a JSON string.
     */
    private void send() {
        List<AddhuatiDetailsModle> list = collectBlocks(etContext, shareCardLay);
        String biaoti = etBiaoti.getText().toString().trim();
        if (list.isEmpty() && biaoti.equals("")) {
            showToast("请输入笔记内容");
            return;
        }
        showLoading();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FolderId", folderId);
            jsonObject.put("Title", biaoti);
            jsonObject.put("Content", new Gson().toJson(list));
            OkGo.<String>put(Api.NOTE_ADD)
                    .headers("Authorization", token)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                showToast("分享成功");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10003 && resultCode == RESULT_OK && data != null) {
            folderId = data.getIntExtra("id", 0);
            title.setText(data.getStringExtra("folder_name"));
        }
    }

    /**
     * Adds the card of the item named by the zf* extras of intent to parent, and returns it; null
     * when the intent names no item (no zfid and no zftitle). The card is one of the
     * view_zhuanfa_* layouts: file_title, file_time, a hidden content_jsontext holding the block,
     * edit_text for a remark and delet to take it away again. The block's Type is zftype itself,
     * the number the lists open attachments by (Data[0].Type).
     */
    static View addShareCard(Activity activity, final LinearLayout parent, Intent intent) {
        int zfid = intent.getIntExtra("zfid", 0);
        int zftype = intent.getIntExtra("zftype", 0);
        String zftitle = intent.getStringExtra("zftitle");
        String zfmiaoshu = intent.getStringExtra("zfmiaoshu");
        if (zfid == 0 && zftitle == null) {
            return null;
        }
        final View card = LayoutInflater.from(activity).inflate(cardLayout(zftype), null);
        ((TextView) card.findViewById(CARD_TITLE)).setText(zftitle == null || zftitle.equals("") ? "无标题" : zftitle);
        ((TextView) card.findViewById(CARD_TEXT)).setText(zfmiaoshu == null ? "" : zfmiaoshu);
        AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
        modle.setType(zftype);
        modle.setId(zfid);
        modle.setTitle(zftitle);
        modle.setAuthor(zfmiaoshu);
        modle.setFile(intent.getStringExtra("zfminurl"));
        modle.setFileName(intent.getStringExtra("zffile"));
        ((TextView) card.findViewById(CARD_JSON)).setText(new Gson().toJson(modle));
        card.findViewById(CARD_DELETE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parent.removeView(card);
            }
        });
        parent.addView(card);
        return card;
    }

    /**
     * The card layout of a ShareDialog type.
     */
    static int cardLayout(int zftype) {
        switch (zftype) {
            case 14:
                return R.layout.view_zhuanfa_shenpi;
            case 100:
                return R.layout.view_zhuanfa_wenzhang;
            case 5:
                return R.layout.view_zhuanfa_notice;
            case 2:
            case 21:
                return R.layout.view_zhuanfa_huati;
            case 4:
                return R.layout.view_zhuanfa_biji;
            case 6:
                return R.layout.view_zhuanfa_zhanneixin;
            case 7:
                return R.layout.view_zhuanfa_xiaozu;
            case 400:
            case 500:
                return R.layout.view_zhuanfa_huiyi;
            case 12:
                return R.layout.view_zhuanfa_shouchang_weijianjia;
            case 13:
                return R.layout.view_zhuanfa_biji_weijianjia;
            default:
                return R.layout.view_zhuanfa_shouchang;
        }
    }

    /**
     * The blocks to send: the typed text (type 1) first, then each card of cards followed by its
     * remark as a type 1 block, in screen order.
     */
    static List<AddhuatiDetailsModle> collectBlocks(EditText text, LinearLayout cards) {
        List<AddhuatiDetailsModle> list = new ArrayList<>();
        String typed = text.getText().toString().trim();
        if (!typed.equals("")) {
            AddhuatiDetailsModle textModle = new AddhuatiDetailsModle();
            textModle.setType(1);
            textModle.setText(typed);
            list.add(textModle);
        }
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView json = cards.getChildAt(i).findViewById(CARD_JSON);
            if (json == null) {
                continue;
            }
            list.add(new Gson().fromJson(json.getText().toString(), AddhuatiDetailsModle.class));
            EditText remark = cards.getChildAt(i).findViewById(CARD_REMARK);
            if (remark != null && !remark.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle remarkModle = new AddhuatiDetailsModle();
                remarkModle.setType(1);
                remarkModle.setText(remark.getText().toString().trim());
                list.add(remarkModle);
            }
        }
        return list;
    }
}
