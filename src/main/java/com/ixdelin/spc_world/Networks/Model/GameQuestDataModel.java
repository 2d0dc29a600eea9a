/*
 * Carries one game's questions as Gson reads them. The outer object gives the error code and
 * error_report text, and each Question holds its text, four choices and the answer. There are no
 * setters, so values come only from Gson's reflection on the fields.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getFreeGameQuestions: the questions of one game, each with four choices and the right
 * answer (the text of one choice).
 */
public class GameQuestDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * One quiz question.
     */
    public static class Question {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("option_a")
        @Expose
        private String optionA;
        @SerializedName("option_b")
        @Expose
        private String optionB;
        @SerializedName("option_c")
        @Expose
        private String optionC;
        @SerializedName("option_d")
        @Expose
        private String optionD;
        /**
         * Matched against the choice text, not a letter: with optionC "Paris" and answer "Paris",
         * choice C is right, so a string equals comparison picks the choice, and any difference in
         * spacing or case means no choice matches.
         */
        @SerializedName("answer")
        @Expose
        private String answer;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
