/*
 * Reads the decision once, taking the first value the repository's flow emits.
 */
package ads

import kotlinx.coroutines.flow.first

class ShouldShowAdsContinuation(private val repository: AdsRepository) {
    suspend operator fun invoke(): AdsDecision = repository.decision.first()
}
