// Stand-in for DataTransport's scheduler config: per-priority delays and flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class SchedulerConfig {
  public enum Flag {
    NETWORK_UNMETERED,
    DEVICE_IDLE
  }

  /** One priority's delta, maximum delay and flags. */
  public abstract static class a_2 {
    public static a_3 a() {
      return new b_2.b_3();
    }

    public abstract static class a_3 {
      public abstract a_3 b(long delta);

      public abstract a_3 c(long maxAllowedDelay);

      public abstract a_2 a();
    }
  }
}
