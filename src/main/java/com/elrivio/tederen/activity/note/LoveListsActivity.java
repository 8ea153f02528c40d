package com.elrivio.tederen.activity.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.note.adapter.ListOfPointAdapter;
import com.elrivio.tederen.activity.note.bean.LoveListsBean;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞列表 of a note: the likers that NoteDetailActivity already fetched (note/praise-page, one page
 * of up to 1000), handed over as the Serializable extra "data" (see tothis), so nothing is
 * requested here. One row per liker (avatar, name, signature, time); tapping a row opens the
 * liker's ComInfoActivity.
 */
public class LoveListsActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    List<LoveListsBean.ItemsBean> datas;
    ListOfPointAdapter loveAdapter;

    /**
     * A null bean opens the screen with an empty list.
     */
    public static void tothis(Context context, LoveListsBean loveListsBean) {
        Intent intent = new Intent(context, LoveListsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", loveListsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_love_lists;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The row layout is the likers' row shared with the other like lists.
        loveAdapter = new ListOfPointAdapter(R.layout.item_love, datas);
        loveAdapter.openLoadAnimation();
        loveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(LoveListsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(loveAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        LoveListsBean bean = null;
        if (getIntent().getExtras() != null) {
            bean = (LoveListsBean) getIntent().getExtras().getSerializable("data");
        }
        datas.clear();
        if (bean != null && bean.getItems() != null) {
            datas.addAll(bean.getItems());
        }
        loveAdapter.notifyDataSetChanged();
        // The title shows the server's Total, which may exceed the rows held when it is above the
        // 1000 requested.
        tvTitle.setText("点赞(" + (bean != null ? bean.getTotal() : 0) + ")");
        nodataLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }
}
