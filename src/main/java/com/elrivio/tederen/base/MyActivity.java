package com.elrivio.tederen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.dialog.LoadingDialog;
import com.elrivio.tederen.fragment.DrawerFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets getContentLayoutId() as content, binds the subclass with
 * ButterKnife, then calls initWidget() and initData(). It holds the signed-in session (token,
 * userId, myPic), the paging counters and the side drawer that the layouts carry as
 * navigation_view, which shows DrawerFragment.
 */
public abstract class MyActivity extends AppCompatActivity {

    /** The Authorization value of every request. */
    protected String token;
    protected int userId;
    protected String myPic;
    /** Paging: the page to ask for next (from 1) and the page size. */
    protected int page = 1;
    protected int pagenum = 10;

    /** The side drawer, where the layout has one. */
    @Nullable
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = (String) SPUtils.get(this, "token", "");
        userId = (Integer) SPUtils.get(this, "userId", 0);
        myPic = (String) SPUtils.get(this, "myPic", "");
        setContentView(getContentLayoutId());
        unbinder = ButterKnife.bind(this);
        if (navigationView != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, new DrawerFragment()).commit();
        }
        initWidget();
        initData();
    }

    protected abstract int getContentLayoutId();

    protected void initWidget() {
    }

    protected void initData() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /** Toasts the Message of an ErrorResponse body. */
    public void showErrorToast(String body) {
        ErrorResponse error = null;
        try {
            error = new Gson().fromJson(body, ErrorResponse.class);
        } catch (Exception ignored) {
        }
        showToast(error != null && error.getMessage() != null ? error.getMessage() : "服务器错误");
    }

    /** Opens the side drawer, whose menu is DrawerFragment. */
    public void OpenDrawerLayout() {
        if (navigationView == null) {
            return;
        }
        ViewParent parent = navigationView.getParent();
        if (parent instanceof DrawerLayout) {
            ((DrawerLayout) parent).openDrawer(navigationView);
        }
    }

    public void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void hideInput() {
        View focus = getCurrentFocus();
        HideKeyboard(focus != null ? focus : getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
