/*
 * Shows the user's meeting history as a paged list and opens a meeting's details when a row is
 * tapped. initData builds the list and adapter around the datas list and then calls getData.
 * getData requests one page using the inherited page counter and page size, appends the rows and
 * advances page only when a full page arrived. Setting page back to 1 before calling getData makes
 * the next response replace the list instead of extending it; onActivityResult uses this to
 * refresh after the details screen returns. The header buttons go back, open the drawer or start
 * the search screen.
 */
package com.elrivio.tederen.activity.huiyi;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.adapter.LishihuiyiAdapter;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyhyHistoryActivity extends MyActivity {
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    /**
     * Rows handed to the adapter in initData; getData clears and adds to this list, then sends the
     * matching adapter notifications, so it is not reassigned after setup.
     */
    List<MyHuiyiModle> datas;

    LishihuiyiAdapter wodehuiyiAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huiyihistory;
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        StatusBarUtils.setStatusBar(Color.parseColor("#5576ab"), this);
        recyclerViewPersion.setFocusable(false);
        // A grid with one column, so rows stack like a vertical list.
        recyclerViewPersion.setLayoutManager(new GridLayoutManager(this, 1));
        wodehuiyiAdapter = new LishihuiyiAdapter(datas, userId);
        wodehuiyiAdapter.setEnableLoadMore(false);
        wodehuiyiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and Status extras come from the tapped row; request code 10002 is matched
                // in onActivityResult to trigger a refresh.
                Intent huiyidetail = new Intent(MyhyHistoryActivity.this, HuiyiDetailsActivity.class);
                huiyidetail.putExtra("id", ((MyHuiyiModle) adapter.getData().get(position)).getId());
                huiyidetail.putExtra("Status", ((MyHuiyiModle) adapter.getData().get(position)).getStatus());
                startActivityForResult(huiyidetail, 10002);
            }
        });
        // Reaching the end of the list fetches with the current page value, so paging only moves
        // forward because getData increments page after a full page.
        wodehuiyiAdapter.setOnLoadMoreListener(() -> getData(), recyclerViewPersion);
        recyclerViewPersion.setAdapter(wodehuiyiAdapter);
        getData();
    }

    private void getData() {
        showLoading();
        // The keyword is always empty here, so the request is not filtered; page and perPage come
        // from the inherited paging fields and the token goes in the Authorization header.
        OkGo.<String>get("https://app.example/api/app/meeting/history")//
                .params("keyword", "")
                .params("page", page)
                .params("perPage", pagenum)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // On the first page the old rows are dropped before parsing, so a
                                // refresh replaces the list rather than appending to it.
                                if (page == 1) {
                                    datas.clear();
                                    wodehuiyiAdapter.notifyDataSetChanged();
                                }
                                // The body is expected to be a bare JSON array; Gson converts each
                                // element to a MyHuiyiModle one at a time.
                                JSONArray js = new JSONArray(response.body());
                                for (int i = 0; i < js.length(); i++) {
                                    MyHuiyiModle apply = new Gson().fromJson(js.get(i).toString(), MyHuiyiModle.class);
                                    datas.add(apply);
                                }
                                if (js.length() == 0) {
                                    wodehuiyiAdapter.loadMoreEnd();// 把isLoadMoreEnd置为true
                                } else {
                                    int curadapters = datas.size();// 总条数
                                    int lastadapter = js.length();// 新加载的元素个数
                                    // New rows sit at the end of the list, so they start at the
                                    // old size. Example: 10 rows held and 10 arrive gives size 20,
                                    // insert at 10, count 10; after a first-page clear, the insert
                                    // starts at 0.
                                    int inserpostition = curadapters - lastadapter;// 插入位置（当前总条数减去新列表的元素个数）
                                    wodehuiyiAdapter.notifyItemRangeInserted(inserpostition, lastadapter);
                                    // A full page means more may exist, so page advances; a short
                                    // page (for example 4 rows when pagenum is 10) ends load-more
                                    // and leaves page unchanged.
                                    if (js.length() >= pagenum) {
                                        wodehuiyiAdapter.loadMoreComplete();
                                        page++;
                                    } else {
                                        wodehuiyiAdapter.loadMoreEnd();
                                    }
                                }
                                // The empty-state text is shown only when no rows are held after
                                // this response.
                                if (datas.size() > 0) {
                                    nodataLay.setVisibility(View.GONE);
                                } else {
                                    nodataLay.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 body is parsed as ErrorResponse and its message is
                            // toasted; a null parse result shows nothing.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.seach_lay, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                Intent ss = new Intent(this, SearchLishihuiyiActivity.class);
                startActivity(ss);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK return from the details screen started with 10002 reloads the list
            // from page 1.
            if (requestCode == 10002) {
                page = 1;
                getData();
            }
        }
    }
}
