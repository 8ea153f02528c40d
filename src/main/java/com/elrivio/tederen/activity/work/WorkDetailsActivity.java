/*
 * Loads a workflow process definition for the id passed in the launching intent, builds one input
 * view per form field inside mainview, and posts the entered values as a new flow. initData
 * fetches the definition and parses it into workDetailsModle. It then adds each field view with
 * its field index as the child index, and appends an optional approver section, an optional
 * carbon-copy section and a submit button. updata, showRadio and showDatatime read field views
 * back through mainview.getChildAt with that same index, so the order of formFields ties building,
 * editing and submitting together. Chooser screens and upload callbacks fill the attachment,
 * approver and copy lists through onActivityResult, and updata turns those lists into arrays in
 * the posted JSON.
 */
package com.elrivio.tederen.activity.work;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
 * 工作-工作详情
 */
public class WorkDetailsActivity extends MyActivity {
    /**
     * Process id taken from the "id" intent extra in initData and appended to the request path. If
     * the extra is missing, getStringExtra gives null and string concatenation writes the text
     * "null" into the path.
     */
    String id = "";
    /**
     * Title bar container handed to TranslucentStatusUtil in initWidget.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    /**
     * Parsed process definition. It stays null until the load in initData succeeds. updata
     * dereferences it, and it can only be reached through the submit button, which is added after
     * parsing.
     */
    WorkDetailsModle workDetailsModle;

    /**
     * Wheel picker built by the most recent showRadio call; each call replaces it with a new
     * instance.
     */
    SinglePicker<String> picker;
    /**
     * Image view of a Picture field. Each Picture field built in initData overwrites it, so with
     * several such fields only the last one is kept. The CHOOSE_REQUEST result is ignored while
     * this is null.
     */
    ImageView picIm;
    /**
     * Created only when the form has an Attachment field. Results 10003 and 10004 and successful
     * uploads in upFile call notifyDataSetChanged on it after appending to fjDatas.
     */
    FJListNewAdapter fjListAdapter;
    /**
     * Created only when the definition allows approver selection; the 10005 result notifies it
     * after adding to spDatas.
     */
    SprListAdapter sprListAdapter;
    /**
     * Created only when carbon copy is allowed; the 10006 result notifies it after merging into
     * csDatas.
     */
    CSrListAdapter csrListAdapter;

    /**
     * Attachments collected from uploads, collections and notes. The attachment adapter is
     * constructed over this list. updata sends every entry in the flowAttachments array and uses
     * its size for the required check of an Attachment field.
     */
    List<MyLauchDetailsModle.FlowAttachmentsBean> fjDatas = new ArrayList<>();

    /**
     * Chosen approvers. Their ids are passed to the approver chooser as a JSON array string, and
     * updata sends them as ApproverCheckUserIds.
     */
    List<SPPersionModle> spDatas = new ArrayList<>();
    /**
     * Chosen carbon-copy persons, merged from 10006 results without repeated ids; updata sends
     * their ids as CarbonCopyUserIds.
     */
    List<PersionModle> csDatas = new ArrayList<>();

    /**
     * Bottom sheet offering attachment sources. showchoseFJPop builds a new one on each call, and
     * each option dismisses it before launching its picker.
     */
    Dialog enclosureDialog;
    /**
     * Add-attachment icon of the Attachment field. The 10002 result uploads files only while this
     * is non-null, that is, only after an Attachment field was built.
     */
    ImageView picFile;
    /**
     * Absolute path returned by sendHeadpic with type 0, sent as the Value of a Picture field. It
     * is null until an upload succeeds. JSONObject.put with a null value leaves the key out, so
     * the Picture entry then carries only its Id.
     */
    String imageUrl;
    /**
     * Form container. Children are ordered as field views at indices 0 to n-1, then the approver
     * section, then the copy section, then the submit button. Example: fields [Text, DateTime,
     * Radio] with both flags set give children 0, 1 and 2 for the fields, and 3, 4 and 5 for
     * approver, copy and submit.
     */
    @BindView(R.id.mainview)
    LinearLayout mainview;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Applies the translucent status bar handling to the title bar after the base class sets up
     * the widgets.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
    }

    /**
     * Shows the loading indicator, requests the process definition with the inherited token, and
     * on a 200 reply builds the whole form. Each type branch inflates its own layout, sets the
     * label, shows the isgone marker when the field is required, and sets the hint from the
     * placeholder. Non-200 replies are parsed as ErrorResponse and shown as a toast, and transport
     * errors only hide the loading indicator. The success, failure and error paths each call
     * dismissLoading.
     */
    @Override
    protected void initData() {
        super.initData();
        showLoading();
        id = getIntent().getStringExtra("id");
        OkGo.<String>get("https://workflow.example/api/app/process/" + id)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only status 200 builds the form; any other code goes to the
                        // ErrorResponse branch below.
                        if (response.code() == 200) {
                            // An exception while parsing or inflating hides the loading indicator
                            // and prints the trace. Views added before the failure stay in
                            // mainview, and no submit button is added.
                            try {
                                workDetailsModle = new Gson().fromJson(response.body(), WorkDetailsModle.class);
                                title.setText(workDetailsModle.getName());
                                // Type strings are compared with equals in a fixed chain. A type
                                // matching none of Text, TextArea, Number, Currency, DateTime,
                                // Radio, Picture or Attachment gets no view.
                                for (int i = 0; i < workDetailsModle.getFormFields().size(); i++) {
                                    // Single-line text field. The local title shadows the
                                    // activity's title field, so the label goes to the inflated
                                    // view and not to the page title.
                                    if (workDetailsModle.getFormFields().get(i).getType().equals("Text")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_et_one, null);
                                        TextView title = view.findViewById(R.id.text_title);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        EditText content = view.findViewById(R.id.et_content);
                                        title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        // The marker's visibility doubles as the required flag:
                                        // updata checks isgone.getVisibility() and not the model
                                        // when it validates.
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        // Tags the view with its field index. addView at index i
                                        // places it at child index i, which is the position updata
                                        // reads from.
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("TextArea")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_et_more, null);
                                        TextView title = view.findViewById(R.id.tv_title);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        EditText content = view.findViewById(R.id.et_content);
                                        title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Number")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_et_number, null);
                                        TextView title = view.findViewById(R.id.tv_title);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        EditText content = view.findViewById(R.id.ev_number);
                                        TextView unit = view.findViewById(R.id.unit);
                                        title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        unit.setText(workDetailsModle.getFormFields().get(i).getUnit());
                                        content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Currency")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_et_monney, null);
                                        TextView title = view.findViewById(R.id.tv_title);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        EditText content = view.findViewById(R.id.ev_number);
                                        TextView unit = view.findViewById(R.id.unit);
                                        title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        unit.setText(workDetailsModle.getFormFields().get(i).getUnit());
                                        content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("DateTime")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_tv_time, null);
                                        TextView title = view.findViewById(R.id.tv_title);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        TextView choseTime = view.findViewById(R.id.chose_time);
                                        title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        choseTime.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        // An effectively final copy of the loop index is needed
                                        // because the anonymous listener can only capture
                                        // effectively final locals.
                                        int finalI = i;
                                        choseTime.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDatatime(finalI);
                                            }
                                        });
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Radio")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_tv_time, null);
                                        TextView title = view.findViewById(R.id.tv_title);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        TextView choseTime = view.findViewById(R.id.chose_time);
                                        title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        choseTime.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                        // Copies the options into a new list that the listener
                                        // captures and showRadio shows as the wheel's items.
                                        List<String> strings = new ArrayList<>();
                                        for (String string : workDetailsModle.getFormFields().get(i).getOptions()) {
                                            strings.add(string);
                                        }
                                        int finalI = i;
                                        choseTime.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showRadio(finalI, strings);
                                            }
                                        });

                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Picture")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_chose_pic, null);
                                        TextView title = view.findViewById(R.id.tv_pic);
                                        // Overwrites the shared picIm so that onActivityResult and
                                        // sendHeadpic load the uploaded image into this view.
                                        picIm = view.findViewById(R.id.iv_document_enclosure);
                                        picIm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PictureSelector.create(WorkDetailsActivity.this)
                                                        .openGallery(PictureMimeType.ofImage())
                                                        .minSelectNum(1)
                                                        .maxSelectNum(1)
                                                        .enableCrop(true)
                                                        .cropWH(300, 300)
                                                        .cropCompressQuality(90)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                            }
                                        });
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    } else if (workDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                                        View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_chose_file, null);
                                        TextView title = view.findViewById(R.id.tv_pic);
                                        TextView isgone = view.findViewById(R.id.isgone);
                                        isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                        // The nested list is made non-focusable so it does not
                                        // take focus from the form's inputs.
                                        recyclerView.setFocusable(false);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetailsActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        recyclerView.setLayoutManager(linearLayoutManager);
                                        // A new adapter is built over fjDatas. If several
                                        // Attachment fields exist, only the last adapter is kept
                                        // in fjListAdapter and notified later.
                                        fjListAdapter = new FJListNewAdapter(fjDatas);
                                        fjListAdapter.openLoadAnimation();
                                        fjListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                fjListAdapter.remove(position);
                                            }
                                        });
                                        recyclerView.setAdapter(fjListAdapter);

                                        // Tapping the add icon opens the source sheet from
                                        // showchoseFJPop, whose choices return through request
                                        // codes 10002, 10003, 10004 and 10020.
                                        picFile = view.findViewById(R.id.chose_fj);
                                        picFile.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showchoseFJPop();
                                            }
                                        });
                                        view.setTag(i);
                                        mainview.addView(view, i);
                                    }
                                }

                                // The approver section is appended after all field views, so it
                                // never shifts the child indices that updata relies on.
                                if (workDetailsModle.isAllowApproverCheck()) {
                                    View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_chose_sp, null);
                                    ImageView choseSP = view.findViewById(R.id.chose_sp);
                                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                    recyclerView.setFocusable(false);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetailsActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    sprListAdapter = new SprListAdapter(spDatas);
                                    sprListAdapter.openLoadAnimation();
                                    sprListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            sprListAdapter.remove(position);
                                        }
                                    });
                                    recyclerView.setAdapter(sprListAdapter);
                                    choseSP.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sends the ids already chosen as a JSON array string
                                            // under UserIds. The single person picked comes back
                                            // as request 10005 with id, name and headpic extras.
                                            Intent intent = new Intent(WorkDetailsActivity.this, WorkChoseApprovalPersionActivity.class);
                                            JSONArray jsonArray = new JSONArray();
                                            for (int i = 0; i < spDatas.size(); i++) {
                                                jsonArray.put(spDatas.get(i).getId());
                                            }
                                            intent.putExtra("UserIds", jsonArray.toString());
                                            startActivityForResult(intent, 10005);
                                        }
                                    });
                                    mainview.addView(view);
                                }

                                // Carbon-copy section. It reuses the approver layout with a fixed
                                // title and a hidden marker, so choosing copy persons is never
                                // required by updata.
                                if (workDetailsModle.isAllowCarbonCopy()) {
                                    View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_chose_sp, null);
                                    TextView title = view.findViewById(R.id.title);
                                    TextView isgone = view.findViewById(R.id.isgone);
                                    isgone.setVisibility(View.GONE);
                                    title.setText("抄送人");
                                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                    recyclerView.setFocusable(false);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetailsActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    recyclerView.setLayoutManager(linearLayoutManager);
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
                                        public void onClick(View v) {
                                            // The copy chooser is started without the current
                                            // selection; repeated ids are filtered out when the
                                            // 10006 result is merged.
                                            Intent intent = new Intent(WorkDetailsActivity.this, WorkChoseCopyPersionActivity.class);
                                            startActivityForResult(intent, 10006);
                                        }
                                    });
                                    mainview.addView(view);
                                }

                                // The submit button is added last, after the optional sections, so
                                // updata can only run once the definition is parsed and every
                                // field view exists.
                                View view = LayoutInflater.from(WorkDetailsActivity.this).inflate(R.layout.view_work_submit, null);
                                Button button = view.findViewById(R.id.bt_submit);
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updata();
                                    }
                                });
                                mainview.addView(view);
                                dismissLoading();
                            } catch (Exception e) {
                                dismissLoading();
                                e.printStackTrace();
                            }
                        } else {
                            // Non-200 reply. The body is parsed as an error object and its message
                            // shown.
                            dismissLoading();
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            // Gson returns null for an empty body, so the toast is skipped in that
                            // case.
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    // Transport failures only hide the loading indicator; the form stays empty and
                    // no message is shown.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /**
     * Back closes the screen; the menu button opens the navigation drawer through the base class
     * helper.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu})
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
     * Validates and submits the form. Fields are walked in order, and the first required field
     * found empty shows a toast and returns before any request, without touching the loading
     * indicator. Example: with Text (required, empty) at index 0 and Number (required, empty) at
     * index 1, only the Text label is reported. Filled values go into Fields as {Id, Value};
     * attachments, approver ids and copy ids are added as separate arrays, and the whole object is
     * posted as JSON.
     */
    public void updata() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The process id is sent as a string by concatenating it with an empty string.
            jsonObject.put("ProcessId", workDetailsModle.getId() + "");
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < workDetailsModle.getFormFields().size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("Id", workDetailsModle.getFormFields().get(i).getId());
                if (workDetailsModle.getFormFields().get(i).getType().equals("Text")) {
                    // Precondition: child i of mainview must be the view built for field i in
                    // initData, or the lookups below find the wrong view or none.
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.et_content);
                    // A visible marker means required; only then is an empty trimmed value
                    // rejected.
                    if (isgone.getVisibility() == View.VISIBLE) {
                        //必需填
                        if (editText.getText().toString().trim().equals("")) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }
                    // Non-required fields are sent even when empty, as an empty string.
                    jsonObject1.put("Value", editText.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("TextArea")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.et_content);
                    if (isgone.getVisibility() == View.VISIBLE) {
                        //必需填
                        if (editText.getText().toString().trim().equals("")) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }
                    jsonObject1.put("Value", editText.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Number")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.ev_number);
                    if (isgone.getVisibility() == View.VISIBLE) {
                        //必需填
                        if (editText.getText().toString().trim().equals("")) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }
                    jsonObject1.put("Value", editText.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Currency")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText editText = mainview.getChildAt(i).findViewById(R.id.ev_number);
                    if (isgone.getVisibility() == View.VISIBLE) {
                        //必需填
                        if (editText.getText().toString().trim().equals("")) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }
                    jsonObject1.put("Value", editText.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("DateTime")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    TextView unit = mainview.getChildAt(i).findViewById(R.id.chose_time);
                    if (isgone.getVisibility() == View.VISIBLE) {
                        //必需填
                        if (unit.getText().toString().trim().equals("")) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }
                    jsonObject1.put("Value", unit.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Radio")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    TextView unit = mainview.getChildAt(i).findViewById(R.id.chose_time);
                    if (isgone.getVisibility() == View.VISIBLE) {
                        //必需填
                        if (unit.getText().toString().trim().equals("")) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }
                    jsonObject1.put("Value", unit.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Picture")) {
                    jsonObject1.put("Value", imageUrl);
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    if (isgone.getVisibility() == View.VISIBLE) {
                        if (fjDatas.size() == 0) {
                            showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                            return;
                        }
                    }

                }
            }
            jsonObject.put("Fields", jsonArray);
            JSONArray jsonArray1 = new JSONArray();
            // Each attachment becomes an object with title, source type, source id, url and size.
            // Note items from 10004 never have url or size set, so those keys carry whatever the
            // bean holds by default.
            for (int i = 0; i < fjDatas.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("Title", fjDatas.get(i).getTitle());
                jsonObject1.put("SoureTypeId", fjDatas.get(i).getSoureTypeId());
                jsonObject1.put("SoureId", fjDatas.get(i).getSoureId());
                jsonObject1.put("Url", fjDatas.get(i).getUrl());
                jsonObject1.put("Title", fjDatas.get(i).getTitle());
                jsonObject1.put("Size", fjDatas.get(i).getSize());
                jsonArray1.put(jsonObject1);
            }
            jsonObject.put("flowAttachments", jsonArray1);

            // Approver ids in the order they were added.
            JSONArray jsonArray2 = new JSONArray();
            for (int i = 0; i < spDatas.size(); i++) {
                jsonArray2.put(spDatas.get(i).getId());
            }
            jsonObject.put("ApproverCheckUserIds", jsonArray2);

            // Copy person ids in merge order.
            JSONArray jsonArray4 = new JSONArray();
            for (int i = 0; i < csDatas.size(); i++) {
                jsonArray4.put(csDatas.get(i).getId());
            }
            jsonObject.put("CarbonCopyUserIds", jsonArray4);

            // The loading indicator is shown only here, after validation has passed, so early
            // returns above leave no indicator to hide.
            showLoading();
            // Posts the flow as JSON with the token and tags the request with this activity. A raw
            // status of 200 shows a toast and closes the screen; any other status hands the body
            // to showErrorToast.
            OkGo.<String>post("https://workflow.example/api/app/flow")
                    .tag(this)
                    .upJson(jsonObject)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.getRawResponse().code() == 200) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        // Transport failures hide the indicator and show a fixed server error
                        // toast; the form stays filled so the user can retry.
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
     * Dispatches the results of every chooser and picker started from this screen. Results other
     * than RESULT_OK are ignored, and each request code updates one of the shared lists or uploads
     * files.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picture field result. It takes the first selected item and uploads its cropped
                // path when it was cut, or the original path otherwise, with type 0 so sendHeadpic
                // stores the URL.
                case PictureConfig.CHOOSE_REQUEST:
                    if (picIm != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        Log.e("onActivityResult", "onActivityResult: " + selectList.get(0).getPath());
                        sendHeadpic(selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath(), 0);
                    }
                    break;
                // Collection items. Items whose AttributeValue is 2 are skipped. Each other item
                // becomes an attachment keyed by its collection data id and type, and items of
                // collection type 300 also get the file URL and size.
                case 10003:
                    if (data != null) {
                        // The list arrives as a Serializable extra named list.
                        ArrayList<MyStoreBean.ItemsBean> arrayList = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getAttributeValue() != 2) {
                                MyLauchDetailsModle.FlowAttachmentsBean flowAttachmentsBean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                flowAttachmentsBean.setTitle(arrayList.get(i).getTitle());
                                flowAttachmentsBean.setSoureId(arrayList.get(i).getCollectionDataId());
                                flowAttachmentsBean.setSoureTypeId(arrayList.get(i).getCollectionType());
                                if (arrayList.get(i).getCollectionType() == 300) {
                                    flowAttachmentsBean.setUrl(arrayList.get(i).getData().getFile());
                                    flowAttachmentsBean.setSize(arrayList.get(i).getData().getFileSize());
                                }
                                fjDatas.add(flowAttachmentsBean);
                                // The adapter is notified after each added item rather than once
                                // after the loop.
                                fjListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                // Camera or album images for attachments. For each item the compressed path is
                // preferred, then the cropped path, then the original. All paths are uploaded in
                // one upFile call; for example, a cropped and compressed camera shot contributes
                // its compressed path.
                case 10002:
                    if (picFile != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            paths.add(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
                        }
                        upFile(paths);
                    }
                    break;
                // Note items. Items whose AttributeValue is 2 are skipped, and the others become
                // attachments keyed by middle id and folder type, without URL or size.
                case 10004:
                    if (data != null) {
                        ArrayList<MyNoteBean.ItemsBean> arrayList = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getAttributeValue() != 2) {
                                MyLauchDetailsModle.FlowAttachmentsBean flowAttachmentsBean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                flowAttachmentsBean.setTitle(arrayList.get(i).getTitle());
                                flowAttachmentsBean.setSoureId(arrayList.get(i).getMiddleId());
                                flowAttachmentsBean.setSoureTypeId(arrayList.get(i).getFolderType());
                                fjDatas.add(flowAttachmentsBean);
                                fjListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                // One approver per result. If the returned id already exists in spDatas, a toast
                // is shown and the method returns at once, so nothing is added.
                case 10005:
                    if (data != null) {
                        for (int i = 0; i < spDatas.size(); i++) {
                            if (data.getStringExtra("id").equals(spDatas.get(i).getId())) {
                                ToastUtils.show("请勿重复添加");
                                return;
                            }
                        }
                        // Builds the approver entry from the id, name and headpic extras and
                        // appends it for display and submission.
                        SPPersionModle spPersionModle = new SPPersionModle();
                        spPersionModle.setId(data.getStringExtra("id"));
                        spPersionModle.setName(data.getStringExtra("name"));
                        spPersionModle.setHeadpic(data.getStringExtra("headpic"));
                        spDatas.add(spPersionModle);
                        sprListAdapter.notifyDataSetChanged();
                    }
                    break;
                // Carbon-copy persons arrive as a list; each one whose id is not already present
                // is appended.
                case 10006:
                    if (data != null) {
                        ArrayList<PersionModle> arrayList = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        // Only the befSize entries present before this result are compared;
                        // entries appended during this loop are not checked against later items of
                        // the same list.
                        int befSize = csDatas.size();
                        for (int i = 0; i < arrayList.size(); i++) {
                            boolean reat = false;
                            for (int j = 0; j < befSize; j++) {
                                if (csDatas.get(j).getId().equals(arrayList.get(i).getId())) {
                                    reat = true;
                                    break;
                                }
                            }
                            if (!reat) {
                                csDatas.add(arrayList.get(i));
                            }
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;
                // File paths come back under the paths extra, as returned by the local file
                // picker, and are uploaded together as attachments.
                case 10020:
                    if (data != null) {
                        upFile(data.getStringArrayListExtra("paths"));
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one file as the multipart part named file, with the token. On a 200 reply whose
     * parsed model has an absolute path, type 0 stores it in imageUrl and loads it into picIm;
     * other type values leave both untouched. Any other reply shows the body through
     * showErrorToast.
     */
    public void sendHeadpic(String path, int type) {
        showLoading();
        File file = new File(path);
        OkGo.<String>post("https://workflow.example/api/app/file/upload")
                .headers("Authorization", token)
                .params("file", file)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // The body is parsed before the status is checked, so an error body is
                        // also run through the image model first.
                        ImageModel imageModel = new Gson().fromJson(response.body(), ImageModel.class);
                        if (response.code() == 200 && imageModel.getAbsolutePath() != null) {
                            if (type == 0) {
                                imageUrl = imageModel.getAbsolutePath();
                                Glide.with(WorkDetailsActivity.this).load(imageUrl).into(picIm);
                            }
                        } else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    // Transport failure only hides the loading indicator; imageUrl keeps its
                    // previous value.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();

                    }
                });
    }

    /**
     * Uploads local files as attachments. Every path becomes a File, and the whole batch is
     * dropped with a toast if any entry fails or exceeds the byte limit, before any request is
     * made. On success each returned file is appended to fjDatas with source type 300, and the
     * adapter is notified once.
     */
    public void upFile(List<String> path) {
        showLoading();
        // Precondition: path must be non-null with at least one entry, since index 0 is logged
        // before the loop.
        Log.e("path:", path.get(0));
        List<File> file = new ArrayList<>();
        for (int j = 0; j < path.size(); j++) {
            File files = null;
            try {
                // new File throws on a null entry. That is caught here, which hides the loading
                // indicator and aborts the batch.
                files = new File(path.get(j));
            } catch (Exception e) {
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // File.length returns bytes and returns 0 for a file that does not exist, so a missing
            // path passes this check. Only a size strictly greater than 2097152000 bytes is
            // rejected.
            if (files.length() > 2097152000L) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            } else {
                file.add(files);
            }

        }
        // All files go in one multipart request under the same part name file.
        OkGo.<String>post("https://workflow.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The reply must be a JSON array with one object per uploaded
                                // file. Each object is parsed with Gson and mapped to an
                                // attachment holding its size, file id as source id, file name as
                                // title and absolute path as URL.
                                JSONArray jsonArray = new JSONArray(response.body());
                                List<FjModle> list = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FjModle fjModle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                                    list.add(fjModle);
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    MyLauchDetailsModle.FlowAttachmentsBean flowAttachmentsBean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                    flowAttachmentsBean.setSize(list.get(i).getSize());
                                    flowAttachmentsBean.setSoureId(list.get(i).getFileId());
                                    flowAttachmentsBean.setTitle(list.get(i).getFileName());
                                    flowAttachmentsBean.setUrl(list.get(i).getAbsolutePath());
                                    flowAttachmentsBean.setSoureTypeId(300);
                                    fjDatas.add(flowAttachmentsBean);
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

                    // Logs the upload fraction, which runs from 0 to 1, for each progress
                    // callback.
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
     * Shows a wheel over the Radio field's options. The picked item text is written into the
     * chose_time view of child position, where updata later reads it. The index from the listener
     * is not used, and the wheel does not loop past its ends.
     */
    public void showRadio(int position, List<String> strings) {
        picker = new SinglePicker<>(this, strings);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(23);
        picker.setItemWidth(1000);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        picker.setLineColor(getResources().getColor(R.color.view_color));
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        picker.setOnItemPickListener((index, item) -> {
            TextView unit = mainview.getChildAt(position).findViewById(R.id.chose_time);
            unit.setText(item);
        });
        picker.show();
    }

    /**
     * Shows a year, month and day wheel preselected to the current date. On confirm it writes
     * year-month-day into the chose_time view of child position; the hour and minute arguments of
     * the listener are ignored.
     */
    public void showDatatime(int position) {
        DatePicker picker = new DatePicker(this);
        Time t = new Time();
        t.setToNow(); // 获取系统时间
        int year = t.year;
        // android.text.format.Time counts months from 0, which is why one is added below: a month
        // field of 0 is preselected as month 1.
        int month = t.month;
        int day = t.monthDay;
        picker.setActionButtonTop(true);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        picker.setDateRangeStart(2019, 1, 1);
        picker.setDateRangeEnd(2030, 11, 1);
        picker.setSelectedItem(year, month + 1, day);
        picker.setCanLinkage(false);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.view_color));//线颜色
        config.setAlpha(120);//线透明度
        config.setVisible(true);//线可见
        picker.setLineConfig(config);
        picker.setLabel("年", "月", "日");
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                TextView textView = mainview.getChildAt(position).findViewById(R.id.chose_time);
                // The picker's year, month and day strings are joined with dashes as they are, so
                // padding follows whatever the picker supplies.
                textView.setText(year + "-" + month + "-" + day);
            }
        });

        picker.show();
    }

    /**
     * Builds a bottom sheet with five attachment sources and a cancel entry. The camera gives one
     * square, cropped and compressed image, and the album allows one to nine images; both return
     * as 10002. Collections return as 10003, notes as 10004, and the local file picker allows one
     * file within the same byte limit as upFile, returning as 10020.
     */
    private void showchoseFJPop() {
        enclosureDialog = new Dialog(WorkDetailsActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);
        TextView takePhoto = (TextView) contentView.findViewById(R.id.take_photo);
        TextView fromAlbum = (TextView) contentView.findViewById(R.id.from_album);
        TextView formDoc = (TextView) contentView.findViewById(R.id.from_collection);
        TextView formNote = (TextView) contentView.findViewById(R.id.from_note);
        TextView from_file = (TextView) contentView.findViewById(R.id.local_file);
        TextView cancal = contentView.findViewById(R.id.cancal);
        takePhoto.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            PictureSelector.create(WorkDetailsActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .forResult(10002);

        });
        fromAlbum.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            PictureSelector.create(WorkDetailsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9)
                    .cropCompressQuality(90)
                    .forResult(10002);//多选
        });
        formDoc.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            Intent intent = new Intent(WorkDetailsActivity.this, AddCollectionChoseBianjiActivity.class);
            startActivityForResult(intent, 10003);
        });
        formNote.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            Intent intent = new Intent(WorkDetailsActivity.this, AddBijiChoseBianjiActivity.class);
            startActivityForResult(intent, 10004);
        });
        from_file.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            // Single-file mode with a file-size cap equal to the limit upFile enforces, so files
            // picked here normally pass that check.
            new LFilePicker()
                    .withActivity(WorkDetailsActivity.this)
                    .withRequestCode(10020)
                    .withMutilyMode(false)
                    .withStartPath("/storage/emulated/0")
                    .withIsGreater(false)
                    .withFileSize(2097152000L)
                    .withMaxNum(1)
                    .withNotFoundBooks("请选择文件")
                    .withTitle("选择文件")
                    .start();
        });

        cancal.setOnClickListener(v -> {
            enclosureDialog.dismiss();
        });
        enclosureDialog.setContentView(contentView);
        // The layout params are read after setContentView, because the view only receives params
        // once the dialog has attached it to a parent. They are then widened to the full screen
        // width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the sheet to the bottom of the screen and applies the slide animation style.
        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        enclosureDialog.show();
    }

    /**
     * Opens a system chooser for any file type, using ACTION_PICK before KitKat and
     * ACTION_GET_CONTENT with the openable category from KitKat on. Both return under request code
     * 10020, and a toast is shown when no app can handle the intent.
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
     * Supplies the screen layout that the base activity inflates and binds the fields above
     * against.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_details;
    }
}
