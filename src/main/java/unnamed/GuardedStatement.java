/*
 * Every override reads the shared RecycledFlag before it touches the delegate. When the flag is
 * true, StatusBase.throwSqlError is called with code 21 and the delegate method is skipped. The
 * flag is read on each call rather than once, so setting it after construction blocks all later
 * calls. close differs only in passing any throwable through rethrow.
 */
package unnamed;

/**
 * Wraps a SqlStatement and rejects every call once the statement has been
 * recycled.
 */
public final class GuardedStatement implements SqlStatement {
    public final SqlStatement delegate;
    /**
     * Supplied by the creator and read through get() with a cast to Boolean, so it must hold a
     * non-null Boolean or the check itself throws.
     */
    public final RecycledFlag recycledFlag;

    public GuardedStatement(SqlStatement delegate, RecycledFlag recycledFlag) {
        this.delegate = delegate;
        this.recycledFlag = recycledFlag;

        Thread.currentThread().getId();
    }

    @Override
    public final void reset() {
        if ((Boolean) recycledFlag.get()) {
            // If throwSqlError ever returned, throw null would still end the call with a
            // NullPointerException, so the delegate can never be reached for a recycled statement.
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        delegate.reset();
    }

    @Override
    public final long getLong(int index) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.getLong(index);
    }

    @Override
    public final boolean isNull(int index) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.isNull(index);
    }

    @Override
    public final String getText(int index) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.getText(index);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        delegate.bindBlob(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        delegate.bindLong(index, value);
    }

    @Override
    public final boolean step() {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.step();
    }

    @Override
    public final void close() {
        try {
            if ((Boolean) recycledFlag.get()) {
                StatusBase.throwSqlError("Statement is recycled", 21);
                throw null;
            }
            // Closing a recycled statement also fails rather than being ignored, so close has to
            // run before the flag is set.
            delegate.close();
        } catch (Throwable th) {
            // rethrow throws th itself, checked or not; the throw keyword here only tells Java
            // that this branch cannot complete.
            throw rethrow(th);
        }
    }

    @Override
    public final void clearBindings() {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        delegate.clearBindings();
    }

    @Override
    public final byte[] getBlob(int index) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.getBlob(index);
    }

    @Override
    public final void bindText(String value, int index) {
        // The null check on value runs before the recycled check, so null text fails this way
        // whether or not the statement is recycled.
        value.getClass();
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        delegate.bindText(value, index);
    }

    @Override
    public final void bindNull(int index) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        delegate.bindNull(index);
    }

    @Override
    public final int getColumnCount() {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        if ((Boolean) recycledFlag.get()) {
            StatusBase.throwSqlError("Statement is recycled", 21);
            throw null;
        }
        return delegate.getColumnName(index);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // this method never returns.
        throw (T) thrown;
    }
}
