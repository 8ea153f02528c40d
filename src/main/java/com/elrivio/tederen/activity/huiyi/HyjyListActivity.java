/*
 * Shows a paged list of meeting summaries for the meeting id passed in the launching intent,
 * filtered by a type from 0 to 2 that the user picks in a drop-down popup. initWidget reads the
 * id, and initData builds the adapter and its tap routes and then loads through getData. getData
 * appends the parsed rows and advances page only when a full page comes back. Picking a filter, or
 * getting RESULT_OK back from request 10003, sets page to 1 and reloads, and getData then clears
 * the old rows. Taps open the details screen, the editor or a search screen for the same meeting.
 */
package com.elrivio.tederen.activity.huiyi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.adapter.HuiyijiyaoAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyijiyaoModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HyjyListActivity extends MyActivity
{

    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.nodata_lay)
    TextView    nodataLay;

    /**
     * getData appends to this list and then notifies the adapter, which was built on it. The
     * child-click handler reads ids from it by position.
     */
    List<HuiyijiyaoModle> datas;
    HuiyijiyaoAdapter     wodehuiyiAdapter;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.layouttt)
    FrameLayout  layouttt;

    @BindView(R.id.chose_type)
    TextView        choseType;
    @BindView(R.id.fl_tittle)
    LinearLayout    flTittle;
    @BindView(R.id.dl_main)
    DrawerLayout    dlMain;
    @BindView(R.id.navigation_view)
    NavigationView  navigationView;
    @BindView(R.id.iv_edit)
    ImageView       ivEdit;
    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.iv_back)
    ImageView       ivBack;
    @BindView(R.id.iv_menu)
    ImageView       ivMenu;
    private PopupWindow memuPop;
    /**
     * Sent as typeId: 0 for the "all" option, 1 and 2 for the other two options in the popup.
     */
    int type = 0; // 默认是全部
    /**
     * Sent to the server as meetingId and passed on to the search screen. It is 0 when the intent
     * has no "id" extra.
     */
    int meetId;

    @Override
    protected void initWidget()
    {
        super.initWidget();
        StatusBarUtils.setStatusBar(Color.parseColor("#5576ab"), this);
        meetId = getIntent().getIntExtra("id", 0);

    }

    @Override
    protected void initData()
    {
        super.initData();
        datas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        // A grid with a span count of 1 lays the summaries out in a single column.
        recyclerViewPersion.setLayoutManager(new GridLayoutManager(this, 1));
        wodehuiyiAdapter = new HuiyijiyaoAdapter(datas, userId);
        // Load-more starts disabled here; the listener set further down calls getData with the
        // current page to fetch more.
        wodehuiyiAdapter.setEnableLoadMore(false);
        wodehuiyiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent = new Intent(HyjyListActivity.this, HuiyijiyaoDetailsActivity.class);
                // The row tap opens the details screen with the summary's id as its own type.
                intent.putExtra("id", ((HuiyijiyaoModle) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        // The adapter's lay and bianji are child views: lay opens the details, bianji the editor.
        wodehuiyiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(HyjyListActivity.this, HuiyijiyaoDetailsActivity.class);
            // This first puts the id for the details screen. For the edit button the target class
            // is switched and "id" is overwritten with a String, so id 42 is sent as "42".
            intent.putExtra("id", datas.get(position).getId());
            if (view.getId() == R.id.bianji) {
                intent.setClass(HyjyListActivity.this, AddHuiyijiyaoActivity.class);
                intent.putExtra("type", "up");
                intent.putExtra("edittype", 400);
                intent.putExtra("id", "" + datas.get(position).getId());
            }
            // Both the details and the editor routes use request code 10003, so a RESULT_OK from
            // either one reloads the list.
            startActivityForResult(intent, 10003);
        });
        // Each load-more request uses page, which getData advanced after the last full page.
        wodehuiyiAdapter.setOnLoadMoreListener(() -> getData(), recyclerViewPersion);

        recyclerViewPersion.setAdapter(wodehuiyiAdapter);
        getData();
    }

    private void getData()
    {
        // The loading indicator is dismissed in both onSuccess and onError.
        showLoading();
        // The keyword is always empty here. typeId, meetingId, page and page size come from the
        // current state, and the token is sent as the Authorization header.
        OkGo.<String>get("https://meeting-app.example/api/app/meeting/summary/list")
         .params("keyword", "")
         .params("typeId", type)
         .params("meetingId", meetId)
         .params("page", page)
         .params("perPage", pagenum)
         .headers("Authorization", token)
         .execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                dismissLoading();
                // Only a 200 response is parsed as a list. Any other status is read as an
                // ErrorResponse, and its message is shown as a toast.
                if (response.code() == 200)
                {
                    try
                    {
                        // page 1 means a fresh query (first load, new filter or return from
                        // 10003), so the old rows are dropped before new ones are appended.
                        if (page == 1)
                        {
                            datas.clear();
                            wodehuiyiAdapter.notifyDataSetChanged();
                        }
                        // The body must be a JSON array. Each element is turned back into a string
                        // and mapped by Gson to one HuiyijiyaoModle.
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            HuiyijiyaoModle persion = new Gson().fromJson(jsonArray.get(i).toString(), HuiyijiyaoModle.class);
                            datas.add(persion);
                        }
                        // An empty page means there is nothing more to fetch, so load-more is
                        // ended.
                        if (jsonArray.length() == 0)
                        {
                            wodehuiyiAdapter.loadMoreEnd();
                        }
                        else
                        {
                            // The new rows sit at the end: with 10 rows already shown and 5
                            // arriving, datas has 15 and the insert covers positions 10 to 14. On
                            // page 1 the range starts at 0.
                            wodehuiyiAdapter.notifyItemRangeInserted(datas.size() - jsonArray.length(), jsonArray.length());
                            // A full page may have more after it, so page advances. With pagenum
                            // 10, 10 rows move page on, but 7 rows end loading and leave page as
                            // it is.
                            if (jsonArray.length() >= pagenum)
                            {
                                wodehuiyiAdapter.loadMoreComplete();
                                page++;
                            }
                            else
                                wodehuiyiAdapter.loadMoreEnd();
                        }
                    }
                    catch (Exception e)
                    {
                        // A malformed body is logged and loading is marked failed. Rows parsed
                        // before the failure stay in datas and are shown.
                        e.printStackTrace();
                        wodehuiyiAdapter.notifyDataSetChanged();
                        wodehuiyiAdapter.loadMoreFail();
                    }
                }
                else
                {
                    // The null check skips the toast when Gson produces no object from the body.
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null)
                    {
                        showToast(errorResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                // On a failed request the loading indicator is dismissed and load-more is marked
                // failed. Rows already shown stay.
                super.onError(response);
                dismissLoading();
                wodehuiyiAdapter.loadMoreFail();
            }
        });
    }


    @Override
    protected int getContentLayoutId()
    {
        return R.layout.fragment_huiyihuiyijiyao;
    }

    @OnClick({R.id.chose_type, R.id.seach_lay})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.chose_type:
                // The filter label opens the popup, which re-queries when an option is chosen.
                showmemuPop();
                break;
            case R.id.seach_lay:
                Intent intent = new Intent(this, SearchhuiyijiyaoActivity.class);
                // The search screen gets the same int meeting id under "id".
                intent.putExtra("id",meetId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new popup on every call. Each of the three options closes it, sets type and the
     * label text, resets page to 1 and reloads.
     */
    public void showmemuPop()
    {
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_huiyi_lay, null);
        TextView quanbu = contentView.findViewById(R.id.quanbu);
        TextView wofadechuqu = contentView.findViewById(R.id.wofaqide);
        TextView woshunchulaide = contentView.findViewById(R.id.woshoudaode);
        quanbu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // memuPop here is the field, which already holds this popup, because it is
                // assigned below before showing and an option can only be tapped after the popup
                // is shown.
                memuPop.dismiss();
                type = 0;
                choseType.setText("全部");
                page = 1;
                getData();
            }
        });
        wofadechuqu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                memuPop.dismiss();
                type = 1;
                choseType.setText("我发出的");
                page = 1;
                getData();
            }
        });
        woshunchulaide.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                memuPop.dismiss();
                type = 2;
                choseType.setText("我收到的");
                page = 1;
                getData();
            }
        });

        memuPop = new PopupWindow(this);
        // A background drawable is set so that, with focusable and outside-touchable, a tap
        // outside the popup closes it.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(contentView);
        memuPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown under the filter label, moved left by 62dp and up by 15dp, with both converted to
        // pixels for the screen.
        memuPop.showAsDropDown(choseType, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        memuPop.update();

    }

    /**
     * Handles the title-bar icons, branching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_edit})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                // Opens the editor in "add" mode with edittype 400 and no id. It uses request
                // 10003, so saving reloads page 1.
                Intent intent = new Intent();
                intent.putExtra("type", "add");
                intent.putExtra("edittype", 400);
                intent.setClass(this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent, 10003);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    @OnClick(R.id.chose_type)
    public void onViewClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A summary written, edited or deleted from here (10003): reload from the first page.
        if (resultCode == RESULT_OK && requestCode == 10003) {
            page = 1;
            getData();
        }
    }

}
