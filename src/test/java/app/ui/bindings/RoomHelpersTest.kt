/*
 * Tests Room helpers that pick the thread a query runs on, link a coroutine's cancellation to a
 * CancellationSignal and bind typed SQL arguments, and also a box factory for MP4 user data. An
 * in-memory Room database with main-thread queries allowed gives them a real open helper.
 */
package app.ui.bindings

import android.os.CancellationSignal
import androidx.room.*
import androidx.sqlite.db.*
import java.util.concurrent.*
import kotlinx.coroutines.*
import org.jcodec.containers.mp4.IBoxFactory
import org.jcodec.containers.mp4.boxes.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

abstract class TestDb : RoomDatabase()

/**
 * Room loads the class named after the database with the _Impl suffix, so this class supplies the
 * open helper Room would otherwise generate.
 */
class TestDb_Impl : TestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration) = config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).callback(object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // RoomDatabase's isOpen reads mDatabase, so it is set once the connection opens.
            override fun onOpen(db: SupportSQLiteDatabase) { mDatabase = db }
            override fun onUpgrade(db: SupportSQLiteDatabase, o: Int, n: Int) {}
        }).build())
    override fun createInvalidationTracker() = InvalidationTracker(this)
    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class RoomHelpersTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TestDb::class.java)
        .allowMainThreadQueries().build()
    private val main = Thread.currentThread()
    /**
     * Returns the thread it runs on, showing where each call executed.
     */
    private val thread = Callable { Thread.currentThread() }

    @Test fun runs() = runBlocking {
        // Outside any transaction the callable runs on another thread, whatever the second
        // argument.
        assertNotSame(main, execute(db, false, thread))
        assertNotSame(main, execute(db, true, thread))
        // Inside a transaction held by this thread the call stays on it, as that thread owns the
        // transaction's connection.
        db.runInTransaction(Runnable { assertSame(main, runBlocking { execute(db, true, thread) }) })
        runBlocking(RoomTransactionContext()) { // a marked coroutine keeps its own thread
            assertSame(main, execute(db, false, thread))
            assertSame(main, executeWithCancellation(db, true, CancellationSignal(), thread))
        }
    }

    @Test fun cancel() = runBlocking {
        val signal = CancellationSignal()
        val go = CountDownLatch(1)
        // UNDISPATCHED runs the body up to its first suspension at once, so the query has begun
        // before go is awaited.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            // The latch marks that the callable started; the sleep keeps it running while the job
            // is cancelled.
            executeWithCancellation(db, true, signal) { go.countDown(); Thread.sleep(200) }
        }
        go.await()
        job.cancelAndJoin()
        // Cancelling the coroutine must cancel the signal handed to the query.
        assertTrue(signal.isCanceled)
    }

    @Test fun closingHelper() {
        val helper = ClosingOpenHelper(db.openHelper)
        helper.execSQL("CREATE TABLE t(a, b, c, d, e)")
        val insert = helper.SqlBinding("INSERT INTO t VALUES(?, ?, ?, ?, ?)")
        // Binds null, a Long, a Double, a String and a ByteArray at positions 1 to 5.
        listOf(null, 5L, 1.5, "x", byteArrayOf(1)).forEachIndexed { i, v -> insert.bind(i + 1, v) }
        // The first row inserted into the new table gets rowid 1.
        assertEquals(1L, insert.execute { it.executeInsert() })
        val types = helper.SqlBinding("SELECT typeof(a)||typeof(b)||typeof(c)||typeof(d)||typeof(e)||? FROM t")
        types.bind(1, 7)
        // An Int leaves the parameter NULL, and SQLite's || with a NULL operand yields NULL, so
        // the query returns null.
        assertNull(types.execute { it.simpleQueryForString() })
        types.bind(1, "")
        // Binding "" adds nothing, so the result is the column types in order: null, integer,
        // real, text, blob.
        assertEquals("nullintegerrealtextblob", types.execute { it.simpleQueryForString() })
        // The transaction opens on db's own connection, and the test ends it.
        helper.beginTransaction(db)
        assertTrue(db.inTransaction())
        db.endTransaction()
    }

    @Test fun udtaChildren() {
        val factory = CallbackDispatcher(IBoxFactory { NodeBox(it) })
        // A meta header yields a UdtaMetaBox; other fourccs keep their own header, as free shows.
        assertTrue(factory.newBox(Header.createHeader("meta", 0)) is UdtaMetaBox)
        assertEquals("free", factory.newBox(Header.createHeader("free", 0))!!.fourcc)
    }
}
