package com.elrivio.tederen.fragment.home.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.base.BasePresenter;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.fragment.home.contract.ArtcleListContract;
import com.elrivio.tederen.fragment.home.params.ArticleBody;
import com.elrivio.tederen.http.ErrorResponse;

/**
 * Loads the articles of one channel, a page at a time (article/user-article-list with
 * {Page, PerPage, GroupId}), and hands each page to the view together with the request's refresh
 * flag. Failures reach the view as a message. Nothing is delivered once the view is gone.
 */
public class RecommendPresenter extends BasePresenter<ArtcleListContract.View> implements ArtcleListContract.Presenter {

    public RecommendPresenter(ArtcleListContract.View view) {
        super(view);
    }

    @Override
    public void requestArtclelist(final ArticleBody body) {
        OkGo.<String>post("https://api.example/api/app/article/user-article-list")
                .headers("Authorization", body.getToken())
                .upJson(new Gson().toJson(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) {
                            return;
                        }
                        ArticleList articleList = null;
                        if (response.code() == 200) {
                            try {
                                articleList = new Gson().fromJson(response.body(), ArticleList.class);
                            } catch (RuntimeException e) {
                                articleList = null;
                            }
                        }
                        if (articleList != null && articleList.getItems() != null) {
                            getView().getArtcleListSuccess(articleList, body.isRefresh());
                        } else {
                            getView().showMsg(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getView() != null) {
                            getView().showMsg(errorMessage(response));
                        }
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
