/*
 * A bottom dialog showing the user's queue position. A main-thread Handler polls
 * MVPApp.getCurrentBall every 3 seconds; polling starts in onViewCreated and is cancelled in
 * onDestroyView. The close button dismisses the dialog. Leaving the queue asks QueueExitDialog
 * first and then checks queue status. Speed-up opens ShopCenterActivity and closes the dialog. The
 * app-wide MVPApp.gameQueueDialog reference is set in newInstance and cleared in dismiss().
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.GameQueueDialogBinding;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;

/**
 * Bottom dialog showing the current queue position. From newInstance until dismiss() runs it is
 * referenced by MVPApp.gameQueueDialog.
 */
public class GameQueueDialog extends BaseDialog<GameQueueDialogBinding> {
    /**
     * Bound to the main looper, so the runnable updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Refreshes the queue position every 3 seconds while it is available
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a run after the view is destroyed, when mBinding is null.
            if (mBinding == null)
                return;
            // When there is no current ball, the runnable does not reschedule itself, so polling
            // stops until onViewCreated posts it again.
            if (MVPApp.getInstance().getCurrentBall() != null) {
                // Example: freeQueueNum 12 is shown as "12", then the next check is scheduled 3000
                // ms later.
                mBinding.tvCurrentIndex.setText(String.valueOf(MVPApp.getInstance().getCurrentBall().freeQueueNum));
                handler.postDelayed(this, 3000);
            }
        }
    };

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onExitConfirmed() {
        GameLaunchHelper.checkQueueStatus();
        dismiss();
    }

    private void onExitQueueClick(View view) {
        // Nothing happens until QueueExitDialog confirms; onExitConfirmed then runs
        // checkQueueStatus before dismiss().
        QueueExitDialog.show(getActivity(), 1, this::onExitConfirmed);
    }

    private void onSpeedClick(View view) {
        ShopCenterActivity.start(getActivity(), 0);
        dismiss();
    }

    public static GameQueueDialog newInstance(FragmentActivity context) {
        GameQueueDialog dialog = new GameQueueDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), "");
        // Assigned after show(); the dismiss() override below sets it back to null.
        MVPApp.getInstance().gameQueueDialog = dialog;
        return dialog;
    }


    @Override
    public void dismiss() {
        // super.dismiss() runs first, then the app-wide reference is cleared.
        super.dismiss();
        MVPApp.getInstance().gameQueueDialog = null;
    }

    @Override
    protected GameQueueDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return GameQueueDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(BaseDialog.DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.BOTTOM;
        return config;
    }


    @Override
    public void onDestroyView() {
        // Removes pending runs before super.onDestroyView clears mBinding.
        handler.removeCallbacks(this.runnable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.ivDismiss.setOnClickListener(this::onDismissClick);
        mBinding.btnExitQueue.setOnClickListener(this::onExitQueueClick);
        // The first run is posted straight away, so the position appears without the 3-second
        // wait.
        handler.post(runnable);
        mBinding.btnSpeed.setOnClickListener(this::onSpeedClick);
    }
}
