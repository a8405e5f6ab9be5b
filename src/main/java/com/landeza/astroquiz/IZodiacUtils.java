/*
 * Maps CZodiacConst indices to localized names, period strings and Unicode symbols; CZodiacUtils
 * implements it.
 */
package com.landeza.astroquiz;

public interface IZodiacUtils {

    public String getPlanetName(int planetIndex);
    public String getZodiacSignName(int zodiacIndex);
    public String getElementName(int elementIndex);
    public String getWeekdayName(int weekdayIndex);
    public String getZodiacPeriodString(int zodiacIndex);
    public String getGrandCrossName(int grandCrossIndex);


    public String getPlanetUnicode(int planetIndex);
    public String getZodiacSignUnicode(int signIndex);


}
