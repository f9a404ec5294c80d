/*
 * Holds only weak references to an activity and a global layout listener, so the holder does not
 * keep either alive. release removes the listener from the content root's tree observer when both
 * still exist, then clears both references.
 */
package app.ui.listeners

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class LayoutListenerHolder(activity: Activity, listener: ViewTreeObserver.OnGlobalLayoutListener) : Releasable {
    val activityRef = WeakReference(activity)
    val listenerRef = WeakReference(listener)
    override fun release() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        if (activity != null && listener != null) {
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
                .rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        activityRef.clear()
        listenerRef.clear()
    }
}
