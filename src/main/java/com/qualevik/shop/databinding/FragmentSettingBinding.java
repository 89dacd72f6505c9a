/*
 * Holds non-null handles to the logout and privacy labels, title bar, voice switch and four menu
 * rows of the fragment_setting layout, and the one variable it binds, a SettingViewModel. The
 * getter reads the field directly, while the abstract setter leaves storage and change
 * notification to the implementation. Static inflate and bind entry points reach that
 * implementation through inflateInternal or the library lookup with R.layout.fragment_setting.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Switch;
import android.widget.TextView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.app.widget.ItemMenu;
import com.qualevik.shop.viewmodel.SettingViewModel;

/**
 * Binding for R.layout.fragment_setting.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView logout;

  @NonNull
  public final ItemMenu menuAccount;

  @NonNull
  public final ItemMenu menuClearCache;

  @NonNull
  public final ItemMenu menuReport;

  @NonNull
  public final ItemMenu menuVersion;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final Switch voiceSwitch;

  @Bindable
  protected SettingViewModel mViewModel;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logout, ItemMenu menuAccount, ItemMenu menuClearCache, ItemMenu menuReport, ItemMenu menuVersion, BaseTitleBar titleBar, TextView tvPrivacy, Switch voiceSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.menuAccount = menuAccount;
    this.menuClearCache = menuClearCache;
    this.menuReport = menuReport;
    this.menuVersion = menuVersion;
    this.titleBar = titleBar;
    this.tvPrivacy = tvPrivacy;
    this.voiceSwitch = voiceSwitch;
  }

  /**
   * Set through the implementation, which stores the model, raises its dirty flag and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before any.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
