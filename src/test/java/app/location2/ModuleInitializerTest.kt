/*
 * Calls ModuleInitializer's numbered kinds directly: some pass a table name to a callback, some
 * map the current row of a query, and others encode strings or count lengths. read runs a query,
 * moves to its first row and applies the chosen kind to the query result.
 */
package app.location2

import app.database.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ModuleInitializerTest : AppTestBase() {
    private fun read(sql: String, kind: Int) = driver.executeQuery(sql).let { it.a.moveToNext(); ModuleInitializer(kind)(it) }

    @Test
    fun tableNames() {
        val names = listOf(7, 9, 10, 12, 13, 15, 16).map { kind ->
            var name: Any? = null
            // Each of these kinds returns Unit and passes one table name to the function it gets;
            // the list records which table each kind names.
            assertEquals(Unit, ModuleInitializer(kind)({ it: Any? -> name = it; Unit }))
            name
        }
        assertEquals(listOf("Config", "LogEntry", "LogEntry", "LogEntry", "Position", "Position", "State"), names)
    }

    @Test
    fun rowMappers() {
        driver.execute("INSERT INTO Config (id, json) VALUES (1, ?)", "{}")
        driver.execute("INSERT INTO State (id, json) VALUES (1, ?)", "{ }")
        // Only latitude, time and battery are set, so the mapper must return null for every other
        // nullable column.
        driver.execute("INSERT INTO Position (latitude, time, battery) VALUES (?, ?, ?)", 1.5, 7L, 80L)
        assertEquals("{}", read("SELECT json FROM Config", 8))
        assertEquals("{ }", read("SELECT json FROM State", 17))
        assertEquals(Position(1.5, null, null, 7, null, null, null, 80, null), read("SELECT * FROM Position", 14))
    }

    @Test
    fun stringHelpers() {
        // Kind 18 form-encodes the pair, spaces as + and & as %26, and writes only the key when
        // the value is null; kind 19 joins the pair without encoding.
        assertEquals("a+b=x%26y", ModuleInitializer(18)(Pair("a b", "x&y")))
        assertEquals("a+b", ModuleInitializer(18)(Pair("a b", null)))
        assertEquals("a b=x&y", ModuleInitializer(19)(Pair("a b", "x&y")))
        assertEquals(3, ModuleInitializer(20)("abc"))
        assertEquals(4, ModuleInitializer(21)(x6.s_2("abcd")))
        // Kind 3 given null is expected to log that a geofence was registered.
        ModuleInitializer(3)(null)
        awaitLog("Geofence registered")
    }

    @Test
    fun logEntryEquality() {
        // Equality and hash code depend on both time and message.
        assertEquals(LogEntry(1, "m"), LogEntry(1, "m"))
        assertEquals(LogEntry(1, "m").hashCode(), LogEntry(1, "m").hashCode())
        assertNotEquals(LogEntry(1, "m"), LogEntry(2, "m"))
        assertNotEquals(LogEntry(1, "m"), LogEntry(1, "n"))
    }
}
