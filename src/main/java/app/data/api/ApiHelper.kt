package app.data.api

/** The account service side of the data manager; its calls are declared on DataManager itself. */
interface ApiHelper
