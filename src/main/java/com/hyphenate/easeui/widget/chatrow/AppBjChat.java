/*
 * Renders a chat message as a card showing the app_title and app_content string attributes, plus
 * an icon chosen from the integer app_type attribute. onInflateView picks a layout by message
 * direction, onFindViewById binds the two text views and the image view, and onSetUpView fills
 * them. Binding has to come first because setup writes straight into those fields. File-like types
 * get an icon from the title text through getPic, and one type loads its icon from a URL
 * attribute.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

public class AppBjChat extends EaseChatRow {
    protected TextView tvName;
    protected TextView tvMiaoshu;
    /**
     * Icon slot whose drawable onSetUpView picks per app_type; a type with no case leaves it
     * untouched.
     */
    protected ImageView tvImageview;


    public AppBjChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only received messages get app_wz_received_file and every other direction gets
        // app_wz_sent_cards. Both layouts need tv_name, tv_miaoshu and tv_image, or the bound
        // fields end up null.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.app_wz_received_file : R.layout.app_wz_sent_cards, this);

    }

    @Override
    protected void onFindViewById() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvMiaoshu = (TextView) findViewById(R.id.tv_miaoshu);
        tvImageview = (ImageView) findViewById(R.id.tv_image);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Any update to this message refreshes the whole list through the shared adapter, not just
        // this row.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onSetUpView() {

        // Both string lookups run first, so if either throws HyphenateException the catch skips
        // every visibility, icon and text change below.
        try {
            String title = message.getStringAttribute("app_title");
            String content = message.getStringAttribute("app_content");
            // Both text views are shown before the switch, which then hides tv_miaoshu only for
            // types 12, 13, 300, 301, 400 and 500.
            tvName.setVisibility(View.VISIBLE);
            tvMiaoshu.setVisibility(View.VISIBLE);
            // Defaults to 0 when the attribute is absent; 0, like any value without a case, sets
            // no icon and hides nothing.
            int app_type = message.getIntAttribute("app_type",0);
            switch (app_type) {
                case 2:
                    tvImageview.setImageResource(R.drawable.icon_new_huati);
                    break;
                case 4:
                    tvImageview.setImageResource(R.drawable.icon_new_biji);
                    break;
                case 5:
                    tvImageview.setImageResource(R.drawable.icon_new_tongzhi);
                    break;
                case 6:
                    tvImageview.setImageResource(R.drawable.icon_new_zhanneixin);
                    break;
                case 12:
                    tvImageview.setImageResource(R.drawable.note_unlock);
                    tvMiaoshu.setVisibility(View.GONE);
                    break;
                case 13:
                    tvImageview.setImageResource(R.drawable.note_unlock);
                    tvMiaoshu.setVisibility(View.GONE);
                    break;
                case 14:
                    tvImageview.setImageResource(R.drawable.shenpi_new);
                    break;
                case 21:
                    tvImageview.setImageResource(R.drawable.icon_new_huati);
                    break;
                case 100:
                    tvImageview.setImageResource(R.drawable.icon_new_wenzhang);
                    break;
                case 300:
                    // Type 300 derives the icon from the title text, so a title containing pdf
                    // gets icon_new_pdf.
                    tvImageview.setImageResource(getPic(message.getStringAttribute("app_title")));
                    tvMiaoshu.setVisibility(View.GONE);
                    break;
                case 301:
                    String app_min_url = message.getStringAttribute("app_min_url");
                    // Glide loads app_min_url asynchronously, so the image appears after setup has
                    // returned.
                    Glide.with(context).load(app_min_url).into(tvImageview);
                    tvMiaoshu.setVisibility(View.GONE);
                    break;
                case 400:
                    tvImageview.setImageResource(R.drawable.huiyijiyao108);
                    tvMiaoshu.setVisibility(View.GONE);
                    break;
                case 500:
                    tvImageview.setImageResource(R.drawable.huiyi108);
                    tvMiaoshu.setVisibility(View.GONE);
                    break;
            }

            tvName.setText(title);
            tvMiaoshu.setText(content);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

    }


    /**
     * The first match wins, in the order icon_new_word, icon_new_zip, icon_new_ppt, icon_new_pdf,
     * icon_new_excel, and matching is a case-sensitive substring test. So report.pdf.zip gets
     * icon_new_zip, while REPORT.PDF falls through to icon_new_weizhi.
     */
    public int getPic(String name) {
        int pic;
        if (name.contains("doc") || name.contains("docx")) {
            pic = R.drawable.icon_new_word;
        } else if (name.contains("zip") || name.contains("rar") || name.contains("7z")) {
            pic = R.drawable.icon_new_zip;
        } else if (name.contains("ppt")) {
            pic = R.drawable.icon_new_ppt;
        } else if (name.contains("pdf")) {
            pic = R.drawable.icon_new_pdf;
        } else if (name.contains("xls")) {
            pic = R.drawable.icon_new_excel;
        } else {
            pic = R.drawable.icon_new_weizhi;
        }
        return pic;
    }
}
