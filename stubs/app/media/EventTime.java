// Stand-in for the ads SDK's analytics event time, made for a media period.
package app.media;

public class EventTime {
  public final PeriodId period;

  public EventTime(PeriodId period) {
    this.period = period;
  }
}
