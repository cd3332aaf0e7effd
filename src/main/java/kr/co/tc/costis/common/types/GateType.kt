package kr.co.tc.costis.common.types

/**
 * 출고 게이트 유형
 * - 지역 코드별 게이트 목록
 */
enum class GateType(val code: String, val gates: List<String>) {
    //	광양 (Gwangyang)
    Gwangyang(code = "K1", gates = listOf("A1", "B1", "A2", "B2")),

    //  대구 (Daegu)
    Daegu(code = "T1", gates = listOf("T1T", "T1B", "T1S")),

    ;

    companion object {
        private fun fromCode(code: String): GateType? {
            return entries.find { it.code == code }
        }

        fun gatesFor(code: String): List<String> {
            // An unknown region code yields an empty list, never null, so callers can iterate
            // directly.
            return fromCode(code)?.gates ?: emptyList()
        }
    }
}
