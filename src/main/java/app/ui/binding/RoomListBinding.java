/*
 * Binds the fragment_room_list layout, whose root is a FrameLayout, to seven required views:
 * clear, refresh and search images, a create-room TextView, a search EditText, a
 * SmartRefreshLayout and a RecyclerView of rooms. inflate is the only method here that creates
 * views, and it always hands the root to bind. bind can also be called on its own with a view
 * inflated elsewhere. It either returns a fully populated binding or throws NullPointerException
 * with the name of the first id, in its lookup order, that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RoomListBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the LinearLayout roots of the activity bindings; bind casts to
     * it, so the layout's top element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final TextView btnCreateRoom;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    /**
     * SmartRefreshLayout comes from the com.scwang.smart.refresh library; bind only requires that
     * the refreshLayout id resolve to that type.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView roomRecyclerView;

    private RoomListBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
            @NonNull TextView btnCreateRoom, @NonNull ImageView btnRefresh,
            @NonNull EditText etSearch, @NonNull ImageView ivSearch,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView roomRecyclerView) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnCreateRoom = btnCreateRoom;
        this.btnRefresh = btnRefresh;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.roomRecyclerView = roomRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot false keeps the returned view
        // as the layout root for bind. addView below attaches it when asked, and then parent must
        // be non-null.
        View root = inflater.inflate(LayoutIds.fragment_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Whichever break or failed if ends the chain, control reaches the throw with id set to
        // the lookup that failed; only the full chain of non-null lookups returns.
        missingId: {
            id = ViewIds.btn_clear;
findById:       {
                ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
                if (btnClear != null) {
                    id = ViewIds.btn_create_room;
                    TextView btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
                    if (btnCreateRoom != null) {
                        id = ViewIds.btn_refresh;
                        ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (btnRefresh != null) {
                            id = ViewIds.et_search;
                            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
                            if (etSearch != null) {
                                id = ViewIds.iv_search;
                                ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                                if (ivSearch != null) {
                                    id = ViewIds.refreshLayout;
                                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (refreshLayout != null) {
                                        id = ViewIds.roomRecyclerView;
                                        RecyclerView roomRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (roomRecyclerView != null) {
                                            return new RoomListBinding((FrameLayout) rootView, btnClear, btnCreateRoom, btnRefresh, etSearch, ivSearch, refreshLayout, roomRecyclerView);
                                        }
                                        break findById;
                                    }
                                }
                            }
                            // Reached when etSearch, ivSearch or refreshLayout came back null; it
                            // jumps straight to the throw, skipping the break below, with the same
                            // result.
                            break missingId;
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
