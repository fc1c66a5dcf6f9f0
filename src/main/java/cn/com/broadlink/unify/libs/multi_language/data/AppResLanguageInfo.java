/*
 * Three strings per language, stored as received. Because version is a string, no numeric order is
 * implied here, and comparing pack versions is up to the caller.
 */
package cn.com.broadlink.unify.libs.multi_language.data;

/**
 * One language the server offers a resource pack for: display name, language code and pack version.
 */
public class AppResLanguageInfo {

    private String name;

    private String language;

    private String version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
