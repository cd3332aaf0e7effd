/*
 * Pairs a username with a password, and either one may be null.
 */
package kr.co.tc.costis.data.model

data class RememberInputs(val username: String?, val password: String?)
