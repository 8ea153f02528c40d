package com.elrivio.tederen;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web pages' side of the app's WebViews, as the runner plays it (Robolectric's WebView runs no page; the pages
 * come from the backend's web admin). A page that the app loads finishes loading as on a device (onPageFinished
 * on the main looper). What the app hands the page as "javascript:fn('a','b')" is kept: the editor page's
 * blocks (getAndroidImg, getAndroidNoteCollection, getChatText) and its two recipient lists
 * (getApproverCheckUsersList, getCarbonCopyUsersList). The title and text that a person types into the page
 * come from AppHost's page command. evaluateJavascript("getEditorText()") answers with the editor's content
 * {Title, Html, Json, AddresseeUserMiddles, CcUserMiddles}; other scripts answer "null".
 */
@Implements(WebView.class)
public class WebPage extends ShadowWebView {

    @RealObject
    WebView real;
    String page;
    String title = "";
    String text = "";
    JsonArray blocks = new JsonArray();
    JsonArray addressees = new JsonArray();
    JsonArray cc = new JsonArray();
    /** Every function the app called on the page, as "name(args)". */
    final List<String> calls = new ArrayList<>();

    @Implementation
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) {
            call(url.substring("javascript:".length()).trim());
            return;
        }
        super.loadUrl(url);
        page = url;
        title = "";
        text = "";
        blocks = new JsonArray();
        addressees = new JsonArray();
        cc = new JsonArray();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getWebViewClient() != null) getWebViewClient().onPageStarted(real, url, null);
            if (getWebChromeClient() != null) getWebChromeClient().onProgressChanged(real, 100);
            if (getWebViewClient() != null) getWebViewClient().onPageFinished(real, url);
        });
    }

    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        if (callback == null) return;
        String value = page != null && script.contains("getEditorText()") ? editorText().toString() : "null";
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(value));
    }

    private void call(String js) {
        calls.add(js);
        int open = js.indexOf('(');
        if (open < 0) return;
        String name = js.substring(0, open).trim();
        List<String> args = new ArrayList<>();
        Matcher m = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'").matcher(js.substring(open));
        while (m.find()) args.add(m.group(1).replace("\\n", "\n").replace("\\r", "\r").replaceAll("\\\\(.)", "$1")); // as the page's script reads them
        while (args.size() < 7) args.add(""); // the upload page's getAndroidNoteCollection takes four
        switch (name) {
            case "getChatText":
                text = text + args.get(0);
                break;
            case "getAndroidImg":
                blocks.add(block(args.get(2), args.get(1), "", "", "", args.get(0), ""));
                break;
            case "getAndroidNoteCollection":
                blocks.add(block(args.get(0), args.get(1), args.get(2), args.get(3), args.get(4), args.get(5), args.get(6)));
                break;
            case "getApproverCheckUsersList":
                addressees = JsonParser.parseString(args.get(0)).getAsJsonArray();
                break;
            case "getCarbonCopyUsersList":
                cc = JsonParser.parseString(args.get(0)).getAsJsonArray();
                break;
            default:
                break;
        }
    }

    private static JsonObject block(String type, String title, String id, String author, String minUrl, String file, String userId) {
        JsonObject b = new JsonObject();
        b.addProperty("Type", type);
        b.addProperty("Title", title);
        if (!id.isEmpty()) b.addProperty("Id", id); // a picture has no Id or UserId: the page leaves them out
        b.addProperty("Author", author);
        b.addProperty("MinFile", minUrl);
        b.addProperty("File", file);
        if (!userId.isEmpty()) b.addProperty("UserId", userId);
        return b;
    }

    /** What the editor page's getEditorText() returns. */
    JsonObject editorText() {
        JsonArray json = new JsonArray();
        StringBuilder html = new StringBuilder();
        if (!text.isEmpty()) {
            JsonObject t = new JsonObject();
            t.addProperty("Type", "1");
            t.addProperty("Text", text);
            json.add(t);
            html.append("<p>").append(text).append("</p>");
        }
        for (int i = 0; i < blocks.size(); i++) {
            JsonObject b = blocks.get(i).getAsJsonObject();
            json.add(b);
            String type = b.get("Type").getAsString();
            html.append(type.equals("301") ? "<p><img src=\"" + b.get("File").getAsString() + "\"></p>"
                    : "<p><a data-type=\"" + type + "\" data-id=\"" + (b.has("Id") ? b.get("Id").getAsString() : "") + "\">" + b.get("Title").getAsString() + "</a></p>");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Html", html.toString());
        o.add("Json", json);
        o.add("AddresseeUserMiddles", addressees);
        o.add("CcUserMiddles", cc);
        return o;
    }

    /** A person types into the page's title or text; the page tells the app whether there is content (changeState). */
    void type(String field, String value) throws Exception {
        if (field.equals("title")) title = value;
        else text = value;
        Object bridge = getJavascriptInterface("android");
        if (bridge == null) return;
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals("changeState") && m.getParameterCount() == 1) {
                m.invoke(bridge, title.isEmpty() && text.isEmpty() ? "2" : "1");
            }
        }
    }

    /** The page as the runner's tree shows it. */
    String summary() {
        if (page == null) return "";
        StringBuilder sb = new StringBuilder("page " + page.replaceAll("^https?://[^/]+", ""));
        if (!title.isEmpty()) sb.append(" title=").append(title);
        if (!text.isEmpty()) sb.append(" text=").append(text);
        for (int i = 0; i < blocks.size(); i++) sb.append(" [").append(blocks.get(i).getAsJsonObject().get("Title").getAsString()).append(']');
        if (addressees.size() > 0) sb.append(" to=").append(names(addressees));
        if (cc.size() > 0) sb.append(" cc=").append(names(cc));
        return sb.toString();
    }

    private static String names(JsonArray list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) out.add(String.valueOf(list.get(i).getAsJsonObject().get("SourceName")).replace("\"", ""));
        return String.join(",", out);
    }
}
