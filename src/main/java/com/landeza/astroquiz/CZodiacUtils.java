/*
 * Turns CZodiacConst indices into display strings through six name lists and two symbol switches.
 * The lists start empty. The first call to any name getter runs updateContent, which calls the
 * overridable updateStrings and then sets a flag, so the loading happens once per instance. The
 * base updateStrings adds nothing, so only a subclass that fills the lists gets real names.
 * Indices outside a list or switch return a "??" placeholder instead of throwing.
 */
package com.landeza.astroquiz;

import java.util.ArrayList;

/**
 * Holds lists of Zodiac Signs, Planets,
 *   Elements, Weekdays, zodiac sign periods, grand crosses;
 *   Retrieves some value from these lists (see IZodiacUtils)
 */

public class CZodiacUtils implements IZodiacUtils {

    /**
     * The constructor is protected, so instances come from subclasses or from code in this
     * package, such as the CZodiacUtilsWork singleton.
     */
    protected CZodiacUtils() {



    }

    /**
     * Each list is read by position using the CZodiacConst index ints, so whatever fills it must
     * keep the same order.
     */
    protected ArrayList<String> mZodiacSignNameList = new ArrayList<String>();
    protected ArrayList<String> mPlanetNameList = new ArrayList<String>();
    protected ArrayList<String> mElementNameList = new ArrayList<String>();
    protected ArrayList<String> mWeekdayNameList = new ArrayList<String>();
    protected ArrayList<String> mPeriodList = new ArrayList<String>();
    protected ArrayList<String> mGrandCrossList = new ArrayList<String>();

    /**
     * This flag is never reset, so after the first load the getters keep returning the strings
     * read then.
     */
    private boolean mIsContentUpdated = false;

    /**
     * The flag is set only after updateStrings returns, so if loading throws, the next getter call
     * tries again.
     */
    private void updateContent() {
        updateStrings();
        mIsContentUpdated = true;
    }


    @Override
    public String getZodiacSignName(int signIndex) {

        if ( !mIsContentUpdated ) {
            updateContent();
        }

        // The bound is the list size, not ZODIAC_SIGN_COUNT, so if the list holds only 11 names,
        // index 11 gets the placeholder.
        if ( (signIndex >= 0) && (signIndex < mZodiacSignNameList.size() )) {
            return mZodiacSignNameList.get(signIndex);
        }
        return "?? ZODIAC SIGN ??";
    }

    @Override
    public String getPlanetName(int planetIndex) {

        if ( !mIsContentUpdated ) {
            updateContent();
        }

        // Same lazy load and size-based bound as the sign lookup, applied to the planet list.
        if ( (planetIndex >= 0) && (planetIndex < mPlanetNameList.size()) ) {
            return mPlanetNameList.get(planetIndex);
        }
        return "?? PLANET ??";
    }

    @Override
    public String getElementName(int elementIndex) {

        if (!mIsContentUpdated) {
            updateContent();
        }

        // With four elements loaded, valid indices are 0..3; any other value returns the
        // placeholder.
        if ( (elementIndex >= 0)&&(elementIndex < mElementNameList.size() )) {
            return mElementNameList.get(elementIndex);
        }
        return "?? ELEMENT ??";
    }

    @Override
    public String getWeekdayName(int weekdayIndex) {

        if ( !mIsContentUpdated ) {
            updateContent();
        }

        // The weekday list must follow CZodiacConst weekday order, with Sunday at 0.
        if ( (weekdayIndex >= 0)&&(weekdayIndex < mWeekdayNameList.size()) ) {
            return mWeekdayNameList.get(weekdayIndex);
        }
        return "?? WEEKDAY ??";
    }

    @Override
    public String getZodiacPeriodString(int periodIndex) {

        if ( !mIsContentUpdated ) {
            updateContent();
        }

        // Same lazy load and bound check; the contents depend entirely on what updateStrings puts
        // in mPeriodList.
        if ( (periodIndex >= 0)&&(periodIndex < mPeriodList.size()) ) {
            return mPeriodList.get(periodIndex);
        }
        return "?? PERIOD ??";
    }

    @Override
    public String getGrandCrossName(int crossIndex) {
        if ( !mIsContentUpdated ) {
            updateContent();
        }

        // Valid indices follow the loaded cross list, normally 0..2 to match GREAT_CROSS_COUNT.
        if ( (crossIndex >= 0)&&(crossIndex < mGrandCrossList.size()) ) {
            return mGrandCrossList.get(crossIndex);
        }
        return "?? GRAND CROSS ??";
    }

    @Override
    public String getPlanetUnicode(int planetIndex) {

        // No list is read here, so symbols are available before the lists are loaded and do not
        // trigger loading.
        switch ( planetIndex ) {
            case  CZodiacConst.PLANET_INDEX_SUN:
                return CZodiacConst.PLANET_UNICODE_SUN;
            case CZodiacConst.PLANET_INDEX_MOON:
                return CZodiacConst.PLANET_UNICODE_MOON;
            case CZodiacConst.PLANET_INDEX_MERCURY:
                return CZodiacConst.PLANET_UNICODE_MERCURY;
            case CZodiacConst.PLANET_INDEX_VENUS:
                return CZodiacConst.PLANET_UNICODE_VENUS;
            case CZodiacConst.PLANET_INDEX_EARTH:
                return CZodiacConst.PLANET_UNICODE_EARTH;
            case CZodiacConst.PLANET_INDEX_MARS:
                return CZodiacConst.PLANET_UNICODE_MARS;
            case CZodiacConst.PLANET_INDEX_JUPITER:
                return CZodiacConst.PLANET_UNICODE_JUPITER;
            case CZodiacConst.PLANET_INDEX_SATURN:
                return CZodiacConst.PLANET_UNICODE_SATURN;
            case CZodiacConst.PLANET_INDEX_URANUS:
                return CZodiacConst.PLANET_UNICODE_URANUS;
            case CZodiacConst.PLANET_INDEX_NEPTUNE:
                return CZodiacConst.PLANET_UNICODE_NEPTUNE;
            case CZodiacConst.PLANET_INDEX_PLUTO:
                return CZodiacConst.PLANET_UNICODE_PLUTO;
            default:
                return "??";
        }
    }

    @Override
    public String getZodiacSignUnicode(int signIndex) {

        // Like the planet switch, this one does not load content; any value outside 0..11 falls
        // through to "??".
        switch ( signIndex ) {
            case CZodiacConst.ZODIAC_SIGN_INDEX_ARIES:
                return CZodiacConst.SIGN_UNICODE_ARIES;

            case CZodiacConst.ZODIAC_SIGN_INDEX_TAURUS:
                return CZodiacConst.SIGN_UNICODE_TAURUS;

            case CZodiacConst.ZODIAC_SIGN_INDEX_GEMINI:
                return CZodiacConst.SIGN_UNICODE_GEMINI;

            case CZodiacConst.ZODIAC_SIGN_INDEX_CANCER:
                return CZodiacConst.SIGN_UNICODE_CANCER;

            case CZodiacConst.ZODIAC_SIGN_INDEX_LEO:
                return CZodiacConst.SIGN_UNICODE_LEO;

            case  CZodiacConst.ZODIAC_SIGN_INDEX_VIRGO:
                return CZodiacConst.SIGN_UNICODE_VIRGO;

            case CZodiacConst.ZODIAC_SIGN_INDEX_LIBRA:
                return CZodiacConst.SIGN_UNICODE_LIBRA;

            case CZodiacConst.ZODIAC_SIGN_INDEX_SCORPIUS:
                return CZodiacConst.SIGN_UNICODE_SCORPIUS;

            case CZodiacConst.ZODIAC_SIGN_INDEX_SAGITTARIUS:
                return CZodiacConst.SIGN_UNICODE_SAGITTARIUS;

            case  CZodiacConst.ZODIAC_SIGN_INDEX_CAPRICORNUS:
                return CZodiacConst.SIGN_UNICODE_CAPRICORNUS;

            case CZodiacConst.ZODIAC_SIGN_INDEX_AQUARIUS:
                return CZodiacConst.SIGN_UNICODE_AQUARIUS;

            case CZodiacConst.ZODIAC_SIGN_INDEX_PISCES:
                return CZodiacConst.SIGN_UNICODE_PISCES;

            default:
                return "??";

        }

    }


    // Subclasses fill the lists here
    protected void updateStrings() {


    }

}
