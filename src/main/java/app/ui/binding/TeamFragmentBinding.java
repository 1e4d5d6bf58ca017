/*
 * Binds the fragment_team layout, rooted in a FrameLayout, to nine required views. These are
 * dismiss, enter and exit TextViews, a preparing area with its image, name and status, a
 * SlidingTabLayout and a ViewPager. inflate creates the view tree and passes it to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks the ids up in a fixed order and either
 * returns every view or throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class TeamFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnDismiss;

    @NonNull
    public final TextView btnEnter;

    @NonNull
    public final TextView btnExit;

    /**
     * The iv_preparing_game view must be an XUI RadiusImageView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RadiusImageView ivPreparingGame;

    @NonNull
    public final LinearLayout llPreparing;

    /**
     * The SlidingTabLayout and viewPager are exposed as separate fields, and bind does not link
     * them to each other, so any linking is left to the holder.
     */
    @NonNull
    public final SlidingTabLayout sortTabLayout;

    @NonNull
    public final TextView tvPreparingGameName;

    @NonNull
    public final TextView tvPreparingStatus;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only caller, and it calls only after every lookup has passed its
     * null check.
     */
    private TeamFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDismiss,
            @NonNull TextView btnEnter, @NonNull TextView btnExit,
            @NonNull RadiusImageView ivPreparingGame, @NonNull LinearLayout llPreparing,
            @NonNull SlidingTabLayout sortTabLayout, @NonNull TextView tvPreparingGameName,
            @NonNull TextView tvPreparingStatus, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.btnEnter = btnEnter;
        this.btnExit = btnExit;
        this.ivPreparingGame = ivPreparingGame;
        this.llPreparing = llPreparing;
        this.sortTabLayout = sortTabLayout;
        this.tvPreparingGameName = tvPreparingGameName;
        this.tvPreparingStatus = tvPreparingStatus;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's own root, which bind
        // requires; attaching happens on the next lines and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every path that leaves these labeled blocks without returning reaches the throw, with id
        // holding the last id assigned before the failed check.
        missingId: {
            id = ViewIds.btn_dismiss;
findById:       {
                TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
                if (btnDismiss != null) {
                    id = ViewIds.btn_enter;
                    TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
                    if (btnEnter != null) {
                        id = ViewIds.btn_exit;
                        TextView btnExit = ViewBindings.findChildViewById(rootView, id);
                        if (btnExit != null) {
                            id = ViewIds.iv_preparing_game;
                            RadiusImageView ivPreparingGame = ViewBindings.findChildViewById(rootView, id);
                            if (ivPreparingGame != null) {
                                id = ViewIds.ll_preparing;
                                LinearLayout llPreparing = ViewBindings.findChildViewById(rootView, id);
                                if (llPreparing != null) {
                                    id = ViewIds.sortTabLayout;
                                    SlidingTabLayout sortTabLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (sortTabLayout != null) {
                                        id = ViewIds.tv_preparing_game_name;
                                        TextView tvPreparingGameName = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPreparingGameName != null) {
                                            id = ViewIds.tv_preparing_status;
                                            TextView tvPreparingStatus = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPreparingStatus != null) {
                                                id = ViewIds.viewPager;
                                                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                if (viewPager != null) {
                                                    return new TeamFragmentBinding((FrameLayout) rootView, btnDismiss, btnEnter, btnExit, ivPreparingGame, llPreparing, sortTabLayout, tvPreparingGameName, tvPreparingStatus, viewPager);
                                                }
                                                // Taken only when viewPager is missing; it exits
                                                // findById, and the break missingId further down
                                                // then sends control to the throw.
                                                break findById;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when iv_preparing_game, ll_preparing, sortTabLayout,
                            // tv_preparing_game_name or tv_preparing_status is missing; it goes
                            // straight to the throw.
                            break missingId;
                        }
                    }
                }
            }
            // Reached when btn_dismiss, btn_enter or btn_exit is missing, or after break findById.
            break missingId;
        }
        // Example: if btn_dismiss exists but btn_enter does not, id is ViewIds.btn_enter when
        // control arrives here, and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
