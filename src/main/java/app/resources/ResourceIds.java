/*
 * Holds 71 public static int arrays of attribute ids and, beside many of them, int fields that
 * name positions inside those arrays. Each array lists its ids in ascending order, and no id
 * repeats within one array. A field STYLEABLE_nn_INDEX_k always equals k, so it selects entry k of
 * STYLEABLE_nn and no other. The same id often sits at different positions in different arrays, so
 * an index means something only together with its own array. All of this is static state set when
 * the class initializes; there are no methods and no call order to keep.
 */
package app.resources;

/**
 * Styleable attribute id arrays, each followed by the indices of its entries
 * used when reading the styled attributes.
 */
public final class ResourceIds {

    /**
     * Nine ids with no index fields, so positions 0 through 8 have no names here. A position is
     * just a place in this list, so reordering or inserting an entry changes which id every later
     * position stands for.
     */
    public static int[] STYLEABLE_01 = {16842964, 16843919, 16844096, 2130903500, 2130903534, 2130903840, 2130903841,
            2130903842, 2130904219};

    /**
     * Four ids at positions 0 to 3, likewise with no named positions.
     */
    public static int[] STYLEABLE_02 = {2130904210, 2130904211, 2130904215, 2130904216};

    /**
     * Three ids, each position named by one of the three fields that follow.
     */
    public static int[] STYLEABLE_03 = {2130903836, 2130903837, 2130903838};
    /**
     * With no initializer the field takes Java's default of 0, which is the first position; every
     * INDEX_0 field in the class is declared this way and relies on the same default.
     */
    public static int STYLEABLE_03_INDEX_0;
    public static int STYLEABLE_03_INDEX_1 = 1;
    public static int STYLEABLE_03_INDEX_2 = 2;

    /**
     * Twenty-eight ids with one named field per position, 0 through 27. Tracing one: the first
     * line of the list covers positions 0 to 5, the second 6 to 14, and the third starts at 15, so
     * STYLEABLE_04_INDEX_19 selects 2130903680.
     */
    public static int[] STYLEABLE_04 = {2130903106, 2130903118, 2130903128, 2130903129, 2130903130, 2130903131,
            2130903132, 2130903133, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141,
            2130903142, 2130903143, 2130903144, 2130903145, 2130903680, 2130903681, 2130903763, 2130903931, 2130903935,
            2130904020, 2130904022, 2130904462, 2130904463};
    public static int STYLEABLE_04_INDEX_0;
    public static int STYLEABLE_04_INDEX_1 = 1;
    public static int STYLEABLE_04_INDEX_2 = 2;
    public static int STYLEABLE_04_INDEX_3 = 3;
    public static int STYLEABLE_04_INDEX_4 = 4;
    public static int STYLEABLE_04_INDEX_5 = 5;
    public static int STYLEABLE_04_INDEX_6 = 6;
    public static int STYLEABLE_04_INDEX_7 = 7;
    public static int STYLEABLE_04_INDEX_8 = 8;
    public static int STYLEABLE_04_INDEX_9 = 9;
    public static int STYLEABLE_04_INDEX_10 = 10;
    public static int STYLEABLE_04_INDEX_11 = 11;
    public static int STYLEABLE_04_INDEX_12 = 12;
    public static int STYLEABLE_04_INDEX_13 = 13;
    public static int STYLEABLE_04_INDEX_14 = 14;
    public static int STYLEABLE_04_INDEX_15 = 15;
    public static int STYLEABLE_04_INDEX_16 = 16;
    public static int STYLEABLE_04_INDEX_17 = 17;
    public static int STYLEABLE_04_INDEX_18 = 18;
    public static int STYLEABLE_04_INDEX_19 = 19;
    public static int STYLEABLE_04_INDEX_20 = 20;
    public static int STYLEABLE_04_INDEX_21 = 21;
    public static int STYLEABLE_04_INDEX_22 = 22;
    public static int STYLEABLE_04_INDEX_23 = 23;
    public static int STYLEABLE_04_INDEX_24 = 24;
    public static int STYLEABLE_04_INDEX_25 = 25;
    public static int STYLEABLE_04_INDEX_26 = 26;
    public static int STYLEABLE_04_INDEX_27 = 27;

    /**
     * Sixteen ids and no named positions.
     */
    public static int[] STYLEABLE_05 = {16843065, 2130903665, 2130903704, 2130903707, 2130903712, 2130903946,
            2130904152, 2130904154, 2130904423, 2130904426, 2130904443, 2130904472, 2130904478, 2130904480, 2130904481,
            2130904482};

    /**
     * Seventeen ids with no named positions. The id 2130903126 sits at position 1 here, at 3 in
     * STYLEABLE_08 and at 0 in STYLEABLE_17, which is why an index must always be paired with the
     * array it was written for.
     */
    public static int[] STYLEABLE_06 = {2130903083, 2130903126, 2130903500, 2130903568, 2130903569, 2130903570,
            2130903571, 2130903572, 2130903573, 2130903574, 2130903669, 2130903941, 2130904012, 2130904034, 2130904036,
            2130904037, 2130904101};

    /**
     * Five ids; only positions 0 and 2 get named fields below, and STYLEABLE_07_INDEX_2 selects
     * 2130903726.
     */
    public static int[] STYLEABLE_07 = {16843072, 2130903365, 2130903726, 2130904128, 2130904139};
    public static int STYLEABLE_07_INDEX_0;
    public static int STYLEABLE_07_INDEX_2 = 2;

    /**
     * Twenty-five ids whose first five are also the first five of STYLEABLE_60; the two lists part
     * at position 5, where this one has 2130903153 and that one has 2130903410.
     */
    public static int[] STYLEABLE_08 = {16843039, 16843040, 16843840, 2130903126, 2130903152, 2130903153, 2130903154,
            2130903155, 2130903156, 2130903157, 2130903159, 2130903160, 2130903161, 2130903162, 2130903641, 2130903869,
            2130903870, 2130903871, 2130904034, 2130904036, 2130904037, 2130904041, 2130904128, 2130904139, 2130904151};
    public static int STYLEABLE_08_INDEX_0;
    public static int STYLEABLE_08_INDEX_1 = 1;
    public static int STYLEABLE_08_INDEX_2 = 2;
    public static int STYLEABLE_08_INDEX_3 = 3;
    public static int STYLEABLE_08_INDEX_4 = 4;
    public static int STYLEABLE_08_INDEX_5 = 5;
    public static int STYLEABLE_08_INDEX_6 = 6;
    public static int STYLEABLE_08_INDEX_7 = 7;
    public static int STYLEABLE_08_INDEX_8 = 8;
    public static int STYLEABLE_08_INDEX_9 = 9;
    public static int STYLEABLE_08_INDEX_10 = 10;
    public static int STYLEABLE_08_INDEX_11 = 11;
    public static int STYLEABLE_08_INDEX_12 = 12;
    public static int STYLEABLE_08_INDEX_13 = 13;
    public static int STYLEABLE_08_INDEX_14 = 14;
    public static int STYLEABLE_08_INDEX_15 = 15;
    public static int STYLEABLE_08_INDEX_16 = 16;
    public static int STYLEABLE_08_INDEX_17 = 17;
    public static int STYLEABLE_08_INDEX_18 = 18;
    public static int STYLEABLE_08_INDEX_19 = 19;
    public static int STYLEABLE_08_INDEX_20 = 20;
    public static int STYLEABLE_08_INDEX_21 = 21;
    public static int STYLEABLE_08_INDEX_22 = 22;
    /**
     * Position 24 is the last of the 25 entries, 2130904151; position 23, which holds 2130904139,
     * has no named field.
     */
    public static int STYLEABLE_08_INDEX_24 = 24;

    /**
     * Eleven ids, of which only position 0 is named, selecting 2130903212.
     */
    public static int[] STYLEABLE_09 = {2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217,
            2130903218, 2130903219, 2130903220, 2130903221, 2130903222};
    public static int STYLEABLE_09_INDEX_0;

    /**
     * Forty-two ids at positions 0 to 41; the fields below name every position except 2 and 38.
     */
    public static int[] STYLEABLE_10 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130903232, 2130903233, 2130903237, 2130903238, 2130903241, 2130903242, 2130903243, 2130903245, 2130903246,
            2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903256, 2130903257, 2130903258, 2130903260,
            2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903520, 2130903666,
            2130903684, 2130903689, 2130904104, 2130904128, 2130904139, 2130904157, 2130904343, 2130904358};
    public static int STYLEABLE_10_INDEX_0;
    public static int STYLEABLE_10_INDEX_1 = 1;
    public static int STYLEABLE_10_INDEX_3 = 3;
    public static int STYLEABLE_10_INDEX_4 = 4;
    public static int STYLEABLE_10_INDEX_5 = 5;
    public static int STYLEABLE_10_INDEX_6 = 6;
    public static int STYLEABLE_10_INDEX_7 = 7;
    public static int STYLEABLE_10_INDEX_8 = 8;
    public static int STYLEABLE_10_INDEX_9 = 9;
    public static int STYLEABLE_10_INDEX_10 = 10;
    public static int STYLEABLE_10_INDEX_11 = 11;
    public static int STYLEABLE_10_INDEX_12 = 12;
    public static int STYLEABLE_10_INDEX_13 = 13;
    public static int STYLEABLE_10_INDEX_14 = 14;
    public static int STYLEABLE_10_INDEX_15 = 15;
    public static int STYLEABLE_10_INDEX_16 = 16;
    public static int STYLEABLE_10_INDEX_17 = 17;
    public static int STYLEABLE_10_INDEX_18 = 18;
    public static int STYLEABLE_10_INDEX_19 = 19;
    public static int STYLEABLE_10_INDEX_20 = 20;
    public static int STYLEABLE_10_INDEX_21 = 21;
    public static int STYLEABLE_10_INDEX_22 = 22;
    public static int STYLEABLE_10_INDEX_23 = 23;
    public static int STYLEABLE_10_INDEX_24 = 24;
    public static int STYLEABLE_10_INDEX_25 = 25;
    public static int STYLEABLE_10_INDEX_26 = 26;
    public static int STYLEABLE_10_INDEX_27 = 27;
    public static int STYLEABLE_10_INDEX_28 = 28;
    public static int STYLEABLE_10_INDEX_29 = 29;
    public static int STYLEABLE_10_INDEX_30 = 30;
    public static int STYLEABLE_10_INDEX_31 = 31;
    public static int STYLEABLE_10_INDEX_32 = 32;
    public static int STYLEABLE_10_INDEX_33 = 33;
    public static int STYLEABLE_10_INDEX_34 = 34;
    public static int STYLEABLE_10_INDEX_35 = 35;
    public static int STYLEABLE_10_INDEX_36 = 36;
    public static int STYLEABLE_10_INDEX_37 = 37;
    /**
     * The sequence steps from 37 to 39 because position 38, which holds 2130904139, has no field;
     * position 41 is the final entry, 2130904358.
     */
    public static int STYLEABLE_10_INDEX_39 = 39;
    public static int STYLEABLE_10_INDEX_40 = 40;
    public static int STYLEABLE_10_INDEX_41 = 41;

    /**
     * Seven ids with no named positions; the same holds for the five ids in the next array.
     */
    public static int[] STYLEABLE_11 = {2130903231, 2130903252, 2130903253, 2130903254, 2130904125, 2130904169,
            2130904170};

    public static int[] STYLEABLE_12 = {2130903703, 2130903706, 2130903708, 2130903710, 2130903711};

    /**
     * Two ids, both named by the fields below.
     */
    public static int[] STYLEABLE_13 = {2130903272, 2130903275};
    public static int STYLEABLE_13_INDEX_0;
    public static int STYLEABLE_13_INDEX_1 = 1;

    /**
     * Three ids, all named; the middle entry, 2130903903, is also the single entry of
     * STYLEABLE_52, where it sits at position 0 instead of 1.
     */
    public static int[] STYLEABLE_14 = {2130903273, 2130903903, 2130904126};
    public static int STYLEABLE_14_INDEX_0;
    public static int STYLEABLE_14_INDEX_1 = 1;
    public static int STYLEABLE_14_INDEX_2 = 2;

    /**
     * Thirty-three ids with no named positions.
     */
    public static int[] STYLEABLE_15 = {2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293,
            2130903406, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552,
            2130903553, 2130903554, 2130903555, 2130903567, 2130903636, 2130903934, 2130904112, 2130904114, 2130904220,
            2130904232, 2130904234, 2130904393, 2130904395, 2130904396, 2130904403, 2130904404, 2130904407, 2130904410};

    public static int[] STYLEABLE_16 = {2130903774, 2130903775};

    /**
     * Three ids with no named positions, among them 2130903126 at position 0.
     */
    public static int[] STYLEABLE_17 = {2130903126, 2130904034, 2130904041};

    /**
     * Seven ids and no named positions.
     */
    public static int[] STYLEABLE_18 = {2130903287, 2130903500, 2130903557, 2130903558, 2130903666, 2130904157,
            2130904161};

    /**
     * Two ids, both named; the first, 2130903150, is also the only entry of STYLEABLE_21, so index
     * 0 selects the same id in both arrays.
     */
    public static int[] STYLEABLE_19 = {2130903150, 2130903151};
    public static int STYLEABLE_19_INDEX_0;
    public static int STYLEABLE_19_INDEX_1 = 1;

    /**
     * Seventeen ids with no named positions. The first, 16842766, is also position 0 of
     * STYLEABLE_32, STYLEABLE_33, STYLEABLE_61 and STYLEABLE_69.
     */
    public static int[] STYLEABLE_20 = {16842766, 2130903126, 2130903127, 2130903166, 2130903500, 2130903520,
            2130903575, 2130903576, 2130903666, 2130903682, 2130903933, 2130904077, 2130904104, 2130904128, 2130904139,
            2130904157, 2130904458};

    public static int[] STYLEABLE_21 = {2130903150};
    public static int STYLEABLE_21_INDEX_0;

    /**
     * Five ids, none named; the ids at positions 1 to 4 here reappear at positions 0 to 3 of
     * STYLEABLE_25.
     */
    public static int[] STYLEABLE_22 = {2130903126, 2130903867, 2130903869, 2130903870, 2130903871};

    public static int[] STYLEABLE_23 = {2130903677, 2130903845};

    /**
     * Three ids, each position named.
     */
    public static int[] STYLEABLE_24 = {16843017, 16843264, 2130903638};
    public static int STYLEABLE_24_INDEX_0;
    public static int STYLEABLE_24_INDEX_1 = 1;
    public static int STYLEABLE_24_INDEX_2 = 2;

    /**
     * Nine ids, none named.
     */
    public static int[] STYLEABLE_25 = {2130903867, 2130903869, 2130903870, 2130903871, 2130904034, 2130904036,
            2130904037, 2130904039, 2130904041};

    /**
     * The four arrays starting here hold five, five, five and six ids, none with named positions.
     */
    public static int[] STYLEABLE_26 = {2130903702, 2130903709, 2130904439, 2130904441, 2130904442};

    public static int[] STYLEABLE_27 = {2130903373, 2130903374, 2130903389, 2130903707, 2130903711};

    public static int[] STYLEABLE_28 = {2130903119, 2130903120, 2130903121, 2130903122, 2130903126};

    public static int[] STYLEABLE_29 = {2130903872, 2130903873, 2130903874, 2130903875, 2130903876, 2130903877};

    /**
     * Seven ids with all seven positions named, 0 through 6.
     */
    public static int[] STYLEABLE_30 = {16843296, 16843916, 2130903492, 2130904164, 2130904165, 2130904166,
            2130904167};
    public static int STYLEABLE_30_INDEX_0;
    public static int STYLEABLE_30_INDEX_1 = 1;
    public static int STYLEABLE_30_INDEX_2 = 2;
    public static int STYLEABLE_30_INDEX_3 = 3;
    public static int STYLEABLE_30_INDEX_4 = 4;
    public static int STYLEABLE_30_INDEX_5 = 5;
    public static int STYLEABLE_30_INDEX_6 = 6;

    /**
     * Twenty-four ids; the fields below name every position from 0 to 23 except 20.
     */
    public static int[] STYLEABLE_31 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130903126, 2130903127, 2130903416, 2130903500, 2130903683, 2130903685, 2130903687, 2130903688, 2130903690,
            2130903691, 2130904030, 2130904104, 2130904128, 2130904139, 2130904223, 2130904224, 2130904409};
    public static int STYLEABLE_31_INDEX_0;
    public static int STYLEABLE_31_INDEX_1 = 1;
    public static int STYLEABLE_31_INDEX_2 = 2;
    public static int STYLEABLE_31_INDEX_3 = 3;
    public static int STYLEABLE_31_INDEX_4 = 4;
    public static int STYLEABLE_31_INDEX_5 = 5;
    public static int STYLEABLE_31_INDEX_6 = 6;
    public static int STYLEABLE_31_INDEX_7 = 7;
    public static int STYLEABLE_31_INDEX_8 = 8;
    public static int STYLEABLE_31_INDEX_9 = 9;
    public static int STYLEABLE_31_INDEX_10 = 10;
    public static int STYLEABLE_31_INDEX_11 = 11;
    public static int STYLEABLE_31_INDEX_12 = 12;
    public static int STYLEABLE_31_INDEX_13 = 13;
    public static int STYLEABLE_31_INDEX_14 = 14;
    public static int STYLEABLE_31_INDEX_15 = 15;
    public static int STYLEABLE_31_INDEX_16 = 16;
    public static int STYLEABLE_31_INDEX_17 = 17;
    public static int STYLEABLE_31_INDEX_18 = 18;
    public static int STYLEABLE_31_INDEX_19 = 19;
    /**
     * Position 20, which holds 2130904139, has no field, so the names jump from 19 to 21; position
     * 23 is the last entry, 2130904409.
     */
    public static int STYLEABLE_31_INDEX_21 = 21;
    public static int STYLEABLE_31_INDEX_22 = 22;
    public static int STYLEABLE_31_INDEX_23 = 23;

    /**
     * Six ids, all named; positions 4 and 5 hold 2130904128 and 2130904139, the pair that makes up
     * the whole of STYLEABLE_41.
     */
    public static int[] STYLEABLE_32 = {16842766, 16843027, 2130903199, 2130903714, 2130904128, 2130904139};
    public static int STYLEABLE_32_INDEX_0;
    public static int STYLEABLE_32_INDEX_1 = 1;
    public static int STYLEABLE_32_INDEX_2 = 2;
    public static int STYLEABLE_32_INDEX_3 = 3;
    public static int STYLEABLE_32_INDEX_4 = 4;
    public static int STYLEABLE_32_INDEX_5 = 5;

    /**
     * Eight ids with named positions 0, 2, 4 and 7 only; STYLEABLE_33_INDEX_7 selects the last
     * entry, 2130904170.
     */
    public static int[] STYLEABLE_33 = {16842766, 16843027, 2130903230, 2130903714, 2130904125, 2130904128,
            2130904139, 2130904170};
    public static int STYLEABLE_33_INDEX_0;
    public static int STYLEABLE_33_INDEX_2 = 2;
    public static int STYLEABLE_33_INDEX_4 = 4;
    public static int STYLEABLE_33_INDEX_7 = 7;

    /**
     * Eleven ids; the named positions start at 1, so neither position 0 nor position 6 has a
     * field, and STYLEABLE_34_INDEX_1 selects 2130903126.
     */
    public static int[] STYLEABLE_34 = {16843277, 2130903126, 2130903446, 2130903447, 2130903448, 2130903449,
            2130904018, 2130904088, 2130904494, 2130904495, 2130904496};
    public static int STYLEABLE_34_INDEX_1 = 1;
    public static int STYLEABLE_34_INDEX_2 = 2;
    public static int STYLEABLE_34_INDEX_3 = 3;
    public static int STYLEABLE_34_INDEX_4 = 4;
    public static int STYLEABLE_34_INDEX_5 = 5;
    public static int STYLEABLE_34_INDEX_7 = 7;
    public static int STYLEABLE_34_INDEX_8 = 8;
    public static int STYLEABLE_34_INDEX_9 = 9;
    public static int STYLEABLE_34_INDEX_10 = 10;

    /**
     * Ten ids, with all ten positions named.
     */
    public static int[] STYLEABLE_35 = {16843191, 16843192, 16843193, 16843194, 2130903723, 2130903737, 2130903738,
            2130903745, 2130903746, 2130903751};
    public static int STYLEABLE_35_INDEX_0;
    public static int STYLEABLE_35_INDEX_1 = 1;
    public static int STYLEABLE_35_INDEX_2 = 2;
    public static int STYLEABLE_35_INDEX_3 = 3;
    public static int STYLEABLE_35_INDEX_4 = 4;
    public static int STYLEABLE_35_INDEX_5 = 5;
    public static int STYLEABLE_35_INDEX_6 = 6;
    public static int STYLEABLE_35_INDEX_7 = 7;
    public static int STYLEABLE_35_INDEX_8 = 8;
    public static int STYLEABLE_35_INDEX_9 = 9;

    /**
     * Thirteen ids, none named.
     */
    public static int[] STYLEABLE_36 = {16843237, 2130903207, 2130903232, 2130903234, 2130903235, 2130903236,
            2130903237, 2130904104, 2130904128, 2130904139, 2130904212, 2130904223, 2130904224};

    /**
     * Eleven ids; every position except 5 is named, and position 5 holds 2130903202.
     */
    public static int[] STYLEABLE_37 = {16843015, 2130903191, 2130903193, 2130903195, 2130903196, 2130903202,
            2130903223, 2130903239, 2130903522, 2130903529, 2130904460};
    public static int STYLEABLE_37_INDEX_0;
    public static int STYLEABLE_37_INDEX_1 = 1;
    public static int STYLEABLE_37_INDEX_2 = 2;
    public static int STYLEABLE_37_INDEX_3 = 3;
    public static int STYLEABLE_37_INDEX_4 = 4;
    public static int STYLEABLE_37_INDEX_6 = 6;
    public static int STYLEABLE_37_INDEX_7 = 7;
    public static int STYLEABLE_37_INDEX_8 = 8;
    public static int STYLEABLE_37_INDEX_9 = 9;
    public static int STYLEABLE_37_INDEX_10 = 10;

    /**
     * Two ids, no named positions.
     */
    public static int[] STYLEABLE_38 = {2130904213, 2130904214};

    /**
     * Five ids; positions 0 to 3 are named, and the last entry, 2130903765 at position 4, has no
     * field.
     */
    public static int[] STYLEABLE_39 = {2130903465, 2130903467, 2130903468, 2130903470, 2130903765};
    public static int STYLEABLE_39_INDEX_0;
    public static int STYLEABLE_39_INDEX_1 = 1;
    public static int STYLEABLE_39_INDEX_2 = 2;
    public static int STYLEABLE_39_INDEX_3 = 3;

    /**
     * Both ids also appear in STYLEABLE_37, at positions 5 and 10 there against 0 and 1 here, so
     * STYLEABLE_40_INDEX_1 and STYLEABLE_37_INDEX_10 reach the same id through different arrays.
     */
    public static int[] STYLEABLE_40 = {2130903202, 2130904460};
    public static int STYLEABLE_40_INDEX_0;
    public static int STYLEABLE_40_INDEX_1 = 1;

    /**
     * The two ids here, 2130904128 and 2130904139, recur in many other arrays, for example at
     * positions 22 and 23 of STYLEABLE_08 and at 63 and 64 of STYLEABLE_69.
     */
    public static int[] STYLEABLE_41 = {2130904128, 2130904139};
    public static int STYLEABLE_41_INDEX_0;
    public static int STYLEABLE_41_INDEX_1 = 1;

    /**
     * Two ids, both named.
     */
    public static int[] STYLEABLE_42 = {2130903443, 2130904222};
    public static int STYLEABLE_42_INDEX_0;
    public static int STYLEABLE_42_INDEX_1 = 1;

    /**
     * Seven ids, none named.
     */
    public static int[] STYLEABLE_43 = {2130904368, 2130904369, 2130904370, 2130904371, 2130904428, 2130904429,
            2130904430};

    /**
     * Five ids, all named.
     */
    public static int[] STYLEABLE_44 = {16843958, 16844144, 16844159, 2130903634, 2130903844};
    public static int STYLEABLE_44_INDEX_0;
    public static int STYLEABLE_44_INDEX_1 = 1;
    public static int STYLEABLE_44_INDEX_2 = 2;
    public static int STYLEABLE_44_INDEX_3 = 3;
    public static int STYLEABLE_44_INDEX_4 = 4;

    /**
     * Three ids, all named; 16844159 and 2130903844 are at positions 1 and 2 here but at 2 and 4
     * in STYLEABLE_44.
     */
    public static int[] STYLEABLE_45 = {16842804, 16844159, 2130903844};
    public static int STYLEABLE_45_INDEX_0;
    public static int STYLEABLE_45_INDEX_1 = 1;
    public static int STYLEABLE_45_INDEX_2 = 2;

    /**
     * Three ids, none named.
     */
    public static int[] STYLEABLE_46 = {2130903126, 2130903274, 2130903754};

    /**
     * Five ids, all named.
     */
    public static int[] STYLEABLE_47 = {2130903864, 2130903866, 2130904012, 2130904233, 2130904394};
    public static int STYLEABLE_47_INDEX_0;
    public static int STYLEABLE_47_INDEX_1 = 1;
    public static int STYLEABLE_47_INDEX_2 = 2;
    public static int STYLEABLE_47_INDEX_3 = 3;
    public static int STYLEABLE_47_INDEX_4 = 4;

    /**
     * Twelve ids, all named; STYLEABLE_48_INDEX_11 selects the last, 2130904128.
     */
    public static int[] STYLEABLE_48 = {16843093, 16843097, 16843173, 2130903535, 2130903536, 2130903537, 2130903538,
            2130903539, 2130903542, 2130903556, 2130903868, 2130904128};
    public static int STYLEABLE_48_INDEX_0;
    public static int STYLEABLE_48_INDEX_1 = 1;
    public static int STYLEABLE_48_INDEX_2 = 2;
    public static int STYLEABLE_48_INDEX_3 = 3;
    public static int STYLEABLE_48_INDEX_4 = 4;
    public static int STYLEABLE_48_INDEX_5 = 5;
    public static int STYLEABLE_48_INDEX_6 = 6;
    public static int STYLEABLE_48_INDEX_7 = 7;
    public static int STYLEABLE_48_INDEX_8 = 8;
    public static int STYLEABLE_48_INDEX_9 = 9;
    public static int STYLEABLE_48_INDEX_10 = 10;
    public static int STYLEABLE_48_INDEX_11 = 11;

    /**
     * Twenty-four ids, each position from 0 to 23 named.
     */
    public static int[] STYLEABLE_49 = {2130903079, 2130903126, 2130903500, 2130903678, 2130903679, 2130903686,
            2130903721, 2130903722, 2130903724, 2130903727, 2130903729, 2130903730, 2130903734, 2130903735, 2130903736,
            2130903748, 2130903749, 2130903750, 2130903751, 2130903758, 2130903759, 2130903762, 2130903938, 2130903940};
    public static int STYLEABLE_49_INDEX_0;
    public static int STYLEABLE_49_INDEX_1 = 1;
    public static int STYLEABLE_49_INDEX_2 = 2;
    public static int STYLEABLE_49_INDEX_3 = 3;
    public static int STYLEABLE_49_INDEX_4 = 4;
    public static int STYLEABLE_49_INDEX_5 = 5;
    public static int STYLEABLE_49_INDEX_6 = 6;
    public static int STYLEABLE_49_INDEX_7 = 7;
    public static int STYLEABLE_49_INDEX_8 = 8;
    public static int STYLEABLE_49_INDEX_9 = 9;
    public static int STYLEABLE_49_INDEX_10 = 10;
    public static int STYLEABLE_49_INDEX_11 = 11;
    public static int STYLEABLE_49_INDEX_12 = 12;
    public static int STYLEABLE_49_INDEX_13 = 13;
    public static int STYLEABLE_49_INDEX_14 = 14;
    public static int STYLEABLE_49_INDEX_15 = 15;
    public static int STYLEABLE_49_INDEX_16 = 16;
    public static int STYLEABLE_49_INDEX_17 = 17;
    public static int STYLEABLE_49_INDEX_18 = 18;
    public static int STYLEABLE_49_INDEX_19 = 19;
    public static int STYLEABLE_49_INDEX_20 = 20;
    public static int STYLEABLE_49_INDEX_21 = 21;
    public static int STYLEABLE_49_INDEX_22 = 22;
    public static int STYLEABLE_49_INDEX_23 = 23;

    /**
     * Eighteen ids, none named.
     */
    public static int[] STYLEABLE_50 = {2130903286, 2130903398, 2130903534, 2130903541, 2130903543, 2130903544,
            2130903658, 2130903659, 2130903732, 2130903744, 2130903942, 2130904034, 2130904039, 2130904041, 2130904115,
            2130904128, 2130904139, 2130904230};

    /**
     * Thirty-eight ids; the fields below name positions 1 to 29 and 32 to 37, which leaves 0, 30
     * and 31 without names.
     */
    public static int[] STYLEABLE_51 = {16842931, 16842964, 16842973, 16843039, 2130903169, 2130903467, 2130903468,
            2130903490, 2130903500, 2130903517, 2130903658, 2130903722, 2130903725, 2130903728, 2130903729, 2130903730,
            2130903731, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743,
            2130903747, 2130903749, 2130903751, 2130903752, 2130903940, 2130904128, 2130904139, 2130904207, 2130904226,
            2130904227, 2130904228, 2130904229, 2130904418};
    public static int STYLEABLE_51_INDEX_1 = 1;
    public static int STYLEABLE_51_INDEX_2 = 2;
    public static int STYLEABLE_51_INDEX_3 = 3;
    public static int STYLEABLE_51_INDEX_4 = 4;
    public static int STYLEABLE_51_INDEX_5 = 5;
    public static int STYLEABLE_51_INDEX_6 = 6;
    public static int STYLEABLE_51_INDEX_7 = 7;
    public static int STYLEABLE_51_INDEX_8 = 8;
    public static int STYLEABLE_51_INDEX_9 = 9;
    public static int STYLEABLE_51_INDEX_10 = 10;
    public static int STYLEABLE_51_INDEX_11 = 11;
    public static int STYLEABLE_51_INDEX_12 = 12;
    public static int STYLEABLE_51_INDEX_13 = 13;
    public static int STYLEABLE_51_INDEX_14 = 14;
    public static int STYLEABLE_51_INDEX_15 = 15;
    public static int STYLEABLE_51_INDEX_16 = 16;
    public static int STYLEABLE_51_INDEX_17 = 17;
    public static int STYLEABLE_51_INDEX_18 = 18;
    public static int STYLEABLE_51_INDEX_19 = 19;
    public static int STYLEABLE_51_INDEX_20 = 20;
    public static int STYLEABLE_51_INDEX_21 = 21;
    public static int STYLEABLE_51_INDEX_22 = 22;
    public static int STYLEABLE_51_INDEX_23 = 23;
    public static int STYLEABLE_51_INDEX_24 = 24;
    public static int STYLEABLE_51_INDEX_25 = 25;
    public static int STYLEABLE_51_INDEX_26 = 26;
    public static int STYLEABLE_51_INDEX_27 = 27;
    public static int STYLEABLE_51_INDEX_28 = 28;
    public static int STYLEABLE_51_INDEX_29 = 29;
    /**
     * The jump from 29 to 32 skips positions 30 and 31, which hold 2130904128 and 2130904139;
     * position 37 is the final entry, 2130904418.
     */
    public static int STYLEABLE_51_INDEX_32 = 32;
    public static int STYLEABLE_51_INDEX_33 = 33;
    public static int STYLEABLE_51_INDEX_34 = 34;
    public static int STYLEABLE_51_INDEX_35 = 35;
    public static int STYLEABLE_51_INDEX_36 = 36;
    public static int STYLEABLE_51_INDEX_37 = 37;

    public static int[] STYLEABLE_52 = {2130903903};
    public static int STYLEABLE_52_INDEX_0;

    /**
     * Two ids, none named; each of the two arrays after it holds one id and names position 0.
     */
    public static int[] STYLEABLE_53 = {2130903947, 2130904461};

    public static int[] STYLEABLE_54 = {2130903715};
    public static int STYLEABLE_54_INDEX_0;

    public static int[] STYLEABLE_55 = {2130903158};
    public static int STYLEABLE_55_INDEX_0;

    /**
     * Seventeen ids, none named.
     */
    public static int[] STYLEABLE_56 = {16842804, 16843039, 16843087, 16843088, 2130903126, 2130903451, 2130903454,
            2130903500, 2130903637, 2130903667, 2130903840, 2130903841, 2130904012, 2130904223, 2130904224, 2130904340,
            2130904392};

    /**
     * Twenty-nine ids, none named.
     */
    public static int[] STYLEABLE_57 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130903094, 2130903095, 2130903109, 2130903116, 2130903126, 2130903276, 2130903364, 2130903453, 2130903642,
            2130903658, 2130903667, 2130903692, 2130903767, 2130904084, 2130904085, 2130904116, 2130904117, 2130904118,
            2130904231, 2130904241, 2130904459, 2130904470};

    /**
     * Ten ids, all named, 0 through 9.
     */
    public static int[] STYLEABLE_58 = {2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903417,
            2130903418, 2130903419, 2130903420, 2130903421};
    public static int STYLEABLE_58_INDEX_0;
    public static int STYLEABLE_58_INDEX_1 = 1;
    public static int STYLEABLE_58_INDEX_2 = 2;
    public static int STYLEABLE_58_INDEX_3 = 3;
    public static int STYLEABLE_58_INDEX_4 = 4;
    public static int STYLEABLE_58_INDEX_5 = 5;
    public static int STYLEABLE_58_INDEX_6 = 6;
    public static int STYLEABLE_58_INDEX_7 = 7;
    public static int STYLEABLE_58_INDEX_8 = 8;
    public static int STYLEABLE_58_INDEX_9 = 9;

    /**
     * Eleven ids, none named.
     */
    public static int[] STYLEABLE_59 = {2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404,
            2130903405, 2130904128, 2130904139, 2130904223, 2130904224};

    /**
     * Eight ids; fields name positions 2 to 6 only, so STYLEABLE_60_INDEX_2 selects 16843840 and
     * STYLEABLE_60_INDEX_6 selects 2130904128, while positions 0, 1 and 7 have no names.
     */
    public static int[] STYLEABLE_60 = {16843039, 16843040, 16843840, 2130903126, 2130903152, 2130903410, 2130904128,
            2130904139};
    public static int STYLEABLE_60_INDEX_2 = 2;
    public static int STYLEABLE_60_INDEX_3 = 3;
    public static int STYLEABLE_60_INDEX_4 = 4;
    public static int STYLEABLE_60_INDEX_5 = 5;
    public static int STYLEABLE_60_INDEX_6 = 6;

    /**
     * Forty-one ids, the largest array in the class with no named position.
     */
    public static int[] STYLEABLE_61 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903224,
            2130903656, 2130903657, 2130903757, 2130903760, 2130903948, 2130904365, 2130904366, 2130904367, 2130904372,
            2130904373, 2130904374, 2130904378, 2130904379, 2130904380, 2130904381, 2130904382, 2130904386, 2130904387,
            2130904388, 2130904389, 2130904423, 2130904424, 2130904425, 2130904427, 2130904431, 2130904432, 2130904433,
            2130904434, 2130904435, 2130904436, 2130904437, 2130904438, 2130904440, 2130904442};

    /**
     * Three ids, none named.
     */
    public static int[] STYLEABLE_62 = {2130904173, 2130904174, 2130904175};

    /**
     * Ten ids, all named.
     */
    public static int[] STYLEABLE_63 = {16843039, 2130903077, 2130903098, 2130903123, 2130903126, 2130903127,
            2130903500, 2130903929, 2130904128, 2130904139};
    public static int STYLEABLE_63_INDEX_0;
    public static int STYLEABLE_63_INDEX_1 = 1;
    public static int STYLEABLE_63_INDEX_2 = 2;
    public static int STYLEABLE_63_INDEX_3 = 3;
    public static int STYLEABLE_63_INDEX_4 = 4;
    public static int STYLEABLE_63_INDEX_5 = 5;
    public static int STYLEABLE_63_INDEX_6 = 6;
    public static int STYLEABLE_63_INDEX_7 = 7;
    public static int STYLEABLE_63_INDEX_8 = 8;
    public static int STYLEABLE_63_INDEX_9 = 9;

    /**
     * A single id, named at position 0; the next array also holds one id, 2130904460, but has no
     * named position.
     */
    public static int[] STYLEABLE_64 = {2130904483};
    public static int STYLEABLE_64_INDEX_0;

    public static int[] STYLEABLE_65 = {2130904460};

    /**
     * Three ids, none named.
     */
    public static int[] STYLEABLE_66 = {16842754, 16842994, 16843087};

    /**
     * Twenty-seven ids, all named. The ids mostly rise by one but skip 2130904269 and 2130904272,
     * so a position cannot be worked out from an id's value: STYLEABLE_67_INDEX_22 selects
     * 2130904270, not 2130904247 plus 22.
     */
    public static int[] STYLEABLE_67 = {2130904247, 2130904248, 2130904249, 2130904250, 2130904251, 2130904252,
            2130904253, 2130904254, 2130904255, 2130904256, 2130904257, 2130904258, 2130904259, 2130904260, 2130904261,
            2130904262, 2130904263, 2130904264, 2130904265, 2130904266, 2130904267, 2130904268, 2130904270, 2130904271,
            2130904273, 2130904274, 2130904275};
    public static int STYLEABLE_67_INDEX_0;
    public static int STYLEABLE_67_INDEX_1 = 1;
    public static int STYLEABLE_67_INDEX_2 = 2;
    public static int STYLEABLE_67_INDEX_3 = 3;
    public static int STYLEABLE_67_INDEX_4 = 4;
    public static int STYLEABLE_67_INDEX_5 = 5;
    public static int STYLEABLE_67_INDEX_6 = 6;
    public static int STYLEABLE_67_INDEX_7 = 7;
    public static int STYLEABLE_67_INDEX_8 = 8;
    public static int STYLEABLE_67_INDEX_9 = 9;
    public static int STYLEABLE_67_INDEX_10 = 10;
    public static int STYLEABLE_67_INDEX_11 = 11;
    public static int STYLEABLE_67_INDEX_12 = 12;
    public static int STYLEABLE_67_INDEX_13 = 13;
    public static int STYLEABLE_67_INDEX_14 = 14;
    public static int STYLEABLE_67_INDEX_15 = 15;
    public static int STYLEABLE_67_INDEX_16 = 16;
    public static int STYLEABLE_67_INDEX_17 = 17;
    public static int STYLEABLE_67_INDEX_18 = 18;
    public static int STYLEABLE_67_INDEX_19 = 19;
    public static int STYLEABLE_67_INDEX_20 = 20;
    public static int STYLEABLE_67_INDEX_21 = 21;
    public static int STYLEABLE_67_INDEX_22 = 22;
    public static int STYLEABLE_67_INDEX_23 = 23;
    public static int STYLEABLE_67_INDEX_24 = 24;
    public static int STYLEABLE_67_INDEX_25 = 25;
    public static int STYLEABLE_67_INDEX_26 = 26;

    /**
     * A single id, named at position 0.
     */
    public static int[] STYLEABLE_68 = {2130904348};
    public static int STYLEABLE_68_INDEX_0;

    /**
     * Seventy-five ids, the longest array here; the fields below name positions 0 to 62 and 65 to
     * 74.
     */
    public static int[] STYLEABLE_69 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182,
            2130903183, 2130903184, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903430,
            2130903431, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516,
            2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903530, 2130903531, 2130903540,
            2130903661, 2130903662, 2130903663, 2130903664, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674,
            2130904045, 2130904046, 2130904047, 2130904048, 2130904049, 2130904059, 2130904060, 2130904061, 2130904073,
            2130904074, 2130904075, 2130904128, 2130904139, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204,
            2130904205, 2130904206, 2130904238, 2130904239, 2130904240};
    public static int STYLEABLE_69_INDEX_0;
    public static int STYLEABLE_69_INDEX_1 = 1;
    public static int STYLEABLE_69_INDEX_2 = 2;
    public static int STYLEABLE_69_INDEX_3 = 3;
    public static int STYLEABLE_69_INDEX_4 = 4;
    public static int STYLEABLE_69_INDEX_5 = 5;
    public static int STYLEABLE_69_INDEX_6 = 6;
    public static int STYLEABLE_69_INDEX_7 = 7;
    public static int STYLEABLE_69_INDEX_8 = 8;
    public static int STYLEABLE_69_INDEX_9 = 9;
    public static int STYLEABLE_69_INDEX_10 = 10;
    public static int STYLEABLE_69_INDEX_11 = 11;
    public static int STYLEABLE_69_INDEX_12 = 12;
    public static int STYLEABLE_69_INDEX_13 = 13;
    public static int STYLEABLE_69_INDEX_14 = 14;
    public static int STYLEABLE_69_INDEX_15 = 15;
    public static int STYLEABLE_69_INDEX_16 = 16;
    public static int STYLEABLE_69_INDEX_17 = 17;
    public static int STYLEABLE_69_INDEX_18 = 18;
    public static int STYLEABLE_69_INDEX_19 = 19;
    public static int STYLEABLE_69_INDEX_20 = 20;
    public static int STYLEABLE_69_INDEX_21 = 21;
    public static int STYLEABLE_69_INDEX_22 = 22;
    public static int STYLEABLE_69_INDEX_23 = 23;
    public static int STYLEABLE_69_INDEX_24 = 24;
    public static int STYLEABLE_69_INDEX_25 = 25;
    public static int STYLEABLE_69_INDEX_26 = 26;
    public static int STYLEABLE_69_INDEX_27 = 27;
    public static int STYLEABLE_69_INDEX_28 = 28;
    public static int STYLEABLE_69_INDEX_29 = 29;
    public static int STYLEABLE_69_INDEX_30 = 30;
    public static int STYLEABLE_69_INDEX_31 = 31;
    public static int STYLEABLE_69_INDEX_32 = 32;
    public static int STYLEABLE_69_INDEX_33 = 33;
    public static int STYLEABLE_69_INDEX_34 = 34;
    public static int STYLEABLE_69_INDEX_35 = 35;
    public static int STYLEABLE_69_INDEX_36 = 36;
    public static int STYLEABLE_69_INDEX_37 = 37;
    public static int STYLEABLE_69_INDEX_38 = 38;
    public static int STYLEABLE_69_INDEX_39 = 39;
    public static int STYLEABLE_69_INDEX_40 = 40;
    public static int STYLEABLE_69_INDEX_41 = 41;
    public static int STYLEABLE_69_INDEX_42 = 42;
    public static int STYLEABLE_69_INDEX_43 = 43;
    public static int STYLEABLE_69_INDEX_44 = 44;
    public static int STYLEABLE_69_INDEX_45 = 45;
    public static int STYLEABLE_69_INDEX_46 = 46;
    public static int STYLEABLE_69_INDEX_47 = 47;
    public static int STYLEABLE_69_INDEX_48 = 48;
    public static int STYLEABLE_69_INDEX_49 = 49;
    public static int STYLEABLE_69_INDEX_50 = 50;
    public static int STYLEABLE_69_INDEX_51 = 51;
    public static int STYLEABLE_69_INDEX_52 = 52;
    public static int STYLEABLE_69_INDEX_53 = 53;
    public static int STYLEABLE_69_INDEX_54 = 54;
    public static int STYLEABLE_69_INDEX_55 = 55;
    public static int STYLEABLE_69_INDEX_56 = 56;
    public static int STYLEABLE_69_INDEX_57 = 57;
    public static int STYLEABLE_69_INDEX_58 = 58;
    public static int STYLEABLE_69_INDEX_59 = 59;
    public static int STYLEABLE_69_INDEX_60 = 60;
    public static int STYLEABLE_69_INDEX_61 = 61;
    public static int STYLEABLE_69_INDEX_62 = 62;
    /**
     * Positions 63 and 64, which hold 2130904128 and 2130904139, have no fields, so the names jump
     * from 62 to 65; position 74, 2130904240, is the last entry.
     */
    public static int STYLEABLE_69_INDEX_65 = 65;
    public static int STYLEABLE_69_INDEX_66 = 66;
    public static int STYLEABLE_69_INDEX_67 = 67;
    public static int STYLEABLE_69_INDEX_68 = 68;
    public static int STYLEABLE_69_INDEX_69 = 69;
    public static int STYLEABLE_69_INDEX_70 = 70;
    public static int STYLEABLE_69_INDEX_71 = 71;
    public static int STYLEABLE_69_INDEX_72 = 72;
    public static int STYLEABLE_69_INDEX_73 = 73;
    public static int STYLEABLE_69_INDEX_74 = 74;

    /**
     * Three ids, all named; the first, 16842804, is also position 0 of STYLEABLE_10, STYLEABLE_45,
     * STYLEABLE_56, STYLEABLE_57 and STYLEABLE_71.
     */
    public static int[] STYLEABLE_70 = {16842804, 2130903518, 2130903519};
    public static int STYLEABLE_70_INDEX_0;
    public static int STYLEABLE_70_INDEX_1 = 1;
    public static int STYLEABLE_70_INDEX_2 = 2;

    /**
     * Nine ids, none named, and the last array in the class.
     */
    public static int[] STYLEABLE_71 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130903126, 2130904156};
}
