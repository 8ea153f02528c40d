/*
 * Shows a purchase request form laid out by activity_work_purchase, whose views are bound into the
 * annotated fields. A static launcher starts it, and a single click handler dispatches on the view
 * id, where the back button finishes the activity.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;

public class PurchaseActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ev_purchase_style)
    EditText evPurchaseStyle;
    @BindView(R.id.ev_purchase_thing)
    EditText evPurchaseThing;
    @BindView(R.id.ev_purchase_number)
    EditText evPurchaseNumber;
    @BindView(R.id.ev_purchase_money)
    EditText evPurchaseMoney;
    @BindView(R.id.tv_purchase_chose_time)
    TextView tvPurchaseChoseTime;
    @BindView(R.id.iv_purchase_approver)
    ImageView ivPurchaseApprover;
    @BindView(R.id.iv_purchase_copy)
    ImageView ivPurchaseCopy;
    @BindView(R.id.iv_purchase_enclosure)
    ImageView ivPurchaseEnclosure;
    @BindView(R.id.ev_purchase_remarks)
    EditText evPurchaseRemarks;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.ev_purchase_name)
    EditText evPurchaseName;

    /**
     * Starts the form with a bare intent carrying no extras.
     */
    public static void tothis(Context context){
        context.startActivity(new Intent(context,PurchaseActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_purchase;
    }

    /**
     * One handler covers the seven ids in the annotation and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_purchase_chose_time, R.id.iv_purchase_approver, R.id.iv_purchase_copy, R.id.iv_purchase_enclosure, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen and returns to whichever activity launched it.
                this.finish();
                break;
            case R.id.iv_menu:
                break;
            case R.id.tv_purchase_chose_time:
                break;
            case R.id.iv_purchase_approver:
                break;
            case R.id.iv_purchase_copy:
                break;
            case R.id.iv_purchase_enclosure:
                break;
            case R.id.bt_submit:
                break;
        }
    }
}
