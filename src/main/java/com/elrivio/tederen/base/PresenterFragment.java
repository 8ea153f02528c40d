package com.elrivio.tederen.base;

import android.view.View;

/** A MyFragment that works through a presenter, made by initPresenter() before initData(). */
public abstract class PresenterFragment<P> extends MyFragment {

    protected P mPresenter;
    protected int pageNum = 1;
    protected int pageSize = 10;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();
}
