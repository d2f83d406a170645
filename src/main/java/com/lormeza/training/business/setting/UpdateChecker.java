/*
 * Asks the server for the latest app version and compares it with the fixed local version 1.0.9. A
 * newer remote version is passed to the UpdateCallback. Otherwise a toast reports that there is no
 * update, shown through the callback cast to Context.
 */
package com.lormeza.training.business.setting;

import android.content.Context;
import android.widget.Toast;

import com.lormeza.training.net.NetClient;
import com.lormeza.training.net.model.ResponseModel;
import com.lormeza.training.net.model.api.SettingApi;
import com.lormeza.training.net.model.response.VersionResponseModel;

public class UpdateChecker {

    private final static String TAG="UpdateChecker";



    public static void checkUpdate(final UpdateCallback callback){
        NetClient netClient=NetClient.getInstance();
        netClient.execute(netClient.createApi(SettingApi.class).update("1"), netClient.new Response<VersionResponseModel>(){

            @Override
            public void onSucceed(VersionResponseModel response){
                handleVersion(response);
            }

            public void handleVersion(VersionResponseModel versionRemote){
                if(compareVersion(versionRemote.getVersion(),"1.0.9")>0){
                    callback.onVersionChecked(versionRemote);
                }else{
                    // The cast makes any callback that is not a Context fail here with
                    // ClassCastException.
                    Toast.makeText((Context) callback,"没有更新，当前版本：1.0.9",Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /** Compares dotted versions number by number, so that 1.0.10 is newer than 1.0.9. */
    private static int compareVersion(String remote,String local){
        // split takes a regex, so the dot is escaped. A null remote version throws here.
        String[] remoteParts=remote.split("\\."),localParts=local.split("\\.");
        for(int i=0;i<Math.max(remoteParts.length,localParts.length);i++){
            // Missing trailing parts count as 0, and the difference of the first unequal part is
            // returned. For example, 1.1 against 1.0.9 stops at the second part with 1-0=1. A
            // non-numeric part such as 9b makes parseInt throw NumberFormatException.
            int diff=(i<remoteParts.length?Integer.parseInt(remoteParts[i]):0)-(i<localParts.length?Integer.parseInt(localParts[i]):0);
            if(diff!=0){
                return diff;
            }
        }
        return 0;
    }


    public interface UpdateCallback extends ResponseModel {
        void onVersionChecked(VersionResponseModel response);
    }
}
