/*
 * Maps the server's workplace fields onto Workplace: plac_busc becomes code and plac_busn becomes
 * displayName.
 */
package kr.co.tc.costis.data.model

// 작업장 응답 (코드, 이름)
data class WorkplaceResponse(
    val plac_busc: String,
    val plac_busn: String
)

fun WorkplaceResponse.toWorkplace(): Workplace = Workplace(code = plac_busc, displayName = plac_busn)
