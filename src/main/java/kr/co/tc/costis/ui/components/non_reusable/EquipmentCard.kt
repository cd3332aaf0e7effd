/*
 * Shows one equipment breakdown record as a clickable card, listing the site and equipment
 * hierarchy first, then the breakdown start and end times, separated by dividers.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.LabeledTextBlock

@Composable
fun EquipmentCard(
    equipmentInfo: EquipmentResponse,
    onClick: () -> Unit
) {
    CustomCard(
        onClick = onClick
    ) {
        // Joins the business site, parent equipment and equipment names with " / " into one value,
        // in the order the label lists them.
        LabeledTextBlock(
            value = "${equipmentInfo.plac_busn} / ${equipmentInfo.parent_mc_name} / ${equipmentInfo.mc_name}",
            label = "사업장/상위설비명/설비명"
        )
        // Full-width 1 dp divider drawn in the theme surface colour.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
        LabeledTextBlock(
            value = equipmentInfo.brk_stime,
            label = "고장시작시간",
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
        // The end time is shown as given, so it appears exactly as the response holds it.
        LabeledTextBlock(
            value = equipmentInfo.brk_ttime,
            label = "고장종료시간",
        )
    }
}
