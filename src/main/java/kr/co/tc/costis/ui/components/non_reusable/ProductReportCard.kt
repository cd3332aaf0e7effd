/*
 * Renders one product report as a card of three labeled rows split by thin dividers: a composed
 * product number, size and weight, and photos. The caller owns the image list; it and both image
 * callbacks pass straight through to CustomImageRow.
 */
package kr.co.tc.costis.ui.components.non_reusable

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.ProductReportResponse
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.CustomImageRow
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.gvm

@Composable
fun ProductReportCard(
    productInfo: ProductReportResponse,
    images: List<Uri>,
    onAddImage: (() -> Unit)? = null,
    onImageClick: (index: Int, uri: Uri) -> Unit
) {
    // The card is built with gvm.current as the receiver of run, so its members are in scope for
    // the content below.
    gvm.current.run {
        CustomCard {
            LabeledTextBlock(
                label = "제품번호",
                value = "${productInfo.prod_year}-${productInfo.prod_no.trim()}-${productInfo.prod_seq}",
            )
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp,color = MaterialTheme.colorScheme.surface)
            LabeledTextBlock(
                label = "사이즈/중량(kg)",
                value = "${productInfo.size} / ${productInfo.weight}",
            )

            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp,color = MaterialTheme.colorScheme.surface)
            LabeledTextBlock(
                label = "사진",
                value = "",
                extraContent = {
                    CustomImageRow(
                        imageUris = images,
                        onAddImageRequest = onAddImage,
                        onImageClick = onImageClick
                    )
                }
            )

        }
    }


}
