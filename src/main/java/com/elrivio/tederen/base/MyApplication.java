package com.elrivio.tederen.base;

import android.app.Application;

import com.elrivio.tederen.DemoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app: initialises the HTTP client, Fresco, the toasts, the IM settings and the local
 * database.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this).setOkHttpClient(httpClient());
        Fresco.initialize(this);
        ToastUtils.init(this);
        DemoHelper.getInstance().init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "tederen.db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * With the setting tederen.server (e.g. http://127.0.0.1:8123) every request goes to that
     * scheme, host and port, keeping its path and query; without it, where the code names it.
     */
    private OkHttpClient httpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final HttpUrl server = HttpUrl.parse(System.getProperty("tederen.server", ""));
        if (server != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return builder.build();
    }
}
