/*
 * Shows the launch screen: the advert image cached from the last launch appears, the skip button
 * counts down five seconds, and then H5Activity opens. Meanwhile AdvertLoader fetches the current
 * advert, and a changed image is preloaded and saved, so it appears on the next launch, not this
 * one. The timer field doubles as a guard: skipToH5 and onDestroy both cancel it and set it to
 * null.
 */
package com.lormeza.training.business.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lormeza.training.R;
import com.lormeza.training.base.BaseActivity;
import com.lormeza.training.business.web.H5Activity;
import com.lormeza.training.net.model.response.WelcomeResponseModel;
import com.lormeza.training.tool.SharedTool;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity implements AdvertLoader.AdvertCallback {

    private static final String TAG = "WelcomeActivity";
    @BindView(R.id.welcome_img)
    ImageView welcomeImg;
    @BindView(R.id.skip)
    Button skip;

    Timer timer;
    /**
     * Seconds left on the button; it is read and decremented only on the UI thread.
     */
    int countdown = 5;
    String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imageUrl = SharedTool.get(this, "img_url", "");
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(welcomeImg);
        }

        timer = new Timer();
        AdvertLoader.loadAdvert(this);
        // The timer ticks every 1000 ms from 0 on its own thread and posts each tick to the
        // button, so the countdown runs on the UI thread. Ticks at 0 to 4 s show 5, 4, 3, 2 and 1
        // and leave countdown at 0, so the tick at 5 s calls skipToH5.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                skip.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown <= 0) {
                            skipToH5();
                        } else {
                            skip.setText(countdown-- + "");
                        }
                    }
                });

            }
        }, 0, 1000);

        skip.setOnClickListener(v -> skipToH5());
    }

    /**
     * A click and later ticks can both reach here; after the first call timer is null, so
     * navigation happens once.
     */
    private synchronized void skipToH5() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        Intent intent = new Intent(WelcomeActivity.this, H5Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAdvertLoaded(WelcomeResponseModel model) {
        // imageUrl defaults to an empty string, so on a first launch the server's URL is always
        // stored.
        if (!imageUrl.equals(model.getImageUrl())) {
            Glide.with(this).load(model.getImageUrl()).preload();
            SharedTool.put(this, "img_url", model.getImageUrl());
        }
    }
}
