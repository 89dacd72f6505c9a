/*
 * Gives typed access to the three views of the fragment_settle layout: the title bar, the top text
 * and the settle list. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_settle. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). FragmentSettleBindingImpl fills
 * the three final fields through the protected constructor.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

/**
 * Binding for R.layout.fragment_settle.
 */
public abstract class FragmentSettleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettle;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvTop;

  /**
   * Subclasses pass the views already found in the inflated tree; _localFieldCount tells the base
   * class how many observable fields it has to watch.
   */
  protected FragmentSettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettle, BaseTitleBar titleBar, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettle = rvSettle;
    this.titleBar = titleBar;
    this.tvTop = tvTop;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; with a null root there are no
   * parent layout params.
   */
  @NonNull
  public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettleBinding>inflateInternal(inflater, R.layout.fragment_settle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettleBinding>inflateInternal(inflater, R.layout.fragment_settle, null, false, component);
  }

  /**
   * Wraps a root view that was already inflated from fragment_settle, using the default component.
   */
  public static FragmentSettleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettleBinding)bind(component, view, R.layout.fragment_settle);
  }
}
