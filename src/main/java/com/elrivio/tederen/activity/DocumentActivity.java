/*
 * Drives a form for drafting a new document. Tapping the text fields opens wheel pickers, and
 * their choices are written back into those fields. The icons open the approver and copy-recipient
 * screens, or a bottom dialog that lists attachment sources. The type and degree fields use
 * SinglePicker lists built on each tap, while the two time fields use a date-time picker and a
 * date-only picker. Camera and gallery picks come back through onActivityResult under
 * PictureConfig.CHOOSE_REQUEST, and the first image picked is shown in the enclosure icon with
 * Glide.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.DateTimePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：新建工作协同/拟文<公告></p>
 */
public class DocumentActivity extends MyActivity {
    /**
     * Starts this screen with a plain explicit intent from the given context.
     */
    public static void tothis(final Context context) {
        context.startActivity(new Intent(context, DocumentActivity.class));
    }

    @BindView(R.id.iv_menu)
    ImageView ivmenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.dl_main)
    DrawerLayout layoutMain;
    @BindView(R.id.tv_document_chose_type)
    TextView tvDocumentChoseType;
    @BindView(R.id.tv_document_chose_time)
    TextView tvDocumentChoseTime;
    @BindView(R.id.tv_document_chose_degree)
    TextView tvDocumentChoseDegree;
    @BindView(R.id.ev_document_details)
    EditText evDocumentDetails;
    @BindView(R.id.iv_document_approver)
    ImageView ivDocumentApprover;
    @BindView(R.id.iv_document_copy)
    ImageView ivDocumentCopy;
    @BindView(R.id.iv_document_enclosure)
    ImageView ivDocumentEnclosure;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.ev_document_company)
    EditText evDocumentCompany;
    @BindView(R.id.tv_document_chose_end_time)
    TextView tvDocumentChoseEndTime;

    /**
     * Each id listed here is routed by the generated binding to this single method, which
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_document_approver, R.id.iv_document_copy, R.id.iv_document_enclosure, R.id.bt_submit, R.id.tv_document_chose_type, R.id.tv_document_chose_time, R.id.tv_document_chose_degree, R.id.tv_document_chose_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                break;
            case R.id.bt_submit:
                finish();
                break;
            case R.id.iv_document_approver:
                // Approver and copy recipients are chosen on separate screens, each opened through
                // that screen's own tothis helper.
                WorkChoseApprovalPersionActivity.tothis(this);
                break;
            case R.id.iv_document_copy:
                WorkChoseCopyPersionActivity.tothis(this);
                break;
            case R.id.iv_document_enclosure:
                // A new bottom dialog is built on every tap and stored in enclosureDialog, so that
                // each option's lambda can dismiss it after this method has returned.
                enclosureDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);
                ((TextView) contentView.findViewById(R.id.take_photo)).setOnClickListener(v -> {
                    // Every option first dismisses the dialog and then starts its own flow, so the
                    // sheet is gone before the next screen or picker appears.
                    enclosureDialog.dismiss();
                    // The camera result comes back to onActivityResult under CHOOSE_REQUEST, the
                    // same code the gallery options use.
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                ((TextView) contentView.findViewById(R.id.from_album)).setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    // The minimum and maximum of 1 limit the gallery pick to a single image, which
                    // matches onActivityResult reading only the first item.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .cropCompressQuality(90)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                ((TextView) contentView.findViewById(R.id.from_collection)).setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    // The collection and note options open their own selection screens instead of
                    // the image picker.
                    WorkChoseCollectionActivity.tothis(this);
                });
                ((TextView) contentView.findViewById(R.id.from_note)).setOnClickListener(v -> {
                    enclosureDialog.dismiss();

                    WorkChoseNoteActivity.tothis(this);
                });
                ((TextView) contentView.findViewById(R.id.local_file)).setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    // The local file option sends the same single-image gallery request as the
                    // album option, so its result takes the same path in onActivityResult.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .cropCompressQuality(90)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                ((TextView) contentView.findViewById(R.id.cancal)).setOnClickListener(v -> enclosureDialog.dismiss());
                // The content must be set before the layout params are read below. The view was
                // inflated with no parent, so it only gets params once the dialog adds it, and
                // reading them earlier would give null.
                enclosureDialog.setContentView(contentView);
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                // Stretches the sheet to the full screen width in pixels.
                params.width = getResources().getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(params);
                // Pins the dialog window to the bottom edge of the screen, with the style's
                // animation applied.
                enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                enclosureDialog.show();
                break;
            case R.id.tv_document_chose_type:
                // The shared arrayList and picker fields are replaced on each tap, so the type and
                // degree pickers each start from a fresh list.
                arrayList = new ArrayList<>();
                arrayList.add("公告");
                arrayList.add("通告");
                arrayList.add("协议");

                picker = new SinglePicker<String>(this, arrayList);
                picker.setWeightEnable(true);
                picker.setWeightWidth(1);
                picker.setCanLoop(false);
                picker.setLineVisible(true);
                picker.setTextSize(23);
                picker.setItemWidth(1000);
                picker.setSubmitTextColor(Color.parseColor("#3979D3"));
                picker.setLineColor(getResources().getColor(R.color.view_color));
                picker.setSelectedTextColor(Color.rgb(102, 102, 102));
                picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
                // The chosen string itself, not its index, is written into the type field.
                picker.setOnItemPickListener((index, item) -> tvDocumentChoseType.setText(item));
                picker.show();
                break;
            case R.id.tv_document_chose_degree:
                // The urgency list is built the same way as the type list, and its choice goes
                // into the degree field.
                arrayList = new ArrayList<>();
                arrayList.add("非常紧急");
                arrayList.add("紧急");
                arrayList.add("普通");
                picker = new SinglePicker<String>(this, arrayList);
                picker.setWeightEnable(true);
                picker.setWeightWidth(1);
                picker.setCanLoop(false);
                picker.setLineVisible(true);
                picker.setTextSize(23);
                picker.setItemWidth(1000);
                picker.setSubmitTextColor(Color.parseColor("#3979D3"));
                picker.setLineColor(getResources().getColor(R.color.view_color));
                picker.setSelectedTextColor(Color.rgb(102, 102, 102));
                picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
                picker.setOnItemPickListener((index, item) -> tvDocumentChoseDegree.setText(item));
                picker.show();
                break;
            case R.id.tv_document_chose_end_time:
                // The end time uses the date-only picker, which writes into the view passed to it.
                onYearMonthDayPicker(tvDocumentChoseEndTime);
                break;
            case R.id.tv_document_chose_time:
                // This local picker hides the SinglePicker field from here to the end of the
                // switch block.
                DateTimePicker picker;
                picker = new DateTimePicker(this, DateTimePicker.HOUR_12);
                picker.setActionButtonTop(true);
                picker.setSubmitTextColor(Color.parseColor("#3979D3"));
                // The selected item set below, 2019 11 30, falls between this start and the end
                // set on the next line.
                picker.setDateRangeStart(2019, 11, 1);
                picker.setDateRangeEnd(2030, 11, 1);
                picker.setSelectedItem(2019, 11, 30, 1, 1);
                // The hour wheels are limited to the span from 9:00 to 12:30.
                picker.setTimeRangeStart(9, 0);
                picker.setTimeRangeEnd(12, 30);
                // Linkage is turned off here, while the date-only picker below turns it on.
                picker.setCanLinkage(false);
                picker.setWeightEnable(true);
                picker.setWheelModeEnable(true);
                picker.setSelectedTextColor(Color.rgb(102, 102, 102));
                picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
                LineConfig config = new LineConfig();
                config.setColor(getResources().getColor(R.color.view_color));//线颜色
                config.setAlpha(120);//透明度
                config.setVisible(true);
                picker.setLineConfig(config);
                // The labels read year, month, day, hour and minute, and each one follows its
                // wheel's value.
                picker.setLabel("年", "月", "日", "时", "分");
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        // The chosen date and time are written to tvDocumentChoseTime.
                        tvDocumentChoseTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    }
                });
                picker.show();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_document;
    }

    /**
     * Shared by the type and degree cases, and overwritten with a new picker on each tap.
     */
    SinglePicker<String> picker;
    /**
     * The choice list for the current SinglePicker, rebuilt on each tap.
     */
    ArrayList<String> arrayList;
    /**
     * Kept as a field so that the option lambdas, which run after onViewClicked returns, can
     * dismiss the dialog.
     */
    Dialog enclosureDialog;

    /**
     * Shows a date-only picker that allows looping and linked wheels. The picked date is
     * written to the given view.
     */
    public void onYearMonthDayPicker(View view) {
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setDateRangeStart(2019, 11, 1);
        picker.setDateRangeEnd(2030, 11, 1);
        // The starting selection, 2019 11 11, lies inside the range set on the two lines above.
        picker.setSelectedItem(2019, 11, 11);
        picker.setCanLinkage(true);
        picker.setSelectedTextColor(Color.rgb(102, 102, 102));
        picker.setUnSelectedTextColor(Color.rgb(200, 200, 200));
        picker.setSubmitTextColor(Color.parseColor("#3979D3"));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.view_color));//线颜色
        config.setAlpha(120);//透明度
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setLabel("年", "月", "日", "时", "分");
        picker.setWeightEnable(true);
        // The view is cast to TextView only when a date is picked, so callers must pass a
        // TextView. The text is joined as year-month-day.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                ((TextView) view).setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult ( requestCode, resultCode, data );


        // Only successful results are handled. A cancelled camera or gallery returns another code
        // and leaves the enclosure icon unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first picked item is used: its path is logged and then loaded by
                    // Glide into the enclosure icon, replacing the icon's current image.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    Log.e ( "onActivityResult", "onActivityResult: " + images.get ( 0 ).getPath() );
                    Glide.with( this ).load ( images.get ( 0 ).getPath() ).into ( ivDocumentEnclosure );
                    break;
            }
        }
    }
}
