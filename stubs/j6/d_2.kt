// Stand-in for the holder of ktor's HttpClient, on the OkHttp engine.
package j6

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class d_2 {
    @JvmField val a = HttpClient(OkHttp)
}
