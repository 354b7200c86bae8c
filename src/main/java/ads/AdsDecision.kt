/*
 * Three-valued ad decision, where DUNNO means neither yes nor no.
 */
package ads

enum class AdsDecision { YES, NO, DUNNO }
