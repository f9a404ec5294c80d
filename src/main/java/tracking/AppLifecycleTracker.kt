/*
 * Counts activities that are between onStart and onStop, in one counter shared by every
 * TrackingCallbacks instance through the companion object. Each registered instance adds one on
 * start and subtracts one on stop, so registering two would count each activity twice. The other
 * lifecycle callbacks do nothing.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts the app's started activities: more than 0 while the app is in the foreground. */
class AppLifecycleTracker {
    companion object {
        /**
         * When one activity opens another, the new one starts before the old one stops, so the
         * count stays above 0 during the switch.
         */
        var startedActivities = 0
    }

    class TrackingCallbacks(val kind: Int, private val tracker: Companion) : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            tracker.startedActivities++
        }

        override fun onActivityStopped(activity: Activity) {
            tracker.startedActivities--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
