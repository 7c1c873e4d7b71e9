// Stand-in for Realm's JsonUtils: parses a date given as milliseconds or as "/Date(ms)/".
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) return null;
        String digits = date.replaceAll("[^0-9-]", "");
        return new Date(Long.parseLong(digits));
    }
}
