/*
 * Member detail holding two ids, contact data, department names, a position text and tags. Both
 * lists stay null until set, so a caller must check before iterating.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * Member detail. id is the membership id, userId the person's id used by the record lists.
 */
public class xiangqingBean {

    private String id;
    private String userId;
    private String remarkName;
    private String phone;
    /**
     * Names only; no department ids come with them.
     */
    private List<String> deptNameList;
    /**
     * Descriptive text only; no position code is stored with it.
     */
    private String positionalDesc;
    /**
     * Each tag is an object with a single name field, so the JSON items must be objects, not bare
     * strings.
     */
    private List<TagNamesBean> tagNames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getDeptNameList() {
        return deptNameList;
    }

    public void setDeptNameList(List<String> deptNameList) {
        this.deptNameList = deptNameList;
    }

    public String getPositionalDesc() {
        return positionalDesc;
    }

    public void setPositionalDesc(String positionalDesc) {
        this.positionalDesc = positionalDesc;
    }

    public List<TagNamesBean> getTagNames() {
        return tagNames;
    }

    public void setTagNames(List<TagNamesBean> tagNames) {
        this.tagNames = tagNames;
    }

    /**
     * One tag of the member.
     */
    public static class TagNamesBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
