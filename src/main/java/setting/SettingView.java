package setting;

import com.bralatro.qfyyx.base.LoadableView;

/**
 * Implemented by SettingActivity; declares nothing beyond LoadableView.
 */
public interface SettingView extends LoadableView {
}
