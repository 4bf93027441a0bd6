/*
 * Passes each message to Timber at debug level, callable statically from Java.
 */
package app.log

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }
}
