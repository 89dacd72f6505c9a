/*
 * Holds the agent join layout's apply_mid, apply_top and title bar views as final fields and
 * supplies the static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_agent_join, and every bind overload ends
 * in ViewDataBinding.bind with the same layout. When the caller gives no component,
 * DataBindingUtil's default component is filled in. A concrete subclass then passes the located
 * views to the protected constructor.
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

/**
 * Binding for R.layout.fragment_agent_join.
 */
public abstract class FragmentAgentJoinBinding extends ViewDataBinding {
  @NonNull
  public final View applyMid;

  @NonNull
  public final View applyTop;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored exactly as
   * passed.
   */
  protected FragmentAgentJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View applyMid, View applyTop, BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMid = applyMid;
    this.applyTop = applyTop;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentAgentJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgentJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id pins this binding to fragment_agent_join; the generic argument types the
    // result without a cast.
    return ViewDataBinding.<FragmentAgentJoinBinding>inflateInternal(inflater, R.layout.fragment_agent_join, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgentJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is returned unattached and
    // LayoutInflater ignores the root's layout parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgentJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgentJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this view being a FragmentAgentJoinBinding.
    return (FragmentAgentJoinBinding)bind(component, view, R.layout.fragment_agent_join);
  }
}
