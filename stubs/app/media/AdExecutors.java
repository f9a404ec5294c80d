// Stand-in for the ads SDK's shared executors: background tasks and callbacks run in place.
package app.media;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
  public static final Executor TASK_EXECUTOR = new SubmittingExecutor(Executors.newCachedThreadPool());
  public static final Executor CALLBACK_EXECUTOR = Runnable::run;
}
