package com.jl.music.platform.data

import android.content.Context
import android.net.Uri
import com.jl.music.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.ServerSocket
import java.net.URL

/** AegisAccount against stubs/AccountService.java; each test uses its own accounts. */
@RunWith(RobolectricTestRunner::class)
class AegisAccountTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val base = StandIns.use(context, "AccountService", "account")

    /** A new captcha and its answer, read through the stand-in's test-only call. */
    private fun captcha(purpose: String): Pair<String, String> {
        val id = runBlocking { AegisAccount.fetchCaptcha(purpose) }.captchaId
        return id to URL("$base/test/captcha?id=$id").readText()
    }

    private fun register(account: String): AegisAccount.Session {
        val (id, answer) = captcha("register")
        return runBlocking { AegisAccount.register(context, account, "secret1", "昵称$account", id, answer) }
    }

    /**
     * Runs block and returns what it threw, cast to ApiException. The test fails if block returns
     * normally or throws another type.
     */
    private fun failure(block: suspend () -> Unit): AegisAccount.ApiException =
        runCatching { runBlocking { block() } }.exceptionOrNull() as AegisAccount.ApiException

    @Test
    fun registerLogoutAndLoginKeepTheSession() {
        assertEquals("昵称tester", register("tester").nickname)
        assertEquals("昵称tester", AegisAccount.loadSession(context)!!.nickname)
        runBlocking { AegisAccount.logout(context) }
        assertNull(AegisAccount.loadSession(context))
        val (id, answer) = captcha("login")
        val session = runBlocking { AegisAccount.login(context, "tester", "secret1", id, answer) }
        assertEquals("tester", session.account)
        assertEquals(session.accessToken, AegisAccount.loadSession(context)!!.accessToken)
    }

    @Test
    fun aWrongPasswordOrCaptchaGivesTheServiceMessageAndSavesNothing() {
        register("wrong")
        runBlocking { AegisAccount.logout(context) }
        val (id, answer) = captcha("login")
        assertEquals("账号或密码错误", failure { AegisAccount.login(context, "wrong", "nope123", id, answer) }.message)
        // The captcha was used up by that try.
        assertEquals("验证码已失效，请换一张", failure { AegisAccount.login(context, "wrong", "secret1", id, answer) }.message)
        val (id2, _) = captcha("login")
        // A fresh id with a wrong answer, sent with the correct password, so only the captcha can
        // fail here.
        assertEquals("验证码错误", failure { AegisAccount.login(context, "wrong", "secret1", id2, "x") }.message)
        assertNull(AegisAccount.loadSession(context))
    }

    @Test
    fun tooManyFailedLoginsGetTheRateLimitAnswer() {
        register("busy")
        // Captcha id x is unknown, so every try fails. The first five are not rate-limited; the
        // sixth is.
        repeat(5) { assertFalse(failure { AegisAccount.login(context, "busy", "secret1", "x", "0") }.isRateLimited) }
        assertTrue(failure { AegisAccount.login(context, "busy", "secret1", "x", "0") }.isRateLimited)
    }

    @Test
    fun refreshSavesTheProfileKeepsItOfflineAndClearsItForABadToken() {
        val session = register("fresh")
        assertEquals(session, runBlocking { AegisAccount.refreshProfile(context) })
        // Binding port 0 and closing the socket leaves a port that nothing listens on. The refresh
        // then cannot connect: it returns null and keeps the saved session.
        val closed = ServerSocket(0).use { it.localPort }
        context.getSharedPreferences("service_endpoints", 0).edit().putString("account", "http://127.0.0.1:$closed").commit()
        assertNull(runBlocking { AegisAccount.refreshProfile(context) })
        assertNotNull(AegisAccount.loadSession(context))
        StandIns.use(context, "AccountService", "account")
        context.getSharedPreferences("jialing_aegis", 0).edit().putString("access_token", "expired").commit()
        assertNull(runBlocking { AegisAccount.refreshProfile(context) })
        assertNull(AegisAccount.loadSession(context))
    }

    @Test
    fun anUploadedAvatarIsSavedAndServed() {
        register("pic")
        val image = File(context.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val avatar = runBlocking { AegisAccount.uploadAvatar(context, Uri.fromFile(image)) }.avatar
        assertEquals(avatar, AegisAccount.loadSession(context)!!.avatar)
        assertArrayEquals(image.readBytes(), URL(AegisAccount.absoluteUrl(avatar)).readBytes())
    }

    @Test
    fun theGateAsksForALoginOnlyWhenLoggedOut() {
        // showLoginPrompt is shared state, so it is reset before each call. Each assertion then
        // sees only the effect of that call.
        LoginGuard.showLoginPrompt.value = false
        assertFalse(LoginGuard.ensureLoggedIn(context))
        assertTrue(LoginGuard.showLoginPrompt.value)
        LoginGuard.showLoginPrompt.value = false
        register("gate")
        assertTrue(LoginGuard.ensureLoggedIn(context))
        assertFalse(LoginGuard.showLoginPrompt.value)
    }
}
