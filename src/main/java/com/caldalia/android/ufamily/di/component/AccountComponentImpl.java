/*
 * Wires presenters into the account activities from an AccountModule and the app-wide
 * AppComponent. Builder collects both inputs, and build() creates the component, whose constructor
 * calls initialize once to chain the Providers. Each public inject method hands off to a private
 * helper that sets the activity's presenter. The account service, both views and the community
 * presenter are DoubleCheck-scoped, so each exists once per component. AccountPresenter and
 * UserUpdatePresenter are built again on every injection. Repository and error-handler lookups go
 * to AppComponent only when a provider's get() is called.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.di.module.AccountViewProvider;
import com.caldalia.android.ufamily.di.module.ProvideAccountModelFactory;
import com.caldalia.android.ufamily.di.module.ProvideAccountPresenterFactory;
import com.caldalia.android.ufamily.di.module.ProvideAccountViewFactory;
import com.caldalia.android.ufamily.mvp.model.AccountModel;
import com.caldalia.android.ufamily.mvp.model.AccountModelFactory;
import com.caldalia.android.ufamily.mvp.ui.activity.PhoneRegisterActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;
import com.caldalia.android.ufamily.mvp.ui.page.account.CommunityView;
import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.PsdLoginActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.forget.ForgetPassActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdatePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdatePresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdatePresenterMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountComponentImpl implements AccountComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<AccountModel> accountModel;

  /**
   * Scoped: the first get() builds the IAccountModel from the module and accountModel, and later
   * calls return that same object. Every account presenter shares it.
   */
  private Provider<IAccountModel> accountService;

  /**
   * Scoped LoginView from the module; every AccountPresenter built by this component receives the
   * same view.
   */
  private Provider<LoginView> accountView;

  private Provider<CommunityView> communityView;

  /**
   * Kept alongside the providers because injectUserUpdatePresenter asks it for the error handler
   * directly.
   */
  private final AppComponent appComponent;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CommunityPresenter> communityPresenter;

  private Provider<AccountView> userUpdateView;

  private AccountComponentImpl(AccountModule accountModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(accountModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new AccountPresenter on every call, so the forgotten-password, code-login, password-login
   * and phone-register activities each get their own presenter. They still share the scoped
   * LoginView and account service.
   */
  private AccountPresenter createAccountPresenter() {
    AccountPresenter result = AccountPresenterFactory.newInstance(accountView.get());
    // The factory takes only the view, so the model reaches the presenter through member injection
    // right after construction.
    injectAccountPresenter(result);
    return result;
  }

  /**
   * This presenter receives the service and view in its constructor. It then also gets member
   * injection for the model and the error handler.
   */
  private UserUpdatePresenter createUserUpdatePresenter() {
    UserUpdatePresenter result = UserUpdatePresenterFactory.create(accountService.get(), userUpdateView.get());
    injectUserUpdatePresenter(result);
    return result;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AccountModule accountModuleParam,
      final AppComponent appComponentParam) {

    // Order matters: each provider field must be assigned before a later factory receives it. For
    // example, repositoryManager comes before accountModel, which comes before accountService. A
    // factory given a field not yet assigned would capture null.
    this.accountView = DoubleCheck.provider(AccountViewProvider.create(accountModuleParam));
    // The AppComponent is not queried here; RepositoryManagerProvider asks it only when get()
    // runs.
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.accountModel = AccountModelFactory.create(repositoryManager);
    this.accountService = DoubleCheck.provider(ProvideAccountModelFactory.create(accountModuleParam, accountModel));
    this.communityView = DoubleCheck.provider(ProvideAccountViewFactory.create(accountModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // communityView is passed as a raw Provider, and the unchecked warning this raises is
    // suppressed on initialize. The three providers it uses are all assigned on the lines above.
    this.communityPresenter = DoubleCheck.provider(CommunityPresenterFactory.create((Provider) communityView, accountService, rxErrorHandlerProvider));
    this.userUpdateView = DoubleCheck.provider(ProvideAccountPresenterFactory.create(accountModuleParam));

  }

  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, accountService.get());
    return instance;
  }

  private CommunityUpdateActivity injectCommunityUpdateActivity2(
      CommunityUpdateActivity instance) {
    // The community presenter is scoped, so repeated injections through one component hand out the
    // same CommunityPresenter.
    ActivityPresenterInjector.injectPresenter(instance,  communityPresenter.get());
    return instance;
  }

  private ForgetPassActivity injectForgetPassActivity2(
      ForgetPassActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,  createAccountPresenter());
    return instance;
  }

  private LoginVCodeIndexActivity injectLoginVCodeIndexActivity2(
      LoginVCodeIndexActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,  createAccountPresenter());
    return instance;
  }

  private PsdLoginActivity injectPsdLoginActivity2(
      PsdLoginActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,  createAccountPresenter());
    return instance;
  }

  private PhoneRegisterActivity injectPhoneRegisterActivity2(
      PhoneRegisterActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,  createAccountPresenter());
    return instance;
  }

  private UserUpdateActivity injectUserUpdateActivity2(
      UserUpdateActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,  createUserUpdatePresenter());
    return instance;
  }

  /**
   * Sets the same scoped service as mModel and then an error handler read straight from
   * appComponent. If AppComponent returns null, checkNotNull throws a NullPointerException
   * carrying the given message.
   */
  private UserUpdatePresenter injectUserUpdatePresenter(UserUpdatePresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, accountService.get());
    UserUpdatePresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each public inject method only calls its private helper and drops the returned instance.
   */
  @Override
  public void injectPsdLoginActivity(PsdLoginActivity psdLoginActivity) {
    injectPsdLoginActivity2(psdLoginActivity);
  }

  @Override
  public void injectCommunityUpdateActivity(CommunityUpdateActivity communityUpdateActivity) {
    injectCommunityUpdateActivity2(communityUpdateActivity);
  }

  @Override
  public void injectLoginVCodeIndexActivity(LoginVCodeIndexActivity loginVCodeIndexActivity) {
    injectLoginVCodeIndexActivity2(loginVCodeIndexActivity);
  }

  @Override
  public void injectUserUpdateActivity(UserUpdateActivity userUpdateActivity) {
    injectUserUpdateActivity2(userUpdateActivity);
  }

  @Override
  public void injectForgetPassActivity(ForgetPassActivity forgetPassActivity) {
    injectForgetPassActivity2(forgetPassActivity);
  }

  @Override
  public void injectPhoneRegisterActivity(PhoneRegisterActivity phoneRegisterActivity) {
    injectPhoneRegisterActivity2(phoneRegisterActivity);
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider with no caching: every get() calls the
   * AppComponent again and rejects a null result.
   */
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
   * Each setter rejects null at once. build() throws IllegalStateException naming whichever of the
   * two inputs was never set.
   */
  public static final class Builder {
    private AccountModule accountModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every build() creates a separate component, so scoped objects are not shared between
     * components built this way.
     */
    public AccountComponent build() {
      Preconditions.checkBuilderRequirement(accountModule, AccountModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountComponentImpl(accountModule, appComponent);
    }
  }
}
