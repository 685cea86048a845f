/*
 * Checks BRepository's request wrapper and BRRepository's paging against a fake view that counts
 * login requests and records toasts. Each request runs under runBlocking as a lambda that returns
 * a Resp or throws. Status 10 comes back unchanged and asks the view for login once. A thrown
 * exception comes back as a Resp with status -12 and a message that depends on the exception. A
 * failed page leaves the page counter where it was, so the next requestMore asks for the same page
 * again.
 */
package com.torverio.base.base

import android.app.Application
import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.tencent.mmkv.MMKV
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.view.AdapterProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.SocketTimeoutException

/** The rules every request of the app rests on: login on status 10, failures as status -12, paging. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryRulesTest {

    /**
     * Fake view: login requests and toasts are counted so the tests can assert on them, and the
     * refresh and list callbacks do nothing.
     */
    private class ListView : AdapterProvider<BAdapter<String, BaseViewHolder>> {
        val list = object : BAdapter<String, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        var loginAsked = 0
        val toasts = mutableListOf<String?>()
        override var loadService: LoadService<*>? = null
        override fun context(): Context = RuntimeEnvironment.getApplication()
        override fun toast(str: String?) { toasts += str }
        override fun getStr(strId: Int) = context().getString(strId)
        override fun toLogin() { loginAsked++ }
        override fun refreshing(b: Boolean) {}
        override fun isNeedRefresh() = true
        override fun adapter() = list
        override fun onListReceive(res: ApiResult<*>) {}
    }

    private val view = ListView()

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds a successful page (status 1) with the given total. The 2 sits where
     * RespAndCookiesTest passes the page size, so two items make one full page. With total 5 that
     * means three pages: 2, 2 and 1.
     */
    private fun page(total: Int, vararg items: String) = Resp(1, "", total, 2, items.toMutableList())

    @Test
    fun statusTenAsksForLoginAndFailuresComeBackAsMinusTwelve() = runBlocking {
        val repository = BRepository()
        repository.attachView(view)

        // Status 10 is handed back to the caller as it is, and toLogin is called exactly once.
        val offline = repository.request { Resp<Any>(10, "请登录") }
        assertEquals(10, offline.code())
        assertEquals(1, view.loginAsked)

        val timedOut: Resp<*> = repository.request { throw SocketTimeoutException() }
        assertEquals(-12, timedOut.code())
        assertEquals("请求超时，请重新尝试！", timedOut.msg())
        // An IOException that is not a timeout gets the generic busy message instead of the
        // timeout one.
        val failed: Resp<*> = repository.request(withDialog = false) { throw IOException("reset") }
        assertEquals("系统繁忙，请重新尝试！", failed.msg())
        // Still 1, because neither failure asked for login.
        assertEquals(1, view.loginAsked)
    }

    @Test
    fun firstPageReplacesNextAppendsAndAFailedPageIsAskedAgain() = runBlocking {
        val repository = BRRepository()
        repository.attachView(view)
        // The pre-filled "old" item shows that the first page replaces the list instead of
        // appending to it.
        view.list.setList(listOf("old"))
        // A var holding a lambda, so each step can swap the server's answer while the repository
        // keeps calling the block it was given in requestFirstPage.
        var answer: suspend () -> ApiResult<*> = { page(5, "a", "b") }

        repository.requestFirstPage(false) { answer() }
        assertEquals(listOf("a", "b"), view.list.data)

        answer = { page(5, "c", "d") }
        repository.requestMore()
        assertEquals(listOf("a", "b", "c", "d"), view.list.data)
        // Two pages of 2 are loaded out of a total of 5, so 4 items are in the list and the page
        // counter is 2.
        assertEquals(2, repository.page)

        answer = { throw IOException("reset") }
        assertEquals(-12, repository.requestMore().code())
        // The failed third page does not advance the counter, so the retry below asks for page 3
        // again.
        assertEquals(2, repository.page)

        answer = { page(5, "e") }
        repository.requestMore()
        // The retried page 3 succeeds, and all 5 of the 5 items are now loaded.
        assertEquals(3, repository.page)
        assertEquals(listOf("a", "b", "c", "d", "e"), view.list.data)
        // No step raised a toast, not even the failed page.
        assertTrue(view.toasts.isEmpty())
    }
}
