/*
 * Checks that TaskRunnable resets what it wraps: a PositionHolder's position becomes -1, and a
 * BufferedState loses ready, has every flag cleared and is marked dirty.
 */
package position

import app.tasks.TaskRunnable
import app.ui.bindings.BufferedState
import org.junit.Assert.*
import org.junit.Test

class ResetsTest {
    @Test
    fun taskRunnableResetsPositionAndBufferedState() {
        val holder = PositionHolder().apply { position = 7 }
        TaskRunnable(holder).run()
        assertEquals(-1, holder.position)
        val state = BufferedState(3).apply { ready = true; flags.values.fill(true) }
        TaskRunnable(state).run()
        assertFalse(state.ready)
        assertArrayEquals(BooleanArray(3), state.flags.values)
        assertTrue(state.flags.dirty)
    }
}
