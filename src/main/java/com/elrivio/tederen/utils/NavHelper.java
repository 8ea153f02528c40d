package com.elrivio.tederen.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

/**
 * Switches the fragment shown in one container for a bottom navigation. Each menu id (the id of a
 * tab view or menu item) maps to a Tab: the fragment class to show and an extra of the caller's
 * choice (for example the title's string id). The fragment of a tab is created the first time it
 * is chosen and then detached and attached again, so each tab keeps its state while the host
 * lives.
 *
 * @param <T> the type of the tabs' extra
 */
public class NavHelper<T> {
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangedListener<T> listener;
    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager,
                     OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * Registers tab for menuId; returns this, so that calls chain.
     */
    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * Shows the tab registered for menuId. Returns false when no tab is registered for it.
     * Choosing the tab already shown changes nothing.
     */
    public boolean performClickMenu(int menuId) {
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (tab == currentTab) {
            return true;
        }
        Tab<T> oldTab = currentTab;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.detach(oldTab.fragment);
        } else if (oldTab == null) {
            detachRestored(ft, tab);
        }
        if (tab.fragment == null) {
            String tag = tagOf(menuId, tab);
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if (existing != null) {
                // Restored by the FragmentManager after the host was recreated.
                tab.fragment = existing;
                ft.attach(existing);
            } else {
                tab.fragment = Fragment.instantiate(context, tab.clx.getName(), null);
                ft.add(containerId, tab.fragment, tag);
            }
        } else {
            ft.attach(tab.fragment);
        }
        ft.commitAllowingStateLoss();
        currentTab = tab;
        if (listener != null) {
            listener.onTabChanged(oldTab, tab);
        }
        return true;
    }

    private String tagOf(int menuId, Tab<T> tab) {
        return "NavHelper:" + menuId + ":" + tab.clx.getName();
    }

    private void detachRestored(FragmentTransaction ft, Tab<T> chosen) {
        for (int i = 0; i < tabs.size(); i++) {
            Tab<T> other = tabs.valueAt(i);
            if (other == chosen) {
                continue;
            }
            Fragment restored = fragmentManager.findFragmentByTag(tagOf(tabs.keyAt(i), other));
            if (restored != null && !restored.isDetached()) {
                ft.detach(restored);
            }
        }
    }

    /**
     * One tab: the fragment class to show and the caller's extra.
     */
    public static class Tab<T> {
        public final Class<? extends Fragment> clx;
        public final T extra;
        Fragment fragment;

        public Tab(Class<? extends Fragment> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    /**
     * Told after the shown tab changed; oldTab is null the first time.
     */
    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> oldTab, Tab<T> newTab);
    }
}
