/*
 * Read access to a locale list: size, emptiness, locales by index and language tags.
 */
package app.sdk;

import java.util.Locale;

public interface LocaleListSource {
    Object getLocaleList();

    String toLanguageTags();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
