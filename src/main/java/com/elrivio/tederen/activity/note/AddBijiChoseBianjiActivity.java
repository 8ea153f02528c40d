/*
 * Shows a paged list of the user's notes and folders from the note search endpoint and lets the
 * user tick notes. Ticked notes collect in the static list chosepersionDatas, which is shared by
 * nested instances of this same screen. initWidget wires the adapter and requests the first page.
 * Each successful getDate appends a page to persionDatas and restores ticks from the shared list,
 * and load-more asks for the next page. Tapping a folder row opens another instance for that
 * folder. Confirming returns a copy of the selection, and an OK result from a child screen is
 * passed up the same way.
 */
package com.elrivio.tederen.activity.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.adapter.ChoseMyBijiAdapter;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddBijiChoseBianjiActivity extends MyActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.quanxuan)
    TextView quanxuan;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    /**
     * Rows backing the adapter for the current folder, in page order; cleared when page 1 arrives.
     */
    List<MyNoteBean.ItemsBean> persionDatas;
    /**
     * Last parsed search response, overwritten by every page.
     */
    MyNoteBean noticePersionListModle;
    ChoseMyBijiAdapter noticePersionAdapter;
    /**
     * Static so the parent and nested folder screens share one selection; entries are matched by
     * getId, not by identity.
     */
    public static List<MyNoteBean.ItemsBean> chosepersionDatas = new ArrayList<>();
    /**
     * Copy built on confirm, so the result carries its own list rather than the static one.
     */
    ArrayList<MyNoteBean.ItemsBean>chosedata;

    int widthPixels;
    /**
     * Folder id from the "fid" extra, 0 when absent; sent as FolderId and passed to the search
     * screen.
     */
    int getFid=0;
    int chosenunber=0;
    /**
     * True when the select-all toggle is in its "all selected" state; it sets the toggle label and
     * decides whether the next tap selects or clears.
     */
    boolean isquanxian =false;
    boolean haschose=false;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_biji;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Stays disabled until initStates runs, on resume or after a page loads.
        queding.setEnabled(false);
        TranslucentStatusUtil.initState(this,llTittle);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        //创建一个显示metrics对象
        DisplayMetrics metrics = new DisplayMetrics();
        //获取显示metrics
        wm.getDefaultDisplay().getMetrics(metrics);
        widthPixels=metrics.widthPixels;

        // A nested folder screen receives the folder name here and shows it as the heading.
        if (getIntent().getStringExtra("title")!=null){
            choseType.setText(getIntent().getStringExtra("title"));
        }
        getFid=getIntent().getIntExtra("fid",0);
        // Only a screen opened with fid 0 starts a fresh selection; nested folder screens keep the
        // parent's picks so they show as ticked.
        if (getFid==0){
            chosepersionDatas.clear();
        }

        persionDatas=new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        noticePersionAdapter =new ChoseMyBijiAdapter(persionDatas,widthPixels);
        noticePersionAdapter.openLoadAnimation();
        // This callback only flips the row's selected flag and refreshes the confirm label; it
        // does not add to or remove from chosepersionDatas.
        noticePersionAdapter.setonitemlisner(new ChoseMyBijiAdapter.onitemlisner() {
            @Override
            public void toDetails(int type, ImageView imageView, int position) {
                persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                noticePersionAdapter.notifyItemChanged(position);
                initStates();
            }
        });
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Notes with the show-select flag toggle on any child click; attribute value 2
                // marks a folder (see getDate) and goes to the switch below.
                if (persionDatas.get(position).isShowSelecte()&&persionDatas.get(position).getAttributeValue()!=2){
                    // Decided from the state before the flip: an unticked row is added, a ticked
                    // row is removed.
                    if (!persionDatas.get(position).isSelected()){
                        chosepersionDatas.add(persionDatas.get(position));
                    }else {
                        // Removes shared entries whose id matches the tapped row.
                        for (int i = 0; i < chosepersionDatas.size(); i++) {
                            if (persionDatas.get(position).getId() == chosepersionDatas.get(i).getId()){
                                chosepersionDatas.remove(i);
                            }
                        }
                    }
                    persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                    noticePersionAdapter.notifyItemChanged(position);
                    // Recomputes select-all from every loaded row; e.g. 3 rows with 2 ticked,
                    // ticking the third makes b true and the label reads 取消全选.
                    boolean b=true;
                    for (int i = 0; i < persionDatas.size(); i++) {
                        if (!persionDatas.get(i).isSelected()){
                            b=false;
                            break;
                        }
                    }
                    isquanxian=b;
                    quanxuan.setText(b ? "取消全选" : "全选");
                    initStates();
                }else {

                    // Folders and rows without the show-select flag are handled by which child
                    // view was clicked.
                    switch (view.getId()) {
                        // Same add/remove, flip and select-all recompute as the branch above.
                        case R.id.xuanzhong:
                            if (!persionDatas.get(position).isSelected()){
                                chosepersionDatas.add(persionDatas.get(position));
                            }else {
                                for (int i = 0; i < chosepersionDatas.size(); i++) {
                                    if (persionDatas.get(position).getId() == chosepersionDatas.get(i).getId()){
                                        chosepersionDatas.remove(i);
                                    }
                                }
                            }
                            persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                            noticePersionAdapter.notifyItemChanged(position);
                            boolean ispin=true;
                            for (int i = 0; i < persionDatas.size(); i++) {
                                if (!persionDatas.get(i).isSelected()){
                                    ispin=false;
                                    break;
                                }
                            }
                            isquanxian=ispin;
                            quanxuan.setText(ispin ? "取消全选" : "全选");
                            initStates();
                            break;
                        // Only folder rows open a nested instance; request code 10005 routes its
                        // result to onActivityResult.
                        case R.id.content_lay:
                            if (persionDatas.get(position).getAttributeValue()==2){
                                Intent intent = new Intent();
                                intent.putExtra("fid",persionDatas.get(position).getId());
                                intent.putExtra("title",persionDatas.get(position).getFolderName());
                                intent.setClass(AddBijiChoseBianjiActivity.this, AddBijiChoseBianjiActivity.class);
                                startActivityForResult(intent,10005);
                            }
                            break;
                    }
                }
            }
        });
        // Load-more reuses getDate with the current page, which the previous success already
        // advanced.
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);


        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes getDate replace the list instead of appending to it.
                page = 1;
                getDate();

            }
        });
        // Pull-to-refresh is turned off, so the listener above stays inactive unless refresh is
        // enabled again.
        subRefresh.setEnableRefresh(false);

        getDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStates();


    }

    /**
     * Updates the confirm label from the shared count, e.g. 3 picks show 确定(3) in blue, and none
     * shows plain 确定 in grey.
     */
    private void initStates() {
        if (chosepersionDatas.size()>0){
            queding.setEnabled(true);
            queding.setText("确定("+chosepersionDatas.size()+")");
            queding.setTextColor(Color.parseColor("#0f88eb"));
        }else {
            queding.setEnabled(true);
            queding.setText("确定");
            queding.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Posts Page, a fixed PerPage of 20 and FolderId as JSON, with the inherited token as the
     * Authorization header.
     */
    private void getDate() {
        try {
            showLoading();
            PostRequest<String> request = OkGo.post("https://api.example/api/app/note/search");
            request.upJson(new JSONObject()
                    .put("Page", page)
                    .put("PerPage", 20)
                    .put("FolderId",getFid));
            request.headers("Authorization", token);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    subRefresh.finishRefresh();
                    // The body is parsed before the status check; on a non-200 code it is parsed
                    // again as ErrorResponse for the toast.
                    noticePersionListModle = new Gson().fromJson(response.body(), MyNoteBean.class);
                    if (response.code() == 200) {
                        // A first-page response clears the old rows before appending.
                        if (page == 1) {
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                        }
                        if (null != noticePersionListModle) {
                            // Every item gets the show-select flag and a row type (attribute 2 is
                            // a folder, anything else a note). Its tick is reset, then set again
                            // if its id is in the shared selection, so picks from other pages,
                            // folders or searches reappear.
                            for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {
                                noticePersionListModle.getItems().get(i).setShowSelecte(true);
                                if (noticePersionListModle.getItems().get(i).getAttributeValue()==2){
                                    noticePersionListModle.getItems().get(i).setType(ChoseMyBijiAdapter.TYPE_FOILDER);
                                    noticePersionListModle.getItems().get(i).setSelected(false);
                                    persionDatas.add(noticePersionListModle.getItems().get(i));
                                }else {
                                    noticePersionListModle.getItems().get(i).setType(ChoseMyBijiAdapter.TYPE_WB);
                                    noticePersionListModle.getItems().get(i).setSelected(false);
                                    persionDatas.add(noticePersionListModle.getItems().get(i));
                                }
                                for (int j = 0; j < chosepersionDatas.size(); j++) {
                                    if (noticePersionListModle.getItems().get(i).getId()==chosepersionDatas.get(j).getId()){
                                        noticePersionListModle.getItems().get(i).setSelected(true);
                                    }

                                }
                            }
                            // The inserted range starts at the new size minus the page size, e.g.
                            // 20 existing rows plus 20 new gives positions 20 to 39.
                            noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                            Log.e("persionDatassiz", persionDatas.size() + "");
                            initStates();
                            // An empty page ends paging. Otherwise page advances only while loaded
                            // rows are fewer than the total. E.g. with a total of 45, pages 1 and
                            // 2 load 40 rows and page becomes 3; page 3 brings 5 rows, reaching 45
                            // and ending load-more.
                            if (noticePersionListModle.getItems().size() == 0) {
                                noticePersionAdapter.loadMoreEnd();
                            } else {
                                if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                    noticePersionAdapter.loadMoreComplete();
                                    page++;
                                } else {
                                    noticePersionAdapter.loadMoreEnd();
                                }
                            }
                        }
                    } else {
                        ErrorResponse userModel = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (userModel!=null)
                            showToast(userModel.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Load-more is marked failed and page is not advanced, so a retry requests the
                    // same page.
                    super.onError(response);
                    dismissLoading();
                    noticePersionAdapter.loadMoreFail();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_lay:
                Intent intent=new Intent(this,SearchAddBijiChoseActivity.class);
                intent.putExtra("fid",getFid);
                // The search screen gets the current folder id; request code 10002 routes its
                // result to onActivityResult.
                startActivityForResult(intent,10002);
                break;
        }
    }

    @OnClick({R.id.quanxuan, R.id.queding})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.quanxuan:
                isquanxian = !isquanxian;
                quanxuan.setText(isquanxian ? "取消全选" : "全选");

                // 先选中
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setSelected(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();

                // 再把所有加入已选
                if (isquanxian) {
                    // Adds each loaded row whose id is not already in the shared list, so pressing
                    // select-all never duplicates entries.
                    for (int i = 0; i < persionDatas.size(); i++) {
                        boolean isIn = false;
                        for (int j = 0; j < chosepersionDatas.size(); j++) {
                            if (chosepersionDatas.get(j).getId() == persionDatas.get(i).getId()) {
                                isIn = true; // 有被选中
                            }
                        }
                        if (!isIn) {
                            chosepersionDatas.add(persionDatas.get(i));
                        }
                    }
                } else { // 如果是全不选，把所有有关的删掉
                    // Clearing removes only the first matching entry for each loaded row; picks
                    // made in other folders stay.
                    for (int i = 0; i < persionDatas.size(); i++) {
                        for (int j = 0; j < chosepersionDatas.size(); j++) {
                            if (chosepersionDatas.get(j).getId() == persionDatas.get(i).getId()) {
                                chosepersionDatas.remove(j);
                                break;
                            }
                        }
                    }
                }
                initStates();
                break;
            case R.id.queding:

                // With nothing picked, confirm does nothing and the screen stays open.
                if (chosepersionDatas.size()>0){
                    chosedata=new ArrayList<>();
                    for (int i = 0; i < chosepersionDatas.size(); i++) {
                        chosedata.add(chosepersionDatas.get(i));

                    }
                    // A "chat" caller receives the copy as a JSON string under "data"; any other
                    // caller receives it as a Serializable "list".
                    if ("chat".equals(getIntent().getStringExtra("type"))){
                        Intent intent=new Intent();
                        Gson gson=new Gson();
                        String c=gson.toJson(chosedata);
                        intent.putExtra("data",c);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        Intent intent=new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", chosedata);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. An OK from search (10002) or a nested folder (10005)
        // finishes this screen too, so a pick made deep in folders returns to the first caller.
        if (resultCode == RESULT_OK) {
            if (requestCode==10002||requestCode==10005){
                // A nested folder screen is started without a "type" extra, so it answers with the
                // Serializable "list" form, which is converted here to the JSON "data" form for
                // chat callers.
                if ("chat".equals(getIntent().getStringExtra("type"))){
                    Intent intent1=new Intent();
                    Bundle bundle = data.getExtras();
                    ArrayList<MyNoteBean.ItemsBean>arrayList= (ArrayList<MyNoteBean.ItemsBean>) bundle.getSerializable("list");
                    Gson gson=new Gson();
                    String c=gson.toJson(arrayList);
                    intent1.putExtra("data",c);
                    setResult(RESULT_OK,intent1);
                    finish();
                }else{
                    // Outside chat mode the child's result intent is passed up unchanged.
                    setResult(RESULT_OK,data);
                    finish();
                }

            }
        }
    }
}
