/*
 * Concrete database that fills in the base class's hooks. It builds an invalidation tracker for
 * the single table name "DayUsage", returns an open delegate bound to this instance, and declares
 * no auto-migrations. The DAO sits in a kotlin Lazy, so every getDayUsageDao call returns one
 * shared object.
 */
package com.caltarel.trafficlight.database;

import lambdas.DaoInitializer;

import dayusage.DayUsageDao;
import dayusage.DayUsageOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.InvalidationTracker;
import unnamed.RoomOpenDelegate;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DayUsageDatabase_Impl extends DayUsageDatabase {
  // The DAO is created on first access.
  public final Lazy _dayUsageDao = LazyKt.lazy(new DaoInitializer(8, this));

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because no shadow tables or views are declared.
    final LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap viewTables = new LinkedHashMap<>();
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "DayUsage");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new DayUsageOpenDelegate(this);
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations exist, so the spec map is ignored.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    final LinkedHashMap map = new LinkedHashMap<>();
    // Pairs the DAO class with an empty list, meaning it requires no type converters.
    map.put(Reflection.getOrCreateKotlinClass(DayUsageDao.class), CollectionsKt.emptyList());
    return map;
  }

  @Override
  public final DayUsageDao getDayUsageDao() {
    // The cast is needed because the Lazy is raw. The first call runs the initializer, and later
    // calls get the cached value.
    return (DayUsageDao) _dayUsageDao.getValue();
  }
}
