/*
 * Sits between a CommentContract.View and a CommentsModel. Each request method hands its parameter
 * bean and token straight to the model, and the model reports back through showMsg,
 * getCommentsSuccess and successDsp, which forward to the view. The model field is initialized
 * with this presenter right after the super constructor call, so the model holds the presenter
 * before any request is made.
 */
package com.elrivio.tederen.activity.search.presenter;

import com.elrivio.tederen.activity.search.bean.CommentListBean;
import com.elrivio.tederen.activity.search.contract.CommentContract;
import com.elrivio.tederen.activity.search.model.CommentsModel;
import com.elrivio.tederen.activity.search.parmas.ArticleClick;
import com.elrivio.tederen.activity.search.parmas.CommentAdd;
import com.elrivio.tederen.activity.search.parmas.CommentsList;
import com.elrivio.tederen.base.BasePresenter;

public class CommentsPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {
    CommentsModel model = new CommentsModel(this);

    public CommentsPresenter(CommentContract.View mView) {
        super(mView);
    }

    @Override
    public void requestArticleZsf(ArticleClick articleClick, String token) {
        model.requestArticleZsf(articleClick, token);
    }

    @Override
    public void addComments(CommentAdd add, String token) {
        model.putComments(add, token);
    }

    @Override
    public void requestComments(CommentsList list, String token) {
        model.getCommentsList(list, token);
    }

    @Override
    public void clickComment() {

    }

    public void showMsg(String msg) {
        getView().showMsg(msg);
    }

    public void getCommentsSuccess(CommentListBean bean) {
        // The null check drops a list that arrives after the view is gone instead of calling it.
        if (getView()!=null)
        getView().getCommentsList(bean);
    }

    public void successDsp(boolean isSuccess) {
        getView().showSuccessSzd(isSuccess);
    }

}
