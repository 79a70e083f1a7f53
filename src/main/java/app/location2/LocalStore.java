/*
 * Database-backed TrackerDataSource: it wraps the given driver in a Repository and loads State off
 * the caller's thread, on the shared scope from AppLogger.
 */
package app.location2;

import app.database.AppDatabase;
import app.database.Repository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LocalStore implements TrackerDataSource {
    public final Repository repository;

    public LocalStore(e2.h_2 driver) {
        Reflection.getOrCreateKotlinClass(AppDatabase.class);
        // The Repository is built once here; load passes its driver to StateLoadContinuation kind
        // 1, which builds a second Repository over that same driver.
        this.repository = new Repository(driver);
    }

    @Override
    public final n8.e0_2 getDriver() {
        return this.repository.driver;
    }

    // Runs the State load as a child of AppLogger.scope; await suspends the caller until it ends.
    @Override
    public final Object load(Continuation continuation) {
        return BuildersKt.async(AppLogger.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateLoadContinuation(getDriver(), null, 1)).await(continuation);
    }
}
