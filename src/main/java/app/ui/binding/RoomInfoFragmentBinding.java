/*
 * Holds typed references to the views of the room information fragment. inflate builds the layout
 * without attaching it, adds it to the parent when asked, and passes the root to bind. bind looks
 * up sixteen ids under the root, throws a NullPointerException naming the first missing one, and
 * casts the root to LinearLayout. Every field is public and final, and since only bind reaches the
 * private constructor, none is null in a returned binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * fragment_room_info.xml 的 viewBinding: room header, tutorial, member seats and the owner and
 * member footers.
 */
public final class RoomInfoFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; because of the cast in bind, a layout whose root is not a LinearLayout
     * throws ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * btnDismiss, btnExit and btnStart are plain TextViews, not Button widgets.
     */
    public final TextView btnDismiss;
    public final TextView btnExit;
    public final TextView btnStart;
    public final ImageView ivCopy;
    public final ImageView ivEditRoom;
    public final ImageView ivLock;
    public final ImageView ivRoomImg;
    /**
     * bind requires both the owner and the member footer, so the layout has to contain both; this
     * binding sets no visibility on either.
     */
    public final LinearLayout llFooterMember;
    public final LinearLayout llFooterOwner;
    public final LinearLayout llTutorial;
    /**
     * bind only finds the RecyclerView; it shows nothing until a layout manager and an adapter are
     * set on it.
     */
    public final RecyclerView rvMembers;
    public final TextView tvGameName;
    public final TextView tvPreparing;
    public final TextView tvRoomId;
    public final TextView tvRoomTitle;
    public final TextView tvTutorialContent;

    /**
     * Runs of TextView, ImageView and LinearLayout parameters sit next to each other, so a swapped
     * pair in bind's constructor call still compiles; keep this order and that call in step.
     */
    private RoomInfoFragmentBinding(
        LinearLayout rootView,
        TextView btnDismiss,
        TextView btnExit,
        TextView btnStart,
        ImageView ivCopy,
        ImageView ivEditRoom,
        ImageView ivLock,
        ImageView ivRoomImg,
        LinearLayout llFooterMember,
        LinearLayout llFooterOwner,
        LinearLayout llTutorial,
        RecyclerView rvMembers,
        TextView tvGameName,
        TextView tvPreparing,
        TextView tvRoomId,
        TextView tvRoomTitle,
        TextView tvTutorialContent
    ) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.btnExit = btnExit;
        this.btnStart = btnStart;
        this.ivCopy = ivCopy;
        this.ivEditRoom = ivEditRoom;
        this.ivLock = ivLock;
        this.ivRoomImg = ivRoomImg;
        this.llFooterMember = llFooterMember;
        this.llFooterOwner = llFooterOwner;
        this.llTutorial = llTutorial;
        this.rvMembers = rvMembers;
        this.tvGameName = tvGameName;
        this.tvPreparing = tvPreparing;
        this.tvRoomId = tvRoomId;
        this.tvRoomTitle = tvRoomTitle;
        this.tvTutorialContent = tvTutorialContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument inflate here. A null parent with attachToParent true fails at
     * addView, while a non-null parent lets LayoutInflater build the root's layout params even
     * when not attached.
     */
    public static RoomInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.bralatro.qfyyx.LayoutIds.fragment_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required views in field order and stops at the first missing one.
     */
    public static RoomInfoFragmentBinding bind(View rootView) {
        // findChildViewById searches under rootView, not rootView itself, and returns null when
        // nothing matches.
        TextView btnDismiss = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_dismiss);
        if (btnDismiss == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_dismiss);

        TextView btnExit = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_exit);
        if (btnExit == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_exit);

        TextView btnStart = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_start);
        if (btnStart == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_start);

        ImageView ivCopy = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.iv_copy);
        if (ivCopy == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.iv_copy);

        ImageView ivEditRoom = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.iv_edit_room);
        if (ivEditRoom == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.iv_edit_room);

        ImageView ivLock = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.iv_lock);
        if (ivLock == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.iv_lock);

        ImageView ivRoomImg = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.iv_room_img);
        if (ivRoomImg == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.iv_room_img);

        LinearLayout llFooterMember = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.ll_footer_member);
        if (llFooterMember == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.ll_footer_member);

        LinearLayout llFooterOwner = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.ll_footer_owner);
        if (llFooterOwner == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.ll_footer_owner);

        LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.ll_tutorial);
        if (llTutorial == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.ll_tutorial);

        // rv_members must be a RecyclerView: the generic lookup is assigned to this type, so a
        // different widget with that id fails with ClassCastException.
        RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.rv_members);
        if (rvMembers == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.rv_members);

        TextView tvGameName = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_game_name);
        if (tvGameName == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_game_name);

        TextView tvPreparing = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_preparing);
        if (tvPreparing == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_preparing);

        TextView tvRoomId = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_room_id);
        if (tvRoomId == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_room_id);

        TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_room_title);
        if (tvRoomTitle == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_room_title);

        TextView tvTutorialContent = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_tutorial_content);
        if (tvTutorialContent == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_tutorial_content);

        // Arguments follow field order. The root cast happens only after every lookup has passed,
        // so a missing view is reported before a wrong root type.
        return new RoomInfoFragmentBinding((LinearLayout) rootView, btnDismiss, btnExit, btnStart,
                ivCopy, ivEditRoom, ivLock, ivRoomImg, llFooterMember, llFooterOwner, llTutorial,
                rvMembers, tvGameName, tvPreparing, tvRoomId, tvRoomTitle, tvTutorialContent);
    }

    /**
     * getResourceName gives the full name, in the form package:id/btn_start, for the message; it
     * throws Resources.NotFoundException for an id these resources lack.
     */
    private static NullPointerException missing(View v, int idRes) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(idRes));
    }
}
