/*
 * Bottom dialog listing other versions of a game; tapping one opens its detail page and closes the
 * dialog. The factory puts the version list into the arguments and shows the dialog. onViewCreated
 * reads it back and builds the adapter on it, and the item click looks up the tapped entry in that
 * same list.
 */
package com.bralatro.qfyyx.activity.gameDetail.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.gameDetail.adapter.OtherVersionAdapter;
import com.bralatro.qfyyx.dialog.BaseDialog;
import com.bralatro.qfyyx.model.GameVersionBean;

import java.util.ArrayList;

import app.ui.binding.OtherVersionDialogBinding;

public class OtherVersionDialog extends BaseDialog<OtherVersionDialogBinding> {
    /**
     * Read from the arguments in onViewCreated; the adapter shares this reference.
     */
    private ArrayList<GameVersionBean> list;
    private OtherVersionAdapter adapter;

    /**
     * Shows the dialog at once and returns it; no callback is involved, since the item click
     * handles navigation itself.
     */
    public static OtherVersionDialog newInstance(FragmentActivity activity, ArrayList<GameVersionBean> list) {
        OtherVersionDialog dialog = new OtherVersionDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        dialog.setArguments(args);

        // show commits asynchronously, so onViewCreated and the list read happen later.
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected OtherVersionDialogBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return OtherVersionDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<OtherVersionDialogBinding>.DialogConfig configure(BaseDialog<OtherVersionDialogBinding>.DialogConfig config) {
        // Cancelable by back or an outside tap, with a dimmed background, anchored at the bottom.
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.BOTTOM;
        return config;
    }

    /**
     * Only delegates to the base class; no references are cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key must match the one used in newInstance.
        list = getArguments().getParcelableArrayList("list");
        mBinding.ivClose.setOnClickListener(this::onCloseClick);
        adapter = new OtherVersionAdapter(list);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the same list instance given to the adapter. The detail page is
                // opened by gameConfigId before dismiss() is called.
                GameDetailActivity.launch(getActivity(),list.get(position).gameConfigId);
                dismiss();
            }
        });
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick(View v) {
        dismiss();
    }
}
