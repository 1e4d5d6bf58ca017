/*
 * Holds 15 named int values as public, non-final static fields set by a single static block at
 * class initialization; each name ends in its value in hexadecimal, as dimen7f070009 = 2131165193
 * = 0x7f070009.
 */
package app.resids;

public final class DimenIds {
  public static int dimen7f070009;

  public static int dimen7f07000a;

  public static int dimen7f070016;

  public static int dimen7f070017;

  public static int dimen7f070029;

  public static int dimen7f07002a;

  public static int dimen7f070036;

  public static int dimen7f070037;

  public static int dimen7f07003b;

  public static int dimen7f07003c;

  public static int dimen7f07003d;

  public static int dimen7f0702cb;

  public static int dimen7f0702cc;

  public static int dimen7f0702ce;

  public static int dimen7f0702cf;

  static {

    // The values rise in order but are not consecutive: after 0x7f07003d the next is 0x7f0702cb.
    dimen7f070009 = 2131165193;

    dimen7f07000a = 2131165194;

    dimen7f070016 = 2131165206;

    dimen7f070017 = 2131165207;

    dimen7f070029 = 2131165225;

    dimen7f07002a = 2131165226;

    dimen7f070036 = 2131165238;

    dimen7f070037 = 2131165239;

    dimen7f07003b = 2131165243;

    dimen7f07003c = 2131165244;

    dimen7f07003d = 2131165245;

    dimen7f0702cb = 2131165899;

    dimen7f0702cc = 2131165900;

    dimen7f0702ce = 2131165902;

    dimen7f0702cf = 2131165903;
  }
}
