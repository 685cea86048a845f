/*
 * One page of an image pager: it inflates its own binding, uses ImageViewModel, and on init copies
 * the fragment's "url" argument into the view model's text LiveData; it declares no title and no
 * user.
 */
package com.tellelia.lookimg.imagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellelia.lookimg.databinding.FragmentImagedetailBinding
import com.tellelia.lookimg.viewmodel.ImageViewModel
import com.torverio.base.base.BaseBindingFragment
import com.torverio.base.inter.ResponseMarker

/**
 * One page of the image pager: shows the image at its "url" argument.
 */
class ImageDetailFragment : BaseBindingFragment<ImageViewModel, FragmentImagedetailBinding>() {

    override fun binding(inflater: LayoutInflater?, container: ViewGroup?): FragmentImagedetailBinding =
        FragmentImagedetailBinding.inflate(inflater!!)

    override fun vmClass() = ImageViewModel::class.java

    override fun title(): String? = null

    override fun init(paramBundle: Bundle?) {
        // With no arguments or no "url" key, the text is set to null.
        vm.text.value = arguments?.getString("url")
    }

    override fun user(): ResponseMarker? = null
}
