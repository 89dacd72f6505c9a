/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.qualevik.shop.data.model.bean;

public final class ModelBean {
}
