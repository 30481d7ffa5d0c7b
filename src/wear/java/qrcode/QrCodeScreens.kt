/*
 * Pairing and loan calculator screens. qrCodeScreen collects the QR view model's scan flag and
 * hands it, with the view model, to the content lambda. qrCodeContent shows a spinner while that
 * flag is true and otherwise the QR code of a link from string resources, which QrCode paints cell
 * by cell on a canvas. loanCalculatorScreen keeps a gram count in local state and shows the given
 * gold rate times that count.
 */
@file:JvmName("QrCodeScreens")

package qrcode

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.wear.compose.foundation.rememberActiveFocusRequester
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.CircularProgressIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import app.ui.compose.ComposableContentLambda
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telmefen.imuthootwear.R
import com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel
import graphics.Colors
import ui.home.screen.ButtonContentLambda
import ui.home.screen.ClickHandlerLambda
import util.formatAmount

/** Pairing: the QR code that the phone app scans to send its session to the watch. */
@Composable
fun qrCodeScreen(navController: NavHostController) {
    val viewModel: QRCodeViewModel = hiltViewModel()
    @Suppress("UNCHECKED_CAST")
    val scanning = (viewModel.scanState as kotlinx.coroutines.flow.StateFlow<Boolean>).collectAsState()
    ComposableContentLambda(viewModel, 2, scanning).invoke(currentComposer, 0)
}

/** The QR screen's body: the code of the phone app's store link while the watch waits to be paired. */
@Suppress("UNCHECKED_CAST")
@Composable
fun qrCodeContent(scrollState: ScrollState, viewModel: QRCodeViewModel, scanning: State<Boolean>) {
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize()
            .onRotaryScrollEvent(ClickHandlerLambda(scope, scrollState, 3) as (RotaryScrollEvent) -> Boolean)
            .focusRequester(rememberActiveFocusRequester())
            .focusable()
            .verticalScroll(scrollState)
            .padding(top = 30.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While the flag is true the spinner takes the code's place; the hint text shows in both
        // cases.
        if (scanning.value) {
            CircularProgressIndicator()
        } else {
            QrCode(stringResource(R.string.qr_code_link))
        }
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.qr_code_hint), textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 20.dp))
    }
}

/** The link as a QR code, dark modules on a white square. */
@Composable
private fun QrCode(link: String) {
    // Encoded once per link and remembered; a requested size of 0 by 0 lets ZXing return its
    // smallest matrix, one cell per module.
    val matrix = remember(link) { QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 0, 0) }
    // Background comes before padding, so the whole 100dp square is white and the code is drawn
    // inside a 6dp white border, in 88dp.
    Canvas(Modifier.size(100.dp).background(Color.White).padding(6.dp).testTag("qr_code")) {
        // Cells are square and sized from the width alone; for example, a 33-column matrix gives
        // 88dp / 33, about 2.67dp a cell.
        val cell = size.width / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Only set cells are painted black; unset cells leave the white background
                // showing.
                if (matrix.get(x, y)) {
                    drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
                }
            }
        }
    }
}

/** Loan calculator: the loan that a weight of gold gives at the gold rate that the phone sent (rupees a gram). */
@Composable
fun loanCalculatorScreen(navController: NavHostController, goldRate: String?) {
    // A missing or non-numeric rate becomes zero, so the loan then shows as 0 instead of failing.
    val rate = goldRate?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
    // Starts at 10 grams and, being only remembered, survives recompositions but is not saved
    // state.
    var grams by remember { mutableIntStateOf(10) }
    val scrollState = rememberScrollState()
    Scaffold(
        positionIndicator = { ButtonContentLambda(scrollState, 5).invoke(currentComposer, 0) },
        timeText = { ButtonContentLambda(scrollState, 4).invoke(currentComposer, 0) }
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(top = 30.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.calculator_rate, formatAmount(rate.toPlainString())))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The minus button stops at 0, so the weight never goes negative; plus has no
                // upper limit.
                Button(onClick = { if (grams > 0) grams-- }, modifier = Modifier.size(36.dp)) { Text("-") }
                Text(stringResource(R.string.calculator_weight, grams), modifier = Modifier.testTag("weight"))
                Button(onClick = { grams++ }, modifier = Modifier.size(36.dp)) { Text("+") }
            }
            // BigDecimal keeps the rate's exact decimals: a rate of 5400.50 at 10 grams gives
            // 54005.00, and toPlainString keeps exponent notation out of the text passed to
            // formatAmount.
            Text(
                formatAmount(rate.multiply(java.math.BigDecimal(grams)).toPlainString()),
                color = Color(Colors.dividerColor.toULong()),
                modifier = Modifier.fillMaxWidth().testTag("loan_amount"),
                textAlign = TextAlign.Center
            )
        }
    }
}
