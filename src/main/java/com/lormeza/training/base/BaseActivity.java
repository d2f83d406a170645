/*
 * Base for screens: onCreate sets the layout from getLayoutId, binds the ButterKnife fields to it,
 * then calls initData, so subclasses can use bound views there.
 */
package com.lormeza.training.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);
}
