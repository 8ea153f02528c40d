/*
 * Lets the user change their nickname. The field is capped at MAX_LENGTH and filled from the
 * "data" extra. Save trims the text, rejects an empty value and closes without a request when
 * nothing changed. Otherwise it sends the nickname as JSON with the inherited token and, on HTTP
 * 200, hands the trimmed value back to the caller before closing.
 */
package com.elrivio.tederen.activity;

import android.content.Intent;
import android.text.InputFilter;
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
 * <p>描述：修改昵称</p>
 * Started by PersonInfoActivity (ll_nick_name, request 10002) with the current nickname as "data".
 * Saving PUTs user/update {Nick} and returns RESULT_OK with the new nickname as "name".
 */
public class SettingNickNameActivity extends MyActivity {

    /**
     * Cap in characters, enforced by the LengthFilter in initWidget; typing or pasting past 20
     * characters has no effect.
     */
    private static final int MAX_LENGTH = 20;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting_nick_name;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        tvSave.setText("保存");
        etNickName.setHint("请输入昵称");
        // The filter is installed before the prefill on purpose: setText runs the filters too, so
        // a stored nickname longer than 20 characters is cut to 20 on screen.
        etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        String nick = getIntent().getStringExtra("data");
        if (nick != null) {
            etNickName.setText(nick);
            // Moves the cursor to the end. The length is read back from the field rather than from
            // nick because the filter may have shortened the text.
            etNickName.setSelection(etNickName.getText().length());
        }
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

    private void save() {
        final String nick = etNickName.getText().toString().trim();
        // Runs after the trim, so a value of only spaces counts as empty; the toast shows and the
        // screen stays open.
        if (nick.equals("")) {
            showToast("昵称不能为空");
            return;
        }
        // Unchanged: nothing to send, the caller keeps its value.
        if (nick.equals(getIntent().getStringExtra("data"))) {
            finish();
            return;
        }
        PersionCenterModel personCenterModel = new PersionCenterModel();
        personCenterModel.setNick(nick);
        String json = new Gson().toJson(personCenterModel);
        // Closes the keyboard before the loading overlay appears, so it does not stay over the
        // screen while the request runs.
        HideKeyboard(etNickName);
        showLoading();
        OkGo.<String>put(Api.UPDATE)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only HTTP 200 counts as saved; any other status shows the server body
                        // through showErrorToast, and the user can edit and try again.
                        if (response.getRawResponse().code() == 200) {
                            showToast("修改成功");
                            Intent intent = new Intent();
                            // The trimmed value that was sent, so the caller shows exactly what
                            // the server now holds.
                            intent.putExtra("name", nick);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or parse failure nothing is returned to the caller and the
                        // screen stays open for another try.
                        super.onError(response);
                        dismissLoading();
                        showToast("修改失败");
                    }
                });
    }
}
