/*
 * Runs suspend blocks inside a database transaction on the wrapped connection, and prepares
 * statements for callers, closing each statement after its block. runInTransaction picks the begin
 * call from the mode, marks the transaction successful only when the block returns, and always
 * ends it.
 */
package unnamed

class ConnectionTransactor(val owner: ConnectionWrapper) : TransactionRunner, ConnectionAccess {

    override suspend fun <R> collect(mode: TransactionMode, block: suspend ScopedAction.() -> R): R {
        return runInTransaction(mode, block)
    }

    override val mutex: RawConnection get() = owner

    override suspend fun readValue(): Boolean = owner.database.inTransaction()

    override suspend fun <R> useSession(sql: String, block: (PreparedStatement) -> R): R {
        return owner.prepare(sql).use { statement ->
            block(statement)
        }
    }

    suspend fun <R> runInTransaction(mode: TransactionMode, block: suspend ScopedAction.() -> R): R {
        val database = owner.database
        database.inTransaction()
        // The mode's position selects how the transaction is opened.
        when (mode.ordinal) {
            0 -> database.beginDeferred()
            1 -> database.beginImmediate()
            2 -> database.beginExclusive()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val result = ScopedAction(1, this).block()
            database.setTransactionSuccessful()
            return result
        } finally {
            // A throwing block skips setTransactionSuccessful, so endTransaction here ends the
            // transaction without the success mark.
            database.endTransaction()
            database.inTransaction()
        }
    }
}
