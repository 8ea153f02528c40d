package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Drag-enabled adapter where each item's getItemType() chooses its layout, as registered with
 * addItemType().
 */
public class BaseMultiItemDragQuickAdapter<T extends MultiItemEntity,K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {

    /**
     * Represents a getDefaultViewTypeLayout view type
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    /**
     * Represents a view type is invalid
     */
    public static final int TYPE_NOT_FOUND = -404;

    /**
     * Maps each view type to a layout id. It stays null until the first addItemType() call.
     */
    private SparseArray<Integer> layouts;

    public BaseMultiItemDragQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item =mData.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        // Reached only when the item is not a MultiItemEntity, for example a null entry.
        return DEFAULT_VIEW_TYPE;
    }

    /**
     * Set the layout of the default view type.
     *
     * @param layoutResId the layoutResId
     */
    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        // DEFAULT_VIEW_TYPE is -255, so it will not clash with item types that are zero or
        // positive.
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered view type gives TYPE_NOT_FOUND (-404) as the layout id here.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    /**
     * Get the view layout id from the data.
     *
     * @param viewType return by {@link #getItemViewType(int)}
     * @return the view layout id or {@link #TYPE_NOT_FOUND}
     */
    private int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * Register the layout used for a view type.
     *
     * @param viewType     the view type.
     * @param layoutResId the layout resource id of this viewType.
     */

    protected void addItemType(int viewType, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseArray<>();
        }
        layouts.put(viewType, layoutResId);
    }

    /**
     * Empty on purpose; subclasses fill in rows.
     */
    @Override
    protected void convert(K helper, T item) {

    }


    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = getViewHolderPosition(source);
        int toPosition = getViewHolderPosition(target);
        // A position of -1 means the holder is no longer in the adapter; the move is skipped so
        // the base class never swaps with an invalid index.
        if (fromPosition == -1 || toPosition == -1) {
            return;
        }
        super.onItemDragMoving(source, target);
    }


}
