/*
 * Page of study progress rows with a flag telling whether another page follows.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * One page of a member's study schedule.
 */
public class xuexijilvBean {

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
     * Study progress of one course, e.g. studySchedule "80%".
     */
    public static class ListBean {

        private String courseName;
        /**
         * Text that includes the percent sign, so getting a number means stripping the sign first:
         * "80%" gives 80 once the trailing % is removed.
         */
        private String studySchedule;
        /**
         * The start time and the most recent study time are plain text; nothing here parses or
         * compares them.
         */
        private String studyStartTime;
        private String studyRecentlyTime;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getStudySchedule() {
            return studySchedule;
        }

        public void setStudySchedule(String studySchedule) {
            this.studySchedule = studySchedule;
        }

        public String getStudyStartTime() {
            return studyStartTime;
        }

        public void setStudyStartTime(String studyStartTime) {
            this.studyStartTime = studyStartTime;
        }

        public String getStudyRecentlyTime() {
            return studyRecentlyTime;
        }

        public void setStudyRecentlyTime(String studyRecentlyTime) {
            this.studyRecentlyTime = studyRecentlyTime;
        }
    }
}
