/* Part of the EaseUI kit stand-in (not served on Maven Central): the kit's own row for text, image,
   voice and other messages, built in code: the sender's picture beside a bubble holding the text or
   the picture, and for a message being sent its status ("发送中" / "发送失败"). */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.io.File;

public class EaseChatRowDefault extends EaseChatRow {

    private TextView contentView;
    private ImageView imageView;
    private TextView statusView;

    public EaseChatRowDefault(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * Builds the row's views in code: a grey avatar square and a rounded bubble (green when sent,
     * white when received) holding a text view and a 120dp image view, with the status text placed
     * before the bubble only for sent messages. The EaseUI kit instead inflates its rows from XML
     * layout files.
     */
    @Override
    protected void onInflateView() {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(sent ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
        line.setPadding(dp(10), 0, dp(10), 0);

        ImageView avatar = new ImageView(context);
        avatar.setId(R.id.ease_row_avatar);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable avatarBg = new GradientDrawable();
        avatarBg.setColor(Color.rgb(0xC8, 0xC8, 0xC8));
        avatarBg.setCornerRadius(dp(4));
        avatar.setBackground(avatarBg);
        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));

        LinearLayout bubble = new LinearLayout(context);
        bubble.setId(R.id.ease_row_bubble);
        bubble.setOrientation(VERTICAL);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable bubbleBg = new GradientDrawable();
        bubbleBg.setColor(sent ? Color.rgb(0xA0, 0xE7, 0x59) : Color.WHITE);
        bubbleBg.setCornerRadius(dp(6));
        bubble.setBackground(bubbleBg);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.leftMargin = dp(8);
        bubbleParams.rightMargin = dp(8);

        TextView content = new TextView(context);
        content.setId(R.id.ease_row_content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.BLACK);
        content.setMaxWidth(dp(220));
        bubble.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(context);
        image.setId(R.id.ease_row_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bubble.addView(image, new LayoutParams(dp(120), dp(120)));

        TextView status = new TextView(context);
        status.setId(R.id.ease_row_status);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.gravity = Gravity.CENTER_VERTICAL;

        if (sent) {
            line.addView(status, statusParams);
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
        userAvatarView = (ImageView) findViewById(R.id.ease_row_avatar);
        bubbleLayout = findViewById(R.id.ease_row_bubble);
        contentView = (TextView) findViewById(R.id.ease_row_content);
        imageView = (ImageView) findViewById(R.id.ease_row_image);
        statusView = (TextView) findViewById(R.id.ease_row_status);
    }

    @Override
    protected void onSetUpView() {
        String avatarUrl = adapter instanceof EaseChatMessageList.MessageAdapter
                ? ((EaseChatMessageList.MessageAdapter) adapter).avatarOf(message) : null;
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            Glide.with(context).load(avatarUrl).into(userAvatarView);
        } else {
            Glide.with(context).clear(userAvatarView);
            userAvatarView.setImageDrawable(null);
        }

        imageView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        switch (message.getType()) {
            case TXT:
                String text = ((EMTextMessageBody) message.getBody()).getMessage();
                if (message.getBooleanAttribute("app", false)) {
                    text = "[卡片] " + message.getStringAttribute("app_title", text);
                }
                contentView.setText(text);
                break;
            case IMAGE:
                String path = ((EMImageMessageBody) message.getBody()).getLocalUrl();
                contentView.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                Glide.with(context).load(new File(path)).into(imageView);
                break;
            case VOICE:
                contentView.setText("语音 " + ((EMVoiceMessageBody) message.getBody()).getLength() + "\u2033");
                break;
            case FILE:
                contentView.setText("[文件] " + ((EMFileMessageBody) message.getBody()).getFileName());
                break;
            default:
                contentView.setText("[" + message.getType().name().toLowerCase() + "]");
                break;
        }
        showStatus();
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        showStatus();
    }

    /**
     * Only sent messages show a state, and it is shown as grey or red text. The EaseUI kit shows a
     * progress bar while sending and a failure icon instead.
     */
    private void showStatus() {
        if (message.direct() != EMMessage.Direct.SEND) {
            return;
        }
        switch (message.status()) {
            case INPROGRESS:
            case CREATE:
                statusView.setText("发送中");
                statusView.setTextColor(Color.GRAY);
                statusView.setVisibility(View.VISIBLE);
                break;
            case FAIL:
                statusView.setText("发送失败");
                statusView.setTextColor(Color.RED);
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }
    }
}
