/* Stand-in for LFilePicker (com.leon.lfilepickerlibrary), not served on Maven Central: a small working picker screen, views built in code, returning the chosen paths under "paths". */
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lists the folders and files of one directory (starting at the start path, never above it).
 * A tap on a folder opens it, a tap on ".." goes up. In single mode a tap on a file returns it;
 * in multi mode it ticks or unticks the file and the confirm button returns the ticked ones.
 * View ids are the framework's: android.R.id.title (title), text1 in the header (current
 * folder), list (the rows), empty (shown when the folder has nothing), button1 (confirm).
 */
public class LFilePickerActivity extends Activity {

    public static final String EXTRA_TITLE = "lfilepicker.title";
    public static final String EXTRA_MUTILY_MODE = "lfilepicker.mutilyMode";
    public static final String EXTRA_MAX_NUM = "lfilepicker.maxNum";
    public static final String EXTRA_START_PATH = "lfilepicker.startPath";
    public static final String EXTRA_IS_GREATER = "lfilepicker.isGreater";
    public static final String EXTRA_FILE_SIZE = "lfilepicker.fileSize";
    public static final String EXTRA_NOT_FOUND = "lfilepicker.notFound";
    /** Result extra: the chosen files' absolute paths. */
    public static final String RESULT_PATHS = "paths";

    private File root;
    private File current;
    private boolean mutilyMode;
    private int maxNum;
    private boolean isGreater;
    private long fileSize;
    private String notFound;

    private final List<File> entries = new ArrayList<File>();
    private final ArrayList<String> chosen = new ArrayList<String>();

    private TextView pathView;
    private TextView emptyView;
    private Button confirm;
    private RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mutilyMode = intent.getBooleanExtra(EXTRA_MUTILY_MODE, true);
        maxNum = intent.getIntExtra(EXTRA_MAX_NUM, 0);
        isGreater = intent.getBooleanExtra(EXTRA_IS_GREATER, true);
        fileSize = intent.getLongExtra(EXTRA_FILE_SIZE, 0L);
        notFound = intent.getStringExtra(EXTRA_NOT_FOUND);
        String title = intent.getStringExtra(EXTRA_TITLE);

        String start = intent.getStringExtra(EXTRA_START_PATH);
        File startDir = start == null ? null : new File(start);
        if (startDir == null || !startDir.isDirectory()) {
            startDir = Environment.getExternalStorageDirectory();
        }
        root = startDir;
        current = startDir;

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(this);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(18);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setText(title == null ? "" : title);
        if (title != null) {
            setTitle(title);
        }
        layout.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pathView = new TextView(this);
        pathView.setId(android.R.id.text1);
        pathView.setPadding(pad, 0, pad, pad / 2);
        layout.addView(pathView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClicked(position);
            }
        });
        layout.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        emptyView = new TextView(this);
        emptyView.setId(android.R.id.empty);
        emptyView.setPadding(pad, pad, pad, pad);
        emptyView.setText("No files");
        layout.addView(emptyView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(emptyView);

        confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        layout.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        load(current);
    }

    /** Fills the list with dir's entries: ".." first (below the root only), folders, then files that pass the size bound. */
    private void load(File dir) {
        current = dir;
        entries.clear();
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File f : children) {
                if (f.isHidden()) {
                    continue;
                }
                if (f.isDirectory() || fitsSize(f)) {
                    entries.add(f);
                }
            }
        }
        pathView.setText(dir.getAbsolutePath());
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    private boolean fitsSize(File f) {
        if (fileSize <= 0) {
            return true;
        }
        return isGreater ? f.length() >= fileSize : f.length() <= fileSize;
    }

    private boolean isUpRow(int position) {
        return position == 0 && !current.equals(root) && current.getParentFile() != null;
    }

    private void onRowClicked(int position) {
        if (position < 0 || position >= entries.size()) {
            return;
        }
        File f = entries.get(position);
        if (isUpRow(position) || f.isDirectory()) {
            load(f);
            return;
        }
        String path = f.getAbsolutePath();
        if (!mutilyMode) {
            chosen.clear();
            chosen.add(path);
            finishWithResult();
            return;
        }
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (maxNum > 0 && chosen.size() >= maxNum) {
            Toast.makeText(this, "At most " + maxNum, Toast.LENGTH_SHORT).show();
            return;
        } else {
            chosen.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    private void onConfirm() {
        if (chosen.isEmpty()) {
            Toast.makeText(this, notFound == null ? "No file chosen" : notFound, Toast.LENGTH_SHORT).show();
            return;
        }
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_PATHS, new ArrayList<String>(chosen));
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateConfirm() {
        confirm.setText(chosen.isEmpty() ? "OK" : "OK (" + chosen.size() + ")");
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(LFilePickerActivity.this);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setId(android.R.id.text2);
            row.setPadding(pad, pad, pad, pad);
            File f = entries.get(position);
            if (isUpRow(position)) {
                row.setText("..");
            } else if (f.isDirectory()) {
                row.setText(f.getName() + "/");
            } else {
                String mark = mutilyMode ? (chosen.contains(f.getAbsolutePath()) ? "[x] " : "[ ] ") : "";
                row.setText(mark + f.getName() + "  (" + size(f.length()) + ")");
            }
            return row;
        }
    }
}
