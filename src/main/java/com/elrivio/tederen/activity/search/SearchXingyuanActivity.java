/*
 * Runs a keyword search screen with two panels: search history and results. The keyboard's search
 * action or a tap on a history row sends the trimmed keyword to searchKey. searchKey posts it as
 * JSON, fills the RecyclerView with the returned items and swaps the history panel for the results
 * panel. Keywords that bring back at least one item are saved through CommonUtils under
 * SEARCH_KEY, and initWidget reads that store once to fill the history ListView. initData needs
 * initWidget to have run first, because it attaches the click listener to the adapter that
 * initWidget creates.
 */
package com.elrivio.tederen.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.search.adapter.SearchAllHistoryAdapter;
import com.elrivio.tederen.activity.search.bean.SearchAllBean;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchXingyuanActivity extends MyActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.rv_message)
    ListView rvMessage;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Tab titles; a title's position in this list is the index the navigator adapter passes to
     * getTitleView.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Written in getTitleView with the index of each title as it is built, so it ends up holding
     * the last index built, not the tapped tab.
     */
    int mSelectIndex = 0;
    SearchAllHistoryAdapter searchAllHistoryAdapter;
    SimpleAdapter simpleAdapter;
    /**
     * Store key for the history list, shared by the get, save and clear calls to CommonUtils so
     * all three use the same entry.
     */
    public static final String SEARCH_KEY = "msg_search";

    public static void tothis(Context context) {
        Intent intent = new Intent(context, SearchXingyuanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Focus goes to the search box and the keyboard opens, so the user can type as soon as the
        // screen shows.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        openKeyboard();

        searchAllHistoryAdapter = new SearchAllHistoryAdapter(R.layout.item_msg_search);
        // onLoadMoreRequested does nothing, and each search calls loadMoreEnd, so results always
        // arrive as a single page.
        searchAllHistoryAdapter.setOnLoadMoreListener(this, rvResult);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(searchAllHistoryAdapter);
        Drawable rightDrawable1 = getResources().getDrawable(R.mipmap.search_guanbi);
        etSearch.setCompoundRightDrawable(rightDrawable1);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action with non-blank text starts a search; returning false
                // leaves the editor's default handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH && textView.getText().toString().trim().length() != 0) {
                    searchKey(textView.getText().toString().trim());
                }
                return false;
            }
        });
        // SimpleAdapter binds map values to view ids, so each history string is wrapped as
        // {"item": text}; for example, history ["a","b"] becomes two rows shown in tv_history.
        List<String> lis = CommonUtils.getSearchHistory(SEARCH_KEY);
        lists = new ArrayList<Map<String, String>>();
        for (int i = 0; i < lis.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("item", lis.get(i));
            lists.add(map);
        }
        simpleAdapter = new SimpleAdapter(this, lists, R.layout.item_tv_hostory, new String[]{"item"}, new int[]{R.id.tv_history});
        rvMessage.setAdapter(simpleAdapter);
        // The list is made visible only when there is saved history; otherwise it keeps the
        // visibility set in the layout.
        if (lists.size() != 0)
            rvMessage.setVisibility(View.VISIBLE);
        rvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the text from the tapped row's own view, puts it in the search box with
                // the cursor at the end, then searches it.
                TextView tv = (TextView) view.findViewById(R.id.tv_history);
                String str = tv.getText().toString();
                etSearch.setText(str);
                etSearch.setSelection(str.length());
                searchKey(str);
            }
        });
    }

    /**
     * Shows loading, then posts {"key": key} with the Authorization header. Every callback path
     * dismisses loading. A 200 response is parsed as SearchAllBean, any other success code is
     * parsed as ErrorResponse and its message shown, and a transport error shows a toast.
     */
    public void searchKey(String key) {
        try {
            showLoading();
            JSONObject object = new JSONObject();
            object.put("key", key);
            OkGo.<String>post("https://api.example/api/app/elastics/search")
                    .headers("Authorization", token)
                    .upJson(object)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                SearchAllBean searchAllBean = new Gson().fromJson(response.body(), SearchAllBean.class);
                                // With no items the adapter is emptied, so earlier results do not
                                // stay on screen.
                                if (searchAllBean.getItems().size() == 0) {
                                    showToast("暂无内容");
                                    searchAllHistoryAdapter.replaceData(new ArrayList<SearchAllBean.ItemsBean>());
                                    searchAllHistoryAdapter.loadMoreEnd();
                                } else {
                                    // Only keywords with hits are stored. The ListView on screen
                                    // is not updated here, because its rows come from lists, which
                                    // only initWidget fills.
                                    CommonUtils.saveSearchHistory(key, SEARCH_KEY);
                                    searchAllHistoryAdapter.replaceData(searchAllBean.getItems());
                                    // loadMoreEnd marks the data as complete, so the adapter stops
                                    // asking for another page.
                                    searchAllHistoryAdapter.loadMoreEnd();
                                }
                                // Any 200 response, with or without hits, switches to the results
                                // panel and shows the cancel button.
                                cancal.setVisibility(View.VISIBLE);
                                llHistory.setVisibility(View.GONE);
                                llSearchResult.setVisibility(View.VISIBLE);
                                rvMessage.setVisibility(View.GONE);
                            } else {
                                //显示错误消息
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                showToast(errorResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("网络错误");
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        mDataList.add("全部");
        mDataList.add("消息");
        mDataList.add("话题");
        mDataList.add("小组");
        mDataList.add("通知");
        mDataList.add("站内信");
        mDataList.add("通讯录");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode off keeps each title at its own width, so the seven titles scroll sideways;
        // the pivot sets where the selected title settles during scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSelectIndex = index;
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(SearchXingyuanActivity.this, R.color.text_color3));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(SearchXingyuanActivity.this, R.color.text_blue));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap shows the title as a toast and marks that index selected on the
                        // indicator; the result list is left as it is.
                        showToast(mDataList.get(index));
                        magicIndicator.onPageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // Only items with searchType 2 react to a tap: their userId is passed as the string extra
        // "id" to ComInfoActivity (userId 15 becomes "15"). Taps on other types do nothing.
        searchAllHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((SearchAllBean.ItemsBean) adapter.getItem(position)).getSearchType() == 2) {
                    Intent intent = new Intent(SearchXingyuanActivity.this, ComInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + ((SearchAllBean.ItemsBean) adapter.getItem(position)).getUserId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.cancal, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Cancel empties the box and returns to the history panel, the reverse of the panel
            // switch in searchKey.
            case R.id.cancal:
                etSearch.setText("");
                llHistory.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_clear:
                // Clear acts only when the list shows rows. It wipes the stored history and the
                // in-memory rows, then notifies the adapter so the ListView empties.
                if (simpleAdapter.getCount() != 0) {
                    CommonUtils.clearSearchHistory(SEARCH_KEY);
                    lists.clear();
                    simpleAdapter.notifyDataSetChanged();
                } else {
                    showToast("暂无内容");
                }
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_xingyuan;
    }

    /**
     * Left empty; see the loadMoreEnd calls in searchKey.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Backs simpleAdapter, which keeps this same list instance. Rows must therefore be changed in
     * place, as tv_clear does with clear(), and not by assigning a new list.
     */
    List<Map<String, String>> lists;
}
