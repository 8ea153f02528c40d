/*
 * Hands a pending approval step to another person. A row opens the picker, and its result fills
 * the chosen id, name and avatar. submit then posts the to-do id, the chosen id as an integer and
 * an optional note. The to-do and launcher ids are read from the intent once in initWidget. The
 * picked fields are written only by onActivityResult and read by submit, so a pick must come back
 * before submit gets past its checks. The button is disabled during the request and re-enabled on
 * each outcome, and the screen returns RESULT_OK only on HTTP 200.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transfer an approval step (转审) to another person. Started by WorkMyMyLauchDetailsActivity for
 * result 10002 with "uid" (int, the flow's launcher) and "TODOID" (String, the approver's to-do
 * id); WorkMyApprovalDetailsActivity uses tothis (no extras). The person is picked with
 * WorkChoseApprovalPersionActivity (request 10005; the launcher and the user are left out through
 * "UserIds"), then submit posts flow/action/transferCheck {TodoId, UserId, Message}; on HTTP 200
 * it returns RESULT_OK.
 */
public class WorkApprovalTransferActivity extends MyActivity {

    LinearLayout llTitle;
    ImageView ivBack;
    ImageView ivMenu;
    TextView title;
    LinearLayout llChosePersion;
    ImageView headPic;
    TextView tvName;
    EditText etOpinion;
    TextView tvSubmit;
    NavigationView drawerView;

    String todoId;
    /**
     * 0 when the uid extra is absent, for example when opened through tothis. In that case no
     * launcher is put in the exclusion list.
     */
    int launcherId;
    /** The picked person: id, name and avatar as returned by the picker; null until picked. */
    String choseId;
    String choseName;
    String choseHeadpic;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WorkApprovalTransferActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_approval_transfer;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        llTitle = findViewById(R.id.ll_title);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);
        title = findViewById(R.id.title);
        llChosePersion = findViewById(R.id.ll_chose_persion);
        headPic = findViewById(R.id.head_pic);
        tvName = findViewById(R.id.tv_name);
        etOpinion = findViewById(R.id.et_opinion);
        tvSubmit = findViewById(R.id.tv_submit);
        drawerView = findViewById(R.id.navigation_view);
        TranslucentStatusUtil.initState(this, llTitle);

        todoId = getIntent().getStringExtra("TODOID");
        launcherId = getIntent().getIntExtra("uid", 0);

        title.setText("转审");
        tvName.setText("请选择转审人");
        // The avatar stays hidden until a pick returns a usable picture.
        headPic.setVisibility(View.GONE);
        etOpinion.setHint("请输入转审说明（选填）");
        // Same 200-character cap as the agree/reject screen, but with no counter.
        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        tvSubmit.setText("提交");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDrawerLayout();
            }
        });
        llChosePersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosePersion();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Opens the approver picker. "UserIds" (a JSON array string) names the people that cannot be
     * chosen: the launcher of the flow and the user himself.
     */
    private void chosePersion() {
        JSONArray userIds = new JSONArray();
        // userId is the base class's current-user id, and 0 is skipped as unknown. Ids go in as
        // strings: launcher 12 and user 34 give ["12","34"], and if the two are equal only one
        // entry is added.
        if (launcherId != 0) {
            userIds.put("" + launcherId);
        }
        if (userId != 0 && userId != launcherId) {
            userIds.put("" + userId);
        }
        Intent intent = new Intent(this, WorkChoseApprovalPersionActivity.class);
        intent.putExtra("UserIds", userIds.toString());
        // 10005 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 10005);
    }

    private void submit() {
        if (todoId == null || todoId.length() == 0) {
            showToast("缺少审批信息");
            return;
        }
        // choseId stays null until a pick has come back.
        if (choseId == null) {
            showToast("请选择转审人");
            return;
        }
        int toUserId;
        try {
            // The picker returns the id as a String but the request sends a number. A non-numeric
            // id stops here with a toast, and no request is made.
            toUserId = Integer.parseInt(choseId);
        } catch (NumberFormatException e) {
            showToast("转审人有误");
            return;
        }
        HideKeyboard(etOpinion);
        showLoading();
        tvSubmit.setEnabled(false);
        try {
            JSONObject body = new JSONObject()
                    .put("TodoId", todoId)
                    .put("UserId", toUserId)
                    .put("Message", etOpinion.getText().toString().trim());
            OkGo.<String>post("https://app.example/api/app/flow/action/transferCheck")
                    .upJson(body)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            tvSubmit.setEnabled(true);
                            if (response.getRawResponse().code() == 200) {
                                // choseName comes from the same pick as choseId, so the toast
                                // names the person actually sent.
                                showToast("已转审给" + choseName);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // A non-200 reply that still reaches onSuccess keeps the screen
                                // open and shows the body as an error.
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            tvSubmit.setEnabled(true);
                            showErrorToast(response.body());
                        }
                    });
        } catch (JSONException e) {
            dismissLoading();
            tvSubmit.setEnabled(true);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns one person as the String extras id, name and headpic.
        if (requestCode == 10005 && resultCode == RESULT_OK && data != null) {
            // A new pick overwrites the earlier one. A cancelled picker leaves the earlier choice
            // in place.
            choseId = data.getStringExtra("id");
            choseName = data.getStringExtra("name");
            choseHeadpic = data.getStringExtra("headpic");
            tvName.setText(choseName);
            // The literal text "null" is treated as a missing picture, just like null or an empty
            // string. Only any other value is loaded with Glide.
            if (choseHeadpic != null && choseHeadpic.length() > 0 && !"null".equals(choseHeadpic)) {
                headPic.setVisibility(View.VISIBLE);
                Glide.with(this).load(choseHeadpic).into(headPic);
            } else {
                headPic.setVisibility(View.GONE);
            }
        }
    }
}
