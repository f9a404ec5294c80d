/*
 * Every call goes through run, which gives a step the helper's writable database and returns its
 * result; execSQL, beginTransaction and SqlBinding.execute only wrap their input in a step first.
 */
package app.ui.bindings

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import functions.Transformer

/** Runs each database step on the helper's database, opened when the step runs. */
class ClosingOpenHelper(private val helper: SupportSQLiteOpenHelper) {

    fun run(step: Transformer): Any? = step.apply(helper.writableDatabase)

    fun execSQL(sql: String) {
        run(CallbackDispatcher(sql))
    }

    fun beginTransaction(roomDb: RoomDatabase) {
        run(CallbackDispatcher(roomDb))
    }

    /** A statement kept as SQL and arguments; it is compiled and bound again on each run. */
    inner class SqlBinding(val sql: String) {
        val args = ArrayList<Any?>()

        fun bind(index: Int, value: Any?) {
            // Indexes are 1-based: bind(3, x) on empty args adds three nulls and sets args[2];
            // index 0 throws.
            while (args.size < index) args.add(null)
            args[index - 1] = value
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> execute(step: (SupportSQLiteStatement) -> T): T =
            run(ThemeCallbacks(this, Transformer { step(it as SupportSQLiteStatement) })) as T
    }
}
