/*
 * Lists a group chat's members, minus the current user, as checkable rows and asks the server to
 * remove the checked ones. initWidget reads the "imid" extra and calls getGroupInfo. The reply
 * fills listdata and builds the adapter over that same list. Row taps, select-all and getNumber
 * all read and write the check flags held in listdata. The confirm button sends the checked ids,
 * and a search screen can be opened on the same list; a successful removal from either place ends
 * this screen with RESULT_OK.
 */
package com.elrivio.tederen.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.adapter.DeleteUserAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists the members of the group chat given by the "imid" extra, so checked members
 * can be removed. It finishes with RESULT_OK once the server has accepted a removal.
 */
public class GroupMessageDetailsNewdeletepersionActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all_chose)
    TextView allChose;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerViewuser)
    RecyclerView recyclerViewuser;
    /**
     * Parsed member-search reply; used only as the source that listdata is built from.
     */
    AccessToGroupBean groupMembers;
    DeleteUserAdapter groupdetailspersionAdapter;
    /**
     * Rows shown by the adapter; null until the member reply arrives. Each row's check flag is the
     * selection state that getNumber and the confirm request read.
     */
    ArrayList<PersionModle> listdata;
    /**
     * Group chat IM id from the intent; sent as GroupChatImId in both requests and passed on to
     * the search screen.
     */
    String imid = "";
    int id = 0;
    /**
     * Select-all toggle state; only the all_chose button flips it, single-row taps never do.
     */
    boolean isAll = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_delete_persion;
    }
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        imid = getIntent().getStringExtra("imid");
        id = getIntent().getIntExtra("id", 0);

        // Must run after imid is read, because the request body uses it.
        getGroupInfo();
    }

    /**
     * Posts {"GroupChatImId": imid} with the session token. On a 200 reply it rebuilds listdata
     * and the adapter from scratch. Loading is shown before the request and dismissed in both the
     * success and the error callback.
     */
    public void getGroupInfo() {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GroupChatImId", imid);
            PostRequest postRequest = OkGo.<String>post("https://api.example/api/app/group-chat-user/group-chat-user-search")
                    .headers("Authorization", token)
                    .upJson(jsonObject);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Any other code is parsed as ErrorResponse and its message toasted. If
                    // parsing gives null nothing is shown, and listdata stays null, so the click
                    // guard in onViewClicked keeps returning.
                    if (response.code() == 200) {
                        groupMembers = new Gson().fromJson(response.body(), AccessToGroupBean.class);
                        listdata = new ArrayList<>();
                        for (int i = 0; i < groupMembers.getItem().size(); i++) {
                            // the current user is not offered for removal
                            if (groupMembers.getItem().get(i).getUserId() != userId)
                                listdata.add(new PersionModle(groupMembers.getItem().get(i).getUserName(), groupMembers.getItem().get(i).getUserId() + "",
                                        groupMembers.getItem().get(i).getAvatarUrl(),groupMembers.getItem().get(i).getImId()));

                        }
                        groupdetailspersionAdapter = new DeleteUserAdapter(listdata);
                        // Child-view taps flip the tapped row's flag. The position indexes
                        // listdata directly because the adapter was built over that same list.
                        groupdetailspersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                listdata.get(position).setIscheck(!listdata.get(position).isIscheck());
                                // Redraws only the changed row; getNumber then recounts all rows.
                                adapter.notifyItemChanged(position);
                                getNumber();
                            }
                        });
                        // A span count of one makes the grid a single-column list.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupMessageDetailsNewdeletepersionActivity.this, 1);
                        recyclerViewuser.setLayoutManager(gridLayoutManager);
                        recyclerViewuser.setAdapter(groupdetailspersionAdapter);
                    } else {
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

        }
    }

    /**
     * Counts the checked rows and sets the confirm button from the total. For example, three
     * checked rows give the label 确定(3), the enabled colour and an enabled button. Zero gives the
     * plain label, grey text and a disabled button, so an empty removal cannot be sent from here.
     */
    private void getNumber() {
        int count = 0;
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).isIscheck()) {
                count++;
            }
        }

        if (count > 0) {
            sureNumber.setText("确定(" + count + ")");
            sureNumber.setTextColor(Color.parseColor("#3979d3"));
            sureNumber.setEnabled(true);
        } else {
            sureNumber.setTextColor(Color.parseColor("#999999"));
            sureNumber.setText("确定");
            sureNumber.setEnabled(false);
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnClick({R.id.all_chose, R.id.sure_number, R.id.seach_lay})
    public void onViewClicked(View view) {
        // Until the member list has loaded there is nothing to select, remove or search.
        if (listdata == null || groupdetailspersionAdapter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.all_chose:
                // Every row takes the new flag, so a second press clears a full selection. The
                // label switches between its two texts to match.
                isAll = !isAll;
                allChose.setText(isAll ? "取消全选" : "全选");
                for (int i = 0; i < listdata.size(); i++) {
                    listdata.get(i).setIscheck(isAll);
                }
                // The whole list is redrawn because every row's flag may have changed.
                groupdetailspersionAdapter.notifyDataSetChanged();
                getNumber();
                break;
            case R.id.sure_number:
                // Sends {"GroupChatImId": imid, "UserIds": [...]} holding the getId() value of
                // each checked row, in list order. No loading indicator is shown for this request.
                JSONArray json = new JSONArray();
                try {

                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).isIscheck()) {
                            json.put(listdata.get(i).getId());
                        }
                    }

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("GroupChatImId", imid);
                    jsonObject.put("UserIds", json);
                    PostRequest postRequest = OkGo.<String>post("https://api.example/api/app/group-chat/remove-users")
                            .headers("Authorization", token)
                            .upJson(jsonObject);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On 200 the caller gets RESULT_OK and this screen closes. Other codes
                            // toast the ErrorResponse message and leave the selection in place.
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功！");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.seach_lay:
                Intent intent = new Intent(GroupMessageDetailsNewdeletepersionActivity.this, DeletepersionSearchActivity.class);
                Bundle bundle = new Bundle();
                // The current rows, check flags included, go under "datas" together with imid.
                // Request code 10002 is the one onActivityResult matches.
                bundle.putSerializable("datas", listdata);
                intent.putExtras(bundle);
                intent.putExtra("imid", imid);
                startActivityForResult(intent, 10002);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // members were removed from the search screen: pass the result on and close
        if (RESULT_OK == resultCode && requestCode == 10002) {
            setResult(RESULT_OK);
            finish();
        }

    }
}
