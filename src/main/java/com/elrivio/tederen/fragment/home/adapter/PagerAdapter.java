/*
 * Shows one page per channel in a ViewPager, with each channel's group name as its tab title.
 * getItem, getCount and getPageTitle all read the same list, so positions stay in step only while
 * that list is unchanged. updateChannel swaps in the new list and notifies so the count and titles
 * are read again.
 */
package com.elrivio.tederen.fragment.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elrivio.tederen.fragment.home.RecommendFragment;
import com.elrivio.tederen.fragment.home.bean.PDModle;

import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {
    List<PDModle> channels;

    public PagerAdapter(FragmentManager fm, List<PDModle> channel) {
        super(fm);
        this.channels = channel;
    }

    public void updateChannel(List<PDModle> channel) {
        channels = channel;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        // The page type is chosen by the exact group-name string. Only 待办工作 gives the pending-work
        // list; any other name gives a RecommendFragment built from that channel's group id.
        switch (channels.get(position).getArticleGroupName()) {
            case "待办工作": {
                return new PendingWorkFragment();
            }
            default: {
                return RecommendFragment.newInstance(channels.get(position).getArticleGroupId());
            }
        }
    }
    @Override
    public int getCount() {
        return channels.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getArticleGroupName();
    }
}
