/*
 * Loads the repository's accounts for its selected set, recolours them from the colour map and
 * marks each one selected. It then clears the flag on those matched by name and type in the
 * incoming list.
 */
package app.calendar.repo

import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * Returns the stored accounts with the user-defined colours from [colorMap] applied.
 * Every account is marked selected unless it also appears in `accounts`.
 */
class AccountColorMerger(private val repository: ThirdPartyCalendarRepository) {

    suspend operator fun invoke(
        accounts: List<NcCalendarAccount>,
        colorMap: Map<String, Int>,
    ): List<NcCalendarAccount> {
        val final = ArrayList<NcCalendarAccount>()

        final.addAll(
            repository.getAccountsWithSelectedParam(repository.selectedAccounts)
        )

        final.forEachIndexed{ i,localAcc ->
            val color = colorMap.get("${localAcc.accountName}_${localAcc.accountType}")
            color?.let { final[i].color = it }
            final[i].isSelected = true
        }

        accounts.forEach { netAccount ->
            if(!netAccount.accountName.isNullOrBlank()){
                for(i in final.indices) {
                    // Stored accounts with blank names never match.
                    if(!final[i].accountName.isNullOrBlank()){
                        if(final[i].accountName == netAccount.accountName && final[i].accountType == netAccount.accountType){
                            final[i].isSelected =false
                            // Only the first stored match is deselected; a later duplicate stays
                            // selected.
                            break
                        }
                    }
                }
            }
        }

        return final
    }
}
