/*
 * Screen built on BaseActivity with a LoginBinding layout, serving as the EmptyView for an
 * EmptyPresenter. In initData(Bundle) it creates the presenter with itself as the view, then runs
 * its own empty setup step. It registers no listeners.
 */
package com.bralatro.qfyyx.activity.empty;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.bralatro.qfyyx.base.BaseActivity;

import app.ui.binding.LoginBinding;

import presenter.EmptyPresenter;
import presenter.EmptyView;

public class EmptyActivity extends BaseActivity<LoginBinding> implements EmptyView {

    private EmptyPresenter mPresenter;

    /**
     * Private no-argument overload that initData(Bundle) calls after the presenter exists. Its
     * body is empty.
     */
    private void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new EmptyPresenter(this);
        initData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected LoginBinding createBinding(LayoutInflater inflater) {
        // Supplies the LoginBinding that BaseActivity receives for this screen.
        return LoginBinding.inflate(inflater);
    }
}
