/*
 * Collects a feedback text and a contact string and sends them together as one JSON POST.
 * initWidget fills in the contact from the value stored under "phone", limits the text length with
 * an InputFilter and keeps a live character counter. onViewClicked sends back, menu and submit
 * taps to finish, the drawer and submit. submit trims both fields, refuses an empty text, hides
 * the keyboard and shows a loading view before the request.
 */
package com.elrivio.tederen.activity.persionCenter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.utils.SPUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：意见反馈</p>
 * A text of at most 500 characters and an optional contact (the kept phone by default), POSTed to
 * Feedback/add; the screen closes on success.
 */
public class FeedbackActivity extends MyActivity {

    /**
     * Used by both the length filter and the counter label, so changing it changes both together.
     */
    private static final int MAX_LENGTH = 500;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        tvSubmit.setText("提交");
        etContent.setHint("请输入您的意见或建议");
        etContact.setHint("联系方式（选填）");
        // The cast assumes the value stored under "phone" is a String; the field stays editable,
        // so the user can change or clear it.
        etContact.setText((String) SPUtils.get(this, "phone", ""));
        // LengthFilter stops typed or pasted text beyond MAX_LENGTH, so the counter can never show
        // more than MAX_LENGTH.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        tvNumber.setText("0/" + MAX_LENGTH);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text: typing 12 characters, spaces included, makes the
                // label read 12/500.
                tvNumber.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * POST Feedback/add {Content, Contact}; success is 200.
     */
    private void submit() {
        // Because of trimming, text made only of spaces counts as empty and is rejected before any
        // request is made.
        String content = etContent.getText().toString().trim();
        if (content.equals("")) {
            showToast("请输入反馈内容");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Content", content);
            // Contact is always sent, as an empty string when left blank.
            jsonObject.put("Contact", etContact.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The keyboard is hidden before the loading view appears, so it does not cover it.
        HideKeyboard(etContent);
        showLoading();
        OkGo.<String>post(Api.YI_JIAN_FANG_KUI)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only a 200 reply closes the screen; any other code keeps the text so the
                        // user can send it again.
                        if (response.code() == 200) {
                            showToast("提交成功，感谢您的反馈");
                            finish();
                        } else {
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // A network error also keeps the screen and its text in place.
                        showToast("网络错误");
                    }
                });
    }
}
