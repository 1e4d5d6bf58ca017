/*
 * Gives typed access to the four TextViews of the dialog_exit_game layout: left and right buttons,
 * content and title. Only the three-argument inflate exists, so callers always pass a parent, or
 * null, and say whether to attach. inflate builds the view tree and then calls bind, which looks
 * the views up in a fixed order and fails on the first one absent.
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

public final class ExitGameDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ExitGameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
            @NonNull TextView btnRight, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitGameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view itself is returned; inflating with attachment
        // would return parent instead, and bind would then search and cast the wrong root.
        View root = inflater.inflate(LayoutIds.dialog_exit_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitGameDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every early exit from these blocks, whether break findById or a failed if, lands on the
        // throw below; only the full chain of non-null lookups returns.
        missingId: {
            id = ViewIds.btn_left;
findById:       {
                TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
                if (btnLeft != null) {
                    id = ViewIds.btn_right;
                    TextView btnRight = ViewBindings.findChildViewById(rootView, id);
                    if (btnRight != null) {
                        id = ViewIds.tv_content;
                        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                        if (tvContent != null) {
                            id = ViewIds.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Reached only when btnLeft, btnRight, tvContent and tvTitle were
                                // all found; the root cast requires the layout's top view to be a
                                // LinearLayout.
                                return new ExitGameDialogBinding((LinearLayout) rootView, btnLeft, btnRight, tvContent, tvTitle);
                            }
                            break findById;
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
