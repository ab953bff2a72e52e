/*
 * Builds the application-wide object graph once, by hand. Builder collects the application, base
 * URL, error handler and optional parts, and build() checks the three required ones. The private
 * constructor then fills defaults, derives the OkHttp client, builds one Retrofit on it and wraps
 * that in a RepositoryManager. Every accessor returns the same objects for the component's life,
 * except appManager(), which reads the AppManager singleton on each call, and the cache factory,
 * which makes a new cache on each build call.
 */
package com.caldalia.android.mcas.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.integration.RepositoryManager;
import com.caldalia.android.mcas.integration.cache.Cache;
import com.caldalia.android.mcas.integration.cache.CacheType;
import com.caldalia.android.mcas.integration.cache.LruCache;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The plain {@link AppComponent}: one Retrofit (base URL, OkHttp client, Gson converter, RxJava2
 * call adapter) behind a {@link RepositoryManager}, plus the objects handed to the builder.
 * <pre>
 * AppComponent c = AppComponentImpl.builder()
 *         .application(app)                 // required
 *         .baseUrl("https://host/")         // required, ends with '/'
 *         .rxErrorHandler(handler)          // required
 *         .okHttpClient(client)             // optional, default new OkHttpClient()
 *         .addInterceptor(interceptor)      // optional, any number, added to the client
 *         .gson(gson)                       // optional, default new Gson()
 *         .imageLoader(loader)              // optional, default new ImageLoader() (Glide)
 *         .build();
 * </pre>
 */
public final class AppComponentImpl implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    private final IRepositoryManager repositoryManager;
    /**
     * Stateless and shared: each build call returns a new, separate LruCache bounded by the type's
     * size, so ACTIVITY_CACHE gives a cache of at most 80 entries; K and V are whatever the caller
     * asks for.
     */
    private final Cache.Factory cacheFactory = new Cache.Factory() {
        @NonNull
        @Override
        public <K, V> Cache<K, V> build(@NonNull CacheType type) {
            return new LruCache<>(type.getMaxSize());
        }
    };

    private AppComponentImpl(Builder b) {
        this.application = b.application;
        // Defaults are filled here rather than in the builder, so a builder left without gson,
        // image loader or client still yields a complete component; the Gson chosen here is also
        // the one the converter below uses.
        this.gson = b.gson != null ? b.gson : new Gson();
        this.rxErrorHandler = b.rxErrorHandler;
        this.imageLoader = b.imageLoader != null ? b.imageLoader : new ImageLoader();
        OkHttpClient client = b.okHttpClient != null ? b.okHttpClient : new OkHttpClient();
        // With no interceptors the given (or new) client is used as is. Otherwise newBuilder()
        // derives a second client that keeps the original's settings and interceptors and appends
        // these in the order addInterceptor received them; the client passed in stays without
        // them.
        if (!b.interceptors.isEmpty()) {
            OkHttpClient.Builder cb = client.newBuilder();
            for (Interceptor interceptor : b.interceptors) {
                cb.addInterceptor(interceptor);
            }
            client = cb.build();
        }
        this.okHttpClient = client;
        // Retrofit is bound to the derived client, so every service from repositoryManager() goes
        // through the added interceptors and parses bodies with this component's Gson.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(b.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.repositoryManager = new RepositoryManager(retrofit);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    /**
     * Not a field: the singleton is looked up on each call, so this is the same AppManager that
     * BaseApplication.onCreate initialises.
     */
    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }

    /** The OkHttp client Retrofit uses (with the added interceptors). */
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    /** The Retrofit instance behind {@link #repositoryManager()}. */
    public Retrofit retrofit() {
        return retrofit;
    }

    /**
     * Holds no defaults: unset optional fields stay null until the constructor fills them. Setters
     * may be called in any order or repeated, with the last value winning, except for
     * interceptors, which accumulate.
     */
    public static final class Builder {
        private Application application;
        private String baseUrl;
        private OkHttpClient okHttpClient;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Gson gson;
        private RxErrorHandler rxErrorHandler;
        private ImageLoader imageLoader;

        private Builder() {
        }

        public Builder application(@NonNull Application application) {
            this.application = application;
            return this;
        }

        public Builder baseUrl(@NonNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okHttpClient(@NonNull OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder addInterceptor(@NonNull Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder gson(@NonNull Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder rxErrorHandler(@NonNull RxErrorHandler rxErrorHandler) {
            this.rxErrorHandler = rxErrorHandler;
            return this;
        }

        public Builder imageLoader(@NonNull ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /**
         * Only the three fields without a default are checked, and each missing one throws before
         * anything is built. Calling build again makes a separate component with its own Retrofit
         * and service caches.
         */
        public AppComponentImpl build() {
            if (application == null) {
                throw new IllegalStateException("application is required");
            }
            if (baseUrl == null) {
                throw new IllegalStateException("baseUrl is required");
            }
            if (rxErrorHandler == null) {
                throw new IllegalStateException("rxErrorHandler is required");
            }
            return new AppComponentImpl(this);
        }
    }
}
