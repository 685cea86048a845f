/*
 * Shows a numeric EditText as six outlined boxes with one dot per typed digit, and passes its
 * events to a single registered PasswordListener. The init block sets number-password input, caps
 * the length with a LengthFilter, and hides the cursor and background so only onDraw's boxes show.
 * After each edit the watcher reports the text, reports completion at six characters and
 * invalidates so the dots redraw.
 */
package com.tellelia.trailertiger.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * A six-digit password field drawn as six boxes with a dot for each digit typed.
 */
class PasswordView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface PasswordListener {
        /** Every change of the digits. */
        fun onPasswordChanged(password: String?)

        /** The sixth digit was typed. */
        fun onPasswordComplete(password: String?)

        /** The keyboard's done key, with whether all six digits are in. */
        fun onEnterPressed(password: String?, isComplete: Boolean)
    }

    private val length = 6
    private var listener: PasswordListener? = null
    private val box = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.GRAY; strokeWidth = 2f }
    private val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The filter keeps the text at six characters or fewer, so the completion check in
        // afterTextChanged fires when the text reaches six and cannot be skipped past.
        filters = arrayOf(InputFilter.LengthFilter(length))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        addTextChangedListener(object : InputTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val password = s.toString()
                listener?.onPasswordChanged(password)
                if (password.length == length) listener?.onPasswordComplete(password)
                invalidate()
            }
        })
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) listener?.onEnterPressed(text.toString(), text?.length == length)
            // Returning false lets the view's default handling of the action still run.
            false
        }
    }

    fun setPasswordListener(listener: PasswordListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Each box takes one sixth of the width: a 600 px wide view gives 100 px cells, and each
        // dot's radius is the smaller of cell and height divided by 8.
        val cell = width / length.toFloat()
        val count = text?.length ?: 0
        for (i in 0 until length) {
            canvas.drawRect(i * cell + 1, 1f, (i + 1) * cell - 1, height - 1f, box)
            if (i < count) canvas.drawCircle(i * cell + cell / 2, height / 2f, minOf(cell, height.toFloat()) / 8, dot)
        }
    }
}
