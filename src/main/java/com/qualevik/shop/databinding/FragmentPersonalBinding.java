/*
 * Holds non-null handles to the head image, title bar and three menu rows of the fragment_personal
 * layout, plus static entry points that inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in inflateInternal with R.layout.fragment_personal, and
 * bind casts the library's lookup result to this type. The final fields are set once by the
 * constructor from views a subclass has already cast.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.app.widget.ItemMenu;

/**
 * Binding for R.layout.fragment_personal.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ItemMenu menuBirth;

  @NonNull
  public final ItemMenu menuGender;

  @NonNull
  public final ItemMenu menuNike;

  @NonNull
  public final BaseTitleBar titleBar;

  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ItemMenu menuBirth, ItemMenu menuGender, ItemMenu menuNike, BaseTitleBar titleBar) {
    // _localFieldCount is how many observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.menuBirth = menuBirth;
    this.menuGender = menuGender;
    this.menuNike = menuNike;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_personal, whose layout id is passed
    // for the lookup.
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
