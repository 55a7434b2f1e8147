/*
 * Lists the supported UI languages, each with a two-letter language code and a region-qualified
 * locale tag such as en-US.
 */
package model.enums;

public enum Language {
    English("en", "en-US"),
    Hebrew("he", "he-IL"),
    Deutsch("de", "de-DE"),
    Japanese("ja", "ja-JP"),
    Chinese("zh", "zh-CN");

    public final String code;
    public final String localeTag;

    Language(String code, String localeTag) {
        this.code = code;
        this.localeTag = localeTag;
    }

}
