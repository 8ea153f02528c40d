/*
 * Hosts a ViewPager whose only page is a SubHomeFragment. initWidget builds a FragmentPagerAdapter
 * on the child fragment manager, adds the page and attaches it. The adapter takes pages from
 * addFragment, while its titles are fixed in the constructor.
 */
package com.elrivio.tederen.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.fragment.home.SubHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MyFragment {


    @BindView(R.id.home_view_Pager)
    ViewPager mHomeViewpager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The child fragment manager keeps the nested page's lifecycle tied to this fragment, not
        // to the activity.
        CustomViewPagerAdapter homeViewPagerAdapter = new CustomViewPagerAdapter(getChildFragmentManager());
        homeViewPagerAdapter.addFragment(new SubHomeFragment());
        mHomeViewpager.setOffscreenPageLimit(1);
        mHomeViewpager.setAdapter(homeViewPagerAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    static class CustomViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        /**
         * Must have one entry per added fragment. getPageTitle indexes it by position, so with one
         * title, a request for position 1 throws IndexOutOfBoundsException.
         */
        private List<String> titles;

        CustomViewPagerAdapter(FragmentManager fm) {
            super(fm);
            initTitle();
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        private void initTitle(){
            titles=new ArrayList<>();
            titles.add("First");
        }

        @Override
        public int getCount() {
            // The count follows the fragments list, not titles.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * No ids are listed and the switch has no cases, so this handler does nothing.
     */
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

}
