/*
 * Shows one group's details and lets the user join it. initData fetches the group by the "id"
 * extra and fills the avatar, name, introduction and member count. If the response marks the user
 * as already a member, the screen forwards straight to XiaozuHuatiListActivity and closes.
 * Otherwise the join button calls addPersion, which posts the group id and userId and then
 * finishes the screen on every outcome. detailsModle is the state the two requests share: the GET
 * fills it and the join request reads it, so the click handler refuses to join while it is still
 * null.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.JiaruxiaozuModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaruxiaozuActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.xiaozujianjie)
    TextView xiaozujianjie;
    @BindView(R.id.jiaru)
    Button jiaru;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_jiruxiaozu;
    }

    @Override
    protected void initData() {
        super.initData();
        // Applies the translucent-status layout to the title bar before the request starts, so the
        // header is laid out while the data is still loading.
        TranslucentStatusUtil.initState(this, llTitle);
        // Each showLoading here is matched by a dismissLoading in both onSuccess and onError, so
        // the indicator closes on success, on an error body, and on a network failure.
        showLoading();
        // The group id is appended to the path as given; with no "id" extra, string concatenation
        // puts the text "null" into the path.
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.app-server.example/api/app/group/" + getIntent().getStringExtra("id"));
        stringGetRequest.headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only status 200 is parsed as group details; any other status has its
                        // body parsed as an ErrorResponse and shown as a toast when it parses.
                        if (response.code() == 200) {
                            // Assigning detailsModle here is what lets the join button work,
                            // because onViewClicked skips addPersion until this field is set.
                            detailsModle = new Gson().fromJson(response.body(), JiaruxiaozuModle.class);
                            //图片即图像放到imageview上的方法
                            Glide.with(JiaruxiaozuActivity.this)//在XX中
                                    .load(detailsModle.getAvatarUrl())//加载后面的
                                    .into(image);//放入目标

                            name.setText(detailsModle.getName());
                            xiaozujianjie.setText(detailsModle.getIntroduce());
                            // The count is wrapped in the label text, so for example 12 members is
                            // shown as "(共12人)".
                            number.setText("(共" + detailsModle.getGroupUserNumber() + "人)");
                            // When the user already belongs to the group, the same two extras used
                            // after a successful join are passed on, and finish removes this page
                            // from the back stack.
                            if (detailsModle.isIsUser()) {
                                Intent intent = new Intent();
                                intent.putExtra("xiaoZuid", detailsModle.getId());
                                intent.putExtra("title", detailsModle.getName());
                                intent.setClass(JiaruxiaozuActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ErrorResponse modle = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (modle != null) {
                                showToast(modle.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("加载失败，请重试！");
                    }
                });
    }

    /**
     * Sends the join request for the group in detailsModle and must only run after initData has
     * set that field. The catch covers the checked JSONException declared by JSONObject.put while
     * the body is being built.
     */
    private void addPersion() {
        try {
            showLoading();
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.app-server.example/api/app/group/insert-user");
            // The body sent is {"GroupId": group id, "UserIds": [userId], "SourceType": 1}, so
            // UserIds always holds exactly one element.
            stringPostRequest.headers("Authorization", token)
                    .upJson(new JSONObject().put("GroupId", detailsModle.getId())
                            .put("UserIds", new JSONArray().put(userId))
                            .put("SourceType", 1)
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // Only a body of exactly "true" counts as joined and opens the
                                // topic list. Any other 200 body is shown as an application that
                                // was submitted.
                                if (response.body().equals("true")) {
                                    ToastUtils.show("加入成功！");
                                    Intent intent = new Intent();
                                    intent.putExtra("xiaoZuid", detailsModle.getId());
                                    intent.putExtra("title", detailsModle.getName());
                                    intent.setClass(JiaruxiaozuActivity.this, XiaozuHuatiListActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show("申请成功！");
                                }
                                // The screen finishes whether the user joined or applied, so the
                                // button cannot send a second request from this page.
                                finish();
                            } else {
                                dismissLoading();
                                ErrorResponse modle = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (modle != null) {
                                    showToast(modle.getMessage());
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("加入失败，请重试！");
                            // A network failure also closes the screen after the toast, so
                            // retrying means opening the page again.
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until the details request returns 200, and is never cleared afterwards.
     */
    JiaruxiaozuModle detailsModle;

    /**
     * iv_menu has no field in this class; it is bound here only for its click.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.jiaru})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.jiaru:
                // Guards against a tap that comes before the details have loaded, since addPersion
                // reads detailsModle without checking it.
                if (detailsModle != null)
                    addPersion();
                break;
            default:
                break;
        }
    }
}
