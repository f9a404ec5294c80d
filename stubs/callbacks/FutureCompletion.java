// Stand-in for the ads SDK's listener that cancels the request task once the result holder is cancelled.
package callbacks;

import app.media.TaskFuture;
import com.google.android.gms.internal.ads.c1_2;

public final class FutureCompletion implements Runnable {
  private final c1_2 holder;
  private final TaskFuture task;

  public FutureCompletion(c1_2 holder, TaskFuture task) {
    this.holder = holder;
    this.task = task;
  }

  @Override
  public void run() {
    if (holder.a.isCancelled()) {
      task.cancel(true);
    }
  }
}
