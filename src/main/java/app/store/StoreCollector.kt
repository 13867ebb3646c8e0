/*
 * Produces a flow of stored values. The first value comes from a one-off state read run in the
 * source's scope, and later ones come from the source's shared state flow. The read state decides
 * how collection starts: a data state is emitted, an uninitialized or read-error state throws, and
 * a closed state ends collection with nothing emitted. After the first emit, the shared flow is
 * wrapped in a fixed operator chain seeded with that first state, and everything the chain yields
 * is forwarded.
 */
package app.store

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StoreCollector(val source: ImpressionTypeParser) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val first = withContext(source.scope.coroutineContext, ReadStateAction(source, null))
        // A result that is not a StoreState fails here with ClassCastException. A StoreState of
        // another subtype matches none of the branches and goes straight to the chained flow
        // without a first emit.
        val state: StoreState = first as StoreState
        if (state is DataState) {
            val value = state.value
            collector.emit(value)
        } else if (state is UninitializedState) {
            throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    .toString()
            )
        } else if (state is ReadErrorState) {
            throw state.error
        } else if (state is ClosedState) {
            return
        }
        // Later updates come from the shared state flow, passed through the chained operators
        val stateFlow = source.stateHolder.state as m6.n0_2
        val startAction = OnStartAction(source, null)
        val withStart = m6.r_2(startAction, stateFlow)
        val filter = StateFilter(2, null)
        val filtered = m6.r_2(withStart, filter, 2)
        val nativeAdData = NativeAdData(state, null)
        val withData = m6.r_2(filtered, nativeAdData, 1)
        val offsetSpec = OffsetSpec(withData, 0)
        val completionAction = OnCompletionAction(source, null)
        val combined = m6.p_2(offsetSpec, completionAction)
        collector.emitAll(combined)
    }
}
