/*
 * Helpers for script objects: callFunction dispatches a method call on an object, and keyIterator
 * wraps the iterator over a map's keys in a KeyIterator.
 */
package analytics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FunctionUtil {
    public static ScriptValue callFunction(final ScriptObject target, final ScriptValue name, final ScriptScope scope, final List list) {
        // Own members win: an object that defines hasOwnProperty itself has that member invoked,
        // not the built-in check below.
        if (target.has(name.asString())) {
            final ScriptValue member = target.get(name.asString());
            if (member instanceof ScriptFunction) {
                return ((ScriptFunction)member).invoke(scope, list);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", name.asString()));
        }
        else {
            if ("hasOwnProperty".equals(name.asString())) {
                ArgChecks.requireArgCount("hasOwnProperty", 1, list);
                // The single argument is evaluated in scope first, so an argument expression that
                // yields "a" is checked as the key "a".
                if (target.has(scope.evaluate((ScriptValue) list.get(0)).asString())) {
                    return ScriptValue.TRUE_VALUE;
                }
                return ScriptValue.FALSE_VALUE;
            }
            throw new IllegalArgumentException(String.format("Object has no function %s", name.asString()));
        }
    }
    
    public static Iterator keyIterator(final Map map) {
        return new KeyIterator(map.keySet().iterator());
    }
}
