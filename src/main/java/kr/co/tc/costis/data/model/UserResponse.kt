/*
 * Holds a single string field, hang_n, from a user response.
 */
package kr.co.tc.costis.data.model

data class UserResponse(
    val hang_n: String
)
