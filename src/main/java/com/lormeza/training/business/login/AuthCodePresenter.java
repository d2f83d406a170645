/*
 * Submits an entered auth code through NetClient. When the server replies, it saves the token from
 * that reply via SharedTool and then hands the whole response to the caller's AuthCodeCallback.
 * The static call returns at once, and the callback runs later from the Response.
 */
package com.lormeza.training.business.login;

import com.lormeza.training.base.App;
import com.lormeza.training.net.NetClient;
import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.ResponseModel;
import com.lormeza.training.net.model.api.AuthCodeApi;
import com.lormeza.training.net.model.request.LoginRequestModel;
import com.lormeza.training.net.model.response.LoginResponseModel;
import com.lormeza.training.tool.SharedTool;

public class AuthCodePresenter {

    public static void submitAuthCode(LoginRequestModel requestModel,final AuthCodeCallback callback){
        NetClient netClient=NetClient.getInstance();
        netClient.execute(netClient.createApi(AuthCodeApi.class).authCodeSubmit(requestModel),netClient.new Response<LoginResponseModel>(){
           // Replaces the base onNext rather than extending it, so the callback receives the raw
           // BaseResponse. The token is stored first so that it is already in place when the
           // callback runs.
           @Override
            public void onNext(BaseResponse<LoginResponseModel> responseModel){
                SharedTool.setToken(App.getInstance(),responseModel.getToken());
                callback.onAuthCodeResult(responseModel);
            }
        });
    }


    public interface AuthCodeCallback extends ResponseModel {
        void onAuthCodeResult(BaseResponse<LoginResponseModel> response);
    }
}
