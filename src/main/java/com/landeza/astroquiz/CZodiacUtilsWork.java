/*
 * A single process-wide subclass of CZodiacUtils that fills its name lists from Android
 * string-array resources through CGeneral.getResStringArray. getInstance creates the instance on
 * its first call. The base class then calls updateStrings on the first name lookup. MainActivity
 * assigns CGeneral.resources and CGeneral.context in onCreate before its first lookup.
 */
package com.landeza.astroquiz;

import java.util.Arrays;

public class CZodiacUtilsWork extends CZodiacUtils {

    private static CZodiacUtilsWork zodiacUtils = null;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static CZodiacUtilsWork getInstance()
    {
        if ( zodiacUtils == null ) {
            zodiacUtils = new CZodiacUtilsWork();
        }
        return zodiacUtils;
    }

    private CZodiacUtilsWork()
    {
        super();
    }


    /**
     * Each list is cleared before the resource array is added, so a repeated call replaces the
     * names instead of appending duplicates; each resource array must be ordered like the matching
     * CZodiacConst indices.
     */
    @Override
    protected void updateStrings() {

        // Utils internal strings
        String[] astrResString =  CGeneral.getResStringArray(  R.array.list_zodiac_sign_name);
        mZodiacSignNameList.clear(); mZodiacSignNameList.addAll( Arrays.asList(astrResString) );

        astrResString = CGeneral.getResStringArray( R.array.list_planet_name);
        mPlanetNameList.clear(); mPlanetNameList.addAll(Arrays.asList(astrResString));

        astrResString = CGeneral.getResStringArray(R.array.list_element_name);
        mElementNameList.clear(); mElementNameList.addAll( Arrays.asList(astrResString));

        astrResString = CGeneral.getResStringArray(R.array.list_weekday_name);
        mWeekdayNameList.clear(); mWeekdayNameList.addAll(Arrays.asList(astrResString));

        astrResString = CGeneral.getResStringArray(R.array.list_zodiac_sign_period);
        mPeriodList.clear(); mPeriodList.addAll(Arrays.asList(astrResString));

        astrResString = CGeneral.getResStringArray(R.array.list_grand_cross_name);
        mGrandCrossList.clear(); mGrandCrossList.addAll(Arrays.asList(astrResString));

    }

}
