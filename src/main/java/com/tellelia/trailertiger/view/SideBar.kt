/*
 * Draws a list of index strings in equal-height rows and maps the y position of a touch to a row.
 * Moving into a new row highlights it, shows its text in the linked TextView and calls the
 * listener once. Lifting or cancelling clears the highlight and hides that view. setData replaces
 * the strings and shows the bar, clear empties it, and hide removes it from layout but keeps the
 * data.
 */
package com.tellelia.trailertiger.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A column of index letters. Touching it selects the letter under the finger, shows it in the
 * linked text view while the finger is down and reports it to the listener.
 */
class SideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnSelectedListener {
        fun onSelected(position: Int, s: String)
    }

    private var letters: List<String> = emptyList()
    /**
     * -1 means no row is highlighted, and each lift or cancel sets it back to -1.
     */
    private var selected = -1
    private var textView: TextView? = null
    private var listener: OnSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    fun setData(data: List<String>) {
        letters = data
        visibility = VISIBLE
        invalidate()
    }

    fun clear() {
        letters = emptyList()
        invalidate()
    }

    fun hide() {
        visibility = GONE
    }

    fun setTextView(textView: TextView) {
        this.textView = textView
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        if (letters.isEmpty()) return
        val row = height / letters.size.toFloat()
        for (i in letters.indices) {
            paint.color = if (i == selected) Color.parseColor("#FCA100") else Color.DKGRAY
            // Subtracting half the sum of ascent and descent centres the glyphs vertically in
            // their row.
            canvas.drawText(letters[i], width / 2f, row * i + row / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            selected = -1
            textView?.visibility = GONE
        } else {
            // The touch is scaled to a row and clamped, so dragging above or below the bar picks
            // the first or last letter; with 10 letters on a 500 px bar, y=260 gives 5.2, so index
            // 5.
            val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
            if (index != selected) {
                selected = index
                textView?.text = letters[index]
                textView?.visibility = VISIBLE
                listener?.onSelected(index, letters[index])
            }
        }
        invalidate()
        return true
    }
}
