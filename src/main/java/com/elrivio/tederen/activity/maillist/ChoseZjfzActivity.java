/*
 * Lets the user pick a group to move address-book entries into. On start it loads the group list.
 * Tapping a row's ll_line4 view posts a move of the entries whose ids arrived in the
 * AddressBookGroupUserId extra, then sets RESULT_OK and closes. The scan button opens a dialog
 * that creates a new group, after which RESULT_OK is set and the list reloads. Every request sends
 * token in the Authorization header, calls showLoading first and dismissLoading in both onSuccess
 * and onError, and on a non-200 reply shows the server's message when one parses.
 */
package com.elrivio.tederen.activity.maillist;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.ChoseGroupZJAdapter;
import com.elrivio.tederen.activity.maillist.modle.MailGroupModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseZjfzActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewZj;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Replaced on every successful load, so it always wraps the latest list.
     */
    ChoseGroupZJAdapter mailGroupZJAdapter;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    @Override
    protected void initData() {
        super.initData();
        TranslucentStatusUtil.initState(this, llTittle);
        // Loaded here once, and again after each successful group create.
        getDate();
    }

    /**
     * Latest parsed group list; the row click handler reads it at click time, so after a reload a
     * position points into the new list.
     */
    MailGroupModle data;

    /**
     * Fetches the groups and rebuilds the list from scratch with a new layout manager, adapter and
     * click listener, replacing any earlier adapter; on a non-200 reply the old list stays as it
     * was.
     */
    private void getDate() {
        showLoading();
        OkGo.<String>post("https://api.example/api/app/address-book-group/list-group")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            data = new Gson().fromJson(response.body(), MailGroupModle.class);
                            recyclerViewZj.setFocusable(false);

                            recyclerViewZj.setLayoutManager(new LinearLayoutManager(ChoseZjfzActivity.this));
                            mailGroupZJAdapter = new ChoseGroupZJAdapter(data.getAddressBookGroups());
                            mailGroupZJAdapter.openLoadAnimation();
                            mailGroupZJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only the ll_line4 child view triggers a move, and position
                                    // indexes data directly, e.g. tapping the third row moves the
                                    // entries into the group at index 2.
                                    switch (view.getId()) {
                                        case R.id.ll_line4:
                                            yidong(data.getAddressBookGroups().get(position).getId());
                                            break;
                                    }
                                }
                            });
                            recyclerViewZj.setAdapter(mailGroupZJAdapter);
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
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yidong_persion;
    }

    /**
     * Moves the entries named in the extra into addressBookGroupId. The extra must be JSON array
     * text: with extra [3,5] and id 7, the body holds AddressBookGroupId 7 and
     * AddressBookGroupUserId [3,5]. Text that is not an array raises JSONException before any
     * request is sent, and that exception is only printed.
     */
    private void yidong(int addressBookGroupId) {

        showLoading();
        try {
            OkGo.<String>post("https://api.example/api/app/address-book-group-user/move")
                    .upJson(new JSONObject().put("AddressBookGroupId", addressBookGroupId)
                            .put("AddressBookGroupUserId", new JSONArray(getIntent().getStringExtra("AddressBookGroupUserId"))))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // Reports the move to the screen that started this one, then
                                // closes.
                                setResult(RESULT_OK);
                                finish();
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

    @OnClick({R.id.iv_back, R.id.iv_scan})
    public void onViewClicked(View view) {
        // Back just closes, so the result is RESULT_OK only if a group was created earlier; scan
        // opens the create dialog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                //添加分组
                ShowCreatFinder();
                break;
        }
    }

    /**
     * The current create dialog; each ShowCreatFinder call replaces it, and UpCreatfinder's
     * callback closes whichever one is stored at that moment.
     */
    Dialog creatfinder;

    /**
     * Builds a fresh dialog on every call; submit sends the trimmed name, and cancel only closes
     * the dialog.
     */
    public void ShowCreatFinder() {
        creatfinder = new Dialog(this);
        View viewFinder = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);
        TextView cancal = viewFinder.findViewById(R.id.cancal);
        TextView title = viewFinder.findViewById(R.id.title);
        title.setText("新建分组");
        TextView submit = viewFinder.findViewById(R.id.submit);
        EditText content = viewFinder.findViewById(R.id.content);
        creatfinder.setContentView(viewFinder);
        creatfinder.show();
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatfinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first: "  Friends " is sent as Friends, and input made only of
                // spaces just shows a prompt toast.
                if (!content.getText().toString().trim().equals("")) {
                    UpCreatfinder(content.getText().toString().trim());
                    // The field is cleared at once, while the dialog stays open until a reply
                    // arrives.
                    content.setText("");
                } else {
                    ToastUtils.show("请输入新建分组的名字");
                }
            }
        });
    }

    /**
     * Creates a group named s with ParentId 0 and, on success, reloads the list so the new group
     * shows up as a move target.
     */
    public void UpCreatfinder(String s) {
        showLoading();
        try {
            OkGo.<String>post("https://api.example/api/app/address-book-group/add")
                    .upJson(new JSONObject().put("AddressBookGroupName", s)
                            .put("ParentId", 0))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The dialog closes on any reply that reaches onSuccess, whether or
                            // not the create worked; isShowing skips the call if cancel already
                            // closed it.
                            if (creatfinder.isShowing()) {
                                creatfinder.dismiss();
                            }
                            if (response.code() == 200) {
                                // Set before the reload so the caller sees RESULT_OK even if the
                                // user leaves with back instead of moving.
                                setResult(RESULT_OK);
                                ToastUtils.show("添加成功");
                                getDate();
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
}
