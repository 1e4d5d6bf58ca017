/*
 * Binds the activity_deactive layout to typed references for its back image and its
 * btn_apply_deactive TextView. Callers either inflate through inflate, which delegates to bind, or
 * call bind on an existing root. bind returns only when both views exist; otherwise it throws
 * NullPointerException naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DeactiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView btnApplyDeactive;

    private DeactiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView btnApplyDeactive) {
        this.rootView = rootView;
        this.back = back;
        this.btnApplyDeactive = btnApplyDeactive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeactiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeactiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true the view is added to parent by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds.activity_deactive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeactiveBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.back;
findById:       {
                // The lookup searches the root's descendants; a null result leaves id set to back
                // and falls through the labeled blocks to the throw.
                ImageView back = ViewBindings.findChildViewById(rootView, id);
                if (back != null) {
                    id = ViewIds.btn_apply_deactive;
                    TextView btnApplyDeactive = ViewBindings.findChildViewById(rootView, id);
                    if (btnApplyDeactive != null) {
                        // The root must be a LinearLayout here, or the cast throws
                        // ClassCastException.
                        return new DeactiveBinding((LinearLayout) rootView, back, btnApplyDeactive);
                    }
                    break findById;
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
