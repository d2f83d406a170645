/*
 * Checks that NetClient.execute, given a failing Observable and a Response that overrides nothing,
 * toasts the failure's message; waitFor covers the asynchronous delivery.
 */
package com.lormeza.training.net;

import com.lormeza.training.TestBackend;

import io.reactivex.Observable;

import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

    @Test
    public void failedCallToastsItsError() throws Exception {
        NetClient client = NetClient.getInstance();
        client.execute(Observable.error(new ConnectException("Failed to connect")), client.new Response<Object>() {
        });
        TestBackend.waitFor(() -> "Failed to connect".equals(ShadowToast.getTextOfLatestToast()));
    }
}
