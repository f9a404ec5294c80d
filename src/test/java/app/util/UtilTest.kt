/*
 * Exercises assorted app.util helpers against the libraries they wrap: Glide request builders,
 * string building and character checks, Jackson bean-name rules, Cast metadata subtitles, Firebase
 * priority parsing, tracing with guarded listener calls, and Firebase installation ids. The tests
 * share no state. They run under Robolectric, so Android classes and shadows such as ShadowTrace
 * and ShadowLog are available.
 */
package app.util

import android.os.RemoteException
import androidx.fragment.app.FragmentActivity
import app.glide.GlideRequests
import app.media.Consumer
import app.util.AndroidContextKt.*
import app.util.ExtensionsKt.*
import app.util.FirebasePriorityUtils.*
import app.util.*
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.firebase.client.FirebaseException
import com.firebase.client.snapshot.*
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaMetadata.*
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import deferred.DelayedTask
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

class Bean {
    // Reflection targets for the bean-name test. Only their names and return types matter, not
    // what they return.
    fun isOpen() = true
    fun getTitle() = ""
    // Returns a cglib Callback array, a return type the regular-getter check rejects below.
    fun getCallbacks() = arrayOf<net.sf.cglib.Callback>()
    // Returns a Groovy MetaClass, which is rejected in the same way.
    fun getMetaClass() = groovy.lang.MetaClass()
    fun setName(s: String) {}
}

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun glide() {
        assertTrue(glideWith(app) is GlideRequests)
        assertTrue(glideWithHost(Robolectric.setupActivity(FragmentActivity::class.java)) is GlideRequests)
        // glideWith takes a Context and glideWithHost a FragmentActivity. A null host fails with a
        // NullPointerException whose message begins "You cannot".
        assertTrue(assertThrows(NullPointerException::class.java) { glideWithHost(null) }.message!!.startsWith("You cannot"))
    }

    @Test fun text() {
        val sb = StringBuilder()
        // Without a transform, each element is appended in its string form, null included, giving
        // "null", "c" and "5".
        listOf(null, 'c', 5).forEach { appendElement(sb, it, null) }
        // With a transform, the lambda's result is appended instead, so 1 becomes "t1".
        appendElement(sb, 1) { "t$it" }
        assertEquals("nullc5t1", sb.toString())
        assertEquals("radix 37 was not in valid range 2..36", assertThrows(IllegalArgumentException::class.java) { checkRadix(37) }.message)
        // The third argument turns case folding on or off.
        assertTrue(equalsIgnoreCase('a', 'A', true) && !equalsIgnoreCase('a', 'A', false))
        // A no-break space counts as whitespace.
        assertTrue(isWhitespaceOrSpace('\u00a0') && !isWhitespaceOrSpace('a'))
        val flow = MutableStateFlow(1)
        val state = createStateFlow(flow)
        flow.value = 2
        // The state follows later writes to the source flow, not only the value it held at
        // creation.
        assertEquals(2, state.value)
    }

    @Test fun beanNames() {
        // Wraps Bean's reflected method of that name in a Jackson AnnotatedMethod with no context.
        fun m(name: String) = AnnotatedMethod(null, Bean::class.java.methods.first { it.name == name }, null, null)
        assertEquals("open", okNameForIsGetter(m("isOpen"), "isOpen"))
        assertEquals("title", okNameForRegularGetter(m("getTitle"), "getTitle"))
        // The cglib Callback array and Groovy MetaClass return types leave these getters without a
        // property name.
        assertNull(okNameForRegularGetter(m("getCallbacks"), "getCallbacks"))
        assertNull(okNameForRegularGetter(m("getMetaClass"), "getMetaClass"))
        // The same name on a String-returning method is accepted, so the rejection goes by return
        // type, not by name.
        assertEquals("metaClass", okNameForRegularGetter(m("getTitle"), "getMetaClass"))
        // For a mutator the prefix is passed in, here "set".
        assertEquals("name", okNameForMutator(m("setName"), "set"))
        // The whole leading run of capitals is lowered, not only the first letter.
        assertEquals("xmlname", decapitalize("XMLName"))
    }

    @Test fun subtitle() {
        // Each key is stored with its own name as the value, so the returned string tells which
        // key was picked.
        fun sub(type: Int, vararg keys: String) = getSubtitle(MediaMetadata(type).apply { keys.forEach { putString(it, it) } })
        // For type 3 the subtitle beats the artist. The lines below show that artist beats album
        // artist, album artist beats composer, and composer is used alone.
        assertEquals(KEY_SUBTITLE, sub(3, KEY_ARTIST, KEY_SUBTITLE))
        assertEquals(KEY_STUDIO, sub(1, KEY_STUDIO))
        assertEquals(KEY_SERIES_TITLE, sub(2, KEY_SERIES_TITLE))
        assertEquals(KEY_ARTIST, sub(3, KEY_ARTIST, KEY_ALBUM_ARTIST))
        assertEquals(KEY_ALBUM_ARTIST, sub(3, KEY_ALBUM_ARTIST, KEY_COMPOSER))
        assertEquals(KEY_COMPOSER, sub(3, KEY_COMPOSER))
        // Type 4 reads the artist, while type 0 gives null even with an artist set.
        assertEquals(KEY_ARTIST, sub(4, KEY_ARTIST))
        assertNull(sub(0, KEY_ARTIST))
    }

    @Test fun priority() {
        assertTrue(parsePriority("a") is StringNode)
        assertEquals(1.5, parsePriority(1.5).value)
        // A Long priority comes back as a Double.
        assertEquals(5.0, parsePriority(5L).value)
        // A map holding ".sv" is a server value and becomes a deferred node.
        assertTrue(parsePriority(mapOf(".sv" to "timestamp")) is DeferredValueNode)
        assertTrue(parsePriority(null).isEmpty)
        // A Boolean is rejected with FirebaseException, and null gives an empty node.
        assertThrows(FirebaseException::class.java) { parsePriority(true) }
        // A string node that itself carries a priority is not a valid priority.
        assertFalse(isValidPriority(StringNode("a", parsePriority("p"))))
    }

    @Test fun trace() {
        TraceUtils.beginTrace("load")
        // beginTrace pushes a section that ShadowTrace records, and endTrace pops it again.
        assertEquals("load", ShadowTrace.getCurrentSections().peek())
        TraceUtils.endTrace()
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
        val calls = ArrayList<String>()
        // The listener receives "a" and is never called for the null reference.
        for (s in listOf("a", null)) TraceUtils.notifyListener(AtomicReference(s), Consumer<String> { calls.add(it) })
        TraceUtils.notifyListener(AtomicReference("b"), Consumer<String> { throw RemoteException() })
        TraceUtils.notifyListener(AtomicReference("c"), Consumer<String> { throw NullPointerException() })
        assertEquals(listOf("a"), calls)
        // Both throwing listeners return normally, and the "Ads" tag holds two log entries in all.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size)
    }

    @Test fun installationId() {
        val tasks = ArrayList<Runnable>()
        val ids = ArrayList<String>()
        // The executor collects tasks in a list instead of running them, so the test steps through
        // them by hand.
        FirebaseInstallations(FirebaseApp(app)) { tasks.add(it) }.getId { ids.add(it) }
        tasks.removeAt(0).run()
        // Running the first queued task leaves exactly one more, a DelayedTask.
        assertTrue(tasks.single() is DelayedTask)
        // A second instance runs its tasks at once.
        FirebaseInstallations(FirebaseApp(app)) { it.run() }.getId { ids.add(it) }
        // The list holds two equal ids. So the first callback fired after only the first task ran,
        // and both instances report the same id.
        assertEquals(listOf(ids[0], ids[0]), ids)
    }
}
