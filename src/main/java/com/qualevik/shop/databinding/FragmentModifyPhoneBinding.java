/*
 * Binds fragment_modify_phone and carries one bindable variable, a ModifyPhoneViewModel, next to
 * the typed references to its two EditTexts, title bar and two action TextViews. Callers inflate
 * or bind through the static factories and then hand in the view model with setModifyPhoneVm. The
 * subclass implements that setter and uses the view model to fill and read back the edit texts.
 * The inflate and bind shortcuts fill in DataBindingUtil's default component before calling the
 * WithComponent variants, which cast the untyped base result.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.viewmodel.ModifyPhoneViewModel;

public abstract class FragmentModifyPhoneBinding extends ViewDataBinding {
  /**
   * Stays null until setModifyPhoneVm is called, and the subclass reads it both while binding and
   * inside its text listeners.
   */
  @Bindable
  protected ModifyPhoneViewModel mModifyPhoneVm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Stores the views exactly as passed, and _localFieldCount reserves the observer slots that the
   * subclass registers later.
   */
  protected FragmentModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, BaseTitleBar titleBar, TextView tvConfirm,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Implementations must store the value in mModifyPhoneVm and schedule a rebind, because
   * getModifyPhoneVm reads that field directly.
   */
  public abstract void setModifyPhoneVm(@Nullable ModifyPhoneViewModel modifyPhoneVm);

  @Nullable
  public ModifyPhoneViewModel getModifyPhoneVm() {
    // May be null before the setter runs or if null was set.
    return mModifyPhoneVm;
  }

  @NonNull
  public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The untyped base result is cast, which relies on R.layout.fragment_modify_phone mapping to
    // this binding.
    return (FragmentModifyPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and has no parent layout parameters.
    return (FragmentModifyPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_phone, null, false, component);
  }

  public static FragmentModifyPhoneBinding bind(@NonNull View view) {
    // Delegates to bindWithComponent using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyPhoneBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Resolved through R.layout.fragment_modify_phone, and the cast assumes the view came from
    // that layout.
    return (FragmentModifyPhoneBinding)bind(component, view, R.layout.fragment_modify_phone);
  }
}
