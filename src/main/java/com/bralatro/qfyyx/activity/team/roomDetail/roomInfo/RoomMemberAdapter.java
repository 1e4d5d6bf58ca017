/*
 * Renders the seat grid from a mixed list: a RoomMember gets the member layout, and any other
 * object gets the empty-seat layout, chosen by a MultiTypeDelegate. Both kinds show a 1-based seat
 * label. Member seats also show an owner icon for role 1, a "me" badge when the id matches the
 * current member, the avatar or a placeholder, and the nickname, plus a kick icon that appears
 * only in owner mode and only for role 2. Kick clicks are forwarded through the KickListener set
 * by the fragment.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.roomInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.team.bean.RoomMember;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class RoomMemberAdapter extends BaseRecyclerAdapter<Object> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_EMPTY = 1;

    private final long myMemberId;
    private boolean ownerMode;
    private KickListener kickListener;

    public interface KickListener {
        void onKick(long memberId);
    }

    public RoomMemberAdapter(List<Object> data, long myMemberId) {
        super(LayoutIds.item_room_member, data);
        this.myMemberId = myMemberId;
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object bean) {
                // Type is decided by instanceof, so any non-member object, such as the fragment's
                // empty-slot marker, gets the empty layout.
                return bean instanceof RoomMember ? TYPE_MEMBER : TYPE_EMPTY;
            }
        }.registerItemType(TYPE_MEMBER, LayoutIds.item_room_member).registerItemType(TYPE_EMPTY, LayoutIds.item_room_member_empty));
    }

    public void setOwnerMode(boolean ownerMode) {
        this.ownerMode = ownerMode;
    }

    public void setKickListener(KickListener kickListener) {
        this.kickListener = kickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Seat label from the layout position, e.g. the third cell shows "3P"; empty seats follow
        // the same numbering, so labels run on across members and free seats.
        int pos = helper.getLayoutPosition() + 1;
        if (item instanceof RoomMember) {
            RoomMember member = (RoomMember) item;
            helper.setText(ViewIds.tv_pos, pos + "P");
            helper.setVisible(ViewIds.iv_owner_icon, member.role == 1);
            helper.setVisible(ViewIds.tv_me_badge, member.memberId == myMemberId);
            if (TextUtils.isEmpty(member.header)) {
                helper.setImageResource(ViewIds.iv_avatar, DrawableIds.avatar);
            } else {
                ImageLoader.loadTransformedImage(helper.getView(ViewIds.iv_avatar), member.header, DrawableIds.avatar);
            }
            helper.setText(ViewIds.tv_nickname, ImageLoader.nullToEmpty(member.nickname));

            ImageView ivKick = helper.getView(ViewIds.iv_kick);
            // Role 1 seats never show the kick icon, even in owner mode.
            boolean showKick = ownerMode && (member.role == 2);
            ivKick.setVisibility(showKick ? View.VISIBLE : View.GONE);
            // Set again on every bind, so a recycled view always kicks the member it currently
            // shows; it is set even while the icon is hidden.
            ivKick.setOnClickListener(v -> onKickClick(member, v));
        } else {
            helper.setText(ViewIds.tv_pos, pos + "P");
        }
    }

    private void onKickClick(RoomMember member, View view) {
        // Without a listener the click does nothing.
        if (kickListener != null) {
            kickListener.onKick(member.memberId);
        }
    }
}
