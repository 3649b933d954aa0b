/*
 * Data holder for one department node. The children list holds more keshiBean objects, so a single
 * root carries the whole department tree. Each node also lists its admin users as
 * AdminUserListBean entries. Level, type and flags are ints, and both lists stay null until set.
 */
package com.eltadex.hospital.bean;

import java.util.List;

public class keshiBean {

    /**
     * deptLevel : 0
     * deptName : 医护中心
     * deptPath : 0
     * deptType : 0
     * editFlag : 1
     * id : 155850580304100000002
     * topDeptFlag : 1
     */

    private int deptLevel;
    /**
     * The sample above shows a display name such as 医护中心.
     */
    private String deptName;
    /**
     * Kept as a string; the sample value is "0".
     */
    private String deptPath;
    private int deptType;
    /**
     * Int flag read as given; the sample value is 1.
     */
    private int editFlag;
    /**
     * Kept as a String: the sample id has 21 digits, which is larger than a long can hold (19
     * digits at most).
     */
    private String id;
    private int topDeptFlag;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<AdminUserListBean> adminUserList;
    /**
     * Same type as this class, so the depth of nesting comes only from the data; a leaf has null
     * or an empty list.
     */
    private List<keshiBean> children;

    public int getDeptLevel() {
        return deptLevel;
    }

    public void setDeptLevel(int deptLevel) {
        this.deptLevel = deptLevel;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptPath() {
        return deptPath;
    }

    public void setDeptPath(String deptPath) {
        this.deptPath = deptPath;
    }

    public int getDeptType() {
        return deptType;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public int getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(int editFlag) {
        this.editFlag = editFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTopDeptFlag() {
        return topDeptFlag;
    }

    public void setTopDeptFlag(int topDeptFlag) {
        this.topDeptFlag = topDeptFlag;
    }

    public List<AdminUserListBean> getAdminUserList() {
        return adminUserList;
    }

    public void setAdminUserList(List<AdminUserListBean> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public List<keshiBean> getChildren() {
        return children;
    }

    public void setChildren(List<keshiBean> children) {
        this.children = children;
    }

    /**
     * Contact entry for one administrator of the department, with name, phone text and an id kept
     * as String like the department id.
     */
    public static class AdminUserListBean {
        /**
         * id : 155850580304100000002
         */

        private String adminUserName;
        private String adminUserTel;
        private String id;

        public String getAdminUserName() {
            return adminUserName;
        }

        public void setAdminUserName(String adminUserName) {
            this.adminUserName = adminUserName;
        }

        public String getAdminUserTel() {
            return adminUserTel;
        }

        public void setAdminUserTel(String adminUserTel) {
            this.adminUserTel = adminUserTel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


}
