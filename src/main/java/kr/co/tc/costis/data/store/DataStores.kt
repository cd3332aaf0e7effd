/*
 * Declares three preference DataStores on Context, each stored in its own named file; the delegate
 * gives one instance per name for the whole process.
 */
package kr.co.tc.costis.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")
val Context.inputDataStore: DataStore<Preferences> by preferencesDataStore(name = "input_prefs")
/**
 * TokenPreference stores access and refresh tokens here, apart from the user and input
 * preferences.
 */
val Context.tokenDataStore: DataStore<Preferences> by preferencesDataStore(name = "token_prefs")
