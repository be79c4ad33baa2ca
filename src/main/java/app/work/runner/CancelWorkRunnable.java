/*
 * Cancels WorkManager work by id, tag or name. Each factory returns a Runnable whose doWork marks
 * the matching specs and their dependents CANCELLED in one database transaction and passes each id
 * to the schedulers. After the commit, it runs Schedulers.schedule. run wraps doWork and publishes
 * the outcome on the OperationImpl that getOperation returns.
 */
package app.work.runner;

import androidx.room.RoomDatabase;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.UUID;

public abstract class CancelWorkRunnable implements Runnable {
    public final OperationImpl operation = new OperationImpl();

    public abstract void doWork();

    public static CancelWorkRunnable forWorkId(final UUID id, final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            public void doWork() {
                RoomDatabase workDatabase = workManagerImpl.o();
                // Every affected spec is cancelled in a single commit. endTransaction in finally
                // rolls the changes back if cancelWorkById throws, and rescheduling starts only
                // after the commit.
                workDatabase.beginTransaction();
                try {
                    cancelWorkById(workManagerImpl, id.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                rescheduleEligibleWork(workManagerImpl);
            }
        };
    }

    public static CancelWorkRunnable forTag(final String tag, final WorkManagerImpl workManagerImpl, final boolean reschedule) {
        return new CancelWorkRunnable() {
            @Override
            public void doWork() {
                WorkDatabase workDatabase = workManagerImpl.o();
                workDatabase.beginTransaction();
                try {
                    for (String id : workDatabase.l().l(tag)) {
                        cancelWorkById(workManagerImpl, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // With reschedule false, the specs are still cancelled, but no schedule pass
                // starts here.
                if (reschedule) {
                    rescheduleEligibleWork(workManagerImpl);
                }
            }
        };
    }

    public static CancelWorkRunnable forName(final String name, final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            public void doWork() {
                WorkDatabase workDatabase = workManagerImpl.o();
                workDatabase.beginTransaction();
                try {
                    for (String id : workDatabase.l().p(name)) {
                        cancelWorkById(workManagerImpl, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                rescheduleEligibleWork(workManagerImpl);
            }
        };
    }

    /**
     * The database marking for the whole dependent chain comes first. Then m().l and each
     * Scheduler's cancel are called with this one id only, not with the dependent ids.
     */
    public void cancelWorkById(WorkManagerImpl workManagerImpl, String id) {
        cancelChildren(workManagerImpl.o(), id);
        workManagerImpl.m().l(id);
        for (Scheduler scheduler : workManagerImpl.n()) {
            scheduler.cancel(id);
        }
    }

    @Override
    public void run() {
        // Any Throwable from doWork becomes a FAILURE state that carries it, so failures reach
        // callers through the Operation instead of escaping run. A normal return sets Operation.a.
        try {
            doWork();
            this.operation.setState(Operation.a);
        } catch (Throwable th) {
            this.operation.setState(new Operation.State.FAILURE(th));
        }
    }

    public Operation getOperation() {
        return this.operation;
    }

    /**
     * Walks breadth-first from id. Each dequeued spec is set CANCELLED unless it already SUCCEEDED
     * or FAILED, and then the ids that dependencyDao.a returns for it are queued. For A yielding B
     * and C, the order is A, B, C, then their results. No visited set is kept, so an id reached
     * twice is processed twice, which only repeats the same state write.
     */
    public final void cancelChildren(WorkDatabase workDatabase, String id) {
        WorkSpecDao workSpecDao = workDatabase.l();
        DependencyDao dependencyDao = workDatabase.d();
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String currentId = idsToProcess.remove();
            WorkInfo.State state = workSpecDao.m(currentId);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, currentId);
            }
            idsToProcess.addAll(dependencyDao.a(currentId));
        }
    }

    public void rescheduleEligibleWork(WorkManagerImpl workManagerImpl) {
        Schedulers.schedule(workManagerImpl.i(), workManagerImpl.o(), workManagerImpl.n());
    }
}
