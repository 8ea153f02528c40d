package com.elrivio.tederen.base;

/** A MyActivity that works through a presenter, made by initPresenter() before initData(). */
public abstract class PresenterActivity<P> extends MyActivity {

    protected P mPresenter;
    protected int pageNum = 1;
    protected int pageSize = 10;

    @Override
    protected void initWidget() {
        super.initWidget();
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();
}
