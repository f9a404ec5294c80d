/*
 * Adapts a single held object to whichever callback, provider or factory interface a caller needs.
 * Each constructor picks a variant number and stores one target, and each interface method casts
 * that target to the type it expects. A method called on an instance built around a different
 * target type therefore throws ClassCastException. Only create() branches on the variant; the
 * other methods depend on the caller having used the matching constructor. With a Calendar target,
 * the time helpers build on millisOfDay() to give the milliseconds elapsed since the start of the
 * day, week, month or year.
 */
package ads.provider;

import modules.ModuleFactory;
import modules.Modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.l_2;

import inject.Factory;

import app.media.MediaContentImpl;
import app.media.NativeAdViewDelegate;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import binder.BaseProxy;
import binder.BundleUtils;
import binder.ParcelWriter;

import player.PlayerHolder;

import castapi.CastClient;
import castapi.CastRemoteClient;
import castapi.CastService;
import castapi.RequestCallback;

import logging.Logger;

import naming.NameResolver;
import di.ValueProvider;
import persistence.EventStore;
import tasks.SuccessListener;
import tasks.TaskSource;
import api.RemoteCall;
import install.StateUpdater;
import installer.InstallManager;
import installer.InstallState;
import installer.LocaleContext;
import installer.LocaleRequest;
import pool.ResourcePool;
import scheduling.Scheduler;
import time.Clock;
import config.Descriptor;
import castcontext.CastStatusHandler;
import setup.StorageConfig;
import storage.PreferenceStore;
import media.MediaContent;

public class TaskHelper implements NameResolver, ValueProvider, EventStore.Producer, SuccessListener, RequestCallback, RemoteCall, Factory, StateUpdater {

   /**
    * Set by every constructor; create() uses the module-factory path for 9 and the install-manager
    * path for any other value. TaskHelper(int) stores the given number as is, so any value other
    * than 14 there is paired with a Calendar target.
    */
   public int variant;
   /**
    * The object every method casts: a String for variant 0, a PreferenceStore for 1, a
    * ResourcePool for 14, otherwise the constructor argument or a Calendar.
    */
   public final Object target;


   public TaskHelper(int size, long duration, TimeUnit unit) {
      // Delegates to the ResourcePool constructor, so an instance made this way gets variant 14.
      this(newPool(size, duration, unit));
   }

   // Checks the unit before the pool is built
   private static ResourcePool newPool(int size, long duration, TimeUnit unit) {
      // A null unit throws NullPointerException before any pool is built; size and duration are
      // passed on without checks.
      Intrinsics.checkNotNullParameter(unit, "timeUnit");
      return new ResourcePool(Scheduler.INSTANCE, size, duration, unit);
   }

   public TaskHelper(SQLiteDatabase database) {
      variant = 3;
      target = database;
   }

   public TaskHelper(NativeAdView parent) {
      variant = 4;
      target = parent;
   }

   public TaskHelper(com.google.android.gms.cast.d_2 options) {
      variant = 7;
      target = options;
   }

   public TaskHelper(Factory factory) {
      variant = 9;
      target = factory;
   }

   public TaskHelper(Descriptor descriptor) {
      variant = 0;
      // The cast throws ClassCastException when descriptor.value is not a String; a null value is
      // stored as null.
      target = (String) descriptor.value;
   }

   public TaskHelper(LocaleRequest request) {
      variant = 11;
      target = request;
   }

   public TaskHelper(LocaleContext localeContext) {
      variant = 10;
      target = localeContext;
   }

   public TaskHelper(CastStatusHandler callback) {
      variant = 5;
      target = callback;
   }

   public TaskHelper(PlayerHolder holder) {
      variant = 8;
      target = holder;
   }

   public TaskHelper(CastClient cast) {
      variant = 6;
      target = cast;
   }

   public TaskHelper(StorageConfig config) {
      variant = 1;
      // Keeps a new PreferenceStore over the config's context under a fixed name, not the config
      // itself.
      target = new PreferenceStore(config.context, "CredentialStore");
   }

   public TaskHelper(int variant) {
      this.variant = variant;
      // Only 14 gets a pool, with size 5 and 5 minutes as in newPool. Every other value gets a
      // Calendar captured once at construction, so the time helpers keep measuring from that
      // instant.
      if (variant != 14) {
         target = Calendar.getInstance();
         return;
      }
      target = newPool(5, 5L, TimeUnit.MINUTES);
   }

   public TaskHelper(ValueProvider provider) {
      variant = 2;
      target = provider;
   }

   public TaskHelper(ResourcePool pool) {
      variant = 14;
      target = pool;
   }

   public TaskHelper(Field field) {
      variant = 12;
      target = field;
   }

   @Override
   public boolean accepts(String s, String s1) {
      return true;
   }

   @Override
   public String resolve(String str, String str2) {
      return null;
   }

   @Override
   public Object get() {
      // The target must be a ValueProvider that yields a Clock; a null clock is only rejected
      // after the map has been filled.
      Clock clock = (Clock) ((ValueProvider) this.target).get();
      // Each Priority gets its own config built from a fresh builder, and only the VERY_LOW one
      // also gets flags, requiring an unmetered network and an idle device.
      HashMap<Priority, SchedulerConfig.a_2> configs = new HashMap<>();
      Priority defaultPriority = Priority.DEFAULT;
      SchedulerConfig.a_2.a_3 defaultBuilder = SchedulerConfig.a_2.a();
      defaultBuilder.b(30000L);
      defaultBuilder.c(86400000L);
      configs.put(defaultPriority, defaultBuilder.a());
      Priority highestPriority = Priority.HIGHEST;
      SchedulerConfig.a_2.a_3 highestBuilder = SchedulerConfig.a_2.a();
      highestBuilder.b(1000L);
      highestBuilder.c(86400000L);
      configs.put(highestPriority, highestBuilder.a());
      Priority lowPriority = Priority.VERY_LOW;
      SchedulerConfig.a_2.a_3 lowBuilder = SchedulerConfig.a_2.a();
      lowBuilder.b(86400000L);
      lowBuilder.c(86400000L);
      SchedulerConfig.Flag[] flagArray = {SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
      Set<SchedulerConfig.Flag> flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagArray)));
      // The flags are set by casting the builder to its implementing class and assigning its field
      // directly.
      com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3 lowConfig = (com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3) lowBuilder;
      Objects.requireNonNull(flags, "Null flags");
      lowConfig.c = flags;
      configs.put(lowPriority, lowConfig.a());
      Objects.requireNonNull(clock, "missing required property: clock");
      // Throws if any Priority constant has no entry, so a constant added to the enum without a
      // matching put here makes this method fail.
      if (configs.keySet().size() < Priority.values().length) {
         throw new IllegalStateException("Not all priorities have been configured");
      }
      return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(clock, configs);
   }

   // Milliseconds since the start of the current week
   public long startOfWeekMillis() {
      long millis = millisOfDay();
      // For example, DAY_OF_WEEK 4 with first day 1 gives days = 3, adding
      // 259200000 ms; a day before the first day of the week wraps (Sunday with Monday first gives 6).
      int days = (((Calendar) target).get(Calendar.DAY_OF_WEEK) + 7 - ((Calendar) target).getFirstDayOfWeek()) % 7;
      return days > 0 ? millis + days * 86400000L : millis;
   }

   // Milliseconds since the start of the current day
   public long millisOfDay() {
      // At 01:02:03.004 this gives (2 + 60) * 60000 + 3000 + 4 = 3723004.
      int minutes = ((Calendar) target).get(Calendar.HOUR_OF_DAY) * 60;
      return (((Calendar) target).get(Calendar.MINUTE) + minutes) * 60000L + ((Calendar) target).get(Calendar.SECOND) * 1000 + ((Calendar) target).get(Calendar.MILLISECOND);
   }

   /**
    * month is zero-based as in Calendar.MONTH and the year comes from the target, so 1 gives 29 in
    * a leap year and 28 otherwise.
    */
   public int daysInMonth(int month) {
      return new GregorianCalendar(((Calendar) target).get(Calendar.YEAR), month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
   }

   // Milliseconds since the start of the month the given number of months back
   public long millisBackMonths(int months) {
      // Each step back adds the full length of the month stepped into. On 15 March with months 2,
      // February and then January are added, giving the month-start offset plus 28 or 29 and 31
      // days; zero or negative months add nothing.
      long millis = startOfMonthMillis();
      int month = ((Calendar) target).get(Calendar.MONTH);
      int year = ((Calendar) target).get(Calendar.YEAR);
      for (int count = 0; count < months; count++) {
         // Going back past January wraps to December of the year before.
         if (--month < 0) {
            month = Calendar.DECEMBER;
            year--;
         }
         millis += new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH) * 86400000L;
      }
      return millis;
   }

   // Milliseconds since the start of the current month
   public long startOfMonthMillis() {
      long millis = millisOfDay();
      // On the 10th, 9 full days (777600000 ms) are added to the time of day.
      return (((Calendar) target).get(Calendar.DAY_OF_MONTH) - 1) * 86400000L + millis;
   }

   public long startOfYearMillis() {
      // Each earlier month of the target's year is added through daysInMonth, so in March the loop
      // adds February (29 days in a leap year) and then January.
      long millis = startOfMonthMillis();
      int month = ((Calendar) target).get(Calendar.MONTH) - 1;
      // In January the loop body never runs, so the result equals startOfMonthMillis().
      for (; month >= 0; month--) {
         millis += daysInMonth(month) * 86400000L;
      }
      return millis;
   }

   @Override
   public void onSuccess(Object obj) {
      // The target must be the CastStatusHandler from variant 5; a null handler throws
      // NullPointerException before the bundle is read.
      CastStatusHandler handler = (CastStatusHandler) target;
      Bundle bundle = (Bundle) obj;
      Objects.requireNonNull(handler);
      BundleUtils.lookup(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
   }

   /**
    * Completes the CastClient's session task with null, whatever the request id; the target must
    * be the CastClient from variant 6.
    */
   @Override
   public void onComplete(long requestId) {
      ((CastClient) target).sessionTask.task.complete(null);
   }

   @Override
   public void accept(Object remoteClient, Object source) {
      // The target is the object stored by variant 7, and its j value is written into the first
      // parcel.
      com.google.android.gms.cast.d_2 options = (com.google.android.gms.cast.d_2) target;
      com.google.android.gms.common.internal.b_2 client = (CastRemoteClient) remoteClient;
      TaskSource taskSource = (TaskSource) source;
      // The service is fetched from the client again before each transaction, and the task
      // completes only after both have been sent, so if a transaction throws, complete is never
      // reached.
      BaseProxy service = (CastService) client.w();
      com.google.android.gms.cast.c_2 launchOptions = options.j;
      Parcel parcel = service.obtainParcel();
      ParcelWriter.write(parcel, launchOptions);
      service.transact(18, parcel);
      BaseProxy nextService = (CastService) client.w();
      nextService.transact(17, nextService.obtainParcel());
      taskSource.task.complete(null);
   }

   @Override
   public void onError(long requestId, int status, Object obj) {
      // Status 0 leaves the session task untouched; any other status fails it with an IOException,
      // whatever the request id.
      if (status != 0) {
         TaskSource sessionTask = ((CastClient) target).sessionTask;
         IOException error = new IOException("storing session is timeout");
         sessionTask.task.fail(error);
      }
   }

   @Override
   public Object produce() {
      // Begins a transaction on the variant 3 database and returns null; the matching
      // endTransaction has to be made by the caller, since this method never makes it.
      SQLiteDatabase database = (SQLiteDatabase) target;
      database.beginTransaction();
      return null;
   }

   public void setMediaContent(MediaContent content) {
      // When the view holds no delegate, nothing is set and nothing is logged.
      NativeAdViewDelegate delegate = ((NativeAdView) this.target).b;
      if (delegate != null) {
         try {
            // Only a MediaContentImpl is unwrapped and passed on, and null clears the delegate's
            // content; any other MediaContent is left unset apart from a warning.
            if (content instanceof MediaContentImpl) {
               delegate.setMediaContent(((MediaContentImpl) content).content);
            } else if (content == null) {
               delegate.setMediaContent(null);
            } else {
               Logger.warn("Use MediaContent provided by NativeAd.getMediaContent");
            }
         } catch (RemoteException e) {
            Logger.error("Unable to call setMediaContent on delegate", e);
         }
      }
   }

   @Override
   public InstallState update(InstallState sessionState) {
      LocaleRequest request = (LocaleRequest) target;
      // A null state starts a session with id 1, and a state whose status is 0, 5, 6 or 7 yields
      // one with the next id, e.g. id 4 gives 5. Any other status throws
      // SplitInstallException(-1).
      if (sessionState != null) {
         int status = sessionState.status();
         boolean finished = status == 0 || status == 5 || status == 6 || status == 7;
         if (!finished) {
            throw new SplitInstallException(-1);
         }
      }
      // The new state takes its languages from the variant 11 request and an empty list, with the
      // remaining numeric fields fixed.
      return InstallState.create(sessionState == null ? 1 : 1 + sessionState.sessionId(), 1, 0, 0L, 0L, request.languages, new ArrayList<>());
   }

   @Override
   public Object create() {
      // Variant 9 needs the stored factory to be a ModuleFactory and wraps what it creates; every
      // other variant treats the target as a LocaleContext.
      switch (this.variant) {
      case 9:
         return Modules.wrap(((ModuleFactory) this.target).create());
      default:
         Context context = ((LocaleContext) this.target).context;
         InstallManager manager;
         // The class lock makes concurrent first calls create a single InstallManager. The context
         // of whichever call creates it is kept, and contexts passed in later are ignored.
         synchronized (InstallManager.class) {
            if (InstallManager.instance == null) {
               InstallManager.instance = new InstallManager(context, l_2.INSTANCE);
            }
            manager = InstallManager.instance;
         }
         Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
         return manager;
      }
   }
}
