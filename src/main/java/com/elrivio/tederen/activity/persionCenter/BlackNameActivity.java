/*
 * Lists the users the current user has blocked, pages through the server's list, and lets each row
 * be removed after a confirmation. initWidget wires the adapter, load-more and pull-to-refresh.
 * initData sets page to 1 and calls getData, which refresh and load-more also use. The page
 * counter, with pagenum and token, is inherited from MyActivity and moves forward only after a
 * full page arrives, so load-more always asks for the next page not yet loaded. The adapter is
 * built on blackDatas, so every change to that list is followed by a notify or goes through
 * adapter.remove.
 */
package com.elrivio.tederen.activity.persionCenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.persionCenter.adapter.BlackNameAdapter;
import com.elrivio.tederen.activity.persionCenter.model.BlackPersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：黑名单</p>
 * The users this user has blocked (blacklist/list, pagenum per page, pull-to-refresh and
 * load-more). A row's 移除 (yichu) asks first, then DELETEs blacklist/{row Id} and drops the row.
 */
public class BlackNameActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * Backing list handed to the adapter; getData clears it or appends to it, and remove drops
     * rows from it through the adapter.
     */
    List<BlackPersionModle> blackDatas;
    BlackNameAdapter blackNameAdapter;
    /**
     * Kept in a field so the button listeners can close it and onDestroy can dismiss one still
     * showing.
     */
    Dialog removeDialog;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, BlackNameActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_black_name;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        // The empty-state text starts hidden and is shown only once a load or a removal leaves
        // zero rows.
        nodataLay.setText("暂无黑名单");
        nodataLay.setVisibility(View.GONE);
        blackDatas = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        blackNameAdapter = new BlackNameAdapter(blackDatas);
        blackNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the yichu child reacts; position is the adapter position at tap time and
                // picks the row the dialog asks about.
                if (view.getId() == R.id.yichu) {
                    showRemoveDialog(position);
                }
            }
        });
        // Load-more asks for the page the last load advanced to.
        blackNameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        recyclerView.setAdapter(blackNameAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so getData replaces the list rather than appending;
                // for example, after two full loads page is 3, and a pull sets it back to 1.
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        getData();
    }

    /**
     * POST blacklist/list {Page, PerPage} -> [BlackPersionModle]. Page 1 replaces the list; a page
     * shorter than PerPage ends load-more.
     */
    private void getData() {
        // If the body cannot be built, the method returns before showLoading, so no loading view
        // is left hanging.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Page", page);
            jsonObject.put("PerPage", pagenum);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showLoading();
        OkGo.<String>post(Api.GET_BLACK_PERSION)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Runs on every successful reply, so the refresh spinner stops whether the
                        // load came from a pull, from load-more or from initData.
                        subRefresh.finishRefresh();
                        if (response.code() == 200) {
                            List<BlackPersionModle> list = new Gson().fromJson(response.body(),
                                    new TypeToken<List<BlackPersionModle>>() {
                                    }.getType());
                            // Gson gives null for an empty body; treating that as an empty page
                            // lets the paging logic below run unchanged.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (page == 1) {
                                blackDatas.clear();
                            }
                            blackDatas.addAll(list);
                            blackNameAdapter.notifyDataSetChanged();
                            // If pagenum is 10, a reply of 7 rows closes load-more and leaves page
                            // where it is; a reply of 10 rows moves page from 1 to 2 and reopens
                            // load-more.
                            if (list.size() < pagenum) {
                                blackNameAdapter.loadMoreEnd(true);
                            } else {
                                page++;
                                blackNameAdapter.loadMoreComplete();
                            }
                            nodataLay.setVisibility(blackDatas.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // A non-200 reply leaves both the list and page as they were, so the
                            // next load-more asks for the same page again.
                            blackNameAdapter.loadMoreFail();
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        subRefresh.finishRefresh();
                        // On a network error page is not advanced either, so retrying repeats the
                        // same request.
                        blackNameAdapter.loadMoreFail();
                        showToast("网络错误");
                    }
                });
    }

    private void showRemoveDialog(final int position) {
        // A new dialog is built on every tap; the transparent window background lets the
        // dialog_exit layout's own background show.
        removeDialog = new Dialog(this);
        removeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        TextView title = view.findViewById(R.id.title);
        // The name is read from the row at position while the dialog is built, and it fills in the
        // question.
        title.setText("确认将" + blackDatas.get(position).getBlackUserName() + "移出黑名单？");
        TextView cancal = view.findViewById(R.id.cancal);
        TextView submit = view.findViewById(R.id.submit);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
                // The row is read from position again when submit is tapped, so it is whichever
                // row sits there at that moment.
                remove(blackDatas.get(position));
            }
        });
        removeDialog.setContentView(view);
        removeDialog.show();
    }

    /**
     * DELETE blacklist/{Id} (the black-list row's Id, not the blocked user's id). The row is
     * looked up again on success, as the list may have been reloaded meanwhile.
     */
    private void remove(final BlackPersionModle item) {
        showLoading();
        OkGo.<String>delete(Api.DELETEBLACK + item.getId())
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            int index = blackDatas.indexOf(item);
                            if (index >= 0) {
                                // adapter.remove drops the row from blackDatas and notifies the
                                // view for that one position.
                                blackNameAdapter.remove(index);
                            }
                            nodataLay.setVisibility(blackDatas.size() == 0 ? View.VISIBLE : View.GONE);
                            showToast("已移出黑名单");
                        } else {
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("网络错误");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the side drawer through MyActivity's OpenDrawerLayout.
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the Activity is destroyed keeps its
        // window from leaking.
        if (removeDialog != null && removeDialog.isShowing()) {
            removeDialog.dismiss();
        }
        super.onDestroy();
    }
}
