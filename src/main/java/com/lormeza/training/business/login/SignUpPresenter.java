/*
 * Asks the server to send an auth code to a phone number and forwards the raw reply to a
 * SignUpCallback.
 */
package com.lormeza.training.business.login;

import com.lormeza.training.net.NetClient;
import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.ResponseModel;
import com.lormeza.training.net.model.api.SignUpApi;
import com.lormeza.training.net.model.request.LoginRequestModel;

public class SignUpPresenter {

    public static void requestAuthCode(String phoneNumber,final SignUpCallback callback){
        NetClient netClient=NetClient.getInstance();
       // The request carries only the phone number, and the other two LoginRequestModel fields are
       // null. The callback gets the BaseResponse directly from onNext.
       netClient.execute(netClient.createApi(SignUpApi.class)
                .authCode(new LoginRequestModel(phoneNumber,null,null)),netClient.new Response<LoginRequestModel>(){
           @Override
           public void onNext(BaseResponse<LoginRequestModel> responseModel){
                callback.onAuthCodeSent(responseModel);
           }
       });
    }

    public interface SignUpCallback extends ResponseModel {
        void onAuthCodeSent(BaseResponse response);
    }
}
