/*
 * Typed reads from a raw map: only a Boolean true counts as true, not the text "true", and a
 * missing value reads as "".
 */
package app.ui.views;

import java.util.HashMap;

public class MapValues {
    public static boolean getBoolean(HashMap map, String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    public static String getString(HashMap map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }
}
