/*
 * Describes one quiz question: how the question and its answers are presented, their texts and
 * symbol, and the user's choice compared with the correct answer index.
 */
package com.landeza.astroquiz;

public interface IQuestion {

    /**
     * The question-type and answer-type constants both use the values 0..2, but they are separate
     * value sets returned by different getters.
     */
    public static final int QUESTION_TYPE_SIMPLE = 0;
    public static final int QUESTION_TYPE_SYMBOL = 1;
    public static final int QUESTION_TYPE_IMAGE = 2;

    public static final int ANSWER_TYPE_TEXT = 0;
    public static final int ANSWER_TYPE_SYMBOL = 1;
    public static final int ANSWER_TYPE_IMAGE = 2;

    public int getAnswerType();
    public int getQuestionType();

    public String getQuestionText();
    public String getAnswerText(int answer);
    public String getQuestionSymbol();

    public boolean isAnswerCorrect();
    public int getUserAnswer();
    public void setUserAnswer(int answer);
    public int getCorrectAnswer();

}
