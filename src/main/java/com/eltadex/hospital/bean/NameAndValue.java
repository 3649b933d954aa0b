package com.eltadex.hospital.bean;

/**
 * One step of the activity trail: a name and a code (the activity's hashCode, 0 for the start).
 * The trail is read back by the field name "name".
 */
public class NameAndValue {
    private String name;
    private int code;

    public NameAndValue(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
