/*
 * Page of join applications, where list holds this page's rows and hasNextPage says whether a
 * further page exists; each row carries its decision state and a local selection mark.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * One page of applications to join the organisation.
 */
public class shenqingrenBean {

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
     * One application. approveFlag 0 is pending, 1 approved, 2 rejected; approveFlagDesc and
     * approveName describe a decided one. select is client-side only.
     */
    public static class ListBean {

        /**
         * Kept as text, like the other ids in these beans.
         */
        private String id;
        private String name;
        /**
         * Plain text; no phone format is checked.
         */
        private String phone;
        /**
         * A primitive int, so an application whose flag is absent reads as 0, the pending state.
         */
        private int approveFlag;
        /**
         * Filled from the reply, not computed from approveFlag here.
         */
        private String approveFlagDesc;
        private String approveName;
        /**
         * Starts false on every parsed row, so a freshly loaded page has nothing selected; it only
         * changes through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getApproveFlag() {
            return approveFlag;
        }

        public void setApproveFlag(int approveFlag) {
            this.approveFlag = approveFlag;
        }

        public String getApproveFlagDesc() {
            return approveFlagDesc;
        }

        public void setApproveFlagDesc(String approveFlagDesc) {
            this.approveFlagDesc = approveFlagDesc;
        }

        public String getApproveName() {
            return approveName;
        }

        public void setApproveName(String approveName) {
            this.approveName = approveName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
