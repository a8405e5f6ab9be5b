/*
 * Runs the quiz screen end to end: each test picks a quiz type on a fresh main screen, presses
 * Start, builds WorkActivity from the started intent, then clicks through questions while reading
 * the shared CAstroQuizModel singleton. The checks cover question numbering, which answer panel
 * and question view are visible, right and wrong marking with colors and scores, the delayed
 * finish message, repeat and return, breaking off through a confirmation dialog, redrawing after
 * recreation, and the toast for a failed ad load. The model is cleared before each test because
 * the singleton keeps its state between tests.
 */
package com.landeza.astroquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Jobs 3 to 8 and 11: the quiz screen as the main screen's Start button opens it. */
@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {
    /**
     * Spinner positions of the quiz types on the main screen.
     */
    private static final int GENERAL = 0, SIGN_BY_SYMBOL = 1, PLANET_BY_SYMBOL = 2;

    private final CAstroQuizModel mModel = CAstroQuizModel.getInstance();
    /**
     * Kept so a test can recreate the activity through its lifecycle.
     */
    private ActivityController<WorkActivity> mController;
    private WorkActivity mWork;

    @Before
    public void noQuizRunning() {
        mModel.finishClear();
    }

    private void startQuiz(int typeIndex) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Spinner) main.findViewById(R.id.spQuizType)).setSelection(typeIndex);
        // The selection takes effect through a posted callback, so the looper is idled before
        // Start reads the active type.
        idle();
        main.findViewById(R.id.btStartQuiz).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the first question is drawn when get()
        // returns.
        mController = Robolectric.buildActivity(WorkActivity.class, intent).setup();
        mWork = mController.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) mWork.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return mWork.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private View answerButton(int index) {
        IQuestion q = mModel.getQuestion();
        // Buttons are found by resource name from the question's answer type and the choice index,
        // e.g. answer type 1 and choice 2 give btAnswerType1_2.
        return mWork.findViewById(mWork.getResources().getIdentifier(
                "btAnswerType" + q.getAnswerType() + "_" + index, "id", mWork.getPackageName()));
    }

    private int background(View button) {
        Drawable drawable = button.getBackground();
        // Gives 0 when the background is not a GradientDrawable, so such a button matches no shape
        // color.
        return drawable instanceof GradientDrawable
                ? ((GradientDrawable) drawable).getColor().getDefaultColor() : 0;
    }

    private int shapeColor(int drawableId) {
        // Reads the fill color of a shape drawable resource, for comparison with a button's
        // current background.
        return ((GradientDrawable) mWork.getDrawable(drawableId)).getColor().getDefaultColor();
    }

    /** Answers each question with choice 0 and goes on, checking the panels; returns the questions. */
    private Set<String> walkThrough(int count) {
        Set<String> questions = new HashSet<String>();
        for (int n = 1; n <= count; n++) {
            // The label must read "Question n of count" before anything is answered.
            assertEquals("Question " + n + " of " + count, text(R.id.tvQuestionNumber));
            IQuestion q = mModel.getQuestion();
            // Keyed by question class and symbol, so the size of the returned set counts distinct
            // questions.
            questions.add(q.getClass().getSimpleName() + ":" + q.getQuestionSymbol());
            for (int panel = 0; panel < 3; panel++) {
                int id = mWork.getResources().getIdentifier("pAnswerType" + panel, "id", mWork.getPackageName());
                // Only the panel numbered by the answer type may be visible; panels 0 to 2 are
                // checked.
                assertEquals(panel == q.getAnswerType(), shown(id));
            }
            for (int i = 0; i < 4; i++) {
                View button = answerButton(i);
                if (button instanceof ImageButton) {
                    // Image answer buttons only need some drawable; text buttons must show the
                    // answer text at the same position.
                    assertNotNull(((ImageButton) button).getDrawable());
                } else {
                    assertEquals(q.getAnswerText(i), ((TextView) button).getText().toString());
                }
            }
            assertEquals(q.getQuestionType() == IQuestion.QUESTION_TYPE_SYMBOL, shown(R.id.tvQuestionSymbol));
            assertEquals(q.getQuestionType() == IQuestion.QUESTION_TYPE_IMAGE, shown(R.id.ivQuestion));
            // Choice 0 is pressed whether right or wrong, since only the flow is checked; Next is
            // not pressed after the last question.
            answerButton(0).performClick();
            if (n < count) {
                mWork.findViewById(R.id.btNext).performClick();
            }
        }
        return questions;
    }

    @Test
    public void generalQuizAsksOneQuestionOfEachKindInItsPanel() {
        startQuiz(GENERAL);
        // A set of 14 means no question repeats within the General quiz.
        assertEquals(14, walkThrough(14).size());
    }

    @Test
    public void signBySymbolAsksSixDifferentSignsAsSymbols() {
        startQuiz(SIGN_BY_SYMBOL);
        Set<String> questions = walkThrough(6);
        assertEquals(6, questions.size());
        // After the walk, the last question's symbol is still shown as text.
        assertEquals(mModel.getQuestion().getQuestionSymbol(), text(R.id.tvQuestionSymbol));
    }

    @Test
    public void planetBySymbolAsksSixDifferentPlanetsAsImages() {
        startQuiz(PLANET_BY_SYMBOL);
        Set<String> questions = walkThrough(6);
        assertEquals(6, questions.size());
        assertNotNull(((ImageView) mWork.findViewById(R.id.ivQuestion)).getDrawable());
    }

    @Test
    public void answersAreMarkedRightOrWrongAndCountedAndNextMovesOn() {
        startQuiz(SIGN_BY_SYMBOL);
        int correct = mModel.getQuestion().getCorrectAnswer();
        // Next stays hidden until an answer is given.
        assertFalse(shown(R.id.btNext));
        answerButton(correct).performClick();

        assertEquals("Correct!", text(R.id.tvAnswerCheck));
        assertEquals(mWork.getColor(R.color.highlightCorrect),
                ((TextView) mWork.findViewById(R.id.tvAnswerCheck)).getCurrentTextColor());
        assertEquals(shapeColor(R.drawable.answer_button_shape_correct), background(answerButton(correct)));
        for (int i = 0; i < 4; i++) {
            // All four buttons are disabled after one answer, so a second press cannot score
            // again.
            assertFalse(answerButton(i).isEnabled());
        }
        assertEquals(1, mModel.getScoreRight());

        mWork.findViewById(R.id.btNext).performClick();
        assertEquals("Question 2 of 6", text(R.id.tvQuestionNumber));
        assertFalse(shown(R.id.tvAnswerCheck));
        assertTrue(answerButton(0).isEnabled());

        correct = mModel.getQuestion().getCorrectAnswer();
        // Takes the position after the right one, wrapping: right answer 3 gives wrong choice 0.
        int wrong = (correct + 1) % 4;
        answerButton(wrong).performClick();
        assertEquals("Wrong!", text(R.id.tvAnswerCheck));
        assertEquals(mWork.getColor(R.color.highlightIncorrect),
                ((TextView) mWork.findViewById(R.id.tvAnswerCheck)).getCurrentTextColor());
        assertEquals(shapeColor(R.drawable.answer_button_shape_incorrect), background(answerButton(wrong)));
        // A wrong answer also highlights the right button, so both shape colors are checked.
        assertEquals(shapeColor(R.drawable.answer_button_shape_correct), background(answerButton(correct)));
        assertEquals(1, mModel.getScoreRight());
        // After one right and one wrong answer the model counts 1 right of 2 answered.
        assertEquals(2, mModel.getScoreCount());
    }

    @Test
    public void finishShowsTheScoreThenRepeatStartsAfreshAndReturnGoesBack() {
        startQuiz(PLANET_BY_SYMBOL);
        for (int n = 1; n <= 6; n++) {
            answerButton(mModel.getQuestion().getCorrectAnswer()).performClick();
            if (n < 6) mWork.findViewById(R.id.btNext).performClick();
        }
        assertFalse(shown(R.id.btNext));
        assertEquals("Your score: 6 of 6", text(R.id.tvScore));
        // Right after the last answer the finish panel is INVISIBLE; idling the looper for a
        // second runs the delayed step that shows it.
        assertEquals(View.INVISIBLE, mWork.findViewById(R.id.pFinishMessage).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(R.id.pFinishMessage));

        mWork.findViewById(R.id.btRepeatQuiz).performClick();
        // Repeat restarts the same type at question 1 with the score reset and the finish panel
        // GONE.
        assertEquals("Question 1 of 6", text(R.id.tvQuestionNumber));
        assertEquals(0, mModel.getScoreCount());
        assertEquals(View.GONE, mWork.findViewById(R.id.pFinishMessage).getVisibility());
        assertTrue(answerButton(0).isEnabled());

        mWork.findViewById(R.id.btReturnToMain).performClick();
        assertTrue(mWork.isFinishing());
        // Return finishes the screen and leaves the model not active, so the next quiz starts from
        // nothing.
        assertEquals(CAstroQuizModel.STATE_NOT_ACTIVE, mModel.getState());
    }

    @Test
    public void breakingOffAsksFirstCancelStaysAndYesEndsTheQuiz() {
        startQuiz(SIGN_BY_SYMBOL);
        // The back key and the break menu item below both lead to the same confirmation dialog.
        mWork.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work posted by the click run before the checks.
        idle();
        assertFalse(mWork.isFinishing());
        // Cancel leaves the question shown and the quiz running.
        assertEquals(CAstroQuizModel.STATE_QUESTION_SHOWN, mModel.getState());

        shadowOf(mWork).clickMenuItem(R.id.menu_action_break);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(mWork.isFinishing());
        assertEquals(CAstroQuizModel.STATE_NOT_ACTIVE, mModel.getState());
    }

    @Test
    public void recreatedQuizScreenRedrawsTheSameQuestion() {
        startQuiz(GENERAL);
        answerButton(0).performClick();
        mWork.findViewById(R.id.btNext).performClick();
        IQuestion question = mModel.getQuestion();
        String questionText = text(R.id.tvQuestionText);

        // recreate() destroys the activity and builds a new one, as a configuration change would;
        // the model keeps the question, so the new screen must redraw the same object at the same
        // number.
        mWork = mController.recreate().get();
        assertEquals("Question 2 of 14", text(R.id.tvQuestionNumber));
        assertEquals(questionText, text(R.id.tvQuestionText));
        assertEquals(question, mModel.getQuestion());
    }

    @Test
    public void adLoadFailureReachesTheQuizScreenAsAToast() {
        startQuiz(GENERAL);
        // The ad view reports its load failure, with the no-fill code 3, through a posted
        // callback, so the toast appears only after the looper runs.
        idle();
        assertEquals("AdListener: onAdFailed, errorCode = 3", ShadowToast.getTextOfLatestToast());
    }
}
