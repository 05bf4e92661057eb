/*
 * Declares the abstract Room database that hands out the hourly usage DAO.
 */
package com.caltarel.trafficlight.database;

import dao.HourlyUsageDao;

import unnamed.RoomDatabase;

public abstract class HourlyUsageDatabase extends RoomDatabase {
    public abstract HourlyUsageDao hourlyUsageDao();
}
