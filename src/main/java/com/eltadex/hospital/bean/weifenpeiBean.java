/*
 * Page of unallocated members with a paging flag and an overall count.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * One page of members with no department. total counts them all, not just this page.
 */
public class weifenpeiBean {

    private List<ListBean> list;
    /**
     * A primitive, so a reply without it reads as false, meaning no further page.
     */
    private boolean hasNextPage;
    /**
     * Kept as text, so it must be converted before any arithmetic; it can exceed list.size(), for
     * example a total of 45 with a page of 20 rows.
     */
    private String total;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One unallocated member. select is client-side only.
     */
    public static class ListBean {

        private String id;
        private String remarkName;
        private String phone;
        /**
         * Starts false on every parsed row, so a fresh page has nothing selected until setSelect
         * is called.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
