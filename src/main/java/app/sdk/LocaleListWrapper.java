/*
 * Adapts an android LocaleList to LocaleListSource by forwarding each accessor, as well as
 * toString and hashCode, to the wrapped list.
 */
package app.sdk;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListSource {
    public final LocaleList localeList;

    public LocaleListWrapper(Object localeList) {
        // An argument that is not a LocaleList fails here with a ClassCastException.
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is decided by j_2.z on the other source's list and this list, while hashCode
        // uses only the wrapped list's hash.
        return io.flutter.view.j_2.z(((LocaleListSource) obj).getLocaleList(), this.localeList);
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
