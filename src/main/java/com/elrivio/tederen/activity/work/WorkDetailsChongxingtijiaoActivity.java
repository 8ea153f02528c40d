/*
 * Rebuilds a submitted approval form so the user can edit and resubmit it. On start it fetches the
 * process template by the intent's id and inflates one row into mainview for each template field,
 * pre-filling a row from the earlier submission passed as "data" when the field at the same index
 * has the same type. It then appends optional approver and carbon-copy pickers and a submit
 * button. Pickers, photo and file uploads and chooser screens write back into the shared
 * attachment, approver and copy lists, or into the row views found by index. updata reads those
 * rows and lists into one JSON body and posts it.
 */
package com.elrivio.tederen.activity.work;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.DateTimePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseApprovalPersionActivity;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.adapter.CSrListAdapter;
import com.elrivio.tederen.activity.work.adapter.FJListNewAdapter;
import com.elrivio.tederen.activity.work.adapter.SprListAdapter;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.MyLauchDetailsModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.work.model.SPPersionModle;
import com.elrivio.tederen.activity.work.model.WorkDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on a layout invariant: the view for form field i is inserted into mainview at child index
 * i. updata, showRadio and showDatatime find a field's widgets with mainview.getChildAt(index), so
 * field rows must stay first and in template order, with the approver, copy and submit rows
 * appended after them.
 */
public class WorkDetailsChongxingtijiaoActivity extends MyActivity {
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Process template from the GET in initData; it drives both the rows that are built and the
     * fields that are read back in updata.
     */
    WorkDetailsModle workDetailsModle;
    /**
     * Process id from the intent; it is appended to the template request path.
     */
    String id = "";
    @BindView(R.id.mainview)
    LinearLayout mainview;
    /**
     * Image view of the Picture row; it stays null when the template has no Picture field, which
     * lets onActivityResult skip a CHOOSE_REQUEST result.
     */
    ImageView picIm;
    /**
     * Add-attachment button of the Attachment row; it stays null without an Attachment field, and
     * onActivityResult checks it before uploading 10002 results.
     */
    ImageView picFile;
    /**
     * Holds the most recent single-choice picker created by showRadio.
     */
    SinglePicker<String> picker;
    /**
     * Bottom sheet built by showchoseFJPop; each of its actions dismisses it before starting the
     * next screen.
     */
    Dialog enclosureDialog;
    @BindView(R.id.title)
    TextView title;
    /**
     * URL sent as the Picture field's value. It starts as the earlier submission's value and is
     * replaced only after sendHeadpic gets a successful upload response.
     */
    String imageUrl;
    /**
     * Earlier submission handed in through the intent; it supplies the pre-filled values,
     * attachments, approvers and copy recipients.
     */
    MyLauchDetailsModle myLauchDetailsModle;
    FJListNewAdapter fjListAdapter;
    SprListAdapter sprListAdapter;
    CSrListAdapter csrListAdapter;
    /**
     * Attachments shown in the Attachment row and posted as flowAttachments. It is seeded from the
     * earlier submission and grows through uploads and the collection and note choosers.
     */
    List<MyLauchDetailsModle.FlowAttachmentsBean> fjDatas = new ArrayList<>();
    /**
     * Chosen approvers; their ids become ApproverCheckUserIds and are also passed to the approver
     * chooser.
     */
    List<SPPersionModle> spDatas = new ArrayList<>();
    /**
     * Carbon-copy recipients; their ids become CarbonCopyUserIds.
     */
    List<PersionModle> csDatas = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Sets up the translucent status bar against the title bar.
        TranslucentStatusUtil.initState(this, llTittle);
    }
    /**
     * Shows the loading indicator until the template request finishes. Every path that ends the
     * request, whether success, parse failure, non-200 status or transport error, dismisses it.
     */
    @Override
    protected void initData() {
        super.initData();
        showLoading();
        id = getIntent().getStringExtra("id");
        // Reads the earlier submission from the extras; the row-building code below dereferences
        // it for every field type, so callers must pass "data".
        myLauchDetailsModle = (MyLauchDetailsModle) getIntent().getExtras().get("data");
        // Fetches the template with the token in the Authorization header; the rows can only be
        // built once this response arrives.
        OkGo.<String>get("https://app.example/api/app/process/" + id)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a 200 status builds the form. Any other status is parsed as an
                        // ErrorResponse, and its message is shown when parsing yields an object.
                        if (response.code() == 200) {
                            try {
                                // Parses and builds inside one try block, so a failure part-way
                                // through shows the load-failure toast and may leave some rows
                                // already added.
                                workDetailsModle = new Gson().fromJson(response.body(), WorkDetailsModle.class);
                                title.setText(workDetailsModle.getName());
                                // Each branch below inflates a row for one field type, fills
                                // label, required marker and placeholder from the template, tags
                                // the row with its index and inserts it at that index.
                                for (int i = 0; i < workDetailsModle.getFormFields().size(); i++) {
                                    if (workDetailsModle.getFormFields().get(i).getType().equals("Text")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_et_one, null);
                                        TextView textView = view.findViewById(R.id.text_title);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        EditText editText = view.findViewById(R.id.et_content);
                                        // Pre-fills only when the earlier submission has a field
                                        // at the same index with the same type. For example, if
                                        // template field 2 is Number but earlier field 2 is Text,
                                        // the Number editor stays empty and shows only its
                                        // placeholder.
                                        if (!(myLauchDetailsModle.getFormFields().size()>i&&myLauchDetailsModle.getFormFields().get(i).getType()
                                                .equals(workDetailsModle.getFormFields().get(i).getType()))){

                                        }else {
                                            editText.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                        }
                                        textView.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        // The visibility of the required marker doubles as the
                                        // required flag; updata checks this visibility rather than
                                        // the template.
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        editText.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        // Inserting at index i rather than appending keeps child i
                                        // equal to field i, which the index lookups in updata and
                                        // the pickers depend on.
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("TextArea")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_et_more, null);
                                        TextView textView = view.findViewById(R.id.tv_title);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        EditText editText = view.findViewById(R.id.et_content);
                                        if (!(myLauchDetailsModle.getFormFields().size()>i&&myLauchDetailsModle.getFormFields().get(i).getType()
                                                .equals(workDetailsModle.getFormFields().get(i).getType()))){

                                        }else {
                                            editText.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                        }
                                        textView.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        editText.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Number")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_et_number, null);
                                        TextView textView = view.findViewById(R.id.tv_title);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        EditText editText = view.findViewById(R.id.ev_number);
                                        if (!(myLauchDetailsModle.getFormFields().size()>i&&myLauchDetailsModle.getFormFields().get(i).getType()
                                                .equals(workDetailsModle.getFormFields().get(i).getType()))){

                                        }else {
                                            editText.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                        }
                                        TextView textView2 = view.findViewById(R.id.unit);
                                        textView.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        textView2.setText(workDetailsModle.getFormFields().get(i).getUnit());
                                        editText.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Currency")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_et_monney, null);
                                        TextView textView = view.findViewById(R.id.tv_title);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        EditText editText = view.findViewById(R.id.ev_number);
                                        if (!(myLauchDetailsModle.getFormFields().size()>i&&myLauchDetailsModle.getFormFields().get(i).getType()
                                                .equals(workDetailsModle.getFormFields().get(i).getType()))){

                                        }else {
                                            editText.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                        }
                                        TextView textView2 = view.findViewById(R.id.unit);
                                        textView.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        textView2.setText(workDetailsModle.getFormFields().get(i).getUnit());
                                        editText.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("DateTime")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_tv_time, null);
                                        TextView textView = view.findViewById(R.id.tv_title);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        // DateTime rows use a non-editable TextView that opens a
                                        // date picker on tap, so the value can only come from the
                                        // picker or the pre-fill.
                                        TextView editText = view.findViewById(R.id.chose_time);
                                        if (!(myLauchDetailsModle.getFormFields().size()>i&&myLauchDetailsModle.getFormFields().get(i).getType()
                                                .equals(workDetailsModle.getFormFields().get(i).getType()))){
                                        }else {
                                            editText.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                        }

                                        textView.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        editText.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        // Copies the loop index into an effectively final local so
                                        // the click listener can capture it; the picker uses it to
                                        // find this row again by child index.
                                        int finalI = i;
                                        editText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDatatime(finalI);
                                            }
                                        });
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Radio")) {
                                        // Radio rows reuse the DateTime layout, so updata reads
                                        // both types from the same chose_time view.
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_tv_time, null);
                                        TextView textView = view.findViewById(R.id.tv_title);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        TextView editText = view.findViewById(R.id.chose_time);
                                        if (!(myLauchDetailsModle.getFormFields().size()>i&&myLauchDetailsModle.getFormFields().get(i).getType()
                                                .equals(workDetailsModle.getFormFields().get(i).getType()))){
                                        }else {
                                            editText.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                        }
                                        textView.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        editText.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        // Copies the template's options into a list that the click
                                        // listener hands to the single-choice picker.
                                        List<String> options = new ArrayList<>();
                                        for (String s : workDetailsModle.getFormFields().get(i).getOptions()) {
                                            options.add(s);
                                        }
                                        int finalI = i;
                                        editText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showRadio(finalI, options);
                                            }
                                        });

                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Picture")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_chose_pic, null);
                                        TextView textView = view.findViewById(R.id.tv_pic);
                                        picIm = view.findViewById(R.id.iv_document_enclosure);
                                        // The earlier picture stays unless another is picked.
                                        if (myLauchDetailsModle.getFormFields().size() > i && "Picture".equals(myLauchDetailsModle.getFormFields().get(i).getType())) {
                                            imageUrl = myLauchDetailsModle.getFormFields().get(i).getValue();
                                            Glide.with(WorkDetailsChongxingtijiaoActivity.this).load(imageUrl).into(picIm);
                                        }
                                        // Tapping the image opens the gallery for exactly one
                                        // image, cropped to 300 by 300; the result comes back
                                        // through CHOOSE_REQUEST and is uploaded by sendHeadpic.
                                        picIm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PictureSelector.create(WorkDetailsChongxingtijiaoActivity.this)
                                                        .openGallery(PictureMimeType.ofImage())
                                                        .minSelectNum(1)
                                                        .maxSelectNum(1)
                                                        .enableCrop(true)// 是否裁剪
                                                        .cropWH(300, 300)
                                                        .cropCompressQuality(90)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                            }

                                        });
                                        // The Picture row has no required marker and is not
                                        // validated in updata; its value is whatever imageUrl
                                        // holds at submit time.
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                                        View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_chose_file, null);
                                        TextView textView = view.findViewById(R.id.tv_pic);
                                        TextView textView1 = view.findViewById(R.id.isgone);
                                        textView1.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() == true ? View.VISIBLE : View.GONE);
                                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                        // Turns off focus on the nested list, which keeps it from
                                        // taking focus inside the form.
                                        recyclerView.setFocusable(false);
                                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(WorkDetailsChongxingtijiaoActivity.this);
                                        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        recyclerView.setLayoutManager(linearLayoutManager1);
                                        // Starts the attachment list from the earlier submission's
                                        // attachments; the adapter shares the same list object, so
                                        // later additions only need notifyDataSetChanged.
                                        fjDatas.addAll(myLauchDetailsModle.getFlowAttachments());
                                        fjListAdapter = new FJListNewAdapter(fjDatas);
                                        fjListAdapter.openLoadAnimation();
                                        fjListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Tapping an item's child view removes that
                                                // attachment from fjDatas through the adapter, so it
                                                // is left out of the next submission.
                                                fjListAdapter.remove(position);
                                            }
                                        });
                                        recyclerView.setAdapter(fjListAdapter);
                                        picFile = view.findViewById(R.id.chose_fj);
                                        picFile.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                showchoseFJPop();
                                            }
                                        });
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    }
                                }
                                // The approver section exists only when the template allows the
                                // user to pick approvers; otherwise spDatas stays empty and an
                                // empty id array is posted.
                                if (workDetailsModle.isAllowApproverCheck()) {
                                    View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_chose_sp, null);
                                    ImageView choseSP = view.findViewById(R.id.chose_sp);
                                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                    recyclerView.setFocusable(false);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetailsChongxingtijiaoActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    // Converts each earlier approver into the list model; the ids
                                    // are turned into strings with +"" so they compare with the
                                    // string ids returned by the chooser.
                                    for (int i1 = 0; i1 < myLauchDetailsModle.getApproverCheckUsers().size(); i1++) {
                                        SPPersionModle modle = new SPPersionModle();
                                        modle.setId(myLauchDetailsModle.getApproverCheckUsers().get(i1).getId() + "");
                                        modle.setHeadpic(myLauchDetailsModle.getApproverCheckUsers().get(i1).getAvatarUrl() + "");
                                        modle.setName(myLauchDetailsModle.getApproverCheckUsers().get(i1).getName() + "");
                                        spDatas.add(modle);
                                    }
                                    sprListAdapter = new SprListAdapter(spDatas);
                                    sprListAdapter.openLoadAnimation();
                                    sprListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            sprListAdapter.remove(position);
                                        }
                                    });
                                    recyclerView.setAdapter(sprListAdapter);

                                    // Opens the approver chooser with the current approver ids as
                                    // a JSON array string under "UserIds"; one picked person comes
                                    // back under request code 10005.
                                    choseSP.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(WorkDetailsChongxingtijiaoActivity.this, WorkChoseApprovalPersionActivity.class);
                                            JSONArray array = new JSONArray();
                                            for (int i = 0; i < spDatas.size(); i++) {
                                                array.put(spDatas.get(i).getId());
                                            }
                                            intent.putExtra("UserIds", array.toString());
                                            startActivityForResult(intent, 10005);
                                        }
                                    });
                                    mainview.addView(view);
                                }
                                // The carbon-copy section reuses the approver row layout, hides
                                // its required marker and replaces its title text.
                                if (workDetailsModle.isAllowCarbonCopy()) {
                                    View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_chose_sp, null);
                                    TextView textView = view.findViewById(R.id.title);
                                    TextView textView1 = view.findViewById(R.id.isgone);
                                    textView1.setVisibility(View.GONE);
                                    textView.setText("抄送人");
                                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                    recyclerView.setFocusable(false);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetailsChongxingtijiaoActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    for (int i1 = 0; i1 < myLauchDetailsModle.getCarbonCopyUsers().size(); i1++) {
                                        // Builds each earlier recipient with name, string id,
                                        // avatar URL and IM id, the same type the copy chooser
                                        // returns, so results can be merged into csDatas.
                                        PersionModle modle = new PersionModle(myLauchDetailsModle.getCarbonCopyUsers().get(i1).getName(),
                                                myLauchDetailsModle.getCarbonCopyUsers().get(i1).getId()+"",
                                                myLauchDetailsModle.getCarbonCopyUsers().get(i1).getAvatarUrl(),myLauchDetailsModle.getCarbonCopyUsers().get(i1).getImId());
                                        csDatas.add(modle);
                                    }
                                    csrListAdapter = new CSrListAdapter(csDatas);
                                    csrListAdapter.openLoadAnimation();
                                    csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            csrListAdapter.remove(position);
                                        }
                                    });
                                    recyclerView.setAdapter(csrListAdapter);
                                    ImageView choseSP = view.findViewById(R.id.chose_sp);
                                    choseSP.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(WorkDetailsChongxingtijiaoActivity.this, WorkChoseCopyPersionActivity.class);
                                            // The copy chooser gets no current selection;
                                            // duplicates are filtered when its list returns under
                                            // 10006.
                                            startActivityForResult(intent, 10006);
                                        }
                                    });
                                    mainview.addView(view);
                                }
                                // The submit row is appended last, after every field row and both
                                // optional sections.
                                View view = LayoutInflater.from(WorkDetailsChongxingtijiaoActivity.this).inflate(R.layout.view_work_submit, null);
                                Button button = view.findViewById(R.id.bt_submit);
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        updata();
                                    }
                                });
                                mainview.addView(view);
                                // Dismisses the loading indicator only after every row has been
                                // added.
                                dismissLoading();
                            }catch (Exception e){
                                dismissLoading();
                                e.printStackTrace();
                                showToast("加载失败");
                            }
                        } else {
                            dismissLoading();
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                    // On a transport failure only the indicator is dismissed, so the screen stays
                    // empty without a message.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }

                });
    }


    /**
     * The back icon closes the screen, and the menu icon opens the navigation drawer through the
     * base class's OpenDrawerLayout.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    /**
     * Validates every row in template order and stops at the first required field that is empty,
     * with a toast naming its label, before any request is sent. It then builds ProcessId, Id,
     * Fields, flowAttachments, ApproverCheckUserIds and CarbonCopyUserIds into one JSON object and
     * posts it.
     */
    public void updata() {

        JSONObject object = new JSONObject();
        try {
            object.put("ProcessId", workDetailsModle.getId()+"");
            // Id comes from the intent's "fid" extra; if that extra is absent, the concatenation
            // sends the text "null".
            object.put("Id", getIntent().getStringExtra("fid") + "");
            JSONArray array1 = new JSONArray();
            // Each field's entry pairs the template field id with the text read from row i; this
            // works only while child i of mainview is still that field's row.
            for (int i = 0; i < workDetailsModle.getFormFields().size(); i++) {
                JSONObject object1 = new JSONObject();
                object1.put("Id", workDetailsModle.getFormFields().get(i).getId());
                if (workDetailsModle.getFormFields().get(i).getType().equals("Text")) {
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.et_content);
                    // A field counts as empty when its trimmed text is empty, so a value of only
                    // spaces fails the required check, and a value with spaces around it is sent
                    // trimmed.
                    if (textView.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    object1.put("Value", editText.getText().toString().trim());
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("TextArea")) {
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.et_content);
                    if (textView.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    object1.put("Value", editText.getText().toString().trim());
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Number")) {
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.ev_number);
                    if (textView.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    object1.put("Value", editText.getText().toString().trim());
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Currency")) {
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.ev_number);
                    if (textView.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    object1.put("Value", editText.getText().toString().trim());
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("DateTime")) {
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    TextView editText = mainview.getChildAt(i).findViewById(R.id.chose_time);
                    if (textView.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    object1.put("Value", editText.getText().toString().trim());
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Radio")) {
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    TextView editText = mainview.getChildAt(i).findViewById(R.id.chose_time);
                    if (textView.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    object1.put("Value", editText.getText().toString().trim());
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Picture")) {
                    // Picture sends imageUrl as it stands, which is the earlier value, the newly
                    // uploaded URL, or null if neither was ever set.
                    object1.put("Value", imageUrl);
                    array1.put(object1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                    // An Attachment field adds no entry to Fields; it is checked only when its
                    // marker is visible and fjDatas is empty, and the attachments themselves
                    // travel in flowAttachments.
                    TextView textView = mainview.getChildAt(i).findViewById(R.id.isgone);
                    if (textView.getVisibility() != View.VISIBLE || fjDatas.size() != 0) {
                    }else {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                }
            }

            object.put("Fields", array1);
            JSONArray array2 = new JSONArray();
            // Each attachment is sent with title, source type, source id, URL and size as held in
            // fjDatas; entries from notes carry no URL or size.
            for (int i = 0; i < fjDatas.size(); i++) {
                JSONObject object1 = new JSONObject();
                object1.put("Title", fjDatas.get(i).getTitle());
                object1.put("SoureTypeId", fjDatas.get(i).getSoureTypeId());
                object1.put("SoureId", fjDatas.get(i).getSoureId());
                object1.put("Url", fjDatas.get(i).getUrl());
                object1.put("Title", fjDatas.get(i).getTitle());
                object1.put("Size", fjDatas.get(i).getSize());
                array2.put(object1);
            }
            object.put("flowAttachments", array2);
            JSONArray array3 = new JSONArray();
            // Approver and copy ids are sent as the string ids kept in the list models.
            for (int i = 0; i < spDatas.size(); i++) {
                array3.put(spDatas.get(i).getId());
            }
            object.put("ApproverCheckUserIds", array3);
            JSONArray array4 = new JSONArray();
            for (int i = 0; i < csDatas.size(); i++) {
                array4.put(csDatas.get(i).getId());
            }
            object.put("CarbonCopyUserIds", array4);
            // The loading indicator goes up only after validation has passed, so an early return
            // leaves none to dismiss.
            showLoading();
            OkGo.<String>post("https://app.example/api/app/flow")
                    .tag(this)
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Success is a raw 200 status: the screen reports success, sets
                            // RESULT_OK for its caller and closes. Any other status shows an error
                            // toast built from the body and keeps the form open.
                            if (response.getRawResponse().code() == 200) {
                                showToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showErrorToast(response.body());
                            }
                        }
                        // A transport failure shows a server-error toast and leaves the form as it
                        // was, so the user can submit again.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Dispatches results by request code: image picks and file picks lead to uploads, collection
     * and note picks add attachments directly, and chooser results add approvers or copy
     * recipients. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Uses the cropped path when the image was cut and the original path otherwise,
                // and uploads it with flag 0 so that success replaces imageUrl.
                case PictureConfig.CHOOSE_REQUEST:
                    if (picIm != null) {
                        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                        Log.e("onActivityResult", "onActivityResult: " + resultList.get(0).getPath());
                        sendHeadpic(resultList.get(0).isCut() ? resultList.get(0).getCutPath() : resultList.get(0).getPath(), 0);
                    }
                    break;
                // Camera or album result from the attachment sheet; every picked path is sent to
                // upFile in one upload.
                case 10002:
                    if (picFile != null) {
                        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                        List<String> fjpath = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            fjpath.add(resultList.get(i).getPath());
                        }
                        upFile(fjpath);
                    }
                    break;
                // Collection items come back as a serializable list under "list"; items whose
                // attribute value is 2 are skipped and the rest are added as attachments.
                case 10003:
                    if (data != null) {
                        ArrayList itemsBeans = (ArrayList) data.getExtras().getSerializable("list");
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (((MyStoreBean.ItemsBean) itemsBeans.get(i)).getAttributeValue() != 2) {
                                MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                bean.setTitle(((MyStoreBean.ItemsBean) itemsBeans.get(i)).getTitle());
                                bean.setSoureId(((MyStoreBean.ItemsBean) itemsBeans.get(i)).getCollectionDataId());
                                bean.setSoureTypeId(((MyStoreBean.ItemsBean) itemsBeans.get(i)).getCollectionType());
                                // Only collection type 300 carries a file URL and size into the
                                // attachment; upFile gives uploaded files the same source type
                                // 300.
                                if (((MyStoreBean.ItemsBean) itemsBeans.get(i)).getCollectionType() == 300) {
                                    bean.setUrl(((MyStoreBean.ItemsBean) itemsBeans.get(i)).getData().getFile());
                                    bean.setSize(((MyStoreBean.ItemsBean) itemsBeans.get(i)).getData().getFileSize());
                                }
                                fjDatas.add(bean);
                                fjListAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                    break;
                // Note items become attachments with title, middle id as source id and folder type
                // as source type, with no URL or size.
                case 10004:
                    if (data != null) {
                        ArrayList itemsBeans = (ArrayList) data.getExtras().getSerializable("list");
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (((MyNoteBean.ItemsBean) itemsBeans.get(i)).getAttributeValue() != 2) {
                                MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                bean.setTitle(((MyNoteBean.ItemsBean) itemsBeans.get(i)).getTitle());
                                bean.setSoureId(((MyNoteBean.ItemsBean) itemsBeans.get(i)).getMiddleId());
                                bean.setSoureTypeId(((MyNoteBean.ItemsBean) itemsBeans.get(i)).getFolderType());
                                fjDatas.add(bean);
                                fjListAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                    break;
                // A single approver arrives as id, name and headpic extras; an id already in
                // spDatas shows a duplicate toast and returns without adding.
                case 10005:
                    if (data != null) {
                        for (int i = 0; i < spDatas.size(); i++) {
                            if (data.getStringExtra("id").equals(spDatas.get(i).getId())) {
                                ToastUtils.show("请勿重复添加");
                                return;
                            }
                        }
                        SPPersionModle modle = new SPPersionModle();
                        modle.setId(data.getStringExtra("id"));
                        modle.setName(data.getStringExtra("name"));
                        modle.setHeadpic(data.getStringExtra("headpic"));
                        spDatas.add(modle);
                        sprListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10006:
                    if (data != null) {
                        ArrayList<PersionModle> modleArrayList = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        // The size is taken before appending, so each returned person is compared
                        // only with the recipients present before this result. For example, with
                        // two existing recipients and three returned ones where one matches, two
                        // are appended and the list grows to four.
                        int length = csDatas.size();
                        for (int i = 0; i < modleArrayList.size(); i++) {
                            int j = 0;
                            boolean bool = false;
                            while (j < length) {
                                if (csDatas.get(j).getId().equals(modleArrayList.get(i).getId())) {
                                    bool = true;
                                    break;
                                }
                                j++;
                            }
                            if (!bool) {
                                csDatas.add(modleArrayList.get(i));
                            }
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;
                // Paths from the local-file picker arrive under "paths" and are uploaded as
                // attachments.
                case 10020:
                    if (data != null) {
                        List<String> paths = data.getStringArrayListExtra("paths");
                        upFile(paths);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one local image as the multipart "file" parameter. A 200 status with a non-null
     * absolute path counts as success, and only flag 0 then stores the URL in imageUrl and shows
     * it in the Picture row.
     */
    public void sendHeadpic(String headpicPath, int flag) {
        showLoading();
        File file = new File(headpicPath);
        OkGo.<String>post("https://app.example/api/app/file/upload")
                .headers("Authorization", token)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // The body is parsed before the status is checked, so an error body is
                        // also run through the image model before the error toast is shown.
                        ImageModel model = new Gson().fromJson(response.body(), ImageModel.class);
                        if (response.code() == 200 && model.getAbsolutePath() != null) {
                            if (flag == 0) {
                                imageUrl = model.getAbsolutePath();
                                Glide.with(WorkDetailsChongxingtijiaoActivity.this).load(imageUrl).into(picIm);
                            }
                        } else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /**
     * Uploads a batch of local files in one multipart request and turns each returned entry into
     * an attachment with source type 300. One oversized or unreadable file aborts the whole batch
     * before anything is sent.
     */
    public void upFile(List<String> files) {
        showLoading();
        Log.e("path:", files.get(0));
        List<File> list = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File f = null;
            try {
                f = new File(files.get(i));
            } catch (Exception e2) {
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // The limit is 2000 * 1024 * 1024 = 2,097,152,000 bytes, which still fits in an int,
            // and it matches the size limit given to the local-file picker.
            if (f.length() > 2000 * 1024 * 1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            list.add(f);
        }
        // All files share the "file" part name; the response is expected to be a JSON array with
        // one object per uploaded file.
        OkGo.<String>post("https://app.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // A body that is not a JSON array is only printed as a stack
                                // trace, so no attachments are added and no message is shown.
                                JSONArray array = new JSONArray(response.body());
                                List<FjModle> modles = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    modles.add(new Gson().fromJson(array.get(i).toString(), FjModle.class));
                                }
                                for (int j = 0; j < modles.size(); j++) {
                                    MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                    bean.setSize(modles.get(j).getSize());
                                    bean.setSoureId(modles.get(j).getFileId());
                                    bean.setTitle(modles.get(j).getFileName());
                                    bean.setUrl(modles.get(j).getAbsolutePath());
                                    // Each entry keeps its file id as source id, file name as
                                    // title and absolute path as URL, plus its size, which is what
                                    // updata sends in flowAttachments.
                                    bean.setSoureTypeId(300);
                                    fjDatas.add(bean);
                                }
                                fjListAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    // Upload progress is only logged as a fraction between 0 and 1; it is not
                    // shown on screen.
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

    /**
     * 单选
     */
    public void showRadio(int position, List<String> options) {
        // Builds a non-looping single-choice wheel over the field's options; the chosen item is
        // written into the chose_time text of row position, which updata later reads as the value.
        picker = new SinglePicker<>(this, options);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1F);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);
        picker.setTextSize(23);
        picker.setItemWidth(1000);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));//确定按钮文字颜色
        picker.setLineColor(getResources().getColor(R.color.view_color));//设置横线
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        // Writes the picked string as it stands, so the submitted value is exactly one of the
        // template options.
        picker.setOnItemPickListener((index, item) -> {
            TextView t = (TextView) mainview.getChildAt(position).findViewById(R.id.chose_time);
            t.setText(item);
        });
        picker.show();
    }

    /**
     * Opens a year-month-day picker that starts on today's date and writes the choice into row
     * position as year, month and day joined with hyphens.
     */
    public void showDatatime(int position) {
        DatePicker picker = new DatePicker(this);
        Time time = new Time();
        time.setToNow();
        int mYear = time.year; //当前年
        // This month value is 0-based while the picker expects 1-based months; in March time.month
        // is 2, so 3 is passed below.
        int mMonth = time.month;    //当前月（从0开始）
        int mDay = time.monthDay;   //当前日
        picker.setActionButtonTop(true);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        picker.setDateRangeStart(2019, 1, 1);
        picker.setDateRangeEnd(2030, 11, 1);
        // Today must fall inside the range set above for the initial selection to land on it.
        picker.setSelectedItem(mYear, (mMonth + 1), mDay);
        picker.setCanLinkage(false);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.view_color));//线颜色
        config.setAlpha(120);//透明度
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setLabel("年", "月", "日");
        // Only the year, month and day arguments are used; the hour and minute arguments are
        // ignored.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                TextView t = (TextView) mainview.getChildAt(position).findViewById(R.id.chose_time);
                t.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * 选择附件
     */
    private void showchoseFJPop() {
        // Builds a bottom sheet with camera, album, collection, note, local-file and cancel
        // actions; each action closes the sheet before it starts its screen, and every result
        // comes back through onActivityResult.
        enclosureDialog = new Dialog(this, R.style.BottomDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);
        TextView take_photo = contentView.findViewById(R.id.take_photo);
        // Takes one photo with the camera and returns it under 10002, the same code as the album,
        // so both are uploaded by upFile.
        take_photo.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            PictureSelector.create(WorkDetailsChongxingtijiaoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(10002);
        });

        TextView from_album = contentView.findViewById(R.id.from_album);
        // Allows one to nine images from the gallery without cropping; all of them are uploaded in
        // one batch.
        from_album.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            PictureSelector.create(WorkDetailsChongxingtijiaoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9)
                    .cropCompressQuality(90)
                    .forResult(10002);
        });
        TextView from_collection = contentView.findViewById(R.id.from_collection);
        // Collection and note choosers return their selections under 10003 and 10004, where they
        // become attachments without an upload.
        from_collection.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            Intent intent = new Intent(this, AddCollectionChoseBianjiActivity.class);
            startActivityForResult(intent, 10003);
        });
        TextView from_note = contentView.findViewById(R.id.from_note);
        from_note.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            Intent intent = new Intent(this, AddBijiChoseBianjiActivity.class);
            startActivityForResult(intent, 10004);
        });
        TextView local_file = contentView.findViewById(R.id.local_file);
        // Picks one local file under the same 2,097,152,000-byte limit that upFile applies; the
        // paths come back under 10020.
        local_file.setOnClickListener(v -> {
            enclosureDialog.dismiss();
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
        });

        TextView cancal = contentView.findViewById(R.id.cancal);
        cancal.setOnClickListener(v -> enclosureDialog.dismiss());
        //将布局设置给Dialog
        enclosureDialog.setContentView(contentView);
        //获取屏幕的宽度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Stretches the sheet's content to the full screen width in pixels before the dialog is
        // shown.
        int standardFilterColumnWidth = getResources().getDisplayMetrics().widthPixels;
        params.width = standardFilterColumnWidth;
        contentView.setLayoutParams(params);
        //设置弹出框底部
        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹出框加载的动画
        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //显示
        enclosureDialog.show();
    }

    /**
     * Starts a system file chooser for any MIME type under request code 10020, the same code that
     * onActivityResult reads as a "paths" list.
     */
    private void requestGallery() {
        // Before KitKat it uses ACTION_PICK; from KitKat on it asks for openable content through
        // ACTION_GET_CONTENT and shows a toast if no activity can handle the chooser.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10020);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(
                        Intent.createChooser(intent, "请选择一个要上传的文件"),
                        10020);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
