/*
 * Checks that the DataPlan table in an opened database has the shape this code expects. It builds
 * the expected table description from a fixed column map with no foreign keys and no indices. It
 * reads the actual description of the same table through read and compares the two as whole
 * values. The result is a ValidationResult that holds both descriptions when they differ and no
 * message when they match.
 */
package unnamed

import com.caltarel.trafficlight.database.AppDatabase_Impl

class DataPlanTableValidator(val database: AppDatabase_Impl) : RoomOpenDelegate {
    /**
     * Suspends only as far as read does, and db must be open because the live table is read from
     * it. Any difference between the two descriptions makes the result invalid, so there is no
     * partial match.
     */
    override suspend operator fun invoke(db: SupportSQLiteDatabase): ValidationResult {
        // Lists twenty-six columns, each built with true as the third argument, null as the fifth
        // and 1 as the last. hashedSubscriberID is the only column whose fourth argument is 1;
        // every other column has 0.
        val columns = linkedMapOf(
            Pair("hashedSubscriberID", Column("hashedSubscriberID", "TEXT", true, 1, null, 1)),
            Pair("encryptedSubscriberID", Column("encryptedSubscriberID", "TEXT", true, 0, null, 1)),
            Pair(
                "simIndex",
                Column("simIndex", "INTEGER", true, 0, null, 1)
            ),
            Pair("carrierName", Column("carrierName", "TEXT", true, 0, null, 1)),
            Pair(
                "configured",
                Column("configured", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "startDate",
                Column("startDate", "INTEGER", true, 0, null, 1)
            ),
            Pair("interval", Column("interval", "TEXT", true, 0, null, 1)),
            Pair(
                "intervalMultiplier",
                Column("intervalMultiplier", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "recurring",
                Column("recurring", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "excludedApps",
                Column("excludedApps", "TEXT", true, 0, null, 1)
            ),
            Pair(
                "notification",
                Column("notification", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "liveNotification",
                Column("liveNotification", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "budgetWarning",
                Column("budgetWarning", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "safetyWarning",
                Column("safetyWarning", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "lastSafetyState",
                Column("lastSafetyState", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "budgetOvershotNotified",
                Column("budgetOvershotNotified", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "mainDataSize",
                Column("mainDataSize", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "mainDataSizeUnit",
                Column("mainDataSizeUnit", "TEXT", true, 0, null, 1)
            ),
            Pair(
                "mainDataUsed",
                Column("mainDataUsed", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "mainStartStamp",
                Column("mainStartStamp", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "mainExpiryStamp",
                Column("mainExpiryStamp", "INTEGER", true, 0, null, 1)
            ),
            Pair("extras", Column("extras", "TEXT", true, 0, null, 1)),
            Pair(
                "lastUpdateStamp",
                Column("lastUpdateStamp", "INTEGER", true, 0, null, 1)
            ),
            Pair(
                "uiBackground",
                Column("uiBackground", "INTEGER", true, 0, null, 1)
            ),
            Pair("uiColor", Column("uiColor", "INTEGER", true, 0, null, 1)),
            Pair("note", Column("note", "TEXT", true, 0, null, 1))
        )
        // These empty sets describe a table with no foreign keys and no indices.
        val foreignKeys = LinkedHashSet<ForeignKey>()
        val indices = LinkedHashSet<Index>()
        val expected = TableInfo("DataPlan", columns, foreignKeys, indices)
        // Reads the live description under the same table name as the expected one, so the
        // comparison lines up the same table.
        val found = read(db, "DataPlan")
        // Compares by the equality of TableInfo, not by identity, so two separately built
        // descriptions of the same table compare equal.
        if (expected != found) {
            // The message names the table and its entity class, then prints the expected and found
            // descriptions on separate lines so the difference can be read off.
            return ValidationResult(
                "DataPlan(com.caltarel.trafficlight.database.DataPlan).\n Expected:\n$expected\n Found:\n$found",
                valid = false
            )
        } else {
            // A match carries no message.
            return ValidationResult(null, valid = true)
        }
    }
}
