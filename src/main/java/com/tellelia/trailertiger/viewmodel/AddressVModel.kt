/*
 * Backs an address list: apiFunc fetches one page of addresses for the current type and search
 * input. Call setParams first, because type and fragment stay null until it runs. Picking an
 * address ends the host activity and returns that address as its result, while startAddressAdd
 * opens the add screen for a result.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.tellelia.trailertiger.activity.AddressAddActivity
import com.tellelia.trailertiger.fragment.AddressFragment
import com.tellelia.trailertiger.model.AddressBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult

class AddressVModel(application: Application) : InputViewModel(application) {
    var type: String? = null
        private set
    private var fragment: AddressFragment? = null
    fun setParams(type: String, fragment: AddressFragment) {
        this.type = type
        this.fragment = fragment
    }

    fun finishWithAddress(item: AddressBean) {
        val intent = Intent()
        // The repository context must be an Activity or this cast throws. The caller reads the
        // chosen address from the "item" extra with RESULT_OK.
        val activity = repository.context as Activity
        val bundle = Bundle()
        bundle.putSerializable("item", item)
        intent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun startAddressAdd(addr_id: String) {
        val bundle = BundleBuilder.obtain()
        bundle.putString("type", type)
        bundle.putString("addr_id", addr_id)
        // Launches from the fragment given to setParams with request code 10086. Whatever handles
        // the result must check for that same code.
        ActivityNavigator.startFragmentForResult(
            fragment,
            AddressAddActivity::class.java,
            bundle.bundle,
            10086
        )

    }

    override val apiFunc: suspend () -> ApiResult<*> get() = {
        ApiServiceHolder.apiService.addressList(type, input, repository.page)
    }
}
