package com.elrivio.tederen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

/**
 * Hosts the app under Robolectric the way a device would: starts the manifest's launcher, follows
 * each started intent (for a result where asked), delivers results back on finish, brings a
 * singleTask screen back with onNewIntent, and idles the main looper while requests are under way.
 * Commands: tree, click ID, type ID TEXT, item ID POS [CHILD_ID], js NAME METHOD [ARG...], back,
 * toast, shot FILE, wait MS.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Intents for apps outside this one (a browser link), which this device does not have. */
    public final List<Intent> opened = new ArrayList<>();

    /** Starts the launcher Activity of the manifest. */
    public static AppHost launch() throws Exception {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppHost host = new AppHost();
        host.start(main, -1);
        host.settle();
        return host;
    }

    /** Starts the Activity of the intent, as the app itself would. */
    public static AppHost open(Intent intent) throws Exception {
        AppHost host = new AppHost();
        host.start(intent, -1);
        host.settle();
        return host;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(Intent started, int requestCode) throws Exception {
        Intent intent = started;
        ComponentName component = intent.getComponent();
        if (component == null) {
            // an implicit intent goes to the screen whose intent filter takes it, as on a device
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            intent = new Intent(started).setComponent(component);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                requestCodes.remove(stack.size() - 1);
                intents.remove(stack.size() - 1);
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || i == stack.size() - 1)) {
                    while (stack.size() > i + 1) {
                        ActivityController<?> c = stack.remove(stack.size() - 1);
                        requestCodes.remove(requestCodes.size() - 1);
                        intents.remove(intents.size() - 1);
                        c.pause().stop().destroy();
                    }
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) previous.pause();
        ActivityController controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        intents.add(started);
        controller.setup();
        if (previous != null && !previous.get().isFinishing()) previous.stop();
    }

    /** Runs the main looper until no request is under way and every started or finished screen is dealt with. */
    public void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            frame();
            boolean changed = follow();
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            boolean busy = d.runningCallsCount() + d.queuedCallsCount() > 0;
            if (!changed && !busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                if (!follow() && d.runningCallsCount() + d.queuedCallsCount() == 0) break;
            }
            if (busy) Thread.sleep(5);
        }
    }

    /** One display frame: scrolling and sliding views (a drawer opening) move on, as drawing would make them. */
    private void frame() {
        if (!stack.isEmpty()) computeScroll(top().getWindow().getDecorView());
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        // every start, from any Activity or the app's context, is logged once in the instrumentation
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next.intent, 0) == null) {
                outside(next.intent);
                continue;
            }
            start(next.intent, next.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            stack.remove(i);
            int requestCode = requestCodes.remove(i);
            Intent intent = intents.remove(i);
            boolean wasTop = i == stack.size();
            if (wasTop) c.pause();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (requestCode >= 0) {
                    ShadowActivity sa = shadowOf(c.get());
                    // by the request code this start was made with (Robolectric keys codes by intent, so two
                    // nested screens of one class would share the later code)
                    shadowOf(below.get()).internalCallDispatchActivityResult(null, requestCode, sa.getResultCode(), sa.getResultIntent());
                }
                below.restart().resume();
            }
            c.stop().destroy();
            changed = true;
        }
        return changed;
    }

    /** The front window: the latest dialog or popup while it shows, else the top Activity. */
    public View front() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        // a dialog opened over another one has closed: the one below is in front again
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == top()) return shown.get(i).getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) return popup.getContentView().getRootView();
        return top().getWindow().getDecorView();
    }

    public View view(String idName) {
        if (idName.contains("#")) return nth(idName.substring(0, idName.indexOf('#')), Integer.parseInt(idName.substring(idName.indexOf('#') + 1)));
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        if (id == 0) id = top().getResources().getIdentifier(idName, "id", "android");
        View v = id == 0 ? null : onScreen(front(), id);
        if (v == null && id != 0) v = find(front(), id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " in the front window");
        return v;
    }

    /** The first shown view with the id, depth first. */
    private static View find(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return root.getId() == id ? root : null;
    }

    public String run(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        String out;
        if (w[0].equals("click") || w[0].equals("item") || w[0].equals("hold")) pace();
        switch (w[0]) {
            case "tree":
                StringBuilder sb = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
                tree(front(), 0, sb);
                out = sb.toString();
                break;
            case "click":
                view(w[1]).performClick();
                out = "clicked " + w[1];
                break;
            case "type":
                ((EditText) view(w[1])).setText(w.length > 2 ? w[2] : "");
                out = "typed " + w[1];
                break;
            case "item":
                out = item(line.trim().split("\\s+"));
                break;
            case "js":
                out = js(line.trim().split("\\s+"));
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                else top().onBackPressed();
                out = "back";
                break;
            case "toast":
                out = "toast: " + ShadowToast.getTextOfLatestToast();
                break;
            case "shot":
                out = "shot " + shot(new File(w[1]));
                break;
            case "enter":
            case "ime":
                out = enter(w[1]);
                break;
            case "page":
                if (w[1].equals("title") || w[1].equals("text")) {
                    out = page(line.trim().split("\\s+", 3));
                    break;
                }
                ((android.support.v4.view.ViewPager) view(w[1])).setCurrentItem(Integer.parseInt(w[2].trim()), false);
                out = "page " + w[1] + " " + w[2].trim();
                break;
            case "wait":
                Thread.sleep(Long.parseLong(w[1]));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1])));
                out = "waited";
                break;
            case "hold":
                out = hold(line.trim().split("\\s+"));
                break;
            case "drag":
                out = drag(line.trim().split("\\s+"));
                break;
            case "open":
                out = open(line.trim().split("\\s+"));
                break;
            default:
                return "unknown command: " + line;
        }
        settle();
        return out;
    }

    private String item(String[] w) {
        View list = view(w[1]);
        int pos = Integer.parseInt(w[2]);
        View row;
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(pos);
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 720, rv.getMeasuredHeight());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
            if (holder == null) throw new IllegalArgumentException("no row " + pos + " in " + w[1]);
            row = holder.itemView;
        } else if (!(list instanceof AbsListView)) {
            row = ((ViewGroup) list).getChildAt(pos);
        } else {
            AbsListView lv = (AbsListView) list;
            row = lv.getChildAt(pos - lv.getFirstVisiblePosition());
            if (w.length < 4) {
                lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
                return "item " + w[1] + " " + pos;
            }
        }
        if (w.length > 3) {
            int id = top().getResources().getIdentifier(w[3], "id", top().getPackageName());
            row.findViewById(id).performClick();
        } else {
            row.performClick();
        }
        return "item " + w[1] + " " + pos + (w.length > 3 ? " " + w[3] : "");
    }

    private String js(String[] w) throws Exception {
        WebView web = (WebView) firstOf(front(), WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface(w[1]);
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(w[2]) || m.getParameterCount() != w.length - 3) continue;
            Object[] args = new Object[w.length - 3];
            for (int i = 0; i < args.length; i++) {
                Class<?> t = m.getParameterTypes()[i];
                args[i] = t == int.class ? Integer.parseInt(w[i + 3]) : t == boolean.class ? Boolean.parseBoolean(w[i + 3]) : w[i + 3];
            }
            // a page's calls reach the bridge on the WebView's own background thread, not on the main thread
            Object[] result = new Object[1];
            Throwable[] error = new Throwable[1];
            Thread bridgeThread = new Thread(() -> {
                try {
                    result[0] = m.invoke(bridge, args);
                } catch (Throwable e) {
                    error[0] = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                }
            }, "JavaBridge");
            bridgeThread.start();
            bridgeThread.join();
            if (error[0] != null) throw new IllegalStateException("js " + w[2] + " failed", error[0]);
            return "js " + w[2] + " = " + result[0];
        }
        throw new IllegalArgumentException("no method " + w[2] + " on " + w[1]);
    }

    static View firstOf(View root, Class<?> cls) {
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstOf(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void tree(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 ? idName(v) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : v instanceof WebView ? ((WebPage) org.robolectric.shadow.api.Shadow.extract(v)).summary() : null;
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) text = "hint:" + ((EditText) v).getHint();
        if (v instanceof CompoundButton) text = (text == null ? "" : text) + (((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        boolean show = id != null || (text != null && !text.isEmpty());
        if (show) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), show ? depth + 1 : depth, sb);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private String shot(File out) throws Exception {
        View decor = front();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getAbsolutePath();
    }

    /** An intent for another app (ACTION_VIEW of a link): noted and printed, as no such app is installed here. */
    private void outside(Intent intent) {
        opened.add(intent);
        System.out.println("opens outside the app: " + intent.getAction() + " " + intent.getData());
    }


    /** page title|text TEXT: types into the front screen's web page (the runner plays the page, see WebPage). */
    private String page(String[] w) throws Exception {
        WebPage page = org.robolectric.shadow.api.Shadow.extract(firstOf(front(), WebView.class));
        page.type(w[1], w.length > 2 ? w[2] : "");
        return "typed page " + w[1];
    }

    /** The first shown view with the id that lies on the screen (a ViewPager's other pages lie beside it). */
    private static View onScreen(View root, int id) {
        if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new android.graphics.Rect())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = onScreen(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Recreates the top screen from its saved state, as a rotation does. */
    public void recreate() throws Exception {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Closes every screen, top first, as leaving the app does (their pages stop listening for events). */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            intents.remove(intents.size() - 1);
            c.pause().stop().destroy();
        }
    }

    /** The row view at an adapter position of a RecyclerView, laid out as on a 720 px wide screen. */
    private static View rowOf(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        if (holder == null) throw new IllegalArgumentException("no row " + pos);
        return holder.itemView;
    }

    /** hold ID POS [CHILD_ID]: a long press on a RecyclerView or ListView row (or a view in it). */
    private String hold(String[] w) {
        View list = view(w[1]);
        int pos = Integer.parseInt(w[2]);
        View row = list instanceof AbsListView ? ((AbsListView) list).getChildAt(pos - ((AbsListView) list).getFirstVisiblePosition())
                : rowOf((RecyclerView) list, pos);
        (w.length > 3 ? row.findViewById(top().getResources().getIdentifier(w[3], "id", top().getPackageName())) : row).performLongClick();
        return "hold " + w[1] + " " + w[2];
    }

    /** drag ID FROM TO [HANDLE_ID]: presses row FROM (or its handle) long and moves it with a finger onto row TO. */
    private String drag(String[] w) {
        RecyclerView rv = (RecyclerView) view(w[1]);
        View row = rowOf(rv, Integer.parseInt(w[2]));
        View target = rowOf(rv, Integer.parseInt(w[3]));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        float end = y + (target.getTop() > row.getTop() ? target.getBottom() - row.getBottom() + 2 : target.getTop() < row.getTop() ? target.getTop() - row.getTop() - 2 : 0);
        float endX = x + (target.getLeft() > row.getLeft() ? target.getRight() - row.getRight() + 2 : target.getLeft() < row.getLeft() ? target.getLeft() - row.getLeft() - 2 : 0);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (w.length > 4) {
            row.findViewById(top().getResources().getIdentifier(w[4], "id", top().getPackageName())).performLongClick();
        } else {
            // the finger stays down until the list takes it as a long press
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        }
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + (endX - x) * i / 10, y + (end - y) * i / 10, 0));
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 720, rv.getMeasuredHeight());
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, endX, end, 0));
        return "drag " + w[1] + " " + w[2] + " " + w[3];
    }

    /** NAME#N in place of an id: the N-th shown view with that id in the front window, in tree order (two rows of one layout). */
    private View nth(String idName, int n) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> all = new ArrayList<>();
        collect(front(), id, all);
        if (id == 0 || n < 1 || n > all.size()) throw new IllegalArgumentException("no view " + idName + "#" + n + " in the front window");
        return all.get(n - 1);
    }

    private static void collect(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The keyboard's action key on a text field: its IME action, or search when the field names none. */
    private String enter(String idName) {
        TextView field = (TextView) view(idName);
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action > android.view.inputmethod.EditorInfo.IME_ACTION_NONE ? action : android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return "entered " + idName;
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** open CLASS [KEY=VALUE...]: starts a screen by its manifest entry, as Android would (numbers and true/false as such). */
    private String open(String[] w) throws Exception {
        String pkg = top().getPackageName();
        Intent intent = new Intent().setClassName(pkg, w[1].startsWith(".") ? pkg + w[1] : w[1]);
        for (int i = 2; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        start(intent, -1);
        return "opened " + w[1];
    }

    /** The connection drops on each request whose path ends with PATH, as on a lost network; gives back the client to put back. */
    static okhttp3.OkHttpClient dropping(String path) {
        okhttp3.OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) throw new java.io.IOException("connection lost");
            return chain.proceed(chain.request());
        }).build());
        return online;
    }

    /** Whether a screen's loading spinner is up. */
    static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.elrivio.tederen.base.dialog.LoadingDialog && d.isShowing()) return true;
        }
        return false;
    }

    /** A person taps no faster than the screens' guard against a second tap within 400 ms lets through (CommonUtils.isFastClick). */
    private static void pace() throws Exception {
        java.lang.reflect.Field last = com.elrivio.tederen.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        long wait = last.getLong(null) + 450 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
    }
}
