// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.Language (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

import java.util.HashSet;
import java.util.Locale;

/** The languages the SDK's texts come in; the current one follows the system locale when it is supported. */
public enum Language {
    ZH_CN("zh_CN"), EN_US("en_US");

    /** Config levels: the SDK's default language, or the system's. */
    private static final int LEVEL_DEFAULT = 0;
    private static final int LEVEL_SYSTEM = 1;

    private final String config;

    Language(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }

    public static Language getDefaultLanguage() {
        return ZH_CN;
    }

    public static Language getCurrentLanguage() {
        Language system = systemLanguage();
        return system == null ? getDefaultLanguage() : system;
    }

    public static int getCurrentLanguageConfigLevel() {
        return systemLanguage() == null ? LEVEL_DEFAULT : LEVEL_SYSTEM;
    }

    public static HashSet<String> getSupportedLanguageConfigSet() {
        HashSet<String> set = new HashSet<>();
        for (Language language : values()) {
            set.add(language.config);
        }
        return set;
    }

    private static Language systemLanguage() {
        String locale = Locale.getDefault().toString();
        for (Language language : values()) {
            if (language.config.equals(locale)) {
                return language;
            }
        }
        return null;
    }
}
