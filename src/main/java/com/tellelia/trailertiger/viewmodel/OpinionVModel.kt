/*
 * Backs a feedback form. content is the bound text, and its setter notifies the view. textWatcher
 * keeps a "length/255" counter and cuts text past maxLength. toSubmit rejects empty input, sends
 * content through guestEdit inside a dialog request, and finishes the activity only when the
 * request succeeds.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.InputTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch

class OpinionVModel(application: Application) : BaseViewModel<BRepository>(application) {

    
    var content: String? = null
        set(value) {
            field = value
            // notify the bound view of the new content
            notifyPropertyChanged(7)
        }

    val countText = MutableLiveData<String>("0/255")
    val maxLength = 255
    var textLength = 0
    val countValue = "0"
    val textWatcher: InputTextWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            // 当输入结束后判断是否超出限制，超过截取默认的最大输入数
            Log.e("-shy-", "s=: $editable")
            // This is the full text length, not the cursor position, so 12 characters show as
            // "12/255".
            val selectionStart: Int = editable!!.length
            countText.value = selectionStart.toString() + "/" + maxLength
            // onTextChanged has already set textLength for this edit. If a paste brings the text
            // to 260, delete(255, 260) drops the last 5 characters. That delete fires this watcher
            // again with 255, so the counter settles at "255/255".
            if (textLength > maxLength) {
                editable.delete(maxLength, textLength)
                content = editable.toString()
                showToast("字数超出范围了")
            }
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            super.onTextChanged(s, start, before, count)
            // Saves the new length so afterTextChanged can check it.
            textLength = s!!.length
        }
    }

    fun toSubmit() {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(content)){
            showToast("请输入意见")
            return
        }
        viewModelScope.launch {
            val requestWithDialog = repository.requestWithDialog {
                // countValue is always "0" and is passed unchanged as the first argument.
                ApiServiceHolder.apiService.guestEdit(countValue,content)
            }
            // On failure the activity stays open, so the user can retry.
            if (requestWithDialog.ok(true)){
                (repository.context as Activity).finish()
            }
         }
    }


}
