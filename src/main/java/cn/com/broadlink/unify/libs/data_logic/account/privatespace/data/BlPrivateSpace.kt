package cn.com.broadlink.unify.libs.data_logic.account.privatespace.data

/**
 * One private space record; every field is nullable and defaults to null.
 */
data class BlPrivateSpace(
    val mtag: String? = null,
    val data: String? = null,
    val updatetime: String? = null
)
