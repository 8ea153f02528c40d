/*
 * Hosts a rich-text editor page in a WebView and turns what the page produces into create or
 * update requests for the note, topic, notice, missive and meeting-summary endpoints. The endpoint
 * is chosen by the integer "edittype" extra, which is held in type. initWidget reads that type,
 * shows the matching header through initLayout, then loads the editor in initWeb. When an app page
 * finishes loading, onPageFinished passes the page its mode, the record id and the token, then
 * inserts any chat text, picture, forwarded item or preset addressee. The page calls back through
 * the "android" JavaScript bridge to open pickers, and onActivityResult pushes each picker's
 * result into the page by running JavaScript functions. On send or close the activity asks the
 * page for getEditorText() and parses the JSON; send or baocunAndback then builds the request from
 * it and from state set earlier (id, folder ids, letter kind).
 */
package com.elrivio.tederen.activity.huiyi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.huati.FabufanweiActivity;
import com.elrivio.tederen.activity.huiyi.modle.AddhuiyiMysjrModle;
import com.elrivio.tederen.activity.huiyi.modle.AddhuiyijiyaoModle;
import com.elrivio.tederen.activity.huiyi.modle.MorenFile;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.store.FileUpActivity;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.test.SoftKeyBoardListener;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddHuiyijiyaoActivity extends MyActivity {

    /**
     * Every exchange with the page goes through this view, either as javascript: URLs passed to
     * loadUrl or through evaluateJavascript when a return value is needed.
     */
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    /**
     * Rebuilt on each tap of the letter header in showznxmemuPop. Its item listeners dismiss it
     * through this field, so the field must be assigned before either item can be clicked.
     */
    private PopupWindow memuznxPop;
    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.tz_title)
    TextView tzTitle;

    @BindView(R.id.ht_title)
    TextView htTitle;

    @BindView(R.id.bj_title_no)
    TextView bjTitleNo;

    @BindView(R.id.bj_title)
    TextView bjTitle;

    @BindView(R.id.hyjy_title)
    TextView hyjyTitle;

    @BindView(R.id.xz_ht_title)
    TextView xzHtTitle;

    @BindView(R.id.znx_title)
    TextView znxTitle;

    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Default folder returned by getMR. Only MiddleId and FolderName are read, and a MiddleId of 0
     * means there is no default.
     */
    MorenFile morenFile;

    /**
     * Keyboard height reported by SoftKeyBoardListener after conversion with PixelTool.pxToSp. It
     * is 0 while the keyboard is hidden, and the page reads it through keyBoard and getJp.
     */
    int keyBoardHight = 0;

    /**
     * Id of the record being edited. initWeb fills it only when the "type" extra is "up";
     * otherwise it stays empty. It is sent as Id on update requests and passed to the page in
     * getType.
     */
    String id = "";

    /**
     * Meeting id from the last meeting-picker result (request 10005). The same result also fills
     * the editor's first list, and that list is where send takes the meeting id for type 400.
     */
    String MeetingId =  "";
    /**
     * Editing mode from the "edittype" extra, defaulting to 0. Types 2 and 21 go to the note
     * endpoints with a range folder, 4 to the note endpoints with a note folder, 5 to notice, 6 to
     * missive, 7 to topic and 400 to meeting summary. Any other value shows no header, sends
     * nothing and simply finishes on close.
     */
    int type = 0;
    /**
     * Mode number passed to the page as the first getType argument. It equals type, except that 7
     * is passed as 2, and it stays 0 for types with no case in initLayout.
     */
    int webtype = 0;
    /**
     * Range folder for types 2 and 21; -1 means none is chosen, and that blocks send. It is set
     * from the "htfanweiID" extra for type 21, from getMR's default, or from any activity result
     * with code 100.
     */
    int htfanweiID = -1;
    /**
     * Folder for type 4 notes. It starts at 0 and is sent as is if nothing else sets it. Sources
     * are the "bjfanweiID" extra, getMR's default, or request 10003.
     */
    int bjfanweiID = 0;
    /**
     * baocunAndback builds a new dialog on each close for types 5 and 6. It is kept in a field so
     * the button listeners, which run later, can dismiss it.
     */
    Dialog backDialog;

    /**
     * Letter kind sent as MissiveType: 1 labels the header as a written letter and 2 as an
     * anonymous letter. It starts at 1 and can be replaced by the "MissiveType" extra or by the
     * pop-up menu.
     */
    int zhanneixintype = 1;

    /**
     * Text from the "message" extra. A missing extra becomes an empty string before it is checked
     * and handed to getChatText.
     */
    String mssage = "";

    /**
     * ButterKnife binds this handler to the six listed views; clicks on any other view never reach
     * the switch.
     */
    @OnClick({R.id.ht_title, R.id.bj_title, R.id.znx_title,R.id.send, R.id.iv_menu,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close first steps back through the editor's own page history. Only when there is no
            // history does it ask the page for its content and decide whether to leave.
            case R.id.iv_close:
                if (web.canGoBack()) {
                    web.goBack();
                    return;
                }
                // evaluateJavascript hands back the script's result JSON-encoded, so a null or
                // undefined result arrives as the four-letter string "null", which the check below
                // compares against.
                web.evaluateJavascript("javascript:getEditorText()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.i("getEditorText"," responseJson" + s);
                        // No content means nothing to save, so the activity closes at once.
                        // Otherwise the parsed model goes to baocunAndback, where only types 5 and
                        // 6 turn it into a save prompt.
                        if ("null".equals(s)){
                            finish();
                        }else {
                            // Gson maps the page's JSON onto AddhuiyijiyaoModle. Later code reads
                            // the title, the HTML, the structured json and the two people lists
                            // from it.
                            AddhuiyijiyaoModle fabuhuatiModle =  new Gson().fromJson(s, AddhuiyijiyaoModle.class);
                            baocunAndback(fabuhuatiModle);
                        }
                    }
                });

                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            // Send asks the page for the same JSON as close. A "null" result does nothing and
            // leaves the screen open; any other result is parsed and passed to send, which checks
            // the fields required for the current type.
            case R.id.send:
                web.evaluateJavascript("javascript:getEditorText()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.i("getEditorText"," responseJson" + s);
                                if ("null".equals(s)){

                                }else {
                                    AddhuiyijiyaoModle fabuhuatiModle =  new Gson()
                                            .fromJson(s, AddhuiyijiyaoModle.class);
                                    send(fabuhuatiModle);
                                }
                            }
                        });
                break;
            // The answer from the range chooser is handled in onActivityResult by result code 100,
            // not by this request code.
            case R.id.ht_title:
                Intent intent = new Intent(this, FabufanweiActivity.class);
                startActivityForResult(intent, 10010);
                break;
            // Opens the folder chooser in selection mode with parent 0, an empty FolderIds list
            // serialised as "[]", and TypeId 4. The chosen folder returns under request 10003 and
            // sets bjfanweiID and the header text.
            case R.id.bj_title:
                JSONArray array = new JSONArray();
                Intent intent1 = new Intent();
                intent1.putExtra("ParentId",0);
                intent1.putExtra("FolderIds", array.toString());
                intent1.putExtra("TypeId", 4);
                intent1.putExtra("title", "我的笔记");
                intent1.putExtra("Type", "xz");
                intent1.setClass(this,
                        ChoseCollectionActivity.class);
                startActivityForResult(intent1, 10003);
                break;
            // The header shows the up arrow while the letter-kind pop-up is open; the pop-up's
            // dismiss listener swaps it back to the down arrow.
            case R.id.znx_title:
                znxTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.shangla),
                        null);
                showznxmemuPop();
                break;
                default:
                    break;

        }
    }

    /**
     * Inflates alert_zhanneixing_lay again on every call and reuses its two text views as the two
     * letter-kind choices.
     */
    public void showznxmemuPop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.alert_zhanneixing_lay, null);

        TextView create = (TextView) contentView
                .findViewById(R.id.new_finder);
        create.setText("写信件");
        // Either entry sets zhanneixintype, which send and the save dialog put into MissiveType,
        // and relabels the header to match.
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype = 1;
                znxTitle.setText("写信件");
                memuznxPop.dismiss();
            }
        });


        TextView more = (TextView) contentView.findViewById(R.id.plbianji);
        more.setText("匿名信");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype = 2;
                znxTitle.setText("匿名信");
                memuznxPop.dismiss();
            }
        });


        // The new PopupWindow replaces any earlier one in memuznxPop. The item listeners above
        // therefore dismiss this instance when they run.
        memuznxPop = new PopupWindow(AddHuiyijiyaoActivity.this);
        memuznxPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                znxTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.xiala),
                        null);
            }
        });
        // A background drawable is set together with the focusable and outside-touchable flags so
        // a tap outside closes the pop-up. On older platform versions, a PopupWindow without a
        // background ignores outside touches.
        memuznxPop.setBackgroundDrawable(new BitmapDrawable());

        memuznxPop.setFocusable(true);
        memuznxPop.setTouchable(true);
        memuznxPop.setOutsideTouchable(true);

        //设置弹出窗体的View
        memuznxPop.setContentView(contentView);

        //设置弹出窗体的高
        memuznxPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Drops down from the letter header with a vertical offset of minus 5 dp, converted to
        // pixels. The menu therefore overlaps the header's lower edge slightly instead of starting
        // below it.
        memuznxPop.showAsDropDown(znxTitle, 0,-PixelTool.dpToPx(this,5));
        memuznxPop.update();
    }

    /**
     * Turns the parsed editor content into one request. The case is chosen by type, and the branch
     * by whether the "type" extra is "add" (create) or anything else (update). Required fields are
     * checked first, and a toast is shown instead of sending when one is missing. On success the
     * activity sets RESULT_OK and finishes; on failure it stays open so the user can retry.
     */
    private void send(AddhuiyijiyaoModle model) {
        switch (type){
            case 2:
            case 21:
                // -1 is the no-range marker. For type 2 nothing sets the range until the chooser
                // returns, so the user must pick one before sending.
                if (htfanweiID == -1){
                    ToastUtils.show("请选择发布范围");
                    return;
                }
                showLoading();
                try {
                    // Creation marks the note with IsTopic 1 and sends the range folder as
                    // FolderId. The update branch below sends the same fields plus Id, but without
                    // IsTopic.
                    if ("add".equals(getIntent().getStringExtra("type"))){
                        // Content is the editor's structured json re-serialised into a string by
                        // Gson, while HtmlContent carries the rendered HTML. Both come from the
                        // same getEditorText result.
                        OkGo.<String>put("https://app.example/api/app/note/add")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("FolderId", htfanweiID)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                                        .put("IsTopic", 1)
                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                // The raw HTTP status decides success here. A non-200 reply that
                                // OkGo still delivers to onSuccess is shown through showErrorToast
                                // with the response body.
                                if (response.getRawResponse().code() == 200){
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
                    }else {
                        OkGo.<String>put("https://app.example/api/app/note/update")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("Id", id)
                                        .put("FolderId", htfanweiID)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                        )
                                .headers("Authorization", token).execute(new StringCallback() {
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Type 7 has no required-field check. Creation posts to the topic endpoint with
            // GroupId from the "xiaoZuid" extra (0 if absent) and fixed zero SourceType and
            // SourceId. Update sends only Id, title and the two content fields.
            case 7:
                showLoading();
                try {
                    if ("add".equals(getIntent().getStringExtra("type"))){
                        OkGo.<String>post("https://app.example/api/app/topic/add")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("SourceType", 0)
                                        .put("SourceId",0)
                                        .put("GroupId",getIntent().getIntExtra("xiaoZuid", 0))
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                if (response.getRawResponse().code() == 200){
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
                    }else {
                        OkGo.<String>put("https://app.example/api/app/topic/update")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("Id", id)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                        )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                if (response.getRawResponse().code() == 200){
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Type 4 sends bjfanweiID without checking it, so a note with no chosen folder goes
            // out with FolderId 0.
            case 4:
                showLoading();
                try {
                    if ("add".equals(getIntent().getStringExtra("type"))){
                        OkGo.<String>put("https://app.example/api/app/note/add")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("FolderId", bjfanweiID)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                if (response.getRawResponse().code() == 200){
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
                    }else {
                        OkGo.<String>put("https://app.example/api/app/note/update")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("Id", id)
                                        .put("FolderId", bjfanweiID)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                        )
                                .headers("Authorization", token).execute(new StringCallback() {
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A notice (type 5) needs at least one addressee. Copy recipients may be empty; they
            // are then sent as an empty JSON array.
            case 5:
                if (model.getAddresseeUserMiddles().size() == 0){
                    ToastUtils.show("请选择收件人");
                    return;
                }
                showLoading();
                try {
                    // Each picked addressee is copied into a JSON object with SourceType, SourceId
                    // and SourceName, in list order. The copy list below is built the same way.
                    JSONArray addre = new JSONArray();
                    for (int i = 0; i < model.getAddresseeUserMiddles().size(); i++) {
                        JSONObject jsonObject =new JSONObject();
                        jsonObject.put("SourceType", model.getAddresseeUserMiddles().get(i).getSourceType());
                        jsonObject.put("SourceId", model.getAddresseeUserMiddles().get(i).getSourceId());
                        jsonObject.put("SourceName", model.getAddresseeUserMiddles().get(i).getSourceName());
                        addre.put(jsonObject);
                    }

                    JSONArray cc = new JSONArray();
                    for (int i = 0; i < model.getCcUserMiddles().size(); i++) {
                        JSONObject jsonObject =new JSONObject();
                        jsonObject.put("SourceType", model.getCcUserMiddles().get(i).getSourceType());
                        jsonObject.put("SourceId", model.getCcUserMiddles().get(i).getSourceId());
                        jsonObject.put("SourceName", model.getCcUserMiddles().get(i).getSourceName());
                        cc.put(jsonObject);
                    }
                    if ("add".equals(getIntent().getStringExtra("type"))){
                        // NoticeType 1 is what send uses; the save dialog in baocunAndback posts
                        // the same body with NoticeType 2. FolderId comes from the "fid" extra and
                        // is 0 if the extra is absent.
                        OkGo.<String>put("https://app.example/api/app/notice/add")
                                .upJson(new JSONObject()
                                        .put("AddresseeUserMiddles", addre)
                                        .put("CcUserMiddles", cc)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                                        .put("NoticeType", 1)
                                        .put("FolderId", getIntent().getIntExtra("fid", 0))
                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                if (response.code() == 200){
                                    // Success needs both HTTP 200 and a body of exactly "true". A
                                    // 200 with any other body clears the loading state but keeps
                                    // the screen open, with no message.
                                    if ("true".equals(response.body())){
                                        ToastUtils.show("操作成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                }else {
                                    // The error body is parsed as ErrorResponse and its message
                                    // shown. A body that Gson parses to null, such as an empty
                                    // one, shows nothing.
                                    dismissLoading();
                                    Gson gson = new Gson();
                                    ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                    if (info != null){
                                        showToast(info.getMessage());
                                    }
                                }
                            }

                            // A transport failure only clears the loading state; no toast is shown
                            // in the notice and missive branches.
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                            }
                        });

                    }
                    else {
                        // Editing a notice is a POST to notice/edit that carries Id in place of
                        // FolderId.
                        OkGo.<String>post("https://app.example/api/app/notice/edit")
                                .upJson(new JSONObject()
                                        .put("AddresseeUserMiddles", addre)
                                        .put("CcUserMiddles", cc)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                                        .put("NoticeType", 1)
                                        .put("Id", id)

                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                if (response.code() == 200){
                                    if ("true".equals(response.body())){
                                        ToastUtils.show("操作成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                }else {
                                    dismissLoading();
                                    Gson gson = new Gson();
                                    ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                    if (info != null){
                                        showToast(info.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Missives (type 6) follow the notice pattern. They send MissiveAttributeType 1 and
            // the current letter kind as MissiveType, and all three branches use the missive/add
            // path.
            case 6:
                if (model.getAddresseeUserMiddles().size() == 0){
                    ToastUtils.show("请选择收件人");
                    return;
                }
                showLoading();
                try {
                    JSONArray addre = new JSONArray();
                    for (int i = 0; i < model.getAddresseeUserMiddles().size(); i++) {
                        JSONObject jsonObject =new JSONObject();
                        jsonObject.put("SourceType", model.getAddresseeUserMiddles().get(i).getSourceType());
                        jsonObject.put("SourceId", model.getAddresseeUserMiddles().get(i).getSourceId());
                        jsonObject.put("SourceName", model.getAddresseeUserMiddles().get(i).getSourceName());
                        addre.put(jsonObject);
                    }

                    JSONArray cc = new JSONArray();
                    for (int i = 0; i < model.getCcUserMiddles().size(); i++) {
                        JSONObject jsonObject =new JSONObject();
                        jsonObject.put("SourceType", model.getCcUserMiddles().get(i).getSourceType());
                        jsonObject.put("SourceId", model.getCcUserMiddles().get(i).getSourceId());
                        jsonObject.put("SourceName", model.getCcUserMiddles().get(i).getSourceName());
                        cc.put(jsonObject);
                    }
                    if ("add".equals(getIntent().getStringExtra("type"))){
                        // New letters take FolderId from "fid" and MissiveType from
                        // zhanneixintype, which was set by the extra in initLayout or by the
                        // pop-up menu.
                        OkGo.<String>put("https://app.example/api/app/missive/add\n")
                                .upJson(new JSONObject()
                                        .put("AddresseeUserMiddles", addre)
                                        .put("CcUserMiddles", cc)
                                        .put("Title", model.getTitle())
                                        .put("Content", new Gson().toJson(model.getJson()))
                                        .put("HtmlContent", model.getHtml())
                                        .put("MissiveAttributeType", 1)
                                        .put("MissiveType", zhanneixintype)
                                        .put("FolderId", getIntent().getIntExtra("fid", 0))
                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissLoading();
                                if (response.code() == 200){
                                    if ("true".equals(response.body())){
                                        ToastUtils.show("操作成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                }else {
                                    Gson gson = new Gson();
                                    ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                    if (info != null){
                                        showToast(info.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                            }
                        });

                    }
                    else {
                        // For an existing letter, a "huifu" extra of "3" resends it with its Id.
                        // Any other value sends a new letter carrying ParentId from the "userId"
                        // extra and the folder from "fid".
                        if (getIntent().getStringExtra("huifu").equals("3")){
                            OkGo.<String>put("https://app.example/api/app/missive/add\n")
                                    .upJson(new JSONObject()
                                            .put("AddresseeUserMiddles", addre)
                                            .put("CcUserMiddles", cc)
                                            .put("Title", model.getTitle())
                                            .put("Content", new Gson().toJson(model.getJson()))
                                            .put("HtmlContent", model.getHtml())
                                            .put("MissiveAttributeType", 1)
                                            .put("MissiveType", zhanneixintype)
                                            .put("Id", id)

                                    )
                                    .headers("Authorization", token).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissLoading();
                                    if (response.code() == 200){
                                        if ("true".equals(response.body())){
                                            ToastUtils.show("操作成功");
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                    }else {
                                        dismissLoading();
                                        Gson gson = new Gson();
                                        ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                        if (info != null){
                                            showToast(info.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    dismissLoading();
                                }
                            });
                        }else {
                            OkGo.<String>put("https://app.example/api/app/missive/add\n")
                                    .upJson(new JSONObject()
                                            .put("AddresseeUserMiddles", addre)
                                            .put("CcUserMiddles", cc)
                                            .put("Title", model.getTitle())
                                            .put("Content", new Gson().toJson(model.getJson()))
                                            .put("HtmlContent", model.getHtml())
                                            .put("MissiveAttributeType", 1)
                                            .put("MissiveType", zhanneixintype)
                                            .put("FolderId", getIntent().getIntExtra("fid", 0))
                                            .put("ParentId", getIntent().getIntExtra("userId", 0))
                                    )
                                    .headers("Authorization", token).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissLoading();
                                    if (response.code() == 200){
                                        if ("true".equals(response.body())){
                                            ToastUtils.show("操作成功");
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                    }else {
                                        dismissLoading();
                                        Gson gson = new Gson();
                                        ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                        if (info != null){
                                            showToast(info.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    dismissLoading();
                                }
                            });
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Meeting summaries reuse the editor's two people lists. The first list holds the
            // meeting picked through request 10005, and the copy list holds the send range. Both
            // must be non-empty, and the title must not be empty.
            case 400:
                if (model.getAddresseeUserMiddles().size() == 0){
                    ToastUtils.show("请选择关联会议");
                    return;
                }
                if (model.getCcUserMiddles().size() == 0){
                    ToastUtils.show("请选择发送范围");
                    return;
                }
                // Only an exactly empty title is rejected here; a title made of spaces passes the
                // check.
                if (model.getTitle().equals("")){
                    ToastUtils.show("标题为必填项");
                    return;
                }
                showLoading();
                try {
                    // Only the copy list is serialised, and it is sent under the
                    // AddresseeUserMiddles key. The meeting id is the first entry's SourceId in
                    // the other list. Content is the HTML here, not the structured json.
                    JSONArray cc = new JSONArray();
                    for (int i = 0; i < model.getCcUserMiddles().size(); i++) {
                        JSONObject jsonObject =new JSONObject();
                        jsonObject.put("SourceType", model.getCcUserMiddles().get(i).getSourceType());
                        jsonObject.put("SourceId", model.getCcUserMiddles().get(i).getSourceId());
                        jsonObject.put("SourceName", model.getCcUserMiddles().get(i).getSourceName());
                        cc.put(jsonObject);
                    }
                    if ("add".equals(getIntent().getStringExtra("type"))){
                        // Creation is a POST to meeting/summary. Update is a PUT to the same path
                        // with the record id appended; for example, id "57" gives
                        // meeting/summary/57.
                        OkGo.<String>post("https://app.example/api/app/meeting/summary")
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("MeetingId", model.getAddresseeUserMiddles().get(0).getSourceId())
                                        .put("Title", model.getTitle())
                                        .put("Content", model.getHtml())
                                        .put("AddresseeUserMiddles", cc)
                                )
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.getRawResponse().code() == 200){
                                    dismissLoading();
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
                    }else {
                        OkGo.<String>put("https://app.example/api/app/meeting/summary/"+id)
                                .tag(this)
                                .upJson(new JSONObject()
                                        .put("MeetingId", model.getAddresseeUserMiddles().get(0).getSourceId())
                                        .put("Title", model.getTitle())
                                        .put("Content", model.getHtml())
                                        .put("AddresseeUserMiddles", cc))
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.getRawResponse().code() == 200){
                                    dismissLoading();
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
                    }

                } catch (JSONException e) {
                    // This branch catches only JSONException; any other runtime exception
                    // propagates out of send.
                    e.printStackTrace();
                }


                break;
                default:
                    break;
        }
    }
    /**
     * type must be read before initLayout and initWeb, because both branch on it. initLayout also
     * sets webtype, which the page receives once initWeb's load finishes.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initWidget() {
        super.initWidget();
        type = getIntent().getIntExtra("edittype", 0);
        // The send button stays disabled until the page calls changeState("1").
        send.setEnabled(false);
        initLayout();
        initWeb();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_huiyijiyao;
    }

    /**
     * Handles leaving with unsent content. For types 5 and 6 it shows a dialog: cancel discards
     * and closes, and close hides only the dialog so editing continues. Submit saves a copy
     * (NoticeType 2 or MissiveAttributeType 2, against 1 in send) and closes on success. Every
     * other type finishes without asking.
     */
    private void baocunAndback(AddhuiyijiyaoModle model){
        switch (type){

            case 6:
                // The prompt is skipped only when both the HTML and the title are empty. A title
                // alone or a body alone is enough to ask, while picked recipients with no text are
                // not.
                if (model.getHtml().equals("") && model.getTitle().equals("")){
                    finish();
                    return;
                }
                // A fresh dialog is built on each close, with a transparent window background so
                // the custom layout's own shape shows.
                backDialog = new Dialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                backDialog.getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                View contentView = inflater.inflate(R.layout.dialog_isbaocun, null);
                TextView cancal = contentView.findViewById(R.id.cancal);
                TextView submit = contentView.findViewById(R.id.submit);
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        finish();
                    }
                });
                // Saving skips send's addressee check, so a copy can be stored with empty
                // addressee and copy lists.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        showLoading();
                        try {
                            JSONArray addre = new JSONArray();
                            for (int i = 0; i < model.getAddresseeUserMiddles().size(); i++) {
                                JSONObject jsonObject =new JSONObject();
                                jsonObject.put("SourceType", model.getAddresseeUserMiddles().get(i).getSourceType());
                                jsonObject.put("SourceId", model.getAddresseeUserMiddles().get(i).getSourceId());
                                jsonObject.put("SourceName", model.getAddresseeUserMiddles().get(i).getSourceName());
                                addre.put(jsonObject);
                            }

                            JSONArray cc = new JSONArray();
                            for (int i = 0; i < model.getCcUserMiddles().size(); i++) {
                                JSONObject jsonObject =new JSONObject();
                                jsonObject.put("SourceType", model.getCcUserMiddles().get(i).getSourceType());
                                jsonObject.put("SourceId", model.getCcUserMiddles().get(i).getSourceId());
                                jsonObject.put("SourceName", model.getCcUserMiddles().get(i).getSourceName());
                                cc.put(jsonObject);
                            }
                            // Copy creation sends FolderId from "fid". For an existing letter, Id
                            // is present only when "huifu" is "3"; org.json removes a key whose
                            // value is put as null, so otherwise the body carries only ParentId
                            // and FolderId.
                            if ("add".equals(getIntent().getStringExtra("type"))){
                                OkGo.<String>put("https://app.example/api/app/missive/add\n")
                                        .upJson(new JSONObject()
                                                .put("AddresseeUserMiddles", addre)
                                                .put("CcUserMiddles", cc)
                                                .put("Title", model.getTitle())
                                                .put("Content", new Gson().toJson(model.getJson()))
                                                .put("HtmlContent", model.getHtml())
                                                .put("MissiveAttributeType", 2)
                                                .put("MissiveType", zhanneixintype)
                                                .put("FolderId", getIntent().getIntExtra("fid", 0))

                                        )
                                        .headers("Authorization", token).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissLoading();
                                        if (response.code() == 200){
                                            if ("true".equals(response.body())){
                                                ToastUtils.show("操作成功");
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                        }else {
                                            Gson gson = new Gson();
                                            ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                            if (info != null){
                                                showToast(info.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                    }
                                });
                            }
                            else {
                                OkGo.<String>put("https://app.example/api/app/missive/add\n")
                                        .upJson(new JSONObject()
                                                .put("AddresseeUserMiddles", addre)
                                                .put("CcUserMiddles", cc)
                                                .put("Title", model.getTitle())
                                                .put("Content", new Gson().toJson(model.getJson()))
                                                .put("HtmlContent", model.getHtml())
                                                .put("MissiveAttributeType", 2)
                                                .put("MissiveType", zhanneixintype)
                                                .put("Id", "3".equals(getIntent().getStringExtra("huifu")) ? id : null)
                                                .put("FolderId", getIntent().getIntExtra("fid", 0))
                                                .put("ParentId", getIntent().getIntExtra("userId", 0))

                                        )
                                        .headers("Authorization", token).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissLoading();
                                        if (response.code() == 200){
                                            if ("true".equals(response.body())){
                                                ToastUtils.show("操作成功");
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                        }else {
                                            dismissLoading();
                                            Gson gson = new Gson();
                                            ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                            if (info != null){
                                                showToast(info.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                    }
                                });
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The close icon dismisses only the dialog, keeping the activity and the editor
                // content.
                contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();

                    }
                });
                backDialog.setContentView(contentView);
                // Outside taps cannot cancel the dialog, so the user must choose one of the three
                // buttons. The back key still cancels it, since a Dialog is cancelable by default.
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
            // Notice copies mirror the letter branch above, using the notice endpoints and
            // NoticeType 2.
            case 5:
                if (model.getHtml().equals("") && model.getTitle().equals("")){
                    finish();
                    return;
                }
                backDialog = new Dialog(this);
                LayoutInflater inflater1 = LayoutInflater.from(this);
                backDialog.getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                View contentView1 = inflater1.inflate(R.layout.dialog_isbaocun, null);
                TextView cancal1 = contentView1.findViewById(R.id.cancal);
                TextView submit1 = contentView1.findViewById(R.id.submit);
                cancal1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        finish();
                    }
                });
                submit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        showLoading();
                        try {
                            JSONArray addre = new JSONArray();
                            for (int i = 0; i < model.getAddresseeUserMiddles().size(); i++) {
                                JSONObject jsonObject =new JSONObject();
                                jsonObject.put("SourceType", model.getAddresseeUserMiddles().get(i).getSourceType());
                                jsonObject.put("SourceId", model.getAddresseeUserMiddles().get(i).getSourceId());
                                jsonObject.put("SourceName", model.getAddresseeUserMiddles().get(i).getSourceName());
                                addre.put(jsonObject);
                            }

                            JSONArray cc = new JSONArray();
                            for (int i = 0; i < model.getCcUserMiddles().size(); i++) {
                                JSONObject jsonObject =new JSONObject();
                                jsonObject.put("SourceType", model.getCcUserMiddles().get(i).getSourceType());
                                jsonObject.put("SourceId", model.getCcUserMiddles().get(i).getSourceId());
                                jsonObject.put("SourceName", model.getCcUserMiddles().get(i).getSourceName());
                                cc.put(jsonObject);
                            }
                            if ("add".equals(getIntent().getStringExtra("type"))){
                                // New notice copies take FolderId from "fid"; edits below go to
                                // notice/edit with Id in its place.
                                OkGo.<String>put("https://app.example/api/app/notice/add")
                                        .upJson(new JSONObject()
                                                .put("AddresseeUserMiddles", addre)
                                                .put("CcUserMiddles", cc)
                                                .put("Title", model.getTitle())
                                                .put("Content", new Gson().toJson(model.getJson()))
                                                .put("HtmlContent", model.getHtml())
                                                .put("NoticeType", 2)
                                                .put("FolderId", getIntent().getIntExtra("fid", 0))

                                        )
                                        .headers("Authorization", token).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissLoading();
                                        if (response.code() == 200){
                                            if ("true".equals(response.body())){
                                                ToastUtils.show("操作成功");
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                        }else {
                                            dismissLoading();
                                            Gson gson = new Gson();
                                            ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                            if (info != null){
                                                showToast(info.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                    }
                                });
                            }
                            else {
                                OkGo.<String>post("https://app.example/api/app/notice/edit")
                                        .upJson(new JSONObject()
                                                .put("AddresseeUserMiddles", addre)
                                                .put("CcUserMiddles", cc)
                                                .put("Title", model.getTitle())
                                                .put("Content", new Gson().toJson(model.getJson()))
                                                .put("HtmlContent", model.getHtml())
                                                .put("NoticeType", 2)
                                                .put("Id", id)

                                        )
                                        .headers("Authorization", token).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissLoading();
                                        if (response.code() == 200){
                                            if ("true".equals(response.body())){
                                                ToastUtils.show("操作成功");
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                        }else {
                                            dismissLoading();
                                            Gson gson = new Gson();
                                            ErrorResponse info = gson.fromJson(response.body(), ErrorResponse.class);
                                            if (info != null){
                                                showToast(info.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                    }
                                });
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                contentView1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();

                    }
                });
                backDialog.setContentView(contentView1);
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
            // Types without a copy flow leave at once, and the editor content is dropped.
            default:
                finish();
                break;
        }
    }
    /**
     * The hardware back key walks the editor's page history first. With no history it falls
     * through to the default handling, which does not pass through the close button's save prompt.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page calls this to add pictures. It opens the gallery for one to nine images; the picks
     * return under request 10002 and are uploaded by upFile.
     */
    @JavascriptInterface
    public void chosePic(){
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9)
                .cropCompressQuality(90)
                .forResult(10002);
    }

    /**
     * Lets the page enable or disable send: "1" enables it in blue and "2" disables it in grey,
     * and any other value changes nothing. Bridge calls arrive on a WebView background thread, so
     * the view changes are posted to the UI thread.
     */
    @JavascriptInterface
    public void changeState(String type){
        switch (type){
            case "1":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        send.setTextColor(Color.parseColor("#3979d3"));
                        send.setEnabled(true);
                    }
                });
                break;
            case "2":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        send.setTextColor(Color.parseColor("#999999"));
                        send.setEnabled(false);
                    }
                });
                break;

        }
    }

    /**
     * Returns the last known keyboard height so the page can lay itself out around the keyboard;
     * the value is 0 while the keyboard is hidden.
     */
    @JavascriptInterface
    public int keyBoard(){
        return keyBoardHight;
    }

    /**
     * The body is empty, so a page call to android.getType() has no effect here. The page-side
     * getType run from onPageFinished is a separate function.
     */
    @JavascriptInterface
    public void getType(){

    }

    /**
     * Focuses the WebView and opens the keyboard on the UI thread, but returns keyBoardHight at
     * once, before the keyboard has appeared. On a first call that value is 0; the real height
     * exists only after keyBoardShow runs, which also calls textFocus().
     */
    @JavascriptInterface
    public int getJp(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                web.setFocusable(true);
                web.requestFocus();
                openKeyboard();
            }
        });
        return keyBoardHight;
    }
    /**
     * Opens the camera for one photo. The result shares request 10002 with the gallery, so both
     * paths end in upFile.
     */
    @JavascriptInterface
    public void toPZ(){
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).cropCompressQuality(90).forResult(10002);
    }

    /**
     * The selected notes and note folders come back under request 10004.
     */
    @JavascriptInterface
    public void toBJ(){
        Intent intent = new Intent(this, AddBijiChoseBianjiActivity.class);
        startActivityForResult(intent,10004);
    }
    /**
     * The selected collection items and collection folders come back under request 10007.
     */
    @JavascriptInterface
    public void toSC(){
        Intent intent = new Intent(this, AddCollectionChoseBianjiActivity.class);
        startActivityForResult(intent,10007);
    }
    @JavascriptInterface
    public void toWJ(){
        // Opens a single-file picker starting at shared storage and returning under request 10020.
        // The size value here is 2*1024*1024*1000 = 2,097,152,000 bytes, the same limit upFile
        // checks again before uploading.
        new LFilePicker()
                .withActivity(this)
                .withRequestCode(10020)
                .withMutilyMode(false)
                .withStartPath("/storage/emulated/0")//指定初始显示路径
                .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                .withFileSize(2*1024*1024*1000L)
                .withMaxNum(1)
                .withNotFoundBooks("请选择文件")
                .withTitle("选择文件")//设置标题
                .start();
    }
    /**
     * For type 400 the editor's first people list holds a meeting, so that type opens the meeting
     * picker (request 10005). Every other type opens the person picker with "choseAll" under
     * request 10060.
     */
    @JavascriptInterface
    public void approverCheckUsers(){
        if (type == 400){
            Intent intent = new Intent(this, ChoseGuanlianHuiyiActivity.class);
            startActivityForResult(intent, 10005);
        }else {
            Intent intent = new Intent(this, WorkChoseCopyPersionActivity.class);
            intent.putExtra("type", "choseAll");
            startActivityForResult(intent, 10060);
        }
    }

    /**
     * Results return under request 10006 and are handed to the page's getCarbonCopyUsersList.
     */
    @JavascriptInterface
    public void carbonCopyUsers(){
        Intent intent = new Intent(this, WorkChoseCopyPersionActivity.class);
        intent.putExtra("type", "choseAll");
        startActivityForResult(intent, 10006);
    }

    /**
     * Uploads local files and inserts each stored file into the editor. It expects a non-empty
     * list, since it logs the first path before the loop. A file over 2,097,152,000 bytes aborts
     * the whole batch before anything is sent: with files of 1 GB and 3 GB, nothing is uploaded.
     */
    public void upFile(List<String> selectList){
        showLoading();
        Log.e("path:", selectList.get(0));
        List<File> files = new ArrayList<>();
        for(int i = 0; i < selectList.size(); i++){
            File file;
            try {
                file = new File(selectList.get(i));
            }catch (Exception e){
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            if (file.length() > (2*1024*1024*1000L)){
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(file);
        }
        // All files go in one multipart POST under the form field "file". The loading state
        // started at the top is cleared in each callback.
        OkGo.<String>post("https://app.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // A non-200 reply shows the body through showErrorToast, and nothing is
                        // inserted into the editor.
                        if (response.code() == 200){
                            try {

                                // The reply is a JSON array of FjModle entries. They are inserted
                                // in the order the server lists them, and a parse failure stops at
                                // the failing entry.
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FjModle modle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                                    // Images go in through getAndroidImg with path, name and the
                                    // kind code 301. Any other file goes in as a kind-300 item
                                    // through getAndroidNoteCollection, with id '0', empty author
                                    // and thumbnail, the stored path and the user id.
                                    if (modle.getFileType().equals("image")){
                                        AddhuatiDetailsModle pics = new AddhuatiDetailsModle();
                                        pics.setType(2);
                                        pics.setFile(modle.getAbsolutePath());
                                        pics.setTitle(modle.getFileName());
                                        web.loadUrl("javascript:getAndroidImg('" + FileUpActivity.jsEscape(modle.getAbsolutePath()) +"','" + FileUpActivity.jsEscape(modle.getFileName()) + "','301')");
                                    }else {
                                        AddhuatiDetailsModle otherFile = new AddhuatiDetailsModle();
                                        otherFile.setType(3);
                                        otherFile.setFile(modle.getAbsolutePath());
                                        otherFile.setTitle(modle.getFileName());
                                        web.loadUrl("javascript:getAndroidNoteCollection('300','" + FileUpActivity.jsEscape(modle.getFileName()) + "','0','','','" + FileUpActivity.jsEscape(modle.getAbsolutePath()) +"','" + userId + "')");
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        Log.e("progress", progress.fraction + "");
                    }

                    // A transport failure only clears the loading state; the chosen files are not
                    // inserted.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
    /**
     * Routes picker results back into the page. With RESULT_OK the request code selects the
     * handler. A result code of 100 from any request instead sets the range folder and header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){

            switch (requestCode){
                // Picked people become AddhuiyiMysjrModle entries of name, id and IM id. Gson
                // serialises the list, and it is passed as one quoted argument to
                // getApproverCheckUsersList.
                case 10060:
                    if (data != null){
                        ArrayList<PersionModle> persionModles = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        ArrayList<AddhuiyiMysjrModle> hyChosePersionModles = new ArrayList<>();
                        for (int i = 0; i < persionModles.size(); i++) {
                            hyChosePersionModles.add(new AddhuiyiMysjrModle(
                                    persionModles.get(i).getName(),
                                    persionModles.get(i).getId(),
                                    persionModles.get(i).getImId()
                            ));
                        }
                        web.loadUrl("javascript:getApproverCheckUsersList('" + new Gson().toJson(hyChosePersionModles) +"')");
                    }
                    break;
                case 10020:
                    if (data != null){
                        upFile(data.getStringArrayListExtra("paths"));
                    }
                    break;
                // Covers both gallery and camera picks. PictureSelector.obtainMultipleResult
                // extracts the media list, and only a non-empty list reaches upFile.
                case 10002:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> pics = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        pics.add(selectList.get(i).getPath());
                    }
                    if (pics.size() > 0){
                        upFile(pics);
                    }
                    break;
                // Folder choice for type 4 notes. It shows folder_name and stores the id, which is
                // 0 if the extra is absent.
                case 10003:
                    if (data != null){
                        bjTitle.setText(data.getStringExtra("folder_name"));
                        bjfanweiID  = data.getIntExtra("id",0);
                    }
                    break;
                // Entries whose AttributeValue is 2 are folders and go in as kind 13 with the
                // folder name and Id. Every other entry goes in as kind 4 with its title, MiddleId
                // and author name. Both pass the current userId as the last argument.
                case 10004:
                    if (data != null){
                        ArrayList<MyNoteBean.ItemsBean> itemsBeans = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (itemsBeans.get(i).getAttributeValue() != 2){
                                AddhuatiDetailsModle note = new AddhuatiDetailsModle();
                                note.setType(4);
                                note.setTitle(itemsBeans.get(i).getTitle());
                                note.setId(itemsBeans.get(i).getMiddleId());
                                note.setAuthor(itemsBeans.get(i).getName());
                                web.loadUrl("javascript:getAndroidNoteCollection('4','" + FileUpActivity.jsEscape(itemsBeans.get(i).getTitle()) + "','" + itemsBeans.get(i).getMiddleId() +"','"
                                        + FileUpActivity.jsEscape(itemsBeans.get(i).getName())+"','','','" + userId +"')");
                            }else {
                                AddhuatiDetailsModle FileFolder = new AddhuatiDetailsModle();
                                FileFolder.setType(13);
                                FileFolder.setTitle(itemsBeans.get(i).getFolderName());
                                FileFolder.setId(itemsBeans.get(i).getId());
                                web.loadUrl("javascript:getAndroidNoteCollection('13','" + FileUpActivity.jsEscape(itemsBeans.get(i).getFolderName()) +"','" + itemsBeans.get(i).getId() +"','','','','" + userId +"')");
                            }
                        }
                    }
                    break;
                // Collection picks map to editor kinds. An AttributeValue of 2 is sent as a
                // kind-12 folder; otherwise CollectionType selects the kind and the arguments.
                case 10007:
                    if (data != null){
                        ArrayList<MyStoreBean.ItemsBean> itemsBeans = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (itemsBeans.get(i).getAttributeValue() != 2){
                                AddhuatiDetailsModle sc = new AddhuatiDetailsModle();
                                sc.setTitle(itemsBeans.get(i).getTitle());
                                sc.setId(itemsBeans.get(i).getMiddleId());
                                sc.setAuthor(itemsBeans.get(i).getData().getAuthor());
                                Log.e("data:", itemsBeans.get(i).getCollectionType()+"");

                                // CollectionType 300 without a MinFile stays kind 300, with an
                                // empty thumbnail argument and File as the link. With a MinFile it
                                // becomes kind 301, with MinFile as the thumbnail.
                                if (itemsBeans.get(i).getCollectionType() == 300){
                                    if (itemsBeans.get(i).getData().getMinFile().equals("")) {
                                        web.loadUrl("javascript:getAndroidNoteCollection('" + itemsBeans.get(i).getCollectionType() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getTitle()) +"','"
                                                + itemsBeans.get(i).getCollectionDataId() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getAuthor()) +"','','"
                                                + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getFile()) +"','" + userId +"')");

                                    }else {
                                        web.loadUrl("javascript:getAndroidNoteCollection('301','" + FileUpActivity.jsEscape(itemsBeans.get(i).getTitle()) +"','"
                                                + itemsBeans.get(i).getCollectionDataId() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getAuthor()) +"','"
                                                + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getMinFile()) +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getFile()) + "','" + userId +"')");

                                    }
                                }else if (itemsBeans.get(i).getCollectionType() == 1) {
                                    // CollectionType 1 is sent to the page as kind 100, with empty
                                    // thumbnail and file arguments.
                                    web.loadUrl("javascript:getAndroidNoteCollection('100','" + FileUpActivity.jsEscape(itemsBeans.get(i).getTitle()) +"','"
                                            + itemsBeans.get(i).getCollectionDataId() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getAuthor()) +"','" + "" + "','" + ""  +"','"  + userId +"')");
                                }else if (itemsBeans.get(i).getCollectionType() == 12 || itemsBeans.get(i).getCollectionType() == 13){
                                    // Kinds 12 and 13 pass the item's SourceUserId as the last
                                    // argument, in place of the current user's id.
                                    web.loadUrl("javascript:getAndroidNoteCollection('" + itemsBeans.get(i).getCollectionType() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getTitle()) +"','"
                                            + itemsBeans.get(i).getCollectionDataId() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getAuthor()) +"','','','" + itemsBeans.get(i).getSourceUserId() +"')");
                                }else {
                                    web.loadUrl("javascript:getAndroidNoteCollection('" + itemsBeans.get(i).getCollectionType() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getTitle()) +"','"
                                            + itemsBeans.get(i).getCollectionDataId() +"','" + FileUpActivity.jsEscape(itemsBeans.get(i).getData().getAuthor()) +"','','','" + userId +"')");
                                }
                            }else {
                                AddhuatiDetailsModle FileFolder = new AddhuatiDetailsModle();
                                FileFolder.setType(12);
                                FileFolder.setTitle(itemsBeans.get(i).getFolderName());
                                FileFolder.setId(itemsBeans.get(i).getId());
                                Log.e("data:", itemsBeans.get(i).getCollectionType()+"");

                                web.loadUrl("javascript:getAndroidNoteCollection('12','" + FileUpActivity.jsEscape(itemsBeans.get(i).getFolderName()) +"','" + itemsBeans.get(i).getId() +"','','','','" + userId +"')");
                            }
                        }
                    }
                    break;
                // The meeting pick is wrapped as a single entry of name and id with an empty IM id
                // and sent through getApproverCheckUsersList. The meeting therefore fills the
                // first list, which send reads for type 400.
                case 10005:
                    if (data != null){
                        ArrayList<AddhuiyiMysjrModle> hyChosePersionModles = new ArrayList<>();
                        hyChosePersionModles.add(new AddhuiyiMysjrModle(
                                data.getStringExtra("name"),
                                data.getStringExtra("id"),
                                ""
                        ));
                        MeetingId = data.getStringExtra("id");
                        web.loadUrl("javascript:getApproverCheckUsersList('" + new Gson().toJson(hyChosePersionModles) +"')");
                    }
                    break;
                // Converted the same way as request 10060, but sent to getCarbonCopyUsersList for
                // the copy list.
                case 10006:
                    if (data != null){
                        ArrayList<PersionModle> persionModles = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        List<AddhuiyiMysjrModle> hyChosePersionModles = new ArrayList<>();
                        for (int i = 0; i < persionModles.size(); i++) {
                            hyChosePersionModles.add(new AddhuiyiMysjrModle(
                                    persionModles.get(i).getName(),
                                    persionModles.get(i).getId(),
                                    persionModles.get(i).getImId()
                            ));
                        }
                        web.loadUrl("javascript:getCarbonCopyUsersList('" + new Gson().toJson(hyChosePersionModles) +"')");
                    }
                    break;
                    default:
                        break;
            }
        } else if (resultCode == 100){
            // The range chooser result sets the header title and htfanweiID. A missing id extra
            // gives 0, which is not the -1 marker, so it passes send's check.
            if (data != null){
                htTitle.setText(data.getStringExtra("title"));
                htfanweiID  = data.getIntExtra("id",0);
            }
            
        }
    }
    //转发来的逻辑
    private  void  initzf(){
        // Forwarded content applies only to types 2, 4, 7 and 21 with the "iszf" extra. It inserts
        // one item built from the zf* extras, in the same seven-argument order as the other
        // getAndroidNoteCollection calls. onPageFinished calls it after getType has set up the
        // page.
        if ((type == 2 || type == 4 || type ==7 || type ==21) && getIntent().getBooleanExtra("iszf", false)){
            web.loadUrl("javascript:getAndroidNoteCollection('" + getIntent().getIntExtra("zftype", 0) +"','" + FileUpActivity.jsEscape(getIntent().getStringExtra("zftitle")) +"','" + getIntent().getIntExtra("zfid", 0)
                    +"','" + FileUpActivity.jsEscape(getIntent().getStringExtra("zfmiaoshu")) +"','" + FileUpActivity.jsEscape(getIntent().getStringExtra("zfminurl")) +"','" + FileUpActivity.jsEscape(getIntent().getStringExtra("zffile"))  +"','" + getIntent().getIntExtra("zfuserid", 0)+"')");
        }
    }
    //私聊来的逻辑
    private void initsl(){
        // When type 6 has the "issl" extra, the chat partner becomes the only addressee. The
        // integer "uid" extra is turned into a string id, and the IM id is fixed at "0".
        if (type == 6 && getIntent().getBooleanExtra("issl", false)){
            ArrayList<AddhuiyiMysjrModle> list = new ArrayList<>();
            list.add(new AddhuiyiMysjrModle(
                    getIntent().getStringExtra("name"),
                    getIntent().getIntExtra("uid", 0)+"",
                    "0"
            ));
            web.loadUrl("javascript:getApproverCheckUsersList('"+new Gson().toJson(list)+"')");
        }
    }

    /**
     * Fetches the default folder for the current type from middle/enjoy-default/{type}; for
     * example, type 21 requests enjoy-default/21. The reply is handled asynchronously, so a
     * non-zero MiddleId overwrites any folder initLayout set from the extras. A MiddleId of 0
     * keeps the existing folder, and parse failures are caught and ignored.
     */
    private void getMR(){
        try {
            OkGo.<String>get("https://app.example/api/app/middle/enjoy-default/"+type)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                morenFile = new Gson().fromJson(response.body(), MorenFile.class);
                                // Type 21 stores the default as the range folder and type 4 as the
                                // note folder; any other type ignores the reply.
                                if (type ==   21){
                                    if (morenFile.getMiddleId() != 0){
                                        htfanweiID = morenFile.getMiddleId();
                                        htTitle.setText(morenFile.getFolderName());
                                    }
                                }else if (type == 4){
                                    if (morenFile.getMiddleId() != 0){
                                        bjfanweiID = morenFile.getMiddleId();
                                        bjTitle.setText(morenFile.getFolderName());
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prepares the header for the current type. Each listed type shows one title view and sets
     * webtype, and types 4, 21 and 6 also read their starting folder or letter kind from extras.
     */
    private void initLayout(){
        // The default-folder lookup runs only for forwarded content in types 21 and 4.
        if (getIntent().getBooleanExtra("iszf", false) && (type == 21 || type ==4 )){
            getMR();
        }
        // A "send" extra, when present, replaces the send button's label.
        if (getIntent().getStringExtra("send") != null){
            send.setText(getIntent().getStringExtra("send"));
        }
        switch (type){
            case 2:
                webtype = type;
                htTitle.setVisibility(View.VISIBLE);
                break;
            case 4:
                webtype = type;
                bjfanweiID  = getIntent().getIntExtra("bjfanweiID",0);
                if (bjfanweiID != 0){
                    bjTitle.setText(getIntent().getStringExtra("folder_name"));
                }
                bjTitle.setVisibility(View.VISIBLE);
                break;
            case 5:
                webtype = type;
                tzTitle.setVisibility(View.VISIBLE);
                break;
            case 21:
                webtype = type;
                htTitle.setVisibility(View.VISIBLE);
                // When the extra is absent, -1 keeps the no-range marker, so the header text is
                // set only when a folder was passed in.
                htfanweiID  = getIntent().getIntExtra("htfanweiID",-1);
                if ( htfanweiID != -1){
                    htTitle.setText(getIntent().getStringExtra("folder_name"));
                }

                break;
            case 6:
                webtype = type;
                znxTitle.setVisibility(View.VISIBLE);
                // The letter kind defaults to 1. Any value other than 1 is labelled as an
                // anonymous letter.
                zhanneixintype = getIntent().getIntExtra("MissiveType", 1);
                znxTitle.setText(zhanneixintype == 1?"写信件":"匿名信");
                break;
            // Type 7 shows its own header but tells the page it is mode 2. The editor therefore
            // behaves as it does for type 2, while send still posts to the topic endpoints.
            case 7:
                webtype = 2;
                xzHtTitle.setVisibility(View.VISIBLE);
                break;
            case 400:
                webtype = type;
                hyjyTitle.setVisibility(View.VISIBLE);
                break;
                default:
                    break;

        }
    }

    /**
     * Configures and loads the editor page, attaches the page clients and the JavaScript bridge,
     * and forwards keyboard changes to the page.
     */
    private void initWeb(){
        // Remote debugging of WebView content is on only when the app is built debuggable. The
        // static setter exists from KitKat onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Only "up" mode reads the record id; "add" and any other mode keep id empty.
        if ("up".equals(getIntent().getStringExtra("type"))){
            id = getIntent().getStringExtra("id");
        }
        TranslucentStatusUtil.initState(this, llTittle);
        WebSettings webSettings = web.getSettings();
        // The editor page needs JavaScript and DOM storage, and the app cache is switched off.
        // Wide viewport with overview mode fits the page to the screen width.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        web.loadUrl("https://app.example/admin/mobile/editor");

        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Only app.example pages stay in the editor, which holds the token and the bridge;
                // other links open outside the app.
                if (ZhanneixinDetailsActivity.isAppPage(s)) {
                    webView.loadUrl(s);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            // Pages outside the app's domain return early and receive none of the calls below.
            @Override
            public void onPageFinished(WebView webView, String s) {
                if (!ZhanneixinDetailsActivity.isAppPage(s)) {
                    return;
                }
                // getType passes the page its mode (webtype), whether the record is new ('0') or
                // existing ('1'), the record id and the token. For type 6 it also passes the
                // "huifu" value; creation passes an empty id.
                if ("add".equals(getIntent().getStringExtra("type"))) {
                    web.loadUrl("javascript:getType('" + webtype + "','0','','" + token + "','')");
                }else {
                    if (type == 6){
                        web.loadUrl("javascript:getType('" + webtype + "','1','" + id + "','" + token + "','" + getIntent().getStringExtra("huifu") +"')");
                    }else {
                        web.loadUrl("javascript:getType('" + webtype + "','1','" + id + "','" + token + "','')");
                    }
                }

                // getType runs first so the page knows its mode before chat text, an attached
                // picture, forwarded content or a preset addressee is inserted. These steps repeat
                // each time an app page finishes loading.
                mssage = getIntent().getStringExtra("message") == null ? "":getIntent().getStringExtra("message");
                if (!mssage.trim().equals("")){
                    Log.e("message", mssage);
                    web.loadUrl("javascript:getChatText('"+FileUpActivity.jsEscape(mssage)+"')");
                }
                // A "pic" extra is uploaded as a one-item list and inserted when the upload
                // returns.
                if (getIntent().getStringExtra("pic") != null){
                    Log.e("pic", getIntent().getStringExtra("pic"));
                    List<String> pics = new ArrayList<>();
                    pics.add(getIntent().getStringExtra("pic"));
                    upFile(pics);
                }
                initzf();
                initsl();
            }
        });
        // The chrome client only calls through to the default progress handling.
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

            }
        });
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // android.
        web.addJavascriptInterface(this, "android");


        // The keyboard height is converted with PixelTool.pxToSp and stored for keyBoard and
        // getJp. The page is told through textFocus on show and textBlur on hide, when the height
        // resets to 0.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardHight = PixelTool.pxToSp(AddHuiyijiyaoActivity.this, height);
                web.loadUrl("javascript:textFocus()");
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoardHight = 0;
                web.loadUrl("javascript:textBlur()");
            }
        });
    }
}
