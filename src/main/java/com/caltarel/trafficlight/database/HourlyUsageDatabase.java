package com.caltarel.trafficlight.database;

import dao.HourlyUsageDao;

import j4.w_2;

/**
 * Subclasses must supply the single DAO accessor; callers reach hourly usage data only through
 * hourlyUsageDao.
 */
public abstract class HourlyUsageDatabase extends w_2 {
    public abstract HourlyUsageDao hourlyUsageDao();
}
