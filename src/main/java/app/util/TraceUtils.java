/*
 * Wraps Android tracing so it does nothing below API 18. It also calls a listener held in an
 * AtomicReference, logging rather than rethrowing RemoteException and NullPointerException.
 */
package app.util;

import android.os.RemoteException;
import android.os.Trace;

import logging.Logger;
import app.media.AndroidVersion;
import app.media.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class TraceUtils {

  /**
   * Each beginTrace must be matched by an endTrace on the same thread, as Trace requires.
   */
  public static void beginTrace(String traceName) {
    if (AndroidVersion.SDK_INT < 18) {
      return;
    }
    Trace.beginSection(traceName);
  }

  public static void endTrace() {
    if (AndroidVersion.SDK_INT < 18) {
      return;
    }
    Trace.endSection();
  }

  public static <T> void notifyListener(AtomicReference<T> target, Consumer<T> fun) {
    // The listener is read once, so a later change to the reference does not affect this call; a
    // null listener means nothing is called.
    T listener = target.get();
    if (listener == null) {
      return;
    }
    try {
      // Lets the RemoteException handler below compile; accept() does not declare it
      if (false) {
        throw (RemoteException) null;
      }
      fun.accept(listener);
    } catch (RemoteException e) {
      Logger.error("#007 Could not call remote method.", e);
    } catch (NullPointerException npe) {
      Logger.warn("NullPointerException occurs when invoking a method from a delegating listener.", npe);
    }
  }
}
