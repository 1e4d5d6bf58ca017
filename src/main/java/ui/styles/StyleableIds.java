/*
 * Holds lookup tables as shared static state: int arrays of numeric identifiers, plus int fields
 * that name positions inside such arrays. No logic runs here; a caller picks an array and reads
 * one element or walks the whole array, using an index field to reach a single entry. Every array
 * is built when the class is first initialized, so the first read of any field here builds all of
 * them at once. None of the fields is final, so none is a compile-time constant: each is read at
 * run time wherever it is used, and none can serve as a switch case label. An index only works
 * against an array that has more entries than the index value.
 */
package ui.styles;

/**
 * Styleable attribute arrays, and the indices of single attributes within those arrays.
 */
public final class StyleableIds {

    /**
     * INDEX_A through INDEX_L hold the consecutive values 4 to 15, one higher per letter. An array
     * read with INDEX_L needs at least 16 entries, because position 15 exists only when indices 0
     * through 15 all do.
     */
    public static int INDEX_A = 4;
    /**
     * The uppercase suffix-2 fields, INDEX_A2 through INDEX_M2, count 0 to 12 in letter order.
     * Reading INDEX_M2 from an array of fewer than 13 entries throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int INDEX_A2 = 0;
    /**
     * INDEX_A3 to INDEX_F3 hold 3 to 8, six consecutive positions that skip 0, 1 and 2, so an
     * array read with INDEX_F3 needs at least 9 entries.
     */
    public static int INDEX_A3 = 3;
    /**
     * INDEX_A4 to INDEX_H4 run from 14 to 21. With INDEX_H4 at 21, the array it is used with must
     * hold at least 22 entries.
     */
    public static int INDEX_A4 = 14;
    public static int INDEX_B = 5;
    public static int INDEX_B2 = 1;
    public static int INDEX_B3 = 4;
    public static int INDEX_B4 = 15;
    /**
     * INDEX_B5 to INDEX_G5 count 0 to 5. Many fields in this class share a value such as 0 or 1,
     * so equal values do not select equal entries: the result depends only on which array the
     * index is applied to.
     */
    public static int INDEX_B5 = 0;
    public static int INDEX_C = 6;
    public static int INDEX_C2 = 2;
    public static int INDEX_C3 = 5;
    public static int INDEX_C4 = 16;
    public static int INDEX_C5 = 1;
    public static int INDEX_D = 7;
    public static int INDEX_D2 = 3;
    public static int INDEX_D3 = 6;
    public static int INDEX_D4 = 17;
    public static int INDEX_D5 = 2;
    public static int INDEX_E = 8;
    public static int INDEX_E2 = 4;
    public static int INDEX_E3 = 7;
    public static int INDEX_E4 = 18;
    public static int INDEX_E5 = 3;
    public static int INDEX_F = 9;
    public static int INDEX_F2 = 5;
    public static int INDEX_F3 = 8;
    public static int INDEX_F4 = 19;
    public static int INDEX_F5 = 4;
    public static int INDEX_G = 10;
    public static int INDEX_G2 = 6;
    public static int INDEX_G4 = 20;
    public static int INDEX_G5 = 5;
    public static int INDEX_H = 11;
    public static int INDEX_H2 = 7;
    public static int INDEX_H4 = 21;
    public static int INDEX_I = 12;
    public static int INDEX_I2 = 8;
    public static int INDEX_J = 13;
    public static int INDEX_J2 = 9;
    public static int INDEX_K = 14;
    public static int INDEX_K2 = 10;
    public static int INDEX_L = 15;
    public static int INDEX_L2 = 11;
    /**
     * INDEX_M1 through INDEX_Z1 count 0 to 13 in letter order, so an array used with INDEX_Z1
     * needs at least 14 entries.
     */
    public static int INDEX_M1 = 0;
    public static int INDEX_M2 = 12;
    /**
     * The bare letters INDEX_N to INDEX_V count 0 to 8. Each sits one below its suffix-1 partner:
     * INDEX_N is 0 while INDEX_N1 is 1, and INDEX_V is 8 while INDEX_V1 is 9.
     */
    public static int INDEX_N = 0;
    public static int INDEX_N1 = 1;
    public static int INDEX_O = 1;
    public static int INDEX_O1 = 2;
    public static int INDEX_P = 2;
    public static int INDEX_P1 = 3;
    public static int INDEX_Q = 3;
    public static int INDEX_Q1 = 4;
    public static int INDEX_R = 4;
    public static int INDEX_R1 = 5;
    public static int INDEX_S = 5;
    public static int INDEX_S1 = 6;
    public static int INDEX_T = 6;
    public static int INDEX_T1 = 7;
    public static int INDEX_U = 7;
    public static int INDEX_U1 = 8;
    /**
     * INDEX_U4 to INDEX_Z4 hold 0 to 5, and INDEX_a5 to INDEX_n5 go on from 6 to 19. Together the
     * two runs count 0 to 19 without a gap, so INDEX_n5 needs an array of at least 20 entries.
     */
    public static int INDEX_U4 = 0;
    public static int INDEX_V = 8;
    public static int INDEX_V1 = 9;
    public static int INDEX_V4 = 1;
    /**
     * INDEX_w, INDEX_x, INDEX_y and INDEX_z count 0 to 3. Java identifiers are case-sensitive, so
     * these lowercase fields are separate from the uppercase ones: INDEX_Y holds 0 while INDEX_y
     * holds 2.
     */
    public static int INDEX_w = 0;
    public static int INDEX_W1 = 10;
    public static int INDEX_W4 = 2;
    public static int INDEX_X1 = 11;
    public static int INDEX_X4 = 3;
    /**
     * INDEX_Y, INDEX_Z, INDEX_a0, INDEX_b0 and INDEX_c0 count 0 to 4, so an array read with
     * INDEX_c0 needs five or more entries.
     */
    public static int INDEX_Y = 0;
    public static int INDEX_Y1 = 12;
    public static int INDEX_Y4 = 4;
    public static int INDEX_Z1 = 13;
    /**
     * INDEX_Z2 holds 0 and stands apart from the lowercase suffix-2 run, which begins at INDEX_a2
     * with 14.
     */
    public static int INDEX_Z2 = 0;
    public static int INDEX_Z = 1;
    public static int INDEX_Z4 = 5;
    public static int INDEX_a0 = 2;
    /**
     * INDEX_a2 to INDEX_y2 count 14 to 38 in letter order, 25 values in all. INDEX_y2 at 38 is the
     * largest index value in the class, so it fits only arrays of 39 or more entries, such as
     * STYLEABLE_L1, which has exactly 39.
     */
    public static int INDEX_a2 = 14;
    /**
     * INDEX_a3 holds 1. It is the only lowercase suffix-3 field outside the run INDEX_x3 to
     * INDEX_z3.
     */
    public static int INDEX_a3 = 1;
    public static int INDEX_a5 = 6;
    public static int INDEX_b0 = 3;
    public static int INDEX_b2 = 15;
    public static int INDEX_b5 = 7;
    public static int INDEX_c0 = 4;
    public static int INDEX_c2 = 16;
    public static int INDEX_c5 = 8;
    public static int INDEX_d2 = 17;
    public static int INDEX_d5 = 9;
    public static int INDEX_e2 = 18;
    public static int INDEX_e5 = 10;
    public static int INDEX_f2 = 19;
    public static int INDEX_f5 = 11;
    public static int INDEX_g2 = 20;
    public static int INDEX_g5 = 12;
    public static int INDEX_h2 = 21;
    public static int INDEX_h5 = 13;
    public static int INDEX_i2 = 22;
    public static int INDEX_i5 = 14;
    public static int INDEX_j2 = 23;
    public static int INDEX_j5 = 15;
    public static int INDEX_k2 = 24;
    public static int INDEX_k5 = 16;
    public static int INDEX_l2 = 25;
    public static int INDEX_l5 = 17;
    public static int INDEX_m2 = 26;
    /**
     * INDEX_m4 through INDEX_z4 count 0 to 13 in letter order. INDEX_z4 at 13 needs an array of at
     * least 14 entries.
     */
    public static int INDEX_m4 = 0;
    public static int INDEX_m5 = 18;
    public static int INDEX_n2 = 27;
    public static int INDEX_n4 = 1;
    public static int INDEX_n5 = 19;
    /**
     * INDEX_o1 holds 0, and INDEX_p1 to INDEX_v1 then run from 2 to 8, so no field in this
     * lowercase suffix-1 group holds 1.
     */
    public static int INDEX_o1 = 0;
    public static int INDEX_o2 = 28;
    public static int INDEX_o4 = 2;
    public static int INDEX_p1 = 2;
    public static int INDEX_p2 = 29;
    public static int INDEX_p4 = 3;
    public static int INDEX_q1 = 3;
    public static int INDEX_q2 = 30;
    public static int INDEX_q4 = 4;
    public static int INDEX_r1 = 4;
    public static int INDEX_r2 = 31;
    public static int INDEX_r4 = 5;
    public static int INDEX_s1 = 5;
    public static int INDEX_s2 = 32;
    public static int INDEX_s4 = 6;
    public static int INDEX_t1 = 6;
    public static int INDEX_t2 = 33;
    public static int INDEX_t4 = 7;
    public static int INDEX_u1 = 7;
    public static int INDEX_u2 = 34;
    public static int INDEX_u4 = 8;
    public static int INDEX_v1 = 8;
    public static int INDEX_v2 = 35;
    public static int INDEX_v4 = 9;
    public static int INDEX_w2 = 36;
    public static int INDEX_w4 = 10;
    public static int INDEX_x = 1;
    public static int INDEX_x2 = 37;
    /**
     * INDEX_x3, INDEX_y3 and INDEX_z3 hold 0, 1 and 2 and fit any array of three or more entries.
     */
    public static int INDEX_x3 = 0;
    public static int INDEX_x4 = 11;
    public static int INDEX_y = 2;
    public static int INDEX_y2 = 38;
    public static int INDEX_y3 = 1;
    public static int INDEX_y4 = 12;
    public static int INDEX_z = 3;
    /**
     * INDEX_z1 holds 0, which is a valid position in every array here except STYLEABLE_d, the only
     * one with no entries.
     */
    public static int INDEX_z1 = 0;
    public static int INDEX_z3 = 2;
    public static int INDEX_z4 = 13;
    /**
     * Twenty-nine entries in ascending order, at positions 0 to 28; reading index 29 throws
     * ArrayIndexOutOfBoundsException. STYLEABLE_e shares five of its six values with this array.
     */
    public static int[] STYLEABLE_a = new int[] {
        2130968679,
        2130968686,
        2130968687,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130969059,
        2130969091,
        2130969092,
        2130969122,
        2130969252,
        2130969259,
        2130969265,
        2130969266,
        2130969284,
        2130969298,
        2130969333,
        2130969472,
        2130969723,
        2130969782,
        2130969789,
        2130969790,
        2130970259,
        2130970263,
        2130970427,
        2130970439
    };
    /**
     * A single entry, so only index 0 is valid. The same value opens STYLEABLE_B0 and
     * STYLEABLE_k1, but each array creation expression builds its own object, so writing into one
     * leaves the others unchanged.
     */
    public static int[] STYLEABLE_b = new int[] {
        16842931
    };
    /**
     * One entry. Its value is also the first entry of STYLEABLE_i0 and appears in STYLEABLE_v0,
     * STYLEABLE_w0, STYLEABLE_y0, STYLEABLE_R4, STYLEABLE_p5 and STYLEABLE_M5.
     */
    public static int[] STYLEABLE_c = new int[] {
        16843071
    };
    /**
     * An empty array: its length is 0, so a loop over it runs zero times and every index,
     * including 0, throws ArrayIndexOutOfBoundsException. It is still a real array object, not
     * null, so reading its length is allowed.
     */
    public static int[] STYLEABLE_d = new int[] {
    };
    /**
     * Six ascending entries at positions 0 to 5. Five of them also occur in STYLEABLE_a;
     * 2130968955 does not.
     */
    public static int[] STYLEABLE_e = new int[] {
        2130968679,
        2130968686,
        2130968955,
        2130969252,
        2130970263,
        2130970439
    };
    /**
     * Two entries at positions 0 and 1, so any index field above 1, such as INDEX_A at 4, is out
     * of range here.
     */
    public static int[] STYLEABLE_f = new int[] {
        2130969178,
        2130969321
    };
    /**
     * Eight ascending entries at positions 0 to 7. The smaller leading value sorts ahead of the
     * seven larger ones.
     */
    public static int[] STYLEABLE_g = new int[] {
        16842994,
        2130968802,
        2130968803,
        2130969461,
        2130969462,
        2130969713,
        2130970129,
        2130970131
    };
    /**
     * Six entries, identical in order and value to STYLEABLE_e4. The two fields still refer to
     * separate arrays, so writing into one leaves the other unchanged.
     */
    public static int[] STYLEABLE_h = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Two entries. The second value, 16843161, is also the first entry of STYLEABLE_j and the only
     * entry of STYLEABLE_f4.
     */
    public static int[] STYLEABLE_i = new int[] {
        16842960,
        16843161
    };
    public static int[] STYLEABLE_j = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * Eight ascending entries at positions 0 to 7. The first value also opens STYLEABLE_F1,
     * STYLEABLE_l3 and STYLEABLE_x5.
     */
    public static int[] STYLEABLE_k = new int[] {
        16842964,
        16843919,
        16844096,
        2130969122,
        2130969179,
        2130969451,
        2130969452,
        2130970239
    };
    /**
     * Four entries at positions 0 to 3. The values step over 2130970235, which STYLEABLE_J1 holds,
     * so element i is not the first value plus i past index 1.
     */
    public static int[] STYLEABLE_l = new int[] {
        2130970233,
        2130970234,
        2130970236,
        2130970237
    };
    /**
     * Two consecutive values, at positions 0 and 1.
     */
    public static int[] STYLEABLE_m = new int[] {
        2130969446,
        2130969447
    };
    public static int[] STYLEABLE_n = new int[] {
        16843033,
        2130970163,
        2130970425,
        2130970426
    };
    /**
     * Four entries: one smaller value, then the three consecutive values 2130970421 to 2130970423.
     */
    public static int[] STYLEABLE_o = new int[] {
        16843074,
        2130970421,
        2130970422,
        2130970423
    };
    /**
     * Seven ascending entries at positions 0 to 6. The first value, 16842804, also opens
     * STYLEABLE_q, STYLEABLE_j0, STYLEABLE_S2, STYLEABLE_S4 and STYLEABLE_p5.
     */
    public static int[] STYLEABLE_p = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * Twenty-two ascending entries at positions 0 to 21. The last four entries of STYLEABLE_P4 all
     * occur here in the same order, but at different positions, so an index into one array does
     * not carry over to the other.
     */
    public static int[] STYLEABLE_q = new int[] {
        16842804,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969125,
        2130969203,
        2130969227,
        2130969237,
        2130969373,
        2130969454,
        2130970364,
        2130970396
    };
    /**
     * The second-longest array after STYLEABLE_k4, with 127 ascending entries at positions 0 to
     * 126. Every index field in this class fits, since the largest, INDEX_y2, is 38.
     */
    public static int[] STYLEABLE_r = new int[] {
        16842839,
        16842926,
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968618,
        2130968619,
        2130968620,
        2130968621,
        2130968622,
        2130968623,
        2130968624,
        2130968625,
        2130968626,
        2130968628,
        2130968629,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968650,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968672,
        2130968778,
        2130968795,
        2130968796,
        2130968797,
        2130968798,
        2130968799,
        2130968804,
        2130968805,
        2130968905,
        2130968914,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968976,
        2130968977,
        2130968983,
        2130969007,
        2130969088,
        2130969089,
        2130969090,
        2130969096,
        2130969098,
        2130969113,
        2130969114,
        2130969116,
        2130969117,
        2130969118,
        2130969265,
        2130969296,
        2130969457,
        2130969458,
        2130969459,
        2130969460,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969752,
        2130969753,
        2130969754,
        2130969781,
        2130969783,
        2130969798,
        2130969800,
        2130969801,
        2130969802,
        2130970093,
        2130970107,
        2130970108,
        2130970109,
        2130970147,
        2130970148,
        2130970297,
        2130970375,
        2130970377,
        2130970378,
        2130970379,
        2130970381,
        2130970382,
        2130970383,
        2130970384,
        2130970387,
        2130970388,
        2130970477,
        2130970478,
        2130970479,
        2130970480,
        2130970534,
        2130970553,
        2130970554,
        2130970555,
        2130970556,
        2130970557,
        2130970558,
        2130970559,
        2130970560,
        2130970561,
        2130970562
    };
    /**
     * Three consecutive values, 2130968651 to 2130968653, at positions 0 to 2. For such a run the
     * length is last minus first plus one: 653 minus 651 plus 1 gives 3.
     */
    public static int[] STYLEABLE_s = new int[] {
        2130968651,
        2130968652,
        2130968653
    };
    /**
     * Seven ascending entries at positions 0 to 6.
     */
    public static int[] STYLEABLE_t = new int[] {
        2130968680,
        2130968690,
        2130968692,
        2130969267,
        2130969516,
        2130969734,
        2130970526
    };
    /**
     * Seventeen consecutive values from 2130968760 to 2130968776, so element i equals 2130968760
     * plus i. Index 16 gives 2130968776, the last entry.
     */
    public static int[] STYLEABLE_u = new int[] {
        2130968760,
        2130968761,
        2130968762,
        2130968763,
        2130968764,
        2130968765,
        2130968766,
        2130968767,
        2130968768,
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776
    };
    /**
     * Sixteen ascending entries with gaps. After 2130968724 at index 5 the values jump to
     * 2130968727 and then to 2130968735, so element i is not the first value plus i beyond index
     * 5.
     */
    public static int[] STYLEABLE_v = new int[] {
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968727,
        2130968735,
        2130968736,
        2130968737,
        2130968738,
        2130968739,
        2130968740,
        2130968741,
        2130968742,
        2130968743
    };
    /**
     * Nine ascending entries that fill some of the gaps in STYLEABLE_v: 2130968725 and 2130968726,
     * then 2130968728 to 2130968734. 2130968727 stays in STYLEABLE_v, and no value appears in both
     * arrays.
     */
    public static int[] STYLEABLE_M = new int[] {
        2130968725,
        2130968726,
        2130968728,
        2130968729,
        2130968730,
        2130968731,
        2130968732,
        2130968733,
        2130968734
    };
    /**
     * Nine ascending entries at positions 0 to 8.
     */
    public static int[] STYLEABLE_W = new int[] {
        16843065,
        2130969257,
        2130969299,
        2130969619,
        2130970119,
        2130970121,
        2130970487,
        2130970490,
        2130970492
    };
    /**
     * Five consecutive values from 2130968744 to 2130968748. The next value, 2130968749, opens
     * STYLEABLE_M0 and is the sole entry of STYLEABLE_O0.
     */
    public static int[] STYLEABLE_X = new int[] {
        2130968744,
        2130968745,
        2130968746,
        2130968747,
        2130968748
    };
    /**
     * Eleven ascending entries. The last three, 2130969745, 2130969747 and 2130969748, are also
     * the first three of STYLEABLE_b1.
     */
    public static int[] STYLEABLE_d0 = new int[] {
        2130968688,
        2130969122,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969260,
        2130969745,
        2130969747,
        2130969748
    };
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] STYLEABLE_e0 = new int[] {
        2130969328
    };
    /**
     * Eighteen ascending entries at positions 0 to 17. The four values of STYLEABLE_b1 sit
     * together here at positions 12 to 15, in the same order.
     */
    public static int[] STYLEABLE_f0 = new int[] {
        16843039,
        16843840,
        2130968688,
        2130968751,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968757,
        2130968758,
        2130968759,
        2130969247,
        2130969745,
        2130969747,
        2130969748,
        2130969751,
        2130970113,
        2130970116
    };
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] STYLEABLE_g0 = new int[] {
        2130968660
    };
    /**
     * Twelve ascending entries that are near-consecutive but skip 2130970390 to 2130970393,
     * 2130970396 and 2130970404, so positions cannot be worked out from the first value.
     * 2130970390 and 2130970404 appear in STYLEABLE_j0.
     */
    public static int[] STYLEABLE_h0 = new int[] {
        2130970389,
        2130970394,
        2130970395,
        2130970397,
        2130970398,
        2130970399,
        2130970400,
        2130970401,
        2130970402,
        2130970403,
        2130970405,
        2130970406
    };
    /**
     * Thirteen ascending entries. Entries 8 to 12, 2130968998, 2130968999, 2130969001, 2130969002
     * and 2130969004, all appear in STYLEABLE_V3 as well, which also holds 2130969000 and
     * 2130969003 between them.
     */
    public static int[] STYLEABLE_i0 = new int[] {
        16843071,
        16843072,
        2130968887,
        2130968888,
        2130968889,
        2130968891,
        2130968892,
        2130968893,
        2130968998,
        2130968999,
        2130969001,
        2130969002,
        2130969004
    };
    /**
     * Forty-two ascending entries at positions 0 to 41, so every index value in this class, the
     * largest being 38, is in range here.
     */
    public static int[] STYLEABLE_j0 = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968908,
        2130968909,
        2130968912,
        2130968913,
        2130968915,
        2130968916,
        2130968917,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130968925,
        2130968930,
        2130968931,
        2130968932,
        2130968934,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130969135,
        2130969258,
        2130969285,
        2130969289,
        2130969818,
        2130970113,
        2130970116,
        2130970126,
        2130970390,
        2130970404
    };
    /**
     * Seven entries. STYLEABLE_G1 shares 2130970111 and 2130970133 with the tail of this array but
     * not 2130970132.
     */
    public static int[] STYLEABLE_k0 = new int[] {
        2130968907,
        2130968926,
        2130968927,
        2130968928,
        2130970111,
        2130970132,
        2130970133
    };
    /**
     * Twenty consecutive values from 2130969030 to 2130969049, so element i equals 2130969030 plus
     * i; index 19 gives 2130969049.
     */
    public static int[] STYLEABLE_l0 = new int[] {
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049
    };
    /**
     * Three ascending entries. 2130969301, which would fall between the first two, is held by
     * STYLEABLE_l1.
     */
    public static int[] STYLEABLE_m0 = new int[] {
        2130969300,
        2130969302,
        2130969303
    };
    /**
     * Two consecutive values, at positions 0 and 1.
     */
    public static int[] STYLEABLE_n0 = new int[] {
        2130968899,
        2130968900
    };
    public static int[] STYLEABLE_o0 = new int[] {
        2130968944,
        2130968947
    };
    /**
     * Three entries. The middle value, 2130969508, is the sole entry of STYLEABLE_v3.
     */
    public static int[] STYLEABLE_p0 = new int[] {
        2130968945,
        2130969508,
        2130970112
    };
    /**
     * Twenty ascending entries at positions 0 to 19. 2130970427 at index 16 also appears in
     * STYLEABLE_a and STYLEABLE_o5.
     */
    public static int[] STYLEABLE_q0 = new int[] {
        2130968959,
        2130968960,
        2130969005,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969190,
        2130969239,
        2130969520,
        2130970080,
        2130970082,
        2130970240,
        2130970427,
        2130970429,
        2130970430,
        2130970476
    };
    public static int[] STYLEABLE_r0 = new int[] {
        2130969382,
        2130969383
    };
    /**
     * Five ascending entries. 16843551 at index 1 is also the opening value of STYLEABLE_c1,
     * STYLEABLE_d1 and STYLEABLE_f1.
     */
    public static int[] STYLEABLE_s0 = new int[] {
        16843173,
        16843551,
        16844359,
        2130968661,
        2130969357
    };
    /**
     * Seventy-nine consecutive values from 2130968808 to 2130968886, so element i equals
     * 2130968808 plus i. Index 78, the last, gives 2130968886, and 886 minus 808 plus 1 confirms
     * the length of 79.
     */
    public static int[] STYLEABLE_t0 = new int[] {
        2130968808,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130968815,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130968820,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130968827,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968841,
        2130968842,
        2130968843,
        2130968844,
        2130968845,
        2130968846,
        2130968847,
        2130968848,
        2130968849,
        2130968850,
        2130968851,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968857,
        2130968858,
        2130968859,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130968885,
        2130968886
    };
    /**
     * Four entries. The last two, 2130968806 and 2130968807, sit just below the 2130968808 that
     * opens STYLEABLE_t0, and 2130968806 is also the first entry of STYLEABLE_K1 and STYLEABLE_N2.
     */
    public static int[] STYLEABLE_u0 = new int[] {
        16843015,
        2130968800,
        2130968806,
        2130968807
    };
    /**
     * 109 entries that share almost all their values with STYLEABLE_y0. That array adds 16843189
     * and 16843190 after index 12 and 2130969087 after 2130968988, while only this array ends with
     * 2130970535. Indices 0 to 12 read the same value from both, but index 13 already reads
     * 16843551 here and 16843189 there.
     */
    public static int[] STYLEABLE_v0 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968664,
        2130968716,
        2130968717,
        2130968718,
        2130968901,
        2130968988,
        2130969102,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969427,
        2130969428,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969659,
        2130969660,
        2130969760,
        2130969775,
        2130970496,
        2130970498,
        2130970535
    };
    /**
     * Ninety ascending entries at positions 0 to 89. It shares the opening value 16842948 with
     * STYLEABLE_v0 and STYLEABLE_y0 but diverges at index 1, where it holds 16842965 rather than
     * 16842960.
     */
    public static int[] STYLEABLE_w0 = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843840,
        2130968716,
        2130968717,
        2130968718,
        2130968901,
        2130968985,
        2130968988,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969375,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969427,
        2130969428,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969444
    };
    /**
     * Two entries at positions 0 and 1.
     */
    public static int[] STYLEABLE_x0 = new int[] {
        2130968990,
        2130969779
    };
    /**
     * 111 entries at positions 0 to 110, the third-longest array after STYLEABLE_k4 and
     * STYLEABLE_r. An index worked out against STYLEABLE_v0 gives a different value here above 12;
     * its last entry, at index 110, is 2130970498.
     */
    public static int[] STYLEABLE_y0 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968664,
        2130968716,
        2130968717,
        2130968718,
        2130968901,
        2130968988,
        2130969087,
        2130969102,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969427,
        2130969428,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969659,
        2130969660,
        2130969760,
        2130969775,
        2130970496,
        2130970498
    };
    /**
     * Four consecutive values, 2130969008 to 2130969011, so element i equals 2130969008 plus i.
     */
    public static int[] STYLEABLE_z0 = new int[] {
        2130969008,
        2130969009,
        2130969010,
        2130969011
    };
    public static int[] STYLEABLE_A0 = new int[] {
        2130969352,
        2130970238
    };
    /**
     * Seven entries beginning with 16842931, the sole value of STYLEABLE_b, so index 0 reads the
     * same in both arrays; indices 1 to 6 hold six larger values.
     */
    public static int[] STYLEABLE_B0 = new int[] {
        16842931,
        2130969379,
        2130969380,
        2130969381,
        2130969426,
        2130969438,
        2130969439
    };
    /**
     * Four consecutive values, 2130968895 to 2130968898.
     */
    public static int[] STYLEABLE_C0 = new int[] {
        2130968895,
        2130968896,
        2130968897,
        2130968898
    };
    /**
     * Five consecutive values, 2130968938 to 2130968942, at positions 0 to 4.
     */
    public static int[] STYLEABLE_D0 = new int[] {
        2130968938,
        2130968939,
        2130968940,
        2130968941,
        2130968942
    };
    /**
     * Nine entries: 2130968671, then 2130969053 to 2130969058, then 2130969060 and 2130969061.
     * 2130969059, which the run steps over, is held by STYLEABLE_a.
     */
    public static int[] STYLEABLE_E0 = new int[] {
        2130968671,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969060,
        2130969061
    };
    /**
     * Eight ascending entries at positions 0 to 7.
     */
    public static int[] STYLEABLE_F0 = new int[] {
        2130968669,
        2130968670,
        2130968715,
        2130968962,
        2130969107,
        2130969246,
        2130970146,
        2130970409
    };
    /**
     * Sixteen consecutive values from 2130969066 to 2130969081; index 15 gives the last.
     */
    public static int[] STYLEABLE_G0 = new int[] {
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081
    };
    /**
     * Seventeen consecutive values from 2130969304 to 2130969320, starting just after 2130969303,
     * the last entry of STYLEABLE_m0.
     */
    public static int[] STYLEABLE_H0 = new int[] {
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320
    };
    /**
     * Sixteen consecutive values from 2130969143 to 2130969158. STYLEABLE_K0 picks up the count at
     * 2130969159, so the two arrays together cover 35 values in separate objects.
     */
    public static int[] STYLEABLE_I0 = new int[] {
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158
    };
    /**
     * Four entries: 16842948, then the consecutive 2130969119 to 2130969121.
     */
    public static int[] STYLEABLE_J0 = new int[] {
        16842948,
        2130969119,
        2130969120,
        2130969121
    };
    /**
     * Nineteen consecutive values from 2130969159 to 2130969177, so element i equals 2130969159
     * plus i and index 18 gives 2130969177.
     */
    public static int[] STYLEABLE_K0 = new int[] {
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177
    };
    /**
     * Six ascending entries at positions 0 to 5.
     */
    public static int[] STYLEABLE_L0 = new int[] {
        2130968958,
        2130969122,
        2130969188,
        2130969258,
        2130970126,
        2130970130
    };
    /**
     * Two consecutive values. The first is also the only entry of STYLEABLE_O0.
     */
    public static int[] STYLEABLE_M0 = new int[] {
        2130968749,
        2130968750
    };
    /**
     * Seventeen ascending entries. The opening value 16842766 also opens STYLEABLE_V2,
     * STYLEABLE_Y3 and STYLEABLE_R4, and sits at index 1 of STYLEABLE_W2.
     */
    public static int[] STYLEABLE_N0 = new int[] {
        16842766,
        2130968688,
        2130968689,
        2130968777,
        2130969122,
        2130969135,
        2130969196,
        2130969197,
        2130969258,
        2130969268,
        2130969518,
        2130969788,
        2130969818,
        2130970113,
        2130970116,
        2130970126,
        2130970513
    };
    /**
     * A single entry equal to index 0 of STYLEABLE_M0. Index 1 is valid in STYLEABLE_M0 but throws
     * here.
     */
    public static int[] STYLEABLE_O0 = new int[] {
        2130968749
    };
    public static int[] STYLEABLE_P0 = new int[] {
        2130969342,
        2130969455
    };
    /**
     * Four consecutive values, 2130969242 to 2130969245.
     */
    public static int[] STYLEABLE_Q0 = new int[] {
        2130969242,
        2130969243,
        2130969244,
        2130969245
    };
    /**
     * Seven consecutive values from 2130969229 to 2130969235.
     */
    public static int[] STYLEABLE_R0 = new int[] {
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235
    };
    /**
     * Ten ascending entries. 2130969237 at index 7 also appears in STYLEABLE_q and STYLEABLE_P4.
     */
    public static int[] STYLEABLE_S0 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969226,
        2130969236,
        2130969237,
        2130969238,
        2130970512
    };
    /**
     * Three ascending entries at positions 0 to 2.
     */
    public static int[] STYLEABLE_T0 = new int[] {
        16843017,
        16843264,
        2130969240
    };
    /**
     * Three entries. STYLEABLE_V0 holds the same first and last values without the middle
     * 16842960, so index 1 reads 16842960 here but 16842961 there.
     */
    public static int[] STYLEABLE_U0 = new int[] {
        16842755,
        16842960,
        16842961
    };
    public static int[] STYLEABLE_V0 = new int[] {
        16842755,
        16842961
    };
    /**
     * Twelve ascending entries at positions 0 to 11, all between 16843165 and 16844051.
     */
    public static int[] STYLEABLE_W0 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    /**
     * Two entries. 16843173 also opens STYLEABLE_s0.
     */
    public static int[] STYLEABLE_X0 = new int[] {
        16843173,
        16844052
    };
    /**
     * Fifteen consecutive values from 2130969269 to 2130969283; index 14 gives the last.
     */
    public static int[] STYLEABLE_Y0 = new int[] {
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283
    };
    /**
     * Three consecutive values, 2130969293 to 2130969295.
     */
    public static int[] STYLEABLE_Z0 = new int[] {
        2130969293,
        2130969294,
        2130969295
    };
    /**
     * Nine ascending entries at positions 0 to 8.
     */
    public static int[] STYLEABLE_a1 = new int[] {
        2130968663,
        2130968794,
        2130969006,
        2130969050,
        2130969743,
        2130969836,
        2130969837,
        2130970051,
        2130970544
    };
    /**
     * Four entries, 2130969745, 2130969747, 2130969748 and 2130969751. The same four occupy
     * indices 12 to 15 of STYLEABLE_f0 in the same order, so index i here matches index i plus 12
     * there: index 3 here and index 15 there both give 2130969751.
     */
    public static int[] STYLEABLE_b1 = new int[] {
        2130969745,
        2130969747,
        2130969748,
        2130969751
    };
    /**
     * Eighteen entries, opening with the ten consecutive values 16843551 to 16843560. STYLEABLE_d1
     * and STYLEABLE_f1 drop 16843552 and 16843553 from that run, so their index 1 reads 16843554
     * where this array reads 16843552.
     */
    public static int[] STYLEABLE_c1 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969052,
        2130969241,
        2130969659,
        2130969661,
        2130970496,
        2130970498
    };
    /**
     * Twenty entries whose first sixteen equal the first sixteen of STYLEABLE_f1. The tails are
     * offset by one, 2130970546 to 2130970549 here against 2130970545 to 2130970548 there, so
     * index 16 reads 2130970546 here and 2130970545 in STYLEABLE_f1.
     */
    public static int[] STYLEABLE_d1 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969052,
        2130969241,
        2130969659,
        2130969661,
        2130970496,
        2130970498,
        2130970546,
        2130970547,
        2130970548,
        2130970549
    };
    /**
     * Twelve ascending entries at positions 0 to 11.
     */
    public static int[] STYLEABLE_e1 = new int[] {
        2130969052,
        2130969102,
        2130969241,
        2130969350,
        2130969661,
        2130969760,
        2130969762,
        2130969763,
        2130969764,
        2130969765,
        2130970140,
        2130970496
    };
    /**
     * Twenty entries. Index 19, the last, reads 2130970548 here and 2130970549 in STYLEABLE_d1.
     */
    public static int[] STYLEABLE_f1 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969052,
        2130969241,
        2130969659,
        2130969661,
        2130970496,
        2130970498,
        2130970545,
        2130970546,
        2130970547,
        2130970548
    };
    /**
     * Ten ascending entries at positions 0 to 9.
     */
    public static int[] STYLEABLE_g1 = new int[] {
        2130969241,
        2130969661,
        2130969662,
        2130969663,
        2130969736,
        2130969738,
        2130969739,
        2130970500,
        2130970501,
        2130970502
    };
    /**
     * Twelve consecutive values from 2130969361 to 2130969372; index 11 gives the last.
     */
    public static int[] STYLEABLE_h1 = new int[] {
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372
    };
    /**
     * Sixty-seven ascending entries at positions 0 to 66. The long stretch from 2130969384 upward
     * matches STYLEABLE_v0, STYLEABLE_w0 and STYLEABLE_y0 except that 2130969415 is left out here,
     * so entries after 2130969414 sit one position earlier than a straight count from 2130969384
     * would give.
     */
    public static int[] STYLEABLE_i1 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968716,
        2130968717,
        2130968718,
        2130968901,
        2130968988,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969414,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969427,
        2130969428,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969517,
        2130969522,
        2130969618,
        2130969622
    };
    /**
     * Nine ascending entries at positions 0 to 8.
     */
    public static int[] STYLEABLE_j1 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969092,
        2130969097,
        2130969571,
        2130970125
    };
    /**
     * Four entries starting with 16842931, the sole value of STYLEABLE_b.
     */
    public static int[] STYLEABLE_k1 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };
    /**
     * Two entries, 2130969297 and 2130969301.
     */
    public static int[] STYLEABLE_l1 = new int[] {
        2130969297,
        2130969301
    };
    /**
     * Two consecutive values, 16843436 and 16843437.
     */
    public static int[] STYLEABLE_m1 = new int[] {
        16843436,
        16843437
    };
    /**
     * Nine consecutive values, 2130969474 to 2130969482. STYLEABLE_w1 goes on with 2130969483 and
     * 2130969484, and STYLEABLE_D1 with 2130969485 to 2130969489, so the three arrays split one
     * unbroken run of 16 values.
     */
    public static int[] STYLEABLE_n1 = new int[] {
        2130969474,
        2130969475,
        2130969476,
        2130969477,
        2130969478,
        2130969479,
        2130969480,
        2130969481,
        2130969482
    };
    public static int[] STYLEABLE_w1 = new int[] {
        2130969483,
        2130969484
    };
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] STYLEABLE_x1 = new int[] {
        2130969569
    };
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] STYLEABLE_y1 = new int[] {
        2130969560
    };
    /**
     * Three consecutive values, 2130969710 to 2130969712, following 2130969709, the last entry of
     * STYLEABLE_O2.
     */
    public static int[] STYLEABLE_A1 = new int[] {
        2130969710,
        2130969711,
        2130969712
    };
    /**
     * Four consecutive values, 2130969678 to 2130969681, following 2130969677, the last entry of
     * STYLEABLE_z2.
     */
    public static int[] STYLEABLE_B1 = new int[] {
        2130969678,
        2130969679,
        2130969680,
        2130969681
    };
    /**
     * Four consecutive values, 2130968681 to 2130968684.
     */
    public static int[] STYLEABLE_C1 = new int[] {
        2130968681,
        2130968682,
        2130968683,
        2130968684
    };
    public static int[] STYLEABLE_D1 = new int[] {
        2130969485,
        2130969486,
        2130969487,
        2130969488,
        2130969489
    };
    /**
     * One entry, 16843296. The same value appears in STYLEABLE_O2 and STYLEABLE_R3 and opens
     * STYLEABLE_k4.
     */
    public static int[] STYLEABLE_E1 = new int[] {
        16843296
    };
    /**
     * Twenty-one ascending entries at positions 0 to 20. Indices 1 to 4 hold the four consecutive
     * values 16843191 to 16843194.
     */
    public static int[] STYLEABLE_F1 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968688,
        2130968689,
        2130969018,
        2130969122,
        2130969284,
        2130969286,
        2130969287,
        2130969288,
        2130969290,
        2130969291,
        2130969818,
        2130970113,
        2130970116,
        2130970246,
        2130970247
    };
    public static int[] STYLEABLE_G1 = new int[] {
        2130968906,
        2130970111,
        2130970133
    };
    /**
     * Ten ascending entries. Its last three, 2130970794 to 2130970796, are the largest values in
     * any array here.
     */
    public static int[] STYLEABLE_H1 = new int[] {
        16843277,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969728,
        2130969799,
        2130970794,
        2130970795,
        2130970796
    };
    /**
     * Ten ascending entries. The first four, 16843191 to 16843194, also appear at indices 1 to 4
     * of STYLEABLE_F1, so index i here matches index i plus 1 there for i from 0 to 3.
     */
    public static int[] STYLEABLE_I1 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969326,
        2130969335,
        2130969336,
        2130969343,
        2130969344,
        2130969348
    };
    /**
     * Twelve ascending entries at positions 0 to 11.
     */
    public static int[] STYLEABLE_J1 = new int[] {
        16843237,
        2130968890,
        2130968908,
        2130968910,
        2130968911,
        2130968912,
        2130969818,
        2130970113,
        2130970116,
        2130970235,
        2130970246,
        2130970247
    };
    /**
     * Two entries identical to STYLEABLE_N2, built as a separate array. The second value,
     * 2130970514, is the sole entry of STYLEABLE_K4.
     */
    public static int[] STYLEABLE_K1 = new int[] {
        2130968806,
        2130970514
    };
    /**
     * Thirty-nine consecutive values from 2130969574 to 2130969612, at positions 0 to 38. Index
     * 38, the largest index value in the class, lands exactly on the last entry, 2130969612.
     */
    public static int[] STYLEABLE_L1 = new int[] {
        2130969574,
        2130969575,
        2130969576,
        2130969577,
        2130969578,
        2130969579,
        2130969580,
        2130969581,
        2130969582,
        2130969583,
        2130969584,
        2130969585,
        2130969586,
        2130969587,
        2130969588,
        2130969589,
        2130969590,
        2130969591,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
        2130969596,
        2130969597,
        2130969598,
        2130969599,
        2130969600,
        2130969601,
        2130969602,
        2130969603,
        2130969604,
        2130969605,
        2130969606,
        2130969607,
        2130969608,
        2130969609,
        2130969610,
        2130969611,
        2130969612
    };
    /**
     * Thirteen consecutive values from 2130969665 to 2130969677; index 12 gives the last.
     */
    public static int[] STYLEABLE_z2 = new int[] {
        2130969665,
        2130969666,
        2130969667,
        2130969668,
        2130969669,
        2130969670,
        2130969671,
        2130969672,
        2130969673,
        2130969674,
        2130969675,
        2130969676,
        2130969677
    };
    public static int[] STYLEABLE_N2 = new int[] {
        2130968806,
        2130970514
    };
    /**
     * Ten entries: four smaller values, then the consecutive 2130969704 to 2130969709 at indices 4
     * to 9.
     */
    public static int[] STYLEABLE_O2 = new int[] {
        16842904,
        16842906,
        16843088,
        16843296,
        2130969704,
        2130969705,
        2130969706,
        2130969707,
        2130969708,
        2130969709
    };
    /**
     * Two entries, 2130970113 and 2130970116. The pair also appears side by side in STYLEABLE_f0,
     * STYLEABLE_j0, STYLEABLE_N0, STYLEABLE_F1 and STYLEABLE_V3.
     */
    public static int[] STYLEABLE_P2 = new int[] {
        2130970113,
        2130970116
    };
    /**
     * Twelve ascending entries that skip several values in their span, so positions cannot be
     * worked out from the first value.
     */
    public static int[] STYLEABLE_Q2 = new int[] {
        2130969682,
        2130969684,
        2130969685,
        2130969686,
        2130969687,
        2130969688,
        2130969689,
        2130969691,
        2130969692,
        2130969693,
        2130969697,
        2130969698
    };
    /**
     * Three entries that differ from STYLEABLE_S2 only at index 0, 16843958 here against 16842804
     * there; indices 1 and 2 read the same values in both.
     */
    public static int[] STYLEABLE_R2 = new int[] {
        16843958,
        16844159,
        2130969454
    };
    public static int[] STYLEABLE_S2 = new int[] {
        16842804,
        16844159,
        2130969454
    };
    /**
     * Two entries at positions 0 and 1.
     */
    public static int[] STYLEABLE_T2 = new int[] {
        2130968946,
        2130969351
    };
    /**
     * Three ascending entries at positions 0 to 2.
     */
    public static int[] STYLEABLE_U2 = new int[] {
        2130969722,
        2130970260,
        2130970428
    };
    /**
     * Six entries. Five also appear in STYLEABLE_W2 but at different positions, for example
     * 16842766 is index 0 here and index 1 there; 16843232 does not appear there.
     */
    public static int[] STYLEABLE_V2 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * Twenty-three ascending entries at positions 0 to 22.
     */
    public static int[] STYLEABLE_W2 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968627,
        2130968647,
        2130968649,
        2130968662,
        2130968991,
        2130969290,
        2130969291,
        2130969735,
        2130970120,
        2130970482
    };
    /**
     * Nine entries. Indices 1 to 6 hold the consecutive values 16843052 to 16843057.
     */
    public static int[] STYLEABLE_X2 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969787,
        2130970257
    };
    /**
     * Two consecutive values, 2130969636 and 2130969637. STYLEABLE_b3 goes on with 2130969638 to
     * 2130969643, and the pair follows 2130969635, the last entry of STYLEABLE_h3.
     */
    public static int[] STYLEABLE_Y2 = new int[] {
        2130969636,
        2130969637
    };
    public static int[] STYLEABLE_b3 = new int[] {
        2130969638,
        2130969639,
        2130969640,
        2130969641,
        2130969642,
        2130969643
    };
    /**
     * Six ascending entries at positions 0 to 5.
     */
    public static int[] STYLEABLE_c3 = new int[] {
        2130968664,
        2130969102,
        2130969658,
        2130969660,
        2130969760,
        2130970496
    };
    public static int[] STYLEABLE_d3 = new int[] {
        2130969737,
        2130969740
    };
    /**
     * Six ascending entries at positions 0 to 5.
     */
    public static int[] STYLEABLE_e3 = new int[] {
        2130968667,
        2130969051,
        2130969375,
        2130969644,
        2130969659,
        2130970127
    };
    public static int[] STYLEABLE_f3 = new int[] {
        2130969082,
        2130969376
    };
    public static int[] STYLEABLE_g3 = new int[] {
        2130970361,
        2130970362,
        2130970363
    };
    /**
     * Twelve consecutive values from 2130969624 to 2130969635; index 11 gives the last.
     */
    public static int[] STYLEABLE_h3 = new int[] {
        2130969624,
        2130969625,
        2130969626,
        2130969627,
        2130969628,
        2130969629,
        2130969630,
        2130969631,
        2130969632,
        2130969633,
        2130969634,
        2130969635
    };
    /**
     * Five consecutive values, 2130969699 to 2130969703, which STYLEABLE_O2 continues from
     * 2130969704.
     */
    public static int[] STYLEABLE_i3 = new int[] {
        2130969699,
        2130969700,
        2130969701,
        2130969702,
        2130969703
    };
    /**
     * Eleven ascending entries at positions 0 to 10.
     */
    public static int[] STYLEABLE_j3 = new int[] {
        2130968688,
        2130969122,
        2130969325,
        2130969330,
        2130969331,
        2130969334,
        2130969346,
        2130969347,
        2130969348,
        2130969360,
        2130969572
    };
    public static int[] STYLEABLE_k3 = new int[] {
        2130969251,
        2130969573
    };
    /**
     * Twenty-three ascending entries at positions 0 to 22.
     */
    public static int[] STYLEABLE_l3 = new int[] {
        16842964,
        16842973,
        16843039,
        2130969122,
        2130969251,
        2130969325,
        2130969327,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969345,
        2130969348,
        2130969572,
        2130970113,
        2130970116
    };
    /**
     * Four consecutive values, 2130969729 to 2130969732.
     */
    public static int[] STYLEABLE_m3 = new int[] {
        2130969729,
        2130969730,
        2130969731,
        2130969732
    };
    public static int[] STYLEABLE_n3 = new int[] {
        2130968943,
        2130970326
    };
    public static int[] STYLEABLE_o3 = new int[] {
        2130969099,
        2130969100,
        2130969101,
        2130969453,
        2130969513,
        2130969521,
        2130969664,
        2130969726,
        2130969741,
        2130970483,
        2130970484,
        2130970485
    };
    /**
     * Six consecutive values, 2130969768 to 2130969773. The next value, 2130969774, is the sole
     * entry of STYLEABLE_q3.
     */
    public static int[] STYLEABLE_p3 = new int[] {
        2130969768,
        2130969769,
        2130969770,
        2130969771,
        2130969772,
        2130969773
    };
    public static int[] STYLEABLE_q3 = new int[] {
        2130969774
    };
    public static int[] STYLEABLE_r3 = new int[] {
        16843126,
        16843465,
        2130969742
    };
    public static int[] STYLEABLE_s3 = new int[] {
        2130970232
    };
    public static int[] STYLEABLE_t3 = new int[] {
        2130970060
    };
    /**
     * Five entries. 2130969415, which STYLEABLE_i1 leaves out, sits at index 2.
     */
    public static int[] STYLEABLE_u3 = new int[] {
        16842972,
        16843551,
        2130969415,
        2130969659,
        2130970535
    };
    public static int[] STYLEABLE_v3 = new int[] {
        2130969508
    };
    /**
     * Nine consecutive values, 2130969819 to 2130969827. STYLEABLE_I3 continues the count from
     * 2130969828 to 2130969835.
     */
    public static int[] STYLEABLE_w3 = new int[] {
        2130969819,
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827
    };
    public static int[] STYLEABLE_G3 = new int[] {
        2130969620,
        2130970515
    };
    /**
     * Thirteen consecutive values from 2130970150 to 2130970162; index 12 gives the last.
     */
    public static int[] STYLEABLE_H3 = new int[] {
        2130970150,
        2130970151,
        2130970152,
        2130970153,
        2130970154,
        2130970155,
        2130970156,
        2130970157,
        2130970158,
        2130970159,
        2130970160,
        2130970161,
        2130970162
    };
    public static int[] STYLEABLE_I3 = new int[] {
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835
    };
    public static int[] STYLEABLE_J3 = new int[] {
        2130969744,
        2130969750
    };
    /**
     * Twelve ascending entries at positions 0 to 11.
     */
    public static int[] STYLEABLE_K3 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969377,
        2130969817,
        2130970145,
        2130970224
    };
    /**
     * Fourteen consecutive values from 2130969873 to 2130969886; index 13 gives the last.
     */
    public static int[] STYLEABLE_L3 = new int[] {
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879,
        2130969880,
        2130969881,
        2130969882,
        2130969883,
        2130969884,
        2130969885,
        2130969886
    };
    /**
     * Ten ascending entries from the span 2130969838 to 2130969872; STYLEABLE_O3 holds the rest of
     * that span.
     */
    public static int[] STYLEABLE_M3 = new int[] {
        2130969838,
        2130969840,
        2130969841,
        2130969843,
        2130969853,
        2130969854,
        2130969866,
        2130969870,
        2130969871,
        2130969872
    };
    /**
     * Nine consecutive values from 2130969803 to 2130969811.
     */
    public static int[] STYLEABLE_N3 = new int[] {
        2130969803,
        2130969804,
        2130969805,
        2130969806,
        2130969807,
        2130969808,
        2130969809,
        2130969810,
        2130969811
    };
    /**
     * Twenty-five ascending entries at positions 0 to 24. With the ten of STYLEABLE_M3 they
     * account for all 35 values from 2130969838 to 2130969872, each value found in exactly one of
     * the two arrays.
     */
    public static int[] STYLEABLE_O3 = new int[] {
        2130969839,
        2130969842,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969867,
        2130969868,
        2130969869
    };
    public static int[] STYLEABLE_P3 = new int[] {
        2130969322
    };
    public static int[] STYLEABLE_Q3 = new int[] {
        2130968756
    };
    /**
     * Seventeen ascending entries at positions 0 to 16.
     */
    public static int[] STYLEABLE_R3 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968948,
        2130968984,
        2130969083,
        2130969248,
        2130969292,
        2130969374,
        2130969795,
        2130969796,
        2130970091,
        2130970092,
        2130970258,
        2130970267,
        2130970536
    };
    /**
     * Eight ascending entries from 2130970053 to 2130970066 with gaps, so element i is not the
     * first value plus i after index 0.
     */
    public static int[] STYLEABLE_S3 = new int[] {
        2130970053,
        2130970057,
        2130970058,
        2130970062,
        2130970063,
        2130970064,
        2130970065,
        2130970066
    };
    /**
     * Eight consecutive values from 2130970083 to 2130970090.
     */
    public static int[] STYLEABLE_T3 = new int[] {
        2130970083,
        2130970084,
        2130970085,
        2130970086,
        2130970087,
        2130970088,
        2130970089,
        2130970090
    };
    /**
     * Ten entries, 2130969013 to 2130969017 and then 2130969019 to 2130969023. 2130969018 is held
     * by STYLEABLE_F1, so element i equals 2130969013 plus i only up to index 4.
     */
    public static int[] STYLEABLE_U3 = new int[] {
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023
    };
    public static int[] STYLEABLE_V3 = new int[] {
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130970113,
        2130970116,
        2130970246,
        2130970247
    };
    /**
     * Thirteen ascending entries. Together with STYLEABLE_S3's eight and the single value of
     * STYLEABLE_t3, they cover all 22 values from 2130970052 to 2130970073 without overlap;
     * STYLEABLE_Z3 then continues from 2130970074.
     */
    public static int[] STYLEABLE_W3 = new int[] {
        2130970052,
        2130970054,
        2130970055,
        2130970056,
        2130970059,
        2130970061,
        2130970067,
        2130970068,
        2130970069,
        2130970070,
        2130970071,
        2130970072,
        2130970073
    };
    /**
     * Four ascending entries at positions 0 to 3.
     */
    public static int[] STYLEABLE_X3 = new int[] {
        2130970248,
        2130970251,
        2130970254,
        2130970255
    };
    /**
     * Twenty-two ascending entries at positions 0 to 21, opening with 16842766 like STYLEABLE_V2
     * and STYLEABLE_R4.
     */
    public static int[] STYLEABLE_Y3 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969249,
        2130969250,
        2130969358,
        2130969359,
        2130970410,
        2130970411,
        2130970412,
        2130970413,
        2130970414,
        2130970418,
        2130970419,
        2130970420,
        2130970424,
        2130970487,
        2130970488,
        2130970489,
        2130970491
    };
    /**
     * Six consecutive values, 2130970074 to 2130970079.
     */
    public static int[] STYLEABLE_Z3 = new int[] {
        2130970074,
        2130970075,
        2130970076,
        2130970077,
        2130970078,
        2130970079
    };
    /**
     * Three consecutive values, 2130970142 to 2130970144.
     */
    public static int[] STYLEABLE_a4 = new int[] {
        2130970142,
        2130970143,
        2130970144
    };
    /**
     * Eight ascending entries at positions 0 to 7.
     */
    public static int[] STYLEABLE_b4 = new int[] {
        16843039,
        2130968648,
        2130968665,
        2130968685,
        2130968688,
        2130968689,
        2130969122,
        2130969514
    };
    /**
     * Five ascending entries at positions 0 to 4.
     */
    public static int[] STYLEABLE_c4 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969782
    };
    public static int[] STYLEABLE_d4 = new int[] {
        16842960,
        2130968989
    };
    /**
     * Identical to STYLEABLE_h in length, order and values. Comparing the two with == gives false
     * because they are different objects, while Arrays.equals reports them equal.
     */
    public static int[] STYLEABLE_e4 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * One entry, 16843161, which also sits in STYLEABLE_i and STYLEABLE_j.
     */
    public static int[] STYLEABLE_f4 = new int[] {
        16843161
    };
    public static int[] STYLEABLE_g4 = new int[] {
        2130969084
    };
    /**
     * Three consecutive values, 2130970241 to 2130970243.
     */
    public static int[] STYLEABLE_h4 = new int[] {
        2130970241,
        2130970242,
        2130970243
    };
    /**
     * Five consecutive values, 2130970268 to 2130970272.
     */
    public static int[] STYLEABLE_i4 = new int[] {
        2130970268,
        2130970269,
        2130970270,
        2130970271,
        2130970272
    };
    /**
     * Twenty-seven entries in five consecutive blocks: 2130969918 to 2130969922, 2130969933 to
     * 2130969942, 2130970013 to 2130970015, 2130970028 to 2130970035, and 2130970049. These are
     * exactly the values STYLEABLE_k4 leaves out of its span, so no value is in both arrays.
     */
    public static int[] STYLEABLE_j4 = new int[] {
        2130969918,
        2130969919,
        2130969920,
        2130969921,
        2130969922,
        2130969933,
        2130969934,
        2130969935,
        2130969936,
        2130969937,
        2130969938,
        2130969939,
        2130969940,
        2130969941,
        2130969942,
        2130970013,
        2130970014,
        2130970015,
        2130970028,
        2130970029,
        2130970030,
        2130970031,
        2130970032,
        2130970033,
        2130970034,
        2130970035,
        2130970049
    };
    /**
     * The longest array here, 138 entries at positions 0 to 137: 16843296 first, then every value
     * from 2130969887 to 2130970050 except the blocks in STYLEABLE_j4. That span holds 164 values;
     * removing j4's 27 leaves 137, and the leading entry makes 138.
     */
    public static int[] STYLEABLE_k4 = new int[] {
        16843296,
        2130969887,
        2130969888,
        2130969889,
        2130969890,
        2130969891,
        2130969892,
        2130969893,
        2130969894,
        2130969895,
        2130969896,
        2130969897,
        2130969898,
        2130969899,
        2130969900,
        2130969901,
        2130969902,
        2130969903,
        2130969904,
        2130969905,
        2130969906,
        2130969907,
        2130969908,
        2130969909,
        2130969910,
        2130969911,
        2130969912,
        2130969913,
        2130969914,
        2130969915,
        2130969916,
        2130969917,
        2130969923,
        2130969924,
        2130969925,
        2130969926,
        2130969927,
        2130969928,
        2130969929,
        2130969930,
        2130969931,
        2130969932,
        2130969943,
        2130969944,
        2130969945,
        2130969946,
        2130969947,
        2130969948,
        2130969949,
        2130969950,
        2130969951,
        2130969952,
        2130969953,
        2130969954,
        2130969955,
        2130969956,
        2130969957,
        2130969958,
        2130969959,
        2130969960,
        2130969961,
        2130969962,
        2130969963,
        2130969964,
        2130969965,
        2130969966,
        2130969967,
        2130969968,
        2130969969,
        2130969970,
        2130969971,
        2130969972,
        2130969973,
        2130969974,
        2130969975,
        2130969976,
        2130969977,
        2130969978,
        2130969979,
        2130969980,
        2130969981,
        2130969982,
        2130969983,
        2130969984,
        2130969985,
        2130969986,
        2130969987,
        2130969988,
        2130969989,
        2130969990,
        2130969991,
        2130969992,
        2130969993,
        2130969994,
        2130969995,
        2130969996,
        2130969997,
        2130969998,
        2130969999,
        2130970000,
        2130970001,
        2130970002,
        2130970003,
        2130970004,
        2130970005,
        2130970006,
        2130970007,
        2130970008,
        2130970009,
        2130970010,
        2130970011,
        2130970012,
        2130970016,
        2130970017,
        2130970018,
        2130970019,
        2130970020,
        2130970021,
        2130970022,
        2130970023,
        2130970024,
        2130970025,
        2130970026,
        2130970027,
        2130970036,
        2130970037,
        2130970038,
        2130970039,
        2130970040,
        2130970041,
        2130970042,
        2130970043,
        2130970044,
        2130970045,
        2130970046,
        2130970047,
        2130970048,
        2130970050
    };
    /**
     * Twenty-two consecutive values from 2130970273 to 2130970294, starting right after
     * 2130970272, the last entry of STYLEABLE_i4.
     */
    public static int[] STYLEABLE_l4 = new int[] {
        2130970273,
        2130970274,
        2130970275,
        2130970276,
        2130970277,
        2130970278,
        2130970279,
        2130970280,
        2130970281,
        2130970282,
        2130970283,
        2130970284,
        2130970285,
        2130970286,
        2130970287,
        2130970288,
        2130970289,
        2130970290,
        2130970291,
        2130970292,
        2130970293,
        2130970294
    };
    /**
     * Fourteen ascending entries at positions 0 to 13.
     */
    public static int[] STYLEABLE_I4 = new int[] {
        16843044,
        16843045,
        16843074,
        2130970128,
        2130970149,
        2130970295,
        2130970296,
        2130970298,
        2130970415,
        2130970416,
        2130970417,
        2130970486,
        2130970493,
        2130970494
    };
    /**
     * Six consecutive values, 2130970134 to 2130970139.
     */
    public static int[] STYLEABLE_J4 = new int[] {
        2130970134,
        2130970135,
        2130970136,
        2130970137,
        2130970138,
        2130970139
    };
    /**
     * One entry, 2130970514, which is also the last entry of STYLEABLE_K1 and STYLEABLE_N2.
     */
    public static int[] STYLEABLE_K4 = new int[] {
        2130970514
    };
    /**
     * Fourteen consecutive values from 2130970347 to 2130970360, following the 2130970346 that
     * ends STYLEABLE_T4; STYLEABLE_g3 then continues from 2130970361.
     */
    public static int[] STYLEABLE_L4 = new int[] {
        2130970347,
        2130970348,
        2130970349,
        2130970350,
        2130970351,
        2130970352,
        2130970353,
        2130970354,
        2130970355,
        2130970356,
        2130970357,
        2130970358,
        2130970359,
        2130970360
    };
    /**
     * Three ascending entries at positions 0 to 2.
     */
    public static int[] STYLEABLE_M4 = new int[] {
        16842754,
        16842994,
        16843087
    };
    /**
     * Twenty-six entries, 2130970299 to 2130970321 and then 2130970323 to 2130970325. Because
     * 2130970322 is stepped over, element i equals 2130970299 plus i only up to index 22, and
     * index 23 gives 2130970323.
     */
    public static int[] STYLEABLE_N4 = new int[] {
        2130970299,
        2130970300,
        2130970301,
        2130970302,
        2130970303,
        2130970304,
        2130970305,
        2130970306,
        2130970307,
        2130970308,
        2130970309,
        2130970310,
        2130970311,
        2130970312,
        2130970313,
        2130970314,
        2130970315,
        2130970316,
        2130970317,
        2130970318,
        2130970319,
        2130970320,
        2130970321,
        2130970323,
        2130970324,
        2130970325
    };
    /**
     * Ten entries: 16842901, then the nine consecutive values 2130970503 to 2130970511 at indices
     * 1 to 9.
     */
    public static int[] STYLEABLE_O4 = new int[] {
        16842901,
        2130970503,
        2130970504,
        2130970505,
        2130970506,
        2130970507,
        2130970508,
        2130970509,
        2130970510,
        2130970511
    };
    /**
     * Sixteen ascending entries at positions 0 to 15. Indices 0 to 5 hold values from 16842901 to
     * 16842907 that skip 16842905.
     */
    public static int[] STYLEABLE_P4 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969227,
        2130969237,
        2130970364,
        2130970396
    };
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] STYLEABLE_Q4 = new int[] {
        2130970392
    };
    /**
     * Sixty-five ascending entries at positions 0 to 64, long enough for every index field in the
     * class.
     */
    public static int[] STYLEABLE_R4 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969180,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969755,
        2130969756,
        2130969757,
        2130969758,
        2130969759,
        2130969776,
        2130969777,
        2130969778,
        2130969784,
        2130969785,
        2130969786,
        2130970113,
        2130970116,
        2130970227,
        2130970228,
        2130970229,
        2130970230,
        2130970231,
        2130970264,
        2130970265,
        2130970266
    };
    /**
     * Three ascending entries, opening with 16842804 like STYLEABLE_p and STYLEABLE_q.
     */
    public static int[] STYLEABLE_S4 = new int[] {
        16842804,
        2130969133,
        2130969134
    };
    /**
     * Twenty consecutive values from 2130970327 to 2130970346, so element i equals 2130970327 plus
     * i; index 19 gives the last.
     */
    public static int[] STYLEABLE_T4 = new int[] {
        2130970327,
        2130970328,
        2130970329,
        2130970330,
        2130970331,
        2130970332,
        2130970333,
        2130970334,
        2130970335,
        2130970336,
        2130970337,
        2130970338,
        2130970339,
        2130970340,
        2130970341,
        2130970342,
        2130970343,
        2130970344,
        2130970345,
        2130970346
    };
    /**
     * Thirty ascending entries at positions 0 to 29. The run 2130968992 to 2130968997 fills
     * indices 5 to 10 here but indices 3 to 8 in STYLEABLE_a, so the same value sits two positions
     * later in this array.
     */
    public static int[] STYLEABLE_o5 = new int[] {
        16842927,
        16843072,
        2130968801,
        2130968956,
        2130968957,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130969472,
        2130969473,
        2130969515,
        2130969572,
        2130969720,
        2130969721,
        2130969782,
        2130970259,
        2130970261,
        2130970262,
        2130970427,
        2130970431,
        2130970432,
        2130970433,
        2130970434,
        2130970435,
        2130970436,
        2130970437,
        2130970438
    };
    /**
     * Seven ascending entries at positions 0 to 6.
     */
    public static int[] STYLEABLE_p5 = new int[] {
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968688
    };
    /**
     * Eleven entries equal to indices 1 to 11 of STYLEABLE_c1, so index i here reads the value at
     * index i plus 1 there; index 0 gives 16843552 and index 10 gives 16843840.
     */
    public static int[] STYLEABLE_q5 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840
    };
    /**
     * Eleven ascending entries at positions 0 to 10.
     */
    public static int[] STYLEABLE_r5 = new int[] {
        16842960,
        2130968678,
        2130968986,
        2130968987,
        2130969115,
        2130969376,
        2130969656,
        2130969760,
        2130970225,
        2130970495,
        2130970497
    };
    /**
     * Seven consecutive values, 2130970527 to 2130970533.
     */
    public static int[] STYLEABLE_s5 = new int[] {
        2130970527,
        2130970528,
        2130970529,
        2130970530,
        2130970531,
        2130970532,
        2130970533
    };
    /**
     * Five ascending entries at positions 0 to 4.
     */
    public static int[] STYLEABLE_t5 = new int[] {
        2130968989,
        2130969813,
        2130969814,
        2130969815,
        2130969816
    };
    /**
     * Ten consecutive values from 2130970516 to 2130970525; index 9 gives the last.
     */
    public static int[] STYLEABLE_u5 = new int[] {
        2130970516,
        2130970517,
        2130970518,
        2130970519,
        2130970520,
        2130970521,
        2130970522,
        2130970523,
        2130970524,
        2130970525
    };
    /**
     * Seven consecutive values, 2130970537 to 2130970543.
     */
    public static int[] STYLEABLE_v5 = new int[] {
        2130970537,
        2130970538,
        2130970539,
        2130970540,
        2130970541,
        2130970542,
        2130970543
    };
    /**
     * Five ascending entries at positions 0 to 4.
     */
    public static int[] STYLEABLE_w5 = new int[] {
        16842752,
        16842970,
        2130969746,
        2130969749,
        2130970407
    };
    /**
     * Three entries, opening with the same value as STYLEABLE_k and STYLEABLE_F1.
     */
    public static int[] STYLEABLE_x5 = new int[] {
        16842964,
        2130968688,
        2130968689
    };
    /**
     * One entry, 16842948, the same value that opens STYLEABLE_J0, STYLEABLE_v0, STYLEABLE_w0,
     * STYLEABLE_y0 and STYLEABLE_i1.
     */
    public static int[] STYLEABLE_y5 = new int[] {
        16842948
    };
    /**
     * Three ascending entries at positions 0 to 2.
     */
    public static int[] STYLEABLE_z5 = new int[] {
        16842960,
        16842994,
        16842995
    };
    /**
     * Six consecutive values, 2130970563 to 2130970568. STYLEABLE_H5 continues at 2130970569 and
     * STYLEABLE_I5 at 2130970593, so the three arrays split the run 2130970563 to 2130970617, 55
     * values, into 6, 24 and 25 entries.
     */
    public static int[] STYLEABLE_A5 = new int[] {
        2130970563,
        2130970564,
        2130970565,
        2130970566,
        2130970567,
        2130970568
    };
    /**
     * Twenty-four consecutive values, so element i equals 2130970569 plus i; index 23, the last,
     * gives 2130970592.
     */
    public static int[] STYLEABLE_H5 = new int[] {
        2130970569,
        2130970570,
        2130970571,
        2130970572,
        2130970573,
        2130970574,
        2130970575,
        2130970576,
        2130970577,
        2130970578,
        2130970579,
        2130970580,
        2130970581,
        2130970582,
        2130970583,
        2130970584,
        2130970585,
        2130970586,
        2130970587,
        2130970588,
        2130970589,
        2130970590,
        2130970591,
        2130970592
    };
    /**
     * Twenty-five consecutive values, so element i equals 2130970593 plus i; index 24 gives
     * 2130970617.
     */
    public static int[] STYLEABLE_I5 = new int[] {
        2130970593,
        2130970594,
        2130970595,
        2130970596,
        2130970597,
        2130970598,
        2130970599,
        2130970600,
        2130970601,
        2130970602,
        2130970603,
        2130970604,
        2130970605,
        2130970606,
        2130970607,
        2130970608,
        2130970609,
        2130970610,
        2130970611,
        2130970612,
        2130970613,
        2130970614,
        2130970615,
        2130970616,
        2130970617
    };
    /**
     * Four ascending entries at positions 0 to 3.
     */
    public static int[] STYLEABLE_J5 = new int[] {
        2130970618,
        2130970673,
        2130970674,
        2130970755
    };
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] STYLEABLE_K5 = new int[] {
        2130970776
    };
    /**
     * Four consecutive values, 2130969353 to 2130969356.
     */
    public static int[] STYLEABLE_L5 = new int[] {
        2130969353,
        2130969354,
        2130969355,
        2130969356
    };
    /**
     * Thirty-four ascending entries at positions 0 to 33. The first four, 16843039, 16843040,
     * 16843071 and 16843072, also sit at indices 9 to 12 of STYLEABLE_v0, so index i here matches
     * index i plus 9 there for i from 0 to 3.
     */
    public static int[] STYLEABLE_M5 = new int[] {
        16843039,
        16843040,
        16843071,
        16843072,
        2130970632,
        2130970633,
        2130970634,
        2130970635,
        2130970636,
        2130970637,
        2130970730,
        2130970733,
        2130970734,
        2130970735,
        2130970736,
        2130970756,
        2130970757,
        2130970758,
        2130970759,
        2130970760,
        2130970761,
        2130970768,
        2130970769,
        2130970770,
        2130970771,
        2130970772,
        2130970777,
        2130970778,
        2130970779,
        2130970789,
        2130970790,
        2130970791,
        2130970792,
        2130970793
    };
    /**
     * STYLEABLE_N5, STYLEABLE_O5 and STYLEABLE_P5 hold one value each, 2130970550, 2130970551 and
     * 2130970552 in turn, so only index 0 is valid in each.
     */
    public static int[] STYLEABLE_N5 = new int[] {
        2130970550
    };
    public static int[] STYLEABLE_O5 = new int[] {
        2130970551
    };
    public static int[] STYLEABLE_P5 = new int[] {
        2130970552
    };
}
