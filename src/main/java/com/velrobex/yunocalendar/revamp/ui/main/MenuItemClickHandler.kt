package com.velrobex.yunocalendar.revamp.ui.main

import drawer.DrawerMenuItem
import l0.w0_2
import qx.g0_2

class MenuItemClickHandler(
    private val drawerState: w0_2,
    private val viewModel: Main2ViewModel,
    private val coroutineScope: g0_2
) : Function1<DrawerMenuItem, Unit> {
    override fun invoke(menuItem: DrawerMenuItem) {
        // For NOTES the drawer task is launched before the view model hears of the click; for
        // every other item the view model goes first.
        if (menuItem == DrawerMenuItem.NOTES) {
            qx.g_2.b(
                coroutineScope,
                null,
                0,
                NotesClickDrawerTask(drawerState, null),
                3
            )
            viewModel.onDrawerMenuItemClick(menuItem)
        } else {
            viewModel.onDrawerMenuItemClick(menuItem)
            qx.g_2.b(
                coroutineScope,
                null,
                0,
                MenuClickDrawerTask(drawerState, null),
                3
            )
        }
    }
}
