/*
 * Holds the view objects for the dynamic pages and hands them to the provider factories through
 * getters. It also has a bind method that returns a DynamicModel as IDynamicModel. Each of the
 * seven constructors sets exactly one field, so an instance carries one view and leaves the other
 * six null. The provider for any of those six throws NullPointerException. No field is written
 * after construction.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.DynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;

public class DynamicModule {

    /**
     * Set only by the AboutGoodsView constructor. It is null for a module built any other way.
     */
    private AboutGoodsView dynamicView;

    /**
     * Set only by the FansView constructor. Otherwise null, and DynamicPresenterProvider then
     * throws.
     */
    private FansView dynamicPresenter;

    @ActivityScope
    public AboutGoodsView getDynamicView() {
        return dynamicView;
    }

    @ActivityScope
    public FansView getDynamicPresenter() {
        return dynamicPresenter;
    }

    @ActivityScope
    public UserDynamicView getDynamicAdapter() {
        return dynamicAdapter;
    }

    /**
     * Set only by the UserDynamicView constructor.
     */
    private UserDynamicView dynamicAdapter;

    @ActivityScope
    public DynamicBaseView getDynamicItemView() {
        return dynamicItemView;
    }

    /**
     * Set only by the DynamicBaseView constructor.
     */
    private DynamicBaseView dynamicItemView;

    @ActivityScope
    public ShieldReportView getDynamicFragment() {
        return dynamicFragment;
    }

    /**
     * Set only by the ShieldReportView constructor.
     */
    private ShieldReportView dynamicFragment;

    @ActivityScope
    public TopicView getDynamicCommentView() {
        return dynamicCommentView;
    }

    /**
     * Set only by the TopicView constructor.
     */
    private TopicView dynamicCommentView;

    @ActivityScope
    public CommentView getDynamicLikeView() {
        return dynamicLikeView;
    }

    /**
     * Set only by the CommentView constructor.
     */
    private CommentView dynamicLikeView;

    /**
     * The overload is picked from the argument's static type. A bare null argument, or an object
     * whose type fits more than one parameter, makes the call ambiguous and needs a cast to choose
     * one.
     */
    public DynamicModule(AboutGoodsView dynamicView) {
        this.dynamicView = dynamicView;
    }

    public DynamicModule(FansView dynamicPresenter) {
        this.dynamicPresenter = dynamicPresenter;
    }

    public DynamicModule(UserDynamicView dynamicAdapter) {
        this.dynamicAdapter = dynamicAdapter;
    }

    public DynamicModule(DynamicBaseView dynamicItemView) {
        this.dynamicItemView = dynamicItemView;
    }

    public DynamicModule(ShieldReportView dynamicFragment) {
        this.dynamicFragment = dynamicFragment;
    }

    public DynamicModule(TopicView dynamicCommentView) {
        this.dynamicCommentView = dynamicCommentView;
    }

    public DynamicModule(CommentView dynamicLikeView) {
        this.dynamicLikeView = dynamicLikeView;
    }

    /**
     * Returns the model unchanged, and null in gives null out. DynamicContractProvider ignores
     * this return value and returns its own argument, which is the same object.
     */
    @ActivityScope
    public IDynamicModel bindDynamicContract(DynamicModel model) {
        return model;
    }

}
