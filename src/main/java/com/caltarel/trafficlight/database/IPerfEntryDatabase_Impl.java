/*
 * Concrete database subclass that supplies the open delegate, builds an invalidation tracker for
 * the name "IPerfEntry", and reports no automatic migrations. Its converter maps list
 * IPerfEntryDao with no converters. It hands out a single lazily built IPerfEntryDao.
 */
package com.caltarel.trafficlight.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.IPerfEntryDao;
import unnamed.InitializerLambda;
import unnamed.InvalidationTracker;
import unnamed.PerfEntryOpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IPerfEntryDatabase_Impl extends IPerfEntryDatabase {
    // Kotlin's lazy runs the initializer once, on the first getValue call, and reuses the result,
    // so every perfEntryDao call returns the same instance.
    public final Lazy _perfEntryDao = LazyKt.lazy(new InitializerLambda(this, (byte) 1));

    @Override
    public final PerfEntryOpenDelegate createOpenDelegate() {
        return new PerfEntryOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty, so no shadow tables or views are registered with the tracker.
        final LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
        final LinkedHashMap _viewTables = new LinkedHashMap<>();
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IPerfEntry");
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations; the passed specs are ignored.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, so no automatic migration specs have to be supplied.
        return new LinkedHashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final Map _typeConvertersMap = new LinkedHashMap<>();
        // Each call builds a new map from IPerfEntryDao to the empty list; getDaoTypeConverters returns
        // identical content.
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(IPerfEntryDao.class), CollectionsKt.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Map getDaoTypeConverters() {
        final Map _typeConvertersMap = new LinkedHashMap<>();
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(IPerfEntryDao.class), CollectionsKt.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final IPerfEntryDao perfEntryDao() {
        // The cast is needed because the raw Lazy returns Object; the value is whatever the
        // InitializerLambda given to _perfEntryDao produced.
        return (IPerfEntryDao) this._perfEntryDao.getValue();
    }
}
