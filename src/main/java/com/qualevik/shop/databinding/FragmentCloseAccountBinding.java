/*
 * Declares the typed handles for the close-account screen's title bar and action text, plus static
 * entry points that inflate or wrap R.layout.fragment_close_account. Every inflate overload ends
 * in ViewDataBinding.inflateInternal, passing either the caller's parent and attach choice or no
 * parent at all. The mapper decides which concrete subclass fills the two fields.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

public abstract class FragmentCloseAccountBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCloseAccount;

  /**
   * The fields are final and set only here, from views the subclass has already located.
   */
  protected FragmentCloseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBar titleBar, TextView tvCloseAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCloseAccount = tvCloseAccount;
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument form.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloseAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCloseAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_close_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloseAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching; the caller attaches the returned root.
    return (FragmentCloseAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_close_account, null, false, component);
  }

  public static FragmentCloseAccountBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloseAccountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated from fragment_close_account; the cast relies on the mapper returning
    // this type for that layout.
    return (FragmentCloseAccountBinding)bind(component, view, R.layout.fragment_close_account);
  }
}
