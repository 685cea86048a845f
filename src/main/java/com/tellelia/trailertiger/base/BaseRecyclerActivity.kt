/*
 * Base for refreshable list activities that hides the soft keyboard when a touch lands outside the
 * focused EditText. It applies black-on-white title styling and reports touches and lifecycle to
 * Bugtags. Subclasses create the list adapter in initAdapter. flag is true only while the activity
 * is resumed, and toLogin opens OneLoginActivity after the base handling.
 */
package com.tellelia.trailertiger.base

import android.app.Activity
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.bugtags.library.Bugtags
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.OneLoginActivity
import com.tellelia.trailertiger.model.User
import com.torverio.base.base.BRViewModel
import com.torverio.base.base.BaseRefreshListActivity
import com.torverio.base.inter.ResponseMarker
import com.torverio.base.navigation.ActivityNavigator

abstract class BaseRecyclerActivity<VM : BRViewModel<*>, A : BaseQuickAdapter<*, out BaseViewHolder>, B : androidx.databinding.ViewDataBinding> : BaseRefreshListActivity<VM, A, B>() {
    /**
     * Set true in onResume and false in onPause, so it tells whether this page is in the
     * foreground.
     */
    var flag: Boolean = false

    /*
        函数描述
        用法描述
            页面是否点击了空白处软件盘隐藏
    */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        Bugtags.onDispatchTouchEvent(this, event) // 如果 disable，请将此处注释
        // Only ACTION_DOWN is acted on, so the check runs once per gesture; event!! throws on a
        // null event.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val v = this@BaseRecyclerActivity.currentFocus
            if (isShouldHideKeyboard(v, event)) {
                // v is non-null here, because isShouldHideKeyboard returns true only for a
                // non-null EditText.
                hideKeyboard(v!!.windowToken)
            }
        }
        // The event is always forwarded, so the touched view still receives it.
        return super.dispatchTouchEvent(event)
    }


    override fun backDrawable(): Int = R.drawable.ic_back_black

    override fun bgColor(): Int = R.color.white

    /**
     * Subclasses build the adapter of type A that the list shows.
     */
    abstract override fun initAdapter(): A

    override fun titleColor(): Int = R.color.black

    override fun rightTextColor(): Int = R.color.black

     /*
        函数描述
        用法描述
            软件盘隐藏
    */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS keeps a keyboard the user explicitly forced open; a null token is a
            // no-op.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /*
         函数描述
         用法描述
             空白处隐藏键盘
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Example: a field at window position (0, 100) sized 200x40 covers x 0–200 and y
            // 100–140. A touch at (50, 120) is inside and returns false; one at (50, 160) returns
            // true.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }


        // When nothing has focus, or the focus is not an EditText, the keyboard is never hidden.
        return false
    }

    override fun onPause() {
        super.onPause()
        flag = false
        Bugtags.onPause(this) // 如果 disable，请将此处注释
    }

    override fun onResume() {
        super.onResume()
        flag = true
        Bugtags.onResume(this) // 如果 disable，请将此处注释
    }

    override fun toLogin() {
        super.toLogin()
        // Login opens and this activity stays running.
        ActivityNavigator.startActivity(context(), OneLoginActivity::class.java)
    }

    override fun user(): ResponseMarker = User.get()
}
