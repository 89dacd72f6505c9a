/*
 * Exposes the feedback layout's header, refresh layout, list and title bar as final fields and
 * provides the static factories. Four inflate overloads exist. The three- and one-argument forms
 * fill in DataBindingUtil's default component and forward to the four- and two-argument forms, and
 * each of those calls ViewDataBinding.inflateInternal with R.layout.fragment_feedback. bind passes
 * the default component to its two-argument form, which calls ViewDataBinding.bind with the same
 * layout. A concrete subclass hands the four views to the protected constructor.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

/**
 * Binding for R.layout.fragment_feedback.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The header, refresh layout, list and title bar are stored as given, and the field count goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedHeader, SmartRefreshLayout refreshLayout, RecyclerView rvFeedback,
      BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedHeader = feedHeader;
    this.refreshLayout = refreshLayout;
    this.rvFeedback = rvFeedback;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes to the two-argument overload rather than the four-argument one, and that overload
    // fixes the parent to null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the tree is returned on its own and the root's layout
    // parameters are not applied.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // The default component is forwarded so that every bind path ends in the same cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast, so the view must be a fragment_feedback root.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
