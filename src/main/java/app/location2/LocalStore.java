package app.location2;

import app.database.AppDatabase;
import app.database.Repository;

public final class LocalStore {
    public final Repository repository;

    public LocalStore(e2.h_2 driver) {
        z7.r_2.a(AppDatabase.class);
        // Each store builds its Repository on the injected driver; the Config load reads through
        // it.
        this.repository = new Repository(driver);
    }
}
