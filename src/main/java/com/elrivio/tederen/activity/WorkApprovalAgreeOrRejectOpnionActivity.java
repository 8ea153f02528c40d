/*
 * Collects an optional agree opinion or a required reject reason and posts it as a JSON body. The
 * input is capped at 200 characters, with a live counter. initWidget reads the flow id, to-do id
 * and agree flag from the intent once, and derives the title, label color, hint and later the
 * validation from that flag. submit checks the to-do id and, for a reject, a non-empty trimmed
 * message. While the request runs, the loading view shows and the button is disabled. Both are
 * restored on every outcome, and only HTTP 200 closes the screen.
 */
package com.elrivio.tederen.activity;

import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Approval opinion: the approver agrees or rejects one flow step with a message. Started by
 * WorkMyMyLauchDetailsActivity for result 10002 with "ID" (the flow id, String), "TODOID" (the
 * approver's to-do id, String) and "TYPE" (boolean, true = agree, false = reject). Submit posts
 * flow/action/check {FlowId, TodoId, IsAgree, Message}; on HTTP 200 it returns RESULT_OK, which
 * makes the detail screen close and the list reload. A rejection needs a message.
 */
public class WorkApprovalAgreeOrRejectOpnionActivity extends MyActivity {

    /**
     * This one constant feeds both the input filter and the counter text, so the limit shown
     * always matches the limit enforced.
     */
    private static final int MAX_LENGTH = 200;

    LinearLayout llTitle;
    ImageView ivBack;
    ImageView ivMenu;
    TextView title;
    TextView tvType;
    EditText etOpinion;
    TextView tvCount;
    TextView tvSubmit;
    NavigationView drawerView;

    String flowId;
    String todoId;
    /**
     * Chooses the title, label text and color, hint, whether the message is required, and the
     * success toast.
     */
    boolean agree;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_approval_opnion;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        llTitle = findViewById(R.id.ll_title);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);
        title = findViewById(R.id.title);
        tvType = findViewById(R.id.tv_type);
        etOpinion = findViewById(R.id.et_opinion);
        tvCount = findViewById(R.id.tv_count);
        tvSubmit = findViewById(R.id.tv_submit);
        drawerView = findViewById(R.id.navigation_view);
        TranslucentStatusUtil.initState(this, llTitle);

        flowId = getIntent().getStringExtra("ID");
        todoId = getIntent().getStringExtra("TODOID");
        // Defaults to true when TYPE is absent, so a missing flag opens the agree variant with an
        // optional message.
        agree = getIntent().getBooleanExtra("TYPE", true);

        title.setText(agree ? "同意" : "驳回");
        tvType.setText(agree ? "审批意见（选填）" : "驳回理由（必填）");
        tvType.setTextColor(agree ? Color.parseColor("#3979d3") : Color.parseColor("#e64340"));
        etOpinion.setHint(agree ? "请输入审批意见" : "请输入驳回理由");
        // LengthFilter refuses typing beyond 200 characters and cuts longer pasted text down to
        // what fits.
        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Starts at 0 because the field begins empty. For example, after typing 12 characters
        // afterTextChanged shows 12/200.
        tvCount.setText("0/" + MAX_LENGTH);
        tvSubmit.setText("提交");
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included. submit trims, so a reason made only of
                // spaces shows a count but is still rejected as empty.
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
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
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The mock detail screen (WorkMyApprovalDetailsActivity) opens this screen without a flow.
        if (todoId == null || todoId.length() == 0) {
            showToast("缺少审批信息");
            return;
        }
        // Whitespace alone counts as empty, and the trimmed text is what gets sent.
        final String message = etOpinion.getText().toString().trim();
        if (!agree && message.length() == 0) {
            showToast("请输入驳回理由");
            return;
        }
        // Disabling the button before the request stops a second tap from sending a duplicate
        // while one is in flight.
        HideKeyboard(etOpinion);
        showLoading();
        tvSubmit.setEnabled(false);
        try {
            JSONObject body = new JSONObject()
                    .put("FlowId", flowId)
                    .put("TodoId", todoId)
                    .put("IsAgree", agree)
                    .put("Message", message);
            // The Authorization value is the base class's token. IsAgree goes as a JSON boolean.
            OkGo.<String>post("https://app.example/api/app/flow/action/check")
                    .upJson(body)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            tvSubmit.setEnabled(true);
                            // Only status 200 counts as success. Any other code that reaches
                            // onSuccess shows the body as an error and leaves the screen open for
                            // a retry.
                            if (response.getRawResponse().code() == 200) {
                                showToast(agree ? "审批成功" : "已驳回");
                                // RESULT_OK tells the caller the step changed. Leaving through the
                                // back button sets no result, so the caller sees a cancel.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure the screen and the typed text stay as they are, so the
                            // user can retry.
                            super.onError(response);
                            dismissLoading();
                            tvSubmit.setEnabled(true);
                            showErrorToast(response.body());
                        }
                    });
        } catch (JSONException e) {
            // Resets the same UI state as the callbacks, so the screen is not left locked if the
            // body cannot be built.
            dismissLoading();
            tvSubmit.setEnabled(true);
            e.printStackTrace();
        }
    }
}
