/*
 * Holds a nested settings structure: a top-level int heartBeat, hsjCustomerServiceTeamId, a flat
 * set of string properties in AppPropertiesBean, and a version with a list of tab items in
 * AppTabsBean. Every class here only stores and returns values through getters and setters, with
 * no checks or conversions. Each field stays null, or zero for the int, until a setter or a
 * deserializer fills it. The nested classes are static, so each can be created without an outer
 * instance.
 */
package com.eltadex.hospital.bean;

import java.util.List;

/**
 * Turns off all compiler and IDE warnings for this class and its nested classes alike.
 */
@SuppressWarnings("ALL")
public class SystemInfoBean {

    /**
     * Null until set, so code that reads a property through it must check for null first.
     */
    private AppPropertiesBean appProperties;
    private AppTabsBean appTabs;
    /**
     * Declared int here, while AppPropertiesBean has its own String heartBeat; they are separate
     * fields and nothing in these classes copies one into the other.
     */
    private int heartBeat;
    /**
     * A field with the same name also exists in AppPropertiesBean; each is set and read on its
     * own.
     */
    private String hsjCustomerServiceTeamId;

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public AppPropertiesBean getAppProperties() {
        return appProperties;
    }

    /**
     * Replaces the whole properties object; passing null clears it.
     */
    public void setAppProperties(AppPropertiesBean appProperties) {
        this.appProperties = appProperties;
    }

    /**
     * Like getAppProperties, returns the stored object itself, so edits made through it change
     * this bean.
     */
    public AppTabsBean getAppTabs() {
        return appTabs;
    }

    public void setAppTabs(AppTabsBean appTabs) {
        this.appTabs = appTabs;
    }

    /**
     * Returns 0 when never set, since an int field defaults to zero.
     */
    public int getHeartBeat() {
        return heartBeat;
    }

    /**
     * Accepts any int, including zero or a negative value, without a range check.
     */
    public void setHeartBeat(int heartBeat) {
        this.heartBeat = heartBeat;
    }

    public String getHsjCustomerServiceTeamId() {
        return hsjCustomerServiceTeamId;
    }

    public void setHsjCustomerServiceTeamId(String hsjCustomerServiceTeamId) {
        this.hsjCustomerServiceTeamId = hsjCustomerServiceTeamId;
    }

    /**
     * All 35 properties are Strings, so any value meant as a number or a flag has to be parsed by
     * whoever reads it, including handling null and malformed text.
     */
    public static class AppPropertiesBean {

        private String android_push_channel_meizu_id;
        /**
         * androidVodEncrypt and iosVodEncrypt are distinct fields, each with its own accessors and
         * no link between them.
         */
        private String androidVodEncrypt;
        private String android_push_channel_meizu_key;
        private String android_push_channel_oppo_key;
        private String android_push_channel_oppo_secret;
        private String android_push_channel_xiaomi_id;
        private String android_push_channel_xiaomi_key;
        private String android_umeng_key;
        private String android_umeng_secret;
        private String apple_app_store_id;
        private String baidu_map_app_key;
        private String h5UrlPrefix;
        /**
         * A String here, unlike the int SystemInfoBean.heartBeat; nothing converts between the
         * two.
         */
        private String heartBeat;
        /**
         * Independent of the top-level hsjCustomerServiceTeamId; setting one leaves the other
         * unchanged.
         */
        private String hsjCustomerServiceTeamId;
        private String iosVodEncrypt;
        private String loactionRate;
        /**
         * logstoreAccessKeyId, logstoreAccessKeySecret and logstoreEndpoint each have a _2021
         * counterpart in a separate field; setting one of a pair leaves the other unchanged.
         */
        private String logstoreAccessKeyId;
        private String logstoreAccessKeyId_2021;
        private String logstoreAccessKeySecret;
        private String logstoreAccessKeySecret_2021;
        private String logstoreEndpoint;
        private String logstoreEndpoint_2021;
        /**
         * These four _2021 fields, unlike the three pairs above, have no unsuffixed partner.
         */
        private String logstoreNameHeart_2021;
        private String logstoreNameTest_2021;
        private String logstoreNameTrack_2021;
        private String logstoreProject_2021;
        private String miniprogram_nxj_pid;
        private String qiyu_app_id;
        private String qiyu_app_key;
        private String qq_app_id;
        private String qq_app_key;
        private String wechat_app_id;
        private String wechat_app_key;
        private String weibo_app_id;
        private String weibo_app_key;

        /**
         * The accessors mirror the field names exactly, underscores included, and do no trimming
         * or validation, so empty and null strings pass through unchanged.
         */
        public String getAndroidVodEncrypt() {
            return androidVodEncrypt;
        }

        public void setAndroidVodEncrypt(String androidVodEncrypt) {
            this.androidVodEncrypt = androidVodEncrypt;
        }

        public String getAndroid_push_channel_meizu_id() {
            return android_push_channel_meizu_id;
        }

        public void setAndroid_push_channel_meizu_id(String android_push_channel_meizu_id) {
            this.android_push_channel_meizu_id = android_push_channel_meizu_id;
        }

        public String getAndroid_push_channel_meizu_key() {
            return android_push_channel_meizu_key;
        }

        public void setAndroid_push_channel_meizu_key(String android_push_channel_meizu_key) {
            this.android_push_channel_meizu_key = android_push_channel_meizu_key;
        }

        public String getAndroid_push_channel_oppo_key() {
            return android_push_channel_oppo_key;
        }

        public void setAndroid_push_channel_oppo_key(String android_push_channel_oppo_key) {
            this.android_push_channel_oppo_key = android_push_channel_oppo_key;
        }

        public String getAndroid_push_channel_oppo_secret() {
            return android_push_channel_oppo_secret;
        }

        public void setAndroid_push_channel_oppo_secret(String android_push_channel_oppo_secret) {
            this.android_push_channel_oppo_secret = android_push_channel_oppo_secret;
        }

        public String getAndroid_push_channel_xiaomi_id() {
            return android_push_channel_xiaomi_id;
        }

        public void setAndroid_push_channel_xiaomi_id(String android_push_channel_xiaomi_id) {
            this.android_push_channel_xiaomi_id = android_push_channel_xiaomi_id;
        }

        public String getAndroid_push_channel_xiaomi_key() {
            return android_push_channel_xiaomi_key;
        }

        public void setAndroid_push_channel_xiaomi_key(String android_push_channel_xiaomi_key) {
            this.android_push_channel_xiaomi_key = android_push_channel_xiaomi_key;
        }

        public String getAndroid_umeng_key() {
            return android_umeng_key;
        }

        public void setAndroid_umeng_key(String android_umeng_key) {
            this.android_umeng_key = android_umeng_key;
        }

        public String getAndroid_umeng_secret() {
            return android_umeng_secret;
        }

        public void setAndroid_umeng_secret(String android_umeng_secret) {
            this.android_umeng_secret = android_umeng_secret;
        }

        public String getApple_app_store_id() {
            return apple_app_store_id;
        }

        public void setApple_app_store_id(String apple_app_store_id) {
            this.apple_app_store_id = apple_app_store_id;
        }

        public String getBaidu_map_app_key() {
            return baidu_map_app_key;
        }

        public void setBaidu_map_app_key(String baidu_map_app_key) {
            this.baidu_map_app_key = baidu_map_app_key;
        }

        public String getH5UrlPrefix() {
            return h5UrlPrefix;
        }

        public void setH5UrlPrefix(String h5UrlPrefix) {
            this.h5UrlPrefix = h5UrlPrefix;
        }

        /**
         * Returns the raw String; a caller that needs a number must parse it and cope with null or
         * non-numeric text.
         */
        public String getHeartBeat() {
            return heartBeat;
        }

        public void setHeartBeat(String heartBeat) {
            this.heartBeat = heartBeat;
        }

        public String getHsjCustomerServiceTeamId() {
            return hsjCustomerServiceTeamId;
        }

        public void setHsjCustomerServiceTeamId(String hsjCustomerServiceTeamId) {
            this.hsjCustomerServiceTeamId = hsjCustomerServiceTeamId;
        }

        public String getIosVodEncrypt() {
            return iosVodEncrypt;
        }

        public void setIosVodEncrypt(String iosVodEncrypt) {
            this.iosVodEncrypt = iosVodEncrypt;
        }

        /**
         * Like getHeartBeat, returns the stored text unparsed, and it may be null.
         */
        public String getLoactionRate() {
            return loactionRate;
        }

        public void setLoactionRate(String loactionRate) {
            this.loactionRate = loactionRate;
        }

        public String getLogstoreAccessKeyId() {
            return logstoreAccessKeyId;
        }

        public void setLogstoreAccessKeyId(String logstoreAccessKeyId) {
            this.logstoreAccessKeyId = logstoreAccessKeyId;
        }

        /**
         * Returns only the _2021 value and never falls back to logstoreAccessKeyId when this one
         * is null; the other _2021 getters behave the same way.
         */
        public String getLogstoreAccessKeyId_2021() {
            return logstoreAccessKeyId_2021;
        }

        public void setLogstoreAccessKeyId_2021(String logstoreAccessKeyId_2021) {
            this.logstoreAccessKeyId_2021 = logstoreAccessKeyId_2021;
        }

        public String getLogstoreAccessKeySecret() {
            return logstoreAccessKeySecret;
        }

        public void setLogstoreAccessKeySecret(String logstoreAccessKeySecret) {
            this.logstoreAccessKeySecret = logstoreAccessKeySecret;
        }

        public String getLogstoreAccessKeySecret_2021() {
            return logstoreAccessKeySecret_2021;
        }

        public void setLogstoreAccessKeySecret_2021(String logstoreAccessKeySecret_2021) {
            this.logstoreAccessKeySecret_2021 = logstoreAccessKeySecret_2021;
        }

        public String getLogstoreEndpoint() {
            return logstoreEndpoint;
        }

        public void setLogstoreEndpoint(String logstoreEndpoint) {
            this.logstoreEndpoint = logstoreEndpoint;
        }

        public String getLogstoreEndpoint_2021() {
            return logstoreEndpoint_2021;
        }

        public void setLogstoreEndpoint_2021(String logstoreEndpoint_2021) {
            this.logstoreEndpoint_2021 = logstoreEndpoint_2021;
        }

        public String getLogstoreNameHeart_2021() {
            return logstoreNameHeart_2021;
        }

        public void setLogstoreNameHeart_2021(String logstoreNameHeart_2021) {
            this.logstoreNameHeart_2021 = logstoreNameHeart_2021;
        }

        public String getLogstoreNameTest_2021() {
            return logstoreNameTest_2021;
        }

        public void setLogstoreNameTest_2021(String logstoreNameTest_2021) {
            this.logstoreNameTest_2021 = logstoreNameTest_2021;
        }

        public String getLogstoreNameTrack_2021() {
            return logstoreNameTrack_2021;
        }

        public void setLogstoreNameTrack_2021(String logstoreNameTrack_2021) {
            this.logstoreNameTrack_2021 = logstoreNameTrack_2021;
        }

        public String getLogstoreProject_2021() {
            return logstoreProject_2021;
        }

        public void setLogstoreProject_2021(String logstoreProject_2021) {
            this.logstoreProject_2021 = logstoreProject_2021;
        }

        public String getMiniprogram_nxj_pid() {
            return miniprogram_nxj_pid;
        }

        public void setMiniprogram_nxj_pid(String miniprogram_nxj_pid) {
            this.miniprogram_nxj_pid = miniprogram_nxj_pid;
        }

        public String getQiyu_app_id() {
            return qiyu_app_id;
        }

        public void setQiyu_app_id(String qiyu_app_id) {
            this.qiyu_app_id = qiyu_app_id;
        }

        public String getQiyu_app_key() {
            return qiyu_app_key;
        }

        public void setQiyu_app_key(String qiyu_app_key) {
            this.qiyu_app_key = qiyu_app_key;
        }

        public String getQq_app_id() {
            return qq_app_id;
        }

        public void setQq_app_id(String qq_app_id) {
            this.qq_app_id = qq_app_id;
        }

        public String getQq_app_key() {
            return qq_app_key;
        }

        public void setQq_app_key(String qq_app_key) {
            this.qq_app_key = qq_app_key;
        }

        public String getWechat_app_id() {
            return wechat_app_id;
        }

        public void setWechat_app_id(String wechat_app_id) {
            this.wechat_app_id = wechat_app_id;
        }

        public String getWechat_app_key() {
            return wechat_app_key;
        }

        public void setWechat_app_key(String wechat_app_key) {
            this.wechat_app_key = wechat_app_key;
        }

        public String getWeibo_app_id() {
            return weibo_app_id;
        }

        public void setWeibo_app_id(String weibo_app_id) {
            this.weibo_app_id = weibo_app_id;
        }

        public String getWeibo_app_key() {
            return weibo_app_key;
        }

        public void setWeibo_app_key(String weibo_app_key) {
            this.weibo_app_key = weibo_app_key;
        }
    }

    /**
     * Pairs a version string with the list of tab items; the list is kept exactly as given, so its
     * order and any duplicate entries stay, and it may be null.
     */
    public static class AppTabsBean {

        private String version;
        private List<ItemsBean> items;

        /**
         * Returns the version text unparsed; comparing versions is up to the caller.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns the list itself; adding or removing items through it changes this bean's tabs.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the passed list by reference without copying, so later changes to that list show
         * here too.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One tab entry: a name, a flag, and two image strings, normalImage and selectImage. All
         * four are plain strings with no validation, and two items with equal values are still
         * different objects because equals is not overridden.
         */
        public static class ItemsBean {

            private String name;
            private String flag;
            private String normalImage;
            private String selectImage;

            /**
             * Returns flag as stored; nothing here checks it against a fixed set of values.
             */
            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored string as is, with no check that it is a valid address or path.
             */
            public String getNormalImage() {
                return normalImage;
            }

            public void setNormalImage(String normalImage) {
                this.normalImage = normalImage;
            }

            public String getSelectImage() {
                return selectImage;
            }

            public void setSelectImage(String selectImage) {
                this.selectImage = selectImage;
            }
        }
    }
}
