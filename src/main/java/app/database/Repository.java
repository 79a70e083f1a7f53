/*
 * Keeps the e2.h_2 it is given in driver; Database.save casts that field back to e2.h_2 to write
 * the State row.
 */
package app.database;

/**
 * The database on a driver, which its queries run on.
 */
public final class Repository implements AppDatabase {
    public final n8.e0_2 driver;

    public Repository(e2.h_2 driver) {
        this.driver = driver;
    }
}
