package app.database;

/**
 * The database on a driver; j_2 holds the driver that its queries run on.
 */
public final class Repository implements AppDatabase {
    public final n8.e0_2 j_2;

    public Repository(e2.h_2 driver) {
        this.j_2 = driver;
    }
}
