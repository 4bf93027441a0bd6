/*
 * Runs one forced network refresh of the server list through VpsManager.
 */
package app.vpn

class RefreshDataCoroutine() {
    suspend fun run() {
        VpsManager.getVpsData(true)
    }
}
