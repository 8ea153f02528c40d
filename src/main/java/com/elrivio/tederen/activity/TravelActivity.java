/*
 * Shows a business-trip form whose views are bound by ButterKnife. Of the handled taps, only the
 * back icon acts, finishing the activity. The other ids reach onViewClicked but fall into empty
 * cases.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

public class TravelActivity extends MyActivity {

    /**
     * Opens this screen from the given Context with an explicit Intent that carries no extras.
     */
    public static void tothis(Context context){
        context.startActivity(new Intent(context,TravelActivity.class));
    }

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_travel_approver)
    ImageView ivTravelApprover;
    @BindView(R.id.tv_travel_end_start)
    TextView tvTravelEndStart;
    @BindView(R.id.ev_travel_place)
    EditText evTravelPlace;
    @BindView(R.id.ev_travel_hour)
    TextView evTravelHour;
    @BindView(R.id.ev_travel_details)
    EditText evTravelDetails;
    @BindView(R.id.iv_travel_enclosure)
    ImageView ivTravelEnclosure;
    @BindView(R.id.iv_travel_copy)
    ImageView ivTravelCopy;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected void initWidget() {
        super.initWidget();

        // Applies the translucent status-bar setup using the title bar layout.
        TranslucentStatusUtil.initState(this,llTittle);

    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_travel_end_start, R.id.iv_travel_approver, R.id.iv_travel_enclosure, R.id.iv_travel_copy, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // These ids are wired to the click handler, but each case breaks without any action.
            case R.id.iv_menu:
                break;
            case R.id.tv_travel_end_start:
                break;
            case R.id.iv_travel_approver:
                break;
            case R.id.iv_travel_enclosure:
                break;
            case R.id.iv_travel_copy:
                break;
            case R.id.bt_submit:
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        // Names the form layout inflated by the base activity. It must contain every id bound
        // above.
        return R.layout.activity_work_travel;
    }
}
