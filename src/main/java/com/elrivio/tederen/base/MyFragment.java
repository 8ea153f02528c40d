package com.elrivio.tederen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivio.tederen.base.dialog.LoadingDialog;
import com.elrivio.tederen.utils.SPUtils;
import com.elrivio.tederen.widget.EmptyView;
import com.hjq.toast.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import org.simple.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates getContentLayoutId() once, binds it, calls initWidget(root)
 * and initData(), and calls onLazyLoad() the first time the fragment is shown.
 */
public abstract class MyFragment extends Fragment {

    protected String token;
    protected int userId;
    protected int page = 1;
    protected int pagenum = 10;
    protected EmptyView mPlaceHolderView;

    private Unbinder unbinder;
    private View root;
    private LoadingDialog loadingDialog;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        token = (String) SPUtils.get(context, "token", "");
        userId = (Integer) SPUtils.get(context, "userId", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is made and bound once and given back when a detached tab is attached again, so
        // the tab keeps its state and its bound views (events and replies may reach it meanwhile).
        if (root == null) {
            root = inflater.inflate(getContentLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, root);
            initWidget(root);
            initData();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    /** Called once, the first time the fragment is shown. */
    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!loaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            onLazyLoad();
        }
    }

    public void setPlaceHolderView(EmptyView placeHolderView) {
        mPlaceHolderView = placeHolderView;
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    /** A page that listens for events (list reloads) stops listening when it is gone. */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
