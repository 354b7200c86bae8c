package zm

/**
 * The interactive screen's report to its host: a(name, content, failed) and c(message, failed)
 * when a result is handed over, b(error) when the screen's data could not be loaded.
 */
interface a_2 {
    fun a(fileName: String?, pdfBase64: String?, result: Boolean)

    fun b(throwable: Throwable)

    fun c(topSmsMessage: String?, result: Boolean)
}
