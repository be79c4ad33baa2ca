/*
 * Holds fixed int arrays of attribute ids, one array per kind of view or setting, plus int
 * constants that each give the position of one attribute inside one particular array. A constant
 * only applies to the array its prefix names: settingAttrsIndex3 reads settingAttrs[3], while the
 * same number can select a different id in another array. Every array lists its ids in ascending
 * order, and nothing here is computed at run time.
 */
package app.resources.ids;

/** Attribute id sets and the positions of single attributes within them. */
public final class AttrStyleables {
    /**
     * The constants are not grouped by array, but each name's numeric suffix equals its value, and
     * the usable range is set by the matching array's length, for example 0 to 35 for settingAttrs
     * and 0 to 11 for dialogAttrs.
     */
    public static final int entryListAttrsIndex3 = 3;
    public static final int seekBarAttrsIndex2 = 2;
    public static final int entryListAttrsIndex4 = 4;
    public static final int seekBarAttrsIndex3 = 3;
    public static final int seekBarAttrsIndex4 = 4;
    public static final int multiEntryListAttrsIndex0 = 0;
    public static final int seekBarAttrsIndex5 = 5;
    public static final int multiEntryListAttrsIndex1 = 1;
    public static final int seekBarAttrsIndex6 = 6;
    public static final int multiEntryListAttrsIndex2 = 2;
    public static final int multiEntryListAttrsIndex3 = 3;
    public static final int switchAttrsIndex0 = 0;
    public static final int switchAttrsIndex1 = 1;
    public static final int settingAttrsIndex0 = 0;
    public static final int switchAttrsIndex2 = 2;
    public static final int settingAttrsIndex1 = 1;
    public static final int switchAttrsIndex3 = 3;
    public static final int settingAttrsIndex2 = 2;
    public static final int switchAttrsIndex4 = 4;
    public static final int settingAttrsIndex3 = 3;
    public static final int switchAttrsIndex5 = 5;
    public static final int settingAttrsIndex4 = 4;
    public static final int switchAttrsIndex6 = 6;
    public static final int settingAttrsIndex5 = 5;
    public static final int switchAttrsIndex7 = 7;
    public static final int settingAttrsIndex6 = 6;
    public static final int switchAttrsIndex8 = 8;
    public static final int settingAttrsIndex7 = 7;
    public static final int switchAttrsIndex9 = 9;
    public static final int settingAttrsIndex8 = 8;
    public static final int settingAttrsIndex9 = 9;
    public static final int compatSwitchAttrsIndex0 = 0;
    public static final int settingAttrsIndex10 = 10;
    public static final int compatSwitchAttrsIndex1 = 1;
    public static final int settingAttrsIndex11 = 11;
    public static final int compatSwitchAttrsIndex2 = 2;
    public static final int settingAttrsIndex12 = 12;
    public static final int compatSwitchAttrsIndex3 = 3;
    public static final int settingAttrsIndex13 = 13;
    public static final int compatSwitchAttrsIndex4 = 4;
    public static final int settingAttrsIndex14 = 14;
    public static final int compatSwitchAttrsIndex5 = 5;
    public static final int settingAttrsIndex15 = 15;
    public static final int compatSwitchAttrsIndex6 = 6;
    public static final int settingAttrsIndex16 = 16;
    public static final int compatSwitchAttrsIndex7 = 7;
    public static final int settingAttrsIndex17 = 17;
    public static final int compatSwitchAttrsIndex8 = 8;
    public static final int settingAttrsIndex18 = 18;
    public static final int compatSwitchAttrsIndex9 = 9;
    public static final int twoStateAttrsIndex0 = 0;
    public static final int settingAttrsIndex19 = 19;
    public static final int twoStateAttrsIndex1 = 1;
    public static final int settingAttrsIndex20 = 20;
    public static final int twoStateAttrsIndex2 = 2;
    public static final int settingAttrsIndex21 = 21;
    public static final int twoStateAttrsIndex3 = 3;
    public static final int settingAttrsIndex22 = 22;
    public static final int twoStateAttrsIndex4 = 4;
    public static final int settingAttrsIndex23 = 23;
    public static final int twoStateAttrsIndex5 = 5;
    public static final int settingAttrsIndex24 = 24;
    public static final int settingAttrsIndex25 = 25;
    public static final int dialogAttrsIndex0 = 0;
    public static final int settingAttrsIndex26 = 26;
    public static final int dialogAttrsIndex1 = 1;
    public static final int settingAttrsIndex27 = 27;
    public static final int dialogAttrsIndex2 = 2;
    public static final int settingAttrsIndex28 = 28;
    public static final int dialogAttrsIndex3 = 3;
    public static final int settingAttrsIndex29 = 29;
    public static final int dialogAttrsIndex4 = 4;
    public static final int settingAttrsIndex30 = 30;
    public static final int dialogAttrsIndex5 = 5;
    public static final int settingAttrsIndex31 = 31;
    public static final int dialogAttrsIndex6 = 6;
    public static final int settingAttrsIndex32 = 32;
    public static final int dialogAttrsIndex7 = 7;
    public static final int settingAttrsIndex33 = 33;
    public static final int dialogAttrsIndex8 = 8;
    public static final int settingAttrsIndex34 = 34;
    public static final int dialogAttrsIndex9 = 9;
    public static final int settingAttrsIndex35 = 35;
    public static final int dialogAttrsIndex10 = 10;
    public static final int dialogAttrsIndex11 = 11;
    public static final int groupAttrsIndex1 = 1;
    public static final int groupAttrsIndex2 = 2;
    public static final int singleAppAttrsIndex0 = 0;
    public static final int imageSizeAttrsIndex2 = 2;
    public static final int entryListAttrsIndex0 = 0;
    public static final int imageSizeAttrsIndex3 = 3;
    public static final int entryListAttrsIndex1 = 1;
    public static final int entryListAttrsIndex2 = 2;
    public static final int seekBarAttrsIndex1 = 1;
    /**
     * Six ids: the first three equal switchAttrs[0..2] and the last three equal switchAttrs[5..7],
     * so twoStateAttrsIndex3 and switchAttrsIndex5 name the same id, while twoStateAttrsIndex3 and
     * switchAttrsIndex3 do not.
     */
    public static final int[] twoStateAttrs = {16843247, 16843248, 16843249, 2130968989, 2130969733, 2130969734};
    /**
     * Twelve ids, addressed by dialogAttrsIndex0 through dialogAttrsIndex11.
     */
    public static final int[] dialogAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968982, 2130968983, 2130968984, 2130968988, 2130969446, 2130969503};
    /**
     * Its one id is also entryListAttrs[4], so the same attribute is read at position 0 here and
     * at entryListAttrsIndex4 in the longer set.
     */
    public static final int[] singleAppAttrs = {2130969912};
    public static final int[] entryListAttrs = {16842930, 16843256, 2130969042, 2130969043, 2130969912};
    /**
     * Same first four ids as entryListAttrs, in the same order, so multiEntryListAttrsIndex0 to 3
     * and entryListAttrsIndex0 to 3 agree; only entryListAttrs has a fifth entry.
     */
    public static final int[] multiEntryListAttrs = {16842930, 16843256, 2130969042, 2130969043};
    /**
     * Thirty-six ids at indices 0 to 35. Inserting an id while keeping ascending order shifts
     * every later position, so each index constant past the insertion point must move with it.
     */
    public static final int[] settingAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968663, 2130968665, 2130968975, 2130968978, 2130969029, 2130969031, 2130969126, 2130969156, 2130969161, 2130969189, 2130969219, 2130969230, 2130969461, 2130969488, 2130969590, 2130969603, 2130969618, 2130969732, 2130969862, 2130969930};
    public static final int[] groupAttrs = {16843239, 2130969183, 2130969462};
    public static final int[] imageSizeAttrs = {16843039, 16843040, 2130969379, 2130969383};
    /**
     * Seven ids; the first equals settingAttrs[3], so one attribute sits at position 0 here and at
     * position 3 there.
     */
    public static final int[] seekBarAttrs = {16842994, 16843062, 2130968619, 2130969389, 2130969587, 2130969610, 2130969908};
    /**
     * switchAttrs and compatSwitchAttrs hold identical values in identical order, so each
     * switchAttrsIndexN and compatSwitchAttrsIndexN pair selects the same id. They are separate
     * array objects, so changing an element of one leaves the other as it was.
     */
    public static final int[] switchAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968989, 2130969733, 2130969734, 2130969741, 2130969742};
    public static final int[] compatSwitchAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968989, 2130969733, 2130969734, 2130969741, 2130969742};
}
