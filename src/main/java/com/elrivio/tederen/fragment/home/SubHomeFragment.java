/*
 * Drives the home screen: a slide banner above a tabbed pager of article channels, with
 * pull-to-refresh and a channel picker. initData fetches the user's selected channels and the full
 * channel list in parallel. When the selected list arrives, it builds both the pager adapter and
 * the tab navigator. onLazyLoad fetches the banner, whose callbacks close the loading placeholder
 * and any refresh in progress. EventBus links this screen to others: it reloads channels on
 * MainRefushEvent, expands the app bar on TopEvent, and posts MessageEvent on refresh so the
 * current channel's page can reload.
 */
package com.elrivio.tederen.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.search.SearchActivity;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.fragment.channel.PingdaoFragment;
import com.elrivio.tederen.fragment.home.adapter.PagerAdapter;
import com.elrivio.tederen.fragment.home.bean.BannerBean;
import com.elrivio.tederen.fragment.home.bean.PDModle;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.MainRefushEvent;
import com.elrivio.tederen.http.event.MessageEvent;
import com.elrivio.tederen.http.event.TopAllEvent;
import com.elrivio.tederen.http.event.TopEvent;
import com.elrivio.tederen.utils.GlideImageLoader;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.EmptyView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SubHomeFragment extends MyFragment implements OnBannerListener, OnRefreshListener {
    public static final String TAG = "SubHomeFragment";
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.fl_search)
    TextView mFlSearch;
    @BindView(R.id.indicator_sub_home)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_sub_home)
    ViewPager subHomePager;
    @BindView(R.id.iv_scan)
    TextView mIvScan;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Rebuilt by setCommonNavigator each time the selected channel list loads.
     */
    CommonNavigator commonNavigator;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptview)
    EmptyView emptyView;
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    
    /**
     * Last parsed banner response, kept until the next banner fetch replaces it.
     */
    BannerBean bannerBean;

    /**
     * Channels shown as tabs, in tab order; the index of an entry equals its pager page and its
     * title position.
     */
    private List<PDModle> mSelectedDates;
    /**
     * Every available channel; only read when handed to the channel picker dialog.
     */
    private List<PDModle> mUnSelectedDates;
    private PagerAdapter pagerAdapter;
    /**
     * Page index of the visible channel, kept in step by the page-change listener and reset to 0
     * by initData.
     */
    private int selectedIndex;
    /**
     * Article ids in the same order as the banner images, so banner position i opens the article
     * at indexPosition.get(i).
     */
    private List<Integer> indexPosition;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_sub_home;
    }

    @Override
    public void onLazyLoad() {
        getBannerData();
    }

    //滑动悬浮顶部
    public void toTop() {
        // An AppBarLayout inside a CoordinatorLayout moves through its Behavior's offset; 0 is the
        // fully expanded position and scrolling pushes it negative.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
        // After expanding the bar, it notifies other subscribers so their own content can scroll
        // back to the top as well.
        EventBus.getDefault().post(new TopAllEvent());
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Applies the translucent status bar handling with the title bar as the view it adjusts.
        TranslucentStatusUtil.initState(getActivity(), flTittle);
        // Registration is needed before the @Subscriber methods below can receive MainRefushEvent
        // and TopEvent.
        EventBus.getDefault().register(this);
        mBanner.setOnBannerListener(this);
        refreshLayout.setOnRefreshListener(this);
        
        subHomePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }

            @Override
            public void onPageSelected(int position) {
                // Stored so onRefresh knows which channel's group id to post.
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        
        // The placeholder starts in its loading state here and stays there until the banner
        // request calls triggerOk in either its success or its error callback.
        emptyView.bind(refreshLayout);
        setPlaceHolderView(emptyView);
        emptyView.triggerLoading();
    }

    @Override
    protected void initData() {
        super.initData();
        // Channel lists are rebuilt from scratch here, so the remembered page is set back to the
        // first tab.
        selectedIndex = 0;
        germSelectedDates();
        germUnSelectedDates();
    }
    
    private void getBannerData() {
        OkGo.<String>get("https://api.example/api/app/slide/list")
                .headers("Authorization",token)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Non-200 responses skip the banner update but still fall through to close
                        // the placeholder and the refresh.
                        if (response.code()==200){
                            Log.d(TAG, "onSuccess: "+response.body());
                            List<String> image=new ArrayList<>();
                            // Both lists are filled in the same loop so positions line up; for
                            // items with ids 12 and 7, images gets their two URLs and
                            // indexPosition becomes [12, 7].
                            indexPosition=new ArrayList<>();
                            bannerBean=new Gson().fromJson(response.body(),BannerBean.class);
                            for(int i=0;i<bannerBean.getItems().size();i++){
                                image.add(bannerBean.getItems().get(i).getImageUrl());
                                indexPosition.add(Integer.valueOf(bannerBean.getItems().get(i).getArticleId()));
                            }
                            // An empty item list hides the banner rather than starting it with no
                            // images.
                            if (image.size()==0){
                                mBanner.setVisibility(View.GONE);
                            }else {
                                mBanner.setVisibility(View.VISIBLE);
                                mBanner.setImageLoader(new GlideImageLoader());//加载方式
                                mBanner.setImages(image);
                                mBanner.start();
                            }
                        }
                        mPlaceHolderView.triggerOk();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures end loading the same way as success, so neither the placeholder
                        // nor the refresh spinner stays stuck.
                        mPlaceHolderView.triggerOk();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void OnBannerClick(int position) {
        Intent i=new Intent(getActivity(), ArticleDetailsActivity.class);
        // Maps the clicked banner position to its article through indexPosition, which
        // getBannerData filled in the same order as the images.
        i.putExtra("id",indexPosition.get(position));
        startActivity(i);
    }

    @OnClick({R.id.iv_scan,R.id.fl_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                SearchActivity.tothis(getContext());
                break;
            case R.id.iv_add:
                // Passes both channel lists as they are at click time, so if a request is still
                // pending the dialog receives the empty list that the fetch method set up.
                PingdaoFragment.newInstance(mSelectedDates, mUnSelectedDates,token).show(getChildFragmentManager(),"CHANNEL");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a tab strip whose title count and text come from mSelectedDates at the time it is
     * laid out, so it must be rebuilt after that list is replaced.
     */
    public CommonNavigator setCommonNavigator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of an exception.
                return mSelectedDates == null ? 0 : mSelectedDates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mSelectedDates.get(index).getArticleGroupName());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color6));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title jumps straight to that page without the smooth-scroll animation.
                simplePagerTitleView.setOnClickListener((v) -> subHomePager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // A line height of 0 gives the indicator line no thickness, so the selected tab is
                // marked only by its text colour.
                indicator.setLineHeight(0.0f);
                indicator.setRoundRadius(2.0f);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.text_blue));
                return indicator;
            }
        });
        return commonNavigator;
    }

    //获取我的频道下的标题
    public void germSelectedDates() {
        // Resetting to an empty list first means onRefresh sees size 0, and returns early, until
        // this request succeeds.
        mSelectedDates=new ArrayList<>();
        JSONObject body=new JSONObject();
        OkGo.<String>post("https://api.example/api/app/article-group-user/list").upJson(body)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response.code()==200) {
                                // Parsing replaces the list reference, so the adapter and
                                // navigator built below read the new list and not the empty one
                                // set earlier.
                                mSelectedDates =new Gson().fromJson(response.body(),new TypeToken<List<PDModle>>(){}.getType());
                                if (mSelectedDates !=null){
                                    pagerAdapter = new PagerAdapter(getChildFragmentManager(), mSelectedDates);
                                    subHomePager.setAdapter(pagerAdapter);
                                    // Keeps up to ten pages on each side of the current one alive,
                                    // so switching between nearby channels does not recreate their
                                    // fragments.
                                    subHomePager.setOffscreenPageLimit(10);
                                    magicIndicator.setNavigator(setCommonNavigator());
                                    // Binding is done after setNavigator, so the indicator follows
                                    // page scrolls and selection from the new adapter.
                                    ViewPagerHelper.bind(magicIndicator,subHomePager);
                                }
                            }else{
                                // Error bodies are parsed into a message, which is shown only when
                                // parsing yields an object.
                                ErrorResponse errorResponse  = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse!=null){
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }catch (Exception e){
                            Log.e(TAG, "onSuccess: "+e);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //获取所有频道下的标题
    public void germUnSelectedDates() {
        mUnSelectedDates=new ArrayList<>();
        OkGo.<String>get("https://api.example/api/app/article-group/list")
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()==200) {
                            // Replaces the empty list set above; on other status codes the list
                            // stays empty.
                            mUnSelectedDates =new Gson().fromJson(response.body(),new TypeToken<List<PDModle>>(){}.getType());
                        }else{
                            ErrorResponse errorResponse  = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse!=null){
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Subscriber
    public void updateChannel(MainRefushEvent event) {
        initData();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        Log.e("mSelectedDates.size==",""+mSelectedDates.size());
        // With no channels there is no group id to post, so the spinner is closed at once.
        if (mSelectedDates.size()==0) {
            refreshlayout.finishRefresh();
            return;
        }
        // The banner callbacks finish this refresh; the channel content refreshes separately
        // through the event below.
        getBannerData();
        // Sends the group id of the visible channel; for example, with selectedIndex 2 it is the
        // id of the third tab.
        EventBus.getDefault().post(new MessageEvent("更新",mSelectedDates.get(selectedIndex).getArticleGroupId()));
    }

    //回到顶部
    @Subscriber
    public void Event(TopEvent event) {
        toTop();
    }
}
