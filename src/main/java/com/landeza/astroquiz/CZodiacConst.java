/*
 * Fixed integer indices for zodiac signs, planets, elements, weekdays and grand crosses, with
 * Unicode symbol strings and lookup tables that link these indices to each other. The same ints
 * are used as row or cell positions in the tables here, as switch cases in CZodiacUtils and as
 * positions in its name lists. Renumbering a constant therefore changes every table, switch and
 * resource-array order that depends on it. The arrays are declared final, but their cells can
 * still be assigned.
 */
package com.landeza.astroquiz;

public class CZodiacConst {
    /**
     * Equals the number of sign indices (0..11) and the length of ZodiacSignRuler.
     */
    public final static int ZODIAC_SIGN_COUNT = 12;

    /**
     * Sign indices run 0..11 in zodiac order, starting from Aries, and the tables below rely on
     * that order.
     */
    public final static int ZODIAC_SIGN_INDEX_ARIES = 0;
    public final static int ZODIAC_SIGN_INDEX_TAURUS = 1;
    public final static int ZODIAC_SIGN_INDEX_GEMINI = 2;
    public final static int ZODIAC_SIGN_INDEX_CANCER = 3;
    public final static int ZODIAC_SIGN_INDEX_LEO = 4;
    public final static int ZODIAC_SIGN_INDEX_VIRGO = 5;
    public final static int ZODIAC_SIGN_INDEX_LIBRA = 6;
    public final static int ZODIAC_SIGN_INDEX_SCORPIUS = 7;
    public final static int ZODIAC_SIGN_INDEX_SAGITTARIUS = 8;
    public final static int ZODIAC_SIGN_INDEX_CAPRICORNUS = 9;
    public final static int ZODIAC_SIGN_INDEX_AQUARIUS = 10;
    public final static int ZODIAC_SIGN_INDEX_PISCES = 11;

    /**
     * One symbol string per sign, returned by CZodiacUtils.getZodiacSignUnicode for the matching
     * sign index.
     */
    final static public String SIGN_UNICODE_ARIES = "\u2648";
    final static public String SIGN_UNICODE_TAURUS = "\u2649";
    final static public String SIGN_UNICODE_GEMINI = "\u264A";
    final static public String SIGN_UNICODE_CANCER = "\u264B";
    final static public String SIGN_UNICODE_LEO = "\u264C";
    final static public String SIGN_UNICODE_VIRGO = "\u264D";
    final static public String SIGN_UNICODE_LIBRA = "\u264E";
    final static public String SIGN_UNICODE_SCORPIUS = "\u264F";
    final static public String SIGN_UNICODE_SAGITTARIUS = "\u2650";
    final static public String SIGN_UNICODE_CAPRICORNUS = "\u2651";
    final static public String SIGN_UNICODE_AQUARIUS = "\u2652";
    final static public String SIGN_UNICODE_PISCES = "\u2653";

    //////////////////////////////////////////////////////////////////////////////////////////////////

    //  All planets
    public final static int PLANET_COUNT = 11;

    /**
     * Planet indices 0..10 include Earth at 4, which is why PLANET_COUNT is 11 although Earth
     * appears in neither ruler table.
     */
    public final static int PLANET_INDEX_SUN = 0;
    public final static int PLANET_INDEX_MOON = 1;
    public final static int PLANET_INDEX_MERCURY = 2;
    public final static int PLANET_INDEX_VENUS = 3;
    public final static int PLANET_INDEX_EARTH = 4;
    public final static int PLANET_INDEX_MARS = 5;
    public final static int PLANET_INDEX_JUPITER = 6;
    public final static int PLANET_INDEX_SATURN = 7;
    public final static int PLANET_INDEX_URANUS = 8;
    public final static int PLANET_INDEX_NEPTUNE = 9;
    public final static int PLANET_INDEX_PLUTO = 10;

    /**
     * One symbol string per planet, returned by CZodiacUtils.getPlanetUnicode; that switch covers
     * every index from 0 to 10.
     */
    public final static String PLANET_UNICODE_SUN = "\u2609";
    public final static String PLANET_UNICODE_MOON = "\u263D";
    public final static String PLANET_UNICODE_MERCURY = "\u263F";
    public final static String PLANET_UNICODE_VENUS = "\u2640";
    public final static String PLANET_UNICODE_EARTH = "\u2295";
    public final static String PLANET_UNICODE_MARS = "\u2642";
    public final static String PLANET_UNICODE_JUPITER = "\u2643";
    public final static String PLANET_UNICODE_SATURN = "\u2644";
    public final static String PLANET_UNICODE_URANUS = "\u2645";
    public final static String PLANET_UNICODE_NEPTUNE = "\u2646";
    public final static String PLANET_UNICODE_PLUTO = "\u2BD3";

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    public final static int ELEMENT_COUNT = 4;

    /**
     * Each element index selects one row of ZodiacSignsInElements.
     */
    public final static int ELEMENT_INDEX_FIRE = 0;
    public final static int ELEMENT_INDEX_EARTH = 1;
    public final static int ELEMENT_INDEX_AIR = 2;
    public final static int ELEMENT_INDEX_WATER = 3;

    /**
     * Each row lists three signs, and all twelve signs appear exactly once across the rows,
     * because a sign's index mod 4 equals its element index (for example Sagittarius 8 mod 4 = 0,
     * Fire).
     */
    public final static int[][] ZodiacSignsInElements = {
            {ZODIAC_SIGN_INDEX_ARIES, ZODIAC_SIGN_INDEX_LEO, ZODIAC_SIGN_INDEX_SAGITTARIUS} ,
            {ZODIAC_SIGN_INDEX_TAURUS, ZODIAC_SIGN_INDEX_VIRGO, ZODIAC_SIGN_INDEX_CAPRICORNUS} ,
            {ZODIAC_SIGN_INDEX_GEMINI, ZODIAC_SIGN_INDEX_LIBRA, ZODIAC_SIGN_INDEX_AQUARIUS} ,
            {ZODIAC_SIGN_INDEX_CANCER, ZODIAC_SIGN_INDEX_SCORPIUS, ZODIAC_SIGN_INDEX_PISCES}
    };

    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public final static int WEEKDAY_COUNT = 7;

    /**
     * Sunday is 0 here, while java.util.Calendar numbers SUNDAY as 1, so a Calendar day needs 1
     * subtracted before it is used as this index.
     */
    public final static int WEEKDAY_INDEX_SUNDAY = 0;
    public final static int WEEKDAY_INDEX_MONDAY = 1;
    public final static int WEEKDAY_INDEX_TUESDAY = 2;
    public final static int WEEKDAY_INDEX_WEDNESDAY = 3;
    public final static int WEEKDAY_INDEX_THURSDAY = 4;
    public final static int WEEKDAY_INDEX_FRIDAY = 5;
    public final static int WEEKDAY_INDEX_SATURDAY = 6;

    /**
     * Indexed by weekday index, it yields a planet index, so WEEKDAY_INDEX_TUESDAY (2) gives
     * PLANET_INDEX_MARS (5); its length must stay WEEKDAY_COUNT.
     */
    public final static int[] WeekdayRuler = {
            PLANET_INDEX_SUN,
            PLANET_INDEX_MOON,
            PLANET_INDEX_MARS,
            PLANET_INDEX_MERCURY,
            PLANET_INDEX_JUPITER,
            PLANET_INDEX_VENUS,
            PLANET_INDEX_SATURN
    };

    /**
     * Indexed by sign index, it yields a planet index; Mercury and Venus each rule two signs, so a
     * reverse lookup from planet to sign is not unique.
     */
    public final static int[] ZodiacSignRuler = {
            PLANET_INDEX_MARS,      // Aries
            PLANET_INDEX_VENUS,     // Taurus
            PLANET_INDEX_MERCURY,   // Gemini
            PLANET_INDEX_MOON,      // Cancer

            PLANET_INDEX_SUN,       // Leo
            PLANET_INDEX_MERCURY,   // Virgo
            PLANET_INDEX_VENUS,     // Libra
            PLANET_INDEX_PLUTO,     // Scorpius

            PLANET_INDEX_JUPITER,   // Sagittarius
            PLANET_INDEX_SATURN,    // Capricornus
            PLANET_INDEX_URANUS,    // Aquarius
            PLANET_INDEX_NEPTUNE    // Pisces
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    public final static int GREAT_CROSS_COUNT = 3;

    /**
     * Each cross index selects one row of ZodiacSignsInGrandCrosses; the count constant uses
     * GREAT_CROSS while the table says GrandCrosses.
     */
    public final static int GREAT_CROSS_INDEX_CARDINAL = 0;
    public final static int GREAT_CROSS_INDEX_FIXED = 1;
    public final static int GREAT_CROSS_INDEX_MUTABLE = 2;

    /**
     * Each row holds four signs spaced three apart, because a sign's index mod 3 equals its cross
     * index (for example Capricornus 9 mod 3 = 0, cardinal).
     */
    public final static int[][] ZodiacSignsInGrandCrosses = {
            { ZODIAC_SIGN_INDEX_ARIES , ZODIAC_SIGN_INDEX_CANCER , ZODIAC_SIGN_INDEX_LIBRA ,
                  ZODIAC_SIGN_INDEX_CAPRICORNUS } ,

            { ZODIAC_SIGN_INDEX_TAURUS , ZODIAC_SIGN_INDEX_LEO , ZODIAC_SIGN_INDEX_SCORPIUS ,
                  ZODIAC_SIGN_INDEX_AQUARIUS } ,

            { ZODIAC_SIGN_INDEX_GEMINI , ZODIAC_SIGN_INDEX_VIRGO , ZODIAC_SIGN_INDEX_SAGITTARIUS ,
                  ZODIAC_SIGN_INDEX_PISCES }
    };

}
