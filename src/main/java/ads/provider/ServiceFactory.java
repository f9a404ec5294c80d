/*
 * Builds one of three objects on demand from ten injected providers, with the variant given at
 * construction choosing which. The constructor only stores the providers, and get() reads them
 * again and creates a new object on every call. Depending on the variant, a slot is either asked
 * for its value with get() or cast to a module type whose own method or component supplies the
 * argument. The providers passed in must therefore match what that variant's branch expects, or
 * get() throws ClassCastException.
 */
package ads.provider;

import android.content.Context;

import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.zzcgz;

import app.media.BackgroundExecutor;
import app.media.ClientConfig;
import app.media.ContextModule;
import app.media.EventChannelModule;
import app.media.EventPinger;
import app.media.EventSinkModule;
import app.media.EventSourceModule;
import app.media.EventTracker;
import app.media.ExecutorHolder;
import app.media.InfoModule;
import app.media.InstanceProvider;
import app.media.NetworkStateModule;
import app.media.Provider;
import app.media.QueryInfoModule;
import app.media.RequestBuilder;
import app.media.RequestMonitor;
import app.media.ResponseHandler;
import app.media.ResultTransformer;
import app.media.SessionReporter;
import app.media.SignalLoader;
import app.media.SignalResult;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Provider {

   /**
    * Chooses the branch in get(): 0 builds a RequestService, 1 builds a j2_2, and any other value
    * builds a SignalLoader.
    */
   public final int variant;
   /**
    * The ten slots are named for variant 0; in the other variants the same slots carry other
    * inputs, e.g. requestProvider must be an EventSinkModule for variant 1 and a ContextModule for
    * the default branch.
    */
   public final InstanceProvider<p1_2> requestProvider;
   public final InstanceProvider<Context> contextProvider;
   public final InstanceProvider<ClientConfig> configProvider;
   public final InstanceProvider<a4_2<SignalResult>> signalsProvider;
   public final InstanceProvider<BackgroundExecutor> executorProvider;
   public final InstanceProvider<ScheduledExecutorService> schedulerProvider;
   public final InstanceProvider<EventTracker> trackerProvider;
   public final InstanceProvider<RequestMonitor> monitorProvider;
   public final InstanceProvider<SessionReporter> reporterProvider;
   public final InstanceProvider<zzcgz> versionProvider;


   public ServiceFactory(InstanceProvider requestProvider, InstanceProvider contextProvider, InstanceProvider configProvider, InstanceProvider signalsProvider, InstanceProvider executorProvider, InstanceProvider schedulerProvider, InstanceProvider trackerProvider, InstanceProvider monitorProvider, InstanceProvider reporterProvider, InstanceProvider versionProvider, int variant) {
      this.variant = variant;
      // Each branch stores the same ten providers unchanged, so the variant only changes which
      // object get() builds and how it reads each slot.
      if (variant != 1) {
         if (variant != 2) {
            this.requestProvider = requestProvider;
            this.contextProvider = contextProvider;
            this.configProvider = configProvider;
            this.signalsProvider = signalsProvider;
            this.executorProvider = executorProvider;
            this.schedulerProvider = schedulerProvider;
            this.trackerProvider = trackerProvider;
            this.monitorProvider = monitorProvider;
            this.reporterProvider = reporterProvider;
            this.versionProvider = versionProvider;
            return;
         }
         this.requestProvider = requestProvider;
         this.contextProvider = contextProvider;
         this.configProvider = configProvider;
         this.signalsProvider = signalsProvider;
         this.executorProvider = executorProvider;
         this.schedulerProvider = schedulerProvider;
         this.trackerProvider = trackerProvider;
         this.monitorProvider = monitorProvider;
         this.reporterProvider = reporterProvider;
         this.versionProvider = versionProvider;
         return;
      }
      this.requestProvider = requestProvider;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.signalsProvider = signalsProvider;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
      this.trackerProvider = trackerProvider;
      this.monitorProvider = monitorProvider;
      this.reporterProvider = reporterProvider;
      this.versionProvider = versionProvider;
   }

   // Builds the object selected by the variant from the held providers
   @Override
   public Object get() {
      switch(this.variant) {
      case 0:
         // executorProvider is not read here; the executor comes from the static
         // ExecutorHolder.executor, and a null there throws NullPointerException with the message
         // shown. contextProvider must be a ContextModule and versionProvider an InfoModule.
         return new RequestService(this.requestProvider.get(), ((ContextModule)this.contextProvider).provideContext(), this.configProvider.get(), this.signalsProvider.get(), Objects.requireNonNull(ExecutorHolder.executor, "Cannot return null from a non-@Nullable @Provides method"), this.schedulerProvider.get(), this.trackerProvider.get(), this.monitorProvider.get(), this.reporterProvider.get(), ((InfoModule)this.versionProvider).provideInfo());
      case 1:
         // The first three slots are read through the component held by their module, the middle
         // four through get() with a cast to the expected type, and the last three through module
         // provide methods. Here the executor and scheduler slots must yield a RequestBuilder and
         // a ResultTransformer.
         return new j2_2(((EventSinkModule)(Object)this.requestProvider).component.sink, ((EventSourceModule)(Object)this.contextProvider).component.source, ((EventChannelModule)(Object)this.configProvider).component.channel, (ResponseHandler)this.signalsProvider.get(), (RequestBuilder)this.executorProvider.get(), (ResultTransformer)this.schedulerProvider.get(), (Context)this.trackerProvider.get(), ((QueryInfoModule)(Object)this.monitorProvider).provideQueryInfo(), ((InfoModule)(Object)this.reporterProvider).provideInfo(), ((NetworkStateModule)(Object)this.versionProvider).provideNetworkState());
      default:
         // Every variant other than 0 and 1, negative ones included, lands here. executorProvider
         // and schedulerProvider are not read, and the fifth and sixth arguments are made fresh on
         // each call instead of coming from a provider.
         return new SignalLoader(((ContextModule)(Object)this.requestProvider).provideContext(), (Executor)this.contextProvider.get(), this.configProvider.get(), ((InfoModule)(Object)this.signalsProvider).provideInfo(), q1_2.j(), new m1_2(0), (EventPinger)this.trackerProvider.get(), (SessionReporter)this.monitorProvider.get(), (EventTracker)this.reporterProvider.get(), (RequestMonitor)this.versionProvider.get());
      }
   }
}
