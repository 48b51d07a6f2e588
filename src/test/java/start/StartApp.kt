package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -o test -Dtest=StartApp`. Starts the backend stand-in and the
 * app (App from the manifest, MainActivity), lets the start run, writes the screen to
 * target/start/screen.png and prints the destination shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        StartRun().use { run ->
            run.launch()
            val png = run.writeScreen(File("target/start/screen.png"))
            println("START: destination shown: ${run.currentDestinationName()}")
            println("START: screen written to ${png.absolutePath}")
        }
    }
}
