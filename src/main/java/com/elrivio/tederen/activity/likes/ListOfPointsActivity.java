/*
 * Shows a ready comment page as a list without fetching anything. tothis packs the page into the
 * Intent; initWidget builds an empty list, the adapter over that same list and its row-click
 * handler; initData then unpacks the page, refills the list and sets the title and the empty
 * label. initData relies on datas and pointsAdapter from initWidget, so the base class must call
 * initWidget first or initData fails with a NullPointerException. Back finishes the screen and the
 * menu icon calls the base class's OpenDrawerLayout.
 */
package com.elrivio.tederen.activity.likes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.search.bean.CommentListBean;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The people behind a comment page that MainBodyTextActivity already holds: one row per comment
 * with the commenter's avatar, name, text and time. The page comes in as the Serializable extra
 * "data" (see tothis), so nothing is requested here. Tapping a row opens the person's
 * ComInfoActivity.
 */
public class ListOfPointsActivity extends MyActivity {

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

    /**
     * This is the same list object the adapter was built with, so clearing and refilling it, then
     * calling notifyDataSetChanged, updates the rows; assigning a new list here would leave the
     * adapter and the click handler on the old one.
     */
    List<CommentListBean.ItemsBean> datas;
    PointsAdapter pointsAdapter;

    /**
     * A null bean opens the screen with an empty list.
     */
    public static void tothis(Context context, CommentListBean commentListBean) {
        Intent intent = new Intent(context, ListOfPointsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", commentListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_list_of_points;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pointsAdapter = new PointsAdapter(datas);
        pointsAdapter.openLoadAnimation();
        pointsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes datas directly, and the id is sent as a String extra: a
                // user id of 42 becomes "42", so the receiving screen has to read it as a string
                // rather than an int extra.
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(ListOfPointsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(pointsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        CommentListBean bean = null;
        // bean stays null when there are no extras or no "data" key, and every later line treats
        // that as an empty page.
        if (getIntent().getExtras() != null) {
            bean = (CommentListBean) getIntent().getExtras().getSerializable("data");
        }
        // Clearing first keeps a repeated initData from doubling the rows.
        datas.clear();
        if (bean != null && bean.getItems() != null) {
            datas.addAll(bean.getItems());
        }
        pointsAdapter.notifyDataSetChanged();
        // The count comes from the bean's Total, not from the rows shown: a page of 10 items with
        // Total 37 shows 37 in the title, and a null bean shows 0.
        tvTitle.setText("评论(" + (bean != null ? bean.getTotal() : 0) + ")");
        // The empty label shows exactly when no rows were added, including when the bean or its
        // item list is null.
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

    /**
     * One row per comment in the likers' row layout (item_love): avatar, name, the comment text
     * where the likers list shows the department, and the comment time as the server wrote it.
     */
    static class PointsAdapter extends BaseQuickAdapter<CommentListBean.ItemsBean, BaseViewHolder> {

        PointsAdapter(@Nullable List<CommentListBean.ItemsBean> data) {
            super(R.layout.item_love, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentListBean.ItemsBean item) {
            SimpleDraweeView head = helper.getView(R.id.iv_comment_head);
            head.setImageURI(item.getAvatarUrl());
            // A null time becomes "" so the length check can't throw; a 19-character "yyyy-MM-dd
            // HH:mm:ss" value is cut to its first 16 characters, "yyyy-MM-dd HH:mm", dropping the
            // seconds, while shorter values show unchanged.
            String time = item.getCreatedTime() == null ? "" : item.getCreatedTime();
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_source, item.getContent())
                    .setText(R.id.tv_time, time.length() > 16 ? time.substring(0, 16) : time);
        }
    }
}
