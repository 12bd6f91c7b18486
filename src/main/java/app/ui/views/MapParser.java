/*
 * Copies a JSON object's top-level pairs into a raw HashMap; values stay org.json types, so a
 * nested object comes back as a JSONObject.
 */
package app.ui.views;

import org.json.*;

import java.util.*;

public class MapParser {
    /**
     * A JSON object's text as a map; empty or broken text gives an empty map.
     */
    public static HashMap parse(String text) {
        HashMap map = new HashMap();
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
        }
        // The constructor parses the whole text before any put, so broken text never leaves a
        // half-filled map.
        return map;
    }
}
