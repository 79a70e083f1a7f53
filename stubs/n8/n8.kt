@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)
// Stand-ins for kotlinx.coroutines' MutableStateFlow (h_2) and MutableSharedFlow (h0_2), and the driver type (e0_2).
package n8

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class h_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)

class h0_2<T>(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    MutableSharedFlow<T> by MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)

interface e0_2
