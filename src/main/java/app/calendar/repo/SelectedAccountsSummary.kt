/*
 * Formats accounts as a bullet list with one account per line, or "-" when the list is empty.
 */
package app.calendar.repo

import android.text.TextUtils
import com.velrobex.calendar2u.data.model.NcCalendarAccount

class SelectedAccountsSummary {
    fun summary(accounts: List<NcCalendarAccount>): String {
        return if (accounts.isNotEmpty()) {
            if (accounts.size > 5) {
                // show only the first four entries followed by an ellipsis
                var accountsTwo = accounts
                // Seven accounts are trimmed to four, giving four bullets followed by "..."; five
                // or fewer accounts are listed in full.
                while (accountsTwo.size > 4) accountsTwo = accountsTwo.dropLast(1)
                "• ${TextUtils.join("\n• ", accountsTwo)}" + "\n..."
            } else "• ${TextUtils.join("\n• ", accounts)}"
        } else "-"
    }
}
