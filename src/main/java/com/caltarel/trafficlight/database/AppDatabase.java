/*
 * Abstract database type whose only accessor yields the DataPlanDao; AppDatabase_Impl supplies it.
 */
package com.caltarel.trafficlight.database;

import unnamed.RoomDatabase;
import unnamed.DataPlanDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DataPlanDao getDataPlanDao();
}
