package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.DynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicCommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicContract;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicItemView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicLikeView;

/**
 * Each constructor sets exactly one field and leaves the rest null. Only the provider for that
 * field can succeed; every other Dynamic provider built on this module throws NullPointerException
 * on get().
 */
public class DynamicModule {

    private DynamicContract.View dynamicView;

    private DynamicContract.Presenter dynamicPresenter;

    @ActivityScope
    public DynamicContract.View getDynamicView() {
        return dynamicView;
    }

    @ActivityScope
    public DynamicContract.Presenter getDynamicPresenter() {
        return dynamicPresenter;
    }

    @ActivityScope
    public DynamicAdapter getDynamicAdapter() {
        return dynamicAdapter;
    }

    private DynamicAdapter dynamicAdapter;

    @ActivityScope
    public DynamicItemView getDynamicItemView() {
        return dynamicItemView;
    }

    private DynamicItemView dynamicItemView;

    @ActivityScope
    public DynamicFragment getDynamicFragment() {
        return dynamicFragment;
    }

    private DynamicFragment dynamicFragment;

    @ActivityScope
    public DynamicCommentView getDynamicCommentView() {
        return dynamicCommentView;
    }

    private DynamicCommentView dynamicCommentView;

    @ActivityScope
    public DynamicLikeView getDynamicLikeView() {
        return dynamicLikeView;
    }

    private DynamicLikeView dynamicLikeView;

    /**
     * Java picks the overload by the argument's static type. If an argument matches several
     * overloads and none is more specific, the call does not compile until it is cast.
     */
    public DynamicModule(DynamicContract.View dynamicView) {
        this.dynamicView = dynamicView;
    }

    public DynamicModule(DynamicContract.Presenter dynamicPresenter) {
        this.dynamicPresenter = dynamicPresenter;
    }

    public DynamicModule(DynamicAdapter dynamicAdapter) {
        this.dynamicAdapter = dynamicAdapter;
    }

    public DynamicModule(DynamicItemView dynamicItemView) {
        this.dynamicItemView = dynamicItemView;
    }

    public DynamicModule(DynamicFragment dynamicFragment) {
        this.dynamicFragment = dynamicFragment;
    }

    public DynamicModule(DynamicCommentView dynamicCommentView) {
        this.dynamicCommentView = dynamicCommentView;
    }

    public DynamicModule(DynamicLikeView dynamicLikeView) {
        this.dynamicLikeView = dynamicLikeView;
    }

    /**
     * Uses no constructor field, so it works whichever constructor built the module.
     */
    @ActivityScope
    public DynamicContract.Model bindDynamicContract(DynamicModel model) {
        return model;
    }

}
