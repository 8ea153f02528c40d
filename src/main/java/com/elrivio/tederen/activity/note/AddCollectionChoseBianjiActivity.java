package com.elrivio.tederen.activity.note;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.adapter.ChoseCollectionAdapter;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.store.SearchCollectionActivity;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Picker list of collected items and collection folders, loaded page by page for one folder id
 * (collection/search). It is the collection twin of AddBijiChoseBianjiActivity: selections go into
 * a static list that nested instances of this screen share, a folder row opens another instance
 * one level down, and the search opens SearchCollectionActivity in its "chose" mode. The result
 * goes back as RESULT_OK with the Serializable "list" (ArrayList of MyStoreBean.ItemsBean).
 */
public class AddCollectionChoseBianjiActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.quanxuan)
    TextView quanxuan;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    List<MyStoreBean.ItemsBean> persionDatas;
    MyStoreBean noticePersionListModle;
    ChoseCollectionAdapter noticePersionAdapter;
    /**
     * Static so that selections made inside a nested folder screen survive when it closes and the
     * parent screen reads them. Matching is by id, because each reload creates new item objects.
     */
    public static List<MyStoreBean.ItemsBean> chosepersionDatas = new ArrayList<>();
    ArrayList<MyStoreBean.ItemsBean> chosedata;

    /**
     * 0 is the top collection folder, the default when no "fid" extra is passed, and the value
     * that resets the shared selection.
     */
    int getFid = 0;
    /**
     * True only when every loaded item is selected; the select-all button text follows it.
     */
    boolean isquanxian = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_collection_bianji;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        queding.setEnabled(false);
        TranslucentStatusUtil.initState(this, llTittle);

        if (getIntent().getStringExtra("title") != null) {
            choseType.setText(getIntent().getStringExtra("title"));
        } else {
            choseType.setText("选择收藏");
        }
        // Only a screen opened with fid 0 (or no fid) clears the shared selection. Nested screens
        // keep it, so picks made across folders add up.
        getFid = getIntent().getIntExtra("fid", 0);
        if (getFid == 0) {
            chosepersionDatas.clear();
        }

        persionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new ChoseCollectionAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Collected items (attribute value other than 2) toggle on any tap of the row.
                if (persionDatas.get(position).isShowSelecte() && persionDatas.get(position).getAttributeValue() != 2) {
                    toggle(position);
                } else {
                    switch (view.getId()) {
                        case R.id.xuanzhong:
                            // A folder is picked as a whole with its tick.
                            toggle(position);
                            break;
                        case R.id.content_lay:
                            // Tapping a folder row opens another instance of this screen for it.
                            // The child answers with "list" and this screen passes it up.
                            if (persionDatas.get(position).getAttributeValue() == 2) {
                                Intent intent = new Intent();
                                intent.putExtra("fid", persionDatas.get(position).getId());
                                intent.putExtra("title", persionDatas.get(position).getFolderName());
                                intent.setClass(AddCollectionChoseBianjiActivity.this, AddCollectionChoseBianjiActivity.class);
                                startActivityForResult(intent, 10005);
                            }
                            break;
                    }
                }
            }
        });
        // Uses the current page; page only advances after a page that is not the last one loads.
        noticePersionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDate();
            }
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);

        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getDate();
            }
        });
        subRefresh.setEnableRefresh(false);

        getDate();
    }

    /**
     * Flips the selection of one row and keeps the shared list and the select-all label in step.
     */
    private void toggle(int position) {
        MyStoreBean.ItemsBean item = persionDatas.get(position);
        // The flag still holds the old state here, so "not selected" means this tap adds the item.
        if (!item.isSelected()) {
            chosepersionDatas.add(item);
        } else {
            for (int i = 0; i < chosepersionDatas.size(); i++) {
                if (item.getId() == chosepersionDatas.get(i).getId()) {
                    chosepersionDatas.remove(i);
                    break;
                }
            }
        }
        item.setSelected(!item.isSelected());
        noticePersionAdapter.notifyItemChanged(position);
        boolean b = persionDatas.size() > 0;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (!persionDatas.get(i).isSelected()) {
                b = false;
                break;
            }
        }
        isquanxian = b;
        quanxuan.setText(b ? "取消全选" : "全选");
        initStates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStates();
    }

    /**
     * The label shows the selected count and the colour shows whether anything is chosen. The
     * click handler ignores an empty selection.
     */
    private void initStates() {
        if (chosepersionDatas.size() > 0) {
            queding.setEnabled(true);
            queding.setText("确定(" + chosepersionDatas.size() + ")");
            queding.setTextColor(Color.parseColor("#0f88eb"));
        } else {
            queding.setEnabled(true);
            queding.setText("确定");
            queding.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * The row type picks the row layout of ChoseCollectionAdapter: 0 for a folder, else the
     * collection type. Types the adapter has no layout for are shown as a plain collected row (3).
     */
    private int rowType(MyStoreBean.ItemsBean item) {
        if (item.getAttributeValue() == 2) {
            return ChoseCollectionAdapter.TYPE_FILE;
        }
        switch (item.getCollectionType()) {
            case ChoseCollectionAdapter.TYPE_SCWJJ:
            case ChoseCollectionAdapter.TYPE_BJWJJ:
            case ChoseCollectionAdapter.TYPE_WZ:
            case ChoseCollectionAdapter.TYPE_HT:
            case ChoseCollectionAdapter.TYPE_HT_NEW:
            case ChoseCollectionAdapter.TYPE_SC:
            case ChoseCollectionAdapter.TYPE_BJ:
            case ChoseCollectionAdapter.TYPE_TZ:
            case ChoseCollectionAdapter.TYPE_ZNX:
            case ChoseCollectionAdapter.TYPE_XZ:
            case ChoseCollectionAdapter.TYPE_HY:
            case ChoseCollectionAdapter.TYPE_HYJY:
                return item.getCollectionType();
            case ChoseCollectionAdapter.TYPE_F:
                // The file row reads Data.FileSize and Data.MinFile.
                return item.getData() != null && item.getData().getMinFile() != null ? ChoseCollectionAdapter.TYPE_F : ChoseCollectionAdapter.TYPE_SC;
            default:
                return ChoseCollectionAdapter.TYPE_SC;
        }
    }

    /**
     * Requests 20 items per page of folder getFid (collection/search), the same paging as the
     * notes twin: page moves on while fewer than Total items are held.
     */
    private void getDate() {
        try {
            showLoading();
            PostRequest<String> request = OkGo.post("https://api.example/api/app/collection/search");
            request.upJson(new JSONObject()
                    .put("Page", page)
                    .put("PerPage", 20)
                    .put("FolderId", getFid));
            request.headers("Authorization", token);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    subRefresh.finishRefresh();
                    if (response.code() == 200) {
                        noticePersionListModle = new Gson().fromJson(response.body(), MyStoreBean.class);
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                        }
                        if (null != noticePersionListModle && noticePersionListModle.getItems() != null) {
                            List<MyStoreBean.ItemsBean> items = noticePersionListModle.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                MyStoreBean.ItemsBean item = items.get(i);
                                item.setShowSelecte(true);
                                item.setType(rowType(item));
                                item.setSelected(false);
                                // Restore earlier picks by id from the shared list, so they stay
                                // ticked across pages and folders.
                                for (int j = 0; j < chosepersionDatas.size(); j++) {
                                    if (item.getId() == chosepersionDatas.get(j).getId()) {
                                        item.setSelected(true);
                                    }
                                }
                                persionDatas.add(item);
                            }
                            noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - items.size(), items.size());
                            initStates();
                            // An empty page ends load-more even if the total says more exist.
                            if (items.size() == 0) {
                                noticePersionAdapter.loadMoreEnd();
                            } else {
                                if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                    noticePersionAdapter.loadMoreComplete();
                                    page++;
                                } else {
                                    noticePersionAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            noticePersionAdapter.loadMoreEnd();
                        }
                    } else {
                        noticePersionAdapter.loadMoreFail();
                        ErrorResponse userModel = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (userModel != null)
                            showToast(userModel.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    subRefresh.finishRefresh();
                    noticePersionAdapter.loadMoreFail();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_lay:
                // The search screen in "chose" mode returns the tapped item as a one-item "list",
                // which is relayed upward via request code 10002.
                Intent intent = new Intent(this, SearchCollectionActivity.class);
                intent.putExtra("fid", getFid);
                intent.putExtra("type", "chose");
                startActivityForResult(intent, 10002);
                break;
        }
    }

    @OnClick({R.id.quanxuan, R.id.queding})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.quanxuan:
                // Select-all covers only the items loaded so far.
                isquanxian = !isquanxian;
                quanxuan.setText(isquanxian ? "取消全选" : "全选");
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setSelected(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();
                if (isquanxian) {
                    // Add only the ids not already present, so a repeated select-all adds no
                    // duplicates.
                    for (int i = 0; i < persionDatas.size(); i++) {
                        boolean isIn = false;
                        for (int j = 0; j < chosepersionDatas.size(); j++) {
                            if (chosepersionDatas.get(j).getId() == persionDatas.get(i).getId()) {
                                isIn = true;
                            }
                        }
                        if (!isIn) {
                            chosepersionDatas.add(persionDatas.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < persionDatas.size(); i++) {
                        for (int j = 0; j < chosepersionDatas.size(); j++) {
                            if (chosepersionDatas.get(j).getId() == persionDatas.get(i).getId()) {
                                chosepersionDatas.remove(j);
                                break;
                            }
                        }
                    }
                }
                initStates();
                break;
            case R.id.queding:
                if (chosepersionDatas.size() > 0) {
                    // Copy into an ArrayList, which putSerializable accepts, instead of handing
                    // out the shared static list.
                    chosedata = new ArrayList<>();
                    for (int i = 0; i < chosepersionDatas.size(); i++) {
                        chosedata.add(chosepersionDatas.get(i));
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", chosedata);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择收藏");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // A child search or folder screen finished with a selection: pass it straight up and
            // close, through every nested level to the first caller.
            if (requestCode == 10002 || requestCode == 10005) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
