/*
 * Builds a ChatPresenter for ManagerFragment, with the fragment itself bound as the view. A
 * memoized ChatModel feeds the presenter factory, the remaining arguments come lazily from the app
 * component, and inject sends the memoized presenter to the fragment. The builder takes the app
 * component and the fragment, typed as EmptyView, instead of a module.
 */
package com.caldalia.android.ufamily.dagger.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.mvp.model.ChatModel;
import com.caldalia.android.ufamily.mvp.model.ChatModelFactory;
import com.caldalia.android.ufamily.mvp.ui.fragment.ManagerFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatPresenter_Factory;
import com.caldalia.android.ufamily.report.EmptyView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for ManagerFragment: the chat pages' ChatPresenter (as ChatComponentImpl builds it
 * for them) over one ChatModel, with the fragment as its view.
 */
public final class ManagerChatComponent {
  private final Provider<ChatPresenter> chatPresenter;

  /**
   * The raw Provider casts in this constructor are what raise the unchecked warnings suppressed
   * here.
   */
  @SuppressWarnings("unchecked")
  private ManagerChatComponent(AppComponent appComponent, EmptyView fragment) {
    Provider<ChatModel> chatModel = DoubleCheck.provider(ChatModelFactory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // The same memoized chatModel fills both the first and the third factory argument, so both
    // receive one ChatModel instance. InstanceFactory wraps the fragment so the view argument
    // always yields that same object.
    this.chatPresenter = DoubleCheck.provider(ChatPresenter_Factory.create((Provider) chatModel,
        InstanceFactory.create(fragment), (Provider) chatModel, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader, appComponent::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ManagerFragment fragment) {
    FragmentPresenterInjector.injectPresenter(fragment, chatPresenter.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private EmptyView fragment;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder fragment(EmptyView fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Both the app component and the fragment are required; a missing one throws
     * IllegalStateException naming its type.
     */
    public ManagerChatComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(fragment, EmptyView.class);
      return new ManagerChatComponent(appComponent, fragment);
    }
  }
}
