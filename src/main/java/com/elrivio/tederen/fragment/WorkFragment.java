package com.elrivio.tederen.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.ApprovalResultActivity;
import com.elrivio.tederen.activity.CopyToMeActivity;
import com.elrivio.tederen.activity.MyLaunchApprovalActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiActivity;
import com.elrivio.tederen.activity.work.DividerItemDecoration2;
import com.elrivio.tederen.activity.work.WorkDetailsActivity;
import com.elrivio.tederen.activity.work.adapter.WorkGridAdapter;
import com.elrivio.tederen.activity.work.model.FootModle;
import com.elrivio.tederen.activity.work.model.NewNumberModle;
import com.elrivio.tederen.activity.work.model.WorkGridModel;
import com.elrivio.tederen.activity.work.model.WorkNumberModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Work tab: a three-column grid of process entries, up to three report tiles, and approval
 * counters with unread badges.
 */
public class WorkFragment extends MyFragment {
    @BindView(R.id.fl_sp)
    FrameLayout flSp;
    @BindView(R.id.fl_fq)
    FrameLayout flFq;
    @BindView(R.id.fl_cs)
    FrameLayout flCs;
    @BindView(R.id.fl_cwsj)
    FrameLayout flCwsj;
    @BindView(R.id.fl_cbsj)
    FrameLayout flCbsj;
    @BindView(R.id.fl_rssj)
    FrameLayout flRssj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.wdsp_number)
    TextView wdspNumber;
    @BindView(R.id.wfqd_number)
    TextView wfqdNumber;
    @BindView(R.id.cswd_number)
    TextView cswdNumber;
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.cwsjimg)
    ImageView cwsjimg;
    @BindView(R.id.cwsjtt)
    TextView cwsjtt;
    @BindView(R.id.cbsjimg)
    ImageView cbsjimg;
    @BindView(R.id.cbsjtt)
    TextView cbsjtt;
    @BindView(R.id.rssjtt)
    TextView rssjtt;
    @BindView(R.id.rssjimg)
    ImageView rssjimg;
    @BindView(R.id.bb_lay)
    LinearLayout bbLay;
    /**
     * Shared with workGridAdapter by reference; getData appends to this same list and then
     * notifies the adapter, so it must never be replaced after initData.
     */
    List<WorkGridModel> datas;
    WorkGridAdapter workGridAdapter;
    /**
     * Stays null until the first flow/count response parses; the approval, launch and copy-to-me
     * tiles ignore taps until then.
     */
    WorkNumberModle numberModle;
    NewNumberModle newNumberModle;
    /**
     * Appended on every getFootData response and never cleared.
     */
    List<FootModle> footModles = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        TranslucentStatusUtil.initState(getActivity(), flTittle);
    }

    /**
     * The process grid and the report tiles load once here, while the counters reload on every
     * resume.
     */
    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(),
                R.drawable.decoration_style, R.dimen.dp_1));
        // The adapter gets the same list instance that getData fills later.
        workGridAdapter = new WorkGridAdapter(datas);
        workGridAdapter.setEnableLoadMore(false);
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item named 会议 opens its own screen; every other item opens the detail screen
                // with its id.
                if (datas.get(i).getName().equals("会议")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), HuiyiActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    // The id travels as a string, e.g. 7 becomes "7".
                    intent.putExtra("id", datas.get(i).getId() + "");
                    intent.setClass(getContext(), WorkDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(workGridAdapter);
        getData();
        getFootData();
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Counts are refetched on each resume, so coming back from a detail screen shows current
     * numbers.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNumber();

        getnewNumber();
    }

    /**
     * Loads the process list into the grid, appending each parsed element to datas.
     */
    private void getData() {
        OkGo.<String>get("https://app.example/api/app/process")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any code other than 200 goes to the error branch.
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    WorkGridModel model = new Gson().fromJson(jsonArray.get(i).toString(), WorkGridModel.class);
                                    datas.add(model);
                                }
                                // Reached only if every element parsed; an exception skips the
                                // refresh.
                                workGridAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Gson yields null for an empty body, in which case no toast is shown.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fills the report tiles and shows or hides their container depending on whether any reports
     * came back.
     */
    private void getFootData() {
        OkGo.<String>post("https://app.example/api/app/app-report/list")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());

                                // An empty array hides the whole report row.
                                if (jsonArray.length() == 0){
                                    bbLay.setVisibility(View.GONE);
                                }else {
                                    bbLay.setVisibility(View.VISIBLE);
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FootModle model = new Gson().fromJson(jsonArray.get(i).toString(), FootModle.class);
                                    footModles.add(model);

                                    // Only the first three reports are bound, in order, to the
                                    // cwsj, cbsj and rssj tiles; any later ones stay only in
                                    // footModles.
                                    if (i == 0) {
                                        Glide.with(getActivity())
                                                .load(model.getIocUrl())
                                                .into(cwsjimg);
                                        cwsjtt.setText(model.getTitle());
                                    } else if (i == 1) {
                                        Glide.with(getActivity())
                                                .load(model.getIocUrl())
                                                .into(cbsjimg);
                                        cbsjtt.setText(model.getTitle());
                                    } else if (i == 2) {
                                        Glide.with(getActivity())
                                                .load(model.getIocUrl())
                                                .into(rssjimg);
                                        rssjtt.setText(model.getTitle());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Only stores the counts; nothing is drawn here, they are read when a tile is tapped.
     */
    public void getNumber() {
        OkGo.<String>get("https://app.example/api/app/flow/count")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                numberModle = new Gson().fromJson(response.body(), WorkNumberModle.class);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Updates the three unread badges from one response.
     */
    public void getnewNumber() {
        OkGo.<String>get("https://app.example/api/app/user/user-uread-count")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                newNumberModle = new Gson().fromJson(response.body(), NewNumberModle.class);

                                // A badge shows only when its count is above zero, so 3 shows "3"
                                // while 0 hides the badge. The text is set either way.
                                wdspNumber.setVisibility(newNumberModle.getFlowAuditUReadCount() > 0 ? View.VISIBLE : View.GONE);
                                wdspNumber.setText(newNumberModle.getFlowAuditUReadCount() + "");

                                cswdNumber.setVisibility(newNumberModle.getFlowCcUReadCount() > 0 ? View.VISIBLE : View.GONE);
                                cswdNumber.setText(newNumberModle.getFlowCcUReadCount() + "");

                                wfqdNumber.setVisibility(newNumberModle.getFlowSendUReadCount() > 0 ? View.VISIBLE : View.GONE);
                                wfqdNumber.setText(newNumberModle.getFlowSendUReadCount() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Only fl_sp, fl_fq, fl_cs and fl_cwsj have cases, so taps on the other bound views do nothing
     * here.
     */
    @OnClick({R.id.fl_sp, R.id.fl_fq, R.id.fl_cs, R.id.fl_cwsj, R.id.fl_cbsj, R.id.fl_rssj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_sp:
                if (numberModle != null) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "sp");
                    // A positive count is wrapped in full-width brackets, e.g. 5 becomes "（5）".
                    // Zero or below sends an empty string.
                    intent.putExtra("DSP", numberModle.getMyCheckingCount() > 0 ? "（" + numberModle.getMyCheckingCount() + "）" : "");
                    intent.putExtra("YSP", numberModle.getMyCheckedCount() > 0 ? "（" + numberModle.getMyCheckedCount() + "）" : "");
                    intent.setClass(getActivity(), ApprovalResultActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.fl_fq:
                if (numberModle != null) {
                    Intent intent = new Intent();
                    // The DSP and YSP keys are reused for the submitted counts, so the receiving
                    // screen reads the same extras for both types.
                    intent.putExtra("type", "fq");
                    intent.putExtra("DSP", numberModle.getSubmittedCheckingCount() > 0 ? "（" + numberModle.getSubmittedCheckingCount() + "）" : "");
                    intent.putExtra("YSP", numberModle.getSubmittedCheckedCount() > 0 ? "（" + numberModle.getSubmittedCheckedCount() + "）" : "");
                    intent.setClass(getActivity(), MyLaunchApprovalActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.fl_cs:
                if (numberModle != null) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "cs");
                    // Copy-to-me uses its own keys, CSWD for unread and CSALL for all.
                    intent.putExtra("CSWD", numberModle.getCcUnreadCount() > 0 ? "（" + numberModle.getCcUnreadCount() + "）" : "");
                    intent.putExtra("CSALL", numberModle.getCcAllCount() > 0 ? "（" + numberModle.getCcAllCount() + "）" : "");
                    intent.setClass(getActivity(), CopyToMeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fl_cwsj:
                // Opens a fixed web address. It does not depend on numberModle or on the report
                // data shown on this tile.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:8088/province");
                startActivity(intent);
                break;
        }
    }
}
