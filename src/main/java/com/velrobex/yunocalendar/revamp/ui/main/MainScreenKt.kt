/*
 * Composables for the main screen: a navigation graph that maps each route to its content, a
 * scaffold with a modal drawer and back handling, tab bars, a top app bar and an exit prompt.
 * MainScaffold collects the Main2ViewModel flows. It passes the resulting states, its drawer state
 * and one NavHostController into MainContentLambda and MainTopLevelContentLambda. A route state is
 * seeded by the scaffold, handed to a listener registered on that controller, and read by the back
 * handler. BottomNavBar, NavigationRail and navigateIfDifferent all fall back to tab HOME's route
 * when the back stack has no entry, so an empty stack is treated as home.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.velrobex.auth.YunoUser
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import interactiveitems.InteractiveCategory
import interactiveitems.InteractiveItem

/**
 * Full-screen prompt with a message pinned to the top. Below it sits a scrollable column with the
 * app icon, the app name and three full-width buttons that call onContinueClick, onSettingsClick
 * and onWebsiteClick, in that order from top to bottom.
 */
@Composable
fun ExitAppScreen(
    onContinueClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onWebsiteClick: () -> Unit,
) {
    val layoutModifier = Modifier.fillMaxSize()
    ConstraintLayout(layoutModifier) {
        // Two references are created: the first for the message text and the second for the button
        // column, which is linked under the text.
        val (textRef, columnRef) = createRefs()
        val modifierCompanion = Modifier
        val edgePadding = 16.dp
        // The text is pinned to the top and stretched between the parent's sides, so the 16 dp
        // padding is taken inside the full width and TextAlign.Center centers the message across
        // it.
        val textModifier = modifierCompanion.constrainAs(textRef, ConstrainAsBlock).padding(edgePadding)
        val message = LocalStrings.stringResource(R.string.pressed_back_again_to_exit)
        val textColor = colorResource(R.color.text_primary)
        val textAlign = TextAlign.Center
        Text(message, textModifier, textColor, textAlign = textAlign)
        // The column's constraint block captures textRef, so it is rebuilt when textRef changes
        // and is otherwise remembered.
        val constrainSlot = remember(textRef) { ConstrainAsBlockWithSelected(textRef) }
        // Modifier order matters here: constrainAs places the column, verticalScroll then scrolls
        // whatever lies inside, and the 32 dp horizontal padding is applied inside the scrolling
        // area rather than around it.
        val columnScrollModifier = modifierCompanion.constrainAs(columnRef, constrainSlot)
            .verticalScroll(rememberScrollState())
        val largeSpacing = 32.dp
        val columnModifier = columnScrollModifier.padding(horizontal = largeSpacing)
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.Center
        Column(columnModifier, verticalArrangement, horizontalAlignment) {
            Spacer(modifierCompanion.height(largeSpacing))
            Image(
                painterResource(R.drawable.empty_cell_app_icon),
                "App Icon", modifierCompanion.size(150.dp)
            )
            val smallSpacing = 8.dp
            // Padding is given as start, top, end, bottom, so the title gets 8 dp on three sides
            // and 16 dp below, which separates it from the first button.
            val titleModifier = modifierCompanion.padding(smallSpacing, smallSpacing, smallSpacing, edgePadding)
            val appName = LocalStrings.stringResource(R.string.toolbar_app_name)
            val titleFontSize = 16.sp
            Text(appName, titleModifier, MaterialTheme.colorScheme.primary, titleFontSize)
            val continueModifier = modifierCompanion.padding(vertical = smallSpacing).fillMaxWidth().wrapContentHeight()
            // Each button rests at the theme's elevation and drops to 0 dp while pressed, because
            // buttonElevation takes the default value first and the pressed value second.
            val defaultElevation = MainTheme.buttonElevation()
            val zeroElevation = 0.dp
            val continueElevation = ButtonDefaults.buttonElevation(defaultElevation, zeroElevation)
            // buttonColors takes the container colour first and the content colour second; all
            // three buttons use the same pair, so they look identical apart from their content.
            val continueColors = ButtonDefaults.buttonColors(
                colorResource(R.color.button_day_night),
                colorResource(R.color.text_secondary)
            )
            Button(
                onContinueClick, continueModifier, colors = continueColors, elevation = continueElevation,
                content = MainScreenComposables.continueButtonContent
            )
            val settingsModifier = modifierCompanion.padding(vertical = smallSpacing).fillMaxWidth().wrapContentHeight()
            val settingsElevation = ButtonDefaults.buttonElevation(MainTheme.buttonElevation(), zeroElevation)
            val settingsColors = ButtonDefaults.buttonColors(
                colorResource(R.color.button_day_night),
                colorResource(R.color.text_secondary)
            )
            Button(
                onSettingsClick, settingsModifier, colors = settingsColors, elevation = settingsElevation,
                content = MainScreenComposables.settingsButtonContent
            )
            val websiteModifier = modifierCompanion.padding(vertical = smallSpacing).fillMaxWidth().wrapContentHeight()
            val websiteElevation = ButtonDefaults.buttonElevation(MainTheme.buttonElevation(), zeroElevation)
            val websiteColors = ButtonDefaults.buttonColors(
                colorResource(R.color.button_day_night),
                colorResource(R.color.text_secondary)
            )
            Button(
                onWebsiteClick, websiteModifier, colors = websiteColors, elevation = websiteElevation,
                content = MainScreenComposables.websiteButtonContent
            )
            Spacer(modifierCompanion.height(64.dp))
        }
    }
}

/**
 * Builds the main navigation graph. When the caller omits appState, one is remembered here over
 * a new NavHostController.
 */
@Composable
fun MainNavHost(
    mainViewModel: Main2ViewModel,
    accountSettingsPreferencesDataStore: DataStore<Preferences>,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    isDialogShown: Boolean,
    onPrintBannerClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (InteractiveItem) -> Unit,
    onAlmanacClick: (String) -> Unit,
    onEventClick: (InteractiveCategory) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onRegionTextClicked: (Region) -> Unit,
    windowSizeClass: WindowSize,
    user: YunoUser?,
    appState: MainAppState = run {
        // This default runs only when appState is omitted, and it supplies the scope and
        // controller that the remembered MainAppState below is built over.
        val coroutineScope = rememberCoroutineScope()
        val newNavController = rememberNavController()
        // Keyed on the controller, so RouteLoggingListener is added once per controller and
        // removed when the controller is replaced or leaves composition, and the listener does not
        // outlive it.
        DisposableEffect(newNavController) {
            newNavController.addOnDestinationChangedListener(RouteLoggingListener)
            onDispose { newNavController.removeOnDestinationChangedListener(RouteLoggingListener) }
        }
        // The app state is rebuilt when any of these four keys changes. Otherwise the remembered
        // instance is reused.
        remember(newNavController, coroutineScope, windowSizeClass, user) {
            MainAppState(newNavController, coroutineScope, windowSizeClass, user)
        }
    },
    finishActivity: () -> Unit,
) {
    val navController = appState.navController
    // This is assigned on every composition, so the view model always holds the controller in
    // appState, including one rebuilt from new keys.
    mainViewModel.navController = navController
    // Main is the start destination, so the graph opens on MainScreenContent2, whose route takes
    // no arguments.
    val startRoute = MainRoute.Main.route
    val hostModifier = Modifier.fillMaxSize()
    // Parameterized routes append a pattern to the route of a MainRoute. Calendar gets "/{year}/{data}"
    // and a longer form ending in "/{dayOfMonth}". Notes and Holidays each get "/{year}" and
    // "/{year}/{date}". Reminder gets "?message={message}". Only the dayOfMonth and message routes
    // declare an argument type.
    NavHost(navController, startRoute, hostModifier) {
        // Every destination builds its content object from the current callbacks and then invokes
        // it with the back-stack entry it, so argument values reach the content through that
        // entry.
        composable(MainRoute.Main.route) {
            MainScreenContent2(
                mainViewModel, isDialogShown, onPrintBannerClick, onMoreInfoClicked, finishActivity, navController
            )(it)
        }
        // Both calendar patterns are built from this one Calendar prefix; a route with or without
        // the dayOfMonth segment renders through the same MainContentLambda2 with the same
        // callbacks.
        val yearDataRoute: MainRoute = MainRoute.Calendar
        composable(yearDataRoute.route + "/{year}/{data}") {
            MainContentLambda2(
                isDialogShown, onReminderSettingsClick, onBirthdayClick, onAlmanacClick, onEventClick,
                onFindFlightClick, onAddCalendarEventClick, onRequestCalendarPermissionClick,
                onRegionTextClicked, mainViewModel, navController
            )(it)
        }
        composable(
            yearDataRoute.route + "/{year}/{data}/{dayOfMonth}",
            listOf(navArgument("dayOfMonth", NavArgumentNullableLambda))
        ) {
            MainContentLambda2(
                isDialogShown, onReminderSettingsClick, onBirthdayClick, onAlmanacClick, onEventClick,
                onFindFlightClick, onAddCalendarEventClick, onRequestCalendarPermissionClick,
                onRegionTextClicked, mainViewModel, navController
            )(it)
        }
        composable(MainRoute.Birthdays.route) { MainScreenBirthdayContent(mainViewModel, navController)(it) }
        val yearRoute: MainRoute = MainRoute.Notes
        // Notes accepts a year alone or a year with a date, and both patterns end up in
        // NotesComposeLambda.
        composable(yearRoute.route + "/{year}") { NotesComposeLambda(mainViewModel, navController)(it) }
        composable(yearRoute.route + "/{year}/{date}") { NotesComposeLambda(mainViewModel, navController)(it) }
        val secondYearRoute: MainRoute = MainRoute.Holidays
        // Unlike Notes, Holidays splits by pattern: a year alone shows HolidayTabContent, while a
        // year followed by a date shows HolidayListContent.
        composable(secondYearRoute.route + "/{year}") { HolidayTabContent(mainViewModel, navController)(it) }
        composable(secondYearRoute.route + "/{year}/{date}") { HolidayListContent(mainViewModel, navController)(it) }
        composable(
            MainRoute.Reminder.route + "?message={message}",
            listOf(navArgument("message", NavArgumentNullableLambda2))
        ) {
            // Reminder and ReminderSettings both build ReminderSettingsComposable over the
            // reminder data store; only the Reminder route can carry the message query.
            ReminderSettingsComposable(reminderUserPreferencesDataStore, mainViewModel, navController)(it)
        }
        composable(MainRoute.CalendarSettings.route) {
            CalendarSettingsContent(accountSettingsPreferencesDataStore, mainViewModel, navController)(it)
        }
        composable(MainRoute.ReminderSettings.route) {
            ReminderSettingsComposable(reminderUserPreferencesDataStore, mainViewModel, navController)(it)
        }
        composable(MainRoute.AccountPreferences.route) {
            // AccountPreferences is shown by ReminderSectionContent, which is given the account
            // settings store rather than the reminder store.
            ReminderSectionContent(accountSettingsPreferencesDataStore, mainViewModel, navController)(it)
        }
    }
}

/**
 * When the caller passes no navController, the scaffold remembers its own for the tabs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScaffold(
    mainViewModel: Main2ViewModel,
    navController: NavHostController?,
    isDialogShown: Boolean,
    onPrintBannerClick: () -> Unit,
    onInteractiveCalendarClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    finishActivity: () -> Unit,
) {
    // A passed controller is used as it is; otherwise one is remembered here. That same controller
    // gets the destination listener below and is handed to MainTopLevelContentLambda.
    val resolvedNavController: NavHostController = navController ?: rememberNavController()
    MainTheme.Apply {
        // The tab list is built once, in the fixed order HOME, YEARS, SCHEDULES. The same list
        // goes to MainTopLevelContentLambda on later compositions.
        val tabs = remember { listOf(MainNavTab.HOME, MainNavTab.YEARS, MainNavTab.SCHEDULES) }
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()
        // Drawer gestures start disabled. The same state object is handed to
        // NavDestinationChangedListener, MainContentLambda and MainTopLevelContentLambda.
        val gesturesEnabledState = remember { mutableStateOf(false) }
        // The route state is seeded with "home", the literal compared below, so the back handler
        // given MainOpenStateLauncher is enabled from the first composition.
        val currentRouteState = remember { mutableStateOf("home") }
        val controller: NavHostController = resolvedNavController
        // This runs on every composition, so the controller's own back handling is on only while
        // the drawer is closed. With the drawer open, back presses are left to the BackHandler
        // below.
        controller.enableOnBackPressed(drawerState.currentValue == DrawerValue.Closed)
        // Keyed on controller and view model: a change to either removes the old listener and
        // registers a fresh one over the same route and gesture states, so only one such listener
        // stays attached.
        DisposableEffect(controller, mainViewModel) {
            val destinationListener =
                NavDestinationChangedListener(mainViewModel, currentRouteState, gesturesEnabledState)
            controller.addOnDestinationChangedListener(destinationListener)
            onDispose { controller.removeOnDestinationChangedListener(destinationListener) }
        }
        // Each flow is collected here so any change recomposes the scaffold. lifecycleStateFlow
        // and drawerDataFlow start from null, so what consumes those two states must accept a null
        // first value; the others start from their current values.
        val screenState = mainViewModel.screenStateFlow.collectAsState()
        val screenExtrasState = mainViewModel.screenExtrasFlow.collectAsState()
        val lifecycleState = mainViewModel.lifecycleStateFlow.collectAsState(null)
        val drawerDataState = mainViewModel.drawerDataFlow.collectAsState(null)
        val drawerExtrasState = mainViewModel.drawerExtrasFlow.collectAsState()
        val contentState = mainViewModel.contentStateFlow.collectAsState()
        val contentExtrasState = mainViewModel.contentExtrasFlow.collectAsState()
        // While exitScreenShownFlow is true, ExitAppScreen replaces the drawer and scaffold.
        // In that branch the back action is always enabled and is a NoArgFunctionWrapper built
        // from finishActivity.
        if (!mainViewModel.exitScreenShownFlow.collectAsState().value) {
            // Back is intercepted while the drawer is open or the route is "home", and
            // MainOpenStateLauncher handles it with the first scope. For example, on a calendar
            // route with the drawer closed both conditions are false, so the press falls through
            // to the controller, which was enabled above.
            BackHandler(
                drawerState.currentValue == DrawerValue.Open
                        || currentRouteState.value == "home",
                MainOpenStateLauncher(drawerState, mainViewModel, coroutineScope)
            )
            // A second scope is kept for the drawer branch and given to MainContentLambda and
            // MainTopLevelContentLambda. The first scope goes to MainOpenStateLauncher.
            val drawerCoroutineScope = rememberCoroutineScope()
            val gesturesEnabled = gesturesEnabledState.value
            // gesturesEnabledState is read as a plain value here so that a change recomposes the
            // drawer; the drawer sheet is MainContentLambda, invoked with no arguments, and the
            // body is the trailing lambda.
            ModalNavigationDrawer(
                {
                    MainContentLambda(
                        mainViewModel, gesturesEnabledState, drawerDataState, drawerExtrasState,
                        drawerCoroutineScope, drawerState
                    )()
                }, Modifier, drawerState, gesturesEnabled
            ) {
                // The body gets the same gesture state, drawer state and second scope as the
                // drawer sheet, plus the route state, every collected state, the remembered tabs
                // and resolvedNavController.
                MainTopLevelContentLambda(
                    screenState, mainViewModel, gesturesEnabledState, drawerCoroutineScope, drawerState,
                    lifecycleState, currentRouteState, contentState, contentExtrasState, isDialogShown,
                    resolvedNavController, tabs, finishActivity, onPrintBannerClick,
                    onInteractiveCalendarClick, onMoreInfoClicked, screenExtrasState
                )()
            }
        } else {
            val onFinish = finishActivity
            // The wrapper is remembered per finishActivity, so the back callback object is rebuilt
            // only when a different function is passed.
            val backSlot = remember(onFinish) { NoArgFunctionWrapper(onFinish) }
            BackHandler(true, backSlot)
            // Each button action is built over the view model, so what Continue, Settings and
            // Website do is decided by those action classes and not here.
            ExitAppScreen(
                ContinueClickAction(mainViewModel), SettingsClickAction(mainViewModel),
                WebsiteClickAction(mainViewModel)
            )
        }
    }
}

/**
 * The bar is drawn only while the current route belongs to a MainNavTab entry. On any other
 * destination nothing is emitted.
 */
@Composable
fun BottomNavBar(
    navController: NavHostController,
    tabs: List<MainNavTab>,
    onNavigate: (TabDestination) -> Unit,
) {
    // With no back-stack entry, the route defaults to tab HOME's route. The bar is then drawn, and an
    // item for HOME is selected if HOME is in tabs.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route ?: MainNavTab.HOME.destination.route
    // The route list covers every MainNavTab value, not just tabs, and is built once. A route whose
    // tab is left out of tabs still keeps the bar visible, with no item selected.
    val routesSlot = remember { MainNavTab.values().map { tab -> tab.destination.route } }
    // The check compares the destination's route pattern, not a route with arguments filled in, so
    // it is an exact string match against each tab's route.
    if (routesSlot.contains(currentRoute)) {
        val selectedRoute = currentRoute
        // Container and content colours both use barColor; each item sets its own colours below,
        // so the content colour here does not tint the items.
        NavigationBar(Modifier.height(64.dp), MainTheme.barColor(), MainTheme.barColor()) {
            for (tab in tabs) {
                val selected = selectedRoute == tab.destination.route
                // Items use barContentColor for the selected icon and text, light_primary_color
                // for the selection indicator, and barContentColor at medium alpha for unselected
                // icons and text.
                val selectedColor = colorResource(R.color.light_primary_color)
                val itemColors = NavigationBarItemDefaults.colors(
                    MainTheme.barContentColor(), MainTheme.barContentColor(), selectedColor,
                    MainTheme.barContentColor().copy(alpha = ContentAlpha.medium), MainTheme.barContentColor().copy(alpha = ContentAlpha.medium)
                )
                // Clicks go through NavigateIfDifferentAction, which receives the route that was
                // current when the bar was composed together with the controller and onNavigate.
                NavigationBarItem(
                    selected, NavigateIfDifferentAction(tab, selectedRoute, navController, onNavigate),
                    { MainScreenBottomBarContent(tab)() }, alwaysShowLabel = false, colors = itemColors
                )
            }
        }
    }
}

/**
 * Same visibility and selection rules as BottomNavBar, drawn as a vertical rail whose items add a
 * RailItemLabel and route clicks through NavigateIfRouteChangedAction.
 */
@Composable
fun NavigationRail(
    navController: NavHostController,
    tabs: List<MainNavTab>,
    onNavigate: (TabDestination) -> Unit,
) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route ?: MainNavTab.HOME.destination.route
    // As in BottomNavBar, the route list comes from every MainNavTab value and is built once, so
    // whether the rail shows does not depend on which tabs are passed.
    val routesSlot = remember { MainNavTab.values().map { tab -> tab.destination.route } }
    if (routesSlot.contains(currentRoute)) {
        val selectedRoute = currentRoute
        androidx.compose.material3.NavigationRail(containerColor = MainTheme.barColor(), contentColor = MainTheme.barColor()) {
            for (tab in tabs) {
                val selected = selectedRoute == tab.destination.route
                val selectedColor = colorResource(R.color.light_primary_color)
                val itemColors = NavigationRailItemDefaults.colors(
                    MainTheme.barContentColor(), MainTheme.barContentColor(), selectedColor,
                    MainTheme.barContentColor().copy(alpha = ContentAlpha.medium), MainTheme.barContentColor().copy(alpha = ContentAlpha.medium)
                )
                // Because a label is supplied and alwaysShowLabel is false, each item shows its
                // RailItemLabel only while it is selected.
                NavigationRailItem(
                    selected, NavigateIfRouteChangedAction(tab, selectedRoute, navController, onNavigate),
                    { MainScreenBottomBarContent(tab)() }, label = { RailItemLabel(tab)() },
                    alwaysShowLabel = false, colors = itemColors
                )
            }
        }
    }
}

/**
 * App bar with a clickable one-line title, an optional navigation icon and a row of optional
 * actions, with the title and region label drawn in barContentColor over a barColor container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    onToolbarTitleClick: () -> Unit,
    navigationIconEnabled: Boolean,
    onNavigationIconClick: () -> Unit,
    subtitle: String?,
    showDiscoverInfo: Boolean,
    showDiscover: Boolean,
    onRegionLabelClick: () -> Unit,
    onDiscoverInfoClick: () -> Unit,
    onDiscoverSearchClick: () -> Unit,
) {
    val appBarColors = TopAppBarDefaults.topAppBarColors(MainTheme.barColor())
    androidx.compose.material3.TopAppBar(
        title = {
            val onTitleClick = onToolbarTitleClick
            val clickSlot = remember(onTitleClick) { NoArgFunctionWrapper(onTitleClick) }
            val titleModifier = Modifier.clickable(onClick = clickSlot)
            val titleColor = MainTheme.barContentColor()
            val titleStyle = AppTextStyle(18.sp, 20.sp, 0.5.sp)
            AppText.Show(titleModifier, title, titleStyle, titleColor, 1)
        },
        navigationIcon = {
            if (navigationIconEnabled) {
                // With navigationIconEnabled false the slot stays empty, so onNavigationIconClick
                // cannot fire.
                IconButton(onNavigationIconClick, content = MainScreenComposables.navigationIcon)
            }
        },
        actions = {
            Row(Modifier.wrapContentWidth(), Arrangement.Start, Alignment.CenterVertically) {
                // A null or blank subtitle leaves out the region label button.
                if (subtitle != null && !subtitle.isBlank()) {
                    // Zero content padding shrinks the TextButton to its text, so the region label
                    // sits right next to the icons that follow it.
                    val noPadding = 0.dp
                    TextButton(
                        onRegionLabelClick,
                        contentPadding = PaddingValues(noPadding, noPadding, noPadding, noPadding)
                    ) { Text(subtitle, color = MainTheme.barContentColor()) }
                }
                // The info and search icons are independent: either, both or neither may show, and
                // they always follow the region label because the Row is arranged from its start.
                if (showDiscoverInfo) {
                    IconButton(onDiscoverInfoClick, content = MainScreenComposables.discoverInfoIcon)
                }
                if (showDiscover) {
                    IconButton(onDiscoverSearchClick, content = MainScreenComposables.discoverSearchIcon)
                }
            }
        },
        colors = appBarColors
    )
}

/**
 * navController.navigate is called only when route differs from the current route. With an empty
 * back stack, the current route counts as tab HOME's, so asking for HOME's route then does nothing.
 */
fun NavHostController.navigateIfDifferent(route: String) {
    val backStackEntry = currentBackStackEntry
    val current = backStackEntry?.destination?.route ?: MainNavTab.HOME.destination.route
    // For example, passing the route of the destination already on screen skips the call, so
    // tapping the active tab does not push a duplicate entry.
    if (route != current) {
        // navigate receives NavigateHomeAction, built over this same controller, as its options
        // argument for this navigation.
        navigate(route, NavigateHomeAction(this))
    }
}
