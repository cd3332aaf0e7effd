/*
 * Shows one centered, display-sized status line for a scan session: a completion message once the
 * scan count equals the item count, otherwise a tally of items, scraps and scans.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TranInfoHeader(tranItemCnt:Int, tranScanCnt:Int, tranScrapCnt:Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only item and scan counts decide the branch; scrap count is ignored, and a scan count
        // above the item count also falls through to the tally.
        val text =  if( tranItemCnt - tranScanCnt==0 ) {
            buildAnnotatedString {
                // Only the completion message takes the theme's primary color.
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append("모든 입고 물품 스캔 완료되었습니다.")
                }
            }
        } else {
            // E.g. 10 items, 7 scans and 2 scraps give "총 수량 :10 / 스크랩 :2  / 스캔 수량 :7", with a
            // double space from the trailing space after the scrap count.
            buildAnnotatedString {
                append("총 수량 :"); append(tranItemCnt.toString())
                append(" / "); append("스크랩 :");append(tranScrapCnt.toString()+" ")
                append(" / "); append("스캔 수량 :");append(tranScanCnt.toString())
            }
        }

        Text(
            text = text,
            fontSize = MaterialTheme.typography.displayLarge.fontSize,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

}
