/*
 * Provides a notice editor screen that either creates a new notice or edits one loaded from the
 * server. The notice holds recipients, carbon-copy people, a title, a leading text and a vertical
 * list of attachment cards. Pickers started from onViewClicked return through onActivityResult,
 * which either uploads local files through upFile or turns the chosen notes, collection items and
 * people into cards or list entries. Each card keeps its own AddhuatiDetailsModle serialized as
 * JSON in its content_jsontext TextView, and updaDate and updaTwoDate read those strings back in
 * view order to build the Content field they send. The "type" intent extra picks the path: "add"
 * creates through updaDate, while "xiugai" first loads the notice in getDate so that updaTwoDate
 * has the id to edit.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.elrivio.tederen.activity.notice.adapter.SjrListAdapter;
import com.elrivio.tederen.activity.notice.modle.NoticeDetailsModle;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.test.SoftKeyBoardListener;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyNochActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses members inherited from MyNochActivity, including showLoading, dismissLoading, showToast,
 * showErrorToast, HideKeyboard, openKeyboard and token. Every request in this class sends token as
 * the Authorization header. The base class calls initWidget and initData, and this class overrides
 * both.
 */
public class AddNewNoticeActivity extends MyNochActivity {

    /**
     * Title input. Its text is sent as Title exactly as typed, but the back button trims it before
     * deciding whether there is anything to keep.
     */
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    /**
     * Font panel. Only the ziti button shows or hides it, with isZtShow tracking its state.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;

    /**
     * Toggles the llAdd attachment panel. Its drawable changes between wadd, blue_add and
     * wrate_add as the panels and keyboard change state.
     */
    @BindView(R.id.image_add)
    ImageView imageAdd;
    /**
     * Font-panel toggle button. It shows wenzi_blue while the font panel is open and wenzi
     * otherwise.
     */
    @BindView(R.id.ziti)
    ImageView ziti;

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Page title. initData sets it to the edit caption when the screen is opened in "xiugai" mode.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.send)
    TextView send;

    /**
     * Card container. Serialization and the back-button emptiness check both skip child 0, so a
     * child count of 1 or less means no cards have been added. Cards are appended with addView, so
     * view order is the order in which blocks are sent.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    /**
     * Leading body text. When it is not blank after trimming, it becomes the first type 1 block of
     * Content, ahead of every card.
     */
    @BindView(R.id.et_context)
    EditText etContext;
    /**
     * Footer bar. It is shown when the keyboard opens and hidden when the keyboard closes, unless
     * the attachment panel is visible at that moment.
     */
    @BindView(R.id.foot_lay)
    LinearLayout foot_lay;
    /**
     * Horizontal list of recipients, backed by sjrDatas through sjrListAdapter.
     */
    @BindView(R.id.recyclerView_sjr)
    RecyclerView recyclerViewSjr;
    /**
     * Horizontal list of carbon-copy people, backed by csrDatas through csrListAdapter.
     */
    @BindView(R.id.recyclerView_csr)
    RecyclerView recyclerViewCsr;
    /**
     * Attachment panel with the picture, camera, file, collection and note buttons. Opening it
     * hides the keyboard, and opening the keyboard hides it.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Both adapters are SjrListAdapter instances. A click on any child view of an item removes
     * that person from the list.
     */
    SjrListAdapter sjrListAdapter, csrListAdapter;
    /**
     * Backing lists shared with the adapters. They are changed in place, followed by
     * notifyDataSetChanged or by the adapter's remove. sjrDatas must be non-empty before send
     * proceeds, while csrDatas may stay empty.
     */
    List<PersionModle> sjrDatas = new ArrayList<>(), csrDatas = new ArrayList<>();
    /**
     * Folder id from the "fid" extra, 0 when the extra is absent. Only updaDate sends it, as
     * FolderId.
     */
    int getFid = 0;
    /**
     * Notice loaded by getDate in edit mode. It stays null until a 200 response arrives, and
     * updaTwoDate reads its getId for the Id field.
     */
    NoticeDetailsModle xiugaiNoticeModle;
    /**
     * Confirmation dialog shown by the back button when there is unsaved input. It is rebuilt on
     * every such press.
     */
    Dialog backDialog;

    /**
     * Opens the editor in create mode. A "type" extra is always needed, because initData and the
     * send and back branches call equals on it without a null check.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, AddNewNoticeActivity.class).putExtra("type", "add"));
    }

    /**
     * Open state of llAdd. Each of the ziti, image_add and jianpan branches and the keyboard-show
     * callback writes it, and ziti always resets it to false.
     */
    boolean isAddShow = false;
    /**
     * Open state of llZt. Pressing image_add resets it to false without hiding llZt.
     */
    boolean isZtShow = false;
    /**
     * Running counter whose current value is set as the tag of each new card and then incremented.
     * It is not reset when cards are removed, so tags stay unique within one screen instance.
     */
    int tag = 0;
    /**
     * Byte length of the first file in the latest upFile batch. Non-image cards from that batch
     * show it as their size label.
     */
    long filesize = 0;

    @Override
    protected int getContentLayoutId() {
        // Layout inflated for this screen by the base class.
        return R.layout.activity_add_new_notice;
    }

    /**
     * Wires both person lists and the keyboard listener, then focuses the body text. The "fid"
     * extra is read here, so it is available before any save.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // getIntExtra falls back to 0, so a create opened through tothis sends FolderId 0.
        getFid = getIntent().getIntExtra("fid", 0);
        //收件人
        recyclerViewSjr.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation keeps recipients on one scrolling row instead of growing the page
        // vertically.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSjr.setLayoutManager(layoutManager);
        sjrListAdapter = new SjrListAdapter(sjrDatas);
        sjrListAdapter.openLoadAnimation();
        // remove on the adapter also deletes the entry from sjrDatas, the list it was built on, so
        // the next send no longer includes that recipient.
        sjrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sjrListAdapter.remove(position);
            }
        });
        recyclerViewSjr.setAdapter(sjrListAdapter);
        //抄送人
        recyclerViewCsr.setFocusable(false);
        LinearLayoutManager layoutManagerCsr = new LinearLayoutManager(this);
        layoutManagerCsr.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCsr.setLayoutManager(layoutManagerCsr);
        csrListAdapter = new SjrListAdapter(csrDatas);
        csrListAdapter.openLoadAnimation();
        // Same removal rule as for recipients, applied to csrDatas.
        csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                csrListAdapter.remove(position);
            }
        });
        recyclerViewCsr.setAdapter(csrListAdapter);
        //键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // When the keyboard appears, the attachment panel closes and its flag and icon are
            // reset. The footer is forced visible so the toolbar stays reachable above the
            // keyboard.
            @Override
            public void keyBoardShow(int height) {
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                foot_lay.setVisibility(View.VISIBLE);

            }

            // Hiding the keyboard removes the footer only when the attachment panel is not open.
            // Opening the panel with image_add hides the keyboard first, so this check keeps the
            // footer in that case.
            @Override
            public void keyBoardHide(int height) {
                if (llAdd.getVisibility() != View.VISIBLE) {
                    foot_lay.setVisibility(View.GONE);
                }
            }
        });
        // Focuses etContext and shows the keyboard as soon as the screen is set up.
        showSoftInputFromWindow(this, etContext);
    }

    /**
     * In "xiugai" mode this changes the caption and starts getDate, which fills every field
     * asynchronously. In "add" mode the screen starts empty.
     */
    @Override
    protected void initData() {
        super.initData();
        // A missing "type" extra makes this line throw, so every caller has to pass one.
        if (getIntent().getStringExtra("type").equals("xiugai")) {
            title.setText("编辑通知");
            getDate();
        }
    }

    /**
     * One handler for every toolbar, panel and header button. Each branch either opens a picker
     * for onActivityResult, toggles a panel or saves the notice.
     */
    @OnClick({R.id.pic, R.id.take_phone, R.id.file, R.id.collection, R.id.note, R.id.ziti, R.id.image_add, R.id.jianpan, R.id.add_sjr, R.id.add_cs, R.id.send, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Gallery pick of 1 to 9 images. The result comes back under request code 10002 as
            // LocalMedia paths that are uploaded by upFile.
            case R.id.pic:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9)// 最大图片选择数量
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.take_phone:
                // The camera capture shares request code 10002 with the gallery, so one
                // onActivityResult branch handles both.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.file:
                // Single-file picker started under request code 10020. The limit 2000 * 1024 *
                // 1024 equals 2,097,152,000 bytes, which still fits in an int. The same limit is
                // checked again in upFile.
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
            case R.id.collection:
                // Collection chooser. Its "list" extra comes back under request code 10007 and
                // becomes type 8 or type 12 cards.
                startActivityForResult(new Intent(this, AddCollectionChoseBianjiActivity.class), 10007);
                break;
            case R.id.note:
                // Note chooser. Its "list" extra comes back under request code 10004 and becomes
                // type 7 or type 13 cards.
                startActivityForResult(new Intent(this, AddBijiChoseBianjiActivity.class), 10004);
                break;
            case R.id.ziti:
                // The font toggle always closes the attachment panel and sets the add icon to
                // wrate_add. It then flips llZt and the ziti icon based on isZtShow.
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
            case R.id.image_add:
                // The attachment toggle first clears the font flag. Opening hides the keyboard
                // before showing llAdd. Closing hides llAdd and reopens the keyboard, which also
                // triggers keyBoardShow.
                isZtShow = false;
                if (!isAddShow) {
                    HideKeyboard(imageAdd);
                    isAddShow = true;
                    llAdd.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.blue_add));
                } else {
                    isAddShow = false;
                    llAdd.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                    openKeyboard();
                }
                break;
            case R.id.jianpan:
                // Keyboard button: closes the attachment panel, resets its icon and reopens the
                // keyboard.
                isAddShow = false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
            case R.id.add_sjr:
                // Recipient and carbon-copy pickers open the same activity with the same
                // "choseAll" extra. Only the request code, 10005 or 10006, decides which list
                // receives the chosen people.
                Intent sjrIntent = new Intent(this, WorkChoseCopyPersionActivity.class);
                sjrIntent.putExtra("type", "choseAll");
                startActivityForResult(sjrIntent, 10005);
                break;
            case R.id.add_cs:
                Intent csIntent = new Intent(this, WorkChoseCopyPersionActivity.class);
                csIntent.putExtra("type", "choseAll");
                startActivityForResult(csIntent, 10006);
                break;
            case R.id.send:
                // At least one recipient is required, and carbon copies are optional. On an empty
                // list the toast is shown and no request is made.
                if (sjrDatas.size() == 0) {
                    ToastUtils.show("请选择收件人");
                    return;
                }
                // The send button always passes NoticeType 1. In "add" mode updaDate creates the
                // notice; otherwise updaTwoDate edits the loaded one.
                if (getIntent().getStringExtra("type").equals("add")) {
                    updaDate(1);
                } else {
                    updaTwoDate(1);
                }
                break;
            case R.id.iv_back:
                // Finishes immediately only when the trimmed title is blank, no card sits after
                // child 0 and the untrimmed body is empty. For example, a body of a single space
                // still opens the dialog.
                if (etBiaoti.getText().toString().trim().equals("") && mainLay.getChildCount() <= 1 && etContext.getText().toString().equals("")) {
                    finish();
                } else {
                    //创建Dialog
                    backDialog = new Dialog(this);
                    LayoutInflater inflaterq = LayoutInflater.from(this);
                    // The transparent window background lets the inflated dialog_isbaocun layout
                    // draw its own shape.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View layoutq = inflaterq.inflate(R.layout.dialog_isbaocun, null);
                    TextView cancalq = (TextView) layoutq.findViewById(R.id.cancal);
                    TextView submitq = (TextView) layoutq.findViewById(R.id.submit);
                    // The cancel button discards all input and closes the screen without a
                    // request.
                    cancalq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    // The submit button saves with NoticeType 2, the only place that value is
                    // sent. It uses the same add or edit choice as the send button. The screen
                    // closes only if that request returns "true".
                    submitq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            // Unlike the send button, this path does not check sjrDatas, so a save
                            // with no recipients still reaches the server.
                            if (getIntent().getStringExtra("type").equals("add")) {
                                updaDate(2);
                            } else {
                                updaTwoDate(2);
                            }
                        }
                    });
                    ImageView closeq = (ImageView) layoutq.findViewById(R.id.close);
                    // The close icon only dismisses the dialog and leaves the editor open with its
                    // input intact.
                    closeq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    // The dialog layout is built and wired before setContentView and show, so
                    // every button listener is in place when the dialog appears.
                    backDialog.setContentView(layoutq);
                    //使得点击对话框外部不消失对话框
                    backDialog.setCanceledOnTouchOutside(false);
                    // Touches outside the dialog do not dismiss it, so the user has to choose
                    // cancel, submit or close.
                    backDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void requestGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent i = new Intent();
            i.setType("*/*");
            i.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(i, "Select Picture"), 10020);
        } else {
            //调用系统文件管理器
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
     * editText 获得焦点,并显示输入法
     */
    private void showSoftInputFromWindow(EditText editText) {
        // Giving the field focus first makes the window's visible-keyboard mode apply to it.
        // upFile calls this with each new card's caption field.
        editText.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard, so the newest caption is
        // ready for typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Loads the notice named by the "id" extra and rebuilds the editor from it: title, recipients,
     * carbon copies, leading text and one card per non-text block. Each card gets the same layout,
     * JSON payload and delete button it would get when added by hand, so a later save sends it
     * back unchanged.
     */
    private void getDate() {
        try {
            // The loading dialog is dismissed in every outcome of the callback: success, non-200
            // or network error.
            showLoading();
            // The notice id comes from the "id" extra and is added to the path as a string.
            OkGo.<String>get("https://notice.example/api/app/notice/detail/" + getIntent().getStringExtra("id")).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The body is parsed only on HTTP 200, and any other code is reported through
                    // ErrorResponse. xiugaiNoticeModle is assigned here, which is the earliest
                    // point updaTwoDate can use its id.
                    if (response.code() == 200) {
                        xiugaiNoticeModle = new Gson().fromJson(response.body(), NoticeDetailsModle.class);
                        etBiaoti.setText(xiugaiNoticeModle.getTitle());
                        // Each server recipient becomes a PersionModle with the source name in
                        // both name slots and with id and type converted to strings by + "".
                        // updaDate later sends getId, getImId and getName back as SourceId,
                        // SourceType and SourceName.
                        for (int i = 0; i < xiugaiNoticeModle.getAddresseeUserMiddles().size(); i++) {
                            PersionModle modle = new PersionModle(
                                    xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceName(),
                                    xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceId() + "",
                                    xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceName(),
                                    xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceType() + "");
                            sjrDatas.add(modle);
                        }
                        // Entries are appended to the existing lists rather than replacing them,
                        // and the adapter refreshes once after the loop.
                        sjrListAdapter.notifyDataSetChanged();
                        // Carbon copies are rebuilt the same way as recipients, into csrDatas.
                        for (int i = 0; i < xiugaiNoticeModle.getCcUserMiddles().size(); i++) {
                            PersionModle modle = new PersionModle(
                                    xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceName(),
                                    xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceId() + "",
                                    xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceName(),
                                    xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceType() + "");
                            csrDatas.add(modle);
                        }
                        csrListAdapter.notifyDataSetChanged();

                        // The blocks are walked in stored order. A type 1 block at index 0 becomes
                        // the leading text. A type 1 block directly after a card fills that card's
                        // caption. Other types each append one card.
                        for (int i = 0; i < xiugaiNoticeModle.getData().size(); i++) {
                            switch (xiugaiNoticeModle.getData().get(i).getType()) {
                                case 1:
                                    // Only a text block at position 0 reaches etContext. Later
                                    // text blocks are read by the look-ahead in the preceding
                                    // card's case. For example, [1 "a", 2, 1 "b"] gives etContext
                                    // "a" and an image card captioned "b".
                                    if (i == 0) {
                                        etContext.setText(xiugaiNoticeModle.getData().get(i).getText());
                                    }
                                    break;
                                case 2:
                                    // Type 2 is an image block. Its payload keeps only type, file
                                    // and title, so a later save sends the same file reference
                                    // back.
                                    View viewpic = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_pic, null);
                                    ImageView pic = viewpic.findViewById(R.id.pic);
                                    TextView context_textpic = viewpic.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlepic = new AddhuatiDetailsModle();
                                    textmodlepic.setType(2);
                                    textmodlepic.setFile(xiugaiNoticeModle.getData().get(i).getFile());
                                    textmodlepic.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    // The payload string is what updaDate and updaTwoDate parse
                                    // back with Gson, so it must stay a valid AddhuatiDetailsModle
                                    // JSON.
                                    context_textpic.setText(new Gson().toJson(textmodlepic));

                                    // The remote file address from the block is loaded into the
                                    // preview. New uploads in upFile instead preview the local
                                    // path.
                                    Glide.with(AddNewNoticeActivity.this).load(xiugaiNoticeModle.getData().get(i).getFile()).into(pic);
                                    EditText editpic = (EditText) viewpic.findViewById(R.id.edit_text);
                                    // Look-ahead for the caption: the last block has no successor.
                                    // Otherwise a following type 1 block is copied into this
                                    // card's edit_text. Serialization writes a non-blank caption
                                    // as a type 1 block right after its card, so this reverses it.
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editpic.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    // Tags follow the shared counter, so loaded cards and later
                                    // added cards do not repeat a value.
                                    viewpic.setTag(tag);
                                    tag++;
                                    ((ImageView) viewpic.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The listener removes this exact view, so the
                                            // remaining cards keep their relative order for
                                            // serialization.
                                            mainLay.removeView(viewpic);
                                        }
                                    });
                                    // addView appends, so cards appear in the same order as the
                                    // blocks they came from.
                                    mainLay.addView(viewpic);
                                    break;
                                case 3:
                                    // Type 3 is a generic file card carrying the file reference
                                    // and title. Its second line shows the block's author value,
                                    // while cards created in upFile show a byte size there.
                                    View viewswj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                    TextView context_textswj = viewswj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodleswj = new AddhuatiDetailsModle();
                                    textmodleswj.setType(3);
                                    textmodleswj.setFile(xiugaiNoticeModle.getData().get(i).getFile());
                                    textmodleswj.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    context_textswj.setText(new Gson().toJson(textmodleswj));
                                    ((TextView) viewswj.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewswj.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editswj = (EditText) viewswj.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editswj.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewswj.setTag(tag);
                                    tag++;
                                    ((ImageView) viewswj.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewswj);
                                        }
                                    });
                                    mainLay.addView(viewswj);
                                    break;
                                case 4:
                                    // Types 4 to 14, apart from 7 and 13 which use different extra
                                    // rules, each inflate their own layout. They store only type,
                                    // title and author in the payload, with no file. Their title
                                    // and author also fill file_title and file_time.
                                    View viewswz = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_wenzhang, null);
                                    TextView context_textswz = viewswz.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodleswz = new AddhuatiDetailsModle();
                                    textmodleswz.setType(4);
                                    textmodleswz.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodleswz.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textswz.setText(new Gson().toJson(textmodleswz));
                                    ((TextView) viewswz.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewswz.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editswz = (EditText) viewswz.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editswz.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewswz.setTag(tag);
                                    tag++;
                                    ((ImageView) viewswz.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewswz);
                                        }
                                    });
                                    mainLay.addView(viewswz);
                                    break;
                                case 5:
                                    // Type 5: same title and author payload and caption look-ahead
                                    // as type 4, with the view_notice_tongzhi layout.
                                    View viewstz = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_tongzhi, null);
                                    TextView context_textstz = viewstz.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlestz = new AddhuatiDetailsModle();
                                    textmodlestz.setType(5);
                                    textmodlestz.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlestz.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textstz.setText(new Gson().toJson(textmodlestz));
                                    ((TextView) viewstz.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewstz.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editstz = (EditText) viewstz.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editstz.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewstz.setTag(tag);
                                    tag++;
                                    ((ImageView) viewstz.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewstz);
                                        }
                                    });
                                    mainLay.addView(viewstz);
                                    break;
                                case 6:
                                    // Type 6: same pattern with the view_notice_huati layout.
                                    View viewsht = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_huati, null);
                                    TextView context_textsht = viewsht.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlesht = new AddhuatiDetailsModle();
                                    textmodlesht.setType(6);
                                    textmodlesht.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlesht.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textsht.setText(new Gson().toJson(textmodlesht));
                                    ((TextView) viewsht.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewsht.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editsht = (EditText) viewsht.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editsht.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewsht.setTag(tag);
                                    tag++;
                                    ((ImageView) viewsht.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewsht);
                                        }
                                    });
                                    mainLay.addView(viewsht);
                                    break;
                                case 7:
                                    // Type 7 matches the note cards added from the note chooser.
                                    // The payload rebuilt here omits the id that onActivityResult
                                    // stores for new note cards.
                                    View viewsbj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_biji, null);
                                    TextView context_textsbj = viewsbj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlesbj = new AddhuatiDetailsModle();
                                    textmodlesbj.setType(7);
                                    textmodlesbj.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlesbj.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textsbj.setText(new Gson().toJson(textmodlesbj));
                                    ((TextView) viewsbj.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewsbj.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editsbj = (EditText) viewsbj.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editsbj.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewsbj.setTag(tag);
                                    tag++;
                                    ((ImageView) viewsbj.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewsbj);
                                        }
                                    });
                                    mainLay.addView(viewsbj);
                                    break;
                                case 8:
                                    // Type 8 matches the single-item cards added from the
                                    // collection chooser. As with type 7, the id is not restored
                                    // from the loaded block.
                                    View viewssc = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_shouchang, null);
                                    TextView context_textssc = viewssc.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlessc = new AddhuatiDetailsModle();
                                    textmodlessc.setType(8);
                                    textmodlessc.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlessc.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textssc.setText(new Gson().toJson(textmodlessc));
                                    ((TextView) viewssc.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewssc.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editssc = (EditText) viewssc.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editssc.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewssc.setTag(tag);
                                    tag++;
                                    ((ImageView) viewssc.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewssc);
                                        }
                                    });
                                    mainLay.addView(viewssc);
                                    break;
                                case 9:
                                    // Type 9: same title and author pattern with the
                                    // view_notice_zhanneixin layout.
                                    View viewsznx = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_zhanneixin, null);
                                    TextView context_textsznx = viewsznx.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlesznx = new AddhuatiDetailsModle();
                                    textmodlesznx.setType(9);
                                    textmodlesznx.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlesznx.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textsznx.setText(new Gson().toJson(textmodlesznx));
                                    ((TextView) viewsznx.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewsznx.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editsznx = (EditText) viewsznx.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editsznx.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewsznx.setTag(tag);
                                    tag++;
                                    ((ImageView) viewsznx.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewsznx);
                                        }
                                    });
                                    mainLay.addView(viewsznx);
                                    break;
                                case 10:
                                    // Type 10: same pattern with the view_notice_xiaozu layout.
                                    View viewsxz = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_xiaozu, null);
                                    TextView context_textsxz = viewsxz.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlesxz = new AddhuatiDetailsModle();
                                    textmodlesxz.setType(10);
                                    textmodlesxz.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlesxz.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textsxz.setText(new Gson().toJson(textmodlesxz));
                                    ((TextView) viewsxz.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewsxz.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editsxz = (EditText) viewsxz.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editsxz.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewsxz.setTag(tag);
                                    tag++;
                                    ((ImageView) viewsxz.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewsxz);
                                        }
                                    });
                                    mainLay.addView(viewsxz);
                                    break;
                                case 11:
                                    // Type 11: same pattern with the view_notice_huiyi layout.
                                    View viewshy = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_huiyi, null);
                                    TextView context_textshy = viewshy.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodleshy = new AddhuatiDetailsModle();
                                    textmodleshy.setType(11);
                                    textmodleshy.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodleshy.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textshy.setText(new Gson().toJson(textmodleshy));
                                    ((TextView) viewshy.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewshy.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editshy = (EditText) viewshy.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editshy.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewshy.setTag(tag);
                                    tag++;
                                    ((ImageView) viewshy.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewshy);
                                        }
                                    });
                                    mainLay.addView(viewshy);
                                    break;
                                case 12:
                                    // Type 12 is the type given to collection items with attribute
                                    // value 2 in onActivityResult. Here it is rebuilt with the
                                    // view_notice_shouchangwjj layout instead of
                                    // view_notice_wenjianjia.
                                    View viewsscwjj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_shouchangwjj, null);
                                    TextView context_textsscwjj = viewsscwjj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlesscwjj = new AddhuatiDetailsModle();
                                    textmodlesscwjj.setType(12);
                                    textmodlesscwjj.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlesscwjj.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textsscwjj.setText(new Gson().toJson(textmodlesscwjj));
                                    ((TextView) viewsscwjj.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewsscwjj.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editsscwjj = (EditText) viewsscwjj.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editsscwjj.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewsscwjj.setTag(tag);
                                    tag++;
                                    ((ImageView) viewsscwjj.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewsscwjj);
                                        }
                                    });
                                    mainLay.addView(viewsscwjj);
                                    break;
                                case 13:
                                    // Type 13 is the type given to note items with attribute value
                                    // 2. Here it is rebuilt with the view_notice_bijiwjj layout.
                                    View viewsbjwjj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_bijiwjj, null);
                                    TextView context_textsbjwjj = viewsbjwjj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlesbjwjj = new AddhuatiDetailsModle();
                                    textmodlesbjwjj.setType(13);
                                    textmodlesbjwjj.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlesbjwjj.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textsbjwjj.setText(new Gson().toJson(textmodlesbjwjj));
                                    ((TextView) viewsbjwjj.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewsbjwjj.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editsbjwjj = (EditText) viewsbjwjj.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editsbjwjj.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewsbjwjj.setTag(tag);
                                    tag++;
                                    ((ImageView) viewsbjwjj.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewsbjwjj);
                                        }
                                    });
                                    mainLay.addView(viewsbjwjj);
                                    break;
                                case 14:
                                    // Type 14: same title and author pattern with the
                                    // view_notice_shenpi layout. Block types outside 1 to 14 match
                                    // no case and are dropped silently.
                                    View viewssp = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_shenpi, null);
                                    TextView context_textssp = viewssp.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle textmodlessp = new AddhuatiDetailsModle();
                                    textmodlessp.setType(14);
                                    textmodlessp.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textmodlessp.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    context_textssp.setText(new Gson().toJson(textmodlessp));
                                    ((TextView) viewssp.findViewById(R.id.file_title)).setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    ((TextView) viewssp.findViewById(R.id.file_time)).setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText editssp = (EditText) viewssp.findViewById(R.id.edit_text);
                                    if (i != xiugaiNoticeModle.getData().size() - 1) {
                                        if (xiugaiNoticeModle.getData().get(i + 1).getType() == 1) {
                                            editssp.setText(xiugaiNoticeModle.getData().get(i + 1).getText());
                                        }
                                    }
                                    viewssp.setTag(tag);
                                    tag++;
                                    ((ImageView) viewssp.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mainLay.removeView(viewssp);
                                        }
                                    });
                                    mainLay.addView(viewssp);
                                    break;
                            }
                        }
                    } else {
                        dismissLoading();
                        // A non-200 body is read as ErrorResponse. Its message is shown only when
                        // Gson yields an object.
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On network or parse failure, the library's default handling runs first, then
                    // the loading dialog is closed. No message is shown here.
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while the request is built are only printed, so the screen stays
            // open with whatever it already shows.
            e.printStackTrace();
        }
    }

    /**
     * Creates a notice with a PUT. fs becomes NoticeType (1 from send, 2 from the leave dialog's
     * submit). The body combines both person arrays, the untrimmed title, the Content block list
     * and FolderId from getFid. The screen closes with RESULT_OK only when the server replies
     * exactly "true".
     */
    private void updaDate(int fs) {
        try {
            showLoading();
            // Each recipient becomes {SourceType: getImId, SourceId: getId, SourceName: getName},
            // in list order.
            JSONArray sjr = new JSONArray();
            for (int i = 0; i < sjrDatas.size(); i++) {
                JSONObject js = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(i).getName() + " type:" + sjrDatas.get(i).getImId() + " id:" + sjrDatas.get(i).getId());
                js.put("SourceType", sjrDatas.get(i).getImId());
                js.put("SourceId", sjrDatas.get(i).getId());
                js.put("SourceName", sjrDatas.get(i).getName());
                sjr.put(js);
            }
            // Carbon copies use the same three keys. An empty csrDatas yields an empty array
            // rather than a missing key.
            JSONArray csr = new JSONArray();
            for (int i = 0; i < csrDatas.size(); i++) {
                JSONObject js = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(i).getName() + " type:" + csrDatas.get(i).getImId() + " id:" + csrDatas.get(i).getId());
                js.put("SourceType", csrDatas.get(i).getImId());
                js.put("SourceId", csrDatas.get(i).getId());
                js.put("SourceName", csrDatas.get(i).getName());
                csr.put(js);
            }
            // Content order is: leading text if not blank, then for each card its stored payload
            // followed by its caption if not blank. For example, body "hi" with one image card
            // captioned "ok" gives [{type 1, "hi"}, {type 2}, {type 1, "ok"}].
            List<AddhuatiDetailsModle> modles = new ArrayList<>();
            if (!etContext.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle textmodle = new AddhuatiDetailsModle();
                textmodle.setType(1);
                textmodle.setText(etContext.getText().toString().trim());
                modles.add(textmodle);
            }
            // Starting at 1 skips child 0 of mainLay. Every later child must contain
            // content_jsontext and edit_text, which holds for the card layouts whose caption
            // fields this class fills.
            for (int i = 1; i < mainLay.getChildCount(); i++) {
                TextView context_text = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
                EditText edit_text = mainLay.getChildAt(i).findViewById(R.id.edit_text);
                // The card's JSON is parsed back into AddhuatiDetailsModle and added unchanged, so
                // whatever was stored when the card was built is what the server receives.
                AddhuatiDetailsModle rmodle = new Gson().fromJson(context_text.getText().toString(), AddhuatiDetailsModle.class);
                modles.add(rmodle);
                // Text blocks are trimmed and blank ones are skipped, so an empty caption adds
                // nothing to Content.
                if (!edit_text.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle textmodle = new AddhuatiDetailsModle();
                    textmodle.setType(1);
                    textmodle.setText(edit_text.getText().toString().trim());
                    modles.add(textmodle);
                }
            }
            // Content is the block list serialized to a JSON string and placed as a string value
            // inside the request JSON, not as a nested array.
            OkGo.<String>put("https://notice.example/api/app/notice/add").upJson(
                    new JSONObject()
                            .put("AddresseeUserMiddles", sjr)
                            .put("CcUserMiddles", csr)
                            .put("Title", etBiaoti.getText().toString())
                            .put("Content", new Gson().toJson(modles))
                            .put("NoticeType", fs)
                            .put("FolderId", getFid)
            ).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Only a body of exactly "true" counts as success. A 200 with any other
                        // body closes the loading dialog and leaves the screen open without a
                        // message.
                        if ("true".equals(response.body())) {
                            ToastUtils.show("操作成功");
                            // RESULT_OK tells the activity that started this one that a notice was
                            // saved.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        dismissLoading();
                        // Error bodies are parsed as ErrorResponse, and their message is toasted
                        // when present.
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network failures only close the loading dialog, so the user can retry from
                    // the same screen.
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            // A JSONException from put, or any other failure while the body is built, is printed
            // and the request is never sent.
            e.printStackTrace();
        }
    }

    /**
     * Edits the loaded notice with a POST. Recipients, carbon copies and Content are built exactly
     * as in updaDate. The body carries Id from xiugaiNoticeModle instead of FolderId, so it
     * depends on getDate having finished.
     */
    private void updaTwoDate(int fs) {
        try {
            showLoading();
            // Same recipient array as in updaDate.
            JSONArray sjr = new JSONArray();
            for (int i = 0; i < sjrDatas.size(); i++) {
                JSONObject js = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(i).getName() + " type:" + sjrDatas.get(i).getImId() + " id:" + sjrDatas.get(i).getId());
                js.put("SourceType", sjrDatas.get(i).getImId());
                js.put("SourceId", sjrDatas.get(i).getId());
                js.put("SourceName", sjrDatas.get(i).getName());
                sjr.put(js);
            }
            JSONArray csr = new JSONArray();
            for (int i = 0; i < csrDatas.size(); i++) {
                JSONObject js = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(i).getName() + " type:" + csrDatas.get(i).getImId() + " id:" + csrDatas.get(i).getId());
                js.put("SourceType", csrDatas.get(i).getImId());
                js.put("SourceId", csrDatas.get(i).getId());
                js.put("SourceName", csrDatas.get(i).getName());
                csr.put(js);
            }
            // Same block ordering as in updaDate: leading text, then each card followed by its
            // non-blank caption.
            List<AddhuatiDetailsModle> modles = new ArrayList<>();
            if (!etContext.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle textmodle = new AddhuatiDetailsModle();
                textmodle.setType(1);
                textmodle.setText(etContext.getText().toString().trim());
                modles.add(textmodle);
            }
            for (int i = 1; i < mainLay.getChildCount(); i++) {
                TextView context_text = mainLay.getChildAt(i).findViewById(R.id.content_jsontext);
                EditText edit_text = mainLay.getChildAt(i).findViewById(R.id.edit_text);
                AddhuatiDetailsModle rmodle = new Gson().fromJson(context_text.getText().toString(), AddhuatiDetailsModle.class);
                modles.add(rmodle);
                if (!edit_text.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle textmodle = new AddhuatiDetailsModle();
                    textmodle.setType(1);
                    textmodle.setText(edit_text.getText().toString().trim());
                    modles.add(textmodle);
                }
            }
            // Id is read from the loaded notice. Saving before the load response arrives fails in
            // this try block and is only printed.
            OkGo.<String>post("https://notice.example/api/app/notice/edit").upJson(
                    new JSONObject()
                            .put("AddresseeUserMiddles", sjr)
                            .put("CcUserMiddles", csr)
                            .put("Title", etBiaoti.getText().toString())
                            .put("Content", new Gson().toJson(modles))
                            .put("NoticeType", fs)
                            .put("Id", xiugaiNoticeModle.getId())
            ).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // As with create, only the literal body "true" counts as success and
                        // closes the screen with RESULT_OK.
                        if ("true".equals(response.body())) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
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

    /**
     * Handles every picker started from this screen, keyed by request code. Results other than
     * RESULT_OK are ignored, so a cancelled picker leaves the editor unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Collection chooser result. Items with attribute value 2 become folder cards of
                // type 12 titled by getFolderName with the item's own id. All others become type 8
                // cards with getMiddleId as id, showing the owner's name in the subtitle.
                case 10007:
                    if (data != null) {
                        //选择
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        // Chosen items are appended as cards with no duplicate check, so choosing
                        // the same item twice adds two cards.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {
                                View viewssc = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_shouchang, null);
                                TextView context_textssc = viewssc.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle textmodlessc = new AddhuatiDetailsModle();
                                textmodlessc.setType(8);
                                textmodlessc.setTitle(list.get(i).getTitle());
                                textmodlessc.setId(list.get(i).getMiddleId());
                                // The type 8 payload keeps the author from the item's data, while
                                // the visible subtitle uses that data's name.
                                textmodlessc.setAuthor(list.get(i).getData().getAuthor());
                                context_textssc.setText(new Gson().toJson(textmodlessc));
                                ((TextView) viewssc.findViewById(R.id.file_title)).setText(list.get(i).getTitle());
                                ((TextView) viewssc.findViewById(R.id.file_time)).setText("来自-" + list.get(i).getData().getName() + "的收藏");
                                viewssc.setTag(tag);
                                tag++;
                                ((ImageView) viewssc.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(viewssc);
                                    }
                                });
                                mainLay.addView(viewssc);
                            } else {
                                // Folder cards share the view_notice_wenjianjia layout with note
                                // folders. Only the payload type, 12 here and 13 for notes, tells
                                // them apart when sent.
                                View viewfj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView context_textfj = viewfj.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle textmodlefj = new AddhuatiDetailsModle();
                                textmodlefj.setType(12);
                                textmodlefj.setTitle(list.get(i).getFolderName());
                                textmodlefj.setId(list.get(i).getId());
                                context_textfj.setText(new Gson().toJson(textmodlefj));
                                ((TextView) viewfj.findViewById(R.id.file_title)).setText(list.get(i).getFolderName());
                                viewfj.setTag(tag);
                                tag++;
                                ((ImageView) viewfj.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(viewfj);
                                    }
                                });
                                mainLay.addView(viewfj);
                            }
                        }
                    }
                    break;
                // Both gallery and camera results arrive here. Paths are gathered in selection
                // order and sent to upFile only when at least one was returned.
                case 10002:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).getPath());
                    }
                    if (paths.size() > 0) {
                        upFile(paths);
                    }
                    break;
                // Note chooser result. Items with attribute value 2 become type 13 folder cards,
                // and all others become type 7 note cards whose subtitle names the note's owner.
                case 10004:
                    if (data != null) {
                        //选择
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {
                                View viewbj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_biji, null);
                                TextView context_textbj = viewbj.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle textmodlebj = new AddhuatiDetailsModle();
                                textmodlebj.setType(7);//笔记的type固定为7
                                textmodlebj.setTitle(list.get(i).getTitle());
                                textmodlebj.setId(list.get(i).getMiddleId());//笔记的MiddleId
                                textmodlebj.setAuthor(list.get(i).getName());//笔记的name
                                context_textbj.setText(new Gson().toJson(textmodlebj));
                                ((TextView) viewbj.findViewById(R.id.file_title)).setText(list.get(i).getTitle());
                                ((TextView) viewbj.findViewById(R.id.file_time)).setText("来自-" + list.get(i).getName() + "的笔记");
                                viewbj.setTag(tag);
                                tag++;
                                ((ImageView) viewbj.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(viewbj);
                                    }
                                });
                                mainLay.addView(viewbj);
                            } else {
                                View viewfj = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView context_textfj = viewfj.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle textmodlefj = new AddhuatiDetailsModle();
                                // Note folders use type 13 with the folder name as title and the
                                // item's own id, mirroring type 12 for collection folders.
                                textmodlefj.setType(13);
                                textmodlefj.setTitle(list.get(i).getFolderName());
                                textmodlefj.setId(list.get(i).getId());
                                context_textfj.setText(new Gson().toJson(textmodlefj));
                                ((TextView) viewfj.findViewById(R.id.file_title)).setText(list.get(i).getFolderName());
                                viewfj.setTag(tag);
                                tag++;
                                ((ImageView) viewfj.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(viewfj);
                                    }
                                });
                                mainLay.addView(viewfj);
                            }
                        }
                    }
                    break;
                // Recipient picker result, merged into sjrDatas. A person whose id is not yet
                // present is appended. A person whose id is already present is dropped, unless the
                // id is "0", in which case it is appended only if no existing entry has the same
                // name.
                case 10005:
                    if (data != null) {
                        //选择
                        ArrayList<PersionModle> list = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            Log.e("e:", "sjr:" + list.get(i).getName() + " type:" + list.get(i).getImId() + " id:" + list.get(i).getId());
                            // Scan for an existing entry with the same id string, stopping at the
                            // first match.
                            boolean isHave = false;
                            for (int x = 0; x < sjrDatas.size(); x++) {
                                if (sjrDatas.get(x).getId().equals(list.get(i).getId())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            if (isHave) {//相同
                                //当id等于0，进一步判断
                                if (list.get(i).getId().equals("0")) {
                                    // For id "0" the name decides. For example, existing ("0", A)
                                    // plus incoming ("0", B) adds B, while incoming ("0", A) is
                                    // skipped.
                                    boolean nameSame = false;
                                    for (int y = 0; y < sjrDatas.size(); y++) {
                                        // The scan keeps going after a match, but the result is
                                        // the same, since only whether some name matched is used.
                                        if (sjrDatas.get(y).getName().equals(list.get(i).getName())) {
                                            nameSame = true;
                                        }
                                    }
                                    if (!nameSame) {
                                        // Names are compared only against entries present before
                                        // this result, plus those already appended earlier in this
                                        // loop.
                                        sjrDatas.add(list.get(i));
                                    }
                                } else {
                                    //直接过滤掉
                                }
                            } else {
                                // A new id is appended in picker order after the existing
                                // recipients.
                                sjrDatas.add(list.get(i));
                            }
                        }
                        // One refresh after the whole merge updates the recipient row.
                        sjrListAdapter.notifyDataSetChanged();
                    }
                    break;
                // Carbon-copy picker result, merged into csrDatas with the same id rule and the id
                // "0" name rule as recipients.
                case 10006:
                    if (data != null) {
                        //选择
                        ArrayList<PersionModle> list = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            Log.e("e:", "csr:" + list.get(i).getName() + " type:" + list.get(i).getImId() + " id:" + list.get(i).getId());
                            // Duplicates are checked only against csrDatas, so the same person may
                            // appear both as recipient and as carbon copy.
                            boolean isHave = false;
                            for (int x = 0; x < csrDatas.size(); x++) {
                                if (csrDatas.get(x).getId().equals(list.get(i).getId())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            if (isHave) {//相同
                                //当id等于0，进一步判断
                                if (list.get(i).getId().equals("0")) {
                                    boolean nameSame = false;
                                    for (int y = 0; y < csrDatas.size(); y++) {
                                        if (csrDatas.get(y).getName().equals(list.get(i).getName())) {
                                            nameSame = true;
                                        }
                                    }
                                    if (!nameSame) {
                                        csrDatas.add(list.get(i));
                                    }
                                } else {
                                    //直接过滤掉
                                }
                            } else {
                                csrDatas.add(list.get(i));
                            }
                        }
                        // One refresh after the merge updates the carbon-copy row.
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;
                // File picker result. LFilePicker returns the chosen paths in the "paths" extra,
                // which go straight to upFile.
                case 10020:
                    if (data != null) {
                        upFile(data.getStringArrayListExtra("paths"));
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the given local files in one multipart request and adds one card per entry of the
     * JSON array that comes back. Entries with fileType "image" become type 2 picture cards; all
     * others become type 3 file cards. The list must hold at least one path, since its first
     * element is logged and measured before the request.
     */
    public void upFile(final List<String> imgPaths) {
        // Loading is shown before validation, so each early return below dismisses it again.
        showLoading();
        Log.e("path:", imgPaths.get(0));
        // Files are checked in order, and one failure stops the whole batch before anything is
        // sent.
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            File f = null;
            try {
                f = new File(imgPaths.get(i));
            } catch (Exception e) {
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // Each file must be at most 2000 * 1024 * 1024 = 2,097,152,000 bytes. A file of
            // 2,097,152,001 bytes aborts the upload with a toast.
            if (f.length() > 2000 * 1024 * 1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(f);
        }
        // Only the first file's length is recorded. Every non-image card from this batch shows
        // that value, such as "2048b" for a first file of 2048 bytes.
        filesize = files.get(0).length();
        // All files go under the single form field "file" in one request.
        OkGo.<String>post("https://notice.example/api/app/file/uploads").headers("Authorization", token).addFileParams("file", files).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                if (response.code() == 200) {
                    try {
                        // The body is expected to be a JSON array of upload results. A body that
                        // does not parse is printed and adds no cards.
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is re-serialized and read as FjModle. Its fileType
                            // chooses the card kind, and its absolutePath becomes the block's file
                            // reference.
                            FjModle rmodle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                            if (rmodle.getFileType().equals("image")) {
                                View view = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_pic, null);
                                ImageView iv = view.findViewById(R.id.pic);
                                TextView context_text = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle textmodle = new AddhuatiDetailsModle();
                                // The payload stores the server path and file name. This is what
                                // Content later sends for the picture.
                                textmodle.setType(2);
                                textmodle.setFile(rmodle.getAbsolutePath());
                                textmodle.setTitle(rmodle.getFileName());
                                context_text.setText(new Gson().toJson(textmodle));
                                // The preview loads the local path at the same index, which
                                // assumes the server returns results in upload order.
                                Glide.with(AddNewNoticeActivity.this).load(imgPaths.get(i)).into(iv);
                                EditText edit_text = (EditText) view.findViewById(R.id.edit_text);
                                // Focusing the new card's caption shows the keyboard so a caption
                                // can be typed at once. Every later card in the batch takes the
                                // focus in turn, so the last card keeps it.
                                showSoftInputFromWindow(edit_text);
                                // Like every other card, the new view takes the next counter value
                                // as its tag.
                                view.setTag(tag);
                                tag++;
                                ((ImageView) view.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Removing the view drops its payload and caption from the
                                        // next save.
                                        mainLay.removeView(view);
                                    }
                                });
                                // New cards are appended after all existing ones, whatever card is
                                // currently focused.
                                mainLay.addView(view);
                            } else {
                                // Any fileType other than "image" becomes a type 3 card with the
                                // server path and file name. Its size label comes from filesize
                                // rather than from the result entry.
                                View view = LayoutInflater.from(AddNewNoticeActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                TextView context_text = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle textmodle = new AddhuatiDetailsModle();
                                textmodle.setType(3);
                                textmodle.setFile(rmodle.getAbsolutePath());
                                textmodle.setTitle(rmodle.getFileName());
                                context_text.setText(new Gson().toJson(textmodle));
                                ((TextView) view.findViewById(R.id.file_title)).setText(rmodle.getFileName());
                                ((TextView) view.findViewById(R.id.file_time)).setText(filesize + "b");
                                EditText edit_text = (EditText) view.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(edit_text);
                                view.setTag(tag);
                                tag++;
                                ((ImageView) view.findViewById(R.id.delet)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);

                            }
                        }
                    } catch (JSONException e) {
                        // A malformed result array is only printed. Cards already added by earlier
                        // loop iterations stay in place.
                        e.printStackTrace();
                    }
                } else {
                    dismissLoading();
                    // Non-200 bodies are passed unchanged to the base class error toast.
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
                // A failed upload only closes the loading dialog. No card is added and the local
                // files stay unchanged.
                super.onError(response);
                dismissLoading();
            }
        });

    }
}
