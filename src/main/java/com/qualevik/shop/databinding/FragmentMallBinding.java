/*
 * Exposes the top TextView and the RecyclerView of the fragment_mall layout. Its static factories
 * inflate that layout or attach to an existing view. The overloads without a component substitute
 * DataBindingUtil's default and forward to the ones with a component, which pass
 * R.layout.fragment_mall to the base class. The subclass supplies the actual view objects through
 * the protected constructor.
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

/**
 * Binding for R.layout.fragment_mall.
 */
public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final TextView rlTop;

  @NonNull
  public final RecyclerView rvMall;

  /**
   * Only stores the views it is given, and the base constructor uses _localFieldCount to size its
   * observer slots.
   */
  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rlTop, RecyclerView rvMall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTop = rlTop;
    this.rvMall = rvMall;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the returned tree
    // stays detached.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent at all, the inflated root gets no parent layout parameters.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  public static FragmentMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast succeeds only for a view inflated from
    // fragment_mall.
    return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
  }
}
