/*
 * Holds non-null handles to the advice input, image list, title bar and submit label of the
 * fragment_report_problem layout. It also holds the static entry points that inflate that layout
 * or wrap a view already inflated from it. Each public overload without a component supplies
 * DataBindingUtil's default component and delegates to a deprecated overload that does the work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

/**
 * Binding for R.layout.fragment_report_problem.
 */
public abstract class FragmentReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  protected FragmentReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAdvice, RecyclerView rvImg, BaseTitleBar titleBar, TextView tvSubmit) {
    // The base class receives the root and a count of observable fields, which the implementation
    // sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAdvice = etAdvice;
    this.rvImg = rvImg;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_report_problem under root and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a tree the caller attaches later.
    return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, null, false, component);
  }

  public static FragmentReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects this layout's binding; the cast expects a view inflated from
    // it.
    return (FragmentReportProblemBinding)bind(component, view, R.layout.fragment_report_problem);
  }
}
