/*
 * Screen that shows the activity_my_note layout. Other code opens it through the static tothis
 * helper, and its close icon finishes it.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;

public class MyNoteActivity extends MyActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    public static void tothis(Context context){
        Intent intent = new Intent(context, MyNoteActivity.class);
        // The new-task flag lets this launch work from a Context that is not an Activity, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_note;
    }


    /**
     * ButterKnife sends clicks on both icons to this one method, so the switch picks the action by
     * view id.
     */
    @OnClick({R.id.iv_close, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.iv_scan:
                break;
        }
    }
}
