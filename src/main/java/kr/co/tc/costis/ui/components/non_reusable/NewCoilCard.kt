/*
 * Builds a card from a loosely typed map that describes one new material entry. The first row
 * shows the seller with a delete button. The second line combines item code, a formatted size and
 * a whole-number weight. A third line shows at most one identifier, chosen by which keys the map
 * contains.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.runtime.Composable
import kr.co.tc.costis.common.utils.formatCoilSize
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.DeleteIconButton
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.Row

/**
 * 새 소재 정보를 보여주는 카드 컴포넌트
 *
 ## 소재 카드에 표시되는 정보
 - 판매처 (삭제 버튼과 같은 줄)
 - 품목 / 사이즈(두께×폭×길이) / 중량(kg)
 - 포스코 제품번호
 - 수탁가공 소재번호
 - 일반주문 승인코드
 *
 * @param coilInfo 소재 정보 (Map 형태)
 * @param onDelete 삭제 버튼 클릭 시 호출
 */
@Composable
fun NewCoilCard(
    coilInfo: Map<String, Any?>,
    onDelete: () -> Unit,
) {
    CustomCard {
        Row.FullWidthBetween {
            LabeledTextBlock(
                label = "판매처",
                value = coilInfo["cust_name"]?.toString() ?: "-",
            )
            DeleteIconButton(onClick = { onDelete() })
        }

        // A missing or non-numeric thickness or width becomes 0.0, while length goes through as
        // raw text and is empty when absent.
        val thickness = coilInfo["thick"]?.toString()?.toDoubleOrNull() ?: 0.0
        val width = coilInfo["width"]?.toString()?.toDoubleOrNull() ?: 0.0
        val length = coilInfo["len"]?.toString() ?: ""
        val size = formatCoilSize(thickness, width, length)

        // Weight is truncated, not rounded: 1234.9 gives "1234" and the string "12.5" gives "12".
        // Unparseable strings and any other type, such as Long, give "-".
        val weight =
            when (val w = coilInfo["weight"]) {
                is Int -> w.toString()
                is Double -> w.toInt().toString()
                is Float -> w.toInt().toString()
                is String -> w.toDoubleOrNull()?.toInt()?.toString() ?: "-"
                else -> "-"
            }

        LabeledTextBlock(
            label = "품목/사이즈/중량(kg)",
            value = "${coilInfo["item_code"]?.toString()?.trim() ?: "-"} / $size / $weight",
        )

        // The branches are tested in order, so only the first match is shown. A map with both
        // coilYear and raw_matn shows only the product number, and a map with none of these keys
        // gets no third line. A key counts as present even when its value is null.
        when {
            // The key test uses coilYear, but the value shown is productNumber, which shows "-"
            // when absent.
            coilInfo.containsKey("coilYear") -> {
                LabeledTextBlock(
                    label = "포스코 제품번호",
                    value = coilInfo["productNumber"]?.toString() ?: "-",
                )
            }
            coilInfo.containsKey("raw_matn") -> {
                LabeledTextBlock(
                    label = "수탁가공 소재번호",
                    value = coilInfo["raw_matn"]?.toString() ?: "-",
                )
            }
            // Both app_code and seq must be present, even though only app_code is displayed.
            coilInfo.containsKey("app_code") && coilInfo.containsKey("seq") -> {
                LabeledTextBlock(
                    label = "일반주문 승인코드",
                    value = coilInfo["app_code"]?.toString() ?: "-",
                )
            }
        }
    }
}
