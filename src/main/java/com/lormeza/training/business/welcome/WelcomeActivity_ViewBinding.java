/*
 * Binds WelcomeActivity's image and skip-button fields to their views by id, and clears them again
 * on unbind. The one-argument constructor looks the views up in the activity's decor view. A
 * missing view, or one of the wrong type, makes findRequiredViewAsType throw.
 */
package com.lormeza.training.business.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeza.training.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.welcomeImg = Utils.findRequiredViewAsType(source, R.id.welcome_img, "field 'welcomeImg'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // unbind clears target first, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeImg = null;
    target.skip = null;
  }
}
