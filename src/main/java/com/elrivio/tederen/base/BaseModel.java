package com.elrivio.tederen.base;

/**
 * Base of the MVP models. Keeps the presenter that the model reports its results to.
 */
public class BaseModel<P> {

    protected P mIPresenter;

    public BaseModel(P presenter) {
        this.mIPresenter = presenter;
    }
}
