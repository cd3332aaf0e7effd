/*
 * Holds one product-plan row of nullable strings.
 */
package kr.co.tc.costis.data.model

data class ProductPlanResponse (
    var manu_ordn : String? = null
    ,val plan_seq : String? = null
    ,val chk : String? = null
    ,val new_chk : String? = null
    ,val manu_find : String? = null

){
    /**
     * Joins both values with a literal " + ", e.g. "A1 + 3"; a null value prints as "null".
     */
    val key: String
        get() = "$manu_ordn + $plan_seq"
}
