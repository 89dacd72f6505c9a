package com.qualevik.shop;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class for the data binding compiler.
 */
@BindingBuildInfo
public class BindingInfo {
}
