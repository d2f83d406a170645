/*
 * ButterKnife binding that sets H5Activity.webView from the layout's web_view and clears it on
 * unbind; a second unbind throws, because target is set to null first.
 */
package com.lormeza.training.business.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeza.training.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    // The lookup throws when web_view is absent or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
