/*
 * With kind 0 it allocates a job id from the "next_job_scheduler_id" preference in a
 * JobIdGenerator's WorkDatabase and writes the next value back through DbCalls.execute. Any other
 * kind returns target cast to AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class JobIdCallable implements Callable {
    public final Object target;
    public final int kind;

    public JobIdCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Hands out the stored job id and stores the next one
                int current;
                WorkDatabase workDatabase = ((JobIdGenerator) this.target).database;
                Long stored = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                if (stored != null) {
                    // A missing preference counts as 0, and the stored long is narrowed to int.
                    current = (int) stored.longValue();
                } else {
                    current = 0;
                }
                // The counter wraps: a stored 41 returns 41 and writes 42, while Integer.MAX_VALUE
                // returns itself and writes 0.
                int next = current == Integer.MAX_VALUE ? 0 : current + 1;
                PreferenceStore store = workDatabase.preferenceDao();
                PreferenceEntry entry = new PreferenceEntry("next_job_scheduler_id", (long) next);
                DbCalls.execute(store.database, false, true, new DaoTask(14, store, entry));
                int result = 0;
                // Only a negative id fails this test, which happens when the stored long narrows
                // to a negative int; 2147483648, for example, becomes Integer.MIN_VALUE. In that
                // case 0 is returned, and the preference is overwritten with 1 after the earlier
                // write.
                if (current >= 0 && current <= Integer.MAX_VALUE) {
                    result = current;
                } else {
                    PreferenceStore resetStore = workDatabase.preferenceDao();
                    PreferenceEntry resetEntry = new PreferenceEntry("next_job_scheduler_id", 1L);
                    DbCalls.execute(resetStore.database, false, true, new DaoTask(14, resetStore, resetEntry));
                }
                return result;
            }
            default:
                return (AssetFileDescriptor) this.target;
        }
    }
}
