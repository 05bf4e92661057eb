/*
 * Concrete Room database with a single table and a single DAO. The overrides hand the RoomDatabase
 * base class its setup pieces: an invalidation tracker, an open delegate, no auto migrations and
 * no type converters. hourlyUsageDao reads the shared lazy field, so every caller gets the same
 * DAO instance.
 */
package com.caltarel.trafficlight.database;

import lambda.IndexedLambda;

import dao.HourlyUsageDao;
import dao.HourlyUsageOpenDelegate;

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

public final class HourlyUsageDatabase_Impl extends HourlyUsageDatabase {
  /**
   * The DAO is built on the first getValue call and cached after that; Kotlin's default lazy mode
   * is synchronized, so concurrent first calls still produce one DAO.
   */
  public final Lazy hourlyUsageDaoLazy = LazyKt.lazy(new IndexedLambda(6, this));

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Tracks changes to the one table HourUsage, with both maps left empty.
    return new InvalidationTracker(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "HourUsage");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new HourlyUsageOpenDelegate(this);
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecMap) {
    // No auto migrations are declared, so the spec map is ignored.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    final LinkedHashMap _typesMap = new LinkedHashMap<>();
    // Registers the DAO class with an empty list, meaning it requires no type converters.
    _typesMap.put(Reflection.getOrCreateKotlinClass(HourlyUsageDao.class), CollectionsKt.emptyList());
    return _typesMap;
  }

  @Override
  public final HourlyUsageDao hourlyUsageDao() {
    return (HourlyUsageDao) hourlyUsageDaoLazy.getValue();
  }
}
