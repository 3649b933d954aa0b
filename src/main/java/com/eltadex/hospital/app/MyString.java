/*
 * Process-wide static map; an entry stays until a caller removes it.
 */
package com.eltadex.hospital.app;

import java.util.HashMap;
import java.util.Map;

public class MyString {
    /** 正在显示的弹窗，key 为弹窗的 tag */
    public static Map<String, String> DialogShowing = new HashMap<>();
}
