/*
 * Creates composable lambda handles once, keeping the close-button handle as a static JVM field
 * named closeButton.
 */
package composables

import lambdas.ComposableLambdaFactory
import lambdas.ComposableLambdaHandle

object ComposableSingletons {
    /**
     * Runs before closeButton's initializer, because Kotlin object initializers run in declaration
     * order.
     */
    init {
        ComposableLambdaFactory.create(TapToLoadLambda, false, 1148982760)
    }

    @JvmField
    var closeButton: ComposableLambdaHandle = ComposableLambdaFactory.create(
        CloseButtonLambda,
        false,
        1445497870
    )
}
