/*
 * ButterKnife binding for LoginActivity: the constructor looks up each annotated view by id and
 * stores it in the activity's field, and unbind clears those fields again; the binding keeps a
 * reference to the activity until unbind.
 */
package com.lormeza.training.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeza.training.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched under the window's decor view, which contains
    // everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is not in the layout or the view has
    // another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'sendCode'", Button.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.code = null;
    target.login = null;
    target.sendCode = null;
    target.loginCode = null;
  }
}
