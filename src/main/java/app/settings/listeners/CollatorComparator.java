/*
 * Orders values as strings with the default-locale Collator; any non-String argument throws
 * ClassCastException.
 */
package app.settings.listeners;

import java.util.Comparator;

public final class CollatorComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {

        return java.text.Collator.getInstance().compare((String) a, (String) b);
    }
}
