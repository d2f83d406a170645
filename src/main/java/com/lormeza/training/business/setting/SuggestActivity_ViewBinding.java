/*
 * Fills SuggestActivity's four view fields from the given root and clears them again on unbind.
 * Each lookup checks both that the id exists and that the view is of the expected class. unbind
 * may run only once.
 */
package com.lormeza.training.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeza.training.R;

public class SuggestActivity_ViewBinding implements Unbinder {
    private SuggestActivity target;

    @UiThread
    public SuggestActivity_ViewBinding(SuggestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not an EditText; the
        // string names the field in that error.
        target.textContext = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'textContext'", EditText.class);
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textContext = null;
        target.imageAdd = null;
        target.number = null;
        target.submit = null;

    }
}
