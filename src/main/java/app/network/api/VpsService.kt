/*
 * Retrofit calls for the VPN server data, each suspending, so callers run them in a coroutine.
 */
package app.network.api

import com.elbelia.master.model.VpsModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VpsService {

    /**
     * The address comes whole from url at each call.
     */
    @POST
    suspend fun postData(@Url url: String, @Body body: JsonObject): String

    @GET("http://api.example/util/ipJson")
    suspend fun getIpInfo(): VpsModel.IpInfo

    @POST("sesslist.php")
    suspend fun getSessionList(@Body body: JsonObject): VpsModel.Response
}
