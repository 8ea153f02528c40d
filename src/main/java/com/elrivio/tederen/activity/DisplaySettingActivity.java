/*
 * Shows two switches whose on/off states are loaded from and saved to preferences under the keys
 * "tp" and "zs". It also offers a back icon that closes the screen and a menu icon that opens the
 * drawer. The generated binding fills the view fields before initWidget reads the stored values
 * and attaches the listeners that write changes back.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.PreferencesHelper;

/**
 * <p>描述：显示设置</p>
 */
public class DisplaySettingActivity extends MyActivity {
    /**
     * Opens this screen from any Context with a plain explicit intent.
     */
    public static void tothis(Context context){
        context.startActivity(new Intent(context,DisplaySettingActivity.class));
    }

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tp)
    Switch tp;
    @BindView(R.id.zs)
    Switch zs;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @OnClick({R.id.iv_menu, R.id.iv_back})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_display_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Called before the getBooleanF reads and putBoolean writes below, which give the switches
        // their starting states.
        PreferencesHelper.init(this);
        // The switches are set before their listeners are attached, so restoring the stored state
        // does not trigger a write back to preferences.
        tp.setChecked(PreferencesHelper.getBooleanF("tp"));
        zs.setChecked(PreferencesHelper.getBooleanF("zs"));

        // Each switch writes its new state as soon as it changes, so a value is stored even if the
        // screen is left by the back icon.
        tp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesHelper.putBoolean("tp", isChecked);
            }
        });
        zs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesHelper.putBoolean("zs", isChecked);
            }
        });
    }
}
