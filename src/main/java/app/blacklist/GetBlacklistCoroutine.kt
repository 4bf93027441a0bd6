/*
 * Fetches and applies the server blacklist by running SaveBlacklistCoroutine on the IO dispatcher.
 */
package app.blacklist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBlacklistCoroutine {
    suspend fun run() {
        withContext(Dispatchers.IO) { SaveBlacklistCoroutine().run() }
    }
}
