/*
 * Tests small runnables and listener helpers for strict-mode violations, window-layout and event
 * listeners, and a value buffer. The executor now runs each task at once on the calling thread, so
 * results are in place when the assertions run.
 */
package app.tasks2

import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.*
import androidx.window.layout.*
import app.components.ValueBuffer
import app.events.*
import java.util.concurrent.Executor
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RunnablesTest {
    private val now = Executor { it.run() }
    private var got: Any? = null

    @Test fun strictMode() {
        val v = SetUserVisibleHintViolation(Fragment(), true)
        DispatchRunnable(FragmentStrictMode.OnViolationListener { got = it }, v).run()
        assertSame(v, got)
        // MultiRunnable throws the violation itself and logs the penalty under the
        // FragmentStrictMode tag, which ShadowLog captures.
        assertSame(v, assertThrows(Violation::class.java) { MultiRunnable("F", v).run() })
        assertEquals("Policy violation with PENALTY_DEATH in F", ShadowLog.getLogsForTag("FragmentStrictMode")[0].msg)
    }

    @Test fun listeners() {
        val info = n_2(emptyList())
        // The consumer must get the very object passed to accept.
        i_2.b_2(now, Consumer { got = it }).accept(info)
        assertSame(info, got)
        val e = Event("p")
        e.publish(mapOf(EventListener { got = it } to now))
        assertSame(e, got)
    }

    @Test fun buffer() {
        val b = ValueBuffer()
        b.add { "a" }
        // The supplier stays pending until get evaluates it.
        assertEquals(1, b.pending.size)
        assertEquals(setOf("a"), b.get())
        b.add { "b" }
        // After that first get, a later add shows up in values without another get.
        assertEquals(setOf("a", "b"), b.values)
    }
}
