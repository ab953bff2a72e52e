/*
 * Gives models their data services. Retrofit services are made by the shared Retrofit, and cache
 * services are dynamic proxies that answer each call with its loader argument. Both kinds are kept
 * in per-interface maps, so repeated requests return the same object.
 */
package com.caldalia.android.mcas.integration;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * {@link IRepositoryManager} on one Retrofit instance. Service implementations are created once per
 * interface and cached.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> retrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> cacheServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Synchronized, so two threads asking at once still get one instance; the cast checks the
     * stored object's type.
     */
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object impl = retrofitServices.get(service);
        if (impl == null) {
            impl = retrofit.create(service);
            retrofitServices.put(service, impl);
        }
        return service.cast(impl);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object impl = cacheServices.get(cache);
        if (impl == null) {
            // Proxy requires cache to be an interface; every call on the proxy goes to
            // passThrough.
            impl = Proxy.newProxyInstance(cache.getClassLoader(), new Class<?>[]{cache},
                    (proxy, method, args) -> passThrough(cache, proxy, method, args));
            cacheServices.put(cache, impl);
        }
        return cache.cast(impl);
    }

    private static Object passThrough(Class<?> cache, Object proxy, Method method, Object[] args) {
        // equals and hashCode use identity; the remaining Object method a proxy forwards,
        // toString, returns the interface name.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return cache.getName() + "(pass-through)";
            }
        }
        // The first non-null argument of the return type wins; a primitive return type never
        // matches, so such methods throw.
        if (args != null) {
            for (Object arg : args) {
                if (arg != null && method.getReturnType().isInstance(arg)) {
                    return arg;
                }
            }
        }
        throw new UnsupportedOperationException(cache.getName() + "." + method.getName()
                + ": no argument of the return type to pass through");
    }
}
