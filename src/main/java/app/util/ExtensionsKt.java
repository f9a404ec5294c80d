/*
 * Assorted static helpers: a read-only state flow, radix and character checks, Koin scope lookup
 * for Android components, property names derived from AnnotatedMethod names, and a subtitle picked
 * from Cast media metadata. The name helpers all finish through decapitalize, which lower-cases
 * the leading capitals left once the prefix is cut.
 */
package app.util;

import android.content.ComponentCallbacks;

import kotlinx.coroutines.flow.FlowKt;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.android.gms.cast.MediaMetadata;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import org.koin.android.scope.AndroidScopeComponent;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

public class ExtensionsKt {

    /**
     * Exposes the mutable flow as a read-only StateFlow view.
     */
    public static final <T> StateFlow<T> createStateFlow(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * Accepts 2 to 36 inclusive and returns the radix unchanged, so 16 returns 16. A radix of 37
     * throws with the message "radix 37 was not in valid range 2..36".
     */
    public static final int checkRadix(int radix) {
        if (radix >= 2 && radix < 37) {
            return radix;
        }
        throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ").append(new IntRange(2, 36)).toString());
    }

    /**
     * Equal chars match at once. With ignoreCase, the chars are compared by upper case and then by
     * the lower case of those upper forms. So 'a' and 'A' match, and so do letters whose upper
     * forms differ but share a lower form.
     */
    public static final boolean equalsIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper);
    }

    public static final Scope getKoinScope(ComponentCallbacks $this$koinScope) {
        Scope scopefrom;
        Intrinsics.checkNotNullParameter($this$koinScope, "<this>");
        // Order matters: a component's own scope is preferred, and a plain KoinComponent gets its
        // Koin root scope. Anything else falls back to the global Koin, which throws if none was
        // started.
        if ($this$koinScope instanceof AndroidScopeComponent) {
            scopefrom = ((AndroidScopeComponent) $this$koinScope).getScope();
        } else if ($this$koinScope instanceof KoinScopeComponent) {
            scopefrom = ((KoinScopeComponent) $this$koinScope).getScope();
        } else if ($this$koinScope instanceof KoinComponent) {
            scopefrom = ((KoinComponent) $this$koinScope).getKoin().getScopeRegistry().getRootScope();
        } else {
            Koin global = GlobalContext.INSTANCE.getOrNull();
            if (global != null) {
                scopefrom = global.getScopeRegistry().getRootScope();
            } else {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
        }
        return scopefrom;
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        // Also true for chars such as the no-break space, which isSpaceChar accepts but
        // isWhitespace does not.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String decapitalize(String name) {
        int len = name.length();

        // Lower-cases the leading run of upper-case chars; an empty name yields null
        if (len == 0) { // empty
            return null;
        }
        StringBuilder decapped = null; // will construct if needed
        // "URLValue" lowers U, R, L and V and stops at 'a', giving "urlvalue". "X1Y" stops at '1'
        // and gives "x1Y". An input that starts lower-case is returned as the same instance.
        for (int i = 0; i < len; ++i) {
            char upper = name.charAt(i);
            char lower = Character.toLowerCase(upper);
            if (upper == lower) { // already lower-case, done
                break;
            }
            if (decapped == null) {
                decapped = new StringBuilder(name);
            }
            decapped.setCharAt(i, lower);
        }
        return (decapped == null) ? name : decapped.toString();
    }

    public static String okNameForIsGetter(AnnotatedMethod am, String name)
    {
        // "isActive" with a boolean or Boolean return gives "active". A bare "is" gives null,
        // since decapitalize returns null for an empty rest.
        if (name.startsWith("is")) {
            Class<?> type = am.getRawReturnType();
            if ((type == Boolean.class) || (type == Boolean.TYPE)) {
                return decapitalize(name.substring(2));
            }
        }
        return null;
    }

    public static String okNameForRegularGetter(AnnotatedMethod am, String name)
    {
        // "getName" gives "name", and a bare "get" gives null. getCallbacks and getMetaClass are
        // dropped only when their return type comes from the listed proxy or Groovy packages;
        // otherwise they are named like any getter.
        if (name.startsWith("get")) {
            if ("getCallbacks".equals(name)) {
                // Skip the callbacks getter of CGLib proxies
                Class<?> type = am.getRawReturnType();
                if (type != null && type.isArray()) {
                    Package pkg = type.getComponentType().getPackage();
                    if (pkg != null) {
                        String pkgName = pkg.getName();
                        if (pkgName.startsWith("net.sf.cglib") || pkgName.startsWith("org.hibernate.repackage.cglib")) {
                            return null;
                        }
                    }
                }
            } else if ("getMetaClass".equals(name)) {
                // Skip the meta class getter of Groovy objects
                Class<?> type = am.getRawReturnType();
                if (type != null && !type.isArray()) {
                    Package pkg = type.getPackage();
                    if (pkg != null && pkg.getName().startsWith("groovy.lang")) {
                        return null;
                    }
                }
            }
            return decapitalize(name.substring(3));
        }
        return null;
    }

    public static String okNameForMutator(AnnotatedMethod am, String prefix)
    {
        String name = am.getName();
        // With prefix "set", "setValue" gives "value", and names without the prefix give null.
        if (name.startsWith(prefix)) {
            return decapitalize(name.substring(prefix.length()));
        }
        return null;
    }

    /**
     * The subtitle key wins whenever present. Otherwise the key depends on the media type; for type 3 it is the
     * first present of artist, album artist and composer.
     */
    public static String getSubtitle(MediaMetadata metadata) {
        String key;
        if (metadata.containsKey("com.google.android.gms.cast.metadata.SUBTITLE")) {
            key = "com.google.android.gms.cast.metadata.SUBTITLE";
        } else {
            // Fall back to a key that depends on the media type
            switch (metadata.getMediaType()) {
                // Series title for type 2, studio for type 1 and artist for type 4 are read
                // without a containsKey check, unlike type 3.
                case 2:
                    key = "com.google.android.gms.cast.metadata.SERIES_TITLE";
                    break;
                case 3:
                    if (metadata.containsKey("com.google.android.gms.cast.metadata.ARTIST")) {
                        key = "com.google.android.gms.cast.metadata.ARTIST";
                    } else if (metadata.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST")) {
                        key = "com.google.android.gms.cast.metadata.ALBUM_ARTIST";
                    } else if (metadata.containsKey("com.google.android.gms.cast.metadata.COMPOSER")) {
                        key = "com.google.android.gms.cast.metadata.COMPOSER";
                    } else {
                        key = "com.google.android.gms.cast.metadata.SUBTITLE";
                    }
                    break;
                case 1:
                    key = "com.google.android.gms.cast.metadata.STUDIO";
                    break;
                case 4:
                    key = "com.google.android.gms.cast.metadata.ARTIST";
                    break;
                default:
                    key = "com.google.android.gms.cast.metadata.SUBTITLE";
                    break;
            }
        }
        return metadata.getString(key);
    }
}
