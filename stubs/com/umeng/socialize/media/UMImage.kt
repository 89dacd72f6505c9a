// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): an image (a drawable
// resource) to share.
package com.umeng.socialize.media

import android.content.Context

/**
 * Both arguments are dropped in this stub, while Umeng's UMImage keeps the image for the share.
 */
class UMImage(context: Context, resId: Int)
