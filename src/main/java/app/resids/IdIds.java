/*
 * Holds 42 named int values as public static fields that two static initializer blocks assign, in
 * source order, the first time the class is initialized. Each field's name ends in the hexadecimal
 * form of its value; for example id7f09005b is 2131296347, which is 0x7f09005b. Because the fields
 * are not final they are not compile-time constants, so they cannot label switch cases, each read
 * goes through the initialized class, and any code may overwrite them.
 */
package app.resids;

public final class IdIds {
  /**
   * Values are unique and ascending in declaration order, but not consecutive; for example
   * 0x7f09006b is followed by 0x7f090073.
   */
  public static int id7f09005b;

  public static int id7f09005c;

  public static int id7f09005d;

  public static int id7f090060;

  public static int id7f090061;

  public static int id7f090064;

  public static int id7f090068;

  public static int id7f09006a;

  public static int id7f09006b;

  public static int id7f090073;

  public static int id7f0900ee;

  public static int id7f090121;

  public static int id7f090122;

  public static int id7f09012b;

  public static int id7f09012c;

  public static int id7f090135;

  public static int id7f090157;

  public static int id7f0901b1;

  public static int id7f0902b6;

  public static int id7f090300;

  public static int id7f09034d;

  public static int id7f09034e;

  public static int id7f09034f;

  public static int id7f090355;

  public static int id7f090356;

  public static int id7f090357;

  public static int id7f090358;

  public static int id7f09035a;

  public static int id7f09035b;

  public static int id7f09035c;

  public static int id7f09035e;

  public static int id7f090365;

  public static int id7f090378;

  public static int id7f09037d;

  public static int id7f09039a;

  public static int id7f09039b;

  public static int id7f0903c9;

  public static int id7f0903ca;

  public static int id7f0903da;

  public static int id7f0903db;

  public static int id7f0903dc;

  public static int id7f0903e3;

  static {

    // The first block assigns the 26 values from 0x7f09005b through 0x7f090357.
    id7f09005b = 2131296347;

    id7f09005c = 2131296348;

    id7f09005d = 2131296349;

    id7f090060 = 2131296352;

    id7f090061 = 2131296353;

    id7f090064 = 2131296356;

    id7f090068 = 2131296360;

    id7f09006a = 2131296362;

    id7f09006b = 2131296363;

    id7f090073 = 2131296371;

    id7f0900ee = 2131296494;

    id7f090121 = 2131296545;

    id7f090122 = 2131296546;

    id7f09012b = 2131296555;

    id7f09012c = 2131296556;

    id7f090135 = 2131296565;

    id7f090157 = 2131296599;

    id7f0901b1 = 2131296689;

    id7f0902b6 = 2131296950;

    id7f090300 = 2131297024;

    id7f09034d = 2131297101;

    id7f09034e = 2131297102;

    id7f09034f = 2131297103;

    id7f090355 = 2131297109;

    id7f090356 = 2131297110;

    id7f090357 = 2131297111;
  }

  static {

    // The second block continues directly from 0x7f090358 and assigns the last 16, up to
    // 0x7f0903e3; no field is set in both blocks.
    id7f090358 = 2131297112;

    id7f09035a = 2131297114;

    id7f09035b = 2131297115;

    id7f09035c = 2131297116;

    id7f09035e = 2131297118;

    id7f090365 = 2131297125;

    id7f090378 = 2131297144;

    id7f09037d = 2131297149;

    id7f09039a = 2131297178;

    id7f09039b = 2131297179;

    id7f0903c9 = 2131297225;

    id7f0903ca = 2131297226;

    id7f0903da = 2131297242;

    id7f0903db = 2131297243;

    id7f0903dc = 2131297244;

    id7f0903e3 = 2131297251;
  }
}
