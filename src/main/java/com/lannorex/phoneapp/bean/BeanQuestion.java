/*
 * Holds one question with its id, title, the list of strings already picked and its answer
 * options, each option giving a label, text, an integer point value and an integer selection flag.
 */
package com.lannorex.phoneapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the risk questionnaire, read from the JSON list in QuestionActivity. Serializable
 * because the list is passed on in an Intent.
 */
public class BeanQuestion implements Serializable {

    private String id;
    private String title;
    /**
     * Null until set, so code that adds picks must create the list first.
     */
    private List<String> picked;
    private List<AnswersBean> answers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPicked() {
        return picked;
    }

    public void setPicked(List<String> picked) {
        this.picked = picked;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * Must stay Serializable as well: serializing a BeanQuestion walks its answers list, and any
     * element of a non-serializable class would make the whole write fail with
     * NotSerializableException.
     */
    public static class AnswersBean implements Serializable {
        private String opt;
        private String cont;
        private int point;
        /**
         * An int rather than a boolean, so any value is accepted; it reads as 0 when the key is
         * absent.
         */
        private int isselect;

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getIsselect() {
            return isselect;
        }

        public void setIsselect(int isselect) {
            this.isselect = isselect;
        }
    }
}
