package com.tellelia.trailertiger.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellelia.trailertiger.BR
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.viewmodel.InputViewModel

/**
 * The search box of a list (widget_search), bound to the list's [InputViewModel]: the typed text
 * goes to its input and the search key starts a new load.
 */
class SearchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_search, this, true)

    fun setViewModel(viewModel: InputViewModel?) {
        binding.setVariable(BR.vm, viewModel)
        binding.executePendingBindings()
    }
}
