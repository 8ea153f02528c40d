/*
 * Shows one level of the user's collection folders, fetched from the server for the current parent
 * id, and acts on the folder the user picks according to the Type extra. With "yd" the folders
 * listed in FolderIds are moved into the picked folder. With "xz" the picked id and name go back
 * to the caller. With "sc" the CollectionAdd passed in the extras is saved into the picked folder.
 * Opening a subfolder starts another instance of this screen, and an OK result from that child is
 * passed up before this instance finishes, so a pick at any depth unwinds the whole chain back to
 * the first caller. Request codes 10000, 10003 and 10004 match the search, subfolder and
 * new-folder screens to their results.
 */
package com.elrivio.tederen.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.store.adapter.ChoseCollectionNewAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseCollectionActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.genmulu)
    TextView genmulu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;


    /**
     * Adapter and list share the same ArrayList, so the list is changed in place and the adapter
     * is notified rather than replaced.
     */
    ChoseCollectionNewAdapter choseNoticeAdapter;
    List<ChoseFzModle> choseDatas;
    /**
     * Id of the folder whose children are shown; 0 is the root level.
     */
    int ParentId = 0;
    /**
     * Mode string that drives every pick path.
     */
    String Type = "";

    @Override
    protected void initData() {
        super.initData();
        Type = getIntent().getStringExtra("Type");

        TranslucentStatusUtil.initState(this, llTittle);



        ParentId = getIntent().getIntExtra("ParentId", 0);
        if (getIntent().getStringExtra("title") != null) {
            choseType.setText(getIntent().getStringExtra("title"));
        }
        // The root pick row is shown only at the top level; a nested instance has a nonzero
        // ParentId and hides it.
        genmulu.setVisibility(ParentId == 0 ? View.VISIBLE : View.GONE);
        choseDatas = new ArrayList<>();

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        choseNoticeAdapter = new ChoseCollectionNewAdapter(choseDatas);
        choseNoticeAdapter.openLoadAnimation();
        choseNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Positions index straight into choseDatas because it is the adapter's own list.
                if (Type.equals("yd")) {
                    yidong(choseDatas.get(position).getId(), choseDatas.get(position).getName());


                } else if (Type.equals("xz")) {

                    // In select mode nothing is sent to the server; the caller receives the folder
                    // id and name, and the name is concatenated with an empty string so a null
                    // name becomes "null".
                    Intent intent = new Intent();
                    intent.putExtra("id", choseDatas.get(position).getId());
                    intent.putExtra("folder_name", "" + choseDatas.get(position).getName());
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (Type.equals("sc")) {

                    // In collect mode this screen finishes inside saveArticle's callback instead
                    // of here.
                    saveArticle(choseDatas.get(position).getId());

                }


            }
        });
        choseNoticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The enter control on a row drills down instead of picking the row.
                if (view.getId() == R.id.jinru) {
                    // The child gets the same TypeId, FolderIds and Type as this screen, with the
                    // tapped folder as its parent and title, so it behaves the same one level
                    // deeper.
                    Intent intent = new Intent();
                    intent.putExtra("ParentId", choseDatas.get(position).getId());
                    intent.putExtra("TypeId", getIntent().getIntExtra("TypeId", 0));
                    intent.putExtra("FolderIds", getIntent().getStringExtra("FolderIds"));
                    intent.putExtra("title", choseDatas.get(position).getName());
                    intent.putExtra("Type", getIntent().getStringExtra("Type"));


                    // The CollectionAdd payload is forwarded only when present, which is only
                    // needed in collect mode.
                    if (getIntent().getExtras().getSerializable("collectionAdd")!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("collectionAdd",(CollectionAdd) getIntent().getExtras().getSerializable("collectionAdd"));
                        intent.putExtras(bundle);
                    }




                    intent.setClass(ChoseCollectionActivity.this, ChoseCollectionActivity.class);
                    // The child's OK result comes back under 10003 and is forwarded, which makes
                    // the stack unwind.
                    startActivityForResult(intent, 10003);
                }
            }
        });
        recyclerView.setAdapter(choseNoticeAdapter);
        // The first load runs once the adapter is attached, so the reply has a list to fill.
        getDate();
    }

    /**
     * Loads the child folders of ParentId for TypeId, sending FolderIds as a JSON array; if that
     * string does not parse as a JSON array, the request is never sent.
     */
    private void getDate() {
        showLoading();
        try {
            OkGo.<String>post("https://app.example/api/app/middle/search-folder")
                    .upJson(new JSONObject()
                            .put("ParentId", ParentId)
                            .put("TypeId", getIntent().getIntExtra("TypeId", 0))
                            .put("FolderIds", new JSONArray(getIntent().getStringExtra("FolderIds")))
                    )
                    .headers("Authorization", token)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            // The old rows are cleared on any reply, so a body that cannot be
                            // parsed leaves an empty list rather than stale folders.
                            choseDatas.clear();
                            choseNoticeAdapter.notifyDataSetChanged();

                            dismissLoading();
                            if (response.code() == 200) {

                                try {
                                    // The body must be a top-level JSON array; each element is
                                    // converted by Gson into a ChoseFzModle in server order.
                                    JSONArray jsonArray = new JSONArray(response.body());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        ChoseFzModle doctorModle = new Gson().fromJson(jsonArray.get(i).toString(), ChoseFzModle.class);
                                        choseDatas.add(doctorModle);
                                    }
                                    choseNoticeAdapter.notifyDataSetChanged();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {
                                // A non-200 body is read as an ErrorResponse, and its message is
                                // shown only if the body parsed to an object.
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
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Payload of the item being collected; it is filled from the extras by saveArticle.
     */
    CollectionAdd collectionAdd;

    /**
     * Moves the FolderIds folders under id, then returns id and s as the result. The root pick
     * calls it with 0 and null, so the caller then receives a null folder_name.
     */
    private void yidong(int id, String s) {

        showLoading();
        try {
          OkGo.<String>post("https://app.example/api/app/middle/move")
                    .upJson(
                            new JSONObject()
                                    .put("ParentId", id)
                                    .put("Ids", new JSONArray(getIntent().getStringExtra("FolderIds")))
                    )
                    .headers("Authorization", token)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The screen closes only on 200; on any other code it stays open so
                            // the user can pick again.
                            if (response.code() == 200) {

                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                intent.putExtra("folder_name", s);
                                setResult(RESULT_OK, intent);
                                finish();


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
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Back finishes with no result set; the caller gets the default cancel.
     */
    @OnClick({R.id.iv_back, R.id.genmulu, R.id.seach_lay, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.genmulu:

                // The root row is handled like a row pick with folder id 0, in each of the three
                // modes.
                if (Type.equals("yd")) {
                    yidong(0, null);


                } else if (Type.equals("xz")) {

                    Intent intent = new Intent();
                    intent.putExtra("id", 0);
                    intent.putExtra("folder_name", "根目录");
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (Type.equals("sc")) {

                    saveArticle(0);

                }


                break;
            case R.id.seach_lay:

                // The search screen gets the same parameters; its pick comes back under 10000.
                Intent intent = new Intent(ChoseCollectionActivity.this, SearchChoseCollectionActivity.class);
                intent.putExtra("ParentId", ParentId);
                intent.putExtra("TypeId", getIntent().getIntExtra("TypeId", 0));
                intent.putExtra("FolderIds", getIntent().getStringExtra("FolderIds"));
                intent.putExtra("Type", getIntent().getStringExtra("Type"));
                startActivityForResult(intent, 10000);

                break;


            case R.id.iv_scan:
                //跳转页面
                Intent intent1 = new Intent(ChoseCollectionActivity.this, AddNewFolderActivity.class);
                // The new-folder screen reads lowercase keys (type, parentId, typeId), unlike the
                // capitalised keys used elsewhere in this screen.
                intent1.putExtra("type", "add");


                intent1.putExtra("parentId", ParentId);
                intent1.putExtra("typeId", getIntent().getIntExtra("TypeId", 0));
                // A new folder under this parent comes back as 10004, which reloads the list.
                startActivityForResult(intent1, 10004);
                break;
        }
    }

    /**
     * Sets the picked folder id i on the CollectionAdd from the extras and PUTs it as JSON; it
     * shows no loading indicator.
     */
    public void saveArticle(int i) {

        collectionAdd = (CollectionAdd) getIntent().getExtras().getSerializable("collectionAdd");
        collectionAdd.setFolderId(i);

        OkGo.<String>put("https://app.example/api/app/collection/add")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(collectionAdd))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {

                            showToast("收藏成功");
                            // Only a 200 reply sets RESULT_OK, with no data Intent, which the
                            // parent instances then forward unchanged.
                            setResult(RESULT_OK);

                        } else {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }


                        // The screen finishes after any reply that reaches onSuccess, whether or
                        // not the save worked.
                        finish();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // If the search pick is not handled here, control falls through into the 10003 case.
            // For example, in "xz" mode a search result id 7 with RESULT_OK is forwarded as this
            // screen's result and the screen finishes.
            case 10000:
                // In collect mode the folder found by the search is where the item is collected.
                if (resultCode == RESULT_OK && "sc".equals(Type)) {
                    saveArticle(data.getIntExtra("id", 0));
                    break;
                }
            // An OK result from a child or from the search is passed up with its data, so the
            // original caller gets the id and name chosen deeper in the chain.
            case 10003:

                if (resultCode == RESULT_OK) {

                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case 10004:

                if (resultCode == RESULT_OK) {

                    // Reloading picks up the folder that was just created at this level.
                    getDate();
                }
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        // Layout that holds every id the binding class looks up.
        return R.layout.activity_yidong_collection;
    }
}
