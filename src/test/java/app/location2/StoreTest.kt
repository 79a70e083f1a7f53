/*
 * Checks what the database keeps across restarts. Log messages become rows stamped no earlier than
 * the call, and Preferences.config is the Config row or null. The loaded state is the stored State
 * row, or the defaults, with loaded set. A fix the filter accepts is the lastLocation after the
 * next load. predicatesOnLoadedAndEnabled pins ModuleInitializer kinds 1, 2 and 6 as loaded,
 * loaded and enabled, and loaded and not enabled.
 */
package app.location2

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StoreTest : AppTestBase() {
    private val fix = LocationFix(1_000, 1.0, 2.0)

    @Test
    fun logStoresEachMessage() {
        val start = System.currentTimeMillis()
        AppLogger.log("one")
        AppLogger.log("two")
        // The rows appear later, so the test waits for both and sorts them, since their order is
        // not fixed.
        await("two rows") { logEntries().size == 2 }
        assertEquals(listOf("one", "two"), logEntries().map { it.message }.sorted())
        assert(logEntries().all { it.time >= start })
    }

    @Test
    fun configIsTheStoredRowOrNull() {
        restart("""{"enabled":true}""")
        // No Config row exists yet, so config is null and update logs instead of sending.
        assertNull(koin.get<Preferences>().config)
        runBlocking { requestUpdate() }
        awaitLog("No config stored")
        storeConfig("http://127.0.0.1:1/")
        // A restart is needed because Preferences read config only when it was created.
        restart()
        assertEquals(AppConfig("dev1", "http://127.0.0.1:1/", FilterSettings(0, 0.0, 0.0, 150.0)), koin.get<Preferences>().config)
    }

    @Test
    fun stateLoadsTheStoredRowOrDefaults() {
        restart()
        assertEquals(StateFlags(true, false, null), koin.get<Database>().state.value)
        restart(Json.encodeToString(StateFlags(false, true, fix, true)))
        assertEquals(StateFlags(true, true, fix, true), koin.get<Database>().state.value)
    }

    @Test
    fun acceptedFixIsSavedForTheNextLoad() {
        storeConfig("http://127.0.0.1:1/")
        restart()
        // The first fix is accepted, and its lastLocation is saved with the State row.
        runBlocking { koin.get<LocationFilter>().process(fix) }
        restart()
        assertEquals(fix, koin.get<Database>().state.value.lastLocation)
    }

    @Test
    fun predicatesOnLoadedAndEnabled() {
        val cases = mapOf(StateFlags(false, true, null) to listOf(false, false, false),
            StateFlags(true, true, null) to listOf(true, true, false), StateFlags(true, false, null) to listOf(true, false, true))
        cases.forEach { (flags, expected) -> assertEquals(expected, listOf(1, 2, 6).map { ModuleInitializer(it)(flags) }) }
    }
}
