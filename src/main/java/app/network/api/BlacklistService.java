/*
 * Declares two Retrofit POST calls: configInfo sends a JSON body and emits the raw response
 * through an Observable, while /pkg/list takes a Continuation, so Kotlin callers suspend for a
 * BlacklistModel.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.elbelia.master.model.BlacklistModel;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import com.google.gson.JsonObject;

public interface BlacklistService {

  @POST("configInfo")
  Observable<ResponseBody> getConfigInfo(@Body JsonObject body);

  @POST("/pkg/list")
  Object getBlacklist(Continuation<? super BlacklistModel> continuation);
}
