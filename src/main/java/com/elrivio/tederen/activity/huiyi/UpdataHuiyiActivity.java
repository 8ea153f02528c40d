/*
 * Lets the user edit an existing meeting booking: pick hourly slots across a list of days, set the
 * topic and description, manage attachments and participants, then submit the changes. On start,
 * initWidget builds an empty slot grid (initDatas) and the attachment and participant lists
 * (initChosetime). getData then loads the meeting and overlays its state onto that grid. Every
 * slot toggle calls getChoseTimes, which rebuilds both the merged display ranges and the per-hour
 * submission list. Attachments arrive from camera, gallery, notes, collections or local files
 * through onActivityResult, with files uploaded first by upFile. The submit button validates the
 * form and posts everything through updata.
 */
package com.elrivio.tederen.activity.huiyi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.huiyi.adapter.ChoseHuiyichosetimeAdapter;
import com.elrivio.tederen.activity.huiyi.adapter.ChoseHuiyishiAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyiDetalsModle;
import com.elrivio.tederen.activity.huiyi.modle.MyChoseDaysModle;
import com.elrivio.tederen.activity.huiyi.modle.MyChosehuiyiModle;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.adapter.CSrListAdapter;
import com.elrivio.tederen.activity.work.adapter.FJListNewAdapter;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.work.model.MyLauchDetailsModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.DateUtils;
import com.elrivio.tederen.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for changing a meeting's rooms slots, attachments and participants. The slot grid,
 * attachment list and participant list are plain fields shared between the UI callbacks, the
 * network callbacks and onActivityResult.
 */
public class UpdataHuiyiActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.isgone)
    TextView isgone;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.recyclerViewtime)
    RecyclerView recyclerViewtime;
    /**
     * One entry per day, each holding 11 hourly slots; the day adapter renders this list directly
     * and every toggle edits it in place.
     */
    List<MyChosehuiyiModle> datas;
    ChoseHuiyishiAdapter choseHuiyishiAdapter;
    ChoseHuiyichosetimeAdapter choseHuiyichosetimeAdapter;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recyclerViewfj)
    RecyclerView recyclerViewfj;
    @BindView(R.id.recyclerViewry)
    RecyclerView recyclerViewry;
    @BindView(R.id.chose_fj)
    ImageView choseFj;
    @BindView(R.id.chose_sp)
    ImageView choseSp;
    @BindView(R.id.huiyimiaoshu)
    EditText huiyimiaoshu;
    @BindView(R.id.huiyizhuti)
    EditText huiyizhuti;

    /**
     * Scratch holder reused by getChoseTimes for each merged range it appends to listdays.
     */
    MyChoseDaysModle myChoseDaysModle;
    /**
     * Merged runs of consecutive checked hours per day, used only for the on-screen summary; stays
     * null until getChoseTimes first runs.
     */
    List<MyChoseDaysModle> listdays;
    /**
     * One entry per individually checked hour, which updata turns into the Orders array sent to
     * the server.
     */
    List<MyChoseDaysModle> uplistdays;
    /**
     * Scratch holder reused by getChoseTimes for each single-hour entry it appends to uplistdays.
     */
    MyChoseDaysModle modle;
    List<String> choseTimeS;
    /**
     * Bottom sheet offering the attachment sources; recreated each time it is opened.
     */
    Dialog enclosureDialog;
    /**
     * Attachments shown in recyclerViewfj and sent by updata; the adapter is built over this list,
     * and code appends here before notifying it.
     */
    List<MyLauchDetailsModle.FlowAttachmentsBean> fjDatas = new ArrayList<>();
    FJListNewAdapter fjListAdapter;
    CSrListAdapter csrListAdapter;
    /**
     * Participants shown in recyclerViewry; their ids become UserIds on submit, and merges skip
     * ids already present.
     */
    List<PersionModle> csDatas = new ArrayList<>();
    /**
     * Room whose order endpoint receives the update; read from the launching intent and 0 if
     * absent.
     */
    public int roomId;
    /**
     * Meeting being edited; used both to fetch its details and as MeetingId on submit, and 0 if
     * the intent carries no id.
     */
    public int id;

    /**
     * Last meeting details parsed from the server; kept only as the source for filling the form.
     */
    HuiyiDetalsModle choseHYModle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yuyuehuiyi;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        datas = new ArrayList<>();
        choseTimeS = new ArrayList<>();
        // Tints the status bar to the screen's header colour.
        StatusBarUtils.setStatusBar(Color.parseColor("#5576ab"), this);
        id = getIntent().getIntExtra("id", 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        title.setText(getIntent().getStringExtra("title"));
        // The grid must exist before the day adapter is created over datas, and before getData's
        // callback maps server hours onto it.
        initDatas();
        // Creates fjListAdapter and csrListAdapter; this must precede getData because its success
        // callback notifies both.
        initChosetime();
        recyclerViewtime.setFocusable(false);
        ((SimpleItemAnimator) recyclerViewtime.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewtime.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Days scroll horizontally, one column per day.
        recyclerView.setLayoutManager(manager);
        choseHuiyishiAdapter = new ChoseHuiyishiAdapter(datas);
        choseHuiyishiAdapter.setEnableLoadMore(false);
        choseHuiyishiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each view id time_1 to time_11 maps to daylist index 0 to 10, i.e. the slot
                // starting at hour index+8.
                switch (view.getId()) {
                    case R.id.time_1:
                        // Slots booked by other meetings have canChose false, so taps on them are
                        // ignored; a valid tap flips the check, redraws only that day, and
                        // recomputes the selection lists.
                        if (datas.get(position).getDaylist().get(0).isCanChose()) {
                            datas.get(position).getDaylist().get(0).setIscheck(!datas.get(position).getDaylist().get(0).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_2:
                        if (datas.get(position).getDaylist().get(1).isCanChose()) {
                            datas.get(position).getDaylist().get(1).setIscheck(!datas.get(position).getDaylist().get(1).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_3:
                        if (datas.get(position).getDaylist().get(2).isCanChose()) {
                            datas.get(position).getDaylist().get(2).setIscheck(!datas.get(position).getDaylist().get(2).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_4:
                        if (datas.get(position).getDaylist().get(3).isCanChose()) {
                            datas.get(position).getDaylist().get(3).setIscheck(!datas.get(position).getDaylist().get(3).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_5:
                        if (datas.get(position).getDaylist().get(4).isCanChose()) {
                            datas.get(position).getDaylist().get(4).setIscheck(!datas.get(position).getDaylist().get(4).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_6:
                        if (datas.get(position).getDaylist().get(5).isCanChose()) {
                            datas.get(position).getDaylist().get(5).setIscheck(!datas.get(position).getDaylist().get(5).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_7:
                        if (datas.get(position).getDaylist().get(6).isCanChose()) {
                            datas.get(position).getDaylist().get(6).setIscheck(!datas.get(position).getDaylist().get(6).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_8:
                        if (datas.get(position).getDaylist().get(7).isCanChose()) {
                            datas.get(position).getDaylist().get(7).setIscheck(!datas.get(position).getDaylist().get(7).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_9:
                        if (datas.get(position).getDaylist().get(8).isCanChose()) {
                            datas.get(position).getDaylist().get(8).setIscheck(!datas.get(position).getDaylist().get(8).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_10:
                        if (datas.get(position).getDaylist().get(9).isCanChose()) {
                            datas.get(position).getDaylist().get(9).setIscheck(!datas.get(position).getDaylist().get(9).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                    case R.id.time_11:
                        if (datas.get(position).getDaylist().get(10).isCanChose()) {
                            datas.get(position).getDaylist().get(10).setIscheck(!datas.get(position).getDaylist().get(10).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);
                            getChoseTimes();
                        }
                        break;
                }

            }
        });
        recyclerView.setAdapter(choseHuiyishiAdapter);
        getData();
    }

    /**
     * Fetches the meeting by id and fills the form; runs once at the end of initWidget, after the
     * grid and both list adapters exist.
     */
    private void getData() {
        showLoading();
        OkGo.<String>get("https://meeting.example/api/app/meeting/"+id)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed before the status check; on a non-200 status it is
                        // parsed again below as an error message.
                        choseHYModle = new Gson().fromJson(response.body(),HuiyiDetalsModle.class);
                        if (response.code() == 200) {
                            try {
                                // First pass: every slot the server reports as booked is locked
                                // and labelled with the booking's name, so other meetings cannot
                                // be selected.
                                for (int i = 0; i < choseHYModle.getOrderAllList().size(); i++) {
                                    for (int j = 0; j < datas.size(); j++) {
                                        // Day titles contain dashes that the server's timeKey
                                        // lacks, so dashes are stripped before comparing; the
                                        // inner loop stops at the first matching day.
                                        if (choseHYModle.getOrderAllList().get(i).getTimeKey().equals(datas.get(j).getTitle().replace("-",""))) {
                                            for (int k = 0; k < choseHYModle.getOrderAllList().get(i).getTimeValues().size(); k++) {
                                                // Server time values are start hours; subtracting 8
                                                // gives the grid index, so hour 8 is slot 0 and hour
                                                // 18 is slot 10. An hour outside 8..18 throws and
                                                // falls into the catch below.
                                                datas.get(j).getDaylist().get(choseHYModle.getOrderAllList().get(i).getTimeValues().get(k)-8).setCanChose(false);
                                                datas.get(j).getDaylist().get(choseHYModle.getOrderAllList().get(i).getTimeValues().get(k)-8).setName(choseHYModle.getOrderAllList().get(i).getNewTimeValues().get(k).getValue());
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Second pass: this meeting's own slots, which the first pass may
                                // have locked, are reopened and pre-checked. It must run after the
                                // first pass so the unlock wins.
                                for (int i = 0; i < choseHYModle.getOrderList().size(); i++) {
                                    for (int j = 0; j < datas.size(); j++) {
                                        if (choseHYModle.getOrderList().get(i).getTimeKey().equals(datas.get(j).getTitle().replace("-",""))) {
                                            for (int k = 0; k < choseHYModle.getOrderList().get(i).getTimeValues().size(); k++) {
                                                datas.get(j).getDaylist().get(choseHYModle.getOrderList().get(i).getTimeValues().get(k)-8).setCanChose(true);
                                                datas.get(j).getDaylist().get(choseHYModle.getOrderList().get(i).getTimeValues().get(k)-8).setIscheck(true);
                                            }
                                            break;
                                        }
                                    }
                                }
                                choseHuiyishiAdapter.notifyDataSetChanged();

                                // Copies the meeting's saved attachments into fjDatas so they are
                                // kept unless the user removes them before submitting.
                                for (int i = 0;i<choseHYModle.getFlowAttachments().size();i++) {
                                    MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                    bean.setSoureTypeId(choseHYModle.getFlowAttachments().get(i).getSoureTypeId());
                                    bean.setSoureId(choseHYModle.getFlowAttachments().get(i).getSoureId());
                                    bean.setTitle(choseHYModle.getFlowAttachments().get(i).getTitle());
                                    bean.setSize(choseHYModle.getFlowAttachments().get(i).getSize());
                                    bean.setUrl(choseHYModle.getFlowAttachments().get(i).getUrl());
                                    bean.setMinUrl(choseHYModle.getFlowAttachments().get(i).getMinUrl());
                                    fjDatas.add(bean);
                                }
                                fjListAdapter.notifyDataSetChanged();

                                // Builds listdays and uplistdays from the pre-checked slots, so
                                // submitting without changes resends the same hours.
                                getChoseTimes();

                                huiyizhuti.setText(choseHYModle.getName());
                                huiyimiaoshu.setText(choseHYModle.getDescription());

                                // Participants are stored with the user id in both id fields of
                                // PersionModle.
                                List<PersionModle> list = new ArrayList<>();
                                for (int i = 0; i < choseHYModle.getMeetingUserResults().size(); i++) {
                                    list.add(new PersionModle(choseHYModle.getMeetingUserResults().get(i).getName(), "" + choseHYModle.getMeetingUserResults().get(i).getId(), choseHYModle.getMeetingUserResults().get(i).getAvatarUrl(), "" + choseHYModle.getMeetingUserResults().get(i).getId()));
                                }
                                // Only entries present before the merge are checked for
                                // duplicates, so the list gains each loaded user whose id is not
                                // already there.
                                int saveintsize = csDatas.size();
                                for (int i = 0; i < list.size(); i++) {
                                    boolean isChose = false;
                                    for (int j = 0; j < saveintsize; j++) {
                                        if (csDatas.get(j).getId().equals(list.get(i).getId())) {
                                            isChose = true;
                                            break;
                                        }
                                    }
                                    if (!isChose)
                                        csDatas.add(list.get(i));
                                }
                                csrListAdapter.notifyDataSetChanged();
                                dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissLoading();
                                showToast("服务器错误");
                            }
                        }else {
                            dismissLoading();
                            // The error body may not parse into an ErrorResponse; a toast is shown
                            // only when it does.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(),ErrorResponse.class);
                            if (errorResponse != null)
                                showToast(errorResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("服务器错误");
                    }
                });
    }

    /**
     * Routes the header and form buttons; submit is the only branch that validates before acting.
     */
    @OnClick({R.id.chose_sp, R.id.chose_fj, R.id.bt_submit, R.id.iv_menu, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.bt_submit:
                // Checks run in order: at least one slot, then a non-empty topic, then at least
                // one participant; the first failure shows a toast and stops. listdays is still
                // null if the meeting never loaded.
                if (listdays == null || listdays.size() == 0) {
                    ToastUtils.show("请选择预约时间");
                    return;
                }
                // The topic is tested untrimmed here, although updata trims it, so a topic of only
                // spaces passes and is sent as an empty name.
                if (huiyizhuti.getText().toString().equals("")) {
                    ToastUtils.show("会议主题不能为空");
                    return;
                }
                if (csDatas.size() == 0) {
                    ToastUtils.show("请选择参会人员");
                    return;
                }
                updata();
                break;
            case R.id.chose_fj:
                showchoseFJPop();
                break;
            case R.id.chose_sp:
                // The participant picker returns its selection under request code 10006, merged in
                // onActivityResult.
                startActivityForResult(new Intent(this, WorkChoseCopyPersionActivity.class), 10006);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds both selection lists from scratch by scanning every day and slot, so it can be
     * called after any change without tracking deltas.
     */
    public void getChoseTimes() {
        listdays = new ArrayList<>();
        uplistdays = new ArrayList<>();
        Log.e("datas", datas.size() + "");
        for (int i = 0; i < datas.size(); i++) {
            List<Integer> indexs = new ArrayList<>();
            for (int j = 0; j < datas.get(i).getDaylist().size(); j++) {
                if (datas.get(i).getDaylist().get(j).isIscheck()) {
                    indexs.add(j);
                    // Each checked hour also becomes its own entry with that slot's start, end and
                    // the day title, for submission.
                    modle = new MyChoseDaysModle();
                    modle.setStartTime(datas.get(i).getDaylist().get(j).getStime());
                    modle.setEndTime(datas.get(i).getDaylist().get(j).getEtime());
                    modle.setMonth(datas.get(i).getTitle());
                    uplistdays.add(modle);
                }
            }
            if (indexs.size() > 0) {
                Log.e("indexs", indexs + "");
                // 将连续的时段合并为一组
                List<List<Integer>> idexlists = new ArrayList<>();
                List<Integer> idexlist = new ArrayList<>();
                idexlist.add(indexs.get(0));
                idexlists.add(idexlist);
                int integer = 0;
                for (int c = 1; c < indexs.size(); c++) {
                    if (indexs.get(c) - indexs.get(c - 1) == 1) {
                        idexlists.get(integer).add(indexs.get(c));
                    } else {
                        List<Integer> idexlistnew = new ArrayList<>();
                        idexlistnew.add(indexs.get(c));
                        idexlists.add(idexlistnew);
                        integer++;
                    }
                }
                Log.e("idexlists.length=", idexlists.size() + "");
                for (int k = 0; k < idexlists.size(); k++) {
                    Log.e("idexlist" + k, idexlists.get(k) + "");
                }
                // Each run becomes one range from the first slot's start to the last slot's end:
                // [0,1,2] gives 08:00 to 11:00 and [5] gives 13:00 to 14:00.
                for (int x = 0; x < idexlists.size(); x++) {
                    myChoseDaysModle = new MyChoseDaysModle();
                    myChoseDaysModle.setMonth(datas.get(i).getTitle());
                    myChoseDaysModle.setStartTime(datas.get(i).getDaylist().get(idexlists.get(x).get(0)).getStime());
                    myChoseDaysModle.setEndTime(datas.get(i).getDaylist().get(idexlists.get(x).get(idexlists.get(x).size() - 1)).getEtime());
                    listdays.add(myChoseDaysModle);
                }
            }
        }
        // A new adapter is attached on every call instead of notifying the old one, so the summary
        // list always shows the latest listdays.
        choseHuiyichosetimeAdapter = new ChoseHuiyichosetimeAdapter(listdays);
        choseHuiyichosetimeAdapter.setEnableLoadMore(false);
        recyclerViewtime.setAdapter(choseHuiyichosetimeAdapter);
    }

    /**
     * Sets up the horizontal attachment and participant lists; tapping a child view in either list
     * removes that entry from the list.
     */
    public void initChosetime() {
        recyclerViewfj.setFocusable(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewfj.setLayoutManager(manager);
        fjListAdapter = new FJListNewAdapter(fjDatas);
        fjListAdapter.openLoadAnimation();
        fjListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fjListAdapter.remove(position);
            }
        });
        recyclerViewfj.setAdapter(fjListAdapter);

        recyclerViewry.setFocusable(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewry.setLayoutManager(manager1);
        csrListAdapter = new CSrListAdapter(csDatas);
        csrListAdapter.openLoadAnimation();
        csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                csrListAdapter.remove(position);
            }
        });
        recyclerViewry.setAdapter(csrListAdapter);

    }

    //初始化数据
    public void initDatas() {
        MyChosehuiyiModle modle;
        // Builds one day entry per date string returned by DateUtils.getSevendate(30), each with
        // 11 hourly slots that start choosable and unchecked.
        List<String> sevendate = DateUtils.getSevendate(30);
        for (int i = 0; i < sevendate.size(); i++) {
            modle = new MyChosehuiyiModle();
            modle.setTitle(sevendate.get(i));
            // Eleven slots cover start hours 8 through 18, so the last slot ends at 19:00.
            int canuserday = 11;
            List<MyChosehuiyiModle.dayDataModle> daylist = new ArrayList<>();
            for (int j = 0; j < canuserday; j++) {
                MyChosehuiyiModle.dayDataModle dayDataModle = new MyChosehuiyiModle.dayDataModle();
                // Only hours below 10 get a leading zero: slot 0 is 08:00 to 09:00, slot 1 is
                // 09:00 to 10:00, and from slot 2 on the hours print as is, e.g. slot 10 is 18:00
                // to 19:00.
                if (j == 0) {
                    dayDataModle.setStime("0" + (j + 8) + ":00");
                    dayDataModle.setEtime("0" + (j + 9) + ":00");
                } else if (j == 1) {
                    dayDataModle.setStime("0" + (j + 8) + ":00");
                    dayDataModle.setEtime((j + 9) + ":00");
                } else {
                    dayDataModle.setStime((j + 8) + ":00");
                    dayDataModle.setEtime((j + 9) + ":00");
                }
                dayDataModle.setCanChose(true);
                dayDataModle.setIscheck(false);
                daylist.add(dayDataModle);
            }
            modle.setDaylist(daylist);
            datas.add(modle);
        }
    }

    /**
     * Opens a full-width bottom sheet whose options each close it and launch a source; each source
     * reports back to onActivityResult under its own request code.
     */
    private void showchoseFJPop() {
        enclosureDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);
        TextView takePhoto = contentView.findViewById(R.id.take_photo);
        TextView fromAlbum = contentView.findViewById(R.id.from_album);
        TextView fromUpCollection = contentView.findViewById(R.id.from_collection);
        TextView fromUpNOte = contentView.findViewById(R.id.from_note);
        TextView localFile = contentView.findViewById(R.id.local_file);
        TextView tv_cancal = contentView.findViewById(R.id.cancal);
        // Camera and gallery share request code 10002, so both results go through the same upload
        // path.
        takePhoto.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            PictureSelector.create(UpdataHuiyiActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(10002);
        });//拍照
        fromAlbum.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            // The gallery allows between 1 and 9 images.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9)// 最大图片选择数量
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .forResult(10002);
        });//相册
        // Collection items return under 10003 and note items under 10004; neither is uploaded,
        // they are referenced by source id.
        fromUpCollection.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            Intent intent = new Intent(this, AddCollectionChoseBianjiActivity.class);
            startActivityForResult(intent, 10003);
        });//收藏
        fromUpNOte.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            Intent intent = new Intent(this, AddBijiChoseBianjiActivity.class);
            startActivityForResult(intent, 10004);
        });//笔记
        localFile.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            // Single local file picker returning under 10020; 2000 * 1024 * 1024 is 2,097,152,000
            // bytes, which still fits in an int.
            new LFilePicker()
                    .withActivity(this)
                    .withRequestCode(10020)
                    .withMutilyMode(false)
                    .withStartPath("/storage/emulated/0")//指定初始显示路径
                    .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                    .withFileSize(2000 * 1024 * 1024)//指定文件大小为2000M
                    .withMaxNum(1)
                    .withNotFoundBooks("请选择文件")//没有找到文件的提示语
                    .withTitle("选择文件")
                    .start();
        });//本地文件
        tv_cancal.setOnClickListener(view -> {
            enclosureDialog.dismiss();
        });//取消
        enclosureDialog.setContentView(contentView);
        // Layout params exist only after setContentView, and setting the width to the screen width
        // makes the sheet span the display.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        enclosureDialog.show();
    }

    /**
     * Uploads the given local paths in one multipart request and appends each returned file as an
     * attachment. The path list must be non-empty, since the first path is logged before the loop.
     */
    public void upFile(List<String> upPaths) {
        showLoading();
        Log.e("path:", upPaths.get(0));
        List<File> pichs = new ArrayList<>();
        File file;
        for (int i = 0; i < upPaths.size(); i++) {
            try {
                file = new File(upPaths.get(i));
            } catch (Exception e) {
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // A single file over 2000 MiB aborts the whole batch before anything is sent.
            if (file.length() > 2000 * 1024 * 1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            pichs.add(file);
        }

        // All files go under the same form field name in a single request.
        OkGo.<String>post("https://meeting.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file", pichs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                List<FjModle> listB = new ArrayList<>();
                                // The server answers with a JSON array with one object per
                                // uploaded file, each mapped to an attachment with its id, name,
                                // path and size.
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    listB.add(new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class));
                                }
                                for (int j = 0; j < listB.size(); j++) {
                                    MyLauchDetailsModle.FlowAttachmentsBean fj = new MyLauchDetailsModle.FlowAttachmentsBean();
                                    fj.setSize(listB.get(j).getSize());
                                    fj.setSoureId(listB.get(j).getFileId());
                                    fj.setTitle(listB.get(j).getFileName());
                                    fj.setUrl(listB.get(j).getAbsolutePath());
                                    // Uploaded files are tagged with source type 300, the same
                                    // type this screen treats as a file when importing collection
                                    // items.
                                    fj.setSoureTypeId(300);
                                    fjDatas.add(fj);
                                }
                                fjListAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        Log.e("progress", progress.fraction + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * Serialises the current form into one JSON object and posts it to the room's order endpoint.
     * uplistdays must be non-null, which the submit checks ensure, since listdays and uplistdays
     * are rebuilt together.
     */
    public void updata() {
        JSONObject festiveJson = new JSONObject();
        try {

            JSONArray jsonArray = new JSONArray();
            // Each checked hour is sent as the day title and start time joined by a space, one
            // string per hour rather than merged ranges.
            for (int i = 0; i < uplistdays.size(); i++) {
                jsonArray.put(uplistdays.get(i).getMonth() + " " + uplistdays.get(i).getStartTime());
            }
            festiveJson.put("Orders", jsonArray);
            // Attachments are sent with their title, source type, source id, url and size; entries
            // from notes carry no url or size.
            JSONArray jsonArrayfj = new JSONArray();
            for (int i = 0; i < fjDatas.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("Title", fjDatas.get(i).getTitle());
                object.put("SoureTypeId", fjDatas.get(i).getSoureTypeId());
                object.put("SoureId", fjDatas.get(i).getSoureId());
                object.put("Url", fjDatas.get(i).getUrl());
                object.put("Title", fjDatas.get(i).getTitle());
                object.put("Size", fjDatas.get(i).getSize());
                jsonArrayfj.put(object);
            }
            festiveJson.put("flowAttachments", jsonArrayfj);
            // Participant ids are sent as the string ids stored in PersionModle.
            JSONArray jsonArrayUsers = new JSONArray();
            for (int i = 0; i < csDatas.size(); i++) {
                jsonArrayUsers.put(csDatas.get(i).getId());
            }
            festiveJson.put("UserIds", jsonArrayUsers);
            festiveJson.put("Name", huiyizhuti.getText().toString().trim());
            festiveJson.put("MeetingId", id);
            festiveJson.put("Description", huiyimiaoshu.getText().toString().trim());
            showLoading();
            // On a 200 status the screen reports RESULT_OK to its caller and closes; any other
            // status shows the server's error text and keeps the form open.
            OkGo.<String>post("https://meeting.example/api/app/meeting" + "/rooms/" + roomId + "/actions/order")
                    .tag(this)
                    .upJson(festiveJson)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.getRawResponse().code() == 200) {
                                showToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            showToast("服务器错误");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Selected or captured images are uploaded first, and become attachments only once
                // the upload succeeds.
                case 10002:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).getPath());
                    }
                    upFile(paths);
                    break;
                // Note items with attribute value 2 are skipped; the rest are referenced by middle
                // id, with their folder type as source type.
                case 10004:
                    if (data != null) {
                        List<MyNoteBean.ItemsBean> list = (List<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() == 2) continue;
                            MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                            bean.setTitle(list.get(i).getTitle());
                            bean.setSoureId(list.get(i).getMiddleId());
                            bean.setSoureTypeId(list.get(i).getFolderType());
                            fjDatas.add(bean);
                            fjListAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Collection items with attribute value 2 are skipped; only items of type 300 also
                // carry a file url and size into the attachment.
                case 10003:
                    if (data != null) {
                        List<MyStoreBean.ItemsBean> list = (List<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() == 2) continue;
                            MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                            bean.setTitle(list.get(i).getTitle());
                            bean.setSoureId(list.get(i).getCollectionDataId());
                            bean.setSoureTypeId(list.get(i).getCollectionType());
                            if (list.get(i).getCollectionType() == 300) {
                                bean.setUrl(list.get(i).getData().getFile());
                                bean.setSize(list.get(i).getData().getFileSize());
                            }
                            fjDatas.add(bean);
                            fjListAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // The local file picker returns its chosen paths under the key paths, which are
                // then uploaded.
                case 10020:
                    if (data != null) {
                        List<String> list = data.getStringArrayListExtra("paths");
                        upFile(list);
                    }
                    break;
                // Picked participants are merged, skipping ids that were already in the list
                // before this merge started.
                case 10006:
                    if (data != null) {
                        List<PersionModle> list = (List<PersionModle>) data.getExtras().getSerializable("list");
                        int size = csDatas.size();
                        for (int i = 0; i < list.size(); i++) {
                            boolean isChose = false;
                            for (int j = 0; j < size; j++) {
                                if (csDatas.get(j).getId().equals(list.get(i).getId())) {
                                    isChose = true;
                                    break;
                                }
                            }
                            if (!isChose)
                                csDatas.add(list.get(i));
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
