/*
 * Builds an editable form for one workflow process: it fetches the process definition named by the
 * launching Intent, inflates one row per form field into mainview, then appends optional approver
 * and carbon-copy pickers and a submit button. Field rows are inserted at their field's own index,
 * and updata, showRadio and showDatatime find them again by that same child index, so child i of
 * mainview has to stay the row for field i. Picture and attachment rows send files to upload
 * requests, and the returned url or file records are kept on the row's own views as tags, which
 * updata reads when it builds the submission. People picked on other screens come back through
 * onActivityResult and are merged into spDatas and csDatas, the lists that the approver and copy
 * adapters draw from. updata checks required fields in field order and posts one JSON body holding
 * every field value and the selected user ids.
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
import com.elrivio.tederen.activity.WorkChoseCollectionActivity;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.WorkChoseNoteActivity;
import com.elrivio.tederen.activity.persionCenter.model.ImageModel;
import com.elrivio.tederen.activity.work.adapter.CSrListAdapter;
import com.elrivio.tederen.activity.work.adapter.FJListAdapter;
import com.elrivio.tederen.activity.work.adapter.SprListAdapter;
import com.elrivio.tederen.activity.work.model.FjModle;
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

public class BianjiworkActivity extends MyActivity {
    /**
     * Replaced in initData by the launching Intent's "id" extra, which is appended to the request
     * path to pick the process to load.
     */
    String id = "";
    /**
     * Parsed process definition, set only when the GET succeeds; updata walks its field list, and
     * the submit button that calls updata is added only after this parse, so it is loaded by the
     * time updata runs.
     */
    WorkDetailsModle workDetailsModle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.mainview)
    LinearLayout mainview;
    /**
     * Adapters for the copy list, the current attachment row and the approver list; the approver
     * and copy adapters are created only when the definition allows those sections.
     */
    CSrListAdapter csrListAdapter;
    FJListAdapter fjListAdapter;
    SprListAdapter sprListAdapter;
    /**
     * Points at the file list of whichever Attachment row was built last or had its add button
     * tapped last; upFile appends into it, so it has to be the same list object that row keeps as
     * its RecyclerView tag.
     */
    List<FjModle> fjDatas = new ArrayList<>();
    /**
     * Selected approvers in the order they were added; the same list feeds sprListAdapter, the
     * duplicate check for request 10005, the ids handed to the picker screen and the
     * ApproverCheckUserIds array sent by updata.
     */
    List<SPPersionModle> spDatas = new ArrayList<>();
    /**
     * Selected copy recipients; merged by onActivityResult for request 10006 and sent by updata as
     * CarbonCopyUserIds.
     */
    List<PersionModle> csDatas = new ArrayList<>();
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * ImageView that the next finished picture upload is loaded into; sendHeadpic reads this field
     * only when the upload returns, so whatever it points at by then receives the image.
     */
    ImageView picIm;
    /**
     * Holds the add button of the last Attachment row built; onActivityResult uploads camera or
     * album results for request 10002 only when this is non-null, which happens only if the form
     * has at least one Attachment row.
     */
    ImageView picFile;
    /**
     * Url from the most recent picture upload; each row keeps its own copy as a tag, so this field
     * holds only the last one.
     */
    String imageUrl;
    /**
     * Single-choice picker, replaced by a new instance on every showRadio call.
     */
    SinglePicker<String> picker;
    /**
     * Source menu for attachments, created anew by each showchoseFJPop call; every option
     * dismisses it before starting its action.
     */
    Dialog enclosureDialog;
    @Override
    protected int getContentLayoutId() {
        // The same layout supplies the title bar, mainview and navigation_view bound above.
        return R.layout.activity_work_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading stays visible until the rows are built or the request fails; each branch below
        // dismisses it.
        showLoading();
        id = getIntent().getStringExtra("id");
        // The token inherited from MyActivity goes in the Authorization header of this and every
        // other request here.
        OkGo.<String>get("https://api.example/api/app/process/" + id)
                .headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any other code is treated as an error whose body is parsed as ErrorResponse
                // below.
                if (response.code() == 200) {
                    try {
                        // Any exception from here on, including a field whose type or options are
                        // null, ends in the catch below; rows added before the failure stay on
                        // screen.
                        workDetailsModle = new Gson().fromJson(response.body(), WorkDetailsModle.class);
                        title.setText(workDetailsModle.getName());
                        /**

                         add view里面数据
                         */
                        for (int i = 0; i < workDetailsModle.getFormFields().size(); i++) {
                            //单行文本
                            if (workDetailsModle.getFormFields().get(i).getType().equals("Text")) {
                                // Inflating with a null parent means the layout_ attributes on the
                                // row's root are not applied; mainview gives the row its default
                                // layout params when it is added.
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_et_one, null);
                                TextView tv_title = view.findViewById(R.id.text_title);
                                TextView isgone = view.findViewById(R.id.isgone);
                                EditText et_content = view.findViewById(R.id.et_content);
                                tv_title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                // This marker's visibility is the only required flag that updata
                                // checks, so it has to mirror isRequired here for the check to
                                // hold.
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                et_content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                // The tag stores the field index, but updata finds rows by their
                                // child position, not by this tag.
                                view.setTag(i);
                                // Inserting at index i rather than appending keeps child i aligned
                                // with field i, the alignment updata, showRadio and showDatatime
                                // rely on.
                                mainview.addView(view, i);
                            }//多行文本
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("TextArea")) {
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_et_more, null);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                TextView isgone = view.findViewById(R.id.isgone);
                                EditText et_content = view.findViewById(R.id.et_content);
                                tv_title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                et_content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                view.setTag(i);
                                mainview.addView(view, i);
                            }//数字
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("Number")) {
                                // Number rows use ev_number rather than et_content, and updata
                                // reads the same id back; the unit text comes from the field
                                // definition.
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_et_number, null);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                TextView isgone = view.findViewById(R.id.isgone);
                                EditText et_content = view.findViewById(R.id.ev_number);
                                TextView unit = view.findViewById(R.id.unit);
                                tv_title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                unit.setText(workDetailsModle.getFormFields().get(i).getUnit());
                                et_content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                view.setTag(i);
                                mainview.addView(view, i);
                            }//金额
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("Currency")) {
                                // Currency rows use a different layout but the same ids as Number
                                // rows, so updata reads and checks both the same way.
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_et_monney, null);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                TextView isgone = view.findViewById(R.id.isgone);
                                EditText et_content = view.findViewById(R.id.ev_number);
                                TextView unit = view.findViewById(R.id.unit);
                                tv_title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                unit.setText(workDetailsModle.getFormFields().get(i).getUnit());
                                et_content.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                view.setTag(i);
                                mainview.addView(view, i);
                            }//日期时间
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("DateTime")) {
                                // DateTime rows show a TextView that only the date picker fills;
                                // the user cannot type into it.
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_tv_time, null);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                TextView isgone = view.findViewById(R.id.isgone);
                                TextView time = view.findViewById(R.id.chose_time);
                                tv_title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                time.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                // The anonymous listener can only capture an effectively final
                                // local, so the loop index is copied before the listener is built.
                                int finalI = i;
                                time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDatatime(finalI);
                                    }
                                });
                                view.setTag(i);
                                mainview.addView(view, i);
                            }//单选
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("Radio")) {
                                // Radio rows reuse the date-time row layout; chose_time shows the
                                // picked option instead of a date.
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_tv_time, null);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                TextView isgone = view.findViewById(R.id.isgone);
                                TextView time = view.findViewById(R.id.chose_time);
                                tv_title.setText(workDetailsModle.getFormFields().get(i).getLabel());
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                time.setHint(workDetailsModle.getFormFields().get(i).getPlaceholder());
                                // Options are copied once into a new list, and that list is handed
                                // to showRadio on every tap of this row.
                                List<String> strings = new ArrayList<>();
                                for (String options : workDetailsModle.getFormFields().get(i).getOptions()
                                        ) {
                                    strings.add(options);
                                }
                                int finalI = i;
                                time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showRadio(finalI, strings);
                                    }
                                });
                                view.setTag(i);
                                mainview.addView(view, i);
                            }//图片
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("Picture")) {
                                // Picture rows set no required marker, so updata sends them
                                // without a required check.
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_chose_pic, null);
                                TextView tv_title = view.findViewById(R.id.tv_pic);
                                // picIm points at the Picture row that was tapped last, so the
                                // image goes into that row. Each row keeps its own uploaded url
                                // as a keyed tag on its ImageView, which updata reads.
                                picIm = view.findViewById(R.id.iv_document_enclosure);
                                picIm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        picIm = (ImageView) v;
                                        // One image only, cropped to a 300 by 300 frame at
                                        // compress quality 90; the result returns to
                                        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                                        PictureSelector.create(BianjiworkActivity.this).openGallery(PictureMimeType.ofImage()).minSelectNum(1).maxSelectNum(1)
                                                .enableCrop(true)
                                                .cropWH(300, 300)
                                                .cropCompressQuality(90)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    }
                                });
                                view.setTag(i);
                                mainview.addView(view, i);
                            }//附件
                            else if (workDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                                View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_chose_file, null);
                                TextView tv_pic = view.findViewById(R.id.tv_pic);
                                TextView isgone = view.findViewById(R.id.isgone);
                                isgone.setVisibility(workDetailsModle.getFormFields().get(i).isRequired() ? View.VISIBLE : View.GONE);
                                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                recyclerView.setFocusable(false);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BianjiworkActivity.this);
                                // Attached files scroll horizontally in one line.
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                // Every Attachment row gets its own list and adapter. The list is
                                // kept as the RecyclerView's tag for updata, and tapping the row's
                                // add button points fjDatas and fjListAdapter at this row.
                                List<FjModle> rowDatas = new ArrayList<>();
                                recyclerView.setTag(rowDatas);
                                fjDatas = rowDatas;
                                fjListAdapter = new FJListAdapter(fjDatas);
                                // Kept in a final local so the remove and add handlers below keep
                                // this row's adapter after fjListAdapter is moved to a later row.
                                FJListAdapter rowAdapter = fjListAdapter;
                                fjListAdapter.openLoadAnimation();
                                fjListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Tapping a child view of an item removes that file from
                                        // this row's adapter at the tapped position.
                                        rowAdapter.remove(position);
                                    }
                                });
                                recyclerView.setAdapter(fjListAdapter);
                                picFile = view.findViewById(R.id.chose_fj);
                                picFile.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                      fjDatas = rowDatas;
                                      fjListAdapter = rowAdapter;
                                      // The file chosen from the menu is uploaded by upFile into
                                      // the row set just above.
                                      showchoseFJPop();
                                    }
                                });
                                view.setTag(i);
                                mainview.addView(view, i);
                            }
                        }
                        /**
                         * 是否显示审批人
                         * */
                        if (workDetailsModle.isAllowApproverCheck()) {
                            // Appended without an index, after every field row, so it does not
                            // shift the field rows' positions.
                            View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_chose_sp, null);
                            ImageView addSP = view.findViewById(R.id.chose_sp);
                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                            recyclerView.setFocusable(false);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BianjiworkActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(linearLayoutManager);

                            // Built over spDatas itself, so the notifyDataSetChanged calls in
                            // onActivityResult redraw from that same list.
                            sprListAdapter = new SprListAdapter(spDatas);
                            sprListAdapter.openLoadAnimation();
                            sprListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Removes the tapped approver at that position through the
                                    // adapter.
                                    sprListAdapter.remove(position);
                                }
                            });
                            recyclerView.setAdapter(sprListAdapter);
                            addSP.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BianjiworkActivity.this, WorkChoseApprovalPersionActivity.class);
                                    JSONArray jsonArray = new JSONArray();
                                    // Current approver ids go to the picker as a JSON array
                                    // string; two approvers with ids a and b give ["a","b"].
                                    for (int i = 0; i < spDatas.size(); i++) {
                                        jsonArray.put(spDatas.get(i).getId());
                                    }
                                    intent.putExtra("UserIds", jsonArray.toString());
                                    // The chosen person comes back in onActivityResult under
                                    // request 10005, one at a time.
                                    startActivityForResult(intent, 10005);
                                }
                            });
                            mainview.addView(view);
                        }
                        /**
                         * 是否显示抄送人
                         * */
                        if (workDetailsModle.isAllowCarbonCopy()) {
                            // Copy recipients reuse the approver layout with its title replaced
                            // and its required marker hidden.
                            View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_chose_sp, null);
                            TextView textView = view.findViewById(R.id.title);
                            TextView isgone = view.findViewById(R.id.isgone);
                            isgone.setVisibility(View.GONE);
                            textView.setText("抄送人");
                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                            recyclerView.setFocusable(false);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BianjiworkActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(linearLayoutManager);

                            // Created only when copying is allowed, while onActivityResult for
                            // 10006 calls csrListAdapter directly, so that result is expected only
                            // after this row exists.
                            csrListAdapter = new CSrListAdapter(csDatas);
                            csrListAdapter.openLoadAnimation();
                            csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    csrListAdapter.remove(position);
                                }
                            });
                            recyclerView.setAdapter(csrListAdapter);
                            ImageView addCS = view.findViewById(R.id.chose_sp);
                            addCS.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The copy picker returns a serializable list of people under
                                    // request 10006.
                                    startActivityForResult(new Intent(BianjiworkActivity.this, WorkChoseCopyPersionActivity.class), 10006);
                                }
                            });
                            mainview.addView(view);
                        }

                        /**
                         * 每一页的提交按钮
                         * */
                        View view = LayoutInflater.from(BianjiworkActivity.this).inflate(R.layout.view_work_submit, null);
                        // The submit button is appended last, after the field, approver and copy
                        // rows.
                        Button bt_submit = view.findViewById(R.id.bt_submit);
                        bt_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updata();
                            }
                        });
                        mainview.addView(view);
                        // Loading is dismissed only after every row is built, so the form appears
                        // all at once.
                        dismissLoading();

                    } catch (Exception e) {
                        // A failed parse or build shows a load-failure toast and leaves whatever
                        // rows were already added.
                        dismissLoading();
                        e.printStackTrace();
                        showToast("加载失败");
                    }
                } else {
                    dismissLoading();
                    // Gson returns null for an empty body, so no toast is shown in that case.
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        showToast(errorResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only hides the loading indicator; no message is shown.
                super.onError(response);
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        // Back closes the screen; the menu icon opens the drawer through the base class.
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
     * Reads each field's row at the same child index, stops at the first required field left empty
     * with a toast naming its label and sends nothing in that case; otherwise it posts {ProcessId,
     * Fields:[{Id, Value}], ApproverCheckUserIds:[...], CarbonCopyUserIds:[...]}. Fields of a type
     * not listed below add no entry to Fields.
     */
    public void updata() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Concatenating with an empty string sends the id as a JSON string whatever its Java
            // type.
            jsonObject.put("ProcessId", workDetailsModle.getId() + "");
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < workDetailsModle.getFormFields().size(); i++) {
                // Each field object starts with only its Id; the branch for its type adds Value
                // and appends the object to the array.
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("Id", workDetailsModle.getFormFields().get(i).getId());
                if (workDetailsModle.getFormFields().get(i).getType().equals("Text")
                ) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText et_content = mainview.getChildAt(i).findViewById(R.id.et_content);
                    // Text is trimmed before the empty check, so a value of only spaces counts as
                    // empty, and the trimmed text is what gets sent.
                    if (isgone.getVisibility() == View.VISIBLE && et_content.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    jsonObject1.put("Value", et_content.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("TextArea")
                ) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText et_content = mainview.getChildAt(i).findViewById(R.id.et_content);
                    if (isgone.getVisibility() == View.VISIBLE && et_content.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    jsonObject1.put("Value", et_content.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Number")
                ) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    // Number fields are read from ev_number, the id the Number row uses for its
                    // input.
                    EditText et_content = mainview.getChildAt(i).findViewById(R.id.ev_number);

                    if (isgone.getVisibility() == View.VISIBLE && et_content.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    jsonObject1.put("Value", et_content.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Currency")
                ) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    EditText et_content = mainview.getChildAt(i).findViewById(R.id.ev_number);

                    if (isgone.getVisibility() == View.VISIBLE && et_content.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    jsonObject1.put("Value", et_content.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("DateTime")
                ) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    // DateTime values are sent as the year-month-day text that showDatatime wrote,
                    // or an empty string if nothing was picked and the field is optional.
                    TextView et_content = mainview.getChildAt(i).findViewById(R.id.chose_time);
                    if (isgone.getVisibility() == View.VISIBLE && et_content.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    jsonObject1.put("Value", et_content.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Radio")
                ) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    // Radio values are the option text shown in the row, as written by showRadio.
                    TextView et_content = mainview.getChildAt(i).findViewById(R.id.chose_time);
                    if (isgone.getVisibility() == View.VISIBLE && et_content.getText().toString().trim().equals("")) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    jsonObject1.put("Value", et_content.getText().toString().trim());
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Picture")
                ) {
                    // Picture fields have no required check. Each row's uploaded url is read from
                    // its own ImageView; if none was uploaded it is null, and org.json's put with a
                    // null value leaves "Value" out of this field's object.
                    Object picUrl = mainview.getChildAt(i).findViewById(R.id.iv_document_enclosure).getTag(R.id.iv_document_enclosure);
                    jsonObject1.put("Value", picUrl);
                    jsonArray.put(jsonObject1);
                } else if (workDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                    TextView isgone = mainview.getChildAt(i).findViewById(R.id.isgone);
                    // The tag is the row's own file list set in initData, so files removed or
                    // added for this row are reflected here.
                    List<FjModle> fjList = (List<FjModle>) mainview.getChildAt(i).findViewById(R.id.recyclerView).getTag();
                    if (isgone.getVisibility() == View.VISIBLE && fjList.size() == 0) {
                        showToast(workDetailsModle.getFormFields().get(i).getLabel() + "为必填项");
                        return;
                    }
                    // File ids are joined with commas and the trailing comma is cut: ids 11 and 12
                    // give "11,12," and then "11,12"; an empty optional list is sent as an empty
                    // string.
                    String fjid = "";
                    for (int j = 0; j < fjList.size(); j++) {
                        fjid = fjid + fjList.get(j).getFileId() + ",";
                    }
                    if (fjid.length() > 0) {
                        fjid = fjid.substring(0, fjid.length() - 1);
                    }
                    jsonObject1.put("Value", fjid);
                    jsonArray.put(jsonObject1);
                }
            }
            jsonObject.put("Fields", jsonArray);

            // Approver ids are sent in the order they were added.
            JSONArray sps = new JSONArray();
            for (int i = 0; i < spDatas.size(); i++) {
                sps.put(spDatas.get(i).getId());
            }
            jsonObject.put("ApproverCheckUserIds", sps);
            JSONArray cs = new JSONArray();
            for (int i = 0; i < csDatas.size(); i++) {
                cs.put(csDatas.get(i).getId());
            }
            jsonObject.put("CarbonCopyUserIds", cs);
            // Loading starts only after validation passes, so the early returns above need no
            // dismiss.
            showLoading();
            // Tagging the request with the activity lets OkGo look it up or cancel it by this tag.
            OkGo.<String>post("https://api.example/api/app/flow")
                    .tag(this)
                    .upJson(jsonObject)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only status 200 counts as success; the screen closes right after the
                            // success toast.
                            if (response.getRawResponse().code() == 200) {
                                showToast("提交成功");
                                finish();
                            } else {
                                // Any other status passes the raw body to the base class's error
                                // toast.
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            // Network or server failure hides loading and shows a generic
                            // server-error toast.
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e) {
            // A JSONException or any other exception while building or sending is only printed to
            // the log, with no message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // picIm is null only when no Picture row was built, and then the picked image
                    // is not uploaded.
                    if (picIm != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        Log.e("onActivityResult", "onActivityResult: " + selectList.get(0).getPath());
                        // The cropped file is preferred when cropping ran, else the original path;
                        // type 0 is the only type sendHeadpic shows on screen.
                        sendHeadpic(selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath(), 0);
                    }
                    break;
                case 10005:
                    if (data != null) {
                        for (int i = 0; i < spDatas.size(); i++) {
                            // An id already in spDatas stops here with a toast, so each approver
                            // appears at most once.
                            if (data.getStringExtra("id").equals(spDatas.get(i).getId())) {
                                ToastUtils.show("请勿重复添加");
                                return;
                            }
                        }

                        SPPersionModle spPersionModle = new SPPersionModle();
                        spPersionModle.setId(data.getStringExtra("id"));
                        spPersionModle.setName(data.getStringExtra("name"));
                        spPersionModle.setHeadpic(data.getStringExtra("headpic"));
                        spDatas.add(spPersionModle);
                        // The approver adapter draws from spDatas, so notifying it is enough to
                        // show the new entry.
                        sprListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10006:
                    if (data != null) {
                        // The copy picker returns a whole list, each entry merged below unless its
                        // id is already present.
                        ArrayList<PersionModle> persionModles = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        // The size is taken before merging, so each incoming person is compared
                        // only with the recipients present before this result.
                        int size = csDatas.size();
                        for (int i = 0; i < persionModles.size(); i++) {
                            boolean isRepeat = false;
                            for (int j = 0; j < size; j++) {
                                if (csDatas.get(j).getId().equals(persionModles.get(i).getId())) {
                                    isRepeat = true;
                                    break;
                                }
                            }
                            if (!isRepeat) {
                                csDatas.add(persionModles.get(i));
                            }
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }

                    break;
                case 10020:
                    if (data != null) {
                        List<String> paths1 = data.getStringArrayListExtra("paths");
                        // The local file picker returns its chosen paths under "paths", which go
                        // straight to upFile.
                        upFile(paths1);
                    }
                    break;
                case 10002:
                    // Camera and album results from the attachment menu are uploaded only when an
                    // Attachment row exists.
                    if (picFile != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            // Original paths are used; the album and camera options in
                            // showchoseFJPop do not enable cropping.
                            paths.add(selectList.get(i).getPath());
                        }
                        upFile(paths);
                    }
            }
        }
    }

    /**
     * Uploads one local file as the multipart part named file and, for type 0, loads the returned
     * absolute url into picIm and stores it on picIm under the iv_document_enclosure key, where
     * updata reads it. Other type values upload the file but change nothing on screen.
     */
    public void sendHeadpic(String s, int type) {
        showLoading();
        File file = new File(s);
        OkGo.<String>post("https://api.example/api/app/file/upload")
                .headers("Authorization", token)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // The body is parsed before the status is checked; a response without an
                        // absolute path is treated as a failure below.
                        ImageModel imageModel = new Gson().fromJson(response.body(), ImageModel.class);
                        if (response.code() == 200 && imageModel.getAbsolutePath() != null) {
                            if (type == 0) {
                                imageUrl = imageModel.getAbsolutePath();
                                // picIm is read when the upload finishes, so the image goes to the
                                // row that was tapped most recently.
                                Glide.with(BianjiworkActivity.this).load(imageUrl).into(picIm);
                                picIm.setTag(R.id.iv_document_enclosure, imageUrl);
                            }
                        } else {
                            dismissLoading();
                            // The raw body goes to the base class's error toast.
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed upload hides loading and leaves the row's stored url unchanged.
                        dismissLoading();
                    }
                });
    }

    /**
     * Uploads all given files in one multipart request under the name file and appends each
     * returned record to fjDatas, the list of the Attachment row targeted last. Any file larger
     * than the limit below stops the whole batch before anything is sent.
     */
    public  void upFile(List<String> paths) {
        showLoading();
        // The first path is logged, so paths has to hold at least one entry.
        Log.e("path:", paths.get(0));
        List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                File f;
            try {
                // The File constructor throws only for a null path, which ends the whole upload
                // with a failure toast.
                f = new File(paths.get(i));
            }catch (Exception e)
            {
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }

            long size=f.length();
            // The limit is 2000 × 1024 × 1024 = 2,097,152,000 bytes; one file above it aborts the
            // batch with a toast and none of the files are sent.
            if (size>2097152000L)
            {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(f);
        }
        OkGo.<String>post("https://api.example/api/app/file/uploads").headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The body is a JSON array with one file record per uploaded file,
                                // each parsed into an FjModle.
                                JSONArray array = new JSONArray(response.body());
                                for (int i = 0; i < array.length(); i++) {
                                    FjModle enclosureModle = new Gson().fromJson(array.get(i).toString(), FjModle.class);
                                    // Appending to fjDatas also changes the row's tagged list,
                                    // since both refer to the same list, so updata sees the new
                                    // ids.
                                    fjDatas.add(enclosureModle);
                                }
                                // Redraws the adapter that fjListAdapter points at, which belongs
                                // to the same row as fjDatas.
                                fjListAdapter.notifyDataSetChanged();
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
                        // OkGo reports progress as a fraction from 0 to 1; it is only logged.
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
     * Shows a wheel of options and writes the chosen item into the chose_time text of the row at
     * child index i, which updata later submits as that Radio field's value.
     */
    public void showRadio(int i, List<String> list) {
        picker = new SinglePicker<String>(BianjiworkActivity.this, list);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1.0f);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(23);
        picker.setItemWidth(1000);
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        picker.setLineColor(getResources().getColor(R.color.view_color));
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        // The listener captures i, so the text goes to the row that opened the picker even if
        // another row is tapped later.
        picker.setOnItemPickListener((index, item) ->
        {
            ((TextView) mainview.getChildAt(i).findViewById(R.id.chose_time)).setText(item);
        });
        picker.show();
    }
    /**
     * Shows a year, month and day picker opened on today's date and writes the choice as
     * year-month-day into chose_time of the row at child index i.
     */
    public void showDatatime(int i) {
        DatePicker picker = new DatePicker(BianjiworkActivity.this);
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        // Time.month counts from 0 to 11, which is why month + 1 is passed below: in March it is 2
        // and the picker opens on month 3.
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
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setLabel("年", "月", "日");
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {

                ((TextView) mainview.getChildAt(i).findViewById(R.id.chose_time)).setText(year + "-" + month + "-" + day);
            }
        });

        picker.show();
    }
    /**
     * Builds a bottom sheet of attachment sources: camera and album results return under 10002 and
     * the local file picker under 10020, and onActivityResult passes both to upFile. The
     * collection and note entries start other screens through their tothis helpers.
     */
    private void showchoseFJPop() {
        enclosureDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);

        TextView takePhoto = inflate.findViewById(R.id.take_photo);
        TextView fromAlbum = inflate.findViewById(R.id.from_album);
        TextView fromCollection = inflate.findViewById(R.id.from_collection);
        TextView fromNote = inflate.findViewById(R.id.from_note);
        TextView localFile = inflate.findViewById(R.id.local_file);
        TextView cancal = inflate.findViewById(R.id.cancal);
        takePhoto.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            //单独拍照
            PictureSelector.create(BianjiworkActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(10002);
        });
        fromAlbum.setOnClickListener(v -> {
            enclosureDialog.dismiss();

            //选择照片
            PictureSelector.create(BianjiworkActivity.this).openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9)
                    .cropCompressQuality(90)
                    .forResult(10002);
        });
        fromCollection.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            WorkChoseCollectionActivity.tothis(BianjiworkActivity.this);
        });
        fromNote.setOnClickListener(v -> {
            enclosureDialog.dismiss();
            WorkChoseNoteActivity.tothis(this);
        });
        localFile.setOnClickListener(v -> {
            enclosureDialog.dismiss();

            // Single-selection mode with at most one file; its paths return under request 10020.
            new LFilePicker()
                    .withActivity(BianjiworkActivity.this)
                    .withRequestCode(10020)
                    .withMutilyMode(false)

                    .withStartPath("/storage/emulated/0")                 //指定初始显示路径
                    .withIsGreater(false)                                 //过滤文件大小 小于指定大小的文件
                    .withFileSize(2048 * 1024000)                         //指定文件大小为2000M
                    .withMaxNum(1)
                    .withNotFoundBooks("请选择文件")						 //没有找到文件的提示
                    .withTitle("选择文件")
                    .start();
        });
        cancal.setOnClickListener(v -> enclosureDialog.dismiss());
        enclosureDialog.setContentView(inflate);

        // Read after setContentView so the view already has layout params to widen to the full
        // screen width.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);

        // Bottom gravity together with the animation style makes the menu slide in from the bottom
        // edge.
        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);

        //设置弹出的动画效果
        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        enclosureDialog.show();
    }

    /**
     * Asks the system for a file of any type under request code 10020; older platforms use
     * ACTION_PICK, newer ones ACTION_GET_CONTENT limited to openable content.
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

                // Shown when no installed app can handle the request, instead of letting the
                // exception close the screen.
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();

            }

        }

    }
}
