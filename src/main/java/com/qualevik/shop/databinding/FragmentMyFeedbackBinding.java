/*
 * Holds typed references to the views of the fragment_my_feedback layout: a SmartRefreshLayout and
 * the RecyclerView inside it, both exposed as final fields. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. When
 * the caller gives no component, the default one is passed. The concrete subclass picked for that
 * layout fills the fields through the protected constructor.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.qualevik.shop.R;

/**
 * Binding for R.layout.fragment_my_feedback.
 */
public abstract class FragmentMyFeedbackBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id feedback_list, and not reassigned
   * afterwards.
   */
  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentMyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView feedbackList, SmartRefreshLayout refreshLayout) {
    // The parent must be set up before the fields, since it owns the root and the local-field
    // count that the rest of the binding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackList = feedbackList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so the caller gets the same
    // binding either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_my_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // add to a container itself.
    return ViewDataBinding.<FragmentMyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_my_feedback, null, false, component);
  }

  public static FragmentMyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_my_feedback, the layout id
    // passed with it.
    return (FragmentMyFeedbackBinding)bind(component, view, R.layout.fragment_my_feedback);
  }
}
