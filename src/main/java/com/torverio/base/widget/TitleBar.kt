/*
 * Builds a header bar by inflating a fixed layout into this RelativeLayout, finding its child
 * views, and styling them from a TitleBarDataSource plus styled attribute values. The sole
 * constructor stores the data source and only then runs initAttrs, which reads it throughout.
 * Styling happens only when the data source returns a non-null title. The public setters make a
 * slot visible and fill it, and the getters hand the child views out for further changes.
 */
package com.torverio.base.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.torverio.base.DefaultColors
import com.torverio.base.DefaultTextColors
import com.torverio.base.LayoutIds
import com.torverio.base.R
import com.torverio.base.ResourceIds
import com.torverio.base.TitleBarStyleable
import com.qmuiteam.qmui.kotlin.onClick

class TitleBar : RelativeLayout {
    private var imgLeft: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvRight: TextView? = null
    private var imgRight: ImageView? = null
    private var imgRightLeft: ImageView? = null
    private var tvLeft: TextView? = null
    /**
     * Assigned in initAttrs with a non-null assertion, so construction throws if the inflated
     * layout has no view with that id.
     */
    lateinit var tvSub: TextView


    constructor(context: Context, dataSource: TitleBarDataSource) : super(context) {
        // Must be set before initAttrs reads this lateinit field; swapping the two lines would
        // throw on first access.
        this.dataSource = dataSource
        initAttrs(context, null, 0)
    }

    private lateinit var dataSource: TitleBarDataSource

    private fun initAttrs(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        // Attaches the layout's children to this view; the findViewById lookups below depend on
        // this running first.
        inflate(context, LayoutIds.titleBar, this)
        // The attribute set is null here, so the values come only from the context theme and not
        // from any XML tag; the array is recycled at the end of the method.
        val typeArray = context.obtainStyledAttributes(attrs, TitleBarStyleable.TitleBar)
        val tbColor = typeArray.getInt(TitleBarStyleable.TitleBar_tbColor, 0)
        val tbTitle = typeArray.getString(TitleBarStyleable.TitleBar_tbTitle)

        val tbRightText = typeArray.getString(
            TitleBarStyleable.TitleBar_tbRightText
        )
        val tbLeftText = typeArray.getString(
            TitleBarStyleable.TitleBar_tbLeftText
        )
        val tbRightDrawable = typeArray.getDrawable(
            TitleBarStyleable.TitleBar_tbRightDrawable
        )
        val tbRightLeftDrawable = typeArray.getDrawable(
            TitleBarStyleable.TitleBar_tbRightLeftDrawable
        )
        val tbLeftIsBack = typeArray.getBoolean(
            TitleBarStyleable.TitleBar_tbLeftIsBack,
            true
        )

        imgLeft = findViewById<View>(ResourceIds.imgLeft) as ImageView?
        tvTitle = findViewById<View>(ResourceIds.tvTitle) as TextView?
        tvRight = findViewById<View>(ResourceIds.tvRight) as TextView?
        tvLeft = findViewById<View>(ResourceIds.tvLeft) as TextView?
        imgRight = findViewById<View>(ResourceIds.imgRight) as ImageView?
        imgRightLeft = findViewById<View>(ResourceIds.imgRightLeft) as ImageView?

        tvSub = findViewById<TextView>(ResourceIds.tvSub)!!

        // A null title skips all styling and leaves the inflated views as they are; only the
        // recycle still runs.
        if (dataSource.title() != null) {
            setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    dataSource.bgColor(),
                    null
                )
            )
            if (dataSource.backable()) {
                setLeftImg(
                    ResourcesCompat.getDrawable(
                        resources,
                        dataSource.backDrawable(),
                        null
                    )
                )
                // Clicking the back icon finishes the host screen, which requires the context to
                // be an Activity; the cast is evaluated only at click time.
                imgLeft?.let {
                    it.onClick {
                        (context as Activity).finish()
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the rest of the bar does
                // not shift.
                imgLeft?.visibility = View.INVISIBLE
            }
            // A styled title takes precedence over the data source: a theme title of "Settings"
            // with title() returning "Home" shows "Settings".
            if (!TextUtils.isEmpty(tbTitle)) {
                tvTitle?.visibility = View.VISIBLE
                setTitle(tbTitle)
            } else {
                tvTitle?.text = dataSource.title()
            }
            tvTitle?.setTextColor(
                ResourcesCompat.getColor(
                    this.context.resources,
                    dataSource.titleColor(),
                    null
                )
            )
            // TextView.setTextSize(float) uses sp, so a titleSize() of 18 gives 18sp.
            tvTitle?.textSize = dataSource.titleSize().toFloat()
            tvRight?.setTextColor(
                ResourcesCompat.getColor(
                    this.context.resources,
                    dataSource.rightTextColor(),
                    null
                )
            )
            // Each optional slot is filled only when a value is present; otherwise it keeps the
            // visibility it was inflated with.
            if (!TextUtils.isEmpty(tbRightText)) {
                setRightText(
                    tbRightText
                )
            }

            if (!TextUtils.isEmpty(tbLeftText)) {
                setLeftText(
                    tbLeftText
                )
            }

            if (tbRightDrawable != null) {
                setRitghtImg(
                    tbRightDrawable
                )
            }

            if (tbRightLeftDrawable != null) {
                setRitghtLeftImg(
                    tbRightLeftDrawable
                )
            }
        }

        typeArray.recycle()
    }


    /**
     * Implementers must supply backable, title, rightTextColor and titleSize. The color methods
     * return color resource ids, since initAttrs resolves them with ResourcesCompat.getColor.
     */
    interface TitleBarDataSource {
        fun backable(): Boolean

        fun title(): String?

        fun backDrawable(): Int = R.drawable.ic_back_black

        fun bgColor(): Int = Defaults.defaultBgColor(this)

        fun titleColor(): Int = Defaults.defaultTitleColor(this)

        fun rightTextColor(): Int

        fun titleSize(): Int

        /**
         * JvmStatic lets Java code that implements the interface call these defaults as plain
         * static methods.
         */
        object Defaults {
            @JvmStatic
            fun defaultTitleColor(dataSource: TitleBarDataSource) = DefaultColors.titleColor

            @JvmStatic
            fun defaultBgColor(dataSource: TitleBarDataSource) = DefaultTextColors.bgColor
        }
    }

    /**
     * 设置TitleBar左上方图标
     *
     * @param logo logo
     */
    fun setLeftImg(logo: Drawable?) {
        imgLeft?.visibility = View.VISIBLE
        imgLeft?.setImageDrawable(logo)
    }

    fun setLeftText(text: String?) {
        // Uses non-null assertions, so it throws if the layout lacks this view, unlike the safe
        // calls in setLeftImg.
        tvLeft!!.visibility = View.VISIBLE
        tvLeft!!.text = text
    }

    fun setRightText(
        text: String?,
    ) {
        tvRight!!.visibility = View.VISIBLE
        tvRight!!.text = text
    }

    fun setRitghtImg(logo: Drawable?) {
        imgRight?.visibility = View.VISIBLE
        imgRight?.setImageDrawable(logo)
    }

    fun setRitghtLeftImg(logo: Drawable?) {
        imgRightLeft!!.visibility = View.VISIBLE
        imgRightLeft!!.setImageDrawable(logo)
    }

    fun setTitle(title: String?) {
        tvTitle!!.text = title
    }

    /**
     * Resolves a string resource id through the context before setting the text.
     */
    fun setTitle(title: Int) {
        tvTitle!!.text = context.getString(title)
    }

    fun getImgRight(): ImageView? {
        return imgRight
    }

    fun getImgLeft(): ImageView? {
        return imgLeft
    }

    fun getImgRightLeft(): ImageView? {
        return imgRightLeft
    }

    fun getTvTitle(): TextView? {
        return tvTitle
    }

    fun getTvLeft(): TextView? {
        return tvLeft
    }

    fun getTvRight(): TextView? {
        return tvRight
    }

}
