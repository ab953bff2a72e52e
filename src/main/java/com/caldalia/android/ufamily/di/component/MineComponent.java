/*
 * Wires the personal-area screens for addresses, houses and door access. initialize chains the
 * app-wide repository manager into a MineModel and a cached IMineModel, plus three cached view
 * objects taken from MineModule. Each of the eight inject overloads builds a new presenter of one
 * of three types: MyAddressPresenter, MyHousePresenter or MyHouseOuLuPresenter. The matching
 * inject helper then sets the presenter's mModel and its Rx error handler before the activity
 * receives it. Presenters are not shared between screens, but all of them share the single
 * IMineModel and whichever cached view object their type takes. Builder requires a MineModule and
 * an AppComponent, and build exposes the result only as HouseComponent.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.di.module.MineViewBindingProvider;
import com.caldalia.android.ufamily.di.module.ProvideMinePresenterFactory;
import com.caldalia.android.ufamily.di.module.ProvideMineRepoFactory;
import com.caldalia.android.ufamily.di.module.ProvideMineViewFactory;
import com.caldalia.android.ufamily.mvp.model.MineModel;
import com.caldalia.android.ufamily.mvp.model.MineModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.OuLuPassView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressPresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseManagerActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseMemberAddActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseOuLuPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseOuLuPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseOuLuPresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHousePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHousePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessOLActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessZgActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public
final class MineComponent implements HouseComponent {

    /**
     * Read only through MineModel_Factory, which pulls the repository manager from the app
     * component.
     */
    private Provider<IRepositoryManager> repositoryManager;

    private Provider<MineModel> mineModel;

    /**
     * Cached by DoubleCheck, so all three presenter types, both through their constructors and
     * their mModel fields, point at one IMineModel per component.
     */
    private Provider<IMineModel> mineView;

    private Provider<MyAddressView> addressView;

    private Provider<MyHouseView> houseView;

    private Provider<OuLuPassView> houseOuLuView;

    /**
     * Kept because each presenter built after construction fetches its Rx error handler from here;
     * initialize uses its parameter instead.
     */
    private final AppComponent appComponent;

    private MineComponent(MineModule mineModule, AppComponent appComponent) {

        this.appComponent = appComponent;

        initialize(mineModule, appComponent);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a fresh MyAddressPresenter on each call, so the address list and address edit
     * screens each get their own presenter sharing the cached MyAddressView.
     */
    private MyAddressPresenter addressPresenter() {
        return injectMyAddressPresenter(MyAddressPresenter_Factory.newMyAddressPresenter(mineView.get(), addressView.get()));
    }

    /**
     * Used only for DoorAccessOLActivity, and pairs the shared IMineModel with the cached
     * OuLuPassView.
     */
    private MyHouseOuLuPresenter houseOuLuPresenter() {
        return injectMyHouseOuLuPresenter(MyHouseOuLuPresenter_Factory.newInstance(mineView.get(), houseOuLuView.get()));
    }

    /**
     * Serves five screens: the house, house manager, member-add, DoorAccessZg and door record
     * activities. Each receives a separate presenter over the same MyHouseView.
     */
    private MyHousePresenter housePresenter() {
        return injectMyHousePresenter(MyHousePresenter_Factory.newInstance(mineView.get(), houseView.get()));
    }

    /**
     * Order matters because mineView is built from mineModel, which is built from
     * repositoryManager; a provider assigned later would still be null when passed in. The three
     * view providers depend only on the module.
     */
    private void initialize(final MineModule mineModule, final AppComponent appComponent) {

        this.repositoryManager = new RepositoryManagerProvider(appComponent);

        this.mineModel = MineModel_Factory.create(repositoryManager);

        this.mineView = DoubleCheck.provider(MineViewBindingProvider.create(mineModule, mineModel));

        this.addressView = DoubleCheck.provider(ProvideMineViewFactory.create(mineModule));

        this.houseView = DoubleCheck.provider(ProvideMineRepoFactory.create(mineModule));

        // Each module-only provider is cached, so the object it returns is the same for every
        // presenter of the matching type.
        this.houseOuLuView = DoubleCheck.provider(ProvideMinePresenterFactory.create(mineModule));

    }

    /**
     * Every overload routes to a helper that pairs the activity with one presenter type, and the
     * helper's return value is unused.
     */
    @Override
    public void inject(MyAddressActivity activity) {
        injectMyAddressActivity(activity);
    }

    @Override
    public void inject(MyAddressEditActivity activity) {
        injectMyAddressEditActivity(activity);
    }

    @Override
    public void inject(MyHouseActivity activity) {
        injectMyHouseActivity(activity);
    }

    @Override
    public void inject(MyHouseManagerActivity activity) {
        injectMyHouseManagerActivity(activity);
    }

    @Override
    public void inject(MyHouseMemberAddActivity activity) {
        injectMyHouseMemberAddActivity(activity);
    }

    @Override
    public void inject(DoorAccessZgActivity activity) {
        injectDoorAccessZgActivity(activity);
    }

    @Override
    public void inject(DoorAccessOLActivity activity) {
        injectDoorAccessOLActivity(activity);
    }

    @Override
    public void inject(DoorRecordActivity activity) {
        injectDoorRecordActivity(activity);
    }

    private DoorRecordActivity injectDoorRecordActivity(DoorRecordActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, housePresenter());
        return instance;
    }

    /**
     * The only screen given MyHouseOuLuPresenter; the other house and door screens get
     * MyHousePresenter.
     */
    private DoorAccessOLActivity injectDoorAccessOLActivity(DoorAccessOLActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, houseOuLuPresenter());
        return instance;
    }

    private DoorAccessZgActivity injectDoorAccessZgActivity(DoorAccessZgActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, housePresenter());
        return instance;
    }

    private MyHouseMemberAddActivity injectMyHouseMemberAddActivity(MyHouseMemberAddActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, housePresenter());
        return instance;
    }

    private MyHouseManagerActivity injectMyHouseManagerActivity(MyHouseManagerActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, housePresenter());
        return instance;

    }

    private MyHouseActivity injectMyHouseActivity(MyHouseActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, housePresenter());
        return instance;

    }

    private MyAddressEditActivity injectMyAddressEditActivity(MyAddressEditActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, addressPresenter());
        return instance;
    }

    private MyAddressActivity injectMyAddressActivity(MyAddressActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, addressPresenter());
        return instance;
    }


    /**
     * Sets mModel to the same cached IMineModel already passed to the constructor, then sets the
     * error handler. If rxErrorHandler returns null, checkNotNull throws NullPointerException and
     * the activity never receives a presenter.
     */
    private MyHouseOuLuPresenter injectMyHouseOuLuPresenter(MyHouseOuLuPresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, mineView.get());
        MyHouseOuLuPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Mirrors the other two helpers step for step, but each presenter type has its own
     * MembersInjector for the error handler, so a change here does not reach the others.
     */
    private MyHousePresenter injectMyHousePresenter(MyHousePresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, mineView.get());
        MyHousePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The address presenter gets its error handler the same way, with the same
     * NullPointerException on a null handler.
     */
    private MyAddressPresenter injectMyAddressPresenter(MyAddressPresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, mineView.get());
        MyAddressPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Delays the repository manager lookup until a MineModel is created.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public IRepositoryManager get() {
            // The app component is queried on each get, and a null repository manager throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private MineModule mineModule;

        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null immediately with NullPointerException, before build is reached.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if mineModule or appComponent was
         * never set; they may be set in any order.
         */
        public HouseComponent build() {
            Preconditions.checkBuilderRequirement(mineModule, MineModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MineComponent(mineModule, appComponent);
        }

        public Builder mineModule(MineModule mineModule) {
            Preconditions.checkNotNull(mineModule);
            this.mineModule = mineModule;
            return this;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {
        }
    }

}
