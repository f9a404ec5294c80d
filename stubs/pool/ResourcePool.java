// Stand-in for the HTTP client's connection pool: idle size and keep-alive.
package pool;

import java.util.concurrent.TimeUnit;
import scheduling.Scheduler;

public final class ResourcePool {
  public final int maxIdle;
  public final long keepAliveNanos;

  /**
   * Accepts any keep-alive, unlike the client's pool, which rejects non-positive durations.
   */
  public ResourcePool(Scheduler scheduler, int maxIdle, long duration, TimeUnit unit) {
    this.maxIdle = maxIdle;
    this.keepAliveNanos = unit.toNanos(duration);
  }
}
