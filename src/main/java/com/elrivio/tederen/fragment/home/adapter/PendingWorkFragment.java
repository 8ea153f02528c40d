/*
 * Shows a paged to-do list that loads page by page. onLazyLoad builds the list and adapter and
 * requests the first page. getDate sends page and pagenum with the token header and appends each
 * result to the shared list. It also decides whether load-more stays open, and advances page only
 * after a successful, non-empty page. Coming back from a detail screen with RESULT_OK, or a posted
 * "更新" message, resets page to 1 and fetches again, which clears the list. A TopAllEvent scrolls
 * back to the first row.
 */
package com.elrivio.tederen.fragment.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.daiban.adapter.DaibanAdapter;
import com.elrivio.tederen.activity.daiban.modle.DaibanModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.MessageEvent;
import com.elrivio.tederen.http.event.TopAllEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PendingWorkFragment extends MyFragment {
    public static final String TAG = "PendingWorkFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    DaibanAdapter myUpdateAdapter;
    /**
     * The adapter's backing list. getDate changes it in place and then notifies, so the adapter
     * must keep this same instance.
     */
    List<DaibanModle.ItemsBean> datas;
    /**
     * The last parsed response. Its item count and total count decide whether more pages remain.
     */
    DaibanModle myUpdateModle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pending_work;
    }

    @Override
    public void onLazyLoad() {
        // Setup runs on the first lazy load, so the views bound above must already exist when this
        // runs.
        datas=new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myUpdateAdapter = new DaibanAdapter(datas);
        myUpdateAdapter.openLoadAnimation();
        // Run while the list is still empty, so the adapter can turn load-more off when the rows
        // do not fill the screen.
        myUpdateAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent();
                    // Ids are passed as strings built by concatenation. The position i indexes
                    // datas directly, which matches only while the adapter has no header rows.
                    intent.putExtra("id",""+datas.get(i).getId());
                    intent.putExtra("type","sp");
                    intent.putExtra("TodoId",""+datas.get(i).getTodoId());
                    intent.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                    // Request code 10002 must match the check in onActivityResult, or returning
                    // from the detail screen will not refresh the list.
                    startActivityForResult(intent,10002);
            }
        });
        // Each load-more call fetches whatever page currently holds, since page is advanced only
        // after a successful response.
        myUpdateAdapter.setOnLoadMoreListener(() -> getDate(), recyclerView);
        recyclerView.setAdapter(myUpdateAdapter);
        getDate();
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // This registration is what lets the two @Subscriber methods below receive posted events.
        EventBus.getDefault().register(this);
    }

    /**
     * Example with 25 items in total and pages of 10. Page 1 adds 10, and since 10 < 25 page
     * becomes 2. Page 2 reaches 20 and page becomes 3. Page 3 reaches 25, which is not below 25,
     * so loadMoreEnd stops paging.
     */
    private void getDate() {
        OkGo.<String>get("https://app.example/api/app/flow/todo")  // 请求方式和请求url
                .params("Page", page)                   // 请求参数
                .params("PerPage",pagenum)
                .headers("Authorization",token)// 请求头
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            // The body is parsed before the status code is checked. Malformed JSON
                            // therefore lands in the catch, which only logs.
                            myUpdateModle= new Gson().fromJson(response.body(),DaibanModle.class);
                            if(response.code()==200){
                                if(myUpdateModle!=null){
                                    // A reload from page 1 clears the old rows first, so refreshes
                                    // replace the list instead of appending to it.
                                    if (page==1){datas.clear();myUpdateAdapter.notifyDataSetChanged();}
                                    datas.addAll(myUpdateModle.getItems());
                                    if (datas.size()==0){
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }else {
                                        nodataLay.setVisibility(View.GONE);
                                    }
                                    myUpdateAdapter.notifyDataSetChanged();
                                    // An empty page also ends paging, even if count claims more.
                                    // This keeps a short server response from causing endless
                                    // load-more calls.
                                    if (datas.size()< myUpdateModle.getCount()&&myUpdateModle.getItems().size()>0){
                                        myUpdateAdapter.loadMoreComplete();
                                        page++;
                                    }else {
                                        myUpdateAdapter.loadMoreEnd();
                                    }
                                }
                            }else{
                                // On a non-200 response, paging stops and the server's error
                                // message is shown if the body parses as ErrorResponse.
                                myUpdateAdapter.loadMoreEnd();
                                ErrorResponse errorResponse= new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse!=null){
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }catch (Exception e){
                            Log.e(TAG, "onSuccess: "+e );
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The adapter is checked for null here, so a failure is handled even if
                        // onLazyLoad has not built the adapter.
                        if (myUpdateAdapter!=null) {
                            myUpdateAdapter.loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the request started in the click listener triggers the
        // reload from page 1.
        if (requestCode==10002&&resultCode==Activity.RESULT_OK){
            page=1;
            getDate();
        }
    }
    @Subscriber
    public void Event(MessageEvent event) {
        // The message must be non-null, because equals is called on it. Only the exact text 更新
        // triggers a reload.
        if (event.getMessage().equals("更新")){
            page=1;
            getDate();
        }
    }
    @Subscriber
    public void Eventtop(TopAllEvent event) {
        // Assumes onLazyLoad has bound the RecyclerView by the time this event arrives.
        recyclerView.scrollToPosition(0);
    }
}
