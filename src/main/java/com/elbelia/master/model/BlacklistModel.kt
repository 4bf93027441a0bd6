/*
 * Serializable holder for a mutable list of package name strings.
 */
package com.elbelia.master.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BlacklistModel(val pkg : MutableList<String>) : Serializable {
}
