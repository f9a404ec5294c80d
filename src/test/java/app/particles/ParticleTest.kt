/*
 * Checks how a Particle is placed, sized and drawn from a seeded RangeRandom, and how drawables
 * become bitmaps. The Canvas subclass records only the last circle or bitmap drawn, so each
 * assertion reads the shape used and its size.
 */
package app.particles

import android.graphics.*
import android.graphics.drawable.*
import app.util.RangeRandom
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.util.Random
import kotlin.math.*

@RunWith(RobolectricTestRunner::class)
class ParticleTest {
    private var drawn = ""
    private val canvas = object : Canvas() {
        override fun drawCircle(x: Float, y: Float, r: Float, p: Paint) { drawn = "circle $r" }
        override fun drawBitmap(b: Bitmap, x: Float, y: Float, p: Paint?) { drawn = "bitmap ${b.width}" }
    }
    private fun bitmap() = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    /** 200 x 400 px, alpha 10..19, angle 30, radius 2..6, speed 1..3. */
    private fun particle(seed: Long, bitmap: Bitmap? = null, startInside: Boolean = false) =
        Particle(RangeRandom(Random(seed)), Particle.ParticleConfig(200, 400, bitmap, 10, 20, 30, 2, 6, 1, 3, true, startInside))

    @Test
    fun resetsWithinConfigAboveTheTopAndDrawsCircles() {
        // 51 fixed seeds cover a spread of random draws while staying repeatable.
        for (seed in 0L..50L) {
            val p = particle(seed)
            assertTrue(p.radius in 2..6 && p.alpha in 10..19 && p.x >= 0 && p.x < 200)
            // Without startInside, y lies in [-400 - radius, -radius), so every start is above the
            // top edge by at least the radius.
            assertTrue(p.y >= -400 - p.radius && p.y < -p.radius)
            // Speed grows linearly from 1 at radius 2 to 3 at radius 6; radius 4 gives 1 + 2 / 2 =
            // 2.
            assertEquals(1 + (p.radius - 2) / 2.0, hypot(p.velocityX, p.velocityY), 1e-9)
            // atan2(vx, vy) measures the angle from straight down, so the direction stays within
            // 30 degrees of it.
            assertTrue(abs(Math.toDegrees(atan2(p.velocityX, p.velocityY))) < 30)
            p.draw(canvas)
            assertEquals("circle ${p.radius.toFloat()}", drawn)
        }
    }

    @Test
    fun startInsideBitmapsAndVisibility() {
        val p = particle(1, bitmap(), true)
        assertTrue(p.y >= 0 && p.y < 400)
        p.draw(canvas)
        // The 10 px bitmap is drawn at a width equal to the radius, as the recorded width shows.
        assertEquals("bitmap ${p.radius}", drawn)
        p.reset(-5.0)
        assertTrue(p.y == -5.0 && p.isVisible())
        p.started = false
        // Not started and above the top, it is hidden; moving it to y = 10 makes it visible again.
        assertFalse(p.isVisible())
        p.y = 10.0
        assertTrue(p.isVisible())
    }

    @Test
    fun toBitmapKeepsBitmapsRastersVectors() {
        val context = RuntimeEnvironment.getApplication()
        val bitmap = bitmap()
        // A BitmapDrawable hands back its own bitmap, the same object.
        assertSame(bitmap, BitmapDrawable(context.resources, bitmap).toBitmap())
        val vector = context.getDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material)!!
        assertEquals(vector.intrinsicWidth, vector.toBitmap().width)
        // A ColorDrawable has no intrinsic size, so there is no bitmap size to use and the
        // conversion is refused.
        assertThrows(IllegalArgumentException::class.java) { ColorDrawable().toBitmap() }
    }
}
