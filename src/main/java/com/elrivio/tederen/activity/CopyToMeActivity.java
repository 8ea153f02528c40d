/*
 * Shows the flows copied to the user on a single pager page, under one MagicIndicator tab whose
 * label carries the counts. initWidget takes the starting counts from the intent. initData builds
 * the pager and the navigator and registers with EventBus. getNumber fetches fresh counts on each
 * WorkNumberEvent and each onRestart. refashNumber rewrites the stored count strings and every tab
 * title built so far, so titleViews is the state shared between the navigator and the count
 * updates. onDestroy releases the EventBus registration made in initData.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.WorkNumberEvent;
import com.elrivio.tederen.activity.work.model.WorkNumberModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.WorkCopyToMeAllFragment;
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
 * "抄送我的": the flows copied to the user, shown by WorkCopyToMeAllFragment ("CcAll") under a
 * MagicIndicator tab. Started by WorkFragment with the extras type "cs", CSWD (unread count) and
 * CSALL (all), both already wrapped as "（n）" or "". The tab shows the total and, when there are
 * unread ones, the unread count; a WorkNumberEvent (posted by WorkSearchActivity after a change)
 * reloads both from flow/count.
 */
public class CopyToMeActivity extends MyActivity {

    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * ViewPagerHelper.bind in initData keeps this pager and the indicator in step.
     */
    @BindView(R.id.view_pager)
    ViewPager vievpergar;

    /** CSALL and CSWD as shown, e.g. "（12）" and "（3）", or "" for none. */
    String allCount = "";
    String unreadCount = "";
    /**
     * Filled by getTitleView as the navigator builds its tabs, so refashNumber can relabel them.
     * buildNavigator clears it before making a new navigator, so old titles are not updated.
     */
    private final List<SimplePagerTitleView> titleViews = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_copy_to_me;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, flTittle);
        ttTitle.setText("抄送我的");
        // The menu button opens the side drawer only where the layout carries one.
        NavigationView drawer = findViewById(R.id.navigation_view);
        ivMenu.setVisibility(drawer != null ? View.VISIBLE : View.GONE);
        // A missing extra becomes "", which tabText treats as no count.
        allCount = getIntent().getStringExtra("CSALL") == null ? "" : getIntent().getStringExtra("CSALL");
        unreadCount = getIntent().getStringExtra("CSWD") == null ? "" : getIntent().getStringExtra("CSWD");
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before any count can change. onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        // One page only, so the navigator gets a count of 1 and shows a single tab.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WorkCopyToMeAllFragment());
        // getItem returns the instances from fragments, so the pager never creates a page itself.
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
        magicIndicator.setNavigator(buildNavigator(fragments.size()));
        // Forwards pager scrolling and selection to the indicator so its line follows the page.
        ViewPagerHelper.bind(magicIndicator, vievpergar);
    }

    private String tabText() {
        // For example, allCount "（12）" and unreadCount "（3）" give "全部（12） 未读（3）". With no unread
        // count it is just "全部（12）", and with both empty only "全部".
        return "全部" + allCount + (unreadCount.length() > 0 ? " 未读" + unreadCount : "");
    }

    private CommonNavigator buildNavigator(final int count) {
        titleViews.clear();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // Each title reads the counts when it is built. Later changes reach it only
                // through refashNumber.
                titleView.setText(tabText());
                titleView.setNormalColor(ContextCompat.getColor(CopyToMeActivity.this, R.color.text_color3));
                titleView.setSelectedColor(ContextCompat.getColor(CopyToMeActivity.this, R.color.text_blue));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vievpergar.setCurrentItem(index);
                    }
                });
                // Recorded so refashNumber can update this title in place without rebuilding the
                // navigator.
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
                indicator.setColors(ContextCompat.getColor(CopyToMeActivity.this, R.color.text_blue));
                return indicator;
            }
        });
        return commonNavigator;
    }

    /**
     * Shows new counts (CcUnreadCount, CcAllCount) on the tab; 0 shows no count.
     */
    public void refashNumber(int unread, int all) {
        // For example, unread 3 and all 12 store "（3）" and "（12）". Unread 0 stores "", which drops
        // the 未读 part from tabText.
        unreadCount = unread > 0 ? "（" + unread + "）" : "";
        allCount = all > 0 ? "（" + all + "）" : "";
        // Before the navigator has built its titles the list is empty and only the fields change.
        // Titles built later read the fields through tabText.
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setText(tabText());
        }
    }

    private void getNumber() {
        OkGo.<String>get("https://app.example/api/app/flow/count")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On 200 the body is parsed as WorkNumberModle. A parse failure is caught
                        // and logged, and the tab keeps its old counts.
                        if (response.code() == 200) {
                            try {
                                WorkNumberModle numberModle = new Gson().fromJson(response.body(), WorkNumberModle.class);
                                if (numberModle != null) {
                                    refashNumber(numberModle.getCcUnreadCount(), numberModle.getCcAllCount());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Other statuses show the message from the server's ErrorResponse. A
                            // null parse result shows nothing.
                            ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (bean != null) {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The list page reloads itself on this event; here the tab's counts follow.
     */
    @Subscriber
    public void Event(WorkNumberEvent event) {
        getNumber();
    }

    /**
     * Reading a copied flow changes the unread count, so the counts are reloaded whenever the
     * screen comes back to the front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getNumber();
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // OpenDrawerLayout comes from MyActivity. This button is visible only when
                // navigation_view exists, as set in initWidget.
                OpenDrawerLayout();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initData, so the finished activity stops receiving
        // WorkNumberEvents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
