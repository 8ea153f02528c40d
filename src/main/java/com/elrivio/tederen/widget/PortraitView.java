package com.elrivio.tederen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * A round avatar. setup loads the picture at a url through the given Glide request manager,
 * cropped to a circle; a grey disc stands in while it loads and when there is no picture.
 */
public class PortraitView extends AppCompatImageView {

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads url (null or "" shows the grey disc) into this view with glide, whose lifecycle the
     * load then follows.
     */
    public void setup(RequestManager glide, String url) {
        ShapeDrawable placeholder = new ShapeDrawable(new OvalShape());
        placeholder.getPaint().setColor(Color.parseColor("#DDDDDD"));
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .dontAnimate();
        glide.load(url == null || url.length() == 0 ? null : url)
                .apply(options)
                .into(this);
    }
}
