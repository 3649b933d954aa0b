/*
 * Reads field values from an object by reflection and returns the string form of the first field
 * whose name matches, or an empty string when no field matches. The fields come from
 * ObjectUtil.getFieldList, and both public methods walk that list the same way. getSignType looks
 * for the name held in SignConstant.SIGN_SIGN_TYPE_KEY, while getValue accepts any name.
 */
package com.eltadex.hospital.utils.sig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public class ObjHelper {
    /**
     * 判断是否过滤属性
     *
     * @param field
     * @return true: 要过滤这此属性  false:为要过滤此属性
     */
    private static Boolean needFilterField(Field field){
        if (Modifier.isStatic(field.getModifiers())) {
            return true;
        }
        if (Modifier.isTransient(field.getModifiers())) {
            return true;
        }
        return false;
    }
    /**
     * 获取对象中签名类型属性的值
     *
     * @param obj 目标对象
     * @return 签名类型，没有时为空串
     */
    public static String getSignType(Object obj) {
        if (obj==null) {
            return "";
        }

        List<Field> fieldList = ObjectUtil.getFieldList(obj);

        for (Field field:fieldList){
            String key = field.getName();
            // setAccessible lets private fields be read. An IllegalAccessException is printed and
            // the value stays null, so that field is skipped.
            field.setAccessible(true);
            Object objectValue = null;
            try {
                objectValue = field.get(obj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Null values are skipped before the name is tested. A matching field that holds null
            // therefore gives "" unless a later field in the list has the same name.
            if (objectValue == null) {
                continue;
            }
            // The name must match exactly, case included, and the first match in list order wins.
            if (SignConstant.SIGN_SIGN_TYPE_KEY.equals(key)){
                return objectValue.toString();
            }
        }

        return "";
    }

    /**
     * Same walk as getSignType, but for a caller-given name. name must not be null, because
     * name.equals runs for every field that has a non-null value.
     */
    public static String getValue(Object obj,String name){
        List<Field> fieldList = ObjectUtil.getFieldList(obj);

        if (obj==null) {
            return "";
        }

        for (Field field:fieldList){
            String key = field.getName();
            field.setAccessible(true);
            Object objectValue = null;
            try {
                objectValue = field.get(obj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (objectValue == null) {
                continue;
            }
            if (name.equals(key)){
                return objectValue.toString();
            }
        }

        return "";
    }
}
