/*
 * Holds the back ImageView, the SlidingTabLayout sortTabLayout and the ViewPager of the room
 * detail layout under a LinearLayout root. inflate builds LayoutIds.activity_room_detail and
 * passes the root to bind. bind finds back, sortTabLayout and viewPager in turn and throws naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RoomDetailBinding implements ViewBinding{
  private final LinearLayout rootView;

  public final ImageView back;

  public final SlidingTabLayout sortTabLayout;

  public final ViewPager viewPager;

  /**
   * Called only from bind, with three views already found.
   */
  private RoomDetailBinding(LinearLayout rootView, ImageView back, SlidingTabLayout sortTabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.sortTabLayout = sortTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If back is absent the search stops there, so sortTabLayout and viewPager are never looked up
   * in that call.
   */
  public static RoomDetailBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.sortTabLayout;
      SlidingTabLayout sortTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new RoomDetailBinding((LinearLayout) rootView, back, sortTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflate with no parent and no attaching.
   */
  public static RoomDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(LayoutIds.activity_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
