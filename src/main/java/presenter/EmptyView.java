package presenter;

import com.bralatro.qfyyx.base.LoadableView;

/**
 * Implemented by EmptyActivity; declares nothing beyond LoadableView.
 */
public interface EmptyView extends LoadableView {
}
