/*
 * Lists the user's to-do labels in pages of 20 and lets the user pick, create, edit or delete one.
 * getDate fetches the current page and appends it to datas, the list the adapter was built on.
 * Reloading from page 1 first puts a fixed '无' entry with id 0 at the top, and the adapter's
 * load-more callback calls getDate again for later pages. Picking a row returns its id and title
 * as the activity result and closes the screen. Creating or editing sends a title and then reloads
 * from page 1, and deleting removes the row once the server answers 200.
 */
package com.elrivio.tederen.activity.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.schedule.adpter.BiaoqianAdapter;
import com.elrivio.tederen.activity.schedule.bean.DaibanBiaoqianModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BiaoqianActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.v_lay)
    View vLay;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Shared by the add and edit dialogs: each opening replaces it, and each submit dismisses it
     * and sets it to null.
     */
    Dialog creatFinder;
    /**
     * Confirmation dialog for one delete, built again on every tap of a delete button.
     */
    Dialog backDialog;
    BiaoqianAdapter biaoqianAdapter;

    /**
     * The adapter was created on this list, so its positions are indices here. After a page-1
     * load, index 0 is the '无' entry.
     */
    List<DaibanBiaoqianModle.ItemsBean> datas;
    /**
     * Last page parsed from a response body, assigned before the status code is checked.
     */
    DaibanBiaoqianModle modle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_biaoqian;
    }

    /**
     * Sets up the list, the child-click actions and load-more, then loads page 1. datas has to
     * exist before the adapter is built, because the adapter keeps that same list.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);

        datas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        biaoqianAdapter = new BiaoqianAdapter(datas);
        biaoqianAdapter.openLoadAnimation();
        biaoqianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked child's id picks the action. position is the row's index in datas.
                switch (view.getId()) {

                    case R.id.shanchu:
                        backDialog = new Dialog(BiaoqianActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(BiaoqianActivity.this);
                        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View view2 = inflater.inflate(R.layout.dialog_exit, null);
                        TextView title = (TextView) view2.findViewById(R.id.title);
                        title.setText("确认删除？");
                        TextView back = (TextView) view2.findViewById(R.id.cancal);
                        TextView submit = (TextView) view2.findViewById(R.id.submit);
                        back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before the request starts. The row stays
                                // visible until deletePersion gets a 200.
                                backDialog.dismiss();
                                biaoqianAdapter.notifyItemChanged(position);
                                deletePersion(datas.get(position).getId(), position);
                            }
                        });
                        backDialog.setContentView(view2);
                        backDialog.setCanceledOnTouchOutside(false);
                        backDialog.show();
                        break;
                    case R.id.first_lay:

                        // Unchecks every entry and then checks the tapped one, so exactly one is
                        // marked. For example, tapping row 2 of 4 leaves rows 0, 1 and 3
                        // unchecked.
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setIscheck(false);
                        }

                        datas.get(position).setIscheck(true);

                        adapter.notifyDataSetChanged();

                        Intent intent = new Intent();
                        // The caller reads the extras 'id' and 'name'. Choosing the '无' entry
                        // returns id 0.
                        intent.putExtra("id", datas.get(position).getId());
                        intent.putExtra("name", datas.get(position).getTitle());

                        // setResult runs before finish so the choice is delivered to the caller as
                        // the screen closes.
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case R.id.xiugai:
                        creatFinder = new Dialog(BiaoqianActivity.this);
                        View creat = LayoutInflater.from(BiaoqianActivity.this).inflate(R.layout.dialog_create_new_biaoqian, null);
                        TextView cancal = (TextView) creat.findViewById(R.id.cancal);
                        EditText content = (EditText) creat.findViewById(R.id.content);
                        TextView submitf = (TextView) creat.findViewById(R.id.submit);
                        // Prefills the current title and puts the cursor after its last character.
                        // The submit label starts blue because the text is not empty.
                        content.setText(datas.get(position).getTitle());
                        content.setSelection(datas.get(position).getTitle().length());
                        submitf.setTextColor(Color.parseColor("#009AFF"));
                        creatFinder.setContentView(creat);
                        creatFinder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        creatFinder.show();
                        content.setFocusable(true);
                        content.requestFocus();
                        openKeyboard();
                        content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Greys the submit label while the trimmed text is empty and turns
                                // it blue otherwise. This only changes the colour; the blank check
                                // in the submit handler is what stops the request.
                                if (s.toString().trim().equals("")) {
                                    submitf.setTextColor(Color.parseColor("#BBBBBB"));
                                } else {
                                    submitf.setTextColor(Color.parseColor("#009AFF"));
                                }
                            }
                        });
                        cancal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatFinder.dismiss();
                            }
                        });
                        submitf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A blank or whitespace-only title is ignored, and the dialog
                                // stays open.
                                if (content.getText().toString().trim().equals("")) {
                                    return;
                                }
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("Title", content.getText().toString().trim());
                                    // Unlike the add dialog, this body carries the row's Id
                                    // alongside the trimmed Title.
                                    object.put("Id", datas.get(position).getId());
                                    OkGo.<String>put("https://app.example/api/app/wait-handle/add-update-label")
                                            .headers("Authorization", token)
                                            .upJson(object)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.code() == 200) {
                                                        // Resetting to page 1 makes getDate clear datas and
                                                        // rebuild it, so the changed title shows.
                                                        page = 1;
                                                        getDate();
                                                    } else {
                                                        // A non-200 body is parsed as ErrorResponse and its
                                                        // message shown. If the parse gives null, nothing is
                                                        // shown.
                                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                        if (errorResponse != null) {
                                                            showToast(errorResponse.getMessage());
                                                        }
                                                    }
                                                }
                                            });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The dialog closes as soon as the request is sent, without
                                // waiting for the reply. It also closes after a JSON error.
                                creatFinder.dismiss();
                                creatFinder = null;
                            }
                        });
                        break;
                }
            }
        });

        // When the list is scrolled to its end, the adapter calls getDate, which requests the page
        // number left by the last successful load.
        biaoqianAdapter.setOnLoadMoreListener(() -> getDate(), recyclerViewPersion);
        recyclerViewPersion.setAdapter(biaoqianAdapter);

        // First load. page is expected to be 1 here, so the '无' entry is added.
        getDate();

    }

    /**
     * Requests the current page, 20 items per page, and merges it into datas. A 200 reply with
     * items advances page, and load-more ends once the server total is reached or an empty page
     * arrives.
     */
    private void getDate() {

        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PerPage", 20);
            jsonObject.put("Page", page);

            OkGo.<String>post("https://app.example/api/app/wait-handle/page-label")
                    .headers("Authorization", token)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Parsed before the status check, so a non-200 body also ends up here.
                            modle = new Gson().fromJson(response.body(), DaibanBiaoqianModle.class);
                            if (response.code() == 200) {

                                // Page 1 replaces the list. It is cleared, and a checked '无' entry
                                // with id 0 is added, so that entry is selected when nothing else
                                // is.
                                if (page == 1) {
                                    datas.clear();
                                    biaoqianAdapter.notifyDataSetChanged();
                                    DaibanBiaoqianModle.ItemsBean ite = new DaibanBiaoqianModle.ItemsBean();
                                    ite.setId(0);
                                    ite.setTitle("无");
                                    ite.setIscheck(true);
                                    datas.add(ite);
                                }

                                if (modle != null) {

                                    datas.addAll(modle.getItems());
                                    // The inserted range starts at the old size. For example,
                                    // going from 21 rows to 41 announces rows 21 to 40.
                                    biaoqianAdapter.notifyItemRangeInserted(datas.size() - modle.getItems().size(), modle.getItems().size());
                                    // An empty page ends loading. Otherwise the +1 counts the '无'
                                    // entry against the server total. With a total of 45, the
                                    // first two pages give 21 and 41 rows, both below 46, so page
                                    // moves to 2 and then 3. The third page brings 46 rows and
                                    // ends loading, with the end footer hidden because of the true
                                    // argument.
                                    if (modle.getItems().size() == 0) {
                                        biaoqianAdapter.loadMoreEnd(true);
                                    } else {
                                        if (datas.size() < modle.getTotal() + 1) {
                                            biaoqianAdapter.loadMoreComplete();
                                            // page advances only here, after a page with items was
                                            // added and more remain.
                                            page++;
                                        } else {
                                            biaoqianAdapter.loadMoreEnd(true);
                                        }
                                    }

                                }
                            } else {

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

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the label id as the only element of an Ids array. On a 200 reply, the row at position
     * is removed through the adapter, which also takes it out of datas. position is the index
     * captured when the delete button was tapped.
     */
    private void deletePersion(int id, int position) {
        try {
            showLoading();
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            array.put(id);
            object.put("Ids", array);

            OkGo.<String>delete("https://app.example/api/app/wait-handle/delete-label")
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                biaoqianAdapter.remove(position);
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
     * Back closes the screen without setting a result. Add opens an empty version of the label
     * dialog.
     */
    @OnClick({R.id.iv_back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();

                break;
            case R.id.add:

                // Same dialog layout as the edit action but empty. Its submit sends only the
                // trimmed Title, with no Id.
                creatFinder = new Dialog(BiaoqianActivity.this);
                View view2 = LayoutInflater.from(BiaoqianActivity.this).inflate(R.layout.dialog_create_new_biaoqian, null);
                TextView cancal = (TextView) view2.findViewById(R.id.cancal);
                EditText content = (EditText) view2.findViewById(R.id.content);
                TextView submit = (TextView) view2.findViewById(R.id.submit);
                creatFinder.setContentView(view2);
                creatFinder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                creatFinder.show();
                content.setFocusable(true);
                content.requestFocus();
                openKeyboard();
                content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().trim().equals("")) {
                            submit.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            submit.setTextColor(Color.parseColor("#009AFF"));
                        }
                    }
                });
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creatFinder.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank title is ignored, and the dialog stays open.
                        if (content.getText().toString().trim().equals("")) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject();
                            object.put("Title", content.getText().toString().trim());
                            OkGo.<String>put("https://app.example/api/app/wait-handle/add-update-label")
                                    .headers("Authorization", token)
                                    .upJson(object)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (response.code() == 200) {
                                                // Reloads from page 1 so the new label appears in
                                                // the rebuilt list.
                                                page = 1;
                                                getDate();
                                            } else {
                                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                if (errorResponse != null) {
                                                    showToast(errorResponse.getMessage());
                                                }
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Closes the dialog right after sending, whatever the reply turns out to
                        // be.
                        creatFinder.dismiss();
                        creatFinder = null;
                    }
                });


                break;
        }
    }

}
