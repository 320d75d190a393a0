package com.telnotix.module.shopkeeper.hamster.base;

import android.content.Context;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;

/**
 * Presenter holding its view and context; every response is routed to it through ResponseListener.
 */
public abstract class BasePresenter<T extends ViewContract> implements
        ResponseListener, PresenterContract {
    public T view;
    public Context context;

    public BasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
        // Runs from the constructor, so subclass fields set in their own constructors are not yet
        // assigned when initModel runs.
        initModel(this.context);
    }

    public abstract void initModel(Context context);
}
