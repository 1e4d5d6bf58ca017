/*
 * Holds 12 named int values as public, non-final static fields set by one static block; each name
 * ends in its value in hexadecimal, as string7f100010 = 2131755024 = 0x7f100010.
 */
package app.resids;

public final class StringIds {
  public static int string7f100009;

  public static int string7f100010;

  public static int string7f100011;

  public static int string7f100012;

  public static int string7f100013;

  public static int string7f100014;

  public static int string7f100015;

  public static int string7f100016;

  public static int string7f100017;

  public static int string7f100018;

  public static int string7f100019;

  public static int string7f10001d;

  static {

    // The first value, 0x7f100009, is followed by 0x7f100010, so the numbers are not consecutive.
    string7f100009 = 2131755017;

    string7f100010 = 2131755024;

    string7f100011 = 2131755025;

    string7f100012 = 2131755026;

    string7f100013 = 2131755027;

    string7f100014 = 2131755028;

    string7f100015 = 2131755029;

    string7f100016 = 2131755030;

    string7f100017 = 2131755031;

    string7f100018 = 2131755032;

    string7f100019 = 2131755033;

    string7f10001d = 2131755037;
  }
}
