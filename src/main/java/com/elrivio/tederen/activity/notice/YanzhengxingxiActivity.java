/*
 * Shows a pull-to-refresh list of verification records loaded from the admin-verify search
 * endpoint, and lets the user act on each record. initWidget wires the adapter and the refresh
 * listener, then loads once. Each successful getDate response clears persionDatas before refilling
 * it. Row buttons call updata, which patches only the tapped row in place, while the confirmed
 * clear action calls delete and then reloads. A successful change, or a returning group screen
 * reporting RESULT_OK, sets RESULT_OK so the caller can refresh too.
 */
package com.elrivio.tederen.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.adapter.YanzhengxingxiAdapter;
import com.elrivio.tederen.activity.notice.modle.YanzhengxingxiListModle;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YanzhengxingxiActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    /**
     * Rebuilt on every iv_edit tap; kept in a field so the cancel and submit listeners can dismiss
     * it.
     */
    Dialog backDialog;
    /**
     * The adapter is built over this same list instance, so every change here shows on screen only
     * after the matching notify call.
     */
    List<YanzhengxingxiListModle> persionDatas;
    YanzhengxingxiAdapter noticePersionAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yanzhengxingxi;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        persionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewPersion.setLayoutManager(linearLayoutManager);
        // Passing persionDatas itself, not a copy, is what lets the child-click positions below
        // index straight into the list.
        noticePersionAdapter = new YanzhengxingxiAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tongyi:
                        // Type 1 comes from the tongyi button and 2 from jujue; the position is
                        // kept so a successful reply can update just that row.
                        updata(persionDatas.get(position).getId(), 1, position);
                        break;
                    case R.id.jujue:
                        updata(persionDatas.get(position).getId(), 2, position);
                        break;
                    case R.id.zuhuozhequn:
                        // Only rows with verify type 3 open the group topic screen; taps on other
                        // rows do nothing.
                        if (persionDatas.get(position).getVerifyType() == 3) {
                            Intent intent = new Intent();
                            intent.putExtra("type", "add");
                            intent.putExtra("canadd", persionDatas.get(position).isIsOperate());
                            intent.putExtra("DisposeType", persionDatas.get(position).getDisposeType());
                            intent.putExtra("yanzhenid", persionDatas.get(position).getId());
                            intent.putExtra("xiaoZuid", persionDatas.get(position).getSourceId());
                            intent.putExtra("title", persionDatas.get(position).getSourceName());
                            intent.setClass(YanzhengxingxiActivity.this, XiaozuHuatiListActivity.class);
                            // Request code 10004 is matched in onActivityResult to reload the list
                            // when that screen returns RESULT_OK.
                            startActivityForResult(intent, 10004);
                        }
                        break;
                }
            }
        });
        recyclerViewPersion.setAdapter(noticePersionAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset to 1, but getDate sends no paging data and always replaces the
                // whole list.
                page = 1;
                getDate();
            }
        });
        // The first load runs after the adapter is attached, so the response has an adapter to
        // notify.
        getDate();
    }

    private void getDate() {
        try {
            showLoading();
            // A POST with no body and only the Authorization token; a 200 body is expected to be a
            // JSON array of records.
            OkGo.<String>post("https://app.example/api/app/admin-verify/search")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            subRefresh.finishRefresh();
                            // Clearing and notifying before parsing means a non-200 or unparsable
                            // reply leaves an empty list rather than stale rows.
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                            if (response.code() == 200) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response.body());

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each array element is turned back into a string and
                                        // parsed by Gson into one model, in server order.
                                        persionDatas.add(new Gson().fromJson(jsonArray.get(i).toString(), YanzhengxingxiListModle.class));
                                    }
                                    // One notify after the whole batch: a three-element array
                                    // means three adds and a single rebind.
                                    noticePersionAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-200 body is read as ErrorResponse; its message is toasted
                                // only when parsing yields an object.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a network failure the spinner and refresh indicator are stopped,
                            // and the current list is left as it was.
                            super.onError(response);
                            dismissLoading();
                            subRefresh.finishRefresh();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * iv_edit has no field here; it is bound only for clicks.
     */
    @OnClick(value = {R.id.iv_back, R.id.iv_menu, R.id.iv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_edit:
                backDialog = new Dialog(this);
                LayoutInflater inflater_egg = LayoutInflater.from(this);
                // Transparent window background so only the dialog_exit layout's own background
                // shows.
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View viewDialog_egg = inflater_egg.inflate(R.layout.dialog_exit, null);
                TextView title = viewDialog_egg.findViewById(R.id.title);
                title.setText("确认清空？");
                TextView cancalDialog = viewDialog_egg.findViewById(R.id.cancal);
                TextView submitDialog = viewDialog_egg.findViewById(R.id.submit);
                cancalDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                submitDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        // The dialog is closed first; delete then shows its own loading indicator.
                        delete();
                    }
                });
                backDialog.setContentView(viewDialog_egg);
                // Outside taps do not close it, so it ends only through cancel or submit.
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
        }
    }

    /**
     * 审核
     */
    private void updata(int id, int Type, int position) {
        try {
            showLoading();
            // The JSON body carries Id and AdminVerifyTypeConst; JSONObject.put can throw
            // JSONException, which the outer catch absorbs before any request is sent.
            OkGo.<String>put("https://app.example/api/app/admin-verify/update")
                    .upJson(new JSONObject()
                            .put("Id", id)
                            .put("AdminVerifyTypeConst", Type))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                String s = response.body();
                                // Only a literal "true" body updates the row: for example, tapping
                                // jujue on row 2 sets that row's DisposeType to 2 and IsOperate to
                                // false, and redraws that row alone.
                                if ("true".equals(s)) {
                                    persionDatas.get(position).setDisposeType(Type);
                                    persionDatas.get(position).setIsOperate(false);
                                    noticePersionAdapter.notifyItemChanged(position);
                                }
                                // Set for any 200 reply, whatever the body says.
                                setResult(RESULT_OK);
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
     * 清空
     */
    private void delete() {
        try {
            showLoading();
            // A DELETE carrying only the token; on 200 the list is reloaded from the server
            // instead of being cleared locally.
            OkGo.<String>delete("https://app.example/api/app/admin-verify/delete")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // getDate shows its own loading indicator again right after the
                                // dismiss above.
                                getDate();
                                setResult(RESULT_OK);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result and the request code must match, so a cancelled return or any other
        // request is ignored; setResult passes the change on to this activity's own caller.
        if (resultCode == RESULT_OK && requestCode == 10004) {
            getDate();
            setResult(RESULT_OK);
        }
    }
}
