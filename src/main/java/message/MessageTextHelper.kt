/*
 * Sets up how a MaterialDialog's message TextView shows its text. The two setters return this for
 * chaining and set flags that setMessage reads, so they must run before setMessage.
 * linkClicksEnabled decides whether the message is parsed as HTML. lineSpacingSet stops setMessage
 * from replacing the caller's spacing with the theme default.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package message

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.internal.message.LinkTransformationMethod
import com.afollestad.materialdialogs.utils.MDUtil

public class MessageTextHelper(
  private val dialog: MaterialDialog,
  public val messageView: TextView,
) {
  private var linkClicksEnabled = false
  private var lineSpacingSet = false

  public fun setLineSpacingMultiplier(multiplier: Float): MessageTextHelper {
    lineSpacingSet = true
    messageView.setLineSpacing(0f, multiplier)
    return this
  }

  public fun enableLinkClicks(onLinkClick: ((String) -> Unit)? = null): MessageTextHelper {
    linkClicksEnabled = true
    if (onLinkClick != null) {
      // routes clicks on links in the message to the callback
      messageView.transformationMethod = LinkTransformationMethod(onLinkClick)
    }

    messageView.movementMethod = LinkMovementMethod.getInstance()
    return this
  }

  public fun setMessage(
    @StringRes res: Int?,
    text: CharSequence?
  ) {
    // Without an explicit multiplier, spacing comes from the theme's md_line_spacing_body
    // attribute and falls back to 1.1.
    if (!lineSpacingSet) {
      setLineSpacingMultiplier(
          MDUtil.resolveFloat(
              dialog.windowContext,
              R.attr.md_line_spacing_body,
              1.1f
          )
      )
    }

    // Direct text wins over the resource. For example, with text null, res set and link clicks
    // enabled, the string resource is loaded as HTML.
    val textContent =
        maybeWrapHtml(text, linkClicksEnabled) ?: MDUtil.resolveString(dialog, res, html = linkClicksEnabled)
    messageView.text = textContent
  }

  private fun maybeWrapHtml(
    text: CharSequence?,
    isHtml: Boolean
  ): CharSequence? = text
      ?.let { if (isHtml) Html.fromHtml(it.toString()) else it }
}
