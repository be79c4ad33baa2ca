/*
 * Resolves a named command in a script scope and invokes the bound function with that scope and
 * the argument list.
 */
package analytics;

import java.util.List;

public final class CommandExecutor extends CommandHandler {
    @Override
    public final ScriptValue executeCommand(final String name, final ScriptScope scope, final List list) {
        if (name != null && !name.isEmpty() && scope.has(name)) {
            final ScriptValue value = scope.lookup(name);
            if (value instanceof ScriptFunction) {
                return ((ScriptFunction)value).invoke(scope, list);
            }
            // A name that is bound but not to a function gets this error; null, empty or unbound
            // names go to the else branch instead.
            throw new IllegalArgumentException(String.format("Function %s is not defined", name));
        } else {
            throw new IllegalArgumentException(String.format("Command not found: %s", name));
        }
    }
}
