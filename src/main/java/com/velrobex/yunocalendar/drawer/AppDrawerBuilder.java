package com.velrobex.yunocalendar.drawer;

import com.mikepenz.materialdrawer.DrawerBuilder;

/**
 * The main screen's navigation drawer builder (MaterialDrawer's DrawerBuilder).
 */
public class AppDrawerBuilder extends DrawerBuilder {
}
