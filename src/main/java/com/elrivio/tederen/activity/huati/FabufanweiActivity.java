/*
 * Shows one level of type-4 folders fetched from the server, lets the user pick one to hand back
 * to the caller, and manages the folders at that level. initWidget reads the level's ParentId from
 * the launching intent, sets up the list and loads it through getDate. Row buttons delete a
 * folder, send a PUT for it, open the folder editor, or open a deeper level. The title menu opens
 * the create screen or enters batch-edit mode with select-all and multi-delete. A picked folder
 * returns its id and title with result code 100, and every nested instance that receives 100
 * passes it back up and finishes, so a pick at any depth closes all levels.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huati.adapter.FabufanweiAdapter;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;
import com.elrivio.tederen.activity.store.params.UpdateFolder;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FabufanweiActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;

    /**
     * The adapter is built on the persionDatas list object itself, so every change to that list
     * needs a notify call to reach the screen.
     */
    FabufanweiAdapter fenzuguanliAdapter;


    Dialog creatfinder;
    @BindView(R.id.nodata_image)
    ImageView nodataImage;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;


    /**
     * Starts without a ParentId extra, so the new screen shows the top level, 0.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, FabufanweiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fabufanwei;
    }

    /**
     * This value is sent with every search. The create screen receives it under the lowercase key
     * "parentId", while this screen reads the key "ParentId".
     */
    int ParentId = 0;//默认为0，点击进入子级则为当前点击的分组id;

    @Override
    protected void initWidget() {
        super.initWidget();
        // The "ParentId" key matches the extra that the number-row handler puts when it opens a
        // deeper level.
        ParentId = getIntent().getIntExtra("ParentId", 0);
        persionDatas = new ArrayList<>();
        oldpersionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getDate refills this same list in place rather than replacing it, so the adapter keeps
        // seeing current rows.
        fenzuguanliAdapter = new FabufanweiAdapter(persionDatas);
        fenzuguanliAdapter.openLoadAnimation();
        fenzuguanliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the id of the child view that was tapped, and position
                // indexes persionDatas.
                switch (view.getId()) {
                    case R.id.shanchu:
                        fenzuguanliAdapter.notifyItemChanged(position);
                        // The row is deleted on the server first, and the list is reloaded only if
                        // the reply says "true".
                        deletePersion(persionDatas.get(position).getId(), position);
                        break;
                    case R.id.zhiding:
                        fenzuguanliAdapter.notifyItemChanged(position);
                        persionToTop(persionDatas.get(position).getId());
                        break;
                    case R.id.chongmingming:
                        fenzuguanliAdapter.notifyItemChanged(position);
                        // The editor gets the row's role id, the row id as MiddleId, the current
                        // name and type 4. Its RESULT_OK under request 10002 makes
                        // onActivityResult reload this level.
                        UpdateFolder gu = new UpdateFolder();
                        gu.setRoleId(persionDatas.get(position).getRoleId());
                        gu.setMiddleId(persionDatas.get(position).getId());
                        gu.setFolderName(persionDatas.get(position).getName());
                        gu.setTypeId(4);
                        Intent intent = new Intent(FabufanweiActivity.this, HuatiCreateNewBijiFolderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("folder", gu);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 10002);
                        break;
                    // Opens another instance of this activity one level down, using the row's id
                    // as its ParentId. A RESULT_OK from it reloads here, and a result of 100 is
                    // forwarded up by onActivityResult.
                    case R.id.number:
                        Intent intent1 = new Intent();
                        intent1.putExtra("ParentId", persionDatas.get(position).getId());
                        intent1.setClass(FabufanweiActivity.this, FabufanweiActivity.class);
                        startActivityForResult(intent1, 10002);
                        break;
                    // Tapping the row body picks the folder. Appending an empty string makes the
                    // title extra a String even when the name is null, in which case it becomes
                    // the text "null".
                    case R.id.fz_content_lay:
                        Intent intent2 = new Intent();
                        intent2.putExtra("id", persionDatas.get(position).getId());
                        intent2.putExtra("title", persionDatas.get(position).getName() + "");
                        // Result code 100 is the code that onActivityResult in a parent instance
                        // forwards up the chain.
                        setResult(100, intent2);
                        finish();
                        break;
                    case R.id.xuanzhong:
                        // Flips only this row's chose flag, which deletePersionMore later reads to
                        // build its id list.
                        persionDatas.get(position).setChose(!persionDatas.get(position).isChose());
                        fenzuguanliAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        recyclerViewPersion.setAdapter(fenzuguanliAdapter);

        // Initial load for the level given by ParentId.
        getDate();
    }

    /**
     * 删除分组
     */
    private void deletePersion(int id, int position) {
        // Posts FolderType 4 and a one-element MiddleIds array. deletePersionMore uses the same
        // endpoint and body shape for several ids.
        try {
            showLoading();
            String url = "https://app.example/api/app/middle/delete";
            PostRequest FocusRequest = OkGo.post(url);
            JSONObject object = new JSONObject()
                    .put("FolderType", 4)
                    .put("MiddleIds", new JSONArray().put(id));
            FocusRequest.upJson(object);
            FocusRequest.headers("Authorization", token);
            FocusRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // On HTTP 200, RESULT_OK is set whatever the body says. Only the reload
                    // depends on the body being "true".
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            getDate();
                        }
                        setResult(RESULT_OK);
                    } else {
                        dismissLoading();
                        // Error bodies are parsed as ErrorResponse and their message is toasted.
                        // When Gson yields null, no toast is shown.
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
            // Building the JSON body is what can throw here, and in that case no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 人置顶
     */
    private void persionToTop(int id) {
        try {
            // The row id travels in the path, and the request carries no JSON body.
            String url = "https://app.example/api/app/middle/" + id;
            PutRequest FocusRequest = OkGo.put(url);
            FocusRequest.headers("Authorization", token);
            FocusRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Only the list is reloaded here. No result code is set, so the opener is
                        // not asked to reload.
                        if ("true".equals(response.body())) {
                            getDate();
                        }
                    } else {
                        dismissLoading();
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
            e.printStackTrace();
        }
    }

    List<ChoseFzModle> oldpersionDatas;
    /**
     * Holds the rows shown at the current level, along with the per-row chose and showChose flags
     * that batch-edit mode reads and writes.
     */
    List<ChoseFzModle> persionDatas;

    /**
     * Posts ParentId with TypeId 4 and rebuilds persionDatas from the JSON array in the reply, one
     * ChoseFzModle per element.
     */
    private void getDate() {
        try {
            showLoading();
            String url = "https://app.example/api/app/middle/search-note-folder";
            PostRequest FocusRequest = OkGo.post(url);
            JSONObject object = new JSONObject()
                    .put("ParentId", ParentId)
                    .put("TypeId", 4);
            FocusRequest.upJson(object);
            FocusRequest.headers("Authorization", token);
            FocusRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    try {
                        // The list is cleared and redrawn before parsing. If the body is not a
                        // JSON array, the JSONException leaves the list empty and nodataImage
                        // untouched.
                        persionDatas.clear();
                        fenzuguanliAdapter.notifyDataSetChanged();
                        JSONArray jay = new JSONArray(response.body());
                        for (int a = 0; a < jay.length(); a++) {
                            // Each element is turned back into text and parsed by Gson. The
                            // previous row objects, with their chose and showChose flags, are
                            // discarded.
                            persionDatas.add(new Gson().fromJson(jay.get(a).toString(), ChoseFzModle.class));
                        }
                        fenzuguanliAdapter.notifyDataSetChanged();
                        // The empty-state image is visible exactly when the level has no folders.
                        // Tapping it opens the create screen through onViewClicked.
                        nodataImage.setVisibility(persionDatas.size() != 0 ? View.GONE : View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_scan, R.id.nodata_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.nodata_image:
                // Uses the same extras and request code as the menu's create item, so a successful
                // create reloads this level either way.
                Intent zuzhiAdd = new Intent(FabufanweiActivity.this, HuatiCreateNewBijiFolderActivity.class);
                zuzhiAdd.putExtra("parentId", ParentId);
                zuzhiAdd.putExtra("RoleId", 1);
                zuzhiAdd.putExtra("typeId", 4);
                startActivityForResult(zuzhiAdd, 10003);
                break;
        }
    }

    private PopupWindow memuPop;

    public void showmemuPop() {
        // A new popup is built on every call and stored in memuPop, which both item listeners
        // dismiss.
        View popview = LayoutInflater.from(this).inflate(R.layout.alert_notice_lay, null);
        TextView newFinder = (TextView) popview.findViewById(R.id.new_finder);
        newFinder.setText("建文件夹");
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                Intent intent = new Intent(FabufanweiActivity.this, HuatiCreateNewBijiFolderActivity.class);
                intent.putExtra("parentId", ParentId);
                intent.putExtra("RoleId", 1);
                intent.putExtra("typeId", 4);
                startActivityForResult(intent, 10003);
            }
        });
        TextView plbianji = (TextView) popview.findViewById(R.id.plbianji);
        plbianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                bianJi(true);
            }
        });
        memuPop = new PopupWindow(this);
        // A background drawable combined with outside-touchable lets a tap outside close the popup
        // on older Android versions.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(popview);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is shifted 62dp left and 15dp up from ivScan's anchor, with both offsets
        // converted to pixels for the screen density.
        memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        memuPop.update();
    }

    /**
     * isquanxian is the current select-all state, and haschose records whether any row was chosen
     * at the last delete tap.
     */
    boolean isquanxian = false;
    boolean haschose = false;

    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Each tap sets every row to the new state, so taps made on single rows in between
                // are overwritten. For example, the first tap selects all rows and the second
                // clears them all.
                isquanxian = !isquanxian;
                for (int a = 0; a < persionDatas.size(); a++) {
                    persionDatas.get(a).setChose(isquanxian);
                }
                fenzuguanliAdapter.notifyDataSetChanged();
                break;
            case R.id.bianji_foot_lay_sc:
                // haschose is recomputed on each tap, so a value left over from a failed batch
                // delete does not pass the check.
                haschose = false;
                // The scan stops at the first chosen row.
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isChose()) {
                        haschose = true;
                        break;
                    }
                }
                // With no row chosen, the delete tap does nothing and shows no message.
                if (haschose) {
                    deletePersionMore();
                }
                break;
        }
    }

    /**
     * Passing true enters batch-edit mode and false leaves it. Both directions clear every row's
     * chose flag and both booleans, so each entry starts with nothing selected.
     */
    public void bianJi(boolean isbianji) {
        bianjiTitelRl.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(!isbianji ? View.VISIBLE : View.GONE);
        for (int a = 0; a < persionDatas.size(); a++) {
            // showChose is set on each row so the adapter can show or hide its selection control.
            persionDatas.get(a).setShowChose(isbianji);
            persionDatas.get(a).setChose(false);
        }
        haschose = false;
        isquanxian = false;
        fenzuguanliAdapter.notifyDataSetChanged();
    }

    /**
     * 添加分组
     */
    private void addNewFolder(String folderName) {
        // Sends the name in a PUT. Only a "true" reply reloads the list and sets RESULT_OK for the
        // opener.
        try {
            showLoading();
            String url = "https://app.example/api/app/topic/add-group";
            PutRequest FocusRequest = OkGo.put(url);
            JSONObject object = new JSONObject()
                    .put("Name", folderName);
            FocusRequest.upJson(object);
            FocusRequest.headers("Authorization", token);
            FocusRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            getDate();
                            setResult(RESULT_OK);
                        }
                    } else {
                        dismissLoading();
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
            e.printStackTrace();
        }


    }


    /**
     * 拖动
     */
    private void tuodong(int FirstId, int SecondId) {
        // Sends the two ids in a PUT. Any successful reply sets RESULT_OK without reading the body
        // or reloading, and an error is not reported to the user.
        try {
            String url = "https://app.example/api/app/topic/sort";
            PutRequest FocusRequest = OkGo.put(url);
            JSONObject object = new JSONObject()
                    .put("FirstId", FirstId)
                    .put("SecondId", SecondId);
            FocusRequest.upJson(object);
            FocusRequest.headers("Authorization", token);
            FocusRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setResult(RESULT_OK);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除一些
     */
    private void deletePersionMore() {
        // Collects the ids of chosen rows and their positions in one ascending pass. After a 200
        // reply the rows are removed locally instead of reloading.
        try {
            showLoading();
            String url = "https://app.example/api/app/middle/delete";
            PostRequest FocusRequest = OkGo.post(url);
            // The positions stay in ascending order, which the shift arithmetic in the callback
            // relies on.
            List<Integer> indexs = new ArrayList<Integer>();
            JSONArray jay = new JSONArray();
            for (int a = 0; a < persionDatas.size(); a++) {
                if (persionDatas.get(a).isChose()) {
                    jay.put(persionDatas.get(a).getId());
                    indexs.add(a);
                }
            }
            JSONObject object = new JSONObject()
                    .put("FolderType", 4)
                    .put("MiddleIds", jay);
            FocusRequest.upJson(object);
            FocusRequest.headers("Authorization", token);
            FocusRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Only the status code is checked here, not the body.
                    if (response.code() == 200) {
                        haschose = false;
                        // each removal shifts the later positions down by one
                        for (int a = 0; a < indexs.size(); a++) {
                            // BaseQuickAdapter.remove deletes from the adapter's data, which is
                            // persionDatas, and notifies the list. For chosen positions 1, 3 and 4
                            // the calls are remove(1), remove(2) and remove(2), which hit the
                            // original rows 1, 3 and 4.
                            fenzuguanliAdapter.remove(indexs.get(a) - a);
                        }
                        setResult(RESULT_OK);
                    } else {
                        dismissLoading();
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
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10002 comes from the folder editor or a nested level, and 10003 from the create
        // screen. Both reload this level on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    getDate();
                    break;
                case 10003:
                    getDate();
                    break;
            }
        } else if (resultCode == 100) {
            setResult(100, data);
            finish();
        }
    }
}
