/*
 * Declares the login call, which POSTs a LoginRequestModel as a JSON body to Login/Login. The
 * reply is a BaseResponse holding LoginResponseModel.
 */
package com.lormeza.training.net.model.api;

import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.request.LoginRequestModel;
import com.lormeza.training.net.model.response.LoginResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("Login/Login")
    Observable<BaseResponse<LoginResponseModel>> login(@Body LoginRequestModel requestModel);
}
