package app.birthday

import androidx.compose.ui.graphics.Color

/**
 * Fixed colors and dimensions for the birthday screen.
 */
object BirthdayColors {
    /**
     * AccentColor, PrimaryTextColor and SecondaryColor are the same purple.
     */
    val AccentColor = Color(0xFF8C45FF)

    val PrimaryTextColor = Color(0xFF8C45FF)

    val TodayColor = Color(0xFF42A2FF)

    val SecondaryColor = Color(0xFF8C45FF)

    val BorderColor = Color(0xFF40A3FF)

    /**
     * Avatar size for contact icons.
     */
    val AvatarSize: Float = 128f

    /**
     * Size for icons.
     */
    val IconSize: Float = 64f

    /**
     * Shadow color for cards.
     */
    val ShadowColor = Color(0x66000000)

    // The add/edit dialog (compose area): its background gradient and the label of an enabled button.
    val GradientStart = Color(0xFFF3E9FF)

    val GradientEnd = Color(0xFFFFFFFF)

    val EnabledButtonText = Color(0xFFFFFFFF)
}
