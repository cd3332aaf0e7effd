package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.ManuReportResponse
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.LabeledTextBlock

/**
 * 지시현황 상세화면 지시 정보를 표시하는 카드 컴포넌트.
 *
 * 이 컴포넌트는 [ManuReportResponse]에 담긴 제조 지시 정보를 시각적으로 구분된 블럭 형태로 표시합니다.
 * `CustomCard` 내부에서 각 항목들은 LabeledTextBlock 형태로 출력되고, 사이에 Divider가 들어갑니다.
 *
 * ---
 * 구성 항목:
 * - 지시번호
 * - 사업장/생산라인/가공구분
 * - 소재번호/소재순번
 * - 품목/사이즈/중량
 * - 고객사/담당자
 */

@Composable
fun ManuReportDetailCard(
    reportInfo: ManuReportResponse
) {
    // Blocks follow the order of the item list above, each separated by the same divider.
    CustomCard {
        LabeledTextBlock(
            "지시번호",
            reportInfo.manu_ordn
        )
        // Drawn in the card's own surface color, so each divider reads as a 1dp gap between blocks
        // rather than a visible line.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface // 카드와 동일색상
        )
        // Three fields share one block, joined by " / " in a fixed order.
        LabeledTextBlock(
            "사업장/생산라인/가공구분",
            "${reportInfo.plac_busn} / ${reportInfo.manu_line} / ${reportInfo.proc_sect}"
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface // 카드와 동일색상
        )
        // Only mtrl_no is trimmed; every other field is interpolated unchanged, so any surrounding
        // spaces stay visible.
        LabeledTextBlock(
            "소재번호/소재순번",
            "${reportInfo.mtrl_no.trim()} / ${reportInfo.mtrl_seq}"
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface // 카드와 동일색상
        )
        LabeledTextBlock(
            "품목/사이즈/중량",
            "${reportInfo.item_code} / ${reportInfo.mtrl_size} / ${reportInfo.mtrl_wgt}"
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface // 카드와 동일색상
        )
        LabeledTextBlock(
            "고객사/담당자",
            "${reportInfo.cust_name} / ${reportInfo.input_user}"
        )
    }
}
