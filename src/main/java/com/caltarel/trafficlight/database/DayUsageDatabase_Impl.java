package com.caltarel.trafficlight.database;

import lambdas.DaoInitializer;

import dayusage.DayUsageDao;
import dayusage.DayUsageTracker;

import W1.l_2;

import X1.t_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import k2.s_2;

import utils.Utils;

import w1.g_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DayUsageDatabase_Impl extends DayUsageDatabase {
  // The DAO is created on first access.
  public final l_2 _dayUsageDao = Utils.lazy(new DaoInitializer(8, this));

  @Override
  public final g_2 b() {
    // Both maps start empty on every call, so each returned object gets its own.
    final LinkedHashMap createAfterVersion0Migrations = new LinkedHashMap<>();
    final LinkedHashMap createAfterVersion1Migrations = new LinkedHashMap<>();
    return new g_2(this, createAfterVersion0Migrations, createAfterVersion1Migrations, "DayUsage");
  }

  @Override
  public final m1.g_2 c() {
    return new DayUsageTracker(this);
  }

  @Override
  public final List a(final LinkedHashMap autoMigrationSpecs) {
    // The given specs are ignored; the result is always a new empty list.
    return new ArrayList<>();
  }

  @Override
  public final Set e() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap f() {
    final LinkedHashMap map = new LinkedHashMap<>();
    // Only DayUsageDao is registered, keyed by its class.
    map.put(s_2.a(DayUsageDao.class), t_2.d);
    return map;
  }

  @Override
  public final DayUsageDao getDayUsageDao() {
    // The cast holds only if the lazy initializer yields a DayUsageDao.
    return (DayUsageDao) _dayUsageDao.getValue();
  }
}
