/*
 * Binds the activity_game_detail layout, a LinearLayout root holding eighteen required views:
 * image views, a Banner, text views, an ExpandableTextView, a FrameLayout and LinearLayouts, and
 * three RecyclerViews. Both inflate variants end in bind, which looks every id up in a fixed
 * order, one nested if per view, and builds the object only when none is null. A missing view
 * stops the chain at once and is reported by resource name, so the views after it are not looked
 * up. The fields are public and final, so holders read them directly but cannot reassign them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.widgets.ExpandableTextView;

public final class GameDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView btnAccount;

    /**
     * Declared as a FrameLayout, so the btn_other_version view must be a FrameLayout or a
     * subclass; any other widget type would raise ClassCastException when bind assigns the lookup
     * result.
     */
    @NonNull
    public final FrameLayout btnOtherVersion;

    /**
     * btn_play resolves to a LinearLayout container; tvPlay and ivPlay are separate fields that
     * bind looks up by their own ids.
     */
    @NonNull
    public final LinearLayout btnPlay;

    /**
     * ivCover and ivShareAvatar both use the XUI RadiusImageView, so both ids must resolve to that
     * widget type.
     */
    @NonNull
    public final RadiusImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RadiusImageView ivShareAvatar;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final LinearLayout llStrategy;

    @NonNull
    public final RecyclerView recyclerViewLabel;

    @NonNull
    public final RecyclerView recyclerViewRecommend;

    @NonNull
    public final RecyclerView recyclerViewStrategy;

    /**
     * bind only requires that the tv_game_desc view be an ExpandableTextView; it sets nothing on
     * it.
     */
    @NonNull
    public final ExpandableTextView tvGameDesc;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameSubTitle;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvStar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private GameDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull Banner banner, @NonNull TextView btnAccount,
            @NonNull FrameLayout btnOtherVersion, @NonNull LinearLayout btnPlay,
            @NonNull RadiusImageView ivCover, @NonNull ImageView ivPlay,
            @NonNull RadiusImageView ivShareAvatar, @NonNull LinearLayout llRecommend,
            @NonNull LinearLayout llStrategy, @NonNull RecyclerView recyclerViewLabel,
            @NonNull RecyclerView recyclerViewRecommend, @NonNull RecyclerView recyclerViewStrategy,
            @NonNull ExpandableTextView tvGameDesc, @NonNull TextView tvGameName,
            @NonNull TextView tvGameSubTitle, @NonNull TextView tvPlay, @NonNull TextView tvStar) {
        this.rootView = rootView;
        this.back = back;
        this.banner = banner;
        this.btnAccount = btnAccount;
        this.btnOtherVersion = btnOtherVersion;
        this.btnPlay = btnPlay;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.ivShareAvatar = ivShareAvatar;
        this.llRecommend = llRecommend;
        this.llStrategy = llStrategy;
        this.recyclerViewLabel = recyclerViewLabel;
        this.recyclerViewRecommend = recyclerViewRecommend;
        this.recyclerViewStrategy = recyclerViewStrategy;
        this.tvGameDesc = tvGameDesc;
        this.tvGameName = tvGameName;
        this.tvGameSubTitle = tvGameSubTitle;
        this.tvPlay = tvPlay;
        this.tvStar = tvStar;
    }

    /**
     * Returns the LinearLayout passed to bind; the covariant return type lets callers use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, so the root's layout_ attributes
        // are not turned into layout params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the returned view as the layout
        // root that bind needs, while still giving it layout params that suit parent.
        View root = inflater.inflate(LayoutIds.activity_game_detail, parent, false);
        if (attachToParent) {
            // Attachment happens after inflation and needs a non-null parent when attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The outer label is the common exit to the throw; findById sits inside it, so its break
        // lands on the break missingId statement further down.
        missingId: {
            // Lookups run in the order of the constructor's parameters, so the first missing id in
            // that order is the one reported, even when later ones are also missing.
            id = ViewIds.back;
findById:       {
                // findChildViewById searches among rootView's children and their descendants; if
                // rootView is not a ViewGroup it finds nothing, so back is null and the throw
                // reports back.
                ImageView back = ViewBindings.findChildViewById(rootView, id);
                if (back != null) {
                    id = ViewIds.banner;
                    Banner banner = ViewBindings.findChildViewById(rootView, id);
                    if (banner != null) {
                        id = ViewIds.btn_account;
                        TextView btnAccount = ViewBindings.findChildViewById(rootView, id);
                        if (btnAccount != null) {
                            id = ViewIds.btn_other_version;
                            FrameLayout btnOtherVersion = ViewBindings.findChildViewById(rootView, id);
                            if (btnOtherVersion != null) {
                                id = ViewIds.btn_play;
                                LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
                                if (btnPlay != null) {
                                    id = ViewIds.iv_cover;
                                    RadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
                                    if (ivCover != null) {
                                        id = ViewIds.iv_play;
                                        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
                                        if (ivPlay != null) {
                                            id = ViewIds.iv_share_avatar;
                                            RadiusImageView ivShareAvatar = ViewBindings.findChildViewById(rootView, id);
                                            if (ivShareAvatar != null) {
                                                id = ViewIds.ll_recommend;
                                                LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
                                                if (llRecommend != null) {
                                                    id = ViewIds.ll_strategy;
                                                    LinearLayout llStrategy = ViewBindings.findChildViewById(rootView, id);
                                                    if (llStrategy != null) {
                                                        id = ViewIds.recyclerView_label;
                                                        RecyclerView recyclerViewLabel = ViewBindings.findChildViewById(rootView, id);
                                                        if (recyclerViewLabel != null) {
                                                            id = ViewIds.recyclerView_recommend;
                                                            RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, id);
                                                            if (recyclerViewRecommend != null) {
                                                                id = ViewIds.recyclerView_strategy;
                                                                RecyclerView recyclerViewStrategy = ViewBindings.findChildViewById(rootView, id);
                                                                if (recyclerViewStrategy != null) {
                                                                    id = ViewIds.tv_game_desc;
                                                                    ExpandableTextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvGameDesc != null) {
                                                                        id = ViewIds.tv_game_name;
                                                                        TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvGameName != null) {
                                                                            id = ViewIds.tv_game_subTitle;
                                                                            TextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvGameSubTitle != null) {
                                                                                id = ViewIds.tv_play;
                                                                                TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvPlay != null) {
                                                                                    id = ViewIds.tv_star;
                                                                                    TextView tvStar = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvStar != null) {
                                                                                        // This return is reached only when all eighteen
                                                                                        // lookups succeeded; the root is cast to
                                                                                        // LinearLayout, matching getRoot's declared type.
                                                                                        return new GameDetailBinding((LinearLayout) rootView, back, banner, btnAccount, btnOtherVersion, btnPlay, ivCover, ivPlay, ivShareAvatar, llRecommend, llStrategy, recyclerViewLabel, recyclerViewRecommend, recyclerViewStrategy, tvGameDesc, tvGameName, tvGameSubTitle, tvPlay, tvStar);
                                                                                    }
                                                                                    // Only this innermost failure uses break findById;
                                                                                    // every other null simply skips its if and falls out
                                                                                    // of the nested blocks to the same break missingId.
                                                                                    break findById;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with back, banner and btn_account present but btn_other_version absent, id was
        // last set to ViewIds.btn_other_version, so the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
