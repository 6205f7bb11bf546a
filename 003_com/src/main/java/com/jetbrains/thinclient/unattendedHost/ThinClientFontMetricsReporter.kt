/*
 * Measures character advance widths for the IDE's UI, editor and monospaced fonts and publishes
 * them to a RemoteControlSession, so the other side can lay out text with the same widths. The
 * full set is rebuilt by updateFontMetrics, which runs after display, look-and-feel, colour-scheme
 * or registry changes, and is stored in session.textRenderingProperties. Single missing
 * combinations reported through onMisSizedTextRendering are batched and sent later through
 * session.additionalFontMetrics. Shared state is the monitorScales property and two key sets that
 * record what was sent or is queued. Font names, resource keys, registry keys and log texts come
 * from an encoded string table that is decoded on first use.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.math.roundToInt
import sun.java2d.SunGraphicsEnvironment

/**
 * Implements the two hooks of ThinClientFontMetricsReporterBase. initialize must run first,
 * because it fills monitorScales, and every capture loops over those scales.
 */
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
    /**
     * Holds the encoded string table. init fills it when the class loads, and decodeString turns
     * one entry back into text when first asked for it.
     */
    private companion object {
        @Suppress("SpellCheckingInspection")
        private val DECODE_KEYS = intArrayOf(39, 209, 31, 158, 33, 106, 170, 164, 239, 77, 42, 231, 91, 99, 103, 206, 230, 101, 232, 97, 112, 74, 15, 182, 76, 200, 59, 104, 50, 129, 217, 154, 140, 226, 138, 2, 48, 27, 71, 84, 24, 35, 52, 80, 150, 143, 149, 218, 189, 132, 224, 253, 208, 90, 5, 222, 225, 244, 147, 247, 215, 109, 133, 220, 82, 34, 227, 139, 126, 66, 169, 162, 124, 22, 122, 11, 229, 137, 238, 192, 86, 135, 155, 211, 51, 58, 202, 83, 95, 98, 204, 94, 54, 26, 237, 234, 81, 61, 92, 116, 188, 203, 55, 254, 53, 113, 62, 255, 40, 1, 9, 119, 93, 180, 88, 198, 153, 210, 171, 246, 10, 78, 49, 102, 32, 194, 131, 19, 63, 25, 118, 241, 121, 174, 183, 243, 160, 20, 181, 146, 120, 166, 193, 134, 72, 75, 107, 3, 212, 175, 65, 205, 228, 186, 177, 167, 36, 14, 236, 30, 64, 235, 38, 117, 248, 184, 201, 251, 16, 12, 221, 29, 176, 191, 69, 44, 213, 47, 127, 207, 144, 165, 37, 130, 199, 41, 0, 152, 185, 163, 125, 156, 161, 178, 67, 96, 242, 70, 157, 172, 85, 43, 123, 21, 56, 100, 108, 214, 23, 197, 223, 128, 111, 46, 219, 168, 18, 45, 142, 13, 173, 57, 110, 28, 190, 79, 8, 240, 233, 68, 151, 141, 252, 115, 87, 187, 216, 249, 4, 7, 114, 73, 89, 145, 179, 195, 245, 17, 6, 148, 105, 159, 250, 196, 60, 136)

        // position-dependent masks used while unpacking the string table
        private val CHUNK_MASKS = intArrayOf(52, 71, 82, 43, 39, 105, 80)

        /**
         * Each array has 45 slots, indexed the same way. decodedStrings caches results, so each
         * entry is decoded at most once.
         */
        private val encodedStrings: Array<String?> = arrayOfNulls(45)
        private val decodedStrings: Array<String?> = arrayOfNulls(45)

        init {
            // the table is stored as two segments of length-prefixed chunks
            var count = 0
            // Within a segment, each chunk's length is the character just before it. pos starts at
            // -1, so the increment at the top of the loop lands on the first chunk. For example,
            // with a length of 70 at pos 0, the chunk is substring(0, 70), pos becomes 70,
            // segment[70] gives the next length, and the next chunk starts at 71.
            var segment = ""
            var length = segment.length
            var chunkLength = 'F'.code
            var mask = 40
            var pos = -1
            var secondSegment = false
            while (true) {
                pos++
                encodedStrings[count++] = unmask(segment.substring(pos, pos + chunkLength), mask)
                pos += chunkLength
                if (pos < length) {
                    chunkLength = segment[pos].code
                    continue
                }
                // After the first segment ends, the loop switches once to the second segment, with
                // a first chunk length of 2 and mask 66. It exits when the second segment ends.
                if (secondSegment) break
                segment = ""
                length = segment.length
                chunkLength = 2
                mask = 66
                pos = -1
                secondSegment = true
            }
        }

        /**
         * Each character is XORed with mask xor CHUNK_MASKS[i % 7], so the pattern repeats every
         * seven characters: the character at i = 7 uses the same position mask as the one at i =
         * 0.
         */
        private fun unmask(chunk: String, mask: Int): String {
            val chars = chunk.toCharArray()
            var i = 0
            do {
                chars[i] = (chars[i].code xor (mask xor CHUNK_MASKS[i % 7])).toChar()
                i++
            } while (i < chars.size)
            return String(chars).intern()
        }

        // decodes one entry of the string table, caching the result
        private fun decodeString(hashCodeOfPerformanceClass: Int, hashCodeOfThisClass: Int, salt: Int): String {
            // The table slot comes from the low 16 bits of the first argument XORed with salt,
            // then XORed with 0x5797. The result must fall in 0 until 45, or the array access
            // throws.
            val encrypedIndex = (((hashCodeOfPerformanceClass xor salt) and 0xFFFF) xor 0x5797)
            if (decodedStrings[encrypedIndex] == null) {
                val encodedChars = encodedStrings[encrypedIndex]!!.toCharArray()
                // The low byte of the first encoded character picks a starting value from
                // DECODE_KEYS. Both running keys are offset by that value.
                val keyStart = DECODE_KEYS[encodedChars[0].code and 0xFF]
                val saltedUsefulHashOfThisClass = hashCodeOfThisClass xor salt
                // Two 8-bit keys come from the second argument XORed with salt: the low byte
                // becomes lowerKey and the next byte becomes upperKey. Each has keyStart
                // subtracted and is wrapped back into 0..255, so 3 - 10 = -7 becomes 249.
                var lowerKey = (saltedUsefulHashOfThisClass and 0xFF) - keyStart
                if (lowerKey < 0) lowerKey += 256
                var upperKey = ((saltedUsefulHashOfThisClass and 0xFFFF) ushr 8) - keyStart
                if (upperKey < 0) upperKey += 256
                // Even positions use lowerKey and odd positions use upperKey. After each XOR, the
                // key is rotated left by 5 within 8 bits and mixed with the character just
                // decoded. Each key therefore depends on every earlier decoded character of its
                // parity, so characters can only be decoded in order.
                for (i in encodedChars.indices) {
                    if (i % 2 == 0) {
                        encodedChars[i] = (encodedChars[i].code xor lowerKey).toChar()
                        lowerKey = ((lowerKey shl 5) or (lowerKey ushr 3)) xor encodedChars[i].code and 0xFF
                    } else {
                        encodedChars[i] = (encodedChars[i].code xor upperKey).toChar()
                        upperKey = ((upperKey shl 5) or (upperKey ushr 3)) xor encodedChars[i].code and 0xFF
                    }
                }
                decodedStrings[encrypedIndex] = String(encodedChars).intern()
            }
            return decodedStrings[encrypedIndex]!!
        }
    }

    /**
     * Comes from the JetBrains Runtime, which supplies the font metrics and per-code-point widths
     * used by captureMetrics.
     */
    private val fontMetricsAccessor = JBR.getFontMetricsAccessor()

    /**
     * The cast throws ClassCastException if the local graphics environment is of another type.
     */
    private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
    /**
     * Starts empty. Until updateMonitorScales runs, captureMetricsForScales produces no metrics.
     */
    private val monitorScales = Property<List<Double>>(emptyList())

    /**
     * Keeps one entry per distinct horizontal scale of each screen's default configuration, sorted
     * ascending. Screens at 1.0, 2.0 and 1.0 give [1.0, 2.0].
     */
    private fun updateMonitorScales() {
        monitorScales.value =
            graphicsEnvironment.screenDevices
                .asSequence()
                .map { it.defaultConfiguration.defaultTransform.scaleX }
                .distinct()
                .sorted()
                .toList()
    }

    /**
     * Scales by 1.1 and rounds to a whole size: 13 gives 14.3, which becomes 14.0.
     */
    private fun aiPanelDefaultFontSize(baseUiFontSize: Float) =
        (baseUiFontSize * 1.1f).roundToInt().toFloat()

    /**
     * Six (size, style) pairs. For a base size of 13 they are 14 plain, 13 bold, 13 plain, 12
     * plain, 11 plain and 9 plain.
     */
    private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> = listOf(
        aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
        baseUiFontSize to Font.BOLD,

        baseUiFontSize to Font.PLAIN,
        baseUiFontSize - 1 to Font.PLAIN,
        baseUiFontSize - 2 to Font.PLAIN,
        baseUiFontSize - 4 to Font.PLAIN
    )

    /**
     * Builds a FontRenderContext from the scale transform and the two hints, then measures code
     * points 0 through 127. The resulting key records the type, style, size, horizontal scale and
     * both hints in their model form.
     */
    private fun captureMetrics(
        fontType: FontType,
        font: Font,
        fontStyle: Int,
        fontSize: Float,
        transform: AffineTransform,
        antialiasingHint: Any,
        fractionalMetricsHint: Any
    ): com.jetbrains.codeWithMe.model.FontMetrics {
        val context = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
        val metrics = fontMetricsAccessor.getMetrics(font, context)
        val asciiAdvances = (0..127).map { charCode ->
            fontMetricsAccessor.codePointWidth(metrics, charCode)
        }.toFloatArray()

        // For editor fonts only, U+4E00 and U+AC00 are measured with the fallback font, so these
        // widths come from whichever font would draw those glyphs. Other font types are measured
        // with the font itself.
        val fontWithFallback = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
        val metricsFallback = fontMetricsAccessor.getMetrics(fontWithFallback, context)
        val kanjiAdvance = fontMetricsAccessor.codePointWidth(metricsFallback, 0x4E00)
        val hangulAdvance = fontMetricsAccessor.codePointWidth(metricsFallback, 0xAC00)
        return com.jetbrains.codeWithMe.model.FontMetrics(
            FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), textAntiAliasingHintToLx(antialiasingHint), fractionalMetricsEnabled(fractionalMetricsHint)),
            CharacterAdvances(asciiAdvances, kanjiAdvance, hangulAdvance)
        )
    }

    /**
     * Captures three groups of metrics: UI, editor and monospaced. Each group is filled only when
     * the current font's name equals an expected name from the string table, and is empty
     * otherwise. The result also carries the UI and editor antialiasing and fractional-metrics
     * settings.
     */
    private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
        // Converting the Long with toInt keeps only its low 32 bits.
        val salt = 5700235210189L.toInt()
        val uiAntialiasingHint = AntialiasingType.getKeyForCurrentScope(false)
        val uiFractionalMetricsHint = AppUIUtil.adjustedFractionalMetricsValue
        val editorAntialiasingHint = AntialiasingType.getKeyForCurrentScope(true)
        val editorFractionalMetricsHint = UISettings.editorFractionalMetricsHint

        // Shadows the property with a snapshot, so every capture in this call loops over the same
        // scale list.
        val monitorScales = monitorScales.value

        val uiAAType = textAntiAliasingHintToLx(uiAntialiasingHint)
        val uiFM = fractionalMetricsEnabled(uiFractionalMetricsHint)
        val editorAAType = textAntiAliasingHintToLx(editorAntialiasingHint)
        val editorFM = fractionalMetricsEnabled(editorFractionalMetricsHint)

        logger.info(decodeString(813627993, -813604091, salt) + uiAAType + decodeString(813627998, 813605756, salt) + uiFM + decodeString(813627999, -813600991, salt) + editorAAType + decodeString(813627996, -813604228, salt) + editorFM + decodeString(813627997, 813618599, salt) + monitorScales)

        // For each scale, adds one capture using the font type's own hints, plus variants where UI
        // and editor hints differ. An editor font whose antialiasing and fractional hints both
        // differ gets three captures: (editorAA, editorFM), (uiAA, uiFM) and (uiAA, editorFM). A
        // UI font gets a second capture with the editor fractional hint only when the fractional
        // hints differ. A monospaced font gets one capture.
        fun captureMetricsForScales(
            fontType: FontType,
            font: Font,
            fontStyle: Int,
            fontSize: Float
        ): List<com.jetbrains.codeWithMe.model.FontMetrics> {
            val result = mutableListOf<com.jetbrains.codeWithMe.model.FontMetrics>()
            for (scale in monitorScales) {
                val transform = AffineTransform.getScaleInstance(scale, scale)
                val aaHint = if (fontType == FontType.Editor) editorAntialiasingHint else uiAntialiasingHint
                val fmHint = if (fontType == FontType.Editor) editorFractionalMetricsHint else uiFractionalMetricsHint
                result.add(captureMetrics(fontType, font, fontStyle, fontSize, transform, aaHint, fmHint))

                if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != uiFractionalMetricsHint)
                    || (fontType == FontType.Editor && editorAntialiasingHint != uiAntialiasingHint)) {
                    val otherFmHint = if (fontType == FontType.Editor) uiFractionalMetricsHint else editorFractionalMetricsHint
                    result.add(captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint, otherFmHint))
                }
                if (fontType == FontType.Editor && editorAntialiasingHint != uiAntialiasingHint
                    && editorFractionalMetricsHint != uiFractionalMetricsHint) {
                    result.add(captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint, editorFractionalMetricsHint))
                }
            }
            return result
        }

        // This font's size also drives the UI size variants and two of the editor sizes below.
        val uiFont = UIManager.getFont(decodeString(813627986, -813599401, salt))
        val uiMetrics = run {
            val uiFontSize = uiFont.size2D

            if (uiFont.name == decodeString(813627987, 813623388, salt)) {
                val metrics = typicallyUsedFontVariants(uiFontSize)
                    .flatMap { (fontSize, fontStyle) ->
                        val font = uiFont.deriveFont(fontStyle, fontSize)
                        captureMetricsForScales(FontType.UI, font, fontStyle, fontSize)
                    }
                // Logs only the distinct sizes, because the bold and plain variants share the base
                // size.
                logger.info(decodeString(813627984, 813621359, salt) + uiFont.name + decodeString(813627985, 813602098, salt) + metrics.map { it.key.fontSize }.distinct())
                metrics
            }
            else {
                logger.info(decodeString(813627990, 813613699, salt))
                emptyList()
            }
        }

        val editorMetrics = run {
            val globalScheme = EditorColorsManager.getInstance().globalScheme
            val font = globalScheme.fontPreferences
            val editorFontName: String = font.fontFamily
            if (editorFontName == decodeString(813627989, -813622898, salt)) {
                // A set, so equal sizes collapse. An editor size of 13, a UI size of 13 and an AI
                // panel size of 14 give {13, 14}.
                val sizesToBeReported = setOf(
                    font.getSize2D(editorFontName), uiFont.size2D, aiPanelDefaultFontSize(uiFont.size2D)
                )
                val editorFontRegularSubFamily = font.regularSubFamily
                val editorFontBoldSubFamily = font.boldSubFamily
                // Style values 0 to 3 are Font.PLAIN, Font.BOLD, Font.ITALIC and BOLD|ITALIC, so
                // each size is measured in all four styles.
                val styles = (0..3)
                val metrics = sizesToBeReported.flatMap { fontSize ->
                    styles.flatMap { fontStyle ->
                        val actualFont = FontFamilyService.getFont(
                            editorFontName,
                            editorFontRegularSubFamily,
                            editorFontBoldSubFamily,
                            fontStyle,
                            fontSize
                        )
                        captureMetricsForScales(FontType.Editor, actualFont, fontStyle, fontSize)
                    }
                }
                logger.info(decodeString(813627979, 813623287, salt) + editorFontName + decodeString(813627976, 813602378, salt) + sizesToBeReported)
                metrics
            }
            else {
                logger.info(decodeString(813627977, -813612693, salt))
                emptyList()
            }
        }

        val monospacedFontMetrics = run {
            // Only the plain style at the resource font's own size is captured.
            val monospacedFont = UIManager.getFont(decodeString(813627982, 813612927, salt))
            val fontSize = monospacedFont.size2D
            if (monospacedFont.name == decodeString(813627983, -813598335, salt)) {
                val metrics = captureMetricsForScales(FontType.Monospaced, monospacedFont, Font.PLAIN, fontSize)
                logger.info(decodeString(813627980, -813620285, salt) + fontSize)
                metrics
            }
            else {
                logger.info(decodeString(813627981, 813608151, salt))
                emptyList()
            }
        }

        // The metrics list is UI first, then editor, then monospaced.
        return RemoteTextRenderingProperties(
            uiAAType,
            uiFM,
            editorAAType,
            editorFM,
            uiMetrics + editorMetrics + monospacedFontMetrics,
        )
    }

    /**
     * Keys whose metrics the session already has. updateFontMetrics resets this set to the full
     * report, and sendMetricsIfNotYet adds each key it sends.
     */
    private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
    /**
     * The pending batch from onMisSizedTextRendering. Empty means no flush is queued.
     */
    private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()
    /**
     * Display changes recompute monitorScales on the UI thread, and a changed scale list triggers
     * a full report. The scales are computed once before subscribing, so the first report already
     * has them.
     */
    override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
        val salt = 50307601089404L.toInt()

        // Ends with lifetime, which removes the message-bus and registry listeners registered with
        // it.
        val disposable = lifetime.createNestedDisposable()
        lifetime.addDisplayChangeListener {
            UIUtil.invokeLaterIfNeeded {
                updateMonitorScales()
            }
        }
        updateMonitorScales()

        monitorScales.advise(lifetime) {
            updateFontMetrics(session)
        }

        val messageBusConnection = ApplicationManager.getApplication().messageBus.connect(disposable)
        // Look-and-feel and global colour-scheme changes can change fonts or hints, so each one
        // triggers a full report.
        messageBusConnection.subscribe(LafManagerListener.TOPIC, LafManagerListener {
            updateFontMetrics(session)
        })
        messageBusConnection.subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
            updateFontMetrics(session)
        })

        // A change to either registry value is handed to the event dispatch thread before a full
        // report is rebuilt.
        Registry.get(decodeString(649139447, -649158676, salt)).addListener(object : RegistryValueListener {
            override fun afterValueChanged(value: RegistryValue) {
                AppUIUtil.invokeOnEdt {
                    updateFontMetrics(session)
                }
            }
        }, disposable)

        Registry.get(decodeString(649139446, -649148325, salt)).addListener(object : RegistryValueListener {
            override fun afterValueChanged(value: RegistryValue) {
                AppUIUtil.invokeOnEdt {
                    updateFontMetrics(session)
                }
            }
        }, disposable)
    }

    override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
        val salt = 14937301638310L.toInt()
        // Does nothing unless the registry flag is set; its default here is false.
        if (!Registry.`is`(decodeString(-594638034, 594615523, salt), false)) return

        val font = g.font
        val family = font.family ?: return
        // The font family decides the FontType. Other families are ignored.
        val fontTypeHint = when (family) {
            decodeString(-594638061, -594618266, salt) -> FontType.Editor
            decodeString(-594638064, 594635572, salt) -> FontType.Monospaced
            decodeString(-594638063, -594627269, salt) -> FontType.UI
            else -> return
        }
        val fontSizeHint = font.size2D
        val monitorScaleHint = g.deviceConfiguration.defaultTransform.scaleX.toFloat()
        val antiAliasingHint = textAntiAliasingHintToLx(g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING))
        val fractionalMetricsHint = fractionalMetricsEnabled(g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS))

        // The key is built from the graphics state at the moment of drawing: style, size, device
        // scale, and the current antialiasing and fractional-metrics hints.
        val fontMetricsKey = FontMetricsKey(fontTypeHint, font.style, fontSizeHint, monitorScaleHint, antiAliasingHint, fractionalMetricsHint)
        // firstKey is read before adding, so only the request that opens a batch queues a flush.
        // Duplicate keys return early. Requests for A, B and A again before the flush queue one
        // runnable that sends {A, B}.
        val firstKey = scheduledMetricsKeys.isEmpty()
        val added = scheduledMetricsKeys.add(fontMetricsKey)
        if (!added) return
        if (firstKey) {
            SwingUtilities.invokeLater {
                // accumulate all metrics requests and send them as a single event
                sendMetricsIfNotYet(session, scheduledMetricsKeys)
                // Cleared after sending, so the next request opens a new batch.
                scheduledMetricsKeys.clear()
            }
        }
    }

    /**
     * Skips keys already in sentMetricsKeys, because add returns false for them. For each new key
     * it rebuilds the font from the key's type, style and size, and turns the stored hints back
     * into AWT values. At most one event is fired per call, and only when something new was
     * measured.
     */
    private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
        val salt = 414519810672L.toInt()
        val metricsCollection = mutableListOf<com.jetbrains.codeWithMe.model.FontMetrics>()
        for (key in keys) {
            if (sentMetricsKeys.add(key)) {
                val font = when (key.fontType) {
                    FontType.UI -> UIManager.getFont(decodeString(-2092036670, -2092019377, salt)).deriveFont(key.style, key.fontSize)
                    FontType.Monospaced -> UIManager.getFont(decodeString(-2092036671, -2092039735, salt)).deriveFont(key.style, key.fontSize)
                    FontType.Editor -> {
                        val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
                        FontFamilyService.getFont(decodeString(-2092036667, -2092015952, salt), fontPreferences.regularSubFamily, fontPreferences.boldSubFamily, key.style, key.fontSize)
                    }
                }
                // Uses the same uniform scale transform that captureMetricsForScales builds, so
                // keys produced both ways are comparable.
                val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
                val antialiasingHint = key.antiAliasing.toAwtHint()
                val fractionalMetricsHint = fractionalMetricsAwtHint(key.fractionalMetrics)
                val fontMetrics = captureMetrics(key.fontType, font, key.style, key.fontSize, transform, antialiasingHint, fractionalMetricsHint)
                logger.info(decodeString(-2092036672, 2092023164, salt) + key)
                metricsCollection.add(fontMetrics)
            }
            else {
                logger.debug { decodeString(-2092036657, -2092008654, salt) + key + decodeString(-2092036658, 2092039800, salt) }
            }
        }
        if (metricsCollection.isNotEmpty()) {
            session.additionalFontMetrics.fire(metricsCollection)
        }
    }

    private fun updateFontMetrics(session: RemoteControlSession) {
        val salt = 61486636827210L.toInt()
        // Runs only when the registry flag is set. Otherwise the session keeps whatever it last
        // received.
        if (Registry.`is`(decodeString(-114960905, -114959351, salt), false)) {
            val textRenderingProperties = getTextRenderingProperties()
            session.textRenderingProperties.set(textRenderingProperties)
            // Resets the sent keys to exactly the keys in the new report, so later on-demand
            // requests for those combinations are skipped.
            sentMetricsKeys.clear()
            for (fontMetricsEntry in textRenderingProperties.fontMetrics) {
                sentMetricsKeys.add(fontMetricsEntry.key)
            }
        }
    }
}
