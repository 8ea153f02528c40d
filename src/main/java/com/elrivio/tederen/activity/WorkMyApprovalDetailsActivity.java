/*
 * Shows the detail screen for one approval item and answers taps on its buttons. Each tap is
 * routed through onViewClicked: some taps open short-lived dialogs built from layouts, some open
 * other work screens, and the share icon opens a bottom sheet through showSharedDialog. The dialog
 * fields are shared between each click case and the listeners it creates, so the listeners can
 * dismiss the dialog that was built. Agree and reject open the opinion screen for a result, but
 * onActivityResult only passes the result to the superclass.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;

/**
 * Its view fields are injected by ButterKnife from the layout that getContentLayoutId returns. So
 * every id bound here has to exist in that layout.
 */
public class WorkMyApprovalDetailsActivity extends MyActivity {


    @BindView(R.id.ll_my_approval_uphui)
    LinearLayout llMyApprovalUphui;
    @BindView(R.id.ll_my_approval_ready)
    LinearLayout llMyApprovalReady;
    @BindView(R.id.my_launch_approval_reject_cxtj)
    RelativeLayout myLaunchApprovalRejectCxtj;
    @BindView(R.id.my_launch_approval_reject_and_agree)
    LinearLayout myLaunchApprovalRejectAndAgree;
    @BindView(R.id.my_launch_approval_xz)
    RelativeLayout myLaunchApprovalXz;
    @BindView(R.id.my_launch_approval_cb)
    RelativeLayout myLaunchApprovalCb;
    @BindView(R.id.my_launch_approval_cxtj)
    RelativeLayout myLaunchApprovalCxtj;
    @BindView(R.id.my_launch_approval_cx)
    RelativeLayout myLaunchApprovalCx;
    @BindView(R.id.my_launch_approval_sh_and_ready)
    LinearLayout myLaunchApprovalShAndReady;
    @BindView(R.id.sh_transfer)
    RelativeLayout shTransfer;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.rl_reject)
    RelativeLayout rlReject;
    @BindView(R.id.transfer)
    RelativeLayout transfer;
    @BindView(R.id.rl_cxsh)
    RelativeLayout rlCxsh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_upcan)
    RelativeLayout rlUpcan;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_xcjl)
    RelativeLayout rlXcjl;

    /**
     * These are held as fields, not locals, so that the anonymous listeners and delayed Runnables
     * can reach the dialog they must dismiss. A later tap on the same button puts a new dialog in
     * the field, and any callback still pending from the earlier tap then reads the new one.
     */
    Dialog upcanDialog;
    Dialog cbDialog;
    Dialog cxtjDialog;
    Dialog cxtjDialog2;
    Dialog cxDialog;
    Dialog bottomDialog;
    @BindView(R.id.down_file)
    TextView downFile;

    /**
     * Starts this screen with a plain Intent that carries no extras. The screen gets no item data
     * from its caller.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WorkMyApprovalDetailsActivity.class));
    }

    /**
     * Supplies the layout resource for the MyActivity base class to inflate.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_my_approval_details;
    }



    /**
     * ButterKnife calls this for every id in the list. The ids iv_menu, down_file, rl_xcjl and
     * my_launch_approval_xz have no case below, so taps on them do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.my_launch_approval_cb, R.id.my_launch_approval_cx, R.id.my_launch_approval_cxtj, R.id.my_launch_approval_reject_cxtj,R.id.rl_agree, R.id.rl_cxsh, R.id.rl_reject, R.id.rl_upcan, R.id.sh_transfer, R.id.transfer, R.id.iv_menu, R.id.down_file, R.id.rl_xcjl, R.id.my_launch_approval_xz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_share:
                showSharedDialog();
                break;
            case R.id.my_launch_approval_cb:
                // A new dialog is built on every tap rather than reused, so repeated taps each
                // inflate a fresh view.
                cbDialog = new Dialog(this);
                LayoutInflater cbDialoglayout = LayoutInflater.from(this);
                // Making the window background transparent lets the layout's own shape show,
                // without the default dialog frame around it.
                cbDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View cbDialogview = cbDialoglayout.inflate(R.layout.dialog_upcan, null);

                TextView content5 = cbDialogview.findViewById(R.id.content);
                // The fixed message replaces the default text in the shared dialog_upcan layout.
                // The rl_upcan case uses the same layout without changing the text.
                content5.setText("已催办");
                cbDialog.setContentView(cbDialogview);
                // Touches outside do not close the dialog, so the timer below is the usual way it
                // closes. The back key can still cancel it.
                cbDialog.setCanceledOnTouchOutside(false);
                cbDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The Handler is created in onShow, which runs on the UI thread, so the
                        // Runnable also runs there and can safely dismiss the dialog. Example: a
                        // dialog shown at time t closes at about t + 1000 ms.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check skips dismiss when the dialog has already gone, for
                                // example after the back key closed it within the second.
                                if (cbDialog.isShowing()) {
                                    cbDialog.dismiss();
                                }
                            }
                        }, 1000);
                    }
                });
                cbDialog.show();
                break;
            case R.id.my_launch_approval_cx:
                cxDialog = new Dialog(this);
                LayoutInflater layout3 = LayoutInflater.from(this);
                // This case and rl_cxsh build the same confirm dialog from dialog_cxtj, each with
                // the same prompt text.
                View cxDialogView = layout3.inflate(R.layout.dialog_cxtj, null);

                TextView content3 = cxDialogView.findViewById(R.id.content);
                content3.setText("确定撤销该申请？");
                TextView cancal3 = cxDialogView.findViewById(R.id.cancal);
                TextView submit3 = cxDialogView.findViewById(R.id.submit);
                cxDialog.setContentView(cxDialogView);
                cxDialog.show();


                // The listeners are attached after show(). This works because the views already
                // exist in the inflated layout.
                cancal3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                    }
                });

                // Confirming only closes the dialog. No other action runs here, so confirm and
                // cancel behave the same.
                submit3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                    }
                });

                break;
            case R.id.my_launch_approval_cxtj:
                // Unlike the cx cases, no content text is set here, so the prompt keeps the text
                // defined in dialog_cxtj.
                cxtjDialog = new Dialog(this);
                LayoutInflater layout1 = LayoutInflater.from(this);
                View cxtjview1 = layout1.inflate(R.layout.dialog_cxtj, null);

                TextView cancal = cxtjview1.findViewById(R.id.cancal);
                TextView submit = cxtjview1.findViewById(R.id.submit);
                cxtjDialog.setContentView(cxtjview1);
                cxtjDialog.show();


                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog.dismiss();
                    }
                });
                break;
            case R.id.my_launch_approval_reject_cxtj:
                // Uses its own field, separate from cxtjDialog, so that each button's listeners
                // dismiss the dialog that the button itself opened.
                cxtjDialog2 = new Dialog(this);
                LayoutInflater layout2 = LayoutInflater.from(this);
                View cxtjview2 = layout2.inflate(R.layout.dialog_cxtj, null);

                TextView cancal2 = cxtjview2.findViewById(R.id.cancal);
                TextView submit2= cxtjview2.findViewById(R.id.submit);
                cxtjDialog2.setContentView(cxtjview2);
                cxtjDialog2.show();


                cancal2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog2.dismiss();
                    }
                });

                submit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog2.dismiss();
                    }
                });

                break;
            case R.id.rl_agree:
                // Agree and reject open the same opinion screen. Only the request code tells them
                // apart: 10002 for agree, 10003 for reject. The launched screen gets no extras to
                // show which one it is.
                startActivityForResult(new Intent(this, WorkApprovalAgreeOrRejectOpnionActivity.class), 10002);
                break;
            case R.id.rl_cxsh:
                // Stores into the same cxDialog field as the my_launch_approval_cx case. If both
                // dialogs are open, the listeners of the first one dismiss whichever dialog the
                // field holds last.
                cxDialog = new Dialog(this);
                LayoutInflater layout4 = LayoutInflater.from(this);
                View cxDialogView4 = layout4.inflate(R.layout.dialog_cxtj, null);

                TextView content4 = cxDialogView4.findViewById(R.id.content);
                content4.setText("确定撤销该申请？");
                TextView cancal4 = cxDialogView4.findViewById(R.id.cancal);
                TextView submit4 = cxDialogView4.findViewById(R.id.submit);
                cxDialog.setContentView(cxDialogView4);
                cxDialog.show();


                cancal4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                    }
                });

                submit4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                    }
                });

                break;
            case R.id.rl_reject:
                startActivityForResult(new Intent(this, WorkApprovalAgreeOrRejectOpnionActivity.class), 10003);
                break;
            case R.id.rl_upcan:
                // Follows the same steps as the my_launch_approval_cb case: transparent window, no
                // closing by outside touch, and dismissal after 1000 ms. The difference is that
                // the layout's default text is kept.
                upcanDialog = new Dialog(this);
                LayoutInflater layout = LayoutInflater.from(this);
                upcanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                View upcanview = layout.inflate(R.layout.dialog_upcan, null);
                upcanDialog.setContentView(upcanview);
                upcanDialog.setCanceledOnTouchOutside(false);
                upcanDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (upcanDialog.isShowing()) {
                                    upcanDialog.dismiss();
                                }
                            }
                        }, 1000);
                    }
                });
                upcanDialog.show();
                break;
            case R.id.sh_transfer:
                // Both transfer buttons open the same transfer screen with no extra data.
                WorkApprovalTransferActivity.tothis(this);
                break;
            case R.id.transfer:
                WorkApprovalTransferActivity.tothis(this);
                break;
        }
    }

    /**
     * Builds a share bottom sheet with the BottomDialog style. Each of the four targets first
     * dismisses the sheet and then opens its screen, so the sheet does not stay open behind the
     * new activity.
     */
    public void showSharedDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View shareSheetView = LayoutInflater.from(this).inflate(R.layout.share_dialog_work, null);
        LinearLayout share_to_message = shareSheetView.findViewById(R.id.share_to_message);
        LinearLayout share_to_group = shareSheetView.findViewById(R.id.share_to_group);
        LinearLayout share_to_note = shareSheetView.findViewById(R.id.share_to_note);
        LinearLayout share_to_huati = shareSheetView.findViewById(R.id.share_to_huati);
        TextView tv_share_cancel = shareSheetView.findViewById(R.id.tv_share_cancel);

        share_to_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the new screen starts, so returning from that
                // screen shows this detail page without the sheet.
                bottomDialog.dismiss();
                WorkChoseCopyPersionActivity.tothis(WorkMyApprovalDetailsActivity.this);
            }
        });

        share_to_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                ShareChoseGroupActivity.tothis(WorkMyApprovalDetailsActivity.this);
            }
        });

        share_to_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                ShareToNoteActivity.tothis(WorkMyApprovalDetailsActivity.this);
            }
        });

        share_to_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                ShareToHuatiActivity.tothis(WorkMyApprovalDetailsActivity.this);
            }
        });

        tv_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the sheet.
                bottomDialog.dismiss();
            }
        });

        // The layout params are read after setContentView on purpose. The dialog window gives the
        // view its params when it attaches it, so reading them earlier could return null.
        bottomDialog.setContentView(shareSheetView);

        ViewGroup.LayoutParams layoutParams = shareSheetView.getLayoutParams();
        // Setting the width to the screen width in pixels makes the sheet span the full display.
        // Example: on a 1080-pixel-wide screen, the width becomes 1080.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        shareSheetView.setLayoutParams(layoutParams);

        // Bottom gravity and the slide animation style are set on the window before show(), so
        // they apply to the first display of the sheet.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Results from the agree (10002) and reject (10003) requests arrive here. They are only passed
     * to the superclass and nothing on this screen changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
