package com.zenlafen.plume.presentation.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app from its launcher intent against the cloud stand-in, the way the README's start
 * command does: prints the texts of the splash screen and of the sign-in screen it then reaches,
 * and writes PNGs of them to target/start-screen.png and target/sign-in-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
    }

    @After
    fun stopCloud() {
        CloudStandIn.stop()
    }

    @Test
    fun launcherShowsTheSplashScreenThenSignIn() {
        // Resolved from the package manager, not built by hand, so the activity receives the
        // intent the launcher would send. The non-null assertion fails at once if no launcher
        // activity is declared.
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
            .addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)

        assertEquals(R.id.splashScreenFragment, navController.currentDestination?.id)
        report(activity.window.decorView, "start-screen.png")

        // The splash waits two seconds on a background timer, then hands a signed-out user to sign-in.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 100 ms for up to ten seconds and idles the main looper each round, so the
        // navigation posted after the splash delay can run. The assertion below catches a timeout.
        while (navController.currentDestination?.id != R.id.signIn && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(R.id.signIn, navController.currentDestination?.id)
        report(activity.window.decorView, "sign-in-screen.png")
    }

    private fun report(root: View, picture: String) {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A view that is invisible or gone is skipped together with its whole subtree, so only
            // text a user could see is collected.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        println("Screen texts: $texts")
        // Fails the test when the visible tree holds no non-blank text.
        assertTrue(texts.isNotEmpty())

        // coerceAtLeast(1) keeps createBitmap, which rejects a zero width or height, working when
        // the root has not been measured: a 0×0 view gives a 1×1 picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/$picture")
        // The quality argument has no effect on lossless PNG, and use closes the stream even if
        // compress throws. The target directory must already exist relative to the working
        // directory, or outputStream throws.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen picture: ${png.absolutePath}")
    }
}
