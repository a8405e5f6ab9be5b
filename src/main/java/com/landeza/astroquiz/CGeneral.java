/*
 * Static holder for app-wide constants, a shared Resources and Context, and helpers that read
 * strings, arrays and drawable ids from them or build device and version description lines.
 * resources and context start as null and must be assigned before any resource helper is called.
 */
package com.landeza.astroquiz;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

public class CGeneral
{
    public static final String APP_TAG      = "AstroQuiz";
    public static final String APP_NAME      = "AstroQuiz";
    public static final String ADMOB_APP_ID      = "ca-app-pub-0000000000000000~0000000000";

    public static Resources resources;
    public static Context context;

    public static String getResString(int resId)
    {
        return resources.getString(resId);
    }
    
    public static String[] getResStringArray(int resId)
    {
        return resources.getStringArray(resId);
    }
    
    public static int getResIdImage(String p_name)
    {
        // Looks up a drawable by name in this app's package; getIdentifier returns 0 when no such
        // drawable exists.
        return resources.getIdentifier(p_name, "drawable", context.getPackageName());
    }

    public static String getModelName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String result = "Device name: ";
        // Avoids repeating the maker when the model string already starts with it. Maker "Maker"
        // with model "Maker M1" gives "Device name: Maker M1", while model "M1" gives "Device
        // name: Maker M1" as well.
        if (model.startsWith(manufacturer))
        {
            result += model;
        }
        else
        {
            result += manufacturer + " " + model;
        }
        return result;
    }
 
    public static String getAndroidVersion()
    {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Puts the SDK level first and the release name in parentheses after it.
        return "Android version: " + sdkVersion + " (" + release + ")";
    }
    
    public static String getApplicationVersion()
    {
        return "Application version: " + "0.07G";
    }
}
