/*
 * Screen for creating a team room: the user picks a game, sets a player count and an optional
 * password, then submits. RoomCreatePresenter loads the games into gameList through showGameList,
 * sends the create request and answers through onCreateResult. selectGame and maxNum come either
 * from the launching intent or from TeamGameSelectDialog, and submitCreate checks the input
 * against them. isCreating blocks a second submit from the moment a request is sent until
 * onCreateResult clears it.
 */
package com.bralatro.qfyyx.activity.team.roomCreate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import toast.ToastUtils;

import app.ui.binding.RoomCreateBinding;

import com.bralatro.qfyyx.ColorIds;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.activity.team.roomDetail.RoomDetailActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomCreateActivity extends BaseActivity<RoomCreateBinding> implements RoomCreateView {

    /**
     * submitCreate always sends this fixed title with the room.
     */
    private static final String DEFAULT_ROOM_TITLE = "来不及解释，快加入房间啊！";

    private RoomCreatePresenter mPresenter;
    private final List<TeamGameBean> gameList = new ArrayList<>();
    /**
     * Null until a game is chosen, and submitCreate refuses to send without it.
     */
    private TeamGameBean selectGame;
    /**
     * Upper bound on the player count, copied from the chosen game's multiNum; it stays 0 until a
     * game is chosen.
     */
    private int maxNum = 0;
    private boolean isCreating = false;
    /**
     * Kept so that showGameList can push new data into the dialog while it is showing.
     */
    private TeamGameSelectDialog selectDialog;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mPresenter = new RoomCreatePresenter(this);

        // 跳转时携带的游戏参数
        int gameConfigId = getIntent().getIntExtra("gameConfigId", 0);
        String gameName = getIntent().getStringExtra("gameName");
        int num = getIntent().getIntExtra("num", 0);
        // A positive id preselects the game the caller passed, filling the same fields as
        // showSelectedGame. For example, num 4 shows 4, leaves the count editable, and
        // submitCreate then accepts 2 to 4.
        if (gameConfigId > 0) {
            selectGame = new TeamGameBean();
            selectGame.id = gameConfigId;
            selectGame.gameName = gameName;
            selectGame.multiNum = num;
            maxNum = num;
            mBinding.etGameName.setText(gameName);
            mBinding.etGameName.setTextColor(getColor(ColorIds.colorWhite));
            mBinding.etNum.setText(String.valueOf(num));
            // With a maximum of 2, the only valid count is 2, so the field is locked.
            mBinding.etNum.setEnabled(maxNum > 2);
            mBinding.ivGameIcon.setVisibility(View.GONE);
        }

        // The list is fetched in every case, so the selector can still replace a preselected game.
        mPresenter.loadGames();
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.llSelectGame.setOnClickListener(this::onSelectGameClick);
        mBinding.btnCreate.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // If the user is not logged in, login opens instead and nothing is submitted; the
                // user has to tap again.
                if (!Store.getLoginInfo().isLogin()) {
                    LoginActivity.start(RoomCreateActivity.this);
                    return;
                }
                submitCreate();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSelectGameClick(View v) {
        openGameSelector();
    }

    private void openGameSelector() {
        // With no games the dialog is not opened and a reload starts; the user must tap again
        // after showGameList has filled the list.
        if (gameList.isEmpty()) {
            ToastUtils.showInfo("暂无组队游戏");
            // 尝试重新加载
            mPresenter.loadGames();
            return;
        }
        // newInstance shows the dialog itself, and its callback replaces the current selection.
        selectDialog = TeamGameSelectDialog.newInstance(this, gameList, game -> showSelectedGame(game));
    }

    private void showSelectedGame(TeamGameBean game) {
        selectGame = game;
        maxNum = game.multiNum;
        mBinding.etGameName.setText(game.gameName);
        mBinding.etGameName.setTextColor(getColor(ColorIds.colorWhite));
        mBinding.etNum.setText(String.valueOf(game.multiNum));
        mBinding.etNum.setEnabled(maxNum > 2);
        mBinding.ivGameIcon.setVisibility(View.GONE);
    }

    @Override
    public void showGameList(List<TeamGameBean> list) {
        gameList.clear();
        // A null list, which the presenter sends on any failure, leaves the picker with no games.
        gameList.addAll(list != null ? list : Collections.emptyList());
        // 如果弹窗正在显示，刷新其数据
        if (selectDialog != null && selectDialog.isVisible()) {
            selectDialog.updateData(gameList);
        }
    }

    private void submitCreate() {
        if (isCreating) {
            ToastUtils.showInfo("正在提交中，请勿重复点击");
            return;
        }
        if (selectGame == null) {
            ToastUtils.showWarning("请选择游戏");
            return;
        }

        // The checks run in this order: game chosen, count present, numeric, at least 2, at most
        // maxNum. For example, with maxNum 4, "5" fails the last check, while "abc" or a value too
        // large for an int fails parsing.
        String numStr = mBinding.etNum.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            ToastUtils.showWarning("请输入房间人数");
            return;
        }
        int num;
        try {
            num = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            ToastUtils.showWarning("房间人数不正确");
            return;
        }
        if (num < 2) {
            ToastUtils.showWarning("房间人数不可少于2人");
            return;
        }
        if (num > maxNum) {
            ToastUtils.showWarning("房间人数不可多于" + maxNum + "人");
            return;
        }

        // The password is trimmed and sent even when it is empty.
        String pswd = mBinding.etPswd.getText().toString().trim();

        // Set only after every check passes, so a rejected input never locks the button;
        // onCreateResult clears it.
        isCreating = true;
        mPresenter.createRoom(selectGame.id, selectGame.gameName, num, DEFAULT_ROOM_TITLE, pswd);
    }

    @Override
    public void onCreateResult(boolean success, String msg, int roomId) {
        // Cleared on both outcomes so that a failed attempt can be retried.
        isCreating = false;
        if (success) {
            ToastUtils.showSuccess("创建成功");
            // roomId is 0 when the response carried no id, even on success.
            RoomDetailActivity.start(this, roomId);
            finish();
        } else {
            ToastUtils.showWarning(msg);
        }
    }

    @Override
    protected RoomCreateBinding createBinding(LayoutInflater inflater) {
        return RoomCreateBinding.inflate(inflater);
    }
}
