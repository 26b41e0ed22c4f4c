/*
 * Declares fixed int data and no methods: int arrays named ATTRS_ and scalar ints named RES_. The
 * array values fall in two bands, one around 16.84 million and one around 2.131 billion. The RES_
 * values run from 0 to 73. Nothing in the class reads, checks or relates these values to each
 * other. Every field is assigned once during class initialization, in declaration order, and is
 * then shared by all readers. None is final, so a write from any class replaces a value for every
 * later read, and array elements can be changed in place.
 */
package app.resources2;

/**
 * The class is abstract, so `new` cannot create it, and every member is static and reached as
 * ResourceIds.NAME. The first read of any field runs class initialization. That allocates every
 * array below before the read returns, so the first access pays for the whole table.
 */
public abstract class ResourceIds {
    /**
     * Holds 29 values, all from the upper band and in ascending order. The run 2130968959 to
     * 2130968964 and the later values 2130969482, 2130969699, 2130969862 and 2130970009 also
     * appear in ATTRS_R9. Each array literal carries its own copy, so editing a number here leaves
     * ATTRS_R9 unchanged.
     */
    public static int[] ATTRS_a = new int[]{2130968702, 2130968714, 2130968715, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969046, 2130969072, 2130969073, 2130969117, 2130969270, 2130969278, 2130969285, 2130969286, 2130969290, 2130969310, 2130969334, 2130969482, 2130969641, 2130969699, 2130969714, 2130969715, 2130969862, 2130969866, 2130970009, 2130970023};
    /**
     * Has length one, so index 0 is the only valid index and any other index throws
     * ArrayIndexOutOfBoundsException. Its value, 16842931, is also the first element of ATTRS_P2,
     * ATTRS_S5 and ATTRS_w3.
     */
    public static int[] ATTRS_b = new int[]{16842931};
    /**
     * Its single value also opens ATTRS_T0, which follows it with 16843072. The two fields still
     * point at distinct array objects.
     */
    public static int[] ATTRS_c = new int[]{16843071};
    /**
     * Has zero length. A loop over it runs zero times, but reading index 0 throws
     * ArrayIndexOutOfBoundsException. ATTRS_z is built by its own `new int[0]`, so the two are
     * equal by Arrays.equals yet not `==`.
     */
    public static int[] ATTRS_d = new int[0];
    /**
     * Five of its six values, all but 2130968872, also occur in ATTRS_a and in the same relative
     * order. The two arrays overlap, but neither contains the other.
     */
    public static int[] ATTRS_e = new int[]{2130968702, 2130968714, 2130968872, 2130969270, 2130969866, 2130970023};
    public static int[] ATTRS_f = new int[]{2130969161, 2130969317};
    /**
     * One lower-band value, 16842994, comes before seven upper-band values in ascending order. The
     * same 16842994 sits in the middle of ATTRS_ia and ATTRS_z7.
     */
    public static int[] ATTRS_g = new int[]{16842994, 2130968782, 2130968785, 2130969469, 2130969470, 2130969636, 2130969795, 2130969803};
    /**
     * Holds the same six values in the same order as ATTRS_t7. Each field still holds a separate
     * object, so Arrays.equals on the pair is true while `==` is false. Changing an element of one
     * does not change the other.
     */
    public static int[] ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is shared with ATTRS_j, where it comes first, and with the one-element ATTRS_u7.
     */
    public static int[] ATTRS_i = new int[]{16842960, 16843161};
    public static int[] ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Three lower-band values precede six upper-band ones. Its first upper value, 2130969117, also
     * occurs in ATTRS_a, ATTRS_T2, ATTRS_X2 and ATTRS_O3, and it is the only content of ATTRS_S2.
     */
    public static int[] ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130969117, 2130969162, 2130969456, 2130969457, 2130969458, 2130969851};
    /**
     * The four values form two adjacent pairs, 2130969842–2130969843 and 2130969847–2130969848.
     * ATTRS_f5 holds exactly the two values between them, 2130969845 and 2130969846.
     */
    public static int[] ATTRS_u = new int[]{2130969842, 2130969843, 2130969847, 2130969848};
    /**
     * Three consecutive values, so each element equals 2130969451 plus its index; index 2 gives
     * 2130969453.
     */
    public static int[] ATTRS_v = new int[]{2130969451, 2130969452, 2130969453};
    /**
     * Like ATTRS_d it has length 0, so a reader must check length before touching index 0.
     */
    public static int[] ATTRS_z = new int[0];
    public static int[] ATTRS_A = new int[]{16843033, 2130969829, 2130970006, 2130970007};
    /**
     * The upper values 2130970000 to 2130970002 are consecutive. The lower value 16843074 also
     * appears in ATTRS_w7.
     */
    public static int[] ATTRS_B = new int[]{16843074, 2130970000, 2130970001, 2130970002};
    /**
     * All seven values are from the lower band. 16842804 also opens ATTRS_D, ATTRS_Y0, ATTRS_N9,
     * ATTRS_S9, ATTRS_h6, ATTRS_i6 and ATTRS_s5.
     */
    public static int[] ATTRS_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * A lone lower-band value, 16842804, is followed by 21 upper-band values that include the run
     * 2130968695 to 2130968699.
     */
    public static int[] ATTRS_D = new int[]{16842804, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130969092, 2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969103, 2130969105, 2130969121, 2130969197, 2130969235, 2130969245, 2130969363, 2130969462, 2130969912, 2130969967};
    /**
     * Two lower-band values come first, then more than a hundred upper-band values, mostly in
     * consecutive runs such as 2130968582 to 2130968594 and 2130970102 to 2130970111. Inserting or
     * removing one entry shifts the position of every later value, so any access by position
     * depends on this exact order.
     */
    public static int[] ATTRS_E = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968620, 2130968665, 2130968666, 2130968667, 2130968668, 2130968693, 2130968755, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968787, 2130968788, 2130968817, 2130968829, 2130968885, 2130968886, 2130968887, 2130968889, 2130968890, 2130968891, 2130968892, 2130968917, 2130968919, 2130968941, 2130968974, 2130969068, 2130969069, 2130969070, 2130969078, 2130969083, 2130969110, 2130969111, 2130969114, 2130969115, 2130969116, 2130969285, 2130969304, 2130969465, 2130969466, 2130969467, 2130969468, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969670, 2130969671, 2130969672, 2130969698, 2130969700, 2130969723, 2130969726, 2130969727, 2130969728, 2130969758, 2130969763, 2130969764, 2130969765, 2130969813, 2130969814, 2130969874, 2130969935, 2130969937, 2130969938, 2130969939, 2130969941, 2130969942, 2130969943, 2130969944, 2130969955, 2130969956, 2130970026, 2130970027, 2130970029, 2130970030, 2130970071, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111};
    /**
     * All values are upper band. The run from 2130968718 to 2130968734 skips only 2130968723.
     */
    public static int[] ATTRS_F = new int[]{2130968691, 2130968703, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130969287, 2130969288, 2130969362, 2130969565, 2130969570, 2130969648, 2130969650, 2130970069, 2130970070};
    public static int[] ATTRS_h0 = new int[]{16843065, 2130969275, 2130969311, 2130969316, 2130969580, 2130969784, 2130969786, 2130970038, 2130970041, 2130970048};
    /**
     * The seven consecutive values 2130969180 through 2130969186 sit in the middle. The trio
     * 2130969662, 2130969664 and 2130969665 near the end also appears together in ATTRS_t0 and
     * ATTRS_o3.
     */
    public static int[] ATTRS_r0 = new int[]{2130968625, 2130968716, 2130969117, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969279, 2130969575, 2130969640, 2130969662, 2130969664, 2130969665, 2130969738};
    public static int[] ATTRS_s0 = new int[]{16843072, 2130968949, 2130969328, 2130969771, 2130969779};
    /**
     * Contains every value of ATTRS_o3 except 2130969667. ATTRS_v6 starts with the same five
     * values as this array, 16843039, 16843040, 16843840, 2130968716 and 2130968741.
     */
    public static int[] ATTRS_t0 = new int[]{16843039, 16843040, 16843840, 2130968716, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968750, 2130969252, 2130969511, 2130969512, 2130969513, 2130969662, 2130969664, 2130969665, 2130969669, 2130969771, 2130969779, 2130969783};
    public static int[] ATTRS_R0 = new int[]{2130968673};
    public static int[] ATTRS_S0 = new int[]{2130969722, 2130969782};
    /**
     * Its run 2130968965 to 2130968971 leaves out 2130968967 and 2130968970, both of which
     * ATTRS_u6 includes.
     */
    public static int[] ATTRS_T0 = new int[]{16843071, 16843072, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798, 2130968965, 2130968966, 2130968968, 2130968969, 2130968971};
    /**
     * Eleven consecutive values, 2130968800 through 2130968810, so an element equals 2130968800
     * plus its index; index 4 holds 2130968804.
     */
    public static int[] ATTRS_V0 = new int[]{2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810};
    public static int[] ATTRS_X0 = new int[]{16843016, 2130968814, 2130968815, 2130968816};
    /**
     * Seven lower-band values lead this array. The last of them, 16843237, also opens ATTRS_J4,
     * which shares 2130968821, 2130968826, 2130969741, 2130969771 and 2130969779 with this array.
     */
    public static int[] ATTRS_Y0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968821, 2130968822, 2130968826, 2130968827, 2130968830, 2130968831, 2130968832, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968845, 2130968846, 2130968847, 2130968849, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969148, 2130969276, 2130969291, 2130969295, 2130969741, 2130969771, 2130969779, 2130969792, 2130969957, 2130969972};
    /**
     * Ends with 2130969768 and 2130969805, as ATTRS_j4 does. ATTRS_j4 lacks 2130969804 and begins
     * with the lower-band 16842766.
     */
    public static int[] ATTRS_N1 = new int[]{2130968820, 2130968841, 2130968842, 2130968843, 2130969768, 2130969804, 2130969805};
    public static int[] ATTRS_V1 = new int[]{2130969312, 2130969314, 2130969315};
    public static int[] ATTRS_Z1 = new int[]{2130968861, 2130968864};
    /**
     * 2130969542 here is the only value of ATTRS_Y5. 2130968862 falls between the two values of
     * ATTRS_Z1.
     */
    public static int[] ATTRS_c2 = new int[]{2130968862, 2130969542, 2130969769};
    /**
     * Holds the eight consecutive values 2130969164 to 2130969171 between shorter runs at each
     * end.
     */
    public static int[] ATTRS_g2 = new int[]{2130968876, 2130968877, 2130968878, 2130968972, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969179, 2130969247, 2130969569, 2130969751, 2130969753, 2130969852, 2130970009, 2130970011, 2130970012, 2130970019, 2130970022, 2130970025};
    public static int[] ATTRS_F2 = new int[]{2130969374, 2130969375};
    public static int[] ATTRS_I2 = new int[]{16843173, 16843551, 16844359, 2130968674, 2130969358};
    /**
     * Shares 16843015, 2130968779 and 2130968789 with ATTRS_U4. Its last value, 2130968790, is not
     * in ATTRS_U4.
     */
    public static int[] ATTRS_J2 = new int[]{16843015, 2130968779, 2130968789, 2130968790};
    /**
     * ATTRS_K2, ATTRS_L2 and ATTRS_N2 share the stretch 2130969215 to 2130969233 without
     * 2130969228, and most of 2130969379 to 2130969441. Small gaps set them apart: ATTRS_N2 lacks
     * 2130969397 and 2130969420, while this array has both.
     */
    public static int[] ATTRS_K2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968678, 2130968681, 2130968736, 2130968737, 2130968738, 2130968812, 2130968954, 2130968955, 2130969090, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969266, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969441, 2130969455, 2130969630, 2130969631, 2130969678, 2130969685, 2130969691, 2130969717, 2130969718, 2130969719, 2130970051, 2130970053, 2130970055, 2130970077};
    /**
     * Unlike ATTRS_K2, it includes 16842965 to 16842969 and 2130968853 to 2130968857. It ends with
     * 2130969446 and 2130969455 rather than the 2130969630 group.
     */
    public static int[] ATTRS_L2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968736, 2130968737, 2130968738, 2130968812, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968951, 2130968954, 2130968955, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969266, 2130969367, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969441, 2130969446, 2130969455};
    public static int[] ATTRS_M2 = new int[]{2130968957, 2130969690};
    /**
     * Adds 16843189 and 16843190 to the lower-band values found in ATTRS_K2, and ends with
     * 2130969840, 2130970053 and 2130970055.
     */
    public static int[] ATTRS_N2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968678, 2130968681, 2130968736, 2130968737, 2130968738, 2130968812, 2130968950, 2130968954, 2130968955, 2130969066, 2130969090, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969266, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969441, 2130969455, 2130969630, 2130969631, 2130969678, 2130969685, 2130969691, 2130969719, 2130969840, 2130970053, 2130970055};
    public static int[] ATTRS_O2 = new int[]{2130969357, 2130969850};
    public static int[] ATTRS_P2 = new int[]{16842931, 2130969371, 2130969372, 2130969373, 2130969425, 2130969439, 2130969440};
    /**
     * Its run 2130969040 to 2130969049 skips 2130969046, which is a value ATTRS_a holds.
     */
    public static int[] ATTRS_Q2 = new int[]{2130968690, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969577};
    public static int[] ATTRS_R2 = new int[]{2130968688, 2130968689, 2130968735, 2130968884, 2130969096, 2130969251, 2130969812, 2130969981};
    public static int[] ATTRS_S2 = new int[]{2130969117};
    /**
     * 2130969276 and 2130969792 appear together here and in both ATTRS_Y0 and ATTRS_X2.
     */
    public static int[] ATTRS_T2 = new int[]{2130968875, 2130969117, 2130969172, 2130969173, 2130969276, 2130969792, 2130969796};
    public static int[] ATTRS_U2 = new int[]{2130968739, 2130968740};
    public static int[] ATTRS_X2 = new int[]{16842766, 2130968716, 2130968717, 2130968754, 2130969117, 2130969148, 2130969187, 2130969188, 2130969276, 2130969289, 2130969567, 2130969706, 2130969741, 2130969771, 2130969779, 2130969792, 2130970063};
    /**
     * Equals the first element of ATTRS_U2, but it is a separate one-element array.
     */
    public static int[] ATTRS_Y2 = new int[]{2130968739};
    public static int[] ATTRS_a3 = new int[]{2130969345, 2130969463};
    /**
     * Eight consecutive values, 2130969236 to 2130969243. ATTRS_e3 holds the neighbours on both
     * sides, 2130969234 and 2130969244.
     */
    public static int[] ATTRS_d3 = new int[]{2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243};
    public static int[] ATTRS_e3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969234, 2130969244, 2130969245, 2130969246, 2130970060};
    public static int[] ATTRS_f3 = new int[]{16843017, 16843264, 2130969249};
    public static int[] ATTRS_j3 = new int[]{16842755, 16842960, 16842961};
    /**
     * Is ATTRS_j3 without its middle value, 16842960.
     */
    public static int[] ATTRS_k3 = new int[]{16842755, 16842961};
    /**
     * All twelve values are from the lower band, ending with the run 16844048 to 16844051.
     */
    public static int[] ATTRS_l3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * 16843173 also opens ATTRS_I2 and appears in ATTRS_P5.
     */
    public static int[] ATTRS_m3 = new int[]{16843173, 16844052};
    public static int[] ATTRS_n3 = new int[]{2130968676, 2130968751, 2130968773, 2130968973, 2130969034, 2130969305, 2130969306, 2130969307, 2130969308, 2130969660, 2130969743, 2130969744, 2130969748, 2130970095};
    public static int[] ATTRS_o3 = new int[]{2130969511, 2130969512, 2130969513, 2130969662, 2130969664, 2130969665, 2130969667, 2130969669};
    /**
     * Every value of ATTRS_ca also appears here. This array adds 16843551 at the front and the
     * upper values 2130969039, 2130969250, 2130969630, 2130969632, 2130970053 and 2130970055.
     */
    public static int[] ATTRS_p3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969039, 2130969250, 2130969630, 2130969632, 2130970051, 2130970053, 2130970055};
    /**
     * Has 21 values and matches ATTRS_s3 for its first 16. It then ends with 2130970097 to
     * 2130970101, while ATTRS_s3 ends with 2130970096 to 2130970100.
     */
    public static int[] ATTRS_q3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969039, 2130969250, 2130969630, 2130969632, 2130970053, 2130970055, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101};
    public static int[] ATTRS_r3 = new int[]{2130969039, 2130969090, 2130969250, 2130969355, 2130969632, 2130969678, 2130969680, 2130969681, 2130969682, 2130969683, 2130969806, 2130970053};
    public static int[] ATTRS_s3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969039, 2130969250, 2130969630, 2130969632, 2130970053, 2130970055, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100};
    public static int[] ATTRS_t3 = new int[]{2130969250, 2130969632, 2130969633, 2130969634, 2130969651, 2130969653, 2130969654, 2130970057, 2130970058, 2130970059, 2130970074, 2130970075, 2130970076};
    /**
     * Its long upper run skips 2130969413, which ATTRS_K2 holds. It ends with 2130969566,
     * 2130969572, 2130969579 and 2130969583, found in none of ATTRS_K2, ATTRS_L2 or ATTRS_N2.
     */
    public static int[] ATTRS_u3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968736, 2130968737, 2130968738, 2130968812, 2130968954, 2130968955, 2130969266, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969441, 2130969455, 2130969566, 2130969572, 2130969579, 2130969583};
    public static int[] ATTRS_v3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969073, 2130969081, 2130969573, 2130969790};
    public static int[] ATTRS_w3 = new int[]{16842931, 16842996, 16842997, 16843137};
    /**
     * 2130969313 is the value that ATTRS_V1 skips between 2130969312 and 2130969314.
     */
    public static int[] ATTRS_x3 = new int[]{2130969309, 2130969313, 2130970047};
    public static int[] ATTRS_y3 = new int[]{16843436, 16843437};
    /**
     * Four consecutive values, 2130968709 to 2130968712, then 2130968716, a value repeated in many
     * arrays here, including ATTRS_r0, ATTRS_O3 and ATTRS_ga.
     */
    public static int[] ATTRS_z3 = new int[]{2130968709, 2130968710, 2130968711, 2130968712, 2130968716};
    /**
     * Six consecutive values, so each element is 2130969514 plus its index.
     */
    public static int[] ATTRS_F3 = new int[]{2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519};
    public static int[] ATTRS_G3 = new int[]{16843296, 16843916, 2130969109, 2130969799, 2130969800, 2130969801, 2130969802};
    public static int[] ATTRS_O3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968716, 2130968717, 2130968982, 2130969117, 2130969290, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969741, 2130969771, 2130969779, 2130969854, 2130969855, 2130970024};
    public static int[] ATTRS_j4 = new int[]{16842766, 2130968819, 2130969768, 2130969805};
    public static int[] ATTRS_o4 = new int[]{16843277, 2130968716, 2130969054, 2130969055, 2130969056, 2130969057, 2130969646, 2130969725, 2130970116, 2130970117, 2130970118};
    /**
     * Opens with 16843191 to 16843194, the same four values that follow 16842964 in ATTRS_O3.
     */
    public static int[] ATTRS_y4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969326, 2130969338, 2130969339, 2130969346, 2130969347, 2130969352};
    public static int[] ATTRS_J4 = new int[]{16843237, 2130968795, 2130968821, 2130968823, 2130968824, 2130968825, 2130968826, 2130969741, 2130969771, 2130969779, 2130969844, 2130969854, 2130969855};
    /**
     * Shares its first two values with ATTRS_J2 and ends with 2130970066, which is also the last
     * value of ATTRS_h5 and the whole of ATTRS_x7.
     */
    public static int[] ATTRS_U4 = new int[]{16843015, 2130968779, 2130968781, 2130968783, 2130968784, 2130968789, 2130968811, 2130968828, 2130969150, 2130969157, 2130970066};
    public static int[] ATTRS_f5 = new int[]{2130969845, 2130969846};
    public static int[] ATTRS_g5 = new int[]{2130969074, 2130969079, 2130969080, 2130969082, 2130969364};
    public static int[] ATTRS_h5 = new int[]{2130968789, 2130970066};
    public static int[] ATTRS_k5 = new int[]{2130969771, 2130969779};
    public static int[] ATTRS_n5 = new int[]{2130969985, 2130969986, 2130969987, 2130969988, 2130970042, 2130970043, 2130970044};
    public static int[] ATTRS_o5 = new int[]{16843958, 16844159, 2130969462};
    /**
     * Differs from ATTRS_o5 only in its first element: 16842804 here against 16843958 there.
     */
    public static int[] ATTRS_s5 = new int[]{16842804, 16844159, 2130969462};
    public static int[] ATTRS_w5 = new int[]{2130968716, 2130968863, 2130969356};
    public static int[] ATTRS_A5 = new int[]{2130969483, 2130969485, 2130969640, 2130969863, 2130970010};
    public static int[] ATTRS_G5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Contains every value of ATTRS_G5 except 16843232, and holds 16843233 to 16843237 instead.
     */
    public static int[] ATTRS_H5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968675, 2130968958, 2130969296, 2130969297, 2130969649, 2130969785, 2130970032};
    public static int[] ATTRS_I5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969705, 2130969856};
    /**
     * Six consecutive values, 2130969584 to 2130969589.
     */
    public static int[] ATTRS_J5 = new int[]{2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589};
    public static int[] ATTRS_K5 = new int[]{2130968678, 2130968681, 2130969090, 2130969629, 2130969631, 2130969678, 2130969717, 2130969718, 2130969719, 2130970053};
    public static int[] ATTRS_L5 = new int[]{2130969652, 2130969655};
    public static int[] ATTRS_M5 = new int[]{2130968685, 2130969036, 2130969367, 2130969590, 2130969630, 2130969793};
    public static int[] ATTRS_N5 = new int[]{2130969058, 2130969368};
    public static int[] ATTRS_O5 = new int[]{2130969909, 2130969910, 2130969911};
    public static int[] ATTRS_P5 = new int[]{16843093, 16843097, 16843173, 2130969510, 2130969771};
    public static int[] ATTRS_Q5 = new int[]{2130968618, 2130968716, 2130969117, 2130969323, 2130969324, 2130969330, 2130969331, 2130969335, 2130969336, 2130969337, 2130969349, 2130969350, 2130969351, 2130969352, 2130969361, 2130969574};
    public static int[] ATTRS_R5 = new int[]{2130969269, 2130969333, 2130969576, 2130969662, 2130969667, 2130969669, 2130969771, 2130969779};
    public static int[] ATTRS_S5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968757, 2130969079, 2130969080, 2130969107, 2130969117, 2130969269, 2130969324, 2130969327, 2130969329, 2130969330, 2130969331, 2130969332, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969348, 2130969350, 2130969352, 2130969353, 2130969574, 2130969771, 2130969779, 2130969857, 2130969858, 2130969859, 2130969860, 2130970033};
    public static int[] ATTRS_T5 = new int[]{2130968860, 2130969907};
    public static int[] ATTRS_U5 = new int[]{2130968692, 2130969087, 2130969088, 2130969089, 2130969461, 2130969562, 2130969571, 2130969635, 2130969644, 2130969657, 2130969742, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130970034, 2130970035, 2130970036};
    public static int[] ATTRS_V5 = new int[]{16843126, 16843465, 2130969659};
    public static int[] ATTRS_W5 = new int[]{2130969841};
    /**
     * Every value here, from 16842972 to 2130970077, also appears in ATTRS_K2.
     */
    public static int[] ATTRS_X5 = new int[]{16842972, 16843551, 2130969413, 2130969630, 2130970077};
    public static int[] ATTRS_Y5 = new int[]{2130969542};
    public static int[] ATTRS_a6 = new int[]{2130969581, 2130970068};
    public static int[] ATTRS_b6 = new int[]{2130969661, 2130969668};
    public static int[] ATTRS_c6 = new int[]{16842948, 16842987, 16842993, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969369, 2130969740, 2130969811, 2130969830};
    public static int[] ATTRS_e6 = new int[]{2130969318};
    public static int[] ATTRS_f6 = new int[]{2130968746};
    public static int[] ATTRS_h6 = new int[]{16842804, 16843087, 16843088, 2130968716, 2130969059, 2130969062, 2130969117, 2130969248, 2130969277, 2130969640, 2130969854, 2130969855, 2130970008};
    public static int[] ATTRS_i6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968679, 2130968680, 2130968694, 2130968701, 2130968716, 2130968865, 2130968948, 2130969061, 2130969253, 2130969269, 2130969277, 2130969298, 2130969366, 2130969720, 2130969721, 2130969755, 2130969756, 2130969757, 2130969861, 2130969870, 2130970065, 2130970078};
    /**
     * Two runs, 2130968977 to 2130968981 and 2130968984 to 2130968988. 2130968982 appears in
     * ATTRS_O3.
     */
    public static int[] ATTRS_j6 = new int[]{2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988};
    /**
     * Fills in the run 2130968965 to 2130968971 that ATTRS_T0 leaves partial, and adds four more
     * values.
     */
    public static int[] ATTRS_u6 = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130969771, 2130969779, 2130969854, 2130969855};
    public static int[] ATTRS_v6 = new int[]{16843039, 16843040, 16843840, 2130968716, 2130968741, 2130968976, 2130969771, 2130969779};
    /**
     * Thirty values. 2130970038 appears in ATTRS_h0 as well, and 2130970047 ends ATTRS_x3 as it
     * ends this array.
     */
    public static int[] ATTRS_B6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969267, 2130969268, 2130969359, 2130969360, 2130969582, 2130969982, 2130969983, 2130969984, 2130969989, 2130969990, 2130969991, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970003, 2130970004, 2130970005, 2130970038, 2130970039, 2130970040, 2130970045, 2130970046, 2130970047};
    public static int[] ATTRS_f7 = new int[]{2130969808, 2130969809, 2130969810};
    public static int[] ATTRS_g7 = new int[]{16843039, 2130968616, 2130968683, 2130968713, 2130968716, 2130968717, 2130969117, 2130969563, 2130969771, 2130969779};
    public static int[] ATTRS_r7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969699};
    public static int[] ATTRS_s7 = new int[]{16842960, 2130968956};
    /**
     * Same contents as ATTRS_h, as a separate object.
     */
    public static int[] ATTRS_t7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] ATTRS_u7 = new int[]{16843161};
    public static int[] ATTRS_v7 = new int[]{2130969063};
    public static int[] ATTRS_w7 = new int[]{16843044, 16843045, 16843074, 2130969794, 2130969823, 2130969872, 2130969873, 2130969875, 2130969992, 2130969993, 2130969994, 2130970037, 2130970049, 2130970050};
    public static int[] ATTRS_x7 = new int[]{2130970066};
    public static int[] ATTRS_z7 = new int[]{16842754, 16842994, 16843087};
    /**
     * Runs from 2130969876 to 2130969905 and skips 2130969880, 2130969899 and 2130969902.
     */
    public static int[] ATTRS_A7 = new int[]{2130969876, 2130969877, 2130969878, 2130969879, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969900, 2130969901, 2130969903, 2130969904, 2130969905};
    /**
     * Twelve lower-band values come first. The four upper values, 2130969235, 2130969245,
     * 2130969912 and 2130969967, all appear in ATTRS_D.
     */
    public static int[] ATTRS_c8 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969235, 2130969245, 2130969912, 2130969967};
    public static int[] ATTRS_q8 = new int[]{2130969962};
    /**
     * Seven lower-band values precede long upper runs such as 2130968762 to 2130968772 and
     * 2130969138 to 2130969145.
     */
    public static int[] ATTRS_s8 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969037, 2130969038, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158, 2130969159, 2130969163, 2130969271, 2130969272, 2130969273, 2130969274, 2130969281, 2130969282, 2130969283, 2130969284, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969687, 2130969688, 2130969689, 2130969702, 2130969703, 2130969704, 2130969771, 2130969779, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969867, 2130969868, 2130969869};
    public static int[] ATTRS_N9 = new int[]{16842804, 2130969146, 2130969147};
    /**
     * Shares 2130968959 to 2130968964 with ATTRS_a and adds the run 2130970013 to 2130970018.
     */
    public static int[] ATTRS_R9 = new int[]{16842927, 16843072, 2130968780, 2130968873, 2130968874, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969482, 2130969484, 2130969564, 2130969574, 2130969638, 2130969639, 2130969699, 2130969862, 2130969864, 2130969865, 2130970009, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970020, 2130970021};
    public static int[] ATTRS_S9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968716, 2130969791};
    /**
     * Is the tail of ATTRS_p3 from 16843552, up to and including 2130970051, minus the upper
     * values that ATTRS_p3 places before 2130970051.
     */
    public static int[] ATTRS_ca = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970051};
    public static int[] ATTRS_da = new int[]{16842960, 2130968700, 2130968952, 2130968953, 2130969112, 2130969368, 2130969627, 2130969678, 2130969831, 2130970052, 2130970054};
    public static int[] ATTRS_ea = new int[]{2130968956, 2130969734, 2130969735, 2130969736, 2130969737};
    public static int[] ATTRS_fa = new int[]{16842752, 16842970, 2130969663, 2130969666, 2130969980};
    public static int[] ATTRS_ga = new int[]{16842964, 2130968716, 2130968717};
    /**
     * 16842948 is also the first value of ATTRS_K2, ATTRS_L2, ATTRS_N2, ATTRS_u3 and ATTRS_c6.
     */
    public static int[] ATTRS_ha = new int[]{16842948};
    public static int[] ATTRS_ia = new int[]{16842960, 16842994, 16842995};
    /**
     * From here to the end every field is a scalar between 0 and 73, and many repeat; RES_A0,
     * RES_A6 and RES_n0 all hold 6, so a value alone does not identify its field. Because none is
     * final, none is a constant expression. They cannot be switch case labels, and other classes
     * read them at run time rather than inlining them.
     */
    public static int RES_A0 = 6;
    public static int RES_A1 = 28;
    public static int RES_A2 = 19;
    public static int RES_A3 = 0;
    public static int RES_A4 = 1;
    public static int RES_A6 = 6;
    public static int RES_A8 = 7;
    public static int RES_A9 = 59;
    public static int RES_B0 = 7;
    public static int RES_B1 = 29;
    public static int RES_B2 = 20;
    public static int RES_B3 = 1;
    public static int RES_B4 = 2;
    /**
     * RES_B5 to RES_F5 hold 0 to 4, while RES_a5 to RES_e5 hold 6 to 10.
     */
    public static int RES_B5 = 0;
    public static int RES_B7 = 0;
    public static int RES_B8 = 8;
    public static int RES_B9 = 60;
    public static int RES_C0 = 8;
    public static int RES_C1 = 30;
    public static int RES_C2 = 21;
    public static int RES_C3 = 2;
    public static int RES_C4 = 3;
    public static int RES_C5 = 1;
    public static int RES_C6 = 0;
    public static int RES_C7 = 1;
    public static int RES_C8 = 9;
    public static int RES_C9 = 61;
    public static int RES_D0 = 9;
    public static int RES_D1 = 31;
    public static int RES_D2 = 22;
    public static int RES_D3 = 3;
    public static int RES_D4 = 4;
    public static int RES_D5 = 2;
    /**
     * For each letter from D to Z, the 6-suffixed and 7-suffixed fields hold the same number;
     * RES_D6 and RES_D7 are both 2, and RES_Z6 and RES_Z7 are both 24. For C they differ: RES_C6
     * is 0 and RES_C7 is 1.
     */
    public static int RES_D6 = 2;
    public static int RES_D7 = 2;
    public static int RES_D8 = 10;
    /**
     * Jumps from 61 at RES_C9 to 64. No field in this class holds 62 or 63, so the values cannot
     * be assumed to follow the names one by one.
     */
    public static int RES_D9 = 64;
    public static int RES_E0 = 10;
    public static int RES_E1 = 32;
    public static int RES_E2 = 23;
    public static int RES_E3 = 4;
    public static int RES_E4 = 5;
    public static int RES_E5 = 3;
    public static int RES_E6 = 3;
    public static int RES_E7 = 3;
    public static int RES_E8 = 11;
    public static int RES_E9 = 65;
    public static int RES_F0 = 11;
    public static int RES_F1 = 33;
    public static int RES_F4 = 6;
    public static int RES_F5 = 4;
    public static int RES_F6 = 4;
    public static int RES_F7 = 4;
    public static int RES_F8 = 12;
    public static int RES_F9 = 66;
    /**
     * RES_G through RES_Z hold 0 through 19 in letter order. RES_l to RES_t restart at 0, and so
     * do RES_w to RES_y.
     */
    public static int RES_G = 0;
    public static int RES_G0 = 12;
    public static int RES_G1 = 34;
    public static int RES_G2 = 0;
    public static int RES_G4 = 7;
    public static int RES_G6 = 5;
    public static int RES_G7 = 5;
    public static int RES_G8 = 13;
    public static int RES_G9 = 67;
    public static int RES_H = 1;
    public static int RES_H0 = 13;
    public static int RES_H1 = 35;
    public static int RES_H2 = 1;
    /**
     * RES_H3 to RES_N3 hold 0 to 6. RES_P3 to RES_Z3 restart at 0 and reach 10.
     */
    public static int RES_H3 = 0;
    public static int RES_H4 = 8;
    public static int RES_H6 = 6;
    public static int RES_H7 = 6;
    public static int RES_H8 = 14;
    public static int RES_H9 = 68;
    public static int RES_I = 2;
    public static int RES_I0 = 14;
    public static int RES_I1 = 36;
    public static int RES_I3 = 1;
    public static int RES_I4 = 9;
    public static int RES_I6 = 7;
    public static int RES_I7 = 7;
    public static int RES_I8 = 15;
    public static int RES_I9 = 69;
    public static int RES_J = 3;
    public static int RES_J0 = 15;
    public static int RES_J1 = 37;
    public static int RES_J3 = 2;
    public static int RES_J6 = 8;
    public static int RES_J7 = 8;
    public static int RES_J8 = 16;
    public static int RES_J9 = 70;
    public static int RES_K = 4;
    public static int RES_K0 = 16;
    public static int RES_K1 = 39;
    public static int RES_K3 = 3;
    public static int RES_K4 = 0;
    public static int RES_K6 = 9;
    public static int RES_K7 = 9;
    public static int RES_K8 = 17;
    public static int RES_K9 = 71;
    public static int RES_L = 5;
    public static int RES_L0 = 17;
    public static int RES_L1 = 40;
    public static int RES_L3 = 4;
    public static int RES_L4 = 1;
    public static int RES_L6 = 10;
    public static int RES_L7 = 10;
    public static int RES_L8 = 18;
    public static int RES_L9 = 72;
    public static int RES_M = 6;
    public static int RES_M0 = 18;
    public static int RES_M1 = 41;
    public static int RES_M3 = 5;
    public static int RES_M4 = 2;
    public static int RES_M6 = 11;
    public static int RES_M7 = 11;
    public static int RES_M8 = 19;
    public static int RES_M9 = 73;
    public static int RES_N = 7;
    public static int RES_N0 = 19;
    public static int RES_N3 = 6;
    public static int RES_N4 = 3;
    public static int RES_N6 = 12;
    public static int RES_N7 = 12;
    public static int RES_N8 = 20;
    public static int RES_O = 8;
    public static int RES_O0 = 20;
    public static int RES_O1 = 0;
    public static int RES_O4 = 4;
    public static int RES_O6 = 13;
    public static int RES_O7 = 13;
    public static int RES_O8 = 21;
    public static int RES_O9 = 0;
    public static int RES_P = 9;
    public static int RES_P0 = 21;
    public static int RES_P1 = 1;
    public static int RES_P3 = 0;
    public static int RES_P4 = 5;
    public static int RES_P6 = 14;
    public static int RES_P7 = 14;
    public static int RES_P8 = 22;
    public static int RES_P9 = 1;
    public static int RES_Q = 10;
    /**
     * RES_u0 to RES_z0 hold 0 to 5 and RES_A0 to RES_P0 continue with 6 to 21. RES_Q0 then jumps
     * to 23.
     */
    public static int RES_Q0 = 23;
    public static int RES_Q1 = 2;
    public static int RES_Q3 = 1;
    public static int RES_Q4 = 6;
    public static int RES_Q6 = 15;
    public static int RES_Q7 = 15;
    public static int RES_Q8 = 23;
    public static int RES_Q9 = 2;
    public static int RES_R = 11;
    public static int RES_R1 = 3;
    public static int RES_R3 = 2;
    public static int RES_R4 = 7;
    public static int RES_R6 = 16;
    public static int RES_R7 = 16;
    public static int RES_R8 = 24;
    public static int RES_S = 12;
    public static int RES_S1 = 4;
    public static int RES_S3 = 3;
    /**
     * RES_K4 to RES_R4 hold 0 to 7, then RES_S4 is 11 and RES_T4 is 12, so neighbouring names need
     * not hold neighbouring values.
     */
    public static int RES_S4 = 11;
    public static int RES_S6 = 17;
    public static int RES_S7 = 17;
    public static int RES_S8 = 25;
    public static int RES_T = 13;
    public static int RES_T1 = 5;
    public static int RES_T3 = 4;
    public static int RES_T4 = 12;
    public static int RES_T6 = 18;
    public static int RES_T7 = 18;
    public static int RES_T8 = 26;
    /**
     * RES_T9 to RES_Z9 hold 0 to 6, separate from the larger 9-suffixed run.
     */
    public static int RES_T9 = 0;
    public static int RES_U = 14;
    public static int RES_U0 = 3;
    public static int RES_U1 = 6;
    public static int RES_U3 = 5;
    public static int RES_U6 = 19;
    public static int RES_U7 = 19;
    public static int RES_U8 = 27;
    public static int RES_U9 = 1;
    public static int RES_V = 15;
    public static int RES_V2 = 0;
    public static int RES_V3 = 6;
    public static int RES_V4 = 0;
    public static int RES_V6 = 20;
    public static int RES_V7 = 20;
    public static int RES_V8 = 28;
    public static int RES_V9 = 2;
    public static int RES_W = 16;
    public static int RES_W0 = 0;
    public static int RES_W1 = 0;
    public static int RES_W2 = 1;
    public static int RES_W3 = 7;
    public static int RES_W4 = 1;
    public static int RES_W6 = 21;
    public static int RES_W7 = 21;
    public static int RES_W8 = 29;
    public static int RES_W9 = 3;
    public static int RES_X = 17;
    public static int RES_X1 = 1;
    public static int RES_X3 = 8;
    public static int RES_X4 = 2;
    public static int RES_X6 = 22;
    public static int RES_X7 = 22;
    public static int RES_X8 = 30;
    public static int RES_X9 = 4;
    public static int RES_Y = 18;
    public static int RES_Y1 = 2;
    public static int RES_Y3 = 9;
    public static int RES_Y4 = 3;
    public static int RES_Y6 = 23;
    public static int RES_Y7 = 23;
    public static int RES_Y8 = 31;
    public static int RES_Y9 = 5;
    public static int RES_Z = 19;
    public static int RES_Z0 = 0;
    public static int RES_Z2 = 0;
    public static int RES_Z3 = 10;
    public static int RES_Z4 = 4;
    public static int RES_Z5 = 0;
    public static int RES_Z6 = 24;
    public static int RES_Z7 = 24;
    public static int RES_Z8 = 32;
    public static int RES_Z9 = 6;
    /**
     * RES_a0 to RES_g0 hold 20 to 26, overlapping the values of RES_O0 to RES_P0 and RES_Q0.
     */
    public static int RES_a0 = 20;
    /**
     * RES_a1 is 1 and RES_b1 jumps to 3. The 1-suffixed fields then climb by one to RES_J1 = 37,
     * skip 38, and end with RES_K1 = 39 to RES_M1 = 41.
     */
    public static int RES_a1 = 1;
    public static int RES_a2 = 0;
    public static int RES_a4 = 11;
    public static int RES_a5 = 6;
    /**
     * RES_B7 through RES_Z7 hold 0 to 24, and RES_a7 to RES_e7 go on to 29.
     */
    public static int RES_a7 = 25;
    /**
     * RES_a8 and RES_b8 hold 25 and 26, the same values as RES_S8 and RES_T8.
     */
    public static int RES_a8 = 25;
    /**
     * RES_a9 to RES_z9 hold 33 to 58 in letter order.
     */
    public static int RES_a9 = 33;
    public static int RES_aa = 7;
    public static int RES_b0 = 21;
    public static int RES_b1 = 3;
    public static int RES_b2 = 1;
    public static int RES_b3 = 0;
    public static int RES_b4 = 12;
    public static int RES_b5 = 7;
    public static int RES_b7 = 26;
    public static int RES_b8 = 26;
    public static int RES_b9 = 34;
    public static int RES_ba = 8;
    public static int RES_c0 = 22;
    public static int RES_c1 = 4;
    public static int RES_c3 = 1;
    public static int RES_c4 = 13;
    public static int RES_c5 = 8;
    public static int RES_c7 = 27;
    public static int RES_c9 = 35;
    public static int RES_d0 = 23;
    public static int RES_d1 = 5;
    public static int RES_d2 = 0;
    public static int RES_d4 = 14;
    public static int RES_d5 = 9;
    public static int RES_d6 = 0;
    public static int RES_d7 = 28;
    public static int RES_d8 = 0;
    public static int RES_d9 = 36;
    public static int RES_e0 = 24;
    public static int RES_e1 = 6;
    public static int RES_e2 = 1;
    public static int RES_e4 = 15;
    public static int RES_e5 = 10;
    public static int RES_e7 = 29;
    public static int RES_e8 = 1;
    public static int RES_e9 = 37;
    public static int RES_f0 = 25;
    public static int RES_f1 = 7;
    public static int RES_f2 = 2;
    public static int RES_f4 = 16;
    public static int RES_f8 = 2;
    public static int RES_f9 = 38;
    public static int RES_g0 = 26;
    public static int RES_g1 = 8;
    public static int RES_g3 = 0;
    public static int RES_g4 = 19;
    public static int RES_g6 = 0;
    public static int RES_g8 = 3;
    public static int RES_g9 = 39;
    public static int RES_h1 = 9;
    /**
     * RES_h2 through RES_z2, then RES_A2 to RES_E2, give 0 to 23 in one unbroken run.
     */
    public static int RES_h2 = 0;
    public static int RES_h3 = 1;
    public static int RES_h4 = 20;
    public static int RES_h7 = 0;
    public static int RES_h8 = 4;
    public static int RES_h9 = 40;
    public static int RES_i0 = 1;
    public static int RES_i1 = 10;
    public static int RES_i2 = 1;
    public static int RES_i3 = 2;
    public static int RES_i4 = 21;
    public static int RES_i5 = 0;
    public static int RES_i7 = 1;
    public static int RES_i8 = 5;
    public static int RES_i9 = 41;
    public static int RES_j0 = 2;
    public static int RES_j1 = 11;
    public static int RES_j2 = 2;
    public static int RES_j5 = 1;
    public static int RES_j7 = 2;
    public static int RES_j8 = 6;
    public static int RES_j9 = 42;
    public static int RES_k0 = 3;
    public static int RES_k1 = 12;
    public static int RES_k2 = 3;
    public static int RES_k4 = 0;
    public static int RES_k6 = 0;
    public static int RES_k7 = 3;
    public static int RES_k8 = 7;
    public static int RES_k9 = 43;
    public static int RES_l = 0;
    public static int RES_l0 = 4;
    public static int RES_l1 = 13;
    public static int RES_l2 = 4;
    public static int RES_l4 = 1;
    public static int RES_l5 = 0;
    public static int RES_l6 = 1;
    public static int RES_l7 = 4;
    public static int RES_l8 = 8;
    public static int RES_l9 = 44;
    public static int RES_m = 1;
    public static int RES_m0 = 5;
    public static int RES_m1 = 14;
    public static int RES_m2 = 5;
    public static int RES_m4 = 2;
    public static int RES_m5 = 1;
    public static int RES_m6 = 2;
    public static int RES_m7 = 5;
    public static int RES_m8 = 9;
    public static int RES_m9 = 45;
    public static int RES_n = 2;
    public static int RES_n0 = 6;
    public static int RES_n1 = 15;
    public static int RES_n2 = 6;
    public static int RES_n4 = 3;
    public static int RES_n6 = 3;
    public static int RES_n7 = 6;
    public static int RES_n8 = 10;
    public static int RES_n9 = 46;
    public static int RES_o = 3;
    public static int RES_o0 = 7;
    public static int RES_o1 = 16;
    public static int RES_o2 = 7;
    public static int RES_o6 = 4;
    public static int RES_o7 = 7;
    public static int RES_o8 = 12;
    public static int RES_o9 = 47;
    public static int RES_p = 4;
    public static int RES_p0 = 8;
    public static int RES_p1 = 17;
    public static int RES_p2 = 8;
    public static int RES_p4 = 1;
    public static int RES_p5 = 0;
    public static int RES_p6 = 5;
    public static int RES_p7 = 8;
    public static int RES_p8 = 14;
    public static int RES_p9 = 48;
    public static int RES_q = 5;
    public static int RES_q0 = 9;
    public static int RES_q1 = 18;
    public static int RES_q2 = 9;
    public static int RES_q4 = 2;
    public static int RES_q5 = 1;
    public static int RES_q6 = 6;
    public static int RES_q7 = 9;
    public static int RES_q9 = 49;
    public static int RES_r = 6;
    public static int RES_r1 = 19;
    public static int RES_r2 = 10;
    public static int RES_r4 = 3;
    public static int RES_r5 = 2;
    public static int RES_r6 = 7;
    public static int RES_r8 = 0;
    public static int RES_r9 = 50;
    public static int RES_s = 7;
    public static int RES_s1 = 20;
    public static int RES_s2 = 11;
    public static int RES_s4 = 4;
    public static int RES_s6 = 8;
    public static int RES_s9 = 51;
    public static int RES_t = 8;
    public static int RES_t1 = 21;
    public static int RES_t2 = 12;
    public static int RES_t4 = 5;
    public static int RES_t5 = 0;
    public static int RES_t6 = 9;
    /**
     * RES_t8 through RES_z8 hold 0 to 6, and RES_A8 through RES_Z8 continue with 7 to 32. Reading
     * the lowercase names before the uppercase ones gives 33 consecutive values.
     */
    public static int RES_t8 = 0;
    public static int RES_t9 = 52;
    public static int RES_u0 = 0;
    public static int RES_u1 = 22;
    public static int RES_u2 = 13;
    public static int RES_u4 = 7;
    public static int RES_u5 = 1;
    public static int RES_u8 = 1;
    public static int RES_u9 = 53;
    public static int RES_v0 = 1;
    public static int RES_v1 = 23;
    public static int RES_v2 = 14;
    public static int RES_v4 = 8;
    public static int RES_v5 = 2;
    public static int RES_v8 = 2;
    public static int RES_v9 = 54;
    public static int RES_w = 0;
    public static int RES_w0 = 2;
    public static int RES_w1 = 24;
    public static int RES_w2 = 15;
    public static int RES_w4 = 9;
    public static int RES_w6 = 2;
    public static int RES_w8 = 3;
    public static int RES_w9 = 55;
    public static int RES_x = 1;
    public static int RES_x0 = 3;
    public static int RES_x1 = 25;
    public static int RES_x2 = 16;
    public static int RES_x4 = 10;
    public static int RES_x5 = 0;
    public static int RES_x6 = 3;
    public static int RES_x8 = 4;
    public static int RES_x9 = 56;
    public static int RES_y = 2;
    public static int RES_y0 = 4;
    public static int RES_y1 = 26;
    public static int RES_y2 = 17;
    public static int RES_y5 = 1;
    public static int RES_y6 = 4;
    public static int RES_y7 = 0;
    public static int RES_y8 = 5;
    public static int RES_y9 = 57;
    public static int RES_z0 = 5;
    public static int RES_z1 = 27;
    public static int RES_z2 = 18;
    public static int RES_z4 = 0;
    public static int RES_z5 = 2;
    public static int RES_z6 = 5;
    public static int RES_z8 = 6;
    /**
     * Last field declared. The 9-suffixed run goes on from 58 here to RES_A9 = 59 near the top, so
     * the order of the lines does not match the order of the values.
     */
    public static int RES_z9 = 58;
}
