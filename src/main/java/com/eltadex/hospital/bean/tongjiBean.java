/*
 * Data holder for an organisation's summary statistics: counts of users, courses, test papers,
 * tests, sub-organisations and study cards, two rates, and two learning-time totals. Counts are
 * ints and rates are doubles. The time totals are Strings because the sample values such as "0m"
 * carry a unit suffix. Any field left unset keeps the Java default of 0, 0.0 or null.
 */
package com.eltadex.hospital.bean;

public class tongjiBean {

    /**
     * activateStudyCardCount : 0
     * courseClassRate : 0
     * learningTimeSumCount : 0m
     * orgCourseCount : 0
     * orgTestPaperCount : 0
     * orgTestingCount : 0
     * orgTestingPassingRate : 0
     * orgTestingUserUv : 0
     * orgUserCount : 0
     * perCapitaLearningTimeCount : 0m
     * residueStudyCardCount : 0
     * sonOrgCount : 0
     * studyCardCount : 0
     */

    private int activateStudyCardCount;
    /**
     * Double, so fractional rates survive; the sample value is 0.
     */
    private double courseClassRate;
    /**
     * Text such as "0m"; nothing here converts it to a number of minutes.
     */
    private String learningTimeSumCount;
    private int orgCourseCount;
    private int orgTestPaperCount;
    private int orgTestingCount;
    /**
     * Double like courseClassRate; this holder does not say whether the value is a fraction or a
     * percentage.
     */
    private double orgTestingPassingRate;
    private int orgTestingUserUv;
    private int orgUserCount;
    /**
     * Per-user time, kept as suffixed text in the same way as learningTimeSumCount.
     */
    private String perCapitaLearningTimeCount;
    /**
     * Integer count like studyCardCount, read as given with no sum checked between the card
     * fields.
     */
    private int residueStudyCardCount;
    /**
     * Integer count; the sample value is 0.
     */
    private int sonOrgCount;
    private int studyCardCount;

    public int getActivateStudyCardCount() {
        return activateStudyCardCount;
    }

    public void setActivateStudyCardCount(int activateStudyCardCount) {
        this.activateStudyCardCount = activateStudyCardCount;
    }

    public double getCourseClassRate() {
        return courseClassRate;
    }

    public void setCourseClassRate(double courseClassRate) {
        this.courseClassRate = courseClassRate;
    }

    public String getLearningTimeSumCount() {
        return learningTimeSumCount;
    }

    public void setLearningTimeSumCount(String learningTimeSumCount) {
        this.learningTimeSumCount = learningTimeSumCount;
    }

    public int getOrgCourseCount() {
        return orgCourseCount;
    }

    public void setOrgCourseCount(int orgCourseCount) {
        this.orgCourseCount = orgCourseCount;
    }

    public int getOrgTestPaperCount() {
        return orgTestPaperCount;
    }

    public void setOrgTestPaperCount(int orgTestPaperCount) {
        this.orgTestPaperCount = orgTestPaperCount;
    }

    public int getOrgTestingCount() {
        return orgTestingCount;
    }

    public void setOrgTestingCount(int orgTestingCount) {
        this.orgTestingCount = orgTestingCount;
    }

    public double getOrgTestingPassingRate() {
        return orgTestingPassingRate;
    }

    public void setOrgTestingPassingRate(double orgTestingPassingRate) {
        this.orgTestingPassingRate = orgTestingPassingRate;
    }

    public int getOrgTestingUserUv() {
        return orgTestingUserUv;
    }

    public void setOrgTestingUserUv(int orgTestingUserUv) {
        this.orgTestingUserUv = orgTestingUserUv;
    }

    public int getOrgUserCount() {
        return orgUserCount;
    }

    public void setOrgUserCount(int orgUserCount) {
        this.orgUserCount = orgUserCount;
    }

    public String getPerCapitaLearningTimeCount() {
        return perCapitaLearningTimeCount;
    }

    public void setPerCapitaLearningTimeCount(String perCapitaLearningTimeCount) {
        this.perCapitaLearningTimeCount = perCapitaLearningTimeCount;
    }

    public int getResidueStudyCardCount() {
        return residueStudyCardCount;
    }

    public void setResidueStudyCardCount(int residueStudyCardCount) {
        this.residueStudyCardCount = residueStudyCardCount;
    }

    public int getSonOrgCount() {
        return sonOrgCount;
    }

    public void setSonOrgCount(int sonOrgCount) {
        this.sonOrgCount = sonOrgCount;
    }

    public int getStudyCardCount() {
        return studyCardCount;
    }

    public void setStudyCardCount(int studyCardCount) {
        this.studyCardCount = studyCardCount;
    }
}
