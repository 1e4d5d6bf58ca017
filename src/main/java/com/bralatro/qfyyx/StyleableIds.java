/*
 * Holds attribute-id arrays for two custom views, each paired with named int positions into its
 * array. The positions and arrays are public static fields, so code reading a view's attributes
 * can look up a value by position.
 */
package com.bralatro.qfyyx;

public final class StyleableIds {
  /**
   * Each ExpandableTextView_ constant is a position in the ExpandableTextView array: the indices 0
   * through 18 line up in order with its 19 entries. Inserting or removing an entry there shifts
   * every later index.
   */
  public static int ExpandableTextView_etv_EllipsisHint = 0;

  public static int ExpandableTextView_etv_EnableToggle = 1;

  public static int ExpandableTextView_etv_GapToExpandHint = 2;

  public static int ExpandableTextView_etv_GapToShrinkHint = 3;

  public static int ExpandableTextView_etv_InitState = 4;

  public static int ExpandableTextView_etv_MaxLinesOnShrink = 5;

  public static int ExpandableTextView_etv_ToExpandHint = 6;

  public static int ExpandableTextView_etv_ToExpandHintColor = 7;

  public static int ExpandableTextView_etv_ToExpandHintColorBgPressed = 8;

  public static int ExpandableTextView_etv_ToExpandHintShow = 9;

  public static int ExpandableTextView_etv_ToShrinkHint = 10;

  public static int ExpandableTextView_etv_ToShrinkHintColor = 11;

  public static int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 12;

  public static int ExpandableTextView_etv_ToShrinkHintShow = 13;

  public static int ExpandableTextView_etv_animAlphaStart = 14;

  public static int ExpandableTextView_etv_animDuration = 15;

  public static int ExpandableTextView_etv_collapseDrawable = 16;

  public static int ExpandableTextView_etv_expandDrawable = 17;

  public static int ExpandableTextView_etv_maxCollapsedLines = 18;

  /**
   * Its order must stay in step with the ExpandableTextView_ indices above. For example,
   * etv_maxCollapsedLines = 18 selects the last entry.
   */
  public static int[] ExpandableTextView = new int[] {
    2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177};

  /**
   * OrbitingStarView_ indices 0 to 2 address the three entries of the OrbitingStarView array, in
   * the same order.
   */
  public static int OrbitingStarView_circleImage = 0;

  public static int OrbitingStarView_period = 1;

  public static int OrbitingStarView_starImage = 2;

  public static int[] OrbitingStarView = new int[] {2130968935, 2130969766, 2130970226};

  private StyleableIds() {
  }
}
