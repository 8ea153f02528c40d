package com.elrivio.tederen.activity.search.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.activity.search.bean.CommentListBean;
import com.elrivio.tederen.activity.search.parmas.ArticleClick;
import com.elrivio.tederen.activity.search.parmas.CommentAdd;
import com.elrivio.tederen.activity.search.parmas.CommentsList;
import com.elrivio.tederen.activity.search.presenter.CommentsPresenter;
import com.elrivio.tederen.base.BaseModel;
import com.elrivio.tederen.http.ErrorResponse;

/**
 * Sends the article comment requests and reports each outcome to the presenter passed to the
 * constructor. Every body is the Gson form of the parameter object; the token goes into the
 * Authorization header.
 */
public class CommentsModel extends BaseModel<CommentsPresenter> {

    public CommentsModel(CommentsPresenter presenter) {
        super(presenter);
    }

    /**
     * Likes / collects the article (article/analyze). A 200 reply reports success through
     * successDsp(true); anything else reports the server's message.
     */
    public void requestArticleZsf(ArticleClick articleClick, String token) {
        OkGo.<String>post("https://api.example/api/app/article/analyze")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(articleClick))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            mIPresenter.successDsp(true);
                        } else {
                            mIPresenter.showMsg(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mIPresenter.showMsg(errorMessage(response));
                    }
                });
    }

    /**
     * Adds a comment or a reply (comment/add). A 200 reply reports the text "评论成功", which the
     * screen takes as the sign to reload its comments.
     */
    public void putComments(CommentAdd commentAdd, String token) {
        OkGo.<String>post("https://api.example/api/app/comment/add")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(commentAdd))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            mIPresenter.showMsg("评论成功");
                        } else {
                            mIPresenter.showMsg(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mIPresenter.showMsg(errorMessage(response));
                    }
                });
    }

    /**
     * Loads one page of the article's comments (comment/list).
     */
    public void getCommentsList(CommentsList commentsList, String token) {
        OkGo.<String>post("https://api.example/api/app/comment/list")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(commentsList))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommentListBean bean = null;
                        if (response.code() == 200) {
                            try {
                                bean = new Gson().fromJson(response.body(), CommentListBean.class);
                            } catch (RuntimeException e) {
                                bean = null;
                            }
                        }
                        if (bean != null && bean.getItems() != null) {
                            mIPresenter.getCommentsSuccess(bean);
                        } else {
                            mIPresenter.showMsg(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mIPresenter.showMsg(errorMessage(response));
                    }
                });
    }

    /**
     * The Message of an error body, or "服务器错误" when the body is missing or not such JSON.
     */
    private static String errorMessage(Response<String> response) {
        String body = response == null ? null : response.body();
        if (body != null) {
            try {
                ErrorResponse errorResponse = new Gson().fromJson(body, ErrorResponse.class);
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    return errorResponse.getMessage();
                }
            } catch (RuntimeException e) {
                // not an error JSON
            }
        }
        return "服务器错误";
    }
}
