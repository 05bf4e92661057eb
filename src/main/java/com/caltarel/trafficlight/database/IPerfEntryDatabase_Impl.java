package com.caltarel.trafficlight.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.IPerfEntryDao;
import unnamed.InitializerLambda;
import unnamed.PerfEntryOpenDelegate;
import unnamed.er0;
import unnamed.jl1;
import unnamed.mn3;
import unnamed.xx2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IPerfEntryDatabase_Impl extends IPerfEntryDatabase {
    public final mn3 _perfEntryDao = new mn3(new InitializerLambda(this, (byte) 1));

    @Override
    public final PerfEntryOpenDelegate c() {
        return new PerfEntryOpenDelegate(this);
    }

    @Override
    public final jl1 b() {
        final LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
        final LinkedHashMap _viewTables = new LinkedHashMap<>();
        // Only one table, "IPerfEntry", is registered; the shadow and view maps stay empty.
        return new jl1(this, _shadowTablesMap, _viewTables, "IPerfEntry");
    }

    @Override
    public final List a(final LinkedHashMap linkedHashMap) {
        return new ArrayList<>();
    }

    @Override
    public final Set e() {
        return new LinkedHashSet<>();
    }

    @Override
    public final Map f() {
        final Map _typeConvertersMap = new LinkedHashMap<>();
        // Each call builds a new map from IPerfEntryDao to er0.h; g returns identical content.
        _typeConvertersMap.put(xx2.a(IPerfEntryDao.class), er0.h);
        return _typeConvertersMap;
    }

    @Override
    public final Map g() {
        final Map _typeConvertersMap = new LinkedHashMap<>();
        _typeConvertersMap.put(xx2.a(IPerfEntryDao.class), er0.h);
        return _typeConvertersMap;
    }

    @Override
    public final IPerfEntryDao perfEntryDao() {
        // Every call reads the same _perfEntryDao holder built with this instance.
        return (IPerfEntryDao) this._perfEntryDao.getValue();
    }
}
