// Stand-in for the ads SDK's executor that returns a future for each submitted task.
package app.media;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SubmittingExecutor implements Executor {
  private final Executor executor;

  public SubmittingExecutor(Executor executor) {
    this.executor = executor;
  }

  public TaskFuture submit(Callable<Object> task) {
    TaskFuture future = new TaskFuture(task);
    executor.execute(future);
    return future;
  }

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }
}
