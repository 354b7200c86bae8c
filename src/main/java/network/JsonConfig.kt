/*
 * Sets one option on a kotlinx.serialization JsonBuilder. HttpClientSetup passes it to Json for
 * content negotiation.
 */
package network

import kotlinx.serialization.json.JsonBuilder

val JsonConfig: JsonBuilder.() -> Unit = {
    c = true
}
