/*
 * Rebuilds a ListHolder from a Parcel by reading an int count and then that many values with
 * Parcel.readValue, adding each to a persistent list builder. Both createFromParcel overloads go
 * through readFromParcel; the one without a loader passes null so that this class's own loader is
 * used.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public static ListHolder readFromParcel(Parcel parcel, ClassLoader loader) {
        ClassLoader classLoader = loader == null ? ParcelCreator.class.getClassLoader() : loader;
        int size = parcel.readInt();

        // A count of zero returns a ListHolder from the no-argument constructor and never creates
        // a builder.
        if (size == 0) return new ListHolder();

        ListBuilder builder = PersistentLists.EMPTY.builder();

        for (int i = 0; i < size; ++i) {
            Object value = parcel.readValue(classLoader);
            builder.add(value);
        }

        return new ListHolder(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return readFromParcel(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ListHolder[size];
    }


}
