/*
 * Drives the whole app through AppContent.root() with a UriHandler that records opened URIs
 * instead of launching them. Each scan points the camera system property at a stub image, which
 * Camera.capture() reads on its next poll.
 */
package com.example.lectorcodigo

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.*
import org.junit.Test
import org.junit.Assert.assertEquals

class MainTest {
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun scansOpensLinksAndCloses() = runComposeUiTest {
        val opened = mutableListOf<String>()
        val handler = object : UriHandler {
            override fun openUri(uri: String) { opened += uri }
        }
        fun scan(frame: String) {
            System.setProperty("camera", "stubs/camera/$frame")
            onNodeWithText("ESCANEAR AHORA").performClick()
        }
        setContent {
            CompositionLocalProvider(LocalUriHandler provides handler) {
                AppContent.root()
            }
        }
        scan("blank.png")
        // A blank frame decodes nothing, so after about three polls the scanner is still on
        // screen.
        mainClock.advanceTimeBy(1000)
        onNodeWithText("Enfoca el código").assertExists()

        // Changing the property mid-scan is enough; the running loop picks up the new frame
        // without another click.
        System.setProperty("camera", "stubs/camera/hola.png")
        waitUntilExactlyOneExists(hasText("hola"))
        onNodeWithText("ABRIR ENLACE").assertDoesNotExist()
        onNodeWithText("CERRAR").performClick()

        scan("link.png")
        waitUntilExactlyOneExists(hasText("https://example.com/a"))
        onNodeWithText("ABRIR ENLACE").performClick()
        assertEquals(listOf("https://example.com/a"), opened)
    }
}
