/*
 * Holds 40 named int values as public static fields, filled in by two static initializer blocks
 * that run once, in source order, when the class is first initialized. Each field's name ends in
 * the hexadecimal form of its value, so attr7f040028 gets 2130968616, which is 0x7f040028. The
 * fields are not final, so they are not compile-time constants: reading one forces class
 * initialization, they cannot be switch case labels, and any code can reassign them.
 */
package app.resids;

public final class AttrIds {
  /**
   * Declaration order does not match assignment order and does not affect the values; every field
   * starts at 0 and takes its number when its static block runs.
   */
  public static int attr7f040219;

  public static int attr7f04021e;

  public static int attr7f0402d0;

  public static int attr7f040377;

  public static int attr7f040378;

  public static int attr7f040499;

  public static int attr7f0404c6;

  public static int attr7f0404c8;

  public static int attr7f0405ed;

  public static int attr7f0405fb;

  public static int attr7f040624;

  public static int attr7f040714;

  public static int attr7f04076d;

  public static int attr7f04076e;

  public static int attr7f040028;

  public static int attr7f040029;

  public static int attr7f04002b;

  public static int attr7f04002d;

  public static int attr7f04002e;

  public static int attr7f04002f;

  public static int attr7f040030;

  public static int attr7f040032;

  public static int attr7f04003e;

  public static int attr7f040042;

  public static int attr7f040045;

  public static int attr7f040046;

  public static int attr7f04004f;

  public static int attr7f040050;

  public static int attr7f040051;

  public static int attr7f040060;

  public static int attr7f0400e4;

  public static int attr7f040149;

  public static int attr7f040152;

  public static int attr7f040183;

  public static int attr7f040185;

  public static int attr7f040186;

  public static int attr7f040187;

  public static int attr7f040188;

  public static int attr7f040197;

  public static int attr7f040202;

  static {

    // The first block sets the 26 fields from 7f040028 to 7f040202, in ascending order.
    attr7f040028 = 2130968616;

    attr7f040029 = 2130968617;

    attr7f04002b = 2130968619;

    attr7f04002d = 2130968621;

    attr7f04002e = 2130968622;

    attr7f04002f = 2130968623;

    attr7f040030 = 2130968624;

    attr7f040032 = 2130968626;

    attr7f04003e = 2130968638;

    attr7f040042 = 2130968642;

    attr7f040045 = 2130968645;

    attr7f040046 = 2130968646;

    attr7f04004f = 2130968655;

    attr7f040050 = 2130968656;

    attr7f040051 = 2130968657;

    attr7f040060 = 2130968672;

    attr7f0400e4 = 2130968804;

    attr7f040149 = 2130968905;

    attr7f040152 = 2130968914;

    attr7f040183 = 2130968963;

    attr7f040185 = 2130968965;

    attr7f040186 = 2130968966;

    attr7f040187 = 2130968967;

    attr7f040188 = 2130968968;

    attr7f040197 = 2130968983;

    attr7f040202 = 2130969090;
  }

  static {

    // The second block sets the remaining 14, from 7f040219 upward.
    attr7f040219 = 2130969113;

    attr7f04021e = 2130969118;

    attr7f0402d0 = 2130969296;

    attr7f040377 = 2130969463;

    attr7f040378 = 2130969464;

    attr7f040499 = 2130969753;

    attr7f0404c6 = 2130969798;

    attr7f0404c8 = 2130969800;

    attr7f0405ed = 2130970093;

    attr7f0405fb = 2130970107;

    attr7f040624 = 2130970148;

    attr7f040714 = 2130970388;

    attr7f04076d = 2130970477;

    attr7f04076e = 2130970478;
  }
}
