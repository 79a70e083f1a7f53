/*
 * getState and getMutableState return the same injected MutableStateFlow, the one
 * DefinitionFactory kind 13 creates and also hands to StationaryGeofenceManager, so an update
 * through either view reaches every collector. repository is null until invokeSuspend stores the
 * Repository from the loaded result, so save needs the load to have finished first. invokeSuspend
 * is a hand-written state machine around one suspending call, the data source's load.
 */
package app.location2;

import app.database.Repository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

/**
 * The tracker state: invokeSuspend loads the State row through the data source and publishes its
 * flags, marked loaded, in the state flow; save writes the State row as JSON.
 */
public final class Database implements LocationSource {
    public final TrackerDataSource dataSource;
    public final MutableStateFlow<StateFlags> stateFlow;
    /**
     * Set from the LoadedState in invokeSuspend; save writes through its driver.
     */
    public Repository repository;

    public Database(TrackerDataSource dataSource, MutableStateFlow<StateFlags> stateFlow) {
        this.dataSource = dataSource;
        this.stateFlow = stateFlow;
    }

    @Override
    public final StateFlow<StateFlags> getState() {
        return this.stateFlow;
    }

    @Override
    public final MutableStateFlow<StateFlags> getMutableState() {
        return this.stateFlow;
    }

    @Override
    public final void save(StateFlags state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Json.Default leaves out properties equal to their defaults. Because the id is fixed at
        // 1, INSERT OR REPLACE keeps a single State row, which the next load reads.
        String json = Json.Default.encodeToString(StateFlags.Companion.serializer(), state);
        ((e2.h_2) this.repository.driver).execute("INSERT OR REPLACE INTO State (id, json) VALUES (1, ?)", json);
    }

    public final Object invokeSuspend(Continuation continuation) {
        DatabaseCallContinuation call;
        // A DatabaseCallContinuation whose label has the sign bit set counts as this method being
        // resumed: the bit is cleared to recover the state, and the same frame is reused. Any
        // other continuation belongs to the caller, so a new frame is wrapped around it.
        if (continuation instanceof DatabaseCallContinuation && (((DatabaseCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            call = (DatabaseCallContinuation) continuation;
            call.label -= Integer.MIN_VALUE;
        } else {
            call = new DatabaseCallContinuation(this, continuation);
        }
        Object result = call.result;
        switch (call.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before load is called, so a suspended load resumes into case 1 with its
                // value in call.result.
                call.label = 1;
                result = this.dataSource.load(call);
                // A suspension is passed up unchanged; the LoadedState arrives later through the
                // resume.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both the immediate path and the resumed path reach this point with result holding the
        // LoadedState.
        LoadedState loaded = (LoadedState) result;
        this.repository = loaded.repository;
        StateFlags flags = loaded.flags;
        // Publishes a new StateFlags with loaded forced to true and the other three fields copied.
        // For example, a stored {"enabled":true} yields StateFlags(true, true, null, false), which
        // ends update's wait for the loaded state.
        this.stateFlow.setValue(new StateFlags(true, flags.enabled, flags.getLastLocation(), flags.getStationary()));
        return Unit.INSTANCE;
    }
}
