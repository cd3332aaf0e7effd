package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.R

/**
 * TC 로고 컴포넌트
 * 
 * 앱의 브랜드를 나타내는 로고 이미지를 표시하는 컴포저블
 * 
 * @param size 로고 크기 (SMALL, MEDIUM, LARGE)
 * 
 */
@Composable
fun TcLogo(
    size: TcLogoSize = TcLogoSize.MEDIUM
) {
    // Padding comes after size, so it sits inside the square. MEDIUM leaves a 70dp wide by 50dp
    // tall area for the image.
    Image(
        painter = painterResource(id = R.drawable.tc_logo),
        contentDescription = "TC Logo",
        modifier = Modifier
            .size(size.dp)
            .padding(vertical = 10.dp)
    )
}
