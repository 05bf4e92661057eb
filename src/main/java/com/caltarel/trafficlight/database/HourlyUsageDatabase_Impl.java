package com.caltarel.trafficlight.database;

import lambda.IndexedLambda;

import f6.t_2;

import dao.HourlyUsageDao;
import dao.HourlyUsageOpenDelegate;

import j4.a0_2;
import j4.h;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import l7.a_2;

import q5.l_2;

import r5.u_2;

public final class HourlyUsageDatabase_Impl extends HourlyUsageDatabase {
  public final l_2 hourlyUsageDaoLazy = a_2.d0(new IndexedLambda(6, this));

  @Override
  public final h b() {
    // "HourUsage" is the only name passed here, and both maps start empty.
    return new h(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "HourUsage");
  }

  @Override
  public final a0_2 c() {
    final a0_2 _openHelperDelegate = new HourlyUsageOpenDelegate(this);
    return _openHelperDelegate;
  }

  @Override
  public final List a(final LinkedHashMap autoMigrationSpecMap) {
    // The given spec map is ignored; the result is always a new, empty list.
    return new ArrayList<>();
  }

  @Override
  public final Set e() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap f() {
    final LinkedHashMap _typesMap = new LinkedHashMap<>();
    // HourlyUsageDao is the only type registered in this map.
    _typesMap.put(t_2.a(HourlyUsageDao.class), u_2.d);
    return _typesMap;
  }

  @Override
  public final HourlyUsageDao hourlyUsageDao() {
    // Every call reads through the same field rather than building a new DAO.
    return (HourlyUsageDao) hourlyUsageDaoLazy.getValue();
  }
}
