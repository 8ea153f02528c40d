/*
 * Lets the user book hourly slots in a room whose id and title arrive in the launching intent,
 * then posts the booking with attachments and a list of people. initDatas builds a local grid of
 * days, each with eleven hourly slots, in datas, and getData then marks the slots the server
 * reports as booked as unselectable. Each slot toggle rebuilds listdays, the merged time ranges
 * shown on screen, and uplistdays, the per-hour entries that updata sends. Attachments reach
 * fjDatas through uploads or picker screens, and people reach csDatas through onActivityResult.
 * Submitting needs at least one chosen range and non-empty huiyizhuti text.
 */
package com.elrivio.tederen.activity.huiyi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.view.Window;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.huiyi.adapter.ChoseHuiyichosetimeAdapter;
import com.elrivio.tederen.activity.huiyi.adapter.ChoseHuiyishiAdapter;
import com.elrivio.tederen.activity.huiyi.modle.ChoseHYModle;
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

public class ChoseHuiyiActivity extends MyActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.huiyimiaoshu)
    EditText huiyimiaoshu;
    @BindView(R.id.huiyizhuti)
    EditText huiyizhuti;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chose_fj)
    ImageView choseFj;
    @BindView(R.id.recyclerViewfj)
    RecyclerView recyclerViewfj;
    @BindView(R.id.chose_sp)
    ImageView choseSp;
    @BindView(R.id.recyclerViewry)
    RecyclerView recyclerViewry;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * One entry per day title, each holding an eleven-slot daylist where index j covers hour j+8
     * to j+9; both server booking marks and user checks are stored here.
     */
    List<MyChosehuiyiModle> datas;
    ChoseHuiyishiAdapter choseHuiyishiAdapter;
    @BindView(R.id.isgone)
    TextView isgone;
    @BindView(R.id.recyclerViewtime)
    RecyclerView recyclerViewtime;
    ChoseHuiyichosetimeAdapter choseHuiyichosetimeAdapter;
    List<String> choseTimeS;
    ChoseHYModle choseHYModle;
    public int id;//会议室id
    /**
     * Merged contiguous ranges per day, rebuilt by getChoseTimes; it stays null until the first
     * slot toggle, and the submit check treats null the same as empty.
     */
    List<MyChoseDaysModle> listdays;
    MyChoseDaysModle modle;
    /**
     * One entry per individual checked hour, rebuilt alongside listdays; updata turns each entry
     * into one Orders string, so a three-hour range sends three entries.
     */
    List<MyChoseDaysModle> uplistdays;
    MyChoseDaysModle myChoseDaysModle;
    FJListNewAdapter fjListAdapter;
    /**
     * Attachments sent as flowAttachments; uploads and the collection and note pickers add to it,
     * and the remove click set up in initChosetime takes entries away.
     */
    List<MyLauchDetailsModle.FlowAttachmentsBean> fjDatas = new ArrayList<>();
    /**
     * People whose ids are sent as UserIds; request 10006 fills it without repeating an id that is
     * already present.
     */
    List<PersionModle> csDatas = new ArrayList<>();
    Dialog enclosureDialog;
    CSrListAdapter csrListAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yuyuehuiyi;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        datas = new ArrayList<>();
        choseTimeS = new ArrayList<>();
        StatusBarUtils.setStatusBar(Color.parseColor("#5576ab"), this);
        // Defaults to 0 when the extra is missing; the value is used in the paths of both the
        // bookings request and the order request.
        id=getIntent().getIntExtra("id",0);
        title.setText(getIntent().getStringExtra("title")) ;
        // initDatas must run before the slot adapter is built and before getData, since both read
        // the day grid it fills into datas.
        initDatas();
        initChosetime();
        recyclerViewtime.setFocusable(false);
        ((SimpleItemAnimator) recyclerViewtime.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewtime.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Days scroll sideways in this list, while the chosen-ranges list above keeps the default
        // vertical layout.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        // The slot adapter is built on datas, so the user sees an edit to datas only after a
        // notify call.
        choseHuiyishiAdapter = new ChoseHuiyishiAdapter(datas);
        choseHuiyishiAdapter.setEnableLoadMore(false);
        choseHuiyishiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each of time_1 to time_11 maps to daylist index 0 to 10, so time_3 flips the
                // 10:00 to 11:00 slot. A slot whose canChose is false ignores the click, and each
                // accepted toggle redraws that day and recomputes the chosen ranges.
                switch (view.getId()){
                    case R.id.time_1:
                    if(datas.get(position).getDaylist().get(0).isCanChose()) {
                        datas.get(position).getDaylist().get(0).setIscheck(!datas.get(position).getDaylist().get(0).isIscheck());
                        choseHuiyishiAdapter.notifyItemChanged(position);

                        getChoseTimes();
                    }
                        break;
                    case R.id.time_2:
                        if(datas.get(position).getDaylist().get(1).isCanChose()) {
                            datas.get(position).getDaylist().get(1).setIscheck(!datas.get(position).getDaylist().get(1).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_3:
                        if(datas.get(position).getDaylist().get(2).isCanChose()) {
                            datas.get(position).getDaylist().get(2).setIscheck(!datas.get(position).getDaylist().get(2).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_4:
                        if(datas.get(position).getDaylist().get(3).isCanChose()) {
                            datas.get(position).getDaylist().get(3).setIscheck(!datas.get(position).getDaylist().get(3).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_5:
                        if(datas.get(position).getDaylist().get(4).isCanChose()) {
                            datas.get(position).getDaylist().get(4).setIscheck(!datas.get(position).getDaylist().get(4).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_6:
                        if(datas.get(position).getDaylist().get(5).isCanChose()) {
                            datas.get(position).getDaylist().get(5).setIscheck(!datas.get(position).getDaylist().get(5).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_7:
                        if(datas.get(position).getDaylist().get(6).isCanChose()) {
                            datas.get(position).getDaylist().get(6).setIscheck(!datas.get(position).getDaylist().get(6).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_8:
                        if(datas.get(position).getDaylist().get(7).isCanChose()) {
                            datas.get(position).getDaylist().get(7).setIscheck(!datas.get(position).getDaylist().get(7).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_9:
                        if(datas.get(position).getDaylist().get(8).isCanChose()) {
                            datas.get(position).getDaylist().get(8).setIscheck(!datas.get(position).getDaylist().get(8).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_10:
                        if(datas.get(position).getDaylist().get(9).isCanChose()) {
                            datas.get(position).getDaylist().get(9).setIscheck(!datas.get(position).getDaylist().get(9).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                    case R.id.time_11:
                        if(datas.get(position).getDaylist().get(10).isCanChose()) {
                            datas.get(position).getDaylist().get(10).setIscheck(!datas.get(position).getDaylist().get(10).isIscheck());
                            choseHuiyishiAdapter.notifyItemChanged(position);

                            getChoseTimes();
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(choseHuiyishiAdapter);

        // Called last, so the server bookings overlay a grid that already exists.
        getData();
    }

    /**
     * Fetches the room's existing bookings with the stored token and folds them into datas; the
     * loader is shown before the call and hidden in both callbacks.
     */
    private void getData() {
        showLoading();
        OkGo.<String>get("https://app.example/api/app/meeting/rooms/" + id).headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                choseHYModle=     new Gson().fromJson(response.body(), ChoseHYModle.class);


                // Bookings are applied only on a 200 code; any other code is parsed as an
                // ErrorResponse, and its message is shown when parsing yields an object.
                if (response.code()==200) {

                    try {
                        //遍历所有有预定的时段
                        for(int i=0;i<choseHYModle.getOrderList().size();i++) {
                            //遍历已经在Datas中的总时段
                            for(int j=0;j<datas.size();j++) {
                                //判断是否在同一天 一样在里面再看哪个时间段有预定
                                if(choseHYModle.getOrderList().get(i).getTimeKey().equals(datas.get(j).getTitle().replace("-",""))) {
                               //遍历当天预约的时段   然后在上面rec中的daylist中更换信息
                                    for (int k = 0; k < choseHYModle.getOrderList().get(i).getTimeValues().size(); k++) {
                                        // A booked hour maps to slot index hour minus 8, so 14
                                        // becomes index 6, the 14:00 to 15:00 slot. That slot
                                        // becomes unselectable, and its label is replaced by the
                                        // newTimeValues entry at the same position k. An hour
                                        // outside 8 to 18 throws inside the try, which skips the
                                        // redraw below.
                                        datas.get(j).getDaylist().get(choseHYModle.getOrderList().get(i).getTimeValues().get(k) - 8).setCanChose(false);
                                        datas.get(j).getDaylist().get(choseHYModle.getOrderList().get(i).getTimeValues().get(k) - 8).setName(choseHYModle.getOrderList().get(i).getNewTimeValues().get(k).getValue());
                                    }
                                    // Stops at the first day whose title, with hyphens removed,
                                    // equals the booking's timeKey, then moves on to the next
                                    // booking.
                                    break;
                                }
                            }
                        }
                        //根据Datas中的相关标识调整相关删除部分的颜色 包括是否禁用 内容以及是否可选
                        choseHuiyishiAdapter.notifyDataSetChanged();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    ErrorResponse errorResponse =   new Gson().fromJson(response.body(), ErrorResponse.class);
                    if(errorResponse!=null){
                        showToast(errorResponse.getMessage());
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport failure no booking marks are applied, so every slot stays
                // selectable.
                dismissLoading();
                showToast("\u670d\u52a1\u5668\u9519\u8bef");
            }

        });
    }

    @OnClick({R.id.iv_menu, R.id.iv_back, R.id.chose_fj, R.id.chose_sp, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.chose_fj:
                showchoseFJPop();
                break;
            case R.id.chose_sp:
                Intent intent = new Intent(this, WorkChoseCopyPersionActivity.class);
                // The chosen people come back through onActivityResult under request 10006.
                startActivityForResult(intent, 10006);
                break;
            case R.id.bt_submit:
                // listdays is null until a slot is first toggled, and it is empty again once every
                // check has been cleared.
                if(listdays==null||listdays.size()==0){
                    ToastUtils.show("\u8bf7\u9009\u62e9\u9884\u7ea6\u65f6\u95f4");
                    return;
                }
                if(huiyizhuti.getText().toString().equals("")){
                    ToastUtils.show("\u4f1a\u8bae\u4e3b\u9898\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                // updata reads uplistdays, fjDatas and csDatas as they stand at this moment.
                updata();

                break;
        }
    }

    /**
     * Rescans the whole grid on each toggle rather than adjusting the previous result, so both
     * output lists match the current checks.
     */
    public void getChoseTimes() {
        listdays = new ArrayList<>();
        uplistdays = new ArrayList<>();
        Log.e("datas", "" + datas.size());
        for (int i = 0; i < datas.size(); i++) {
            List<Integer> indexlist = new ArrayList<>();

            for (int j = 0; j < datas.get(i).getDaylist().size(); j++) {
                // Indexes are collected in ascending order, and the run grouping below relies on
                // that order.
                if (datas.get(i).getDaylist().get(j).isIscheck()) {
                    indexlist.add(j);
                    modle = new MyChoseDaysModle();
                    modle.setStartTime(datas.get(i).getDaylist().get(j).getStime());
                    modle.setEndTime(datas.get(i).getDaylist().get(j).getEtime());
                    modle.setMonth(datas.get(i).getTitle());
                    uplistdays.add(modle);
                }
            }
            if (indexlist.size() > 0) {
                Log.e("indexs", indexlist + "");
                List<List<Integer>> idexlists = new ArrayList<List<Integer>>();
                List<Integer> idexlist = new ArrayList<Integer>();
                idexlist.add(indexlist.get(0));
                idexlists.add(idexlist);
                int index = 0;//idexlists的下标
                // Splits the sorted indexes into runs of consecutive values: checked 0, 1, 2 and 5
                // give the runs [0,1,2] and [5], with index tracking the run being extended.
                for (int k = 1; k < indexlist.size(); k++) {
                    if (indexlist.get(k) - indexlist.get(k - 1) == 1) {
                        idexlists.get(index).add(indexlist.get(k));
                    } else {
                        List<Integer> indexlist1 = new ArrayList<Integer>();
                        indexlist1.add(indexlist.get(k));
                        idexlists.add(indexlist1);
                        index++;
                    }
                }
                Log.e("idexlists.length=", idexlists.size() + "");
                for (int k = 0; k < idexlists.size(); k++) {
                    Log.e("idexlist" + k, idexlists.get(k) + "");
                }
                // Each run becomes one range from the start of its first slot to the end of its
                // last, so the runs above show as 08:00 to 11:00 and 13:00 to 14:00 under the day
                // title.
                for (int k = 0; k < idexlists.size(); k++) {
                    myChoseDaysModle = new MyChoseDaysModle();
                    myChoseDaysModle.setMonth(datas.get(i).getTitle());
                    myChoseDaysModle.setStartTime(datas.get(i).getDaylist().get(idexlists.get(k).get(0)).getStime());
                    myChoseDaysModle.setEndTime(datas.get(i).getDaylist().get(idexlists.get(k).get(idexlists.get(k).size() - 1)).getEtime());
                    listdays.add(myChoseDaysModle);
                }

            }
        }
        // A fresh adapter is attached on every call instead of updating the old adapter's data.
        choseHuiyichosetimeAdapter = new ChoseHuiyichosetimeAdapter(listdays);
        choseHuiyichosetimeAdapter.setEnableLoadMore(false);
        recyclerViewtime.setAdapter(choseHuiyichosetimeAdapter);
    }

    public void initChosetime() {


        // Sets up the attachment and people lists, not the time list; both lists scroll sideways.
        recyclerViewfj.setFocusable(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewfj.setLayoutManager(manager1);
        fjListAdapter = new FJListNewAdapter(fjDatas);
        fjListAdapter.openLoadAnimation();
        fjListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view of an attachment row removes that row's attachment
                // from the adapter.
                fjListAdapter.remove(position);
            }
        });
        recyclerViewfj.setAdapter(fjListAdapter);

        recyclerViewry.setFocusable(false);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewry.setLayoutManager(manager2);
        csrListAdapter = new CSrListAdapter(csDatas);
        csrListAdapter.openLoadAnimation();
        csrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In the same way, a child click removes the tapped person from the people
                // adapter.
                csrListAdapter.remove(position);
            }
        });
        recyclerViewry.setAdapter(csrListAdapter);
    }

    public void initDatas() {
        // Each returned date string becomes one day title, and its hyphen-free form is what
        // booking timeKeys are matched against.
        List<String> dateLists = DateUtils.getSevendate(30);
        for (int i = 0; i < dateLists.size(); i++) {
            MyChosehuiyiModle modle = new MyChosehuiyiModle();
            modle.setTitle(dateLists.get(i));
            List<MyChosehuiyiModle.dayDataModle> modles = new ArrayList<>();
            // Builds eleven hourly slots covering 08:00 to 19:00. Only the first two start hours
            // and the first end hour need a leading zero, which gives 08:00-09:00, 09:00-10:00,
            // then 10:00-11:00 up to 18:00-19:00.
            for (int j = 0; j < 11; j++) {
                MyChosehuiyiModle.dayDataModle modle1 = new MyChosehuiyiModle.dayDataModle();
                if (j == 0) {
                    modle1.setStime("0" + (j + 8) + ":00");
                    modle1.setEtime("0" + (j + 9) + ":00");
                } else if (j == 1) {
                    modle1.setStime("0" + (j + 8) + ":00");
                    modle1.setEtime((j + 9) + ":00");
                } else {
                    modle1.setStime((j + 8) + ":00");
                    modle1.setEtime((j + 9) + ":00");
                }

                // Every slot starts free and unchecked; getData later clears canChose on the
                // booked ones.
                modle1.setCanChose(true);
                modle1.setIscheck(false);
                modles.add(modle1);
            }

            modle.setDaylist(modles);
            datas.add(modle);
        }
    }

    /**
     * Shows a bottom sheet whose options each close it first and then open a source: camera or
     * gallery under 10002, collection under 10003, note under 10004, and a single local file under
     * 10020.
     */
    private void showchoseFJPop() {
        enclosureDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);
        TextView takePhoto = inflate.findViewById(R.id.take_photo);
        takePhoto.setOnClickListener(view1 -> {
            enclosureDialog.dismiss();
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(10002);


        });

        TextView fromAlbum = inflate.findViewById(R.id.from_album);
        fromAlbum.setOnClickListener(view -> {
            enclosureDialog.dismiss();

            // Gallery picks are limited to one to nine images, and all of them return together to
            // be uploaded as one batch.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9)
                    .cropCompressQuality(90)
                    .forResult(10002);


        });

        TextView fromCollection = inflate.findViewById(R.id.from_collection);
        fromCollection.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            startActivityForResult(new Intent(this, AddCollectionChoseBianjiActivity.class), 10003);

        });
        TextView fromNote = inflate.findViewById(R.id.from_note);
        fromNote.setOnClickListener(view -> {
            enclosureDialog.dismiss();
            startActivityForResult(new Intent(this, AddBijiChoseBianjiActivity.class), 10004);

        });
        TextView localFile = inflate.findViewById(R.id.local_file);
        localFile.setOnClickListener(view -> {

            enclosureDialog.dismiss();
            // Single-file mode with at most one item; the size setting matches the 2000 MB limit
            // that upFile enforces.
            new LFilePicker()
                    .withActivity(this)
                    .withRequestCode(10020)
                    .withMutilyMode(false)//模式,默认单选
                    .withStartPath("/storage/emulated/0")//指定初始显示路径
                    .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                    .withFileSize(2000 * 1024 * 1024)//指定文件大小为2000M
                    .withMaxNum(1)
                    .withNotFoundBooks("\u8bf7\u9009\u62e9\u6587\u4ef6")//没有找到文件的提示信息
                    .withTitle("\u9009\u62e9\u6587\u4ef6")
                    .start();

        });
        TextView cancel = inflate.findViewById(R.id.cancal);
        cancel.setOnClickListener(view -> {
            enclosureDialog.dismiss();
        });
        enclosureDialog.setContentView(inflate);
        // Widening the inflated root to the screen width makes the sheet span the full bottom
        // edge.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        Window window = enclosureDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        enclosureDialog.show();

    }

    /**
     * Uploads every path in one multipart request under the file field, after checking each file
     * in turn; one failing path or one oversize file cancels the whole batch before anything is
     * sent.
     */
    public void upFile(List<String> path) {

        showLoading();
        Log.e("path:", path.get(0));
        List<File> files = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            File file = null;
            try {
                file = new File(path.get(i));
            } catch (Exception e) {
                ToastUtils.show("\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25");
                dismissLoading();
                return;
            }
            // 2000 * 1024 * 1024 is 2,097,152,000 bytes, which still fits in int range; a missing
            // file reports length 0 and passes this check.
            if (file.length() > 2000 * 1024 * 1024) {
                ToastUtils.show("\u6682\u65f6\u53ea\u652f\u63012G\u4ee5\u5185\u7684\u6587\u4ef6");
                dismissLoading();
                return;
            }
            files.add(file);
        }

        OkGo.<String>post("https://app.example/api/app/file/uploads").headers("Authorization", token).addFileParams("file", files).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();


                if (response.code() == 200) {

                    try {
                        // The body is a JSON array with one object per uploaded file.
                        JSONArray jsonArray = new JSONArray(response.body());
                        List<FjModle> fileModleList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FjModle modle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                            fileModleList.add(modle);
                        }
                        for (int i = 0; i < fileModleList.size(); i++) {
                            MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                            bean.setSize(fileModleList.get(i).getSize());
                            bean.setSoureId(fileModleList.get(i).getFileId());
                            bean.setTitle(fileModleList.get(i).getFileName());
                            bean.setUrl(fileModleList.get(i).getAbsolutePath());
                            // Uploaded files are tagged with source type 300, the same value that
                            // marks file entries among collection items in onActivityResult.
                            bean.setSoureTypeId(300);
                            // New uploads are appended after existing attachments, so several
                            // uploads accumulate.
                            fjDatas.add(bean);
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
                // Progress is only logged; the loader stays up until the request finishes.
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
     * Builds the order body from the current selection state and posts it to the room's order
     * action.
     */
    public void updata() {
        JSONObject jsonObject = new JSONObject();
        try {
            //初始化Orders
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < uplistdays.size(); i++) {

                // Each checked hour sends one string made of its day title, a space and its start
                // time, such as the title followed by " 09:00"; the merged ranges are for display
                // only.
                jsonArray.put(uplistdays.get(i).getMonth() + " " + uplistdays.get(i).getStartTime());
            }
            jsonObject.put("Orders", jsonArray);
            //初始化flowAttachments
            JSONArray jsonArray1 = new JSONArray();
            for (int i = 0; i < fjDatas.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("Title", fjDatas.get(i).getTitle());
                jsonObject1.put("SoureTypeId", fjDatas.get(i).getSoureTypeId());
                jsonObject1.put("SoureId", fjDatas.get(i).getSoureId());
                jsonObject1.put("Url", fjDatas.get(i).getUrl());
                jsonObject1.put("Title", fjDatas.get(i).getTitle());
                jsonObject1.put("Size", fjDatas.get(i).getSize());
                jsonArray1.put(jsonObject1);
            }
            jsonObject.put("flowAttachments", jsonArray1);
            //初始化userIds
            JSONArray jsonArray2 = new JSONArray();
            for (int i = 0; i < csDatas.size(); i++) {

                // Only the ids of the chosen people are sent.
                jsonArray2.put(csDatas.get(i).getId());
            }
            jsonObject.put("UserIds", jsonArray2);
            // The huiyizhuti and huiyimiaoshu texts are trimmed before they are sent as Name and
            // Description.
            jsonObject.put("Name", huiyizhuti.getText().toString().trim());
            jsonObject.put("Description", huiyimiaoshu.getText().toString().trim());
            showLoading();
            // The request is tagged with this activity, so OkGo can find it by that tag.
            PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/meeting/rooms/" + id + "/actions/order").tag(this).upJson(jsonObject).headers("Authorization", token);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();

                    // Only HTTP 200 counts as success: the caller gets RESULT_OK and the screen
                    // closes, while other codes show the body through showErrorToast.
                    if (response.getRawResponse().code() == 200) {
                        showToast("\u63d0\u4ea4\u6210\u529f");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        showErrorToast(response.body());
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    showToast("\u670d\u52a1\u5668\u9519\u8bef");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:

                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Camera and gallery results both arrive here, and their local paths go to
                    // upFile as one batch.
                    List<String> pathlist = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        pathlist.add(selectList.get(i).getPath());
                    }
                    upFile(pathlist);
                    break;
                case 10020:
                    if (data != null) {
                        // LFilePicker returns the chosen paths under the paths extra.
                        List<String> list = data.getStringArrayListExtra("paths");
                        upFile(list);
                    }
                    break;
                case 10003:
                    if (data != null) {
                        ArrayList<MyStoreBean.ItemsBean> list = new ArrayList<>();
                        Bundle bundle = data.getExtras();
                        list = (ArrayList<MyStoreBean.ItemsBean>) bundle.getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            // Items with attributeValue 2 are skipped, and a URL and size are
                            // copied only for collection type 300.
                            if(list.get(i).getAttributeValue()!=2) {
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
                    }
                    break;
                case 10006:

                    if (data != null) {
                        ArrayList<PersionModle> list = new ArrayList<>();
                        Bundle bundle = data.getExtras();
                        list = (ArrayList<PersionModle>) bundle.getSerializable("list");
                        // The size is taken before adding, so new people are checked only against
                        // those present before this result, not against each other.
                        int listsize =csDatas.size();
                        for(int i=0;i<list.size();i++){
                            boolean ischong=false;
                            for(int j=0;j<listsize;j++){
                                if(csDatas.get(j).getId().equals(list.get(i).getId())){
                                    ischong=true;
                                    break;
                                }
                            }
                            if(!ischong){
                                csDatas.add(list.get(i));
                            }
                        }
                        csrListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10004:
                    if (data != null) {
                        ArrayList<MyNoteBean.ItemsBean> list = new ArrayList<>();
                        Bundle bundle = data.getExtras();
                        list = (ArrayList<MyNoteBean.ItemsBean>) bundle.getSerializable("list");
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).getAttributeValue()!=2) {
                                // Note attachments carry a title, middleId and folderType but no
                                // URL or size.
                                MyLauchDetailsModle.FlowAttachmentsBean bean = new MyLauchDetailsModle.FlowAttachmentsBean();
                                bean.setTitle(list.get(i).getTitle());
                                bean.setSoureId(list.get(i).getMiddleId());
                                bean.setSoureTypeId(list.get(i).getFolderType());
                                fjDatas.add(bean);
                                fjListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }

        }
    }
}
