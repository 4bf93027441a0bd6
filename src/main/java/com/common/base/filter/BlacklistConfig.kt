package com.common.base.filter

/**
 * The app blacklist in use: the packages set at start (InitBlacklistCoroutine), replaced by the
 * server's list once fetched (SaveBlacklistCoroutine). Writers lock on this class.
 */
object BlacklistConfig {
    @Volatile
    var initialized = false

    val packages: MutableSet<String> = LinkedHashSet()
}
