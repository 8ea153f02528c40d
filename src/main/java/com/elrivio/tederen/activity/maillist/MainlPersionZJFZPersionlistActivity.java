/*
 * Shows the members of one address-book group, whose id comes from the intent's
 * AddressBookGroupId, as a letter-indexed list, and lets the user open, pick, delete or move them.
 * getDate posts the group id, sorts the returned users into listdata and builds a new adapter over
 * it. Row clicks, the side bar and the edit-mode buttons all read and change that shared list.
 * bianJi switches edit mode, where rows show check boxes and the footer deletes or moves the
 * checked rows in one request. Adding, moving and searching run through other screens, and
 * onActivityResult either reloads the list with getDate or passes a search pick back to this
 * screen's caller.
 */
package com.elrivio.tederen.activity.maillist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.elrivio.tederen.activity.maillist.adapter.MailZjFZUserAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupZJFZModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the loaded members in listdata and the edit-mode flags isquanxian, haschose and isbianji
 * as fields, so every click handler and network callback works on the same state; listdata stays
 * null until the first load succeeds.
 */
public class MainlPersionZJFZPersionlistActivity extends MyActivity {

    /**
     * Title bar handed to TranslucentStatusUtil in initData, before anything is loaded.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    /**
     * Normal header, shown outside edit mode; bianJi hides it while bianjiTitelRl and
     * bianjiFootLay are shown, and shows it again on leaving edit mode.
     */
    @BindView(R.id.titel_rl)
    LinearLayout titelRl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    /**
     * Edit-mode footer whose two buttons, bianjiFootLaySc and bianjiFootLayYd, act on all checked
     * rows at once.
     */
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    /**
     * addfile is the anchor for the action popup, and mSetPhotoPop holds the popup last built by
     * showPhotoPop so that its item listeners can dismiss it.
     */
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;    @BindView(R.id.addfile)
    RelativeLayout addfile;    private PopupWindow mSetPhotoPop;

    /**
     * adapter is replaced on every successful getDate; data holds the parsed response from that
     * load and is only read while listdata is built.
     */
    MailZjFZUserAdapter adapter;    ChoseSpPersionGroupZJFZModle data;

    /**
     * Starts the screen with no extras, so the title, the group id and iszf are read back as null,
     * null and false.
     */
    public static void tothis(Context c) {
        Intent it = new Intent(c, MainlPersionZJFZPersionlistActivity.class);
        c.startActivity(it);
    }

    @Override
    protected void initData() {
        super.initData();
        TranslucentStatusUtil.initState(this, llTittle);
        // Letter taps on the side bar jump the list to the matching section.
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // A letter tap before the first load has finished does nothing.
                if (listdata == null) {
                    return;
                }
                // Linear search for the first row whose first letter matches, compared
                // case-insensitively; for example, tapping b scrolls to the first row whose letter
                // is B. With no match the scroll position is left unchanged.
                for (int i = 0; i < listdata.size(); i++) {
                    if (selectStr.equalsIgnoreCase(listdata.get(i).getFirstLetter())) {
                        recyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
        title.setText(getIntent().getStringExtra("title"));
        // First load; getDate runs again after people are added or moved.
        getDate();
    }

    /**
     * Loads the group's members, rebuilds listdata and the adapter, and wires the per-row actions;
     * the loading indicator is dismissed in both the success and error callbacks.
     */
    private void getDate() {
        showLoading();
        // JSONObject.put declares JSONException, so building the request sits in a try and any
        // failure there only prints the stack trace.
        try {
            // Posts a JSON body holding the group id, with the stored token as the Authorization
            // header.
            OkGo.<String>post("https://api.example/api/app/address-book-group-user/list")
                    .upJson(new JSONObject().put("AddressBookGroupId", getIntent().getStringExtra("AddressBookGroupId")))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Any other status is parsed as ErrorResponse and its message is
                            // shown, and whatever list was already on screen stays there.
                            if (response.code() == 200) {
                                data = new Gson().fromJson(response.body(), ChoseSpPersionGroupZJFZModle.class);
                                // A fresh list on each load, so a reload drops every row's check
                                // and edit-mode state.
                                listdata = new ArrayList<>();
                                for (int i = 0; i < data.getAddressBookGroupUsers().size(); i++) {
                                    // Numeric userId, id and ImId values are turned into strings
                                    // by string concatenation before they go into PersionModle.
                                    listdata.add(new PersionModle(data.getAddressBookGroupUsers().get(i).getUserName(), data.getAddressBookGroupUsers().get(i).getUserId() + "", data.getAddressBookGroupUsers().get(i).getAvatarUrl(), data.getAddressBookGroupUsers().get(i).getId() + "",data.getAddressBookGroupUsers().get(i).getImId()+""));
                                }
                                // Sorts by PersionModle's own compareTo; the side bar search then
                                // walks the rows in this order.
                                Collections.sort(listdata);
                                ((SimpleItemAnimator) recyclerView.getItemAnimator())
                                        .setSupportsChangeAnimations(false);
                                // A new layout manager and a new adapter are set on every load,
                                // rather than the existing adapter being updated.
                                recyclerView.setLayoutManager(new LinearLayoutManager(MainlPersionZJFZPersionlistActivity.this));
                                adapter = new MailZjFZUserAdapter(listdata);
                                // Inside this listener, adapter names the listener's parameter
                                // rather than the field, and position is the index of the tapped
                                // row at the moment of the click.
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.shanchu:
                                                try {
                                                    showLoading();
                                                    JSONArray j1 = new JSONArray();
                                                    // Sends a one-element Ids array holding this row's
                                                    // getImId value, to the same endpoint that
                                                    // deletePersionMore uses for several rows.
                                                    j1.put(listdata.get(position).getImId());
                                                    OkGo.<String>post("https://api.example/api/app/address-book-group-user/delete")
                                                            .upJson(new JSONObject().put("Ids", j1))
                                                            .headers("Authorization", token)
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    dismissLoading();
                                                                    if (response.code() == 200) {
                                                                        // The row is removed only for status 200 with a body
                                                                        // that is exactly true; any other 200 body leaves
                                                                        // the list unchanged. Removal uses the position
                                                                        // captured when the row was tapped.
                                                                        boolean isok = "true".equals(response.body());
                                                                        if (isok) {
                                                                            adapter.remove(position);
                                                                        }
                                                                    } else {
                                                                        dismissLoading();
                                                                        // Error bodies are parsed as ErrorResponse, and a
                                                                        // toast appears only when that parse gives an
                                                                        // object.
                                                                        ErrorResponse errorResponse2 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                                        if (errorResponse2 != null) {
                                                                            showToast(errorResponse2.getMessage());
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Response<String> response) {
                                                                    super.onError(response);
                                                                    // A failed request only hides the loading indicator,
                                                                    // with no message.
                                                                    dismissLoading();
                                                                }
                                                            });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case R.id.name_lay:
                                            case R.id.name_lay_new:
                                                // In edit mode, a tap only flips the row's check
                                                // mark and redraws that one row.
                                                if (listdata.get(position).isIsshowchose()) {
                                                    listdata.get(position).setIscheck(!listdata.get(position).isIscheck());
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    // With iszf set, the screen acts as a picker: the
                                                    // tapped person's oldId, id, name and avatar go back
                                                    // to the caller and the screen closes.
                                                    if (getIntent().getBooleanExtra("iszf", false)){
                                                        Intent it = new Intent();
                                                        it.putExtra("userId", ((PersionModle) adapter.getItem(position)).getOldId());
                                                        it.putExtra("id", ((PersionModle) adapter.getItem(position)).getId()+"");
                                                        it.putExtra("username", ((PersionModle) adapter.getItem(position)).getName());
                                                        it.putExtra("yourPic", ((PersionModle) adapter.getItem(position)).getAvatarUrl());
                                                        setResult(RESULT_OK, it);
                                                        finish();
                                                        return;
                                                    }
                                                    // Outside edit and picker mode, a tap opens
                                                    // ComInfoActivity with the row's id.
                                                    Intent it = new Intent();
                                                    it.putExtra("id", listdata.get(position).getId() + "");
                                                    it.setClass(MainlPersionZJFZPersionlistActivity.this, ComInfoActivity.class);
                                                    startActivity(it);
                                                }
                                                break;
                                            case R.id.yidong:
                                                // Wraps this single row's getImId in a JSON array
                                                // string, the same format the footer move button
                                                // builds for several rows, and waits for
                                                // ChoseZjfzActivity under request code 10003.
                                                JSONArray j = new JSONArray();
                                                j.put(listdata.get(position).getImId());
                                                Intent it = new Intent();
                                                it.putExtra("AddressBookGroupUserId", j.toString());
                                                it.setClass(MainlPersionZJFZPersionlistActivity.this, ChoseZjfzActivity.class);
                                                startActivityForResult(it, 10003);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                recyclerView.setAdapter(adapter);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header actions: back, drawer menu, the add popup and search.
     */
    @OnClick({R.id.iv_back, R.id.seach_lay, R.id.iv_menu, R.id.addfile})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.addfile:
                showPhotoPop();
                break;
            case R.id.seach_lay:
                // Opens the search with this group's id, type 2 and the iszf flag; a result under
                // request code 10004 is forwarded to the caller in onActivityResult.
                Intent it = new Intent(this, SearchMailListActivity.class);
                it.putExtra("id", getIntent().getStringExtra("AddressBookGroupId"));
                it.putExtra("type", 2);
                it.putExtra("iszf",getIntent().getBooleanExtra("iszf",false));
                startActivityForResult(it, 10004);
            default:
                break;
        }
    }

    /**
     * Builds a new popup with three actions on every call and anchors it to addfile; each action
     * dismisses the popup before it does anything else.
     */
    public void showPhotoPop() {
        View contentview = LayoutInflater.from(this).inflate(
                R.layout.alert_mail_lay, null);
        ((TextView) contentview.findViewById(R.id.new_finder)).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
                // Picking people to add returns under request code 10002, where their ids are
                // posted to the group.
                startActivityForResult(new Intent(MainlPersionZJFZPersionlistActivity.this, WorkChoseCopyPersionActivity.class), 10002);
            }
        });
        ((TextView) contentview.findViewById(R.id.creat_group_chat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
                Intent it = new Intent();
                // Passes this group's id on so the group chat can be made from its members.
                it.putExtra("AddressBookGroupId", getIntent().getStringExtra("AddressBookGroupId"));
                it.setClass(MainlPersionZJFZPersionlistActivity.this, TXLYijianqunliaoActivity.class);
                startActivity(it);
            }
        });
        ((TextView) contentview.findViewById(R.id.plbianji)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
                // Edit mode needs the loaded list, so this action is ignored until the first load
                // has succeeded.
                if (listdata == null) {
                    return;
                }
                bianJi(true);
            }
        });
        mSetPhotoPop = new PopupWindow(this);
        // Gives the popup a background, which PopupWindow uses to handle outside touches on older
        // platform versions.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(contentview);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown below addfile, moved 62 dp left and 15 dp up, with both offsets turned into pixels
        // by PixelTool.
        mSetPhotoPop.showAsDropDown(addfile, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        mSetPhotoPop.update();
    }    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc, R.id.bianji_foot_lay_yd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Flips the select-all flag and applies it to every row, so two taps first check
                // and then uncheck all, and the label switches to match. The flag is not worked
                // out again from single-row taps.
                isquanxian = !isquanxian;
                for (int i = 0; i < listdata.size(); i++) {
                    listdata.get(i).setIscheck(isquanxian);
                }
                adapter.notifyDataSetChanged();
                bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                break;
            case R.id.bianji_foot_lay_sc:
                // haschose is worked out afresh on each tap, stopping at the first checked row.
                haschose = false;
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).isIscheck()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    // Deletion only runs after the confirm button in this dialog; cancel just
                    // closes it.
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View back_view = inflater.inflate(R.layout.dialog_exit, null);
                    ((TextView) back_view.findViewById(R.id.title)).setText("确认删除？");
                    TextView cancal = back_view.findViewById(R.id.cancal);
                    TextView submit = back_view.findViewById(R.id.submit);
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            deletePersionMore();
                        }
                    });
                    backDialog.setContentView(back_view);
                    // Touches outside do not close the dialog, so only its two buttons can.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                } else {
                    ToastUtils.show("请选择你要删除的人");
                }
                break;
            case R.id.bianji_foot_lay_yd:

                haschose = false;
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).isIscheck()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    // Collects the getImId value of every checked row, in list order, into one
                    // JSON array.
                    JSONArray j1 = new JSONArray();
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).isIscheck()) {
                            j1.put(listdata.get(i).getImId());
                        }
                    }
                    Intent it = new Intent();
                    it.putExtra("AddressBookGroupUserId", j1.toString());
                    it.setClass(MainlPersionZJFZPersionlistActivity.this, ChoseZjfzActivity.class);
                    startActivityForResult(it, 10003);

                } else {
                    ToastUtils.show("请选择你要移动的人");
                }
                break;
            default:
                break;
        }
    }    boolean isquanxian = false;


    /**
     * Confirmation dialog, built anew for each delete tap and kept as a field so that its button
     * listeners can dismiss it.
     */
    Dialog backDialog;

    /**
     * Deletes every checked row with a single request, then removes the same rows from the adapter
     * when the server confirms.
     */
    private void deletePersionMore() {
        try {
            showLoading();
            // indexs records the positions of the checked rows in ascending order, one for each id
            // put into j.
            List<Integer> indexs = new ArrayList<>();
            JSONArray j = new JSONArray();
            for (int i = 0; i < listdata.size(); i++) {
                if (listdata.get(i).isIscheck()) {
                    j.put(listdata.get(i).getImId());
                    indexs.add(i);
                }
            }
            OkGo.<String>post("https://api.example/api/app/address-book-group-user/delete")
                    .upJson(new JSONObject().put("Ids", j))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // As with the single delete, only a 200 status with a body of
                                // exactly true removes rows.
                                boolean isok = "true".equals(response.body());
                                if (isok) {
                                    haschose = false;
                                    for (int i = 0; i < indexs.size(); i++) {
                                        // Each earlier removal shifts later rows up by one, so
                                        // subtracting i corrects the index; for example, checked
                                        // rows 1, 3 and 4 are removed as 1, then 3-1=2, then
                                        // 4-2=2.
                                        adapter.remove(indexs.get(i) - i);
                                    }
                                }
                            } else {
                                dismissLoading();
                                ErrorResponse errorResponse2 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse2 != null) {
                                    showToast(errorResponse2.getMessage());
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
     * listdata is the sorted member list the adapter shows; haschose records whether the last
     * delete or move tap found any checked row.
     */
    ArrayList<PersionModle> listdata;    boolean haschose = false;
    /**
     * Mirrors the current edit mode as last set by bianJi.
     */
    boolean isbianji = false;


    /**
     * Enters or leaves edit mode, swapping the headers and footer and resetting all selection
     * state.
     */
    public void bianJi(boolean isbianji) {
        this.isbianji = isbianji;
        bianjiTitelRl.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(isbianji ? View.GONE : View.VISIBLE);
        // Every row's check box visibility follows the mode and every check is cleared, both on
        // entering and on leaving; this loop reads listdata, so the popup action checks it for
        // null before calling here.
        for (int i = 0; i < listdata.size(); i++) {
            listdata.get(i).setIsshowchose(isbianji);            listdata.get(i).setIscheck(false);
        }
        haschose = false;
        // Select-all starts over as off, matching the label set on the next line.
        isquanxian = false;
        bianjiTitelTvQuanxuan.setText("全选");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mail_fzpersionlist;
    }    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled; a cancelled child screen changes nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Expects the picked people as a serializable list under the list key in the
                    // result extras.
                    final ArrayList<PersionModle> copypersion = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                    JSONObject jsone = new JSONObject();
                    try {
                        jsone.put("AddressBookGroupId", getIntent().getStringExtra("AddressBookGroupId"));
                        JSONArray j = new JSONArray();
                        // Only each picked person's getId goes into UserIds; for example, two
                        // picked people give a two-element array.
                        for (int i = 0; i < copypersion.size(); i++) {
                            j.put(copypersion.get(i).getId());
                        }
                        jsone.put("UserIds", j);
                        showLoading();
                        // Tagged with this activity, so OkGo can find the request by that tag.
                        OkGo.<String>post("https://api.example/api/app/address-book-group/add-address-book-user").tag(this)
                                .upJson(jsone)
                                .headers("Authorization", token)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissLoading();
                                        // Here the status is read from the raw response; on 200 a
                                        // toast confirms the add and getDate reloads the whole
                                        // list so the new members show up in sorted order.
                                        if (response.getRawResponse().code() == 200) {
                                            ToastUtils.show("添加成功");
                                            getDate();
                                        } else {
                                            // Any other status hands the raw body to
                                            // showErrorToast.
                                            showErrorToast(response.body());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                        // A failed request also shows a generic server-error
                                        // toast.
                                        showToast("服务器错误");
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10004:
                    // a person picked in the search goes on to this screen's caller
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 10003:
                    //移动
                    setResult(RESULT_OK);
                    bianJi(false);
                    getDate();
                    break;
                default:
                    break;
            }
        }
    }
}
