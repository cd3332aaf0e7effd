/*
 * Renders a header line naming a vehicle and its driver with a round number, followed by a line
 * showing inspection progress. The remaining count is derived as required minus inspected, and the
 * result picks between a completion message and a remaining/total summary. Both lines use the
 * displayLarge font size, and colour spans pick out the key values.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

@Composable
fun CarInspectionInfoHeader(carNumber: String,driver:String,cycle:Int,requiredInspectionCount:Int,inspectedCount:Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)){

        // For cycle 3 this reads "carNumber/driver" in the secondary colour, followed by "님, 3회차"
        // in the default colour.
        val text = buildAnnotatedString {
            // `carNumber/driver` 부분만 secondary 색상으로 설정
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.secondary)) {
                append("$carNumber/$driver")
            }
            append("님, ${cycle}회차")
        }
        // AnnotatedString을 Text에 전달
        Text(
            text = text,
            fontSize = MaterialTheme.typography.displayLarge.fontSize,
        )

        // Example: required 10 and inspected 4 gives 6. Only exactly 0 shows the completion
        // message, and any other value, including a negative one, takes the count branch.
        val remainingInspectionCount = requiredInspectionCount - inspectedCount
        Text(
            text = if (remainingInspectionCount == 0) {
                buildAnnotatedString {
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append("모든 출하 검수가 완료되었습니다.")
                    }
                }
            } else {
                // With 10 required and 6 remaining this builds "남은 갯수 :6건/ 총 갯수 :10 건". Only the
                // remaining count is in the primary colour.
                buildAnnotatedString {
                    append("남은 갯수 :")
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append("${remainingInspectionCount}건")
                    }
                    append("/ 총 갯수 :")
                    append("${requiredInspectionCount} 건")
                }
            },
        fontSize = MaterialTheme.typography.displayLarge.fontSize,

        )

    }


}
