package com.tellelia.trailertiger.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun clickText(v: View, text: String) {
        var x: View? = find(v, text)!!
        while (x != null && !x.hasOnClickListeners()) x = x.parent as? View
        x!!.performClick()
    }

    @Test
    fun explore() {
        AppHost.loginAs(AppHost.DRIVER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(1000)
        println("MAIN: " + AppHost.texts(main))
        clickText(main.window.decorView, "我的钱包")
        val wallet = AppHost.next(MyWalletActivity::class.java)
        println("WALLET: " + AppHost.texts(wallet))
        println("DBG amount=" + wallet.vm.amountLiveData.value + " head vm=" + wallet.headBinding!!.viewModel + " headerParent=" + wallet.headBinding!!.root.parent + " rvchildren=" + wallet.findViewById<ViewGroup>(R.id.recycler_view).childCount + " items=" + wallet.adapter().data.size + " right=" + wallet.titleBar()?.getTvRight()?.text + " vis=" + wallet.titleBar()?.getTvRight()?.visibility)
        ShadowLog.getLogs().filter { it.type >= 5 }.takeLast(30).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
        val head = (wallet.headBinding!!.root as ViewGroup).getChildAt(0) as ViewGroup
        head.getChildAt(2).performClick()
        val recharge = AppHost.next(RechargeActivity::class.java)
        println("RECHARGE: " + AppHost.texts(recharge))
        recharge.findViewById<View>(R.id.but_submit).performClick()
        println("TOAST: " + ShadowToast.getTextOfLatestToast())
        val rv = recharge.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_money)
        println("RV " + rv.childCount)
        rv.findViewHolderForAdapterPosition(5)?.itemView?.performClick()
        println("RECHARGE2: " + AppHost.texts(recharge))
        recharge.findViewById<View>(R.id.agree_image).performClick()
        recharge.findViewById<View>(R.id.but_submit).performClick()
        println("TOAST: " + ShadowToast.getTextOfLatestToast())
        recharge.findViewById<View>(R.id.agree_image).performClick()
        recharge.findViewById<View>(R.id.but_submit).performClick()
        AppHost.settle(3000)
        println("TOAST: " + ShadowToast.getTextOfLatestToast() + " " + recharge.isFinishing)
        recharge.finish()
        head.getChildAt(4).performClick()
        val bond = AppHost.next(BondActivity::class.java)
        println("BOND: " + AppHost.texts(bond))
        bond.findViewById<View>(R.id.transfer_button).performClick()
        AppHost.settle(300)
        println("POPUP: " + AppHost.popupTexts())
        head.getChildAt(1).performClick()
        val wd = AppHost.next(WithdrawalActivity::class.java)
        println("WITHDRAW: " + AppHost.texts(wd))
        wallet.titleBar()!!.getTvRight()!!.performClick()
        val bank = AppHost.next(BankActivity::class.java)
        println("BANK: " + AppHost.texts(bank))
        ShadowLog.getLogs().filter { it.type >= 5 }.takeLast(30).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
    }
}
