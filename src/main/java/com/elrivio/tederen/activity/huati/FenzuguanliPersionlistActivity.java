/*
 * Shows and edits one topic group's member list. getDate fills persionDatas, the list the
 * FZGlUserAdapter was built on, from the server. Later edits change that same list's rows
 * (ischeck, isshowchose) and then notify the adapter. isbianji decides what a row tap does and is
 * copied into the rows by bianJi and getDate. Removal and adding are sent from here
 * (deletePersion, addPersion), while moving is left to ChoseFenzuguanliActivity; request codes
 * 10003 (move) and 10005 (add) bring the results back through onActivityResult.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.chosePerson.SideBar;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.adapter.FZGlUserAdapter;
import com.elrivio.tederen.activity.huati.modle.FenzuguanliPersionOldModle;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.utils.PixelTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members of one topic group (分组管理 → one group), in letter order with a side bar. Extras:
 * "id" (the topic group id as a String) and "title" (its name). The menu adds members (picked with
 * WorkChoseCopyPersionActivity) or turns on edit mode, where the chosen members can be removed
 * from the group or moved to another one (ChoseFenzuguanliActivity, "Ids"). A tap on a member
 * opens ComInfoActivity; the search bar opens SearchfzglPersionListActivity for this group. Any
 * change sets RESULT_OK, so FenzuguanliActivity reloads its member counts.
 *
 * Member rows are PersionModle: Id is the user id, OldId the membership row id (the Ids of
 * topic/group-user and topic/move).
 */
public class FenzuguanliPersionlistActivity extends MyActivity {

    /**
     * Starts the screen without asking for a result. The group id must be a decimal String, since
     * the delete and add requests parse it.
     */
    public static void tothis(Context context, String id, String title) {
        Intent intent = new Intent(context, FenzuguanliPersionlistActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.titel_rl)
    RelativeLayout titleLay;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.side_bar)
    SideBar sideBar;

    FZGlUserAdapter userAdapter;
    /**
     * The rows in display order. This list is created once in initWidget and then only cleared and
     * refilled, since the adapter was built on it.
     */
    List<PersionModle> persionDatas;
    /**
     * Rebuilt on every showmemuPop call; both menu entries dismiss it before acting.
     */
    private PopupWindow memuPop;
    /**
     * The remove confirmation, created anew each time the remove button passes the empty check.
     */
    Dialog backDialog;
    /**
     * The topic group, as the "id" extra gives it.
     */
    String groupId;
    /**
     * Edit mode; changed only through bianJi.
     */
    boolean isbianji = false;
    /**
     * The select-all state. Only the select-all button flips it and bianJi resets it; single-row
     * taps leave it alone.
     */
    boolean isquanxian = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fenzuguanli_persionlist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        groupId = getIntent().getStringExtra("id");
        // Falls back to 分组成员 when no "title" extra is given.
        title.setText(getIntent().getStringExtra("title") == null ? "分组成员" : getIntent().getStringExtra("title"));
        // The edit title bar and foot bar start hidden; bianJi(true) shows them.
        bianjiTitelRl.setVisibility(View.GONE);
        bianjiFootLay.setVisibility(View.GONE);
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userAdapter = new FZGlUserAdapter(persionDatas);
        userAdapter.openLoadAnimation();
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isbianji) {
                    // In edit mode a tap flips the row's check and redraws only that row.
                    persionDatas.get(position).setIscheck(!persionDatas.get(position).isIscheck());
                    userAdapter.notifyItemChanged(position);
                } else {
                    Intent intent = new Intent();
                    // Outside edit mode the row's Id, the user id, opens the profile.
                    intent.putExtra("id", persionDatas.get(position).getId());
                    intent.setClass(FenzuguanliPersionlistActivity.this, ComInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on type_rl flips the check whether or not edit mode is on.
                if (view.getId() == R.id.type_rl) {
                    persionDatas.get(position).setIscheck(!persionDatas.get(position).isIscheck());
                    userAdapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(userAdapter);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // getPositionForSection gives -1 when no row falls under the letter, and then the
                // list stays where it is. Otherwise the first row of that letter is scrolled to
                // the top with offset 0. The cast relies on the manager set above being a
                // LinearLayoutManager.
                int position = userAdapter.getPositionForSection(selectStr);
                if (position != -1) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getDate();
    }

    /**
     * GET topic/{id}: FenzuguanliPersionOldModle {Total, Items:[{Id, UserId, Name, AvatarUrl}]},
     * the members of the group. The whole list is replaced and sorted by letter.
     */
    private void getDate() {
        showLoading();
        // groupId is appended to the path unchanged.
        OkGo.<String>get(Api.FENZHUGUANLIPERSION + groupId)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // On any non-200 code an error toast shows and the old rows are kept.
                        if (response.code() != 200) {
                            showErrorToast(response.body());
                            return;
                        }
                        // The list is cleared only after a 200 and then refilled, so rows from an
                        // earlier load never mix in.
                        persionDatas.clear();
                        FenzuguanliPersionOldModle modle = new Gson().fromJson(response.body(), FenzuguanliPersionOldModle.class);
                        if (modle != null && modle.getItems() != null) {
                            for (FenzuguanliPersionOldModle.ItemsBean bean : modle.getItems()) {
                                // A null or empty name becomes "#", which places the member under
                                // the # section.
                                String name = bean.getName() == null || bean.getName().equals("") ? "#" : bean.getName();
                                // The UserId becomes the row's Id and the membership row's Id
                                // becomes its OldId; both are turned into Strings by
                                // concatenation.
                                PersionModle persion = new PersionModle(name, bean.getUserId() + "", bean.getAvatarUrl(), "0", bean.getId() + "");
                                // Rows loaded while edit mode is on get the check circles too.
                                persion.setIsshowchose(isbianji);
                                persionDatas.add(persion);
                            }
                        }
                        Collections.sort(persionDatas);
                        userAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows no toast and leaves the list unchanged.
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.seach_lay, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.seach_lay:
                Intent intent = new Intent();
                // The search screen gets the group id as a String under TopicGroupId.
                intent.putExtra("TopicGroupId", groupId);
                intent.setClass(FenzuguanliPersionlistActivity.this, SearchfzglPersionListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc, R.id.bianji_foot_lay_yd})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Select-all flips: the first tap checks every row and the second unchecks them.
                // Because single taps don't touch isquanxian, after select-all and then unchecking
                // one row, the next tap unchecks all.
                isquanxian = !isquanxian;
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setIscheck(isquanxian);
                }
                userAdapter.notifyDataSetChanged();
                break;
            case R.id.bianji_foot_lay_sc:
                // The checked ids are tested for emptiness here and collected again in
                // deletePersion when the user confirms.
                if (choseIds().length() == 0) {
                    ToastUtils.show("请选择成员");
                    return;
                }
                backDialog = new Dialog(this);
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
                ((TextView) dialogView.findViewById(R.id.title)).setText("确认移出分组？");
                dialogView.findViewById(R.id.cancal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        deletePersion();
                    }
                });
                backDialog.setContentView(dialogView);
                // A touch outside doesn't close the dialog; the cancel and submit buttons do.
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
            case R.id.bianji_foot_lay_yd:
                JSONArray ids = choseIds();
                if (ids.length() == 0) {
                    ToastUtils.show("请选择成员");
                    return;
                }
                Intent intent = new Intent();
                // The ids travel as JSON text, for example "[15,22]". The move itself happens in
                // ChoseFenzuguanliActivity, which reports back under 10003.
                intent.putExtra("Ids", ids.toString());
                intent.setClass(FenzuguanliPersionlistActivity.this, ChoseFenzuguanliActivity.class);
                startActivityForResult(intent, 10003);
                break;
        }
    }

    /**
     * Membership row ids (OldId) of the checked members.
     */
    private JSONArray choseIds() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < persionDatas.size(); i++) {
            if (persionDatas.get(i).isIscheck()) {
                // OldId must be a decimal integer, or parseInt throws. For example, checked rows
                // with OldId "15" and "22" give [15,22]; with nothing checked the array is empty.
                array.put(Integer.parseInt(persionDatas.get(i).getOldId()));
            }
        }
        return array;
    }

    /**
     * Edit mode shows the check circles, the edit title bar and the remove/move foot bar; every
     * check is cleared both ways.
     */
    public void bianJi(boolean bianji) {
        isbianji = bianji;
        // Select-all is reset, so the next tap on it checks everything.
        isquanxian = false;
        bianjiTitelRl.setVisibility(bianji ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(bianji ? View.VISIBLE : View.GONE);
        // The edit title bar takes the place of the normal title bar.
        titleLay.setVisibility(bianji ? View.GONE : View.VISIBLE);
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setIsshowchose(bianji);
            // Checks are cleared both when entering and when leaving edit mode.
            persionDatas.get(i).setIscheck(false);
        }
        userAdapter.notifyDataSetChanged();
    }

    public void showmemuPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_notice_lay, null);
        TextView addPersion = contentView.findViewById(R.id.new_finder);
        addPersion.setText("添加成员");
        addPersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                startActivityForResult(new Intent(FenzuguanliPersionlistActivity.this, WorkChoseCopyPersionActivity.class), 10005);
            }
        });
        TextView plbianji = contentView.findViewById(R.id.plbianji);
        plbianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                bianJi(true);
            }
        });
        memuPop = new PopupWindow(this);
        // A background is set so that touches outside dismiss the popup on older Android versions.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(contentView);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The menu drops below iv_scan, shifted 62dp left and 15dp up.
        memuPop.showAsDropDown(iv_scan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        memuPop.update();
    }

    /**
     * DELETE topic/group-user {TopicGroupId, Ids: [membership row ids]}; 200 drops the rows.
     */
    private void deletePersion() {
        try {
            showLoading();
            // TopicGroupId is sent as a number parsed from groupId. A non-numeric groupId throws,
            // and the broad catch below closes the indicator.
            JSONObject object = new JSONObject()
                    .put("TopicGroupId", Integer.parseInt(groupId))
                    .put("Ids", choseIds());
            OkGo.<String>delete(Api.DELETEFENZUPERSION).upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // Removing from the end keeps indices valid: with rows 0 to 4 and
                                // rows 1 and 3 checked, row 3 goes first, so row 1 is still at
                                // index 1.
                                for (int i = persionDatas.size() - 1; i >= 0; i--) {
                                    if (persionDatas.get(i).isIscheck()) {
                                        persionDatas.remove(i);
                                    }
                                }
                                // The redraw comes from bianJi's notifyDataSetChanged; nothing is
                                // fetched again.
                                bianJi(false);
                                setResult(RESULT_OK);
                                showToast("移出成功");
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * PUT topic/add-group-user {TopicGroupId, UserIds}; people already in the group are left out.
     */
    private void addPersion(List<PersionModle> list) {
        // have starts with the current members' user ids and grows with each accepted id, so
        // duplicates inside the picked list are dropped too. Example: with members 7 and 9,
        // picking [9, 12, 12] gives UserIds [12].
        Set<String> have = new HashSet<>();
        for (PersionModle persion : persionDatas) {
            have.add(persion.getId());
        }
        JSONArray userIds = new JSONArray();
        for (PersionModle persion : list) {
            if (persion.getId() != null && !have.contains(persion.getId())) {
                have.add(persion.getId());
                try {
                    // A non-numeric id is skipped, though it stays in have.
                    userIds.put(Integer.parseInt(persion.getId()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // When nothing new is left, a toast shows and no request is sent.
        if (userIds.length() == 0) {
            ToastUtils.show("所选成员已在分组中");
            return;
        }
        try {
            showLoading();
            JSONObject object = new JSONObject()
                    .put("TopicGroupId", Integer.parseInt(groupId))
                    .put("UserIds", userIds);
            OkGo.<String>put(Api.ADDFENZUPERSION).upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                setResult(RESULT_OK);
                                showToast("添加成功");
                                // The new rows appear only through this reload; nothing is
                                // appended locally.
                                getDate();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 10003:
                // Moved to another group: they leave this list.
                bianJi(false);
                // RESULT_OK is passed on even though this screen sent no move request itself.
                setResult(RESULT_OK);
                getDate();
                break;
            case 10005:
                if (data != null && data.getExtras() != null) {
                    // The picker's choice comes back as a Serializable list under "list"; a null
                    // list sends nothing.
                    List<PersionModle> list = (List<PersionModle>) data.getExtras().getSerializable("list");
                    if (list != null) {
                        addPersion(list);
                    }
                }
                break;
        }
    }
}
