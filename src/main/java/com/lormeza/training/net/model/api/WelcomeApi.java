/*
 * Declares the bodyless POST to Login/GetAdvers that AdvertLoader runs to fetch the launch advert.
 */
package com.lormeza.training.net.model.api;

import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.response.WelcomeResponseModel;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 启动页
 */
public interface WelcomeApi {
    @POST("Login/GetAdvers")
    Observable<BaseResponse<WelcomeResponseModel>> advertising();
}
