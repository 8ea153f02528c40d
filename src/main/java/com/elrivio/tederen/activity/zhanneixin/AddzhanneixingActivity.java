/*
 * Composes an internal letter: a title, a first body text, addressee and copy lists, and a
 * vertical stack of attachment cards, all serialised into one JSON body that is sent with a PUT.
 * Each card added to mainLay keeps its own block as JSON in a content_jsontext view, and most
 * cards also have an edit_text for the text that follows the card. Building the request only has
 * to walk the card views in order. Cards come from onActivityResult, either directly from a picker
 * or through upFile's upload. When opened with type "xiugai", getDate first loads an existing
 * letter and rebuilds the same views, and the send button and the back dialog choose between
 * updaDate and updaTwoDate by that same type extra.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.adapter.SjrListAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinBianjiModle;
import com.elrivio.tederen.base.MyNochActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddzhanneixingActivity extends MyNochActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Title input; its text is sent as Title exactly as typed, without trimming.
     */
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    /**
     * Leading body text; it is sent trimmed as the first type 1 block when not blank, and when
     * editing it is filled only from a type 1 block at index 0 of the loaded data.
     */
    @BindView(R.id.et_context)
    EditText etContext;

    /**
     * Vertical body container. Child 0 is the fixed top part, and every child from index 1 onward
     * is treated as a card. That is why the serialising loops start at 1 and the back button
     * counts a child count of 1 or less as no cards.
     */
    @BindView(R.id.mainLay)
    LinearLayout mainLay;

    /**
     * Attachment toggle button; its icon switches between blue_add when the llAdd panel is open
     * and wadd or wrate_add when it is closed.
     */
    @BindView(R.id.image_add)
    ImageView imageAdd;

    /**
     * Horizontal list of addressees, backed by sjrDatas.
     */
    @BindView(R.id.recyclerView_sjr)
    RecyclerView recyclerViewSjr;
    /**
     * Horizontal list of copy recipients, backed by csrDatas.
     */
    @BindView(R.id.recyclerView_csr)
    RecyclerView recyclerViewCsr;

    /**
     * Attachment panel holding the note, file, collection, picture and camera buttons; the ziti
     * and image_add cases show or hide it.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Font panel, shown only while isZtShow is true.
     */
    @BindView(R.id.ll_zt)
    LinearLayout llZt;

    @BindView(R.id.ziti)
    ImageView ziti;

    /**
     * Folder id from the intent extra "fid", 0 when absent; only updaDate sends it, as FolderId.
     */
    int getFid=0;
    /**
     * Replaced by a new PopupWindow every time showmemuPop runs; the item click handlers dismiss
     * the current one.
     */
    private PopupWindow memuPop;
    /**
     * Unsaved-changes dialog, created anew on each back press that finds content.
     */
    Dialog backDialog;

    SjrListAdapter sjrListAdapter;
    /**
     * Addressees, in display order, each sent as one element of AddresseeUserMiddles. Entries come
     * from the "sl" extras, from getDate, or from request 10005, and the row delete removes them
     * through the adapter. Send is refused while this list is empty.
     */
    List<PersionModle> sjrDatas = new ArrayList<>();
    SjrListAdapter csrListAdapter;
    /**
     * Copy recipients, filled and sent in the same way as sjrDatas but under CcUserMiddles and
     * request 10006; this list may stay empty.
     */
    List<PersionModle> csrDatas = new ArrayList<>();
    /**
     * Letter loaded by getDate in "xiugai" mode; updaTwoDate reads its id, so the load must have
     * succeeded before an update is sent.
     */
    ZhanneixinBianjiModle xiugaiNoticeModle;

    /**
     * Sent as MissiveType on every save; the title popup changes it, and so do initData and
     * getDate.
     */
    int zhanneixintype=1;//1站内信 2匿名信
    /**
     * True while the attachment panel llAdd is open; the ziti, image_add and jianpan cases keep it
     * consistent with the panel's visibility.
     */
    boolean isAddShow=false;
    /**
     * True while the font panel llZt is open; opening the attachment panel resets it to false, so
     * at most one panel shows at a time.
     */
    boolean isZtShow=false;

    /**
     * Running counter stamped on each new card with setTag and then incremented, so cards carry 0,
     * 1, 2 and so on in creation order. Removing a card never gives its number back.
     */
    int tag=0;
    /**
     * Byte length of the first file passed to upFile, shown with a "b" suffix on every file card
     * that call creates.
     */
    long filesize=0;

    @Override
    protected int getContentLayoutId() {
        // Layout that supplies every view bound above, including mainLay and the two recipient
        // lists.
        return R.layout.activity_add_zhanneixin;
    }

    /**
     * Starts the composer to write a new letter ("add"), so no addressee is preset and fid stays 0.
     */
    public static void tothis(Context context){
        Intent intent=new Intent(context,AddzhanneixingActivity.class);
        // "add" matches neither "sl" nor "xiugai", so initWidget presets no addressee, initData
        // loads nothing, and saving goes through updaDate.
        intent.putExtra("type", "add");
        context.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Read here so the FolderId sent by updaDate reflects the launching screen; callers that
        // pass no "fid" get 0.
        getFid=getIntent().getIntExtra("fid",0);
        // Keeps the horizontal list from taking focus, so focus stays on the text fields, where
        // showSoftInputFromWindow puts it at the end of this method.
        recyclerViewSjr.setFocusable(false);
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(this);
        linearLayoutManager0.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerViewSjr.setLayoutManager(linearLayoutManager0);
        sjrListAdapter = new SjrListAdapter(sjrDatas);
        // In "sl" mode one addressee is preset from the extras name, id (an int, made into a
        // String, "0" when missing) and pic. Its fourth argument is "0", the slot that getDate
        // fills with the recipient's SourceType and that the save methods send as SourceType
        // through getImId.
        if ("sl".equals(getIntent().getStringExtra("type"))){
            sjrDatas.add(new PersionModle(getIntent().getStringExtra("name"),getIntent().getIntExtra("id",0)+"",getIntent().getStringExtra("pic"),"0"));
        }
        sjrListAdapter.openLoadAnimation();
        // Tapping any child view of an addressee chip removes that chip; the adapter's position
        // selects the entry, and the next save no longer includes it.
        sjrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sjrListAdapter.remove(position);
            }
        });
        recyclerViewSjr.setAdapter(sjrListAdapter);

        // The copy-recipient list is set up like the addressee list, but nothing is preset in any
        // launch mode.
        recyclerViewCsr.setFocusable(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerViewCsr.setLayoutManager(linearLayoutManager1);
        csrListAdapter = new SjrListAdapter(csrDatas);
        csrListAdapter.openLoadAnimation();
        // Chip removal for copy recipients works the same way as for addressees.
        csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                csrListAdapter.remove(position);
            }
        });
        recyclerViewCsr.setAdapter(csrListAdapter);
        // This two-argument overload, unlike the one-argument private method below, is given the
        // activity as well; it puts focus on the body field when the screen opens.
        showSoftInputFromWindow(AddzhanneixingActivity.this,etContext);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only "xiugai" fetches an existing letter. The MissiveType extra (1 when absent) picks
        // the heading before the network reply arrives, and getDate then replaces zhanneixintype
        // with the server's value.
        if ("xiugai".equals(getIntent().getStringExtra("type"))){
            zhanneixintype=getIntent().getIntExtra("MissiveType",1);
            title.setText(zhanneixintype==1?"站内信":"匿名信");
            getDate();
        }
    }


    /**
     * Loads the letter named by the String extra "id" and rebuilds the screen from it: title,
     * addressees, copy recipients, then one card per non-text block. It is asynchronous; the views
     * fill in only when the GET succeeds, and a non-200 reply only shows the server's error
     * message.
     */
    private void getDate(){
        try {
            showLoading();
            // The id extra is read as a String and appended to the missive path, so it is used
            // exactly as the caller passed it.
            GetRequest request = OkGo.get("https://app.example/api/app/missive/"+ getIntent().getStringExtra("id"));
            // Every request in this class sends the same token in the Authorization header.
            request.headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Gson maps the whole body onto ZhanneixinBianjiModle; the recipient lists
                        // and the data blocks below are read from it.
                        xiugaiNoticeModle = new Gson().fromJson(response.body(), ZhanneixinBianjiModle .class);
                        etBiaoti.setText(xiugaiNoticeModle.getTitle());
                        zhanneixintype=xiugaiNoticeModle.getMissiveType();
                        // Loaded recipients are appended after any already present; with "xiugai"
                        // nothing is preset, so the lists mirror the server's order.
                        for (int i = 0; i < xiugaiNoticeModle.getAddresseeUserMiddles().size(); i++) {
                            // Loaded recipients get an empty picture; their SourceType is kept as
                            // the fourth constructor argument, which is sent back as SourceType.
                            PersionModle m = new PersionModle(xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceName(), xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceId() + "","",xiugaiNoticeModle.getAddresseeUserMiddles().get(i).getSourceType()+"");
                            sjrDatas.add(m);
                        }
                        // Called once after the loop so the chip row redraws with every loaded
                        // addressee.
                        sjrListAdapter.notifyDataSetChanged();
                        // Copy recipients are rebuilt in the same way, keeping their SourceType in
                        // the fourth argument.
                        for (int i = 0; i < xiugaiNoticeModle.getCcUserMiddles().size(); i++) {
                            PersionModle m = new PersionModle(xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceName(), xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceId() + "","",xiugaiNoticeModle.getCcUserMiddles().get(i).getSourceType()+"");
                            csrDatas.add(m);
                        }
                        csrListAdapter.notifyDataSetChanged();
                        // Rebuilds the body from the typed blocks. A type 1 block at index 0 goes
                        // to etContext, and a type 1 block right after a card goes into that
                        // card's edit_text. For example, [text A, picture P, text B, file F] gives
                        // etContext=A, then a picture card whose edit text is B, then a file card
                        // with an empty edit text, because F is last. A text block that follows
                        // another text block at a later index is dropped.
                        for (int i = 0; i < xiugaiNoticeModle.getData().size(); i++) {
                            switch (xiugaiNoticeModle.getData().get(i).getType()) {
                                case 1:
                                    // Only the very first block can fill etContext; later type 1
                                    // blocks are handled by the card cases that look ahead one
                                    // index.
                                    if (i==0){
                                        //***type 1文本
                                        etContext.setText(xiugaiNoticeModle.getData().get(i).getText());
                                    }
                                    break;
                                case 2:
                                    //***图片
                                    final View viewpic = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_pic, null);
                                    ImageView imageView = viewpic.findViewById(R.id.pic);
                                    TextView textView = viewpic.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle modle1=new AddhuatiDetailsModle();
                                    modle1.setType(2);
                                    modle1.setFile(xiugaiNoticeModle.getData().get(i).getFile());
                                    modle1.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textView.setText(new Gson().toJson(modle1));
                                    // The preview loads from the server path stored in the block,
                                    // whereas upFile previews from the local path.
                                    Glide.with(AddzhanneixingActivity.this).load(xiugaiNoticeModle.getData().get(i).getFile()).into(imageView);
                                    EditText editText=viewpic.findViewById(R.id.edit_text);
                                    // The bounds check comes first so the last block never looks
                                    // at i+1; when the next block is text, it becomes this card's
                                    // caption.
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        editText.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    // Loaded cards take the same running tag numbers as cards
                                    // added later, continuing from the current counter.
                                    viewpic.setTag(tag);
                                    tag++;
                                    // Removing the card from mainLay is enough to drop its block
                                    // and caption from the next save, because saving reads only
                                    // the views that are present.
                                    viewpic.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewpic);
                                        }
                                    });
                                    mainLay.addView(viewpic);
                                    break;
                                case 3:
                                    //***文件
                                    final View viewswj = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                    TextView textView1 = viewswj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  modle2= new AddhuatiDetailsModle();
                                    modle2.setType(3);
                                    modle2.setFile(xiugaiNoticeModle.getData().get(i).getFile());
                                    modle2.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    textView1.setText(new Gson().toJson(modle2));
                                    TextView file_title = viewswj.findViewById(R.id.file_title);
                                    file_title.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time = viewswj.findViewById(R.id.file_time);
                                    file_time.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et3=viewswj.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et3.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewswj.setTag(tag);
                                    tag++;
                                    viewswj.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewswj);
                                        }
                                    });
                                    mainLay.addView(viewswj);
                                    break;
                                case 4:
                                    //***文章
                                        final View viewswz = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_wenzhang, null);
                                    TextView textView2 = viewswz.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  modle3= new AddhuatiDetailsModle();
                                    modle3.setType(4);
                                    modle3.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    modle3.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView2.setText(new Gson().toJson(modle3));
                                    TextView title = viewswz.findViewById(R.id.file_title);
                                    title.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time1 = viewswz.findViewById(R.id.file_time);
                                    file_time1.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et4=viewswz.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et4.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewswz.setTag(tag);
                                    tag++;
                                    viewswz.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewswz);
                                        }
                                    });
                                    mainLay.addView(viewswz);
                                    break;
                                case 5:

                                    //***通知
                                    final View viewswtz = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_tongzhi, null);
                                    TextView textView3 = viewswtz.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  modle4= new AddhuatiDetailsModle();
                                    modle4.setType(5);
                                    modle4.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    modle4.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView3.setText(new Gson().toJson(modle4));
                                    TextView file_title1 = viewswtz.findViewById(R.id.file_title);
                                    file_title1.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time2 = viewswtz.findViewById(R.id.file_time);
                                    file_time2.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et5=viewswtz.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et5.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewswtz.setTag(tag);
                                    tag++;
                                    viewswtz.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewswtz);
                                        }
                                    });
                                    mainLay.addView(viewswtz);
                                    break;
                                case 6:
                                    //***话题
                                    final View viewht = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_huati, null);
                                    TextView textView4 = viewht.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  modle9= new AddhuatiDetailsModle();
                                    modle9.setType(6);
                                    modle9.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    modle9.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView4.setText(new Gson().toJson(modle9));
                                    TextView file_title2 = viewht.findViewById(R.id.file_title);
                                    file_title2.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time3 = viewht.findViewById(R.id.file_time);
                                    file_time3.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et6=viewht.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et6.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewht.setTag(tag);
                                    tag++;
                                    viewht.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewht);
                                        }
                                    });
                                    mainLay.addView(viewht);
                                    break;
                                case 7:
                                    //***笔记
                                    final View viewbiji = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_biji, null);
                                    TextView textView5 = viewbiji.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model10= new AddhuatiDetailsModle();
                                    model10.setType(7);
                                    model10.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model10.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView5.setText(new Gson().toJson(model10));
                                    TextView file_title3 = viewbiji.findViewById(R.id.file_title);
                                    file_title3.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time4 = viewbiji.findViewById(R.id.file_time);
                                    file_time4.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et7=viewbiji.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et7.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewbiji.setTag(tag);
                                    tag++;
                                    // In the biji layout the remove button is looked up as
                                    // R.id.delete rather than R.id.delet, matching the note cards
                                    // built in onActivityResult.
                                    viewbiji.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewbiji);
                                        }
                                    });
                                    mainLay.addView(viewbiji);

                                    break;
                                case 8:
                                    //***收藏
                                    final View viewscc = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_shouchang, null);
                                    TextView textView6 = viewscc.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model11= new AddhuatiDetailsModle();
                                    model11.setType(8);
                                    model11.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model11.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView6.setText(new Gson().toJson(model11));
                                    TextView file_title4 = viewscc.findViewById(R.id.file_title);
                                    file_title4.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time5 = viewscc.findViewById(R.id.file_time);
                                    file_time5.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et8=viewscc.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et8.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewscc.setTag(tag);
                                    tag++;
                                    viewscc.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewscc);
                                        }
                                    });
                                    mainLay.addView(viewscc);
                                    break;
                                case 9:
                                    //***站内信
                                    final View viewznx = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_zhanneixin, null);
                                    TextView textView7 = viewznx.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model12= new AddhuatiDetailsModle();
                                    model12.setType(9);
                                    model12.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model12.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView7.setText(new Gson().toJson(model12));
                                    TextView file_title5 = viewznx.findViewById(R.id.file_title);
                                    file_title5.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time6 = viewznx.findViewById(R.id.file_time);
                                    file_time6.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et9=viewznx.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et9.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewznx.setTag(tag);
                                    tag++;
                                    viewznx.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewznx);
                                        }
                                    });
                                    mainLay.addView(viewznx);
                                    break;
                                case 10:
                                    //***小组
                                    final View viewxz = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_xiaozu, null);
                                    TextView textView8 = viewxz.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model13= new AddhuatiDetailsModle();
                                    model13.setType(10);
                                    model13.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model13.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView8.setText(new Gson().toJson(model13));
                                    TextView file_title7 = viewxz.findViewById(R.id.file_title);
                                    file_title7.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time8 = viewxz.findViewById(R.id.file_time);
                                    file_time8.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et10=viewxz.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et10.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewxz.setTag(tag);
                                    tag++;
                                    viewxz.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewxz);
                                        }
                                    });
                                    mainLay.addView(viewxz);
                                    break;
                                case 11:
                                    //***会议
                                    final View viewhy = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_huiyi, null);
                                    TextView textView9 = viewhy.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model14= new AddhuatiDetailsModle();
                                    model14.setType(11);
                                    model14.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model14.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView9.setText(new Gson().toJson(model14));
                                    TextView file_title8 = viewhy.findViewById(R.id.file_title);
                                    file_title8.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time9 = viewhy.findViewById(R.id.file_time);
                                    file_time9.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et11=viewhy.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et11.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewhy.setTag(tag);
                                    tag++;
                                    viewhy.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewhy);
                                        }
                                    });
                                    mainLay.addView(viewhy);
                                    break;
                                case 12:
                                    //***收藏文件夹
                                    final View viewsscwjj = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_shouchangwjj, null);
                                    TextView textView10 = viewsscwjj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model15= new AddhuatiDetailsModle();
                                    model15.setType(12);
                                    model15.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model15.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView10.setText(new Gson().toJson(model15));
                                    TextView file_title9 = viewsscwjj.findViewById(R.id.file_title);
                                    file_title9.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time10 = viewsscwjj.findViewById(R.id.file_time);
                                    file_time10.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et12=viewsscwjj.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et12.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewsscwjj.setTag(tag);
                                    tag++;
                                    viewsscwjj.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewsscwjj);
                                        }
                                    });
                                    mainLay.addView(viewsscwjj);
                                    break;
                                case 13:
                                    //***笔记文件夹
                                    final View viewbijiwjj = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_bijiwjj, null);
                                    TextView textView11 = viewbijiwjj.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model16= new AddhuatiDetailsModle();
                                    model16.setType(13);
                                    model16.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model16.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView11.setText(new Gson().toJson(model16));
                                    TextView file_title10 = viewbijiwjj.findViewById(R.id.file_title);
                                    file_title10.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time11 = viewbijiwjj.findViewById(R.id.file_time);
                                    file_time11.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et13=viewbijiwjj.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et13.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewbijiwjj.setTag(tag);
                                    tag++;
                                    viewbijiwjj.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewbijiwjj);
                                        }
                                    });
                                    mainLay.addView(viewbijiwjj);

                                    break;
                                case 14:
                                    //***审批
                                    final View viewssp = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_shenpi, null);
                                    TextView textView12 = viewssp.findViewById(R.id.content_jsontext);
                                    AddhuatiDetailsModle  model17= new AddhuatiDetailsModle();
                                    model17.setType(14);
                                    model17.setTitle(xiugaiNoticeModle.getData().get(i).getTitle());
                                    model17.setAuthor(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    textView12.setText(new Gson().toJson(model17));
                                    TextView file_title11 = viewssp.findViewById(R.id.file_title);
                                    file_title11.setText(xiugaiNoticeModle.getData().get(i).getTitle());
                                    TextView file_time12 = viewssp.findViewById(R.id.file_time);
                                    file_time12.setText(xiugaiNoticeModle.getData().get(i).getAuthor());
                                    EditText et14=viewssp.findViewById(R.id.edit_text);
                                    if (i!=xiugaiNoticeModle.getData().size()-1&&xiugaiNoticeModle.getData().get(i+1).getType()==1){
                                        et14.setText(xiugaiNoticeModle.getData().get(i+1).getText());
                                    }
                                    viewssp.setTag(tag);
                                    tag++;
                                    viewssp.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mainLay.removeView(viewssp);
                                        }
                                    });
                                    mainLay.addView(viewssp);

                                    break;
                            }
                        }
                    } else {
                        // For a non-200 reply the body is parsed as ErrorResponse, and its message
                        // is shown only when Gson produced an object.
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null)
                            showToast(errorResponse.getMessage());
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
     * ButterKnife sends every listed view's click here, and the view id picks the case; the note,
     * file, collection, pic and take_phone buttons sit in the llAdd panel.
     */
    @OnClick({R.id.iv_back, R.id.title, R.id.send, R.id.ziti, R.id.image_add, R.id.note, R.id.file, R.id.collection, R.id.pic, R.id.take_phone, R.id.add_sjr, R.id.add_cs, R.id.jianpan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The screen closes at once only when the trimmed title is empty, mainLay holds no
                // cards, and the body is exactly empty. The body is not trimmed here, so a body of
                // only spaces still opens the dialog, even though saving would skip it.
                if (etBiaoti.getText().toString().trim().equals("")&&mainLay.getChildCount()<=1&&etContext.getText().toString().equals("")){
                    finish();
                }else {
                    // The dialog has three choices: cancal discards and finishes, submit saves and
                    // finishes on success, and close only dismisses the dialog and keeps editing.
                    backDialog=new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(AddzhanneixingActivity.this);
                    // A transparent window background lets the custom dialog_isbaocun layout
                    // supply its own shape.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View viewlay = inflater.inflate(R.layout.dialog_isbaocun, null);//加载自定义布局
                    TextView noadd=viewlay.findViewById(R.id.cancal);
                    TextView yesadd=viewlay.findViewById(R.id.submit);
                    noadd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    yesadd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            // Saving from this dialog passes MissiveAttributeType 2, while the
                            // send button passes 1. "xiugai" updates the message loaded by
                            // getDate, and any other value, such as "add" or "sl", creates a
                            // new message.
                            if (!"xiugai".equals(getIntent().getStringExtra("type"))) {
                                updaDate(2);
                            }else {
                                updaTwoDate(2);
                            }
                        }
                    });
                    viewlay.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    backDialog.setContentView(viewlay);
                    // Touches outside are ignored, so the user has to pick one of the three
                    // buttons.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
            case R.id.title:
                // The arrow points up while the menu is open; the popup's dismiss listener sets it
                // back to xiala.
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.shangla), null);
                showmemuPop();
                break;
            case R.id.send:
                // At least one addressee is required; copy recipients, title and body may all be
                // empty.
                if (sjrDatas.size()==0){
                    ToastUtils.show("请选择收件人");
                    return;
                }

                // A send passes MissiveAttributeType 1; "xiugai" updates the loaded letter, and
                // any other type creates a new one.
                if (!"xiugai".equals(getIntent().getStringExtra("type"))) {
                    updaDate(1);
                }else {
                    updaTwoDate(1);
                }
                break;
            case R.id.ziti:
                // Opening the font panel always closes the attachment panel, so the two never show
                // together.
                isAddShow=false;
                if (!isZtShow){
                    // true ^ isZtShow flips the flag: false becomes true here, and in the else
                    // branch true becomes false.
                    isZtShow = true ^ isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi_blue));
                }else {
                    isZtShow = true ^ isZtShow;
                    llAdd.setVisibility(View.GONE);
                    llZt.setVisibility(View.GONE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wrate_add));
                    ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                }
                break;
            case R.id.image_add:
                // The font panel is closed before the attachment panel is toggled, keeping the two
                // mutually exclusive.
                isZtShow=false;
                llZt.setVisibility(View.GONE);
                ziti.setImageDrawable(getResources().getDrawable(R.mipmap.wenzi));
                if (!isAddShow){
                    // The keyboard is hidden only when the panel opens, so the panel is not
                    // covered.
                    HideKeyboard(imageAdd);
                    isAddShow = true ^ isAddShow;
                    llAdd.setVisibility(View.VISIBLE);
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.blue_add));
                }else {
                    isAddShow = true ^ isAddShow;
                    llAdd.setVisibility(View.GONE);
                    // Closing shows the wadd icon, while the ziti and jianpan cases use wrate_add
                    // and wadd respectively.
                    imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                }
                break;
            case R.id.note:
                //笔记
                Intent intent = new Intent(AddzhanneixingActivity.this, AddBijiChoseBianjiActivity.class);
                // The result comes back under 10004 as a Serializable "list" of notes or note
                // folders.
                startActivityForResult(intent, 10004);
                break;
            case R.id.file:
                 // Opens LFilePicker for a single file, starting at the given storage path, with
                 // the same byte limit that upFile checks. Its result arrives under 10020, and
                 // onActivityResult reads it from the "paths" extra.
                 new LFilePicker()
                         .withActivity(this)
                         .withRequestCode(10020)
                         .withMutilyMode(false)
                         .withStartPath("/storage/emulated/0")
                         .withIsGreater(false)
                         .withFileSize(2097152000L)
                         .withMaxNum(1)
                         .withNotFoundBooks("请选择文件")
                         .withTitle("选择文件")
                         .start();

                break;
            case R.id.collection:
                //收藏
                Intent intentscc = new Intent(AddzhanneixingActivity.this, AddCollectionChoseBianjiActivity.class);
                // The result comes back under 10007 as a list of collection items or collection
                // folders.
                startActivityForResult(intentscc, 10007);
                break;
            case R.id.pic:
                //图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;

            case R.id.take_phone:
                //相机
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .cropCompressQuality(90)
                        .forResult(10002);
                break;
            case R.id.add_sjr:

                // The same picker is used for addressees and copy recipients; only the request
                // code, 10005 or 10006, decides which list the result goes into.
                Intent intentsjr = new Intent(this, WorkChoseCopyPersionActivity.class);
                intentsjr.putExtra("type", "choseAll");
                startActivityForResult(intentsjr, 10005);
                break;
            case R.id.add_cs:
                Intent intentcs = new Intent(this, WorkChoseCopyPersionActivity.class);
                intentcs.putExtra("type", "choseAll");
                startActivityForResult(intentcs, 10006);
                break;
            case R.id.jianpan:
                // Switches from the attachment panel back to the keyboard; it leaves isZtShow and
                // the font panel as they are.
                isAddShow=false;
                llAdd.setVisibility(View.GONE);
                imageAdd.setImageDrawable(getResources().getDrawable(R.mipmap.wadd));
                openKeyboard();
                break;
        }
    }

    /**
     * 获取文件
     */
    private void requestGallery() {
        // Before KitKat the picker uses ACTION_PICK; from KitKat on it uses ACTION_GET_CONTENT
        // limited to openable items. Both ask for any MIME type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // When no app can handle the chooser, ActivityNotFoundException is caught and the user
            // sees a toast instead of a crash.
            try {
                startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"),
                        10020);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Focuses the given field and asks the window to show the soft keyboard. upFile calls it for
     * each new card, so after a batch the last card's edit text holds the focus.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 新建站内信
     */
    private void updaDate(int type) {
        try {
            showLoading();
            // Each addressee becomes an object with SourceType from getImId, SourceId from getId
            // and SourceName from getName, in list order.
            JSONArray persionArray = new JSONArray();
            for (int i = 0; i < sjrDatas.size(); i++) {
                JSONObject object = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(i).getName() + " type:" + sjrDatas.get(i).getImId() + " id:" + sjrDatas.get(i).getId());
                object.put("SourceType", sjrDatas.get(i).getImId());
                object.put("SourceId", sjrDatas.get(i).getId());
                object.put("SourceName", sjrDatas.get(i).getName());
                persionArray.put(object);
            }

            // Copy recipients are turned into CcUserMiddles entries with the same three fields.
            JSONArray persionArray1 = new JSONArray();
            for (int i = 0; i < csrDatas.size(); i++) {
                JSONObject object = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(i).getName() + " type:" + csrDatas.get(i).getImId() + " id:" + csrDatas.get(i).getId());
                object.put("SourceType", csrDatas.get(i).getImId());
                object.put("SourceId", csrDatas.get(i).getId());
                object.put("SourceName", csrDatas.get(i).getName());
                persionArray1.put(object);
            }

            // Collects the body as typed blocks in screen order, in the same shape that getDate
            // reads back.
            List<AddhuatiDetailsModle> modles = new ArrayList<AddhuatiDetailsModle>();

            // The body text becomes a leading type 1 block only when it is not blank after
            // trimming, so an empty body adds no block.
            if (!etContext.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
                modle.setType(1);
                modle.setText(etContext.getText().toString().trim());
                modles.add(modle);
            }

            // Starts at index 1 to skip the fixed first child. Each card adds its stored JSON
            // block and then its trimmed caption as a type 1 block when not blank. For example,
            // body "Hi", a picture card with "see this" and a file card with no caption give
            // [{1,"Hi"}, {2,…}, {1,"see this"}, {3,…}].
            for (int i = 1; i < mainLay.getChildCount(); i++) {
                View view = mainLay.getChildAt(i);
                TextView textView = view.findViewById(R.id.content_jsontext);
                EditText editText = view.findViewById(R.id.edit_text);
                // The card's block is rebuilt only from the JSON stored when the card was made, so
                // editing a card's visible texts does not change what is sent.
                AddhuatiDetailsModle modle = new Gson().fromJson(textView.getText().toString(), AddhuatiDetailsModle.class);
                modles.add(modle);
                if (!editText.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle modle_1 = new AddhuatiDetailsModle();
                    modle_1.setType(1);
                    modle_1.setText(editText.getText().toString().trim());
                    modles.add(modle_1);
                }
            }


            // Creating and updating use the same PUT path; updaTwoDate differs only in sending Id
            // instead of FolderId.
            PutRequest request = OkGo.put("https://app.example/api/app/missive/add\n");
            // Content is the block list turned into a JSON string by Gson and stored as a string
            // value, so the body carries nested JSON text rather than an array.
            request.upJson(new JSONObject().put("AddresseeUserMiddles", persionArray)
                    .put("CcUserMiddles", persionArray1)
                    .put("Title", etBiaoti.getText().toString())
                    .put("Content", new Gson().toJson(modles))
                    .put("MissiveAttributeType", type)
                    .put("MissiveType", zhanneixintype)
                    .put("FolderId",getFid));
            // Only a 200 reply whose body is exactly "true" counts as success: it shows a toast,
            // returns RESULT_OK and closes the screen. Any other 200 body only hides the loading
            // indicator.
            request.headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        // Non-200 replies show the server's message when the body parses as
                        // ErrorResponse.
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null)
                            showToast(errorResponse.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On a transport failure the loading indicator is hidden, and the form stays
                    // as it was so the user can try again.
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //修改
    private void updaTwoDate(int type) {
        try {
            showLoading();
            // Addressee entries are built exactly as in updaDate.
            JSONArray persionArray = new JSONArray();
            for (int i = 0; i < sjrDatas.size(); i++) {
                JSONObject object = new JSONObject();
                Log.e("e:", "sjr:" + sjrDatas.get(i).getName() + " type:" + sjrDatas.get(i).getImId() + " id:" + sjrDatas.get(i).getId());
                object.put("SourceType", sjrDatas.get(i).getImId());
                object.put("SourceId", sjrDatas.get(i).getId());
                object.put("SourceName", sjrDatas.get(i).getName());
                persionArray.put(object);
            }

            JSONArray persionArray1 = new JSONArray();
            for (int i = 0; i < csrDatas.size(); i++) {
                JSONObject object = new JSONObject();
                Log.e("e:", "csr:" + csrDatas.get(i).getName() + " type:" + csrDatas.get(i).getImId() + " id:" + csrDatas.get(i).getId());
                object.put("SourceType", csrDatas.get(i).getImId());
                object.put("SourceId", csrDatas.get(i).getId());
                object.put("SourceName", csrDatas.get(i).getName());
                persionArray1.put(object);
            }

            // Blocks are gathered with the same rules as in updaDate: the trimmed body first, then
            // each card's block followed by its non-blank caption.
            List<AddhuatiDetailsModle> modles = new ArrayList<AddhuatiDetailsModle>();

            if (!etContext.getText().toString().trim().equals("")) {
                AddhuatiDetailsModle modle = new AddhuatiDetailsModle();
                modle.setType(1);
                modle.setText(etContext.getText().toString().trim());
                modles.add(modle);
            }

            for (int i = 1; i < mainLay.getChildCount(); i++) {
                View view = mainLay.getChildAt(i);
                TextView textView = view.findViewById(R.id.content_jsontext);
                EditText editText = view.findViewById(R.id.edit_text);
                AddhuatiDetailsModle modle = new Gson().fromJson(textView.getText().toString(), AddhuatiDetailsModle.class);
                modles.add(modle);
                if (!editText.getText().toString().trim().equals("")) {
                    AddhuatiDetailsModle modle_1 = new AddhuatiDetailsModle();
                    modle_1.setType(1);
                    modle_1.setText(editText.getText().toString().trim());
                    modles.add(modle_1);
                }
            }


            PutRequest request = OkGo.put("https://app.example/api/app/missive/add\n");
            // Id ties the request to the letter fetched in getDate; MissiveAttributeType again
            // separates a send (1) from a dialog save (2).
            request.upJson(new JSONObject().put("AddresseeUserMiddles", persionArray)
                    .put("CcUserMiddles", persionArray1)
                    .put("Title", etBiaoti.getText().toString())
                    .put("Content", new Gson().toJson(modles))
                    .put("MissiveAttributeType", type)
                    .put("MissiveType", zhanneixintype)
                    .put("Id",xiugaiNoticeModle.getId()));
            // Success handling matches updaDate: only a body of "true" closes the screen with
            // RESULT_OK.
            request.headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null)
                            showToast(errorResponse.getMessage());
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
     * Only RESULT_OK results are handled, so a cancelled picker changes nothing. The request code
     * chooses among image upload, note cards, addressees, copy recipients, collection cards and
     * file upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    //图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> paths=new ArrayList<String>();
                    for (int i = 0;i<selectList.size();i++){
                        paths.add(selectList.get(i).getPath());
                    }
                    // An empty selection never reaches upFile, which reads the first file of its
                    // list.
                    if (paths.size()>0){
                        upFile(paths);
                    }
                    break;
                case 10004:
                    //笔记
                    if (data != null) {
                        // Each picked item becomes one card: an attribute value of 2 makes a
                        // note-folder card of type 13, and anything else makes a note card of type
                        // 7.
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() ==2) {
                                //***文件夹
                                final View view = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle modle=new AddhuatiDetailsModle();
                                modle.setType(13);
                                modle.setTitle(list.get(i).getFolderName());
                                modle.setId(list.get(i).getId());
                                textView.setText(new  Gson().toJson(modle));
                                TextView file_title = view.findViewById(R.id.file_title);
                                file_title.setText(list.get(i).getFolderName());
                                view.setTag(tag);
                                tag++;
                                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);

                            } else {
                                //****笔记
                                final View view = LayoutInflater.from(this).inflate(R.layout.view_notice_biji, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle modle=new AddhuatiDetailsModle();
                                modle.setType(7);
                                modle.setTitle(list.get(i).getTitle());
                                // Note cards store the middle id, not the item id, together with
                                // the title and the author name that file_time shows.
                                modle.setId(list.get(i).getMiddleId());
                                modle.setAuthor(list.get(i).getName());
                                textView.setText(new  Gson().toJson(modle));
                                TextView title = view.findViewById(R.id.file_title);
                                title.setText(list.get(i).getTitle());
                                TextView file_time = view.findViewById(R.id.file_time);
                                file_time.setText("来自-" + list.get(i).getName() + "的笔记");
                                view.setTag(tag);
                                tag++;
                                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);
                            }
                        }
                    }

                    break;
                case 10005:
                    if (data != null) {
                        // Merges picked people into sjrDatas, skipping ids already present, except
                        // that id "0" entries are added when their name is new. Since the list
                        // grows during the loop, picks are also compared with each other. For
                        // example, with [id 5] already present, picking [id 5, id 0 name A, id 0
                        // name A] skips the first, adds the second because no "0" id exists yet,
                        // and skips the third because name A is now present.
                        ArrayList<PersionModle> mlist = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < mlist.size(); i++) {
                            boolean isTwo = false;
                            for (int j = 0; j < sjrDatas.size(); j++) {
                                if (sjrDatas.get(j).getId().equals(mlist.get(i).getId())) {
                                    isTwo = true;
                                    break;
                                }
                            }
                            if (!isTwo) {
                                sjrDatas.add(mlist.get(i));
                            } else {
                                // Several people may share id "0", so for them the name decides
                                // whether they count as duplicates.
                                if (mlist.get(i).getId().equals("0")){
                                    boolean isname=false;
                                    for (int j = 0; j < sjrDatas.size(); j++) {
                                        if (sjrDatas.get(j).getName().equals(mlist.get(i).getName())){
                                            isname=true;
                                        }
                                    }
                                    if (!isname){
                                        sjrDatas.add(mlist.get(i));
                                    }
                                }
                            }
                        }
                        // One refresh after the merge redraws the whole addressee row.
                        sjrListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10006:
                    if (data != null) {
                        // Copy recipients are merged with the same id-then-name rule used for
                        // addressees, and each incoming name is logged.
                        ArrayList<PersionModle> mlist = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < mlist.size(); i++) {
                            Log.e("name=",mlist.get(i).getName());
                            boolean isTwo = false;
                            for (int j = 0; j < csrDatas.size(); j++) {
                                if (csrDatas.get(j).getId().equals(mlist.get(i).getId())) {
                                    isTwo = true;
                                    break;
                                }
                            }
                            if (!isTwo) {
                                csrDatas.add(mlist.get(i));
                            } else {
                                if (mlist.get(i).getId().equals("0")){
                                    boolean isname=false;
                                    for (int j = 0; j < csrDatas.size(); j++) {
                                        if (csrDatas.get(j).getName().equals(mlist.get(i).getName())){
                                            isname=true;
                                        }
                                    }
                                    if (!isname){
                                        csrDatas.add(mlist.get(i));

                                    }
                                }
                            }
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;

                case 10007:
                    //收藏
                    if (data != null) {
                        // Items whose attribute value is not 2 become collection cards of type 8;
                        // a value of 2 becomes a collection-folder card of type 12.
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() !=2) {
                                //**收藏
                                final View view = LayoutInflater.from(this).inflate(R.layout.view_notice_shouchang, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle modle=new AddhuatiDetailsModle();
                                modle.setType(8);
                                modle.setTitle(list.get(i).getTitle());
                                modle.setId(list.get(i).getMiddleId());
                                // Author and source name come from the item's nested data object,
                                // so each collection item is expected to carry one.
                                modle.setAuthor(list.get(i).getData().getAuthor());
                                textView.setText(new  Gson().toJson(modle));
                                TextView title = view.findViewById(R.id.file_title);
                                title.setText(list.get(i).getTitle());
                                TextView file_time = view.findViewById(R.id.file_time);
                                file_time.setText("来自-" + list.get(i).getData().getName() + "的收藏");
                                view.setTag(tag);
                                tag++;
                                view.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);

                            } else {
                                //***文件夹
                                final View view = LayoutInflater.from(this).inflate(R.layout.view_notice_wenjianjia, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle modle=new AddhuatiDetailsModle();
                                modle.setType(12);
                                modle.setTitle(list.get(i).getFolderName());
                                modle.setId(list.get(i).getId());
                                textView.setText(new  Gson().toJson(modle));
                                TextView file_title = view.findViewById(R.id.file_title);
                                file_title.setText(list.get(i).getFolderName());
                                view.setTag(tag);
                                tag++;
                                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);
                            }
                        }
                    }
                    break;
                case 10020:
                    if (data != null) {
                        // The file picker returns its choice in the "paths" string list; every
                        // path is uploaded together.
                        ArrayList<String> files = data.getStringArrayListExtra("paths");
                        upFile(files);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads local files in one multipart POST and adds one card per entry in the returned JSON
     * array. An image entry gets a picture card and any other entry a file card, and both store
     * the server path for later saves. The whole batch is refused before any upload if one file is
     * over the limit.
     */
    public void upFile(List<String> files) {
        showLoading();
        List<File> files1 = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // File.length gives the size in bytes; one file over the same limit passed to
            // LFilePicker stops the whole batch with a toast.
            if (new File(files.get(i)).length() > 2097152000L) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files1.add(new File(files.get(i)));

        }
        // Only the first file's size is kept, and every file card made by this call shows that one
        // value.
        filesize=files1.get(0).length();
        PostRequest request = OkGo.post("https://app.example/api/app/file/uploads");
        ((PostRequest) request.headers("Authorization", token)).addFileParams("file", files1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                if (response.code() == 200) {
                    try {
                        // The reply is read as a JSON array, one FjModle per uploaded file.
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FjModle modle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                            // The server's fileType decides the card: "image" gives a picture card
                            // of type 2, and anything else gives a file card of type 3.
                            if (modle.getFileType().equals("image")) {
                                //***图片
                                final View view = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_pic, null);
                                ImageView imageView = view.findViewById(R.id.pic);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle modles=new AddhuatiDetailsModle();
                                modles.setType(2);
                                // The card's JSON stores the server's absolute path and file name,
                                // which updaDate later sends as File and Title.
                                modles.setFile(modle.getAbsolutePath());
                                modles.setTitle(modle.getFileName());
                                textView.setText(new Gson().toJson(modles));
                                // The preview loads the local file at the same index, which relies
                                // on the reply listing files in upload order.
                                Glide.with(AddzhanneixingActivity.this).load(files.get(i)).into(imageView);
                                EditText editText=view.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(editText);
                                view.setTag(tag);
                                tag++;
                                view.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainLay.removeView(view);
                                    }
                                });
                                mainLay.addView(view);

                            } else {
                                //***文件
                                final View view = LayoutInflater.from(AddzhanneixingActivity.this).inflate(R.layout.view_notice_wenjian, null);
                                TextView textView = view.findViewById(R.id.content_jsontext);
                                AddhuatiDetailsModle modles=new AddhuatiDetailsModle();
                                modles.setType(3);
                                modles.setFile(modle.getAbsolutePath());
                                modles.setTitle(modle.getFileName());
                                textView.setText(new Gson().toJson(modles));
                                TextView file_title = view.findViewById(R.id.file_title);
                                file_title.setText(modle.getFileName());
                                TextView file_time = view.findViewById(R.id.file_time);
                                // The size is shown as raw bytes plus "b", so a 2048-byte file
                                // reads "2048b".
                                file_time.setText(filesize + "b");
                                EditText editText=view.findViewById(R.id.edit_text);
                                showSoftInputFromWindow(editText);
                                view.setTag(tag);
                                tag++;
                                view.findViewById(R.id.delet).setOnClickListener(new View.OnClickListener() {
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
                    // A non-200 upload reply is passed to showErrorToast as it is, and no card is
                    // added.
                    showErrorToast(response.body());

                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Upload progress is only logged as a fraction between 0 and 1; the loading
                // indicator does not show it.
                Log.e("progress", progress.fraction+"");
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure the loading indicator is hidden and no card is added.
                super.onError(response);
                dismissLoading();
            }
        });
    }

    /**
     * Shows a two-item drop-down under the title to switch between letter types 1 and 2. Each
     * choice sets zhanneixintype and the heading text, then dismisses the popup, and later saves
     * send that type as MissiveType.
     */
    public void showmemuPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_zhanneixing_lay, null);

        // The layout's new_finder and plbianji views are relabelled as the two letter types.
        TextView zhanneixin = view.findViewById(R.id.new_finder);
        zhanneixin.setText("站内信");
        zhanneixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype=1;
                title.setText("站内信");
                memuPop.dismiss();
            }
        });

        TextView niming = view.findViewById(R.id.plbianji);
        niming.setText("匿名信");
        niming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanneixintype=2;
                title.setText("匿名信");
                memuPop.dismiss();
            }
        });

        memuPop = new PopupWindow(this);
        // Dismissal in any way, whether by a choice or by an outside touch, turns the title arrow
        // back to xiala.
        memuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiala), null);
            }
        });
        // PopupWindow needs a background set before an outside touch will dismiss it on older
        // Android versions; together with focusable, touchable and outside-touchable, this makes
        // tapping elsewhere close the menu.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(view);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup opens under the title, moved up by 5 dp that PixelTool converts to pixels for
        // the current screen.
        memuPop.showAsDropDown(title, 0, -PixelTool.dpToPx(this, 5));
        memuPop.update();
    }
}
