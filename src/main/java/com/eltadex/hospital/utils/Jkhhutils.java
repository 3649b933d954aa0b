/*
 * Ignores source_url and always opens the home screen through ActTo.goHome.
 */
package com.eltadex.hospital.utils;

import android.content.Context;

public class Jkhhutils {
    public static void toUrl(Context context, String source_url) {
        ActTo.goHome(context);
    }
}
