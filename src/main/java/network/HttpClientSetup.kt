package network

import network.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Configuration for the HttpClient.
 */
class HttpClientSetup : (HttpClientConfig<*>) -> Unit {

    // The logging plugins are installed only when this is set.
    private val enableLogging: Boolean = false

    /**
     * Configures the HttpClient with required plugins.
     */
    override fun invoke(config: HttpClientConfig<*>) {
        // ResponseValidation receives this same config object. It is installed before the other
        // plugins.
        config.install(HttpCallValidator, ResponseValidation(config))

        // Install the HttpTimeout plugin.
        config.install(HttpTimeout) {
        }

        // Install the Logging plugin if enabled.
        if (enableLogging) {
            config.install(Logging) {
                level = LogLevel.BODY
            }
            // Retry sits inside the logging branch. With enableLogging false, requests are never
            // retried.
            config.install(HttpRequestRetry) {
                // maxRetries = 2 allows up to three attempts: the original request plus two
                // retries.
                retryOnExceptionOrServerErrors(maxRetries = 2)
            }
        }

        // Install the ContentNegotiation plugin.
        val jsonFormat = Json(builderAction = JsonConfig)
        // JSON settings belong in JsonConfig, not here.
        config.install(ContentNegotiation) {
            json(
                json = jsonFormat
            )
        }
    }
}
