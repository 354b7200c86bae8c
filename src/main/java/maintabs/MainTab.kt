package maintabs

/** The main screen's tabs, as the view model keeps the current one. */
enum class MainTab {
    Home,
    Years,
    Schedules,
    Discover,
}
