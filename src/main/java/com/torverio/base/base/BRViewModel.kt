package com.torverio.base.base

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.viewModelScope
import com.torverio.base.net.ApiResult
import com.torverio.base.navigation.ToastUtils
import com.torverio.base.view.AdapterProvider
import kotlinx.coroutines.launch

abstract class BRViewModel<R : BRRepository> constructor(
        application: Application
) : BaseViewModel<R>(application) {

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun loadMore() = viewModelScope.launch() {
        repository.requestMore()
    }

    @Transient
    private var callbacks: PropertyChangeRegistry? = null


    override fun onStart() {
        // The full loading page is used only while the list is empty. Refreshing a shown list
        // keeps its content and uses the swipe indicator.
        val pageable = requireView().adapter().data.isEmpty()
        // requestFirstPage then sets page to 1.
        repository.page = 0
        viewModelScope.launch {
            repository.requestFirstPage(pageable, apiFunc)
        }
    }

    /**
     * Notifies observers that a specific property has changed.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    override fun notifyPropertyChanged(fieldId: Int) {
        // The registry is read under the lock but notified outside it, so callbacks never run
        // while the monitor is held. With no listeners this returns early.
        synchronized(this) {
            callbacks ?: return
        }.notifyCallbacks(this, fieldId, null)
    }

    override fun showToast(message: String?) {
        ToastUtils.show(requireView().context(), message)
    }


    /**
     * Adds a callback to be notified when a property changes.
     *
     * @param callback The callback to add.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (callbacks == null) {
                // Created lazily when the first listener is added.
                callbacks = PropertyChangeRegistry()
            }
        }
        callbacks!!.add(callback)
    }


    /**
     * Removes an observer from receiving notifications.
     *
     * @param callback The callback to remove.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            callbacks ?: return
        }.remove(callback)
    }

    override fun createRepository(): R {
        // Unchecked cast. It is valid only when R is BRRepository itself.
        return BRRepository() as R
    }

    override fun requireView(): AdapterProvider<*> {
        return view as AdapterProvider<*>
    }

    override fun onStop() {}

    abstract val apiFunc: suspend () -> ApiResult<*>
}
