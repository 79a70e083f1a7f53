// Stand-in for the coroutine scope that AppLogger holds.
package y6

import kotlin.coroutines.CoroutineContext

class a_2(override val coroutineContext: CoroutineContext) : k8.y_2
