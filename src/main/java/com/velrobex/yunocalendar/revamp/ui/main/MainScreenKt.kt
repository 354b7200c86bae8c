package com.velrobex.yunocalendar.revamp.ui.main

import com.google.android.gms.internal.ads.f62
import com.google.android.gms.internal.ads.gq0
import com.google.android.gms.internal.ads.io0
import com.google.android.gms.internal.ads.iz0
import com.google.android.gms.internal.ads.kn0
import com.google.android.gms.internal.ads.no0
import com.velrobex.auth.YunoUser
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import l0.p5_2

/**
 * Exit screen: a message and a column holding the app icon, the app name and three buttons wired
 * to onContinueClick, onSettingsClick and onWebsiteClick. The message is placed with
 * ConstrainAsBlock and the column with ConstrainAsBlockWithSelected.
 */
fun ExitAppScreen(
    onContinueClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onWebsiteClick: () -> Unit,
    composer: o0.i_2,
    changed: Int
) {
    var dirty = changed
    val restartGroup = composer.i(1206611320)
    // Each parameter owns a 3-bit field of the flags: bits 1–3 for onContinueClick, 4–6 for
    // onSettingsClick and 7–9 for onWebsiteClick. A field the caller left at zero is filled here
    // with 4 or 2, shifted into place, depending on restartGroup.z.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartGroup.z(onContinueClick)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartGroup.z(onSettingsClick)) 32 else 16)
    }
    // Worked numbers for the skip test below: the mask 0x2db covers bit 0 and bits 1 and 3, 4 and
    // 6, 7 and 9. The target 146 (0x92) has only bits 1, 4 and 7 set, so every field must hold 2
    // and bit 0 must be clear.
    val flags = if ((changed and 0x380) == 0) dirty or (if (restartGroup.z(onWebsiteClick)) 256 else 128) else dirty
    // Skips recomposition when no parameter changed.
    if ((flags and 0x2db) == 146 && restartGroup.j()) {
        restartGroup.E()
    } else {
        val layoutModifier = y.g2_2.g(z0.f_2.a_2.a)
        restartGroup.w(-270267499)
        restartGroup.w(-3687241)
        // The measurer, the scope and the remeasure state (starting false) are created only while
        // their slot holds o0.i_2.a_2.a. After that, c5.a_2.k gets the same instances on every
        // recomposition.
        var measurerSlot = restartGroup.e0()
        val empty = o0.i_2.a_2.a
        if (measurerSlot == empty) {
            measurerSlot = r2.x_2()
            restartGroup.J0(measurerSlot)
        }
        restartGroup.U(false)
        val measurer = measurerSlot as r2.x_2
        restartGroup.w(-3687241)
        var scopeSlot = restartGroup.e0()
        if (scopeSlot == empty) {
            scopeSlot = r2.m_2()
            restartGroup.J0(scopeSlot)
        }
        restartGroup.U(false)
        val layoutScope = scopeSlot as r2.m_2
        restartGroup.w(-3687241)
        var remeasureSlot = restartGroup.e0()
        if (remeasureSlot == empty) {
            remeasureSlot = androidx.transition.i0_2.p(false)
            restartGroup.J0(remeasureSlot)
        }
        restartGroup.U(false)
        val measurePolicyPair = c5.a_2.k(layoutScope, remeasureSlot as o0.o1_2, measurer, restartGroup)
        val measurePolicy = measurePolicyPair.first as r1.c0_2
        val content: (o0.i_2, Int) -> Unit = { inner, innerChanged ->
            if ((innerChanged and 0xb) == 2 && inner.j()) {
                inner.E()
            } else {
                layoutScope.d()
                val refs = layoutScope.c()
                val textRef = refs.a()
                val columnRef = refs.b()
                val modifierCompanion = z0.f_2.a_2.a
                val textConstrained = r2.m_2.a(modifierCompanion, textRef, ConstrainAsBlock)
                val edgePadding = 16f
                val textModifier = ed.b_2.w(textConstrained, edgePadding)
                val message = LocalStrings.stringResource(R.string.pressed_back_again_to_exit, inner)
                val textColor = w1.c_2.a(R.color.text_primary, inner)
                val textAlign = k2.h_2(3)
                p5_2.b(
                    message, textModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0,
                    null, null, inner, 0, 0, 65016
                )
                // The column's constraint block captures textRef, so it is rebuilt when inner.J
                // flags textRef and is otherwise reused from the slot.
                inner.w(1157296644)
                val textRefChanged = inner.J(textRef)
                var constrainSlot = inner.x()
                if (textRefChanged || constrainSlot == o0.i_2.a_2.a) {
                    constrainSlot = ConstrainAsBlockWithSelected(textRef)
                    inner.q(constrainSlot)
                }
                inner.I()
                @Suppress("UNCHECKED_CAST")
                val columnScrollModifier = bw.k_2.c(
                    r2.m_2.a(modifierCompanion, columnRef, constrainSlot as (r2.f_2) -> Unit),
                    bw.k_2.b(inner)
                )
                val largeSpacing = 32f
                val columnModifier = ed.b_2.y(columnScrollModifier, largeSpacing, 0.0f, 2)
                val horizontalAlignment = z0.a_2.a_3.m
                val verticalArrangement = y.e_2.e
                inner.w(-483455358)
                val columnPolicy = y.s_2.a(verticalArrangement, horizontalAlignment, inner)
                inner.w(-1323940314)
                val density = inner.l(androidx.compose.ui.platform.q1_2.e_4) as o2.c_2
                val layoutDirection = inner.l(androidx.compose.ui.platform.q1_2.k_3) as o2.l_2
                val viewConfiguration = inner.l(androidx.compose.ui.platform.q1_2.p_2) as androidx.compose.ui.platform.n3_2
                val nodeFactory = t1.g_2.a_2.b_4
                val skippableContent = r1.r_2.b(columnModifier)
                if (inner.k() !is o0.d_2) {
                    ed.b_2.r()
                    throw NullPointerException()
                }
                inner.C()
                if (inner.g()) {
                    inner.o(nodeFactory)
                } else {
                    inner.p()
                }
                inner.D()
                i0.b_2.m(inner, columnPolicy, t1.g_2.a_2.e_4)
                i0.b_2.m(inner, density, t1.g_2.a_2.d_4)
                i0.b_2.m(inner, layoutDirection, t1.g_2.a_2.f_4)
                bx.f_2.c(0, skippableContent, f62.c(inner, viewConfiguration, t1.g_2.a_2.g, inner), inner, 2058660585)
                androidx.transition.i0_2.c(y.g2_2.i(modifierCompanion, largeSpacing), inner, 6)
                u.p1_2.a(
                    w1.e_2.a(R.drawable.empty_cell_app_icon, inner),
                    "App Icon", y.g2_2.m(modifierCompanion, 150f), null, null, 0.0f, null, inner, 440, 120
                )
                val smallSpacing = 8f
                val titleModifier = ed.b_2.z(modifierCompanion, smallSpacing, smallSpacing, smallSpacing, edgePadding)
                val appName = LocalStrings.stringResource(R.string.toolbar_app_name, inner)
                val titleFontSize = kn0.v(16)
                p5_2.b(
                    appName, titleModifier, (inner.l(l0.m0_2.a_5) as l0.l0_2).n(), titleFontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, null, null, inner, 3072, 0, 65520
                )
                val continueModifier = y.g2_2.r(y.g2_2.h(ed.b_2.y(modifierCompanion, 0.0f, smallSpacing, 1)))
                val defaultElevation = mq.c_2.d(inner)
                val zeroElevation = 0f
                val continueElevation = l0.v_2.b(defaultElevation, zeroElevation, inner, 28)
                val continueColors = l0.v_2.a(
                    w1.c_2.a(R.color.button_day_night, inner),
                    w1.c_2.a(R.color.text_secondary, inner), 0L, inner, 12
                )
                // (flags and 0xe) is onContinueClick's field, already in the position of the
                // button's first argument. The settings and website buttons below shift by 3 and 6
                // to bring their fields to the same position.
                l0.c0_2.a(
                    onContinueClick, continueModifier, false, null, continueColors, continueElevation, null, null,
                    null, MainScreenComposables.continueButtonContent, inner, (flags and 0xe) or 0x30000030, 460
                )
                val settingsModifier = y.g2_2.r(y.g2_2.h(ed.b_2.y(modifierCompanion, 0.0f, smallSpacing, 1)))
                val settingsElevation = l0.v_2.b(mq.c_2.d(inner), zeroElevation, inner, 28)
                val settingsColors = l0.v_2.a(
                    w1.c_2.a(R.color.button_day_night, inner),
                    w1.c_2.a(R.color.text_secondary, inner), 0L, inner, 12
                )
                l0.c0_2.a(
                    onSettingsClick, settingsModifier, false, null, settingsColors, settingsElevation, null, null,
                    null, MainScreenComposables.settingsButtonContent, inner,
                    ((flags shr 3) and 0xe) or 0x30000030, 460
                )
                val websiteModifier = y.g2_2.r(y.g2_2.h(ed.b_2.y(modifierCompanion, 0.0f, smallSpacing, 1)))
                val websiteElevation = l0.v_2.b(mq.c_2.d(inner), zeroElevation, inner, 28)
                val websiteColors = l0.v_2.a(
                    w1.c_2.a(R.color.button_day_night, inner),
                    w1.c_2.a(R.color.text_secondary, inner), 0L, inner, 12
                )
                l0.c0_2.a(
                    onWebsiteClick, websiteModifier, false, null, websiteColors, websiteElevation, null, null,
                    null, MainScreenComposables.websiteButtonContent, inner,
                    ((flags shr 6) and 0xe) or 0x30000030, 460
                )
                androidx.transition.i0_2.c(y.g2_2.i(modifierCompanion, 64f), inner, 6)
                inner.I()
                inner.r()
                inner.I()
                inner.I()
            }
        }
        r1.r_2.a(
            com.google.android.gms.internal.ads.e1_2.n(layoutModifier, false, { receiver: x1.x_2 ->
                r2.z_2.a(receiver, measurer)
            }),
            v0.b_2.b(restartGroup, -819893854, content), measurePolicy, restartGroup, 48, 0
        )
        restartGroup.U(false)
    }
    val recomposeScope = restartGroup.X()
    if (recomposeScope != null) {
        // The restart re-passes the captured changed, not flags, so all three fields are worked
        // out again on the next call.
        recomposeScope.d = { recomposer: o0.i_2, _: Int ->
            ExitAppScreen(onContinueClick, onSettingsClick, onWebsiteClick, recomposer, io0.y(changed or 1))
        }
    }
}

/**
 * Builds the main navigation graph. Setting bit 16 of defaultMask lets the caller omit appState.
 * Without that bit, appState must be non-null or the !! below throws.
 */
fun MainNavHost(
    mainViewModel: Main2ViewModel,
    accountSettingsPreferencesDataStore: b4.h_2<f4.d_2>,
    reminderUserPreferencesDataStore: b4.h_2<f4.d_2>,
    isDialogShown: Boolean,
    onPrintBannerClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (jp.b_2) -> Unit,
    onAlmanacClick: (String) -> Unit,
    onEventClick: (jp.c_2) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onRegionTextClicked: (Region?) -> Unit,
    windowSizeClass: n0.a_2,
    user: YunoUser?,
    appState: lq.a_2?,
    finishActivity: () -> Unit,
    composer: o0.i_2,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    val restartGroup = composer.i(1689365950)
    val resolvedAppState: lq.a_2
    val resolvedChanged1: Int
    // Bit 16 is appState's position in the parameter list, counting mainViewModel as 0.
    if ((defaultMask and 0x10000) != 0) {
        restartGroup.w(-1014741978)
        restartGroup.w(773894976)
        restartGroup.w(-492369756)
        var scopeSlot = restartGroup.e0()
        if (scopeSlot == o0.i_2.a_2.a) {
            val coroutineContext = o0.y0_2.h(restartGroup)
            val scopeWrapper = o0.n0_2(coroutineContext)
            restartGroup.J0(scopeWrapper)
            scopeSlot = scopeWrapper
        }
        restartGroup.U(false)
        val coroutineScope = (scopeSlot as o0.n0_2).a
        restartGroup.U(false)
        val newNavController = gq0.b(emptyArray<y4.d0_2>(), restartGroup)
        newNavController.b(lq.b_2.a)
        // The app state is rebuilt when restartGroup.J flags any of these four keys, or while the
        // slot still holds o0.i_2.a_2.a. Otherwise the stored instance is reused.
        val keys = arrayOf<Any?>(newNavController, coroutineScope, windowSizeClass, user)
        restartGroup.w(-568225417)
        var keysChanged = false
        for (key in keys) {
            keysChanged = keysChanged or restartGroup.J(key)
        }
        var stateSlot = restartGroup.e0()
        if (keysChanged || stateSlot == o0.i_2.a_2.a) {
            stateSlot = lq.a_2(newNavController, coroutineScope, windowSizeClass, user)
            restartGroup.J0(stateSlot)
        }
        restartGroup.U(false)
        resolvedAppState = stateSlot as lq.a_2
        restartGroup.U(false)
        // appState is the seventh parameter counted in changed1 (index 16 minus 10), so its field
        // is bits 19–21, which is 0x380000. That field describes an argument that was not used, so
        // it is cleared.
        resolvedChanged1 = changed1 and 0x380000.inv()
    } else {
        resolvedAppState = appState!!
        resolvedChanged1 = changed1
    }
    val navController = resolvedAppState.a
    val backStackState = gq0.a(navController, restartGroup)
    // When there is no back-stack entry yet, currentRoute falls back to the same route later used
    // as startRoute.
    val backStackEntry = backStackState.value as y4.h_2?
    val currentRoute = backStackEntry?.b?.h ?: zn.a_2.g_2.b.a
    // Resolves the destination for the current route; the result is not used further.
    val currentDestination: zn.a_2? = when {
        jx.p.g0(currentRoute, zn.a_2.f_2.b.a) -> zn.a_2.f_2.b
        jx.p.g0(currentRoute, zn.a_2.a_3.b.a) -> zn.a_2.a_3.b
        else -> zn.a_2::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.a == currentRoute }
            ?.objectInstance
    }
    // This is assigned on every composition, so the view model's navigator always holds the
    // controller in resolvedAppState, including one rebuilt from new keys.
    mainViewModel.navigator.a = navController
    val startRoute = zn.a_2.g_2.b.a
    val hostModifier = y.g2_2.g(z0.f_2.a_2.a)
    // Parameterized routes append a pattern to .a of a zn.a_2 route. f_2 gets "/{year}/{data}" and
    // a longer form ending in "/{dayOfMonth}". h_2 and d_2 each get "/{year}" and
    // "/{year}/{date}". j_2 gets "?message={message}". Only the dayOfMonth and message routes
    // declare an argument type.
    val graphBuilder: (y4.v_2) -> Unit = { navGraphBuilder ->
        no0.g(
            navGraphBuilder, zn.a_2.g_2.b.a, null,
            v0.b_2.c(
                StartDestinationContent(
                    mainViewModel, isDialogShown, onPrintBannerClick, onMoreInfoClicked, finishActivity, changed,
                    resolvedChanged1, navController
                ), true, 267103513
            ), 6
        )
        val yearDataBuilder = StringBuilder()
        val yearDataRoute: zn.a_2 = zn.a_2.f_2.b
        no0.g(
            navGraphBuilder, androidx.appcompat.widget.r0_2.b(yearDataBuilder, yearDataRoute.a, "/{year}/{data}"), null,
            v0.b_2.c(
                YearDataDestinationContent(
                    isDialogShown, onReminderSettingsClick, onBirthdayClick, onAlmanacClick, onEventClick,
                    onFindFlightClick, onAddCalendarEventClick, onRequestCalendarPermissionClick,
                    onRegionTextClicked, mainViewModel, changed, resolvedChanged1, navController
                ), true, 88951042
            ), 6
        )
        no0.g(
            navGraphBuilder,
            androidx.appcompat.widget.r0_2.b(StringBuilder(), yearDataRoute.a, "/{year}/{data}/{dayOfMonth}"),
            cm.a_2.D(io0.u("dayOfMonth", DayOfMonthArgument.INSTANCE)),
            v0.b_2.c(
                YearDataDayDestinationContent(
                    isDialogShown, onReminderSettingsClick, onBirthdayClick, onAlmanacClick, onEventClick,
                    onFindFlightClick, onAddCalendarEventClick, onRequestCalendarPermissionClick,
                    onRegionTextClicked, mainViewModel, changed, resolvedChanged1, navController
                ), true, -830826911
            ), 4
        )
        no0.g(
            navGraphBuilder, zn.a_2.a_3.b.a, null,
            v0.b_2.c(PlainDestinationContent(mainViewModel, navController), true, -1750604864), 6
        )
        val yearBuilder = StringBuilder()
        val yearRoute: zn.a_2 = zn.a_2.h_2.b
        no0.g(
            navGraphBuilder, androidx.appcompat.widget.r0_2.b(yearBuilder, yearRoute.a, "/{year}"), null,
            v0.b_2.c(YearDestinationContent(mainViewModel, navController), true, 1624584479), 6
        )
        no0.g(
            navGraphBuilder, androidx.appcompat.widget.r0_2.b(StringBuilder(), yearRoute.a, "/{year}/{date}"), null,
            v0.b_2.c(YearDateDestinationContent(mainViewModel, navController), true, 704806526), 6
        )
        val secondYearBuilder = StringBuilder()
        val secondYearRoute: zn.a_2 = zn.a_2.d_2.b
        no0.g(
            navGraphBuilder, androidx.appcompat.widget.r0_2.b(secondYearBuilder, secondYearRoute.a, "/{year}"), null,
            v0.b_2.c(SecondYearDestinationContent(mainViewModel, navController), true, -214971427), 6
        )
        no0.g(
            navGraphBuilder,
            androidx.appcompat.widget.r0_2.b(StringBuilder(), secondYearRoute.a, "/{year}/{date}"), null,
            v0.b_2.c(SecondYearDateDestinationContent(mainViewModel, navController), true, -1134749380), 6
        )
        no0.g(
            navGraphBuilder,
            androidx.appcompat.widget.r0_2.b(StringBuilder(), zn.a_2.j_2.b.a, "?message={message}"),
            cm.a_2.D(io0.u("message", MessageArgument.INSTANCE)),
            v0.b_2.c(
                MessageDestinationContent(
                    mainViewModel, reminderUserPreferencesDataStore, resolvedAppState, resolvedChanged1, navController
                ), true, -2054527333
            ), 4
        )
        no0.g(
            navGraphBuilder, zn.a_2.b_2.b.a, null,
            v0.b_2.c(
                AccountSettingsDestinationContent(accountSettingsPreferencesDataStore, mainViewModel, navController),
                true, 1320662010
            ), 6
        )
        no0.g(
            navGraphBuilder, zn.a_2.i_2.b.a, null,
            v0.b_2.c(
                ReminderSettingsDestinationContent(reminderUserPreferencesDataStore, mainViewModel, navController),
                true, -1153936580
            ), 6
        )
        no0.g(
            navGraphBuilder, zn.a_2.e_2.b.a, null,
            v0.b_2.c(
                AccountPreferencesDestinationContent(accountSettingsPreferencesDataStore, mainViewModel, navController),
                true, -2073714533
            ), 6
        )
    }
    z4.q_2.a(navController, startRoute, hostModifier, null, graphBuilder, restartGroup, 392, 8)
    val recomposeScope = restartGroup.X()
    if (recomposeScope != null) {
        // The restart passes resolvedAppState with the same defaultMask. While bit 16 is set, that
        // value is ignored and the stored state is read back.
        recomposeScope.d = { recomposer: o0.i_2, _: Int ->
            MainNavHost(
                mainViewModel, accountSettingsPreferencesDataStore, reminderUserPreferencesDataStore, isDialogShown,
                onPrintBannerClick, onReminderSettingsClick, onBirthdayClick, onAlmanacClick, onEventClick,
                onMoreInfoClicked, onFindFlightClick, onAddCalendarEventClick, onRequestCalendarPermissionClick,
                onRegionTextClicked, windowSizeClass, user, resolvedAppState, finishActivity, recomposer,
                io0.y(changed or 1), io0.y(changed1), defaultMask
            )
        }
    }
}

/**
 * Setting bit 1 of defaultMask lets the caller omit navController. Without that bit, navController
 * must be non-null.
 */
fun MainScaffold(
    mainViewModel: Main2ViewModel,
    navController: y4.x_2?,
    isDialogShown: Boolean,
    onPrintBannerClick: () -> Unit,
    onInteractiveCalendarClick: (MainScreenActionItem, Int, Int, Int) -> Unit,
    onMoreInfoClicked: (MoreInfo, String) -> Unit,
    finishActivity: () -> Unit,
    composer: o0.i_2,
    changed: Int,
    defaultMask: Int
) {
    val restartGroup = composer.i(-302054389)
    val resolvedNavController: y4.x_2
    val resolvedChanged: Int
    if ((defaultMask and 2) != 0) {
        resolvedNavController = gq0.b(emptyArray<y4.d0_2>(), restartGroup)
        // This clears navController's field (bits 4–6, 0x70), because that field describes the
        // caller's argument, not the controller created here.
        resolvedChanged = changed and 0x70.inv()
    } else {
        resolvedNavController = navController!!
        resolvedChanged = changed
    }
    val content: (o0.i_2, Int) -> Unit = { inner, innerChanged ->
        if ((innerChanged and 0xb) == 2 && inner.j()) {
            inner.E()
        } else {
            inner.w(-492369756)
            // The tab list is built once, in the fixed order d, YEARS, SCHEDULES. The same list
            // goes to ScaffoldContent on later compositions.
            var tabsSlot = inner.x()
            val empty = o0.i_2.a_2.a
            if (tabsSlot == empty) {
                val newTabs = ArrayList<yn.a_2>()
                tabsSlot = newTabs
                newTabs.add(yn.a_2.d)
                newTabs.add(yn.a_2.YEARS)
                newTabs.add(yn.a_2.SCHEDULES)
                inner.q(tabsSlot)
            }
            inner.I()
            @Suppress("UNCHECKED_CAST")
            val tabs = tabsSlot as List<yn.a_2>
            val drawerState = l0.v1_2.e(inner)
            inner.w(773894976)
            inner.w(-492369756)
            var scopeSlot = inner.x()
            if (scopeSlot == empty) {
                val coroutineContext = o0.y0_2.h(inner)
                val scopeWrapper = o0.n0_2(coroutineContext)
                inner.q(scopeWrapper)
                scopeSlot = scopeWrapper
            }
            inner.I()
            val coroutineScope = (scopeSlot as o0.n0_2).a
            inner.I()
            inner.w(-492369756)
            var gesturesSlot = inner.x()
            if (gesturesSlot == empty) {
                // Drawer gestures start disabled. The same state object is handed to
                // RouteChangedListener, DrawerContent and ScaffoldContent.
                gesturesSlot = androidx.transition.i0_2.p(false)
                inner.q(gesturesSlot)
            }
            inner.I()
            val gesturesEnabledState = gesturesSlot as o0.o1_2
            inner.w(-492369756)
            var routeSlot = inner.x()
            if (routeSlot == empty) {
                // The route state is seeded with "home", the literal compared at 461, so the flag
                // given with DrawerBackAction is true from the first composition.
                routeSlot = androidx.transition.i0_2.p("home")
                inner.q(routeSlot)
            }
            inner.I()
            val currentRouteState = routeSlot as o0.o1_2
            val controller: y4.j_2 = resolvedNavController
            controller.u = (drawerState.a.b() as l0.x0_2) == l0.x0_2.Closed
            controller.u()
            controller.b(RouteChangedListener(mainViewModel, currentRouteState, gesturesEnabledState))
            val screenState = androidx.transition.i0_2.g(mainViewModel.screenStateFlow, inner)
            val screenExtrasState = androidx.transition.i0_2.g(mainViewModel.screenExtrasFlow, inner)
            val lifecycleState = androidx.transition.i0_2.f(mainViewModel.lifecycleStateFlow, null, null, inner, 2)
            val drawerDataState = androidx.transition.i0_2.f(mainViewModel.drawerDataFlow, null, null, inner, 2)
            val drawerExtrasState = androidx.transition.i0_2.g(mainViewModel.drawerExtrasFlow, inner)
            val contentState = androidx.transition.i0_2.g(mainViewModel.contentStateFlow, inner)
            val contentExtrasState = androidx.transition.i0_2.g(mainViewModel.contentExtrasFlow, inner)
            // While exitScreenShownFlow is true, ExitAppScreen replaces the drawer and scaffold.
            // In that branch the back action is always enabled and is a FinishActivityAction built
            // from finishActivity.
            if (!(androidx.transition.i0_2.g(mainViewModel.exitScreenShownFlow, inner).value as Boolean)) {
                inner.w(1910834763)
                c.a_2.a(
                    (drawerState.a.b() as l0.x0_2) == l0.x0_2.Open
                            || currentRouteState.value as String == "home",
                    DrawerBackAction(drawerState, mainViewModel, coroutineScope), inner, 0, 0
                )
                inner.w(773894976)
                inner.w(-492369756)
                // A second scope is kept for the drawer branch and given to DrawerContent and
                // ScaffoldContent. The first scope goes to DrawerBackAction.
                var drawerScopeSlot = inner.x()
                if (drawerScopeSlot == empty) {
                    val coroutineContext = o0.y0_2.h(inner)
                    val scopeWrapper = o0.n0_2(coroutineContext)
                    inner.q(scopeWrapper)
                    drawerScopeSlot = scopeWrapper
                }
                inner.I()
                val drawerCoroutineScope = (drawerScopeSlot as o0.n0_2).a
                inner.I()
                val gesturesEnabled = gesturesEnabledState.value as Boolean
                l0.v1_2.c(
                    v0.b_2.b(
                        inner, -1967019748,
                        DrawerContent(
                            mainViewModel, gesturesEnabledState, drawerDataState, drawerExtrasState,
                            drawerCoroutineScope, drawerState
                        )
                    ), null, drawerState, gesturesEnabled, 0L,
                    v0.b_2.b(
                        inner, 1898190007,
                        ScaffoldContent(
                            screenState, mainViewModel, gesturesEnabledState, drawerCoroutineScope, drawerState,
                            lifecycleState, currentRouteState, contentState, contentExtrasState, isDialogShown,
                            resolvedNavController, tabs, finishActivity, onPrintBannerClick,
                            onInteractiveCalendarClick, onMoreInfoClicked, resolvedChanged, screenExtrasState
                        )
                    ),
                    inner, 196614, 18
                )
                inner.I()
            } else {
                inner.w(1910843763)
                val onFinish = finishActivity
                inner.w(1157296644)
                // The action is rebuilt only when finishActivity changes, so an unchanged callback
                // keeps the same action instance.
                val finishChanged = inner.J(onFinish)
                var backSlot = inner.x()
                if (finishChanged || backSlot == empty) {
                    backSlot = FinishActivityAction(onFinish)
                    inner.q(backSlot)
                }
                inner.I()
                @Suppress("UNCHECKED_CAST")
                c.a_2.a(true, backSlot as () -> Unit, inner, 6, 0)
                // changed is 0, so ExitAppScreen fills every parameter field itself.
                ExitAppScreen(
                    ContinueClickAction(mainViewModel), SettingsClickAction(mainViewModel),
                    WebsiteClickAction(mainViewModel), inner, 0
                )
                inner.I()
            }
        }
    }
    mq.c_2.c(false, v0.b_2.b(restartGroup, -1843176070, content), restartGroup, 48, 1)
    val recomposeScope = restartGroup.X()
    if (recomposeScope != null) {
        // While bit 1 is still set in defaultMask, the re-passed controller is ignored and gq0.b
        // supplies one again.
        recomposeScope.d = { recomposer: o0.i_2, _: Int ->
            MainScaffold(
                mainViewModel, resolvedNavController, isDialogShown, onPrintBannerClick, onInteractiveCalendarClick,
                onMoreInfoClicked, finishActivity, recomposer, io0.y(changed or 1), defaultMask
            )
        }
    }
}

/**
 * The bar is drawn only while the current route belongs to a yn.a_2 entry. On any other
 * destination nothing is emitted.
 */
fun BottomNavBar(
    navController: y4.j_2,
    tabs: List<yn.a_2>,
    onNavigate: (yn.x0_2) -> Unit,
    composer: o0.i_2,
    changed: Int
) {
    val restartGroup = composer.i(-1221139994)
    // With no back-stack entry, the route defaults to tab d's route. The bar is then drawn, and an
    // item for d is selected if d is in tabs.
    val backStackEntry = gq0.a(navController, restartGroup).value as y4.h_2?
    val currentRoute = backStackEntry?.b?.h ?: yn.a_2.d.c.a
    restartGroup.w(-492369756)
    // The route list covers every yn.a_2 value, not just tabs, and is built once. A route whose
    // tab is left out of tabs still keeps the bar visible, with no item selected.
    var routesSlot = restartGroup.e0()
    if (routesSlot == o0.i_2.a_2.a) {
        val allTabs = yn.a_2.values()
        val routes = ArrayList<Any?>(allTabs.size)
        for (tab in allTabs) {
            routes.add(tab.c.a)
        }
        restartGroup.J0(routes)
        routesSlot = routes
    }
    restartGroup.U(false)
    if ((routesSlot as List<*>).contains(currentRoute)) {
        val selectedRoute = currentRoute
        // rowScope is the only compared argument. Its field is filled from inner.J when it is
        // zero, and it is forwarded to every item as (dirty and 0xe).
        val items: (y.b2_2, o0.i_2, Int) -> Unit = { rowScope, inner, innerChanged ->
            val dirty = if ((innerChanged and 0xe) == 0) innerChanged or (if (inner.J(rowScope)) 4 else 2) else innerChanged
            if ((dirty and 0x5b) == 18 && inner.j()) {
                inner.E()
            } else {
                for (tab in tabs) {
                    val selected = selectedRoute == tab.c.a
                    val selectedColor = w1.c_2.a(R.color.light_primary_color, inner)
                    val itemColors = ay.g_2.f(
                        mq.c_2.h(inner), mq.c_2.h(inner), selectedColor,
                        e1.y_2.b(mq.c_2.h(inner), iz0.f(inner, 0)), e1.y_2.b(mq.c_2.h(inner), iz0.f(inner, 0)), inner,
                        0
                    )
                    l0.n1_2.b(
                        rowScope, selected, BottomNavItemClick(tab, selectedRoute, navController, onNavigate),
                        v0.b_2.b(inner, -2112020154, BottomNavItemIcon(tab)), null, false, null, false, itemColors,
                        null, inner, 0xc00c00 or (dirty and 0xe), 312
                    )
                }
            }
        }
        l0.n1_2.a(
            y.g2_2.i(z0.f_2.a_2.a, 64f), mq.c_2.g(restartGroup), mq.c_2.g(restartGroup), 0.0f, null,
            v0.b_2.b(restartGroup, 391946280, items), restartGroup, 196614, 24
        )
    }
    val recomposeScope = restartGroup.X()
    if (recomposeScope != null) {
        recomposeScope.d = { recomposer: o0.i_2, _: Int ->
            BottomNavBar(navController, tabs, onNavigate, recomposer, io0.y(changed or 1))
        }
    }
}

/**
 * This uses the same visibility rule and route list as BottomNavBar, and adds a label for each
 * item through RailItemLabel.
 */
fun NavigationRail(
    navController: y4.j_2,
    tabs: List<yn.a_2>,
    onNavigate: (yn.x0_2) -> Unit,
    composer: o0.i_2,
    changed: Int
) {
    val restartGroup = composer.i(-963933229)
    val backStackEntry = gq0.a(navController, restartGroup).value as y4.h_2?
    val currentRoute = backStackEntry?.b?.h ?: yn.a_2.d.c.a
    restartGroup.w(-492369756)
    var routesSlot = restartGroup.e0()
    if (routesSlot == o0.i_2.a_2.a) {
        val allTabs = yn.a_2.values()
        val routes = ArrayList<Any?>(allTabs.size)
        for (tab in allTabs) {
            routes.add(tab.c.a)
        }
        restartGroup.J0(routes)
        routesSlot = routes
    }
    restartGroup.U(false)
    if ((routesSlot as List<*>).contains(currentRoute)) {
        val selectedRoute = currentRoute
        // The column scope is unused, so only innerChanged decides whether to skip.
        val items: (y.u_2, o0.i_2, Int) -> Unit = { _, inner, innerChanged ->
            if ((innerChanged and 0x51) == 16 && inner.j()) {
                inner.E()
            } else {
                for (tab in tabs) {
                    val selected = selectedRoute == tab.c.a
                    val selectedColor = w1.c_2.a(R.color.light_primary_color, inner)
                    val itemColors = i0.d_2.c(
                        mq.c_2.h(inner), mq.c_2.h(inner), selectedColor,
                        e1.y_2.b(mq.c_2.h(inner), iz0.f(inner, 0)), e1.y_2.b(mq.c_2.h(inner), iz0.f(inner, 0)), inner,
                        0
                    )
                    l0.d2_2.b(
                        selected, RailItemClick(tab, selectedRoute, navController, onNavigate),
                        v0.b_2.b(inner, -1725872041, RailItemIcon(tab)), null, false,
                        v0.b_2.b(inner, 1036058778, RailItemLabel(tab)), false, itemColors, null, inner, 1769856, 280
                    )
                }
            }
        }
        l0.d2_2.a(
            null, mq.c_2.g(restartGroup), mq.c_2.g(restartGroup), null, null,
            v0.b_2.b(restartGroup, -1930599018, items), restartGroup, 196608, 25
        )
    }
    val recomposeScope = restartGroup.X()
    if (recomposeScope != null) {
        recomposeScope.d = { recomposer: o0.i_2, _: Int ->
            NavigationRail(navController, tabs, onNavigate, recomposer, io0.y(changed or 1))
        }
    }
}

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
    composer: o0.i_2,
    changed: Int
) {
    // There are ten 3-bit fields, one per parameter in order, from title at bits 1–3 to
    // onDiscoverSearchClick at bits 28–30 (0x70000000). A field left unset gets the higher of its
    // two values when restartGroup.J, .z or .a returns true.
    var dirty = changed
    val restartGroup = composer.i(348036532)
    if ((changed and 0xe) == 0) {
        dirty = (if (restartGroup.J(title)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartGroup.z(onToolbarTitleClick)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartGroup.a(navigationIconEnabled)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartGroup.z(onNavigationIconClick)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartGroup.J(subtitle)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartGroup.a(showDiscoverInfo)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartGroup.a(showDiscover)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartGroup.z(onRegionLabelClick)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartGroup.z(onDiscoverInfoClick)) 67108864 else 33554432)
    }
    // Worked numbers: 306783378 is 0x12492492, meaning bits 1, 4, 7 … 28 are set, which is the
    // value 2 in all ten fields. The mask 0x5b6db6db also covers bit 0 and the top bit of each
    // field, and the target needs those clear.
    val flags = if ((changed and 0x70000000) == 0) {
        dirty or (if (restartGroup.z(onDiscoverSearchClick)) 536870912 else 268435456)
    } else {
        dirty
    }
    // Skips recomposition when no parameter changed.
    if ((flags and 0x5b6db6db) == 306783378 && restartGroup.j()) {
        restartGroup.E()
    } else {
        val appBarColors = qf.b_2.b(mq.c_2.g(restartGroup), restartGroup, 30)
        val titleContent: (o0.i_2, Int) -> Unit = { inner, innerChanged ->
            if ((innerChanged and 0xb) == 2 && inner.j()) {
                inner.E()
            } else {
                val modifierCompanion = z0.f_2.a_2.a
                // The click wrapper is rebuilt only when onToolbarTitleClick changes.
                val onTitleClick = onToolbarTitleClick
                inner.w(1157296644)
                val clickChanged = inner.J(onTitleClick)
                var clickSlot = inner.x()
                if (clickChanged || clickSlot == o0.i_2.a_2.a) {
                    clickSlot = ToolbarTitleClick(onTitleClick)
                    inner.q(clickSlot)
                }
                inner.I()
                @Suppress("UNCHECKED_CAST")
                val titleModifier = u.u_2.d(modifierCompanion, clickSlot as () -> Unit)
                val titleColor = mq.c_2.h(inner)
                val titleStyle = rm.e_2(kn0.v(18), kn0.v(20), kn0.t(0.5))
                // flags shl 3 moves title's field from bits 1–3 to bits 4–6, because title is the
                // second argument here.
                rm.a_2.a(
                    titleModifier, title, titleStyle, titleColor, null, null, null, 0L, null, null, 0L, 0, false, 1,
                    null, inner, (flags shl 3) and 0x70, 3072, 24560
                )
            }
        }
        val navigationIcon: (o0.i_2, Int) -> Unit = { inner, innerChanged ->
            if ((innerChanged and 0xb) == 2 && inner.j()) {
                inner.E()
            } else {
                if (navigationIconEnabled) {
                    // flags shr 9 brings onNavigationIconClick's field down from bits 10–12 to
                    // bits 1–3.
                    l0.d1_2.a(
                        onNavigationIconClick, null, false, null, null, MainScreenComposables.navigationIcon, inner,
                        ((flags shr 9) and 0xe) or 0x30000, 30
                    )
                }
            }
        }
        val actions: (y.b2_2, o0.i_2, Int) -> Unit = { _, inner, innerChanged ->
            if ((innerChanged and 0x51) == 16 && inner.j()) {
                inner.E()
            } else {
                val rowModifier = y.g2_2.s(z0.f_2.a_2.a, null, 3)
                val verticalAlignment = z0.a_2.a_3.j
                inner.w(693286680)
                val rowPolicy = y.z1_2.a(y.e_2.a, verticalAlignment, inner)
                inner.w(-1323940314)
                val density = inner.l(androidx.compose.ui.platform.q1_2.e_4) as o2.c_2
                val layoutDirection = inner.l(androidx.compose.ui.platform.q1_2.k_3) as o2.l_2
                val viewConfiguration = inner.l(androidx.compose.ui.platform.q1_2.p_2) as androidx.compose.ui.platform.n3_2
                val nodeFactory = t1.g_2.a_2.b_4
                val skippableContent = r1.r_2.b(rowModifier)
                if (inner.k() !is o0.d_2) {
                    ed.b_2.r()
                    throw NullPointerException()
                }
                inner.C()
                if (inner.g()) {
                    inner.o(nodeFactory)
                } else {
                    inner.p()
                }
                inner.D()
                i0.b_2.m(inner, rowPolicy, t1.g_2.a_2.e_4)
                i0.b_2.m(inner, density, t1.g_2.a_2.d_4)
                i0.b_2.m(inner, layoutDirection, t1.g_2.a_2.f_4)
                s.q_2.b(0, skippableContent, f62.c(inner, viewConfiguration, t1.g_2.a_2.g, inner), inner, 2058660585, 1647049338)
                // A null subtitle, or one for which jx.l_2.Y returns true, leaves out the region
                // label button. Its click field comes from bits 22–24 (shr 21).
                if (subtitle != null && !jx.l_2.Y(subtitle)) {
                    val noPadding = 0f
                    l0.c0_2.b(
                        onRegionLabelClick, null, false, null, null, null, null,
                        y.t1_2(noPadding, noPadding, noPadding, noPadding), null,
                        v0.b_2.b(inner, -1030131423, RegionLabelText(subtitle, flags)), inner,
                        ((flags shr 21) and 0xe) or 0x30c00000, 382
                    )
                }
                inner.I()
                inner.w(1647049852)
                // onDiscoverInfoClick's field is bits 25–27 (shr 24). onDiscoverSearchClick's
                // field, used below, is bits 28–30 (shr 27).
                if (showDiscoverInfo) {
                    l0.d1_2.a(
                        onDiscoverInfoClick, null, false, null, null, MainScreenComposables.discoverInfoIcon, inner,
                        ((flags shr 24) and 0xe) or 0x30000, 30
                    )
                }
                inner.I()
                if (showDiscover) {
                    l0.d1_2.a(
                        onDiscoverSearchClick, null, false, null, null, MainScreenComposables.discoverSearchIcon,
                        inner, ((flags shr 27) and 0xe) or 0x30000, 30
                    )
                }
                androidx.appcompat.widget.r0_2.c(inner)
            }
        }
        l0.m_2.b(
            v0.b_2.b(restartGroup, 2005339504, titleContent), null,
            v0.b_2.b(restartGroup, -1802554066, navigationIcon),
            v0.b_2.b(restartGroup, 171227237, actions), null, appBarColors, null, restartGroup, 3462, 82
        )
    }
    val recomposeScope = restartGroup.X()
    if (recomposeScope != null) {
        // The restart re-passes changed, so the ten fields are worked out again instead of reused.
        recomposeScope.d = { recomposer: o0.i_2, _: Int ->
            TopAppBar(
                title, onToolbarTitleClick, navigationIconEnabled, onNavigationIconClick, subtitle,
                showDiscoverInfo, showDiscover, onRegionLabelClick, onDiscoverInfoClick, onDiscoverSearchClick,
                recomposer, io0.y(changed or 1)
            )
        }
    }
}

/**
 * navController.k is called only when route differs from the current route. With an empty back
 * stack, the current route counts as tab d's, so asking for d's route then does nothing.
 */
fun navigateIfDifferent(navController: y4.x_2, route: String) {
    val backStackEntry: y4.h_2? = navController.g.C()
    val current = backStackEntry?.b?.h ?: yn.a_2.d.c.a
    if (route != current) {
        navController.k(route, NavigateOptions(navController))
    }
}
