// Stand-in for the ads SDK's listenable future: g() runs a listener on an executor once done.
package app.media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class TaskFuture extends FutureTask<Object> {
  private final List<Runnable> listeners = new ArrayList<>();

  public TaskFuture(Callable<Object> callable) {
    super(callable);
  }

  public void g(Runnable listener, Executor executor) {
    synchronized (listeners) {
      if (!isDone()) {
        listeners.add(() -> executor.execute(listener));
        return;
      }
    }
    executor.execute(listener);
  }

  @Override
  protected void done() {
    synchronized (listeners) {
      for (Runnable r : listeners) {
        r.run();
      }
      listeners.clear();
    }
  }

  /**
   * Public here, where FutureTask keeps set and setException protected.
   */
  @Override
  public void set(Object value) {
    super.set(value);
  }

  @Override
  public void setException(Throwable error) {
    super.setException(error);
  }
}
