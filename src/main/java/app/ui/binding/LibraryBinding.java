/*
 * Binds fragment_library, a LinearLayout root containing a LinearLayout, a SlidingTabLayout and a
 * ViewPager. inflate builds and optionally attaches the tree, then bind resolves the three
 * children in the order searchBar, sortTabLayout, viewPager and throws on the first that is
 * absent. The fields are final and set once, so each inflated tree needs its own binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class LibraryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout searchBar;
    public final SlidingTabLayout sortTabLayout;
    public final ViewPager viewPager;

    private LibraryBinding(LinearLayout rootView, LinearLayout searchBar, SlidingTabLayout sortTabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.sortTabLayout = sortTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * When attachToParent is true parent must be non-null; the view is inflated unattached and
     * then added, so the return value is this binding and not the parent.
     */
    public static LibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.fragment_library, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LibraryBinding bind(View view) {
        int id;
        id = com.bralatro.qfyyx.ViewIds.searchBar;
        LinearLayout searchBar = ViewBindings.findChildViewById(view, id);
        if (searchBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = com.bralatro.qfyyx.ViewIds.sortTabLayout;
        SlidingTabLayout sortTabLayout = ViewBindings.findChildViewById(view, id);
        if (sortTabLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = com.bralatro.qfyyx.ViewIds.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // All three children were found before this point; the root cast requires a LinearLayout
        // and throws a ClassCastException otherwise.
        return new LibraryBinding((LinearLayout) view, searchBar, sortTabLayout, viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
