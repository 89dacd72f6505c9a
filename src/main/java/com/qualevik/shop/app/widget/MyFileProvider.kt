/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.qualevik.shop.app.widget

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
