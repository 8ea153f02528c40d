/*
 * Edits a single text, either the description or the signature depending on the "type" extra, in a
 * box capped at MAX_LENGTH characters with a live counter. initWidget reads both extras, sets the
 * title, hint, filter and watcher, and then fills the box. save puts only the matching field on a
 * fresh model, serializes it with Gson and sends it in one PUT. On a 200 reply it hands the
 * trimmed text back to the caller.
 */
package com.elrivio.tederen.activity;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.persionCenter.PersionCenterModel;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

/**
 * <p>描述：个人简介 / 个性签名</p>
 * Started by PersonInfoActivity with the current text as "data" and "type": "1" edits the
 * description (ll_description, request 10003), "2" the signature (ll_sign, request 10004).
 * Saving PUTs user/update {Description} or {Signature} and returns RESULT_OK with the text as
 * "data".
 */
public class IntroductionActivity extends MyActivity {

    /**
     * Both the input filter and the counter use this value, so input stops at 100 characters and
     * the counter reads at most 100/100.
     */
    private static final int MAX_LENGTH = 100;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * "1" description, "2" signature.
     */
    String type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        type = getIntent().getStringExtra("type");
        // A missing type falls back to the description, so the equals calls here and in save never
        // run on null.
        if (type == null) {
            type = "1";
        }
        boolean isSign = type.equals("2");
        ttTitle.setText(isSign ? "个性签名" : "个人简介");
        etContent.setHint(isSign ? "请输入个性签名" : "请输入个人简介");
        tvSave.setText("保存");
        // The filter is in place before the starting text is set, so a longer "data" extra is cut
        // to its first 100 characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters before trimming. For example, "ab " shows 3/100 although save
                // sends "ab".
                tvNumber.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        String data = getIntent().getStringExtra("data");
        etContent.setText(data == null ? "" : data);
        // Puts the cursor after the existing text so typing continues at its end.
        etContent.setSelection(etContent.getText().length());
        tvNumber.setText(etContent.getText().length() + "/" + MAX_LENGTH);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * An empty text is allowed: it clears the description or signature.
     */
    private void save() {
        final String text = etContent.getText().toString().trim();
        // Only the field matching type is set on the fresh model.
        PersionCenterModel personCenterModel = new PersionCenterModel();
        if (type.equals("2")) {
            personCenterModel.setSignature(text);
        } else {
            personCenterModel.setDescription(text);
        }
        String json = new Gson().toJson(personCenterModel);
        // Hides the keyboard before the loading view appears.
        HideKeyboard(etContent);
        showLoading();
        OkGo.<String>put(Api.UPDATE)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only an exact 200 closes the screen. The text returned as "data" is the
                        // trimmed one, which can differ from what was shown.
                        if (response.getRawResponse().code() == 200) {
                            showToast("修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("data", text);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("修改失败");
                    }
                });
    }
}
