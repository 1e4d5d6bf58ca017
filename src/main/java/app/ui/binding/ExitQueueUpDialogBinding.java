/*
 * Binds the dialog_exit_queue_up layout to its cancel and ok buttons and its subtitle text, all
 * three TextViews. inflate builds the view tree and passes its root to bind. bind checks the three
 * ids in turn and either returns a binding that holds them with the LinearLayout root or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class ExitQueueUpDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvSubTitle;

    private ExitQueueUpDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitQueueUpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent works only while attachToParent is false, since parent.addView would
        // otherwise be called on null.
        View root = inflater.inflate(LayoutIds.dialog_exit_queue_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitQueueUpDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.btn_cancel;
findById:       {
                TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
                if (btnCancel != null) {
                    id = ViewIds.btn_ok;
                    TextView btnOk = ViewBindings.findChildViewById(rootView, id);
                    if (btnOk != null) {
                        // Example: if btn_cancel and btn_ok are found but tv_subTitle is not, id
                        // keeps this value, break findById exits, break missingId follows, and the
                        // message names tv_subTitle's resource.
                        id = ViewIds.tv_subTitle;
                        TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvSubTitle != null) {
                            return new ExitQueueUpDialogBinding((LinearLayout) rootView, btnCancel, btnOk, tvSubTitle);
                        }
                        break findById;
                    }
                }
            }
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if the id is not in the app's
        // resources, and that exception then replaces the one below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
