/*
 * Wires the friend-add screen. initialize chains the app-wide repository manager into a
 * MessageModel, then into two cached objects, a ChatSearchModel and a ChatSearchView. inject then
 * gives a FriendAddActivity a newly built FriendAddPresenter. Builder must receive both a
 * MessageModule and an AppComponent before build, and the constructor then runs initialize exactly
 * once. Every presenter this component creates shares the same two cached objects, but each inject
 * call gets its own presenter.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.chat.ChatSearchModel;
import com.caldalia.android.ufamily.chat.ChatSearchView;
import com.caldalia.android.ufamily.di.module.MessagePresenterFactory;
import com.caldalia.android.ufamily.di.module.MessageModule;
import com.caldalia.android.ufamily.di.module.ProvideAppDataFactory;
import com.caldalia.android.ufamily.mvp.model.MessageModel;
import com.caldalia.android.ufamily.mvp.model.MessageModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddPresenterMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendAddComponent implements IFriendAddComponent {
    private Provider<IRepositoryManager> repositoryManager;

    private Provider<MessageModel> friendAddModel;

    private Provider<ChatSearchModel> friendAddView;

    private Provider<ChatSearchView> friendAddDataSource;

    /**
     * Kept after construction because each presenter built later asks it for the Rx error handler;
     * initialize uses its parameter instead.
     */
    private final AppComponent appComponent;

    private FriendAddComponent(MessageModule messageModule, AppComponent appComponent) {

        this.appComponent = appComponent;

        initialize(messageModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final MessageModule messageModule, final AppComponent appComponent) {

        // Statement order matters because each factory is handed the provider fields assigned
        // above it, so moving a line up would pass a null provider into that factory.
        this.repositoryManager = new RepositoryManagerProvider(appComponent);

        this.friendAddModel = MessageModel_Factory.create(repositoryManager);

        // DoubleCheck keeps the first result, so the ChatSearchModel given to the presenter
        // constructor and the one later set as its mModel are the same object.
        this.friendAddView = DoubleCheck.provider(MessagePresenterFactory.create(messageModule, friendAddModel));

        // Cached the same way, and it depends only on the module.
        this.friendAddDataSource = DoubleCheck.provider(ProvideAppDataFactory.create(messageModule));

    }


    @Override
    public void inject(FriendAddActivity activity) {
        injectActivity(activity);
    }

    private FriendAddActivity injectActivity(FriendAddActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, providePresenter());
        return instance;
    }


    /**
     * Builds a new presenter on every call rather than caching it, so two injected activities get
     * separate presenters backed by the same cached model and view objects.
     */
    private FriendAddPresenter providePresenter() {
        return injectPresenter(FriendAddPresenterFactory.newInstance(friendAddView.get(), friendAddDataSource.get()));
    }

    private FriendAddPresenter injectPresenter(FriendAddPresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, friendAddView.get());
        // If the app component returns no error handler, checkNotNull throws NullPointerException
        // with this message, so injection fails before the activity receives a presenter.
        FriendAddPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Defers asking the app component for its repository manager until get is called, instead of
     * doing it at construction.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public IRepositoryManager get() {
            // The lookup happens on each get, and a null result throws NullPointerException here.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private MessageModule messageModule;

        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public IFriendAddComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a setter was never called;
            // the two setters may be called in either order.
            Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new FriendAddComponent(messageModule, appComponent);
        }

        public Builder messageModule(MessageModule messageModule) {
            // A null module throws NullPointerException at once rather than at build.
            Preconditions.checkNotNull(messageModule);
            this.messageModule = messageModule;
            return this;
        }

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }
    }
}
