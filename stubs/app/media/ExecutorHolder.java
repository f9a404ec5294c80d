// Stand-in for the ads SDK's static background executor.
package app.media;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
  public static Executor executor = AdExecutors.TASK_EXECUTOR;
}
