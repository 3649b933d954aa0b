// Stand-in for Umeng push's UMessage (not served on Maven Central): a push message as plain public fields.
// display_type "custom" is a custom message, anything else a notification; after_open is
// "go_app" (default), "go_url", "go_activity" or "go_custom".
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String url;
    public String activity;
    public String custom;
    public String display_type;
    public String after_open;
    public Map<String, String> extra;
}
