/*
 * Marks the application for Hilt and takes all its component wiring from the superclass.
 */
package kr.co.tc.costis

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication()
