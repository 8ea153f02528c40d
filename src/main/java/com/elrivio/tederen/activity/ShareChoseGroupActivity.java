/*
 * Fetches the current folder's rows page by page and sends each result through one adapter. The
 * inherited page counter drives both pull-to-refresh and load-more. A folder row starts a new copy
 * of this activity for that folder. A group row opens a dialog that builds the content blocks with
 * ShareToNoteActivity.collectBlocks and posts them. Success is passed back up the chain through
 * onActivityResult, one level at a time.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;
import com.elrivio.tederen.activity.zhuanfa.XiaozhuListNewAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享到小组: pick the group to share into. Lists the group folders and groups of folder "fid"
 * (0 = top level, 20 a page, as ZhuanfaToXiaozuActivity); a folder opens this screen again one
 * level down, a group opens a short message dialog, and confirming it posts a new topic in that
 * group with the shared item as a card. The item comes in the ShareDialog's zf* extras (none
 * when started through tothis(Context)); they are handed on to deeper levels. A shared topic
 * closes every level with RESULT_OK.
 */
public class ShareChoseGroupActivity extends MyActivity {

    /**
     * With no item extras, addShareCard returns null, so the dialog can send only typed text and
     * the Title is "".
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ShareChoseGroupActivity.class));
    }

    /**
     * Starts the screen with one item to share (ShareDialog type numbers).
     */
    public static void tothis(Context context, int zfid, int zftype, String zftitle, String zfmiaoshu) {
        Intent intent = new Intent(context, ShareChoseGroupActivity.class);
        intent.putExtra("zfid", zfid);
        intent.putExtra("zftype", zftype);
        intent.putExtra("zftitle", zftitle);
        intent.putExtra("zfmiaoshu", zfmiaoshu);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * The adapter displays groupDatas itself; getDate changes that list in place and then notifies
     * the adapter, so item positions index groupDatas directly.
     */
    XiaozhuListNewAdapter groupAdapter;
    List<XiaozhuModle.ItemsBean> groupDatas;
    /**
     * Each group tap builds a new dialog and stores it here; its cancel and submit buttons dismiss
     * it through this field.
     */
    Dialog shareDialog;
    /**
     * Folder being shown; 0 is the top level.
     */
    int getFid = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_chose_group;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Without a "fid" extra, as from tothis, the screen shows the top level, 0.
        getFid = getIntent().getIntExtra("fid", 0);
        // Deeper levels get the tapped folder's name as "title"; the top level falls back to the
        // fixed heading.
        title.setText(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "选择小组");
        groupDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        groupAdapter = new XiaozhuListNewAdapter(groupDatas);
        groupAdapter.openLoadAnimation();
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XiaozhuModle.ItemsBean item = groupDatas.get(position);
                switch (view.getId()) {
                    case R.id.fz_content_lay:
                        // One level down, with the item to share handed on.
                        Intent intent = new Intent(getIntent());
                        intent.setClass(ShareChoseGroupActivity.this, ShareChoseGroupActivity.class);
                        intent.putExtra("fid", item.getId());
                        intent.putExtra("title", item.getFolderName());
                        // The request code is checked in onActivityResult so that a share made
                        // deeper down also closes this level.
                        startActivityForResult(intent, 10004);
                        break;
                    case R.id.content_lay:
                        showShareDialog(item);
                        break;
                }
            }
        });
        groupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests whatever page the last successful response moved the counter
                // to.
                getDate();
            }
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(groupAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list instead of adding
                // to it.
                page = 1;
                getDate();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always starts from page 1.
        page = 1;
        getDate();
    }

    /**
     * POST group/find {Page, PerPage: 20, GroupFolderId}: XiaozhuModle {Total, Items}. Page 1
     * replaces the list, later pages are appended.
     */
    private void getDate() {
        try {
            showLoading();
            OkGo.<String>post(Api.GETXIAOZULIST)
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", 20)
                            .put("GroupFolderId", getFid))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The refresh spinner is stopped on every response, including ones for
                            // load-more, where stopping it has no visible effect.
                            subRefresh.finishRefresh();
                            // On a non-200 status the page is not advanced, so the next load-more
                            // asks for the same page again.
                            if (response.code() != 200) {
                                showErrorToast(response.body());
                                groupAdapter.loadMoreFail();
                                return;
                            }
                            XiaozhuModle modle = new Gson().fromJson(response.body(), XiaozhuModle.class);
                            // The list is cleared only once page 1 has arrived, so a failed
                            // refresh leaves the old rows on screen.
                            if (page == 1) {
                                groupDatas.clear();
                            }
                            // A body with no items ends load-more; if this was page 1, the list
                            // has already been cleared and now shows nothing.
                            if (modle == null || modle.getItems() == null) {
                                groupAdapter.notifyDataSetChanged();
                                groupAdapter.loadMoreEnd();
                                return;
                            }
                            for (XiaozhuModle.ItemsBean bean : modle.getItems()) {
                                // AttributeValue 2 is a folder row, anything else a group.
                                bean.setType(bean.getAttributeValue() == 2 ? XiaozhuListNewAdapter.FIODER : XiaozhuListNewAdapter.CONTENT);
                                groupDatas.add(bean);
                            }
                            groupAdapter.notifyDataSetChanged();
                            // With Total 45: page 1 brings 20 rows (20 < 45, page becomes 2), page
                            // 2 brings 40 (page 3), and page 3 brings 5, reaching 45, so load-more
                            // ends. An empty page also ends it, even when the count is below
                            // Total.
                            if (modle.getItems().size() > 0 && groupDatas.size() < modle.getTotal()) {
                                page++;
                                groupAdapter.loadMoreComplete();
                            } else {
                                groupAdapter.loadMoreEnd();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            subRefresh.finishRefresh();
                            // A failure leaves page unchanged, so the load-more retry fetches the
                            // same page.
                            groupAdapter.loadMoreFail();
                        }
                    });
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; the catch hides the overlay so it does not
            // stay on screen when no request was sent.
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * The message dialog for one group: the card of the shared item (if any) and a line of text.
     */
    private void showShareDialog(final XiaozhuModle.ItemsBean group) {
        shareDialog = new Dialog(this);
        // Inflated without a parent; the layout's title and input are re-labelled for sharing.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);
        ((TextView) dialogView.findViewById(R.id.title)).setText("分享到：" + group.getGroupName());
        final EditText content = dialogView.findViewById(R.id.content);
        content.setHint("说点什么");
        TextView cancal = dialogView.findViewById(R.id.cancal);
        TextView submit = dialogView.findViewById(R.id.submit);
        // The card lives in a holder beside the dialog so that collectBlocks reads it the same
        // way the note and topic screens do; it is not shown.
        final LinearLayout cardHolder = new LinearLayout(this);
        // Returns null when the intent names no item; the holder then stays empty and only the
        // typed text can be sent.
        final View card = ShareToNoteActivity.addShareCard(this, cardHolder, getIntent());
        if (card != null) {
            // The card is never shown, so its remove button is hidden as well.
            card.findViewById(ShareToNoteActivity.CARD_DELETE).setVisibility(View.GONE);
        }
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text comes first, as a type 1 block, followed by the item block taken from
                // the card's hidden JSON.
                List<AddhuatiDetailsModle> list = ShareToNoteActivity.collectBlocks(content, cardHolder);
                // Empty only when there is no item and no text; with a card present, the share
                // goes ahead even with the input left blank.
                if (list.isEmpty()) {
                    showToast("请输入分享内容");
                    return;
                }
                // The dialog is dismissed before the request starts; if the request fails, the
                // user has to tap the group again.
                shareDialog.dismiss();
                // Groups are posted by getGroupId, while folder rows pass getId as the next
                // level's fid.
                share(group.getGroupId(), list);
            }
        });
        shareDialog.setContentView(dialogView);
        shareDialog.show();
    }

    /**
     * POST topic/add {SourceType: 0, SourceId: 0, GroupId, Title, Content}, the group-topic body
     * of AddXiaozuHuatiActivity; Title is the shared item's title ("" without one).
     */
    private void share(int groupId, List<AddhuatiDetailsModle> list) {
        try {
            showLoading();
            // The title is read from the intent at send time, and the intent is the same at every
            // level because each level copies its parent's.
            String zftitle = getIntent().getStringExtra("zftitle");
            OkGo.<String>post(Api.ADDXIAOZUHUATI)
                    .tag(this)
                    .upJson(new JSONObject()
                            .put("SourceType", 0)
                            .put("SourceId", 0)
                            .put("GroupId", groupId)
                            .put("Title", zftitle == null ? "" : zftitle)
                            .put("Content", new Gson().toJson(list)))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                showToast("分享成功");
                                // RESULT_OK reaches the parent's onActivityResult, which closes
                                // that level too. A share three levels deep therefore closes
                                // levels two and one in turn.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            // Network or parsing failure: the dialog is already gone and the group
                            // list stays open.
                            showToast("服务器错误");
                        }
                    });
        } catch (JSONException e) {
            dismissLoading();
            e.printStackTrace();
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shared from a deeper level: this level closes too.
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
