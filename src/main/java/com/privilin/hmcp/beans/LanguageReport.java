/*
 * Keeps a single instance of language and time-zone settings, which is serialized to JSON and
 * recorded as a Countly event under LANGUAGE_REPORT_ID. versionName, sdkDefaultLanguage and
 * supportedLanguageConfigSet are fixed when the instance is built. report() first re-reads the
 * time zone, current language, config level and system locale, then logs and records the snapshot.
 * updateIsPlayBy211 returns the instance so it can be chained before report().
 */
package com.privilin.hmcp.beans;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

/**
 *   多语言配置上报
 */
public class LanguageReport {

    public static final String LANGUAGE_REPORT_ID = "15488";

    private static final String TAG = "LanguageReport";

    /**
     * Created eagerly when the class loads, so the Language values read in the constructor are the
     * ones current at that moment.
     */
    private static LanguageReport sInstance = new LanguageReport();

    public final String versionName;

    public String timeZone;

    public String language;

    public final HashSet<String> supportedLanguageConfigSet;

    /**
     *   sdk默认语言
     */
    public final String sdkDefaultLanguage;

    /**
     *   系统默认语言
     */
    public String systemLanguage;

    public int languageConfigLevel;

    public boolean isPlayBy211;

    private LanguageReport() {
        // false asks for the standard-time name even during daylight saving, in SHORT form,
        // rendered in Locale.US.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
        language = Language.getCurrentLanguage().getConfig();
        languageConfigLevel = Language.getCurrentLanguageConfigLevel();
        this.sdkDefaultLanguage = Language.getDefaultLanguage().getConfig();
        systemLanguage = Locale.getDefault().toString();
        this.versionName = "master-7.51.1-1f9b9fc4";
        this.supportedLanguageConfigSet = Language.getSupportedLanguageConfigSet();
        isPlayBy211 = true;
    }


    public static LanguageReport getInstance() {
        return sInstance;
    }

    public void report() {
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
        language = Language.getCurrentLanguage().getConfig();
        languageConfigLevel = Language.getCurrentLanguageConfigLevel();
        systemLanguage = Locale.getDefault().toString();
        LogUtils.d(TAG, "report " + this);
        CountlyUtil.recordEvent(LANGUAGE_REPORT_ID, this.toString());
    }

    @Override
    public String toString() {
        // The JSON string built here is both the log text and the event payload sent by report().
        return JsonUtil.toJsonString(this);
    }

    public LanguageReport updateIsPlayBy211(boolean isPlayBy211) {
        this.isPlayBy211 = isPlayBy211;
        return this;
    }

}
