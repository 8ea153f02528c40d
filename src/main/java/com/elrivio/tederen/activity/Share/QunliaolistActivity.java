/*
 * Shows the signed-in user's group chats as an alphabetical list and hands the tapped group back
 * to the calling screen as the activity result. initData creates the backing list, wires the A–Z
 * side bar to it and starts the request in getDate; only the success callback builds the layout
 * manager and adapter, so the list stays empty until the response arrives. A tap on a row, or a
 * group picked in the search screen, ends in setResult(RESULT_OK, ...) followed by finish(). The
 * view fields are filled by the matching _ViewBinding class before initData runs.
 */
package com.elrivio.tederen.activity.Share;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.chosePerson.SideBar;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupFZUserAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/*
 * 群聊列表，选中的群聊作为结果返回
 */
public class QunliaolistActivity extends MyActivity {
    /**
     * Groups converted from the server response and sorted; shared by the adapter and the side-bar
     * lookup, so their indexes match adapter positions.
     */
    ArrayList<PersionModle> listdata;
    /**
     * Stays null until a 200 response has been parsed; it is built once, over the same list
     * object.
     */
    SpChoseGroupFZUserAdapter adapter;


      @BindView(R.id.iv_back)
    ImageView ivBack;
      @BindView(R.id.title)
    TextView title;
       @BindView(R.id.addfile)
    RelativeLayout addfile;
       @BindView(R.id.seach_lay)
    LinearLayout seachLay;
       @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titel_rl)
    LinearLayout titelRl;

    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    /**
     * Starts this screen with plain startActivity, so no caller receives the result set when a
     * group is chosen.
     */
    public static void tothis(Context context) {  //直接跳转至此界面
        context.startActivity(new Intent(context, QunliaolistActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        // The layout must contain every id bound in the view binding, or binding fails when the
        // screen opens.
        return R.layout.activity_mail_fzpersionlist;
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the side-bar callback and the request, because both read it; until data
        // arrives it is empty and side-bar taps do nothing.
        listdata=new ArrayList<>();
        TranslucentStatusUtil.initState(this, llTittle);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override    // A-Z首字母点击事件回调
            public void onSelectStr(int index, String selectStr) {
                // Linear scan for the first case-insensitive first-letter match, relying on the
                // sort below: for letters [A, B, B, C], selecting "b" scrolls to index 1; a letter
                // with no group leaves the list where it is.
                for (int i = 0; i < listdata.size(); i++) {
                    if (selectStr.equalsIgnoreCase(listdata.get(i).getFirstLetter())) {
                        recyclerView.scrollToPosition(i);  // 选择到首字母出现的位置
                        return;
                    }
                }
            }
        });
        // The add button is hidden because this screen only selects an existing group.
        addfile.setVisibility(View.GONE);
        title.setText("群聊");
        getDate();
    }

    private void getDate() {
        // Loading is dismissed in both onSuccess and onError, so every finished request clears it.
        showLoading();

        try {
            JSONObject root = new JSONObject();
            // Posts an empty JSON object with the inherited token as the Authorization header; the
            // callbacks run asynchronously after initData returns.
            OkGo.<String>post("https://chat.example/api/app/group-chat/list")
                    .upJson(root)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(
                                         Response<String> response) {
                                     dismissLoading();
                                     // Only HTTP 200 is parsed as a group list; any other code is
                                     // read as an ErrorResponse.
                                     if (response.code() == 200) {
                                         try {
                                             Gson gson = new Gson();
                                             // A TypeToken carries the List element type, which
                                             // erasure would otherwise lose, so Gson builds
                                             // QunliaoModle items rather than maps.
                                             List<QunliaoModle> qunliaoModle = gson.fromJson(response.body(), new TypeToken<List<QunliaoModle>>() {
                                             }.getType());
                                             for (int i = 0; i < qunliaoModle.size(); i++) {
                                                 // Maps each group to a PersionModle: name, id as
                                                 // text, avatar URL, and the chat IM id as text,
                                                 // which the tap handler returns as "userId".
                                                 listdata.add(new PersionModle(qunliaoModle.get(i).getName(), qunliaoModle.get(i).getId() + "", qunliaoModle.get(i).getAvatarUrl(), qunliaoModle.get(i).getGroupChatImId() + ""));
                                             }
                                             // Ordering comes from PersionModle's own comparison;
                                             // the side-bar scan above needs letters grouped so
                                             // the first match starts its section.
                                             Collections.sort(listdata);

                                             ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                                             recyclerView.setLayoutManager(new LinearLayoutManager(QunliaolistActivity.this));

                                             // The adapter is given listdata itself, so later
                                             // changes to that list also change what the adapter
                                             // shows.
                                             adapter = new SpChoseGroupFZUserAdapter(listdata);
                                             adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                     // The result carries the IM id as "userId", the
                                                     // numeric id as text under "id", the name as
                                                     // "groupname" and the avatar as "yourPic".
                                                     Intent intent = new Intent();
                                                     intent.putExtra("userId", ((PersionModle) adapter.getItem(position)).getImId());
                                                     intent.putExtra("id", "" + ((PersionModle) adapter.getItem(position)).getId());
                                                     intent.putExtra("groupname", ((PersionModle) adapter.getItem(position)).getName() );
                                                     intent.putExtra("yourPic", ((PersionModle) adapter.getItem(position)).getAvatarUrl() );
                                                     setResult(RESULT_OK, intent);
                                                     finish();
                                                 }
                                             });
                                             recyclerView.setAdapter(adapter);
                                         }catch (Exception e){
                                             // A parse or cast failure only logs; no adapter is
                                             // set and the list stays blank.
                                             e.printStackTrace();
                                         }

                                     } else {
                                         //可以提示错误信息
                                         Gson gson = new Gson();
                                         // The body is parsed for an error message, and a toast
                                         // appears only when Gson returns an object, so an empty
                                         // body shows nothing.
                                         ErrorResponse response1 = gson.fromJson(response.body(), ErrorResponse.class);
                                         if (response1 != null) {
                                             showToast(response1.getMessage());
                                         }

                                     }
                                 }

                                 @Override
                                 public void onError(
                                         Response<String> response) {
                                     super.onError(response);
                                     dismissLoading();
                                 }
                             }

                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.iv_back, R.id.seach_lay, R.id.iv_menu,R.id.addfile })
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //监听左上角返回
                finish();
                break;
            case R.id.seach_lay:
                // Request code 10002 is the one onActivityResult checks to forward the search
                // result.
                startActivityForResult(new Intent(this,SearchQunliaoActivity.class),10002);
                break;

            case R.id.iv_menu:
                OpenDrawerLayout();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A group chosen in the search screen is passed on unchanged as this screen's result, so
        // the caller gets the same extras as from a tap here; a cancelled search keeps this list
        // open.
        if (resultCode == RESULT_OK&& requestCode==10002)
        {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
