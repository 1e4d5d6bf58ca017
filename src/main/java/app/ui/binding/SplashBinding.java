/*
 * Binds activity_splash, whose FrameLayout root is the only view held; no child is looked up, so
 * any FrameLayout root binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
    private final FrameLayout rootView;

    private SplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SplashBinding bind(View rootView) {
        // The explicit check gives a NullPointerException with the message rootView before the
        // cast; a non-null root of another class throws a ClassCastException instead.
        if (rootView == null) throw new NullPointerException("rootView");
        return new SplashBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
