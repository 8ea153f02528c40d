/*
 * Shows the user's topic groups loaded from the server and lets the user act on them: tapping a
 * group moves the topics whose ids arrive in the launching intent into that group, a popup menu
 * creates a new group, and an edit mode selects groups and deletes them together. persionDatas is
 * the one list shared by the adapter, the click handlers and the network callbacks; handlers
 * change it in place and then notify the adapter. Edit mode is kept per row through the showChose
 * flag, and selection through the chose flag. Each successful change sets RESULT_OK so the caller
 * can refresh.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huati.adapter.FenzuguanliAdapter;
import com.elrivio.tederen.activity.huati.modle.FenzuguanliModle;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseFenzuguanliActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Built over persionDatas itself, so the activity mutates that list directly and then calls
     * the adapter's notify methods.
     */
    FenzuguanliAdapter fenzuguanliAdapter;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    /**
     * Groups in display order, filled by getDate and trimmed by a successful delete.
     */
    List<FenzuguanliModle> persionDatas;
    /**
     * Copy of persionDatas taken when a drag starts, so the drag callbacks can read which item sat
     * at a position before the move.
     */
    List<FenzuguanliModle> oldpersionDatas;

    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    /**
     * Select-all state, flipped by the select-all button and reset to false whenever edit mode is
     * entered or left.
     */
    boolean isquanxian = false;
    boolean haschose = false;
    /**
     * Dialog for naming a new group; a new instance replaces it each time the menu item is tapped.
     */
    Dialog creatfinder;


    /**
     * Starts this screen with no extras and without asking for a result.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, ChoseFenzuguanliActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fenzuguanli;
    }



    @Override
    protected void initWidget() {
        super.initWidget();
        ivScan.setVisibility(View.GONE);
        persionDatas = new ArrayList<>();
        oldpersionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        WrapContentLinearLayoutManager mgr = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewPersion.setLayoutManager(mgr);
        fenzuguanliAdapter = new FenzuguanliAdapter(persionDatas);

        fenzuguanliAdapter.openLoadAnimation();
        // The touch helper attached to the RecyclerView performs the moves; enableDragItem limits
        // dragging to the row view with id tuodong, started by long press as the true flag
        // selects.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(fenzuguanliAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewPersion);
        fenzuguanliAdapter.enableDragItem(itemTouchHelper, R.id.tuodong, true);
        fenzuguanliAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
                // The snapshot is refreshed on every drag, so startId always comes from the order
                // in effect when this drag began.
                oldpersionDatas.clear();
                oldpersionDatas.addAll(persionDatas);
                startId = oldpersionDatas.get(pos).getId();
            }


            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
                // Example: dragging the item at position 0 to position 2 sets startId to the
                // snapshot's item 0 id; at the end the snapshot's item 2 has a different id, so
                // both ids are shown. Dropping where it started compares the item with itself and
                // shows nothing.
                if (startId != oldpersionDatas.get(pos).getId()) {
                    ToastUtils.show(startId + "     " + oldpersionDatas.get(pos).getId());
                }
            }
        });
        fenzuguanliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content_lay:

                        if (!persionDatas.get(position).isShowChose()) {//不是编辑的话
                            // The tapped group's id becomes the destination of the move request.
                            yidong(persionDatas.get(position).getId());
                        }

                        break;
                    case R.id.xuanzhong:
                        // Flips only this row's selection and redraws just that row.
                        persionDatas.get(position).setChose(!persionDatas.get(position).isChose());
                        fenzuguanliAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        recyclerViewPersion.setAdapter(fenzuguanliAdapter);

        getDate();
    }
    /**
     * Id of the dragged item, written at drag start and read at drag end.
     */
    int startId;
    /**
     * Sends a PUT that moves topics into the group with this id. The topic ids come from the
     * launching intent's Ids extra as a JSON array string. On HTTP 200 the screen returns
     * RESULT_OK and closes; otherwise it shows the server's error message.
     */
    private void yidong(int id){
        showLoading();
        try {
            JSONObject object = new JSONObject().put("TopicGroupId", id);
            // An extra that does not parse as a JSON array throws JSONException here and is caught
            // below, so no request is sent.
            JSONArray objectIds = new JSONArray(getIntent().getStringExtra("Ids"));
            object.put("Ids", objectIds);
            OkGo.<String>put("https://api.example/api/app/topic/move").upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only status 200 counts as success; any other response reaching
                            // onSuccess is read as an ErrorResponse body.
                            if (response.code() == 200) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ErrorResponse mData = new Gson().fromJson(response.body(), ErrorResponse.class);
                                // Gson returns null for an empty body, in which case no toast is
                                // shown.
                                if (mData != null) {
                                    showToast(mData.getMessage());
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
     * Loads every group with a POST; the body must be a JSON array of group objects.
     */
    private void getDate() {
        try {
            showLoading();
            OkGo.<String>post("https://api.example/api/app/topic/group")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            try {
                                // Clearing and notifying before parsing means a body that is not a
                                // JSON array leaves the list empty on screen rather than showing
                                // stale groups.
                                persionDatas.clear();
                                fenzuguanliAdapter.notifyDataSetChanged();
                                JSONArray resultArray = new JSONArray(response.body());
                                for (int i = 0; i < resultArray.length(); i++) {
                                    // Each element is turned back into a string and mapped by
                                    // Gson, so the JSON keys must match FenzuguanliModle's fields.
                                    FenzuguanliModle mData = new Gson().fromJson(resultArray.get(i).toString(), FenzuguanliModle.class);
                                    persionDatas.add(mData);
                                }

                                fenzuguanliAdapter.notifyDataSetChanged();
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


    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_scan://菜单


                showmemuPop();


                break;
        }
    }

    private PopupWindow memuPop;

    /**
     * Builds a new popup on every call, with two items: one opens the new-group dialog, the other
     * enters edit mode.
     */
    public void showmemuPop() {
        View load = LayoutInflater.from(this).inflate(R.layout.alert_notice_lay, null);
        TextView newfinder = load.findViewById(R.id.new_finder);
        newfinder.setText("新建分组");
        newfinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memuPop.dismiss();
                creatfinder = new Dialog(ChoseFenzuguanliActivity.this);
                View view2 = LayoutInflater.from(ChoseFenzuguanliActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                ((TextView) view2.findViewById(R.id.title)).setText("新建分组");
                TextView cancal = view2.findViewById(R.id.cancal);
                TextView submit = view2.findViewById(R.id.submit);
                EditText content = view2.findViewById(R.id.content);
                creatfinder.setContentView(view2);
                creatfinder.show();
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creatfinder.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is trimmed; a blank name keeps the dialog open with a prompt,
                        // and only the trimmed text is sent.
                        if (!content.getText().toString().trim().equals("")) {
                            creatfinder.dismiss();
                            addNewFolder(content.getText().toString().trim());
                        } else {
                            ToastUtils.show("请输入分组名字");
                        }
                    }
                });
            }
        });
        TextView plbianji = load.findViewById(R.id.plbianji);

        plbianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memuPop.dismiss();
                bianJi(true);

            }
        });

        // The item listeners above read memuPop only when tapped, by which time this assignment
        // has given them the current popup to dismiss.
        memuPop = new PopupWindow(this);
        // Setting a background lets outside touches dismiss the popup on older platform versions
        // together with setOutsideTouchable.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(load);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored below ivScan and shifted 62dp left and 15dp up, each converted to pixels for
        // this screen's density.
        memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        memuPop.update();
    }

    @OnClick({R.id.bianji_foot_lay_sc, R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_foot_lay_sc:// 删除

                // haschose is set only here. It is reset here, by bianJi and by a successful delete.
                haschose = false;
                // The scan stops at the first selected row; with nothing selected, no request is
                // sent.
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isChose()) {
                        haschose = true;
                        break;
                    }
                }

                if (haschose)
                    deletePersionMore();


                break;
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Example: the first tap sets isquanxian to true and selects every row; a second
                // tap sets it to false and clears every row, whatever was selected by hand in
                // between.
                isquanxian = !isquanxian;
                for (int i = 0; i < persionDatas.size(); i++) {

                    persionDatas.get(i).setChose(isquanxian);
                }
                fenzuguanliAdapter.notifyDataSetChanged();

                break;

        }
    }

    /**
     * true shows the edit title and footer and hides the normal title; false does the reverse.
     * Both directions set the row mode on every item and clear every selection, so edit mode
     * always starts with nothing selected.
     */
    public void bianJi(boolean isbinaji) {
        bianjiTitelRl.setVisibility(isbinaji ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbinaji ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(isbinaji ? View.GONE : View.VISIBLE);

        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setShowChose(isbinaji);
            persionDatas.get(i).setChose(false);
        }
        haschose = false;
        isquanxian = false;
        fenzuguanliAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the ids and positions of selected groups and sends them as {"Ids": [...]} in a
     * DELETE; rows are removed locally only after the server answers 200.
     */
    private void deletePersionMore() {

        try {
            showLoading();
            List<Integer> indexs = new ArrayList<>();
            JSONArray array = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isChose()) {
                    array.put(persionDatas.get(i).getId());
                    // Positions are added in ascending order because the loop runs upward, which
                    // the index shift used on removal depends on.
                    indexs.add(i);
                }
            }
            JSONObject json = new JSONObject();
            json.put("Ids", array);

            OkGo.<String>delete("https://api.example/api/app/topic/delete_group").upJson(json)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                haschose = false;
                                // each earlier removal shifts the later indices down by one
                                for (int i = 0; i < indexs.size(); i++) {
                                    // Example: selected positions 1, 3 and 4 are removed as 1, 2
                                    // and 2.
                                    fenzuguanliAdapter.remove(indexs.get(i) - i);
                                }
                                // The screen stays open and in edit mode; RESULT_OK only tells the
                                // caller that groups changed.
                                setResult(RESULT_OK);
                            } else {
                                dismissLoading();
                                ErrorResponse mData = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (mData != null) {
                                    showToast(mData.getMessage());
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
     * Creates a group with a PUT carrying {"Name": name}. Success needs both status 200 and a body
     * that is exactly the text true; then the whole list is reloaded from the server rather than
     * the new group being inserted locally.
     */
    private void addNewFolder(String name) {
        try {
            JSONObject json = new JSONObject();
            json.put("Name", name);

            OkGo.<String>put("https://api.example/api/app/topic/add-group").upJson(json)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // A 200 response with any other body changes nothing and shows no
                                // message.
                                if ("true".equals(response.body())) {
                                    getDate();
                                    setResult(RESULT_OK);
                                }
                            } else {
                                dismissLoading();
                                ErrorResponse mData = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (mData != null) {
                                    showToast(mData.getMessage());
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
    }
}
