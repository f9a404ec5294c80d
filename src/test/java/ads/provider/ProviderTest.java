/*
 * Checks generated factory and helper classes through small behaviour tests: which dependencies
 * each ServiceFactory kind passes into what it builds, calendar cut-off arithmetic, scheduler
 * defaults, cast binder calls and callbacks, and media-content forwarding. TaskHelper is built
 * around a single target of many possible types, and each test calls the methods that fit that
 * target.
 */
package ads.provider;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import app.media.*;
import castapi.*;
import castcontext.CastStatusHandler;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.d_2;
import com.google.android.gms.internal.ads.*;
import config.Descriptor;
import di.ValueProvider;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.TaskSource;
import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
  /**
   * One object implementing every interface the factories cast their dependencies to, so it can
   * fill any slot and be found again by identity; execute ignores its Runnable.
   */
  static class Any implements ClientConfig, EventTracker, RequestMonitor, SessionReporter, ResponseHandler,
      RequestBuilder, ResultTransformer, EventPinger, Clock, Executor {
    public void execute(Runnable r) {}
  }

  static final Any A = new Any();

  /**
   * Wraps a fixed value, null included, as an InstanceProvider whose get returns it.
   */
  static InstanceProvider<Object> p(Object o) {
    return () -> o;
  }

  @Test
  public void serviceFactory() {
    var ctx = RuntimeEnvironment.getApplication();
    var cm = new ContextModule(ctx);
    var info = new InfoModule();
    // The last argument picks what get builds, here a RequestService; its parts hold the resolved
    // dependencies, and the fifth slot holds ExecutorHolder.executor instead of the null passed
    // in.
    Object[] parts = ((RequestService) new ServiceFactory(p(null), cm, p(A), p(null), null, p(null), p(A), p(A), p(A), info, 0).get()).parts;
    // ContextModule resolves to the application and InfoModule to its own get value.
    assertArrayEquals(new Object[] {null, ctx, A, null, ExecutorHolder.executor, null, A, A, A, info.get()}, parts);

    var ec = new EventComponent();
    var q = new QueryInfoModule();
    var n = new NetworkStateModule();
    // Kind 1 builds a j2_2 whose first three parts are the shared EventComponent's sink, source
    // and channel.
    parts = ((j2_2) new ServiceFactory(new EventSinkModule(ec), new EventSourceModule(ec),
        new EventChannelModule(ec), p(A), p(A), p(A), p(ctx), q, info, n, 1).get()).parts;
    assertArrayEquals(new Object[] {ec.sink, ec.source, ec.channel, A, A, A, ctx, q.get(), info.get(), n.get()}, parts);

    parts = ((SignalLoader) new ServiceFactory(cm, p(A), p(A), info, null, null, p(A), p(A), p(A), p(A), 2).get()).parts;
    // Only the first five parts are checked; for kind 2 the fifth is q1_2.j() rather than the null
    // argument.
    assertEquals(List.of(ctx, A, A, info.get(), q1_2.j()), List.of(parts).subList(0, 5));
  }

  @Test
  public void calendarCutOffs() {
    // TaskHelper(0) exposes a Calendar as target; the cut-off methods read it when called, so the
    // later c.set changes their results.
    TaskHelper h = new TaskHelper(0);
    Calendar c = (Calendar) h.target;
    // A UTC zone and cleared fields make every expected value exact; Date.UTC counts years from
    // 1900 and months from 0, and each cut-off is the time elapsed since that boundary.
    c.setTimeZone(TimeZone.getTimeZone("UTC"));
    c.clear();
    c.set(2024, 2, 13, 10, 20, 30); // Wednesday
    c.set(Calendar.MILLISECOND, 40);
    c.setFirstDayOfWeek(Calendar.SUNDAY);
    long t = c.getTimeInMillis();
    // 10 h 20 min 30 s 40 ms is 36000000 + 1200000 + 30000 + 40 = 37230040 ms since midnight.
    assertEquals(37230040, h.millisOfDay());
    // With Sunday as first day, the week begins on the Sunday three days before this Wednesday.
    assertEquals(t - Date.UTC(124, 2, 10, 0, 0, 0), h.startOfWeekMillis());
    assertEquals(t - Date.UTC(124, 2, 1, 0, 0, 0), h.startOfMonthMillis());
    assertEquals(t - Date.UTC(124, 0, 1, 0, 0, 0), h.startOfYearMillis());
    // Thirteen months back from the current month falls in the previous year and is measured from
    // the first day of that month.
    assertEquals(t - Date.UTC(123, 1, 1, 0, 0, 0), h.millisBackMonths(13));
    // Only year, month and day change, so the time of day set above is kept.
    c.set(2024, 2, 17); // Sunday, weeks from Monday
    c.setFirstDayOfWeek(Calendar.MONDAY);
    // With Monday first, a Sunday is the last day of the week that began six days earlier.
    assertEquals(c.getTimeInMillis() - Date.UTC(124, 2, 11, 0, 0, 0), h.startOfWeekMillis());
  }

  @Test
  public void schedulerConfigAndNames() {
    // The cast selects the ValueProvider constructor; get builds an a_2 whose values map each
    // Priority to a b_2.
    Map<?, ?> v = ((a_2) new TaskHelper((ValueProvider) () -> A).get()).values;
    b_2 def = (b_2) v.get(Priority.DEFAULT), low = (b_2) v.get(Priority.VERY_LOW);
    // 30000 ms is 30 s and 86400000 ms is 24 h: DEFAULT has a 30 s delta with a one-day maximum
    // delay, while VERY_LOW has one day for both and two flags.
    assertEquals(List.of(30000L, 86400000L, 86400000L, 86400000L, 2), List.of(def.delta, def.maxAllowedDelay,
        low.delta, low.maxAllowedDelay, low.flags.size()));
    // A provider that yields null makes get throw NullPointerException.
    assertThrows(NullPointerException.class, () -> new TaskHelper((ValueProvider) () -> null).get());

    Descriptor d = new Descriptor();
    d.value = "name";
    // With a Descriptor whose value is set, accepts returns true and resolve returns null for the
    // same pair.
    assertTrue(new TaskHelper(d).accepts("a", "b"));
    assertNull(new TaskHelper(d).resolve("a", "b"));
  }

  @Test
  public void castCalls() {
    List<Integer> codes = new ArrayList<>();
    // Records each transaction code in order; List.add on an ArrayList returns true, so every
    // transaction reports as handled.
    Binder binder = new Binder() {
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        return codes.add(code);
      }
    };
    TaskSource launch = new TaskSource();
    new TaskHelper(new d_2()).accept(new CastRemoteClient(new CastService(binder)), launch);
    // Exactly two transactions, in this order, and the launch task ends completed.
    assertEquals(List.of(18, 17), codes);
    assertTrue(launch.task.isDone());

    CastClient client = new CastClient();
    // Status 0 in onError leaves the session task pending until onComplete, while status 15 fails
    // it.
    new TaskHelper(client).onError(1, 0, null);
    assertFalse(client.sessionTask.task.isDone());
    new TaskHelper(client).onComplete(1);
    assertTrue(client.sessionTask.task.isDone());
    client = new CastClient();
    new TaskHelper(client).onError(1, 15, null);
    assertTrue(client.sessionTask.task.isCompletedExceptionally());

    // Only checks that an empty Bundle is accepted without throwing.
    new TaskHelper(new CastStatusHandler()).onSuccess(new Bundle());
  }

  @Test
  public void transactionAndMediaContent() {
    // create(null) opens an in-memory database; produce must leave a transaction open on it.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    new TaskHelper(db).produce();
    assertTrue(db.inTransaction());

    List<Object> got = new ArrayList<>();
    NativeAdView view = new NativeAdView();
    TaskHelper h = new TaskHelper(view);
    // Set before view.b has a receiver, so "a" is not recorded.
    h.setMediaContent(new MediaContentImpl("a"));
    view.b = got::add;
    h.setMediaContent(new MediaContentImpl("b"));
    h.setMediaContent(null);
    // Only MediaContentImpl values and null reach the receiver; this other MediaContent leaves got
    // unchanged.
    h.setMediaContent(new media.MediaContent() {});
    assertEquals(Arrays.asList("b", null), got);
    // The receiver now throws RemoteException; the test passes only if setMediaContent keeps it
    // from propagating.
    view.b = x -> {
      throw new RemoteException();
    };
    h.setMediaContent(null);
  }
}
