/*
 * Builds one Retrofit instance at class load and hands out API service proxies from it. Its OkHttp
 * client has 60-second connect and read timeouts, body-level request logging, a network
 * interceptor that adds the current token as an Authorization header, and an authenticator that
 * retries a rejected request only when the token changed after it was sent. TokenHelper.getToken()
 * is read per request, so a new token takes effect without rebuilding the client.
 */
package com.caldalia.android.ufamily.mvp.base;

import com.google.gson.Gson;
import com.caldalia.android.mcas.utils.LogUtils;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitHelper {

    /**
     * Initialised before the static block, which comes later in the text, so the block can log and
     * use it; Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    private static String baseUrl = AppUrls.apiUrl();
    public static final RetrofitHelper instance;

    private static final Retrofit retrofit;
    private static final OkHttpClient okHttpClient;
    private static final HttpLoggingInterceptor loggingInterceptor;
    private static final Gson gson;


    private RetrofitHelper() {
    }


    /**
     * Returns a Retrofit proxy for the interface; every service shares the one client.
     */
    public final <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    static {
        RetrofitHelper helper = new RetrofitHelper();
        instance = helper;
        LogUtils.debugInfo("RetroFitHelper=" + baseUrl);
        gson = new Gson();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor("XL_Logging");
        logging.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        logging.setColorLevel(Level.INFO);
        loggingInterceptor = logging;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        clientBuilder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Authorization", TokenHelper.getToken())
                    .addHeader("content-type", "application/json");
                // Sends a copy of the original request with an added Authorization header holding
                // the current token.
                return chain.proceed(chain.request().newBuilder().addHeader("Authorization", TokenHelper.getToken()).build());
            }
        });
        // OkHttp calls this on a 401 response; returning null gives up, any other request is sent
        // as the retry.
        clientBuilder.authenticator(new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) {
                String token = TokenHelper.getToken();
                String sent = response.request().header("Authorization");
                // If the rejected request already carried the current token, another try cannot
                // help, so returning null stops the retry loop.
                if (sent != null && sent.equals(token)) {
                    return null;
                }
                Request.Builder builder = response.request().newBuilder();
                builder.header("Authorization", token);
                return builder.build();
            }
        });
        // Registered as an application interceptor, so it logs requests before the network
        // interceptor adds Authorization.
        clientBuilder.addInterceptor(loggingInterceptor);
        okHttpClient = clientBuilder.build();
        Retrofit built = (new Retrofit.Builder())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
        retrofit = built;
    }
}
