/*
 * Wraps the activity_customer_service layout so callers get its back image, progress bar and web
 * view as typed fields instead of looking each one up. Callers either inflate the layout through
 * one of the inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which either finds all three views and builds the object or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class CustomerServiceBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to LinearLayout, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webview;

    private CustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ProgressBar progressBar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.back = back;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container to turn them
        // into layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent but leaves attaching to the next step, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.back;
findById:       {
                ImageView back = ViewBindings.findChildViewById(rootView, id);
                if (back != null) {
                    id = ViewIds.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ViewIds.webview;
                        WebView webview = ViewBindings.findChildViewById(rootView, id);
                        if (webview != null) {
                            return new CustomerServiceBinding((LinearLayout) rootView, back, progressBar, webview);
                        }
                        break findById;
                    }
                }
            }
            break missingId;
        }
        // Reached only after a lookup returned null, so id still holds that view's id; the message
        // names the first view missing in the order back, progress_bar, webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
