/*
 * Provides a vertical number wheel backed by a NumericWheelAdapter, plus the listener interfaces
 * it notifies. The current index is drawn at the centre, with visibleItems/2 faded neighbours
 * above and below it. On a cyclic wheel indices wrap modulo the item count; otherwise rows outside
 * the range are skipped. A drag turns finger travel into whole rows and moves the index through
 * setCurrentItem, which notifies the change listeners; scrolling listeners hear when a gesture
 * starts and ends. setCurrentItem does nothing until an adapter is set.
 */
package com.tellelia.trailertiger.view.timeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.tellelia.trailertiger.view.timeview.adapter.NumericWheelAdapter

interface WheelScrollListener {
    fun onScrollingStarted(wheel: WheelTimeView)
    fun onScrollingFinished(wheel: WheelTimeView)
}

interface OnWheelChangedListener {
    fun onChanged(wheel: WheelTimeView, oldValue: Int, newValue: Int)
}

/**
 * A wheel of numbers: the current item sits in the middle row, dragging moves it one row per
 * row height, and a cyclic wheel runs on past its ends.
 */
class WheelTimeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Text size in pixels, used when the adapter sets none. */
    @JvmField
    var textSize = 0

    private var adapter: NumericWheelAdapter? = null
    private var current = 0
    private var cyclic = false
    private var visibleItems = 5
    private var lastY = 0f
    private val changingListeners = ArrayList<OnWheelChangedListener>()
    private val scrollingListeners = ArrayList<WheelScrollListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setViewAdapter(adapter: NumericWheelAdapter) {
        this.adapter = adapter
        // Clamps the kept index into the new adapter's range; an empty adapter gives 0, because
        // the upper bound never drops below 0.
        current = current.coerceIn(0, maxOf(0, adapter.itemsCount - 1))
        invalidate()
    }

    fun getViewAdapter() = adapter

    fun setLabel(label: String) {
        adapter?.label = label
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
    }

    fun setVisibleItems(count: Int) {
        visibleItems = count
        requestLayout()
    }

    fun getCurrentItem() = current

    /** An index past the ends wraps on a cyclic wheel and is ignored on another one. */
    fun setCurrentItem(index: Int) {
        val count = adapter?.itemsCount ?: return
        if (count == 0 || (!cyclic && index !in 0 until count)) return
        // Wraps the index into 0..count-1 even when it is negative: with 12 items, -1 becomes 11
        // and 13 becomes 1.
        val item = (index % count + count) % count
        if (item == current) return
        val old = current
        current = item
        // Listeners are called on a copy of the list, so one of them may remove itself inside
        // onChanged.
        for (listener in ArrayList(changingListeners)) listener.onChanged(this, old, item)
        invalidate()
    }

    fun addChangingListener(listener: OnWheelChangedListener) {
        changingListeners.add(listener)
    }

    fun removeChangingListener(listener: OnWheelChangedListener) {
        changingListeners.remove(listener)
    }

    fun addScrollingListener(listener: WheelScrollListener) {
        scrollingListeners.add(listener)
    }

    /**
     * A text size set on the adapter, in sp, comes first; then the wheel's own pixel size; then
     * 16sp.
     */
    private fun textPx(): Float = when {
        (adapter?.textSize ?: 0) > 0 -> TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, adapter!!.textSize.toFloat(), resources.displayMetrics)
        textSize > 0 -> textSize.toFloat()
        else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }

    /**
     * Before layout the height is 0, so each row falls back to twice the text size.
     */
    private fun rowHeight() = if (height > 0) height / visibleItems.toFloat() else textPx() * 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((textPx() * 5).toInt(), widthMeasureSpec),
            resolveSize((textPx() * 2 * visibleItems).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val adapter = adapter ?: return
        val count = adapter.itemsCount
        if (count == 0) return
        paint.textSize = textPx()
        val row = rowHeight()
        for (k in -visibleItems / 2..visibleItems / 2) {
            var index = current + k
            if (cyclic) index = (index % count + count) % count else if (index !in 0 until count) continue
            paint.color = adapter.textColor
            // The alpha is set after the colour, because setting the colour resets the alpha for
            // each row.
            if (k != 0) paint.alpha = 120
            val y = height / 2f + k * row - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(adapter.getItem(index) + adapter.label, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                for (listener in scrollingListeners) listener.onScrollingStarted(this)
            }
            MotionEvent.ACTION_MOVE -> {
                // Only whole rows count, and lastY moves by exactly the rows used, so the
                // remainder carries over to the next move. Dragging down lowers the index: with 40
                // px rows, a 95 px drag moves back two items and carries 15 px.
                val rows = ((event.y - lastY) / rowHeight()).toInt()
                if (rows != 0) {
                    lastY += rows * rowHeight()
                    val count = adapter?.itemsCount ?: 0
                    setCurrentItem(if (cyclic) current - rows else (current - rows).coerceIn(0, maxOf(0, count - 1)))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                for (listener in scrollingListeners) listener.onScrollingFinished(this)
        }
        return true
    }
}
