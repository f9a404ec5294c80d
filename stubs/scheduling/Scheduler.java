// Stand-in for the HTTP client's shared task scheduler.
package scheduling;

public final class Scheduler {
  public static final Scheduler INSTANCE = new Scheduler();
}
