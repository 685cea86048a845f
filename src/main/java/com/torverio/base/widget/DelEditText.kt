/*
 * Swaps a clear icon into the end compound-drawable slot whenever the field has focus and holds
 * text, and rechecks this after each text change and each focus change. A touch released over that
 * slot empties the text, and the watcher then takes the icon away again.
 */
package com.torverio.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear mark at its end while it holds text and has focus; a tap on the mark
 * empties it.
 */
class DelEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    /**
     * The bounds are halved to set the drawn size, since setCompoundDrawables uses the bounds as
     * given: a 48-pixel icon draws at 24 by 24.
     */
    private val clear: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showClear()
        })
        setOnFocusChangeListener { _, _ -> showClear() }
    }

    private fun showClear() {
        val d = compoundDrawables
        // Start, top and bottom drawables (indices 0, 1, 3) are kept as they are; only index 2,
        // the end slot, is swapped.
        setCompoundDrawables(d[0], d[1], if (hasFocus() && !text.isNullOrEmpty()) clear else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val end = compoundDrawables[2]
        // Only the release counts, anywhere from the icon's left edge rightward: with width 600,
        // paddingRight 20 and a 24-wide icon, an x of 556 or more clears the field.
        if (end != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - end.bounds.width()) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
