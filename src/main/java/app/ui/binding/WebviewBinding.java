/*
 * Binds activity_webview, a FrameLayout root holding an ImageView, a ProgressBar, a TextView and a
 * WebView, all required. Both inflate overloads end in bind, which finds the four children in the
 * order back, progress_bar, tv_title, webview and uses missingId to report the first one absent.
 * Callers reach the views through the public final fields and place getRoot() on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView back;
    public final ProgressBar progressBar;
    public final TextView tvTitle;
    public final WebView webview;

    private WebviewBinding(FrameLayout rootView, ImageView back, ProgressBar progressBar, TextView tvTitle, WebView webview) {
        this.rootView = rootView;
        this.back = back;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    public static WebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only with attachToParent false; inflation never attaches, and addView
     * does so afterwards when asked.
     */
    public static WebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WebviewBinding bind(View rootView) {
        int id;
        id = com.bralatro.qfyyx.ViewIds.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.webview;
        // The view with this id must be a WebView; a view of another class throws a
        // ClassCastException at this assignment, after the three earlier views were found.
        WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) throw missingId(rootView, id);

        return new WebviewBinding((FrameLayout) rootView, back, progressBar, tvTitle, webview);
    }

    /**
     * Creates the exception that bind throws, with a message naming the missing id via
     * getResourceName.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
