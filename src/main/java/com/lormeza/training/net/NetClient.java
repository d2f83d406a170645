/*
 * Central point for network calls. createApi delegates to DefaultRetrofit, and execute subscribes
 * an Observable so the work runs on the io scheduler, or on a given one, while results arrive on
 * the main thread. Response is the observer for execute. It unwraps BaseResponse and sends the
 * data to onSucceed when the status flag is set. Otherwise it toasts the server message, and on an
 * error it toasts the error message.
 */
package com.lormeza.training.net;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormeza.training.base.App;
import com.lormeza.training.net.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NetClient {
    private static final String TAG = "---NetClient";

    private static NetClient mNetClient;

    private NetClient() {

    }

    public static NetClient getInstance() {
        if (mNetClient == null) {
            mNetClient = new NetClient();
            return mNetClient;
        }
        return mNetClient;
    }

    public <K> K createApi(Class<K> clazz) {
        return DefaultRetrofit.getInstance().createApi(clazz);
    }

    /**
     * Callbacks run on the main thread, so Response subclasses may update views.
     */
    public void execute(Observable ob, Response response) {
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    public void execute(Observable ob, Scheduler on, Response response) {
        ob.subscribeOn(on)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    /**
     * This is an inner class, so it is created through an instance, as in netClient.new
     * Response<T>(). Subclasses override onSucceed, which does nothing by default.
     */
    public abstract class Response<T> implements Observer<BaseResponse<T>> {
        private Context mContext;

        public void setContext(Context context) {
            this.mContext = context;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<T> response) {
            if (response.isStatus()) {
                onSucceed(response.getData());
            } else {
                Toast.makeText(App.getInstance().getApplicationContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        public void onSucceed(T data) {

        }

        /**
         * An error only reaches the log and a toast; onSucceed is never called.
         */
        @Override
        public void onError(Throwable e) {
            if (e != null) {
                Log.i(TAG, "onError: " + e.toString());
                Log.i(TAG, "onError: " + e.getCause());
                Toast.makeText(App.getInstance().getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {

        }
    }
}
