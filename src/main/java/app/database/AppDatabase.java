/*
 * Holds the SQL schema as one constant array of CREATE TABLE statements. DefinitionFactory kind 26
 * passes SCHEMA, with the context and the file name tracker.db, to the e2.h_2 it builds.
 */
package app.database;

/**
 * The database's schema: the tables whose rows the mappers in ModuleInitializer read.
 */
public interface AppDatabase {
    String[] SCHEMA = {
        "CREATE TABLE Config (id INTEGER PRIMARY KEY, json TEXT NOT NULL)",
        "CREATE TABLE State (id INTEGER PRIMARY KEY, json TEXT NOT NULL)",
        "CREATE TABLE LogEntry (time INTEGER NOT NULL, message TEXT NOT NULL)",
        "CREATE TABLE Position (latitude REAL, longitude REAL, altitude REAL, time INTEGER NOT NULL, speed REAL, bearing REAL, accuracy REAL, battery INTEGER, charging INTEGER)",
    };
}
