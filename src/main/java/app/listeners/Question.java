/*
 * Immutable holder for a question, its four option strings, the answer number and a level string.
 * For example, answer 3 marks option3 as correct. Nothing here checks that answer lies in 1 to 4.
 */
package app.listeners;

/**
 * One quiz question from questions.json; answer is the 1-based number of the right option.
 */
public final class Question {
    public final String text, option1, option2, option3, option4;
    public final int answer;
    public final String level;

    public Question(String text, String option1, String option2, String option3, String option4, int answer, String level) {
        this.text = text;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.level = level;
    }
}
