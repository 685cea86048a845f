/*
 * Click handler that opens ArticleDetailActivity with the String extra "type" set to "5".
 * ArticleType2Click differs only in the value, and LimitPopup binds both.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tellelia.trailertiger.activity.ArticleDetailActivity
import com.torverio.base.navigation.ActivityNavigator

internal class ArticleType5Click(private val context: Context) :(View)->Unit{
    override fun invoke(view: View) {
        val mBundle = Bundle()
        mBundle.putString("type", "5")
        ActivityNavigator.startActivityWithExtras(context, ArticleDetailActivity::class.java, mBundle)
    }
}
