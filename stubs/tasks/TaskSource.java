// Stand-in for the Play services task completion source and its task.
package tasks;

import java.util.concurrent.CompletableFuture;

public class TaskSource {
  public final Task task = new Task();

  public static final class Task extends CompletableFuture<Object> {
    /**
     * A second completion is ignored; Play services' setException throws instead.
     */
    public void fail(Exception error) {
      completeExceptionally(error);
    }
  }
}
