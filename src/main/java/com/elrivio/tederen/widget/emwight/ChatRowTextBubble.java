package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Base of the chat's own text rows (calls, conference and live invitations): the sender's picture
 * beside a bubble with a bold label line and the message's text below it; sent messages sit on the
 * right. Subclasses say what the label and the text are for the current message.
 */
public abstract class ChatRowTextBubble extends EaseChatRow {

    // No initialisers: these are set from the super constructor (onFindViewById).
    private ImageView avatarView;
    private TextView labelView;
    private TextView contentView;

    public ChatRowTextBubble(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(sent ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
        line.setPadding(dp(10), 0, dp(10), 0);

        ImageView avatar = new ImageView(context);
        avatar.setTag("avatar");
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable avatarBg = new GradientDrawable();
        avatarBg.setColor(Color.rgb(0xC8, 0xC8, 0xC8));
        avatarBg.setCornerRadius(dp(4));
        avatar.setBackground(avatarBg);
        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));

        LinearLayout bubble = new LinearLayout(context);
        bubble.setTag("bubble");
        bubble.setOrientation(VERTICAL);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable bubbleBg = new GradientDrawable();
        bubbleBg.setColor(sent ? Color.rgb(0xA0, 0xE7, 0x59) : Color.WHITE);
        bubbleBg.setCornerRadius(dp(6));
        bubble.setBackground(bubbleBg);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.leftMargin = dp(8);
        bubbleParams.rightMargin = dp(8);

        TextView label = new TextView(context);
        label.setTag("label");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setTextColor(Color.BLACK);
        label.getPaint().setFakeBoldText(true);
        bubble.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(context);
        content.setTag("content");
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.DKGRAY);
        content.setMaxWidth(dp(220));
        bubble.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (sent) {
            line.addView(bubble, bubbleParams);
            line.addView(avatar, avatarParams);
        } else {
            line.addView(avatar, avatarParams);
            line.addView(bubble, bubbleParams);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
        avatarView = (ImageView) findViewWithTag("avatar");
        // Glide keeps its request in the view's tag
        avatarView.setTag(null);
        userAvatarView = avatarView;
        bubbleLayout = findViewWithTag("bubble");
        labelView = (TextView) findViewWithTag("label");
        contentView = (TextView) findViewWithTag("content");
    }

    @Override
    protected void onSetUpView() {
        String avatarUrl = adapter instanceof EaseChatMessageList.MessageAdapter
                ? ((EaseChatMessageList.MessageAdapter) adapter).avatarOf(message) : null;
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            Glide.with(context).load(avatarUrl).into(avatarView);
        } else {
            Glide.with(context).clear(avatarView);
            avatarView.setImageDrawable(null);
        }
        labelView.setText(label());
        String content = content();
        contentView.setText(content == null ? "" : content);
        contentView.setVisibility(content == null || content.trim().isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // these rows show no send status
    }

    /** The text of the current message ("" when it has no text body). */
    protected String bodyText() {
        if (message.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            return text == null ? "" : text.trim();
        }
        return "";
    }

    /** The bold first line of the bubble. */
    protected abstract String label();

    /** The text under the label; empty hides it. */
    protected abstract String content();
}
