/*
 * Holds the Compose UI for a code-reader app. `root` wraps `screenSwitcher` in the app theme. The
 * switcher keeps the current screen and the last scanned text in remembered state. Each screen
 * gets a callback that changes that state, so control moves welcome → scanner → result → welcome.
 * The remaining members are reusable button labels and a scan hint, written as composable lambdas
 * with row or column receivers.
 */
package com.example.lectorcodigo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.lectorcodigo.ui.theme.LectorCodigoTheme

internal object AppContent {
    /**
     * Both state values use plain `remember`, so they live only as long as this composition and
     * are not restored after the activity is recreated.
     */
    val screenSwitcher: @Composable () -> Unit = {
        var currentScreen by remember { mutableStateOf(AppScreen.WELCOME) }
        var scannedResult by remember { mutableStateOf("") }
        Surface(modifier = Modifier.fillMaxSize(), color = Color.Black) {
            Box(modifier = Modifier.fillMaxSize()) {
                when (currentScreen) {
                    AppScreen.WELCOME -> WelcomeScreen({ currentScreen = AppScreen.SCANNER })
                    AppScreen.SCANNER -> ScannerScreen({ result ->
                        scannedResult = result
                        currentScreen = AppScreen.RESULT
                    })
                    // Going back to WELCOME keeps the old `scannedResult`; the next scan
                    // overwrites it.
                    AppScreen.RESULT -> ResultScreen(scannedResult, { currentScreen = AppScreen.WELCOME })
                }
                // This text is declared after the `when` inside the same `Box`, so it is drawn on
                // top of whichever screen is showing, anchored to the top-left corner.
                Text(
                    "By Jandro",
                    modifier = Modifier.align(Alignment.TopStart).padding(16.dp, 16.dp, 0.dp, 0.dp),
                    color = Color(0xFFFF6D00),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
    /**
     * The `RowScope` receiver lets these labels be passed as the content slot of row-based
     * components such as buttons.
     */
    val scanButtonLabel: @Composable RowScope.() -> Unit = {
        Text("ESCANEAR AHORA", fontSize = 20.sp, fontWeight = FontWeight.Black)
    }
    /**
     * The icons pass a null content description, so only the text labels describe the button.
     */
    val openLinkButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.OpenInBrowser, null, Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("ABRIR ENLACE", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
    val closeButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Close, null, Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("CERRAR", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
    /**
     * The `ColumnScope` receiver means this hint can only be invoked inside a `Column`.
     */
    val scanHint: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.QrCodeScanner, null, tint = Color.White)
            Spacer(Modifier.width(12.dp))
            Text("Enfoca el código", color = Color.White)
        }
    }
    /**
     * The theme receives `screenSwitcher` as its content, so every screen it shows inherits the
     * theme.
     */
    val root: @Composable () -> Unit = {
        LectorCodigoTheme(content = screenSwitcher)
    }
}
