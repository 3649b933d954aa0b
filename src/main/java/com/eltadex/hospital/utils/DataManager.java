/*
 * Holds objects in one process-wide map so they can be passed between places by a string key.
 * getData removes the entry it returns, so each stored value can be read only once.
 */
package com.eltadex.hospital.utils;

import java.util.HashMap;
import java.util.Map;

public class DataManager {
    private static DataManager instance;
    /**
     * Static, but set only in the private constructor, which the singleton check runs once.
     */
    private static Map<String, Object> bigData;

    private DataManager() {
        bigData = new HashMap<>();
    }

    public static DataManager get() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a key that is missing or has already been read.
     */
    public Object getData(String key) {
        Object object = bigData.get(key);
        bigData.remove(key);
        return object;
    }

    /**
     * Uses the current timestamp string from TimeUtils.getTimeStampS as the key; two puts that get
     * the same timestamp share one key, and the second overwrites the first.
     */
    public String putData(Object object) {
        String currentTime = TimeUtils.getTimeStampS();
        bigData.put(currentTime, object);
        return currentTime;
    }

    public String putData(String key, Object object) {
        bigData.put(key, object);
        return key;
    }
}
