/*
 * Holds int identifiers as public static fields, one per named text entry, for other code to read.
 * The fields are not final, so Java treats them as ordinary fields read at run time, not as
 * constants copied into callers. The private constructor blocks instantiation.
 */
package com.bralatro.qfyyx;

public final class StringIds {
  public static int MOBILE_ACCESS_KEY = 2131755012;

  public static int MOBILE_ACCESS_SECRET = 2131755013;

  public static int PC_ACCESS_KEY = 2131755014;

  public static int PC_ACCESS_SECRET = 2131755015;

  public static int app_name = 2131755066;

  public static int app_update_default_log = 2131755071;

  public static int app_url_address = 2131755081;

  public static int exchange_code_input = 2131755147;

  public static int private_url = 2131755390;

  public static int source_code = 2131755396;

  public static int str_yinsizhengce = 2131755417;

  public static int str_yinsizhengce_title = 2131755418;

  private StringIds() {
  }
}
