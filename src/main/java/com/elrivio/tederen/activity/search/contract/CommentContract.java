package com.elrivio.tederen.activity.search.contract;

import com.elrivio.tederen.activity.search.bean.CommentListBean;
import com.elrivio.tederen.activity.search.parmas.ArticleClick;
import com.elrivio.tederen.activity.search.parmas.CommentAdd;
import com.elrivio.tederen.activity.search.parmas.CommentsList;

/**
 * MVP contract of the article body screen: its comments, adding a comment, and the like / collect
 * clicks on the article.
 */
public interface CommentContract {

    interface View {
        /** One page of comments arrived. */
        void getCommentsList(CommentListBean commentListBean);

        /** An article click (ArticleClick) was accepted by the server. */
        void showSuccessSzd(boolean isSuccess);

        void showMsg(String msg);
    }

    interface Presenter {
        void requestArticleZsf(ArticleClick articleClick, String token);

        void addComments(CommentAdd add, String token);

        void requestComments(CommentsList list, String token);

        void clickComment();
    }
}
