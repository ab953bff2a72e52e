/*
 * Wires one scoped ChatPresenter into the chat activity and the message-list and chat-list
 * fragments. The Builder gathers an AppComponent and an EmptyView, and the constructor runs
 * initialize once. Small adapter Providers fetch app-level objects from AppComponent on demand,
 * and the EmptyView is bound as a fixed instance. ChatModel and ChatPresenter are
 * DoubleCheck-scoped, so the screens injected through one component share one model and one
 * presenter.
 */
package com.caldalia.android.ufamily.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.mvp.model.ChatModel;
import com.caldalia.android.ufamily.mvp.model.ChatModelFactory;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.MessageListFragment;
import com.caldalia.android.ufamily.report.EmptyView;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatComponentImpl implements ChatComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Scoped: built once from the repository manager, Gson and Application providers on first get(),
   * then reused.
   */
  private Provider<ChatModel> chatModel;

  /**
   * InstanceFactory returns the exact EmptyView given to the builder on every get().
   */
  private Provider<EmptyView> chatView;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Scoped: the first get() builds the presenter and every later get() returns it. The activity
   * and both fragments therefore share state when injected through one component.
   */
  private Provider<ChatPresenter> chatPresenter;

  /**
   * Unlike the account component, no AppComponent field is kept; all app-level lookups go through
   * the provider fields.
   */
  private ChatComponentImpl(AppComponent appComponentParam,
      EmptyView chatModuleParam) {

    initialize(appComponentParam, chatModuleParam);

  }

  public static ChatComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final EmptyView chatModuleParam) {

    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // repositoryManager, gsonProvider and applicationProvider must already be assigned, or the
    // factory would capture null.
    this.chatModel = DoubleCheck.provider(ChatModelFactory.create(repositoryManager, gsonProvider, applicationProvider));
    this.chatView = InstanceFactory.create(chatModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // chatModel is passed twice as a raw Provider, so two factory parameters receive the same
    // scoped ChatModel. Every other provider it takes is assigned above this line.
    this.chatPresenter = DoubleCheck.provider(ChatPresenter_Factory.create((Provider) chatModel, chatView, (Provider) chatModel, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * Fetches the scoped presenter, so this activity gets the same instance as any fragment injected
   * through this component.
   */
  private ChatActivity injectChatActivity2(ChatActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,  chatPresenter.get());
    return instance;
  }

  private ChatListFragment injectChatListFragment2(ChatListFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance,  chatPresenter.get());
    return instance;
  }

  private MessageListFragment injectMessageListFragment2(MessageListFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance,  chatPresenter.get());
    return instance;
  }

  @Override
  public void injectMessageListFragment(MessageListFragment messageListFragment) {
    injectMessageListFragment2(messageListFragment);
  }

  @Override
  public void injectChatListFragment(ChatListFragment chatListFragment) {
    injectChatListFragment2(chatListFragment);
  }

  @Override
  public void injectChatActivity(ChatActivity chatActivity) {
    injectChatActivity2(chatActivity);
  }

  /**
   * Each of these adapter providers calls the matching AppComponent method on every get(). It
   * throws a NullPointerException with the given message if that method returns null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Private, so it is reachable only through builder(). Its setters reject null, and build()
   * throws IllegalStateException naming the first missing input, checking the chat module before
   * the AppComponent.
   */
  private static final class Builder implements ChatComponent.Builder {
    private AppComponent appComponent;

    private EmptyView chatModule;

    @Override
    public ChatComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChatComponent.Builder chatModule(EmptyView chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    @Override
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, EmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChatComponentImpl(appComponent, chatModule);
    }
  }
}
