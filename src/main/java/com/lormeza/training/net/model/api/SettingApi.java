/*
 * Declares a GET to Login/GetVersion with type as a query parameter, so type "1" requests
 * Login/GetVersion?type=1.
 */
package com.lormeza.training.net.model.api;

import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.response.VersionResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SettingApi {
    @GET("Login/GetVersion")
    Observable<BaseResponse<VersionResponseModel>> update(@Query("type") String type);
}
