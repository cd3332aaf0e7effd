/*
 * Builds a screen that lists one product card per entry in the view model's state, preceded by a
 * card for the selected report. State is read from the view model's state flow, and user actions
 * go back to the view model with the global UI object and the product key. Picked images are
 * passed to addProductImages. The full-screen viewer returns a URI list that is handed to
 * resetProductImages for that product.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.non_reusable.ManuReportDetailCard
import kr.co.tc.costis.ui.components.non_reusable.ProductReportCard
import kr.co.tc.costis.ui.hooks.UseImagePicker
import kr.co.tc.costis.viewmodel.menu.ProductReportViewModel

@Composable
fun ProductReportItemScreen(vm: ProductReportViewModel) {
    val nav = nav.current
    val globalUi = gvm.current
    // collectAsState recomposes this screen whenever the state flow emits, so the report card and
    // product cards follow the latest state.
    val state by vm.state.collectAsState()
    // Obtained once here and called from each card's add handler with a callback that receives the
    // picked URIs.
    val pickImages = UseImagePicker()


    Scaffold(
        topBar = {
            TopBar(
                title = "제품검사사진등록",
                onBackClick = { vm.backToReports(nav) }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // weight(1f) gives the list the Column's remaining height so it scrolls within the
            // Scaffold's inner padding.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                //제조보고서 카드
                item {
                    // When no report is selected this first item draws nothing, and the product
                    // cards start at the top.
                    state.selectedReport?.let {
                        ManuReportDetailCard(it)
                    }
                }
                //목록 카드
                itemsIndexed(state.products) { _, res ->
                    val imgs = state.productImages[res.key] ?: emptyList()

                    // imgs falls back to an empty list when the product's key has no map entry;
                    // the click handler captures this same list, so the viewer opens on the images
                    // shown when the card was drawn.
                    ProductReportCard(
                        productInfo = res,
                        images = imgs,

                        //등록버튼 클릭 핸들러
                        onAddImage = {
                            pickImages { uris ->
                                vm.addProductImages(globalUi, res.key, uris)
                            }
                        },

                        //이미지 전체화면 보기 및 목록 갱신
                        onImageClick = { index, _ ->
                            globalUi.showFullScreenImage(index, imgs, true) { newUris ->
                                vm.resetProductImages(globalUi, res.key, newUris)
                            }
                        }
                    )
                }
            }
        }
    }
}
