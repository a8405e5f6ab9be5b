/*
 * Builds multiple-choice astrology quiz questions of fourteen kinds, each selected by an integer
 * code. createQuestion picks a private inner subclass and calls its generate method. That method
 * fills in the question text, an optional symbol, four answer strings and the slot index of the
 * right answer. Codes outside 0..13 produce a placeholder question. Every subclass shares the
 * singleton's random generator, zodiac lookup and answer provider, which only the private
 * constructor assigns, so getInstance must run before any question is generated. The base class's
 * helpers draw distinct indices and shuffle them, and each generate then maps those indices to
 * display strings through the lookup.
 */
package com.landeza.astroquiz;

import java.util.ArrayList;
import java.util.Random;

public class CQuestionFactory {

    /**
     * Every question has exactly this many answer slots. The index helpers therefore need pools of
     * at least this size, because Random.nextInt throws on a bound of zero or less.
     */
    private static final int ANSWER_VARIANT_COUNT = 4;

	public static final int QUESTION_TYPE_ZODIAC_NAME_BY_SYMBOL = 0;
	public static final int QUESTION_TYPE_SYMBOL_BY_ZODIAC_NAME = 1;
	public static final int QUESTION_TYPE_PLANET_NAME_BY_SYMBOL = 2;
	public static final int QUESTION_TYPE_SYMBOL_BY_PLANET_NAME = 3;
	public static final int QUESTION_TYPE_ELEMENT_BY_ZODIAC = 4;
	public static final int QUESTION_TYPE_SIGN_BY_ELEMENT = 5;
	public static final int QUESTION_TYPE_PLANET_BY_WEEKDAY = 6;
    public static final int QUESTION_TYPE_WEEKDAY_BY_PLANET = 7;
    public static final int QUESTION_TYPE_OPPOSITE_ZODIAC_SIGN = 8;
    public static final int QUESTION_TYPE_RULER_OF_ZODIAC_SIGN = 9;
    public static final int QUESTION_TYPE_ZODIAC_SIGN_BY_RULER = 10;
    public static final int QUESTION_TYPE_ZODIAC_SIGN_BY_PERIOD = 11;
    public static final int QUESTION_TYPE_PERIOD_OF_ZODIAC_SIGN = 12;
    public static final int QUESTION_TYPE_ZODIAC_SIGN_IN_CROSS = 13;

    private	static CQuestionFactory sQuestionFactory = null;	
	/**
	 * These statics are shared by every question subclass and are set only in the private
	 * constructor, so they stay null until getInstance has run once.
	 */
	protected static Random sRand;
	protected static IZodiacUtils sZUtils;
	protected static CAnswerProvider sAnswerProvider;
	
	private CQuestionFactory() {
		sRand = new Random();
		sZUtils = CZodiacUtilsWork.getInstance();
		sAnswerProvider = CAnswerProvider.getInstance();
	}
	
	/**
	 * Creates the single factory on the first call and returns that same instance on every later
	 * call.
	 */
	public static CQuestionFactory getInstance() {
		if( sQuestionFactory == null )
			sQuestionFactory = new CQuestionFactory();
		return sQuestionFactory;
	}
	
	/**
	 * Maps a type code to a subclass and runs generate before returning, so every getter sees
	 * filled data. A code with no case gets the placeholder question.
	 */
	public IQuestion createQuestion(int type) {
		CQuestion question;
		switch(type){
		case QUESTION_TYPE_ZODIAC_NAME_BY_SYMBOL:
			question = new CQuestionZodiacNameBySymbol();
			break;
		case QUESTION_TYPE_SYMBOL_BY_ZODIAC_NAME:
			question = new CQuestionSymbolByZodiacName();
			break;
		case QUESTION_TYPE_PLANET_NAME_BY_SYMBOL:
			question = new CQuestionPlanetNameBySymbol();
			break;
		case QUESTION_TYPE_SYMBOL_BY_PLANET_NAME:
			question = new CQuestionSymbolByPlanetName();
			break;
		case QUESTION_TYPE_ELEMENT_BY_ZODIAC:
			question = new CQuestionElementByZodiac();
			break;
		case QUESTION_TYPE_SIGN_BY_ELEMENT:
			question = new CQuestionZodiacByElement();
			break;
		case QUESTION_TYPE_PLANET_BY_WEEKDAY:
			question = new CQuestionPlanetByWeekday();
			break;
		case QUESTION_TYPE_WEEKDAY_BY_PLANET:
			question = new CQuestionWeekdayByPlanet();
			break;
        case QUESTION_TYPE_OPPOSITE_ZODIAC_SIGN:
            question = new CQuestionOppositeZodiacSign();
            break;
        case QUESTION_TYPE_RULER_OF_ZODIAC_SIGN:
            question = new CQuestionRulerOfZodiacSign();
            break;
        case  QUESTION_TYPE_ZODIAC_SIGN_BY_RULER:
            question = new CQuestionZodiacSignByRuler();
            break;
        case QUESTION_TYPE_ZODIAC_SIGN_BY_PERIOD:
            question = new CQuestionZodiacSignByPeriod();
            break;
        case QUESTION_TYPE_PERIOD_OF_ZODIAC_SIGN:
            question = new CQuestionPeriodOfZodiacSign();
            break;
        case QUESTION_TYPE_ZODIAC_SIGN_IN_CROSS:
            question = new CQuestionZodiacSignInCross();
            break;
        default:
			question = new CQuestionMock();
		}
		question.generate();
		return question;
	}
	
	/**
	 * Holds one generated question; subclasses write its fields only inside generate.
	 * mCorrectAnswer is a slot index 0..3 into mAnswerText, not a sign or planet index.
	 */
	private abstract class CQuestion implements IQuestion {
		
		protected String mQuestionText;
		protected int mQuestionType;
		protected String mQuestionSymbol;
		protected int mAnswerType;
		protected String[] mAnswerText = new String[ANSWER_VARIANT_COUNT];
		protected int mCorrectAnswer;
		/**
		 * Starts at Java's default 0 until setUserAnswer is called.
		 */
		protected int mUserAnswer;
		protected abstract void generate();
		
		@Override
		public String getQuestionText() {
			return mQuestionText;
		}
		
		@Override
		public String getQuestionSymbol() {
			return mQuestionSymbol;
		}
		
		@Override
		public int getAnswerType() {
			return mAnswerType;
		}		
		
		@Override
		public int getQuestionType() {
			return mQuestionType;
		}
		
		@Override
		public String getAnswerText(int index) {
			// An index outside 0..3 returns null instead of throwing.
			if ((index < 0) || (index >= ANSWER_VARIANT_COUNT))
				return null;
			return mAnswerText[index];
		}
		
		@Override
		public int getCorrectAnswer() {
			return mCorrectAnswer;
		}
		
		/**
		 * Draws four distinct values from 0..arrayLength-1 without replacement. Each removal
		 * shrinks the list, so the nextInt bound shrinks with it: for 12 the bounds are 12, 11,
		 * 10, 9. The result is already in random order, which lets callers pick any slot as
		 * correct.
		 */
		protected int[] getRandomAnswerArray(int arrayLength) {
			int[] answers = new int[ANSWER_VARIANT_COUNT];
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < arrayLength; i++) {
				list.add(i);
			}
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				answers[i] = list.remove(sRand.nextInt(arrayLength-i));
			}
			return answers;
		}

		/**
		 * Puts the given values in the first slots, in their given order, removes them from the
		 * pool, then fills the remaining slots with distinct random values. Callers rely on those
		 * front positions, so nothing here shuffles them. Example: pool 12 with {5} gives
		 * answers[0]=5 and three others drawn from the remaining 11.
		 */
		protected int[] getRandomAnswerArray(int arrayLength, int[] correctAnswers) {
			int[] answers = new int[ANSWER_VARIANT_COUNT];
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < arrayLength; i++) {
				list.add(i);
			}
			int cnt = correctAnswers.length;
			for (int i = 0; i < cnt; i++) {
				answers[i] = correctAnswers[i];
				for (int j = 0; j < list.size(); j++) {
					// list.get returns an Integer, which is unboxed and compared with the int by
					// value.
					if (list.get(j) == correctAnswers[i]) {
						list.remove(j);
						break;
					}
				}
			}
			for (int i = cnt; i < ANSWER_VARIANT_COUNT; i++) {
				// The pool now holds arrayLength-cnt values, and at i=cnt the bound arrayLength-i
				// equals that size. Both then drop by one per removal.
				answers[i] = list.remove(sRand.nextInt(arrayLength-i));
			}
			return answers;
		}

		/**
		 * Returns a random permutation of the first four entries. Values are moved but never
		 * changed.
		 */
		protected int[] shuffleAnswer(int[] array) {
			int[] answers = new int[ANSWER_VARIANT_COUNT];
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				list.add(array[i]);
			}
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				answers[i] = list.remove(sRand.nextInt(ANSWER_VARIANT_COUNT-i));
			}
			return answers;
		}
		
		@Override
		public void setUserAnswer(int answer) {
			mUserAnswer = answer;
		}
		
		@Override
		public int getUserAnswer() { return mUserAnswer; }
		
		@Override
		public boolean isAnswerCorrect() {
			return mUserAnswer == mCorrectAnswer;
		}
	}

	/**
	 * Sets only the text and answers; question type, symbol and correct index keep their defaults
	 * of 0 or null.
	 */
	private class CQuestionMock extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionText = "Question?";
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++)
				mAnswerText[i] = "Answer #" + Integer.toString(i+1);
		}
	}
	
	/**
	 * Shows a sign's symbol and asks for its name.
	 */
	private class CQuestionZodiacNameBySymbol extends CQuestion {
		@Override
		protected void generate() {
			
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SYMBOL;
			
			int zodiacSign;
			// A value queued in the answer provider is used ahead of a random sign.
			if (!sAnswerProvider.isEmpty())
				zodiacSign = sAnswerProvider.pop();
			else
				zodiacSign = sRand.nextInt(CZodiacConst.ZODIAC_SIGN_COUNT);
				
			mQuestionText = CGeneral.getResString(R.string.question_zodiac_name_by_symbol);
			mQuestionSymbol = sZUtils.getZodiacSignUnicode(zodiacSign);
			
			// After the shuffle the correct sign sits in an unknown slot, so the loop below finds
			// it by value.
			int[] answers = shuffleAnswer(getRandomAnswerArray(CZodiacConst.ZODIAC_SIGN_COUNT, new int[]{zodiacSign}));

			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				if (answers[i] == zodiacSign)
					mCorrectAnswer = i;
				mAnswerText[i] = sZUtils.getZodiacSignName(answers[i]);
			}
		} 
	}
	
	
	/**
	 * The unshuffled draw is already random, so choosing a random slot as correct and naming that
	 * slot's sign in the text is enough.
	 */
	private class CQuestionSymbolByZodiacName extends CQuestion {

		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_SYMBOL;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);
			int[] answers = getRandomAnswerArray(CZodiacConst.ZODIAC_SIGN_COUNT);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_symbol_by_zodiac_name),
										  sZUtils.getZodiacSignName(answers[mCorrectAnswer]));
			
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getZodiacSignUnicode(answers[i]);
			}
		} 
	}


	private class CQuestionPlanetNameBySymbol extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_IMAGE;
			int planet;
			if (!sAnswerProvider.isEmpty())
				planet = sAnswerProvider.pop();
			else
				planet = sRand.nextInt(CZodiacConst.PLANET_COUNT);
			
			mQuestionText = CGeneral.getResString(R.string.question_planet_name_by_symbol);
			// Formats the planet index as a two-digit code, e.g. 3 gives "p03"; the reverse
			// question formats its answers the same way.
			mQuestionSymbol =  String.format("p%02d", planet);

			int[] answers = shuffleAnswer(getRandomAnswerArray(CZodiacConst.PLANET_COUNT, new int[]{planet}));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				if (answers[i] == planet)
					mCorrectAnswer = i;
				mAnswerText[i] = sZUtils.getPlanetName(answers[i]);
			}
		} 
	}


	private class CQuestionSymbolByPlanetName extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_IMAGE;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);
			int[] answers = getRandomAnswerArray(CZodiacConst.PLANET_COUNT);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_symbol_by_planet_name),
										  sZUtils.getPlanetName(answers[mCorrectAnswer]));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = String.format("p%02d", answers[i]);
			}
		} 
	}

	private class CQuestionElementByZodiac extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);

			// Needs ELEMENT_COUNT of at least four, since four distinct elements are drawn.
			int[] answers = getRandomAnswerArray(CZodiacConst.ELEMENT_COUNT);
			int element = answers[mCorrectAnswer];
			// Picks one of the first three entries in the element's row of ZodiacSignsInElements,
			// so each row needs at least three entries.
			int signInElement = sRand.nextInt(3);
			int sign = CZodiacConst.ZodiacSignsInElements[element][signInElement];
			mQuestionText = String.format(CGeneral.getResString(R.string.question_element_by_zodiac),
										  sZUtils.getZodiacSignName(sign));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getElementName(answers[i]);
			}
		} 
	}

	private class CQuestionZodiacByElement extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			int element = sRand.nextInt(CZodiacConst.ELEMENT_COUNT);
			// The element's row of signs fills the front slots, in row order.
			int[] unshuffled = getRandomAnswerArray(CZodiacConst.ZODIAC_SIGN_COUNT, CZodiacConst.ZodiacSignsInElements[element]);
			// unshuffled[3] is the first slot after the element's signs; with a three-sign row it is the
			// single sign drawn from outside the element, and that sign is marked correct.
			int correct = unshuffled[3];
			int[] answers = shuffleAnswer(unshuffled);
			mQuestionText = String.format(CGeneral.getResString(R.string.question_zodiac_by_element),
										  sZUtils.getElementName(element));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getZodiacSignName(answers[i]);
				// Matches by value because the shuffle moved the chosen sign.
				if( answers[i] == correct )
					mCorrectAnswer = i;
			}
		} 
	}

	private class CQuestionPlanetByWeekday extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);
			int[] answers = getRandomAnswerArray(CZodiacConst.WEEKDAY_COUNT);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_planet_by_weekday),
										  sZUtils.getWeekdayName(answers[mCorrectAnswer]));
			
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				// WeekdayRuler maps a weekday index to a planet index, which then yields the
				// planet's name.
				mAnswerText[i] = sZUtils.getPlanetName(CZodiacConst.WeekdayRuler[answers[i]]);
			}
		} 
	}
	
	private class CQuestionWeekdayByPlanet extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);
			int[] answers = getRandomAnswerArray(CZodiacConst.WEEKDAY_COUNT);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_weekday_by_planet),
										  sZUtils.getPlanetName(CZodiacConst.WeekdayRuler[answers[mCorrectAnswer]]));
			
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getWeekdayName(answers[i]);
			}
		} 
	}
	
	private class CQuestionOppositeZodiacSign extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			int sign = sRand.nextInt(CZodiacConst.ZODIAC_SIGN_COUNT);
			// Adding 6 and wrapping by the sign count gives the target. The two distractors below
			// are the target's neighbours at offsets 5 and 7 from the sign.
			int opposite = (sign+6) % CZodiacConst.ZODIAC_SIGN_COUNT;

			int[] answers = new int[ANSWER_VARIANT_COUNT];
			answers[0] = opposite;
			answers[1] = (sign+5) % CZodiacConst.ZODIAC_SIGN_COUNT;
			answers[2] = (sign+7) % CZodiacConst.ZODIAC_SIGN_COUNT;
			
			// n runs from 1 to 8. Values up to 4 give offsets 1..4, and larger values add 3 to
			// give 8..11, so the fourth choice never uses offsets 5, 6 or 7, which the slots above
			// already hold. Example: n=6 gives offset 9.
			int n = sRand.nextInt(8)+1;
			if (n<=4) {
				answers[3] = (sign+n) % CZodiacConst.ZODIAC_SIGN_COUNT;
			} else {
				answers[3] = (sign+n+3) % CZodiacConst.ZODIAC_SIGN_COUNT;
			}
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_opposite_zodiac),
					  					  sZUtils.getZodiacSignName(sign));
			answers = shuffleAnswer(answers);
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getZodiacSignName(answers[i]);
				if (answers[i] == opposite)
					mCorrectAnswer = i;
			}
		} 
	}	

	private class CQuestionRulerOfZodiacSign extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			int sign = sRand.nextInt(CZodiacConst.ZODIAC_SIGN_COUNT);
			// ZodiacSignRuler maps a sign index to the index of its ruling planet.
			int ruler = CZodiacConst.ZodiacSignRuler[sign];

			int[] answers = getRandomAnswerArray(CZodiacConst.PLANET_COUNT, new int[]{ruler});
			answers = shuffleAnswer(answers);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_ruler_of_zodiac),
											sZUtils.getZodiacSignName(sign));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getPlanetName(answers[i]);
				if (ruler == answers[i])
					mCorrectAnswer = i;
			}
		} 
	}	

	private class CQuestionZodiacSignByRuler extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			
			// pick a planet from 0..10, skipping index 4
			int planet = sRand.nextInt(10);
			if (planet >= CZodiacConst.PLANET_INDEX_EARTH) planet++;
			
			// Collects every sign whose ruler is the chosen planet. The size of this list chooses
			// between the single-answer wording and the paired-answer wording below.
			ArrayList<Integer> rulerSigns = new ArrayList<Integer>();
			
			for (int i=0; i<CZodiacConst.ZodiacSignRuler.length; i++) {
				if (CZodiacConst.ZodiacSignRuler[i] == planet) {
					rulerSigns.add(i);
				}
			}
			int rulerSignArray[] = new int[rulerSigns.size()];
			for (int i=0; i<rulerSigns.size(); ++i) {
				rulerSignArray[i] = rulerSigns.get(i);
			}
			
			// The ruled signs occupy the front slots in ascending sign order; random signs fill
			// the rest.
			int[] answers = getRandomAnswerArray(CZodiacConst.ZODIAC_SIGN_COUNT, rulerSignArray);

			if (rulerSigns.size() == 1) {
				mQuestionText = String.format(CGeneral.getResString(R.string.question_zodiac_by_ruler_1),
											  sZUtils.getPlanetName(planet));
				int correct = rulerSigns.get(0);
				answers = shuffleAnswer(answers);
				for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
					mAnswerText[i] = sZUtils.getZodiacSignName(answers[i]);
					if (answers[i] == correct)
						mCorrectAnswer = i;
				}
				
			} else {
				mQuestionText = String.format(CGeneral.getResString(R.string.question_zodiac_by_ruler_2),
											  sZUtils.getPlanetName(planet));
				
				// Each slot shows two cyclically adjacent entries of answers. i1 is 0 exactly when
				// i equals mCorrectAnswer, so that slot shows answers[0] and answers[1]. Example
				// with mCorrectAnswer 2: the slots show pairs (2,3), (3,0), (0,1) and (1,2).
				mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);
				for(int i=0; i<ANSWER_VARIANT_COUNT; ++i) {
					int i1 = ((ANSWER_VARIANT_COUNT - mCorrectAnswer + i) % ANSWER_VARIANT_COUNT);
					int i2 = ((i1 + 1) % ANSWER_VARIANT_COUNT);
					mAnswerText[i] = sZUtils.getZodiacSignName(answers[i1]) + ", "
							+ sZUtils.getZodiacSignName(answers[i2]);
				}
			}
		} 
	}	

	private class CQuestionZodiacSignByPeriod extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);

			int[] answers = getRandomAnswerArray(CZodiacConst.ZODIAC_SIGN_COUNT);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_zodiac_by_period),
											sZUtils.getZodiacPeriodString(answers[mCorrectAnswer]));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getZodiacSignName(answers[i]);
			}
		} 
	}

	private class CQuestionPeriodOfZodiacSign extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			mCorrectAnswer = sRand.nextInt(ANSWER_VARIANT_COUNT);

			int[] answers = getRandomAnswerArray(CZodiacConst.ZODIAC_SIGN_COUNT);
			
			mQuestionText = String.format(CGeneral.getResString(R.string.question_period_of_zodiac),
											sZUtils.getZodiacSignName(answers[mCorrectAnswer]));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getZodiacPeriodString(answers[i]);
			}
		} 
	}
	
	private class CQuestionZodiacSignInCross extends CQuestion {
		@Override
		protected void generate() {
			mAnswerType = ANSWER_TYPE_TEXT;
			mQuestionType = QUESTION_TYPE_SIMPLE;
			// Chooses one cross and one of its four signs as the correct answer.
			int n = sRand.nextInt(CZodiacConst.GREAT_CROSS_COUNT);
			int ans = sRand.nextInt(4);
			int correct = CZodiacConst.ZodiacSignsInGrandCrosses[n][ans];

			// This buffer holds four signs from each cross other than n, with ip counting how many
			// have been filled.
			int[] wrongAnswer = new int[8];
			int ip = 0;
			for (int i = 0; i < CZodiacConst.GREAT_CROSS_COUNT; i++) {
				if (i != n) {
					for (int j = 0; j < 4; j++)
						wrongAnswer[ip++] = CZodiacConst.ZodiacSignsInGrandCrosses[i][j];
				}
			}
			// Draws four distinct indices into the buffer. The first three become distractor
			// signs, and slot 3 is overwritten with the correct sign before the shuffle.
			int[] answers = getRandomAnswerArray(wrongAnswer.length);
			for (int i = 0; i < 3; i++) {
				answers[i] = wrongAnswer[answers[i]];
			}
			answers[3] = correct;
			answers = shuffleAnswer(answers);

			mQuestionText = String.format(CGeneral.getResString(R.string.question_zodiac_in_cross),
					sZUtils.getGrandCrossName(n));
			for (int i = 0; i < ANSWER_VARIANT_COUNT; i++) {
				mAnswerText[i] = sZUtils.getZodiacSignName(answers[i]);
				if (answers[i] == correct)
					mCorrectAnswer = i;
			}
		}
	}
}
