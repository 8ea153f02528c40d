/* Stand-in for the EaseUI kit's EaseVoiceRecorderView (com.hyphenate.easeui.widget), not served on
   Maven Central: records a voice clip (MediaRecorder, AMR) while the "press to speak" button is held
   and shows a hint over the chat while it records; sliding up before letting go cancels. A clip of at
   least one second is handed to the callback with its length in seconds. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import java.io.File;

public class EaseVoiceRecorderView extends LinearLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private static final String TAG = "EaseVoiceRecorderView";

    /**
     * This text hint is all the stub shows while it records; the kit's recorder view also shows a
     * microphone picture that moves with the input volume.
     */
    private final TextView hintView;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.ease_voice_recorder);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0xAA, 0, 0, 0));
        bg.setCornerRadius(pad / 2f);
        setBackground(bg);
        hintView = new TextView(context);
        hintView.setId(R.id.ease_voice_hint);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Handles a touch on the "press to speak" button: down starts, up sends, up above it cancels. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    finishRecording(callback);
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        discardRecording();
        File dir = getContext().getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), "voice");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        voiceFile = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.w(TAG, "can't record: " + e);
            releaseRecorder();
            voiceFile = null;
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = System.currentTimeMillis();
        hintView.setText("手指上滑，取消发送");
        setVisibility(VISIBLE);
    }

    private void finishRecording(EaseVoiceRecorderCallback callback) {
        if (recorder == null) {
            return;
        }
        File file = voiceFile;
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        boolean stopped = stopRecorder();
        setVisibility(GONE);
        voiceFile = null;
        if (!stopped || seconds < 1) {
            if (file != null) {
                file.delete();
            }
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null) {
            callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
        }
    }

    /** Stops a recording under way and throws it away (the chat screen calls this when it pauses). */
    public void discardRecording() {
        if (recorder != null) {
            stopRecorder();
        }
        if (voiceFile != null) {
            voiceFile.delete();
            voiceFile = null;
        }
        setVisibility(GONE);
    }

    /** Stops and releases the recorder; false when nothing usable was recorded. */
    private boolean stopRecorder() {
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
