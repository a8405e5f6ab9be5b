/*
 * Keeps a fixed list of three quiz kinds and tracks which one is active. Each CQuizType stores
 * only its type code and asks the manager's static lookups for its name, description and question
 * count; an unknown code yields "unknown" or 0. The list order fixes the indices that
 * setActiveIndex accepts and getActive reads, and the active index starts at 0, the general quiz.
 */
package com.landeza.astroquiz;

import java.util.ArrayList;

public class CQuizTypeManager {
	
	public static final int TYPE_GENERAL = 1;
	public static final int TYPE_SIGN_BY_SYMBOL = 2;
	public static final int TYPE_PLANET_BY_SYMBOL = 3;
	
	public static final int QUESTIONS_COUNT_GENERAL = 14;
	public static final int QUESTIONS_COUNT_SIGN_BY_SYMBOL = 6;
	public static final int QUESTIONS_COUNT_PLANET_BY_SYMBOL = 6;
	
	private static CQuizTypeManager sQuizTypeManager = null;
	private ArrayList<CQuizType> mList;
	private int mActiveIndex;
	
	/**
	 * The order of these adds defines the indices used by setActiveIndex and getActive.
	 */
	private CQuizTypeManager() {
		mList = new ArrayList<CQuizType>();
		mActiveIndex = 0;
		mList.add(new CQuizType(TYPE_GENERAL));
		mList.add(new CQuizType(TYPE_SIGN_BY_SYMBOL));
		mList.add(new CQuizType(TYPE_PLANET_BY_SYMBOL));
	}
	
	/**
	 * An inner (non-static) class, so each instance is created through a manager instance, as the
	 * constructor does.
	 */
	public class CQuizType {
		private int mType;
		public CQuizType(int type) {
			mType = type;
		}
		public int getType() { return mType; }
		public String getName() { return getNameOfType(mType); }
		public String getDescription() { return getDescriptionOfType(mType); }
		public int getQuestionCount() { return getQuestionCountOfType(mType); }
		/**
		 * Returns the type's name, so any code that turns the object into text shows that name.
		 */
		@Override
		public String toString() { return getName(); }
	}

	public static CQuizTypeManager getInstance() {
		if (sQuizTypeManager == null)
			sQuizTypeManager = new CQuizTypeManager(); 
		return sQuizTypeManager;
	}
	
	protected static String getNameOfType(int type) {
		switch(type) {
		case TYPE_GENERAL:
			return CGeneral.getResString(R.string.quiz_type_name_general);
		case TYPE_SIGN_BY_SYMBOL:
			return CGeneral.getResString(R.string.quiz_type_name_sign_by_symbol);
		case TYPE_PLANET_BY_SYMBOL:
			return CGeneral.getResString(R.string.quiz_type_name_planet_by_symbol);
		default:
			return "unknown";
		}		
	}
	
	protected static String getDescriptionOfType(int type) {
		switch(type) {
		case TYPE_GENERAL:
				return CGeneral.getResString(R.string.quiz_type_desc_general);
		case TYPE_SIGN_BY_SYMBOL:
			return CGeneral.getResString(R.string.quiz_type_desc_sign_by_symbol);
		case TYPE_PLANET_BY_SYMBOL:
			return CGeneral.getResString(R.string.quiz_type_desc_planet_by_symbol);
		default:
			return "unknown";
		}		
	}
	
	protected static int getQuestionCountOfType(int type) {
		switch(type) {
		case TYPE_GENERAL:
			return QUESTIONS_COUNT_GENERAL;
		case TYPE_SIGN_BY_SYMBOL:
			return QUESTIONS_COUNT_SIGN_BY_SYMBOL;
		case TYPE_PLANET_BY_SYMBOL:
			return QUESTIONS_COUNT_PLANET_BY_SYMBOL;
		default:
			return 0;
		}		
	}
	
	/**
	 * Returns the manager's own list rather than a copy, so changes made through it affect
	 * getActive.
	 */
	public ArrayList<CQuizType> getList() {
		return mList;
	}
	
	public CQuizType getActive() {
		return mList.get(mActiveIndex);
	}
	
	/**
	 * An out-of-range index is ignored, and the previously active type stays selected.
	 */
	public void setActiveIndex(int index) {
		if ((index >= 0) && (index < mList.size()))
			mActiveIndex = index;
	}
}
