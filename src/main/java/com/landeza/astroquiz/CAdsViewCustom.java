/*
 * Holds a context and an optional listener for ad-load outcomes, which subclasses such as CAdsView
 * call when a load ends.
 */
package com.landeza.astroquiz;

import android.content.Context;

public class CAdsViewCustom
{
    public interface IAdsViewEventHandler
    {
        void OnLoadFailed(int p_errorCode, String p_log);

        void OnLoadSuccess();
    }

    protected Context            mContext;
    /**
     * Stays null until setEventHandler runs, so subclasses check it before each call.
     */
    protected IAdsViewEventHandler   mEventHandler = null;

    public CAdsViewCustom(Context p_context)
    {
        mContext = p_context;
    }

    // set who will call events
    public void setEventHandler(IAdsViewEventHandler p_eventHandler)
    {
        mEventHandler = p_eventHandler;
    }
}
