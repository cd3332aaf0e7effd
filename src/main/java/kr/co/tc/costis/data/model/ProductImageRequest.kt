package kr.co.tc.costis.data.model

/**
 * 제품 이미지 요청 데이터 클래스
 *
 * @property products 이미지를 요청할 제품 정보 리스트
 */
data class ProductImageRequest(
    val products: List<ProductReportResponse>
)
