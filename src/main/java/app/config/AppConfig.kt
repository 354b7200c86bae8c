package app.config

/** What the installed build is: its package, version and whether it is a debug build. */
data class AppConfig(
    val packageName: String,
    val versionName: String,
    val versionCode: Long,
    val debug: Boolean,
)
