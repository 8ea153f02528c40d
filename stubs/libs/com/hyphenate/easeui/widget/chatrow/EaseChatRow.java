/* Stand-in for the EaseUI kit's EaseChatRow (com.hyphenate.easeui.widget.chatrow), not served on Maven
   Central: one row of the chat message list, a vertical LinearLayout. The base shows the time stamp
   above the row when the previous message is not close in time, and passes bubble and avatar taps to
   the list's listener; subclasses inflate their content into the row (onInflateView), find their
   views (onFindViewById), fill them for the message (onSetUpView) and react to status changes of a
   message being sent (onViewUpdate). */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public abstract class EaseChatRow extends LinearLayout {

    /** What a row's presenter does with the row's own actions. */
    public interface EaseChatRowActionCallback {
        void onBubbleClick(EMMessage message);
    }

    protected final LayoutInflater inflater;
    protected final Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    /** The view that reacts to taps on the message; when a row sets none, its inflated content does. */
    protected View bubbleLayout;
    /** The sender's picture, when the row shows one. */
    protected ImageView userAvatarView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallback itemActionCallback;

    private final TextView timeStampView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = dp(4);
        setPadding(0, pad, 0, pad);

        timeStampView = new TextView(context);
        timeStampView.setId(R.id.ease_row_timestamp);
        timeStampView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeStampView.setTextColor(Color.GRAY);
        LayoutParams tsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tsParams.gravity = Gravity.CENTER_HORIZONTAL;
        tsParams.bottomMargin = pad;
        addView(timeStampView, tsParams);

        onInflateView();
        onFindViewById();
        if (bubbleLayout == null) {
            bubbleLayout = getChildCount() > 1 ? getChildAt(1) : this;
        }
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    return;
                }
                if (itemActionCallback != null) {
                    itemActionCallback.onBubbleClick(EaseChatRow.this.message);
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this.message, v);
                }
                return true;
            }
        });
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(senderName());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(senderName());
                    }
                    return true;
                }
            });
        }
    }

    /** The sender's IM user name ("" when unknown). */
    protected String senderName() {
        return message.getFrom() == null ? "" : message.getFrom();
    }

    /**
     * Shows a message in this row (a row is reused for later messages of the same kind): sets the
     * time stamp, calls onSetUpView and, while the message is being sent, follows its status.
     */
    public void setUpView(EMMessage message, int position,
                          EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback itemActionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        setTimeStamp();
        onSetUpView();
        if (message.status() == EMMessage.Status.INPROGRESS || message.status() == EMMessage.Status.CREATE) {
            final EMMessage watched = message;
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    updateView(watched);
                }

                @Override
                public void onError(int code, String error) {
                    updateView(watched);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
    }

    private void updateView(final EMMessage msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (msg == message) {
                    onViewUpdate(msg);
                }
            }
        });
    }

    private void setTimeStamp() {
        EMMessage previous = null;
        if (position > 0 && adapter != null && position - 1 < adapter.getCount()) {
            Object item = adapter.getItem(position - 1);
            if (item instanceof EMMessage) {
                previous = (EMMessage) item;
            }
        }
        if (previous != null && DateUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime())) {
            timeStampView.setVisibility(GONE);
        } else {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(VISIBLE);
        }
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Inflates or builds the row's content into this row. */
    protected abstract void onInflateView();

    /** Finds the content's views. */
    protected abstract void onFindViewById();

    /** The message's send status changed. */
    protected abstract void onViewUpdate(EMMessage msg);

    /** Fills the content for the current message. */
    protected abstract void onSetUpView();
}
