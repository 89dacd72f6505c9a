/*
 * Exposes fragment_login's nine typed views and the bindable LoginViewModel that its
 * implementation reads. The constructor fixes the view fields once. setLoginVm is abstract so that
 * the implementation can mark the binding dirty as well as store the model. inflate and bind
 * always use DataBindingUtil's default component and cast the result to this type.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.viewmodel.LoginViewModel;

/**
 * Bindings for fragment_login, plus the bindable LoginViewModel whose phone and code the two edit
 * texts are bound to both ways.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * This field is written by the implementation's setLoginVm, read by getLoginVm, and read again
   * by the inverse listeners each time an edit is written back.
   */
  @Bindable
  protected LoginViewModel mLoginVm;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvWechat;

  /**
   * _localFieldCount is the number of observables the implementation tracks.
   * FragmentLoginBindingImpl passes 2, one for code and one for phone.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etCode, EditText etPhone, TextView sendCodeView,
      BaseTitleBar titleBar, TextView tvAlipay, TextView tvLogin, TextView tvPrivacy,
      TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.sendCodeView = sendCodeView;
    this.titleBar = titleBar;
    this.tvAlipay = tvAlipay;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvWechat = tvWechat;
  }

  /**
   * Implementations must do more than store the model: they also set a dirty bit and request a
   * rebind so that the views pick up the new model.
   */
  public abstract void setLoginVm(@Nullable LoginViewModel loginVm);

  @Nullable
  public LoginViewModel getLoginVm() {
    // Returns the last model passed to setLoginVm, or null before any call.
    return mLoginVm;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only inflate overload, so a custom component cannot be supplied.
    return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // The cast requires the view to come from fragment_login.
    return (FragmentLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
  }
}
