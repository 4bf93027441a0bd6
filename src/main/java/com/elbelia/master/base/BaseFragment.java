/*
 * Base for fragments whose subclasses supply a layout resource and a view setup step: the view is
 * inflated from getLayoutId(), then initView() runs, and onDestroyHook() lets subclasses release
 * view state.
 */
package com.elbelia.master.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means no view is inflated and null is returned; the view is inflated
        // unattached because the fragment framework adds it to the container itself.
        return getLayoutId() == 0 ? null : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn the view down, so subclasses see the view already
        // destroyed.
        onDestroyHook();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }

    public void onDestroyHook() {
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 获取布局资源id
     */
    public abstract int getLayoutId();

}
