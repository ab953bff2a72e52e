/*
 * Keeps the IdentityView passed to its single constructor and returns it from provideSystemCache.
 * Separately, it returns a given SystemModel unchanged, typed as IdentityModel. The two
 * ProvideSystem factories call these methods and reject a null result.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.identity.IdentityModel;
import com.caldalia.android.ufamily.identity.IdentityView;
import com.caldalia.android.ufamily.mvp.model.SystemModel;

public class SystemModule {
    private IdentityView cache;

    public SystemModule(IdentityView cache) {
        this.cache = cache;
    }

    @ActivityScope
    public IdentityView provideSystemCache() {
        return cache;
    }

    @ActivityScope
    public IdentityModel provideSystem(SystemModel model) {
        return model;
    }
}
