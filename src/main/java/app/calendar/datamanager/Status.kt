package app.calendar.datamanager

/** Outcome of a DataResult. */
enum class Status { SUCCESS, FAILURE }
