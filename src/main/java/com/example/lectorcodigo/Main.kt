/*
 * Scans codes from camera frames in a desktop Compose window. ScannerScreen polls Camera.capture()
 * every 300 ms, runs each frame through decode, and passes the first text ZXing reads to onResult;
 * ResultScreen shows that text, offers to open http(s) links through the composition's UriHandler,
 * and returns via onClose.
 */
package com.example.lectorcodigo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.awt.image.BufferedImage
import kotlinx.coroutines.delay

enum class AppScreen { WELCOME, SCANNER, RESULT }

fun main() = application {
    Window(::exitApplication, title = "LectorCodigo") { AppContent.root() }
}

@Composable
fun WelcomeScreen(onStart: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Button(onStart, content = AppContent.scanButtonLabel)
    }
}

fun decode(image: BufferedImage): String? {
    // Packed ARGB ints, row by row with stride equal to the width; a 640x480 frame gives 307200
    // values.
    val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
    val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
    return try {
        MultiFormatReader().decode(bitmap).text
    } catch (e: NotFoundException) {
        null
    }
}

@Composable
fun ScannerScreen(onResult: (String) -> Unit) {
    // Keyed on Unit: starts once on entering composition, cancelled on leaving, which stops the
    // polling.
    LaunchedEffect(Unit) {
        var text: String? = null
        // A missing frame and an unreadable one both leave text null; the first capture happens
        // after 300 ms.
        while (text == null) {
            delay(300)
            text = Camera.capture()?.let(::decode)
        }
        onResult(text)
    }
    Box(Modifier.fillMaxSize()) {
        Card(Modifier.align(Alignment.BottomCenter).padding(32.dp), content = AppContent.scanHint)
    }
}

@Composable
fun ResultScreen(result: String, onClose: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    Column(
        Modifier.fillMaxSize(),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally
    ) {
        Text(result, color = Color.White)
        if (result.startsWith("http://") || result.startsWith("https://")) {
            Button({ uriHandler.openUri(result) }, content = AppContent.openLinkButtonLabel)
        }
        OutlinedButton(onClose, content = AppContent.closeButtonLabel)
    }
}
