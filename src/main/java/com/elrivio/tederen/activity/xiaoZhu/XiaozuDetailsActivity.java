/*
 * An Android screen that shows one group's detail: its name, avatar, counts, a settings header and
 * its member list. initData reads the group id from the launching Intent and getDate loads the
 * detail, builds the adapter, inflates the header through getHeadView and fills it. Member actions
 * (remove, change role, add) post to the server and then patch the shared persionDatas list in
 * place, or reload it through getShuaxDate. Results from the rename/avatar screen (10002) and the
 * member picker (10003) come back through onActivityResult. Leaving the group sets result 10010
 * for the caller before finishing.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.activity.xiaoZhu.adapter.XiaozhuDetailsAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaozuDetailsActivity extends MyActivity {

    /**
     * These header widgets are not bound by ButterKnife; they stay null until getHeadView inflates
     * the header inside getDate's success callback, so any code touching them must run after that.
     */
    SimpleDraweeView head_pic;
    TextView name;
    TextView cyandht;
    Switch tongyi;
    Switch jinyang;
    Switch miandarao;
    LinearLayout ll_tongyi;
    LinearLayout ll_jingyang;
    LinearLayout ll_tianjia;
    LinearLayout ll_ewm_code;
    LinearLayout ll_xiaozu_setting;
    View view_tongyi;
    View view_jingyang;
    View view_tianjia;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.exit_xiaozu)
    TextView exitXiaozu;
    @BindView(R.id.v_lay)
    View vLay;
    /**
     * Latest parsed group detail, replaced on every getDate or getShuaxDate response; the header
     * click handlers check it for null before launching other screens.
     */
    XiaozuDetailsModle xiaozuDetailsModle;
    /**
     * Group id from the "id" Intent extra; 0 when the extra is absent, and it is then sent as-is
     * in every request.
     */
    int xiaozuId = 0;
    /**
     * The same list instance is handed to the adapter, so getShuaxDate clears and refills it
     * rather than replacing it, and setPersion edits entries in it directly.
     */
    List<XiaozuDetailsModle.GroupUserListResultBean> persionDatas;
    XiaozhuDetailsAdapter xiaozhuDetailsAdapter;
    /**
     * Member ids picked in the selection screen; cleared and refilled in onActivityResult before
     * each addPersion call, so only the latest selection is sent.
     */
    List<Integer> mId = new ArrayList<>();


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiaozu_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // getDate must run after this assignment because its request body carries xiaozuId.
        xiaozuId = getIntent().getIntExtra("id",0);
        getDate();
    }

    @OnClick({R.id.iv_back, R.id.seach_lay, R.id.iv_menu, R.id.exit_xiaozu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回 关闭当前页面
                finish();
                break;
            case R.id.iv_menu://抽屉
                OpenDrawerLayout();//打开抽屉
                break;
            case R.id.seach_lay://搜索
                Intent intent = new Intent(XiaozuDetailsActivity.this,SearchXiaozuPersionActivity.class);
                // The search screen gets the group id under the key "xiaoZuid", not "id".
                intent.putExtra("xiaoZuid",xiaozuId);
                startActivity(intent);
                break;
            case R.id.exit_xiaozu://退出
                // Sends the leave request immediately; there is no confirmation step in this
                // handler.
                tuichuxiaoZu();
                break;
        }
    }

    /**
     * 退出小组
     */
    private void tuichuxiaoZu() {
        try {
            showLoading();
            // Sends an HTTP DELETE for the group id with the token in the Authorization header.
            OkGo.<String>delete("https://api.example/api/app/group/"+xiaozuId)
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The page closes only when the status is 200 and the body is exactly
                            // the string "true"; a 200 with any other body just hides the loading
                            // dialog and leaves the page open.
                            if (response.code() == 200) {//退出成功 关闭当前页面
                                if ("true".equals(response.body())){
                                    // Result code 10010 tells the launching screen the user has
                                    // left this group.
                                    setResult(10010);
                                    finish();
                                }
                            }else {
                                dismissLoading();
                                // On a non-200 status the body is parsed as ErrorResponse and its
                                // message shown; a body that does not parse to an object produces
                                // no toast.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取数据
     */
    private void getDate() {
        try {
            showLoading();
            // The group detail is fetched with a JSON body of the form {"GroupId": id};
            // JSONObject.put can throw JSONException, which the surrounding catch absorbs.
            OkGo.<String>post("https://api.example/api/app/group/detail")
                    .upJson(new JSONObject().put("GroupId",xiaozuId))
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is parsed before the status check, so the field holds the
                            // parse result of whatever the server returned, including an error
                            // body.
                            xiaozuDetailsModle = new Gson().fromJson(response.body(),XiaozuDetailsModle.class);
                            if (response.code() == 200) {//获取数据成功或刷新
                                if (xiaozuDetailsModle != null) {
                                    // Builds a fresh list and copies the members into it; the
                                    // adapter created below keeps this instance.
                                    persionDatas = new ArrayList<>();
                                    persionDatas.addAll(xiaozuDetailsModle.getGroupUserListResult());
                                    // Turning focus off keeps the list from taking focus when its
                                    // data arrives.
                                    recyclerView.setFocusable(false);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(XiaozuDetailsActivity.this));

                                    // The adapter receives the caller's own role id as well as the
                                    // members, alongside the role-based rows shown in the header.
                                    xiaozhuDetailsAdapter = new XiaozhuDetailsAdapter(persionDatas,xiaozuDetailsModle.getGroupUserRoleId());
                                    xiaozhuDetailsAdapter.openLoadAnimation();
                                    // getHeadView reads xiaozuDetailsModle to set the switches, so
                                    // it is only safe here, after the model has been parsed and
                                    // checked for null.
                                    xiaozhuDetailsAdapter.addHeaderView(getHeadView());
                                    // Lets the header stay visible when the member list is empty
                                    // instead of being replaced by the empty view.
                                    xiaozhuDetailsAdapter.setHeaderAndEmpty(true);
                                    // position here is used as an index into persionDatas, so it
                                    // counts data rows and excludes the header.
                                    xiaozhuDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            switch (view.getId()) {
                                                case R.id.btnDelete://开除成员
                                                    // Removal uses the entry's user id, while the role
                                                    // change below uses the entry's own id; the two
                                                    // endpoints expect different identifiers.
                                                    deletPersion(persionDatas.get(position).getUserId(),position);
                                                    break;
                                                case R.id.shezhiguanliyuan://切换管理员身份
                                                    xiaozhuDetailsAdapter.notifyDataSetChanged();
                                                    // Toggles between role ids 2 and 3: a member with 2
                                                    // is sent 3, and any other value, including 1, is
                                                    // sent 2.
                                                    if (persionDatas.get(position).getGroupUserRoleId() == 2) {
                                                        setPersion(persionDatas.get(position).getId(),position,3);
                                                    }else {
                                                        setPersion(persionDatas.get(position).getId(),position,2);
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                    // Attaching the adapter after the header and listeners are set
                                    // means the first layout already includes them.
                                    recyclerView.setAdapter(xiaozhuDetailsAdapter);

                                    //设置小组信息
                                    ll_xiaozu_setting.setEnabled(false);
                                    // Settings start disabled and are enabled only for role 1,
                                    // which also shows the three optional rows; role 2 shows only
                                    // the add-member row; any other role keeps everything hidden
                                    // and disabled.
                                    switch (xiaozuDetailsModle.getGroupUserRoleId()) {
                                        case 1:
                                            ll_xiaozu_setting.setEnabled(true);
                                            ll_tongyi.setVisibility(View.VISIBLE);
                                            ll_jingyang.setVisibility(View.VISIBLE);
                                            ll_tianjia.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            ll_tianjia.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    name.setText(xiaozuDetailsModle.getName());
                                    // Shows member and topic counts from the response;
                                    // getShuaxDate rewrites this same text with slightly different
                                    // punctuation.
                                    cyandht.setText("成员："+xiaozuDetailsModle.getGroupUserNumber()+"人, "+" 话题："+xiaozuDetailsModle.getGroupTopicNumber());
                                    head_pic.setImageURI(xiaozuDetailsModle.getAvatarUrl());

                                    // Loading is dismissed only inside the non-null branch, so a
                                    // 200 response that parses to null leaves the dialog showing.
                                    dismissLoading();
                                }
                            }else {
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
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
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 只刷新数据
     */
    private void getShuaxDate() {
        try {
            // Same request as getDate but without showing a loading dialog and without rebuilding
            // the adapter or header; it assumes getDate has already created persionDatas and the
            // adapter. addPersion's loading dialog is dismissed here.
            OkGo.<String>post("https://api.example/api/app/group/detail")
                    .upJson(new JSONObject().put("GroupId",xiaozuId))
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // As in getDate, the model is overwritten before the status check.
                            xiaozuDetailsModle = new Gson().fromJson(response.body(),XiaozuDetailsModle.class);
                            if (response.code() == 200) {//获取数据成功或刷新
                                if (xiaozuDetailsModle != null) {
                                    // Clearing and notifying before refilling makes the adapter
                                    // drop the old rows first, then the second notify shows the
                                    // new member list.
                                    persionDatas.clear();
                                    xiaozhuDetailsAdapter.notifyDataSetChanged();
                                    persionDatas.addAll(xiaozuDetailsModle.getGroupUserListResult());
                                    xiaozhuDetailsAdapter.notifyDataSetChanged();
                                    // Only the counts text is refreshed; name, avatar, role-based
                                    // visibility and switch states keep their earlier values.
                                    cyandht.setText("成员："+xiaozuDetailsModle.getGroupUserNumber()+"人，"+"话题："+xiaozuDetailsModle.getGroupTopicNumber());
                                    dismissLoading();
                                }
                            }else {
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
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
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *组装头布局
     */
    private View getHeadView() {
        // Inflating with a null parent gives the header no layout params from a parent; the
        // adapter places it as its header view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_xiaozu_details_head,null);
        name = inflate.findViewById(R.id.name);
        cyandht = inflate.findViewById(R.id.cyandht);
        head_pic = inflate.findViewById(R.id.head_pic);
        tongyi = inflate.findViewById(R.id.tongyi);
        jinyang = inflate.findViewById(R.id.jinyang);
        miandarao = inflate.findViewById(R.id.miandarao);
        ll_tongyi = inflate.findViewById(R.id.ll_tongyi);
        view_tongyi = inflate.findViewById(R.id.view_tongyi);
        ll_jingyang = inflate.findViewById(R.id.ll_jingyang);
        view_jingyang = inflate.findViewById(R.id.view_jingyang);
        ll_tianjia = inflate.findViewById(R.id.ll_tianjia);
        view_tianjia = inflate.findViewById(R.id.view_tianjia);

        ll_ewm_code = inflate.findViewById(R.id.ll_ewm_code);
        // Opens the QR screen in view mode ("chakan") with avatar, user name, group name and the
        // QR value from the current model.
        ll_ewm_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xiaozuDetailsModle != null) {
                    Intent intent = new Intent();
                    intent.setClass(XiaozuDetailsActivity.this,XiaozuErweimaActivity.class);
                    intent.putExtra("head_pic",xiaozuDetailsModle.getAvatarUrl());
                    intent.putExtra("username",xiaozuDetailsModle.getUserName());
                    intent.putExtra("name",xiaozuDetailsModle.getName());
                    intent.putExtra("erweima",xiaozuDetailsModle.getQRCoder());
                    intent.putExtra("type","chakan");
                    startActivity(intent);
                }
            }
        });
        // Opens the member picker with request code 10003; its result is handled in
        // onActivityResult, which then calls addPersion.
        ll_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xiaozuDetailsModle != null) {
                    Intent intent = new Intent(XiaozuDetailsActivity.this, WorkChoseCopyPersionActivity.class);
                    startActivityForResult(intent, 10003);
                }
            }
        });
        // Opens the edit screen with request code 10002, passing avatar, introduction, name and
        // the model's id; getDate enables this row only for role 1.
        ll_xiaozu_setting = inflate.findViewById(R.id.ll_xiaozu_setting);
        ll_xiaozu_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xiaozuDetailsModle != null) {
                    Intent intent = new Intent();
                    intent.setClass(XiaozuDetailsActivity.this, UpdataXiaozuNameActivity.class);
                    intent.putExtra("head_pic", xiaozuDetailsModle.getAvatarUrl());
                    intent.putExtra("Introduce", xiaozuDetailsModle.getIntroduce());
                    intent.putExtra("name", xiaozuDetailsModle.getName());
                    intent.putExtra("id", xiaozuDetailsModle.getId());
                    startActivityForResult(intent, 10002);
                }
            }
        });

        // Initial states are set before the listeners are attached, so these setChecked calls do
        // not fire any toggle requests; setting them after the listeners would send three requests
        // on every load.
        tongyi.setChecked(xiaozuDetailsModle.isIsAdmin());
        jinyang.setChecked(xiaozuDetailsModle.isIsWords());
        miandarao.setChecked(xiaozuDetailsModle.isIsUDisturb());
        // Each toggle sends a PUT carrying only the group id; the new checked value b is not
        // included in the request, and the switch is not reverted if the request fails.
        tongyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setTongyi();
            }
        });
        jinyang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setJingyan();
            }
        });
        miandarao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setMiandarao();
            }
        });

        return inflate;
    }

    /**
     * 设置同意任何人加入小组的验证
     */
    private void setTongyi() {
        // PUT to the set-admin endpoint for this group, driven by the tongyi switch; the success
        // callback ignores the response.
        OkGo.<String>put("https://api.example/api/app/group/set-admin/"+xiaozuId)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * 设置禁言
     */
    private void setJingyan() {
        // PUT to the set-words endpoint for this group, driven by the jinyang switch; the response
        // is ignored.
        OkGo.<String>put("https://api.example/api/app/group/set-words/"+xiaozuId)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * 设置免打扰
     */
    private void setMiandarao() {
        // PUT to the set-disturb endpoint for this group, driven by the miandarao switch; the
        // response is ignored.
        OkGo.<String>put("https://api.example/api/app/group/set-disturb/"+xiaozuId)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }
    /**
     *删除小组成员
     */
    private void deletPersion(int userId,int index) {
        try {
            showLoading();
            // Sends {"GroupId": id, "GroupUserIds": [userId]}, a one-element array, so each call
            // removes a single member.
            OkGo.<String>post("https://api.example/api/app/group/delete-user")
                    .headers("Authorization",token)
                    .upJson(new JSONObject().put("GroupId",xiaozuId).put("GroupUserIds",new JSONArray().put(userId)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {//删除成员
                                dismissLoading();
                                // index is the data position from the click handler; the adapter
                                // removes that entry from its data and refreshes the list. The
                                // counts text is left as it was.
                                xiaozhuDetailsAdapter.remove(index);
                            }else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     *任命成员
     * @param id
     */
    private void setPersion(int id,int index,int type) {
        try {
            showLoading();
            // Sends {"Id": id, "RoleId": type}, where type is 2 or 3 as chosen in the click
            // handler.
            OkGo.<String>post("https://api.example/api/app/group/update-user")
                    .headers("Authorization",token)
                    .upJson(new JSONObject().put("Id",id).put("RoleId",type))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {//设置成员
                                dismissLoading();
                                // The local entry is updated only after a 200, so the row keeps
                                // its old role if the request fails.
                                persionDatas.get(index).setGroupUserRoleId(type);
                                // Adapter positions include the header at 0, so data index 2, for
                                // example, is adapter row 3.
                                xiaozhuDetailsAdapter.notifyItemChanged(index+1);
                            }else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * 添加成员
     */
    private void addPersion() {
        try {
            showLoading();
            // new JSONArray(mId) turns the collection into a JSON array, e.g. ids 5 and 9 become
            // [5,9]; an empty selection sends an empty array.
            OkGo.<String>post("https://api.example/api/app/group/insert-user")
                    .headers("Authorization",token)
                    .upJson(new JSONObject().put("GroupId",xiaozuId).put("UserIds",new JSONArray(mId)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                ToastUtils.show("需等待对方验证同意后加入本小组");
                                // Instead of patching the list, a 200 reloads the whole member
                                // list from the server; getShuaxDate also dismisses the loading
                                // dialog started above.
                                getShuaxDate();
                            }else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
     @Override
      public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker or edit screen changes nothing.
        if (resultCode == RESULT_OK) {//onActivityResult 在onResume()之前
            switch (requestCode) {
                case 10002:
                    if (data != null) {
                        String headPic = data.getStringExtra("head_pic");
                        head_pic.setImageURI(headPic.startsWith("/") ? "file://" + headPic : headPic);
                        name.setText(data.getStringExtra("name"));

                        // Passes the new group name back to the screen that opened this one; it is
                        // delivered when this screen finishes.
                        Intent intent = new Intent();
                        intent.putExtra("name",name.getText().toString());
                        setResult(RESULT_OK,intent);
                    }
                    break;
                case 10003:
                    if (data != null) {
                        // The picker returns a serializable ArrayList under "list"; each entry's
                        // string id is parsed with Integer.parseInt, which throws on a non-numeric
                        // id.
                        ArrayList<PersionModle> chosePersions= (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                        mId.clear();
                        for (int i =0;i<chosePersions.size();i++) {
                            mId.add(Integer.parseInt(chosePersions.get(i).getId()));
                        }
                        // The add request is sent as soon as the selection arrives, with no extra
                        // confirmation.
                        addPersion();
                    }
                    break;
            }
        }
    }

   }
