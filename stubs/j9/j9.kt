// Stand-ins for Koin's logger Level (b_2) and Logger (a_2).
package j9

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

object b_2 {
    @JvmField val INFO = Level.INFO
    @JvmField val NONE = Level.NONE
}

class a_2(@JvmField val logger: Logger)
