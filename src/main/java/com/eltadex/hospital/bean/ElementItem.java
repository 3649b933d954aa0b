package com.eltadex.hospital.bean;

/**
 * One attribute of an inspected view: its name and a readable description of the value.
 */
public class ElementItem {
    private String name;
    private String desc;

    public ElementItem(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return name + ":" + desc;
    }
}
