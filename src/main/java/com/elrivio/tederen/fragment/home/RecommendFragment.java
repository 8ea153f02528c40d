/*
 * Shows one group's article feed in a vertical list with paging, opens an article on tap, and lets
 * a row be blacklisted through a small dialog. The group id comes from the arguments. onLazyLoad
 * and a matching MessageEvent request page one, and onLoadMoreRequested requests the next page.
 * The presenter hands results to getArtcleListSuccess, which picks each row's layout and then
 * replaces or appends. The blacklist dialog posts to the server directly with OkGo and removes the
 * row when the server answers 200, while EventBus subscribers reload the feed or scroll it to the
 * top.
 */
package com.elrivio.tederen.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.base.PresenterFragment;
import com.elrivio.tederen.fragment.home.adapter.RecommendAdapter;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.fragment.home.contract.ArtcleListContract;
import com.elrivio.tederen.fragment.home.params.ArticleBlackAdd;
import com.elrivio.tederen.fragment.home.params.ArticleBody;
import com.elrivio.tederen.fragment.home.presenter.RecommendPresenter;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.MessageEvent;
import com.elrivio.tederen.http.event.TopAllEvent;
import com.elrivio.tederen.utils.CommonUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RecommendFragment extends PresenterFragment<ArtcleListContract.Presenter> implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ArtcleListContract.View {

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    RecommendAdapter recommendAdapter;
    /**
     * The last request body; it is rebuilt for every page load.
     */
    ArticleBody body;
    /**
     * Read from the arguments in initWidget; used to filter which MessageEvent reloads this
     * fragment.
     */
    private int groupId;
    /**
     * articleId and itemPosition hold the row whose child view was tapped last. The dialog buttons
     * read them at the moment they are pressed.
     */
    private int articleId;
    private int itemPosition;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    /**
     * Built on the first close-icon tap and reused afterwards, so its button listeners are
     * attached only once.
     */
    Dialog pbDialog;


    public static RecommendFragment newInstance(int groupId) {
        RecommendFragment recommendAount = new RecommendFragment();
        Bundle arg = new Bundle();
        arg.putInt("groupId", groupId);
        recommendAount.setArguments(arg);
        return recommendAount;
    }

    @Override
    public void onLazyLoad() {
        // Resets paging to the first page. This passes true in ArticleBody, whereas load-more
        // passes false.
        pageNum = 1;
        body = new ArticleBody(pageNum, pageSize, token, groupId,true);

        mPresenter.requestArtclelist(body);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recommand;
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        EventBus.getDefault().register(this);
        // Arguments are set only by newInstance; without them this throws NullPointerException.
        groupId= getArguments().getInt("groupId");
        // Starts with no data. Rows arrive through replaceData or addData in getArtcleListSuccess.
        recommendAdapter = new RecommendAdapter(null);
        recommendAdapter.disableLoadMoreIfNotFullPage(rvRecommend);
        // Reaching the end of the list calls onLoadMoreRequested on this fragment.
        recommendAdapter.setOnLoadMoreListener(this, rvRecommend);
        rvRecommend.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        recommendAdapter.setOnItemClickListener(this);
        recommendAdapter.setOnItemChildClickListener(this);
        rvRecommend.setAdapter(recommendAdapter);

    }

    @Override
    public void onLoadMoreRequested() {

        // The pre-increment advances the page before the request, so the first load-more after
        // page 1 asks for page 2.
        body = new ArticleBody(++pageNum, pageSize, token, groupId,false);
        mPresenter.requestArtclelist(body);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleList.ItemsBean itemsBean = (ArticleList.ItemsBean) adapter.getData().get(position);
        // The detail screen opens only when CommonUtils.isFastClick() returns true. The article id
        // travels in the "id" extra.
        if (CommonUtils.isFastClick()) {
            Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
            intent.putExtra("id", itemsBean.getId());
            startActivity(intent);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Recorded for any child click, before the id check, so the values are ready when a dialog
        // button is pressed later.
        articleId = ((ArticleList.ItemsBean) adapter.getItem(position)).getId();
        itemPosition = position;

        if (view.getId() == R.id.iv_close) {
            // Reusing the dialog works because its listeners read articleId and itemPosition at
            // press time rather than capturing them when the dialog is built.
            if (pbDialog != null) {
                pbDialog.show();
            } else {
                pbDialog = new Dialog(getActivity());
                View paymentview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancel, null);
                TextView content = paymentview.findViewById(R.id.content);
                content.setText("对此内容进行操作");
                TextView cancal = (TextView) paymentview.findViewById(R.id.cancal);

                TextView submit = (TextView) paymentview.findViewById(R.id.submit);
                ImageView close = (ImageView) paymentview.findViewById(R.id.close);
                pbDialog.setContentView(paymentview);
                pbDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                pbDialog.show();
                cancal.setOnClickListener(v->{
                    //加入黑名单
                    final int removePosition = itemPosition;
                    ArticleBlackAdd body = new ArticleBlackAdd();
                    body.setArticleId(articleId);
                    // This button sends blacklist type 1 and the submit button sends type 2; the
                    // two requests are otherwise identical.
                    body.setBlacklistType(1);
                OkGo.<String>post("https://api.example/api/app/blacklist-article/add")
                        .headers("Authorization", token)
                        .upJson(new Gson().toJson(body))
                       .isMultipart(true)
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only status 200 removes the row. Any other response is parsed as
                                // an ErrorResponse, whose message is shown when parsing yields an
                                // object.
                                if (response.code() == 200) {
                                    recommendAdapter.remove(removePosition);
                                    showToast("操作成功");
                                } else {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);

                                    if (errorResponse != null) {
                                        showToast(errorResponse.getMessage());
                                    }
                                }
                                // The dialog is dismissed after either outcome.
                                pbDialog.dismiss();
                            }
                        });});

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pbDialog.dismiss();
                    }
                });
                submit.setOnClickListener(v -> {
                    //加入黑名单
                    final int removePosition = itemPosition;
                    ArticleBlackAdd body = new ArticleBlackAdd();
                    body.setArticleId(articleId);
                    body.setBlacklistType(2);
                    OkGo.<String>post("https://api.example/api/app/blacklist-article/add")
                            .headers("Authorization", token)
                            .upJson(new Gson().toJson(body))
                            .isMultipart(true)
                            .execute(new StringCallback() {

                                // Same handling as the other button, except that the toast appears
                                // before the row is removed.
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.code() == 200) {
                                        showToast("操作成功");

                                        recommendAdapter.remove(removePosition);
                                    } else {
                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                        if (errorResponse != null) {
                                            showToast(errorResponse.getMessage());
                                        }
                                    }
                                    pbDialog.dismiss();

                                }
                            });
                });}
        }
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    public void getArtcleListSuccess(ArticleList s, boolean isSuccess) {
        //按图片数量设置布局类型
        for (int i=0;i<s.getItems().size();i++){
            // Image count maps to layout: 0 images give TYPE_TOP, 1 or 2 give TYPE_LEFT, 3 give
            // TYPE_THREE, and 4 or more fall back to TYPE_TOP.
            ArticleList.ItemsBean data=s.getItems().get(i);
            if(data.getImageUrls().size()==0){
                data.setLaytype(RecommendAdapter.TYPE_TOP);
            }else if(data.getImageUrls().size()==1){
                data.setLaytype(RecommendAdapter.TYPE_LEFT);
            } else if(data.getImageUrls().size()==3){
                data.setLaytype(RecommendAdapter.TYPE_THREE);
            } else if(data.getImageUrls().size()==2) {
                data.setLaytype(RecommendAdapter.TYPE_LEFT);
            }else
                data.setLaytype(RecommendAdapter.TYPE_TOP);

        }
        // isSuccess decides whether this page replaces the list or is appended. A page with fewer
        // than 10 items is treated as the last one. Example: 7 items on page 3 are appended, and
        // loadMoreEnd stops further load-more calls, while exactly 10 keeps paging open.
        if (isSuccess) {
            if (s.getItems().size() < 10) {
                recommendAdapter.replaceData(s.getItems());
                recommendAdapter.loadMoreEnd();

            } else {
                recommendAdapter.replaceData(s.getItems());
                recommendAdapter.loadMoreComplete();
            }
        } else {
            recommendAdapter.addData(s.getItems());
            if (s.getItems().size() < 10) {
                recommendAdapter.loadMoreEnd();
            } else
                recommendAdapter.loadMoreComplete();
        }
        // The empty-state text shows only when the adapter holds no rows after this update.
        if (recommendAdapter.getData().size()==0){
nodataLay.setVisibility(View.VISIBLE);
        }else nodataLay.setVisibility(View.GONE);
    }

    @Override
    public void showMsg(String s) {
        showToast(s);
    }

    @Subscriber
    public void Event(MessageEvent message) {
        // Any other message text is ignored.
        if (message.getMessage().equals("更新")) {
            if(message.getGroupId()==groupId){//当前的fragment才更新
                Log.e("groupId", "" + groupId);
                // Restarts paging from page 1 with the flag set to true, the same way onLazyLoad
                // does.
                pageNum = 1;

                body = new ArticleBody(pageNum, pageSize, token, message.getGroupId(),true);
                mPresenter.requestArtclelist(body);
            }
        }
    }
    @Subscriber
    public void Eventtop(TopAllEvent s) {
        // Every TopAllEvent scrolls this list back to the first row, whatever the group.
        rvRecommend.scrollToPosition(0);
    }

}
