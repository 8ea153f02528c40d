package com.elrivio.tederen.base;

/**
 * Base of the MVP presenters. Holds the view it was created with; getView() returns that view,
 * or null when the presenter was created without one.
 */
public class BasePresenter<V> {

    private V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }
}
