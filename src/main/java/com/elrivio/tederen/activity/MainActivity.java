/*
 * Hosts four tab fragments in one container through NavHelper and colours the tab labels to match.
 * initWidget registers each tab's view id with its fragment class, using a string resource as the
 * tab's extra. initData and onNewIntent both go through showTab, and NavHelper reports each switch
 * back to onTabChanged, which recolours the labels.
 */
package com.elrivio.tederen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.HomeFragment;
import com.elrivio.tederen.fragment.MineFragment;
import com.elrivio.tederen.fragment.WorkFragment;
import com.elrivio.tederen.fragment.message.MessageFragment;
import com.elrivio.tederen.utils.NavHelper;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The app's main screen: the home, work, message and mine tabs, with the side drawer. The "tab"
 * extra (home, work, message, mine) picks the tab, also when the screen is brought back.
 */
public class MainActivity extends MyActivity implements NavHelper.OnTabChangedListener<Integer> {

    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_work)
    TextView tabWork;
    @BindView(R.id.tab_message)
    TextView tabMessage;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    private NavHelper<Integer> mNavHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // This activity is both the host and the listener, so switches made by performClickMenu
        // come back to onTabChanged.
        mNavHelper = new NavHelper<>(this, R.id.main_container, getSupportFragmentManager(), this);
        mNavHelper.add(R.id.tab_home, new NavHelper.Tab<>(HomeFragment.class, R.string.tab_home))
                .add(R.id.tab_work, new NavHelper.Tab<>(WorkFragment.class, R.string.tab_work))
                .add(R.id.tab_message, new NavHelper.Tab<>(MessageFragment.class, R.string.tab_message))
                .add(R.id.tab_mine, new NavHelper.Tab<>(MineFragment.class, R.string.tab_mine));
    }

    @Override
    protected void initData() {
        super.initData();
        showTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so later reads see the new
        // tab.
        setIntent(intent);
        showTab(intent);
    }

    /** Shows the tab that the "tab" extra names, the home tab when it names none. */
    private void showTab(Intent intent) {
        String tab = intent.getStringExtra("tab");
        // Putting the literal first avoids a null check. An absent or unknown value, such as
        // "settings", selects home.
        if ("work".equals(tab)) {
            mNavHelper.performClickMenu(R.id.tab_work);
        } else if ("message".equals(tab)) {
            mNavHelper.performClickMenu(R.id.tab_message);
        } else if ("mine".equals(tab)) {
            mNavHelper.performClickMenu(R.id.tab_mine);
        } else {
            mNavHelper.performClickMenu(R.id.tab_home);
        }
    }

    @OnClick({R.id.iv_menu, R.id.tab_home, R.id.tab_work, R.id.tab_message, R.id.tab_mine})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_menu) {
            OpenDrawerLayout();
        } else {
            // Tab label clicks pass their own view id, which matches the ids registered in
            // initWidget.
            mNavHelper.performClickMenu(view.getId());
        }
    }

    @Override
    public void onTabChanged(NavHelper.Tab<Integer> oldTab, NavHelper.Tab<Integer> newTab) {
        TextView[] tabs = {tabHome, tabWork, tabMessage, tabMine};
        for (TextView tv : tabs) {
            // Every label is reset to the unselected colour first, so only one label is
            // highlighted afterwards.
            tv.setTextColor(getResources().getColor(R.color.un_text_color));
        }
        // Maps the new tab's string resource extra to an index in the tabs array: home is 0, work
        // is 1, message is 2 and anything else is 3. This matches the array's order.
        int index = newTab.extra == R.string.tab_home ? 0 : newTab.extra == R.string.tab_work ? 1
                : newTab.extra == R.string.tab_message ? 2 : 3;
        tabs[index].setTextColor(getResources().getColor(R.color.text_blue));
    }
}
