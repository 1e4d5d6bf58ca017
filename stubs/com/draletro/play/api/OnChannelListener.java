// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnChannelListener (not served): the stream view's calls into the gamepad layer, only the members GamePadManager implements.
package com.draletro.play.api;

public interface OnChannelListener {
    void allocateControlSuccess();

    void releaseControlSuccess();

    void notifyLayoutChanged(boolean isLandscape);

    void onFullScreen(boolean isFullScreen);

    void refreshTouchLayout(int width, int height);

    void layout(int l, int t, int r, int b);

    void setPivot(float px, float py);

    void setScale(float scale);

    void showTouchLayout();

    void showOrHideTvKeyBoard();

    void onDeviceInput();

    void onDeviceAllRemove();
}
