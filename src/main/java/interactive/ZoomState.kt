package interactive

/**
 * The constants rise in scale, so ordinal order matches zoom order.
 */
@Suppress("MagicNumber")
enum class ZoomState(val scale: Float) {
    DISABLED(1.0f), // no scaling
    LEVEL_1(1.5f),  // 1.5x
    LEVEL_2(3.0f),  // 3x
    LEVEL_3(5.0f)   // 5x
}
