/*
 * Binds activity_shop, a LinearLayout root with an ImageView, a SlidingTabLayout and a ViewPager.
 * inflate with only an inflater delegates to the three-argument form with no parent; that form
 * inflates unattached, optionally adds the view to parent, and hands it to bind. bind resolves
 * back, slidingTabLayout and viewPager in that order and stops at the first one missing via
 * missingId.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class ShopBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final SlidingTabLayout slidingTabLayout;
    public final ViewPager viewPager;

    private ShopBinding(LinearLayout rootView, ImageView back, SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.slidingTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the caller must attach getRoot() itself.
     */
    public static ShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.activity_shop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShopBinding bind(View rootView) {
        int id;
        id = com.bralatro.qfyyx.ViewIds.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.slidingTabLayout;
        SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (slidingTabLayout == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) throw missingId(rootView, id);

        // Reached only when all three lookups succeeded; the root must be a LinearLayout or the
        // cast throws.
        return new ShopBinding((LinearLayout) rootView, back, slidingTabLayout, viewPager);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw missingId(...)
     * and control plainly leaves bind at that point.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
