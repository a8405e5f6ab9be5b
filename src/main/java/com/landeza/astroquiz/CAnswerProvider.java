/*
 * Process-wide queue of shuffled indices. fillRandomFullArray appends a random ordering of 0..n-1,
 * and callers take the values one at a time with pop, checking isEmpty first.
 */
package com.landeza.astroquiz;

import android.util.Log;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Random;

public class CAnswerProvider
{
    private static CAnswerProvider  mAnswerProvider = null;
    private Deque<Integer>  mQueue = new LinkedList<Integer>();
    protected Random        mRand = new Random();

    private CAnswerProvider()
    {
    }

    public static CAnswerProvider getInstance()
    {
        if (mAnswerProvider == null)
        {
            mAnswerProvider = new CAnswerProvider();
        }
        return mAnswerProvider;
    }

    public void clear()
    {
        mQueue.clear();
    }
    
    public int pop()
    {
        // poll returns null on an empty queue, and unboxing that null to int throws
        // NullPointerException.
        return mQueue.poll();
    }
    
    public boolean isEmpty()
    {
        return mQueue.isEmpty();
    }
    
    /**
     * Does not clear first, so new values go after anything still queued; call clear for a fresh
     * shuffle.
     */
    public void fillRandomFullArray(int p_size)
    {
    	Log.d(CGeneral.APP_TAG, "CAnswerProvider.fillRandomFullArray. Count = " + Integer.toString(p_size));
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < p_size; i++)
        {
            list.add(Integer.valueOf(i));
        }
        for (int i = 0; i < p_size; i++)
        {
            // Draws from the numbers still left, so each appears exactly once. For example, with
            // size 3 it picks from 3, then 2, then 1 remaining.
            int index = mRand.nextInt(p_size - i);
            mQueue.add(list.remove(index));
        }
    }
}
