package com.elbelia.master.net

import app.network.api.BlacklistService
import com.elbelia.master.model.BlacklistModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs the blacklist request of [BlacklistService], whose suspending method is declared in Java
 * (continuation last), as a Kotlin suspend call.
 */
class ConnectExecutor(private val service: BlacklistService) {

    suspend fun fetchBlacklist(): BlacklistModel =
        suspendCoroutineUninterceptedOrReturn { continuation -> service.getBlacklist(continuation) }
}
