/*
 * View interface for the main screen, adding nothing to LoadableView.
 */
package com.bralatro.qfyyx.activity.main;

import com.bralatro.qfyyx.base.LoadableView;

public interface MainView extends LoadableView {
}
