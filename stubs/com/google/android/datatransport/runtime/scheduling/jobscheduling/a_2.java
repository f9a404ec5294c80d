// Stand-in for DataTransport's scheduler config of a clock and per-priority values.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.Priority;
import java.util.Map;
import time.Clock;

public final class a_2 extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, SchedulerConfig.a_2> values;

  public a_2(Clock clock, Map<Priority, SchedulerConfig.a_2> values) {
    this.clock = clock;
    this.values = values;
  }
}
