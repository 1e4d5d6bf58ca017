/*
 * Holds 20 named int values as public, non-final static fields that one static block sets when the
 * class is initialized. Each name ends in the hexadecimal form of its value, as layout7f0c0000 =
 * 2131492864 = 0x7f0c0000; being non-final, the fields are not compile-time constants and cannot
 * label switch cases.
 */
package app.resids;

public final class LayoutIds {
  public static int layout7f0c0000;

  public static int layout7f0c0002;

  public static int layout7f0c0003;

  public static int layout7f0c0005;

  public static int layout7f0c000b;

  public static int layout7f0c000c;

  public static int layout7f0c000d;

  public static int layout7f0c000e;

  public static int layout7f0c000f;

  public static int layout7f0c0010;

  public static int layout7f0c0011;

  public static int layout7f0c0012;

  public static int layout7f0c0013;

  public static int layout7f0c0015;

  public static int layout7f0c0016;

  public static int layout7f0c0017;

  public static int layout7f0c0018;

  public static int layout7f0c0019;

  public static int layout7f0c001b;

  public static int layout7f0c00ff;

  static {

    layout7f0c0000 = 2131492864;

    layout7f0c0002 = 2131492866;

    layout7f0c0003 = 2131492867;

    layout7f0c0005 = 2131492869;

    layout7f0c000b = 2131492875;

    layout7f0c000c = 2131492876;

    layout7f0c000d = 2131492877;

    layout7f0c000e = 2131492878;

    layout7f0c000f = 2131492879;

    layout7f0c0010 = 2131492880;

    layout7f0c0011 = 2131492881;

    layout7f0c0012 = 2131492882;

    layout7f0c0013 = 2131492883;

    layout7f0c0015 = 2131492885;

    layout7f0c0016 = 2131492886;

    layout7f0c0017 = 2131492887;

    layout7f0c0018 = 2131492888;

    layout7f0c0019 = 2131492889;

    layout7f0c001b = 2131492891;

    // The last value stands apart from the others: 0x7f0c00ff comes after 0x7f0c001b, so the
    // values are not a contiguous range.
    layout7f0c00ff = 2131493119;
  }
}
