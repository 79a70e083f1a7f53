/*
 * Exposes a driver and a suspending load; LocalStore implements it.
 */
package app.location2;

import kotlin.coroutines.Continuation;

public interface TrackerDataSource {
    n8.e0_2 getDriver();

    Object load(Continuation continuation);
}
