/*
 * Static helpers for three separate jobs: fetching the Context from a Koin scope, writing one
 * element to an Appendable, and getting Glide request managers cast to GlideRequests.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.functions.Transform;
import app.glide.GlideRequests;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.Objects;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.scope.Scope;

public class AndroidContextKt {

    /**
     * Resolve Android Context instance
     *
     * @return Context instance
     */
    public static final Context requireAndroidContext(Scope scope) throws MissingAndroidContextException {
        try {
            // Any failure of the lookup, not only a missing definition, is reported as
            // MissingAndroidContextException.
            return (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception e) {
            throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
        }
    }

    /**
     * A given transform decides the text. Otherwise CharSequence and null are appended as
     * CharSequence, a Character as one char, and anything else through String.valueOf, so Integer
     * 42 becomes "42".
     */
    public static final <T> void appendElement(Appendable appendable, T t, Transform<? super T, ? extends CharSequence> transform)
            throws IOException {
        boolean appendAsCharSequence;
        if (transform != null) {
            appendable.append(transform.apply(t));
            return;
        }
        if (t == null) {
            appendAsCharSequence = true;
        } else {
            appendAsCharSequence = t instanceof CharSequence;
        }
        if (appendAsCharSequence) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(String.valueOf(t));
        }
    }

    public static GlideRequests glideWith(Context context) {
        // The cast holds only when Glide is set up to return GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests glideWithHost(FragmentActivity host) {
        // A null host fails here with the message below instead of inside Glide.
        Objects.requireNonNull(host, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequests) Glide.get(host).getRequestManagerRetriever().get(host);
    }
}
