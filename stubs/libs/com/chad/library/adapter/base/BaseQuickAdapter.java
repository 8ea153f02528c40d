/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served on Maven Central:
   the members the app calls of BaseQuickAdapter, on android.support RecyclerView.Adapter. Rows, in order: one
   header row (all header views in a vertical LinearLayout), the data rows, one footer row, the load-more row;
   an empty-view row replaces them while the data is empty (if an empty view was set). Listener positions are data
   positions (adapter position minus the header row). */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves the rows through RecyclerView.Adapter. Header, footer and empty containers are each moved
 * at bind time into a new FrameLayout row, unlike the library, which uses each container itself as
 * the row view.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /* View types of the rows the adapter adds around the data; far from the item types the app registers. */
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOADING_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoadMoreEndGone;
    private boolean mLoading;

    private boolean mOpenAnimationEnable;
    private int mLastAnimatedPosition = -1;

    private RecyclerView mRecyclerView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the data. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Replaces the list (the adapter now holds this very list) and resets load-more. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Copies the given items into the adapter's own list (the list object stays the same). */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(java.util.Collections.singletonList(data));
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean wasEmptyMode = isEmptyMode();
        int oldLoadMore = getLoadMoreViewCount();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmptyMode || isEmptyMode() || oldLoadMore != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        } else {
            // Whenever the empty view or the load-more row appears or goes, this stub falls back
            // to notifyDataSetChanged. The library always sends a range insert for the added
            // items.
            notifyItemRangeInserted(start + headerRowCount(), newData.size());
        }
    }

    /** Removes the item at a data position. */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        int oldLoadMore = getLoadMoreViewCount();
        mData.remove(position);
        if (isEmptyMode() || oldLoadMore != getLoadMoreViewCount()) {
            notifyDataSetChanged();
            return;
        }
        int internal = position + headerRowCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    // ---------------------------------------------------------------- header, footer, empty

    /** Adds a view to the header row; returns its index among the header views. */
    public int addHeaderView(View header) {
        int oldCount = getItemCount();
        boolean hadRow = headerRowCount() == 1;
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        int index = mHeaderLayout.getChildCount();
        mHeaderLayout.addView(header, index);
        if (!hadRow) {
            if (headerRowCount() == 1 && getItemCount() == oldCount + 1) {
                notifyItemInserted(0);
            } else if (getItemCount() != oldCount) {
                notifyDataSetChanged();
            }
        }
        return index;
    }

    /** Adds a view to the footer row (after the data, before the load-more row). */
    public int addFooterView(View footer) {
        int oldCount = getItemCount();
        boolean hadRow = footerRowCount() == 1;
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        int index = mFooterLayout.getChildCount();
        mFooterLayout.addView(footer, index);
        if (!hadRow) {
            if (footerRowCount() == 1 && getItemCount() == oldCount + 1) {
                notifyItemInserted(headerRowCount() + mData.size());
            } else if (getItemCount() != oldCount) {
                notifyDataSetChanged();
            }
        }
        return index;
    }

    /** The view shown in place of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Whether the header row stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        int oldCount = getItemCount();
        mHeadAndEmptyEnable = isHeadAndEmpty;
        if (oldCount != getItemCount()) {
            notifyDataSetChanged();
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private boolean isEmptyMode() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private boolean hasHeaderViews() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }

    /** 1 when the header row is shown, else 0. */
    int headerRowCount() {
        if (!hasHeaderViews()) {
            return 0;
        }
        if (isEmptyMode() && !mHeadAndEmptyEnable) {
            return 0;
        }
        return 1;
    }

    private int footerRowCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0 || isEmptyMode()) {
            return 0;
        }
        return 1;
    }

    /** The data position of a holder's row, or -1 when it is not a data row. */
    int dataPositionOf(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
        }
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        position -= headerRowCount();
        return position >= 0 && position < mData.size() ? position : -1;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (isEmptyMode()) {
            return 1 + headerRowCount();
        }
        return headerRowCount() + mData.size() + footerRowCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerRowCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (isEmptyMode()) {
            return EMPTY_VIEW;
        }
        int adjusted = position - headers;
        if (adjusted < mData.size()) {
            return getDefItemViewType(adjusted);
        }
        adjusted -= mData.size();
        if (adjusted < footerRowCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /** The view type of a data row (data position). */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                holder = createBaseViewHolder(newRowFrame(ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(newRowFrame(ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case LOADING_VIEW:
                holder = createLoadMoreHolder(parent);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    /** Makes the holder of a data row. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private FrameLayout newRowFrame(int height) {
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return frame;
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = dataPositionOf(holder);
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = dataPositionOf(holder);
                return mOnItemLongClickListener != null && position >= 0
                        && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                moveInto((ViewGroup) holder.itemView, mHeaderLayout);
                break;
            case FOOTER_VIEW:
                moveInto((ViewGroup) holder.itemView, mFooterLayout);
                break;
            case EMPTY_VIEW:
                moveInto((ViewGroup) holder.itemView, mEmptyLayout);
                break;
            case LOADING_VIEW:
                autoLoadMore();
                mLoadMoreView.convert(holder);
                break;
            default:
                convert(holder, getItem(position - headerRowCount()));
                break;
        }
    }

    /** Puts a container (header, footer or empty) into the row frame now showing it. */
    private static void moveInto(ViewGroup frame, View content) {
        if (content == null || content.getParent() == frame) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame.removeAllViews();
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                frame.getLayoutParams() != null ? frame.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            // Fixed rows take the full span, as in the library. Data rows keep the span that the
            // grid's earlier lookup gives for the adapter position (1 if there was none). The
            // library instead uses its own setSpanSizeLookup callback, with data positions.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (isFixedViewType(type)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            return;
        }
        if (mOpenAnimationEnable && holder.getLayoutPosition() > mLastAnimatedPosition) {
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
            animation.setDuration(300);
            animation.setInterpolator(new DecelerateInterpolator());
            holder.itemView.startAnimation(animation);
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- animation

    /** Rows fade in the first time each position appears. */
    public void openLoadAnimation() {
        this.mOpenAnimationEnable = true;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- load more

    /** Turns load-more on: when the load-more row is bound, the listener is asked for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        int old = getLoadMoreViewCount();
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        this.mNextLoadEnable = true;
        this.mLoadMoreEnable = true;
        this.mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        loadMoreRowChanged(old, false);
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        if (loadingView == null) {
            return;
        }
        loadingView.setLoadMoreStatus(mLoadMoreView.getLoadMoreStatus());
        this.mLoadMoreView = loadingView;
    }

    public void setEnableLoadMore(boolean enable) {
        int old = getLoadMoreViewCount();
        this.mLoadMoreEnable = enable;
        if (old == 0 && getLoadMoreViewCount() == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        loadMoreRowChanged(old, false);
    }

    /** The page just loaded: more may follow, the row goes back to asking. */
    public void loadMoreComplete() {
        int old = getLoadMoreViewCount();
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        loadMoreRowChanged(old, true);
    }

    /** Nothing more to load: the row shows "no more" (kept). */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** Nothing more to load; gone true removes the row instead of showing "no more". */
    public void loadMoreEnd(boolean gone) {
        int old = getLoadMoreViewCount();
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        loadMoreRowChanged(old, true);
    }

    /** The page failed: the row shows "tap to retry". */
    public void loadMoreFail() {
        int old = getLoadMoreViewCount();
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        loadMoreRowChanged(old, true);
    }

    /**
     * Turns load-more off now and back on once the list has been laid out, if its rows fill the
     * RecyclerView (so that a short first page does not ask for a second one).
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            private int tries;

            @Override
            public void run() {
                if ((!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested()) && tries++ < 5) {
                    recyclerView.post(this);
                    return;
                }
                if (isFullScreen(recyclerView)) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    private boolean isFullScreen(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int count = getItemCount();
        // Only a LinearLayoutManager or a subclass such as GridLayoutManager can report a full
        // page here. With a StaggeredGridLayoutManager, load-more stays off after
        // disableLoadMoreIfNotFullPage in this stub, unlike the library, which also measures
        // staggered grids.
        if (count == 0 || !(manager instanceof LinearLayoutManager)) {
            return false;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        int first = linear.findFirstCompletelyVisibleItemPosition();
        int last = linear.findLastCompletelyVisibleItemPosition();
        return first > 0 || (last != RecyclerView.NO_POSITION && last < count - 1);
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        if (mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return headerRowCount() + mData.size() + footerRowCount();
    }

    /** Tells the RecyclerView that the load-more row appeared, went or (if asked) changed. */
    private void loadMoreRowChanged(int oldCount, boolean rebind) {
        int now = getLoadMoreViewCount();
        int position = getLoadMoreViewPosition();
        if (oldCount == 1 && now == 0) {
            notifyItemRemoved(position);
        } else if (oldCount == 0 && now == 1) {
            notifyItemInserted(position);
        } else if (now == 1 && rebind) {
            notifyItemChanged(position);
        }
    }

    private View.OnClickListener retryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    if (getLoadMoreViewCount() == 1) {
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            }
        };
    }

    private K createLoadMoreHolder(ViewGroup parent) {
        View view = mLoadMoreView.onCreateView(parent);
        K holder = createBaseViewHolder(view);
        view.setOnClickListener(retryListener());
        return holder;
    }

    /** Called when the load-more row is bound: asks the listener once for the next page. */
    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || !mNextLoadEnable) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            // Posted: the listener may change the adapter, which is not allowed during a layout pass.
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                mMainHandler.post(request);
            }
        }
    }

    // ---------------------------------------------------------------- listener interfaces

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
