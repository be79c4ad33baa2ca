/*
 * Mutable key, value and extras map of string pairs.
 */
package app.frame;

import java.util.Map;

public final class OriginAttributeData {
   public Map<String, String> extras;
   public String key;
   public String value;
}
