/*
 * Declares the typed view handles and the bound view-model slot for the phone-binding screen. The
 * view fields are set once by the subclass constructor. mBindPhoneVm is written only through the
 * abstract setter, which the subclass overrides to mark the binding dirty and schedule a rebind;
 * getBindPhoneVm just reads the field. All inflate variants route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_bind_phone, and bindView routes to bind
 * with the same id.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.viewmodel.BindPhoneViewModel;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @Bindable
  protected BindPhoneViewModel mBindPhoneVm;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final FrameLayout fmClear;

  @NonNull
  public final LinearLayout inputPhone;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvSend;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 2.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextPhone, EditText etCode, FrameLayout fmClear, LinearLayout inputPhone,
      LinearLayout linCode, BaseTitleBar titleBar, TextView tvBind, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPhone = editTextPhone;
    this.etCode = etCode;
    this.fmClear = fmClear;
    this.inputPhone = inputPhone;
    this.linCode = linCode;
    this.titleBar = titleBar;
    this.tvBind = tvBind;
    this.tvSend = tvSend;
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind. Views therefore
   * refresh through this setter, not by writing mBindPhoneVm directly.
   */
  public abstract void setBindPhoneVm(@Nullable BindPhoneViewModel bindPhoneVm);

  @Nullable
  public BindPhoneViewModel getBindPhoneVm() {
    return mBindPhoneVm;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root to a container.
    return (FragmentBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  public static FragmentBindPhoneBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated fragment_bind_phone view; the cast relies on the mapper pairing
    // that layout with this type.
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
