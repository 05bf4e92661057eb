// Stand-in for the Room runtime (androidx.room) as the app's generated database code calls it:
// the database over android.database.sqlite, its table-change tracker, schema reading, queries
// and table-change flows.
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

typealias SupportSQLiteDatabase = SQLiteDatabase

abstract class RoomDatabase {
    private lateinit var helper: SQLiteOpenHelper
    lateinit var invalidationTracker: InvalidationTracker
        private set

    abstract fun getAutoMigrations(autoMigrationSpecs: java.util.LinkedHashMap<*, *>): List<*>
    abstract fun createInvalidationTracker(): InvalidationTracker
    /** The schema check run when the database opens. */
    abstract fun createOpenDelegate(): RoomOpenDelegate
    abstract fun getRequiredAutoMigrationSpecs(): Set<*>
    abstract fun getRequiredTypeConverters(): Map<*, *>
    abstract fun getDaoTypeConverters(): Map<*, *>

    /** Opens (creating with [createSql] when new) the database file [name] in the app's databases dir. */
    fun open(context: Context, name: String, vararg createSql: String): RoomDatabase {
        invalidationTracker = createInvalidationTracker()
        helper = object : SQLiteOpenHelper(context, name, null, 1) {
            override fun onCreate(db: SQLiteDatabase) = createSql.forEach(db::execSQL)
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            override fun onOpen(db: SQLiteDatabase) {
                val result = runBlocking { createOpenDelegate().invoke(db) }
                check(result.valid) { "Migration didn't properly handle: " + result.message }
            }
        }
        return this
    }

    fun getWritableDatabase(): SupportSQLiteDatabase = helper.writableDatabase

    fun close() = helper.close()
}

interface RoomOpenDelegate {
    suspend operator fun invoke(db: SupportSQLiteDatabase): ValidationResult
}

/** The result of a schema check: valid, or the message that shows what differs. */
class ValidationResult(val message: String?, val valid: Boolean)

/** Tracks writes to the named tables (case-insensitive); each has a version that a write bumps. */
class InvalidationTracker(
    val database: RoomDatabase,
    val shadowTablesMap: Map<*, *>,
    val viewTables: Map<*, *>,
    vararg tableNames: String,
) {
    private val versions = tableNames.associate { it.lowercase() to MutableStateFlow(0) }

    fun version(table: String): MutableStateFlow<Int> =
        versions[table.lowercase()] ?: throw IllegalArgumentException("There is no table with name $table")

    fun notifyWrite() = versions.values.forEach { it.value++ }
}

data class Column(
    val name: String,
    val type: String,
    val notNull: Boolean,
    val primaryKeyPosition: Int,
    val defaultValue: String?,
    val createdFrom: Int,
)

class ForeignKey
class Index

data class TableInfo(
    val name: String,
    val columns: Map<String, Column>,
    val foreignKeys: Set<ForeignKey>,
    val indices: Set<Index>,
)

/** The table as stored in [db] (its columns; the app declares no foreign keys or indices). */
fun read(db: SupportSQLiteDatabase, table: String): TableInfo {
    val columns = linkedMapOf<String, Column>()
    db.rawQuery("PRAGMA table_info(`$table`)", null).use {
        while (it.moveToNext()) {
            val name = it.getString(it.getColumnIndexOrThrow("name"))
            columns[name] = Column(
                name,
                it.getString(it.getColumnIndexOrThrow("type")),
                it.getInt(it.getColumnIndexOrThrow("notnull")) != 0,
                it.getInt(it.getColumnIndexOrThrow("pk")),
                it.getString(it.getColumnIndexOrThrow("dflt_value")),
                1,
            )
        }
    }
    return TableInfo(table, columns, LinkedHashSet(), LinkedHashSet())
}

/** Runs [block] on the database off the main thread; a write tells the tracker. */
suspend fun <R> runQuery(
    db: RoomDatabase,
    readOnly: Boolean,
    inTransaction: Boolean,
    block: suspend (SupportSQLiteDatabase) -> R,
): R = withContext(Dispatchers.IO) {
    val connection = db.getWritableDatabase()
    if (inTransaction) connection.beginTransaction()
    val result = try {
        block(connection).also { if (inTransaction) connection.setTransactionSuccessful() }
    } finally {
        if (inTransaction) connection.endTransaction()
    }
    if (!readOnly) db.invalidationTracker.notifyWrite()
    result
}

/** [block]'s result now, and again after every write to one of [tables]. */
fun <R> createFlow(db: RoomDatabase, tables: Array<String>, block: suspend (SupportSQLiteDatabase) -> R): Flow<R> =
    combine(tables.map { db.invalidationTracker.version(it) }) { it.sum() }.map { runQuery(db, true, false, block) }
