package com.elrivio.tederen.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

/**
 * <p>描述：已绑定邮箱</p>
 * Started by PersonInfoActivity (ll_email, request 10006) when an email is bound, with it as
 * "data". It shows the bound address; 更换邮箱 (tv_change) opens ChangeEmailActivity with the same
 * "data" (request 10002), and a changed address is handed back at once: RESULT_OK with the new
 * address as "data".
 */
public class BindEmailActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_change)
    TextView tvChange;

    String email;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        email = getIntent().getStringExtra("data");
        tvEmail.setText("已绑定邮箱：" + (email == null ? "" : email));
        tvChange.setText("更换邮箱");
    }

    @OnClick({R.id.iv_back, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                Intent intent = new Intent();
                intent.putExtra("data", email);
                intent.setClass(this, ChangeEmailActivity.class);
                startActivityForResult(intent, 10002);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            email = data.getStringExtra("data");
            tvEmail.setText("已绑定邮箱：" + email);
            Intent intent = new Intent();
            intent.putExtra("data", email);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
