/*
 * Draws a tappable menu card: a white, rounded, lightly bordered box of fixed height with a
 * centered column of icon, title and description. The caller supplies the click action and an
 * optional modifier, which is applied before the card's own styling.
 */
package kr.co.tc.costis.ui.components.base

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * 메뉴 선택 버튼 컴포넌트
 */
@Composable
fun MenuButton(
    text: String,
    onClick: () -> Unit,
    description: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier
) {
    // Each remember is keyed on its own parameter and just returns it, so the stored value always
    // equals the current argument.
    val iconRes = remember(icon) { icon }
    val buttonText = remember(text) { text }
    val buttonDesc = remember(description) { description }

    // Background and border come before clickable and padding, so they cover the whole 170dp-tall
    // box, while the 16dp horizontal padding only insets the content.
    Box(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(BUTTON_CORNER_RADIUS))
            .border(1.dp, Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(BUTTON_CORNER_RADIUS))
            .clickable(onClick = onClick)
            .height(170.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The icon passes the drawable id to Coil as its model, and its content description is
        // built from the title, so a title of Settings gives "Settings icon".
        Column(
            modifier = Modifier.padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil 기반 이미지
            AsyncImage(
                model = iconRes,
                contentDescription = "$buttonText icon",
                modifier = Modifier
                    .height(60.dp)
                    .padding(bottom = 10.dp),
                contentScale = ContentScale.Fit
            )

            Text(
                text = buttonText,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleSmall
            )

            Text(
                text = buttonDesc,
                modifier = Modifier.padding(top = 5.dp),
                color = Color.DarkGray,
                fontWeight = FontWeight.Light,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Shared by the background and the border so both draw the same 8dp corner shape.
 */
private val BUTTON_CORNER_RADIUS = 8.dp  // 버튼 둥근 모서리 반경
