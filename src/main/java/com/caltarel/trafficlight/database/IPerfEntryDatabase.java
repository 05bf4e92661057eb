package com.caltarel.trafficlight.database;

import unnamed.IPerfEntryDao;
import unnamed.x13;

public abstract class IPerfEntryDatabase extends x13 {

    /**
     * Subclasses supply the data access object for perf entries.
     */
    public abstract IPerfEntryDao perfEntryDao();

}
