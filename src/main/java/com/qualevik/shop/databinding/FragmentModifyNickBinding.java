/*
 * Exposes the nickname EditText, the BaseTitleBar and the length TextView of fragment_modify_nick.
 * Its static factories inflate that layout, optionally into a parent and with a component, or bind
 * an existing view. Overloads without a component use DataBindingUtil's default and forward to the
 * component versions, which name R.layout.fragment_modify_nick. The concrete subclass finds the
 * views and supplies them through the protected constructor.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

/**
 * Binding for R.layout.fragment_modify_nick.
 */
public abstract class FragmentModifyNickBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNick;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvLength;

  /**
   * The base class receives _localFieldCount to size its observer slots, and the three views are
   * stored as given.
   */
  protected FragmentModifyNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNick, BaseTitleBar titleBar, TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNick = etNick;
    this.titleBar = titleBar;
    this.tvLength = tvLength;
  }

  @NonNull
  public static FragmentModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the tree joins it only if attachToRoot is true.
    return ViewDataBinding.<FragmentModifyNickBinding>inflateInternal(inflater, R.layout.fragment_modify_nick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentModifyNickBinding>inflateInternal(inflater, R.layout.fragment_modify_nick, null, false, component);
  }

  public static FragmentModifyNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyNickBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved through R.layout.fragment_modify_nick, and the cast holds only for a
    // view from that layout.
    return (FragmentModifyNickBinding)bind(component, view, R.layout.fragment_modify_nick);
  }
}
