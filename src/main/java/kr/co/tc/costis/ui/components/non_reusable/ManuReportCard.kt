/*
 * Shows one ManuReportResponse as a clickable card, with the click passed to CustomCard. Two
 * labelled lines each join four fields with " / ", in the same order as their labels.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.runtime.Composable

import kr.co.tc.costis.data.model.ManuReportResponse
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.LabeledTextBlock

@Composable
fun ManuReportCard(reportInfo: ManuReportResponse, onClick: () -> Unit) {
    CustomCard(
        onClick = onClick
    ) {
        LabeledTextBlock(
            label = "사업장/생산라인/품목/고객사",
            value = reportInfo.plac_busn + " / " + reportInfo.manu_line + " / " + reportInfo.item_code.trim() + " / " + reportInfo.cust_name
        )
        LabeledTextBlock(
            label = "지시번호/소재년도/소재번호/소재순번",
            value = reportInfo.manu_ordn + " / " + reportInfo.mtrl_year + " / " + reportInfo.mtrl_no.trim() + " / " + reportInfo.mtrl_seq
        )
    }
}
