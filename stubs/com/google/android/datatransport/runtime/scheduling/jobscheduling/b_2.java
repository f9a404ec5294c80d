// Stand-in for DataTransport's config value and its builder.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Collections;
import java.util.Set;

public final class b_2 extends SchedulerConfig.a_2 {
  public final long delta;
  public final long maxAllowedDelay;
  public final Set<SchedulerConfig.Flag> flags;

  b_2(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  public static final class b_3 extends SchedulerConfig.a_2.a_3 {
    private long delta;
    private long maxAllowedDelay;
    public Set<SchedulerConfig.Flag> c = Collections.emptySet();

    @Override
    public b_3 b(long delta) {
      this.delta = delta;
      return this;
    }

    @Override
    public b_3 c(long maxAllowedDelay) {
      this.maxAllowedDelay = maxAllowedDelay;
      return this;
    }

    @Override
    public b_2 a() {
      // Unset values build as 0 or an empty set here, where DataTransport's AutoValue builder
      // throws instead.
      return new b_2(delta, maxAllowedDelay, c);
    }
  }
}
