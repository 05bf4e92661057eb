/*
 * Concrete database class that answers the base class's setup calls and builds its single DAO. The
 * DAO is made by AppDatabaseInit on the first getDataPlanDao call and reused after that. No
 * auto-migrations are declared, since both migration methods return empty collections, and both
 * converter maps hold DataPlanDao with an empty list.
 */
package com.caltarel.trafficlight.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseInit;
import unnamed.DataPlanTableValidator;
import unnamed.InvalidationTracker;
import unnamed.DataPlanDao;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class AppDatabase_Impl extends AppDatabase {
    public final Lazy _dataPlanDao;

    public AppDatabase_Impl() {
        // lazy without a mode is synchronized, so concurrent first calls still build a single DAO.
        _dataPlanDao = LazyKt.lazy(new AppDatabaseInit(6, this));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // "DataPlan" is the only table known to the invalidation tracker. There are no shadow tables and
        // no views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DataPlan");
    }

    @Override
    public final DataPlanTableValidator createOpenDelegate() {
        return new DataPlanTableValidator(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final Map typeConverters = new LinkedHashMap<>();
        // The key is the Kotlin class of DataPlanDao; the empty list means it needs no type
        // converters.
        typeConverters.put(Reflection.getOrCreateKotlinClass(DataPlanDao.class), CollectionsKt.emptyList());
        return typeConverters;
    }

    @Override
    public final Map getDaoTypeConverters() {
        final Map typeConverters = new LinkedHashMap<>();
        typeConverters.put(Reflection.getOrCreateKotlinClass(DataPlanDao.class), CollectionsKt.emptyList());
        return typeConverters;
    }

    @Override
    public final DataPlanDao getDataPlanDao() {
        return (DataPlanDao) _dataPlanDao.getValue();
    }
}
