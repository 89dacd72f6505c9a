/*
 * Typed access to the fragment_password_setting layout: an ItemMenu and a BaseTitleBar. Unlike the
 * neighbouring bindings, the component-taking entry points are named inflateWithComponent and
 * bindWithComponent. They cast the result of ViewDataBinding.inflateInternal instead of passing a
 * type argument. Every path uses the fragment_password_setting id and falls back to the default
 * component.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.app.widget.ItemMenu;

public abstract class FragmentPasswordSettingBinding extends ViewDataBinding {
  /**
   * Taken from the view with id menu_modify_pay_pwd, which the concrete subclass reads from slot
   * 2.
   */
  @NonNull
  public final ItemMenu menuModifyPayPwd;

  @NonNull
  public final BaseTitleBar titleBar;

  protected FragmentPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMenu menuModifyPayPwd, BaseTitleBar titleBar) {
    // The parent must be set up before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuModifyPayPwd = menuModifyPayPwd;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to inflateWithComponent because the four-argument inflate overload does not exist
    // here.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit cast assumes the binding created for fragment_password_setting is this type or
    // a subclass of it.
    return (FragmentPasswordSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflateWithComponent, which inflates with a null parent and
    // attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must attach it to a container.
    return (FragmentPasswordSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_setting, null, false, component);
  }

  public static FragmentPasswordSettingBinding bind(@NonNull View view) {
    // Routes through bindWithComponent with the default component, the only bind overload that
    // takes one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordSettingBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind, not this class's bind, and the cast relies on the view
    // coming from fragment_password_setting.
    return (FragmentPasswordSettingBinding)bind(component, view, R.layout.fragment_password_setting);
  }
}
