/*
 * Base for SQL statements bound to a connection and SQL text. Both close and reset first require
 * the statement to be open, so a second close fails.
 */
package unnamed;

public abstract class StatementBase implements SqlStatement {
    public boolean closed;
    public final int kind;
    public final DbConnection connection;
    public final String sql;

	public StatementBase(DbConnection connection, String sql, int kind) {
		this.kind = kind;
		this.connection = connection;
		this.sql = sql;
	}

	/**
	 * Both kinds apply the same check: a closed statement fails with the message "statement is
	 * closed" and code 21.
	 */
	public final void ensureOpen() {
		switch (this.kind) {
			case 0: {
				if (this.closed) {
					StatusBase.fail("statement is closed", 21);
					throw null;
				}
				break;
			} default: {
				if (this.closed) {
					StatusBase.fail("statement is closed", 21);
					throw null;
				}
			}
		}
	}

	@Override
	public void close() {
		this.ensureOpen();
		this.closed = true;
	}

	@Override
	public void reset() {
		this.ensureOpen();
	}
}
