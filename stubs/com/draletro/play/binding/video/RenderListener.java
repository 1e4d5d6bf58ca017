// Stand-in for the Yt SDK's com.draletro.play.binding.video.RenderListener (not in the tree): the SDK files only hand it on.
package com.draletro.play.binding.video;

public interface RenderListener {
}
