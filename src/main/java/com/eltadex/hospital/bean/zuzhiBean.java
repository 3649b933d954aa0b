package com.eltadex.hospital.bean;

import java.util.List;

/**
 * One page of organisation members (search or members of a department).
 */
public class zuzhiBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One member row. color3 is set on the client only, to carry the avatar colour to the detail page.
     */
    public static class ListBean {

        private String id;
        private String remarkName;
        private String phone;
        private String color3;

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

        public String getColor3() {
            return color3;
        }

        public void setColor3(String color3) {
            this.color3 = color3;
        }
    }
}
