/*
 * Holds int identifiers as public static non-final fields, one per named theme, animation or
 * game-menu style. A private constructor keeps the class from being instantiated.
 */
package com.bralatro.qfyyx;

public final class StyleIds {
  public static int AppTheme = 2131820554;

  public static int DarkDialogAnimation = 2131820805;

  public static int DialogAnimation = 2131820810;

  public static int GameMenuIcon = 2131820823;

  public static int GameMenuLabel = 2131820824;

  public static int GameMenuLayout = 2131820825;

  public static int GameSwitch = 2131820826;

  public static int GameSwitchLabel = 2131820827;

  public static int GameSwitchLayout = 2131820828;

  public static int SplashTheme = 2131820926;

  private StyleIds() {
  }
}
