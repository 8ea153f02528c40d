/*
 * Shows a full-screen dialog for editing which channels the user follows, using two four-column
 * grids: the selected channels and the unselected ones. The two lists arrive through arguments set
 * by newInstance and are copied into this fragment's own lists, which back the two adapters.
 * Tapping a child view of an item in the selected grid moves that item to the unselected grid, and
 * tapping an item in the unselected grid moves it back. Selected items can be reordered by
 * dragging, but system-default ones cannot. Any such change sets isUpdate, and the close icon then
 * uploads the selected ids before it dismisses instead of dismissing at once.
 */
package com.elrivio.tederen.fragment.channel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.dialog.LoadingDialog;
import com.elrivio.tederen.fragment.home.bean.PDModle;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.MainRefushEvent;
import com.elrivio.tederen.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PingdaoFragment extends DialogFragment {

    RecyclerView mRecyclerView;


    @BindView(R.id.recyclerViewmy)
    RecyclerView recyclerViewmy;

    @BindView(R.id.recyclerViewall)
    RecyclerView recyclerViewall;

    List<PDModle> mSelectedDatas;

    List<PDModle> mUnSelectedDatas;

    MypdAdapter mypdAdapter;

    AllpdAdapter allpdAdapter;

    @BindView(R.id.icon_collapse)
    ImageView iconCollapse;

    private LoadingDialog loadingDialog;

    private ImageView miVClose;

    Unbinder unbinder;

    PDModle pdModle;

    String token;

    /**
     * Set by any move between grids or any finished drag, and never reset. It decides whether
     * closing first uploads the selection.
     */
    private boolean isUpdate = false;

    /**
     * The Serializable casts throw ClassCastException if a passed List implementation is not
     * Serializable. The token is later sent unchanged as the Authorization header.
     */
    public static PingdaoFragment newInstance(List<PDModle> mSelectedDatas, List<PDModle> mUnSelectedDatas, String token) {
        PingdaoFragment fragment = new PingdaoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSelected", (Serializable) mSelectedDatas);
        bundle.putSerializable("dataUnselected", (Serializable) mUnSelectedDatas);
        bundle.putString("token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal dialog style combined with a no-title theme makes the dialog fill the screen
        // without a title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is added as a plain fragment rather than shown as
        // a dialog, so the animation is only set when a window exists.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);//动画效果
        }
        View view = inflater.inflate(R.layout.fragment_channel_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        miVClose = (ImageView) view.findViewById(R.id.icon_collapse);
        miVClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When anything changed, dismissal is left to the upload's success callback. A
                // failed upload therefore keeps the dialog open.
                if (isUpdate) {
                    upData();
                    return;
                }
                dismiss();
            }
        });

        Bundle arguments = getArguments();
        // New lists are built here, so adding and removing items while editing changes these lists
        // and not the list objects stored in the arguments.
        mSelectedDatas = new ArrayList<>();
        mUnSelectedDatas = new ArrayList<>();
        mSelectedDatas.addAll((List<PDModle>) arguments.getSerializable("dataSelected"));
        mUnSelectedDatas.addAll((List<PDModle>) arguments.getSerializable("dataUnselected"));
        token = arguments.getString("token");
        initVeiw();
    }

    private void initVeiw() {
        recyclerViewmy.setLayoutManager(new GridLayoutManager(getContext(), 4));

        mypdAdapter = new MypdAdapter(mSelectedDatas);
        // The handlers read mSelectedDatas and mUnSelectedDatas by adapter position, so they rely
        // on each adapter working on the same list it was given here.
        mypdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The move happens only when CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {
                    isUpdate = true;
                    // The item is read and added to the other grid before remove(position) runs,
                    // because removal shifts the later items down. For example, removing index 1
                    // from [A, B, C] leaves C at index 1.
                    allpdAdapter.addData(mSelectedDatas.get(position));
                    mypdAdapter.remove(position);
                    Log.e("number", mSelectedDatas.size() + "-----" + mUnSelectedDatas.size());
                }

            }
        });
        recyclerViewmy.setAdapter(mypdAdapter);


        //拖动sel里的item
        ItemDragAndSwipeCallback itemDragAndSwipeCallbackmy = new HomeItemDragAndSwipeCallbackmy(mypdAdapter);
        ItemTouchHelper mypdItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallbackmy);
        mypdItemTouchHelper.attachToRecyclerView(recyclerViewmy);
        mypdAdapter.enableDragItem(mypdItemTouchHelper);
        mypdAdapter.setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("isIsSystemDefault", mSelectedDatas.get(pos).isIsSystemDefault()+"-----");
                if (mSelectedDatas.get(pos).isIsSystemDefault()) {
                    return;
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.e("isIsSystemDefault", mSelectedDatas.get(to).isIsSystemDefault()+"-----");
                if (mSelectedDatas.get(to).isIsSystemDefault()) {
                    return;
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Any completed drag marks the selection as changed, even one that ends where it
                // started.
                isUpdate = true;
            }
        });

        recyclerViewall.setLayoutManager(new GridLayoutManager(getContext(), 4));
        allpdAdapter = new AllpdAdapter(mUnSelectedDatas);
        allpdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastClick()) {
                    isUpdate = true;
                    mypdAdapter.addData(mUnSelectedDatas.get(position));
                    allpdAdapter.remove(position);
                    Log.e("number", mSelectedDatas.size() + "-----" + mUnSelectedDatas.size());
                }

            }
        });
        recyclerViewall.setAdapter(allpdAdapter);


    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Shows the loading dialog, then sends the selected channel ids in their current grid order,
     * without the system-default ones. For example, selected [A(default, id 1), B(id 5), C(id 3)]
     * posts {"ArticleGroupId":[5,3]}.
     */
    public void upData() {
        showLoading();
        try {
            List list = new ArrayList();
            for (int i = 0; i < mSelectedDatas.size(); i++) {
                if (!mSelectedDatas.get(i).isIsSystemDefault()) {
                    list.add(Integer.valueOf(mSelectedDatas.get(i).getArticleGroupId()));
                }
            }
            // Sends a POST with the id array as its JSON body and the saved token as the
            // Authorization header. The result arrives asynchronously in the callback below.
            OkGo.<String>post("https://api.backend.example/api/app/article-group-user")
                    .upJson(new JSONObject().put("ArticleGroupId", new JSONArray(list)))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only status 200 counts as success. It posts MainRefushEvent so
                            // subscribers can reload, then closes the dialog.
                            if (response.code() == 200) {

                                EventBus.getDefault().post(new MainRefushEvent());
                                dismiss();
                            } else {
                                // For any other status, the body is parsed as an ErrorResponse and
                                // its message is toasted when parsing gives an object. The dialog
                                // stays open so the user can retry.
                                Gson gson = new Gson();
                                ErrorResponse error = gson.fromJson(response.body(), ErrorResponse.class);
                                if (error != null) {
                                    ToastUtils.show(error.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            // String.valueOf keeps the toast from receiving a null message; it
                            // shows "null" instead.
                            if (response.getException() != null) {
                                ToastUtils.show(String.valueOf(response.getException().getMessage()));
                            }
                        }

                    });
        } catch (Exception e) {
            // Exceptions raised while building the request, such as from the JSON put, are only
            // printed.
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binder throws if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * Lets selected items be reordered by drag only among channels that are not system defaults.
     */
    class HomeItemDragAndSwipeCallbackmy extends ItemDragAndSwipeCallback {


        public HomeItemDragAndSwipeCallbackmy(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // 系统默认频道不可移动，也不可被占位
            boolean isFrom = !mSelectedDatas.get(fromPosition).isIsSystemDefault();
            boolean isTo = !mSelectedDatas.get(toPosition).isIsSystemDefault();
            // A system-default channel can neither be dragged nor displaced. For example, dragging
            // the item at 2 onto a default item at 0 returns false, so the default keeps slot 0.
            if (!isFrom) {
                return false;
            }
            if (!isTo) {
                return false;
            }
            // Both flags are true at this point, so this returns true.
            return isFrom && isTo;
        }
    }

    public void showLoading() {
        // The loading dialog is created on first use and then reused for later uploads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // The null check covers a dismissal before any loading dialog has been created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
