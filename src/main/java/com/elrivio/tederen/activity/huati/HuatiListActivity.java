/*
 * Shows a paged, pull-to-refresh list of topics loaded from the server, with a popup of group
 * labels that filters the list and a set of per-row actions. initWidget creates the shared lists,
 * then starts two requests. getFZDate fills the group lists and builds the filter popup. getDate
 * loads one page into persionDatas, which the adapter shows by reference. The field page is the
 * cursor shared by refresh, load-more, filtering and result handling: setting it to 1 before
 * getDate replaces the list, and any other value appends to it. Screens started with request codes
 * 10001 to 10004 trigger a reload when they return RESULT_OK.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.adapter.HuatiListAdapter;
import com.elrivio.tederen.activity.huati.modle.FenzuguanliModle;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuHuatiModle;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.GlideSimpleLoader;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every click handler indexes persionDatas by adapter position, so the list must only change
 * together with the matching adapter notifications.
 */
public class HuatiListActivity extends MyActivity {


    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;

    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    /**
     * Stays null until the group request succeeds, and the chose_type click is ignored until then;
     * each group reload replaces it.
     */
    PopupWindow mSetPhotoPop;
    /**
     * Display texts that run parallel to fzdatas by index, plus one extra trailing management
     * label, so it always holds one more entry than fzdatas.
     */
    ArrayList<String> labels;

    /**
     * Created in initWidget; onBackPressed asks it first.
     */
    ImageWatcherHelper iwHelper;
    /**
     * Screen width in pixels, read once in initWidget and handed to the adapter.
     */
    int widthPixels;

    /**
     * Last successfully parsed page; its getItems and getTotal drive appending and the end-of-list
     * decision.
     */
    XiaozhuHuatiModle noticePersionListModle;
    /**
     * Backing list handed to the adapter by reference, so every append or clear here must be
     * followed by a notify call.
     */
    List<XiaozhuHuatiModle.ItemsBean> persionDatas;
    HuatiListAdapter noticePersionAdapter;

    @BindView(R.id.subRefresh)SmartRefreshLayout refreshLayout;
    boolean isdainji=false;
    /**
     * Group ids sent as TopicGroupIds in every list request; an empty list is sent as an empty
     * JSON array. Any 0 in it is cleared by getDate before sending.
     */
    List<Integer> TopicGroupIds;
    /**
     * Index 0 is a synthetic entry with id 0, and the server groups follow in response order, so a
     * label index maps straight to the entry at the same index here.
     */
    List<FenzuguanliModle> fzdatas;

    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;

    /**
     * Starts the screen with no extras; nothing in this class reads any.
     */
    public static void tothis(Context context){
        Intent intent=new Intent(context,HuatiListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_list;
    }

    /**
     * Lets the image watcher consume Back first; the activity only closes when the helper reports
     * that it did not handle the press.
     */
    @Override
    public void onBackPressed() {
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here: the lists are created before getFZDate and getDate run because their
     * callbacks write into them, and the adapter exists before the final getDate so the first page
     * has somewhere to land.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this,llTittle);
        TopicGroupIds=new ArrayList<>();
        labels = new ArrayList<>();
        fzdatas=new ArrayList<>();
        getFZDate();
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // Width comes from the default display's metrics, not from a measured view, so it is known
        // before layout.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        persionDatas = new ArrayList<>();

        // Turning off change animations makes the notifyItemChanged after a like rebind the row in
        // place instead of cross-fading it.
        recyclerViewPersion.setFocusable(false);
        ((SimpleItemAnimator) recyclerViewPersion.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new HuatiListAdapter(persionDatas, widthPixels);
        noticePersionAdapter.openLoadAnimation();
        // Load-more just calls getDate; the page it asks for was already advanced by the previous
        // successful response, so no paging math is needed here.
        noticePersionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDate();
            }
        }, recyclerViewPersion);

        // Opens the detail screen with the row's id and read count; request code 10003 means a
        // RESULT_OK return reloads the list from page 1.
        noticePersionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", persionDatas.get(position).getId());
                intent.putExtra("readCount",persionDatas.get(position).getReadCount());
                intent.setClass(HuatiListActivity.this, HuatiDetailsActivity.class);
                startActivityForResult(intent,10003);
            }
        });
        // Routes taps on child views inside a row by view id; ids without a case do nothing.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Avatar and name share one case; the user id is sent as a String extra by
                    // concatenating it onto an empty string.
                    case R.id.head_pic:
                    case R.id.name: {
                        Intent intent = new Intent();
                        intent.putExtra("id", "" + persionDatas.get(position).getUserId());
                        intent.setClass(HuatiListActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.zhuanfa:
                        // Builds the share dialog from the row's id, title and user name, with the
                        // fixed type 21.
                        new ShareDialog(HuatiListActivity.this, persionDatas.get(position).getId(), 21,
                                persionDatas.get(position).getTitle(), persionDatas.get(position).getUserName(),"","").show();
                        break;
                    // The like count is adjusted before the flag is flipped, so the check reads
                    // the old state: a liked row with 5 likes drops to 4 and becomes unliked, and
                    // an unliked row with 5 rises to 6. dianzan ignores the reply, so the local
                    // value stays until the next reload.
                    case R.id.zan:
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);
                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        noticePersionAdapter.notifyItemChanged(position);
                        dianzan(persionDatas.get(position).getId());
                        break;
                    // Passes the whole row as a Serializable under itemsBean, plus type pl,
                    // alongside the same id and read count as a plain row tap.
                    case R.id.pinglun:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemsBean", persionDatas.get(position));
                        Intent intentmn = new Intent();
                        intentmn.putExtras(bundle);
                        intentmn.putExtra("type", "pl");
                        intentmn.putExtra("id", persionDatas.get(position).getId());
                        intentmn.putExtra("readCount",persionDatas.get(position).getReadCount());
                        intentmn.setClass(HuatiListActivity.this, HuatiDetailsActivity.class);
                        startActivityForResult(intentmn,10003);
                        break;
                    // Only the first element of the row's data list is read. Its type code picks
                    // the target screen, and in most cases its String id must parse as an int for
                    // Integer.parseInt.
                    case R.id.file_lay:
                        switch (persionDatas.get(position).getData().get(0).getType()) {
                            // Type codes with no case below fall out of the switch and open
                            // nothing.
                            case 2:
                                //小组话题
                                Intent intentxz = new Intent(HuatiListActivity.this, XiaozuHuatiDetailsActivity.class);
                                intentxz.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intentxz);
                                break;
                            case 21:
                                //主题
                                Intent intent1 = new Intent(HuatiListActivity.this, HuatiDetailsActivity.class);
                                intent1.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent1);
                                break;
                            case 4:
                                //笔记
                                Intent intent4 = new Intent(HuatiListActivity.this, BijiDetailsActivity.class);
                                intent4.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent4);
                                break;
                            case 5:
                                //通知
                                Intent intent5 = new Intent(HuatiListActivity.this, NoticeDetailsActivity.class);
                                intent5.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent5);
                                break;
                            case 6:
                                //站内信
                                Intent intent6 = new Intent(HuatiListActivity.this, ZhanneixinDetailsActivity.class);
                                intent6.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent6);
                                break;
                            case 7:
                                //小组
                                Intent intent7 = new Intent();
                                intent7.putExtra("zf", "zf");
                                intent7.putExtra("xiaoZuid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent7.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent7.setClass(HuatiListActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(intent7);
                                break;
                            // The owner test compares the attached item's source user with the
                            // current userId. The owner gets CollectionActivity, and anyone else
                            // gets OtherCollectionActivity with the owner as uid. Both use request
                            // code 10002, so a RESULT_OK return reloads the list.
                            case 12:
                                //文件夹
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    Intent intent = new Intent();
                                    intent.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.setClass(HuatiListActivity.this, CollectionActivity.class);
                                    startActivityForResult(intent,10002);
                                    // Returning leaves the whole listener, which here has the same
                                    // effect as the break after the other branch.
                                    return;
                                }
                                Intent intent3 = new Intent();
                                intent3.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent3.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent3.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent3.setClass(HuatiListActivity.this, OtherCollectionActivity.class);
                                startActivityForResult(intent3,10002);
                                break;
                            // Same owner split as type 12, but started without a request code, so
                            // coming back from these screens never reloads the list.
                            case 13:
                                //笔记文件夹
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    Intent intent = new Intent();
                                    intent.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.setClass(HuatiListActivity.this, MyBijiActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                Intent intent2 = new Intent();
                                intent2.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent2.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent2.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent2.setClass(HuatiListActivity.this, OtherBijiActivity.class);
                                startActivity(intent2);
                                break;
                            // Unlike the other cases, the id is passed unparsed as a String,
                            // together with type sp and iszf true.
                            case 14:
                                //业务流程
                                Intent intent8 = new Intent();
                                intent8.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                intent8.putExtra("type", "sp");
                                intent8.putExtra("iszf", true);
                                intent8.setClass(HuatiListActivity.this, WorkMyMyLauchDetailsActivity.class);
                                startActivity(intent8);
                                break;
                            case 100:
                                //文章
                                Intent intent100 = new Intent(HuatiListActivity.this, ArticleDetailsActivity.class);
                                intent100.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent100);
                                break;
                            // An empty file path stops here with a toast instead of opening the
                            // preview.
                            case 300:
                                //文件预览
                                if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                    ToastUtils.show("文件路径有误");
                                    return;
                                }
                                // The preview gets the file path as url, the file name as title
                                // and a fixed int type of 0.
                                Intent intent21 = new Intent();
                                intent21.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                intent21.putExtra("type", 0);
                                intent21.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                intent21.setClass(HuatiListActivity.this, OpenDomnYuLanActivity.class);
                                startActivity(intent21);
                                break;
                            case 400:
                                //会议纪要
                                Intent intent400 = new Intent(HuatiListActivity.this, HuiyijiyaoDetailsActivity.class);
                                intent400.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent400);
                                break;
                            case 500:
                                //会议通知
                                Intent intent500 = new Intent(HuatiListActivity.this, HuiyiDetailsActivity.class);
                                intent500.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent500);
                                break;
                            // The three task cases open the same report screen with different type
                            // and typev values and pass nothing from the row itself.
                            case 601:
                                //发起的任务
                                Intent intent601 = new Intent(HuatiListActivity.this, BaobiaoActivity.class);
                                intent601.putExtra("type",1);
                                intent601.putExtra("typev","[1,2,3]");
                                startActivity(intent601);
                                break;
                            case 602:
                                //接收的任务
                                Intent intent602 = new Intent(HuatiListActivity.this, BaobiaoActivity.class);
                                intent602.putExtra("type",3);
                                intent602.putExtra("typev","[4,5,6]");
                                startActivity(intent602);
                                break;
                            case 603:
                                //抄送的任务
                                Intent intent603 = new Intent(HuatiListActivity.this, BaobiaoActivity.class);
                                intent603.putExtra("type",2);
                                intent603.putExtra("typev","[7,8,9]");
                                startActivity(intent603);
                                break;
                        }

                        break;
                    // Uses the folder attached to the topic, not the first data item. The owner of
                    // the topic gets MyBijiActivity, and others get OtherBijiActivity with the
                    // topic's userId as uid; both use request code 10002.
                    case R.id.fenzu:
                        if (persionDatas.get(position).getUserId() == userId) {
                            //自己的笔记
                            Intent intent = new Intent();
                            intent.putExtra("fid", persionDatas.get(position).getFolderResult().getId());
                            intent.putExtra("title", persionDatas.get(position).getFolderResult().getFolderName());
                            intent.setClass(HuatiListActivity.this, MyBijiActivity.class);
                            startActivityForResult(intent,10002);
                            return;
                        }

                        Intent intent3 = new Intent();
                        intent3.putExtra("fid", persionDatas.get(position).getFolderResult().getId());
                        intent3.putExtra("uid", persionDatas.get(position).getUserId());
                        intent3.putExtra("title", persionDatas.get(position).getFolderResult().getFolderName());
                        intent3.setClass(HuatiListActivity.this, OtherBijiActivity.class);
                        startActivityForResult(intent3,10002);
                        break;
                }
            }
        });
        // Attached only after all listeners are set, so the first bound rows already respond to
        // taps.
        recyclerViewPersion.setAdapter(noticePersionAdapter);
        // Pull-to-refresh resets the cursor to 1 so that getDate's page-1 branch clears the list
        // before adding the fresh page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                    getDate();

            }
        });
        // First page load; it runs in parallel with the group request started above.
        getDate();
    }

    // 分享Dialog
    Dialog bottomDialog;

    /**
     * Builds a bottom sheet with three forward targets. Each target gets the same id, type, name
     * and miaoshu extras and request code 10002, so a RESULT_OK return reloads the list. Each tap
     * dismisses the sheet before starting the next screen.
     */
    public void showSharedDialog(int id, int type, String title, String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout linearLayout = contentView.findViewById(R.id.zhuanfatohuati);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuatiListActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent,10002);
            }
        });
        LinearLayout tiezi = contentView.findViewById(R.id.zhuanfatobiji);
        tiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuatiListActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent,10002);
            }
        });
        LinearLayout xiaozhu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        xiaozhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuatiListActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent,10002);
            }
        });
        // Stretches the content to the full display width, then pins the window to the bottom edge
        // with the sheet animation before showing it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        //点击取消，取消dialog
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }


    /**
     * Header clicks; iv_scan is bound here but has no case in the switch.
     */
    @OnClick({R.id.iv_menu, R.id.iv_back, R.id.iv_edit, R.id.iv_scan, R.id.seach_lay, R.id.chose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Opens the editor in add mode with edittype 21; request code 10002 reloads the list
            // on RESULT_OK.
            case R.id.iv_edit:
                Intent intent5 = new Intent();
                intent5.putExtra("type", "add");
                intent5.putExtra("edittype", 21);
                intent5.setClass(HuatiListActivity.this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent5,10002);
                break;
            // Search also uses 10002, so a RESULT_OK from the search screen refreshes this list.
            case R.id.seach_lay:
                startActivityForResult(new Intent(HuatiListActivity.this, SearchHuatiActivity.class),10002);
                break;
            // Swaps in the up arrow before showing the popup; the popup's dismiss listener swaps
            // the down arrow back, however the popup closes.
            case R.id.chose_type:
                if (mSetPhotoPop == null) {
                    break;
                }
                Drawable hs = getResources().getDrawable(R.mipmap.shangla);
                choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, hs, null);
                // Drops the popup below the title area, offset by 1 dp converted to pixels.
                mSetPhotoPop.showAsDropDown(titleLay, 0, PixelTool.dpToPx(this, 1));
                break;
        }
    }

    /**
     * Builds the group filter popup from the current labels, with index 0 as the id-0 entry, the
     * server groups next and the management label last. It is called after each successful group
     * fetch, so it rebuilds the popup from scratch every time.
     */
    public void initPhotoPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_huati_title_chose, null);
        LabelsView myLabels = view.findViewById(R.id.labels);
        myLabels.setLabels(labels, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                // Only the trailing management label gets the blue outlined style.
                if (position == labels.size() - 1) {
                    label.setBackgroundResource(R.drawable.blue_stroke_bg_r2);
                    label.setTextColor(Color.parseColor("#3979d3"));
                }
                return data;
            }
        });
        myLabels.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
            @Override
            public boolean onIntercept(TextView label, Object data, boolean isSelect, boolean flag, int position) {//当点击分组管理不让变色
                // Returning true only for the last position keeps every other label selectable.
                return position == labels.size() - 1;
            }
        });
        myLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {//分组点击
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The management label closes the popup and opens group management with code
                // 10001; a RESULT_OK return refetches the groups and rebuilds this popup.
                if (position == labels.size() - 1) {
                    isdainji = false;
                    mSetPhotoPop.dismiss();
                    Intent intent1 = new Intent(HuatiListActivity.this, FenzuguanliActivity.class);
                    startActivityForResult(intent1,10001);
                } else {
                    // Rebuilds the filter from every label the view reports as selected, mapping
                    // each label index to fzdatas at the same index. For example, selected indices
                    // 1 and 3 with names A and C give ids [id1, id3] and the text A、C once the
                    // trailing separator is cut. Selecting index 0 adds id 0, which getDate turns
                    // into no filter.
                    TopicGroupIds.clear();
                    String s = "";
                    for (int i = 0; i < myLabels.getSelectLabels().size(); i++) {
                        TopicGroupIds.add(fzdatas.get(myLabels.getSelectLabels().get(i)).getId());
                        s = s + fzdatas.get(myLabels.getSelectLabels().get(i)).getName() + "、";
                    }

                    // An empty string means nothing is selected, so the title falls back to the
                    // default text instead of calling substring on an empty string.
                    if (s.length() > 0) {
                        choseType.setText(s.substring(0, s.length() - 1));
                    } else {
                        choseType.setText("全部");
                    }
                    // A new filter starts again from page 1, so the old rows are cleared rather
                    // than mixed with filtered ones.
                    page = 1;
                    getDate();
                    mSetPhotoPop.dismiss();
                }

            }
        });

        mSetPhotoPop = new PopupWindow(this);
        // The popup is given a background drawable and outside touches are enabled, so tapping
        // outside it dismisses it.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(view);
        // 设置宽和高
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable hs = getResources().getDrawable(R.mipmap.xiala);

                choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, hs, null);

            }
        });
        // Applies the size and touch settings above to the new popup.
        mSetPhotoPop.update();
    }

    /**
     * Requests one page using the current page, pagenum, group filter and token. On success it
     * appends the page and either advances page or ends load-more; on error it marks load-more as
     * failed and leaves page unchanged, so the next attempt asks for the same page. A
     * JSONException from building the body is caught below, and in that case nothing is sent.
     */
    private void getDate() {
        try {
            showLoading();
            // Any 0 in the filter means the id-0 entry was chosen, so the whole filter is dropped
            // and the title reset. For example, [0, 7] becomes [] and the list is unfiltered.
            for (int i=0;i<TopicGroupIds.size();i++){
                if (TopicGroupIds.get(i)==0){
                    TopicGroupIds.clear();
                    choseType.setText("全部");
                    break;
                }
            }
                PostRequest postRequest = OkGo.post("https://server.example/api/app/topic/list-page").
                        upJson(new JSONObject()
                                .put("Page", page)
                                .put("PerPage", pagenum)
                                .put("TopicGroupIds",new JSONArray(TopicGroupIds))
                        ).headers("Authorization", token);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the pull-to-refresh spinner whatever the status code.
                        refreshLayout.finishRefresh();
                        String listDatas = response.body();
                        // The body is parsed as a page before the status is checked; on a non-200
                        // reply it is parsed again as ErrorResponse.
                        noticePersionListModle = new Gson().fromJson(listDatas,
                                XiaozhuHuatiModle.class);
                        if (response.code() == 200) {
                            // On page 1 the old rows are removed and the adapter told before the
                            // new ones are added, so refresh and filter changes replace the list.
                            if (page == 1) {
                                persionDatas.clear();
                                noticePersionAdapter.notifyDataSetChanged();
                            }
                            if (noticePersionListModle != null) {
                                persionDatas.addAll(noticePersionListModle.getItems());
                                // The insert range starts at the new size minus the batch size: 20
                                // existing rows plus 10 new gives 30, start 20 and count 10.
                                noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() -
                                        noticePersionListModle.getItems().size(),
                                        noticePersionListModle.getItems().size());
                                Log.e("persionDatassiz", "" + persionDatas.size());
                                // An empty batch ends load-more. Otherwise, with a total of 25 and
                                // 10 per page, page 1 leaves 10 rows and page becomes 2, page 2
                                // leaves 20 rows and page becomes 3, and page 3 reaches 25, which
                                // is not below the total, so load-more ends.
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
                            dismissLoading();
                        } else {
                            dismissLoading();
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(),
                                    ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    // Resets the refresh spinner and the load-more footer so both can be triggered
                    // again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        noticePersionAdapter.loadMoreFail();
                        dismissLoading();
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the group list, which is expected as a bare JSON array, and rebuilds fzdatas and
     * labels as id-0 entry, server groups, then management label, before building the popup. If
     * the body is not a JSON array, the JSONException is caught after the lists were cleared and
     * the popup is not rebuilt.
     */
    private void getFZDate() {
        try {
            PostRequest postRequest = OkGo.post("https://server.example/api/app/topic/group").
                    headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    try {
                        // Both lists are cleared first so repeated fetches after group management
                        // do not duplicate entries.
                        fzdatas.clear();
                        labels.clear();
                        JSONArray arr = new JSONArray(response.body());
                        // The synthetic id-0 entry keeps fzdatas index-aligned with labels and is
                        // the value getDate treats as no filter.
                        FenzuguanliModle modle1=new FenzuguanliModle();
                        modle1.setId(0);
                        modle1.setName("全部");
                        fzdatas.add(modle1);
                        labels.add("全部");
                        for (int i = 0; i < arr.length(); i++) {
                            FenzuguanliModle modle=new Gson().fromJson(arr.get(i).toString(),
                                    FenzuguanliModle.class);
                            fzdatas.add(modle);
                            labels.add(modle.getName());
                        }
                        labels.add("分组管理");
                        initPhotoPop();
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
     * 点赞
     *
     * @param topic_id
     */
    private void dianzan(int topic_id) {
        // Sends the topic id with fixed AnalyzeType 1 and TypeValue 3; the same request is sent
        // for a like and an unlike. Neither callback changes the UI, so the row keeps the
        // optimistic count set by the click handler.
        try {
            PostRequest postRequest = OkGo.post("https://server.example/api/app/analyze/set").
                    upJson(new JSONObject()
                            .put("SourceId", topic_id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 3)
                    ).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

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

    /**
     * Acts only on RESULT_OK. Code 10001 refetches the groups, and codes 10002 to 10004 reload the
     * list from page 1. Each handled code also sets RESULT_OK on this activity, so the screen that
     * opened it is told something changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 10001://分组添加删除
                    getFZDate();
                    setResult(RESULT_OK);
                    break;
                case 10002:
                    page=1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
                case 10003://话题首页点赞或评论
                    page=1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
                case 10004:
                    page=1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
                    default:
                        break;
            }

        }
    }
}
