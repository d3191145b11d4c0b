package com.welrozo.tv.player.app

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import com.dorrivex.baselibrary.validation.SPUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command: starts the stand-in server, launches an activity the way Android would
 * (-Dstart.activity, default the launcher; extras as -Dstart.extras=key=value,key=value), lets the
 * requests finish and saves a screenshot of the screen under target/screenshots/.
 * The guide of a first launch is passed unless -Dstart.firstLaunch=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        TestServer.use()
        if (System.getProperty("start.firstLaunch") != "true") SPUtil.setFirstLaunch(false)
        val name = System.getProperty("start.activity") ?: "com.welrozo.tv.player.app.ui.activity.MainActivity"
        val intent = Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), name))
        System.getProperty("start.extras")?.split(",")?.filter { "=" in it }?.forEach {
            intent.putExtra(it.substringBefore("="), it.substringAfter("="))
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>, intent).setup()
        idle(3000)
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/${name.substringAfterLast('.')}.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
        assertTrue(file.length() > 0)
    }
}
