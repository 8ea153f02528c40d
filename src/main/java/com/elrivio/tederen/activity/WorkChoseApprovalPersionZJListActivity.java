/*
 * Shows one address-book group in an approver picker. It posts the group id and the selected user
 * ids from the launching intent, then fills the upper list with sub-groups and the lower list with
 * the group's members, sorted. Tapping a sub-group opens another instance of this screen for it,
 * and tapping the search bar opens the search screen; both use request code 10002 and pass on the
 * same UserIds. Tapping a member returns its user id, avatar URL and user name as RESULT_OK and
 * finishes. onActivityResult relays such a result from a nested screen and finishes, so a pick
 * unwinds level by level to the first caller.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupFZUserAdapter;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupZJFZAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupZJFZModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * []通信录直接人员列表[]
 **/
public class WorkChoseApprovalPersionZJListActivity extends MyActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_menu)
  ImageView ivMenu;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.seach_lay)
  LinearLayout seachLay;
  @BindView(R.id.recyclerView_mr)
  RecyclerView recyclerViewMr;
  @BindView(R.id.recyclerView_zj)
  RecyclerView recyclerViewZj;
  @BindView(R.id.navigation_view)
  NavigationView navigationView;

  /**
   * Holds the last parsed response; the sub-group click handler indexes its group list by adapter
   * position.
   */
  ChoseSpPersionGroupZJFZModle mrfzModle;
  /**
   * Starts this screen with no extras, so the title, AddressBookGroupId and UserIds read later are
   * all absent.
   */
  public static void tothis(Context context) {
    Intent intent = new Intent(context, WorkChoseApprovalPersionZJListActivity.class);

    context.startActivity(intent);
  }

  @Override
  protected int getContentLayoutId() {
    // Reuses the department list layout, so both screens bind the same view ids.
    return R.layout.activity_chose_approval_persion_list;
  }

  @BindView(R.id.ll_title)
  LinearLayout llTittle;

  @Override
  protected void initData() {
    super.initData();

    TranslucentStatusUtil.initState(this,llTittle);

    // The title comes from the caller, for example the group name tapped on the previous level.
    title.setText(getIntent().getStringExtra("title"));
    getDate();
  }

  SpChoseGroupZJFZAdapter spChoseGroupFZAdapter;

  /**
   * Builds a body like {"AddressBookGroupId": "...", "UserIds": [...]} from the intent extras and
   * posts it with the token header; the loader shown first is hidden in both callbacks, and any
   * exception while building the body is only printed.
   */
  private void getDate() {
    showLoading();
    try {
      JSONObject root = new JSONObject();
      JSONArray childJsonArray = null;
      root.put("AddressBookGroupId",getIntent().getStringExtra("AddressBookGroupId"));


      // UserIds must be a JSON array string; a malformed value throws into the catch below before
      // any request is sent.
      childJsonArray = new JSONArray(getIntent().getStringExtra("UserIds"));
      root.put("UserIds",childJsonArray);


      OkGo.<String>post("https://api.example/api/app/address-book-group-user/list")
          .upJson(root)
          .headers("Authorization", token)
          .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              dismissLoading();
              // Only HTTP 200 counts as success; any other code is read as an error body.
              if (response.code() == 200) {
                mrfzModle = new Gson().fromJson(response.body(), ChoseSpPersionGroupZJFZModle.class);
                recyclerViewMr.setFocusable(false);
                recyclerViewMr.setLayoutManager(new LinearLayoutManager(WorkChoseApprovalPersionZJListActivity.this));
                spChoseGroupFZAdapter = new SpChoseGroupZJFZAdapter(mrfzModle.getAddressBookGroups());
                spChoseGroupFZAdapter.openLoadAnimation();
                spChoseGroupFZAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent1=new Intent();
                    // The child screen gets the tapped group's id and group name plus this
                    // screen's UserIds, so every level sends the same selection.
                    intent1.putExtra("AddressBookGroupId",""+mrfzModle.getAddressBookGroups().get(position).getId());
                    intent1.putExtra("title",""+mrfzModle.getAddressBookGroups().get(position).getGroupName());
                    intent1.putExtra("UserIds",getIntent().getStringExtra("UserIds"));
                    intent1.setClass(WorkChoseApprovalPersionZJListActivity.this, WorkChoseApprovalPersionZJListActivity.class);
                    // Shares request code 10002 with the search screen, so onActivityResult treats
                    // both results alike.
                    startActivityForResult(intent1,10002);
                  }
                });
                recyclerViewMr.setAdapter(spChoseGroupFZAdapter);
                List<PersionModle> listdata = new ArrayList<>();
                // Each member becomes a PersionModle built from its user name, user id and avatar
                // URL. The fourth value is the member record's own id, while the department screen
                // passes an IM id in that slot.
                for (int i = 0; i < mrfzModle.getAddressBookGroupUsers().size(); i++) {
                  listdata.add(new PersionModle(mrfzModle.getAddressBookGroupUsers().get(i).getUserName(), "" + mrfzModle.getAddressBookGroupUsers().get(i).getUserId(), mrfzModle.getAddressBookGroupUsers().get(i).getAvatarUrl(), mrfzModle.getAddressBookGroupUsers().get(i).getId()+""));
                }
                //排序（实现了Comparable接口的排序方法）
                Collections.sort(listdata);
                recyclerViewZj.setLayoutManager(new LinearLayoutManager(WorkChoseApprovalPersionZJListActivity.this));
                //实例化一个适配器
                SpChoseGroupFZUserAdapter adapter = new SpChoseGroupFZUserAdapter(listdata);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    Intent intent=new Intent();
                    // Reads from the sorted listdata, so the position matches what is shown; the
                    // id returned is the member's user id, not the record id.
                    intent.putExtra("id",""+listdata.get(position).getId());
                    intent.putExtra("headpic",""+listdata.get(position).getAvatarUrl());
                    intent.putExtra("name",""+listdata.get(position).getName());
                    // The extras id, headpic and name match those the department screen returns,
                    // so callers can read either one the same way.
                    setResult(RESULT_OK,intent);
                    finish();
                  }
                });
                recyclerViewZj.setAdapter(adapter);

              } else {
                // Gson yields null for an empty body, hence the check; in that case no message is
                // shown.
                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                if (errorResponse != null) {
                  showToast(errorResponse.getMessage());
                }
              }
            }

            @Override
            public void onError(Response<String> response) {
              super.onError(response);
              // Hides the loader on a network failure; both lists are left without adapters.
              dismissLoading();
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Back closes only this level and returns no result; search opens the search screen with the
   * same UserIds.
   */
  @OnClick({R.id.iv_back, R.id.iv_menu, R.id.seach_lay,})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_menu:
        OpenDrawerLayout();
        break;
      case R.id.seach_lay:
        Intent intent1 = new Intent(this, WorkChoseApprovalpersionSearchActivity.class);
        intent1.putExtra("UserIds", getIntent().getStringExtra("UserIds"));
        startActivityForResult(intent1, 10002);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK from request 10002 that carries data is relayed upward; a cancelled child
    // leaves this screen open for another pick.
    if (resultCode == RESULT_OK && requestCode == 10002) {
      if (data != null) {
        setResult(RESULT_OK, data);//选中之后把结果逐层传回并关闭当前界面
        finish();
      }
    }
  }
}
