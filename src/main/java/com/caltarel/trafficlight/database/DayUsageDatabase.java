/*
 * Abstract database type that exposes one DAO and keeps a public static instance slot.
 */
package com.caltarel.trafficlight.database;

import dayusage.DayUsageDao;

import unnamed.RoomDatabase;

public abstract class DayUsageDatabase extends RoomDatabase {
    public static DayUsageDatabase INSTANCE;

    public abstract DayUsageDao getDayUsageDao();
}
