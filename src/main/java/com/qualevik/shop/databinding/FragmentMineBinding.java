/*
 * Wraps the fragment_mine layout and exposes its settings TextView, top RelativeLayout and
 * RecyclerView. The static inflate overloads inflate that layout, with or without a parent and a
 * component, and bind wraps a view that already exists. The overloads without a component fill in
 * DataBindingUtil's default before reaching the base call with R.layout.fragment_mine. A concrete
 * subclass locates the three views and passes them to the protected constructor in the order
 * linSetting, rlTop, rvMine.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.shop.R;

/**
 * Binding for R.layout.fragment_mine.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView linSetting;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMine;

  /**
   * The parameter order is fixed, and the subclass must pass views in this order no matter how its
   * slot array is numbered.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView linSetting, RelativeLayout rlTop, RecyclerView rvMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linSetting = linSetting;
    this.rlTop = rlTop;
    this.rvMine = rvMine;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true, otherwise root just
    // provides layout parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call picks the binding by R.layout.fragment_mine, and the cast relies on the view
    // matching that layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
