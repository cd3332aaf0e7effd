/*
 * Holds one plan row's dimensions and weight, and exposes them as formatted size text.
 */
package kr.co.tc.costis.data.model

import kr.co.tc.costis.common.utils.formatCoilSize

data class ProductPlanSizeResponse(
    val manu_orn : Int? = null
    ,val manu_ordn : String
    ,val mtrl_year : Int
    ,val mtrl_no : String? = null
    ,val mtrl_seq : Int
    ,val plan_seq : Int
    ,val thick : Double? = null
    ,val width : Double? = null
    ,val len : Any
    ,val weight : Int? = null
    ,val confirm_chk : String? = null
    ,val site : String
){
    /**
     * Recomputed on each read; len is Any, so its toString() text is passed, while a null thick or
     * width is passed as null.
     */
    val size: String
        get() = formatCoilSize(thick, width, len.toString())
}
