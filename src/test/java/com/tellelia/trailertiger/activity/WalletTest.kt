package com.tellelia.trailertiger.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.view.PasswordView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J45-J49: the wallet from the drawer, and recharge, deposit, bank card and withdrawal from it. */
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

    private fun inputs(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { inputs(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home screen's drawer item "我的钱包", tapped. */
    private fun wallet(): MyWalletActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(800)
        var item: View? = find(main.window.decorView, "我的钱包")
        while (!item!!.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        return AppHost.next(MyWalletActivity::class.java)
    }

    /** The wallet header's tiles: 1 withdraw, 2 recharge, 4 deposit. */
    private fun tile(wallet: MyWalletActivity, index: Int) =
        ((wallet.headBinding!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index).performClick()

    /** A new user of the server, logged in. */
    private fun newUser() {
        val answer = serverCall("api/index/siml_register", "mobile", "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0'), "type", "1")
        MMKV.defaultMMKV().putString("token", answer["datas"].asJsonObject["TOKEN"].asString)
    }

    private fun pickAmount(recharge: RechargeActivity, position: Int) {
        recharge.findViewById<RecyclerView>(R.id.recycler_money).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.settle(300)
    }

    @Test
    fun theWalletShowsTheBalanceAndPagesTheBills() {
        AppHost.loginAs(AppHost.CUSTOMER)
        repeat(11) {
            val id = serverCall("api/order/orderEdit", "type_id", "1", "start_lat", "39.9", "start_lng", "116.4", "end_lat", "39.95", "end_lng", "116.45")["datas"].asJsonObject["order_id"].asString
            serverCall("api/order/orderPay", "order_id", id, "pay_type", "3", "money_type", "1", "pay_pwd", "123456")
        }
        val bills = serverCall("api/amount/amountList", "p", "1")["total"].asInt
        val wallet = wallet()
        assertTrue(AppHost.texts(wallet).containsAll(listOf("我的银行卡", "%.2f".format(balance()))))
        val list = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(1)
        AppHost.settle(300)
        assertTrue(AppHost.texts(wallet).contains("订单支付"))
        assertEquals(10, wallet.adapter().data.size)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.settle(800)
        assertEquals(minOf(bills, 20), wallet.adapter().data.size)
    }

    @Test
    fun aRechargeTakesAPresetAmountAndTheAgreementAndEndsUnpaidWithoutThePayApp() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val before = balance()
        val wallet = wallet()
        tile(wallet, 2)
        val recharge = AppHost.next(RechargeActivity::class.java)
        recharge.findViewById<View>(R.id.but_submit).performClick()
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast())
        pickAmount(recharge, 5)
        assertEquals("100", recharge.findViewById<EditText>(R.id.et_amount).text.toString())
        recharge.findViewById<View>(R.id.agree_image).performClick()
        recharge.findViewById<View>(R.id.but_submit).performClick()
        assertEquals("请勾选《充值协议》", ShadowToast.getTextOfLatestToast())
        recharge.findViewById<View>(R.id.agree_image).performClick()

        recharge.findViewById<View>(R.id.but_submit).performClick()
        settleUntilToast("支付失败")
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(recharge.isFinishing)
        assertEquals(before, balance(), 0.001)

        // the Alipay app's part: a "9000" result, on which PayManager posts PAY_COMPLETE
        RxBus.get().post("PAY_COMPLETE", "")
        AppHost.settle(300)
        assertTrue(recharge.isFinishing)
    }

    @Test
    fun theDepositIsPaidFromTheBalanceAndMovedBack() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val before = balance()
        val wallet = wallet()
        tile(wallet, 4)
        val bond = AppHost.next(BondActivity::class.java)
        assertTrue(AppHost.texts(bond).contains("0.00"))
        bond.findViewById<View>(R.id.recharge_button).performClick()
        val recharge = AppHost.next(RechargeActivity::class.java)
        assertTrue(AppHost.texts(recharge).contains("%.2f".format(before)))
        recharge.findViewById<EditText>(R.id.et_amount).setText("50")
        recharge.findViewById<View>(R.id.balance_layout).performClick()
        recharge.findViewById<View>(R.id.but_submit).performClick()
        AppHost.settle(300)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<PasswordView>(R.id.ppet).setText("123456")
        AppHost.settle(800)
        assertTrue(recharge.isFinishing)
        assertEquals(before - 50, balance(), 0.001)
        assertTrue(AppHost.texts(bond).containsAll(listOf("50.00", "缴纳保证金")))

        bond.findViewById<View>(R.id.transfer_button).performClick()
        AppHost.settle(300)
        find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "确定")!!.performClick()
        AppHost.settle(800)
        assertTrue(bond.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(bond).resultCode)
        assertEquals(before, balance(), 0.001)
        assertEquals("0.00", serverCall("api/amount/amountCount")["datas"].asJsonObject["pay_deposit"].asString)
    }

    @Test
    fun aDepositOfZeroIsNotMovedToTheBalance() {
        newUser()
        tile(wallet(), 4)
        val bond = AppHost.next(BondActivity::class.java)
        bond.findViewById<View>(R.id.transfer_button).performClick()
        AppHost.settle(300)
        find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "确定")!!.performClick()
        AppHost.settle(300)
        assertEquals("保证金为0不能转入余额", ShadowToast.getTextOfLatestToast())
        assertFalse(bond.isFinishing)
    }

    @Test
    fun aBankCardIsKeptOnTheServerAndShownOnReturn() {
        newUser()
        val wallet = wallet()
        wallet.titleBar()!!.getTvRight()!!.performClick()
        val bank = AppHost.next(BankActivity::class.java)
        val (bankName, number, name, branch) = inputs(bank.window.decorView)
        val submit = find(bank.window.decorView, "提交")!!
        for ((input, message) in listOf(name to "请输入真实姓名", number to "请输入银行卡号", bankName to "请输入开户银行", branch to "请输入开户银行所在支行")) {
            submit.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            input.setText(message.substring(3))
        }
        submit.performClick()
        AppHost.settle(500)
        assertTrue(bank.isFinishing)
        assertEquals("银行卡号", serverCall("api/user/getInfo", "type", "4")["datas"].asJsonObject["number"].asString)

        wallet.titleBar()!!.getTvRight()!!.performClick()
        val again = AppHost.next(BankActivity::class.java)
        assertEquals(listOf("开户银行", "银行卡号", "真实姓名", "开户银行所在支行"), inputs(again.window.decorView).map { it.text.toString() })
    }

    @Test
    fun aWithdrawalGoesToTheBoundCardAndLowersTheBalance() {
        AppHost.loginAs(AppHost.CUSTOMER)
        serverCall("api/user/setCard", "name", "李女士", "number", "6222020200001234", "bank", "工商银行", "kbank", "朝阳支行")
        val before = balance()
        val wallet = wallet()
        tile(wallet, 1)
        val withdrawal = AppHost.next(WithdrawalActivity::class.java)
        assertTrue(AppHost.texts(withdrawal).joinToString().contains("工商银行"))
        val amount = inputs(withdrawal.window.decorView).single()
        val submit = find(withdrawal.window.decorView, "提交")!!
        submit.performClick()
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())
        amount.setText("0.5")
        submit.performClick()
        assertEquals("单笔不低于1元", ShadowToast.getTextOfLatestToast())
        amount.setText("10")
        submit.performClick()
        AppHost.settle(500)
        assertTrue(withdrawal.isFinishing)
        assertEquals(before - 10, balance(), 0.001)
        val bill = serverCall("api/amount/amountList", "p", "1")["datas"].asJsonArray[0].asJsonObject
        assertEquals("提现", bill["type"].asString)
        assertEquals("10.00", bill["money"].asString)
    }

    @Test
    fun aWithdrawalNeedsABoundCard() {
        newUser()
        tile(wallet(), 1)
        val withdrawal = AppHost.next(WithdrawalActivity::class.java)
        inputs(withdrawal.window.decorView).single().setText("10")
        find(withdrawal.window.decorView, "提交")!!.performClick()
        assertEquals("请去绑定银行卡信息", ShadowToast.getTextOfLatestToast())
    }
}
