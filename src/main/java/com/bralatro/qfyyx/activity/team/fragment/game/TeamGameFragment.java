/*
 * Builds a three-column grid of games and keeps it in step with RoomCreatePresenter. initData
 * makes the presenter, with this fragment as its view, and asks for the list, and a
 * pull-to-refresh asks again. Every answer comes back through showGameList, which stops the
 * refresh spinner and swaps the contents of mGameList under the adapter. A tap turns the grid
 * position back into the entry of mGameList and passes it to the listener, if one is set.
 * onDestroyView releases the presenter.
 */
package com.bralatro.qfyyx.activity.team.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.activity.team.roomCreate.RoomCreatePresenter;
import com.bralatro.qfyyx.activity.team.roomCreate.RoomCreateView;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TeamGameFragmentBinding;

/**
 * 组队游戏列表 Fragment. The games come from RoomCreatePresenter.loadGames, the same list the room
 * creation screen offers. A tap hands the game to the listener, which opens the rooms of that game.
 */
public class TeamGameFragment extends BaseFragment<TeamGameFragmentBinding> implements RoomCreateView {

    /**
     * Receives the tapped game. It is set through setOnGameClickListener, and taps made while none
     * is set are dropped.
     */
    public interface OnGameClickListener {
        void onGameClick(TeamGameBean game);
    }

    /**
     * Backing list shared with mGameAdapter; it is only cleared and refilled.
     */
    private final List<TeamGameBean> mGameList = new ArrayList<>();
    private TeamGameAdapter mGameAdapter;
    private RoomCreatePresenter mPresenter;
    private OnGameClickListener listener;

    public void setOnGameClickListener(OnGameClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected TeamGameFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TeamGameFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter reports back through this fragment's RoomCreateView methods.
        mPresenter = new RoomCreatePresenter(this);
        mGameAdapter = new TeamGameAdapter(mGameList);
        mBinding.gameRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.gameRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnItemClickListener(this::onGameItemClick);

        // A pull reloads the whole list, and showGameList ends the spinner when the answer
        // arrives.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadGames());
        // loadGames takes no page, so there is nothing more to load.
        mBinding.refreshLayout.setEnableLoadMore(false);

        mPresenter.loadGames();
    }

    @Override
    public void initListeners() {}

    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds check drops a tap whose position no longer exists, for example position 5
        // after a reload left 3 games.
        if (listener != null && position >= 0 && position < mGameList.size()) {
            listener.onGameClick(mGameList.get(position));
        }
    }

    /**
     * A null list (failed load) empties the grid.
     */
    @Override
    public void showGameList(List<TeamGameBean> list) {
        if (mBinding == null) return;
        // Runs on every answer, including the first load and a null list, so a pull never stays
        // spinning.
        mBinding.refreshLayout.finishRefresh();
        // Clearing first makes a reload replace the old entries rather than append to them.
        mGameList.clear();
        if (list != null) {
            mGameList.addAll(list);
        }
        mGameAdapter.notifyDataSetChanged();
    }

    /**
     * This page creates no rooms, so the presenter never reports one here.
     */
    @Override
    public void onCreateResult(boolean success, String msg, int roomId) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is only assigned in initData.
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }

    /**
     * One grid cell per game: cover, name and the largest team size.
     */
    private static class TeamGameAdapter extends BaseRecyclerAdapter<TeamGameBean> {
        TeamGameAdapter(List<TeamGameBean> data) {
            super(LayoutIds.item_team_game, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TeamGameBean item) {
            ImageLoader.loadResizedImage(helper.getView(ViewIds.iv_cover), item.coverImg, 200);
            helper.setText(ViewIds.tv_game_name, ImageLoader.nullToEmpty(item.gameName));
            // A multiNum of 4 shows as 4人组队.
            helper.setText(ViewIds.tv_desc, item.multiNum + "人组队");
        }
    }
}
