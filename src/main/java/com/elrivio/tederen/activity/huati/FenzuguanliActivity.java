/*
 * Screen that lists the user's topic groups and lets them be created, renamed, deleted one at a
 * time or in batches, and reordered by dragging. Data lives in persionDatas, which is handed to
 * FenzuguanliAdapter. Every server call edits that list in place and then notifies the adapter.
 * getDate refills the list from the server on start, after a create or rename, and when the group
 * detail screen reports a change. bianJi switches between normal mode and an edit mode with
 * checkboxes and a batch-delete footer. Each successful change calls setResult(RESULT_OK), so an
 * activity that started this one for a result can see that groups changed.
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
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenzuguanliActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.chose_type)
    TextView choseType;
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
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    /**
     * Menu popup from the scan icon, rebuilt on each showmemuPop call and kept here so its own
     * item handlers can dismiss it.
     */
    private PopupWindow memuPop;
    FenzuguanliAdapter fenzuguanliAdapter;

    /**
     * Input dialog shared by "create group" and "rename group"; each use replaces it with a new
     * Dialog.
     */
    Dialog creatfinder;
    /**
     * Id of the group being dragged, captured in onItemDragStart and compared in onItemDragEnd.
     */
    int startId;
    /**
     * Backing list of the adapter; code here mutates it directly and then calls a notify method on
     * the adapter.
     */
    List<FenzuguanliModle> persionDatas;
    /**
     * Copy of persionDatas taken before a drag reorders it, so the drop slot can be mapped back to
     * the group that held it before the move.
     */
    List<FenzuguanliModle> oldpersionDatas;
    /**
     * Confirmation dialog for deleting a single group, recreated on each delete tap.
     */
    Dialog backDialog;
    /**
     * State of the select-all toggle in edit mode; bianJi resets it to false.
     */
    boolean isquanxian = false;
    /**
     * Set when at least one item is selected at the time of a batch delete. It is recomputed on
     * each delete tap, and cleared by a successful delete or by bianJi.
     */
    boolean haschose = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fenzuguanli;
    }

    /**
     * Starts this screen with a plain startActivity, so the setResult calls here reach no caller
     * through this path.
     */
    public static void tothis(Context vc) {
        vc.startActivity(new Intent(vc, FenzuguanliActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(FenzuguanliActivity.this, llTittle);
        persionDatas = new ArrayList<>();
        oldpersionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        // Vertical, non-reversed list layout.
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(FenzuguanliActivity.this, RecyclerView.VERTICAL, false));
        fenzuguanliAdapter = new FenzuguanliAdapter(persionDatas);
        fenzuguanliAdapter.openLoadAnimation();
        // The drag callback moves items inside the adapter's list while the user drags, so
        // persionDatas is already reordered by the time onItemDragEnd runs.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(fenzuguanliAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewPersion);
        // Dragging is started from the child view R.id.tuodong of each row.
        fenzuguanliAdapter.enableDragItem(itemTouchHelper, R.id.tuodong, true);

        fenzuguanliAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Snapshot taken before any move happens; onItemDragEnd reads positions against
                // this pre-drag order, not the live list.
                oldpersionDatas.clear();
                oldpersionDatas.addAll(persionDatas);
                startId = oldpersionDatas.get(pos).getId();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // pos is the drop position and oldpersionDatas.get(pos) is the group that held
                // that slot before the drag. Example: [A,B,C], dragging A from 0 to 2 gives
                // startId=A and old slot 2=C, so tuodong(A,C) is sent. Dropping A back at 0
                // compares A with A and sends nothing.
                if (startId != oldpersionDatas.get(pos).getId()) {
                    tuodong(startId, oldpersionDatas.get(pos).getId());
                }
            }
        });
        fenzuguanliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Rename: opens the create-group layout retitled, with the current name filled
                    // in and the cursor placed after its last character.
                    case R.id.chongmingming:
                        creatfinder = new Dialog(FenzuguanliActivity.this);
                        View contentView1 = LayoutInflater.from(FenzuguanliActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                        TextView title1 = contentView1.findViewById(R.id.title);
                        title1.setText("修改名称");
                        TextView cancal1 = contentView1.findViewById(R.id.cancal);
                        TextView submit1 = contentView1.findViewById(R.id.submit);
                        EditText content1 = contentView1.findViewById(R.id.content);
                        String sfz = persionDatas.get(position).getName();
                        content1.setText(sfz);
                        content1.setSelection(sfz.length());
                        creatfinder.setContentView(contentView1);
                        creatfinder.show();
                        content1.setFocusable(true);
                        content1.requestFocus();
                        openKeyboard();
                        cancal1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatfinder.dismiss();
                            }
                        });
                        submit1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A name that is blank after trimming keeps the dialog open and
                                // shows a toast. Otherwise the trimmed name and the id at the
                                // tapped position go to upFolder.
                                if (!content1.getText().toString().trim().equals("")) {
                                    creatfinder.dismiss();
                                    upFolder(content1.getText().toString().trim(), persionDatas.get(position).getId());
                                } else {
                                    ToastUtils.show("请输入分组名字");
                                }
                            }
                        });

                        break;
                    // Single delete: asks for confirmation in a dialog with a transparent window
                    // background that is not closed by touches outside it.
                    case R.id.shanchu:

                        backDialog = new Dialog(FenzuguanliActivity.this);
                        LayoutInflater factory = LayoutInflater.from(FenzuguanliActivity.this);
                        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View contentView = factory.inflate(R.layout.dialog_exit, null);
                        TextView title = contentView.findViewById(R.id.title);
                        title.setText("确认删除？");
                        TextView cancal = contentView.findViewById(R.id.cancal);
                        TextView submit = contentView.findViewById(R.id.submit);
                        cancal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                                try {
                                    showLoading();
                                    JSONArray jsonArray = new JSONArray();
                                    // Sends the same body shape as the batch delete, {"Ids":[id]},
                                    // holding one id.
                                    jsonArray.put(persionDatas.get(position).getId());
                                    JSONObject jsonObject = new JSONObject().put("Ids", jsonArray);
                                    OkGo.<String>delete("https://api.example/api/app/topic/delete_group").upJson(jsonObject).headers("Authorization", token).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            dismissLoading();
                                            if (response.code() == 200) {
                                                // On HTTP 200 the row is removed locally at the
                                                // position captured when the delete icon was tapped;
                                                // the list is not reloaded.
                                                fenzuguanliAdapter.remove(position);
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
                        });
                        backDialog.setContentView(contentView);
                        //点击屏幕外不关闭
                        backDialog.setCanceledOnTouchOutside(false);
                        // Outside touches are ignored because setCanceledOnTouchOutside(false)
                        // runs just above, so the dialog closes only through its two buttons.
                        backDialog.show();
                        break;
                    case R.id.xuanzhong:
                        // Checkbox tap flips this group's selection and redraws only that row.
                        persionDatas.get(position).setChose(!persionDatas.get(position).isChose());
                        fenzuguanliAdapter.notifyItemChanged(position);
                        break;
                    case R.id.content_lay:
                        // Outside edit mode a row tap opens the group's member list, passing id
                        // and name as strings. In edit mode the same tap toggles selection like
                        // the checkbox.
                        if (!persionDatas.get(position).isShowChose()) {
                            Intent intent = new Intent();
                            intent.putExtra("id", persionDatas.get(position).getId() + "");
                            intent.putExtra("title", persionDatas.get(position).getName() + "");
                            intent.setClass(FenzuguanliActivity.this, FenzuguanliPersionlistActivity.class);
                            // Request code 10002 is matched in onActivityResult to reload the
                            // groups.
                            startActivityForResult(intent, 10002);
                        } else {
                            persionDatas.get(position).setChose(!persionDatas.get(position).isChose());
                            fenzuguanliAdapter.notifyItemChanged(position);
                        }

                        break;
                }
            }
        });
        recyclerViewPersion.setAdapter(fenzuguanliAdapter);


        getDate();

    }

    /**
     * Loads all groups with an authorized POST and replaces the contents of persionDatas with the
     * parsed response.
     */
    private void getDate() {
        try {
            showLoading();
            OkGo.<String>post("https://api.example/api/app/topic/group").headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    try {
                        persionDatas.clear();
                        // The adapter is notified right after clearing. If the body then fails to
                        // parse as a JSON array, the JSONException is caught and the list stays
                        // empty.
                        fenzuguanliAdapter.notifyDataSetChanged();
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into a JSON string and mapped to
                            // FenzuguanliModle by Gson, one new Gson instance per element.
                            persionDatas.add(new Gson().fromJson(jsonArray.get(i).toString(), FenzuguanliModle.class));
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


    /**
     * Title bar clicks in normal mode: back finishes, the scan icon opens the group menu popup,
     * and the menu icon calls OpenDrawerLayout.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }


    /**
     * Builds the dropdown with two actions: "new group" opens the name dialog and then calls
     * addNewFolder, and batch edit enters edit mode through bianJi(true).
     */
    public void showmemuPop() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_notice_lay, null);
        TextView newFinder = contentView.findViewById(R.id.new_finder);
        newFinder.setText("新建分组");
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                creatfinder = new Dialog(FenzuguanliActivity.this);
                View contentView = LayoutInflater.from(FenzuguanliActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                TextView title = contentView.findViewById(R.id.title);
                title.setText("新建分组");
                TextView cancal = contentView.findViewById(R.id.cancal);
                TextView submit = contentView.findViewById(R.id.submit);
                EditText content = contentView.findViewById(R.id.content);
                creatfinder.setContentView(contentView);
                creatfinder.show();
                content.setFocusable(true);
                content.requestFocus();
                openKeyboard();
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creatfinder.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same blank-name rule as rename: trimmed empty input shows a toast and
                        // leaves the dialog open.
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
        TextView ppianji = contentView.findViewById(R.id.plbianji);
        ppianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                bianJi(true);
            }
        });
        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup dismisses it.
        memuPop = new PopupWindow(this);
        //设置弹出框的背景
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        //让弹出框可以获取焦点
        memuPop.setFocusable(true);
        //让弹出框可以被点击
        memuPop.setTouchable(true);
        //让点击屏幕，弹出框能够消失
        memuPop.setOutsideTouchable(true);
        //填充内容，将其添加到PopupWindow中
        memuPop.setContentView(contentView);
        //设置弹出框的高
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown below the scan icon, shifted left by 62 and up by 15, with both values passed
        // through PixelTool.dpToPx.
        memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        memuPop.update();

    }

    /**
     * Clicks on the edit-mode header and footer: batch delete, leave edit mode, and select all.
     */
    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_foot_lay_sc:
                haschose = false;
                // Stops at the first selected group. With nothing selected the delete tap does
                // nothing and shows no message.
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isChose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    deletePersionMore();
                }


                break;
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // The toggle does not look at the current checkboxes. The first tap selects every
                // group and the next tap clears every group, whatever was picked by hand.
                isquanxian = !isquanxian;
                for (int i = 0; i < persionDatas.size(); i++) {

                    persionDatas.get(i).setChose(isquanxian);
                }
                fenzuguanliAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Shows the edit header and footer when true and the normal title bar otherwise. It sets
     * showChose on every group and clears every selection, so entering or leaving edit mode always
     * starts with nothing selected.
     */
    public void bianJi(boolean isbianji) {
        bianjiTitelRl.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(isbianji ? View.GONE : View.VISIBLE);
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setShowChose(isbianji);
            persionDatas.get(i).setChose(false);
        }
        haschose = false;
        isquanxian = false;
        fenzuguanliAdapter.notifyDataSetChanged();
    }


    /**
     * Collects the ids and list indexes of all selected groups in one ascending pass and sends the
     * ids to the delete endpoint as {"Ids":[...]}.
     */
    private void deletePersionMore() {
        try {
            showLoading();
            List<Integer> indexs = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isChose()) {
                    jsonArray.put(persionDatas.get(i).getId());
                    // Indexes are stored in ascending order, which the index shift in onSuccess
                    // depends on.
                    indexs.add(i);
                }
            }
            JSONObject jsonObject = new JSONObject().put("Ids", jsonArray);
            OkGo.<String>delete("https://api.example/api/app/topic/delete_group").upJson(jsonObject).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        haschose = false;
                        //每删除一项，后面的下标前移一位
                        for (int i = 0; i < indexs.size(); i++) {
                            // Each removal shifts later rows up by one, so the i-th stored index
                            // is reduced by i. Example: selected indexes 1, 3, 4 become removals
                            // at 1, then 3-1=2, then 4-2=2.
                            fenzuguanliAdapter.remove(indexs.get(i) - i);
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

    /**
     * Creates a group with a PUT body {"Name":...}. On HTTP 200 it reloads the whole list through
     * getDate rather than inserting a row locally.
     */
    private void addNewFolder(String Name) {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject().put("Name", Name);
            OkGo.<String>put("https://api.example/api/app/topic/add-group").upJson(jsonObject).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    dismissLoading();
                    if (response.code() == 200) {
                        getDate();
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


    /**
     * Renames group id with a PUT body {"Name":...,"Id":...}. On HTTP 200 it reloads the list
     * through getDate, so the shown name comes from the server.
     */
    private void upFolder(String Name, int id) {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject().put("Name", Name).put("Id", id);
            OkGo.<String>put("https://api.example/api/app/topic/update-group").upJson(jsonObject).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        getDate();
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

    /**
     * Reports a drag reorder as {"FirstId": dragged group, "SecondId": group that held the drop
     * slot}. No loading indicator is shown and nothing is reloaded, since the list already shows
     * the dragged order.
     */
    private void tuodong(int firstid, int endid) {
        try {
            JSONObject jsonObject = new JSONObject().put("FirstId", firstid).put("SecondId", endid);
            OkGo.<String>put("https://api.example/api/app/topic/sort").upJson(jsonObject).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // RESULT_OK is set on any onSuccess callback without checking the response
                    // code.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the member list screen started with request 10002 returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            getDate();
        }
    }
}
