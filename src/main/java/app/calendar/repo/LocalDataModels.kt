package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Set once the stored language has been carried over to the app's locale store.
 */
val AUTO_STORE_LOCALE_MIGRATION: Preferences.Key<Boolean> = booleanPreferencesKey("autoStoreLocaleMigration")

/**
 * An event entry of the app-state store (LocalDataRepositoryImpl.observeEvents).
 */
class EventModel

/**
 * A category entry of the app-state store (LocalDataRepositoryImpl.observeCategories).
 */
class CategoryModel

/**
 * The app-state store keeps no event entries (its keys are the versions, sync times, language and
 * theme), so this reads an empty list.
 */
fun Preferences.getEvents(): Flow<List<EventModel>> = flowOf(emptyList())

/**
 * Likewise no category entries: an empty list.
 */
fun Preferences.getCategories(): Flow<List<CategoryModel>> = flowOf(emptyList())
