package com.caltarel.trafficlight.database;

import dayusage.DayUsageDao;

import w1.s_2;

public abstract class DayUsageDatabase extends s_2 {
    /**
     * Shared static handle; nothing in this class assigns it, so it may be null.
     */
    public static DayUsageDatabase INSTANCE;

    public abstract DayUsageDao getDayUsageDao();
}
