/*
 * Connects SettingActivity's clickable views to its onClick method. The constructor looks up six
 * views by id in the given root, stores each one and gives it a debouncing listener that forwards
 * the clicked view to target.onClick. unbind undoes this: it drops the target, removes every
 * listener and clears the stored views. It may run only once.
 */
package com.lormeza.training.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeza.training.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * Each view is kept only so that unbind can remove its listener later.
     */
    private View viewUseHelp;
    private View viewWe;
    private View viewClear;
    private View viewUpdate;
    private View viewSuggest;
    private View viewSettingBack;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.use_help, "method 'onClick'");
        this.viewUseHelp = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick
        // double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.we, "method 'onClick'");
        this.viewWe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        this.viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
        this.viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest, "method 'onClick'");
        this.viewSuggest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_back, "method 'onClick'");
        this.viewSettingBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag. A null target means unbind already ran, so a second
        // call throws instead of touching views that were already cleared.
        if (this.target != null) {
            this.target = null;
            this.viewUseHelp.setOnClickListener(null);
            this.viewUseHelp = null;
            this.viewWe.setOnClickListener(null);
            this.viewWe = null;
            this.viewClear.setOnClickListener(null);
            this.viewClear = null;
            this.viewUpdate.setOnClickListener(null);
            this.viewUpdate = null;
            this.viewSuggest.setOnClickListener(null);
            this.viewSuggest = null;
            this.viewSettingBack.setOnClickListener(null);
            this.viewSettingBack = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
