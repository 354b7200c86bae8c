package app.calendar.repo

import com.velrobex.calendar2u.data.model.NcCalendarAccount

class SelectedAccountsDisplayLoader(
    private val repository: ThirdPartyCalendarRepository,
) {
    fun load(accounts: List<NcCalendarAccount>): List<String> {
        // Null names are never added, so a null name also makes hasDuplicates true.
        val uniqueAccountsHashSet = HashSet<String>()
        for(x in accounts.indices){
            if(accounts[x].accountName != null) {
                uniqueAccountsHashSet.add(accounts[x].accountName!!)
            }
        }

        // Fewer distinct names than accounts means a repeat or a null name. Two accounts both
        // named A give 1 < 2.
        val hasDuplicates = uniqueAccountsHashSet.size < accounts.size

        val result = arrayListOf<String>()
        // The result holds one entry per account, in input order.
        for(x in accounts.indices){
            // display the account name here if duplicates happen...
            if(hasDuplicates){
                val accountName = accounts[x].accountName ?: ""
                val displayName = accounts[x].displayName ?: ""

                // if the account name and the display name are equal, we show
                // the name of the account, else the account's full text
                result.add(if(accountName.contentEquals(displayName)) accounts[x].accountName ?: "" else accounts[x].toString())
            }else{
                // no duplicates: show the calendar name
                result.add(accounts[x].calendarName ?: accounts[x].toString())
            }
        }

        return result
    }
}
