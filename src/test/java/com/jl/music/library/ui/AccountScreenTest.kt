package com.jl.music.library.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The account page (MainScreen's AccountScreen) against stubs/AccountService.java. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val base = StandIns.use(context, "AccountService", "account")
    private val opened = mutableListOf<ActivityController<ComponentActivity>>()
    private lateinit var activity: ComponentActivity

    /** Opens the page and waits until its captcha image (logged out) or its logout button shows. */
    private fun open(): Ui {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { opened += it }.get()
        activity.setContent { AppTheme(activity, false) { AccountScreen(onBack = {}) } }
        return Ui(activity).apply { await { has("验证码，点击换一张") || has("退出登录") } }
    }

    /**
     * Closes the pages and lets the calls still running end on the main looper, which is cleared
     * between tests: a lost dispatch there would stall Compose in the next test.
     */
    @After
    fun closePages() {
        opened.forEach { it.pause().stop().destroy() }
        repeat(15) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    /** Id and answer of the newest captcha the stand-in gave, i.e. the one the page shows. */
    private fun captcha(): List<String> = URL("$base/test/captcha/last").readText().split(" ")

    /** Waits for a captcha other than [old] to be shown. */
    private fun Ui.newCaptcha(old: String): List<String> {
        await { captcha()[0] != old && has("验证码，点击换一张") }
        return captcha()
    }

    /** Clicks the submit button: the last node showing [label] ("登录" is also the mode chip). */
    private fun Ui.submit(label: String) {
        nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun registered(account: String) {
        val id = runBlocking { AegisAccount.fetchCaptcha("register") }.captchaId
        val answer = URL("$base/test/captcha?id=$id").readText()
        runBlocking { AegisAccount.register(context, account, "secret1", "昵称$account", id, answer) }
    }

    @Test
    fun registerThenLogOutKeepsTheAccountInTheField() {
        val ui = open()
        val loginCaptcha = captcha()[0]
        ui.click("注册", exact = true)
        val (id, answer) = ui.newCaptcha(loginCaptcha)
        ui.type("账号", "pagetester")
        ui.type("密码", "secret1")
        assertFalse(ui.texts().toString(), ui.has("secret1")) // the password shows masked
        ui.type("昵称", "小测")
        ui.type("验证码", answer)
        ui.submit("注册并登录")
        // The toast comes at the end of the submit; a frame later the logout button is enabled.
        ui.await { ShadowToast.getTextOfLatestToast() == "注册成功" }
        ui.idle(100)
        assertTrue(ui.has("退出登录") && ui.has("pagetester"))
        assertEquals("小测", AegisAccount.loadSession(context)!!.nickname)

        ui.click("退出登录")
        ui.await { ShadowToast.getTextOfLatestToast() == "已退出登录" }
        ui.newCaptcha(id)
        assertEquals(null, AegisAccount.loadSession(context))
        assertTrue(ui.texts().contains("pagetester"))
    }

    @Test
    fun aWrongPasswordShowsTheMessageAndANewCaptchaThenTheRightOneLogsIn() {
        registered("pagewrong")
        runBlocking { AegisAccount.logout(context) }
        val ui = open()
        ui.type("账号", "pagewrong")
        ui.type("密码", "nope123")
        ui.type("验证码", captcha()[1])
        val shown = captcha()[0]
        ui.submit("登录")
        ui.await { ui.has("账号或密码错误") }
        val afterFailure = ui.newCaptcha(shown)[0]
        // Tapping the image loads another one.
        ui.click("验证码，点击换一张")
        val (_, answer) = ui.newCaptcha(afterFailure)
        ui.type("密码", "secret1")
        ui.type("验证码", answer)
        ui.submit("登录")
        ui.await { ShadowToast.getTextOfLatestToast() == "登录成功" }
        ui.idle(100)
        assertTrue(ui.has("退出登录"))
        assertEquals("pagewrong", AegisAccount.loadSession(context)!!.account)
    }

    @Test
    fun theRateLimitAnswerStartsACountdownOnTheButton() {
        registered("pagebusy")
        runBlocking { AegisAccount.logout(context) }
        repeat(5) { runCatching { runBlocking { AegisAccount.login(context, "pagebusy", "secret1", "x", "0") } } }
        val ui = open()
        ui.type("账号", "pagebusy")
        ui.type("密码", "secret1")
        ui.type("验证码", captcha()[1])
        ui.submit("登录")
        ui.await { ui.has("请求被风控拦截，等 30 秒再试") && ui.has("请稍后再试（30s）") }
        ui.await(5_000) { ui.has("请稍后再试（29s）") }
    }

    @Test
    fun theSessionIsKeptAndRefreshedFromTheServiceWhenThePageOpens() {
        registered("pagekept")
        val prefs = context.getSharedPreferences("jialing_aegis", 0)
        prefs.edit().putString("nickname", "旧昵称").commit()
        val ui = open()
        assertTrue(ui.has("pagekept"))
        ui.await { AegisAccount.loadSession(context)!!.nickname == "昵称pagekept" }
        // A token the service no longer knows ends the session: the page shows the login form.
        prefs.edit().putString("access_token", "expired").commit()
        val again = open()
        again.await { again.has("验证码，点击换一张") }
        assertEquals(null, AegisAccount.loadSession(context))
    }

    @Test
    fun aPickedImageBecomesTheAvatar() {
        registered("pagepic")
        val ui = open()
        ui.click("更换头像")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val image = File(context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        ui.await { ShadowToast.getTextOfLatestToast() == "头像已更新" }
        val avatar = AegisAccount.loadSession(context)!!.avatar
        assertNotEquals("", avatar)
        assertTrue(URL(AegisAccount.absoluteUrl(avatar)).readBytes().contentEquals(image.readBytes()))
    }
}
