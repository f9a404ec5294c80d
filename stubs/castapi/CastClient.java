// Stand-in for Cast's client with its pending session task.
package castapi;

import tasks.TaskSource;

public class CastClient {
  public final TaskSource sessionTask = new TaskSource();
}
