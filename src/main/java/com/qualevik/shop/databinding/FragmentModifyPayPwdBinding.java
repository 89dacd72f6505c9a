/*
 * Exposes two EditTexts, a BaseTitleBar and two action TextViews from fragment_modify_pay_pwd.
 * Unlike the other bindings, the component-taking overloads are named inflateWithComponent and
 * bindWithComponent instead of overloading inflate and bind. The short forms fetch
 * DataBindingUtil's default component and forward to them. Those overloads cast the result of the
 * untyped base call to this type. A concrete subclass supplies the five views in the parameter
 * order etCode, etPwd, titleBar, tvConfirm, tvSend.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

public abstract class FragmentModifyPayPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSend;

  /**
   * The five views are stored unchanged, and the subclass must match this parameter order
   * regardless of how its slots are numbered.
   */
  protected FragmentModifyPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPwd, BaseTitleBar titleBar, TextView tvConfirm,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentModifyPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through inflateWithComponent using the default component, keeping the root and
    // attachToRoot choices.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPayPwdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base call returns an untyped binding, so this explicit cast assumes it was created for
    // R.layout.fragment_modify_pay_pwd.
    return (FragmentModifyPayPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_pay_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and goes to the parentless overload.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPayPwdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root without parent layout parameters.
    return (FragmentModifyPayPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_pay_pwd, null, false, component);
  }

  public static FragmentModifyPayPwdBinding bind(@NonNull View view) {
    // bind delegates to bindWithComponent, so both entry points share one path.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyPayPwdBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looked up by R.layout.fragment_modify_pay_pwd, and the cast assumes the view came from that
    // layout.
    return (FragmentModifyPayPwdBinding)bind(component, view, R.layout.fragment_modify_pay_pwd);
  }
}
