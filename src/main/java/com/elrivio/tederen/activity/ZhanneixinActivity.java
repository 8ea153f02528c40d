/*
 * Screen that shows the activity_notice layout and is opened through tothis. It adds no click
 * handling or view bindings.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;

public class ZhanneixinActivity extends MyActivity {
    /**
     * No new-task flag is added, so the Context passed in should be an Activity.
     */
    public static void tothis(Context context){
        Intent intent = new Intent(context, ZhanneixinActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notice;
    }



}
