/*
 * Concrete RrsDisposeSubscriber whose hooks all do nothing, so subscribing it keeps only the base
 * class's network check and failure toast.
 */
package com.sylaza.oilbuy.base;

import android.content.Context;

import com.sylaza.oilbuy.bean.BaseResultBean;

public class SimpleDisposeSubscriber<T extends BaseResultBean> extends RrsDisposeSubscriber<T>{

    public SimpleDisposeSubscriber(Context context) {
        super(context);
    }

    @Override
    public void doFinally() {

    }

    @Override
    public void doNoNet() {

    }

    @Override
    public void doFailure(T t) {

    }

    @Override
    public void doSuccess(T t) {

    }

    @Override
    public void doError(Throwable t) {

    }
}
