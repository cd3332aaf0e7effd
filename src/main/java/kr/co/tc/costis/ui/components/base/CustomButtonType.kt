/*
 * Lists the button styles; Primary is the only value.
 */
package kr.co.tc.costis.ui.components.base

enum class CustomButtonType { Primary }
