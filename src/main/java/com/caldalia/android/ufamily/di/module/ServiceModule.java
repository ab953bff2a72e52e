/*
 * Holds one of nine community views for fragment-scoped lookup and binds ServiceModel as
 * CommunityModel. The constructor chosen decides which getter returns a non-null value. The view
 * factories each call one getter and throw NullPointerException when it returns null. For example,
 * a module built from a RepairsView returns it from getCache(), but SourceFactory.get() on that
 * module reads getSource(), gets null and throws.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.FragmentScope;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.CommunityNewView;
import com.caldalia.android.ufamily.community.CommunityNoticeView;
import com.caldalia.android.ufamily.community.ComplainView;
import com.caldalia.android.ufamily.community.GMOrderView;
import com.caldalia.android.ufamily.community.KeeperView;
import com.caldalia.android.ufamily.community.PropertyFeeView;
import com.caldalia.android.ufamily.community.RepairsView;
import com.caldalia.android.ufamily.community.ServiceHelperView;
import com.caldalia.android.ufamily.community.ServiceView;
import com.caldalia.android.ufamily.mvp.model.ServiceModel;

/**
 * Each constructor sets one view; the other views stay null.
 */
public class ServiceModule {
    /**
     * At most one of these nine is non-null: the one set by whichever constructor ran. No setters
     * exist, so that choice is fixed for the module's life.
     */
    private GMOrderView reporter;
    private CommunityNewView adapter;
    private CommunityNoticeView router;
    private ServiceView store;
    private ComplainView channel;
    private KeeperView repository;
    private PropertyFeeView source;
    private RepairsView cache;
    private ServiceHelperView client;

    /**
     * Sets source, which SourceFactory reads through getSource(); with any other constructor
     * SourceFactory throws.
     */
    public ServiceModule(PropertyFeeView source) {
        this.source = source;
    }

    @FragmentScope
    public PropertyFeeView getSource() {
        return source;
    }

    /**
     * Works whichever constructor ran, because it returns the ServiceModel it is given, typed as
     * CommunityModel. ServiceViewFactory therefore succeeds on any of the nine module variants as
     * long as the model is non-null.
     */
    @FragmentScope
    public CommunityModel provideServiceView(ServiceModel model) {
        return model;
    }

    public ServiceModule(ServiceView store) {
        this.store = store;
    }

    public ServiceModule(RepairsView cache) {
        this.cache = cache;
    }

    @FragmentScope
    public RepairsView getCache() {
        return cache;
    }

    public ServiceModule(ServiceHelperView client) {
        this.client = client;
    }

    @FragmentScope
    public ServiceHelperView getClient() {
        return client;
    }

    /**
     * Sets repository, served to RepositoryFactory through getRepository().
     */
    public ServiceModule(KeeperView repository) {
        this.repository = repository;
    }

    @FragmentScope
    public KeeperView getRepository() {
        return repository;
    }

    /**
     * Sets channel, served to ChannelFactory through getChannel().
     */
    public ServiceModule(ComplainView channel) {
        this.channel = channel;
    }

    @FragmentScope
    public ComplainView getChannel() {
        return channel;
    }

    /**
     * Sets reporter, served to ReporterFactory through getReporter().
     */
    public ServiceModule(GMOrderView reporter) {
        this.reporter = reporter;
    }

    public ServiceModule(CommunityNoticeView router) {
        this.router = router;
    }

    @FragmentScope
    public CommunityNoticeView getRouter() {
        return router;
    }

    public ServiceModule(CommunityNewView adapter) {
        this.adapter = adapter;
    }

    @FragmentScope
    public CommunityNewView getAdapter() {
        return adapter;
    }

    @FragmentScope
    public GMOrderView getReporter() {
        return reporter;
    }

    @FragmentScope
    public ServiceView getStore() {
        return store;
    }


}
