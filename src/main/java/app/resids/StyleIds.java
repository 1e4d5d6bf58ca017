/*
 * Holds four named int values in public, non-final static fields, each name ending in its value in
 * hexadecimal.
 */
package app.resids;

public final class StyleIds {
  public static int style7f110007;

  public static int style7f1101fc;

  public static int style7f110208;

  public static int style7f110209;

  static {

    style7f110007 = 2131820551;

    style7f1101fc = 2131821052;

    style7f110208 = 2131821064;

    style7f110209 = 2131821065;
  }
}
