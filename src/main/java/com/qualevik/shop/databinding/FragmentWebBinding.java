/*
 * Gives typed access to the six views of the fragment_web layout: a title bar with its back
 * container, icon and text, a progress bar and a web view. The static inflate methods create that
 * layout, and bindView wraps one that already exists. Both routes go through ViewDataBinding,
 * which creates the concrete subclass and passes the found views into the protected constructor.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order here is not the layout order. The subclass maps each array slot to a
   * parameter by position, so both sides must change together whenever a view is added or removed.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack, ImageView ivLeft, ProgressBar progressBar, TextView titleText,
      RelativeLayout titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.ivLeft = ivLeft;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_web and returns the binding subclass that the library
    // built for it.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached root view and must
    // attach it itself.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_web layout, because the bound result is cast to this
    // type.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
