/*
 * Declares a POST to Register/SendSMS that sends a LoginRequestModel as the body. The wrapped data
 * is typed as VersionResponseModel.
 */
package com.lormeza.training.net.model.api;

import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.request.LoginRequestModel;
import com.lormeza.training.net.model.response.VersionResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpApi {
    @POST("Register/SendSMS")
    Observable<BaseResponse<VersionResponseModel>> authCode(@Body LoginRequestModel loginRequestModel);
}
