/*
 * Converts between JSON text, beans and maps with fastjson, and reads, writes and calls members by
 * reflection. bean and list parse JSON, and Bean2Str writes it. parseB2B copies a bean into
 * another class field by field: it reads the source with Obj2Map and calls itself for nested
 * types. The accessor, factory and Do-style helpers each wrap one reflective call, log any
 * exception through KLog and return null or "" instead of throwing, so a null result can mean
 * either failure or a real null. All members are static and keep no state.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.eltadex.hospital.bean.Element;
import com.eltadex.hospital.bean.ElementItem;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Json数据解析的工作类
 */
public class JsonUtils {

    /**
     * 将json格式的字符串解析成对象
     */
    public static <T> T bean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * 将json格式的字符串解析成对象的集合
     */
    public static <T> List<T> list(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        // fastjson yields null instead of a list for some inputs, such as null text, so callers
        // always get a list they can iterate.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 将bean对象转换成bean对象
     */
    public static <T> T parseB2B(Object fromBean, Class<T> clazz) {
        T newBean = null;
        try {
            // The target class needs an accessible no-argument constructor. Without one the method
            // logs the class name and returns null, which parseBList2BList then stores as a list
            // element.
            newBean = clazz.newInstance();
        } catch (Exception e) {
            KLog.log("bean对象转换成bean对象失败", clazz.getName());
            return newBean;
        }
        // The source map holds only fields declared on the source's own class, so inherited fields
        // are neither copied nor counted in the name comparison below. A null fromBean throws
        // here, outside any catch.
        Map<String, Object> fromBeanMap = Obj2Map(fromBean);

        Set<String> set1 = fromBeanMap.keySet();
        List<String> list1 = new ArrayList<>(set1);

        List<String> list2 = new ArrayList<>();

        // Target fields are matched to source fields by name only, and each declared name is also
        // collected in list2 for the comparison after the loop.
        Field[] fields = newBean.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String key = field.getName();
            list2.add(key);
            Class<?> type = field.getType();
            Object value = fromBeanMap.get(key);
            try {
                // Primitive fields are filled from the source value's string form, so a source
                // String "12" and an Integer 12 both reach an int field. A missing key turns into
                // the text "null" before parsing.
                if ("int".equals(type.getName())) {
                    field.set(newBean, ZzTool.parseInt("" + value));
                } else if ("long".equals(type.getName())) {
                    field.set(newBean, ZzTool.parseLong("" + value));
                } else if ("double".equals(type.getName())) {
                    field.set(newBean, ZzTool.parseDouble("" + value));
                } else if ("java.lang.String".equals(type.getName())) {
                    // A missing or null source value becomes the literal string "null" here, not
                    // null or "".
                    field.set(newBean, "" + value);
                } else if ("boolean".equals(type.getName())) {
                    // Only a value whose string form matches "true" sets true. Anything else,
                    // including a missing key, sets false.
                    if (ZzTool.equals("" + value, "true")) {
                        field.set(newBean, true);
                    } else {
                        field.set(newBean, false);
                    }
                } else if ("android.os.Parcelable$Creator".equals(type.getName())) {
                } else if ((type.getName().startsWith("com.android.tools"))) {
                } else if (type.isInstance(value) && (type.isEnum() || type.isArray() || type.getName().startsWith("java."))) {
                    // Boxed numbers, lists, enums and arrays that the source value already is are
                    // set as they are; nothing could construct them by recursive conversion.
                    field.set(newBean, value);
                } else {

                    // Any other type (nested beans) is copied by recursive conversion of the
                    // matching source value. A null source value makes the nested Obj2Map call
                    // throw, and the catch below logs it, so the field keeps its default.
                    // Parcelable CREATOR and com.android.tools fields are skipped above.
                    field.set(newBean, parseB2B(value, type));
                }
            } catch (Exception e) {

                // A failed set leaves the field at whatever the constructor gave it, and the loop
                // goes on with the next field.
                KLog.log("反射插值失败", "value", value, "type", type.getName());
            }
        }
        // The three ZzTool list results are used only for logging keys found on just one side, as
        // the log labels describe. They do not change the returned bean.
        List<String> listjj = ZzTool.getListJJ(list1, list2);
        List<String> listcj1 = ZzTool.getListCJ(list1, listjj);
        List<String> listcj2 = ZzTool.getListCJ(list2, listjj);


        if (listcj1.size() > 0) {
            KLog.log("fromBean独有字段", listcj1.toString());
        }
        if (listcj2.size() > 0) {
            KLog.log("newBean独有字段", listcj2.toString());
        }
        return newBean;
    }

    /**
     * Converts each element in order with parseB2B, so the result has the same size as the input
     * and holds null where the target could not be constructed. A null input list throws.
     */
    public static <T> List<T> parseBList2BList(List fromBeanList, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < fromBeanList.size(); i++) {
            Object fromBean = fromBeanList.get(i);
            T newBean = parseB2B(fromBean, clazz);
            list.add(newBean);
        }
        return list;
    }


    //--------------bean中某个字段的读取与修改------------------------------------------

    /**
     * 获取bean中某个字段的值
     */
    public static String getBeanV(Object bean, String keyName) {
        // Both a missing field and a field holding null become "", so callers cannot tell them
        // apart.
        Object obj = getBeanVObj(bean, keyName);
        if (obj == null) {
            return "";
        }
        return obj.toString();
    }

    /**
     * An empty or null keyName returns null before any reflection is tried.
     */
    public static Object getBeanVObj(Object bean, String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return null;
        }
        Object value = null;
        try {
            // Only fields declared on bean's own class are found. A missing field and a null bean both
            // end in the catch and return null.
            Field field = bean.getClass().getDeclaredField(keyName);
            field.setAccessible(true);
            value = field.get(bean);
            return value;
        } catch (Exception e) {
            KLog.log("", "反射异常", "");
            return null;
        }
    }

    /**
     * Loads the class by its fully qualified name and calls its no-argument constructor. An
     * unknown class or a failing constructor gives null after logging.
     */
    public static Object getObjByClass(String classStr) {
        Object act = null;
        try {
            Class cla = Class.forName(classStr);
            act = cla.newInstance();
            return act;
        } catch (Exception e) {
            KLog.log("构造方法错误", classStr);
            return act;
        }
    }
    /**
     * Same as the overload above, but it needs a public constructor taking a single Context, since
     * getConstructor finds public constructors only.
     */
    public static Object getObjByClass(String classStr,Context context) {
        Object act = null;
        try {
            Class cla = Class.forName(classStr);
            act = cla.getConstructor(Context.class).newInstance(context);
            return act;
        } catch (Exception e) {
            KLog.log("构造方法错误", classStr);
            return act;
        }
    }

    //通过 反射初始化 对象
    public static <T> T getObjByT(Class<T> clazz) {
        // Same construction step that parseB2B uses, logged with the same text, and it returns
        // null on failure.
        T newBean = null;
        try {
            newBean = clazz.newInstance();
        } catch (Exception e) {
            KLog.log("bean对象转换成bean对象失败", clazz.getName());
            return newBean;
        }
        return newBean;
    }

    //给bean的基本类型和String字段赋 测试数据
    public static void setTestData(Object bean) {
        // Fills only fields declared on the bean's own class. int, long and double get numbers
        // from ZzTool.getRandomNum, boolean a random choice and String a fixed text; fields of any
        // other type keep their values.
        Field[] fields = bean.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            Class<?> type = field.getType();
            KLog.log("反射插值", "type", type.getName());
            try {
                if ("int".equals(type.getName())) {
                    field.set(bean, ZzTool.parseInt("" + ZzTool.getRandomNum(5)));
                } else if ("long".equals(type.getName())) {
                    field.set(bean, ZzTool.parseLong("" + ZzTool.getRandomNum(1000)));
                } else if ("double".equals(type.getName())) {
                    field.set(bean, ZzTool.parseDouble("" + ZzTool.getRandomNum(5)));
                } else if ("java.lang.String".equals(type.getName())) {
                    field.set(bean, "测试数据");
                } else if ("boolean".equals(type.getName())) {
                    if (ZzTool.getRandomNum(2) == 1) {
                        field.set(bean, true);
                    } else {
                        field.set(bean, false);
                    }
                } else if ("android.os.Parcelable$Creator".equals(type.getName())) {
                } else if ((type.getName().startsWith("com.android.tools"))) {
                } else {
                }
            } catch (Exception e) {

                KLog.log("反射插值失败", "type", type.getName());
            }
        }


    }

    /**
     * Only fields that accept a String take the value. For an int or other non-String field,
     * Field.set throws IllegalArgumentException, which is logged, and the field stays unchanged.
     */
    public static void setBeanV(Object bean, String keyName, String valueStr) {
        try {
            Field field = bean.getClass().getDeclaredField(keyName);
            field.setAccessible(true);
            field.set(bean, valueStr);
        } catch (Exception e) {
            KLog.log("反射异常", "");

        }
    }

    //--------------bean中某个字段的读取与修改------------------------------------------

    static public String Bean2Str(Object obj) {
        // The checks run in this order, so a File shows as its absolute path and an Element as its
        // name instead of as JSON. Everything else goes to fastjson.
        String jsonStr = "";
        if (obj instanceof File) {//文件路径
            jsonStr = ((File) obj).getAbsolutePath();
            return jsonStr;
        }
        if (obj instanceof ElementItem) {//复杂类型object显示
            jsonStr = ((ElementItem) obj).toString();
            return jsonStr;
        }
        if (obj instanceof Element) {//复杂类型object显示
            jsonStr = ((Element) obj).getName();
            return jsonStr;
        }
        return JSON.toJSONString(obj);
    }

    /////用反射，把一个bean 对象转换成map
    public static Map<String, Object> Obj2Map(Object obj) {
        // Static fields declared on the class are included too, since Field.get ignores the
        // instance for them. A field that cannot be read is still put with a null value, so every
        // declared name appears as a key.
        Map<String, Object> map = new HashMap<String, Object>();
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String key = field.getName();
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                KLog.log("反射异常","");
            }
            map.put(key, value);

        }
        return map;
    }

    /**
     * Parses the whole text as a JSON object and returns the key's value as text. A missing key or
     * a JSON null gives "null", and parse errors are not caught here.
     */
    public static String getJsonValue(String jsonStr, String key) {
        Map<String, Object> mapTypes = JSON.parseObject(jsonStr, new TypeReference<Map<String, Object>>() {
        });
        return "" + mapTypes.get(key);
    }

    //----------------java反射-------------------

    public static Object getOnClickListener(View v) {  //找到某个view 的点击事件的类对象
        // Walks two hidden framework fields: the View's listener holder, then the click listener
        // inside it. A view with no listener holder yet, or a platform without these fields, ends
        // in the catch and gives null.
        try {
            Field getListenerInfo = View.class.getDeclaredField("mListenerInfo");

            getListenerInfo.setAccessible(true);

            Object mListenerInfo = getListenerInfo.get(v);
            Class<?> aClass = Class.forName("android.view.View$ListenerInfo");
            Field mOnClickListenerField = aClass.getDeclaredField("mOnClickListener");
            mOnClickListenerField.setAccessible(true);
            Object onClickListener = mOnClickListenerField.get(mListenerInfo);
            return onClickListener;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns null for an unknown name after logging the stack trace, so callers must check before
     * using the class.
     */
    public static Class getClass(String classStr) {

        try {
            // 反射的方式获取类
            return Class.forName(classStr);
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }

    // 反射方式调用静态方法
    public static Object DoM(Class clazz, String methodName) {

        // getMethod finds only public methods, inherited ones included, and invoke(null) works
        // only for a static method. An instance method throws, and the result is null.
        try {
            Method method = clazz.getMethod(methodName);
            Object result = method.invoke(null);
            return result;
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }

    /**
     * Unlike the Class overload, this builds an instance with the no-arg constructor and calls an
     * instance method. An unknown class leaves clazz null, and the exception is caught, giving
     * null.
     */
    public static Object DoM(String className, String methodName) {

        try {
            Class clazz = getClass(className);

            Object obj = clazz.newInstance();
            Object result = Do(obj, methodName);
            return result;
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }

    /**
     * Looks up a public static method taking exactly one String and passes parm to it. The return
     * value is logged before it is returned.
     */
    public static Object DoMP(Class clazz, String methodName, String parm) {

        try {
            // 反射的方式调用
            Method method = clazz.getMethod(methodName, String.class);
            Object result = method.invoke(null, parm);
            KLog.log("java 反射调用", methodName + "()", "返回值", result);
            return result;
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }

    /**
     * Calls a public no-argument method on obj's runtime class. A void method and any failure both
     * return null.
     */
    public static Object Do(Object obj, String methodName) {

        try {
            Class clazz = obj.getClass();
            Method method = clazz.getMethod(methodName);
            Object result = method.invoke(obj);
            KLog.log("java 反射调用", methodName + "()", "返回值", result);
            return result;
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }
    /**
     * Like Do, but the method must take exactly one String parameter, which receives parm.
     */
    public static Object DoObjMP(Object  obj, String methodName, String parm) {

        try {
            // 反射的方式调用
            Class clazz = obj.getClass();
            Method method = clazz.getMethod(methodName, String.class);
            Object result = method.invoke(obj, parm);
            KLog.log("java 反射调用", methodName + "()", "返回值", result);
            return result;
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }
    /**
     * Like Do, but the method must take one View parameter. A method declared with a subclass of
     * View is not found by this exact-type lookup.
     */
    public static Object DoView(Object  obj, String methodName, View view) {

        try {
            // 反射的方式调用
            Class clazz = obj.getClass();
            Method method = clazz.getMethod(methodName, View.class);
            Object result = method.invoke(obj, view);
            KLog.log("java 反射调用", methodName + "()", "返回值", result);
            return result;
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return null;
    }
}
