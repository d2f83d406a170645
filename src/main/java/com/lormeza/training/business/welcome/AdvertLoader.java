/*
 * Fetches the launch advert and passes it to a callback: loadAdvert builds the WelcomeApi call and
 * runs it through the shared NetClient. The callback gets the data on the main thread, and only
 * when the response reports success.
 */
package com.lormeza.training.business.welcome;

import com.lormeza.training.net.NetClient;
import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.ResponseModel;
import com.lormeza.training.net.model.api.WelcomeApi;
import com.lormeza.training.net.model.response.WelcomeResponseModel;

import io.reactivex.Observable;

public class AdvertLoader {

    public static void loadAdvert(AdvertCallback callback) {
        NetClient netClient = NetClient.getInstance();
        Observable<BaseResponse<WelcomeResponseModel>> ob = netClient.createApi(WelcomeApi.class).advertising();
        netClient.execute(ob, netClient.new Response<WelcomeResponseModel>() {
            @Override
            public void onSucceed(WelcomeResponseModel data) {
                notifyCallback(data);
            }

            public void notifyCallback(WelcomeResponseModel responseModel) {
                callback.onAdvertLoaded(responseModel);
            }
        });
    }

    /**
     * WelcomeActivity implements this. On a failed status or a network error it is never called,
     * because NetClient.Response shows a toast instead.
     */
    public interface AdvertCallback extends ResponseModel {
        void onAdvertLoaded(WelcomeResponseModel model);
    }

}
