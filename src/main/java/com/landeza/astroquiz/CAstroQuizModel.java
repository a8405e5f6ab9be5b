/*
 * Singleton holding one quiz run. init reads the active quiz type, builds the question list
 * through CQuestionFactory and refills the shared CAnswerProvider queue. next then steps through
 * the questions, setAnswer records each result, and the score counters tally it. mState becomes
 * question shown on each successful next, answer shown on each setAnswer, and not active on init
 * or finishClear. Call init before next, and next before setAnswer, since mCurrentQuestion is null
 * until next succeeds.
 */
package com.landeza.astroquiz;

import java.util.ArrayList;

public class CAstroQuizModel {
	// states for controller
	public static final int STATE_NOT_ACTIVE = 0;
	public static final int STATE_QUESTION_SHOWN = 1;
	public static final int STATE_ANSWER_SHOWN = 2;
	public static final int STATE_FINISHED = 3;

	public static final int ANSWER_VARIANT_NUMBER = 4;
	public static final int ANSWER_TYPE_NUMBER = 3;

	private IQuestion mCurrentQuestion;
	/**
	 * Set to -1 by init, so the first next lands on index 0 and getQuestionNumber reports 1.
	 */
	private int mCurrentQuestionIndex;

	private int mScoreCount;
	private int mScoreRight;
	private int mState = STATE_NOT_ACTIVE;

	private ArrayList<IQuestion> mQuestionList;
	private CQuestionFactory mQuestionFactory;
	private CAnswerProvider mAnswerProvider;
	private CQuizTypeManager.CQuizType mQuizType;

	private static CAstroQuizModel sAstroQuizModel;

	private CAstroQuizModel() {
		mQuestionList = new ArrayList<IQuestion>();
		mQuestionFactory = CQuestionFactory.getInstance();
		mAnswerProvider = CAnswerProvider.getInstance();
	}

	public static CAstroQuizModel getInstance() {
		if (sAstroQuizModel == null) {
			sAstroQuizModel = new CAstroQuizModel();
		}
		return sAstroQuizModel;
	}

	public int getState() {
		return mState;
	}

	private void setState(int state) {
		mState = state;
	}

	public void init() {
		setState(STATE_NOT_ACTIVE);
		mCurrentQuestionIndex = -1;
		mCurrentQuestion = null;
		mScoreCount = 0;
		mScoreRight = 0;
		mQuestionList.clear();
		// Read before fillQuestionList, because the shape of the list depends on this type.
		mQuizType = CQuizTypeManager.getInstance().getActive();
		fillQuestionList();
	}

	private void addQuestion(int p_questionType) {
		IQuestion question = mQuestionFactory.createQuestion(p_questionType);
		mQuestionList.add(question);
	}

	private void fillQuestionList() {
		// fillRandomFullArray appends rather than replaces, so leftovers from an earlier run would
		// otherwise come before the new shuffle.
		mAnswerProvider.clear();
		// Type 1 builds a fixed list of 14 questions, one per question type 0-13, in the order
		// below. Other types repeat a single question type getQuestionCount() times.
		if (mQuizType.getType() == CQuizTypeManager.TYPE_GENERAL) {
			fillQuestionListGeneral();
		} else {
			int questionType = CQuestionFactory.QUESTION_TYPE_ZODIAC_NAME_BY_SYMBOL;
			switch (mQuizType.getType()) {
			case CQuizTypeManager.TYPE_SIGN_BY_SYMBOL:
				// Queues a shuffle of 0-11. Type 3 queues 0-10. Any other type keeps question type 0
				// and an empty queue.
				mAnswerProvider.fillRandomFullArray(CZodiacConst.ZODIAC_SIGN_COUNT);
				questionType = CQuestionFactory.QUESTION_TYPE_ZODIAC_NAME_BY_SYMBOL;
				break;
			case CQuizTypeManager.TYPE_PLANET_BY_SYMBOL:
				questionType = CQuestionFactory.QUESTION_TYPE_PLANET_NAME_BY_SYMBOL;
				mAnswerProvider.fillRandomFullArray(CZodiacConst.PLANET_COUNT);
				break;
			}
			
			for (int i = 0; i < mQuizType.getQuestionCount(); i++) {
				addQuestion(questionType);
			}
		}
	}

	private void fillQuestionListGeneral() {
		addQuestion(CQuestionFactory.QUESTION_TYPE_ZODIAC_NAME_BY_SYMBOL);
		addQuestion(CQuestionFactory.QUESTION_TYPE_SYMBOL_BY_ZODIAC_NAME);
		addQuestion(CQuestionFactory.QUESTION_TYPE_ELEMENT_BY_ZODIAC);
		addQuestion(CQuestionFactory.QUESTION_TYPE_SIGN_BY_ELEMENT);
		addQuestion(CQuestionFactory.QUESTION_TYPE_PLANET_NAME_BY_SYMBOL);
		addQuestion(CQuestionFactory.QUESTION_TYPE_SYMBOL_BY_PLANET_NAME);
		addQuestion(CQuestionFactory.QUESTION_TYPE_PLANET_BY_WEEKDAY);
		addQuestion(CQuestionFactory.QUESTION_TYPE_WEEKDAY_BY_PLANET);
		addQuestion(CQuestionFactory.QUESTION_TYPE_OPPOSITE_ZODIAC_SIGN);
		addQuestion(CQuestionFactory.QUESTION_TYPE_RULER_OF_ZODIAC_SIGN);
		addQuestion(CQuestionFactory.QUESTION_TYPE_ZODIAC_SIGN_BY_RULER);
		addQuestion(CQuestionFactory.QUESTION_TYPE_ZODIAC_SIGN_BY_PERIOD);
		addQuestion(CQuestionFactory.QUESTION_TYPE_PERIOD_OF_ZODIAC_SIGN);
		addQuestion(CQuestionFactory.QUESTION_TYPE_ZODIAC_SIGN_IN_CROSS);
	}

	public int getQuestionNumber() {
		return mCurrentQuestionIndex + 1;
	}

	public int getQuestionCount() {
		return mQuestionList.size();
	}

	/**
	 * Each call counts toward mScoreCount, so answering the same question twice counts it twice.
	 */
	public void setAnswer(int p_answerNumber) {
		mCurrentQuestion.setUserAnswer(p_answerNumber);
		setScore(mCurrentQuestion.isAnswerCorrect());
		setState(STATE_ANSWER_SHOWN);
	}

	public void setScore(boolean p_correct) {
		if (p_correct)
			mScoreRight++;
		mScoreCount++;
	}

	public int getScoreCount() {
		return mScoreCount;
	}

	public int getScoreRight() {
		return mScoreRight;
	}

	/**
	 * Advances first, then checks. With 14 questions, the 15th call moves the index to 14, clears
	 * the current question and returns false, leaving mState as it was.
	 */
	public boolean next() {
		mCurrentQuestionIndex++;
		if (mCurrentQuestionIndex >= mQuestionList.size()) {
			// finished
			mCurrentQuestion = null;
			return false;
		} else {
			mCurrentQuestion = mQuestionList.get(mCurrentQuestionIndex);
			setState(STATE_QUESTION_SHOWN);
		}
		return true;
	}

	/**
	 * Only resets the state; the scores and the question list stay until the next init.
	 */
	public void finishClear() {
		// clear
		setState(STATE_NOT_ACTIVE);
	}

	public boolean eof() {
		// True once the current question is the last one; with 14 questions, index 13 gives true.
		// With an empty list it is already true after init, since -1 >= -1.
		return mCurrentQuestionIndex >= mQuestionList.size() - 1;
	}

	public IQuestion getQuestion() {
		return mCurrentQuestion;
	}
}
