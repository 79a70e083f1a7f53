package app.location2;

/**
 * Source of tracker data, registered as a singleton by ModuleInitializer kind 4.
 */
public interface TrackerDataSource {
    n8.e0_2 getDriver();

    Object load(r7.c_2 continuation);
}
