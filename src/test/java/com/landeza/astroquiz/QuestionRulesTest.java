/*
 * Generates many questions of each kind through CQuestionFactory and checks them against an
 * independent reading of the CZodiacConst tables. For each question, rule() works out from the
 * question's text or symbol which item was asked about and builds a predicate for right answers.
 * The test loop then checks that the four answers are distinct, contain no "??", and that the
 * predicate agrees with getCorrectAnswer at every position. Resources and the context are put into
 * CGeneral before each test, and the answer provider is cleared.
 */
package com.landeza.astroquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Job 12: every question kind offers four different choices, and exactly the one that the tables of
 * CZodiacConst make right is marked correct.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionRulesTest {
    /**
     * Each kind is generated this many times so that many different questions of that kind are
     * checked.
     */
    private static final int ROUNDS = 300;
    private final IZodiacUtils mUtils = CZodiacUtilsWork.getInstance();
    private IQuestion mQuestion;

    /**
     * Maps an index to a display name, letting asked() search signs, planets, elements, weekdays,
     * periods or crosses the same way.
     */
    private interface Names {
        String name(int index);
    }

    /**
     * Predicate on one answer text of the current question.
     */
    private interface Rule {
        boolean isRight(String answer);
    }

    @Before
    public void loadResources() {
        Application app = RuntimeEnvironment.getApplication();
        CGeneral.resources = app.getResources();
        CGeneral.context = app;
        CAnswerProvider.getInstance().clear();
    }

    /** The index whose name, put into the question's string, gives the question's text. */
    private int asked(int questionId, Names names, int count) {
        // Formats the question's string resource with each candidate name in turn and returns the
        // first index whose result equals the question text exactly; -1 means no name matched,
        // which makes a later lookup or assertion fail.
        for (int i = 0; i < count; i++) {
            if (String.format(CGeneral.getResString(questionId), names.name(i)).equals(mQuestion.getQuestionText()))
                return i;
        }
        return -1;
    }

    /**
     * Shorthand for questions about zodiac signs, searched by sign name.
     */
    private int asked(int questionId, int count) {
        return asked(questionId, new Names() {
            public String name(int i) { return mUtils.getZodiacSignName(i); }
        }, count);
    }

    /**
     * Planets are searched over all PLANET_COUNT entries.
     */
    private int askedPlanet(int questionId) {
        return asked(questionId, new Names() {
            public String name(int i) { return mUtils.getPlanetName(i); }
        }, CZodiacConst.PLANET_COUNT);
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) if (v == value) return true;
        return false;
    }

    /**
     * Reverse lookup from a displayed sign name to its index, -1 for a name that is not a sign.
     */
    private int sign(String name) {
        for (int i = 0; i < CZodiacConst.ZODIAC_SIGN_COUNT; i++)
            if (mUtils.getZodiacSignName(i).equals(name)) return i;
        return -1;
    }

    /** The rule that tells a right answer of the current question, worked out from the tables. */
    private Rule rule(int kind) {
        // The question is captured once so every case reads the same instance.
        final IQuestion q = mQuestion;
        switch (kind) {
        case CQuestionFactory.QUESTION_TYPE_ZODIAC_NAME_BY_SYMBOL: {
            int s = -1;
            // Scans all 12 signs for the one whose Unicode symbol equals the question symbol; if
            // none matches, s stays -1.
            for (int i = 0; i < 12; i++) if (mUtils.getZodiacSignUnicode(i).equals(q.getQuestionSymbol())) s = i;
            return equalTo(mUtils.getZodiacSignName(s));
        }
        case CQuestionFactory.QUESTION_TYPE_SYMBOL_BY_ZODIAC_NAME:
            return equalTo(mUtils.getZodiacSignUnicode(asked(R.string.question_symbol_by_zodiac_name, 12)));
        case CQuestionFactory.QUESTION_TYPE_PLANET_NAME_BY_SYMBOL: {
            // Planet questions show an image, so the symbol must name a drawable; the text after
            // its first character is the planet index, e.g. "p03" gives substring "03" and planet
            // 3.
            assertNotEquals(0, CGeneral.getResIdImage(q.getQuestionSymbol()));
            int p = Integer.parseInt(q.getQuestionSymbol().substring(1));
            assertTrue(p < CZodiacConst.PLANET_COUNT);
            return equalTo(mUtils.getPlanetName(p));
        }
        case CQuestionFactory.QUESTION_TYPE_SYMBOL_BY_PLANET_NAME:
            // Answers here are image names of "p" plus a two-digit index, so planet 4 gives "p04";
            // each of the four must resolve to a drawable.
            for (int i = 0; i < 4; i++) assertNotEquals(0, CGeneral.getResIdImage(q.getAnswerText(i)));
            return equalTo(String.format("p%02d", askedPlanet(R.string.question_symbol_by_planet_name)));
        case CQuestionFactory.QUESTION_TYPE_ELEMENT_BY_ZODIAC: {
            int s = asked(R.string.question_element_by_zodiac, 12);
            // The right element is the one whose sign list in ZodiacSignsInElements contains the
            // asked sign.
            for (int e = 0; e < CZodiacConst.ELEMENT_COUNT; e++)
                if (contains(CZodiacConst.ZodiacSignsInElements[e], s)) return equalTo(mUtils.getElementName(e));
            return equalTo(null);
        }
        case CQuestionFactory.QUESTION_TYPE_SIGN_BY_ELEMENT: {
            int e = asked(R.string.question_zodiac_by_element, new Names() {
                public String name(int i) { return mUtils.getElementName(i); }
            }, CZodiacConst.ELEMENT_COUNT);
            assertTrue(e >= 0);
            // With inside false, the one sign outside the element is the right answer, so the
            // other three choices must all belong to it.
            return signIn(CZodiacConst.ZodiacSignsInElements[e], false);
        }
        case CQuestionFactory.QUESTION_TYPE_PLANET_BY_WEEKDAY: {
            int d = asked(R.string.question_planet_by_weekday, new Names() {
                public String name(int i) { return mUtils.getWeekdayName(i); }
            }, CZodiacConst.WEEKDAY_COUNT);
            // WeekdayRuler maps a weekday index to the index of its ruling planet.
            return equalTo(mUtils.getPlanetName(CZodiacConst.WeekdayRuler[d]));
        }
        case CQuestionFactory.QUESTION_TYPE_WEEKDAY_BY_PLANET: {
            int p = askedPlanet(R.string.question_weekday_by_planet);
            // Reverse search: the first weekday whose ruler is the asked planet.
            for (int d = 0; d < CZodiacConst.WEEKDAY_COUNT; d++)
                if (CZodiacConst.WeekdayRuler[d] == p) return equalTo(mUtils.getWeekdayName(d));
            return equalTo(null);
        }
        case CQuestionFactory.QUESTION_TYPE_OPPOSITE_ZODIAC_SIGN:
            // The opposite sign is six places on around the twelve, wrapping: index 9 gives (9 +
            // 6) % 12 = 3.
            return equalTo(mUtils.getZodiacSignName((asked(R.string.question_opposite_zodiac, 12) + 6) % 12));
        case CQuestionFactory.QUESTION_TYPE_RULER_OF_ZODIAC_SIGN:
            return equalTo(mUtils.getPlanetName(CZodiacConst.ZodiacSignRuler[asked(R.string.question_ruler_of_zodiac, 12)]));
        case CQuestionFactory.QUESTION_TYPE_ZODIAC_SIGN_BY_RULER: {
            // The text uses one of two strings and askedPlanet returns -1 for the one not used, so
            // the larger result is the asked planet.
            int p = Math.max(askedPlanet(R.string.question_zodiac_by_ruler_1), askedPlanet(R.string.question_zodiac_by_ruler_2));
            final Set<String> ruled = new HashSet<String>();
            for (int s = 0; s < 12; s++)
                if (CZodiacConst.ZodiacSignRuler[s] == p) ruled.add(mUtils.getZodiacSignName(s));
            // The second string must be used exactly when the planet rules two signs, tying the
            // text's form to the count.
            assertEquals(ruled.size() == 2, askedPlanet(R.string.question_zodiac_by_ruler_2) >= 0);
            return new Rule() {
                public boolean isRight(String answer) {
                    // The answer lists the ruled signs joined by ", " in any order; comparing its
                    // parts as a set with the ruled signs requires each of them and nothing else.
                    return new HashSet<String>(Arrays.asList(answer.split(", "))).equals(ruled);
                }
            };
        }
        case CQuestionFactory.QUESTION_TYPE_ZODIAC_SIGN_BY_PERIOD:
            return equalTo(mUtils.getZodiacSignName(asked(R.string.question_zodiac_by_period, new Names() {
                public String name(int i) { return mUtils.getZodiacPeriodString(i); }
            }, 12)));
        case CQuestionFactory.QUESTION_TYPE_PERIOD_OF_ZODIAC_SIGN:
            return equalTo(mUtils.getZodiacPeriodString(asked(R.string.question_period_of_zodiac, 12)));
        default: {
            // The remaining kind, sign in a cross: with inside true, the one sign belonging to the
            // asked cross is right and the other three must lie outside it.
            int c = asked(R.string.question_zodiac_in_cross, new Names() {
                public String name(int i) { return mUtils.getGrandCrossName(i); }
            }, CZodiacConst.GREAT_CROSS_COUNT);
            assertTrue(c >= 0);
            return signIn(CZodiacConst.ZodiacSignsInGrandCrosses[c], true);
        }
        }
    }

    /** Right answers are the signs that are (inside) or are not (!inside) among the given ones. */
    private Rule signIn(final int[] signs, final boolean inside) {
        return new Rule() {
            public boolean isRight(String answer) { return contains(signs, sign(answer)) == inside; }
        };
    }

    private static Rule equalTo(final String right) {
        // A null means the lookup found no match, and a "??" prefix is treated as an unresolved
        // name; either fails while the rule is built instead of matching nothing later.
        assertTrue(right != null && !right.startsWith("??"));
        return new Rule() {
            public boolean isRight(String answer) { return answer.equals(right); }
        };
    }

    @Test
    public void eachKindOffersFourDifferentChoicesWithExactlyTheRightOneMarked() {
        // Kinds are numbered from 0 up to QUESTION_TYPE_ZODIAC_SIGN_IN_CROSS, the last one, which
        // the default case of rule() handles.
        for (int kind = 0; kind <= CQuestionFactory.QUESTION_TYPE_ZODIAC_SIGN_IN_CROSS; kind++) {
            for (int round = 0; round < ROUNDS; round++) {
                mQuestion = CQuestionFactory.getInstance().createQuestion(kind);
                Rule rule = rule(kind);
                Set<String> choices = new HashSet<String>();
                for (int i = 0; i < 4; i++) {
                    String answer = mQuestion.getAnswerText(i);
                    // HashSet.add returns false for a repeat, so duplicate choices fail here.
                    assertTrue(kind + ": " + answer, choices.add(answer) && !answer.contains("??"));
                    assertEquals(kind + ": " + mQuestion.getQuestionText() + " / " + answer,
                            i == mQuestion.getCorrectAnswer(), rule.isRight(answer));
                }
            }
        }
    }
}
