package com.lormeza.training.business.setting;

import android.content.Context;
import android.widget.Toast;

import com.lormeza.training.net.NetClient;
import com.lormeza.training.net.model.ResponseModel;
import com.lormeza.training.net.model.api.SettingApi;
import com.lormeza.training.net.model.response.VersionResponseModel;

import java.util.Objects;

public class UpdateChecker {

    private final static String TAG="LoginPresenter";



    public static void checkUpdate(final UpdateCallback callback){
        NetClient netClient=NetClient.getInstance();
        netClient.execute(netClient.createApi(SettingApi.class).update("1"), Objects.requireNonNull(netClient).new Response(){

            @Override
            public void onSucceed(Object response){
                handleVersion((VersionResponseModel) response);
            }

            public void handleVersion(VersionResponseModel versionRemote){
                if(versionRemote.getVersion().compareTo("1.0.9")>0){
                    callback.onVersionChecked(versionRemote);
                }else{
                    Toast.makeText((Context) callback,"没有更新，当前版本：1.0.9",Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    public interface UpdateCallback extends ResponseModel {
        void onVersionChecked(VersionResponseModel response);
    }
}
