/*
 * Page of exam records, where list holds this page's rows and hasNextPage says whether a further
 * page exists. list stays null until set, so a null list and an empty one are separate cases for a
 * caller to handle.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * One page of a member's exam records.
 */
public class kaoshijilvBean {

    private List<ListBean> list;
    /**
     * A primitive, so a reply without it reads as false.
     */
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * One exam taken. passFlag 1 is a pass.
     */
    public static class ListBean {

        private String testingName;
        private String testPaperName;
        /**
         * grade and answerCount are int, so an absent value reads as 0 and cannot be told apart
         * from a real score of 0.
         */
        private int grade;
        private int answerCount;
        /**
         * userDuration, testingTime and updateTime are kept as text; nothing parses or orders them
         * here.
         */
        private String userDuration;
        private String testingTime;
        private String updateTime;
        /**
         * Descriptive text only; no type code is stored next to it.
         */
        private String testingTypeDesc;
        /**
         * Compare with 1 rather than treating it as a boolean; a missing value reads as 0, which
         * is not a pass.
         */
        private int passFlag;

        public String getTestingName() {
            return testingName;
        }

        public void setTestingName(String testingName) {
            this.testingName = testingName;
        }

        public String getTestPaperName() {
            return testPaperName;
        }

        public void setTestPaperName(String testPaperName) {
            this.testPaperName = testPaperName;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public String getUserDuration() {
            return userDuration;
        }

        public void setUserDuration(String userDuration) {
            this.userDuration = userDuration;
        }

        public String getTestingTime() {
            return testingTime;
        }

        public void setTestingTime(String testingTime) {
            this.testingTime = testingTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTestingTypeDesc() {
            return testingTypeDesc;
        }

        public void setTestingTypeDesc(String testingTypeDesc) {
            this.testingTypeDesc = testingTypeDesc;
        }

        public int getPassFlag() {
            return passFlag;
        }

        public void setPassFlag(int passFlag) {
            this.passFlag = passFlag;
        }
    }
}
