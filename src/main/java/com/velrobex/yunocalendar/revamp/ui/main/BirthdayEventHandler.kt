/*
 * Singleton function object that receives a birthday event and performs no action.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import event.YunoEventBirthday

object BirthdayEventHandler: (YunoEventBirthday) -> Unit{
    override fun invoke(yunoEventBirthday: YunoEventBirthday) {

    }
}
