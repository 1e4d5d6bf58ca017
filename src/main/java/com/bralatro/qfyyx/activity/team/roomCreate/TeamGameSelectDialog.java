/*
 * Dimmed, bottom-anchored dialog that shows team games in a four-column grid and reports a tapped
 * game through OnGameSelectListener. newInstance shows the dialog and fills data, and the adapter
 * wraps that same list, so updateData only has to replace the contents and notify. A tap delivers
 * the game at that position, if there is one, and closes the dialog.
 */
package com.bralatro.qfyyx.activity.team.roomCreate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TeamGameSelectBinding;

public class TeamGameSelectDialog extends BaseDialog<TeamGameSelectBinding> {

    public interface OnGameSelectListener {
        void onGameSelected(TeamGameBean game);
    }

    private final List<TeamGameBean> data = new ArrayList<>();
    private TeamGameSelectAdapter adapter;
    private OnGameSelectListener listener;

    /**
     * The dialog is shown before data is filled. The adapter is built over data in onViewCreated,
     * so entries added before then still appear once the view exists. The tag passed to show is
     * empty.
     */
    public static TeamGameSelectDialog newInstance(FragmentActivity activity, List<TeamGameBean> list, OnGameSelectListener listener) {
        TeamGameSelectDialog dialog = new TeamGameSelectDialog();
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "");
        dialog.updateData(list);
        return dialog;
    }

    @Override
    protected TeamGameSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TeamGameSelectBinding.inflate(inflater, container, false);
    }

    /**
     * Copies into the dialog's own list rather than keeping the caller's, so later changes to the
     * caller's list do not reach the grid until updateData runs again; null leaves the list empty.
     * adapter is null before onViewCreated, when there is nothing to notify.
     */
    public void updateData(List<TeamGameBean> list) {
        this.data.clear();
        if (list != null) {
            this.data.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseDialog<TeamGameSelectBinding>.DialogConfig configure(BaseDialog<TeamGameSelectBinding>.DialogConfig config) {
        // Cancelling closes the dialog without a selection, because only onItemClick calls the
        // listener.
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = android.view.Gravity.BOTTOM;
        return config;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TeamGameSelectAdapter(data);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is bounds checked because data can be replaced between layout and click. dismiss()
        // runs whether or not a game was delivered.
        if (listener != null && position >= 0 && position < data.size()) {
            listener.onGameSelected(data.get(position));
        }
        dismiss();
    }
}
