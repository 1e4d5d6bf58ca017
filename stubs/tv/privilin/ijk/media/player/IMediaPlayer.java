// Stand-in for the Hm cloud-play SDK's repackaged ijkplayer interface tv.privilin.ijk.media.player.IMediaPlayer (not served): IBaseStreamModel only names it as a type.
package tv.privilin.ijk.media.player;

/** A media player of the stream. */
public interface IMediaPlayer {
}
