/*
 * Holds typed references to the three views of the fragment_shopping layout: a sliding tab strip,
 * a title bar and a pager. The static inflate methods create that layout, and bindView wraps a
 * view that is already inflated. Both routes go through ViewDataBinding, which builds the concrete
 * subclass, and that subclass's constructor fills these final fields.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentShoppingBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabOrder;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Subclasses pass in the views they found in the layout. The fields are final, so a binding
   * keeps the same three views for its whole life.
   */
  protected FragmentShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabOrder, BaseTitleBar titleBar, ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOrder = tabOrder;
    this.titleBar = titleBar;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot mean the same as in
    // LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingBinding>inflateInternal(inflater, R.layout.fragment_shopping, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentShoppingBinding>inflateInternal(inflater, R.layout.fragment_shopping, null, false, component);
  }

  public static FragmentShoppingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_shopping layout, because the result of bind is cast
    // to this type.
    return (FragmentShoppingBinding)bind(component, view, R.layout.fragment_shopping);
  }
}
