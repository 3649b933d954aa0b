/*
 * Page of course validity rows, with hasNextPage telling whether another page exists.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * One page of a member's course validity records.
 */
public class kechengjilvBean {

    private List<ListBean> list;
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
     * One course. payTime and endTime are "yyyy-MM-dd HH:mm:ss".
     */
    public static class ListBean {

        private String courseName;
        private String payTime;
        /**
         * Both times are fixed-width with the largest unit first, so two values in that format
         * sort in time order by plain string comparison; a real date check needs parsing with the
         * same pattern, and a value in any other form breaks that ordering.
         */
        private String endTime;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
