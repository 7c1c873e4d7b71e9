package com.ixretix.parentapp.utility;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Looks texts up in assets/translations.json, whose top level keys name the languages.
 */
public class LocaleTranslate {

    private static LocaleTranslate instance;
    private JSONObject translations;

    public static LocaleTranslate getInstance() {
        if (instance == null) {
            instance = new LocaleTranslate();
        }
        return instance;
    }

    /**
     * True when the device language is not Spanish, so texts are shown as they are.
     */
    public boolean isLocale() {
        return !Locale.getDefault().getLanguage().equals("es");
    }

    /**
     * The translation of text into language, or "" when there is none.
     */
    public String openJsonFile(Context context, String language, String text) {
        try {
            if (translations == null) {
                InputStream in = context.getAssets().open("translations.json");
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
                translations = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
            }
            JSONObject table = translations.optJSONObject(language);
            return table == null || text == null ? "" : table.optString(text, "");
        } catch (IOException | org.json.JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
