/*
 * Shows one level of a folder tree fetched from the server and lets the user move the folders
 * whose ids arrive in the launching intent into a chosen folder, or to the top level. initData
 * reads ParentId from the intent, builds the list and calls getDate, which posts ParentId, TypeId
 * and the FolderIds array and refills choseDatas from the reply. Tapping a row calls yidong with
 * that row's id. Tapping the row's R.id.jinru child opens another instance of this screen one
 * level down with request code 10003, and onActivityResult passes any RESULT_OK back and finishes,
 * so a successful move unwinds the whole chain of screens. The iv_scan dialog adds a folder and
 * then reloads the list.
 */
package com.elrivio.tederen.activity.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.adapter.ChoseNoticeAdapter;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知公告选择的目录Activity
 */
public class ChoseNoticeActivity extends MyActivity {

    /**
     * Rows for the current level. The adapter is built on this list, and getDate clears and
     * refills it before notifying the adapter, so the list object is only assigned once, in
     * initData.
     */
    List<ChoseFzModle> choseDatas;
    /**
     * New-folder dialog; a new one is built on each iv_scan click, and it is set to null after a
     * submit.
     */
    Dialog creatFinder;
    ChoseNoticeAdapter choseNoticeAdapter;

    /**
     * Folder whose children are listed; 0 is the top level, the only level that shows genmulu.
     * Sent as ParentId by getDate and passed on to the search screen.
     */
    int ParentId = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.genmulu)
    TextView genmulu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_notice;
    }

    @Override
    protected void initData() {
        super.initData();
        TranslucentStatusUtil.initState(this, llTittle);
        ivScan.setVisibility(View.VISIBLE);
        //记录当前需要获取的子目录id  若不为0 隐藏根目录按钮
        ParentId = getIntent().getIntExtra("ParentId", 0);
        // Only the top-level screen (ParentId 0) offers genmulu; deeper screens hide it.
        genmulu.setVisibility(ParentId == 0 ? View.VISIBLE : View.GONE);
        // The list must exist before the adapter is created on it below.
        choseDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        choseNoticeAdapter = new ChoseNoticeAdapter(choseDatas);
        choseNoticeAdapter.openLoadAnimation();
        //条目点击移动到此文件夹
        choseNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id and name become the move target and are returned to the caller on
                // success.
                yidong(choseDatas.get(position).getId(),choseDatas.get(position).getName());
            }
        });
        choseNoticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.jinru) {
                    //继续选择文件夹
                    Intent intent = new Intent();
                    // The child screen gets this row's id as its ParentId and the same TypeId and
                    // FolderIds, so it lists the next level down and moves the same folders.
                    intent.putExtra("ParentId", choseDatas.get(position).getId());
                    intent.putExtra("TypeId", getIntent().getIntExtra("TypeId", 0));
                    intent.putExtra("FolderIds", getIntent().getStringExtra("FolderIds"));
                    intent.setClass(ChoseNoticeActivity.this, ChoseNoticeActivity.class);
                    // Uses the same request code 10003 as the search screen; onActivityResult
                    // forwards a RESULT_OK from either one.
                    startActivityForResult(intent, 10003);
                }
            }
        });
        recyclerView.setAdapter(choseNoticeAdapter);
        // First load, run after the adapter is attached so the refill can notify it.
        getDate();
    }

    //获取目录数据
    private void getDate() {
        showLoading();
        try {
            // The FolderIds extra is parsed as JSON array text, such as "[3,7]", and sent as a
            // real array. TypeId defaults to 0 when the extra is absent.
            OkGo.<String>post("https://server.example/api/app/middle/search-folder")
                    .upJson(new JSONObject()
                            .put("ParentId", ParentId)
                            .put("TypeId", getIntent().getIntExtra("TypeId", 0))
                            .put("FolderIds", new JSONArray(getIntent().getStringExtra("FolderIds")))
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only status 200 replaces the list; any other code shows the server's
                            // message instead.
                            if (response.code() == 200) {
                                try {
                                    // The list is cleared and the adapter notified before parsing,
                                    // so old rows are gone even if parsing stops partway with a
                                    // JSONException.
                                    choseDatas.clear();
                                    choseNoticeAdapter.notifyDataSetChanged();
                                    JSONArray jsonArray = new JSONArray(response.body());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each array element is turned back into JSON text and
                                        // mapped to ChoseFzModle by Gson; a reply of two objects
                                        // gives two rows.
                                        ChoseFzModle fzModle = new Gson().fromJson(jsonArray.get(i).toString(), ChoseFzModle.class);
                                        choseDatas.add(fzModle);
                                    }
                                    // One notify after all rows are added redraws the new level.
                                    choseNoticeAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-200 body is read as ErrorResponse, and a toast appears
                                // only when that parse gives a non-null object.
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
     * Moves every folder id in the FolderIds extra under the folder id, sent as ParentId with the
     * ids as Ids; genmulu passes 0 and a null name. On status 200 it returns id and folder_name
     * with RESULT_OK and finishes. If another instance of this screen opened this one, that
     * instance's onActivityResult then forwards the same data and finishes too.
     */
    private void yidong(int id,String folder_name) {
        showLoading();
        try {
            OkGo.<String>post("https://server.example/api/app/middle/move")
                    .upJson(new JSONObject()
                            .put("ParentId", id)
                            .put("Ids",  new JSONArray(getIntent().getStringExtra("FolderIds")))
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功");
                                Intent intent = new Intent();
                                intent.putExtra("id",id);
                                intent.putExtra("folder_name",folder_name);
                                setResult(Activity.RESULT_OK,intent);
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

    @OnClick({R.id.seach_lay, R.id.genmulu, R.id.iv_back, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seach_lay:
                // Opens the search screen with this screen's ParentId, TypeId and FolderIds.
                Intent intent = new Intent();
                intent.putExtra("ParentId", ParentId);
                intent.putExtra("TypeId", getIntent().getIntExtra("TypeId", 0));
                intent.putExtra("FolderIds", getIntent().getStringExtra("FolderIds"));
                intent.setClass(ChoseNoticeActivity.this, NewSearchChoseFileActivity.class);
                startActivityForResult(intent, 10003);
                break;
            case R.id.genmulu:
                // Moves the folders to the top level: ParentId 0 and no folder name in the result.
                yidong(0,null);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                creatFinder = new Dialog(ChoseNoticeActivity.this);
                Window window = creatFinder.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // A negative y offset of 360 dp, converted to pixels for the device density, moves
                // the dialog up from its default position.
                params.y = -PixelTool.dpToPx(ChoseNoticeActivity.this, 360);
                window.setAttributes(params);
                View dialogV = LayoutInflater.from(ChoseNoticeActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                TextView cancal = dialogV.findViewById(R.id.cancal);
                TextView content = dialogV.findViewById(R.id.content);
                TextView tvSubmit = dialogV.findViewById(R.id.submit);
                creatFinder.setContentView(dialogV);
                creatFinder.show();
                // The input is focused and the keyboard opened so the user can type at once.
                content.setFocusable(true);  //设置输入框可聚集
                content.requestFocus();//设置输入框聚焦
                openKeyboard();
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creatFinder.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank or whitespace-only name does nothing and leaves the dialog open.
                        if (content.getText().toString().trim().equals("")) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("FolderName", content.getText().toString().trim());
                            // ParentId is sent as 0, and TypeId comes from the intent.
                            jsonObject.put("ParentId", 0);
                            jsonObject.put("TypeId", getIntent().getIntExtra("TypeId", 0));
                            // Sent as a PUT. On status 200 the shown level is reloaded through
                            // getDate; otherwise the server's message is toasted.
                            OkGo.<String>put("https://server.example/api/app/middle/add-folder")
                                    .headers("Authorization", token)
                                    .upJson(jsonObject)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                            if (response.code() == 200) {
                                                getDate();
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
                        // Dismissed as soon as the request is queued, without waiting for the
                        // reply.
                        creatFinder.dismiss();
                        creatFinder = null;
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK for 10003, from a deeper instance or the search screen, is passed up
        // unchanged and this screen closes, so one move closes every screen in the chain. Other
        // results leave this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

}
