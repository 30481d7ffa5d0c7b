@file:JvmName("JavaCompose")

package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.wear.compose.material.ButtonColors
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.CardDefaults
import androidx.wear.compose.material.CircularProgressIndicator
import androidx.wear.compose.material.LocalTextStyle
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.scrollAway

/*
 * Java-callable forms of the Compose calls that the watch app's Java composables make. Java cannot name them
 * directly: Kotlin mangles the JVM names of functions with Dp, Color or TextUnit parameters, and Updater and
 * SkippableUpdater are value classes. Each function hands on to the served Compose or Wear Compose function,
 * and the node-group helpers are the steps that the Compose compiler emits around a layout node.
 */

/** Updater.set: writes a node property (a ComposeUiNode setter) when inserting or when the value changed. */
@Suppress("UNCHECKED_CAST")
fun <V> set(setter: Function2<*, *, *>, value: V, composer: Composer) {
    Updater<Any?>(composer).set(value, setter as Function2<Any?, V, Unit>)
}

/** Stores a node's composite key hash and applies it to the node. */
@Suppress("UNCHECKED_CAST")
fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter as Function2<Any?, Int, Unit>)
}

/** Runs a node's modifier materializer, then opens the group of the node's content. */
fun materialize(changed: Int, materializer: Function3<Any?, Composer, Int, Unit>, composer: Composer, key: Int) {
    materializer.invoke(SkippableUpdater<Any?>(composer), composer, changed)
    composer.startReplaceableGroup(key)
}

/** Closes four groups in turn; a true flag closes a node, a false one a replaceable group. */
fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    for (node in booleanArrayOf(first, second, third, fourth)) {
        if (node) composer.endNode() else composer.endReplaceableGroup()
    }
}

@JvmName("height")
fun heightOf(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("width")
fun widthOf(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("size")
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("padding")
fun paddingOf(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start, top, end, bottom)

@JvmName("background")
fun backgroundOf(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun scrollAway(scrollState: ScrollState): Modifier = Modifier.scrollAway(scrollState)

@JvmName("RoundedCornerShape")
fun roundedCornerShapeOf(size: Dp): Shape = RoundedCornerShape(size)

@JvmName("TextStyle")
fun textStyleOf(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

@Composable
@JvmName("Text")
fun JavaText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

@Composable
@JvmName("Card")
fun JavaCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundPainter: Painter = CardDefaults.cardBackgroundPainter(),
    contentColor: Color = MaterialTheme.colors.onSurfaceVariant,
    enabled: Boolean = true,
    contentPadding: PaddingValues = CardDefaults.ContentPadding,
    shape: Shape = MaterialTheme.shapes.large,
    interactionSource: MutableInteractionSource? = null,
    role: Role? = null,
    content: @Composable ColumnScope.() -> Unit
) = Card(onClick, modifier, backgroundPainter, contentColor, enabled, contentPadding, shape, interactionSource, role, content)

@Composable
@JvmName("cardBackgroundPainter")
fun javaCardBackgroundPainter(startBackgroundColor: Color, endBackgroundColor: Color): Painter =
    CardDefaults.cardBackgroundPainter(startBackgroundColor, endBackgroundColor)

@Composable
@JvmName("primaryButtonColors")
fun javaPrimaryButtonColors(backgroundColor: Color): ButtonColors =
    ButtonDefaults.primaryButtonColors(backgroundColor = backgroundColor)

@Composable
@JvmName("CircularProgressIndicator")
fun JavaCircularProgressIndicator() = CircularProgressIndicator()
