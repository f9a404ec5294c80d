// Stand-in for the ads SDK's analytics collector: period queue, event times and listeners.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;
import app.media.EventTime;
import app.media.ListenerSet;
import app.media.PeriodId;
import app.media.PeriodQueue;

public class w1_2 {
  public final PeriodQueue t = new PeriodQueue();
  public final SparseArray<EventTime> u = new SparseArray<>();
  public final ListenerSet v = new ListenerSet();

  public EventTime F(PeriodId period) {
    return new EventTime(period);
  }
}
