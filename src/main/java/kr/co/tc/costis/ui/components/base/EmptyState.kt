/*
 * Fills the space it is given with a centred placeholder image and a fixed no-data message, for
 * screens whose search returned an empty list.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.R

// 조회 결과가 없을 때
@Composable
fun EmptyState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null because the image is decorative and the text below carries
        // the meaning.
        Image(
            painter = painterResource(R.drawable.no_data),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = "조회된 데이터가 없습니다.",
            color = Color(0xFF6C757D),
            fontSize = MaterialTheme.typography.displaySmall.fontSize
        )
    }
}
