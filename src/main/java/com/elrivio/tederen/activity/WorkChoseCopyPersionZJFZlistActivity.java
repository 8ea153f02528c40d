/*
 * Fetches the address-book groups with a POST that carries the inherited token header, shows them
 * in a RecyclerView, and lets the user tick groups one at a time or all at once while the confirm
 * button shows the tick count. Tapping a group row opens its member list, and the search bar opens
 * a search screen; both use request code 10002, and a RESULT_OK from either is passed straight
 * back to this screen's caller. Confirm does one of two things. If the incoming "type" extra is
 * "choseAll", it returns the ticked groups themselves. Otherwise it posts the ticked group ids to
 * look up their people and returns that list. The parsed model in data is the state that the
 * adapter callbacks, the select-all toggle, the counter and both confirm paths all read and change
 * in place.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.adapter.CsChoseZJGroupAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkChoseCopyPersionZJFZlistActivity extends MyActivity {
    //搜索
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    CsChoseZJGroupAdapter csChoseZJGroupAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.all_chose)
    TextView allChose;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    /**
     * Parsed group response, null until the fetch succeeds, which is why the select-all branch
     * checks it before use.
     */
    ChoseSpPersionGroupModle data;

    /**
     * Tracks only the last select-all toggle, not the real tick state: ticking rows one by one
     * leaves it unchanged.
     */
    boolean isAll = false;

    /**
     * Starts the screen without extras, so the "type" extra reads null and confirm takes the
     * people-lookup path.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, WorkChoseCopyPersionZJFZlistActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_copy_persion_fzlist;
    }

    @Override
    protected void initData() {
        super.initData();
        // Confirm starts disabled because nothing can be ticked until the list loads and getNumber
        // runs.
        sureNumber.setEnabled(false);
        getDate();
    }

    private void getDate() {
        showLoading();
        PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/address-book-group/list-group");
        post.headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                // Only HTTP 200 builds the list; any other code is parsed as an ErrorResponse, and
                // its message is toasted when one is present.
                if (response.code() == 200) {
                    data = new Gson().fromJson(response.body(), ChoseSpPersionGroupModle.class);
                    recyclerView.setFocusable(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(WorkChoseCopyPersionZJFZlistActivity.this));
                    // Row toggles below change flags on entries read through
                    // data.getAddressBookGroups(), then tell the adapter which rows to redraw.
                    csChoseZJGroupAdapter = new CsChoseZJGroupAdapter(data.getAddressBookGroups());
                    csChoseZJGroupAdapter.openLoadAnimation();
                    csChoseZJGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // Id and name are appended to "" so both travel as String extras
                            // whatever their types are.
                            intent.putExtra("AddressBookGroupId", data.getAddressBookGroups().get(position).getId() + "");
                            intent.putExtra("title", data.getAddressBookGroups().get(position).getGroupName() + "");
                            // Forwards the caller's "type" to the member screen; its result comes
                            // back through onActivityResult under 10002.
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.setClass(WorkChoseCopyPersionZJFZlistActivity.this, WorkChoseCopyPersionZJFZPersionlistActivity.class);
                            startActivityForResult(intent, 10002);
                        }
                    });
                    csChoseZJGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // A click on a row's child view flips just that row's tick flag,
                            // redraws that row, and recounts for the confirm button.
                            data.getAddressBookGroups().get(position).setIscheck(!data.getAddressBookGroups().get(position).isIscheck());
                            csChoseZJGroupAdapter.notifyItemChanged(position);
                            getNumber();
                        }
                    });
                    recyclerView.setAdapter(csChoseZJGroupAdapter);
                } else {
                    ErrorResponse msg = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (msg != null) {
                        showToast(msg.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure only the spinner is hidden, so the list stays empty and
                // confirm stays disabled.
                dismissLoading();
            }
        });


    }


    @OnClick({R.id.iv_back, R.id.all_chose, R.id.sure_number, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            case R.id.all_chose:
                if (data == null || csChoseZJGroupAdapter == null) {
                    break;
                }
                // Example: the first tap sets isAll to true, ticks every group and shows "取消全选";
                // the second tap unticks them all and shows "全选" again.
                isAll = !isAll;
                allChose.setText(isAll ? "取消全选" : "全选");
                for (int i = 0; i < data.getAddressBookGroups().size(); i++) {
                    data.getAddressBookGroups().get(i).setIscheck(isAll);
                }
                csChoseZJGroupAdapter.notifyDataSetChanged();
                getNumber();
                //全选
                break;
            case R.id.sure_number:
                // The "choseAll" path builds the result locally without a request: each ticked
                // group becomes a PersionModle holding its name, its id as a string, an empty
                // third value and "3".
                if ("choseAll".equals(getIntent().getStringExtra("type"))) {
                    //如果是跳转的那个页面，走一条线
                    List<PersionModle> data0 = new ArrayList<>();
                    for (int i = 0; i < data.getAddressBookGroups().size(); i++) {
                        if (data.getAddressBookGroups().get(i).isIscheck()) {
                            data0.add(new PersionModle(data.getAddressBookGroups().get(i).getGroupName(), data.getAddressBookGroups().get(i).getId() + "", "", "3"));
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Stored under "list", the same key the people-lookup path uses, so the caller
                    // reads one key for both outcomes.
                    bundle.putSerializable("list", (Serializable) data0);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Otherwise finishing waits for the server's reply to the ticked group ids.
                    getPersion();
                }
                //完成  选中群组下的人员列表
                break;
            case R.id.seach_lay:
                Intent intent = new Intent(this, WorkChoseCopypersionSearchActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                // Search shares request code 10002 with a group tap, so a RESULT_OK from search
                // also closes this screen and relays its data.
                startActivityForResult(intent, 10002);
                break;

        }
    }

    /**
     * Posts the ticked group ids as a body such as {"ItemId":[5,9],"TypeId":2} when groups 5 and 9
     * are ticked. It expects a JSON array of people, parses each element with Gson into a
     * PersionModle, and returns them as RESULT_OK.
     */
    private void getPersion() {
        showLoading();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < data.getAddressBookGroups().size(); i++) {
                if (data.getAddressBookGroups().get(i).isIscheck()) {
                    jsonArray.put(data.getAddressBookGroups().get(i).getId());
                }
            }
            jsonObject.put("ItemId", jsonArray);
            jsonObject.put("TypeId", 2);
            PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/user/find").upJson(jsonObject);
            post.headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        try {
                            // If the body is not a JSON array, the exception is only printed, so
                            // the screen stays open with no result set.
                            JSONArray jsonArray = new JSONArray(response.body());
                            List<PersionModle> data2 = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                data2.add(new Gson().fromJson(jsonArray.get(i).toString(), PersionModle.class));
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) data2);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ErrorResponse msg = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (msg != null) {
                            showToast(msg.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the ticked groups. For example, three ticked shows "确定(3)" in blue with the button
     * enabled, while zero shows plain "确定" in grey with the button disabled, so confirm cannot be
     * pressed with nothing ticked.
     */
    private void getNumber() {
        int mun = 0;
        for (int i = 0; i < data.getAddressBookGroups().size(); i++) {
            if (data.getAddressBookGroups().get(i).isIscheck()) {
                mun += 1;
            }
        }
        if (mun > 0) {
            sureNumber.setText("确定(" + mun + ")");
            sureNumber.setTextColor(Color.parseColor("#3979d3"));
            sureNumber.setEnabled(true);
        } else {
            sureNumber.setTextColor(Color.parseColor("#999999"));
            sureNumber.setText("确定");
            sureNumber.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK for 10002 is relayed unchanged to this screen's caller, which then closes
        // this screen; a cancelled return keeps it open with its ticks intact.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
