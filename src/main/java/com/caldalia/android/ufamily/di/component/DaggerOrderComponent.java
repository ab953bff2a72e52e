/*
 * Builds and holds the object graph for the order screens. The Builder collects an OrderModule and
 * an AppComponent, and the constructor runs initialize, which chains providers from app-level
 * services through the order model to views and presenters. Each of the seven inject methods then
 * hands a presenter to one activity or fragment. Providers wrapped in DoubleCheck cache their
 * first result for the life of this component, so every presenter it builds shares the model and
 * views they supply. Callers must set both builder inputs and call build before any inject call.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.di.module.OrderAdapterProvider;
import com.caldalia.android.ufamily.di.module.OrderPresenterProvider;
import com.caldalia.android.ufamily.di.module.OrderContractProvider;
import com.caldalia.android.ufamily.di.module.OrderViewProvider;
import com.caldalia.android.ufamily.mvp.model.OrderModel;
import com.caldalia.android.ufamily.mvp.model.OrderModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.EvaluatePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.EvaluatePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateFragment;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.order.detail.OrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.mine.MyOrderFragment;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreatePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreatePresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreatePresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Kept so injectOrderCreatePresenter can ask the app component for its error handler directly at
   * injection time.
   */
  private final AppComponent appComponent;

  private Provider<OrderModel> orderModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached IOrderModel, shared by every OrderPresenter, OrderCreatePresenter and the
   * EvaluatePresenter this component builds.
   */
  private Provider<IOrderModel> modelProvider;

  private Provider<OrderEvaluateView> orderStateProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<EvaluatePresenter> evaluatePresenterProvider;

  private Provider<OrderView> orderDataProvider;

  private Provider<OrderCreateView> orderCreateHelperProvider;

  /**
   * initialize must run here because every create and inject method reads the provider fields it
   * fills, and they stay null until it returns.
   */
  private DaggerOrderComponent(OrderModule orderModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(orderModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh OrderCreatePresenter on each call from the cached model and view. It then runs
   * member injection, so the fields set by injectOrderCreatePresenter are in place before the
   * presenter is returned.
   */
  private OrderCreatePresenter createOrderCreatePresenter() {
    OrderCreatePresenter instance = OrderCreatePresenterFactory.newOrderCreatePresenter(modelProvider.get(), orderCreateHelperProvider.get());
    injectOrderCreatePresenter(instance);
    return instance;
  }

  /**
   * Each call returns a new OrderPresenter, but its model and view come from cached providers. The
   * five screens injected this way from one component hold separate presenters over shared
   * collaborators.
   */
  private OrderPresenter createOrderPresenter() {
    OrderPresenter instance = OrderPresenterFactory.create(modelProvider.get(), orderDataProvider.get());
    injectOrderPresenter(instance);
    return instance;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrderModule orderModuleParam, final AppComponent appComponentParam) {
    // Assigned first because OrderModel_Factory.create captures the provider object it is given;
    // if this line came later, it would capture a null field.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Not wrapped in DoubleCheck. Here it is read only through modelProvider, whose cache means it
    // is asked for a model at most once.
    this.orderModelProvider = OrderModel_Factory.create(repositoryManagerProvider);

    this.modelProvider = DoubleCheck.provider(OrderContractProvider.create(orderModuleParam, orderModelProvider));
    this.orderStateProvider =
        DoubleCheck.provider(OrderPresenterProvider.create(orderModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // EvaluatePresenter is cached too, so repeated injects of OrderEvaluateFragment from one
    // component receive the same presenter. modelProvider fills both its first and third
    // arguments, so both receive one shared model.
    this.evaluatePresenterProvider =
        DoubleCheck.provider(
            EvaluatePresenter_Factory.create(
                modelProvider,
                orderStateProvider,
                modelProvider,
                rxErrorHandlerProvider));
    // Nothing built above reads these two view providers; only createOrderPresenter and
    // createOrderCreatePresenter use them, and only when called.
    this.orderDataProvider = DoubleCheck.provider(OrderAdapterProvider.create(orderModuleParam));
    this.orderCreateHelperProvider = DoubleCheck.provider(OrderViewProvider.create(orderModuleParam));
  }

  private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance,createOrderPresenter());
    return instance;
  }

  private OrderCreateActivity injectOrderCreateActivity(OrderCreateActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,createOrderCreatePresenter());
    return instance;
  }

  /**
   * Sets the base presenter's model field to the same cached instance already passed to the
   * constructor, then sets the error handler. The handler is pulled straight from appComponent,
   * and a null return throws NullPointerException with the quoted message instead of being stored.
   */
  private OrderCreatePresenter injectOrderCreatePresenter(OrderCreatePresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    OrderCreatePresenterInjector.injectRxErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,createOrderPresenter());
    return instance;
  }

  private OrderEvaluateEditActivity injectOrderEvaluateEditActivity(
      OrderEvaluateEditActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,createOrderPresenter());
    return instance;
  }

  private OrderEvaluateFragment injectOrderEvaluateFragment(OrderEvaluateFragment instance) {
    // Unlike the other six targets, this fragment gets the cached EvaluatePresenter rather than a
    // newly built one.
    FragmentPresenterInjector.injectPresenter(instance,evaluatePresenterProvider.get());
    return instance;
  }

  private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  private OrderRefundActivity injectOrderRefundActivity(OrderRefundActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,createOrderPresenter());
    return instance;
  }

  private OrderRefundListActivity injectOrderRefundListActivity(
      OrderRefundListActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,createOrderPresenter());
    return instance;
  }

  /**
   * Each public inject method only delegates to its private counterpart; the presenter reaches the
   * target through the injector helpers and is not returned.
   */
  @Override
  public void inject(OrderCreateActivity activity) {
    injectOrderCreateActivity(activity);
  }

  @Override
  public void inject(OrderEvaluateEditActivity orderEvaluateEditActivity) {
    injectOrderEvaluateEditActivity(orderEvaluateEditActivity);
  }

  @Override
  public void inject(OrderEvaluateFragment fragment) {
    injectOrderEvaluateFragment(fragment);
  }

  @Override
  public void inject(OrderRefundActivity orderRefundActivity) {
    injectOrderRefundActivity(orderRefundActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(OrderRefundListActivity orderRefundListActivity) {
    injectOrderRefundListActivity(orderRefundListActivity);
  }

  @Override
  public void inject(MyOrderFragment myOrderFragment) {
    injectMyOrderFragment(myOrderFragment);
  }

  /**
   * Both inputs are required. Each setter rejects null at once, and build throws
   * IllegalStateException naming the missing class if either was never set, so no default
   * OrderModule is created.
   */
  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderComponent build() {
      Preconditions.checkBuilderRequirement(orderModule, OrderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderComponent(orderModule, appComponent);
    }

    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }
  }

  /**
   * Looks up the repository manager from the app component on every get instead of storing it; a
   * null result throws with the quoted message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lookup pattern as RepositoryManagerProvider, here for the error handler passed to
   * EvaluatePresenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
