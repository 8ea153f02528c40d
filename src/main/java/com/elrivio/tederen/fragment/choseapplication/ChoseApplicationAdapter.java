package com.elrivio.tederen.fragment.choseapplication;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.channel.OnChannelListener;
import com.elrivio.tederen.fragment.channel.OnDragVHListener;

import java.util.List;

/**
 * The grid of ChoseApplicationDialogFragment: header "常用应用" (type 1), the chosen applications
 * (type 3), header "更多应用" (type 2), then the other applications (type 4), all in the one list
 * the fragment passes in (the fragment moves the rows of that same list in its OnChannelListener
 * callbacks).
 * A chosen application is opened with a tap (onFinish(name)); the header's "编辑" switches to edit
 * mode, where a tap moves it down to "更多应用" (onMoveToOtherChannel). A long press enters edit
 * mode and starts a drag through the given ItemTouchHelper (its callback does no long-press drag
 * of its own) to reorder the chosen applications. A tap on another application adds it at the end
 * of the chosen ones (onMoveToMyChannel). "推荐" stays fixed: it is neither dragged nor moved out.
 */
public class ChoseApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 常用应用 header. */
    public static final int TYPE_MY_CHANNEL_HEADER = 1;
    /** 更多应用 header. */
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    /** A chosen application, draggable. */
    public static final int TYPE_MY = 3;
    /** An application not chosen. */
    public static final int TYPE_OTHER = 4;

    /** The fixed first application, which the fragment also keeps in place. */
    private static final String FIXED_CHANNEL = "推荐";

    private List<ChoseApplicationChannel> mData;
    private ItemTouchHelper mItemTouchHelper;
    private OnChannelListener mChannelListener;
    private RecyclerView mRecyclerView;
    /** Edit mode: chosen applications show their remove mark and a tap moves them out. */
    private boolean isEdit = false;

    public ChoseApplicationAdapter(List<ChoseApplicationChannel> data, ItemTouchHelper helper) {
        this.mData = data;
        this.mItemTouchHelper = helper;
    }

    /**
     * Sets the listener that moves the rows and opens an application.
     */
    public void OnChannelListener(OnChannelListener listener) {
        this.mChannelListener = listener;
    }

    /**
     * The list in its current order (headers included), the one the adapter was built with.
     */
    public List<ChoseApplicationChannel> getData() {
        return mData;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemtype();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
            case TYPE_OTHER_CHANNEL_HEADER:
                View titleView = inflater.inflate(R.layout.item_chose_application_title, parent, false);
                return new TitleHolder(titleView);
            case TYPE_MY:
                View myView = inflater.inflate(R.layout.item_chose_application_my, parent, false);
                return new MyChannelHolder(myView);
            default:
                View otherView = inflater.inflate(R.layout.item_chose_application_other, parent, false);
                return new OtherChannelHolder(otherView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoseApplicationChannel item = mData.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind(item);
        } else if (holder instanceof MyChannelHolder) {
            ((MyChannelHolder) holder).bind(item);
        } else if (holder instanceof OtherChannelHolder) {
            ((OtherChannelHolder) holder).bind(item);
        }
    }

    /**
     * Index of the "更多应用" header, which separates the chosen from the other applications.
     */
    private int otherHeaderPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemtype() == TYPE_OTHER_CHANNEL_HEADER) {
                return i;
            }
        }
        return mData.size();
    }

    private static boolean isFixed(ChoseApplicationChannel item) {
        return FIXED_CHANNEL.equals(item.getChannelName());
    }

    /**
     * Moves a chosen application to the head of "更多应用". Removing it shifts the header up by
     * one, so its old index is the slot right after the header.
     */
    private void moveToOther(int position) {
        if (position == RecyclerView.NO_POSITION || position >= mData.size()) {
            return;
        }
        ChoseApplicationChannel item = mData.get(position);
        if (isFixed(item)) {
            return;
        }
        int endPos = otherHeaderPosition();
        item.setItemtype(TYPE_OTHER);
        if (mChannelListener != null) {
            mChannelListener.onMoveToOtherChannel(position, endPos);
        } else {
            moveLocally(position, endPos);
        }
        // The row changes its kind, so it is bound again with the new view type.
        notifyItemChanged(endPos);
    }

    /**
     * Moves another application to the end of the chosen ones: into the header's slot, which
     * pushes the header down by one.
     */
    private void moveToMy(int position) {
        if (position == RecyclerView.NO_POSITION || position >= mData.size()) {
            return;
        }
        ChoseApplicationChannel item = mData.get(position);
        int endPos = otherHeaderPosition();
        item.setItemtype(TYPE_MY);
        if (mChannelListener != null) {
            mChannelListener.onMoveToMyChannel(position, endPos);
        } else {
            moveLocally(position, endPos);
        }
        notifyItemChanged(endPos);
    }

    private void moveLocally(int starPos, int endPos) {
        ChoseApplicationChannel item = mData.remove(starPos);
        mData.add(endPos, item);
        notifyItemMoved(starPos, endPos);
    }

    /**
     * Switches edit mode. The rows on screen are updated in place rather than bound again, so a
     * drag that has just started keeps its view holder; rows off screen pick the mode up when
     * bound.
     */
    private void setEdit(boolean edit) {
        if (isEdit == edit) {
            return;
        }
        isEdit = edit;
        if (mRecyclerView == null) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= mData.size()) {
                continue;
            }
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bind(mData.get(position));
            } else if (holder instanceof MyChannelHolder) {
                ((MyChannelHolder) holder).bind(mData.get(position));
            }
        }
    }

    private static String unreadText(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * Header row: its title, a hint, and for "常用应用" the 编辑/完成 switch.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTip;
        TextView tvEdit;

        TitleHolder(View titleView) {
            super(titleView);
            tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
            tvTip = (TextView) titleView.findViewById(R.id.tv_tip);
            tvEdit = (TextView) titleView.findViewById(R.id.tv_edit);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEdit(!isEdit);
                }
            });
        }

        void bind(ChoseApplicationChannel item) {
            tvTitle.setText(item.getChannelName());
            if (item.getItemtype() == TYPE_MY_CHANNEL_HEADER) {
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText(isEdit ? "完成" : "编辑");
                tvTip.setText(isEdit ? "拖拽可以排序" : "点击进入应用");
            } else {
                tvEdit.setVisibility(View.GONE);
                tvTip.setText("点击添加应用");
            }
        }
    }

    /**
     * A chosen application: icon, name, unread count and, in edit mode, the remove mark.
     */
    class MyChannelHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        ImageView ivIcon;
        TextView tvName;
        TextView tvUnread;
        ImageView ivDelete;

        MyChannelHolder(View myView) {
            super(myView);
            ivIcon = (ImageView) myView.findViewById(R.id.iv_icon);
            tvName = (TextView) myView.findViewById(R.id.tv_name);
            tvUnread = (TextView) myView.findViewById(R.id.tv_unread);
            ivDelete = (ImageView) myView.findViewById(R.id.iv_delete);
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isEdit) {
                        moveToOther(position);
                    } else if (mChannelListener != null) {
                        mChannelListener.onFinish(mData.get(position).getChannelName());
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToOther(getAdapterPosition());
                }
            });
            myView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    setEdit(true);
                    // The helper's callback has long-press drag switched off, so the drag starts
                    // here.
                    if (mItemTouchHelper != null && !isFixed(mData.get(position))) {
                        mItemTouchHelper.startDrag(MyChannelHolder.this);
                    }
                    return true;
                }
            });
        }

        void bind(ChoseApplicationChannel item) {
            tvName.setText(item.getChannelName());
            if (item.getImageUrl() != 0) {
                ivIcon.setImageResource(item.getImageUrl());
            } else {
                ivIcon.setImageDrawable(null);
            }
            if (item.getUnReadCount() > 0) {
                tvUnread.setVisibility(View.VISIBLE);
                tvUnread.setText(unreadText(item.getUnReadCount()));
            } else {
                tvUnread.setVisibility(View.GONE);
            }
            ivDelete.setVisibility(isEdit && !isFixed(item) ? View.VISIBLE : View.GONE);
            // The fixed application is shown greyed, since it cannot be moved.
            tvName.setTextColor(isFixed(item) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        }

        @Override
        public void onItemSelected() {
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
            itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1.0f);
            itemView.setScaleY(1.0f);
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * An application not chosen: icon and "+ name"; a tap adds it to the chosen ones.
     */
    class OtherChannelHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        OtherChannelHolder(View otherView) {
            super(otherView);
            ivIcon = (ImageView) otherView.findViewById(R.id.iv_icon);
            tvName = (TextView) otherView.findViewById(R.id.tv_name);
            otherView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToMy(getAdapterPosition());
                }
            });
        }

        void bind(ChoseApplicationChannel item) {
            tvName.setText("+ " + item.getChannelName());
            if (item.getImageUrl() != 0) {
                ivIcon.setImageResource(item.getImageUrl());
            } else {
                ivIcon.setImageDrawable(null);
            }
        }
    }
}
