/*
 * Builds the app's one light Material 3 theme from a custom font family, a typography copied from
 * the library defaults and a fixed color scheme. BaseTheme hands all three to MaterialTheme, and
 * screens read them back through MaterialTheme.colorScheme and typography.
 */
package kr.co.tc.costis.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kr.co.tc.costis.R

/**
 * The first Font has no weight, so it serves FontWeight.Normal; only Normal, Medium, SemiBold and
 * Black have files of their own.
 */
private val Pretendard = FontFamily(
    Font(R.font.pretendard_regular),
    Font(R.font.pretendard_medium, FontWeight.Medium),
    Font(R.font.pretendard_semibold, FontWeight.SemiBold),
    Font(R.font.pretendard_black, FontWeight.Black),
)

// display* 스타일은 본문 글자 크기로 쓰인다
private val BaseTypography = Typography().run {
    // copy leaves every style not named here at the library default, so labels, headlines and
    // titleLarge keep the default font family.
    copy(
        displayLarge = displayLarge.copy(fontFamily = Pretendard, fontSize = 20.sp, lineHeight = 26.sp),
        displayMedium = displayMedium.copy(fontFamily = Pretendard, fontSize = 18.sp, lineHeight = 24.sp),
        displaySmall = displaySmall.copy(fontFamily = Pretendard, fontSize = 16.sp, lineHeight = 22.sp),
        titleMedium = titleMedium.copy(fontFamily = Pretendard),
        titleSmall = titleSmall.copy(fontFamily = Pretendard),
        bodyLarge = bodyLarge.copy(fontFamily = Pretendard),
        bodyMedium = bodyMedium.copy(fontFamily = Pretendard),
    )
}

/**
 * Colors not set here, such as error and the on-primary colors, keep lightColorScheme's defaults.
 */
private val BaseColors = lightColorScheme(
    primary = Color(0xFF0061FF),
    secondary = Color(0xFF007AFF),
    tertiary = Color(0xFF0061FF),
    background = Color.White,
    onBackground = Color(0xFF212529),
    surface = Color(0xFFF1F3F5),
    onSurface = Color(0xFF212529),
    onSurfaceVariant = Color(0xFF6C757D),
    outline = Color(0xFFDEE2E6),
)

@Composable
fun BaseTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = BaseColors, typography = BaseTypography, content = content)
}
