/*
 * wrap returns its argument unchanged. If the argument is null, it throws NullPointerException
 * with a fixed message.
 */
package modules;

import java.util.Objects;

public final class Modules {
    public static Object wrap(Object provided) {
        return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
