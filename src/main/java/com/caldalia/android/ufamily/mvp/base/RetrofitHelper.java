package com.caldalia.android.ufamily.mvp.base;

import com.google.gson.Gson;
import com.caldalia.android.mcas.utils.LogUtils;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import m.b0;
import m.e0;
import m.g0;
import m.i0;
import m.y;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitHelper {

    private static String baseUrl = "http://api.example";
    public static final RetrofitHelper instance;

    private static final Retrofit retrofit;
    private static final b0 okHttpClient;
    private static final g.f.a.i.a loggingInterceptor;
    private static final Gson gson;


    private RetrofitHelper() {
    }


    public final <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    static {
        RetrofitHelper helper = new RetrofitHelper();
        instance = helper;
        LogUtils.debugInfo("RetroFitHelper=" + baseUrl);
        gson = new Gson();
        g.f.a.i.a logging = new g.f.a.i.a("XL_Logging");
        logging.h(g.f.a.i.a.a_2.BODY);
        logging.g(Level.INFO);
        loggingInterceptor = logging;
        b0.a clientBuilder = new b0.a();
        clientBuilder.e(60000L, TimeUnit.MILLISECONDS);
        clientBuilder.Q(60000L, TimeUnit.MILLISECONDS);
        clientBuilder.b(new y() {
            @Override
            public g0 intercept(y.a chain) throws IOException {
                e0.a builder = chain.request().i();
                builder.addHeader("Authorization", TokenHelper.getToken())
                    .addHeader("content-type", "application/json");
                return chain.c(chain.request().i().addHeader("Authorization", TokenHelper.getToken()).build());
            }
        });
        clientBuilder.c(new m.c() {
            @Override
            public e0 authenticate(i0 route, g0 response) {
                e0.a builder = response.I().i();
                builder.addHeader("Authorization", TokenHelper.getToken());
                return builder.build();
            }
        });
        clientBuilder.a(loggingInterceptor);
        okHttpClient = clientBuilder.d();
        Retrofit built = (new Retrofit.Builder())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
        retrofit = built;
    }
}
