/*
 * Sends login credentials through NetClient and handles the reply in two separate places. The
 * token carried by the raw response is saved via SharedTool, and the unwrapped LoginResponseModel
 * given to onSucceed is passed on to the caller's LoginCallback.
 */
package com.lormeza.training.business.login;

import com.lormeza.training.base.App;
import com.lormeza.training.net.NetClient;
import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.ResponseModel;
import com.lormeza.training.net.model.api.LoginApi;
import com.lormeza.training.net.model.request.LoginRequestModel;
import com.lormeza.training.net.model.response.LoginResponseModel;
import com.lormeza.training.tool.SharedTool;

public class LoginPresenter {

    private final static String TAG="LoginPresenter";



    public static void login(LoginRequestModel requestModel,final LoginCallback callback){
        NetClient netClient=NetClient.getInstance();

        netClient.execute(netClient.createApi(LoginApi.class).login(requestModel),netClient.new Response<LoginResponseModel>(){
            @Override
            public void onSucceed(LoginResponseModel obj){
                notifyResult(obj);
            }

            @Override
            public void onNext(BaseResponse<LoginResponseModel> baseResponseModel){
                // Keeps the base Response handling of the raw reply, then saves the token it
                // carries. The callback is fed only from onSucceed, not from here.
                super.onNext(baseResponseModel);
                SharedTool.setToken(App.getInstance(),baseResponseModel.getToken());
            }

            // Declared on the anonymous Response only, so nothing outside that object can call it;
            // onSucceed is its one caller.
            public void notifyResult(LoginResponseModel respModel){
                callback.onLoginResult(respModel);
            }
        });
    }

    public interface LoginCallback extends ResponseModel {
        void onLoginResult(LoginResponseModel response);
    }
}
