/*
 * Builds a topic from a title, free text and an optional item card. Send is refused until a scope
 * has been picked, which replaces the -1 in fanweiID. The blocks are collected in screen order
 * with ShareToNoteActivity.collectBlocks and posted as a JSON string together with FolderId and
 * Title. A non-200 answer or a failure leaves the form open for another try.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.elrivio.tederen.activity.huati.FabufanweiActivity;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享到话题: publishes a new topic that carries the shared item as a card (zf* extras, as the
 * ShareDialog puts them; none when started through tothis(Context)). The publish scope is a note
 * folder picked with FabufanweiActivity, which answers with result code 100 ("id", "title"), as
 * in ZhuanfaToHuatiActivity. A published topic closes the screen with RESULT_OK.
 */
public class ShareToHuatiActivity extends MyActivity {

    /**
     * Started without extras, no card is added and only the typed title and text are sent.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ShareToHuatiActivity.class));
    }

    /**
     * Starts the screen with one item to share (ShareDialog type numbers).
     */
    public static void tothis(Context context, int zfid, int zftype, String zftitle, String zfmiaoshu) {
        Intent intent = new Intent(context, ShareToHuatiActivity.class);
        intent.putExtra("zfid", zfid);
        intent.putExtra("zftype", zftype);
        intent.putExtra("zftitle", zftitle);
        intent.putExtra("zfmiaoshu", zfmiaoshu);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;//发布范围
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.share_card_lay)
    LinearLayout shareCardLay;
    @BindView(R.id.send)
    TextView send;

    /**
     * Scope folder; -1 until one is picked.
     */
    int fanweiID = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_to_huati;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Shown until a scope is picked; onActivityResult replaces it with the folder's title.
        title.setText("请选择发布范围");
        // The card returned is not kept: the screen reads shareCardLay again at send time, so
        // removing the card with its delete button leaves it out of the topic.
        ShareToNoteActivity.addShareCard(this, shareCardLay, getIntent());
    }

    @OnClick({R.id.iv_back, R.id.title, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.title:
                // The scope picker starts with no extras; its answer is matched by request code
                // 10010 in onActivityResult.
                startActivityForResult(new Intent(this, FabufanweiActivity.class), 10010);
                break;
            case R.id.send:
                // Checked before any content, so an empty form without a scope gets the scope
                // toast first.
                if (fanweiID == -1) {
                    showToast("请选择发布范围");
                    return;
                }
                send();
                break;
        }
    }

    /**
     * POST topic/add {FolderId, Title, Content}; Content is the block list as a JSON string.
     */
    private void send() {
        // Typed text comes first, then each card with its remark after it, in the order they
        // appear in shareCardLay.
        List<AddhuatiDetailsModle> list = ShareToNoteActivity.collectBlocks(etContext, shareCardLay);
        String biaoti = etBiaoti.getText().toString().trim();
        // Refused only when both are empty. A card alone is sent with an empty title, and a title
        // alone is sent with an empty block list "[]".
        if (list.isEmpty() && biaoti.equals("")) {
            showToast("请输入话题内容");
            return;
        }
        showLoading();
        try {
            // The same endpoint as the group share, but this body carries FolderId instead of
            // SourceType, SourceId and GroupId.
            OkGo.<String>post(Api.ADDXIAOZUHUATI)
                    .tag(this)
                    .upJson(new JSONObject()
                            .put("FolderId", fanweiID)
                            .put("Title", biaoti)
                            .put("Content", new Gson().toJson(list)))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only 200 closes the screen; other statuses show the body and keep
                            // the typed content.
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
        // FabufanweiActivity answers with result code 100, not RESULT_OK.
        if (requestCode == 10010 && resultCode == 100 && data != null) {
            // An answer without "id" sets 0, which passes the -1 check in onViewClicked.
            fanweiID = data.getIntExtra("id", 0);
            // Whatever title the picker returns is shown, so the label always names the picked
            // scope.
            title.setText(data.getStringExtra("title"));
        }
    }
}
