/*
 * Abstract database type whose only added member returns an IPerfEntryDao.
 */
package com.caltarel.trafficlight.database;

import unnamed.IPerfEntryDao;
import unnamed.RoomDatabase;

public abstract class IPerfEntryDatabase extends RoomDatabase {

    public abstract IPerfEntryDao perfEntryDao();

}
