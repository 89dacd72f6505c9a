/*
 * Gives typed access to the views of the fragment_account_security layout: a title bar and six
 * ItemMenu rows, stored as final fields. Every inflate variant ends in inflateInternal with
 * R.layout.fragment_account_security, and each bind variant ends in bind with that id. Each uses
 * DataBindingUtil's default component unless one is passed. A concrete subclass must supply the
 * views to the protected constructor, which fixes them for the binding's lifetime.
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

public abstract class FragmentAccountSecurityBinding extends ViewDataBinding {

  @NonNull
  public final ItemMenu menuAlipay;

  @NonNull
  public final ItemMenu menuChangePhone;

  @NonNull
  public final ItemMenu menuCloseAcc;

  @NonNull
  public final ItemMenu menuPayPwd;

  @NonNull
  public final ItemMenu menuRelName;

  @NonNull
  public final ItemMenu menuWechat;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The seven views arrive in alphabetical field order, with titleBar last, and a subclass must
   * pass them in exactly this order. All six ItemMenu parameters share one type, so a swap would
   * still compile and bind the wrong row.
   */
  protected FragmentAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMenu menuAlipay, ItemMenu menuChangePhone, ItemMenu menuCloseAcc, ItemMenu menuPayPwd,
      ItemMenu menuRelName, ItemMenu menuWechat, BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuAlipay = menuAlipay;
    this.menuChangePhone = menuChangePhone;
    this.menuCloseAcc = menuCloseAcc;
    this.menuPayPwd = menuPayPwd;
    this.menuRelName = menuRelName;
    this.menuWechat = menuWechat;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, null, false, component);
  }

  public static FragmentAccountSecurityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSecurityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated fragment_account_security root. The cast relies on the layout id
    // passed here.
    return (FragmentAccountSecurityBinding)bind(component, view, R.layout.fragment_account_security);
  }
}
