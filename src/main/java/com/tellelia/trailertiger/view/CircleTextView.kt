package com.tellelia.trailertiger.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView on a filled circle, used for the big letter shown while the side bar is touched.
 */
class CircleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, circle)
        super.onDraw(canvas)
    }
}
