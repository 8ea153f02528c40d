package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Row of a recall placeholder (a text message with message_recall): a small grey notice in the
 * middle of the list with the placeholder's text, "您撤回了一条消息" as ChatFragment saves it, or
 * "对方撤回了一条消息" for a received placeholder without text.
 */
public class EaseChatRowRecall extends EaseChatRow {

    // No initialiser: set from the super constructor (onFindViewById).
    private TextView noticeView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        TextView notice = new TextView(context);
        notice.setTag("notice");
        notice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        notice.setTextColor(Color.WHITE);
        notice.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.rgb(0xC8, 0xC8, 0xC8));
        bg.setCornerRadius(dp(3));
        notice.setBackground(bg);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(notice, params);
    }

    @Override
    protected void onFindViewById() {
        noticeView = (TextView) findViewWithTag("notice");
        bubbleLayout = noticeView;
    }

    @Override
    protected void onSetUpView() {
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : null;
        if (text == null || text.trim().isEmpty()) {
            text = message.direct() == EMMessage.Direct.SEND ? "您撤回了一条消息" : "对方撤回了一条消息";
        }
        noticeView.setText(text.trim());
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
