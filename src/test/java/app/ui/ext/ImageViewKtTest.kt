/*
 * Checks that ImageView.loadUri decodes a PNG file from the cache directory and sets it as the
 * view's drawable.
 */
package app.ui.ext

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes Bitmap compress and decode produce real pixels instead of shadow
 * objects.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewKtTest {

    @Test
    fun loadUriPutsTheDecodedImageIntoTheView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "thumb.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The loader needs the view in a window, with a size.
        val view = ImageView(activity).also { activity.setContentView(it) }
        // The view gets a real 8×8 size to match the bitmap written above.
        view.layout(0, 0, 8, 8)

        view.loadUri(file.toURI().toString())

        // Loading finishes asynchronously, so the loop runs pending main-looper work and sleeps 20
        // ms between checks, giving up after 100 tries (about two seconds).
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.drawable != null) break
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
    }
}
