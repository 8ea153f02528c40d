/*
 * Shows a full-screen dialog that lists applications in a four-column grid, split into a "常用应用"
 * section and a "更多应用" section, each under a full-width header row. newInstance stores the
 * selected and unselected lists in the arguments. onViewCreated then runs processLogic, which
 * types the items, builds one flat list and wires the drag helper and adapter. Drags and moves
 * between sections come back through the OnChannelListener methods, which reorder that list, set
 * isUpdate and track firstAddChannelName. When anything has moved, onPause posts the adapter's
 * data on the EventBus; picking an item posts its title and closes the dialog.
 */
package com.elrivio.tederen.fragment.choseapplication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.channel.ItemDragHelperCallBack;
import com.elrivio.tederen.fragment.channel.OnChannelListener;
import com.elrivio.tederen.http.event.MessageChannelEvent;
import com.elrivio.tederen.http.event.SelectChannelEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 频道dialogFragment
 */

public class ChoseApplicationDialogFragment extends DialogFragment implements OnChannelListener {

    /**
     * Both lists are read from the arguments in processLogic. Their items are retyped in place
     * (TYPE_MY for mSelectedDatas, TYPE_OTHER here) and then copied into mDatas.
     */
    List<ChoseApplicationChannel> mUnSelectedDatas;
    List<ChoseApplicationChannel> mSelectedDatas;
    RecyclerView mRecyclerView;
    private ChoseApplicationAdapter mAdapter;

    private ItemTouchHelper mHelper;

    /**
     * Flat backing list shared with the adapter: index 0 is the first header, followed by the
     * selected items, the second header, and then the unselected items. Positions from the adapter
     * and the drag helper index into this list, which is why onItemMove subtracts one before
     * forwarding.
     */
    private List<ChoseApplicationChannel> mDatas = new ArrayList<>();
    /**
     * Set by every move and never reset in this class, so once anything moves, each later pause
     * posts the data.
     */
    private boolean isUpdate = false;          //频道是否有改变
    private ImageView miVClose;


    /**
     * 第一个移入常用应用的频道名称
     */
    private String firstAddChannelName = "";

    /**
     * Optional outer listener. Only onItemMove is forwarded to it, with positions shifted past the
     * leading header.
     */
    private OnChannelListener onChannelListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a platform theme with no title bar, so the dialog fills the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }


    public void setOnChannelListener(OnChannelListener onChannelListener) {
        this.onChannelListener = onChannelListener;
    }

    /**
     * 设置弹出动画并加载布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The animation is set on the dialog's window before the dialog is shown. getDialog()
            // returns null when the fragment is not being shown as a dialog, hence the check.
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);
        }
        return inflater.inflate(R.layout.fragment_channel_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        //关闭
        miVClose = view.findViewById(R.id.icon_collapse);
        miVClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Called only after the RecyclerView has been found, because processLogic attaches the
        // drag helper and the adapter to it.
        processLogic();
    }


    public static ChoseApplicationDialogFragment newInstance(List<ChoseApplicationChannel> channelsSelected, List<ChoseApplicationChannel> channelsUnSelected) {
        ChoseApplicationDialogFragment dialogFragment = new ChoseApplicationDialogFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if a caller passes a List implementation that is not
        // Serializable; an ArrayList passes.
        bundle.putSerializable("dataSelected", (Serializable) channelsSelected);
        bundle.putSerializable("dataUnselected", (Serializable) channelsUnSelected);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Overwrites the item type of each element in place. An empty list does nothing, and a null
     * list throws.
     */
    private void setDataType(List<ChoseApplicationChannel> items, int type) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setItemtype(type);
        }
    }

    /**
     * 逻辑代码；
     * 1、组装频道数据；
     * 2、设置拖拽效果和列表布局；
     */
    private void processLogic() {
        ChoseApplicationChannel head = new ChoseApplicationChannel();
        head.setItemtype(ChoseApplicationAdapter.TYPE_MY_CHANNEL_HEADER);
        head.setChannelName("常用应用");
        mDatas.add(head);
        // getArguments() is set only by newInstance. A fragment created any other way makes these
        // calls throw NullPointerException, as does a missing key once setDataType runs.
        mSelectedDatas = (List) getArguments().getSerializable("dataSelected");
        mUnSelectedDatas = (List) getArguments().getSerializable("dataUnselected");
        //为每一个item设置类型
        setDataType(mSelectedDatas, ChoseApplicationAdapter.TYPE_MY);
        setDataType(mUnSelectedDatas, ChoseApplicationAdapter.TYPE_OTHER);
        //添加数据
        mDatas.addAll(mSelectedDatas);
        ChoseApplicationChannel head2 = new ChoseApplicationChannel();
        head2.setItemtype(ChoseApplicationAdapter.TYPE_OTHER_CHANNEL_HEADER);
        head2.setChannelName("更多应用");
        mDatas.add(head2);
        mDatas.addAll(mUnSelectedDatas);
        /**为RecyclerView添加item拖动功能**/
        ItemDragHelperCallBack callBack = new ItemDragHelperCallBack(this);
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        helper.attachToRecyclerView(mRecyclerView);
        //初始化adapter
        mAdapter = new ChoseApplicationAdapter(mDatas, helper);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        //频道项占一格，标题占整行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Example with 4 spans: a header row returns 4 and takes a whole row, while each
                // application item returns 1, giving four items per row.
                return (mAdapter.getItemViewType(position) == ChoseApplicationAdapter.TYPE_MY || mAdapter.getItemViewType(position) == ChoseApplicationAdapter.TYPE_OTHER) ? 1 : 4;
            }
        });

        // Registers this fragment for the adapter's OnChannelListener callbacks, such as
        // onMoveToMyChannel and onFinish.
        mAdapter.OnChannelListener(this);

    }

    @OnClick(R.id.icon_collapse)
    public void onClick(View view) {
        dismiss();
    }

    /**
     * 移动条目，并通知上层监听
     *
     * @param starPos  来源下标
     * @param endPos  目标下标
     */
    @Override
    public void onItemMove(int starPos, int endPos) {
        //下标无效则不处理
        if (starPos < 0 || endPos < 0) {
            return;
        }

        // A drop onto an item named "推荐" is ignored entirely, so neither the outer listener nor
        // the list changes.
        if (mDatas.get(endPos).getChannelName().equals("推荐")) {
            return;
        }

        if (onChannelListener != null) {
            // Both positions are shifted down by one to skip the leading header. Example: a drag
            // from adapter position 3 to 1 is reported as 2 to 0.
            onChannelListener.onItemMove(starPos - 1, endPos - 1);
        }

        // Passes false, so dragging the channel stored in firstAddChannelName clears it even when
        // the channel stays within its section.
        onMove(starPos, endPos, false);

    }

    /**
     * 移动和交换逻辑
     *
     * @param starPos     来源下标
     * @param endPos      目标下标
     * @param isChangeTop 是否移入常用应用
     */
    private void onMove(int starPos, int endPos, boolean isChangeTop) {
        isUpdate = true;

        //交换位置
        ChoseApplicationChannel startChannel = mDatas.get(starPos);
        // Remove-then-insert shifts every item between the two positions by one. Example: [header,
        // A, B, C] moved from 1 to 3 becomes [header, B, C, A], which matches notifyItemMoved(1,
        // 3).
        mDatas.remove(starPos);
        mDatas.add(endPos, startChannel);
        mAdapter.notifyItemMoved(starPos, endPos);

        //更新固定项
        if (isChangeTop) {
            // Only the first channel moved into the selected section is recorded. Later moves
            // leave the name unchanged until that same channel is moved out or dragged.
            if (TextUtils.isEmpty(firstAddChannelName)) {
                firstAddChannelName = startChannel.getChannelName();
            }
        } else {
            if (startChannel.getChannelName().equals(firstAddChannelName)) {
                firstAddChannelName = "";
            }
        }

    }

    /**
     * 移动到我的频道
     */
    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        onMove(starPos, endPos, true);
    }

    /**
     * 移动到更多频道
     */
    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        onMove(starPos, endPos, false);
    }

    @Override
    public void onFinish(String title) {
        // Posts the chosen title for other subscribers before the dialog closes.
        EventBus.getDefault().post(new SelectChannelEvent(title));
        dismiss();
    }

    @Override
    public void onPause() {
        // Posts the adapter's current order and the first-added name, so subscribers see the
        // result of all moves made so far.
        if (isUpdate) {
            EventBus.getDefault().post(new MessageChannelEvent(mAdapter.getData(), firstAddChannelName));
        }
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
