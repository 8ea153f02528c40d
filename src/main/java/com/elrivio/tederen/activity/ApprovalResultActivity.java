package com.elrivio.tederen.activity;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.WorkNumberEvent;
import com.elrivio.tederen.activity.work.model.WorkNumberModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.WorkMyApprovalAlreadyFragment;
import com.elrivio.tederen.fragment.WorkMyApprovalReadyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * "我审批的": two tabs over a ViewPager, 待审批 (WorkMyApprovalReadyFragment, "MyChecking") and 已审批
 * (WorkMyApprovalAlreadyFragment, "MyChecked"). Started by WorkFragment with the extras type "sp",
 * DSP and YSP, the two counts already wrapped as "（n）" or "". The pages call refashNumber after
 * they reload the counts; a WorkNumberEvent (posted by WorkSearchActivity after a change) reloads
 * the counts here too.
 */
public class ApprovalResultActivity extends MyActivity {

    TextView ttTitle;
    ImageView ivBack;
    ImageView ivMenu;
    LinearLayout flTittle;
    MagicIndicator magicIndicator;
    ViewPager vievpergar;
    NavigationView drawerView;

    /**
     * Tab labels without their counts; titleViews holds the title views built from them, so a new
     * count only changes their text. MyLaunchApprovalActivity shows the same screen for the flows
     * the user submitted, with its own title, labels and pages.
     */
    protected String[] tabNames = {"待审批", "已审批"};
    protected String title = "我审批的";
    private final String[] tabCounts = {"", ""};
    private final List<SimplePagerTitleView> titleViews = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_approval_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ttTitle = findViewById(R.id.tt_title);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);
        flTittle = findViewById(R.id.fl_tittle);
        magicIndicator = findViewById(R.id.magic_indicator);
        vievpergar = findViewById(R.id.view_pager);
        drawerView = findViewById(R.id.navigation_view);
        TranslucentStatusUtil.initState(this, flTittle);
        ttTitle.setText(title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDrawerLayout();
            }
        });
        tabCounts[0] = textOf(getIntent().getStringExtra("DSP"));
        tabCounts[1] = textOf(getIntent().getStringExtra("YSP"));
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        final List<Fragment> fragments = pages();
        vievpergar.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Both pages stay alive; each loads its list the first time it is shown (onLazyLoad).
        vievpergar.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(buildNavigator());
        ViewPagerHelper.bind(magicIndicator, vievpergar);
    }

    protected List<Fragment> pages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WorkMyApprovalReadyFragment());
        fragments.add(new WorkMyApprovalAlreadyFragment());
        return fragments;
    }

    /** The two counts of this screen from GET flow/count. */
    protected void showCounts(WorkNumberModle numberModle) {
        refashNumber(numberModle.getMyCheckingCount(), numberModle.getMyCheckedCount());
    }

    private CommonNavigator buildNavigator() {
        titleViews.clear();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Two tabs share the width equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabNames[index] + tabCounts[index]);
                titleView.setNormalColor(ContextCompat.getColor(ApprovalResultActivity.this, R.color.text_color3));
                titleView.setSelectedColor(ContextCompat.getColor(ApprovalResultActivity.this, R.color.text_blue));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vievpergar.setCurrentItem(index);
                    }
                });
                titleViews.add(titleView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4.0f);
                indicator.setRoundRadius(2.0f);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(ApprovalResultActivity.this, R.color.text_blue));
                return indicator;
            }
        });
        return commonNavigator;
    }

    /**
     * Called by both pages after GET flow/count with this screen's two counts. A count above 0 is shown as "（n）" after the tab name, 0 shows the bare name.
     */
    public void refashNumber(int checking, int checked) {
        tabCounts[0] = checking > 0 ? "（" + checking + "）" : "";
        tabCounts[1] = checked > 0 ? "（" + checked + "）" : "";
        for (int i = 0; i < titleViews.size() && i < tabNames.length; i++) {
            titleViews.get(i).setText(tabNames[i] + tabCounts[i]);
        }
    }

    /**
     * Reloads the two counts (GET flow/count) and shows them on the tabs.
     */
    protected void getNumber() {
        OkGo.<String>get("https://app.example/api/app/flow/count")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                WorkNumberModle numberModle = new Gson().fromJson(response.body(), WorkNumberModle.class);
                                if (numberModle != null) {
                                    showCounts(numberModle);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (bean != null) {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The pages reload their lists on this event themselves; here only the tab counts follow.
     */
    @Subscriber
    public void Event(WorkNumberEvent event) {
        getNumber();
    }

    private static String textOf(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
