/*
 * Stores and reads DataPlan rows in SQLite by hand, one column per DataPlan field. readPlans runs
 * on a connection the caller passes in. saveAll and delete open their own through runQuery on the
 * database. toValues writes a plan's fields and toPlan reads them back, so both must use the same
 * column names and encodings as CREATE_TABLE. The primary key hashedSubscriberID lets a saved plan
 * replace the stored row of the same subscriber.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.caltarel.trafficlight.database.AppDatabase
import org.json.JSONArray

/** The DataPlan table: every plan, and saving plans (a saved plan replaces the one of its subscriber). */
class DataPlanDao(@JvmField val database: AppDatabase) {

    suspend fun readPlans(connection: SupportSQLiteDatabase): List<DataPlan> =
        connection.rawQuery("SELECT * FROM dataplan", null).use { cursor ->
            val plans = mutableListOf<DataPlan>()
            // moveToNext returns false after the last row, so an empty table gives an empty list.
            while (cursor.moveToNext()) plans += cursor.toPlan()
            // The list is the result of use, and the cursor is closed once it has been built, also
            // when a row fails to map.
            plans
        }

    /**
     * With CONFLICT_REPLACE, a plan whose hashedSubscriberID is already stored overwrites that row
     * instead of failing. An empty list writes nothing.
     */
    suspend fun saveAll(plans: List<DataPlan>) = runQuery(database, false, true) { db ->
        plans.forEach { db.insertWithOnConflict("DataPlan", null, it.toValues(), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    /** Removes the plan of the given subscriber. */
    suspend fun delete(plan: DataPlan) = runQuery(database, false, true) { db ->
        db.delete("DataPlan", "hashedSubscriberID = ?", arrayOf(plan.hashedSubscriberID))
    }

    private fun Cursor.toPlan(): DataPlan {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
        // table without one of these columns fails the whole read.
        fun text(column: String) = getString(getColumnIndexOrThrow(column))
        fun long(column: String) = getLong(getColumnIndexOrThrow(column))
        // Any nonzero stored value counts as true, for example 1 or 2.
        fun flag(column: String) = long(column).toInt() != 0
        // Unknown stored intervals fall back to a monthly one.
        val interval = runCatching { ResetInterval.valueOf(text("interval")) }.getOrDefault(ResetInterval.MONTH)
        // The arguments follow DataPlan's constructor order. Unlike interval, an unknown
        // mainDataSizeUnit name makes DataUnit.valueOf throw.
        return DataPlan(
            text("hashedSubscriberID"), text("encryptedSubscriberID"), long("simIndex").toInt(), text("carrierName"),
            flag("configured"), long("startDate"), interval, long("intervalMultiplier").toInt(), flag("recurring"),
            PlanConverters.parseExcludedApps(text("excludedApps")), flag("notification"), flag("liveNotification"),
            flag("budgetWarning"), flag("safetyWarning"), long("lastSafetyState").toInt(), flag("budgetOvershotNotified"),
            ByteSize(long("mainDataSize")), DataUnit.valueOf(text("mainDataSizeUnit")), long("mainDataUsed"),
            long("mainStartStamp"), long("mainExpiryStamp"), PlanConverters.parseExtras(text("extras")),
            long("lastUpdateStamp"), long("uiBackground").toInt(), long("uiColor").toInt(), text("note"),
        )
    }

    private fun DataPlan.toValues() = ContentValues().apply {
        put("hashedSubscriberID", hashedSubscriberID)
        put("encryptedSubscriberID", encryptedSubscriberID)
        put("simIndex", simIndex)
        put("carrierName", carrierName)
        // Boolean values are written as 1 or 0, which flag turns back into true or false.
        put("configured", configured)
        put("startDate", startDate)
        // Stored by enum name, which ResetInterval.valueOf reads back in toPlan.
        put("interval", interval.name)
        put("intervalMultiplier", intervalMultiplier)
        put("recurring", recurring)
        // The app list is stored as JSON array text and parsed by
        // PlanConverters.parseExcludedApps.
        put("excludedApps", JSONArray(excludedApps).toString())
        put("notification", notification)
        put("liveNotification", liveNotification)
        put("budgetWarning", budgetWarning)
        put("safetyWarning", safetyWarning)
        put("lastSafetyState", lastSafetyState)
        put("budgetOvershotNotified", budgetOvershotNotified)
        // Only the raw byte count is stored, and toPlan wraps it in ByteSize again.
        put("mainDataSize", mainDataSize.bytes)
        put("mainDataSizeUnit", mainDataSizeUnit.name)
        put("mainDataUsed", mainDataUsed)
        put("mainStartStamp", mainStartStamp)
        put("mainExpiryStamp", mainExpiryStamp)
        put("extras", PlanConverters.encodeExtras(extras))
        put("lastUpdateStamp", lastUpdateStamp)
        put("uiBackground", uiBackground)
        put("uiColor", uiColor)
        put("note", note)
    }

    /**
     * Every column is NOT NULL, so toValues must put a non-null value for each one.
     */
    companion object {
        /** The schema that DataPlanTableValidator checks. */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `DataPlan` (`hashedSubscriberID` TEXT NOT NULL, " +
            "`encryptedSubscriberID` TEXT NOT NULL, `simIndex` INTEGER NOT NULL, `carrierName` TEXT NOT NULL, " +
            "`configured` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `interval` TEXT NOT NULL, " +
            "`intervalMultiplier` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `excludedApps` TEXT NOT NULL, " +
            "`notification` INTEGER NOT NULL, `liveNotification` INTEGER NOT NULL, `budgetWarning` INTEGER NOT NULL, " +
            "`safetyWarning` INTEGER NOT NULL, `lastSafetyState` INTEGER NOT NULL, " +
            "`budgetOvershotNotified` INTEGER NOT NULL, `mainDataSize` INTEGER NOT NULL, " +
            "`mainDataSizeUnit` TEXT NOT NULL, `mainDataUsed` INTEGER NOT NULL, `mainStartStamp` INTEGER NOT NULL, " +
            "`mainExpiryStamp` INTEGER NOT NULL, `extras` TEXT NOT NULL, `lastUpdateStamp` INTEGER NOT NULL, " +
            "`uiBackground` INTEGER NOT NULL, `uiColor` INTEGER NOT NULL, `note` TEXT NOT NULL, " +
            "PRIMARY KEY(`hashedSubscriberID`))"
    }
}

/** Reads every plan of the DAO (the query that the plan flows re-run). */
class PlanQuery(val dao: DataPlanDao, val continuation: Any?, val kind: Int) : suspend (SupportSQLiteDatabase) -> List<DataPlan> {
    /**
     * Runs the DAO's read on the connection it is handed and opens none of its own.
     */
    override suspend fun invoke(connection: SupportSQLiteDatabase) = dao.readPlans(connection)
}

/** Builds the database's DAO (kind 6). */
class AppDatabaseInit(val kind: Int, val database: AppDatabase) : () -> Any {
    /**
     * Each call builds a new DataPlanDao on the same database.
     */
    override fun invoke(): Any = DataPlanDao(database)
}
