/*
 * Gives typed access to the new-PIN layout's snowfall view, save button, PIN entry view and
 * message text. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_multi_session_new_pin, and binding an existing tree goes through
 * ViewDataBinding.bind with the same id. The overloads that omit a component fill in
 * DataBindingUtil's default one first.
 */
package com.ixdelin.spc_world.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.ixdelin.spc_world.R;
import com.ornach.nobobutton.NoboButton;

public abstract class ActivityMultiSessionNewPinBinding extends ViewDataBinding {
  public final SnowfallView SNOW;

  public final NoboButton btnSave;

  public final PinView pinView;

  public final TextView textMessage;

  /**
   * A subclass calls this after it has found each view. The references are stored as given and,
   * since the fields are final, they cannot change afterwards.
   */
  protected ActivityMultiSessionNewPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SnowfallView SNOW, NoboButton btnSave, PinView pinView,
      TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SNOW = SNOW;
    this.btnSave = btnSave;
    this.pinView = pinView;
    this.textMessage = textMessage;
  }

  public static ActivityMultiSessionNewPinBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSessionNewPinBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMultiSessionNewPinBinding>inflateInternal(inflater, R.layout.activity_multi_session_new_pin, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root stays detached until the caller adds it to a container.
   */
  public static ActivityMultiSessionNewPinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSessionNewPinBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityMultiSessionNewPinBinding>inflateInternal(inflater, R.layout.activity_multi_session_new_pin, null, false, component);
  }

  public static ActivityMultiSessionNewPinBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSessionNewPinBinding bind(View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding type registered for this
    // layout id.
    return (ActivityMultiSessionNewPinBinding)bind(component, view, R.layout.activity_multi_session_new_pin);
  }
}
