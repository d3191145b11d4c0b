package widget.text.password.mask.transform

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Shows every character of a password field as a dot, the way PasswordTransformationMethod does.
 */
class HiddenPasswordTransformation : TransformationMethod {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence = Dots(source)

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}

    /** Follows the edited text, so its length is always the password's. */
    private class Dots(private val source: CharSequence) : CharSequence {
        override val length get() = source.length

        override fun get(index: Int) = '\u2022'

        override fun subSequence(startIndex: Int, endIndex: Int) = toString().substring(startIndex, endIndex)

        override fun toString() = "\u2022".repeat(length)
    }
}
