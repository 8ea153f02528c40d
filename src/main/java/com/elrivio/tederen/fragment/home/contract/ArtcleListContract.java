package com.elrivio.tederen.fragment.home.contract;

import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.fragment.home.params.ArticleBody;

/**
 * MVP contract of a channel's article list.
 */
public interface ArtcleListContract {

    interface View {
        /**
         * One page of articles arrived. isRefresh is the flag of the request: true replaces the
         * list (first page), false appends to it.
         */
        void getArtcleListSuccess(ArticleList list, boolean isRefresh);

        void showMsg(String msg);
    }

    interface Presenter {
        void requestArtclelist(ArticleBody body);
    }
}
