/*
 * Checks the wallet opened from the drawer and the recharge, deposit, bank card and withdrawal
 * screens reached from it. Data is usually seeded through AppHost.api as a customer, and balance()
 * reads the balance before and after, so every change is checked as a difference. The header tiles
 * are reached by child index, and confirmation popups by the latest popup window. The pay app's
 * part of a recharge is played by posting PAY_COMPLETE on RxBus.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.hinted
import com.tellelia.trailertiger.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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

    @After
    fun tearDown() = AppHost.closeAll()

    /** The home screen's drawer item "我的钱包", tapped. */
    private fun wallet(): MyWalletActivity {
        val main = AppHost.open(MainActivity::class.java)
        AppHost.tap(AppHost.openDrawer(main), "我的钱包")
        return AppHost.follow(MyWalletActivity::class.java)
    }

    /** The wallet header's tiles: 1 withdraw, 2 recharge, 4 deposit. */
    private fun tile(wallet: MyWalletActivity, index: Int) =
        ((wallet.headBinding!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index).performClick()

    /**
     * Waits for the popup to show, taps its 确定, then waits for the request that follows.
     */
    private fun confirmPopup() {
        AppHost.settle(300)
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "确定")
        AppHost.settle(500)
    }

    @Test
    fun theWalletShowsTheBalanceAndPagesTheBills() {
        AppHost.loginAs(AppHost.CUSTOMER)
        // Eleven orders, each paid with money_type 1, add bills to the account.
        repeat(11) {
            val id = AppHost.api("api/order/orderEdit", "type_id" to "1", "start_lat" to "39.9", "start_lng" to "116.4", "end_lat" to "39.95", "end_lng" to "116.45")["datas"].asJsonObject["order_id"].asString
            AppHost.api("api/order/orderPay", "order_id" to id, "pay_type" to "3", "money_type" to "1", "pay_pwd" to "123456")
        }
        // The server's total bill count, used to bound what paging can load.
        val bills = AppHost.api("api/amount/amountList", "p" to "1")["total"].asInt
        val wallet = wallet()
        assertTrue(AppHost.texts(wallet).containsAll(listOf("我的银行卡", "%.2f".format(balance()))))
        val list = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(1)
        AppHost.settle(300)
        assertTrue(AppHost.texts(wallet).contains("订单支付"))
        // The first page holds 10 bills.
        assertEquals(10, wallet.adapter().data.size)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.settle(800)
        // Scrolling to the end loads one more page, so at most 20: with 25 bills, 20 are shown;
        // with 15, all 15.
        assertEquals(minOf(bills, 20), wallet.adapter().data.size)
    }

    @Test
    fun aRechargeTakesAPresetAmountAndTheAgreementAndEndsUnpaidWithoutThePayApp() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val before = balance()
        tile(wallet(), 2)
        val recharge = AppHost.follow(RechargeActivity::class.java)
        recharge.findViewById<View>(R.id.but_submit).performClick()
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast())
        // The preset at position 5 fills the amount with 100.
        recharge.findViewById<RecyclerView>(R.id.recycler_money).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        AppHost.settle(300)
        assertEquals("100", recharge.findViewById<EditText>(R.id.et_amount).text.toString())
        AppHost.press(recharge.window.decorView, "同意") // the mark, by its word on it
        recharge.findViewById<View>(R.id.but_submit).performClick()
        // After pressing the word 同意, submit still asks for the agreement; the agree_image click
        // that follows is what clears the check.
        assertEquals("请勾选《充值协议》", ShadowToast.getTextOfLatestToast())
        recharge.findViewById<View>(R.id.agree_image).performClick()

        recharge.findViewById<View>(R.id.but_submit).performClick()
        settleUntilToast("支付失败")
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // Payment fails without the pay app, the screen stays open and the balance is unchanged.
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
        tile(wallet(), 4)
        val bond = AppHost.follow(BondActivity::class.java)
        // A customer starts with a deposit of 0.00.
        assertTrue(AppHost.texts(bond).contains("0.00"))
        bond.findViewById<View>(R.id.recharge_button).performClick()
        val recharge = AppHost.follow(RechargeActivity::class.java)
        // The recharge form shows the current balance.
        assertTrue(AppHost.texts(recharge).contains("%.2f".format(before)))
        recharge.findViewById<EditText>(R.id.et_amount).setText("50")
        // Chooses paying from the balance, as the balance drop of 50 below shows.
        recharge.findViewById<View>(R.id.balance_layout).performClick()
        // the deposit form scrolled to its end: 充值 stands whole on the 320x470 dp screen
        val submit = recharge.findViewById<View>(R.id.but_submit).also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        val at = IntArray(2).also { submit.getLocationInWindow(it) }
        // The button must be at least its minimum height, and its bottom must lie inside the
        // window.
        assertTrue(submit.height >= submit.minimumHeight && at[1] + submit.height <= recharge.window.decorView.height)
        submit.performClick()
        AppHost.settle(300)
        typePayPassword("123456")
        assertTrue(recharge.isFinishing)
        assertEquals(before - 50, balance(), 0.001)
        // Texts 2 to 4 of the deposit screen: the amount, the bill's title and the amount again.
        assertEquals(listOf("50.00", "缴纳保证金", "50.00"), AppHost.texts(bond).subList(2, 5))

        bond.findViewById<View>(R.id.transfer_button).performClick()
        confirmPopup()
        assertTrue(bond.isFinishing)
        // Moving the deposit back finishes the screen with RESULT_OK, restores the balance and
        // sets pay_deposit to 0.00.
        assertEquals(Activity.RESULT_OK, shadowOf(bond).resultCode)
        assertEquals(before, balance(), 0.001)
        assertEquals("0.00", AppHost.api("api/amount/amountCount")["datas"].asJsonObject["pay_deposit"].asString)
    }

    @Test
    fun aDepositOfZeroIsNotMovedToTheBalance() {
        AppHost.newAccount("1")
        tile(wallet(), 4)
        val bond = AppHost.follow(BondActivity::class.java)
        bond.findViewById<View>(R.id.transfer_button).performClick()
        confirmPopup()
        // With nothing deposited, the move is refused by toast and the screen stays.
        assertEquals("保证金为0不能转入余额", ShadowToast.getTextOfLatestToast())
        assertFalse(bond.isFinishing)
    }

    @Test
    fun aBankCardIsKeptOnTheServerAndShownOnReturn() {
        AppHost.newAccount("1")
        val wallet = wallet()
        // The title bar's right text opens the bank card form.
        wallet.titleBar()!!.getTvRight()!!.performClick()
        val bank = AppHost.follow(BankActivity::class.java)
        // each field filled by its hint, in the order the checks ask for them
        for ((hint, value) in listOf("请输入真实姓名" to "李女士", "请输入银行卡号" to "6222020200001234", "请输入开户银行" to "工商银行", "请输入开户银行所在支行" to "朝阳支行")) {
            AppHost.tap(bank.window.decorView, "提交")
            // Each submit names the first empty field by a toast equal to its hint, and that hint
            // finds the field to fill.
            assertEquals(hint, ShadowToast.getTextOfLatestToast())
            AppHost.hinted(bank.window.decorView, hint).text = value
        }
        AppHost.tap(bank.window.decorView, "提交")
        AppHost.settle(300)
        assertTrue(bank.isFinishing)
        // getInfo with type 4 returns the card the server holds.
        val held = AppHost.api("api/user/getInfo", "type" to "4")["datas"].asJsonObject
        assertEquals(listOf("李女士", "6222020200001234", "工商银行", "朝阳支行"), listOf("name", "number", "bank", "kbank").map { held[it].asString })

        wallet.titleBar()!!.getTvRight()!!.performClick()
        val again = AppHost.follow(BankActivity::class.java)
        // Reopened, the form shows the edits in view order: bank, number, name, branch, which
        // differs from the order the checks ask for them.
        assertEquals(listOf("工商银行", "6222020200001234", "李女士", "朝阳支行"), AppHost.edits(again.window.decorView).map { it.text.toString() })
    }

    @Test
    fun aWithdrawalGoesToTheBoundCardAndLowersTheBalance() {
        AppHost.loginAs(AppHost.CUSTOMER)
        // The card is bound through the api, so the withdrawal screen shows its bank.
        AppHost.api("api/user/setCard", "name" to "李女士", "number" to "6222020200001234", "bank" to "工商银行", "kbank" to "朝阳支行")
        val before = balance()
        tile(wallet(), 1)
        val withdrawal = AppHost.follow(WithdrawalActivity::class.java)
        assertTrue(AppHost.texts(withdrawal).joinToString().contains("工商银行"))
        val amount = AppHost.edits(withdrawal.window.decorView).first { it.hint == "请输入提现金额" }
        AppHost.tap(withdrawal.window.decorView, "提交")
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())
        amount.setText("0.5")
        AppHost.tap(withdrawal.window.decorView, "提交")
        // An empty amount is refused first, then 0.5 as below the 1 yuan minimum.
        assertEquals("单笔不低于1元", ShadowToast.getTextOfLatestToast())
        amount.setText("10")
        AppHost.tap(withdrawal.window.decorView, "提交")
        AppHost.settle(300)
        assertTrue(withdrawal.isFinishing)
        assertEquals(before - 10, balance(), 0.001)
        // The newest bill is the withdrawal, of 10.00.
        val bill = AppHost.api("api/amount/amountList", "p" to "1")["datas"].asJsonArray[0].asJsonObject
        assertEquals("提现", bill["type"].asString)
        assertEquals("10.00", bill["money"].asString)
    }

    @Test
    fun aWithdrawalOfABareDecimalPointIsRefusedAsBelowTheMinimum() {
        AppHost.newAccount("1")
        AppHost.api("api/user/setCard", "name" to "李女士", "number" to "6222020200001234", "bank" to "工商银行", "kbank" to "朝阳支行")
        tile(wallet(), 1)
        val withdrawal = AppHost.follow(WithdrawalActivity::class.java)
        // The screen has a single edit; a lone decimal point is treated as below the minimum and
        // the screen stays open.
        AppHost.edits(withdrawal.window.decorView).single().setText(".")
        AppHost.tap(withdrawal.window.decorView, "提交")
        assertEquals("单笔不低于1元", ShadowToast.getTextOfLatestToast())
        assertFalse(withdrawal.isFinishing)
    }

    @Test
    fun aWithdrawalNeedsABoundCard() {
        AppHost.newAccount("1")
        tile(wallet(), 1)
        val withdrawal = AppHost.follow(WithdrawalActivity::class.java)
        AppHost.edits(withdrawal.window.decorView).single().setText("10")
        AppHost.tap(withdrawal.window.decorView, "提交")
        // With no card bound, a valid amount is refused by a toast asking to bind a card.
        assertEquals("请去绑定银行卡信息", ShadowToast.getTextOfLatestToast())
    }
}
